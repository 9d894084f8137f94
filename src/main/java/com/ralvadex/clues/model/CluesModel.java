/*
 * Wraps the clue, inquiry, dealer, loan, coupon and order endpoints of CluesApi behind one lazily
 * created singleton. Each public method picks a ClueUrls constant and a CluesApi method. It passes
 * either the caller's arguments or a parameter map it builds itself, then hands the resulting
 * call, the caller's tag and the RequestListener to HttpRequests.request and returns the
 * Disposable it gets back. The only state kept here is the singleton; apiService is inherited from
 * BaseCluesModel. Some methods also read location or device values at call time through
 * LocationHelper, DeviceInfo and BundleBuilder instead of taking them as arguments.
 */
package com.ralvadex.clues.model;

import presenter2.ClueUrls;
import presenter2.LocationHelper;
import presenter2.RequestListener;
import presenter2.RequestParamKeys;

import android.content.Context;
import android.os.Build;

import com.ralvadex.clues.api.CluesApi;
import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BaseCluesModel;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.DeviceInfo;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The type argument CluesApi fixes the service interface for the inherited apiService. The private
 * constructor leaves getsInstance as the only way to obtain an instance.
 */
public class CluesModel extends BaseCluesModel<CluesApi> {

    /**
     * Created on the first getsInstance call and never cleared or replaced anywhere in this class.
     */
    private static CluesModel sInstance;

    private CluesModel() {
        // Runs the inherited setup once, during the single construction in getsInstance. Every
        // request method below dereferences apiService, so they rely on this having completed.
        initialize();
    }

    /**
     * synchronized makes the null check and the construction one atomic step, so two threads
     * calling at once still share one instance. Every call pays for the lock, including calls made
     * after creation.
     */
    public static synchronized CluesModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CluesModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CluesApi> setService() {
        return CluesApi.class;
    }

    /**
     * 订阅验证码
     */
    public Disposable sendMessage(String tag, String phone, RequestListener listener) {
        // The phone string is forwarded unchanged; no format or emptiness check happens in this
        // method.
        return HttpRequests.request(tag, apiService.requestVerifyCode(ClueUrls.SMS_SEND_URL, phone), listener);
    }

    /**
     * 获取车款信息
     */
    public Disposable getCarInfo(String tag, String carId, String enquiryAreaId, RequestListener listener) {
        // ConfigKeys.getAppId() is added as a fourth argument the caller does not pass, so every
        // car-info request carries the app id.
        return HttpRequests.request(tag, apiService.getCarInfo(ClueUrls.CAR_INFO_URL, carId, enquiryAreaId, ConfigKeys.getAppId()),
                listener);
    }

    public Disposable getVendorList(String tag, String enquiryAreaId, String carId, RequestListener
            listener) {
        // Argument order differs from getCarInfo: this method takes enquiryAreaId before carId and
        // forwards them in that same order.
        return HttpRequests.request(tag, apiService.getVendorList(ClueUrls.VENDOR_LIST_URL, enquiryAreaId,carId),
                listener);
    }

    public Disposable saveOrder(String tag, Map<String, String> map, RequestListener listener) {
        // Uses the same URL and CluesApi method as inquiryAddNew, so for the same map both methods
        // send identical requests.
        return HttpRequests.request(tag, apiService.submitInquiryForm(ClueUrls.INQUIRY_ADD_URL, map), listener);
    }


    /**
     * 币商提交需求
     */
    public Disposable priceAdd(String tag, Map<String, String> map, RequestListener listener) {
        // The map is posted exactly as given; no keys are added here, so callers supply every
        // field the endpoint needs.
        return HttpRequests.request(tag, apiService.postFormData(ClueUrls.PRICE_REMIND_URL, map), listener);
    }

    /**
     * 提交询价
     */
    public Disposable inquiryAdd(String tag, Map<String, String> map, RequestListener listener) {
        // Goes to INQUIRY_ADD_CLUE_URL through submitClueForm, a different URL and API method from
        // saveOrder and inquiryAddNew.
        return HttpRequests.request(tag, apiService.submitClueForm(ClueUrls.INQUIRY_ADD_CLUE_URL, map), listener);
    }

    /**
     * 提交询价(币商)
     */
    public Disposable inquiryAddNew(String tag, Map<String, String> map, RequestListener listener) {
        return HttpRequests.request(tag, apiService.submitInquiryForm(ClueUrls.INQUIRY_ADD_URL, map), listener);
    }

    /**
     * 筛选车源请求的最新询价结果
     *
     * @param serialBrandId
     * @param serialId
     * @param carId
     * @param type
     * @param listener
     */
    public Disposable priceAskHasNew(String tag, String serialBrandId, String serialId, String carId, int type, RequestListener listener) {
        // type is forwarded last, after carId. priceAskHasNewAD calls the same URL but with type
        // before carId, so callers switching between them must reorder their arguments.
        return HttpRequests.request(tag, apiService.getPriceAskStatus(ClueUrls.HAS_NEW_ENQUIRY_URL, serialBrandId, serialId, carId, type), listener);
    }

    /**
     * 筛选车源请求的最新询价结果
     *
     * @param serialBrandId
     * @param serialId
     * @param type
     * @param carId
     */
    public Disposable priceAskHasNewAD(String tag, String serialBrandId, String serialId, int type, String carId, RequestListener listener) {
        // Same HAS_NEW_ENQUIRY_URL as priceAskHasNew, but through getLoanInfo, with type placed
        // before carId both in this signature and in the forwarded call.
        return HttpRequests.request(tag, apiService.getLoanInfo(ClueUrls.HAS_NEW_ENQUIRY_URL, serialBrandId, serialId, type, carId), listener);
    }

    /**
     * 提交询价(易车惠)
     */
    public Disposable priceAskNewAddDraronoHui(String tag, Map<String, String> map, RequestListener listener) {
        // Posts the caller's map unchanged to SAVE_ENQUIRY_URL through submitInquiry.
        return HttpRequests.request(tag, apiService.submitInquiry(ClueUrls.SAVE_ENQUIRY_URL, map), listener);
    }

    /**
     * 保存心愿单/上市提醒
     */
    public Disposable saveOnMarketRemindData(String tag, Map<String, String> map, RequestListener listener) {
        // One URL serves both the wish-list and launch-reminder cases, so the map contents decide
        // which one is saved.
        return HttpRequests.request(tag, apiService.postSubmitRecord(ClueUrls.ADD_LISTED_REMIND_URL, map), listener);
    }

    public Disposable getSimilarCar(String tag, String carId, RequestListener listener) {
        // Only carId is sent; no city or location is attached to the similar-car query.
        return HttpRequests.request(tag, apiService.getSimilarCars(ClueUrls.SIMILAR_CAR_URL, carId), listener);
    }

    public Disposable getVendorListByLocation(String tag, String enquiryAreaId, String carId, int clueType, String serialId, RequestListener listener) {
        // A fresh RequestParams2 is built on every call, so parameters never carry over from one
        // request to the next.
        RequestParams2 params = new RequestParams2();
        params.put("cityId", enquiryAreaId);
        params.put("carId", carId);
        // clueType is sent under the key orderType. This variant sets no CLUE_TYPE, unlike the
        // DaiKuan and Xunjia variants further down.
        params.put("orderType", clueType);
        // Longitude and latitude come from LocationHelper at call time, not from the caller, so
        // two calls with the same arguments can send different coordinates.
        params.put("longitude", LocationHelper.getLongitude());
        params.put("latitude", LocationHelper.getLatitude());
        params.put("serialId", serialId);
        // Sent to ENQUIRY_DEALER_LIST_URL, the same URL getVendorListByLocationXunjia uses; the
        // two requests differ only by the CLUE_TYPE entry.
        return HttpRequests.request(tag, apiService.getVendorListByQuery(ClueUrls.ENQUIRY_DEALER_LIST_URL, params.getParams()), listener);
    }

    public Disposable recordCancellationOfInquiry(String tag, String carId, RequestListener listener) {
        // The cancellation is recorded through getCarStatus with carId as its only argument.
        return HttpRequests.request(tag, apiService.getCarStatus(ClueUrls.CANCEL_ASK_PRICE_URL, carId), listener);
    }

    /**
     * 购车三步走 获得经销商Id
     */
    public Disposable getDealer(String tag, String carId, String serialId, String cityId, RequestListener
            listener) {
        // Forwards carId, serialId and cityId in that order.
        return HttpRequests.request(tag, apiService.getDealerInfo(ClueUrls.GET_DEALER_URL, carId, serialId, cityId),
                listener);
    }

    public Disposable getLoanProductInfo(String tag, String serialId, String carId, String cityId, RequestListener listener) {
        // Argument order is serialId, carId, cityId, which differs from getDealer's carId,
        // serialId, cityId even though the values are of the same kinds.
        return HttpRequests.request(tag, apiService.getLoanProduct(ClueUrls.LOAN_PRODUCT_INFO_URL, serialId, carId, cityId),
                listener);
    }

    /**
     * 购车三步走 有没有新车型
     */
    public Disposable getHasNew(String tag, String carId, String serialId, String cityId, int carType, int type, RequestListener listener) {
        // Sends both carType and type. getHasNewAD calls the same LOAN_HAS_NEW_URL without type,
        // through getLoanInfoByCity.
        return HttpRequests.request(tag, apiService.getLoanInfoByCar(ClueUrls.LOAN_HAS_NEW_URL, carId, serialId, cityId, carType, type),
                listener);
    }

    /**
     * 购车三步走 有没有新车型
     */
    public Disposable getHasNewAD(String tag, String carId, String serialId, String cityId, int carType, RequestListener listener) {
        // Takes no type argument; otherwise it mirrors getHasNew with the same carId, serialId,
        // cityId and carType order.
        return HttpRequests.request(tag, apiService.getLoanInfoByCity(ClueUrls.LOAN_HAS_NEW_URL, carId, serialId, cityId, carType),
                listener);
    }

    /**
     * 购车三步走 提交资料
     */
    public Disposable dealerAdd(String tag, Map<String, String> map, RequestListener listener) {
        // dealerAdd and dealerDraroNoHuiAdd share submitFormData and differ only in the URL:
        // ADD_DEALER_URL here, SAVE_LOAN_URL below.
        return HttpRequests.request(tag, apiService.submitFormData(ClueUrls.ADD_DEALER_URL, map), listener);
    }

    /**
     * 购车三步走 提交资料(易车惠)
     */
    public Disposable dealerDraroNoHuiAdd(String tag, Map<String, String> map, RequestListener
            listener) {
        // Same submitFormData call as dealerAdd, aimed at SAVE_LOAN_URL.
        return HttpRequests.request(tag, apiService.submitFormData(ClueUrls.SAVE_LOAN_URL, map), listener);
    }

    /**
     * 查询试驾，最低价 选中状态
     */
    public Disposable getisItem2SelectedStatus(String tag, Map<String, String> map, RequestListener listener) {
        // The caller's map goes unchanged to MIN_PRICE_SELECTED_URL through getItemSelectedStatus.
        return HttpRequests.request(tag, apiService.getItemSelectedStatus(ClueUrls.MIN_PRICE_SELECTED_URL, map),
                listener);
    }

    /**
     * 获取优惠券信息
     */
    public Disposable get_coupon_info(String tag, Map<String, String> map, RequestListener listener) {
        // Reads coupon data only. Claiming a coupon is a separate call, receive_coupon.
        return HttpRequests.request(tag, apiService.getCouponInfo(ClueUrls.COUPON_INFO_URL, map),
                listener);
    }

    /**
     * 领取优惠券
     */
    public Disposable receive_coupon(String tag, Map<String, String> map, RequestListener listener) {
        // Posts the caller's map to RECEIVE_COUPON_URL; the caller must put the coupon
        // identification into the map, because nothing is added here.
        return HttpRequests.request(tag, apiService.receiveCoupon(ClueUrls.RECEIVE_COUPON_URL, map),
                listener);
    }

    /**
     * 获取询价活动数据
     */
    public Disposable get_inquiry_info(String tag, Map<String, String> map, RequestListener listener) {
        // Uses ENQUIRY_INFO_URL through getCluesInfo. getInquiryInfo below hits the same URL
        // through getCluesInfoSummary.
        return HttpRequests.request(tag, apiService.getCluesInfo(ClueUrls.ENQUIRY_INFO_URL, map),
                listener);
    }

    /**
     * 获取购车贷活动数据
     */
    public Disposable get_loan_info(String tag, Map<String, String> map, RequestListener listener) {
        // The caller's map goes to LOAN_INFO_URL through getCluesInfoDetail.
        return HttpRequests.request(tag, apiService.getCluesInfoDetail(ClueUrls.LOAN_INFO_URL, map),
                listener);
    }

    /**
     * 获取专享红包经销商
     */
    public Disposable getGiftDealersList(String tag, Map<String, String> map, RequestListener listener) {

        // Queries PACKAGE_DEALER_LIST_URL through getGiftDealerList. get_special_dealer_list
        // carries the same description but queries SPECIAL_DEALER_LIST_URL.
        return HttpRequests.request(tag, apiService.getGiftDealerList(ClueUrls.PACKAGE_DEALER_LIST_URL, map),
                listener);
    }

    /**
     * 获取专享红包活动数据
     */
    public Disposable get_active_info(String tag, Map<String, String> map, RequestListener listener) {
        // The caller's map goes to PACKAGE_ACTIVE_INFO_URL through getActiveInfo.
        return HttpRequests.request(tag, apiService.getActiveInfo(ClueUrls.PACKAGE_ACTIVE_INFO_URL, map),
                listener);
    }

    /**
     * 购买优惠券
     */
    public Disposable create_order(String tag, Map<String, String> map, RequestListener listener) {
        // Only creates the order; payment is a separate request made through orderPay.
        return HttpRequests.request(tag, apiService.createOrder(ClueUrls.CREATE_ORDER_URL, map),
                listener);
    }

    public Disposable orderPay(String tag, Map<String, String> map, RequestListener listener) {
        // Nothing in this method links the request to an order from create_order, so the caller
        // must put any order reference into the map.
        return HttpRequests.request(tag, apiService.payOrder(ClueUrls.PAY_URL, map),
                listener);
    }

    /**
     * 获取订单列表 或 感兴趣的
     */
    public Disposable getGiftCouponOrderList(String tag, Map<String, String> map, RequestListener listener) {
        // One ORDER_LIST_URL call serves both the order list and the interested list; the map
        // contents select between them.
        return HttpRequests.request(tag, apiService.getGiftCouponOrder(ClueUrls.ORDER_LIST_URL, map),
                listener);
    }

    /**
     * 订单详情
     */
    public Disposable get_order_detail(String tag, Map<String, String> map, RequestListener listener) {
        // Despite the order-detail URL, the request goes through getRedPacketDetail.
        return HttpRequests.request(tag, apiService.getRedPacketDetail(ClueUrls.ORDER_DETAIL_URL, map),
                listener);
    }

    /**
     * 上传图片
     */
    public Disposable postUploadImage(String tag, MultipartBody.Part
            builder, Map<String, RequestBody> headerMap, RequestListener listener) {
        // The file part and the extra parts are passed straight to uploadMessage. Every headerMap
        // value must already be a RequestBody, because no conversion happens here.
        return HttpRequests.request(tag, apiService.uploadMessage(ClueUrls.UPLOAD_INVOICE_URL, builder, headerMap), listener);
    }

    /**
     * 退款
     */
    public Disposable refund(String tag, Map<String, String> map, RequestListener listener) {
        // The refund request is posted to REFUND_URL through sendMessage with the caller's map
        // unchanged.
        return HttpRequests.request(tag, apiService.sendMessage(ClueUrls.REFUND_URL, map), listener);
    }

    /**
     * 专享红包订阅
     */
    public Disposable getPushActiveInfo(String tag, Map<String, String> map, RequestListener listener) {
        // The caller's map goes to PUSH_ACTIVE_INFO_URL through getPushActiveInfo.
        return HttpRequests.request(tag, apiService.getPushActiveInfo(ClueUrls.PUSH_ACTIVE_INFO_URL, map), listener);
    }

    /**
     * 取消专享红包订单
     */
    public Disposable cancel(String tag, Map<String, String> map, RequestListener listener) {
        // Cancels through CANCEL_PACKAGE_URL with submitMessage; the order to cancel must be
        // identified inside the map.
        return HttpRequests.request(tag, apiService.submitMessage(ClueUrls.CANCEL_PACKAGE_URL, map), listener);
    }

    /**
     * 获取询价摘要
     */
    public Disposable getClueinfoConfig(String tag, Map<String, String> map, RequestListener listener) {
        // The caller's map goes to CLUE_SUMMARY_URL through getCluesConfig.
        return HttpRequests.request(tag, apiService.getCluesConfig(ClueUrls.CLUE_SUMMARY_URL, map), listener);
    }

    /**
     * 获取用户是否提交过询价订单
     */
    public Disposable getLikeInfo(String tag, Map<String, String> map, RequestListener listener) {
        // Queries LOAN_LIKE_INFO_URL. get_like_info further down queries ENQUIRY_LIKE_INFO_URL
        // through a different API method.
        return HttpRequests.request(tag, apiService.getLoanLikeInfo(ClueUrls.LOAN_LIKE_INFO_URL, map),
                listener);
    }

    /**
     * 设为默认经销商
     */
    public Disposable saveDefaultDealerLoan(String tag, Map<String, String> map, RequestListener listener) {
        // Loan variant of setting the default dealer; the inquiry variant uses
        // SAVE_DEFAULT_ENQUIRY_URL and postGenericAction.
        return HttpRequests.request(tag, apiService.postLoanAction(ClueUrls.SAVE_DEFAULT_LOAN_URL, map), listener);
    }

    /**
     * 设为默认经销商询价
     */
    public Disposable saveDefaultDealerEnquiry(String tag, Map<String, String> map, RequestListener listener) {
        // Same purpose as saveDefaultDealerLoan, sent to the inquiry URL through
        // postGenericAction.
        return HttpRequests.request(tag,
                apiService.postGenericAction(ClueUrls.SAVE_DEFAULT_ENQUIRY_URL, map), listener);
    }

    /**
     * 确定询价之后获取列表
     */
    public Disposable get_like_info(String tag, Map<String, String> map, RequestListener listener) {
        // The caller's map goes to ENQUIRY_LIKE_INFO_URL through getLikeInfo.
        return HttpRequests.request(tag, apiService.getLikeInfo(ClueUrls.ENQUIRY_LIKE_INFO_URL, map),
                listener);
    }

    /**
     * 激活页面调起 优惠券激活界面
     */
    public Disposable get_active_coupon_info(String tag, Map<String, String> map, RequestListener listener) {
        // The caller's map goes to ACTIVE_COUPON_INFO_URL through getGiftCouponList.
        return HttpRequests.request(tag, apiService.getGiftCouponList(ClueUrls.ACTIVE_COUPON_INFO_URL, map),
                listener);
    }

    /**
     * 收集的多个询价
     */
    public Disposable getBatchAdd(String tag, Map<String, String> map, RequestListener listener) {
        // All the collected inquiries travel in the one map, so they are posted in a single
        // request.
        return HttpRequests.request(tag, apiService.postCluesInfoByParams(ClueUrls.BATCH_ADD_URL, map),
                listener);
    }

    /**
     * 获取专享红包经销商
     */
    public Disposable get_special_dealer_list(String tag, Map<String, String> map, RequestListener listener) {
        // Queries SPECIAL_DEALER_LIST_URL through getVendorListAll.
        return HttpRequests.request(tag, apiService.getVendorListAll(ClueUrls.SPECIAL_DEALER_LIST_URL, map),
                listener);
    }

    /**
     * 获取预约看车中车系和经销商信息
     */
    public Disposable get_appointment_info(String tag, Map<String, String> map, RequestListener listener) {
        // The caller's map goes to APPOINTMENT_INFO_URL through getCluesInfoByParams.
        return HttpRequests.request(tag, apiService.getCluesInfoByParams(ClueUrls.APPOINTMENT_INFO_URL, map),
                listener);
    }

    /**
     * 获取经销商列表（预约用）
     */
    public Disposable get_dealer_list(String tag, Map<String, String> map, RequestListener listener) {
        // The caller's map goes to APPOINTMENT_DEALER_LIST_URL through getDealerList.
        return HttpRequests.request(tag, apiService.getDealerList(ClueUrls.APPOINTMENT_DEALER_LIST_URL, map),
                listener);
    }

    /**
     * 上报设备信息
     */
    public Disposable post_clue_td(String tag, Context context, RequestListener listener) {
        // Every device value is read when this method runs, so one call reports the device state
        // at that moment.
        RequestParams2 params = new RequestParams2();
        // Build.MODEL is the Android framework's model string for the running device.
        params.put(RequestParamKeys.DEVICE_TYPE, Build.MODEL);
        params.put(RequestParamKeys.OS_VERSION, DeviceInfo.getReleaseVersion());
        params.put(RequestParamKeys.IMEI, DeviceInfo.getInstance().getImei());
        params.put(RequestParamKeys.ANDROID_ID, DeviceInfo.getInstance().getAndroidIdCompat());
        // The oaid and tdeviceId values are looked up by fixed keys with an empty default.
        params.put(RequestParamKeys.OAID, BundleBuilder.getInstance().getString("oaid", ""));
        params.put(RequestParamKeys.TDID, BundleBuilder.getInstance().getString("tdeviceId", ""));
        // The collected device parameters are posted to TD_URL through postSimpleAction.
        return HttpRequests.request(tag, apiService.postSimpleAction(ClueUrls.TD_URL, params.getParams()),
        listener);
    }

    public Disposable getInquiryInfo(String tag, Map<String, String> map, RequestListener listener) {
        // Same ENQUIRY_INFO_URL as get_inquiry_info, but through getCluesInfoSummary.
        return HttpRequests.request(tag, apiService.getCluesInfoSummary(ClueUrls.ENQUIRY_INFO_URL, map), listener);
    }

    public Disposable getVendorListByLocationDaiKuan(String tag, String enquiryAreaId, String carId, int clueType, String serialId, RequestListener listener){
        // Builds the same parameters as getVendorListByLocation, adds one extra entry and targets
        // a different URL.
        RequestParams2 params = new RequestParams2();
        params.put("cityId", enquiryAreaId);
        params.put("carId", carId);
        params.put("orderType", clueType);
        // CLUE_TYPE 2 is sent alongside orderType, while the Xunjia variant sends 1.
        params.put(RequestParamKeys.CLUE_TYPE,2);
        params.put("longitude", LocationHelper.getLongitude());
        params.put("latitude", LocationHelper.getLatitude());
        params.put("serialId", serialId);
        // Targets LOAN_DEALER_LIST_URL rather than the ENQUIRY_DEALER_LIST_URL used by the other
        // two location variants.
        return HttpRequests.request(tag, apiService.getVendorListByQuery(ClueUrls.LOAN_DEALER_LIST_URL, params.getParams()), listener);
    }

    public Disposable getVendorListByLocationXunjia(String tag, String enquiryAreaId, String carId, int clueType, String serialId, RequestListener listener){
        RequestParams2 params = new RequestParams2();
        params.put("cityId", enquiryAreaId);
        params.put("carId", carId);
        params.put("orderType", clueType);
        // CLUE_TYPE is 1 here; otherwise the request matches getVendorListByLocation, including
        // its URL.
        params.put(RequestParamKeys.CLUE_TYPE,1);
        params.put("longitude", LocationHelper.getLongitude());
        params.put("latitude", LocationHelper.getLatitude());
        params.put("serialId", serialId);
        return HttpRequests.request(tag, apiService.getVendorListByQuery(ClueUrls.ENQUIRY_DEALER_LIST_URL, params.getParams()), listener);
    }

    public Disposable getSerialMinPrice(String tag, String serialId, RequestListener listener){
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        // The city comes from LocationHelper at call time rather than from a parameter, so callers
        // cannot ask for another city's minimum price.
        params.put("cityId", LocationHelper.getCityId());
        return HttpRequests.request(tag, apiService.getMinPrice(ClueUrls.SERIAL_MIN_PRICE_URL, params.getParams()), listener);
    }

}
