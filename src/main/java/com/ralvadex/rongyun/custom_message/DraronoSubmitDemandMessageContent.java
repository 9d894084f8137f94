/*
 * Carries the buyer's submitted demand answers as JSON, together with the type, robot, self and
 * extra values.
 */
package com.ralvadex.rongyun.custom_message;

import io.rong.imlib.MessageTag;

import java.util.ArrayList;

/**
 * The buyer's answers to an ask for demands.
 */
@MessageTag(value = "EPSubmitDemandMsg", flag = MessageTag.ISCOUNTED)
public class DraronoSubmitDemandMessageContent extends JsonMessageContent {
    private String type;
    private boolean robot;
    private boolean self;
    private ArrayList<SubmitDemand> demanditem;
    private String extra;

    /**
     * The list is stored as given, not copied, so any change made to it before encode reaches the
     * sent JSON.
     */
    public static DraronoSubmitDemandMessageContent obtain(String type, boolean robot, boolean self,
                                                           ArrayList<SubmitDemand> demanditem, String extra) {
        DraronoSubmitDemandMessageContent content = new DraronoSubmitDemandMessageContent();
        content.type = type;
        content.robot = robot;
        content.self = self;
        content.demanditem = demanditem;
        content.extra = extra;
        return content;
    }

    public ArrayList<SubmitDemand> getDemanditem() {
        return demanditem;
    }

    public boolean isSelf() {
        return self;
    }
}
