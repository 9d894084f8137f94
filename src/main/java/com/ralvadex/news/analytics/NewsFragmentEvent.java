/*
 * Maps each news tab fragment, identified by its class simple name, to a page name and a tab name
 * used as report values. The two static lookups scan the constants in declaration order, compare
 * the given name to each key ignoring case, and return the matching value or tabValue. When no
 * constant matches, they return an empty string.
 */
package com.ralvadex.news.analytics;

import com.ralvadex.news.fragment.AutoShowFragment;
import com.ralvadex.news.fragment.TabBusinessFragment;
import com.ralvadex.news.fragment.TabCityFragment;
import com.ralvadex.news.fragment.TabFocusFragment;
import com.ralvadex.news.fragment.TabLiveFragment;
import com.ralvadex.news.fragment.TabNewCarFragment;
import com.ralvadex.news.fragment.TabNewEnergyFragment;
import com.ralvadex.news.fragment.TabOriginalFragment;
import com.ralvadex.news.fragment.TabQualityArticleFragment;
import com.ralvadex.news.fragment.TabRecommendFragment;
import com.ralvadex.news.fragment.TabVideoFragment;
import com.ralvadex.news.fragment.TabDraroNoFragment;

public enum NewsFragmentEvent {
    RecommendFragment(TabRecommendFragment.class.getSimpleName(),"shouye","tuijiantab"),
    AutoShowFragment(AutoShowFragment.class.getSimpleName(),"chezhanye","chezhantab"),
    TabDraroNoFragment(TabDraroNoFragment.class.getSimpleName(),"yichehaoye","yichehaotab"),
    TabVideoFragment(TabVideoFragment.class.getSimpleName(),"shipinye","shipintab"),
    TabOriginalFragment(TabOriginalFragment.class.getSimpleName(),"yuanchuangye","yuanchaungtab"),
    TabNewEnergyFragment(TabNewEnergyFragment.class.getSimpleName(),"xinnengyuanye","xinnengyuantab"),
    TabNewCarFragment(TabNewCarFragment.class.getSimpleName(),"xincheye","xinchetab"),
    TabCityFragment(TabCityFragment.class.getSimpleName(),"shouyediquye","shouyediqutab"),
    TabFocusFragment(TabFocusFragment.class.getSimpleName(),"shouyeguanzhuye","shouyeguanzhutab"),
    TabBusinessFragment(TabBusinessFragment.class.getSimpleName(),"shouyedingxiangzhanshiye","shouyedingxiangzhanshitab"),
    TabLiveFragment(TabLiveFragment.class.getSimpleName(),"zhiboshouye","zhiboshouyetab"),
    TabQualityArticleFragment(TabQualityArticleFragment.class.getSimpleName(),"shouyejingpinye","shouyejingpintab");
    /**
     * key holds the fragment class's getSimpleName result, which both lookups match against; value
     * is the page name and tabValue is the tab name.
     */
    private String key;
    private String value;
    private String tabValue;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getTabValue() {
        return tabValue;
    }

    NewsFragmentEvent(String key, String value,String tabValue) {
        this.key = key;
        this.value = value;
        this.tabValue = tabValue;
    }

    /**
     * Linear scan over all twelve constants. For example, TabVideoFragment or tabvideofragment
     * returns shipinye, and an unknown name returns an empty string. A null argument throws
     * NullPointerException because the comparison is called on s.
     */
    public static String getValueByKey(String s) {
        NewsFragmentEvent[] newsFragmentEvents = values();
        for (int i = 0; i < newsFragmentEvents.length; i++) {
            if (s.equalsIgnoreCase(newsFragmentEvents[i].getKey())) {
                return newsFragmentEvents[i].getValue();
            }
        }
        return "";
    }
    /**
     * Same case-insensitive scan as getValueByKey but returns tabValue, e.g. shipintab for
     * TabVideoFragment; with no match it also returns an empty string.
     */
    public static String getTabValueByKey(String s) {
        NewsFragmentEvent[] newsFragmentEvents = values();
        for (int i = 0; i < newsFragmentEvents.length; i++) {
            if (s.equalsIgnoreCase(newsFragmentEvents[i].getKey())) {
                return newsFragmentEvents[i].getTabValue();
            }
        }
        return "";
    }
}
