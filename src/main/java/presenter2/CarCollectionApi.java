/*
 * Wraps the car service with one method per remote call. Each method builds a parameter map or
 * plain arguments, picks a fixed endpoint, calls the matching method on the inherited api field
 * and composes MainScheduler.applySchedulers() onto the returned Observable. Besides that service
 * instance, the only shared inputs are the current user id from AccountHelper and the app version
 * from DeviceInfo.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.model.NRI;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.personalcenter.collection.model.CollectInfo;
import com.ralvadex.personalcenter.collection.model.CollectionResult;
import com.ralvadex.personalcenter.collection.model.FocusCar;
import com.ralvadex.personalcenter.collection.model.RecommendCar;
import com.ralvadex.personalcenter.collection.model.TaskInfo;
import com.ralvadex.personalcenter.model.MyCarsVerifyModel;
import com.ralvadex.personalcenter.tools.AccountHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarCollectionApi extends BaseApi<CarService> {

    /**
     * Hands CarService.class to the base class, which matches the generic type of the api field
     * every method below calls.
     */
    public CarCollectionApi() {
        super(CarService.class);
    }

    public io.reactivex.Observable<HttpResult<CollectInfo>> getQa() {
        String url = "https://appapi-gw.drarono.com/label-svc/alliance-1/getQa";
        return api.getQa(url).compose(MainScheduler.applySchedulers());
    }

    /**
     * Sends the answer under the current account's id. isComplete goes as an integer, so true
     * becomes 1 and false becomes 0. useCache goes to the service call as its own argument and is
     * not added to the body.
     */
    public io.reactivex.Observable<HttpResult<CollectionResult>> putUserInfo(String answer, boolean useCache,boolean isComplete) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountHelper.getUserId());
        params.put("answer", answer);
        params.put("isComplete",((isComplete) ? 1:0));
        String url = "https://appapi-gw.drarono.com/label-svc/alliance-1/putUserInfo";
        return api.putUserInfo(useCache, url, params).compose(MainScheduler.applySchedulers());
    }

    /**
     * Sends the serial id as objectId, with a fixed clientId of 1 and the app's version name.
     */
    public io.reactivex.Observable<HttpResult<NRI>> executeTag(String serialId) {
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", 1);
        params.put("objectId", serialId);
        params.put("version", DeviceInfo.getInstance().getVersionName());

        String url = "https://appapi-gw.drarono.com/task-svc/task/executetag";
        return api.executeTag(url, params).compose(MainScheduler.applySchedulers());
    }

    public io.reactivex.Observable<HttpResult<TaskInfo>> getTaskConfig(int clientId) {

        String url = "https://appapi-gw.drarono.com/task-svc/task/gettaskconfig";
        // Unlike the map-based calls, the client id goes to the service as a separate argument.
        return api.getTaskConfig(url, clientId).compose(MainScheduler.applySchedulers());

    }

    public io.reactivex.Observable<HttpResult<List<Object>>> syncCarOwnerCards() {
        String url = "https://api.ycapp.drarono.com/UseCar/SyncCarOwnerCards";

        // An empty mutable map is sent, so the request carries no parameters of its own.
        return api.syncCarOwnerCards(url, new HashMap<String, Object>()).compose(MainScheduler.applySchedulers());
    }

    public io.reactivex.Observable<HttpResult<MyCarsVerifyModel>> updateOwnCar(int collSerialID) {
        String url = "https://appapi-gw.drarono.com/zuul/usercar-svc/usecar/updateowncarv90";

        return api.updateOwnCar(url, collSerialID).compose(MainScheduler.applySchedulers());
    }

    /**
     * A value of -1 for any filter means no filter, so that key is left out of the map, while
     * pageIndex is always sent. For example, priceRange -1, level 2, energy -1, more -1 and
     * pageIndex 1 give the map {level=2, pageIndex=1}.
     */
    public io.reactivex.Observable<HttpResult<List<RecommendCar>>> searchFavouriteCars(int priceRange, int level, int energy, int more, int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        if (priceRange != -1) {
            params.put("priceRange", priceRange);
        }
        if (level != -1) {
            params.put("level", level);
        }
        if (energy != -1) {
            params.put("energy", energy);
        }
        if (more != -1) {
            params.put("more", more);
        }
        params.put("pageIndex", pageIndex);

        String url = "https://carapi.app.drarono.com/CarPopular/SearchForUserFavourite";

        return api.searchForUserFavourite(url, params).compose(MainScheduler.applySchedulers());
    }

    public io.reactivex.Observable<HttpResult<FocusCar>> addFavouriteSerial(int serialID) {
        Map<String, Object> params = new HashMap<>();
        // productid is sent as the string 16 here, while UserCarFavApi sends it as an integer.
        params.put("serialids", serialID);
        params.put("productid", "16");

        String url = "https://userapi.ycapp.drarono.com/user/addfavouriteserials/";

        return api.addFavouriteSerials(url, params).compose(MainScheduler.applySchedulers());
    }

    /**
     * Mirrors addFavouriteSerial with the same two keys, sent to the remove endpoint.
     */
    public io.reactivex.Observable<HttpResult<FocusCar>> removeFavouriteSerial(int serialID) {
        Map<String, Object> params = new HashMap<>();
        params.put("serialids", serialID);
        params.put("productid", "16");

        String url = "https://userapi.ycapp.drarono.com/user/removefavouriteserials/";
        return api.removeFavouriteSerials(url, params).compose(MainScheduler.applySchedulers());
    }
}
