/*
 * Declares the Retrofit endpoints this module uses for car, dealer, loan, coupon, order, message,
 * phone and inquiry data. Each method takes its endpoint as a @Url argument and returns an RxJava
 * Observable of HttpResult wrapping the typed payload, so no request is sent until the caller
 * subscribes. Parameters travel as named @Query values, as a @QueryMap on GET, as a @FieldMap for
 * form-encoded POST (a map such as RequestParams2.params), or as multipart parts for the upload
 * call.
 */
package com.ralvadex.clues.api;

import com.ralvadex.clues.bean.ActiveInfo;
import com.ralvadex.clues.bean.CluesInfoBean;
import com.ralvadex.clues.bean.CluesInfoConfig;
import com.ralvadex.clues.bean.CouponInfoBean;
import com.ralvadex.clues.bean.DealerListBean;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.bean.GetDealerBean;
import com.ralvadex.clues.bean.GetLoanProductInfoBean;
import com.ralvadex.clues.bean.GetSimilarCarBean;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.bean.GiftCouponBean;
import com.ralvadex.clues.bean.GiftCouponOrderResBean;
import com.ralvadex.clues.bean.GiftDealerListBean;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.clues.bean.IntelligentLoanBean;
import com.ralvadex.clues.bean.Item2SelectedStatusBean;
import com.ralvadex.clues.bean.LikeInfoBean;
import com.ralvadex.clues.bean.LoanHasNewBean;
import com.ralvadex.clues.bean.MessageInfoBean;
import com.ralvadex.carmodel.bean.MinPriceBean;
import com.ralvadex.carmodel.bean.OrderBean;
import com.ralvadex.clues.bean.OrderPayBean;
import com.ralvadex.carmodel.bean.PhoneData;
import com.ralvadex.carmodel.bean.PriceAskHasNew;
import com.ralvadex.clues.bean.PushActiveInfoBeen;
import com.ralvadex.clues.bean.RedPacketDetailBean;
import com.ralvadex.clues.bean.DraroNoPlusResBean;
import com.ralvadex.clues.model.ClusLoanLikeInfo;
import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation from this interface at run time, turning each method's
 * annotations into the HTTP verb, body encoding and parameter names shown.
 */
public interface CluesApi {

    // 车辆信息
    @GET
    Observable<HttpResult<GetCarInfoBean>> getCarInfo(@Url String url, @Query(value = "serialId") String serialId, @Query(value = "carId") String carId, @Query(value = "cityId") String cityId);

    /**
     * source is an int and is sent as its decimal text; query keys follow parameter order, for
     * example clueTypeId, cityId, serialId, then source.
     */
    @GET
    Observable<HttpResult<PriceAskHasNew>> getPriceAskStatus(@Url String url, @Query(value = "clueTypeId") String clueTypeId, @Query(value = "cityId") String cityId, @Query(value = "serialId") String serialId, @Query(value = "source") int source);

    @GET
    Observable<HttpResult<LoanHasNewBean>> getLoanInfo(@Url String url, @Query(value = "cityId") String cityId, @Query(value = "serialId") String serialId, @Query(value = "source") int source, @Query(value = "clueTypeId") String clueTypeId);

    /**
     * Returns the same LoanHasNewBean as getLoanInfo, but keys the request by carId instead of
     * clueTypeId.
     */
    @GET
    Observable<HttpResult<LoanHasNewBean>> getLoanInfoByCity(@Url String url, @Query(value = "carId") String carId, @Query(value = "serialId") String serialId, @Query(value = "cityId") String cityId, @Query(value = "source") int source);

    /**
     * Uses the same keys as getLoanInfoByCity plus clueTypeId, which here is an int rather than
     * the String used by getPriceAskStatus and getLoanInfo.
     */
    @GET
    Observable<HttpResult<LoanHasNewBean>> getLoanInfoByCar(@Url String url, @Query(value = "carId") String carId, @Query(value = "serialId") String serialId, @Query(value = "cityId") String cityId, @Query(value = "source") int source, @Query(value = "clueTypeId") int clueTypeId);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postFormData(@Url String url, @FieldMap Map<String, String> map);

    // 经销商信息
    @GET
    Observable<HttpResult<GetDealerBean>> getDealerInfo(@Url String url, @Query(value = "carId") String carId,
                                                        @Query(value = "csId") String csId,
                                                        @Query(value = "cityId") String cityId);

    @GET
    Observable<HttpResult<Item2SelectedStatusBean>> getItemSelectedStatus(@Url String url, @QueryMap Map<String, String> map);

    // 获取优惠券
    @GET
    Observable<HttpResult<CouponInfoBean>> getCouponInfo(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<ActiveInfo>> getActiveInfo(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<CluesInfoBean>> getCluesInfo(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CluesInfoBean>> getCluesInfoSummary(@Url String url, @QueryMap Map<String, String> params);

    // 获取优惠券
    @FormUrlEncoded
    @POST
    Observable<HttpResult<CouponInfoBean>> receiveCoupon(@Url String url, @FieldMap Map<String, String> map);

    @GET
    Observable<HttpResult<CluesInfoBean>> getCluesInfoDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Its result type nests DealerBean, the row type that YiPaiShopAdapter displays.
     */
    @GET
    Observable<HttpResult<GiftDealerListBean>> getGiftDealerList(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<OrderPayBean>> payOrder(@Url String url, @FieldMap Map<String, String> map);

    // 创建订单
    @FormUrlEncoded
    @POST
    Observable<HttpResult<OrderBean>> createOrder(@Url String url, @FieldMap Map<String, String> map);

    // 礼金券订单
    @GET
    Observable<HttpResult<GiftCouponOrderResBean>> getGiftCouponOrder(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<RedPacketDetailBean>> getRedPacketDetail(@Url String url, @QueryMap Map<String, String> params);

    // 主动推送
    @GET
    Observable<HttpResult<PushActiveInfoBeen>> getPushActiveInfo(@Url String url, @QueryMap Map<String, String> map);

    // 上传
    @Multipart
    @POST
    Observable<HttpResult<MessageInfoBean>> uploadMessage(@Url String url, @Part MultipartBody.Part file, @PartMap Map<String, RequestBody> map);

    // 发送信息
    @FormUrlEncoded
    @POST
    Observable<HttpResult<MessageInfoBean>> sendMessage(@Url String url, @FieldMap Map<String, String> map);

    // 提交信息
    @FormUrlEncoded
    @POST
    Observable<HttpResult<MessageInfoBean>> submitMessage(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The query key is the lowercase "groupname", not the Java parameter name.
     */
    @GET
    Observable<HttpResult<DraroNoPlusResBean>> getDraroNoPlusGroup(@Url String url, @Query(value = "groupname") String groupName);

    // 线索配置
    @GET
    Observable<HttpResult<CluesInfoConfig>> getCluesConfig(@Url String url, @QueryMap Map<String, String> paramsMap);


    /**
     * The payload is typed only as Object, so callers get no bean fields from it.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> postGenericAction(@Url String url, @FieldMap Map<String, String> map);

    @GET
    Observable<HttpResult<LikeInfoBean>> getLikeInfo(@Url String url, @QueryMap Map<String, String> params);

    // 礼金券列表
    @GET
    Observable<HttpResult<List<GiftCouponBean>>> getGiftCouponList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<DealerListBean>> getDealerList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<GetLoanProductInfoBean>> getLoanProduct(@Url String url, @Query(value = "carId") String carId, @Query(value = "serialId") String serialId, @Query(value = "cityId") String cityId);

    @GET
    Observable<HttpResult<CluesInfoBean>> getCluesInfoByParams(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Like postGenericAction, this returns an untyped Object payload.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> postSimpleAction(@Url String url, @FieldMap Map<String, String> params);

    //获取同级别车系列表接口
    @GET
    Observable<HttpResult<GetSimilarCarBean>> getSimilarCars(@Url String url, @Query(value = "serialId") String serialId);

    @GET
    Observable<HttpResult<IntelligentLoanBean>> getIntelligentLoan(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<MinPriceBean>> getMinPrice(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Uses the key "car_id", unlike the "carId" key of the other car lookups here.
     */
    @GET
    Observable<HttpResult<String>> getCarStatus(@Url String url, @Query(value = "car_id") String carId);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> submitFormData(@Url String url, @FieldMap Map<String, String> params);

    // 获得经销商网点数据
    @GET
    Observable<HttpResult<List<GetVendorListBean>>> getVendorList(@Url String url, @Query(value = "cityId") String cityId, @Query(value = "carId") String carId);

    /**
     * Sends only the single mobile field as a form post and reads the result as a plain string.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> requestVerifyCode(@Url String url, @Field(value = "mobile") String mobile);

    /**
     * submitInquiryForm and submitInquiry have the same shape and the same InquiryAddBean result;
     * only the URL passed in tells them apart.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<InquiryAddBean>> submitInquiryForm(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<InquiryAddBean>> submitInquiry(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postSubmitRecord(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The key is spelled "salerBindInfoid" exactly as sent; renaming the Java parameter does not
     * change it.
     */
    @GET
    Observable<HttpResult<PhoneData>> getSalerPhone(@Url String url, @Query(value = "salerBindInfoid") String salerBindInfoId);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<PhoneData>> verifyPhoneBind(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<PhoneData>> bindPhone(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> submitClueForm(@Url String url,  @FieldMap Map<String, String> params);

    /**
     * getVendorListByQuery and getVendorListAll take a free-form map and return the same list type
     * as getVendorList, whose keys are fixed to cityId and carId.
     */
    @GET
    Observable<HttpResult<List<GetVendorListBean>>> getVendorListByQuery(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<GetVendorListBean>>> getVendorListAll(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<CluesInfoBean>> postCluesInfoByParams(@Url String url, @FieldMap Map<String, String> params);

    @GET
    Observable<HttpResult<ClusLoanLikeInfo>> getLoanLikeInfo(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> postLoanAction(@Url String url, @FieldMap Map<String, String> params);
}
