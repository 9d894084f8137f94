/*
 * Vote interaction data: a list of Interaction entries, each with a title, content, description,
 * end time, a coin flag and OptionAl options.
 */
package com.ralvadex.news.model;

import java.util.List;

/**
 * 互动vote实体
 */
public class InteractionViewModel {

    public List<Interaction> list;

    public static class Interaction {
        /**
         * optionsId : 88
         * takePartNumber : 7478
         * optionsTitle : 00后
         * endTime :
         * describe: 投票说明
         */
        public boolean coin;//方案真假,(true真，false假）

        public String content;
        public String describe;                                     //投票说明
        public String title;//客户端字段：投票标题
        public String endTime;

        public List<OptionAl> list;

        /**
         * One vote option with its id, participant count and title; in the sample, option 88 has
         * 7478 participants.
         */
        public static class OptionAl {
            public int optionsId;
            public int takePartNumber;
            public String optionsTitle;
        }
    }
}
