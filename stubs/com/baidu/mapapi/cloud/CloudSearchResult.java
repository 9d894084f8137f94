// Stand-in for the Baidu map SDK's cloud search result (maps are an outside service, not served):
// keeps the status of the answer.
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudSearchResult {
    public int status;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
