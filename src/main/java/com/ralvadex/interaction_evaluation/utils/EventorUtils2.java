/*
 * Turns tracking parameters into string-keyed maps and hands each one to Eventor.sendEvent. It
 * does this either through one-shot static helpers or through an instance configured by the
 * Builder. Every static helper builds a fresh HashMap with a fixed set of keys, some with
 * hard-coded values, puts its arguments in as given (nulls included) and sends the map as a CLICK,
 * CONTENT or VIEW event. The Builder collects the same kind of values plus an event type and an
 * extras map, and build() copies them into a new instance. That instance's send() drops null and
 * empty entries, merges extras on top and sends the result. Any Exception raised while building or
 * sending is caught and logged, so callers never see one.
 */
package com.ralvadex.interaction_evaluation.utils;

import presenter2.ModuleBridge;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EventorUtils2 {
    /**
     * Log tag for every swallowed tracking failure below; its value is EventorUtils, not this
     * class's own simple name.
     */
    private static final String LOG_TAG = "EventorUtils";
    /**
     * These fields are copied from the Builder in the constructor and read only by send(), each
     * under one fixed event key, e.g. ctitle as "ctitle" and rcPara as "rc_para"; no code here
     * changes them after construction.
     */
    private String ctitle;
    private String cttitle;
    private String crgn;
    private String cpos;
    private String refid;
    private String reftitle;
    private String reftype;
    private String dtype;
    private String rcPara;
    private String ptitle;
    private String pfrom;
    private String pfromRgn;
    private String pfromPos;
    private String pfromType;
    private String pfromId;
    private String cid;
    private String pid;
    private Eventor.Type eventType;
    /**
     * Holds the very map object the Builder held, not a copy, so entries a caller adds to it after
     * build() still reach a later send(). It is null when setExtras(null) was called, which send()
     * checks for.
     */
    private HashMap<String, String> extras;
    /**
     * Chaining collector for one event: each setter stores its argument and returns this, and
     * nothing is validated until send() prunes values. build() may be called repeatedly, and every
     * instance built from one Builder shares its extras map.
     */
    public static class Builder {
        String title;
        String cttitle;
        String region;
        String position;
        String refId;
        String refType;
        String refTitle;
        String dtype;
        String rcPara;
        String ptitle;
        String pfrom;
        String pfromRgn;
        String pfromPos;
        String pfromType;
        String pfromId;
        String cid;
        String pid;
        /**
         * Default event type, so an instance built without setEventType is sent as a CLICK.
         */
        Eventor.Type eventType = Eventor.Type.CLICK;
        /**
         * Starts as an empty map per Builder, so send() skips the merge unless entries are added
         * or setExtras supplies another map.
         */
        HashMap<String, String> extras = new HashMap<>();

        /**
         * Stores the caller's map itself. Its keys are merged after send() removes empty values,
         * so they are sent even when empty and override built-in keys of the same name.
         */
        public Builder setExtras(HashMap<String, String> extras) {
            this.extras = extras;
            return this;
        }

        public Builder setEventType(Eventor.Type type) {
            this.eventType = type;
            return this;
        }

        /**
         * Feeds the "ctitle" key sent by send().
         */
        public Builder setTitle(String value) {
            this.title = value;
            return this;
        }

        public Builder setCttitle(String value) {
            this.cttitle = value;
            return this;
        }

        /**
         * Feeds the "crgn" key.
         */
        public Builder setRegion(String value) {
            this.region = value;
            return this;
        }

        /**
         * Feeds the "cpos" key as a String, while some static helpers take cpos as an int.
         */
        public Builder setPosition(String value) {
            this.position = value;
            return this;
        }

        public Builder setRefId(String value) {
            this.refId = value;
            return this;
        }

        public Builder setRefType(String value) {
            this.refType = value;
            return this;
        }

        public Builder setRefTitle(String value) {
            this.refTitle = value;
            return this;
        }

        public Builder setDtype(String value) {
            this.dtype = value;
            return this;
        }

        /**
         * Sent under the snake_case key "rc_para"; likewise the pfrom setters below feed
         * "pfrom_rgn", "pfrom_pos", "pfrom_type" and "pfrom_id".
         */
        public Builder setRcPara(String value) {
            this.rcPara = value;
            return this;
        }

        public Builder setPtitle(String value) {
            this.ptitle = value;
            return this;
        }

        public Builder setPfrom(String value) {
            this.pfrom = value;
            return this;
        }

        public Builder setPfromRgn(String value) {
            this.pfromRgn = value;
            return this;
        }

        public Builder setPfromPos(String value) {
            this.pfromPos = value;
            return this;
        }

        public Builder setPfromType(String value) {
            this.pfromType = value;
            return this;
        }

        public Builder setPfromId(String value) {
            this.pfromId = value;
            return this;
        }

        public Builder setCid(String value) {
            this.cid = value;
            return this;
        }

        /**
         * Snapshots the current setter values into a new instance. Later setter calls on this
         * Builder do not affect instances already built, apart from changes made inside the shared
         * extras map.
         */
        public EventorUtils2 build() {
            return new EventorUtils2(this);
        }

        /**
         * Feeds the "pid" key; it is declared after build() but chains the same way, so it can be
         * called at any point before build().
         */
        public Builder setPid(String value) {
            this.pid = value;
            return this;
        }
    }

    /**
     * Private, so instances come only from Builder.build(). It copies each Builder field
     * one-to-one, with title, region and position renamed to ctitle, crgn and cpos.
     */
    private EventorUtils2(Builder builder) {
        this.ctitle = builder.title;
        this.cttitle = builder.cttitle;
        this.crgn = builder.region;
        this.cpos = builder.position;
        this.refid = builder.refId;
        this.reftitle = builder.refTitle;
        this.reftype = builder.refType;
        this.dtype = builder.dtype;
        this.rcPara = builder.rcPara;
        this.ptitle = builder.ptitle;
        this.pfrom = builder.pfrom;
        this.pfromRgn = builder.pfromRgn;
        this.pfromPos = builder.pfromPos;
        this.pfromType = builder.pfromType;
        this.pfromId = builder.pfromId;
        this.cid = builder.cid;
        this.pid = builder.pid;
        this.eventType = builder.eventType;
        // Reference copy: the instance and the Builder keep pointing at the same extras map.
        this.extras = builder.extras;
    }
    //================================================ Click事件 ==============================================
 
    public static void trackClick(String ctitle) {
        // Sends a CLICK with only "ctitle". Like every static helper here, the map is new per call
        // and any Exception from building or sending is caught and only logged, so the caller
        // cannot tell whether the event went out.
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle",ctitle);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            // Logs through LogUtils with the exception appended to the message; nothing is
            // rethrown and no retry is made.
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * Builds and sends exactly the same single-key CLICK map as trackClick.
     */
    public static void trackClickTitle(String ctitle) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle",ctitle);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * Sends a CLICK with a fixed "ctitle" literal and "reftype" of "car_model"; only refid comes
     * from the caller.
     */
    public static void trackTopReviewCarModel(String refid) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle","jingpingdianpingbang");
            corder.put("refid",refid);
            corder.put("reftype","car_model");
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * Same shape as trackTopReviewCarModel but with its own fixed ctitle and reftype literals;
     * refid is the only argument.
     */
    public static void trackReviewEntry(String refid) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle","qudianping");
            corder.put("refid",refid);
            corder.put("reftype","yichehao");
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * Like trackTopReviewCarModel but with a caller-chosen ctitle; reftype stays fixed at
     * "car_model".
     */
    public static void trackCarModelClick(String ctitle,String refid) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle",ctitle);
            corder.put("refid",refid);
            corder.put("reftype","car_model");
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * CLICK with "ctitle" and "cpos", where cpos is passed as a String.
     */
    public static void trackPositionClick(String ctitle,String cpos) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle",ctitle);
            corder.put("cpos",cpos);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * CLICK with "ctitle" and "refid" and no reftype.
     */
    public static void trackRefClick(String ctitle,String refid) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle",ctitle);
            corder.put("refid",refid);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * CLICK with ctitle, refid and reftype; trackRefWithTypeAlt and trackRefTypedClick build the
     * same three-key map.
     */
    public static void trackRefWithType(String ctitle,String refid,String reftype) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle",ctitle);
            corder.put("refid",refid);
            corder.put("reftype",reftype);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * Adds "crgn" to the three keys of trackRefWithType.
     */
    public static void trackRegionRefClick(String ctitle, String refid, String reftype, String crgn) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle",ctitle);
            corder.put("refid",refid);
            corder.put("reftype",reftype);
            corder.put("crgn",crgn);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * Same keys, parameter order and event type as trackRefWithType.
     */
    public static void trackRefWithTypeAlt(String ctitle,String refid,String reftype) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle",ctitle);
            corder.put("refid",refid);
            corder.put("reftype",reftype);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * CLICK keyed by "cid" and "dtype", with no ctitle.
     */
    public static void trackCarDtypeClick(String cid, String dtype) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("cid",cid);
            corder.put("dtype",dtype);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * trackCarDtypeClick plus a "ctitle" key.
     */
    public static void trackCarClickWithTitle(String ctitle,String cid, String dtype) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle",ctitle);
            corder.put("cid",cid);
            corder.put("dtype",dtype);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * Here cpos is an int, so the map holds an Integer, not the String other helpers send. reftype
     * is fixed, and refid is not a parameter but whatever ModuleBridge.getUserId() returns at call
     * time. That call runs inside the try, so if it throws, the catch logs it and no event is
     * sent.
     */
    public static void trackCarPositionClick(int cpos, String cid, String dtype) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("cpos",cpos);
            corder.put("cid",cid);
            corder.put("dtype",dtype);
            corder.put("reftype","yichehao");
            corder.put("refid", ModuleBridge.getUserId());
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * CLICK with ctitle, cid, crgn and cpos, all Strings.
     */
    public static void trackCarRegionPosition(String ctitle,String cid, String crgn, String cpos) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle",ctitle);
            corder.put("cid",cid);
            corder.put("crgn",crgn);
            corder.put("cpos",cpos);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * The widest String-only CLICK helper: crgn and cpos plus refid, reftype and reftitle
     * alongside ctitle.
     */
    public static void trackRefDetailClick(String ctitle, String crgn, String cpos, String refid, String reftype, String reftitle) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle",ctitle);
            corder.put("crgn",crgn);
            corder.put("cpos",cpos);
            corder.put("refid",refid);
            corder.put("reftype",reftype);
            corder.put("reftitle",reftitle);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * CLICK with ctitle, crgn and refid.
     */
    public static void trackRegionRefClickSimple(String ctitle, String crgn, String refid) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle",ctitle);
            corder.put("crgn",crgn);
            corder.put("refid",refid);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * trackRegionRefClickSimple plus "reftype". It sends the same keys as trackRegionRefClick,
     * which takes its parameters in a different order, so check the order when switching between
     * them.
     */
    public static void trackRegionRefTypeClick(String ctitle, String crgn, String refid, String reftype) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle",ctitle);
            corder.put("crgn",crgn);
            corder.put("refid",refid);
            corder.put("reftype",reftype);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * CLICK with crgn, refid and dtype, and no ctitle.
     */
    public static void trackRegionDtypeClick(String crgn, String refid, String dtype) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("crgn",crgn);
            corder.put("refid",refid);
            corder.put("dtype",dtype);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * The chooseParams argument is stored under "carmodel_choose_params", the one key in this map
     * not named after its parameter; ctitle, ptitle and crgn go in under their own names.
     */
    public static void trackChooseParamsClick(String ctitle, String ptitle, String chooseParams, String crgn) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle",ctitle);
            corder.put("ptitle",ptitle);
            corder.put("carmodel_choose_params",chooseParams);
            corder.put("crgn",crgn);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * CLICK with ctitle and crgn only.
     */
    public static void trackRegionClick(String ctitle, String crgn) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle",ctitle);
            corder.put("crgn",crgn);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * CLICK with cid, cpos, ctitle and dtype, all Strings; the put order has no effect since
     * HashMap keeps no order.
     */
    public static void trackCarPosDtypeClick(String cid, String cpos, String ctitle, String dtype) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("cid",cid);
            corder.put("cpos",cpos);
            corder.put("ctitle",ctitle);
            corder.put("dtype",dtype);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * cpos is an int and goes in as an Integer; the other keys are Strings.
     */
    public static void trackCarRegionDtypeClick(String cid, int cpos, String crgn,String dtype) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("cid",cid);
            corder.put("cpos",cpos);
            corder.put("crgn",crgn);
            corder.put("dtype",dtype);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * Like trackCarRegionDtypeClick but with refid and reftype instead of crgn; cpos is again an
     * Integer.
     */
    public static void trackCarRefDtypeClick(String cid,int cpos,String refid,String reftype,String dtype) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("cid",cid);
            corder.put("cpos",cpos);
            corder.put("refid",refid);
            corder.put("reftype",reftype);
            corder.put("dtype",dtype);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
    /**
     * Third helper that builds the ctitle, refid, reftype CLICK map of trackRefWithType.
     */
    public static void trackRefTypedClick(String ctitle,String refid,String reftype) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle",ctitle);
            corder.put("refid",refid);
            corder.put("reftype",reftype);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
    /**
     * trackChooseParamsClick without ptitle and crgn; chooseParams again goes under
     * "carmodel_choose_params".
     */
    public static void trackChooseParamsOnly(String ctitle,String chooseParams) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctitle",ctitle);
            corder.put("carmodel_choose_params",chooseParams);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * First CONTENT helper. Content events here use the keys ctid, ctrgn and ctpos in place of the
     * cid, crgn and cpos used by the CLICK helpers. Parameters arrive as (ctid, dtype, ctrgn,
     * ctpos).
     */
    public static void trackContentClick(String ctid, String dtype, String ctrgn, String ctpos) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctid",ctid);
            corder.put("ctpos",ctpos);
            corder.put("dtype",dtype);
            corder.put("ctrgn",ctrgn);
            Eventor.sendEvent(Eventor.Type.CONTENT,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * trackContentClick plus refid and reftype.
     */
    public static void trackContentRefClick(String ctid, String dtype, String ctrgn, String ctpos, String refid, String reftype) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctid",ctid);
            corder.put("ctpos",ctpos);
            corder.put("dtype",dtype);
            corder.put("ctrgn",ctrgn);
            corder.put("refid",refid);
            corder.put("reftype",reftype);
            Eventor.sendEvent(Eventor.Type.CONTENT,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * CONTENT with ctid, cttitle and dtype; trackContentTitleDtype sends the same map.
     */
    public static void trackContentTitleClick(String ctid, String cttitle, String dtype) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ctid",ctid);
            corder.put("cttitle",cttitle);
            corder.put("dtype",dtype);
            Eventor.sendEvent(Eventor.Type.CONTENT,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * ctid, ctpos and refid are ints here, so those values are Integers, while the same keys carry
     * Strings in the other CONTENT helpers. ptitle is added as a page-level key.
     */
    public static void trackPageContent(String ptitle, int ctid, String dtype, String ctrgn, int ctpos,int refid, String reftype) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("ptitle",ptitle);
            corder.put("ctid",ctid);
            corder.put("dtype",dtype);
            corder.put("ctrgn",ctrgn);
            corder.put("ctpos",ctpos);
            corder.put("refid",refid);
            corder.put("reftype",reftype);
            Eventor.sendEvent(Eventor.Type.CONTENT,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * Sends the instance's values under fixed keys, skipping unset ones. Each call builds a fresh
     * map and only reads extras, so send() can be called more than once and sends the same event
     * each time unless the shared extras map changed.
     */
    public void send() {
        try {
            // All seventeen keys are put first, unset ones included, and pruned by the loop below.
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("cttitle", cttitle);
            map.put("crgn", crgn);
            map.put("cpos", cpos);
            map.put("refid", refid);
            map.put("reftitle", reftitle);
            map.put("reftype", reftype);
            map.put("dtype", dtype);
            map.put("rc_para", rcPara);
            map.put("ptitle", ptitle);
            map.put("pfrom", pfrom);
            map.put("pfrom_rgn", pfromRgn);
            map.put("pfrom_pos", pfromPos);
            map.put("pfrom_type", pfromType);
            map.put("pfrom_id", pfromId);
            map.put("cid", cid);
            map.put("pid", pid);
            // Removal goes through the iterator, because calling map.remove while iterating the
            // entry set would throw ConcurrentModificationException.
            Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                // Null is tested first so toString() is never called on null; other values are
                // dropped when StringUtils.isEmpty reports their text empty. E.g. a Builder with
                // only setTitle("a") leaves a map holding just ctitle.
                if (entry.getValue() == null || StringUtils.isEmpty(entry.getValue().toString())) {
                    iterator.remove();
                }
            }
            // Extras are merged after pruning, so their values are never filtered, and a key
            // already present takes the extras value. E.g. title "a" with extras {ctitle: "b"}
            // sends ctitle "b". The null check covers setExtras(null).
            if (extras != null && extras.size() > 0) {
                map.putAll(extras);
            }
            // eventType is CLICK unless setEventType chose another.
            Eventor.sendEvent(eventType, map);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * CLICK with ctitle, cid, dtype, crgn and cpos, all Strings, taken in that parameter order.
     */
    public static void trackCarFullClick(String ctitle,String cid,String dtype,String crgn,String cpos) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("dtype",dtype);
            corder.put("cid",cid);
            corder.put("ctitle",ctitle);
            corder.put("crgn",crgn);
            corder.put("cpos",cpos);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * trackCarFullClick plus refid and reftype, with cid now the first parameter; all values are
     * Strings.
     */
    public static void trackFullRefClick(String cid,String ctitle,String crgn,String cpos,String refid,String dtype,String reftype) {
        try {
            HashMap<String, Object> corder = new HashMap<>();
            corder.put("refid",refid);
            corder.put("dtype",dtype);
            corder.put("cid",cid);
            corder.put("ctitle",ctitle);
            corder.put("crgn",crgn);
            corder.put("cpos",cpos);
            corder.put("reftype",reftype);
            Eventor.sendEvent(Eventor.Type.CLICK,corder);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * CONTENT event with caller-supplied ctid and ctpos, and fixed literals for dtype and ctrgn.
     */
    public static void trackKoubeiVoice(String ctid,String ctpos) {
        try {
            HashMap<String, Object> content = new HashMap<>();
            content.put("ctid",ctid);
            content.put("dtype","koubei_voice");
            content.put("ctrgn","zongshuye");
            content.put("ctpos",ctpos);
            Eventor.sendEvent(Eventor.Type.CONTENT,content);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
 
    /**
     * VIEW event where ctid is a long and ctpos an int, so the map holds a Long and an Integer;
     * dtype and ctrgn are fixed literals.
     */
    public static void trackViewChexingwenda(long ctid, int ctpos) {
        try {
            HashMap<String, Object> view = new HashMap<>();
            view.put("ctid",ctid);
            view.put("dtype","chexingwenda");
            view.put("ctpos",ctpos);
            view.put("ctrgn","chexingzongshu");
            Eventor.sendEvent(Eventor.Type.VIEW,view);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }

    /**
     * VIEW with ctid, cttitle and dtype, the same keys trackContentTitleClick sends as CONTENT.
     */
    public static void trackViewContent(String ctid, String cttitle, String dtype) {
        try {
            HashMap<String, Object> view = new HashMap<>();
            view.put("ctid",ctid);
            view.put("cttitle",cttitle);
            view.put("dtype",dtype);
            Eventor.sendEvent(Eventor.Type.VIEW,view);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
    /**
     * CONTENT keyed by refid, cttitle and reftype, with no ctid.
     */
    public static void trackContentRefTitle(String refid,String cttitle,String reftype) {
        try {
            HashMap<String, Object> content = new HashMap<>();
            content.put("refid",refid);
            content.put("cttitle",cttitle);
            content.put("reftype",reftype);
            Eventor.sendEvent(Eventor.Type.CONTENT,content);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }

    /**
     * CONTENT carrying the page keys ptitle and pfrom with a reference. pfrom goes under the plain
     * key "pfrom", unlike the pfrom_* keys of send().
     */
    public static void trackContentFromRef(String cttitle,String ptitle,String pfrom,String refid,String reftype) {
        try {
            HashMap<String, Object> content = new HashMap<>();
            content.put("cttitle",cttitle);
            content.put("ptitle",ptitle);
            content.put("pfrom",pfrom);
            content.put("refid",refid);
            content.put("reftype",reftype);
            Eventor.sendEvent(Eventor.Type.CONTENT,content);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
    /**
     * Builds the same CONTENT map as trackContentTitleClick.
     */
    public static void trackContentTitleDtype(String ctid,String cttitle,String dtype) {
        try {
            HashMap<String, Object> content = new HashMap<>();
            content.put("ctid",ctid);
            content.put("cttitle",cttitle);
            content.put("dtype",dtype);
            Eventor.sendEvent(Eventor.Type.CONTENT,content);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
    /**
     * trackContentTitleDtype plus a String ctpos.
     */
    public static void trackContentPosition(String ctid,String cttitle,String dtype,String ctpos) {
        try {
            HashMap<String, Object> content = new HashMap<>();
            content.put("ctid",ctid);
            content.put("cttitle",cttitle);
            content.put("dtype",dtype);
            content.put("ctpos",ctpos);
            Eventor.sendEvent(Eventor.Type.CONTENT,content);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
    /**
     * VIEW with only pid and dtype.
     */
    public static void trackViewPid(String pid,String dtype) {
        try {
            HashMap<String, Object> view = new HashMap<>();
            view.put("pid",pid);
            view.put("dtype",dtype);
            Eventor.sendEvent(Eventor.Type.VIEW,view);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
    /**
     * CLICK with the dtype and cid keys of trackCarDtypeClick, but with the parameters in reverse
     * order.
     */
    public static void trackClickDtypeCid(String dtype,String cid) {
        try {
            HashMap<String, Object> view = new HashMap<>();
            view.put("dtype",dtype);
            view.put("cid",cid);
            Eventor.sendEvent(Eventor.Type.CLICK,view);
        } catch (Exception e) {
            LogUtils.log(LOG_TAG,"===埋点失败==="+e);
        }
    }
}
