/*
 * Handles incoming RongCloud push notifications. Group-chat notifications are suppressed unless
 * the KEY_GROUP_CHAT flag read from BundleBuilder is true. All other notifications get their
 * displayed sender name replaced from YiPaiSalerDao, when a match exists, and are then posted
 * through RongPushClient. The arrival callback returns true only for suppressed group messages,
 * and the click callback returns false for every click.
 */
package com.ralvadex.rongyun.util;

import presenter2.YiPaiSalerDao;

import android.content.Context;
import android.support.annotation.Keep;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.rongyun.db.model.YiPaiSalerDetail;

import io.rong.imkit.RongContext;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

@Keep
public class IMNotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        boolean result = false;

        // Only the GROUP conversation type checks the flag; every other type goes straight to
        // sendPushNotification.
        if (pushNotificationMessage.getConversationType() == RongPushClient.ConversationType.GROUP) {
            // 如果是群聊
            boolean groupChat = BundleBuilder.getInstance().getBoolean("KEY_GROUP_CHAT", false);
            // The flag defaults to false when it is absent, so group notifications stay suppressed
            // unless it has been explicitly set to true.
            if (!groupChat) {
                // KEY_GROUP_CHAT 未开启，拦截通知
                result = true;
            } else {
                // KEY_GROUP_CHAT 已开启，发送通知
                sendPushNotification(pushNotificationMessage);
            }
        } else {
            // 非群聊
            sendPushNotification(pushNotificationMessage);
        }
        // result is true only in the suppressed group case; both sending paths return false.
        return result;
    }

    private void sendPushNotification(PushNotificationMessage pushNotificationMessage) {
        // 以推送形式展现时，根据 targetId 查询数据，修改展现的结果内容（targetUserName）
        YiPaiSalerDetail yiPaiSalerDetail = YiPaiSalerDao.getInstance()
                .findDetail(pushNotificationMessage.getTargetId());
        // When no detail is found for targetId, the notification keeps its original
        // targetUserName.
        if (yiPaiSalerDetail != null) {
            pushNotificationMessage.setTargetUserName(yiPaiSalerDetail.SCName);
        }
        // The message is posted with the RongContext singleton, not with the Context passed to the
        // callback.
        RongPushClient.sendNotification(RongContext.getInstance(), pushNotificationMessage);
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
