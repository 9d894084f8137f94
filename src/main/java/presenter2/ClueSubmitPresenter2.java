/*
 * Builds clue and inquiry submissions for a BaseCluesActivity and hands each one to the shared
 * CluesModel instance. Every method registers the model's returned subscription through
 * addDisposable. The short methods pass their arguments straight to a model call, together with
 * the inherited view. The clue and inquiry methods first assemble a RequestParams2 map. It holds a
 * fixed platFormId, a clue type id, car and city ids, and the mobile and name run through
 * SafeStringHelper.formatIfPresent. It also holds titles and the location that LocationHelper and
 * LocationUtils report at the moment of the call. Besides the model reference the class declares
 * no state of its own, so its methods need no particular call order.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.common.PriceAskNavigator;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.LocationUtils;
import com.ralvadex.clues.utils.SafeStringHelper;

public class ClueSubmitPresenter2 extends BasePresenter<BaseCluesActivity>{
    /**
     * Shared model taken from CluesModel.getsInstance() when the presenter is created; every
     * request in this class goes through it.
     */
    CluesModel cluesModel = CluesModel.getsInstance();

    /**
     * The activity is handed to BasePresenter, and the methods below pass the inherited view into
     * each model call.
     */
    public ClueSubmitPresenter2(BaseCluesActivity carModelView) {
        super(carModelView);
    }

    public void sendMessage(String dealerId, String phone) {
        addDisposable(cluesModel.sendMessage(dealerId, phone, view));
    }

    public void submitHasNew(String d, String csid, String cityId, String carId, int activeType) {
        // The model call gets a fixed 0 between carId and activeType; d is forwarded unchanged.
        addDisposable(cluesModel.getHasNew(d, csid, cityId, carId, 0, activeType, view));

    }

    public void askPriceHasNew(String d, String ctitle, String ptitle, int clue) {
        // clue is turned into a string with clue + "" (4 becomes "4") and a fixed 1 is passed. The
        // model takes ptitle before ctitle, the reverse of this method's parameter order.
        addDisposable(cluesModel.priceAskHasNewAD(d, ptitle, ctitle, 1, clue + "", view));
    }

    public void submitCarInfo(String dealerId, String city,String type){
        addDisposable(cluesModel.getCarInfo(dealerId, city,type, view));
    }

    public void submitDealer(String dealerId, String city,String type,String brand){
        addDisposable(cluesModel.getDealer(dealerId, city,type,brand, view));

    }

    public void submitLoanProduct(String dealerId, String csid,String cityId,String crgn){
        addDisposable(cluesModel.getLoanProductInfo(dealerId, csid,cityId,crgn, view));

    }

    /**
     * Sends a dealer clue through dealerDraroNoHuiAdd. crdId goes under "crdId" and crId under
     * RequestParamKeys.CR_ID, so the two must not be swapped.
     */
    public void submitDealerClue(String uid, String carId, String csId, String cityId, String name, String mobile,
                                 String code, String crdId, String crId, String dealerNames, String dealerIds,
                                 String ptitle, String ctitle, String crgn, int clueTypeId) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("platFormId", PriceAskNavigator.requestCode);
        // A clueTypeId of 0 is treated as unset and replaced by 5. Any other value, negatives
        // included, is sent as given, so 7 stays 7.
        if (clueTypeId == 0)
            requestParams.put("clueTypeId", 5);
        else
            requestParams.put("clueTypeId", clueTypeId);
        requestParams.put("carId",carId);
        requestParams.put("csId",csId);
        requestParams.put("cityId",cityId);
        // Only mobile and name go through SafeStringHelper.formatIfPresent, both with the same
        // constant second argument; the other fields are sent as received.
        requestParams.put("mobile", SafeStringHelper.formatIfPresent(mobile, "YOUR_ENCRYPTION_KEY"));
        requestParams.put("name", SafeStringHelper.formatIfPresent(name,"YOUR_ENCRYPTION_KEY"));
        requestParams.put("code",code);
        requestParams.put("crdId",crdId);
        requestParams.put(RequestParamKeys.CR_ID,crId);
        requestParams.put("ptitle",ptitle);
        // TextUtils.isEmpty is true for both null and "", so either case is replaced with a fixed
        // default title and the key is never sent blank.
        requestParams.put("ctitle",TextUtils.isEmpty(ctitle)?"acmedaikuanmaiche":ctitle);
        requestParams.put("crgn",crgn);

        // Location values are read at the moment of the call, so the clue carries whatever
        // LocationHelper reports then.
        requestParams.put("longitude",LocationHelper.getLongitude());
        requestParams.put("latitude",LocationHelper.getLatitude());
        requestParams.put("locatedCityId",LocationUtils.getLocationCityId());
        requestParams.put("dealerNames",dealerNames);
        requestParams.put("dealerIds",dealerIds);
        String positioningCity = LocationHelper.getPositioningCity();
        // The flag is 1 when LocationHelper returns a positioning city name and 0 when it returns
        // null or an empty string.
        requestParams.put(RequestParamKeys.IS_POSITIONING_CITY,TextUtils.isEmpty(positioningCity)?0:1);
        // uid travels as a separate argument to dealerDraroNoHuiAdd rather than inside the
        // parameter map.
        addDisposable(cluesModel.dealerDraroNoHuiAdd(uid, requestParams.getParams(), view));

    }

    /**
     * Loan clue with a fixed clueTypeId of 3. Unlike submitDealerClue it sends no crdId, dealer
     * ids or dealer names, and an empty ctitle falls back to a different fixed default.
     */
    public void submitLoanClue(String uid, String carId, String csId, String cityId, String name, String phone, String code,
                               String ptitle, String ctitle, String crgn) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("platFormId",PriceAskNavigator.requestCode);
        requestParams.put("clueTypeId",3);
        requestParams.put("carId",carId);
        requestParams.put("csId",csId);
        requestParams.put("cityId",cityId);
        requestParams.put("mobile", SafeStringHelper.formatIfPresent(phone,"YOUR_ENCRYPTION_KEY"));
        requestParams.put("name",SafeStringHelper.formatIfPresent(name,"YOUR_ENCRYPTION_KEY"));
        requestParams.put("code",code);
        requestParams.put("ptitle",ptitle);
        requestParams.put("ctitle",TextUtils.isEmpty(ctitle)?"daikuan":ctitle);
        requestParams.put("crgn",crgn);
        requestParams.put("longitude",LocationHelper.getLongitude());
        requestParams.put("latitude",LocationHelper.getLatitude());
        requestParams.put("locatedCityId",LocationUtils.getLocationCityId());
        String positioningCity = LocationHelper.getPositioningCity();
        requestParams.put(RequestParamKeys.IS_POSITIONING_CITY,TextUtils.isEmpty(positioningCity)?0:1);

        addDisposable(cluesModel.dealerDraroNoHuiAdd(uid, requestParams.getParams(), view));
    }

    /**
     * Same fields as submitLoanClue plus crDealerId, which goes into the map under "uid". The uid
     * String is still passed only as the first argument of dealerDraroNoHuiAdd, so the two are
     * separate values.
     */
    public void submitLoanClueWithUid(String uid, String carId, String csId, String cityId, String name, String phone, String code,
                                      int crDealerId, String ptitle, String ctitle, String crgn) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("platFormId",PriceAskNavigator.requestCode);
        requestParams.put("clueTypeId",3);
        requestParams.put("carId",carId);
        requestParams.put("csId",csId);
        requestParams.put("cityId",cityId);
        requestParams.put("mobile",SafeStringHelper.formatIfPresent(phone,"YOUR_ENCRYPTION_KEY"));
        requestParams.put("name", SafeStringHelper.formatIfPresent(name,"YOUR_ENCRYPTION_KEY"));
        requestParams.put("code",code);
        requestParams.put("uid",crDealerId);
        requestParams.put("crgn",crgn);
        requestParams.put("ptitle",ptitle);
        requestParams.put("ctitle",TextUtils.isEmpty(ctitle)?"daikuan":ctitle);
        requestParams.put("longitude",LocationHelper.getLongitude());
        requestParams.put("latitude",LocationHelper.getLatitude());
        requestParams.put("locatedCityId",LocationUtils.getLocationCityId());
        String positioningCity = LocationHelper.getPositioningCity();
        requestParams.put(RequestParamKeys.IS_POSITIONING_CITY,TextUtils.isEmpty(positioningCity)?0:1);
        addDisposable(cluesModel.dealerDraroNoHuiAdd(uid, requestParams.getParams(), view));
    }

    /**
     * Inquiry submission that goes to inquiryAddNew instead of dealerDraroNoHuiAdd, and a
     * clueTypeId of 0 becomes 13 here, not 5. Parameter names differ from the keys: crId is sent
     * as "crdId", crIds as "dealerIds" and crNames as "dealerNames". ctitle has no default and is
     * sent even when empty.
     */
    public void submitInquiry(String uid, int clueTypeId, String carId, String csId, String cityId, String name, String mobile, String crIds, String ctitle, String ptitle, String crgn, String pfrom, String code, String crNames, String crId) {
        RequestParams2 requestParams=new RequestParams2();
        requestParams.put("platFormId",PriceAskNavigator.requestCode);
        if (clueTypeId == 0)
            requestParams.put("clueTypeId",13);
        else
            requestParams.put("clueTypeId",clueTypeId);
        requestParams.put("cityId",cityId);
        requestParams.put("csId",csId);
        requestParams.put("carId",carId);
        requestParams.put("mobile",SafeStringHelper.formatIfPresent(mobile,"YOUR_ENCRYPTION_KEY"));
        requestParams.put("name",SafeStringHelper.formatIfPresent(name,"YOUR_ENCRYPTION_KEY"));
        requestParams.put("crdId",crId);
        requestParams.put("dealerIds",crIds);
        requestParams.put("ctitle",ctitle);
        requestParams.put("ptitle",ptitle);
        requestParams.put("crgn",crgn);
        requestParams.put("pfrom",pfrom);
        requestParams.put("longitude",LocationHelper.getLongitude());
        requestParams.put("latitude",LocationHelper.getLatitude());
        requestParams.put("locatedCityId",LocationUtils.getLocationCityId());
        requestParams.put("code",code);
        requestParams.put("dealerNames",crNames);
        String positioningCity = LocationHelper.getPositioningCity();
        // The condition is written the other way round from the other methods but gives the same
        // flag: a non-empty city gives 1, and null or empty gives 0.
        requestParams.put(RequestParamKeys.IS_POSITIONING_CITY,!TextUtils.isEmpty(positioningCity)?1:0);
        addDisposable(cluesModel.inquiryAddNew(uid, requestParams.getParams(), view));
    }
}
