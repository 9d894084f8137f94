/*
 * Posts the monitor URLs of a cast's player info to the monitor service as one JSON body, together
 * with the uid, connect type, uuid and media URL. The task manager runs the POST with no result
 * callback, so the answer is not read.
 */
package presenter2;

import com.hpplay.common.asyncmanager.HttpParameter;
import com.hpplay.common.asyncmanager.TaskManager;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers the third-party monitor URLs of a cast with the monitor service, so that it can call
 * them as the cast goes on.
 */
public class MonitorReporter {
    private static final String TAG = "MonitorReporter";

    public void setThirdPartyMonitor(LelinkPlayerInfo playerInfo, String uid, int connectType, String uuid) {
        // Sends nothing when there is no player info or when its monitor list is null or empty.
        if (playerInfo == null || playerInfo.getMonitors() == null || playerInfo.getMonitors().isEmpty()) {
            return;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("uid", uid);
            body.put("ct", connectType);
            body.put("sid", uuid);
            body.put("url", playerInfo.getUrl());
            // Builds a JSON array from the monitor list's elements.
            body.put("monitors", new JSONArray(playerInfo.getMonitors()));
            HttpParameter parameter = new HttpParameter(ReportUrls.monitorUrl, body.toString());
            parameter.request.method = TaskManager.METHOD_POST;
            TaskManager.getInstance().runHttp(parameter, null);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }
}
