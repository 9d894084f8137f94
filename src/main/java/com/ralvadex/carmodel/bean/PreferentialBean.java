/*
 * Serializable offer entry whose button label is derived from its numeric type and whose expand
 * flag toggles.
 */
package com.ralvadex.carmodel.bean;

import java.io.Serializable;

public class PreferentialBean implements Serializable {

    public int type;//1: 综合优惠   2：直降  3：礼包
    public String desc;
    private String btnText;
    private boolean showStatus;//展开开关

    /**
     * Ignores the btnText field and builds the label from type: 1, 2 and 3 map to the three labels
     * listed beside type, and any other value, including the default 0, gives an empty string.
     */
    public String getBtnText() {
        String str = "";
        switch (type) {
            case 1:
                str = "综合优惠";
                break;
            case 2:
                str = "直降";
                break;
            case 3:
                str = "礼包";
                break;
        }
        return str;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public boolean isShowStatus() {
        return showStatus;
    }

    /**
     * Flips showStatus on each call instead of taking a value, and returns this for chaining; two
     * calls restore the starting state.
     */
    public PreferentialBean setShowStatus() {
        showStatus = !showStatus;
        return this;
    }
}
