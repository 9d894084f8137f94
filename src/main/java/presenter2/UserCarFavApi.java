/*
 * Builds three user-car requests on the inherited service: the collected cars for the user's city,
 * adding favourite serials, and suggested cars for a tag string. Each call composes
 * MainScheduler.applySchedulers(). The suggestion call also runs through the RxCacheProvider
 * transformer, so it returns a CacheResult.
 */
package presenter2;

import com.ralvadex.libcommon.commentsystem.comment.RequestParams;
import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.carmodel.bean.CarFavoriteGroupBean;
import com.ralvadex.personalcenter.model.SuggerBeanItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class UserCarFavApi extends BaseApi<UserCarService> {

    private static final int DEFAULT_PAGE_INDEX = 1;

    public UserCarFavApi() {
        super(UserCarService.class);
    }

    public io.reactivex.Observable<HttpResult<CarFavoriteGroupBean>> getCollectCars() {

        RequestParams params = new RequestParams();
        // Only the first page of three cars is requested, filtered by the city id from
        // LocationHelper.
        params.put("pageIndex", DEFAULT_PAGE_INDEX);
        params.put("pageSize", 3);
        params.put("cityid", LocationHelper.getCityId());

        String url = "https://mapi.drarono.com/app_carmodel/api/v1/user/get_collect_car";
        return api.getCollectCar(url, params.getParamsMap()).compose(MainScheduler.applySchedulers());

    }

    public io.reactivex.Observable<HttpResult<String>> addFavouriteSerials(String serialIds) {
        RequestParams params = new RequestParams();
        // productid is sent as the integer 16, and serialIds goes as a single string under
        // serialids.
        params.put("productid", 16);
        params.put("serialids", serialIds);

        String url = "https://appapi-gw.drarono.com/usercar-svc/user/addfavouriteserials";
        return api.addFavouriteSerials(url, params.getParamsMap()).compose(MainScheduler.applySchedulers());
    }

    public io.reactivex.Observable<CacheResult<HttpResult<List<SuggerBeanItem>>>> getSuggestCars(String tagsStr) {

        String url = "https://api.ycapp.drarono.com/usecar/GetUseCarByTagsType";
        String key = url + tagsStr;
        // The cache key is the hash of the endpoint joined with the tag string, written as decimal
        // text, so the stored entry depends on the tags requested.
        String cacheKey = String.valueOf(key.hashCode());

        // The app's version name and a fixed 1 are sent alongside the tags.
        return api.getUseCarByTagsType(url, tagsStr,
                DeviceInfo.getInstance().getVersionName(), 1).compose(MainScheduler.applySchedulers())
                .compose(RxCacheProvider.getInstance().transformer(cacheKey, new TypeToken<HttpResult<List<SuggerBeanItem>>>() {
                }.getType(), CachePolicy.defaultPolicy()));
    }
}
