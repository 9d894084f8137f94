package com.ralvadex.rongyun.custom_message;

import io.rong.imlib.MessageTag;

import java.util.Map;

/**
 * A shared short video, sent to a chat from its share button.
 */
@MessageTag(value = "EPShareSmallVideoMsg", flag = MessageTag.ISCOUNTED)
public class ShareSmallVideoMessageContent extends ShareMessageContent {

    public ShareSmallVideoMessageContent() {
    }

    private ShareSmallVideoMessageContent(Map<String, Object> shareParams) {
        super(shareParams);
    }

    public static ShareSmallVideoMessageContent obtain(Map<String, Object> shareParams) {
        return new ShareSmallVideoMessageContent(shareParams);
    }
}
