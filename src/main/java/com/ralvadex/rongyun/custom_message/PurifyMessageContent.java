package com.ralvadex.rongyun.custom_message;

import io.rong.imlib.MessageTag;

/**
 * A plain text from the consultant's side, drawn in the app's own bubble.
 */
@MessageTag(value = "EPPurifyMsg", flag = MessageTag.ISCOUNTED)
public class PurifyMessageContent extends JsonMessageContent {
    private String content;

    public String getContent() {
        return content;
    }
}
