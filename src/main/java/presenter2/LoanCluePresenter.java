/*
 * Sends loan-related requests for a CarModelView through the shared CluesModel and registers each
 * returned subscription with addDisposable. loadLikeInfo sends a two-entry map of serial and city
 * ids. submitDefaultLoan and submitBatchAdd build the same clue map with clueTypeId 2. They differ
 * only in the key that carries carId and in the model method they call. Location fields are read
 * from LocationHelper and LocationUtils at call time, and the model reference is the only state
 * the class declares.
 */
package presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.common.PriceAskNavigator;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.LocationUtils;
import com.ralvadex.clues.utils.SafeStringHelper;

public class LoanCluePresenter extends BasePresenter<CarModelView> {

    /**
     * Taken once when the presenter is built and final, so this presenter cannot be pointed at
     * another model afterwards.
     */
    final CluesModel cluesModel = CluesModel.getsInstance();

    public LoanCluePresenter(CarModelView carModelView) {
        super(carModelView);
    }

    /**
     * Only serialId and cityId go into the map; uid is passed to getLikeInfo as a separate
     * argument.
     */
    public void loadLikeInfo(String uid, String serialId, String cityId) {
        RequestParams2 requestParams=new RequestParams2();
        requestParams.put("serialId", serialId);
        requestParams.put("cityId",cityId);
        addDisposable(cluesModel.getLikeInfo(uid, requestParams.getParams(), view));
    }

    public void submitDefaultLoan(String userId, String carId, String name,
                                  String mobile, String ctitle, String ptitle,
                                  String crgn, String pfrom) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("platFormId", PriceAskNavigator.requestCode);
        // clueTypeId is fixed at 2 and has no zero check, since no type is passed in.
        requestParams.put("clueTypeId", 2);
        requestParams.put("cityId", ConfigKeys.getAppId());
        requestParams.put("csId", carId);
        // mobile and name pass through SafeStringHelper.formatIfPresent with a constant second
        // argument before they are added; the other strings are sent as received.
        requestParams.put("mobile", SafeStringHelper.formatIfPresent(mobile, "YOUR_ENCRYPTION_KEY"));
        requestParams.put("name", SafeStringHelper.formatIfPresent(name, "YOUR_ENCRYPTION_KEY"));
        requestParams.put("ctitle", ctitle);
        requestParams.put("ptitle", ptitle);
        requestParams.put("crgn", crgn);
        requestParams.put("pfrom", pfrom);
        requestParams.put("longitude", LocationHelper.getLongitude());
        requestParams.put("latitude", LocationHelper.getLatitude());
        requestParams.put("locatedCityId", LocationUtils.getLocationCityId());
        String positioningCity = LocationHelper.getPositioningCity();
        // 1 when LocationHelper has a positioning city name, 0 when it returns null or "".
        requestParams.put(RequestParamKeys.IS_POSITIONING_CITY, TextUtils.isEmpty(positioningCity) ? 0 : 1);
        addDisposable(cluesModel.saveDefaultDealerLoan(userId, requestParams.getParams(), view));
    }

    public void postClueTd(String unique, Context context, CarModelView carModelView) {
        // unique and context are forwarded to post_clue_td together with the inherited view.
        addDisposable(cluesModel.post_clue_td(unique,context,view));
    }

    /**
     * Same fields as submitDefaultLoan, except carId is sent under RequestParamKeys.SERIAL_AND_CAR_IDS
     * instead of "csId", and the request goes to getBatchAdd.
     */
    public void submitBatchAdd(String userId, String carId, String name, String mobile, String ctitle, String ptitle, String crgn, String pfrom) {
        RequestParams2 requestParams=new RequestParams2();
        requestParams.put("platFormId",PriceAskNavigator.requestCode);
        requestParams.put("clueTypeId",2);
        requestParams.put("cityId",ConfigKeys.getAppId());

        requestParams.put(RequestParamKeys.SERIAL_AND_CAR_IDS,carId);
        requestParams.put("mobile",SafeStringHelper.formatIfPresent(mobile,"YOUR_ENCRYPTION_KEY"));
        requestParams.put("name",SafeStringHelper.formatIfPresent(name,"YOUR_ENCRYPTION_KEY"));
        requestParams.put("ctitle",ctitle);
        requestParams.put("ptitle",ptitle);
        requestParams.put("crgn",crgn);
        requestParams.put("pfrom",pfrom);
        requestParams.put("longitude",LocationHelper.getLongitude());
        requestParams.put("latitude",LocationHelper.getLatitude());
        requestParams.put("locatedCityId", LocationUtils.getLocationCityId());
        String positioningCity = LocationHelper.getPositioningCity();
        requestParams.put(RequestParamKeys.IS_POSITIONING_CITY,TextUtils.isEmpty(positioningCity)?0:1);
        // userId stays outside the map as the first argument of getBatchAdd, and the inherited
        // view is passed with it.
        addDisposable(cluesModel.getBatchAdd(userId, requestParams.getParams(), view));
    }
}
