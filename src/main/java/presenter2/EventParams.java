/*
 * Builds one click event for the Eventor SDK. obtain() and getInstance() both give a new, empty
 * instance, each setter puts one field and returns the same instance for chaining, and sendClick()
 * hands the whole map to Eventor as a CLICK event.
 */
package presenter2;

import com.ralvadex.data.Eventor;

import java.util.HashMap;

/**
 * A click event's fields, set one by one and sent by sendClick().
 */
public class EventParams {
    /**
     * Keys are the short names Eventor receives (cid, crgn, cpos, dtype, reftype, refid); setting
     * a field twice keeps the last value, and a field never set is simply absent.
     */
    private final HashMap<String, Object> params = new HashMap<>();

    public static EventParams obtain() {
        return new EventParams();
    }

    /**
     * A fresh event, the same as obtain().
     */
    public static EventParams getInstance() {
        return obtain();
    }

    public EventParams setCid(Object cid) {
        params.put("cid", cid);
        return this;
    }

    public EventParams setContentRegion(String region) {
        params.put("crgn", region);
        return this;
    }

    public EventParams setContentPosition(int position) {
        params.put("cpos", position);
        return this;
    }

    public EventParams setDataType(String dataType) {
        params.put("dtype", dataType);
        return this;
    }

    public EventParams setRefType(String refType) {
        params.put("reftype", refType);
        return this;
    }

    public EventParams setRefId(Object refId) {
        params.put("refid", refId);
        return this;
    }

    public void sendClick() {
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }
}
