/*
 * Packs local network capability fields into JSON under short keys.
 */
package presenter2;

import org.json.JSONObject;

public class CapabilityBean {
    private final String TAG = "CapbilityBean";

    public CapabilityBean() {
    }

    public String policy;
    public String localIp;
    public String localPort;
    public String bssid;

    /**
     * org.json omits keys whose value is null; a failed put is logged and the partly built object
     * is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("pol", policy);
            json.put("localip", localIp);
            json.put("localport", localPort);
            json.put("bssid", bssid);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return json;
    }
}
