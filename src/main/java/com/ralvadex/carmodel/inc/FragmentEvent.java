/*
 * Maps fragment simple class names to tracking value strings. getValueByKey scans the constants in
 * declaration order and returns the value of the first key that matches, ignoring case, or "" when
 * none matches.
 */
package com.ralvadex.carmodel.inc;

import com.ralvadex.carmodel.view.fragment.HomeNewCarBrandFragment;
import com.ralvadex.carmodel.view.fragment.RankAppraiseFragment;
import com.ralvadex.carmodel.view.fragment.RankPopularityFragment;
import com.ralvadex.carmodel.view.fragment.RankReducePriceFragment;
import com.ralvadex.carmodel.view.fragment.RankSafetyFragment;
import com.ralvadex.carmodel.view.fragment.RankSalesFragment;

public enum FragmentEvent {
    HomeNewCarBrandFragment(HomeNewCarBrandFragment.class.getSimpleName(), "xuancheshouye"),
    RankSalesFragment(RankSalesFragment.class.getSimpleName(), "xiaoliangbang"),
    RankSafetyFragment(RankSafetyFragment.class.getSimpleName(), "anquanbang"),
    RankAppraiseFragment(RankAppraiseFragment.class.getSimpleName(), "dianpingbangye"),
    RankPopularityFragment(RankPopularityFragment.class.getSimpleName(), "renqibang"),
    RankReducePriceFragment(RankReducePriceFragment.class.getSimpleName(), "jiangjiabang");

    private String key;
    private String value;

    /**
     * Keys come from getSimpleName, so renaming a fragment class changes the key that lookups must
     * pass.
     */
    FragmentEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * For example, getValueByKey("ranksalesfragment") returns "xiaoliangbang". A null key throws
     * NullPointerException, because equalsIgnoreCase is called on it.
     */
    public static String getValueByKey(String key) {
        FragmentEvent[] values = FragmentEvent.values();
        for (int index = 0; index < values.length; index ++) {
            if (key.equalsIgnoreCase(values[index].getKey())) {
                return values[index].getValue();
            }
        }

        return "";
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
