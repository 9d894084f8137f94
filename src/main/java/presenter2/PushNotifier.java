/*
 * Builds and posts push notifications from a message payload. showNotificationByData parses the
 * title, body, show type and image URL from JSON. It drops the message when the app is in the
 * foreground unless the show type is "1". Otherwise it goes to the plain path or the image path.
 * Both paths share one builder setup, sound and channel, and attach a click intent carrying the
 * raw payload and a delete broadcast. Tags, ids and request codes come from the current time, so
 * each post gets its own notification and its own pending intents.
 */
package presenter2;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.drarono.autoeasy.push.R;
import com.drarono.root.image.ImageLoaderFacade;

import io.reactivex.Observable;

import org.json.JSONObject;

/**
 * @desc 展示通知栏信息
 */
public class PushNotifier {

    /**
     * Extra keys for the task and message ids, put on both the click and the delete intents.
     */
    public static final String TASK_ID = "task_id";
    public static final String MSG_ID = "msg_id";
    private static final String DELETE_ACTION = "android.intent.action.ACTION_FAST_PUSH_DELETE";
    private static final String TAG = "bqp";
    private static final String CLICK_ACTION = "android.intent.action.ACTION_FAST_PUSH_CLICK";
    /**
     * Extra key under which the click intent carries the full raw payload string.
     */
    private static final String PARAM_KEY = "parm";
    /**
     * Channel used on Android O and above; getNotificationManager creates it and createBuilder
     * targets it.
     */
    private static final String CHANNEL_ID = "def_channel_id_1";
    private static final String CHANNEL_NAME = "示例app";

    public static void showNotification(Context context,
                                        String parm,
                                        String taskID,
                                        String msgID,
                                        String title,
                                        String content) {
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(content);
        NotificationCompat.Builder builder =
                createBuilder(context, title).setContentTitle((CharSequence) title)
                        .setContentText((CharSequence) content)
                        .setStyle(bigStyle);

        NotificationManager manager = getNotificationManager(context);

        Notification notification = builder.build();
        notification.contentIntent = createClickIntent(context, parm, taskID, msgID);
        notification.deleteIntent = createDeleteIntent(context, taskID, msgID);

        // The tag and id both come from the current time, so a new post does not replace an
        // earlier notification. The int cast keeps only the low 32 bits of the millisecond count.
        manager.notify(String.valueOf(System.currentTimeMillis()), (int) System.currentTimeMillis(),
                notification);
    }

    private static NotificationCompat.Builder createBuilder(Context context, String title) {
        // Android O and above require a channel id on the builder; older versions use the
        // constructor without one.
        NotificationCompat.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                new NotificationCompat.Builder(context, CHANNEL_ID) :
                new NotificationCompat.Builder(context);

        builder.setSmallIcon(R.drawable.fastpush_push_icon)
                .setTicker(title)
                .setAutoCancel(true)
                .setSound(getSoundUri(context));
        return builder;
    }

    private static Uri getSoundUri(Context context) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.fastpush_sound);
    }

    public static void showNotificationByData(Context context, String data, String taskID,
                                              String msgID) {
        JSONObject jsonObject = null;
        String title = "示例";
        String body = "通知消息";
        String showtype = "0";
        String picUrl = "";
        try {
            // The defaults survive only until a parse step fails. If "aps" or "alert" is missing,
            // optJSONObject returns null and the exception keeps all four defaults. If only
            // "extra" is missing, the title and body are already read, showtype stays "0" and
            // picUrl stays "". A missing key inside a present object makes optString return "",
            // not the default.
            jsonObject = new JSONObject(data);
            title = jsonObject.optJSONObject("aps").optJSONObject("alert").optString("title");
            body = jsonObject.optJSONObject("aps").optJSONObject("alert").optString("body");
            showtype = jsonObject.optJSONObject("extra").optString("showtype");
            picUrl = jsonObject.optJSONObject("aps").optJSONObject("alert").optString("picurl");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With showtype "1" the notification is always posted; with any other value it is dropped
        // while the app is in the foreground.
        if (!TextUtils.equals(showtype, "1") && AppStateHelper.isAppOnForeground(context)) {
            AppStateHelper.log(
                    "showNotificationByData showType = " + showtype + " isAppOnForeground = " + AppStateHelper.isAppOnForeground(
                            context));
            return;
        }

        // An empty or missing picurl uses the text-only path. Any other value first loads the
        // image.
        if (TextUtils.isEmpty(picUrl)) {
            showNotification(context, data, taskID, msgID, title, body);
        } else {
            showNotificationWithImage(context, data, taskID, msgID, title, body, picUrl);
        }
    }

    @SuppressLint("CheckResult")
    public static void showNotificationWithImage(Context context,
                                                 String parm,
                                                 String taskID,
                                                 String msgID,
                                                 String title,
                                                 String content,
                                                 String picurl) {
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(content);

        NotificationCompat.Builder builder =
                createBuilder(context, title).setContentTitle((CharSequence) title)
                        .setContentText((CharSequence) content)
                        .setStyle(bigStyle);

        NotificationManager manager = getNotificationManager(context);

        Observable<Bitmap> observable2 =
                ImageLoaderFacade.loadCacheable(picurl, true).toBitmap(context);
        // Copies for the anonymous consumers, which capture them.
        NotificationManager finalManager = manager;
        NotificationCompat.Builder finalBuilder = builder;
        // The notification is posted only when the image load ends. On success it carries the
        // bitmap as large icon. On failure the same notification is posted without it, so an
        // unreachable image still yields a notification.
        observable2.subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap o) throws Exception {
                Notification notification = finalBuilder.setLargeIcon(o).build();
                notification.contentIntent = createClickIntent(context, parm, taskID, msgID);
                notification.deleteIntent = createDeleteIntent(context, taskID, msgID);
                finalManager.notify(String.valueOf(System.currentTimeMillis()), (int) System.currentTimeMillis(),
                        notification);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Notification notification = finalBuilder.build();
                notification.contentIntent = createClickIntent(context, parm, taskID, msgID);
                notification.deleteIntent = createDeleteIntent(context, taskID, msgID);
                finalManager.notify(String.valueOf(System.currentTimeMillis()), (int) System.currentTimeMillis(),
                        notification);
            }
        });
    }

    private static NotificationManager getNotificationManager(Context context) {
        // The channel is created again on every call, and the returned manager is then used to
        // post.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(getSoundUri(context), null);
            manager.createNotificationChannel(channel);
        }
        return manager;
    }


    /**
     * 创建删除intent
     */
    private static PendingIntent createDeleteIntent(Context context, String taskID, String msgID) {
        Intent intent = new Intent(DELETE_ACTION);
        intent.putExtra(TASK_ID, taskID);
        intent.putExtra(MSG_ID, msgID);

        // A time-based request code keeps each delete intent separate, so FLAG_UPDATE_CURRENT does
        // not overwrite the extras of another notification's intent.
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * 创建点击intent
     */
    private static PendingIntent createClickIntent(Context context,
                                                   String data,
                                                   String taskID,
                                                   String msgID) {
        Intent intent = new Intent(CLICK_ACTION);
        intent.putExtra(PARAM_KEY, data);

        intent.putExtra(TASK_ID, taskID);
        intent.putExtra(MSG_ID, msgID);
        // NEW_TASK is needed because the activity is started from outside an activity context;
        // MULTIPLE_TASK lets each click open a separate task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        // The request code is taken from the time again, separately from the notify id, so the
        // click intent's extras stay tied to this notification.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }
}
