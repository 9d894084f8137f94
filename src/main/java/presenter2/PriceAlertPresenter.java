/*
 * Serves the price-reduced alert screen. It forwards message and car-info requests to the shared
 * CluesModel and assembles the price-alert submission. submitPriceAdd builds a RequestParams2 map
 * with platform, car, city, contact and location fields. It sends the map through priceAdd, with
 * userId passed as a separate argument. Each request's subscription is registered through
 * addDisposable.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.common.PriceAskNavigator;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.LocationUtils;
import com.ralvadex.clues.utils.SafeStringHelper;
import com.ralvadex.clues.view.activity.PriceReducedAlertActivity;

public class PriceAlertPresenter extends BasePresenter<PriceReducedAlertActivity> {
    CluesModel cluesModel = CluesModel.getsInstance();

    public PriceAlertPresenter(PriceReducedAlertActivity carModelView) {
        super(carModelView);
    }

    public void sendMessage(String userId, String phone) {
        addDisposable(cluesModel.sendMessage(userId, phone, view));
    }

    /**
     * serialId and cityId are forwarded by position to the three-string getCarInfo call, which
     * ClueSubmitPresenter2.submitCarInfo fills with dealerId, city and type.
     */
    public void loadCarInfo(String userId, String serialId, String cityId) {
        addDisposable(cluesModel.getCarInfo(userId, serialId, cityId, view));
    }

    /**
     * Two user ids are involved: userId is the first argument of priceAdd, while uid goes into the
     * map under "uid". toPhone, userName and tocode are sent as "mobile", "name" and "code".
     */
    public void submitPriceAdd(String userId, String from, String cityId, String serialId, String carId, String toPhone,
                               String userName, String tocode, String tofull, String ctitle, String ptitle,
                               String crgn, String pfrom, String uid) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("platFormId", PriceAskNavigator.requestCode);
        requestParams.put("cityId", cityId);
        requestParams.put("csId", serialId);
        requestParams.put("carId", carId);
        requestParams.put("mobile", SafeStringHelper.formatIfPresent(toPhone, "YOUR_ENCRYPTION_KEY"));
        requestParams.put("name", SafeStringHelper.formatIfPresent(userName, "YOUR_ENCRYPTION_KEY"));
        requestParams.put("code", tocode);
        requestParams.put("ctitle", ctitle);
        requestParams.put("ptitle", ptitle);
        requestParams.put("crgn", crgn);
        requestParams.put("pfrom", pfrom);
        requestParams.put("uid", uid);
        requestParams.put("longitude", LocationHelper.getLongitude());
        requestParams.put("latitude", LocationHelper.getLatitude());
        requestParams.put("locatedCityId", LocationUtils.getLocationCityId());
        String positioningCity = LocationHelper.getPositioningCity();
        // 0 when no positioning city name is available, otherwise 1.
        requestParams.put(RequestParamKeys.IS_POSITIONING_CITY, TextUtils.isEmpty(positioningCity) ? 0 : 1);
        addDisposable(cluesModel.priceAdd(userId, requestParams.getParams(), view));
    }
}
