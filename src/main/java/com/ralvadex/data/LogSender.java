/*
 * Delivers one log request either to a RequestListener set through init or, when none is set, as a
 * blocking HTTP GET built from the params.
 */
package com.ralvadex.data;

import presenter2.EventLogger;
import presenter2.Request;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

/**
 * 日志发送类
 */
public class LogSender {

    private static RequestListener listener;

    public static void setListener(RequestListener listener) {
        LogSender.listener = listener;
    }

    public static void sendLog(String url, HashMap<String, Object> params) {
        if (listener != null) {
            // The listener takes over sending entirely; no connection is opened here.
            Request request = new Request("get").setUrl(url).setParams(params);
            listener.onRequest(request);
        } else {
            doGet(url, params);
        }
    }

    private static void doGet(String url, HashMap<String, Object> params) {
        HttpURLConnection urlConnection = null;
        try {
            Set<String> keys = params.keySet();
            StringBuilder builder = new StringBuilder();
            // Each entry becomes key=value& from the value's toString, e.g. {a=1} gives url?a=1&
            // with the trailing ampersand.
            for (String key : keys) {
                builder.append(key).append("=").append(params.get(key)).append("&");
            }
            URL ut = new URL(url + "?" + builder.toString());
            urlConnection = (HttpURLConnection) ut.openConnection();
            // 5 s to connect and 8 s to read; a timeout arrives as an exception, which is only
            // logged.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(8000);
            urlConnection.setRequestMethod("GET");

            // getResponseCode sends the request; only 200 counts as success, and neither outcome
            // is returned to the caller.
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                EventLogger.log("log suc");
            } else {
                EventLogger.log("log err");
            }
        } catch (Exception e) {
            EventLogger.log(e.getMessage());
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
