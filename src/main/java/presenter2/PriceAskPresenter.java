/*
 * Drives the price-ask screen: each request goes through the shared CluesModel singleton with the
 * PriceAskActivity as callback view, and its disposable is registered with addDisposable. Submit
 * methods build a RequestParams2 map and add location data from LocationHelper and LocationUtils.
 * Separately, loadDraroNoPlusInfo reads the "draronoPlus" config and overwrites three fields that
 * the getters return. Callers that read those getters before a read completes get the initial
 * values.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.bean.DraroNoPlusResBean;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.common.PriceAskNavigator;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.LocationUtils;
import com.ralvadex.clues.utils.SafeStringHelper;
import com.ralvadex.clues.view.activity.PriceAskActivity;
import com.ralvadex.libcommon.config.finals.ConfigReader;

/**
 * Presenter for PriceAskActivity. Besides the network requests, it keeps three low-price settings
 * read from the "draronoPlus" config.
 */
public class PriceAskPresenter extends BasePresenter<PriceAskActivity> {

    /**
     * Used for name and mobile in submitInquiryNew and submitPriceAskDraronoHui; submitInquiry
     * sends both without it.
     */
    private static final String ENCRYPT_KEY = "ENCRYPT_KEY_PLACEHOLDER";

    CluesModel model;
    /**
     * These defaults (count 3, localCity false, tips false) stay in effect until loadDraroNoPlusInfo
     * succeeds with a low-price section.
     */
    private int count = 3;
    /**
     * Returned by clearDisposables() and replaced only inside the loadDraroNoPlusInfo subscriber.
     */
    private boolean localCity = false;
    private boolean tips = false;

    public PriceAskPresenter(PriceAskActivity view) {
        super(view);
        this.model = CluesModel.getsInstance();
    }

    public void loadCarInfo(String serialId, String carId, String cityId) {
        addDisposable(model.getCarInfo(serialId, carId, cityId, view));
    }

    /**
     * tag fills the model's dealerIds slot and platForId its orderType slot, in the same argument
     * order ClueInquiryPresenter.loadVendorList uses.
     */
    public void loadVendorList(String serialId, String carId, String cityId, String tag, int platForId){

        addDisposable(model.getVendorListByLocation(
                serialId,
                carId,
                cityId,
                platForId,
                tag,
                view));
    }

    /**
     * Sends name and phone as given and fixes clueTypeId at 1. Unlike
     * ClueInquiryPresenter.submitInquiry, it adds subId as "uid" and location fields, but no
     * positioning-city flag.
     */
    public void submitInquiry(String cityId, String carId, String serialId,
                               String cityName, String name, String phone, String dealerIds, String reserved,
                               String id, String crgn, String pfrom, String uid, String subId){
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
        params.put("uid", subId);
        params.put("longitude", LocationHelper.getLongitude());
        params.put("latitude", LocationHelper.getLatitude());
        params.put("locatedCityId", LocationUtils.getLocationCityId());
        addDisposable(model.inquiryAdd(cityId, params.getParams(), view));
    }

    /**
     * platFormId is always requestCode here; only clueTypeId has a 0-to-1 fallback, so 0 sends 1
     * and 7 sends 7.
     */
    public void submitInquiryNew(String cityId, int clueTypeId, String carId, String serialId,
                              String cityName, String name, String phone, String dealerIds,
                               String id, String crgn, String pfrom, String uid){
        RequestParams2 params = new RequestParams2();
        params.put("platFormId", PriceAskNavigator.requestCode);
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
        params.put("longitude", LocationHelper.getLongitude());
        params.put("latitude", LocationHelper.getLatitude());
        params.put("locatedCityId", LocationUtils.getLocationCityId());
        params.put(RequestParamKeys.IS_POSITIONING_CITY, TextUtils.isEmpty(LocationHelper.getPositioningCity()) ? 0 : 1);
        addDisposable(model.inquiryAddNew(cityId, params.getParams(), view));
    }

    /**
     * Returns the localCity flag loaded by loadDraroNoPlusInfo.
     */
    public boolean clearDisposables() {
        return localCity;
    }

    public boolean isTips() {
        return tips;
    }

    public int getCount() {
        return count;
    }

    /**
     * 读取yichePlus配置中的低价信息
     */
    public void loadDraroNoPlusInfo() {
        // Each call starts a fresh config read. When the low-price section is present, all three
        // fields are replaced together, so a later read overrides an earlier one. The error
        // handler is empty, so failures leave the values unchanged and go unreported.
        addDisposable(ConfigReader.read("draronoPlus", DraroNoPlusResBean.class)
                .subscribe(draroNoPlusResBean -> {
                    if (draroNoPlusResBean != null) {
                        DraroNoPlusResBean.LowPriceInfoBean lowPriceInfo = draroNoPlusResBean.getLowPriceInfo();
                        if (lowPriceInfo != null) {
                            count = lowPriceInfo.getCount();
                            localCity = lowPriceInfo.isLocalCity();
                            tips = lowPriceInfo.isTips();
                        }
                    }
                }, throwable -> {

                }));
    }

    /**
     * 检查是否换购车
     */
    public void checkPriceAskNew(String cityId, String serialId, String crdId, String tag) {
        // Passes a fixed 0 between crdId and view; tag goes second, before serialId, following the
        // model's argument order.
        addDisposable(model.priceAskHasNew(cityId, tag, serialId, crdId,0, view));
    }

    /**
     * 提交换购的询价
     */
    public void submitPriceAskDraronoHui(String tag, String cityId, String carId, String serialId,
                                        String name, String phone, String dealerIds, String crId,
                                        String id, String crgn, String pfrom, String uid, String subId){
        // Posts through priceAskNewAddDraronoHui with tag as the first argument. Here cityId goes
        // into the map itself rather than into the call, and name and phone pass through
        // formatIfPresent.
        RequestParams2 params = new RequestParams2();
        params.put("carId", carId);
        params.put("csId", serialId);
        params.put("cityId", cityId);
        params.put("platFormId", PriceAskNavigator.requestCode);
        params.put("name", SafeStringHelper.formatIfPresent(name, ENCRYPT_KEY));
        params.put("mobile", SafeStringHelper.formatIfPresent(phone, ENCRYPT_KEY));
        // dealerIds is sent under "crdId", and crId goes separately under RequestParamKeys.CR_ID.
        params.put("crdId", dealerIds);
        params.put(RequestParamKeys.CR_ID, crId);
        params.put("ctitle", id);
        params.put("ptitle", crgn);
        params.put("crgn", pfrom);
        params.put("pfrom", uid);
        params.put("uid", subId);
        params.put("longitude", LocationHelper.getLongitude());
        params.put("latitude", LocationHelper.getLatitude());
        params.put("locatedCityId", LocationUtils.getLocationCityId());
        params.put(RequestParamKeys.IS_POSITIONING_CITY, TextUtils.isEmpty(LocationHelper.getPositioningCity()) ? 0 : 1);
        addDisposable(model.priceAskNewAddDraronoHui(tag, params.getParams(), view));
    }

    /**
     * Passes both ids straight to the model with the activity as callback view.
     */
    public void loadSimilarCar(String carId, String serialId) {
        addDisposable(model.getSimilarCar(carId, serialId, view));
    }
}
