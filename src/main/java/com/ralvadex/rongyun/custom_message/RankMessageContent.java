package com.ralvadex.rongyun.custom_message;

import io.rong.imlib.MessageTag;

/**
 * Asks the buyer to rate the consultant; rating is the stars given (a whole number as text).
 */
@MessageTag(value = "EPRankMsg", flag = MessageTag.ISCOUNTED)
public class RankMessageContent extends JsonMessageContent {
    public String content;
    public String rating;

    public String getContent() {
        return content;
    }
}
