/*
 * Represents one conversation as a list item with its contact, last message, unread and
 * send-status fields. It implements MsgChatWrapper by returning itself as its data and the chat
 * view type. Equality and hashing use targetId alone, so two instances for the same target match
 * in sets and maps.
 */
package com.ralvadex.rongyun.model;

import android.text.TextUtils;

import io.rong.imlib.model.Message;

import java.util.Objects;

public class ConversationModel implements MsgChatWrapper<ConversationModel> {

    public String vendor;
    public String SCId;
    public String SCMobile;
    public String vendorId;
    public String userName;
    public String lastMessage;
    public String lastTime;
    public String userPic;
    public String userCar;
    public String targetId;
    public String unreadMessageCount;
    public boolean isMentioned;
    public boolean isNotification;
    public boolean isGroup;
    public Long sendTime;
    public int groupUserNum;
    public Message.SentStatus sentStatus;

    /**
     * Two objects of exactly this class are equal when their targetId strings match, and
     * TextUtils.equals treats two nulls as equal. Any other class falls back to Object.equals,
     * which compares identity and was already checked above.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() == obj.getClass()) {
            ConversationModel conversationModel = (ConversationModel) obj;
            return TextUtils.equals(conversationModel.targetId, targetId);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes targetId only, so it stays consistent with equals, including when targetId is
        // null.
        return Objects.hash(targetId);
    }

    @Override
    public ConversationModel data() {
        return this;
    }

    @Override
    public int viewtype() {
        return VIEWTYPE_CHAT;
    }
}
