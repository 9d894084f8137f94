package com.ralvadex.rongyun.custom_message;

import io.rong.imlib.MessageTag;

import java.util.Map;

/**
 * A shared video, sent to a chat from its share button.
 */
@MessageTag(value = "EPShareVideoMsg", flag = MessageTag.ISCOUNTED)
public class ShareVideoMessageContent extends ShareMessageContent {

    public ShareVideoMessageContent() {
    }

    private ShareVideoMessageContent(Map<String, Object> shareParams) {
        super(shareParams);
    }

    public static ShareVideoMessageContent obtain(Map<String, Object> shareParams) {
        return new ShareVideoMessageContent(shareParams);
    }
}
