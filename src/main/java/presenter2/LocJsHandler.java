/*
 * Answers location requests from the page. dispatch handles only "getCity", which replies under
 * LocModule with a JSON object of city name, city code, latitude, longitude and device id.
 */
package presenter2;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * js location相关的
 */
public class LocJsHandler {
    private static final String moduleName = "LocModule";

    public static void callCityInfo(WebView webView, String callback) {
        // The callback name is used as the page method; the values are read from LocationHelper
        // and ClueHelper at call time.
        JsBridge.invokeJs(webView, moduleName, callback, String.format(
                "{\"cityName\":\"%s\" ,\"cityCode\":\"%s\",\"latitude\":\"%s\",\"longitude\":\"%s\",\"deviceId\":\"%s\"}",
                LocationHelper.getCityName(),
                LocationHelper.getCityId(),
                LocationHelper.getLatitude(),
                LocationHelper.getLongitude(),
                ClueHelper.getDeviceId(webView.getContext())));
    }

    public static void dispatch(WebView webView, String action, JSONObject json, String callback) {
        switch (action) {
            case "getCity":
                callCityInfo(webView, callback);
                break;
        }
    }


}
