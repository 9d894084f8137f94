/*
 * Keeps a device list that is persisted as one JSON array under the preference key
 * key_local_service_config. requestSync posts a message, and handleMessage then parses the stored
 * array into the in-memory list on this handler's looper. The Boolean in the message selects
 * whether the list is reported through onDevicesChanged or onResult(1). addServiceInfo,
 * saveServiceInfos and removeAllServiceInfos run on the calling thread and rewrite the whole
 * stored array. quit clears the listener, drops queued messages and stops the looper.
 */
package presenter2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

public class LocalDeviceHandler extends Handler {
    public static final String TAG = "LocalDeviceHandler";
    private static final int MSG_READ = 0;
    private ResultListener listener;
    private PreferenceStore configStore;
    /**
     * The same list object is returned by getServiceInfos and passed to listeners, not a copy.
     */
    private List<LelinkServiceInfo> serviceInfos;

    public LocalDeviceHandler(Looper looper) {
        super(looper);
        Logger.debug("LocalDeviceHandler", "LocalDeviceHandler Constru");
        this.serviceInfos = new CopyOnWriteArrayList<>();
        this.configStore = PreferenceStore.getInstance();
    }

    public List<LelinkServiceInfo> getServiceInfos() {
        return this.serviceInfos;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what == 0 is handled, and obj must be the Boolean set by requestSync, or the cast
        // and unboxing throw.
        if (msg.what == 0) {
            readServiceInfos((Boolean) msg.obj);
        }
        super.handleMessage(msg);
    }

    // 设置监听
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Queues a read on this handler's looper: true routes the result to onDevicesChanged, false to
     * onResult with state 1.
     */
    public void requestSync(boolean isCloud) {
        Message message = Message.obtain();
        message.obj = Boolean.valueOf(isCloud);
        message.what = 0;
        sendMessage(message);
    }

    /**
     * A missing or empty stored string leaves the in-memory list as it was, yet the listener is
     * still called with it. Otherwise the list is cleared first and each element is parsed in
     * order. An exception stops the loop and keeps what was added before it, so a failure on the
     * third of five elements leaves the first two.
     */
    private void readServiceInfos(boolean isCloud) {
        Logger.debug("LocalDeviceHandler", "readServiceInfos");
        String jsonString = this.configStore.getString("key_local_service_config", null);
        if (!TextUtils.isEmpty(jsonString)) {
            this.serviceInfos.clear();
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                int jSONArrLen = jsonArray.length();
                for (int i = 0; i < jSONArrLen; i++) {
                    LelinkServiceInfo info = new LelinkServiceInfo();
                    info.parseJson(BrowserInfo.CREATE_TYPE_BROWSE, jsonArray.optJSONObject(i));
                    this.serviceInfos.add(info);
                }
            } catch (Exception e) {
                Logger.warnCause("LocalDeviceHandler", e);
            }
            Logger.debug("LocalDeviceHandler", "readServiceInfos jsonString-->" + jsonString);
        }
        if (this.listener != null) {
            if (isCloud) {
                this.listener.onDevicesChanged(this.serviceInfos);
            } else {
                this.listener.onResult(1, this.serviceInfos);
            }
        }
    }

    /**
     * A null list writes nothing and leaves the stored value unchanged.
     */
    private void writeServiceInfos(List<LelinkServiceInfo> setviceInfos) {
        Logger.debug("LocalDeviceHandler", "writeServiceInfos");
        if (setviceInfos != null) {
            String jsonString = toJsonString(setviceInfos);
            this.configStore.putString("key_local_service_config", jsonString);
        }
    }

    /**
     * Merges into the first entry matched by isSameService, judged by whether each side has a
     * browser info under key 4. If only the incoming device has it, that info is copied in. If
     * both have it, the incoming infos under 4, 1 and 3 are copied. If only the stored entry has
     * it, every incoming info is copied. If neither has it, the stored entry is removed and the
     * device can then be appended. Every copy goes through updateBrowserInfo with 3.
     */
    public void addServiceInfo(LelinkServiceInfo serviceInfo) {
        if (this.serviceInfos != null) {
            boolean isSameVersion = false;
            if (!this.serviceInfos.isEmpty()) {
                Iterator<LelinkServiceInfo> it = this.serviceInfos.iterator();
                while (it.hasNext()) {
                    LelinkServiceInfo info = it.next();
                    if (isSameService(info, serviceInfo)) {
                        if (serviceInfo.getBrowserInfos().get(Integer.valueOf(4)) != null && info.getBrowserInfos().get(Integer.valueOf(4)) == null) {
                            info.updateBrowserInfo(3, serviceInfo.getBrowserInfos().get(Integer.valueOf(4)));
                            isSameVersion = true;
                        } else if (serviceInfo.getBrowserInfos().get(Integer.valueOf(4)) != null || info.getBrowserInfos().get(Integer.valueOf(4)) == null) {
                            if (serviceInfo.getBrowserInfos().get(Integer.valueOf(4)) != null && info.getBrowserInfos().get(Integer.valueOf(4)) != null) {
                                if (serviceInfo.getBrowserInfos().get(Integer.valueOf(4)) != null) {
                                    info.updateBrowserInfo(3, serviceInfo.getBrowserInfos().get(Integer.valueOf(4)));
                                }
                                if (serviceInfo.getBrowserInfos().get(Integer.valueOf(1)) != null) {
                                    info.updateBrowserInfo(3, serviceInfo.getBrowserInfos().get(Integer.valueOf(1)));
                                }
                                if (serviceInfo.getBrowserInfos().get(Integer.valueOf(3)) != null) {
                                    info.updateBrowserInfo(3, serviceInfo.getBrowserInfos().get(Integer.valueOf(3)));
                                }
                                isSameVersion = true;
                            } else {
                                this.serviceInfos.remove(info);
                            }
                        } else {
                            for (Integer key : serviceInfo.getBrowserInfos().keySet()) {
                                info.updateBrowserInfo(3, serviceInfo.getBrowserInfos().get(key));
                            }
                            isSameVersion = true;
                        }
                        // only the first matching device is handled
                        break;
                    }
                }
            }
            // A new entry is appended only when its uid value is non-empty; the listener
            // hears onResult(1) only on an append.
            if (!isSameVersion && !TextUtils.isEmpty(serviceInfo.getUid())) {
                this.serviceInfos.add(serviceInfo);
                if (this.listener != null) {
                    this.listener.onResult(1, this.serviceInfos);
                }
            }
            // The full list is written on every call, even when the merge changed nothing.
            String jsonString = toJsonString(this.serviceInfos);
            this.configStore.putString("key_local_service_config", jsonString);
        }
    }

    /**
     * Overwrites the stored array from the given list without touching the in-memory list; null or
     * empty input stores an empty array.
     */
    public void saveServiceInfos(List<LelinkServiceInfo> setviceInfos) {
        String jsonString = toJsonString(setviceInfos);
        this.configStore.putString("key_local_service_config", jsonString);
    }


    /**
     * Stores the text of an empty JSON array, which is non-empty text, so a later read still
     * clears the list and parses zero elements.
     */
    public void removeAllServiceInfos() {
        Logger.debug("LocalDeviceHandler", "removeAllLocalServiceInfo");
        if (this.serviceInfos != null) {
            this.serviceInfos.clear();
            writeServiceInfos(this.serviceInfos);
        }
    }

    /**
     * Null or empty input gives an empty JSON array; each device contributes its own toJson
     * object.
     */
    private String toJsonString(List<LelinkServiceInfo> setviceInfos) {
        JSONArray jsonArray = new JSONArray();
        if (setviceInfos != null && !setviceInfos.isEmpty()) {
            Iterator<LelinkServiceInfo> it = setviceInfos.iterator();
            while (it.hasNext()) {
                jsonArray.put(it.next().toJson());
            }
        }
        return jsonArray.toString();
    }

    /**
     * The listener is cleared and queued messages are removed before the looper stops; quitSafely
     * is used from API 18 on and quit below that.
     */
    public void quit() {
        if (this.listener != null) {
            this.listener = null;
        }
        removeCallbacksAndMessages(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            getLooper().quitSafely();
        } else {
            getLooper().quit();
        }
    }

    /**
     * Matches when both uid values are non-null and equal. Otherwise both name and
     * IP must match, where TextUtils.equals counts two nulls as equal.
     */
    private boolean isSameService(LelinkServiceInfo service1, LelinkServiceInfo service2) {
        if (service1.getUid() != null && service2.getUid() != null && TextUtils.equals(service1.getUid(), service2.getUid())) {
            return true;
        }
        boolean isSame = TextUtils.equals(service1.getName(), service2.getName());
        boolean isSameName = TextUtils.equals(service1.getIp(), service2.getIp());
        if (!isSame || !isSameName) {
            return false;
        }
        return true;
    }
}
