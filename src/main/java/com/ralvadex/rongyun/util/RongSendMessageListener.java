/*
 * Intercepts each outgoing Rong IM message before it is sent: it refreshes the conversation, tags
 * text and image messages with a fixed extra, marks text containing the everyone mention as
 * mentioning all members, and logs what is being sent.
 */
package com.ralvadex.rongyun.util;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import com.ralvadex.libcommon.tools.LogUtils;

public class RongSendMessageListener implements RongIM.OnSendMessageListener {
    public static final String logTag = "chat";
    /**
     * Attached as the extra to every outgoing text and image message.
     */
    public static final String messageExtra = "27";

    @Override
    public Message onSend(Message message) {
        MessageContent messageContent = message.getContent();
        // Passes false where the receive listener passes true, marking this as an outgoing update.
        RongImHelper.updateConversation(message.getConversationType(),message.getTargetId(),false);
        if (messageContent instanceof TextMessage) {// 文本消息
            TextMessage textMessage = (TextMessage) messageContent;
            LogUtils.log(logTag, "onSend-TextMessage:" + textMessage.getContent());
            textMessage.setExtra(messageExtra);
            if (textMessage.getContent().contains("@所有人")) {
                // MentionedType.ALL with a null user list and null text, so no individual members
                // are named.
                textMessage.setMentionedInfo(new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null));
            }
        } else if (messageContent instanceof ImageMessage) {// 图片消息
            ImageMessage imageMessage = (ImageMessage) messageContent;
            imageMessage.setExtra(messageExtra);
            LogUtils.log(logTag, "onSend-ImageMessage:" + imageMessage.getRemoteUri());
        } else {
            LogUtils.log(logTag, "onSend-其他消息，自己来判断处理");
        }
        return message;
    }

    /**
     * Returns false after every send attempt, whatever the error code.
     */
    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        return false;
    }
}
