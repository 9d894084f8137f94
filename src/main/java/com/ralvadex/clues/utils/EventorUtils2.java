/*
 * Builds key/value parameter maps for analytics events and hands them to Eventor.sendEvent. There
 * are two ways in. The static track helpers each fill a fixed set of short keys from their
 * arguments and fix the event type. Alternatively, an instance is put together with Builder,
 * created by build() and sent with send(), which maps each field to a key, drops null or empty
 * values and then merges extra params. Every method wraps its work in a try/catch over Exception
 * and logs failures under the tag EventorUtils, so an Exception from building or sending is not
 * passed back to the caller.
 */
package com.ralvadex.clues.utils;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Each instance holds one event's values; its fields are set only by the private constructor from
 * a Builder and are read only by send().
 */
public class EventorUtils2 {
    private static final String TAG = "EventorUtils";
    /**
     * Each String field below is put into the map under a short key in send(), for example title
     * under ctitle, region under crgn and parentRegion under pfrom_rgn; a null or empty field is
     * left out of the sent event.
     */
    private String title;
    private String region;
    private String position;
    private String referenceId;
    private String referenceTitle;
    private String dataType;
    private String recommendParams;
    private String referenceType;
    private String parentTitle;
    private String parentFrom;
    private String parentRegion;
    private String parentPosition;
    private String parentType;
    private String parentId;
    private String contentId;
    private String pageId;
    /**
     * Event type passed to Eventor.sendEvent by send(); Builder starts it at CLICK, but
     * setEventType can replace it with any value, including null.
     */
    private Eventor.Type eventType;
    /**
     * Extra key/value pairs merged after the null/empty filtering, so they are sent as given and
     * replace any standard key with the same name.
     */
    private HashMap<String, String> extraParams;

    /**
     * Copies every Builder field by reference, so extraParams is the same map object the Builder
     * held, and later changes the caller makes to that map are seen by send().
     */
    private EventorUtils2(Builder builder) {
        title = builder.title;
        region = builder.region;
        position = builder.position;
        referenceId = builder.referenceId;
        referenceTitle = builder.referenceTitle;
        dataType = builder.dataType;
        recommendParams = builder.recommendParams;
        referenceType = builder.referenceType;
        parentTitle = builder.parentTitle;
        parentFrom = builder.parentFrom;
        parentRegion = builder.parentRegion;
        parentPosition = builder.parentPosition;
        parentType = builder.parentType;
        parentId = builder.parentId;
        contentId = builder.contentId;
        eventType = builder.eventType;
        pageId = builder.pageId;
        extraParams = builder.extraParams;
    }

    /**
     * Collects values through chained setters that each return this; no setter checks its
     * argument, so the order of calls does not matter and the last call for a field wins.
     */
    public static class Builder {
        String title;
        String region;
        String position;
        String referenceId;
        String referenceTitle;
        String dataType;
        String recommendParams;
        String referenceType;
        String parentTitle;
        String parentFrom;
        String parentRegion;
        String parentPosition;
        String parentType;
        String parentId;
        String contentId;
        String pageId;
        /**
         * Defaults to CLICK so that a built event which never calls setEventType is still sent as
         * a click.
         */
        Eventor.Type eventType = Eventor.Type.CLICK;
        /**
         * Starts as an empty map so send() merges nothing unless extras are given; two instances
         * built from one Builder share this same map.
         */
        HashMap<String, String> extraParams = new HashMap<>();

        /**
         * Stores the caller's map itself rather than a copy; null is accepted and makes send()
         * skip the merge step.
         */
        public Builder setExtraParams(HashMap<String, String> extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        public Builder setReferenceType(String referenceType) {
            this.referenceType = referenceType;
            return this;
        }

        public Builder setEventType(Eventor.Type eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setPosition(String position) {
            this.position = position;
            return this;
        }

        public Builder setReferenceId(String referenceId) {
            this.referenceId = referenceId;
            return this;
        }

        public Builder setReferenceTitle(String referenceTitle) {
            this.referenceTitle = referenceTitle;
            return this;
        }

        public Builder setDataType(String dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setRecommendParams(String recommendParams) {
            this.recommendParams = recommendParams;
            return this;
        }

        public Builder setParentTitle(String parentTitle) {
            this.parentTitle = parentTitle;
            return this;
        }

        public Builder setParentFrom(String parentFrom) {
            this.parentFrom = parentFrom;
            return this;
        }

        public Builder setParentRegion(String parentRegion) {
            this.parentRegion = parentRegion;
            return this;
        }

        public Builder setParentPosition(String parentPosition) {
            this.parentPosition = parentPosition;
            return this;
        }

        public Builder setParentType(String parentType) {
            this.parentType = parentType;
            return this;
        }

        public Builder setParentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        public Builder setContentId(String contentId) {
            this.contentId = contentId;
            return this;
        }

        public Builder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        /**
         * Returns a new instance on each call, so the Builder can be reused; String fields set
         * after build() do not reach instances already built, though the shared extraParams map
         * does.
         */
        public EventorUtils2 build() {
            return new EventorUtils2(this);
        }
    }

    /**
     * Sends a CLICK event with only ctitle. Like every static helper here, it builds a fresh map
     * per call and puts the arguments as they are, nulls included, because no filtering is done
     * outside send().
     */
    public static void trackClickTitle(String title) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", title);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            // Logs the exception under TAG, and the caller continues as if the event had been
            // sent.
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * The parent id goes under pfrom_id, and reftype is always the fixed literal carmodel rather
     * than an argument.
     */
    public static void trackClickReference(String title, String pfromId, String refid) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", title);
            params.put("pfrom_id", pfromId);
            params.put("refid", refid);
            params.put("reftype", "carmodel");
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Sends ctitle with cpos as a String; trackClickCidPosRegionDtype sends cpos as an int
     * instead.
     */
    public static void trackClickPosition(String title, String position) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", title);
            params.put("cpos", position);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    public static void trackClickRefId(String title, String refid) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", title);
            params.put("refid", refid);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Same keys as trackClickRefId, plus a reftype supplied by the caller.
     */
    public static void trackClickRefIdType(String title, String refid, String reftype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", title);
            params.put("refid", refid);
            params.put("reftype", reftype);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Carries both page context (ptitle, pfrom) and click context (ctitle, crgn) together with the
     * refid/reftype pair in one CLICK event.
     */
    public static void trackPageClick(String ptitle, String pfrom, String ctitle, String crgn, String refid, String reftype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ptitle", ptitle);
            params.put("pfrom", pfrom);
            params.put("ctitle", ctitle);
            params.put("crgn", crgn);
            params.put("refid", refid);
            params.put("reftype", reftype);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Sends only cid and dtype, with no title.
     */
    public static void trackClickCidType(String cid, String dtype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", cid);
            params.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    public static void trackClickCidDataType(String title, String cid, String dtype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", title);
            params.put("cid", cid);
            params.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    public static void trackClickCidRegionPos(String title, String cid, String rgn, String pos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", title);
            params.put("cid", cid);
            params.put("crgn", rgn);
            params.put("cpos", pos);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * reftype is fixed to the literal car_model here, so callers cannot choose another type.
     */
    public static void trackClickRegionRefId(String title, String rgn, String refid) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", title);
            params.put("crgn", rgn);
            params.put("refid", refid);
            params.put("reftype", "car_model");
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    public static void trackClickRegionRefDtype(String rgn, String refid, String dtype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("crgn", rgn);
            params.put("refid", refid);
            params.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * The third argument is sent under carmodel_choose_params, the same key trackClickParams uses.
     */
    public static void trackClickTitleParamRegion(String ctitle, String ptitle, String carmodel_choose_params, String crgn) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", ctitle);
            params.put("ptitle", ptitle);
            params.put("carmodel_choose_params", carmodel_choose_params);
            params.put("crgn", crgn);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    public static void trackClickRegion(String title, String region) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", title);
            params.put("crgn", region);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    public static void trackClickCidPosTitleDtype(String cid, String cpos, String ctitle, String dtype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", cid);
            params.put("cpos", cpos);
            params.put("ctitle", ctitle);
            params.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * cpos is an int here, so it is boxed and stored as an Integer, whereas the other helpers
     * store cpos as a String.
     */
    public static void trackClickCidPosRegionDtype(String cid, int cpos, String crgn, String dtype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", cid);
            params.put("cpos", cpos);
            params.put("crgn", crgn);
            params.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Puts the same three keys as trackClickRefIdType and also sends a CLICK.
     */
    public static void trackClickRefTypeContent(String ctitle, String refid, String reftype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", ctitle);
            params.put("refid", refid);
            params.put("reftype", reftype);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * The order of the put calls does not matter, since a HashMap has no defined iteration order.
     */
    public static void trackClickRegionRefType(String ctitle, String refid, String crgn, String reftype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", ctitle);
            params.put("refid", refid);
            params.put("reftype", reftype);
            params.put("crgn", crgn);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Sends carmodel_choose_params, whereas an instance built with setRecommendParams sends its
     * value under rc_para.
     */
    public static void trackClickParams(String title, String rcParams) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", title);
            params.put("carmodel_choose_params", rcParams);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Builds the map from the instance's fields and sends it with eventType. For example, title A,
     * region empty, position null and extras {cpos=3} give {ctitle=A} after filtering and
     * {ctitle=A, cpos=3} after the merge.
     */
    public void send() {
        try {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("ctitle", title);
            map.put("crgn", region);
            map.put("cpos", position);
            map.put("refid", referenceId);
            map.put("reftitle", referenceTitle);
            map.put("dtype", dataType);
            map.put("rc_para", recommendParams);
            map.put("ptitle", parentTitle);
            map.put("pfrom", parentFrom);
            map.put("pfrom_rgn", parentRegion);
            map.put("pfrom_pos", parentPosition);
            map.put("pfrom_type", parentType);
            map.put("pfrom_id", parentId);
            map.put("cid", contentId);
            map.put("pid", pageId);
            map.put("reftype", referenceType);
            // drop entries whose value is null or empty
            Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> item = it.next();
                // The null test must come first; otherwise toString() on a null value would throw,
                // and the catch block would drop the whole event.
                if (item.getValue() == null || StringUtils.isEmpty(item.getValue().toString())) {
                    it.remove();
                }
            }
            // Merging after the filter means extra values are not checked for null or empty; the
            // null check lets a Builder given null extras still send.
            if (null != extraParams && extraParams.size() > 0) {
                map.putAll(extraParams);
            }
            // Uses the Builder's event type, which is CLICK unless setEventType changed it.
            Eventor.sendEvent(eventType, map);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Same keys as trackClickCidRegionPos, plus dtype.
     */
    public static void trackClickIdRegionPos(String ctitle, String cid, String dtype, String crgn, String cpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("dtype", dtype);
            params.put("cid", cid);
            params.put("ctitle", ctitle);
            params.put("crgn", crgn);
            params.put("cpos", cpos);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Sends the full set of click keys including refid, but no reftype.
     */
    public static void trackClickAll(String cid, String ctitle, String crgn, String cpos, String refid, String dtype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("refid", refid);
            params.put("dtype", dtype);
            params.put("cid", cid);
            params.put("ctitle", ctitle);
            params.put("crgn", crgn);
            params.put("cpos", cpos);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Sends a CONTENT event whose dtype and crgn are fixed literals; only cid and cpos come from
     * the caller.
     */
    public static void trackContentParams(String contentId, String cPos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", contentId);
            params.put("dtype", "koubei_voice");
            params.put("crgn", "zongshuye");
            params.put("cpos", cPos);
            Eventor.sendEvent(Eventor.Type.CONTENT, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Uses the ct-prefixed keys ctid, ctpos and ctrgn instead of cid, cpos and crgn, while dtype
     * keeps its plain name.
     */
    public static void trackContentDataType(String contentId, String dType, String region, String pos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctid", contentId);
            params.put("ctpos", pos);
            params.put("dtype", dType);
            params.put("ctrgn", region);
            Eventor.sendEvent(Eventor.Type.CONTENT, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * contentId and position are boxed to Long and Integer; dtype and ctrgn are fixed literals,
     * and the event type is VIEW.
     */
    public static void trackViewTopic(long contentId, int position) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctid", contentId);
            params.put("dtype", "chexingwenda");
            params.put("ctpos", position);
            params.put("ctrgn", "chexingzongshu");
            Eventor.sendEvent(Eventor.Type.VIEW, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * A VIEW event keyed by cid and ctitle, unlike the page-level ptitle used by trackViewPageRef.
     */
    public static void trackViewCidTitle(String contentId, String title, String dType) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", contentId);
            params.put("ctitle", title);
            params.put("dtype", dType);
            Eventor.sendEvent(Eventor.Type.VIEW, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * The title goes under ptitle here, so it names the viewed page rather than a clicked item.
     */
    public static void trackViewPageRef(String title, String refid, String reftype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ptitle", title);
            params.put("refid", refid);
            params.put("reftype", reftype);
            Eventor.sendEvent(Eventor.Type.VIEW, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Adds pfrom_rgn to the keys sent by trackViewPageRef.
     */
    public static void trackViewRefRegion(String title, String refid, String reftype, String pfrom_rgn) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ptitle", title);
            params.put("refid", refid);
            params.put("reftype", reftype);
            params.put("pfrom_rgn", pfrom_rgn);
            Eventor.sendEvent(Eventor.Type.VIEW, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Adds pfrom_type to the keys sent by trackViewRefRegion.
     */
    public static void trackViewRefRegionType(String ptitle, String refid, String reftype, String pfrom_rgn, String pfrom_type) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ptitle", ptitle);
            params.put("refid", refid);
            params.put("reftype", reftype);
            params.put("pfrom_rgn", pfrom_rgn);
            params.put("pfrom_type", pfrom_type);
            Eventor.sendEvent(Eventor.Type.VIEW, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * The title is sent under cttitle in a CONTENT event, not under ctitle.
     */
    public static void trackContentTitleRef(String title, String refid, String reftype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cttitle", title);
            params.put("refid", refid);
            params.put("reftype", reftype);
            Eventor.sendEvent(Eventor.Type.CONTENT, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * reftype is fixed to the literal car_model, and the content id goes under ctid.
     */
    public static void trackContentDataRef(String contentId, String dtype, String refid) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctid", contentId);
            params.put("dtype", dtype);
            params.put("refid", refid);
            params.put("reftype", "car_model");
            Eventor.sendEvent(Eventor.Type.CONTENT, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Sends a VIEW event with only pid and dtype, the same keys send() uses for pageId and
     * dataType.
     */
    public static void trackViewPage(String pageId, String dataType) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("pid", pageId);
            params.put("dtype", dataType);
            Eventor.sendEvent(Eventor.Type.VIEW, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * A CLICK with dtype and cid, the same keys as trackClickCidType with the arguments in the
     * other order.
     */
    public static void trackClickDataCid(String dataType, String contentId) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("dtype", dataType);
            params.put("cid", contentId);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败===" + e);
        }
    }
}
