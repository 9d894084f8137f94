/*
 * Turns an authentication reply in JSON into plain public fields. The constructor passes the
 * top-level object to parse, which reads status and, when a "data" object is present, fills a
 * DataEntity. DataEntity.parse reads the session fields and, if present, the server list with its
 * URL entries. Missing keys fall back to org.json defaults (0 for numbers, empty string for text),
 * and missing sections leave their field null.
 */
package presenter2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthResponse {
    /**
     * Static so the nested classes can log through it when they are given null input.
     */
    private static final String TAG = "AuthSDKBean";
    public int status;
    public DataEntity data;

    public AuthResponse(JSONObject json) {
        parse(json);
    }

    public void parse(JSONObject json) {
        status = json.optInt("status");
        // data stays null when the key is absent or not an object; a second parse on the same
        // instance without data keeps the earlier DataEntity.
        JSONObject object = json.optJSONObject("data");
        if (object != null) {
            data = new DataEntity();
            data.parse(object);
        }
    }

    public static class DataEntity {

        public long serverTime;
        public String dmrName;
        public int tid;
        public String token;
        public String protVer;
        public int scanTime;
        public String uid;
        public String hid;
        public ServerList servList;

        public void parse(JSONObject json) {
            // On null input it logs and returns, leaving every field at its default.
            if (json == null) {
                String msg = "decode DataEntity is emtpy";
                AppLogger.info(TAG, msg);
                return;
            }
            serverTime = json.optLong("server_time");
            dmrName = json.optString("dmr_name");
            tid = json.optInt("tid");
            token = json.optString("token");
            protVer = json.optString("prot_ver");
            scanTime = json.optInt("scan_time");
            uid = json.optString("uid");
            hid = json.optString("hid");
            JSONObject servListObject = json.optJSONObject("serv_list");
            // An absent or empty serv_list leaves servList null; otherwise ver is read even when
            // url_list is missing, and urlList then stays null.
            if (servListObject != null && servListObject.length() > 0) {
                servList = new ServerList();
                servList.ver = servListObject.optInt("ver");
                JSONArray urlListObjects = servListObject.optJSONArray("url_list");
                if (urlListObjects != null && urlListObjects.length() > 0) {
                    servList.urlList = new ArrayList<ServerList.UrlEntry>();
                    int length = urlListObjects.length();
                    for (int i = 0; i < length; i++) {
                        // A non-object element yields null here, so the entry is still added, with
                        // name and url left null.
                        ServerList.UrlEntry item = new ServerList.UrlEntry(urlListObjects.optJSONObject(i));
                        item.parse(urlListObjects.optJSONObject(i));
                        servList.urlList.add(item);
                    }
                }
            }
        }

        public static class ServerList {
            public int ver;
            public List<UrlEntry> urlList;

            public ServerList() {
            }

            public static class UrlEntry {

                public String name;
                public String url;

                public UrlEntry(JSONObject json) {
                    parse(json);
                }

                public void parse(JSONObject json) {
                    if (json == null) {
                        String msg = "decode UrlListEntity is emtpy";
                        AppLogger.info(TAG, msg);
                        return;
                    }
                    name = json.optString("name");
                    url = json.optString("url");
                }
            }

        }
    }
}
