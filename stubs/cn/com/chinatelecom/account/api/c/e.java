// Stand-in for the carrier's one-tap login SDK (a sign-in service, not served): one timed item of
// the SDK's performance log, kept by f under its key and reported as JSON text.
package cn.com.chinatelecom.account.api.c;

import org.json.JSONObject;

public class e {
    private final String key;
    private final long start = System.currentTimeMillis();
    private long end;
    private int result = -1;
    private String msg = "";
    private String param = "";
    private final StringBuilder data = new StringBuilder();

    public e(String key) {
        this.key = key;
    }

    public String a() {
        return key;
    }

    public e a(int result) {
        this.result = result;
        return this;
    }

    /** Marks the item finished. */
    public void b() {
        end = System.currentTimeMillis();
    }

    public e d(String param) {
        this.param = param;
        return this;
    }

    public e e(String msg) {
        this.msg = msg;
        return this;
    }

    /** Appends a piece of data, one line each. */
    public e g(String piece) {
        if (piece != null) {
            if (data.length() > 0) {
                data.append('\n');
            }
            data.append(piece);
        }
        return this;
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("key", key).put("start", start).put("end", end).put("result", result)
                    .put("msg", msg).put("param", param).put("data", data.toString()).toString();
        } catch (Exception ex) {
            return "{}";
        }
    }
}
