package com.ralvadex.rongyun.custom_message;

import io.rong.imlib.MessageTag;

import java.util.Map;

/**
 * A shared car model, sent to a chat from its share button.
 */
@MessageTag(value = "EPShareCarModelMsg", flag = MessageTag.ISCOUNTED)
public class ShareCarModelMessageContent extends ShareMessageContent {

    public ShareCarModelMessageContent() {
    }

    private ShareCarModelMessageContent(Map<String, Object> shareParams) {
        super(shareParams);
    }

    public static ShareCarModelMessageContent obtain(Map<String, Object> shareParams) {
        return new ShareCarModelMessageContent(shareParams);
    }
}
