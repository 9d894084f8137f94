/*
 * Listens for incoming Rong IM messages and decides for each one what onReceived returns: true for
 * retrieved group messages, for NtfMessageContent, and for group messages while the stored
 * KEY_GROUP_CHAT flag is false. Before that decision, ask-demand messages get the car id and name
 * cached for their conversation target merged into their demand items, and the car name is saved
 * as the message's extra. Group-notification messages post a GroupChatUserChangeEvent. Every
 * message that reaches the end refreshes its conversation through RongImHelper. A separate private
 * path builds a local push notification, with text chosen by content type, only while the app is
 * in the background.
 */
package com.ralvadex.rongyun.util;

import presenter2.YiPaiSalerDao;

import android.text.TextUtils;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.custom_message.ArriveShopMessageContent;
import com.ralvadex.rongyun.custom_message.AskDemandItem;
import com.ralvadex.rongyun.custom_message.NtfMessageContent;
import com.ralvadex.rongyun.custom_message.PriceMessageContent;
import com.ralvadex.rongyun.custom_message.RankMessageContent;
import com.ralvadex.rongyun.custom_message.RankSuccessMessageContent;
import com.ralvadex.rongyun.custom_message.ShareActiveMessageContent;
import com.ralvadex.rongyun.custom_message.ShareAlbumMessageContent;
import com.ralvadex.rongyun.custom_message.ShareCarModelMessageContent;
import com.ralvadex.rongyun.custom_message.ShareLiveMessageContent;
import com.ralvadex.rongyun.custom_message.ShareNewsMessageContent;
import com.ralvadex.rongyun.custom_message.ShareSmallVideoMessageContent;
import com.ralvadex.rongyun.custom_message.ShareVideoMessageContent;
import com.ralvadex.rongyun.custom_message.DraronoAskDemandMessageContent;
import com.ralvadex.rongyun.custom_message.DraronoGroupNotificationMessageContent;
import com.ralvadex.rongyun.db.model.YiPaiSalerDetail;
import com.ralvadex.rongyun.model.event.GroupChatUserChangeEvent;

import org.greenrobot.eventbus.EventBus;

import io.rong.common.SystemUtils;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

public class RongMessageReceiver implements RongIMClient.OnReceiveMessageListener {
    /**
     * Key prefixes for BundleBuilder entries, with the target id appended; for target u7,
     * carIdPrefix reads the key rongCarIdu7.
     */
    private static final String vendorIdPrefix = "rongVendorId";
    private static final String carNamePrefix = "rongCarName";
    private static final String carIdPrefix = "rongCarId";

    @Override
    public boolean onReceived(Message message, int left) {
                  // Retrieved group messages stop here with true, so they skip the demand merge,
                  // the event post and the conversation refresh below.
                  if (message.getConversationType() == Conversation.ConversationType.GROUP && message.getReceivedStatus().isRetrieved()
        ) {
            return true;
        }
        // Notification content likewise returns true before any side effect, whatever the
        // conversation type.
        if (message.getContent() instanceof NtfMessageContent) {
            return true;
        }

        if (message.getContent() instanceof DraronoAskDemandMessageContent) {
            DraronoAskDemandMessageContent draronoAskDemandMessageContent = (DraronoAskDemandMessageContent) message.getContent();

            String carId = BundleBuilder.getInstance().getString(carIdPrefix + message.getTargetId());
            String carName = BundleBuilder.getInstance().getString(carNamePrefix + message.getTargetId());
            // The merge runs only when both cached values are non-empty; otherwise the demand
            // items stay as received.
            if (!TextUtils.isEmpty(carId) && !TextUtils.isEmpty(carName)) {
                // The demand list must hold at least one item, since index 0 is read directly;
                // when that item's type is "1" it is overwritten in place with the cached car,
                // otherwise a new car item is built and inserted at the front.
                if ("1".equals(draronoAskDemandMessageContent.getDemanditem().get(0).getType())) {
                    draronoAskDemandMessageContent.getDemanditem().get(0).setCarId(carId);
                    draronoAskDemandMessageContent.getDemanditem().get(0).setCarName(carName);
                } else {
                    AskDemandItem askDemandItem = AskDemandItem.obtain("0", "1", carName, carId, null);
                    draronoAskDemandMessageContent.getDemanditem().add(0, askDemandItem);
                }
            }

            // Saves whatever the car-name lookup returned as the stored message's extra; this runs
            // for every ask-demand message, merged or not, and an error from the call is not acted
            // on.
            RongIM.getInstance().setMessageExtra(message.getMessageId(), carName, new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object object) {
                    handleSetExtraResult((Boolean) object);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }

                public void handleSetExtraResult(Boolean isSuccess) {
                }

            });
        }
        // After posting the event, group-notification content still continues to the refresh and
        // return below, so it is not consumed here.
        if (message.getContent() instanceof DraronoGroupNotificationMessageContent) {
            EventBus.getDefault().post(new GroupChatUserChangeEvent());
        }

        // The third argument is true for received messages, while the send listener passes false
        // for outgoing ones.
        RongImHelper.updateConversation(message.getConversationType(), message.getTargetId(), true);
        // Example: a group message with KEY_GROUP_CHAT unset reads the default false and returns
        // true, while any non-group message returns false.
        return (message.getConversationType() == Conversation.ConversationType.GROUP  &&  !BundleBuilder.getInstance().getBoolean("KEY_GROUP_CHAT",false))
                ;
    }

    /**
     * Builds a local notification for the message and hands it to RongPushClient; it returns with
     * no side effects while the app is in the foreground.
     */
    private void sendPushNotification(Message message) {


        // Only show a local notification while the app is in background

        if (!SystemUtils.isInBackground(RongContext.getInstance())) {
            return;
        }

        // The flag is committed before the notification is built, so it is stored even if a later
        // step throws.
        BundleBuilder.getInstance().putBoolean("is_push_message", true);
        BundleBuilder.getInstance().commit();

        PushNotificationMessage pushMessage = new PushNotificationMessage();
        pushMessage.setPushContent(getPushContent(message));

        // The push client has its own conversation-type enum, so the value is carried across by
        // its integer code.
        pushMessage.setConversationType(RongPushClient.ConversationType.setValue(message.getConversationType().getValue()));
        pushMessage.setTargetId(message.getTargetId());
        // The saler detail is looked up by target id; when none is found, the notification carries
        // no target user name.
        YiPaiSalerDetail salerDetail = YiPaiSalerDao.getInstance().findDetail(message.getTargetId());
        if (salerDetail != null) {
            pushMessage.setTargetUserName(salerDetail.SCName);
        }
        pushMessage.setObjectName(message.getObjectName());
        pushMessage.setPushFlag("false");

        RongPushClient.sendNotification(RongContext.getInstance(), pushMessage);
    }

    /**
     * Each branch reads the text of one known content type; images and any unlisted type get fixed
     * string resources instead.
     */
    private String getPushContent(Message message) {
        String pushContent;
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof TextMessage) {
            pushContent = ((TextMessage) messageContent).getContent();
        } else if (messageContent instanceof ImageMessage) {
            pushContent = ResourceUtils.getString(R.string.rong_tu_pian);
        } else if (messageContent instanceof InformationNotificationMessage) {
            pushContent = ((InformationNotificationMessage) messageContent).getMessage();
        } else if (messageContent instanceof PriceMessageContent) {
            pushContent = (((PriceMessageContent) messageContent).getContent());
        } else if (messageContent instanceof ArriveShopMessageContent) {
            pushContent = (((ArriveShopMessageContent) messageContent).getContent());
        } else if (messageContent instanceof RankMessageContent) {
            pushContent = (((RankMessageContent) messageContent).getContent());
        } else if (messageContent instanceof RankSuccessMessageContent) {
            pushContent = (((RankSuccessMessageContent) messageContent).getContent());
        } else if (messageContent instanceof ShareNewsMessageContent) {
            pushContent = (((ShareNewsMessageContent) messageContent).getContent());
        } else if (messageContent instanceof ShareVideoMessageContent) {
            pushContent = (((ShareVideoMessageContent) messageContent).getContent());
        } else if (messageContent instanceof ShareLiveMessageContent) {
            pushContent = (((ShareLiveMessageContent) messageContent).getContent());
        } else if (messageContent instanceof ShareCarModelMessageContent) {
            pushContent = (((ShareCarModelMessageContent) messageContent).getContent());
        } else if (messageContent instanceof ShareActiveMessageContent) {
            pushContent = (((ShareActiveMessageContent) messageContent).getContent());
        } else if (messageContent instanceof ShareSmallVideoMessageContent) {
            pushContent = (((ShareSmallVideoMessageContent) messageContent).getContent());
        } else if (messageContent instanceof ShareAlbumMessageContent) {
            pushContent = (((ShareAlbumMessageContent) messageContent).getContent());
        } else {
            pushContent = ResourceUtils.getString(R.string.rong_zan_bu_zhi_chi_cha_kan_ci_xiao_xi);
        }
        return pushContent;
    }

}
