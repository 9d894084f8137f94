/*
 * Bundles an HTTP request's settings with the slot its outcome is written into, so one object
 * travels from the caller through TaskManager and HttpTask and back to the HttpCallback.
 */
package com.hpplay.common.asyncmanager;

import android.text.TextUtils;

import com.hpplay.common.utils.HpplayLog;

import java.util.Map;

public class HttpParameter {
    public static final int DEFAULT_RETRY_COUNT = 3;
    public static final int METHOD_GET = 0;
    private final String TAG = "AsyncHttpParameter";
    public HttpRequest request;
    public HttpResult result;
    public int resultCode;

    public class HttpResult {
        /**
         * Stays -1 unless HttpTask copies a response code into it.
         */
        public int code = -1;
        public String body;
        public int status;
    }

    public class HttpRequest {
        public String body = "";
        /**
         * Timeouts are in milliseconds; HttpTask arms its watchdog at twice readTimeout.
         */
        public int connectTimeout = 15000;
        public int flags = 0;
        public Map<String, String> headers;
        public int method = 0;
        public String name;
        public int readTimeout = 15000;
        public int retryCount = 3;
        public String url;
    }

    public HttpParameter(String url, String body) {
        this(url, body, 3);
    }

    public HttpParameter(String url, String body, int tryCount) {
        // A tryCount of 0 or less falls back to 3 with a warning; for example, -1 becomes 3.
        if (tryCount <= 0) {
            HpplayLog.warn("AsyncHttpParameter", "tryCount must bigger than 0,use default value");
            tryCount = 3;
        }
        this.request = new HttpRequest();
        this.result = new HttpResult();
        this.request.url = url;
        this.request.retryCount = tryCount;
        // A null body becomes an empty string, so request.body is never null after construction.
        if (TextUtils.isEmpty(body)) {
            this.request.body = "";
        } else {
            this.request.body = body;
        }
    }
}
