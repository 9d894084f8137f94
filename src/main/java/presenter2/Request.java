package presenter2;

import java.util.HashMap;

/**
 * A log request of the event SDK, handed to the RequestListener set on LogSender.
 */
public class Request {
    private final String method;
    private String url;
    private HashMap<String, Object> params;

    public Request(String method) {
        this.method = method;
    }

    public Request setUrl(String url) {
        this.url = url;
        return this;
    }

    public Request setParams(HashMap<String, Object> params) {
        this.params = params;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }
}
