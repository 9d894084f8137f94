/*
 * Fetches personal-center data such as the user card, mall products, car lists, violations, order
 * stats and recommendations, and sends a few car-owner updates. Each method fills in a fixed
 * endpoint URL, calls the matching method on the inherited service, and observes results on
 * MainScheduler.get(). The cached methods then compose RxCacheProvider's transformer, so the cache
 * step works on the stream after the scheduler switch. Each cached method also passes the full
 * generic response type through a TypeToken alongside its key.
 */
package presenter2;

import android.annotation.SuppressLint;

import com.ralvadex.libcommon.commentsystem.comment.RequestParams;
import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.personalcenter.database.model.UsedCarRecommendInfo;
import com.ralvadex.personalcenter.database.model.UserInfoCard;
import com.ralvadex.personalcenter.model.Auditor;
import com.ralvadex.personalcenter.model.CarViolation;
import com.ralvadex.personalcenter.model.MyOrder;
import com.ralvadex.personalcenter.model.ProductItem;
import com.ralvadex.personalcenter.model.SignTaskData;
import com.ralvadex.personalcenter.model.SuggerBean;
import com.ralvadex.personalcenter.tools.AccountHelper;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Wraps PersonalCenterService calls. Methods returning CacheResult<...> are also routed through
 * RxCacheProvider under a fixed cache key; the others have no cache step.
 */
public class PersonalCenterApi extends BaseApi<PersonalCenterService> {


    public final String moduleName = "NewUseCarModule";
    /**
     * Compared with the tag passed to getUseCarList to decide whether that call gets a named cache
     * key.
     */
    public final String userModuleTag = "Usermodule1";
    /**
     * Both car-list requests pass this first page only.
     */
    private final static int FIRST_PAGE = 1;

    public PersonalCenterApi() {
        super(PersonalCenterService.class);
    }


    public Observable<CacheResult<HttpResult<UserInfoCard>>> getUserInfoCard() {
        String url = "https://appapi-gw.example/app-biz-svc/usercenter/v5/indexviewdata";

        // The key personal_getuserinfocard differs from every other cache key in this class, so
        // this result cannot overwrite another method's cache entry.
        return api.getUserInfoCard(url).observeOn(MainScheduler.get())
                .compose(RxCacheProvider.getInstance().transformer("personal_getuserinfocard",
                        new TypeToken<HttpResult<UserInfoCard>>() {
                        }.getType(),
                        CachePolicy.defaultPolicy()));
    }

    public Observable<CacheResult<HttpResult<List<ProductItem>>>> getMallProducts() {
        String url = "https://mapi.example/app_mall/api/v1/product/category/products";
        // The request arguments are fixed. Every call therefore sends the same arguments and
        // shares one cache entry under personal_getmallinfo.
        return api.getMallProducts(url, 1, 6, 0, 0)
                .observeOn(MainScheduler.get())
                .compose(RxCacheProvider.getInstance().transformer("personal_getmallinfo", new TypeToken<HttpResult<List<ProductItem>>>() {
                }.getType(), CachePolicy.defaultPolicy()));
    }

    public Observable<CacheResult<HttpResult<List<SuggerBean>>>> getUseCarList(String mTag) {
        // The key changes only when mTag equals userModuleTag ("Usermodule1"), and that call
        // caches under personal_candyfive. Any other tag keeps the initial value.
        String cacheKey = "";
        if (userModuleTag.equals(mTag)) {
            cacheKey = "personal_candyfive";
        }
        String url = "https://api.mobileapp.example/usecar/GetUseCarByTagsType";
        return api.getUseCarList(url, mTag, DeviceInfo.getInstance().getDeviceId(), FIRST_PAGE)
                .observeOn(MainScheduler.get())
                .compose(RxCacheProvider.getInstance().transformer(cacheKey, new TypeToken<HttpResult<List<SuggerBean>>>() {
                }.getType(), CachePolicy.defaultPolicy()));
    }

    /**
     * Same endpoint and arguments as getUseCarList, but with no cache step, so subscribers get
     * only the network response.
     */
    public Observable<HttpResult<List<SuggerBean>>> fetchUseCarByTags(String tagType) {
        String url = "https://api.mobileapp.example/usecar/GetUseCarByTagsType";
        return api.getUseCarList(url, tagType, DeviceInfo.getInstance().getDeviceId(), FIRST_PAGE)
                .observeOn(MainScheduler.get());
    }

    public Observable<CacheResult<HttpResult<CarViolation>>> getCarViolation(int carOwnerId) {
        // RequestParams collects ownerId, and the map from getParamsMap() is what the service
        // receives.
        RequestParams params = new RequestParams();
        params.put("ownerId", carOwnerId);
        String url = "https://mapi.example/app_third/api/v1/violation/get_violation";
        // The cache key includes the owner id, so each owner is cached separately. An id of 42
        // gives personal_getCarOwnerService42, while -1 appends nothing and gives
        // personal_getCarOwnerService.
        return api.getViolationData(url, params.getParamsMap())
                .observeOn(MainScheduler.get())
                .compose(RxCacheProvider.getInstance().transformer("personal_getCarOwnerService" + (carOwnerId == -1 ? "" : carOwnerId), new TypeToken<HttpResult<CarViolation>>() {
                }.getType(), CachePolicy.defaultPolicy()));
    }

    public Observable<HttpResult<Object>> deleteCarOwnerCard(int carOwnerId) {
        String url = "https://appapi-gw.example/usercar-svc/usecar/deletecarownercard";
        // This method does not touch the cache, unlike getCarViolation.
        return api.deleteCarOwnerCard(url, carOwnerId)
                .observeOn(MainScheduler.get());
    }

    public Observable<HttpResult<Auditor>> getInspection() {
        String url = "https://extapi.mobileapp.example/chexing/getInspection";
        return api.getInspection(url, 1, DeviceInfo.getInstance().getDeviceId())
                .observeOn(MainScheduler.get());
    }

    public Observable<HttpResult<SignTaskData>> getSignTaskView() {
        String url = "https://appapi-gw.example/task-svc/signin/getview";
        return api.getSignTaskView(url)
                .observeOn(MainScheduler.get());
    }

    @SuppressLint("CheckResult")
    public Observable<HttpResult<UsedCarRecommendInfo>> getUsedCarRecommend(int page) {
        String url = "https://mapi.example/app_usedcar/api/v1/ucar/vip/get_ucar_list";
        Map<String, Object> map = new HashMap<>();
        // cityId is read from LocationHelper at call time. page comes from the caller, and size
        // stays 20 for every page.
        map.put("cityId", LocationHelper.getCityId());
        map.put("page", page);
        map.put("size", 20);
        return api.getUsedCarRecommend(url, map)
                .observeOn(MainScheduler.get());
    }


    public Observable<HttpResult<Integer>> getFavoriteCount() {
        String url = "https://newsapi.example//uzan/used-car/favorite/count";
        // The user token from AccountHelper is read fresh on each call and sent with the request.
        return api.getFavoriteCount(url, AccountHelper.getUserToken())
                .observeOn(MainScheduler.get());
    }

    public Observable<HttpResult<Object>> setDefaultCarOwner(int carOwnerId) {
        String url = "https://appapi-gw.example//usercar-svc/usecar/setisdefault";
        // Builds the body the same way as getCarViolation, with ownerId as the only entry.
        RequestParams requestParams = new RequestParams();
        requestParams.put("ownerId", carOwnerId);
        return api.setDefaultOwner(url, requestParams.getParamsMap())
                .observeOn(MainScheduler.get());
    }

    public Observable<CacheResult<HttpResult<MyOrder>>> getMyOrderStat() {
        String url = "https://mapi.example/app_user/api/v1/order/get_order_stat";
        // Order statistics are cached under the single key personal_my_order, which has no
        // per-user part.
        return api.getMyOrderStat(url)
                .observeOn(MainScheduler.get())
                .compose(RxCacheProvider.getInstance().transformer("personal_my_order", new TypeToken<HttpResult<MyOrder>>() {
                }.getType(), CachePolicy.defaultPolicy()));
    }
}
