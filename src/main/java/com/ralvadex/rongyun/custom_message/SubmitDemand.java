package com.ralvadex.rongyun.custom_message;

import android.support.annotation.Keep;

/**
 * One answer of the buyer's demands: its type (as in AskDemandItem), the text shown, and for the
 * car (type "1") the car chosen.
 */
@Keep
public class SubmitDemand {
    private String type;
    private String displayed;
    private SubmitParamData submitParamData;

    public static SubmitDemand obtain(String type, String displayed, SubmitParamData submitParamData) {
        SubmitDemand demand = new SubmitDemand();
        demand.type = type;
        demand.displayed = displayed;
        demand.submitParamData = submitParamData;
        return demand;
    }

    public String getType() {
        return type;
    }

    public String getDisplayed() {
        return displayed;
    }

    public SubmitParamData getSubmitParamData() {
        return submitParamData;
    }
}
