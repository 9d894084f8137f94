/*
 * Builds ad request configs for the app's ad slots and fetches them as an Observable. Slots are
 * the constants of Position and PositionModel, each carrying an ad pid and a list index. The build
 * methods turn an array of slots into AdDisplayConfig objects, setting the pid as priority, the
 * interval from LocationHelper, and slot-specific size, count or page data. fetchPositions and
 * fetchModels pass those configs through AdListLoader and AdObservable. screenWidth is shared
 * static state, written by setScreenWidth and read by applyAdSize.
 */
package com.ralvadex.news.net;

import presenter2.MainSchedulers;
import presenter2.LocationHelper;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.ssp.ad.bean.AdBean;
import com.drarono.ssp.ad.bean.AdDisplayConfig;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description: Ad sdk 工具类 <br>
 */
public class AdSDKManager {

    /**
     * The response code that AdListLoader compares against; any other code is turned into an empty
     * ad list.
     */
    public static final int SUCCESS_CODE = 2000;
    public static final String APP_KEY = "YOUR_APP_KEY";
    /**
     * 手机屏幕分辨率
     */
    private static int screenWidth;

    /**
     * 获取广告索引 等同item index + 1 没有则返回 1
     */
    public static int getSlotIndex(@NonNull AdBean bean) {
        // Position is searched before PositionModel, and the first entry with the same pid wins.
        // Example: a pid matching TAB_RECOMMEND_NEWS_FLOW_4 (index 3) gives 4, an entry with index
        // -1 such as INDEX_TWO_FLOOR gives 0, and an unknown pid falls through to 1.
        int pid = bean.getPid();
        Position[] positions = Position.values();
        int length = positions.length;
        for (int i = 0; i < length; i++) {
            Position p = positions[i];
            if (p.getPid() == pid) {
                return p.getIndex() + 1;
            }
        }
        PositionModel[] pm = PositionModel.values();
        int modeLength = pm.length;
        for (int i = 0; i < modeLength; i++) {
            PositionModel p = pm[i];
            if (p.getPid() == pid) {
                return p.getIndex() + 1;
            }
        }
        return 1;
    }

    public static List<AdDisplayConfig> buildModelRequests(PositionModel[] positions, Map<String, String> params) {
        // Null or empty input returns null, not an empty list.
        if (positions == null || positions.length <= 0) {
            return null;
        }
        List<AdDisplayConfig> requests = new ArrayList<AdDisplayConfig>();
        // The interval string is parsed once for all slots. For example, "30" gives 30, while an
        // empty, non-numeric or non-positive value leaves -1, and then no config gets an interval.
        String s = LocationHelper.getAdInterval();
        int interval = -1;
        try {
            if (!TextUtils.isEmpty(s)) {
                interval = Integer.parseInt(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (PositionModel position : positions) {
            AdDisplayConfig config = new AdDisplayConfig();
            // The slot pid is passed as the config's priority.
            config.setPriority(position.getPid());
            if (interval > 0) {
                config.setInterval(interval);
            }
            // Only these two slots take a show count, and only when para was raised above zero
            // through setPara; the enum default of -1 skips it.
            if (position == PositionModel.NEWS_DETAIL_CAR || position == PositionModel.CAR_MODEL_NEWS_10) {
                int para = position.getPara();
                if (para > 0) {
                    config.setShowCount(para);
                }
            }
            if (params != null && params.size() > 0) {
                // Page data goes only to these four detail slots: dtype becomes the extra code and
                // pageId the price unit, each skipped when missing or empty.
                if ((position == PositionModel.NEWS_DETAIL_IMAGE || position == PositionModel.NEWS_DETAIL_IMAGE_TEXT || position == PositionModel.CAR_MODEL_NEWS_10 || position == PositionModel.NEWS_DETAIL_CAR)) {
                    if (!TextUtils.isEmpty(params.get("dtype"))) {
                        config.setExtraCode(params.get("dtype"));
                    }
                    if (!TextUtils.isEmpty(params.get("pageId"))) {
                        config.setPriceUnit(params.get("pageId"));
                    }
                }
            }

            // sequence is copied from para even when para is the default -1. para is read from the
            // shared enum constant, so it reflects the last setPara call made anywhere.
            if (position == PositionModel.NEWS_DETAIL_IMAGE || position == PositionModel.NEWS_DETAIL_IMAGE_TEXT || position == PositionModel.TAB_RECOMMEND_NEWS_FLOW_4 || position == PositionModel.ALBUM_BIG_PIC_LAST_PAGE) {
                config.sequence = position.para;
            }
            if (position == PositionModel.ALBUM_BIG_PIC_LAST_PAGE) {
                // The last album page gets a fixed size of 1334 wide by 750 high instead of going
                // through applyAdSize.
                config.setHeight(750);
                config.setWidth(1334);
            }
            requests.add(config);
        }
        return requests;
    }

    /**
     * Same as the two-argument version with no page parameters, so the dtype and pageId branch
     * never runs.
     */
    public static List<AdDisplayConfig> buildModelRequests(PositionModel[] positions) {
        return buildModelRequests(positions, null);
    }

    /**
     * Shares the null and interval handling of buildModelRequests; here both INDEX_TWO_FLOOR and
     * INDEX_TWO_FLOOR_S are sized by applyAdSize.
     */
    public static List<AdDisplayConfig> buildPositionRequests(Position[] positions) {
        if (positions == null || positions.length <= 0) {
            return null;
        }
        List<AdDisplayConfig> requests = new ArrayList<>();

        String s = LocationHelper.getAdInterval();
        int interval = -1;
        try {
            if (!TextUtils.isEmpty(s)) {
                interval = Integer.parseInt(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (Position position : positions) {
            AdDisplayConfig config = new AdDisplayConfig();
            config.setPriority(position.getPid());
            if (interval > 0) {
                config.setInterval(interval);
            }
            if (position == Position.INDEX_TWO_FLOOR || position == Position.INDEX_TWO_FLOOR_S) {
                applyAdSize(config);
            }
            requests.add(config);
        }
        return requests;
    }

    /**
     * Identical to buildPositionRequests except that only INDEX_TWO_FLOOR, not INDEX_TWO_FLOOR_S,
     * is sized by applyAdSize.
     */
    public static List<AdDisplayConfig> buildIndexRequests(Position[] positions) {
        if (positions == null || positions.length <= 0) {
            return null;
        }
        List<AdDisplayConfig> requests = new ArrayList<>();
        String s = LocationHelper.getAdInterval();
        int interval = -1;
        try {
            if (!TextUtils.isEmpty(s)) {
                interval = Integer.parseInt(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (Position position : positions) {
            AdDisplayConfig config = new AdDisplayConfig();
            config.setPriority(position.getPid());
            if (interval > 0) {
                config.setInterval(interval);
            }
            if (position == Position.INDEX_TWO_FLOOR) {
                applyAdSize(config);
            }
            requests.add(config);
        }
        return requests;
    }

    public static void setScreenWidth(int w) {
        // Zero falls back to the current screen width reported by ResourceUtils.
        screenWidth = w == 0 ? ResourceUtils.getScreenWidth() : w;
    }

    /**
     * Until setScreenWidth runs, screenWidth is 0, so the ratio formats as "0.00" and the
     * height-based branch is taken.
     */
    private static void applyAdSize(AdDisplayConfig config) {
        int heightPixels = ResourceUtils.getScreenHeight();
        int factual = screenWidth;
        // The stored width is divided by the current screen width and rounded to two decimals for
        // the comparison. Example: stored 1920 over current 1080 is 1.777..., formatted "1.78",
        // which selects 1242x2208. Stored 1080 over 1080 gives "1.00", so a screen height of 1920
        // selects 1080x2220 and a height of 960 selects 800x1280.
        float aspectRatio = factual / (float) ResourceUtils.getScreenWidth();
        DecimalFormat df = new DecimalFormat("0.00");
        String format = df.format(aspectRatio);
        if ("1.78".equals(format)) {//根据16:9返回 分辨率适配
            config.setHeight(2208);
            config.setWidth(1242);
        } else {//宽高比适配
            if (heightPixels < 1080) {
                config.setHeight(1280);
                config.setWidth(800);
            } else {
                config.setHeight(2220);
                config.setWidth(1080);
            }
        }
    }

    public static Observable fetchPositions(Position[] positions) {
        // The requests are built and loaded on the main thread via subscribeOn. They then hop to
        // IoScheduler's scheduler inside fetch and are delivered back on the main thread; the
        // items are the List<AdBean> from AdListLoader.
        return AdObservable.fetch(new AdListLoader(buildPositionRequests(positions))).subscribeOn(MainSchedulers.mainThread()).observeOn(MainSchedulers.mainThread());
    }


    public static Observable fetchModels(PositionModel[] models) {
        // Same pipeline for PositionModel slots; no page parameters are passed, so detail slots
        // get no dtype or pageId.
        return AdObservable.fetch(new AdListLoader(buildModelRequests(models))).subscribeOn(MainSchedulers.mainThread()).observeOn(MainSchedulers.mainThread());
    }

    /**
     * Each constant pairs an ad pid, sent as the request priority, with a list index that
     * getSlotIndex returns plus one.
     */
    public enum Position {

        TAB_VIDEO_NEWS_FLOW_4(37927, 3),
        TAB_NEW_CAR_NEWS_FLOW_4(37934, 3),
        TAB_NEW_CAR_NEWS_FLOW_10(37941, 9),
        TAB_NEW_CAR_NEWS_FLOW_16(37948, 15),
        TAB_NEW_ENERGY_NEWS_FLOW_4(38011, 3),
        TAB_NEW_ENERGY_NEWS_FLOW_10(38018, 9),
        TAB_NEW_ENERGY_NEWS_FLOW_16(38025, 15),
        TAB_ORIGINAL_NEWS_FLOW_4(37962, 3),
        TAB_ORIGINAL_NEWS_FLOW_10(37969, 9),
        TAB_ORIGINAL_NEWS_FLOW_16(37976, 15),
        TAB_YICHEHAO_NEWS_FLOW_4(37990, 3),
        TAB_YICHEHAO_NEWS_FLOW_10(37997, 9),
        TAB_YICHEHAO_NEWS_FLOW_16(38004, 15),
        TAB_COLUMN_38_NEWS_FLOW_4(39215, 3),
        TAB_COLUMN_38_NEWS_FLOW_10(39222, 9),
        TAB_COLUMN_38_NEWS_FLOW_16(39229, 15),
        TAB_COLUMN_73_NEWS_FLOW_4(39593, 3),
        TAB_COLUMN_73_NEWS_FLOW_10(39600, 9),
        TAB_COLUMN_73_NEWS_FLOW_16(39607, 15),
        CONTINUE_PLAY_FLOW(37073, 3),
        CONTINUE_PLAY_FLOW_S(37696, 5),
        INDEX_TWO_FLOOR(32943, -1),
        INDEX_TWO_FLOOR_S(37689, -1),
        INDEX_SEARCH_AD(37717, -1),
        INDEX_HEADER_BANNER_6(2625, 5),
        INDEX_HEADER_BANNER_7(38991, 6),
        INDEX_HEADER_BANNER_8(38998, 7),
        INDEX_HEADER_BANNER_9(39005, 8),
        INDEX_HEADER_BANNER_10(39012, 9),
        TAB_AUTOSHOW_BANNER_1(283340, 0),
        TAB_AUTOSHOW_BANNER_2(283347, 1),
        TAB_AUTOSHOW_BANNER_3(283354, 2),
        TAB_AUTOSHOW_NEWS_5(283403, 5),
        TAB_AUTOSHOW_NEWS_6(283410, 6),
        TAB_AUTOSHOW_WORD_AD_1(283361, 1),
        TAB_AUTOSHOW_WORD_AD_2(283368, 2),
        TAB_AUTOSHOW_WORD_AD_3(283375, 3),
        TAB_AUTOSHOW_WORD_AD_4(283382, 4),
        TAB_AUTOSHOW_FULL_SPAN_1(283389, 0),
        TAB_AUTOSHOW_FULL_SPAN_2(283396, 1),
        TAB_CITYP_BANNER_1(284236, 0),
        TAB_CITYP_BANNER_2(284243, 1),
        TAB_CITYP_BANNER_3(284250, 2),
        TAB_CITYP_FLOW_3(284257, 2),
        TAB_CITYP_FLOW_6(284264, 5),
        TAB_CITYP_FLOW_9(284271, 8),
        TAB_CITYP_RECOMMOND_CAR_1(284278, 0),
        TAB_CITYP_RECOMMOND_CAR_2(284285, 1),
        TAB_AUTOSHOW_LIST_BANNER_5(284572, 4),
        TAB_AUTOSHOW_LIST_BANNER_6(284579, 5),
        TAB_AUTOSHOW_LIST_BANNER_7(284586, 6),
        TAB_AUTOSHOW_LIST_WORD_AD_1(284593, 0),
        TAB_AUTOSHOW_LIST_WORD_AD_2(284600, 1),
        TAB_AUTOSHOW_LIST_WORD_AD_3(284607, 2),
        TAB_AUTOSHOW_LIST_WORD_AD_4(284614, 3),
        TAB_AUTOSHOW_LIST_NEWS_AD_5(284621, 4),
        TAB_AUTOSHOW_LIST_NEWS_AD_6(284628, 5),
        TAB_AUTOSHOW_LIST_FULL_SPAN_AD_1(284635, 0),
        TAB_AUTOSHOW_LIST_FULL_SPAN_AD_2(284642, 1),
        TAB_COLUMN_73_NEWS_BANNER_1(287703, 0),
        TAB_COLUMN_73_NEWS_BANNER_2(287710, 1),
        TAB_COLUMN_73_NEWS_BANNER_3(287717, 2),
        TAB_COLUMN_73_NEWS_BANNER_4(287724, 3),
        TAB_COLUMN_73_NEWS_BANNER_5(287731, 4),
        TAB_COLUMN_73_NEWS_BRAND_1(287738, 0),
        TAB_COLUMN_73_NEWS_BRAND_2(287745, 1),
        TAB_COLUMN_73_NEWS_BRAND_3(287752, 2),
        TAB_COLUMN_73_NEWS_BRAND_4(287759, 3),
        TAB_COLUMN_73_NEWS_BRAND_5(287766, 4),
        TAB_COLUMN_73_NEWS_BRAND_6(287773, 5),
        TAB_COLUMN_73_NEWS_BRAND_7(287780, 6),
        TAB_COLUMN_73_NEWS_BRAND_8(287787, 7),
        TAB_COLUMN_73_NEWS_BRAND_9(287794, 8),
        TAB_COLUMN_73_NEWS_BRAND_10(287801, 9),;

        private int pid;
        private int index;

        Position(int pid, int index) {
            this.pid = pid;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public int getPid() {
            return pid;
        }

    }

    /**
     * Like Position, but with a third value, para, and with setters that change the constants
     * themselves. Because each enum constant is a single shared instance, a setPara, setPid or
     * setIndex call affects every later request build and getSlotIndex lookup.
     */
    public enum PositionModel {
        //tab推荐流广告
        TAB_RECOMMEND_NEWS_FLOW_4(2346, 3, -1),
        TAB_RECOMMEND_NEWS_FLOW_10(2756, 9, -1),
        TAB_RECOMMEND_NEWS_FLOW_16(2347, 15, -1),
        TAB_RECOMMEND_NEWS_FLOW_26(31956, 25, -1),
        TAB_RECOMMEND_NEWS_FLOW_36(34098, 35, -1),
        TAB_RECOMMEND_CAR_CARD(38872, -1, -1),
        ALBUM_BIG_PIC_LAST_PAGE(2438, -1, -1),
        NEWS_DETAIL_IMAGE(33951, -1, -1),
        NEWS_DETAIL_IMAGE_TEXT(33944, -1, -1),
        NEWS_DETAIL_CAR(38711, -1, -1),
        CAR_MODEL_NEWS_10(38634, 9, -1),;

        private int pid;
        private int index;
        private int para;

        /**
         * @param para 弹层时使用 第几张
         */
        PositionModel(int pid, int index, int para) {
            this.pid = pid;
            this.index = index;
            this.para = para;
        }

        public int getIndex() {
            return index;
        }

        public int getPid() {
            return pid;
        }

        public int getPara() {
            return para;
        }

        /**
         * Returns the same constant for chaining. For example, NEWS_DETAIL_CAR.setPara(3) before
         * buildModelRequests yields a show count of 3.
         */
        public PositionModel setPara(int para) {
            this.para = para;
            return this;
        }

        public PositionModel setPid(int pid) {
            this.pid = pid;
            return this;
        }

        public PositionModel setIndex(int index) {
            this.index = index;
            return this;
        }
    }
}
