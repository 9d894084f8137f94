/*
 * Builds the coin, sign-in and gift requests of the task service. The read-only lookups (task
 * packages, sign-in view, vehicle gift) are moved to the main scheduler and then passed through an
 * RxCacheProvider transformer with a fixed key and a Gson type, so callers receive CacheResult
 * wrappers. The actions that change state (signing in, opening a package, taking a reward) pass
 * the user token from TokenHelper and return plain HttpResult streams.
 */
package presenter2;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.personalcenter.model.CoinReward;
import com.ralvadex.personalcenter.model.OpenPkgStatus;
import com.ralvadex.personalcenter.model.SignData;
import com.ralvadex.personalcenter.model.SignTaskData;
import com.ralvadex.personalcenter.model.Vehicle;
import com.ralvadex.personalcenter.model.WelfareCenter;
import com.ralvadex.personalcenter.tools.TokenHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CoinTaskApi extends BaseApi<CoinTaskService> {

    public CoinTaskApi() {
        super(CoinTaskService.class);
    }

    public io.reactivex.Observable<CacheResult<HttpResult<List<WelfareCenter>>>> getCoinTaskPackages() {
        String url = "https://appapi-gw.drarono.com/task-svc/task/getTaskPackage";
        // The current time in milliseconds goes with every request, so no two calls send the same
        // value. The anonymous TypeToken subclass keeps the full generic type
        // HttpResult<List<WelfareCenter>>, so the cache can deserialize stored entries.
        return api.getTaskPackage(url, System.currentTimeMillis()).compose(MainScheduler.applySchedulers())
                .compose(RxCacheProvider.getInstance().transformer("personal_cointaskpresnter_coinTaskPkgs", new TypeToken<HttpResult<List<WelfareCenter>>>() {
                }.getType(), CachePolicy.defaultPolicy()));
    }

    public io.reactivex.Observable<CacheResult<HttpResult<SignTaskData>>> getSignTask() {
        String url = "https://appapi-gw.drarono.com/task-svc/signin/getview";

        // Cached under its own fixed key, separate from the task-package and vehicle entries, with
        // the same default cache policy.
        return api.getSignView(url).compose(MainScheduler.applySchedulers())
                .compose(RxCacheProvider.getInstance().transformer("personal_cointaskpresnter_singtask", new TypeToken<HttpResult<SignTaskData>>() {
                }.getType(), CachePolicy.defaultPolicy()));

    }

    /**
     * If fetching the token or building the request throws, the stack trace is printed and null is
     * returned. Callers need to check for null before subscribing.
     */
    public io.reactivex.Observable<HttpResult<SignData>> signIn() {
        try {
            String url = "https://appapi-gw.drarono.com/task-svc/signin/tokenexecute";

            return api.signIn(url, TokenHelper.getToken()).compose(MainScheduler.applySchedulers());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public io.reactivex.Observable<HttpResult<OpenPkgStatus>> openTaskPackage(int taskId) {
        String url = "https://appapi-gw.drarono.com/task-svc/task/openTaskPackageWithToken";

        // The task id and the current token go to the service as separate arguments.
        return api.openTaskPackage(url, taskId, TokenHelper.getToken())
                .compose(MainScheduler.applySchedulers());

    }

    public io.reactivex.Observable<HttpResult<CoinReward>> takeCoinReward(int rewardId) {
        String url = "https://appapi-gw.drarono.com/task-svc/prize/takeCoinRewardWithToken";

        return api.takeCoinReward(url, rewardId, TokenHelper.getToken());
    }

    public io.reactivex.Observable<CacheResult<HttpResult<Vehicle>>> getVehicleGift() {
        String url = "https://appapi-gw.drarono.com/task-svc/cargift/get";

        // Follows the same cache pattern as getSignTask, keyed for the vehicle gift.
        return api.getCarGift(url).compose(MainScheduler.applySchedulers())
                .compose(RxCacheProvider.getInstance().transformer("personal_cointaskpresnter_vehile", new TypeToken<HttpResult<Vehicle>>() {
                }.getType(), CachePolicy.defaultPolicy()));

    }
}
