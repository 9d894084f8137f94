// Stand-in for the Baidu map SDK's asynchronous HTTP client (maps are an outside service, not
// served): a GET on a background thread through OkHttp.
package com.baidu.mapapi.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AsyncHttpClient {
    private final OkHttpClient client = new OkHttpClient();

    public void get(String url, final HttpClient.ProtoResultCallback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailed(HttpClient.HttpStateError.NETWORK_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body().string());
                } else {
                    callback.onFailed(HttpClient.HttpStateError.SERVER_ERROR);
                }
                response.close();
            }
        });
    }
}
