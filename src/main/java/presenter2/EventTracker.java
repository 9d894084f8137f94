/*
 * Sends analytics events through Eventor.sendEvent, each as a HashMap of short keys such as
 * ctitle, crgn, cpos, refid, reftype, dtype, ctid, ctrgn and ctpos. Most of the class is static
 * helpers, each building one fixed key set from its arguments (sometimes adding constant values)
 * and sending it as a CLICK, CONTENT or VIEW event. The other path is Builder: set the needed
 * fields, call build(), then post(), which maps the fields to the same keys, drops null or empty
 * values, merges extra parameters and sends with the chosen type. Every sender catches Exception,
 * so tracking failures do not reach the caller, and most log them under LOG_TAG.
 */
package presenter2;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The constructor is private, so instances come only from Builder.build(). The fields are assigned
 * once there and are read only by post().
 */
public class EventTracker {
    /**
     * Tag passed to LogUtils.log for each failure message this class writes.
     */
    private static final String LOG_TAG = "EventorUtils";
    private String title;
    private String contentTitle;
    private String region;
    private String position;
    private String refId;
    private String refTitle;
    private String refType;
    private String dataType;
    private String rcParam;
    private String parentTitle;
    private String pageFrom;
    private String pageFromRegion;
    private String pageFromPos;
    private String pageFromType;
    private String pageFromId;
    private String categoryId;
    private String pageId;
    private String contentId;
    /**
     * Chosen through Builder, which defaults it to CLICK, and passed unchanged to
     * Eventor.sendEvent by post().
     */
    private Eventor.Type eventType;
    /**
     * Merged into the payload after the null/empty filter in post(). Its entries are sent even
     * when empty, and they replace any field value stored under the same key.
     */
    private HashMap<String, String> extraParams;
    private String contentRegion;

    private String contentPosition;

    /**
     * Copies every builder field by reference. The extraParams map is the same object the builder
     * holds, so changes made to that map after build() and before post() appear in the sent
     * payload.
     */
    private EventTracker(EventTracker.Builder builder) {
        title = builder.title;
        contentTitle = builder.contentTitle;
        region = builder.region;
        position = builder.position;
        refId = builder.refId;
        refTitle = builder.refTitle;
        refType = builder.refType;
        dataType = builder.dataType;
        rcParam = builder.rcParam;
        parentTitle = builder.parentTitle;
        pageFrom = builder.pageFrom;
        pageFromRegion = builder.pageFromRegion;
        pageFromPos = builder.pageFromPos;
        pageFromType = builder.pageFromType;
        pageFromId = builder.pageFromId;
        categoryId = builder.categoryId;
        pageId = builder.pageId;
        contentId = builder.contentId;
        contentRegion = builder.contentRegion;
        extraParams = builder.extraParams;
        contentPosition = builder.contentPosition;
        eventType = builder.eventType;

    }

    /**
     * Sends a CLICK carrying only ctitle. Like every static helper here, it puts arguments into
     * the map exactly as given. Null or empty values are not filtered out; only post() does that.
     */
    public static void trackClick(String title) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle", title);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Builds the same one-key CLICK payload as trackClick, with ctitle taken from the argument.
     */
    public static void trackClickTitle(String title) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle", title);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * ctitle and reftype are fixed constants, and only refid comes from the caller. The event type
     * is CLICK.
     */
    public static void trackFeaturedReview(String refid) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle", "jingpingdianpingbang");
            data.put("refid", refid);
            data.put("reftype", "car_model");
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Same shape as trackFeaturedReview: a constant ctitle, the caller's refid and a constant
     * reftype. The only differences are the two constant values.
     */
    public static void trackReviewPoint(String refid) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle", "qudianping");
            data.put("refid", refid);
            data.put("reftype", "yichehao");
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {

        }
    }

    /**
     * The caller supplies title and refid, while reftype is always car_model. Use
     * trackClickRefType when the reference type varies.
     */
    public static void trackClickRef(String title,String refid) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle", title);
            data.put("refid", refid);
            data.put("reftype", "car_model");
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * cpos is put as a String here. trackCarModelClick and the int-position helpers put an Integer
     * under the same key instead.
     */
    public static void trackClickPosition(String title,String position) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle",title);
            data.put("cpos", position);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }
    /**
     * Sends ctitle and refid with no reftype key at all, unlike trackClickRef, which fixes one.
     */
    public static void trackClickRefId(String title,String refId) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle",title);
            data.put("refid", refId);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * A three-key CLICK in which the caller chooses every value. It builds the same payload as
     * trackClickRefTypeOnly.
     */
    public static void trackClickRefType(String title,String refId,String refType) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle",title);
            data.put("refid", refId);
            data.put("reftype", refType);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }
    /**
     * Adds crgn to the trackClickRefType payload, giving four CLICK keys.
     */
    public static void trackClickRegion(String title,String refId,String refType,String region) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle",title);
            data.put("refid", refId);
            data.put("reftype", refType);
            data.put("crgn",region);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Has no ctitle; the event identifies only a category (cid) and a data type (dtype).
     */
    public static void trackCategoryDataType(String cid,String dtype){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("cid", cid);
            data.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }

    }

    /**
     * trackCategoryDataType plus a ctitle key.
     */
    public static void trackClickCategory(String title,String cid,String dtype){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle", title);
            data.put("cid", cid);
            data.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }

    }

    /**
     * position is boxed to an Integer under cpos. refid is not an argument: it comes from
     * ModuleBridge.getUserId(). Any exception thrown by that call is caught by the same handler,
     * so no event is sent in that case.
     */
    public static void trackCarModelClick(int position,String cid,String dtype){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("cpos",position);
            data.put("cid",cid);
            data.put("dtype",dtype);
            data.put("reftype","yichehao");
            data.put("refid", ModuleBridge.getUserId());
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * crgn and cpos are both Strings here, so the payload holds four String values under ctitle,
     * cid, crgn and cpos.
     */
    public static void trackClickCategoryRegion(String title,String cid,String crgn,String cpos){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle", title);
            data.put("cid", cid);
            data.put("crgn", crgn);
            data.put("cpos",cpos);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }
    /**
     * The widest static CLICK payload, with six keys. It is the only static helper that sends
     * reftitle.
     */
    public static void trackClickFull(String title,String region,String position,String refId,String refType,String refTitle){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle", title);
            data.put("crgn", region);
            data.put("cpos",position);
            data.put("refid",refId);
            data.put("reftype",refType);
            data.put("reftitle",refTitle);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * ctitle, crgn and refid without reftype. trackClickRegionRefType is the variant that adds
     * reftype.
     */
    public static void trackClickRegionRef(String title,String region, String refId){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle", title);
            data.put("crgn", region);
            data.put("refid",refId);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Builds the same four keys as trackClickRefWithRegion, with arguments in the same order.
     */
    public static void trackClickRegionRefType(String title,String region, String refId,String refType){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle", title);
            data.put("crgn", region);
            data.put("refid",refId);
            data.put("reftype",refType);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * A CLICK with no ctitle, keyed only by region, reference id and data type.
     */
    public static void trackRegionRefDataType(String region,String refId,String dtype){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("crgn", region);
            data.put("refid",refId);
            data.put("dtype",dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * carmodel_choose_params is a key that no other helper except trackParamsClick sends. The
     * Builder path cannot produce it without extraParams.
     */
    public static void trackParamClick(String title,String parentTitle, String chooseParams,String crgn){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle",title);
            data.put("ptitle",parentTitle);
            data.put("carmodel_choose_params",chooseParams);
            data.put("crgn",crgn);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * The smallest payload that pairs a title with a region. No ref keys are sent.
     */
    public static void trackClickRegionOnly(String title,String region){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle",title);
            data.put("crgn",region);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Takes cid first and ctitle third, which differs from the title-first order of most helpers.
     * All four values are Strings.
     */
    public static void trackCategoryPosition(String cid,String cpos,String ctitle,String dtype){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("cid",cid);
            data.put("cpos",cpos);
            data.put("ctitle",ctitle);
            data.put("dtype",dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * cpos is an int boxed to Integer, while crgn and dtype stay Strings.
     */
    public static void trackCategoryPositionRegion(String cid,int cpos,String crgn,String dtype){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("cid",cid);
            data.put("cpos",cpos);
            data.put("crgn",crgn);
            data.put("dtype",dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Five keys. cpos is boxed to Integer, and the rest are the caller's Strings.
     */
    public static void trackPositionRefType(String cid,int cpos,String refid,String reftype,String dtype){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("cid",cid);
            data.put("cpos",cpos);
            data.put("refid",refid);
            data.put("reftype",reftype);
            data.put("dtype",dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Puts the same three keys as trackClickRefType, so the two produce identical payloads for
     * identical arguments.
     */
    public static void trackClickRefTypeOnly(String title,String refId,String refType){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle",title);
            data.put("refid",refId);
            data.put("reftype",refType);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * ctitle plus carmodel_choose_params, with no region or parent title, unlike trackParamClick.
     */
    public static void trackParamsClick(String title, String chooseParams){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle",title);
            data.put("carmodel_choose_params",chooseParams);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * CONTENT events use the ct-prefixed keys ctid, ctrgn and ctpos where CLICK helpers use cid,
     * crgn and cpos. Arguments map by name, not by their order in the parameter list.
     */
    public static void trackContent(String ctid, String dtype, String ctrgn, String ctpos){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctid",ctid);
            data.put("ctpos",ctpos);
            data.put("dtype",dtype);
            data.put("ctrgn",ctrgn);
            Eventor.sendEvent(Eventor.Type.CONTENT, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * The trackContent payload plus refid and reftype, for six keys in a CONTENT event.
     */
    public static void trackContentRef(String ctid, String dtype, String ctrgn, String ctpos,String refid,String reftype){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctid",ctid);
            data.put("ctpos",ctpos);
            data.put("dtype",dtype);
            data.put("ctrgn",ctrgn);
            data.put("refid",refid);
            data.put("reftype",reftype);
            Eventor.sendEvent(Eventor.Type.CONTENT, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Sends the content title under cttitle, not ctitle, alongside ctid and dtype.
     */
    public static void trackContentTitle(String ctid, String cttitle,String dtype){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctid",ctid);
            data.put("cttitle",cttitle);
            data.put("dtype",dtype);
            Eventor.sendEvent(Eventor.Type.CONTENT, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }


    /**
     * ctid, ctpos and refid are ints, so they are boxed to Integer. The other keys carry Strings,
     * which makes the payload value types mixed.
     */
    public static void trackContentPage(String ptitle, int ctid,String dtype,String ctrgn,int ctpos,int refid,String reftype){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ptitle",ptitle);
            data.put("ctid",ctid);
            data.put("dtype",dtype);
            data.put("ctrgn", ctrgn);
            data.put("ctpos",ctpos);
            data.put("refid",refid);
            data.put("reftype",reftype);
            Eventor.sendEvent(Eventor.Type.CONTENT, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Maps the 20 String fields to their keys, removes the entries whose value is null or empty,
     * adds extraParams and sends the result with eventType. For example, with title "a", region
     * "", position null and extraParams {crgn: "x"}, only ctitle survives the filter, and the sent
     * map is {ctitle: "a", crgn: "x"}. An exception anywhere in this process is logged, and no
     * event is sent.
     */
    public void post() {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle", title);
            data.put("cttitle", contentTitle);
            data.put("crgn", region);
            data.put("cpos", position);
            data.put("refid", refId);
            data.put("reftitle", refTitle);
            data.put("reftype", refType);
            data.put("dtype", dataType);
            data.put("rc_para", rcParam);
            data.put("ptitle", parentTitle); // 页面名
            data.put("pfrom", pageFrom); // 页面来源
            data.put("pfrom_rgn", pageFromRegion); //页面来源区域(crgn)
            data.put("pfrom_pos", pageFromPos); //页面来源位置(cpos)
            data.put("pfrom_type", pageFromType); //  页面来源类型（reftype）
            data.put("pfrom_id", pageFromId); //页面来源ID（refid）
            data.put("cid", categoryId); // 分类id
            data.put("pid", pageId); //页面id
            data.put("ctid", contentId); // 内容Id
            data.put("ctrgn", contentRegion); //内容所在区域
            data.put("ctpos", contentPosition); //内容位置
            // drop null and empty values
            Iterator<Map.Entry<String, Object>> iterator = data.entrySet().iterator();
            // Walks the map through its entry iterator so that entries can be removed during the
            // walk.
            while (iterator.hasNext()) {
                Map.Entry<String, Object> next = iterator.next();
                // The null check must run first, because toString() on a null value would throw.
                // That exception would land in the catch block and drop the whole event.
                if(next.getValue() == null || StringUtils.isEmpty(next.getValue().toString())){
                    // Removing through the iterator keeps the walk valid. Calling data.remove
                    // inside this loop would make the next iterator.next() throw
                    // ConcurrentModificationException.
                    iterator.remove();
                }
            }
            // The null check is needed because setExtraParams can store null. The merge runs after
            // filtering, so extra values skip the empty check and override any earlier key they
            // share.
            if(extraParams != null && extraParams.size() > 0  ){
                data.putAll(extraParams);
            }
            // eventType comes from the Builder unchanged, CLICK unless setEventType was called.
            Eventor.sendEvent(eventType, data);

        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * contentId is sent under cid, the category key, not under ctid. The event type is CLICK.
     */
    public static void trackClickDetail(String title, String contentId, String dataType, String region, String position) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("dtype", dataType);
            data.put("cid", contentId);
            data.put("ctitle", title);
            data.put("crgn", region);
            data.put("cpos",position);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * trackClickDetail's five keys plus refid and reftype. Here contentId is the first parameter
     * and title is the second.
     */
    public static void trackClickDetailFull(String contentId, String title, String region, String position, String refId, String dataType, String refType) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("refid", refId);
            data.put("dtype", dataType);
            data.put("cid", contentId);
            data.put("ctitle", title);
            data.put("crgn", region);
            data.put("cpos",position);
            data.put("reftype",refType);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * dtype and ctrgn are fixed constants. The caller supplies only ctid and the String position
     * sent as ctpos.
     */
    public static void trackKoubeiVoice(String ctid,String position){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctid",ctid);
            data.put("dtype","koubei_voice");
            data.put("ctrgn","zongshuye");
            data.put("ctpos",position);
            Eventor.sendEvent(Eventor.Type.CONTENT, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * A VIEW event. questionId is boxed to Long under ctid, position is boxed to Integer under
     * ctpos, and dtype and ctrgn are constants.
     */
    public static void trackWendaView(long questionId, int position){
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctid", questionId);
            data.put("dtype", "chexingwenda");
            data.put("ctpos", position);
            data.put("ctrgn", "chexingzongshu");
            Eventor.sendEvent(Eventor.Type.VIEW, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Puts the same three keys as trackContentTitle, but sends them as a VIEW instead of a CONTENT
     * event.
     */
    public static void trackViewContent(String ctid, String cttitle,String dtype) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctid", ctid);
            data.put("cttitle", cttitle);
            data.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.VIEW, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }
    /**
     * A CONTENT event without ctid; the content is identified by refid and reftype instead.
     */
    public static void trackContentRefTitle(String refid, String cttitle,String refType) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("refid", refid);
            data.put("cttitle", cttitle);
            data.put("reftype", refType);
            Eventor.sendEvent(Eventor.Type.CONTENT, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * A CONTENT event that carries page context, ptitle and pfrom, together with the reference
     * keys.
     */
    public static void trackContentFrom(String cttitle,String ptitle,String pfrom,String refid,String refType) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("cttitle", cttitle);
            data.put("ptitle",ptitle);
            data.put("pfrom",pfrom);
            data.put("refid", refid);
            data.put("reftype", refType);
            Eventor.sendEvent(Eventor.Type.CONTENT, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * The parameter named cid is sent under ctid, so the payload matches trackContentTitle.
     */
    public static void trackContentItem(String cid, String cttitle,String dtype) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctid", cid);
            data.put("cttitle", cttitle);
            data.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CONTENT, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Puts the same four keys as trackClickRegionRefType.
     */
    public static void trackClickRefWithRegion(String title, String region, String refId, String refType) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctitle", title);
            data.put("crgn", region);
            data.put("refid",refId);
            data.put("reftype",refType);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }


    /**
     * Adds a String ctpos to the trackContentItem payload.
     */
    public static void trackContentPosition(String cid, String cttitle, String dtype, String ctpos) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ctid", cid);
            data.put("cttitle", cttitle);
            data.put("dtype", dtype);
            data.put("ctpos",ctpos);
            Eventor.sendEvent(Eventor.Type.CONTENT, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * A VIEW with only pid and dtype; it is the only static helper that sends pid.
     */
    public static void trackPageView(String pageId, String dtype) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("pid", pageId);
            data.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.VIEW, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Puts the same keys as trackCategoryDataType, with the parameter order reversed: dtype first,
     * then cid.
     */
    public static void trackDataTypeCategory(String dtype, String cid) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("dtype", dtype);
            data.put("cid", cid);
            Eventor.sendEvent(Eventor.Type.CLICK, data);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Collects optional values for post(). An unset field stays null and is therefore left out of
     * the sent payload. Each setter returns this, so calls can be chained before build().
     */
    public static class Builder {
        String title;
        String contentTitle;
        String region;
        String position;
        String refId;
        String refTitle;
        String refType;
        String dataType;
        String rcParam;
        String parentTitle;
        String pageFrom;
        String pageFromRegion;
        String pageFromPos;
        String pageFromType;
        String pageFromId;
        String pageId;
        String categoryId;
        String contentId;
        String contentRegion;
        String contentPosition;
        /**
         * Starts as an empty map. The reference is passed to the built tracker, not copied.
         */
        HashMap<String, String> extraParams;
        Eventor.Type eventType;

        /**
         * Defaults mean that post() sends a CLICK when no type is set, and that extraParams is
         * non-null unless a caller later sets it to null.
         */
        public Builder() {
            extraParams = new HashMap<>();
            eventType = Eventor.Type.CLICK;
        }

        /**
         * Replaces the default map rather than adding to it. Passing null is allowed, because
         * post() checks for it.
         */
        public EventTracker.Builder setExtraParams(HashMap<String, String> extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        /**
         * Overrides the CLICK default. The value reaches Eventor.sendEvent as given.
         */
        public EventTracker.Builder setEventType(Eventor.Type eventType) {
            this.eventType = eventType;
            return this;
        }

        /**
         * Sent under cttitle.
         */
        public EventTracker.Builder setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
            return this;
        }

        /**
         * Sent under ctrgn.
         */
        public EventTracker.Builder setContentRegion(String contentRegion) {
            this.contentRegion = contentRegion;
            return this;
        }

        /**
         * Sent under ctpos.
         */
        public EventTracker.Builder setContentPosition(String contentPosition) {
            this.contentPosition = contentPosition;
            return this;
        }

        /**
         * Sent under ctitle.
         */
        public EventTracker.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Sent under ctid.
         */
        public EventTracker.Builder setContentId(String contentId) {
            this.contentId = contentId;
            return this;
        }

        /**
         * Sent under crgn.
         */
        public EventTracker.Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        /**
         * Sent under cpos as a String.
         */
        public EventTracker.Builder setPosition(String position) {
            this.position = position;
            return this;
        }

        /**
         * Sent under refid.
         */
        public EventTracker.Builder setRefId(String refId) {
            this.refId = refId;
            return this;
        }

        /**
         * Sent under dtype.
         */
        public EventTracker.Builder setDataType(String dataType) {
            this.dataType = dataType;
            return this;
        }

        /**
         * Sent under reftitle.
         */
        public EventTracker.Builder setRefTitle(String refTitle) {
            this.refTitle = refTitle;
            return this;
        }

        /**
         * Sent under rc_para.
         */
        public EventTracker.Builder setRcParam(String rcParam) {
            this.rcParam = rcParam;
            return this;
        }

        /**
         * Sent under ptitle.
         */
        public EventTracker.Builder setParentTitle(String parentTitle) {
            this.parentTitle = parentTitle;
            return this;
        }

        /**
         * Sent under pfrom.
         */
        public EventTracker.Builder setPageFrom(String pageFrom) {
            this.pageFrom = pageFrom;
            return this;
        }

        /**
         * Sent under pfrom_rgn.
         */
        public EventTracker.Builder setPageFromRegion(String pageFromRegion) {
            this.pageFromRegion = pageFromRegion;
            return this;
        }

        /**
         * Sent under pfrom_pos.
         */
        public EventTracker.Builder setPageFromPos(String pageFromPos) {
            this.pageFromPos = pageFromPos;
            return this;
        }

        /**
         * Sent under pfrom_type.
         */
        public EventTracker.Builder setPageFromType(String pageFromType) {
            this.pageFromType = pageFromType;
            return this;
        }

        /**
         * Sent under pfrom_id.
         */
        public EventTracker.Builder setPageFromId(String pageFromId) {
            this.pageFromId = pageFromId;
            return this;
        }

        /**
         * Sent under pid.
         */
        public EventTracker.Builder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        /**
         * Sent under cid.
         */
        public EventTracker.Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        /**
         * Sent under reftype.
         */
        public EventTracker.Builder setRefType(String refType) {
            this.refType = refType;
            return this;
        }

        /**
         * Each call creates a new tracker holding the builder's current values. The String fields
         * are fixed at that moment, while the extraParams map stays shared with the builder.
         */
        public EventTracker build() {
            return new EventTracker(this);
        }
    }
}
