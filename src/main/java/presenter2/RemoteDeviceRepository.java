/*
 * Keeps a list of devices tied to the current session on a remote HTTP service. syncDevices
 * schedules a fetch one second later; the fetch replaces the local list only when the server
 * returns a non-empty tvs array, and it reports through ResultListener.onResult. addDevices and
 * deleteDevices post the given devices as a JSON array of u and name fields. Every request carries
 * uid, appid, hid and token values read from SessionManager, and each response arrives in an
 * HttpCallback run by TaskManager.
 */
package presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.hpplay.common.asyncmanager.HttpCallback;
import com.hpplay.common.asyncmanager.HttpParameter;
import com.hpplay.common.utils.ThreadUtil;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteDeviceRepository implements DeviceRepository {

    private static final String LOG_TAG = "RemoteDeviceRepository";
    private Context context;
    private ResultListener listener;
    private List<LelinkServiceInfo> devices;

    public RemoteDeviceRepository(Context context) {
        this.context = context;
        // A copy-on-write list lets the HTTP callback clear and refill it while other code
        // iterates over it, without a ConcurrentModificationException.
        devices = new CopyOnWriteArrayList<>();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public List<LelinkServiceInfo> getDevices() {
        // Returns the live list itself, not a snapshot, so callers see later refills made by
        // requestDeviceList.
        return devices;
    }

    @Override
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void syncDevices() {
        // Runs requestDeviceList on a background task after a one second delay; the result reaches
        // the listener from the HTTP callback, not from onPostExecute.
        ThreadUtil.schedule(new ThreadUtil.Task<Void>() {
            @Override
            public Void doInBackground() {
                requestDeviceList();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
            }
        }, 1L, TimeUnit.SECONDS);
    }

    private void requestDeviceList() {
        Logger.info(LOG_TAG, "requestTvShare");
        Map<String, String> params = new HashMap<>();
        // The appid parameter is filled from alias and token from clientVersion; addDevices and
        // deleteDevices build the same four session parameters.
        params.put("uid", SessionManager.getInstance().getUid());
        params.put("appid", SessionManager.getInstance().alias);
        params.put("hid", SessionManager.getInstance().getHid());
        params.put("token", SessionManager.getInstance().clientVersion);
        HttpParameter request = new HttpParameter(ReportUrls.tvshareGetAllUrl, AppContext.buildParams(params));
        HttpCallback mListener = new HttpCallback() {
            @Override
            public void onResult(HttpParameter request) {
                Logger.info(LOG_TAG, "syncDevices onRequestResult result:" + request.result.body);
                // A result status of 2 is treated as cancellation and returns without telling the
                // listener.
                if (request.result.status == 2) {
                    Logger.info(LOG_TAG, "syncDevices onRequestResult cancel");
                    return;
                }
                // Only status 0 is parsed; any other status falls through to the failure callback
                // at the end.
                if (request.result.status == 0) {
                    try {
                        String response = request.result.body;
                        JSONObject res = new JSONObject(response);
                        int status = res.optInt("status");
                        // The JSON body must carry its own status of 200, separate from the
                        // transport status checked above.
                        if (status != 200) {
                            Logger.info(LOG_TAG, "syncDevices onRequestResult status is not 200");
                            if (listener != null) {
                                listener.onResult(ResultListener.STATUS_FAILED, null);
                            }
                            return;
                        }
                        JSONObject data = res.optJSONObject("data");
                        if (data == null) {
                            Logger.info(LOG_TAG, "syncDevices onRequestResult data is null");
                            if (listener != null) {
                                listener.onResult(ResultListener.STATUS_FAILED, null);
                            }
                            return;
                        }
                        JSONArray jsonArray = data.optJSONArray("tvs");
                        // An absent or empty tvs array is reported as STATUS_FAILED, and the
                        // current list is left as it was rather than cleared.
                        if (jsonArray == null || jsonArray.length() <= 0) {
                            Logger.info(LOG_TAG, "syncDevices onRequestResult tvs is empty");
                            if (listener != null) {
                                listener.onResult(ResultListener.STATUS_FAILED, null);
                            }
                            return;
                        }
                        // The old list is cleared only after every check has passed, and the
                        // refill happens in place on the same instance getDevices hands out.
                        devices.clear();
                        int len = jsonArray.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject tv = jsonArray.optJSONObject(i);
                            // Each entry becomes a device built from its u value and its name.
                            LelinkServiceInfo serviceInfo = new LelinkServiceInfo(tv.optString("u"), tv.optString("name"));
                            devices.add(serviceInfo);
                        }
                        if (listener != null) {
                            // On success the listener receives the same list instance that
                            // getDevices returns.
                            listener.onResult(ResultListener.STATUS_SUCCESS, devices);
                        }
                        return;
                    } catch (Exception e) {
                        Logger.warnCause(LOG_TAG, e);
                    }
                }
                if (listener != null) {
                    listener.onResult(ResultListener.STATUS_FAILED, null);
                }
            }
        };
        com.hpplay.common.asyncmanager.TaskManager.getInstance().runHttp(request, mListener);
    }

    @Override
    public void addDevices(final LelinkServiceInfo... infos) {
        Logger.info(LOG_TAG, "addDevice infos:" + infos);
        // Null or empty input returns with no request and no listener callback.
        if (infos == null || infos.length <= 0) {
            Logger.info(LOG_TAG, "addDevice infos is null");
            return;
        }
        // The request is skipped only when every entry already matches a stored device on both
        // getUid() and getName(). If only some match, the whole array is sent, matched entries
        // included.
        if (allDuplicates(infos)) {
            Logger.info(LOG_TAG, "addDevice filterDuplicateLelinkServiceInfo is true");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", SessionManager.getInstance().getUid());
        params.put("appid", SessionManager.getInstance().alias);
        params.put("hid", SessionManager.getInstance().getHid());
        params.put("token", SessionManager.getInstance().clientVersion);
        JSONArray tvs = new JSONArray();
        try {
            // Each device becomes an object with u and name; if building fails midway, the items
            // added so far are still sent.
            for (LelinkServiceInfo info : infos) {
                JSONObject item = new JSONObject();
                item.put("u", info.getUid());
                item.put("name", info.getName());

                tvs.put(item);
            }
        } catch (Exception e) {
            Logger.warnCause(LOG_TAG, e);
        }
        params.put("tvs", tvs.toString());
        String postParams = AppContext.buildParams(params);
        HttpParameter request = new HttpParameter(ReportUrls.tvshareAddUrl, postParams);
        request.request.method = 1;
        HttpCallback mListener = new HttpCallback() {
            @Override
            public void onResult(HttpParameter request) {
                Logger.info(LOG_TAG, "addDevice onRequestResult result:" + request.result.body);
                // As in requestDeviceList, status 2 returns without notifying the listener.
                if (request.result.status == 2) {
                    Logger.info(LOG_TAG, "addDevice onRequestResult cancel");
                    return;
                }

                if (request.result.status == 0) {
                    try {
                        String response = request.result.body;
                        JSONObject res = new JSONObject(response);
                        int status = res.optInt("status");
                        if (status != 200) {
                            Logger.info(LOG_TAG, "addDevices onRequestResult status is not 200");
                            if (listener != null) {
                                // Every callback hands back the same infos passed to addDevices,
                                // so the listener can tell which devices the result is for.
                                listener.onResultDevices(ResultListener.STATUS_FAILED, infos);
                            }
                            return;
                        }
                        JSONObject data = res.optJSONObject("data");
                        if (data == null) {
                            Logger.info(LOG_TAG, "syncDevices onRequestResult data is null");
                            if (listener != null) {
                                listener.onResultDevices(ResultListener.STATUS_FAILED, infos);
                            }
                            return;
                        }
                        String currRes = data.optString("msg");
                        // Success needs data.msg to equal success, ignoring case; any other
                        // message falls through to the failure callback. The local devices list is
                        // not changed here either way.
                        if ("success".equalsIgnoreCase(currRes)) {
                            if (listener != null) {
                                listener.onResultDevices(ResultListener.STATUS_SUCCESS, infos);
                            }
                            return;
                        }
                    } catch (Exception e) {
                        Logger.warnCause(LOG_TAG, e);
                    }
                }
                if (listener != null) {
                    listener.onResultDevices(ResultListener.STATUS_FAILED, infos);
                }

            }
        };
        com.hpplay.common.asyncmanager.TaskManager.getInstance().runHttp(request, mListener);

    }

    @Override
    public void deleteDevices(final LelinkServiceInfo... infos) {
        if (infos == null || infos.length <= 0) {
            Logger.info(LOG_TAG, "deleteDevice infos is null");
            return;
        }
        // The delete is sent only when the uid match count from allSameUid equals the array
        // length; otherwise the method returns with no request and no callback.
        if (!allSameUid(infos)) {
            Logger.info(LOG_TAG, "deleteDevice not exit in remote");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", SessionManager.getInstance().getUid());
        params.put("appid", SessionManager.getInstance().alias);
        params.put("hid", SessionManager.getInstance().getHid());
        params.put("token", SessionManager.getInstance().clientVersion);
        JSONArray tvs = new JSONArray();
        try {
            for (LelinkServiceInfo info : infos) {
                JSONObject item = new JSONObject();
                item.put("u", info.getUid());
                item.put("name", info.getName());
                tvs.put(item);
            }
        } catch (Exception e) {
            Logger.warnCause(LOG_TAG, e);
        }
        params.put("tvs", tvs.toString());

        String postParams = AppContext.buildParams(params);
        HttpParameter request = new HttpParameter(ReportUrls.tvshareDeleteUrl, postParams);
        request.request.method = 1;
        // The delete response is only logged; no listener is notified, and the local list still
        // holds the deleted devices.
        HttpCallback mListener = new HttpCallback() {
            @Override
            public void onResult(HttpParameter request) {
                Logger.info(LOG_TAG, "deleteDevice onRequestResult:" + request.result.body);
            }
        };
        com.hpplay.common.asyncmanager.TaskManager.getInstance().runHttp(request, mListener);
    }

    /**
     * Counts matching pairs of input and stored devices on both uid and name, skipping nulls on
     * either side, and compares the count with the input length. For example, inputs A and B
     * checked against a store holding A and B give 2 pairs, so the result is true; against a store
     * holding only A they give 1, so it is false.
     */
    private boolean allDuplicates(LelinkServiceInfo... infos) {
        int sameCount = 0;
        for (LelinkServiceInfo info : infos) {
            if (info == null) {
                continue;
            }
            for (LelinkServiceInfo storeInfo : devices) {
                if (storeInfo == null) {
                    continue;
                }
                if (TextUtils.equals(info.getUid(), storeInfo.getUid())
                        && TextUtils.equals(info.getName(), storeInfo.getName())) {
                    sameCount++;
                    Logger.info(LOG_TAG, "filterDuplicateLelinkServiceInfo sameInfo uid:" + info.getUid() + " name:" + info.getName());
                }
            }
        }

        return sameCount == infos.length;
    }

    /**
     * This uses the same pair counting as allDuplicates, but compares only getUid().
     */
    private boolean allSameUid(LelinkServiceInfo... infos) {
        int sameCount = 0;
        for (LelinkServiceInfo info : infos) {
            if (info == null) {
                continue;
            }
            for (LelinkServiceInfo storeInfo : devices) {
                if (storeInfo == null) {
                    continue;
                }

                if (TextUtils.equals(info.getUid(), storeInfo.getUid())) {
                    sameCount++;
                    Logger.info(LOG_TAG, "filterSameUidLelinkServiceInfo sameInfo uid:" + info.getUid() + " name:" + info.getName());
                }
            }
        }
        // With inputs A and B and a store holding both uids, the count is 2 and deletion proceeds;
        // a store lacking B's uid gives 1, so deleteDevices returns early.
        return sameCount == infos.length;
    }
}
