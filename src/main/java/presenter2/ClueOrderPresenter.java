/*
 * Builds and sends the requests for an order-submission screen. Each public method forwards its
 * arguments to the shared CluesModel instance and hands the returned value to addDisposable from
 * BasePresenter. The loading methods pass the view as the receiver of results, while postClueTd
 * passes a caller-supplied RequestListener instead. submitOrder builds a flat parameter map from
 * the caller's fields plus the current location, then sends it through saveOrder.
 */
package presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.common.PriceAskNavigator;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.LocationUtils;
import com.ralvadex.clues.utils.SafeStringHelper;

/**
 * 留资提交页Presenter
 */
public class ClueOrderPresenter extends BasePresenter<BaseCluesActivity> {
    /**
     * One model instance, taken from CluesModel.getsInstance(), serves every request in this
     * presenter.
     */
    CluesModel cluesModel = CluesModel.getsInstance();

    public ClueOrderPresenter(BaseCluesActivity view) {
        super(view);
    }

    public void loadCarInfo(String serialId, String carId, String cityId) {
        addDisposable(cluesModel.getCarInfo(serialId, carId, cityId, view));
    }

    public void loadVendorList(String serialId, String carId, String cityId, String dealerId) {
        // The page argument is fixed at 0, so only the first page of vendors is ever requested
        // here.
        addDisposable(cluesModel.getVendorListByLocation(serialId, carId, cityId, 0, dealerId, view));
    }

    public void submitOrder(String eventId, String carId, String csId, String cityId, String userName, String phoneNumber, String dealersId, String cTitle
            , String pTitle, String crgn, String fromInfo) {
        RequestParams2 params = new RequestParams2();
        params.put("platFormId", PriceAskNavigator.requestCode);
        // Fixed clue type 6 for this path; the submitClue and submitOrder methods in
        // ClueSubmitPresenter send 2 and 41 with an otherwise similar field set.
        params.put("clueTypeId", 6);
        params.put("cityId", cityId);
        params.put("csId", csId);
        params.put("carId", carId);
        // Phone and name go through SafeStringHelper.formatIfPresent with the same key string
        // before sending; the other string fields are sent as passed.
        params.put("mobile", SafeStringHelper.formatIfPresent(phoneNumber, "YOUR_ENCRYPT_KEY"));
        params.put("name", SafeStringHelper.formatIfPresent(userName, "YOUR_ENCRYPT_KEY"));
        params.put("dealerIds", dealersId);
        params.put("ctitle", cTitle);
        params.put("ptitle", pTitle);
        params.put("crgn", crgn);
        params.put("pfrom", fromInfo);
        params.put("longitude", LocationHelper.getLongitude());
        params.put("latitude", LocationHelper.getLatitude());
        params.put("locatedCityId", LocationUtils.getLocationCityId());
        String cityName = LocationHelper.getPositioningCity();
        // Sends 1 when LocationHelper reports a non-empty positioning city and 0 otherwise, so
        // null or "" both give 0.
        params.put(RequestParamKeys.IS_POSITIONING_CITY, !TextUtils.isEmpty(cityName) ? 1 : 0);
        addDisposable(cluesModel.saveOrder(eventId, params.getParams(), view));
    }

    public void loadSimilarCar(String cityId, String carId) {
        addDisposable(cluesModel.getSimilarCar(cityId, carId, view));
    }

    public void postClueTd(String eventId, Context context, RequestListener listener) {
        addDisposable(cluesModel.post_clue_td(eventId, context, listener));
    }
}
