package com.ralvadex.libcommon.config.finals;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import presenter2.CachePolicy;

/**
 * One group of the app's operating resources (as ConfigReader reads it), read as the caller's
 * type, e.g. a list: the copy kept from the last time comes first, then the server's. A group the
 * server has no data for gives nothing.
 */
public class ConfigCache {

    public static <T> Observable<T> get(final String groupName, final Type type) {
        return Observable.just(groupName).flatMap((Function<String, ObservableSource<T>>) name -> RxHttp.createService(ConfigReader.ResourceService.class)
                .getResource(ConfigReader.RESOURCE_URL, name, 1, DeviceInfo.getInstance().getVersionName())
                .filter(response -> response.isSuccess() && response.data != null && !response.data.isJsonNull())
                .compose(RxCacheProvider.getInstance().<HttpResult<JsonElement>>transformer("config_" + name,
                        new TypeToken<HttpResult<JsonElement>>() {
                        }.getType(), CachePolicy.defaultPolicy()))
                .filter(result -> result.getData() != null && result.getData().isSuccess()
                        && result.getData().data != null && !result.getData().data.isJsonNull())
                .map((CacheResult<HttpResult<JsonElement>> result) -> new Gson().<T>fromJson(result.getData().data, type)));
    }
}
