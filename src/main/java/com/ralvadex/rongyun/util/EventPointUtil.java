/*
 * Builds small key/value maps for analytics events and hands them to Eventor, sending them as
 * CLICK or CONTENT events, or, for the page-origin value, passing them to Eventor.cachePageParams
 * instead of sending them. Each helper creates a fresh HashMap on every call, so calls share no
 * state. Every call is wrapped in a try/catch that logs any Exception through LogUtils under TAG
 * and returns normally, so a failing event never reaches the caller. The two instance methods
 * forward maps built by the caller with the same guard.
 */
package com.ralvadex.rongyun.util;

import android.support.annotation.Nullable;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.LogUtils;

import java.util.HashMap;

public class EventPointUtil {
    /**
     * Log tag used by every failure message in this class.
     */
    private static final String TAG = "EventPointUtil";

    /**
     * 模块点击事件，参数为 ctitle
     * @param title ctitle
     */
    public static void addClickPoint(String title) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Only the ctitle key is sent; a null title is still stored, since HashMap accepts
            // null values.
            map.put("ctitle", title);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败==addBuridePointFail==" + e);
        }
    }

    /**
     * 模块点击事件，参数为 ctitle 和 cpos
     * @param title ctitle
     * @param position cpos
     */
    public static void addClickPointWithPosition(String title, int position) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", title);
            // position is autoboxed, so cpos holds an Integer, for example 3 for the fourth item
            // if callers count from zero.
            map.put("cpos", position);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败==addBuridePointFail==" + e);
        }
    }

    /**
     * 车型点击事件，参数为 cid 和 dtype
     * @param carId cid
     */
    public static void addCarModelClickPoint(String carId) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cid", carId);
            // dtype is always the literal car_model, which tells car-model clicks apart from
            // module clicks that carry ctitle instead of cid.
            map.put("dtype", "car_model");
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败==addBuridePointFail==" + e);
        }
    }

    /**
     * 模块展示事件，参数为 cttitle 和 ctpos
     * @param title cttitle
     * @param position ctpos
     */
    public static void addContentPoint(String title, int position) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Display events use the keys cttitle and ctpos rather than the click keys ctitle and
            // cpos, and are sent as the CONTENT type.
            map.put("cttitle", title);
            map.put("ctpos", position);
            Eventor.sendEvent(Eventor.Type.CONTENT, map);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败==addBuridePointFail==" + e);
        }
    }

    /**
     * 携带 reftitle 的点击事件
     */
    public static void addClickPointWithReference(String title,String ref) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", title);
            map.put("reftitle", ref);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败==addBuridePointFail==" + e);
        }
    }

    /**
     * 设置pfrom
     * @param title pfrom
     */
    public static  void addPageFromPoint(String title){
        try {
            HashMap<String, Object> map = new HashMap<>();
            // The value is stored under pfrom_type and only cached through cachePageParams; no
            // event is sent by this method.
            map.put("pfrom_type", title);
            Eventor.cachePageParams(map);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败==addBuridePointFail==" + e);
        }
    }

    /**
     * 模块点击事件，参数为 ctitle 和 crgn
     */
    public static void addClickPointWithRegion(String title, String regin) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", title);
            // regin is stored under crgn next to ctitle.
            map.put("crgn", regin);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败==addBuridePointFail==" + e);
        }
    }

    /**
     * 发送埋点
     */
    public void sendEvent(Eventor.Type type, HashMap<String, Object> params) {
        try {
            // The caller's map is forwarded as given, so any keys the caller adds afterwards
            // depend on when Eventor reads the map.
            Eventor.sendEvent(type, params);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败==addBuridePointFail==" + e);
        }
    }

    /**
     * 发送埋点
     */
    public void sendEventWithExtra(Eventor.Type type, HashMap<String, Object> params , @Nullable String jsonString) {
        try {
            // jsonString may be null, as the annotation allows, and is passed as the third
            // argument unchanged.
            Eventor.sendEvent(type, params , jsonString);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败==addBuridePointFail==" + e);
        }
    }
}
