/*
 * Registers question shares with the IM kit under the EPShareQuestionMsg tag, counted as unread.
 * obtain hands the share values to the base class, which copies them into its own map.
 */
package com.ralvadex.rongyun.custom_message;

import io.rong.imlib.MessageTag;

import java.util.Map;

/**
 * A shared question, sent to a chat from its share button.
 */
@MessageTag(value = "EPShareQuestionMsg", flag = MessageTag.ISCOUNTED)
public class ShareQuestionMessageContent extends ShareMessageContent {

    public ShareQuestionMessageContent() {
    }

    private ShareQuestionMessageContent(Map<String, Object> shareParams) {
        super(shareParams);
    }

    public static ShareQuestionMessageContent obtain(Map<String, Object> shareParams) {
        return new ShareQuestionMessageContent(shareParams);
    }
}
