/*
 * Defines integer tab ids and an enum whose entries carry a display name, a tab id, a weight, an
 * extra value and an isMyChannel flag. Several entries share one id, so an entry is identified by
 * its enum constant, not by its id alone.
 */
package com.ralvadex.news.constant;

public class TabOrder {

    // 跳转协议地址
    public static final String DEEP_LINK_URL = "carapp.newsapp://newsapp.example/main?tab=news&id=11";

    /**
     * Equals TAB_ID_18, the largest id declared below, so the ids here run from 0 to 18.
     */
    public static final int TAB_MAX_ID = 18;

    public static final int TAB_TUIJIAN = 0;//推荐
    public static final int TAB_SHIPIN = 1;//视频
    public static final int TAB_XIAOSHIPIN = 2;//小视频
    public static final int TAB_XINCHE = 3;//新车
    public static final int TAB_YUANCHUANG = 4;//原创
    public static final int TAB_XINNENGYUAN = 5;//新能源

    public static final int TAB_ID_6 = 6;
    public static final int TAB_ID_7 = 7;
    public static final int TAB_ID_8 = 8;

    public static final int TAB_LANMU = 9;//栏目
    public static final int TAB_ID_10 = 10;
    public static final int TAB_ID_11 = 11;
    public static final int TAB_ID_12 = 12;

    public static final int TAB_JINGPIN = 13;//精品
    public static final int TAB_ID_14 = 14;
    public static final int TAB_ID_15 = 15;
    public static final int TAB_WENDA = 16;//问答
    public static final int TAB_ZHIBO = 17;//直播
    public static final int TAB_ID_18 = 18;

    /**
     * Declaration order sets ordinal() and values() order, which differs from id order: JingPin,
     * with id 13, comes second. Only TuiJian has weight 1 and every other entry 0; exactly the
     * first six entries have isMyChannel true.
     */
    public enum Order {
        TuiJian("推荐", TAB_TUIJIAN, 1, "", true),//推荐
        JingPin("精品", TAB_JINGPIN, 0, "", true),//精品
        ShiPin("视频", TAB_SHIPIN, 0, "", true),//视频
        ZhiBo("直播", TAB_ZHIBO, 0, "", true),// 直播
        XiaoShiPin("小视频", TAB_XIAOSHIPIN, 0, "", true),// 小视频
        XinChe("上市新车", TAB_XINCHE, 0, "", true),//新车

        WenDa("问答",TAB_WENDA,0, "", false),//问答

        /**
         * The six Lanmu entries share TAB_LANMU and differ only by name and value, a numeric
         * string; every other entry passes an empty value.
         */
        LanmuNvshen("女神撩车",TAB_LANMU,0, "24", false),
        LanmuYangye("养车宝典",TAB_LANMU,0, "45", false),
        LanmuTaoche("淘车部落",TAB_LANMU,0, "31", false),
        LanmuWanzhang("玩转改装",TAB_LANMU,0, "52", false),
        LanmuYuewan("越玩越野",TAB_LANMU,0, "59", false),

        YuanChuang("原创",TAB_YUANCHUANG,0, "", false),//原创

        LanmuYiqilaidian("易起来电",TAB_LANMU,0, "38", false),

        XinNengYuan("资讯号",TAB_XINNENGYUAN,0, "", false);//新能源

        private int id;
        private int weight;
        private String name;
        private boolean isMyChannel;
        private String value;

        /**
         * Argument order is name, id, weight, value, isMyChannel, which differs from the field
         * declaration order, so new entries must follow it. The fields are not final, but nothing
         * in the enum writes them after construction.
         */
        private Order(String name, int id, int weight, String value, boolean isMyChannel) {
            this.name = name;
            this.id = id;
            this.weight = weight;
            this.value = value;
            this.isMyChannel = isMyChannel;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public int getWeight() {
            return weight;
        }

        public String getValue() {
            return value;
        }

        public boolean isMyChannel() {
            return isMyChannel;
        }
    }
}
