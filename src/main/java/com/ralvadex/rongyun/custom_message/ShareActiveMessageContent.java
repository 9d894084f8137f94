package com.ralvadex.rongyun.custom_message;

import io.rong.imlib.MessageTag;

/**
 * A shared activity, as the chat's server sends it.
 */
@MessageTag(value = "EPShareActiveMsg", flag = MessageTag.ISCOUNTED)
public class ShareActiveMessageContent extends ShareMessageContent {

    public ShareActiveMessageContent() {
    }
}
