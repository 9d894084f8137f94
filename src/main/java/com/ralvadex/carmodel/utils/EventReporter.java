/*
 * Builds analytics event payloads as string-keyed maps and passes each one, with an Eventor.Type,
 * to Eventor.sendEvent. There are two paths: one-shot static helpers, or a Builder whose build()
 * returns an EventReporter that sends its payload from report(). Each static helper makes a fresh
 * HashMap, puts a fixed set of keys, some with literal values, and sends it as CLICK, CONTENT or
 * VIEW without filtering, so null arguments travel as null values. report() drops null or empty
 * standard fields, then merges extras on top. All senders except trackContentRefNoCatch catch any
 * Exception, and all of those except trackReviewClick log it under TAG.
 */
package com.ralvadex.carmodel.utils;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The constructor is private, so instances come only from Builder.build(); the static helpers need
 * no instance and share no state beyond TAG.
 */
public class EventReporter {
    /**
     * Tag given to LogUtils.log in every logging catch block below, together with the fixed marker
     * text and the exception's string form.
     */
    private static final String TAG = "EventorUtils";

    /**
     * Mutable collector for one event. Setters return this for chaining. build() may be called
     * more than once: each call copies the current string values into a new EventReporter, but all
     * of those reporters hold the same extras map.
     */
    public static class Builder {
        String ctitle;
        String cttitle;
        String crgn;
        String ctrgn;
        String cpos;
        String ctpos;
        String refid;
        String reftype;
        String reftitle;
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
         * Starts as an empty map so report() has nothing extra to merge by default; setExtras
         * swaps in a different instance and may even set null, which report() checks for.
         */
        HashMap<String, String>extras = new HashMap<>();
        /**
         * Event type handed to Eventor.sendEvent by report(); unlike the static helpers, the
         * Builder path can send any Eventor.Type.
         */
        Eventor.Type type;

        /**
         * Only constructor; apart from type and extras, every field starts null and is later
         * dropped by report() if never set.
         */
        public Builder (){
            this.type = Eventor.Type.CLICK;//Event reporter type default is click
        }

        /**
         * Replaces the whole map rather than adding to it, so entries from an earlier setExtras
         * call are lost. The reference is stored as is, so changes the caller makes to that map
         * before report() runs are included in the event.
         */
        public Builder setExtras(HashMap<String, String> extras){
            this.extras = extras;
            return this;
        }

        /**
         * Overrides the CLICK default; report() forwards whatever value is stored here unchanged.
         */
        public Builder setType(Eventor.Type type) {
            this.type = type;
            return this;
        }

        /**
         * Each setter below stores one value that report() sends under the key of the same name.
         * The exceptions are rcPara and the pfrom* fields, which report() sends under snake_case
         * keys such as rc_para and pfrom_rgn.
         */
        public Builder setCtitle(String value) {
            this.ctitle = value;
            return this;
        }

        public Builder setCttitle(String value) {
            this.cttitle = value;
            return this;
        }

        public Builder setCtrgn(String value) {
            this.ctrgn = value;
            return this;
        }

        public Builder setCrgn(String value) {
            this.crgn = value;
            return this;
        }

        public Builder setCpos(String value) {
            this.cpos = value;
            return this;
        }

        public Builder setCtpos(String value) {
            this.ctpos = value;
            return this;
        }

        public Builder setRefid(String value) {
            this.refid = value;
            return this;
        }

        public Builder setReftype(String value) {
            this.reftype = value;
            return this;
        }

        public Builder setDtype(String value) {
            this.dtype = value;
            return this;
        }

        public Builder setReftitle(String value) {
            this.reftitle = value;
            return this;
        }

        /**
         * Sent by report() under the key rc_para.
         */
        public Builder setRcPara(String value) {
            this.rcPara = value;
            return this;
        }

        public Builder setPtitle(String value) {
            this.ptitle = value;
            return this;
        }

        /**
         * Sent by report() under the key pfrom_id.
         */
        public Builder setPfromId(String value) {
            this.pfromId = value;
            return this;
        }

        /**
         * Sent by report() under the key pfrom_rgn.
         */
        public Builder setPfromRgn(String value) {
            this.pfromRgn = value;
            return this;
        }

        public Builder setPfrom(String value) {
            this.pfrom = value;
            return this;
        }

        /**
         * Sent by report() under the key pfrom_pos.
         */
        public Builder setPfromPos(String value) {
            this.pfromPos = value;
            return this;
        }

        /**
         * Sent by report() under the key pfrom_type.
         */
        public Builder setPfromType(String value) {
            this.pfromType = value;
            return this;
        }

        /**
         * pid is also written by setPidFallback; whichever of the two runs last decides the value
         * sent.
         */
        public Builder setPid(String value) {
            this.pid = value;
            return this;
        }

        public Builder setCid(String value) {
            this.cid = value;
            return this;
        }

        /**
         * Writes the same pid field as setPid without checking whether it is already set. It
         * therefore overwrites an earlier setPid value instead of only filling an empty one.
         */
        public Builder setPidFallback(String value) {
            this.pid = value;
            return this;
        }

        /**
         * Each call produces an independent snapshot of the scalar fields; later setter calls on
         * this Builder do not affect reporters already built.
         */
        public EventReporter build() {
            return new EventReporter(this);
        }
    }

    /**
     * Copies of the Builder's values, read only by report(); no setters exist, so they are fixed
     * once constructed.
     */
    private Eventor.Type type;
    private String ctitle;
    private String cttitle;
    private String crgn;
    private String ctrgn;
    private String cpos;
    private String ctpos;
    private String refid;
    private String reftype;
    private String reftitle;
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
    private HashMap<String, String> extras;


    /**
     * Copies field by field. Strings are immutable, so later Builder changes cannot reach these
     * values, except through extras.
     */
    private EventReporter(Builder builder) {
        this.ctitle  = builder.ctitle;
        this.cttitle = builder.cttitle;
        this.crgn    = builder.crgn;
        this.ctrgn   = builder.ctrgn;
        this.cpos    = builder.cpos;
        this.ctpos   = builder.ctpos;
        this.refid   = builder.refid;
        this.reftitle = builder.reftitle;
        this.reftype = builder.reftype;
        this.dtype = builder.dtype;
        this.rcPara  = builder.rcPara;
        this.ptitle  = builder.ptitle;
        this.pfrom  = builder.pfrom;
        this.pfromRgn = builder.pfromRgn;
        this.pfromPos  = builder.pfromPos;
        this.pfromType  = builder.pfromType;
        this.pfromId  = builder.pfromId;
        this.cid  = builder.cid;
        this.pid = builder.pid;

        this.type = builder.type;


        // Same map object the Builder holds, not a copy, so mutations through the Builder's map
        // show up when report() runs.
        extras = builder.extras;
    }


    /**
     * Sends a CLICK whose map holds only ctitle. A null ctitle is still put as a null value,
     * because the static helpers skip the null and empty filtering that report() applies.
     */
    public static void trackClick(String ctitle) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
                LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Produces exactly the same payload and event type as trackClick.
     */
    public static void trackTitleClick(String ctitle) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
                LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Only refid comes from the caller; ctitle is a fixed literal and reftype is fixed to
     * car_model.
     */
    public static void trackBestReviewClick(String refid) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", "jingpingdianpingbang");
            map.put("refid", refid);
            map.put("reftype", "car_model");
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
                LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Fixed ctitle and reftype literals with the caller's refid. Unlike the other helpers, a
     * failure here is discarded without any log entry.
     */
    public static void trackReviewClick(String refid) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", "qudianping");
            map.put("refid", refid);
            map.put("reftype", "yichehao");
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
        }
    }

    /**
     * Same keys as trackRefTypeClick, with reftype fixed to car_model instead of passed in.
     */
    public static void trackCarModelClick(String ctitle, String refid) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("refid", refid);
            map.put("reftype", "car_model");
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
                LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * cpos arrives as a String here; other helpers such as trackPosCarClick take an int and put it
     * as a boxed Integer under the same key.
     */
    public static void trackPosClick(String ctitle, String cpos) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("cpos", cpos);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
                    LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Sends ctitle and refid with no reftype key at all, rather than a null reftype.
     */
    public static void trackRefClick(String ctitle, String refid){
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("refid", refid);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
                LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Sends the same three keys and type as trackRefTypeTitleClick; only the method name differs.
     */
    public static void trackRefTypeClick(String ctitle, String refid, String reftype){
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("refid", refid);
            map.put("reftype", reftype);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Adds crgn to the trackRefTypeClick payload; all four values are sent even when null.
     */
    public static void trackRegionRefClick(String ctitle, String refid, String reftype, String crgn){
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("refid", refid);
            map.put("reftype", reftype);
            map.put("crgn", crgn);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Same two keys and type as trackDtypeCarClick, with the parameter order reversed.
     */
    public static void trackCarDtypeClick(String cid, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cid", cid);
            map.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    public static void trackCarTitleClick(String ctitle, String cid, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("cid", cid);
            map.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * cpos is boxed to an Integer in the map. refid is not a parameter: it is read from
     * ModuleRouter.getUserId() at call time, and if that call throws, the catch below logs it and
     * nothing is sent.
     */
    public static void trackPosCarClick(int cpos, String cid, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cpos", cpos);
            map.put("cid", cid);
            map.put("dtype", dtype);
            // Fixed reftype literal paired with the user-id refid below.
            map.put("reftype", "yichehao");
            map.put("refid", ModuleRouter.getUserId());
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Four caller values sent as CLICK; cpos here is a String, unlike trackCarPosRegionClick.
     */
    public static void trackCarRegionPosClick(String ctitle, String cid, String crgn, String cpos) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("cid", cid);
            map.put("crgn", crgn);
            map.put("cpos", cpos);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Widest CLICK helper for reference targets; it is the only static helper that sends reftitle.
     */
    public static void trackFullRefClick(String ctitle, String crgn, String cpos, String refid, String reftype, String reftitle) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("crgn", crgn);
            map.put("cpos", cpos);
            map.put("refid", refid);
            map.put("reftype", reftype);
            map.put("reftitle", reftitle);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Differs from trackRegionRefTypeClick only by leaving out the reftype key.
     */
    public static void trackRegionRefOnlyClick(String ctitle, String crgn, String refid) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("crgn", crgn);
            map.put("refid", refid);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    public static void trackRegionRefTypeClick(String ctitle, String crgn, String refid, String reftype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("crgn", crgn);
            map.put("refid", refid);
            map.put("reftype", reftype);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * No ctitle key is sent; the click is identified by crgn, refid and dtype alone.
     */
    public static void trackRegionDtypeClick(String crgn, String refid, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("crgn", crgn);
            map.put("refid", refid);
            map.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * The carmodel_choose_params key is written literally, the same as the parameter name; the
     * Builder has no field for this key and could send it only through extras.
     */
    public static void trackChooseParamsClick(String ctitle, String ptitle, String carmodel_choose_params, String crgn) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("ptitle", ptitle);
            map.put("carmodel_choose_params", carmodel_choose_params);
            map.put("crgn", crgn);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Two-key CLICK; equal in content to a Builder report with only ctitle and crgn set and both
     * non-empty.
     */
    public static void trackTitleRegionClick(String ctitle, String crgn) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("crgn", crgn);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Keys are the same as trackCarTitleClick plus cpos as a String.
     */
    public static void trackCarPosClick(String cid, String cpos, String ctitle, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cid", cid);
            map.put("cpos", cpos);
            map.put("ctitle", ctitle);
            map.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * cpos is an int here and goes into the map as an Integer.
     */
    public static void trackCarPosRegionClick(String cid, int cpos, String crgn, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cid", cid);
            map.put("cpos", cpos);
            map.put("crgn", crgn);
            map.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Parameters are put into the map in a different order than they are declared, which has no
     * effect because HashMap keeps no insertion order.
     */
    public static void trackCarRefPosClick(String cid, int cpos, String refid, String reftype, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cid", cid);
            map.put("cpos", cpos);
            map.put("refid", refid);
            map.put("reftype", reftype);
            map.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Superset of trackCarRefRegionClick and trackCarRefPosClick, with cpos as an Integer.
     */
    public static void trackCarRefFullClick(String cid, String crgn, int cpos, String refid, String reftype, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cid", cid);
            map.put("cpos", cpos);
            map.put("refid", refid);
            map.put("reftype", reftype);
            map.put("dtype", dtype);
            map.put("crgn", crgn);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Same as trackCarRefFullClick without the cpos key.
     */
    public static void trackCarRefRegionClick(String cid, String crgn, String refid, String reftype, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cid", cid);
            map.put("refid", refid);
            map.put("reftype", reftype);
            map.put("dtype", dtype);
            map.put("crgn", crgn);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Builds exactly the same payload and CLICK type as trackRefTypeClick.
     */
    public static void trackRefTypeTitleClick(String ctitle, String refid, String reftype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("refid", refid);
            map.put("reftype", reftype);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Same as trackChooseParamsClick without ptitle and crgn.
     */
    public static void trackChooseParamsOnlyClick(String ctitle, String carmodel_choose_params) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("carmodel_choose_params", carmodel_choose_params);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * First of the CONTENT helpers. ctid is a key that only static helpers send, since the Builder
     * has no ctid field.
     */
    public static void trackContentPosClick(String ctid, String dtype, String ctrgn, String ctpos) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctid", ctid);
            map.put("ctpos", ctpos);
            map.put("dtype", dtype);
            map.put("ctrgn", ctrgn);
            Eventor.sendEvent(Eventor.Type.CONTENT, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Extends trackContentPosClick with refid and reftype, still sent as CONTENT.
     */
    public static void trackContentRefClick(String ctid, String dtype, String ctrgn, String ctpos, String refid, String reftype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctid", ctid);
            map.put("ctpos", ctpos);
            map.put("dtype", dtype);
            map.put("ctrgn", ctrgn);
            map.put("refid", refid);
            map.put("reftype", reftype);
            Eventor.sendEvent(Eventor.Type.CONTENT, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Same keys and CONTENT type as trackContentClick; trackContentView sends these keys as VIEW
     * instead.
     */
    public static void trackContentTitleClick(String ctid, String cttitle, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctid", ctid);
            map.put("cttitle", cttitle);
            map.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CONTENT, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Single-key CONTENT event carrying only cttitle.
     */
    public static void trackContentTitle(String cttitle) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cttitle", cttitle);
            Eventor.sendEvent(Eventor.Type.CONTENT, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * ctid, ctpos and refid are ints and go into the map as Integers, while the other helpers pass
     * them as Strings. Sent as CONTENT, not VIEW.
     */
    public static void trackContentViewPage(String ptitle, int ctid, String dtype, String ctrgn, int ctpos, int refid, String reftype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ptitle", ptitle);
            map.put("ctid", ctid);
            map.put("dtype", dtype);
            map.put("ctrgn", ctrgn);
            map.put("ctpos", ctpos);
            map.put("refid", refid);
            map.put("reftype", reftype);
            Eventor.sendEvent(Eventor.Type.CONTENT, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Sends this instance's payload. It puts all nineteen standard keys, removes the ones whose
     * value is null or empty, merges extras over what remains, and sends with the stored type. Any
     * exception along the way is logged, not thrown.
     */
    public void report() {
        try {
            // Every standard field is put first, even if null, so the following loop can filter
            // them all in one place.
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("cttitle", cttitle);
            map.put("crgn", crgn);
            map.put("ctrgn", ctrgn);
            map.put("cpos", cpos);
            map.put("ctpos", ctpos);
            map.put("refid", refid);
            map.put("reftitle", reftitle);
            map.put("reftype", reftype);
            map.put("dtype", dtype);
            // Keys from here to pfrom_id use snake_case names that differ from the field names.
            map.put("rc_para", rcPara);
            map.put("ptitle", ptitle);
            map.put("pfrom", pfrom);
            map.put("pfrom_rgn", pfromRgn);
            map.put("pfrom_pos", pfromPos);
            map.put("pfrom_type", pfromType);
            map.put("pfrom_id", pfromId);
            map.put("cid", cid);
            map.put("pid", pid);

            // drop null or empty values
            Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                // Emptiness is judged on toString() by StringUtils.isEmpty. For example, with
                // ctitle "a", cpos "" and all other fields null, only ctitle survives.
                if (entry.getValue() == null || StringUtils.isEmpty(entry.getValue().toString())) {
                    it.remove();
                }
            }
            // Extras are merged after filtering, so their values are never filtered and putAll
            // overwrites a standard key of the same name. For example, extras {"ctitle": ""}
            // replaces ctitle "a" with an empty string.
            if (extras != null && extras.size() > 0){
                map.putAll(extras);
            }
            // Uses the Builder-chosen type, CLICK unless setType was called.
            Eventor.sendEvent(type, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Same five keys as trackCarRegionPosClick plus dtype.
     */
    public static void trackCarClickFull(String ctitle, String cid, String dtype, String crgn, String cpos){
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("dtype", dtype);
            map.put("cid", cid);
            map.put("ctitle", ctitle);
            map.put("crgn", crgn);
            map.put("cpos", cpos);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Widest car CLICK helper with String cpos; adds refid and reftype to trackCarClickFull's
     * keys.
     */
    public static void trackFullClick(String cid, String ctitle, String crgn, String cpos, String refid, String dtype, String reftype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("refid", refid);
            map.put("dtype", dtype);
            map.put("cid", cid);
            map.put("ctitle", ctitle);
            map.put("crgn", crgn);
            map.put("cpos", cpos);
            map.put("reftype", reftype);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Only ctid and ctpos come from the caller; dtype and ctrgn are fixed literals. Sent as
     * CONTENT.
     */
    public static void trackKoubeiVoice(String ctid, String ctpos) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctid", ctid);
            map.put("dtype", "koubei_voice");
            map.put("ctrgn", "zongshuye");
            map.put("ctpos", ctpos);
            Eventor.sendEvent(Eventor.Type.CONTENT, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * ctid is boxed to a Long and ctpos to an Integer; dtype and ctrgn are fixed literals. This is
     * one of only three static helpers that send a VIEW event.
     */
    public static void trackQaView(long ctid, int ctpos) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctid", ctid);
            map.put("dtype", "chexingwenda");
            map.put("ctpos", ctpos);
            map.put("ctrgn", "chexingzongshu");
            Eventor.sendEvent(Eventor.Type.VIEW, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Same payload as trackContentClick, but sent as VIEW rather than CONTENT.
     */
    public static void trackContentView(String ctid, String cttitle, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctid", ctid);
            map.put("cttitle", cttitle);
            map.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.VIEW, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * CONTENT event tying a content title to a reference through refid and reftype, with no ctid.
     */
    public static void trackRefContent(String refid, String cttitle, String reftype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("refid", refid);
            map.put("cttitle", cttitle);
            map.put("reftype", reftype);
            Eventor.sendEvent(Eventor.Type.CONTENT, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Sends the page keys ptitle and pfrom with content and reference keys as one CONTENT event.
     */
    public static void trackPageFromContent(String cttitle, String ptitle, String pfrom, String refid, String reftype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cttitle", cttitle);
            map.put("ptitle", ptitle);
            map.put("pfrom", pfrom);
            map.put("refid", refid);
            map.put("reftype", reftype);
            Eventor.sendEvent(Eventor.Type.CONTENT, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Builds exactly the same payload and CONTENT type as trackContentTitleClick.
     */
    public static void trackContentClick(String ctid, String cttitle, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctid", ctid);
            map.put("cttitle", cttitle);
            map.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CONTENT, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Named like a view, but sent as CONTENT; it adds ctpos to the trackContentClick payload.
     */
    public static void trackContentPosView(String ctid, String cttitle, String dtype, String ctpos) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctid", ctid);
            map.put("cttitle", cttitle);
            map.put("dtype", dtype);
            map.put("ctpos", ctpos);
            Eventor.sendEvent(Eventor.Type.CONTENT, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * VIEW event identified by pid and dtype only.
     */
    public static void trackPidView(String pid, String dtype){
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("pid", pid);
            map.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.VIEW, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * Same two keys and CLICK type as trackCarDtypeClick, with the parameters in the opposite
     * order.
     */
    public static void trackDtypeCarClick(String dtype, String cid) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("dtype", dtype);
            map.put("cid", cid);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        }catch (Exception e){
            LogUtils.log(TAG,"===埋点失败==="+e);
        }
    }

    /**
     * 不捕获异常
     */
    public static void trackContentRefNoCatch(String cttitle, String ctrgn, String refid, String reftype){
        // No try block: any exception from building the map or from Eventor.sendEvent reaches the
        // caller, which must handle it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cttitle", cttitle);
        map.put("ctrgn", ctrgn);
        map.put("refid", refid);
        map.put("reftype", reftype);
        Eventor.sendEvent(Eventor.Type.CONTENT, map);
    }
}
