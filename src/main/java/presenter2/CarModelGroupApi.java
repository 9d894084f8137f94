/*
 * Requests the model group list through the MessageApi service that ApiProvider supplies. It
 * either hands the call to HttpRequests with the caller's observer, or returns an Observable
 * wrapped by the RxCache transformer.
 */
package presenter2;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.msgcenter.model.CarModelGroupModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * The service field comes from ApiProvider and is built from the class passed in.
 */
public class CarModelGroupApi extends ApiProvider<MessageApi> {

    public CarModelGroupApi(Class<MessageApi> apiClass) {
        super(apiClass);
    }

    /**
     * The tag goes to HttpRequests.requestWithObserver together with the uncached call.
     */
    public void fetchModelGroups(String tag, Observer<HttpResult<List<CarModelGroupModel>>> observer) {
        HttpRequests.requestWithObserver(tag, service.getModelGroups("https://chat-gateway.example/provider-rong-cloud/group/getModelGroups"), observer);
    }

    /**
     * 带缓存的车型群组列表
     */
    public Observable<CacheResult<HttpResult<List<CarModelGroupModel>>>> getModelGroupsCached(String tag) {
        // The cache key ends with the tag, so each distinct tag keeps its own cached entry. The
        // TypeToken gives the cache the full generic type to deserialize.
        return service.getModelGroups("https://chat-gateway.example/provider-rong-cloud/group/getModelGroups")
                .compose(MainScheduler.transformer())
                .compose(RxCacheProvider.getInstance().transformer("com.ralvadex.msgcenter.datasource.CarModelGroupDataSource:getModelGroupDataWithCache" + ":" + tag,
                        new TypeToken<HttpResult<List<CarModelGroupModel>>>() {
                        }.getType(), CachePolicy.defaultPolicy()));
    }
}
