package com.ralvadex.rongyun.custom_message;

import io.rong.imlib.MessageTag;

import java.util.Map;

/**
 * A shared news article, sent to a chat from its share button.
 */
@MessageTag(value = "EPShareNewsMsg", flag = MessageTag.ISCOUNTED)
public class ShareNewsMessageContent extends ShareMessageContent {

    public ShareNewsMessageContent() {
    }

    private ShareNewsMessageContent(Map<String, Object> shareParams) {
        super(shareParams);
    }

    public static ShareNewsMessageContent obtain(Map<String, Object> shareParams) {
        return new ShareNewsMessageContent(shareParams);
    }
}
