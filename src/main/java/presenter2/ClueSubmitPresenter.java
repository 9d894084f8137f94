/*
 * Builds and sends the requests behind a clue-submission screen through the shared CluesModel
 * instance. The submit methods each fill a RequestParams2 map with car, city, contact, title and
 * location fields. They differ in the fixed clueTypeId, the fallbacks for empty values and the
 * model call that sends the map. The loaders for car info, vendors, similar cars, loan and
 * appointment data pass either the view or a caller's RequestListener as the receiver. Every model
 * call's return value goes to addDisposable. No method depends on another or on call order, and
 * the model reference is the only shared state.
 */
package presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.common.PriceAskNavigator;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.LocationUtils;
import com.ralvadex.clues.utils.SafeStringHelper;

/**
 * 留资提交Presenter
 */
public class ClueSubmitPresenter extends BasePresenter<BaseCluesActivity> {

    /**
     * Shared singleton model used by every request method in this presenter.
     */
    CluesModel cluesModel = CluesModel.getsInstance();

    public ClueSubmitPresenter(BaseCluesActivity view) {
        super(view);
    }

    public void loadCarInfo(String serialId, String carId, String cityId) {
        addDisposable(cluesModel.getCarInfo(serialId, carId, cityId, view));
    }

    /**
     * page is passed straight through, so callers choose which page to load, unlike
     * ClueOrderPresenter, which always sends 0.
     */
    public void loadVendorList(String serialId, String carId, String cityId, String dealerId, int page) {
        addDisposable(cluesModel.getVendorListByLocation(serialId, carId, cityId, page, dealerId, view));
    }

    public void ignoreCarInfo(String csId, String cityId, String areaId) {

    }

    public void submitClue(String eventId, String carId, String csId, String cityId, String userName, String phoneNumber, String dealersId, String cTitle
            , String pTitle, String crgn, String fromInfo) {
        RequestParams2 params = new RequestParams2();
        params.put("platFormId", PriceAskNavigator.requestCode);
        // Sends clue type 2 and goes out through inquiryAddNew, whereas submitOrder below sends 41
        // through saveOrder.
        params.put("clueTypeId", 2);
        // TextUtils.isEmpty treats null and "" alike, so either one is replaced by
        // ConfigKeys.getAppId().
        params.put("cityId", TextUtils.isEmpty(cityId) ? ConfigKeys.getAppId() : cityId);
        params.put("csId", csId);
        params.put("carId", carId);
        // The contact fields pass through SafeStringHelper.formatIfPresent with the key string,
        // and the remaining string fields are sent unchanged.
        params.put("mobile", SafeStringHelper.formatIfPresent(phoneNumber, "YOUR_ENCRYPT_KEY"));
        params.put("name", SafeStringHelper.formatIfPresent(userName, "YOUR_ENCRYPT_KEY"));
        params.put("dealerIds", dealersId);
        // An empty or null title is replaced by a fixed default string, so ctitle is never empty
        // in this request.
        params.put("ctitle", TextUtils.isEmpty(cTitle) ? "yipaidaikuanmaiche" : cTitle);
        params.put("ptitle", pTitle);
        params.put("crgn", crgn);
        params.put("pfrom", fromInfo);
        params.put("longitude", LocationHelper.getLongitude());
        params.put("latitude", LocationHelper.getLatitude());
        params.put("locatedCityId", LocationUtils.getLocationCityId());
        String cityName = LocationHelper.getPositioningCity();
        // 1 if a positioning city name is available, else 0.
        params.put(RequestParamKeys.IS_POSITIONING_CITY, !TextUtils.isEmpty(cityName) ? 1 : 0);
        addDisposable(cluesModel.inquiryAddNew(eventId, params.getParams(), view));
    }

    public void submitOrder(String eventId, String carId, String csId, String cityId, String userName, String phoneNumber, String dealersId, String cTitle
            , String pTitle, String crgn, String fromInfo) {
        RequestParams2 params = new RequestParams2();
        params.put("platFormId", PriceAskNavigator.requestCode);
        // Same fields as ClueOrderPresenter.submitOrder except clue type 41; cityId has no
        // fallback here, so an empty value is sent as is.
        params.put("clueTypeId", 41);
        params.put("cityId", cityId);
        params.put("csId", csId);
        params.put("carId", carId);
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
        params.put(RequestParamKeys.IS_POSITIONING_CITY, !TextUtils.isEmpty(cityName) ? 1 : 0);
        addDisposable(cluesModel.saveOrder(eventId, params.getParams(), view));

    }


    /**
     * There are two separate request codes. platFormId always comes from
     * PriceAskNavigator.requestCode, while the requestCode argument is passed only to
     * priceAskNewAddDraronoHui.
     */
    public void submitPriceAsk(String requestCode, String cityId, String carId, String csId, String userName, String phoneNumber, String dealersId
            , String pcxCode, String pcxType, String ref, String brandConfig, String fromInfo) {
        // The keys here differ from those of the other submit methods: dealers go under crdId and
        // there is no clueTypeId field. The request is sent through priceAskNewAddDraronoHui with
        // the caller's requestCode.
        RequestParams2 params = new RequestParams2();
        params.put("carId", carId);
        params.put("platFormId", PriceAskNavigator.requestCode);
        params.put("csId", csId);
        params.put("cityId", cityId);
        params.put("name", userName);
        params.put("mobile", phoneNumber);
        params.put("crdId", dealersId);
        params.put("ctitle", pcxCode);
        params.put("ptitle", pcxType);
        params.put("crgn", ref);
        params.put("pfrom", brandConfig);
        params.put("uid", fromInfo);
        params.put("longitude", LocationHelper.getLongitude());
        params.put("latitude", LocationHelper.getLatitude());
        params.put("locatedCityId", LocationUtils.getLocationCityId());
        String cityName = LocationHelper.getPositioningCity();
        params.put(RequestParamKeys.IS_POSITIONING_CITY, !TextUtils.isEmpty(cityName) ? 1 : 0);
        addDisposable(cluesModel.priceAskNewAddDraronoHui(requestCode, params.getParams(), view));
    }

    public void loadSimilarCar(String cityId, String carId) {
        addDisposable(cluesModel.getSimilarCar(cityId, carId, view));
    }


    public void loadLoanInfo(String serialId, String carId, String crdId, String eventId, RequestListener listener) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("carId", carId);
        // cityId here always comes from ConfigKeys.getAppId() and never from a caller argument,
        // whereas loadAppointmentInfo uses that value only as a fallback.
        params.put("cityId", ConfigKeys.getAppId());
        params.put("crdId", crdId);
        // Results go to the supplied listener rather than to the view.
        addDisposable(cluesModel.get_loan_info(eventId, params.getParams(), listener));
    }

    public void loadAppointmentInfo(String serialId, String carId, String cityId, String eventId, RequestListener listener) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("carId", carId);
        // Same fallback as in submitClue: a cityId of "" or null becomes ConfigKeys.getAppId().
        params.put("cityId", TextUtils.isEmpty(cityId) ? ConfigKeys.getAppId() : cityId);
        addDisposable(cluesModel.get_appointment_info(eventId, params.getParams(), listener));
    }

    public void postClueTd(String eventId, Context context, RequestListener listener) {
        // Nothing is built here; the event id, context and listener go straight to post_clue_td.
        addDisposable(cluesModel.post_clue_td(eventId, context, listener));
    }
}
