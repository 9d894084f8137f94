/*
 * Builds the second-level tabs for live video from parallel name and value arrays and tracks which
 * tab is selected. The constructor makes one LiveChildTabBean per name. isTabRelevance and
 * isMoreLiveCanJump compare against fixed TAB_VALUE positions, getCrgn maps the first three names
 * to fixed strings, and the view type is 1013.
 */
package com.ralvadex.news.model;

import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频直播二级标签概述
 */
public class LiveChildTabModel extends INewsData {

    /**
     * 默认车系数据中的车系id
     */
    public static final int DEFAULT_CAR_SERIALID = 0;

    /**
     * 默认车系数据中的车系名称
     */
    public static final String DEF_CAR_SERIALNAME = "全部车型";

    public static final int INDEX_LIVE_VIDEO = 1;

    /**
     * Must match TAB_VALUE in length and order, because the constructor reads both arrays with the
     * same index.
     */
    private static final String[] TAB_NAMES = {"推荐", "回放", "其他城市", "新车", "评测", "说车", "到店探秘", "导购"};

    /**
     * Positions 0, 1, 2 and 7 drive the relevance and jump checks, so reordering the values
     * changes their results.
     */
    public static final int[] TAB_VALUE = {-2, -3, -4, 4, 1, 8, 10, -5};//-4-其他城市 -2-推荐，-3-回放,-5-导购

    public List<LiveChildTabBean> mChildTabs = new ArrayList<>();
    public int selectedIndex;

    public LiveChildTabModel() {
        for (int i = 0; i < TAB_NAMES.length; ++i) {
            LiveChildTabBean childTabBean = new LiveChildTabBean();
            childTabBean.tabValue = TAB_VALUE[i];
            childTabBean.tabName = TAB_NAMES[i];
            // Relevance tabs get serial id 0 and the all-models name; the other tabs keep serialId
            // 0 from its default and a null serialName.
            if (isTabRelevance(childTabBean)) {
                childTabBean.serialId = DEFAULT_CAR_SERIALID;
                childTabBean.serialName = DEF_CAR_SERIALNAME;
            }
            childTabBean.isEmpty = false;
            mChildTabs.add(childTabBean);
        }
        selectedIndex = 0;
    }

    /**
     * Returns null for an empty list, otherwise the tab names in list order.
     */
    public String[] getChildTabName() {
        if (CollectionUtils.isEmpty(mChildTabs)) {
            return null;
        }
        String[] childTabNames = new String[mChildTabs.size()];
        for (int i = 0; i < childTabNames.length; ++i) {
            childTabNames[i] = mChildTabs.get(i).tabName;
        }
        return childTabNames;
    }

    public LiveChildTabBean getCurSelectedChildTab() {
        if (CollectionUtils.isEmpty(mChildTabs) || selectedIndex >= mChildTabs.size()) {
            return null;
        }
        return mChildTabs.get(selectedIndex);
    }

    /**
     * 是否支持相关度(更多车系)
     */
    public boolean isTabRelevance(LiveChildTabBean childTabBean) {
        if (childTabBean == null) {
            return false;
        }
        // True for the values -2, -3, -4 and -5; the review tab, with value 1, returns false.
        return childTabBean.tabValue == TAB_VALUE[0] || childTabBean.tabValue == TAB_VALUE[1] || childTabBean.tabValue == TAB_VALUE[2] || childTabBean.tabValue == TAB_VALUE[7];
    }


    /**
     * 更多直播列表是否可以跳转
     */
    public boolean isMoreLiveCanJump(LiveChildTabBean childTabBean) {
        if (childTabBean == null) {
            return false;
        }
        // Works like isTabRelevance but leaves out position 1, so the replay tab (-3) gives false.
        return childTabBean.tabValue == TAB_VALUE[0] || childTabBean.tabValue == TAB_VALUE[2] || childTabBean.tabValue == TAB_VALUE[7];
    }

    /**
     * Returns the first tab with that value, or null; selectedIndex is not changed.
     */
    public LiveChildTabBean selectChildTabByTabValue(int tabValue) {
        for (LiveChildTabBean liveChildTabBean : mChildTabs) {
            if (liveChildTabBean.tabValue == tabValue) {
                return liveChildTabBean;
            }

        }
        return null;
    }

    /**
     * Matches on tab name, not value; null input and any other name give the empty string.
     */
    public String getCrgn(LiveChildTabBean liveChildTabBean) {
        if (liveChildTabBean == null) {
            return "";
        }
        String childTabName = liveChildTabBean.tabName;
        if (TAB_NAMES[0].equals(childTabName)) {//推荐
            return "zhibo";
        }
        if (TAB_NAMES[1].equals(childTabName)) {//回放
            return "huifang";
        }
        if (TAB_NAMES[2].equals(childTabName)) {//其他城市
            return "qitachengshi";
        }
        return "";
    }


    @Override
    public int getViewType() {
        return 1013;
    }

    /**
     * 视频直播二级标签
     */
    public static class LiveChildTabBean {
        public int tabValue;
        public String tabName;

        public boolean isEmpty;//视频直播相关度二级fragment fragment对应的列表数据是否为空,true-无车系直播

        public int serialId = DEFAULT_CAR_SERIALID;
        public String serialName;

        public int isAllSerialData;

        /**
         * 是否全车系数据，如果是，则二级标签请求的车系id统一为0
         */
        public int fetchRequestSerialId() {
            // Requests use 0 when isAllSerialData is 1; otherwise serialId is sent, so serialId
            // 123 with isAllSerialData 0 sends 123.
            return isAllSerialData == 1 ? 0 : serialId;
        }
    }


}
