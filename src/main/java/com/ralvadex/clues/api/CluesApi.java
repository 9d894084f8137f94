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

import io.reactivex.O000Oo0;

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

public interface CluesApi {

    // 车辆信息
    @GET
    O000Oo0<HttpResult<GetCarInfoBean>> getCarInfo(@Url String url, @Query(value = "serialId") String serialId, @Query(value = "carId") String carId, @Query(value = "cityId") String cityId);

    @GET
    O000Oo0<HttpResult<PriceAskHasNew>> getPriceAskStatus(@Url String url, @Query(value = "clueTypeId") String clueTypeId, @Query(value = "cityId") String cityId, @Query(value = "serialId") String serialId, @Query(value = "source") int source);

    /**
     * Same result type as getLoanInfoByCity, but keyed without carId.
     */
    @GET
    O000Oo0<HttpResult<LoanHasNewBean>> getLoanInfo(@Url String url, @Query(value = "cityId") String cityId, @Query(value = "serialId") String serialId, @Query(value = "source") int source, @Query(value = "clueTypeId") String clueTypeId);

    @GET
    O000Oo0<HttpResult<LoanHasNewBean>> getLoanInfoByCity(@Url String url, @Query(value = "carId") String carId, @Query(value = "serialId") String serialId, @Query(value = "cityId") String cityId, @Query(value = "source") int source);

    /**
     * Unlike getLoanInfo, clueTypeId is an int here, so it is always present in the query.
     */
    @GET
    O000Oo0<HttpResult<LoanHasNewBean>> getLoanInfoByCar(@Url String url, @Query(value = "carId") String carId, @Query(value = "serialId") String serialId, @Query(value = "cityId") String cityId, @Query(value = "source") int source, @Query(value = "clueTypeId") int clueTypeId);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<String>> postFormData(@Url String url, @FieldMap Map<String, String> map);

    // 经销商信息
    @GET
    O000Oo0<HttpResult<GetDealerBean>> getDealerInfo(@Url String url, @Query(value = "carId") String carId,
                                                        @Query(value = "csId") String csId,
                                                        @Query(value = "cityId") String cityId);

    @GET
    O000Oo0<HttpResult<Item2SelectedStatusBean>> getItemSelectedStatus(@Url String url, @QueryMap Map<String, String> map);

    // 获取优惠券
    @GET
    O000Oo0<HttpResult<CouponInfoBean>> getCouponInfo(@Url String url, @QueryMap Map<String, String> map);

    @GET
    O000Oo0<HttpResult<ActiveInfo>> getActiveInfo(@Url String url, @QueryMap Map<String, String> map);

    @GET
    O000Oo0<HttpResult<CluesInfoBean>> getCluesInfo(@Url String url, @QueryMap Map<String, String> params);

    @GET
    O000Oo0<HttpResult<CluesInfoBean>> getCluesInfoSummary(@Url String url, @QueryMap Map<String, String> params);

    // 获取优惠券
    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<CouponInfoBean>> receiveCoupon(@Url String url, @FieldMap Map<String, String> map);

    @GET
    O000Oo0<HttpResult<CluesInfoBean>> getCluesInfoDetail(@Url String url, @QueryMap Map<String, String> params);

    @GET
    O000Oo0<HttpResult<GiftDealerListBean>> getGiftDealerList(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<OrderPayBean>> payOrder(@Url String url, @FieldMap Map<String, String> map);

    // 创建订单
    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<OrderBean>> createOrder(@Url String url, @FieldMap Map<String, String> map);

    // 礼金券订单
    @GET
    O000Oo0<HttpResult<GiftCouponOrderResBean>> getGiftCouponOrder(@Url String url, @QueryMap Map<String, String> params);

    @GET
    O000Oo0<HttpResult<RedPacketDetailBean>> getRedPacketDetail(@Url String url, @QueryMap Map<String, String> params);

    // 主动推送
    @GET
    O000Oo0<HttpResult<PushActiveInfoBeen>> getPushActiveInfo(@Url String url, @QueryMap Map<String, String> map);

    // 上传
    @Multipart
    @POST
    O000Oo0<HttpResult<MessageInfoBean>> uploadMessage(@Url String url, @Part MultipartBody.Part file, @PartMap Map<String, RequestBody> map);

    // 发送信息
    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<MessageInfoBean>> sendMessage(@Url String url, @FieldMap Map<String, String> map);

    // 提交信息
    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<MessageInfoBean>> submitMessage(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The wire name is the lowercase "groupname", not the Java parameter name.
     */
    @GET
    O000Oo0<HttpResult<DraroNoPlusResBean>> getDraroNoPlusGroup(@Url String url, @Query(value = "groupname") String groupName);

    // 线索配置
    @GET
    O000Oo0<HttpResult<CluesInfoConfig>> getCluesConfig(@Url String url, @QueryMap Map<String, String> paramsMap);


    /**
     * The response body is typed Object, so no bean is mapped from it. Callers can rely only on
     * the HttpResult wrapper.
     */
    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<Object>> postGenericAction(@Url String url, @FieldMap Map<String, String> map);

    @GET
    O000Oo0<HttpResult<LikeInfoBean>> getLikeInfo(@Url String url, @QueryMap Map<String, String> params);

    // 礼金券列表
    @GET
    O000Oo0<HttpResult<List<GiftCouponBean>>> getGiftCouponList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    O000Oo0<HttpResult<DealerListBean>> getDealerList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    O000Oo0<HttpResult<GetLoanProductInfoBean>> getLoanProduct(@Url String url, @Query(value = "carId") String carId, @Query(value = "serialId") String serialId, @Query(value = "cityId") String cityId);

    @GET
    O000Oo0<HttpResult<CluesInfoBean>> getCluesInfoByParams(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<Object>> postSimpleAction(@Url String url, @FieldMap Map<String, String> params);

    //获取同级别车系列表接口
    @GET
    O000Oo0<HttpResult<GetSimilarCarBean>> getSimilarCars(@Url String url, @Query(value = "serialId") String serialId);

    @GET
    O000Oo0<HttpResult<IntelligentLoanBean>> getIntelligentLoan(@Url String url, @QueryMap Map<String, String> params);

    @GET
    O000Oo0<HttpResult<MinPriceBean>> getMinPrice(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The query key is snake_case "car_id", unlike "carId" elsewhere in this interface. Keep it
     * exactly as written.
     */
    @GET
    O000Oo0<HttpResult<String>> getCarStatus(@Url String url, @Query(value = "car_id") String carId);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<String>> submitFormData(@Url String url, @FieldMap Map<String, String> params);

    // 获得经销商网点数据
    @GET
    O000Oo0<HttpResult<List<GetVendorListBean>>> getVendorList(@Url String url, @Query(value = "cityId") String cityId, @Query(value = "carId") String carId);

    /**
     * Sends the number as the single form field "mobile". A null mobile leaves the field out.
     */
    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<String>> requestVerifyCode(@Url String url, @Field(value = "mobile") String mobile);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<InquiryAddBean>> submitInquiryForm(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<InquiryAddBean>> submitInquiry(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<String>> postSubmitRecord(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The wire key is "salerBindInfoid", with a lowercase "id". It must stay spelled exactly so.
     */
    @GET
    O000Oo0<HttpResult<PhoneData>> getSalerPhone(@Url String url, @Query(value = "salerBindInfoid") String salerBindInfoId);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<PhoneData>> verifyPhoneBind(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<PhoneData>> bindPhone(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<String>> submitClueForm(@Url String url,  @FieldMap Map<String, String> params);

    /**
     * Returns the same list type as getVendorList, but takes an open parameter map instead of
     * fixed cityId and carId.
     */
    @GET
    O000Oo0<HttpResult<List<GetVendorListBean>>> getVendorListByQuery(@Url String url, @QueryMap Map<String, String> params);

    @GET
    O000Oo0<HttpResult<List<GetVendorListBean>>> getVendorListAll(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Returns the same CluesInfoBean as getCluesInfoByParams, but the parameters go in a POST form
     * body instead of the query string.
     */
    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<CluesInfoBean>> getCluesInfoByParams2(@Url String url, @FieldMap Map<String, String> params);

    @GET
    O000Oo0<HttpResult<ClusLoanLikeInfo>> getLoanLikeInfo(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<Object>> postLoanAction(@Url String url, @FieldMap Map<String, String> params);
}
