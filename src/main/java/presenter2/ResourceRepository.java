/*
 * Fetches the animation resource group from the server as an RxJava Observable: fetchResources
 * builds the query map, and a Retrofit service from HttpRequests runs one GET against the
 * configured URL.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.constant.ApiUrls;
import com.ralvadex.news.model.AnimModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The news resources that operations set on the server: the "draronoPlus" group, which holds the
 * pictures of the like animation.
 */
public class ResourceRepository {

    /**
     * Each call creates the service anew and returns a cold Observable, so nothing is sent until
     * it is subscribed.
     */
    public Observable<HttpResult<AnimModel>> fetchResources() {
        Map<String, String> params = new HashMap<>();
        params.put("GroupNames", "draronoPlus");
        params.put("PlatForm", "1");
        // The app version is read from DeviceInfo at call time.
        params.put("AppVer", DeviceInfo.getInstance().getVersionName());
        return HttpRequests.createService(ResourceApi.class)
                .getResources(ApiUrls.RESOURCE_BY_GROUPS_URL, params)
                .compose(MainScheduler.<HttpResult<AnimModel>>applySchedulers());
    }

    interface ResourceApi {
        @GET
        Observable<HttpResult<AnimModel>> getResources(@Url String url, @QueryMap Map<String, String> params);
    }
}
