package presenter2;

import android.app.Application;
import android.text.TextUtils;

import com.ralvadex.data.Eventor;
import com.ralvadex.data.LogSender;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.ThreadHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.HttpUrl;

import org.json.JSONObject;

/**
 * Sends each event of Eventor to the statistics server through LogSender, off the calling thread.
 * The local server setting (LocalServerInterceptor.PROPERTY), when set, replaces the server's
 * scheme, host and port.
 */
public class Reporter {
    static final String EVENT_URL = "http://log.app.example/statistics/EventAgent";

    private final String appKey;
    private final int projectId;

    public Reporter(Application app, String appKey, int projectId) {
        this.appKey = appKey;
        this.projectId = projectId;
    }

    /**
     * One GET per event: its query holds the common params, the event's own fields, then appkey,
     * pid and type, each value URL-encoded.
     */
    public void report(Eventor.Type type, JSONObject event, HashMap<String, Object> commonParams) {
        HashMap<String, Object> fields = new HashMap<>();
        if (commonParams != null) {
            fields.putAll(commonParams);
        }
        if (event != null) {
            Iterator<String> keys = event.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                fields.put(key, event.opt(key));
            }
        }
        fields.put("appkey", appKey);
        fields.put("pid", projectId);
        fields.put("type", type.typeName);
        final HashMap<String, Object> params = new HashMap<>();
        try {
            for (String key : fields.keySet()) {
                params.put(URLEncoder.encode(key, "UTF-8"), URLEncoder.encode(String.valueOf(fields.get(key)), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        final String url = serverUrl(EVENT_URL);
        ThreadHelper.runOnBackground(new Runnable() {
            @Override
            public void run() {
                LogSender.sendLog(url, params);
            }
        });
    }

    static String serverUrl(String url) {
        String server = System.getProperty(LocalServerInterceptor.PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        HttpUrl local = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build().toString();
    }
}
