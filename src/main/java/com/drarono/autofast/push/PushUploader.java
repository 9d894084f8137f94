/*
 * Uploads the signed-in user's id, name and push client id to a server as a form POST, at most
 * once until the flag is cleared. The uploaded flag is kept through BundleBuilder under
 * UPLOAD_STATE_KEY, so it is shared by the fresh objects getInstance returns. uploadAlias sets the
 * flag before sending and resets it on error, which lets a later call retry. clearPushState resets
 * it so the next signed-in call uploads again.
 */
package com.drarono.autofast.push;

import presenter2.ResultObserver;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.drarono.autoeasy.push.PushService;
import com.drarono.autofast.AppRouter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class PushUploader {
    private static final String UPLOAD_STATE_KEY = "sp_is_upload_push";
    private static final String UPLOAD_URL = "http://api.app.example/app/UploadUMengAlias";

    public static PushUploader getInstance() {
        // Returns a new object on every call. The class holds no instance fields, so any two
        // instances behave the same.
        return new PushUploader();
    }

    public void uploadAlias(int userId) {

        //判断是否需要上传
        if (isPushUploaded()) {
            LogUtils.info("PushService", "hasPush : " + isPushUploaded());
            return;
        }

        // The flag is set before subscribing, so calls made while the request is in flight return
        // early. handleError reverts it so a later call can retry.
        setPushUploaded(true);
        Observable<Object> request = buildUploadRequest(userId);
        request.subscribe(new ResultObserver<Object>() {
            @Override
            public void handleSuccess(Object o) {
                LogUtils.info("PushService", "upload msg onDownLoadSuccess");
            }

            @Override
            public void handleError(Throwable e) {
                // Resetting on failure is what makes a failed upload retryable; success leaves the
                // flag true.
                setPushUploaded(false);
                e.printStackTrace();
            }
        });
    }

    public boolean isPushUploaded() {
        return BundleBuilder.getInstance().getBoolean(UPLOAD_STATE_KEY, false);
    }

    public void clearPushState() {
        LogUtils.info("PushService", "clearPushState()");
        BundleBuilder.getInstance().putBoolean(UPLOAD_STATE_KEY, false);
        BundleBuilder.getInstance().commit();
    }

    public void setPushUploaded(boolean pushState) {
        LogUtils.info("PushService", "setPushState() " + pushState);
        BundleBuilder.getInstance().putBoolean(UPLOAD_STATE_KEY, pushState);
        BundleBuilder.getInstance().commit();
    }


    public Observable<Object> buildUploadRequest(int userId) {
        HashMap<String, Object> requestParamsMap = new HashMap<>();
        requestParamsMap.put("uid", userId);
        requestParamsMap.put("username", AppRouter.getUserName());
        requestParamsMap.put("tokens", PushService.getClientId());
        // platform, appId and pushSupplier are fixed numeric codes sent unchanged with every
        // request.
        requestParamsMap.put("platform", 1);
        requestParamsMap.put("appId", 1);
        requestParamsMap.put("pushSupplier", 3);

        // Retrofit builds UploadApi. The full address is supplied per call through @Url, the map
        // is form-encoded as fields, and results are observed on MainScheduler's scheduler.
        return HttpRequests.createService(UploadApi.class)
                .postAlias(UPLOAD_URL, requestParamsMap)
                .observeOn(MainScheduler.getInstance());
    }


    private interface UploadApi {
        @FormUrlEncoded
        @POST
        Observable<Object> postAlias(@Url String url, @FieldMap Map<String, Object> params);
    }
}
