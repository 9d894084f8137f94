/*
 * setConfig sends the query's keyword as the code, the session's uid and alias, and the page and
 * size to the service URL through TaskManager. The callback parses the answer into a
 * LelinkServiceInfo, or leaves null, and notifyResult hands the result to both listeners. The
 * listeners must be set before the answer arrives. After release, an answer still on its way
 * reaches no one.
 */
package presenter2;

import android.content.Context;

import com.hpplay.common.asyncmanager.HttpCallback;
import com.hpplay.common.asyncmanager.HttpParameter;
import com.hpplay.common.asyncmanager.TaskManager;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.api.PlayCallback;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a pin code into the device it stands for by asking the pin service. The device goes to
 * both listeners with result 1; a code the service does not know gives 0 and null.
 */
public class DefaultPinCodeParser implements PinCodeCallback {
    private static final String TAG = "DefaultPinCodeParser";
    private PlayCallback serviceListener;
    private PlayCallback browseListener;

    public DefaultPinCodeParser(Context context) {
    }

    @Override
    public void setServiceListener(PlayCallback cb) {
        serviceListener = cb;
    }

    @Override
    public void setBrowseListener(PlayCallback listener) {
        browseListener = listener;
    }

    /**
     * Protected, so a subclass can direct the lookup to another service address.
     */
    protected String getServiceUrl() {
        return ReportUrls.codeAuthUrl;
    }

    @Override
    public void setConfig(PageQuery query) {
        Map<String, String> params = new HashMap<>();
        params.put("code", query.keyword);
        params.put("uid", SessionManager.getInstance().getUid());
        params.put("appid", SessionManager.getInstance().alias);
        params.put("page", String.valueOf(query.page));
        params.put("size", String.valueOf(query.pageSize));
        HttpParameter parameter = new HttpParameter(getServiceUrl(), AppContext.buildParams(params));
        TaskManager.getInstance().runHttp(parameter, new HttpCallback() {
            @Override
            public void onResult(HttpParameter result) {
                LelinkServiceInfo info = null;
                // Only a transport status of 0 leads to parsing. Any other status leaves info
                // null, so the listeners get code 0.
                if (result.result.status == 0) {
                    try {
                        JSONObject response = new JSONObject(result.result.body);
                        JSONObject data = response.optJSONObject("data");
                        // Both a JSON status of 200 and a data object are needed. For example,
                        // {"status":200} without data gives null, and an exception while parsing
                        // is logged and also gives null.
                        if (response.optInt("status") == 200 && data != null) {
                            info = new LelinkServiceInfo();
                            info.parseJson(BrowserInfo.CREATE_TYPE_PIN_CODE, data);
                        }
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                }
                notifyResult(info);
            }
        });
    }

    private void notifyResult(LelinkServiceInfo info) {
        // Code 1 always comes with a device and code 0 always comes with null.
        int code = info == null ? 0 : 1;
        if (serviceListener != null) {
            serviceListener.onResult(code, info);
        }
        if (browseListener != null) {
            browseListener.onResult(code, info);
        }
    }

    @Override
    public void release() {
        // Clearing the listeners makes a request that is still in flight deliver its result to
        // nobody.
        serviceListener = null;
        browseListener = null;
    }
}
