package com.ralvadex.libcommon.config.finals;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Reads one group of the app's operating resources from the server and maps its data object onto
 * the caller's class, on the main thread (the callers show it on their views). A failed status or
 * a missing data object ends the stream with an error.
 */
public class ConfigReader {
    static final String RESOURCE_URL = "https://api.sample.example/sampleapp/getresourcebygroup";

    interface ResourceService {
        @GET
        Observable<HttpResult<JsonElement>> getResource(@Url String url,
                                                        @Query("groupname") String groupName,
                                                        @Query("PlatForm") int platform,
                                                        @Query("appver") String appVer);
    }

    public static <T> Observable<T> read(final String groupName, final Class<T> cls) {
        return RxHttp.createService(ResourceService.class)
                .getResource(RESOURCE_URL, groupName, 1, DeviceInfo.getInstance().getVersionName())
                .map(new Function<HttpResult<JsonElement>, T>() {
                    @Override
                    public T apply(HttpResult<JsonElement> result) throws Exception {
                        if (result == null || !result.isSuccess() || result.data == null || result.data.isJsonNull()) {
                            throw new IllegalStateException("no config for " + groupName);
                        }
                        return new Gson().fromJson(result.data, cls);
                    }
                })
                .observeOn(MainScheduler.get());
    }
}
