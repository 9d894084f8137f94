/*
 * Builds key-value parameter maps for search analytics events and hands each one to
 * Eventor.sendEvent as a CLICK, SC, SR, SCT or VIEW event. Most static methods fill a fresh map
 * and send it at once. A search id per search type, held in a static map, links the events of one
 * keyword, and setKeyword discards these ids when the keyword changes. Some methods read the
 * current keyword and type from the SearchKeyword singleton instead of taking them as arguments. A
 * second, chained style starts with reset(), which empties the single shared instance's pending
 * map, adds keys through the with* methods and ends with sendClick or sendSC.
 */
package com.ralvadex.search.utils;

import android.text.TextUtils;
import android.util.Log;

import com.ralvadex.data.Eventor;
import com.ralvadex.search.bean.ExposureItem;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.finals.SearchKeyword;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SearchTracker {

    /**
     * Used only as the log tag for the JSON dump in trackExposureData.
     */
    private static final String TAG = "O0000Oo";
    /**
     * Search id per search type; entries live until setKeyword sees a different keyword, so every
     * event for the same keyword and type carries one id.
     */
    private static Map<String, String> searchIds = new HashMap<>();
    /**
     * Holds only the last keyword, under the key "keyWord"; cancelSearch empties it, so the next
     * setKeyword call clears the search ids even when the keyword repeats.
     */
    private static Map<String, String> keywordCache = new HashMap<>();
    /**
     * Pending keys for the chained style; it belongs to the single holder instance, so every chain
     * shares it, and only reset empties it.
     */
    private HashMap<String, Object> pendingParams = new HashMap<>();

    /**
     * Holder idiom: INSTANCE is created when reset first touches InstanceHolder, and class
     * initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final SearchTracker INSTANCE = new SearchTracker();
    }

    /**
     * Besides sending the CLICK event, it forgets the stored keyword, so a following setKeyword
     * with the same keyword still starts fresh search ids.
     */
    public static void cancelSearch() {
        keywordCache.clear();
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "quxiao");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    // A new keyword invalidates all search ids issued for the previous one.
    public static void setKeyword(String keyword) {
        // Example: with "a" stored, setKeyword("a") keeps the ids, while setKeyword("b") clears
        // them and stores "b". An empty stored keyword always clears; a null argument compares
        // unequal, so it clears and stores null.
        if (TextUtils.isEmpty(keywordCache.get("keyWord")) || !keywordCache.get("keyWord").equals(keyword)) {
            searchIds.clear();
            keywordCache.put("keyWord", keyword);
        }
    }

    // Returns the search id for the given search type, creating one on first use.
    public static String getSearchId(String type) {
        String searchId;
        // Example: the first call with "car" finds no entry and stores a new 32-character hex id
        // (a UUID with its four hyphens removed); later calls with "car" return that id until the
        // map is cleared.
        if (TextUtils.isEmpty(searchIds.get(type))) {
            searchId = UUID.randomUUID().toString().replaceAll("-", "");
            searchIds.put(type, searchId);
        } else {
            searchId = searchIds.get(type);
        }
        return TextUtils.isEmpty(searchId) ? "10000001" : searchId;
    }

    /**
     * Null or empty input becomes "", so srh_keyword never holds null; anything else goes through
     * the single-argument URLEncoder.encode, which uses the platform default charset and turns
     * spaces into "+".
     */
    private static String encodeValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            return URLEncoder.encode(value);
        }
        return "";
    }

    /**
     * Sends an SR event; any exception while building or sending is caught and printed, so
     * tracking cannot break the caller.
     */
    public static void trackSearch(String searchType, String keyword, int keywordType, int pageIndex, String pfrom_rgn) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("srh_type", searchType);
            params.put("srh_keyword_type", keywordType);
            params.put("search_id", getSearchId(searchType));
            params.put("page_index", pageIndex);
            params.put("srh_keyword", encodeValue(keyword));
            // The source region is added only for keyword type 3; other types leave out pfrom_rgn
            // even when it is given.
            if (keywordType == 3) {
                params.put("pfrom_rgn", pfrom_rgn);
            }
            Eventor.sendEvent(Eventor.Type.SR, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same SR fields as trackSearch, but the type and keyword come from the SearchKeyword
     * singleton, with no pfrom_rgn and no exception guard.
     */
    public static void trackSearchPage(int keywordType, int pageIndex) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("srh_type", SearchKeyword.getInstance().getType());
        params.put("srh_keyword_type", keywordType);
        params.put("search_id", getSearchId(SearchKeyword.getInstance().getType()));
        params.put("page_index", pageIndex);
        params.put("srh_keyword", encodeValue(SearchKeyword.getInstance().getKeyword()));
        Eventor.sendEvent(Eventor.Type.SR, params);
    }

    /**
     * Shared base for the three trackCarClick variants, which add crgn or reftitle to it before
     * sending SC.
     */
    private static HashMap<String, Object> buildCarParams(long cid, String dtype, String keyword,
                                                    int cpos, String srh_type) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("cid", cid);
        params.put("dtype", dtype);
        params.put("srh_keyword", encodeValue(keyword));
        // Turns a zero-based position into a one-based one, so cpos 0 is sent as 1. Other methods,
        // such as trackCarClickDetail, send cpos unchanged, so callers must know which convention
        // each method expects.
        params.put("cpos", cpos + 1);
        params.put("srh_type", srh_type);
        params.put("search_id", getSearchId(srh_type));
        return params;
    }

    public static void trackCarClick(long cid, String dtype, String keyword, int cpos, String srh_type) {
        Eventor.sendEvent(Eventor.Type.SC, buildCarParams(cid, dtype, keyword, cpos, srh_type));
    }

    public static void trackCarClickInRegion(long cid, String dtype, String keyword,
                                             String crgn, int cpos, String srh_type) {
        HashMap<String, Object> params = buildCarParams(cid, dtype, keyword, cpos, srh_type);
        params.put("crgn", crgn);
        Eventor.sendEvent(Eventor.Type.SC, params);
    }

    public static void trackCarClickWithTitle(long cid, String dtype, String keyword,
                                              int cpos, String srh_type, String reftitle) {
        HashMap<String, Object> params = buildCarParams(cid, dtype, keyword, cpos, srh_type);
        params.put("reftitle", reftitle);
        Eventor.sendEvent(Eventor.Type.SC, params);
    }

    /**
     * cpos is sent as passed here, without the +1 shift.
     */
    public static void trackHotRankClick(int cpos) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("ctitle", "sousuoremen");
        params.put("cpos", cpos);
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * cid is an Object, so numeric or string ids go into the map as they are.
     */
    public static void trackCarClickDetail(String keyword, String srh_type,
                                           Object cid, String dtype, String cTitle, int cpos, String crgn) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("srh_keyword", encodeValue(keyword));
        params.put("search_id", getSearchId(srh_type));
        params.put("srh_type", srh_type);
        params.put("cid", cid);
        params.put("ctitle", cTitle);
        params.put("dtype", dtype);
        params.put("crgn", crgn);
        params.put("cpos", cpos);

        Eventor.sendEvent(Eventor.Type.SC, params);
    }

    /**
     * dtype is looked up from an integer key through DTypeEnum; the keyword, type and search id
     * come from SearchKeyword.
     */
    public static void trackSearchCarClick(String ctitle, String crgn, Object refid, int dtypeKey, int cpos) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("srh_keyword", encodeValue(SearchKeyword.getInstance().getKeyword()));
        params.put("search_id", getSearchId(SearchKeyword.getInstance().getType()));
        params.put("srh_type", SearchKeyword.getInstance().getType());
        params.put("cid", refid);
        params.put("ctitle", ctitle);
        params.put("dtype", DTypeEnum.getValueByKey(dtypeKey));
        params.put("crgn", crgn);
        params.put("cpos", cpos);
        Eventor.sendEvent(Eventor.Type.SC, params);
    }

    /**
     * Same shape as trackSearchCarClick, but crgn is fixed to "search" and there is no ctitle; it
     * is sent as SC, not SCT.
     */
    public static void trackCarExposure(Object refId, int dtypeKey, int cpos) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("srh_keyword", encodeValue(SearchKeyword.getInstance().getKeyword()));
        params.put("search_id", getSearchId(SearchKeyword.getInstance().getType()));
        params.put("srh_type", SearchKeyword.getInstance().getType());
        params.put("cid", refId);
        params.put("dtype", DTypeEnum.getValueByKey(dtypeKey));
        params.put("crgn", "search");
        params.put("cpos", cpos);
        Eventor.sendEvent(Eventor.Type.SC, params);
    }

    /**
     * Passing -1 makes buildClickParams leave cpos out.
     */
    public static void trackClickCar(String ctitle, String crgn, Object refId, String reftype) {
        buildClickParams(ctitle, crgn, refId, reftype, -1);
    }

    /**
     * Does more than build: it sends the CLICK event itself and then returns the same map, so
     * calling it only to get the parameters still emits an event. ptitle and pfrom come from
     * Eventor's current and previous page.
     */
    public static HashMap<String, Object> buildClickParams(String ctitle, String crgn, Object refId,
                                                            String reftype, int pos) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ptitle", Eventor.getCurrentPage());
        params.put("pfrom", Eventor.getLastPage());
        params.put("ctitle", ctitle);
        params.put("crgn", crgn);
        params.put("refid", refId);
        params.put("reftype", reftype);
        // -1 is the marker for no position; any other value, 0 included, is sent.
        if (pos != -1) {
            params.put("cpos", pos);
        }
        Eventor.sendEvent(Eventor.Type.CLICK, params);
        return params;
    }

    public static void trackViewAllPhotos() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "chakanquanbutupian");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void trackSlideDajia(int index) {
        HashMap<String, Object> params = new HashMap<>();
        // The index is appended to the title, so index 2 gives "dajiadouzaikan-spot2".
        params.put("ctitle", "dajiadouzaikan-spot" + index);
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void trackFollowClick(int index) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "guanzhu");
        // Positions above 4 are capped: index 7 is sent as 4 and index 2 as 2, while zero or
        // negative values pass through unchanged.
        params.put("cpos", Math.min(index, 4));
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void trackFollowCarClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "guanzhuyichehao");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void trackRelatedCarView(String keyword, String srh_type) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("srh_keyword", encodeValue(keyword));
            params.put("srh_type", srh_type);
            params.put("search_id", getSearchId(srh_type));
            params.put("ctitle", "zaishouchexing");
            Eventor.sendEvent(Eventor.Type.SC, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackModelClick(String keyword, String srh_type, String cid, int cpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("srh_keyword", encodeValue(keyword));
            params.put("srh_type", srh_type);
            params.put("search_id", getSearchId(srh_type));
            params.put("cid", cid);
            params.put("dtype", "car_model");
            params.put("cpos", cpos);
            Eventor.sendEvent(Eventor.Type.SC, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixes crgn to "difu" and forwards to trackClickEvent.
     */
    public static void trackCarClickWithRegionTag(String keyword, String srh_type,
                                                  String ctitle, String cid, int cpos, String dtype) {
        trackClickEvent(keyword, srh_type, cid, cpos, dtype, ctitle, "difu");
    }

    /**
     * Fixes ctitle to "xundijia" and passes a null crgn, which trackClickEvent then leaves out.
     */
    public static void trackCarClickSimple(String keyword, String srh_type,
                                           String cid, int cpos, String dtype) {
        trackClickEvent(keyword, srh_type, cid, cpos, dtype, "xundijia", null);
    }

    /**
     * Unlike the SC methods, this sends CLICK and drops optional keys: cid and refid when cid is
     * empty, cpos when it is 0, dtype and reftype when dtype is empty, and crgn when it is empty.
     * Example: cid "", cpos 0 and crgn null leave only ctitle, srh_keyword, srh_type and
     * search_id.
     */
    public static void trackClickEvent(String keyword, String srh_type, String cid,
                                       int cpos, String dtype, String ctitle, String crgn) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", ctitle);
            if (!TextUtils.isEmpty(cid)) {
                params.put("refid", cid);
                params.put("cid", cid);
            }
            // 0 means no position here, so a zero-based first position is not sent.
            if (cpos != 0) {
                params.put("cpos", cpos);
            }
            params.put("srh_keyword", encodeValue(keyword));
            params.put("srh_type", srh_type);
            params.put("search_id", getSearchId(srh_type));
            if (!TextUtils.isEmpty(dtype)) {
                params.put("dtype", dtype);
                params.put("reftype", dtype);
            }
            if (!TextUtils.isEmpty(crgn)) {
                params.put("crgn", crgn);
            }
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackNewsReminder(int refId, int cpos, String keyword, String srh_type, String reftype) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "shangshitixing");
        params.put("refid", refId);
        params.put("cpos", cpos);
        params.put("srh_keyword", encodeValue(keyword));
        params.put("srh_type", srh_type);
        params.put("search_id", getSearchId(srh_type));
        params.put("reftype", reftype);
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * The tab labels in the switch map to fixed event names, and any other label is sent as ctitle
     * unchanged. A null ctitle throws NullPointerException, because the switch is on a String.
     */
    public static void trackTabClick(String ctitle) {
        HashMap<String, Object> params = new HashMap<>();
        String eventName = ctitle;
        switch (ctitle) {
            case "轿车":
                eventName = "sousuojiaochetab";
                break;
            case "皮卡":
                eventName = "sousuopikatab";
                break;
            case "微面":
                eventName = "sousuoweimiantab";
                break;
            case "新能源":
                eventName = "sousuoxinnengyuantab";
                break;
            case "MPV":
                eventName = "sousuompvtab";
                break;
            case "跑车":
                eventName = "sousuopaochetab";
                break;
            case "SUV":
                eventName = "sousuosuvtab";
                break;
            case "热门车系":
                eventName = "sousuoremenchexitab";
                break;
        }
        params.put("ctitle", eventName);
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void trackModelSubTop(String keyword, String srh_type, String cid) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("srh_keyword", encodeValue(keyword));
            params.put("srh_type", srh_type);
            params.put("search_id", getSearchId(srh_type));
            params.put("cid", cid);
            params.put("dtype", "car_model");
            params.put("crgn", "toubu");
            params.put("cpos", 1);
            Eventor.sendEvent(Eventor.Type.SC, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackStyleClick(String keyword, String srh_type, String cid, int cpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("srh_keyword", encodeValue(keyword));
            params.put("srh_type", srh_type);
            params.put("search_id", getSearchId(srh_type));
            params.put("cid", cid);
            params.put("dtype", "car_style");
            params.put("crgn", "mingcheng");
            params.put("cpos", cpos);
            Eventor.sendEvent(Eventor.Type.SC, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same pass-through rule as trackTabClick: labels that match no case are sent as
     * given.
     */
    public static void trackSecondTabClick(String ctitle) {
        HashMap<String, Object> params = new HashMap<>();
        String eventName = ctitle;
        switch (ctitle) {
            case "点评":
                eventName = "dianpingtab";
                break;
            case "车款":
                eventName = "chekuantab";
                break;
            case "配置":
                eventName = "canpeitab";
                break;
            case "二手车":
                eventName = "ershouchetab";
                break;
            case "经销商":
                eventName = "jingxiaoshangtab";
                break;
        }
        params.put("ctitle", eventName);
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void trackAllModels(String keyword, String srh_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "quanbuchexing");
        params.put("srh_keyword", encodeValue(keyword));
        params.put("srh_type", srh_type);
        params.put("search_id", getSearchId(srh_type));
        params.put("dtype", "car_model");
        params.put("cpos", 1);
        Eventor.sendEvent(Eventor.Type.SC, params);
    }

    public static void trackParamSettings(String refId, String keyword, String srh_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "canshupeizhi");
        params.put("refid", refId);
        params.put("srh_keyword", encodeValue(keyword));
        params.put("srh_type", srh_type);
        params.put("search_id", getSearchId(srh_type));
        params.put("dtype", "car_model");
        params.put("cpos", 1);
        Eventor.sendEvent(Eventor.Type.SC, params);
    }

    public static void trackDealerClick(String dealerId, int cpos, String keyword,
                                        String searchType, String reftype) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("srh_keyword", encodeValue(keyword));
        params.put("srh_type", searchType);
        params.put("search_id", getSearchId(searchType));
        params.put("dtype", reftype);
        params.put("ctitle", "jingxiaoshang");
        params.put("cid", dealerId);
        params.put("cpos", cpos);
        params.put("crgn", "chexingkapian");
        Eventor.sendEvent(Eventor.Type.SC, params);
    }

    /**
     * Sends CLICK with refId under both refid and cid; failures are caught and printed.
     */
    public static void track400Call(String keyword, String searchType, String refId,
                                    int cpos, String refType) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", "400dianhua");
            params.put("refid", refId);
            params.put("cid", refId);
            params.put("cpos", cpos);
            params.put("srh_keyword", encodeValue(keyword));
            params.put("srh_type", searchType);
            params.put("search_id", getSearchId(searchType));
            params.put("dtype", refType);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackViewAllRanking(String keyword, String searchType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "chakanquanbubangdan");
        params.put("srh_keyword", encodeValue(keyword));
        params.put("srh_type", searchType);
        params.put("search_id", getSearchId(searchType));
        params.put("dtype", "car_model");
        params.put("cpos", 1);
        Eventor.sendEvent(Eventor.Type.SC, params);
    }

    public static void trackCorrectSearch() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "jiuzhengsousuoci");
        Eventor.sendEvent(Eventor.Type.VIEW, params);
    }

    public static void trackAutoCorrectTip() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "zidongjiuizhengtishi");
        Eventor.sendEvent(Eventor.Type.VIEW, params);
    }

    /**
     * Builds an exposure with the fixed dtype key 10002, position 1 and no region set, then sends
     * it through trackExposureData.
     */
    public static void trackExposureItem(int id, String keyword, String srh_type, String ctitle) {
        ExposuredScrollListener.ExposureData data = new ExposuredScrollListener.ExposureData();
        data.id = id;
        data.dtype = DTypeEnum.getValueByKey(10002);
        data.keyword = keyword;
        data.searchType = srh_type;
        data.title = ctitle;
        data.pos = 1;
        trackExposureData(data);
    }

    public static void trackCarCardView() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "chexikapian");
        Eventor.sendEvent(Eventor.Type.VIEW, params);
    }

    public static void trackClickTitle(String ctitle) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", ctitle);
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void trackClickWithPfrom(String ctitle, String pfromType, String pfromId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", ctitle);
        params.put("pfrom_type", pfromType);
        params.put("pfrom_id", pfromId);
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * cid and ctitle are left out when empty, while cpos and dtype are always sent.
     */
    public static void trackSortClick(String keyword, String srh_type, String cid,
                                      int cpos, String dtype, String cttitle) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            if (!TextUtils.isEmpty(cid)) {
                params.put("cid", cid);
            }
            if (!TextUtils.isEmpty(cttitle)) {
                params.put("ctitle", cttitle);
            }
            params.put("cpos", cpos);
            params.put("dtype", dtype);
            params.put("srh_keyword", encodeValue(keyword));
            params.put("srh_type", srh_type);
            params.put("search_id", getSearchId(srh_type));
            Eventor.sendEvent(Eventor.Type.SC, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackSortClickSimple(String keyword, String srh_type,
                                            String cid, int cpos, String dtype) {
        trackSortClick(keyword, srh_type, cid, cpos, dtype, null);
    }

    public static void trackSortClickDefault(String keyword, String srh_type,
                                             String cid, String dtype) {
        // Fixes cpos to 1 and leaves ctitle out.
        trackSortClick(keyword, srh_type, cid, 1, dtype, null);
    }

    /**
     * Uses the exposure keys ctpos, ctrgn and ctid instead of cpos, crgn and cid, and sends the
     * keyword as stored, without URL encoding. The map is logged as JSON before the SCT event goes
     * out.
     */
    public static void trackExposureData(ExposuredScrollListener.ExposureData data) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctpos", data.pos);
        params.put("ctrgn", data.region);
        params.put("dtype", data.dtype);
        params.put("ctid", data.id);
        params.put("srh_keyword", data.keyword);
        // The search id is resolved through data.searchType, so a type not seen before creates a
        // new id here.
        params.put("search_id", getSearchId(data.searchType));
        params.put("srh_type", data.searchType);
        Log.i(TAG, new Gson().toJson(params));
        Eventor.sendEvent(Eventor.Type.SCT, params);
    }

    /**
     * Shifts pos to one-based (0 becomes 1) and falls back to the region "search" when the item
     * has none; the keyword and type come from SearchKeyword.
     */
    public static void trackExposureFromItem(ExposureItem item, int pos) {
        ExposuredScrollListener.ExposureData data = new ExposuredScrollListener.ExposureData();
        data.id = item.getId();
        data.title = item.getTitle();
        data.pos = pos + 1;
        data.dtype = DTypeEnum.getValueByKey(item.getItemType());
        data.keyword = SearchKeyword.getInstance().getKeyword();
        data.searchType = SearchKeyword.getInstance().getType();
        data.region = TextUtils.isEmpty(item.getCtrgn()) ? "search" : item.getCtrgn();
        trackExposureData(data);
    }

    /**
     * Private, so the holder's INSTANCE is the only object and every chained call shares it.
     */
    private SearchTracker() {
    }

    /**
     * Start every chain here, for example reset().withTitle("x").withPos(2).sendClick(). Skipping
     * reset carries the keys left by the previous chain into the next event.
     */
    public static SearchTracker reset() {
        InstanceHolder.INSTANCE.pendingParams.clear();
        return InstanceHolder.INSTANCE;
    }

    /**
     * Sent as CLICK, with cpos shifted by one and the id under both refid and cid; the keyword is
     * put as given, without encodeValue.
     */
    public static void trackCarRelatedExposure(String keyword, String srh_type,
                                               int cartype_id, int cpos) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cpos", cpos + 1);
        params.put("crgn", "xiangguanchexing");
        params.put("ctitle", "xundijia");
        params.put("reftype", "car_model");
        params.put("dtype", "car_model");
        params.put("refid", cartype_id);
        params.put("cid", cartype_id);
        params.put("srh_keyword", keyword);
        params.put("search_id", getSearchId(srh_type));
        params.put("srh_type", srh_type);
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * Empty values are skipped here and in withCtTitle, withSearchType, withKeywordEncoded and
     * withDtype, so a key set earlier in the chain survives. The setters that take an Object store
     * whatever they get, null included.
     */
    public SearchTracker withTitle(String value) {
        if (!TextUtils.isEmpty(value)) this.pendingParams.put("ctitle", value);
        return this;
    }

    public SearchTracker withCtTitle(String value) {
        if (!TextUtils.isEmpty(value)) this.pendingParams.put("cttitle", value);
        return this;
    }

    /**
     * Stores the raw value under "keyWord", separate from the encoded srh_keyword that
     * withKeywordEncoded sets.
     */
    public SearchTracker withKeyWord(Object value) {
        this.pendingParams.put("keyWord", value);
        return this;
    }

    public SearchTracker withSearchType(String value) {
        if (!TextUtils.isEmpty(value)) this.pendingParams.put("srh_type", value);
        return this;
    }

    public SearchTracker withKeywordEncoded(String keyword) {
        if (!TextUtils.isEmpty(keyword)) this.pendingParams.put("srh_keyword", encodeValue(keyword));
        return this;
    }

    public SearchTracker withPos(Object value) {
        this.pendingParams.put("cpos", value);
        return this;
    }

    public SearchTracker withRefId(Object value) {
        this.pendingParams.put("refid", value);
        return this;
    }

    public SearchTracker withCarId(Object value) {
        this.pendingParams.put("cid", value);
        return this;
    }

    public SearchTracker withDtype(String value) {
        if (!TextUtils.isEmpty(value)) this.pendingParams.put("dtype", value);
        return this;
    }

    public SearchTracker withRefType(Object value) {
        this.pendingParams.put("reftype", value);
        return this;
    }

    /**
     * Takes a search type, not an id: it resolves the id through getSearchId and may create a new
     * id for that type.
     */
    public SearchTracker withSearchId(String searchType) {
        this.pendingParams.put("search_id", getSearchId(searchType));
        return this;
    }

    public SearchTracker withPfromRegion(Object value) {
        this.pendingParams.put("pfrom_rgn", value);
        return this;
    }

    public SearchTracker withPfromType(Object value) {
        this.pendingParams.put("pfrom_type", value);
        return this;
    }

    public SearchTracker withPfromId(Object value) {
        this.pendingParams.put("pfrom_id", value);
        return this;
    }

    public SearchTracker withRegion(Object value) {
        this.pendingParams.put("crgn", value);
        return this;
    }

    public SearchTracker withRefTitle(Object value) {
        this.pendingParams.put("reftitle", value);
        return this;
    }

    /**
     * Sends the pending map without clearing it, so the next chain must start with reset.
     */
    public void sendClick() {
        Eventor.sendEvent(Eventor.Type.CLICK, this.pendingParams);
    }

    /**
     * Same as sendClick, but with the event type SC.
     */
    public void sendSC() {
        Eventor.sendEvent(Eventor.Type.SC, this.pendingParams);
    }
}
