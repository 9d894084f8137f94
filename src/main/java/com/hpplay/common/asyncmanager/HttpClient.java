/*
 * Runs one blocking OkHttp request described by an HttpParameter.HttpRequest and reports it as an
 * HttpResult2. get puts the body in the query string, and post sends it as a form body. Both share
 * execute, which builds a fresh client with the request's timeouts, copies the headers and retries
 * until an answer arrives or the HttpTask is cancelled. UploadFileRequest also uses localUrl.
 */
package com.hpplay.common.asyncmanager;

import android.text.TextUtils;

import com.hpplay.common.utils.HpplayLog;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one HttpParameter.HttpRequest and turns the answer into an HttpResult2: resultType 0 with
 * the body and code for any answer, 1 when every try failed. The system property "app.server"
 * (e.g. http://127.0.0.1:8080), when set, replaces the scheme, host and port of the request's URL.
 */
public class HttpClient {
    private static final String TAG = "HttpClient";
    private final HttpParameter.HttpRequest request;
    private final HttpTask task;

    public HttpClient(HttpParameter.HttpRequest request, HttpTask task) {
        this.request = request;
        this.task = task;
    }

    public HttpResult2 get() {
        return execute(false);
    }

    public HttpResult2 post() {
        return execute(true);
    }

    private HttpResult2 execute(boolean post) {
        HttpResult2 result = new HttpResult2();
        // Starts as failed, so an invalid URL, a task cancelled before the first try, or used-up
        // retries all return resultType 1.
        result.resultType = 1;
        HttpUrl url = localUrl(post || TextUtils.isEmpty(request.body) ? request.url : request.url + "?" + request.body);
        if (url == null) {
            HpplayLog.warn(TAG, "invalid url " + request.url);
            return result;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(request.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(request.readTimeout, TimeUnit.MILLISECONDS).build();
        Request.Builder builder = new Request.Builder().url(url);
        if (request.headers != null) {
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (post) {
            builder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), request.body));
        }
        // At least one try is made even when retryCount is zero or negative; a null task counts as
        // never cancelled.
        for (int i = 0; i < Math.max(1, request.retryCount) && (task == null || !task.isCancelled()); i++) {
            try (Response response = client.newCall(builder.build()).execute()) {
                result.responseCode = response.code();
                result.body = response.body() == null ? null : response.body().string();
                // Any HTTP status, 404 and 500 included, counts as an answer and ends the loop;
                // only exceptions lead to another try.
                result.resultType = 0;
                return result;
            } catch (Exception e) {
                HpplayLog.warnException(TAG, e);
            }
        }
        return result;
    }

    /**
     * The address, with the scheme, host and port of "app.server" when that is set.
     */
    public static HttpUrl localUrl(String address) {
        HttpUrl url = HttpUrl.parse(address);
        String server = System.getProperty("app.server");
        if (url == null || TextUtils.isEmpty(server) || HttpUrl.parse(server) == null) {
            return url;
        }
        HttpUrl local = HttpUrl.parse(server);
        return url.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
    }
}
