package presenter2;

import com.ralvadex.carmodel.bean.CarStyleDetailHeadBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.model.CarIntroduceModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CarModelDataLoader;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.activity.CarStyleDetailActivity;

/**
 * 车款详情页: the style's head (price, city prices, share data), its price chart, the lowest
 * price, the clue config and the share picture.
 */
public class CarStylePresenter extends BasePresenter<CarStyleDetailActivity> {

    private final CarDealerModel dealerModel = CarDealerModel.getsInstance();
    private CarStyleDetailHeadBean headBean;
    private String shareImageUrl;
    /**
     * Set while stored data is on screen, so a failed request leaves it there.
     */
    private boolean cacheLoaded;
    private String loadedCityId;
    private String loadedCarId;

    public CarStylePresenter(CarStyleDetailActivity view) {
        super(view);
    }

    /**
     * The head of the style in the city. With isCache the stored style (local database and the
     * cached answer) comes first.
     */
    public void loadCarStyleDetail(String tag, String cityId, String carId, CarModelView listener, boolean isCache) {
        loadedCityId = cityId;
        loadedCarId = carId;
        RequestParams2 params = new RequestParams2();
        params.put("carId", carId);
        params.put("cityId", cityId);
        if (isCache) {
            RequestParams2 dbParams = new RequestParams2();
            dbParams.put("carId", carId);
            CarModelDataLoader.loadDatabaseData("S_DB_ONLY_ONE_CARSTYLE_DATA", dbParams, listener);
        }
        addDisposable(dealerModel.getCarStyleHead(tag, params.getValues(), listener, isCache));
    }

    /**
     * An app event for the page: 1004 (the city changed) loads the head for the new city.
     */
    public void dispatchEvent(int eventCode) {
        if (eventCode == 1004) {
            onPageResume();
        }
    }

    /**
     * Back on the page after the city was changed elsewhere: the head is loaded for the new city.
     */
    public void onPageResume() {
        String cityId = AppInfoUtils.getPrimaryConfig();
        if (loadedCarId != null && view != null && !cityId.equals(loadedCityId)) {
            loadCarStyleDetail("S_TAG_CITY_CHANGE_DATA", cityId, loadedCarId, view, false);
        }
    }

    public void requestMinPrice(String tag, String carId) {
        RequestParams2 params = new RequestParams2();
        params.put("carId", carId);
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        addDisposable(dealerModel.getCarMinPrice(tag, params.getValues(), view));
    }

    public void requestClueInfoConfig(String tag, String serialId, String mobile) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("mobile", mobile == null ? "" : mobile);
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        addDisposable(dealerModel.getClueinfoConfig(tag, params.getValues(), view));
    }

    public void requestPriceChart(String tag, String serialId, String carId) {
        addDisposable(dealerModel.getCarPriceForm(tag, serialId, carId, view));
    }

    public void requestShareGraph(String tag, String serialId, String serialName, String carId, String carName, String referPrice) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("serialName", serialName == null ? "" : serialName);
        params.put("carId", carId);
        params.put("carName", carName == null ? "" : carName);
        params.put("referPrice", referPrice == null ? "" : referPrice);
        addDisposable(CarIntroduceModel.getsInstance().getShareGraph(tag, params.getValues(), view));
    }

    public CarStyleDetailHeadBean getHeadBean() {
        return headBean;
    }

    public void setHeadBean(CarStyleDetailHeadBean headBean) {
        this.headBean = headBean;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public boolean isCacheLoaded() {
        return cacheLoaded;
    }

    public void setCacheLoaded(boolean cacheLoaded) {
        this.cacheLoaded = cacheLoaded;
    }
}
