/*
 * Requests one interactive ad and hands it to a listener. requestInteractiveAd merges the caller's
 * ads, hid and creative id with device and session values from the SessionManager singleton. It
 * encodes them with AppContext.buildParams and submits them to ReportUrls.adCreativeUrl through
 * TaskManager. The callback parses the JSON reply, passes the first ad to the listener and reports
 * the request through DataReporter2.
 */
package presenter2;

import android.content.Context;

import com.hpplay.common.asyncmanager.HttpCallback;
import com.hpplay.common.asyncmanager.HttpParameter;
import com.hpplay.common.asyncmanager.TaskManager;
import com.hpplay.common.utils.NetworkUtil;
import com.hpplay.sdk.source.api.AdListener;
import com.hpplay.sdk.source.browse.api.AdInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告对接
 */
public class AdController {
    private static final String TAG = "AdController";
    public static final String HID_KEY = "hid";
    public static final String ADS_KEY = "ads";
    public static final String CREATIVE_ID_KEY = "creativeid";
    private static final String VERSION = "3.0";
    // 广告位编码
    public static final String AD_POSITION = "10";
    private Context context;

    public AdController(Context context) {
        this.context = context;
    }

    /**
     * 请求互动广告
     *
     * @param listener 广告数据回调
     */
    public void requestInteractiveAd(String ads, String hid, String creativeID,
                                     final AdListener listener) {
        Map<String, String> params = new HashMap<>();
        // The slot code is the same AD_POSITION later passed to reportAdRequest, so the request
        // and its report name the same slot.
        params.put("adpos", AD_POSITION);
        params.put("bssid", NetworkUtil.getBssid(context));
        params.put("tid", SessionManager.getInstance().serverPort);
        params.put("appid", SessionManager.getInstance().alias);
        params.put("tvhid", hid);
        params.put("tvCreative", creativeID);
        // A failure to read the device id is only logged, and the request is still sent without an
        // imei entry.
        try {
            params.put("imei", SessionManager.getInstance().getDeviceId());
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        params.put("uid", SessionManager.getInstance().getUid());
        params.put("hid", SessionManager.getInstance().getHid());
        params.put(ADS_KEY, ads);
        params.put("version", VERSION);
        String paramStr = AppContext.buildParams(params);
        HttpParameter parameter = new HttpParameter(ReportUrls.adCreativeUrl, paramStr);
        parameter.request.method = 1;
        HttpCallback callback = new HttpCallback() {

            @Override
            public void onResult(HttpParameter param) {
                // Only status 0 is parsed. Status 2 is logged as a cancel, and any other status is
                // dropped without a log or a listener call.
                if (param.result.status == 2) {
                    //cancel
                    Logger.warn(TAG, "getInteractiveAd cancel request");
                } else if (param.result.status == 0) {
                    String result = param.result.body;
                    Logger.debug(TAG, "getInteractiveAd onRequestResult result:" + result);
                    try {
                        JSONObject obj = new JSONObject(result);
                        // The reply must carry status 200 and a non-empty data array. Only the
                        // first element becomes an AdInfo and any further ads are ignored.
                        if (obj.optInt("status") == 200) {
                            JSONArray array = obj.optJSONArray("data");
                            if (array != null && array.length() > 0) {
                                AdInfo info = new AdInfo(array.optJSONObject(0));
                                // With a null listener the ad is neither delivered nor reported.
                                if (listener != null) {
                                    listener.onAdEvent(info);
                                    int adType=0;
                                    AdInfo target=info.getParentInfo();
                                    if(target!=null){
                                        // The reported type stays 0 when the ad has no parent.
                                        adType=target.getId();
                                    }
                                    DataReporter2.getInstance().reportAdRequest(info.getId(),adType,info.getSourceId(),AD_POSITION);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // A malformed body or a listener exception lands here and is only logged,
                        // so the caller gets no callback.
                        Logger.warnCause(TAG, ex);
                    }
                }
            }
        };
        // The request is handed to TaskManager, and the result arrives only through the callback
        // above.
        TaskManager.getInstance().runHttp(parameter, callback);
    }

}
