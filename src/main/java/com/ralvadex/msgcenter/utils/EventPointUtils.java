/*
 * Sends analytics events through Eventor. Each helper builds a fresh HashMap of fields and sends
 * it as a click or content event, while trackFromType only caches its field as page parameters.
 * Every call sits in a catch-all, so a tracking failure is logged or printed and never reaches the
 * caller. trackEvent and trackEventWithExtra are instance methods and need an EventPointUtils
 * object.
 */
package com.ralvadex.msgcenter.utils;

import android.support.annotation.Nullable;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.msgcenter.model.UserMessagesModel;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class EventPointUtils {

    private static final String TAG = "EventPoint";

    /**
     * Click events key the title as ctitle, while trackContent uses cttitle.
     */
    public static void trackClick(String ctitle) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败==addBuridePointFail==" + e);
        }
    }

    public static void trackContent(String cttitle) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cttitle", cttitle);
            Eventor.sendEvent(Eventor.Type.CONTENT, map);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败==addBuridePointFail==" + e);
        }
    }

    public static void trackClickWithRef(String ctitle, String reftitle) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("reftitle", reftitle);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败==addBuridePointFail==" + e);
        }
    }
    //进入首页的入口
    public static void trackFromType(String from_type) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("pfrom_type",from_type);
            // Nothing is sent here; the map is cached for later events.
            Eventor.cachePageParams(map);

        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败==addBuridePointFail==" + e);
        }
    }
    public static void trackClickWithRegion(String ctitle, String crgn) {

        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("crgn",crgn);
            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            LogUtils.e(TAG, "===埋点失败==addBuridePointFail==" + e);
        }
    }

    public void trackEvent(Eventor.Type who, HashMap<String, Object> map){
        try {
            Eventor.sendEvent(who,map);
        }catch (Exception e){
            LogUtils.e("EventPoint", "===埋点失败==addBuridePointFail==" + e);
        }
    }

    public void trackEventWithExtra(Eventor.Type who, HashMap<String, Object> map,@Nullable String extra){
        try {
            // extra is passed through as given and may be null.
            Eventor.sendEvent(who,map,extra);
        }catch (Exception e){
            LogUtils.e("EventPoint", "===埋点失败==addBuridePointFail==" + e);
        }
    }

    public static void trackClickWithPosition(String ctitle, int position) {
        try {
            HashMap<String,Object> map = new HashMap<>();
            map.put("ctitle",ctitle);
            // cpos is the given position unchanged, unlike the one-based ctpos in
            // trackMessageExposure.
            map.put("cpos",position);
            Eventor.sendEvent(Eventor.Type.CLICK,map);
        }catch (Exception e){
            LogUtils.e("EventPoint", "===埋点失败==addBuridePointFail==" + e);
        }
    }
    public static void trackMessageExposure(List<UserMessagesModel> data, int firstItemPosition, int lastItemPosition) {
        try {
            // An empty list sends nothing.
            if (CollectionUtils.isEmpty((Collection) data)) {
                return;
            }

            // The range must lie inside the list: a negative start or an end at or past size
            // returns early, and a start beyond the end runs zero iterations.
            if (firstItemPosition < 0 || data.size() <= lastItemPosition) {
                return;
            }

            for (int i = firstItemPosition; i <= lastItemPosition; i++) {
                UserMessagesModel userMessagesModel = data.get(i);
                HashMap<String, Object> map = new HashMap<>();
                map.put("cttitle", "qunfaxiaoxi");
                // One-based: positions 2 to 4 of a ten-item list send three events with ctpos 3, 4
                // and 5.
                map.put("ctpos", i + 1);
                //ctid  ---消息id
                map.put("ctid", userMessagesModel.userMsgId);
                Eventor.sendEvent(Eventor.Type.CONTENT, map);
            }
        } catch (Exception e) {
            // An exception partway stops the loop, but events already sent stay sent.
            e.printStackTrace();
        }
    }
}
