/*
 * Turns view requests about car inquiries into calls on the shared CluesModel singleton, with
 * results delivered to a CarModelView. Most methods fill a fresh RequestParams2 with fixed keys
 * and pass its getParams() map to one model call. Each method hands the returned disposable to
 * addDisposable from BasePresenter. The submit methods add defaults (platFormId and clueTypeId
 * fall back when passed 0), the current location from LocationHelper and LocationUtils, and a 0/1
 * flag for whether a positioning city is known. Beyond the model reference and the view there is
 * no state, and some methods send results to a view argument instead of the field.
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

public class ClueInquiryPresenter extends BasePresenter<CarModelView> {

    /**
     * Passed to SafeStringHelper.formatIfPresent for appId in receiveCoupon and for name and
     * mobile in the later submit and save methods; submitInquiry sends name and phone without it.
     */
    private static final String ENCRYPT_KEY = "ENCRYPT_KEY_PLACEHOLDER";

    /**
     * Set once from CluesModel.getsInstance() in the constructor and never reassigned here; every
     * request method goes through it.
     */
    CluesModel model;

    public ClueInquiryPresenter(CarModelView view) {
        super(view);
        model = CluesModel.getsInstance();
    }

    /**
     * Passes the ids straight to the model with the presenter's own view; no parameter map is
     * built.
     */
    public void loadCarInfo(String serialId, String carId, String cityId) {
        addDisposable(model.getCarInfo(serialId, carId, cityId, view));
    }

    /**
     * The argument order differs between this signature and the model call: orderType is passed
     * ahead of dealerIds, so reordering either side needs care.
     */
    public void loadVendorList(String serialId, String carId, String cityId, String dealerIds, int orderType) {
        addDisposable(model.getVendorListByLocation(serialId, carId, cityId, orderType, dealerIds, view));
    }

    /**
     * Results go to the view argument rather than the presenter's field. The cityId argument
     * becomes the model call's first argument, while the "cityId" map entry holds
     * ConfigKeys.getAppId().
     */
    public void loadInquiryInfo(String serialId, String carId, String crdId, String cityId, CarModelView view) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("carId", carId);
        params.put("cityId", ConfigKeys.getAppId());
        params.put("crdId", crdId);
        addDisposable(model.get_inquiry_info(cityId, params.getParams(), view));
    }

    /**
     * Builds the same request as loadInquiryInfo, plus the RequestParamKeys.CR_ID entry.
     */
    public void loadInquiryInfoWithKey(String serialId, String carId, String crdId, String crId, String cityId, CarModelView view) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("carId", carId);
        params.put("cityId", ConfigKeys.getAppId());
        params.put("crdId", crdId);
        params.put(RequestParamKeys.CR_ID, crId);
        addDisposable(model.get_inquiry_info(cityId, params.getParams(), view));
    }

    /**
     * crdId is passed as a separate model argument rather than put in the map, and the map's
     * "cityId" again holds ConfigKeys.getAppId().
     */
    public void loadCouponInfo(String serialId, String carId, String crdId, CarModelView view) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("carId", carId);
        params.put("cityId", ConfigKeys.getAppId());
        addDisposable(model.get_coupon_info(crdId, params.getParams(), view));
    }

    /**
     * The key argument is sent unchanged as "couponValue", while appId goes through
     * formatIfPresent with ENCRYPT_KEY; crdId is a separate model argument.
     */
    public void receiveCoupon(String appId, String key, String crdId, CarModelView view) {
        RequestParams2 params = new RequestParams2();
        params.put("appId", SafeStringHelper.formatIfPresent(appId, ENCRYPT_KEY));
        params.put("couponValue", key);
        addDisposable(model.receive_coupon(crdId, params.getParams(), view));
    }

    /**
     * Name and phone are sent as given, clueTypeId is fixed at 1, and the cityName argument fills
     * the "cityId" entry while cityId is the first argument to inquiryAdd. No location fields are
     * added.
     */
    public void submitInquiry(String cityId, String carId, String serialId,
                              String cityName, String name, String phone, String dealerIds, String reserved,
                              String id, String crgn, String pfrom, String uid, String subId) {
        RequestParams2 params = new RequestParams2();
        params.put("platFormId", PriceAskNavigator.requestCode);
        params.put("clueTypeId", 1);
        params.put("carId", carId);
        params.put("csId", serialId);
        params.put("cityId", cityName);
        params.put("name", name);
        params.put("mobile", phone);
        params.put("dealerIds", dealerIds);
        params.put("ctitle", id);
        params.put("ptitle", crgn);
        params.put("crgn", pfrom);
        params.put("pfrom", uid);
        addDisposable(model.inquiryAdd(cityId, params.getParams(), view));
    }

    /**
     * Builds the full inquiry map, takes a location snapshot at call time, and sends it through
     * inquiryAddNew with cityId as the first argument.
     */
    public void submitInquiryNew(String cityId, int clueTypeId, String carId, String serialId,
                                 String cityName, String name, String phone, String dealerIds,
                                 String id, String crgn, String pfrom, String uid, String vendorType,
                                 int needCode, int platFormId, String chatSessionId, String curTopicId, String curTopicType) {
        RequestParams2 params = new RequestParams2();
        // A platFormId of 0 falls back to PriceAskNavigator.requestCode, and the next line turns
        // clueTypeId 0 into 1; for example clueTypeId 0 sends 1 and clueTypeId 5 sends 5.
        params.put("platFormId", platFormId == 0 ? PriceAskNavigator.requestCode : platFormId);
        params.put("clueTypeId", clueTypeId == 0 ? 1 : clueTypeId);
        params.put("cityId", cityName);
        params.put("csId", serialId);
        params.put("carId", carId);
        params.put("mobile", SafeStringHelper.formatIfPresent(phone, ENCRYPT_KEY));
        params.put("name", SafeStringHelper.formatIfPresent(name, ENCRYPT_KEY));
        params.put("dealerIds", dealerIds);
        params.put("ctitle", id);
        params.put("ptitle", crgn);
        params.put("crgn", pfrom);
        params.put("pfrom", uid);
        // PFROM_ID is fixed at 1 here; submitPriceAsk sends 2 under the same key.
        params.put(RequestParamKeys.PFROM_ID, 1);
        params.put("longitude", LocationHelper.getLongitude());
        params.put("latitude", LocationHelper.getLatitude());
        params.put("locatedCityId", LocationUtils.getLocationCityId());
        params.put("code", vendorType);
        params.put("needCode", needCode);
        params.put("essayId", chatSessionId);
        params.put("essayType", curTopicId);
        params.put("essayAuthor", curTopicType);
        // Sends 1 when LocationHelper reports a non-empty positioning city and 0 when it is null
        // or empty, as TextUtils.isEmpty treats both alike.
        params.put(RequestParamKeys.IS_POSITIONING_CITY, TextUtils.isEmpty(LocationHelper.getPositioningCity()) ? 0 : 1);
        addDisposable(model.inquiryAddNew(cityId, params.getParams(), view));
    }


    /**
     * Sends the same map as submitInquiryNew, apart from clueTypeId, which inquiryType can
     * override.
     */
    public void submitInquiryNewByType(String cityId, int clueTypeId, String carId, String serialId,
                                       String cityName, String name, String phone, String dealerIds,
                                       String id, String crgn, String pfrom, String uid, String vendorType,
                                       int needCode, int platFormId, String chatSessionId, String curTopicId,
                                       String curTopicType, int inquiryType) {
        RequestParams2 params = new RequestParams2();
        params.put("platFormId", platFormId == 0 ? PriceAskNavigator.requestCode : platFormId);
        if (2 == inquiryType) { // 询价类型2使用单独的线索类型
            // With inquiryType 2 the clueTypeId argument is ignored even when non-zero:
            // inquiryType 2 with clueTypeId 5 still sends 38.
            params.put("clueTypeId", 38);
        } else {
            // Any other inquiryType keeps the 0-to-1 fallback; for example inquiryType 1 with
            // clueTypeId 0 sends 1.
            params.put("clueTypeId", clueTypeId == 0 ? 1 : clueTypeId);
        }
        params.put("cityId", cityName);
        params.put("csId", serialId);
        params.put("carId", carId);
        params.put("mobile", SafeStringHelper.formatIfPresent(phone, ENCRYPT_KEY));
        params.put("name", SafeStringHelper.formatIfPresent(name, ENCRYPT_KEY));
        params.put("dealerIds", dealerIds);
        params.put("ctitle", id);
        params.put("ptitle", crgn);
        params.put("crgn", pfrom);
        params.put("pfrom", uid);
        params.put(RequestParamKeys.PFROM_ID, 1);
        params.put("longitude", LocationHelper.getLongitude());
        params.put("latitude", LocationHelper.getLatitude());
        params.put("locatedCityId", LocationUtils.getLocationCityId());
        params.put("code", vendorType);
        params.put("needCode", needCode);
        params.put("essayId", chatSessionId);
        params.put("essayType", curTopicId);
        params.put("essayAuthor", curTopicType);
        params.put(RequestParamKeys.IS_POSITIONING_CITY, TextUtils.isEmpty(LocationHelper.getPositioningCity()) ? 0 : 1);
        addDisposable(model.inquiryAddNew(cityId, params.getParams(), view));
    }

    /**
     * Sends pageId and the Android context to the model; the result goes to the presenter's own
     * view field.
     */
    public void postClueTd(String pageId, Context context, CarModelView view) {
        addDisposable(model.post_clue_td(pageId, context, this.view));
    }

    /**
     * Variant of submitInquiryNew that adds a "page" entry and sends no essay or PFROM_ID fields.
     * Its parameters list vendorType before uid, and they land under "pfrom" and "code"
     * respectively.
     */
    public void submitInquiryPaged(String cityId, int clueTypeId, String carId, String serialId, String cityName, String name, String phone, String dealerIds,
                                   String id, String crgn, String pfrom, String vendorType, String uid, int needCode, int platFormId, int page) {
        RequestParams2 params = new RequestParams2();
        params.put("platFormId", platFormId == 0 ? PriceAskNavigator.requestCode : platFormId);
        params.put("clueTypeId", clueTypeId == 0 ? 1 : clueTypeId);
        params.put("cityId", cityName);
        params.put("csId", serialId);
        params.put("carId", carId);
        params.put("page", page);
        params.put("mobile", SafeStringHelper.formatIfPresent(phone, ENCRYPT_KEY));
        params.put("name", SafeStringHelper.formatIfPresent(name, ENCRYPT_KEY));
        params.put("dealerIds", dealerIds);
        params.put("ctitle", id);
        params.put("ptitle", crgn);
        params.put("crgn", pfrom);
        params.put("pfrom", vendorType);
        params.put("longitude", LocationHelper.getLongitude());
        params.put("latitude", LocationHelper.getLatitude());
        params.put("locatedCityId", LocationUtils.getLocationCityId());
        params.put("code", uid);
        params.put("needCode", needCode);
        params.put(RequestParamKeys.IS_POSITIONING_CITY, TextUtils.isEmpty(LocationHelper.getPositioningCity()) ? 0 : 1);
        addDisposable(model.inquiryAddNew(cityId, params.getParams(), view));
    }

    /**
     * Posts through priceAskNewAddDraronoHui with tag as the first argument. platFormId in the map
     * is always requestCode; the platFormId argument is sent as "needCode", dealerIds as "crdId",
     * cityName as "uid" and chatSessionId as "code".
     */
    public void submitPriceAsk(String tag, String cityId, String carId, String serialId,
                               String name, String phone, String dealerIds,
                               String id, String crgn, String pfrom, String uid, String cityName, String chatSessionId,
                               int platFormId) {
        RequestParams2 params = new RequestParams2();
        params.put("carId", carId);
        params.put("csId", serialId);
        params.put("platFormId", PriceAskNavigator.requestCode);
        params.put("cityId", cityId);
        params.put("name", SafeStringHelper.formatIfPresent(name, ENCRYPT_KEY));
        params.put("mobile", SafeStringHelper.formatIfPresent(phone, ENCRYPT_KEY));
        params.put("crdId", dealerIds);
        params.put("ctitle", id);
        params.put("ptitle", crgn);
        params.put("crgn", pfrom);
        params.put("pfrom", uid);
        // The value 2 here differs from the 1 sent by the inquiryAddNew submissions under the same
        // key.
        params.put(RequestParamKeys.PFROM_ID, 2);
        params.put("uid", cityName);
        params.put("longitude", LocationHelper.getLongitude());
        params.put("latitude", LocationHelper.getLatitude());
        params.put("locatedCityId", LocationUtils.getLocationCityId());
        params.put("code", chatSessionId);
        params.put("needCode", platFormId);
        params.put(RequestParamKeys.IS_POSITIONING_CITY, TextUtils.isEmpty(LocationHelper.getPositioningCity()) ? 0 : 1);
        addDisposable(model.priceAskNewAddDraronoHui(tag, params.getParams(), view));
    }

    public void doNothing(String id, String crgn, String pfrom) {

    }

    /**
     * 发送消息
     */
    public void sendMessage(String markerId, String id) {
        addDisposable(model.sendMessage(markerId, id, view));
    }

    /**
     * 保存默认的询价记录
     */
    public void saveDefaultEnquiry(String cityId, String serialId,
                                   String name, String phone, String id, String crgn, String pfrom, String uid) {
        // No carId or dealerIds are included, and the map's "cityId" is ConfigKeys.getAppId(); the
        // cityId argument is only the first argument to the model call.
        RequestParams2 params = new RequestParams2();
        params.put("platFormId", PriceAskNavigator.requestCode);
        params.put("clueTypeId", 1);
        params.put("cityId", ConfigKeys.getAppId());
        params.put("csId", serialId);
        params.put("mobile", SafeStringHelper.formatIfPresent(phone, ENCRYPT_KEY));
        params.put("name", SafeStringHelper.formatIfPresent(name, ENCRYPT_KEY)); // 留资的姓名
        params.put("ctitle", id);
        params.put("ptitle", crgn);
        params.put("crgn", pfrom);
        params.put("pfrom", uid);
        params.put("longitude", LocationHelper.getLongitude());
        params.put("latitude", LocationHelper.getLatitude());
        params.put("locatedCityId", LocationUtils.getLocationCityId());
        params.put(RequestParamKeys.IS_POSITIONING_CITY, TextUtils.isEmpty(LocationHelper.getPositioningCity()) ? 0 : 1);
        addDisposable(model.saveDefaultDealerEnquiry(cityId, params.getParams(), view));
    }

    /**
     * 批量询价
     *
     * @param name         姓名
     * @param phone        手机号
     * @param serialAndCar 车系id和车id集合
     */
    public void submitBatchInquiry(String cityId, String serialAndCar, String name, String phone, String id, String crgn, String pfrom, String uid) {
        RequestParams2 params = new RequestParams2();
        params.put("platFormId", PriceAskNavigator.requestCode);
        params.put("clueTypeId", 1);
        params.put("cityId", ConfigKeys.getAppId());
        // serialAndCar is sent as a single string value; this method neither splits nor checks it.
        params.put(RequestParamKeys.SERIAL_AND_CAR_IDS, serialAndCar);
        params.put("mobile", SafeStringHelper.formatIfPresent(phone, ENCRYPT_KEY));
        params.put("name", SafeStringHelper.formatIfPresent(name, ENCRYPT_KEY));
        params.put("ctitle", id);
        params.put("ptitle", crgn);
        params.put("crgn", pfrom);
        params.put("pfrom", uid);
        params.put("longitude", LocationHelper.getLongitude());
        params.put("latitude", LocationHelper.getLatitude());
        params.put("locatedCityId", LocationUtils.getLocationCityId());
        params.put(RequestParamKeys.IS_POSITIONING_CITY, TextUtils.isEmpty(LocationHelper.getPositioningCity()) ? 0 : 1);
        addDisposable(model.getBatchAdd(cityId, params.getParams(), view));
    }

    /**
     * The cityId argument goes to the model call, while the map's "cityId" holds
     * ConfigKeys.getAppId().
     */
    public void loadLikeInfo(String cityId, String serialId) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("cityId", ConfigKeys.getAppId());
        addDisposable(model.get_like_info(cityId, params.getParams(), view));
    }

    /**
     * carCount is sent as "orderType"; location fields are added, but not the positioning-city
     * flag.
     */
    public void loadSpecialDealers(String cityId, String serialId, String defaultCarId, int carCount) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("cityId", ConfigKeys.getAppId());
        params.put("carId", defaultCarId);
        params.put("orderType", carCount);
        params.put("longitude", LocationHelper.getLongitude());
        params.put("latitude", LocationHelper.getLatitude());
        params.put("locatedCityId", LocationUtils.getLocationCityId());
        addDisposable(model.get_special_dealer_list(cityId, params.getParams(), view));
    }

    /**
     * Builds the same map as loadInquiryInfo but routes it to model.getInquiryInfo instead of
     * get_inquiry_info, with results going to the view argument.
     */
    public void loadInquiryInfoByCrd(String serialId, String carId, String crdId, String cityId, CarModelView view) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("carId", carId);
        params.put("cityId", ConfigKeys.getAppId());
        params.put("crdId", crdId);
        addDisposable(model.getInquiryInfo(cityId, params.getParams(), view));
    }

    /**
     * Passes both ids straight through, with the presenter's view field as the callback.
     */
    public void loadSerialMinPrice(String markerId, String selectedSeriesId) {
        addDisposable(model.getSerialMinPrice(markerId, selectedSeriesId, view));
    }
}
