/*
 * Carries the buyer's reply to a phone request. Its fields go out as JSON under their own field
 * names through JsonMessageContent.
 */
package com.ralvadex.rongyun.custom_message;

import io.rong.imlib.MessageTag;

/**
 * The buyer's answer to an ask for the phone number.
 */
@MessageTag(value = "EPSendPhoneMsg", flag = MessageTag.ISCOUNTED)
public class DraronoSendPhoneMessageContent extends JsonMessageContent {
    private boolean robot;
    private String usermobile;
    private String content;
    private String extra;
    private String type;

    /**
     * Builds an outgoing reply. The fields have no setters, so this factory and Gson decoding are
     * the only ways they get values.
     */
    public static DraronoSendPhoneMessageContent obtain(boolean robot, String usermobile, String content, String extra, String type) {
        DraronoSendPhoneMessageContent message = new DraronoSendPhoneMessageContent();
        message.robot = robot;
        message.usermobile = usermobile;
        message.content = content;
        message.extra = extra;
        message.type = type;
        return message;
    }

    public String getUsermobile() {
        return usermobile;
    }
}
