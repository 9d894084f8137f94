/*
 * Maps a fragment class's simple name to a fixed tag string through enum constants, and
 * getValueByKey scans those constants to translate a name into its tag.
 */
package com.ralvadex.shortvideo.finals;

import com.ralvadex.shortvideo.RecommendListFragment;

public enum InteractionFragmentEvent {
    RecommendListFragment(RecommendListFragment.class.getSimpleName(), "xiaoshipinye");

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    InteractionFragmentEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Matching ignores case, so "recommendlistfragment" also finds the tag. An unmatched key
     * returns an empty string, and a null key throws NullPointerException.
     */
    public static String getValueByKey(String key) {
        InteractionFragmentEvent[] infoEnums = InteractionFragmentEvent.values();
        for (int i = 0; i < infoEnums.length; i++) {
            if (key.equalsIgnoreCase(infoEnums[i].getKey())) {
                return infoEnums[i].getValue();
            }
        }
        return "";
    }
}
