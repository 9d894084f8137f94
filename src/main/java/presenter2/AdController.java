package presenter2;

import android.content.Context;

import com.hpplay.common.asyncmanager.O0000Oo;
import com.hpplay.common.asyncmanager.O0000Oo0;
import com.hpplay.common.asyncmanager.O0000o00;
import com.hpplay.common.utils.NetworkUtil;
import com.hpplay.sdk.source.api.O000O00o;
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
                                     final O000O00o listener) {
        Map<String, String> params = new HashMap<>();
        params.put("adpos", AD_POSITION);
        params.put("bssid", NetworkUtil.O00000o0(context));
        // tid and appid come from serverPort and alias on the shared DeviceInfo.
        params.put("tid", DeviceInfo.getInstance().serverPort);
        params.put("appid", DeviceInfo.getInstance().alias);
        // The caller's hid is sent as tvhid, because "hid" below carries this device's own value.
        params.put("tvhid", hid);
        params.put("tvCreative", creativeID);
        try {
            // If the device id cannot be read, only imei is left out and the request still goes
            // ahead.
            params.put("imei", DeviceInfo.getInstance().getDeviceId());
        } catch (Exception e) {
            AppLogger.warnCause(TAG, e);
        }
        params.put("uid", DeviceInfo.getInstance().getUid());
        params.put("hid", DeviceInfo.getInstance().getHid());
        params.put(ADS_KEY, ads);
        params.put("version", VERSION);
        String paramStr = DeviceInfoUtil.buildParams(params);
        O0000Oo0 parameter = new O0000Oo0(ReportUrls.adCreativeUrl, paramStr);
        parameter.O000000o.O00000o = 1;
        O0000Oo callback = new O0000Oo() {

            @Override
            public void O000000o(O0000Oo0 param) {
                // A code of 2 is only logged; 0 is parsed; any other code is ignored without
                // calling the listener.
                if (param.O00000Oo.O000000o == 2) {
                    //cancel
                    AppLogger.warn(TAG, "getInteractiveAd cancel request");
                } else if (param.O00000Oo.O000000o == 0) {
                    String result = param.O00000Oo.O00000Oo;
                    AppLogger.debug(TAG, "getInteractiveAd onRequestResult result:" + result);
                    try {
                        JSONObject obj = new JSONObject(result);
                        // A status other than 200, or a missing or empty data array, ends here
                        // without calling the listener.
                        if (obj.optInt("status") == 200) {
                            JSONArray array = obj.optJSONArray("data");
                            if (array != null && array.length() > 0) {
                                // Only the first entry of data is used.
                                AdInfo info = new AdInfo(array.optJSONObject(0));
                                if (listener != null) {
                                    listener.O000000o(info);
                                    int adType=0;
                                    AdInfo target=info.O0000oOO();
                                    if(target!=null){
                                        // The reported type stays 0 when O0000oOO() returns null.
                                        adType=target.O00000o0();
                                    }
                                    // The ad is reported only when a listener was given.
                                    DataReporter2.getInstance().reportAdReceived(info.O00000o0(),adType,info.O000000o(),AD_POSITION);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // A parse failure is logged and the listener is not called.
                        AppLogger.warnCause(TAG, ex);
                    }
                }
            }
        };
        O0000o00.O000000o().O000000o(parameter, callback);
    }

}
