package com.ralvadex.rongyun.custom_message;

import android.text.TextUtils;

import io.rong.imlib.MessageTag;

/**
 * A group event (Create, Join, Add, Kicked, Dismiss, SetAdmin, RemoveAdmin, UpdateNotice) shown
 * as a grey line: who did it, then what happened.
 */
@MessageTag(value = "EPGroupNtfMsg", flag = MessageTag.ISPERSISTED)
public class DraronoGroupNotificationMessageContent extends JsonMessageContent {
    private String operatorUserId;
    private String operation;
    private GroupNotifyData data;
    private String message;
    private String extra;

    public static class GroupNotifyData {
        public String operatorNickname;
    }

    public DraronoGroupNotificationMessageContent() {
    }

    public DraronoGroupNotificationMessageContent(String operatorUserId, String operation, GroupNotifyData data,
                                                  String message, String extra) {
        this.operatorUserId = operatorUserId;
        this.operation = operation;
        this.data = data;
        this.message = message;
        this.extra = extra;
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public String getOperation() {
        return operation;
    }

    /**
     * The operator's nickname followed by the message, e.g. "张三主动加入群聊".
     */
    public String getConversationDisplayContent() {
        String nickname = data == null ? null : data.operatorNickname;
        return (TextUtils.isEmpty(nickname) ? "" : nickname) + (message == null ? "" : message);
    }
}
