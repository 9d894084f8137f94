/*
 * Builds a map of parameters keyed by the tracker's field names and sends it as a CLICK event
 * through Eventor. The public methods differ only in which keys they fill.
 */
package com.ralvadex.libcommon.commentsystem.util;

import com.ralvadex.data.Eventor;

import java.util.HashMap;

/**
 * Click events of the comment system.
 */
public class EventorUtils {

    public static void pointClickCtitle(String ctitle) {
        // Each call builds its own map, so no two events share parameters.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", ctitle);
        send(params);
    }

    public static void pointClickCtitleAndCrgn(String ctitle, String crgn) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", ctitle);
        params.put("crgn", crgn);
        send(params);
    }

    public static void pointClickAndRefidType(String ctitle, String refid, String reftype) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", ctitle);
        params.put("refid", refid);
        params.put("reftype", reftype);
        send(params);
    }

    /**
     * A failing tracker never breaks the tap that sent the event.
     */
    private static void send(HashMap<String, Object> params) {
        try {
            // Any exception here is printed and not passed back to the caller.
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
