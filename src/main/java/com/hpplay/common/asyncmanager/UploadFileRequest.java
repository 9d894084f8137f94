/*
 * Sends local files as a multipart form in one blocking OkHttp call and returns the response body
 * as a String. Each path becomes a part named "file", carrying the file's own name and sent as
 * octet-stream. The URL passes through HttpClient.localUrl like other requests.
 */
package com.hpplay.common.asyncmanager;

import com.hpplay.common.utils.HpplayLog;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads the given files as one multipart request; execute() returns the answer's body, or null
 * when the request failed.
 */
public class UploadFileRequest {
    private static final String TAG = "UploadFileRequest";
    private final String url;
    private final String[] filePaths;
    private final Map<String, String> headers;
    private final HttpMethod method;

    public UploadFileRequest(String url, String[] filePaths, Map<String, String> headers, HttpMethod method) {
        this.url = url;
        this.filePaths = filePaths;
        this.headers = headers;
        this.method = method;
    }

    public Object execute() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (filePaths != null) {
            for (String path : filePaths) {
                File file = new File(path);
                // The file is read only when the request is written, not here, so a missing file
                // fails inside execute's try and gives null.
                body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        Request.Builder builder = new Request.Builder().url(HttpClient.localUrl(url));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        // GET gets a null body, since OkHttp allows no body on GET, so the built file parts are
        // sent only with POST.
        builder.method(method == HttpMethod.GET ? "GET" : "POST", method == HttpMethod.GET ? null : body.build());
        try (Response response = new OkHttpClient().newCall(builder.build()).execute()) {
            return response.body() == null ? null : response.body().string();
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
        return null;
    }
}
