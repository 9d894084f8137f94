/*
 * Carries the rating result the buyer gave, sent and received as JSON through JsonMessageContent.
 */
package com.ralvadex.rongyun.custom_message;

import io.rong.imlib.MessageTag;

/**
 * The rating that the buyer gave, with the car it was about.
 */
@MessageTag(value = "EPRankSuccessMsg", flag = MessageTag.ISCOUNTED)
public class RankSuccessMessageContent extends JsonMessageContent {
    public String content;
    public String ratingCount;
    public String carId;

    /**
     * Gson uses this no-argument form when decoding received messages.
     */
    public RankSuccessMessageContent() {
    }

    /**
     * Builds an outgoing result. ratingCount and carId are text, as they travel in the JSON.
     */
    public RankSuccessMessageContent(String content, String ratingCount, String carId) {
        this.content = content;
        this.ratingCount = ratingCount;
        this.carId = carId;
    }

    public String getContent() {
        return content;
    }
}
