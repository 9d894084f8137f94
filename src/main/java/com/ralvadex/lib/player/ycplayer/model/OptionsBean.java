/*
 * Simple id/title option with static catalogues: a fixed list of report reasons, and a dislike
 * list that prefers options supplied through setsNetDislikeOptions and otherwise falls back to
 * built-in entries.
 */
package com.ralvadex.lib.player.ycplayer.model;

import java.util.ArrayList;
import java.util.List;

public class OptionsBean implements IVideoOptionItem {

    public String id;
    public String title;

    /**
     * Process-wide and unsynchronized; getDislikeOptions hands this same list instance to every
     * caller rather than a copy.
     */
    public static List<IVideoOptionItem> sNetDislikeOptions;

    public OptionsBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public static List<OptionsBean> getDefaultReports() {
        List<OptionsBean> optionsBeans = new ArrayList<>();
        optionsBeans.add(new OptionsBean("1", "非法广告"));
        optionsBeans.add(new OptionsBean("2", "内容低俗"));
        optionsBeans.add(new OptionsBean("3", "血腥暴力"));
        optionsBeans.add(new OptionsBean("4", "其它问题"));
        optionsBeans.add(new OptionsBean("5", "反动言论"));
        return optionsBeans;
    }

    public static void setsNetDislikeOptions(List<IVideoOptionItem> netReports) {
        sNetDislikeOptions = netReports;
    }

    /**
     * A null or empty shared list falls back to a freshly built default list on every call; the
     * fallback ids are not in ascending order.
     */
    public static List<IVideoOptionItem> getDislikeOptions() {
        if (sNetDislikeOptions != null && sNetDislikeOptions.size() > 0) {
            return sNetDislikeOptions;
        } else {
            List<IVideoOptionItem> optionsBeans = new ArrayList<>();
            optionsBeans.add(new OptionsBean("1", "内容不感兴趣"));
            optionsBeans.add(new OptionsBean("4", "看过了"));
            optionsBeans.add(new OptionsBean("2", "内容太差"));
            optionsBeans.add(new OptionsBean("3", "作者不感兴趣"));
            optionsBeans.add(new OptionsBean("5", "车型不感兴趣"));
            return optionsBeans;
        }
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Parses id as an int, so "4" gives 4, while a null or non-numeric id such as "a1" gives 0.
     */
    public int getIntId() {
        try {
            return Integer.valueOf(id);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

}
