/*
 * Sends the device's push and do-not-disturb settings to the user service as one form map. The
 * results come back through MainScheduler's applySchedulers transformer.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

public class DeviceConfigApi extends BaseApi<DeviceConfigService> {

    public DeviceConfigApi() {
        super(DeviceConfigService.class);
    }

    /**
     * 个人信息-勿扰模式
     */
    public Observable<HttpResult<String>> updateDeviceConfig(String deviceCode, boolean enablePush, boolean notDisturbMode) {
        String url = "https://userapi.mobileapp.example/user/updatedeviceconfigv2";
        Map<String, Object> map = new HashMap<>();
        map.put("deviceid", deviceCode);
        map.put("enablepush", enablePush);
        map.put("notdisturbmode", notDisturbMode);
        // source and platform are the same constants on every update. Only the device id and the
        // two flags change per call.
        map.put("source", 0);
        map.put("platform", 1);
        return api.updateDeviceConfig(url, map)
                .compose(MainScheduler.applySchedulers());
    }

}
