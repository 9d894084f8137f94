// Stand-in for the RongCloud push SDK (not served): posts a message's notification on this
// device; a tap opens the app's launcher screen.
package io.rong.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import io.rong.push.notification.PushNotificationMessage;

/**
 * Builds a notification on the caller's thread, creating the channel first on API 26 and later;
 * the tag joins conversation type and target id, always with id 0, so a newer message replaces the
 * older one. ConversationType.setValue maps an unknown number to PRIVATE.
 */
public class RongPushClient {
    private static final String CHANNEL = "rc_notification_id";

    public enum ConversationType {
        NONE(0), PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4), CUSTOMER_SERVICE(5), SYSTEM(6),
        APP_PUBLIC_SERVICE(7), PUBLIC_SERVICE(8), PUSH_SERVICE(9);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ConversationType setValue(int value) {
            for (ConversationType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return PRIVATE;
        }
    }

    /**
     * One notification per conversation: titled with the target user's name (or the app's), the
     * push content as its text.
     */
    public static void sendNotification(Context context, PushNotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || message == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "IM", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        String title = TextUtils.isEmpty(message.getTargetUserName())
                ? String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                : message.getTargetUserName();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(message.getPushContent())
                .setAutoCancel(true);
        String tag = message.getConversationType() + ":" + message.getTargetId();
        manager.notify(tag, 0, builder.build());
    }
}
