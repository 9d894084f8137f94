package com.ralvadex.rongyun.custom_message;

import io.rong.imlib.MessageTag;

import java.util.ArrayList;

/**
 * A sales consultant (or its robot) asks for the buyer's demands: the car (type "1") and the
 * questions of types "2" to "4", each with its options.
 */
@MessageTag(value = "EPAskDemandMsg", flag = MessageTag.ISCOUNTED)
public class DraronoAskDemandMessageContent extends JsonMessageContent {
    private ArrayList<AskDemandItem> demanditem;
    /**
     * Set when a robot asks.
     */
    private String robot;

    public ArrayList<AskDemandItem> getDemanditem() {
        return demanditem;
    }

    public String getRobot() {
        return robot;
    }
}
