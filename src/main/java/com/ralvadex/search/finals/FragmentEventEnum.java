/*
 * Maps fragment simple class names to the string passed to setPtitle; SearchAllResultFragment
 * looks up its own name in its constructor.
 */
package com.ralvadex.search.finals;

public enum FragmentEventEnum {

    SearchAllResultFragment(com.ralvadex.search.fragment.SearchAllResultFragment.class.getSimpleName(), "sousuoquanbu"),
    SearchNewCarFragment(com.ralvadex.search.fragment.SearchNewCarFragment.class.getSimpleName(), "sousuochexing");

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    FragmentEventEnum(String k, String v) {
        key = k;
        value = v;
    }

    public static String getValueByKey(String key) {
        FragmentEventEnum[] enumArray = FragmentEventEnum.values();
        for (FragmentEventEnum enumItem : enumArray) {
            // The comparison ignores case. A null key throws NullPointerException here, and a name
            // with no constant returns the empty string.
            if (key.equalsIgnoreCase(enumItem.getKey())) {
                return enumItem.getValue();
            }
        }
        return "";
    }
}
