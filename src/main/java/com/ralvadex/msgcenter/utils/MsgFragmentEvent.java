/*
 * Pairs fragment simple class names with tracking labels so a label can be found from a fragment
 * name.
 */
package com.ralvadex.msgcenter.utils;

import com.ralvadex.msgcenter.fragment.CarModelGroupTabFragment;
import com.ralvadex.msgcenter.fragment.MessageTabFragment;

public enum MsgFragmentEvent {

    /**
     * Keys come from getSimpleName, so renaming a fragment class changes its key.
     */
    MsgCenterIndexFragment(MessageTabFragment.class.getSimpleName(), "xiaoxizhongxinye"),
    CarModelGroupTabFragment(CarModelGroupTabFragment.class.getSimpleName(), "chexingqunliaoye");
    private String key, value;

    MsgFragmentEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public static String getValueByKey(String key) {
        MsgFragmentEvent[] arrays = MsgFragmentEvent.values();
        for (int i = 0; i < arrays.length; i++) {
            // Case-insensitive linear scan; an unknown key gives an empty string and a null key
            // throws NullPointerException.
            if (key.equalsIgnoreCase(arrays[i].getKey())) {
                return arrays[i].getValue();
            }
        }
        return "";
    }

}
