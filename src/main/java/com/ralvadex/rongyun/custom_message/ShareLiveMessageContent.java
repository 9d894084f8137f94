package com.ralvadex.rongyun.custom_message;

import io.rong.imlib.MessageTag;

/**
 * A shared live show, as the chat's server sends it.
 */
@MessageTag(value = "EPShareLiveMsg", flag = MessageTag.ISCOUNTED)
public class ShareLiveMessageContent extends ShareMessageContent {

    public ShareLiveMessageContent() {
    }
}
