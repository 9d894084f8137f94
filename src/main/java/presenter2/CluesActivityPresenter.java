/*
 * Builds request parameters for activity, gift dealer, order, payment and coupon calls and passes
 * them to the shared CluesModel. Each request method chains puts on a fresh RequestParams2 and
 * sends its getParams() map with the caller's tag and view. It then gives the returned result to
 * addDisposable so the base presenter keeps it. Separately, it caches a user name and mobile
 * number that callers set and read back.
 */
package presenter2;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.StringDefaults;

public class CluesActivityPresenter extends BasePresenter<CarModelView> {
    /**
     * Set only through the setters below; callers reach it only through getters that pass it
     * through StringDefaults.orEmpty.
     */
    private String savedUserName;
    private String savedMobile;

    public CluesActivityPresenter(CarModelView view) {
        super(view);
    }

    /**
     * Package-private and declared after the constructor; as an instance field initializer it is
     * assigned right after the BasePresenter constructor returns, so code running inside that
     * constructor would still see it as null.
     */
    CluesModel model = CluesModel.getsInstance();

    public void getActiveInfo(String tag, String serialId, String activeId, String activeType, CarModelView view) {
        RequestParams2 params = new RequestParams2();
        // CITY_ID is filled from ConfigKeys.getAppId() rather than from a parameter; the same
        // holds in getGiftDealers and createOrder.
        params.put(RequestParamKeys.SERIAL_ID, serialId)
                .put(RequestParamKeys.CITY_ID, ConfigKeys.getAppId()).put(RequestParamKeys.ACTIVE_ID, activeId)
                .put(RequestParamKeys.ACTIVE_TYPE, activeType);
        addDisposable(model.get_active_info(tag, params.getParams(), view));
    }

    public void getGiftDealers(String tag, String serialId, String activeId, String activeType, CarModelView view) {
        RequestParams2 params = new RequestParams2();
        // Also sends longitude and latitude from LocationHelper, read at the moment the call is
        // made.
        params.put(RequestParamKeys.SERIAL_ID, serialId)
                .put(RequestParamKeys.CITY_ID, ConfigKeys.getAppId()).put(RequestParamKeys.ACTIVE_ID, activeId)
                .put(RequestParamKeys.ACTIVE_TYPE, activeType).put(RequestParamKeys.LONGITUDE,LocationHelper.getLongitude())
                .put(RequestParamKeys.LATITUDE, LocationHelper.getLatitude());
        addDisposable(model.getGiftDealersList(tag, params.getParams(), view));
    }

    public void createOrder(String tag, String activeId,String activeType,String serialId,String dealerId,String userName,String mobile,String paymount,String dealerName,String proId,String proName,String cityName,String activePId,CarModelView view) {
        RequestParams2 params = new RequestParams2();
        // Thirteen entries, with CITY_ID still taken from ConfigKeys.getAppId(); paymount is sent
        // as given under PAY_AMOUNT, and cityName travels beside that id.
        params.put(RequestParamKeys.SERIAL_ID, serialId)
                .put(RequestParamKeys.DEALER_ID, dealerId)
                .put(RequestParamKeys.ACTIVE_ID, activeId)
                .put(RequestParamKeys.ACTIVE_TYPE, activeType)
                .put(RequestParamKeys.USER_NAME,userName)
                .put(RequestParamKeys.MOBILE,mobile)
                .put(RequestParamKeys.PAY_AMOUNT,paymount)
                .put(RequestParamKeys.DEALER_NAME,dealerName)
                .put(RequestParamKeys.CITY_ID, ConfigKeys.getAppId())
                .put(RequestParamKeys.PRO_ID, proId)
                .put(RequestParamKeys.PRO_NAME, proName)
                .put(RequestParamKeys.CITY_NAME, cityName)
                .put(RequestParamKeys.ACTIVE_P_ID, activePId);
        addDisposable(model.create_order(tag, params.getParams(), view));
    }

    public void getOrderDetail(String tag, String orderNum,String orderId,String ActiveType,  CarModelView view) {
        RequestParams2 params = new RequestParams2();
        // Only the order id, order number and active type are sent; no city is added here.
        params.put(RequestParamKeys.ORDER_ID, orderId)
                .put(RequestParamKeys.ORDER_NUM, orderNum)
                .put(RequestParamKeys.ACTIVE_TYPE,ActiveType);
        addDisposable(model.get_order_detail(tag, params.getParams(), view));
    }

    public void payOrder(String tag, String activeId, String activeType,String orderId,String orderNum ,int payType, CarModelView view) {
        RequestParams2 params = new RequestParams2();
        params.put(RequestParamKeys.ORDER_ID, orderId)
                .put(RequestParamKeys.ORDER_NUM, orderNum)
                .put(RequestParamKeys.ACTIVE_ID, activeId)
                .put(RequestParamKeys.ACTIVE_TYPE, activeType)
                .put(RequestParamKeys.PAY_TYPE, payType);
        addDisposable(model.orderPay(tag, params.getParams(), view));
    }

    public void getActiveCouponInfo(String tag, String dealerId, String activeId, String activeType, CarModelView view) {
        RequestParams2 params = new RequestParams2();
        // Identifies the coupon by dealer and activity only; neither serial nor city is sent.
        params.put(RequestParamKeys.DEALER_ID, dealerId).put(RequestParamKeys.ACTIVE_ID, activeId)
                .put(RequestParamKeys.ACTIVE_TYPE, activeType);
        addDisposable(model.get_active_coupon_info(tag, params.getParams(), view));
    }

    public void setSavedUserName(String savedUserName){
        this.savedUserName = savedUserName;
    }

    public void setSavedMobile(String savedMobile) {
        this.savedMobile = savedMobile;
    }

    public String getSavedUserName() {
        return StringDefaults.orEmpty(savedUserName);
    }

    public String getSavedMobile() {
        return StringDefaults.orEmpty(savedMobile);
    }
}
