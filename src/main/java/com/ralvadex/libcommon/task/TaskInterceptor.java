package com.ralvadex.libcommon.task;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * Looks into each JSON answer for a completed task ({"task": {"title": ..., "score": ...}}) and
 * posts it as a Task event. The answer itself goes on unchanged.
 */
public class TaskInterceptor implements Interceptor {
    private static final long MAX_PEEK = 256 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        MediaType type = response.body() == null ? null : response.body().contentType();
        if (!response.isSuccessful() || type == null || !"json".equals(type.subtype())) {
            return response;
        }
        try {
            JSONObject task = new JSONObject(response.peekBody(MAX_PEEK).string()).optJSONObject("task");
            if (task != null && !TextUtils.isEmpty(task.optString("title"))) {
                EventBus.getDefault().post(new Task(task.optString("title"), task.optString("score")));
            }
        } catch (Exception ignored) {
            // not a JSON object: no task
        }
        return response;
    }
}
