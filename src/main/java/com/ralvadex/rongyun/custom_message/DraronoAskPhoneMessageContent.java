package com.ralvadex.rongyun.custom_message;

import io.rong.imlib.MessageTag;

/**
 * A sales consultant (or its robot) asks for the buyer's phone number; sendState 0 while it is
 * not yet answered.
 */
@MessageTag(value = "EPAskPhoneMsg", flag = MessageTag.ISCOUNTED)
public class DraronoAskPhoneMessageContent extends JsonMessageContent {
    private String robot;
    private int sendState;

    public String getRobot() {
        return robot;
    }

    public int getSendState() {
        return sendState;
    }
}
