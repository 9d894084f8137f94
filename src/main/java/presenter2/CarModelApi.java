/*
 * Declares a Retrofit service in which each method maps one HTTP call to an RxJava 2 Observable,
 * and Retrofit builds the implementation from the annotations alone. Every method takes the
 * endpoint through an @Url argument, so the interface fixes only four things: the verb, how
 * arguments are encoded (query string, form body, multipart parts or a raw body), the exact
 * spelling of each parameter key, and the type the payload is bound into. All methods except
 * downloadStream wrap their payload in HttpResult; downloadStream returns the raw ResponseBody. A
 * request goes out only when the returned Observable is subscribed, and each subscription sends
 * its own request.
 */
package presenter2;

import com.ralvadex.carmodel.bean.AdSerialCarBean;
import com.ralvadex.carmodel.bean.AroundCityResponseBean;
import com.ralvadex.carmodel.bean.BottomButtonTextBean;
import com.ralvadex.carmodel.bean.BottomPriceBean;
import com.ralvadex.carmodel.bean.BrandListBean;
import com.ralvadex.carmodel.bean.CalculatorLoanBean;
import com.ralvadex.carmodel.bean.CarAdBeen;
import com.ralvadex.carmodel.bean.CarAppraiseSearchBean;
import com.ralvadex.carmodel.bean.CarBrandIntroductionBean;
import com.ralvadex.carmodel.bean.CarCalculatorInfoBean;
import com.ralvadex.carmodel.bean.CarCalculatorInfoShareBean;
import com.ralvadex.carmodel.bean.CarCoverImageBean;
import com.ralvadex.carmodel.bean.CarDealerDetailWithRedPacketResponseBean;
import com.ralvadex.carmodel.bean.CarDescriptionDetailResponseBean;
import com.ralvadex.carmodel.bean.CarDescriptionResponseBean;
import com.ralvadex.carmodel.bean.CarDetAdBeenNew;
import com.ralvadex.carmodel.bean.CarFavoriteGroupBean;
import com.ralvadex.carmodel.bean.CarGroupYearBean;
import com.ralvadex.carmodel.bean.CarImageFilterOptionResponseBean;
import com.ralvadex.carmodel.bean.CarImageFilterResponseBean;
import com.ralvadex.carmodel.bean.CarImageParamsCompareResponseBean;
import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.bean.CarModelCommentDataResponseBean;
import com.ralvadex.carmodel.bean.CarModelIntelligentLoanBean;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.bean.CarModelSellerResponseBean;
import com.ralvadex.carmodel.bean.CarModelSummarizeBean;
import com.ralvadex.carmodel.bean.CarPhotoBean;
import com.ralvadex.carmodel.bean.CarPhotoGroupBean;
import com.ralvadex.carmodel.bean.CarPopularSearchBean;
import com.ralvadex.carmodel.bean.CarPriceBeen;
import com.ralvadex.carmodel.bean.CarReducePriceSearchBean;
import com.ralvadex.carmodel.bean.CarRelatedBigImageResponseBean;
import com.ralvadex.carmodel.bean.CarRelatedImageBean;
import com.ralvadex.carmodel.bean.CarRelatedImageResponseBean;
import com.ralvadex.carmodel.bean.CarRelatedVRResponseBean;
import com.ralvadex.carmodel.bean.CarRelatedVideoResponseBean;
import com.ralvadex.carmodel.bean.CarSafetySearchBean;
import com.ralvadex.carmodel.bean.CarSaleSearchBean;
import com.ralvadex.carmodel.bean.CarSaleStateBeen;
import com.ralvadex.carmodel.bean.CarSdConcernBean;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.CarSelectTypeDetailBean;
import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.CarStyleDetailHeadBean;
import com.ralvadex.carmodel.bean.CarStyleSummaryBean;
import com.ralvadex.carmodel.bean.CarSummarizeDetailBean;
import com.ralvadex.carmodel.bean.CarSummaryBuyHeadResponseBean;
import com.ralvadex.carmodel.bean.ChartBean;
import com.ralvadex.carmodel.bean.ChartBeanSon;
import com.ralvadex.carmodel.bean.ChoiceCarBean;
import com.ralvadex.clues.bean.CluesInfoConfig;
import com.ralvadex.carmodel.bean.FootPrintsBean;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.bean.GetDealerBean;
import com.ralvadex.carmodel.bean.GetLoanProductInfoBean;
import com.ralvadex.carmodel.bean.GetSimilarCarBean;
import com.ralvadex.carmodel.bean.GetVendorListBean;
import com.ralvadex.carmodel.bean.HomeMasterBrandBean;
import com.ralvadex.carmodel.bean.HomePriceReduceBean;
import com.ralvadex.carmodel.bean.ImageCarStylePickListBean;
import com.ralvadex.carmodel.bean.ImageColorListBean;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.carmodel.bean.IntroduceNewsTabOptionBean;
import com.ralvadex.carmodel.bean.InvoceListResponseBean;
import com.ralvadex.carmodel.bean.InvoceRecommendListResponseBean;
import com.ralvadex.carmodel.bean.InvoiceAroundCityBean;
import com.ralvadex.carmodel.bean.InvoiceDealerListBean;
import com.ralvadex.carmodel.bean.InvoiceDetailBean;
import com.ralvadex.carmodel.bean.InvoiceEncryptListBean;
import com.ralvadex.carmodel.bean.InvoiceLikeCarBean;
import com.ralvadex.carmodel.bean.InvoiceLiveBean;
import com.ralvadex.carmodel.bean.InvoicePriceListResponseBean;
import com.ralvadex.carmodel.bean.InvoiceRecommendBean;
import com.ralvadex.carmodel.bean.KeepValueBigBean;
import com.ralvadex.carmodel.bean.KobeiText;
import com.ralvadex.carmodel.bean.Live5gListBean;
import com.ralvadex.carmodel.bean.LiveDataBean;
import com.ralvadex.carmodel.bean.LoanCalButtonBean;
import com.ralvadex.clues.bean.LoanHasNewBean;
import com.ralvadex.carmodel.bean.MarketNewCarListBean;
import com.ralvadex.carmodel.bean.MarketNewCarMonthBean;
import com.ralvadex.carmodel.bean.MinPriceBean;
import com.ralvadex.carmodel.bean.NcapDataBeen;
import com.ralvadex.carmodel.bean.NearDealersBean;
import com.ralvadex.carmodel.bean.NewCarHomePageBean;
import com.ralvadex.carmodel.bean.OfficialWebBean;
import com.ralvadex.carmodel.bean.OutVrImageBean;
import com.ralvadex.carmodel.bean.PhoneData;
import com.ralvadex.carmodel.bean.PictureLikeInfoBean;
import com.ralvadex.carmodel.bean.PriceAskHasNew;
import com.ralvadex.carmodel.bean.PromotionDetailResponseBean;
import com.ralvadex.carmodel.bean.RedPacketRainBeen;
import com.ralvadex.carmodel.bean.ReduceNotifyBean;
import com.ralvadex.carmodel.bean.ReducePriceCar;
import com.ralvadex.carmodel.bean.ReducePriceListBean;
import com.ralvadex.carmodel.bean.ReduceSubscribeBean;
import com.ralvadex.carmodel.bean.ResDraroNoPlusBean;
import com.ralvadex.carmodel.bean.SaveInvoceInsuranceBean;
import com.ralvadex.carmodel.bean.SerialPriceInfoBean;
import com.ralvadex.carmodel.bean.SerialSearchResult;
import com.ralvadex.carmodel.bean.ShareBean;
import com.ralvadex.carmodel.bean.ShareGraphBean;
import com.ralvadex.carmodel.bean.TPCarSectionResponseBean;
import com.ralvadex.carmodel.bean.TagListBean;
import com.ralvadex.carmodel.bean.TransactionPriceHomeBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketCityResponseBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketDetailBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketResponseBean;
import com.ralvadex.carmodel.bean.UsedCarListBean;
import com.ralvadex.carmodel.bean.UserCarListBean;
import com.ralvadex.carmodel.bean.VideoInstrutionListBean;
import com.ralvadex.carmodel.bean.Vr5gListBean;
import com.ralvadex.carmodel.bean.VrDataBean;
import com.ralvadex.carmodel.bean.YchCouponBean;
import com.ralvadex.carmodel.bean.ZTShareBean;
import com.ralvadex.carmodel.bean.carparam.CarCompareRelateBean;
import com.ralvadex.carmodel.bean.carparam.CarParamFilterBean;
import com.ralvadex.carmodel.bean.carparam.CarParamNetChoosePacBean;
import com.ralvadex.carmodel.bean.carparam.CarParamsKeyBean;
import com.ralvadex.carmodel.bean.carparam.CarParamsNetBean;
import com.ralvadex.carmodel.bean.carsimpleparam.CarSimpleParamBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarPriceList;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarScoreBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarSummarizeIntroduce;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.DiscussBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ImpressionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.KobeiListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ListbyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.MyApplybyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.MyKobeiListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.PersonalCenterbyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.PictureUrlBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingResultBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.carmodel.bean.common.CarModelCommentSubmitResponseBean;
import com.ralvadex.carmodel.bean.database.CarModelArResponseBean;
import com.ralvadex.carmodel.bean.database.ThreeLevelBrandBean;
import com.ralvadex.carmodel.bean.database.ThreeLevelMasterBrandBean;
import com.ralvadex.carmodel.bean.kobei.PubCheckBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeHeaderBean;
import com.ralvadex.carmodel.bean.multi_type.InvoicePublishTipBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeRedPacketBean;
import com.ralvadex.carmodel.bean.param.TableBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeIsShowCoupon;
import com.ralvadex.carmodel.bean.taoche.TaoCheScreenUsedCarBean;
import com.ralvadex.carmodel.model.AddKobeiBeen;
import com.ralvadex.carmodel.model.AppraiseModelSortBean;
import com.ralvadex.carmodel.model.SaveInvoce;
import com.ralvadex.libcommon.locate.model.CommonCityBeanResponse;
import com.ralvadex.libcommon.net.model.HttpResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CarModelApi {
    /**
     * size is a primitive int, so the key is always present. For example, size 10 appends size=10
     * to the given URL, after any query string the URL already carries.
     */
    @GET
    Observable<HttpResult<List<String>>> loadStringListBySize(@Url String url, @Query("size") int size);

    @GET
    Observable<HttpResult<CarPopularSearchBean>> searchCarPopular(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Only the URL varies, so repeated subscriptions to the same URL request the same resource;
     * the payload binds to a list of month beans.
     */
    @GET
    Observable<HttpResult<List<MarketNewCarMonthBean>>> loadMarketNewCarMonths(@Url String url);

    /**
     * Sends an application/x-www-form-urlencoded body built from three fields in parameter order.
     * For example, bizId "a b", bizType 2 and clientId 1 give bizId=a%20b&bizType=2&clientId=1 or
     * the '+' form for the space, depending on OkHttp's form encoder. The two ints can never be
     * left out.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> submitBizAction(@Url String url, @Field("bizId") String bizId, @Field("bizType") int bizType, @Field("clientId") int clientId);

    /**
     * This method and the three search methods after it share one shape, a GET with a free-form
     * query map, and differ only in the bean the payload is bound into.
     */
    @GET
    Observable<HttpResult<CarSaleSearchBean>> searchCarSale(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<CarReducePriceSearchBean>> searchReducePrice(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<CarSafetySearchBean>> searchCarSafety(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<CarAppraiseSearchBean>> searchCarAppraise(@Url String url, @QueryMap Map<String, String> map);

    /**
     * No parameters besides the URL, so any filtering has to be encoded in the URL the caller
     * passes.
     */
    @GET
    Observable<HttpResult<CommonCityBeanResponse>> loadCommonCities(@Url String url);

    /**
     * The payload binds to a flat String-to-String map, so nested JSON values would not fit this
     * type.
     */
    @GET
    Observable<HttpResult<HashMap<String, String>>> loadStringMap(@Url String url);

    /**
     * csId is an int here and is always sent; 0 goes out as csId=0. loadCarInfoList below takes
     * the same key as a String, which can be omitted.
     */
    @GET
    Observable<HttpResult<List<CarSaleStateBeen>>> loadCarSaleStates(@Url String url, @Query("csId") int csId);

    /**
     * Same csId key and int type as loadCarSaleStates, but the result is a single NCAP data bean
     * rather than a list.
     */
    @GET
    Observable<HttpResult<NcapDataBeen>> loadNcapData(@Url String url, @Query("csId") int csId);

    @GET
    Observable<HttpResult<List<CarInfo>>> loadCarInfoList(@Url String url, @Query("csId") String csId, @Query("cityid") String cityId, @Query("app_ver") String appVer);

    /**
     * Same keys as loadCarInfoList, with saleState inserted after csId. Query parameters are
     * appended in parameter order, which gives csId, saleState, cityid, app_ver.
     */
    @GET
    Observable<HttpResult<List<CarInfo>>> loadCarInfoListBySaleState(@Url String url, @Query("csId") String csId, @Query("saleState") String saleState, @Query("cityid") String cityId, @Query("app_ver") String appVer);

    /**
     * Sends csid in lower case, unlike the csId used by loadCarSaleStates. type is an int and is
     * always sent.
     */
    @GET
    Observable<HttpResult<CarParamFilterBean>> loadParamFilterByType(@Url String url, @Query("csid") String csId, @Query("type") int type);

    /**
     * Same endpoint shape and result type as loadParamFilterByType, but type is a String, so a
     * null type leaves the key out entirely.
     */
    @GET
    Observable<HttpResult<CarParamFilterBean>> loadParamFilterByTypeName(@Url String url, @Query("csid") String csId, @Query("type") String type);

    /**
     * The key is serialid in lower case; loadCarInfo and others use serialId, and servers may read
     * the two spellings as different keys.
     */
    @GET
    Observable<HttpResult<CarParamNetChoosePacBean>> loadParamNetChoosePac(@Url String url, @Query("serialid") String serialId);

    @GET
    Observable<HttpResult<AroundCityResponseBean>> loadAroundCities(@Url String url, @Query("cityId") String cityId);

    /**
     * Two camel-case keys; either value may be null, in which case that key is not sent.
     */
    @GET
    Observable<HttpResult<GetCarInfoBean>> loadCarInfo(@Url String url, @Query("serialId") String serialId, @Query("carId") String carId);

    /**
     * Three keys, in the order carId, csId, cityId; the result binds to a single dealer bean, not
     * a list.
     */
    @GET
    Observable<HttpResult<GetDealerBean>> loadDealers(@Url String url, @Query("carId") String carId, @Query("csId") String csId, @Query("cityId") String cityId);

    /**
     * Sends cityId before carId. loadVendorListByMap below returns the same list type but takes
     * its keys from a caller-built map.
     */
    @GET
    Observable<HttpResult<List<GetVendorListBean>>> loadVendorList(@Url String url, @Query("cityId") String cityId, @Query("carId") String carId);

    @GET
    Observable<HttpResult<List<GetVendorListBean>>> loadVendorListByMap(@Url String url, @QueryMap Map<String, String> map);

    /**
     * The condition list and the type-detail list below both take arbitrary query maps, so their
     * accepted keys are defined only by what callers put in the map.
     */
    @GET
    Observable<HttpResult<CarSelectConditionListBean>> loadSelectConditions(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<List<CarSelectTypeDetailBean>>> loadSelectTypeDetails(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<OfficialWebBean>> loadOfficialWeb(@Url String url, @Query("serialId") String serialId);

    /**
     * The payload is a boxed Integer bound from the response; serialid is sent in lower case.
     */
    @GET
    Observable<HttpResult<Integer>> loadSerialCount(@Url String url, @Query("serialid") String serialId);

    /**
     * cityId is camel case here, while loadCarInfoList sends cityid in lower case.
     */
    @GET
    Observable<HttpResult<HomePriceReduceBean>> loadHomePriceReduce(@Url String url, @Query("cityId") String cityId, @Query("app_ver") String appVer);

    @GET
    Observable<HttpResult<List<BrandListBean>>> loadBrandList(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<List<ThreeLevelBrandBean>>> loadThreeLevelBrands(@Url String url, @QueryMap Map<String, String> map);

    /**
     * The payload is bound to a plain String, so any structure inside it is left to the caller to
     * interpret.
     */
    @GET
    Observable<HttpResult<String>> loadAppVersionText(@Url String url, @Query("app_ver") String appVer);

    /**
     * Three lower-case or underscored keys: cityid, version and app_ver. Null values are omitted
     * one by one.
     */
    @GET
    Observable<HttpResult<CarParamsKeyBean>> loadParamsKey(@Url String url, @Query("cityid") String cityId, @Query("version") String version, @Query("app_ver") String appVer);

    @GET
    Observable<HttpResult<String>> loadTextByMap(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<ZTShareBean>> loadZtShare(@Url String url);

    /**
     * type is a String, so it is sent as given without any numeric check.
     */
    @GET
    Observable<HttpResult<RedPacketRainBeen>> loadRedPacketRain(@Url String url, @Query("type") String type);

    /**
     * Uses snake-case car_id. checkCouponShown below adds city_id and binds to the same bean.
     */
    @GET
    Observable<HttpResult<SummarizeIsShowCoupon>> checkCouponByCar(@Url String url, @Query("car_id") String carId);

    @GET
    Observable<HttpResult<SummarizeIsShowCoupon>> checkCouponShown(@Url String url, @Query("car_id") String carId, @Query("city_id") String cityId);

    @GET
    Observable<HttpResult<List<CarGroupYearBean>>> loadGroupYears(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Same signature and key as loadShareBySerial below; the two build identical requests for the
     * same URL and serialId, so only the URL chosen by the caller tells them apart.
     */
    @GET
    Observable<HttpResult<ShareBean>> loadSerialShare(@Url String url, @Query("serialId") String serialId);

    @GET
    Observable<HttpResult<ShareBean>> loadShareBySerial(@Url String url, @Query("serialId") String serialId);

    /**
     * carIds is one parameter. Several ids must already be joined into this single String by the
     * caller, and any separator in it is URL-encoded along with the rest.
     */
    @GET
    Observable<HttpResult<ShareBean>> loadShareByCars(@Url String url, @Query("carIds") String carIds);

    /**
     * Reads favorite groups with a GET; submitFavoriteForm and submitFavoriteGroup below write
     * with form POSTs and bind to the same bean.
     */
    @GET
    Observable<HttpResult<CarFavoriteGroupBean>> loadFavoriteGroups(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<GetSimilarCarBean>> loadSimilarCars(@Url String url, @Query("serialId") String serialId);

    @GET
    Observable<HttpResult<List<SerialSearchResult>>> searchSerials(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Returns master-brand beans from the same database bean package as loadThreeLevelBrands
     * above.
     */
    @GET
    Observable<HttpResult<List<ThreeLevelMasterBrandBean>>> loadMasterBrands(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Each map entry becomes one form field in the body. A null key or value fails the call before
     * it is sent, so the map must hold only non-null strings.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> submitForm(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The result reuses CarFavoriteGroupBean, so the response payload can be bound to the same
     * type loadFavoriteGroups reads.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<CarFavoriteGroupBean>> submitFavoriteForm(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<CarFavoriteGroupBean>> submitFavoriteGroup(@Url String url, @FieldMap Map<String, String> map);

    @GET
    @Streaming
    Observable<ResponseBody> downloadStream(@Header("RANGE") String range, @Url String url);

    /**
     * This method and submitSummaryForm below have identical signatures and result type; the
     * request each sends is decided only by the URL and the map passed in.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<CarSummarizeDetailBean>> submitSummarizeDetail(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<CarSummarizeDetailBean>> submitSummaryForm(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Sends a single form field named mobile; the value is form-encoded, so characters such as '+'
     * are escaped in the body.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> submitMobile(@Url String url, @Field("mobile") String mobile);

    @GET
    Observable<HttpResult<String>> loadSerialText(@Url String url, @Query("serialId") String serialId);

    /**
     * car_id in snake case, unlike carId used by loadCarInfo.
     */
    @GET
    Observable<HttpResult<String>> loadCarText(@Url String url, @Query("car_id") String carId);

    /**
     * groupname is lower case here and in loadDraroNoPlus; loadAdCarsByGroup below sends groupName
     * in camel case.
     */
    @GET
    Observable<HttpResult<CarAdBeen>> loadCarAd(@Url String url, @Query("groupname") String groupName);

    @GET
    Observable<HttpResult<ResDraroNoPlusBean>> loadDraroNoPlus(@Url String url, @Query("groupname") String groupName);

    /**
     * Three plain query keys. groupName here is camel case, while loadCarAd and loadDraroNoPlus send
     * groupname in lower case.
     */
    @GET
    Observable<HttpResult<List<CarDetAdBeenNew>>> loadAdCarsByGroup(@Url String url, @Query("groupName") String groupName, @Query("version") String version, @Query("clientType") String clientType);

    /**
     * No query arguments; the serial is chosen by the URL alone. loadSerialInfoById below adds
     * serialId as a query key.
     */
    @GET
    Observable<HttpResult<SerialInfo>> loadSerialInfo(@Url String url);

    @GET
    Observable<HttpResult<SerialInfo>> loadSerialInfoById(@Url String url, @Query("serialId") String serialId);

    /**
     * serialId is an int here and always sent, while most other serialId parameters are Strings
     * that can be omitted.
     */
    @GET
    Observable<HttpResult<CarSimpleParamBeen>> loadSimpleParam(@Url String url, @Query("serialId") int serialId);

    /**
     * The key is the bare name id.
     */
    @GET
    Observable<HttpResult<CarCalculatorInfoBean>> loadCalculatorInfo(@Url String url, @Query("id") String id);

    @GET
    Observable<HttpResult<CarCalculatorInfoShareBean>> loadCalculatorShare(@Url String url);

    @GET
    Observable<HttpResult<IntroduceNewsTabOptionBean>> loadNewsTabOptions(@Url String url);

    /**
     * Three camel-case keys, carId, serialId, cityId, in that order; checkLoanHasNew below uses
     * the same three keys.
     */
    @GET
    Observable<HttpResult<GetLoanProductInfoBean>> loadLoanProductInfo(@Url String url, @Query("carId") String carId, @Query("serialId") String serialId, @Query("cityId") String cityId);

    @GET
    Observable<HttpResult<MarketNewCarListBean>> loadMarketNewCars(@Url String url, @QueryMap Map<String, String> map);

    /**
     * The key ModelId starts with a capital M and is sent exactly that way.
     */
    @GET
    Observable<HttpResult<OutVrImageBean>> loadOutVrImage(@Url String url, @Query("ModelId") String modelId);

    @GET
    Observable<HttpResult<CarSummarizeIntroduce>> loadSummarizeIntroduce(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<List<CarPriceBeen>>> loadCarPrices(@Url String url, @QueryMap Map<String, String> map);

    /**
     * carids is one String holding every car id to compare, so joining multiple ids is left to the
     * caller. Four keys are sent in the order cityid, carids, version, app_ver.
     */
    @GET
    Observable<HttpResult<CarParamsNetBean>> loadParamsNet(@Url String url, @Query("cityid") String cityId, @Query("carids") String carIds, @Query("version") String version, @Query("app_ver") String appVer);

    @GET
    Observable<HttpResult<CarCompareRelateBean>> loadCompareRelate(@Url String url, @Query("serialId") String serialId);

    @GET
    Observable<HttpResult<CarRelatedVRResponseBean>> loadRelatedVr(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<CarRelatedImageResponseBean>> loadRelatedImageResponse(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Three camel-case keys; a null albumType, for example, drops only that key and keeps albumId
     * and groupId.
     */
    @GET
    Observable<HttpResult<List<CarRelatedImageBean>>> loadRelatedImages(@Url String url, @Query("albumId") String albumId, @Query("groupId") String groupId, @Query("albumType") String albumType);

    @GET
    Observable<HttpResult<CarRelatedBigImageResponseBean>> loadRelatedBigImages(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<CarRelatedVideoResponseBean>> loadRelatedVideos(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<KeepValueBigBean>> loadKeepValue(@Url String url, @Query("serialId") String serialId);

    @GET
    Observable<HttpResult<CarImageFilterResponseBean>> loadImageFilter(@Url String url, @QueryMap Map<String, String> map);

    /**
     * The payload type is Object, so no bean shape is imposed on the response.
     */
    @GET
    Observable<HttpResult<Object>> loadUserStatus(@Url String url, @Query("userIds") String userIds);

    @GET
    Observable<HttpResult<CarImageFilterOptionResponseBean>> loadImageFilterOptions(@Url String url, @QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> submitTextForm(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Binds the payload to a boxed Boolean; serialId is an int and always sent.
     */
    @GET
    Observable<HttpResult<Boolean>> checkSerialFlag(@Url String url, @Query("serialId") int serialId);

    @GET
    Observable<HttpResult<CarImageParamsCompareResponseBean>> loadImageParamsCompare(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<List<CarCoverImageBean>>> loadCoverImages(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<List<CarInfo>>> loadCarInfos(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<ListbyMoreConditionBeen>> loadListByCondition(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Sends cityId before serialId; the result binds to PriceAskHasNew.
     */
    @GET
    Observable<HttpResult<PriceAskHasNew>> checkPriceAsk(@Url String url, @Query("cityId") String cityId, @Query("serialId") String serialId);

    @GET
    Observable<HttpResult<LoanHasNewBean>> checkLoanHasNew(@Url String url, @Query("carId") String carId, @Query("serialId") String serialId, @Query("cityId") String cityId);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> submitRequest(@Url String url, @FieldMap Map<String, String> map);

    @GET
    Observable<HttpResult<MyApplybyMoreConditionBeen>> loadMyApplyByCondition(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<PersonalCenterbyMoreConditionBeen>> loadPersonalCenterByCondition(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<RatingBeen>> loadRatingBeen(@Url String url, @QueryMap Map<String, String> map);

    @POST
    Observable<HttpResult<AddKobeiBeen>> addKobei(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<HttpResult<AddKobeiBeen>> submitKobeiBody(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<HttpResult<AddKobeiBeen>> sendKobeiBody(@Url String url, @Body RequestBody requestBody);

    @Multipart
    @POST
    Observable<HttpResult<List<PictureUrlBeen>>> uploadPictures(@Url String url, @Part MultipartBody.Part part);

    @GET
    Observable<HttpResult<ListbyMoreConditionBeen>> loadConditionListByConditionid(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Each map entry becomes one multipart part whose name is the map key and whose Content-Type
     * comes from that RequestBody.
     */
    @Multipart
    @POST
    Observable<HttpResult<List<PictureUrlBeen>>> uploadPictureMap(@Url String url, @PartMap Map<String, RequestBody> map);

    /**
     * Comment data is read with a GET, and submitComment below posts a form and binds its own
     * response bean.
     */
    @GET
    Observable<HttpResult<CarModelCommentDataResponseBean>> loadCommentData(@Url String url, @QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<CarModelCommentSubmitResponseBean>> submitComment(@Url String url, @FieldMap Map<String, String> map);

    /**
     * postForm, postFields, sendForm, sendFields and saveForm share this exact signature. Each
     * sends a form POST of the map to the given URL and binds a String payload.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postForm(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postFields(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> sendForm(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> sendFields(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> saveForm(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The detail bean here pairs with loadDescription further down, which binds
     * CarDescriptionResponseBean from the same kind of query map.
     */
    @GET
    Observable<HttpResult<CarDescriptionDetailResponseBean>> loadDescriptionDetail(@Url String url, @QueryMap Map<String, String> map);

    /**
     * loadConditions and getConditionSet further down have the same signature and bind the same
     * ConditionBeen; only the URL distinguishes them.
     */
    @GET
    Observable<HttpResult<ConditionBeen>> loadConditions(@Url String url, @QueryMap Map<String, String> map);

    /**
     * The ticket, home, city and detail reads that follow all take query maps; only the result
     * bean tells them apart.
     */
    @GET
    Observable<HttpResult<TransactionPriceTicketResponseBean>> loadPriceTicket(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<List<TransactionPriceHomeBean>>> loadPriceHome(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<TransactionPriceTicketCityResponseBean>> loadPriceTicketCity(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<InvoceListResponseBean>> loadInvoiceList(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Same form-POST shape as saveForm above, binding a String payload.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> saveFields(@Url String url, @FieldMap Map<String, String> map);

    @GET
    Observable<HttpResult<CarSerialVendorListResponseBean>> loadSerialVendorList(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Posts a form but leaves the payload as Object, so the response carries no typed fields.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> submitObjectForm(@Url String url, @FieldMap Map<String, String> map);

    @GET
    Observable<HttpResult<InvoiceRecommendBean>> loadInvoiceRecommend(@Url String url, @QueryMap Map<String, String> map);

    /**
     * loadMinPrice and loadMinPriceByCity have the same signature and result; any city filter has
     * to be placed in the map or the URL by the caller.
     */
    @GET
    Observable<HttpResult<MinPriceBean>> loadMinPrice(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<MinPriceBean>> loadMinPriceByCity(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<InvoceRecommendListResponseBean>> loadInvoiceRecommendList(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<TransactionPriceTicketDetailBean>> loadPriceTicketDetail(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<PromotionDetailResponseBean>> loadPromotionDetail(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<InvoicePriceListResponseBean>> loadInvoicePrices(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Returns a list, unlike loadAroundCities above, which binds a single response bean for a
     * single cityId.
     */
    @GET
    Observable<HttpResult<List<InvoiceAroundCityBean>>> loadInvoiceAroundCities(@Url String url, @QueryMap Map<String, String> map);

    /**
     * commitForm, commitFields, postTextForm, sendTextForm and submitFields share this
     * form-POST-to-String shape.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> commitForm(@Url String url, @FieldMap Map<String, String> map);

    @GET
    Observable<HttpResult<PictureLikeInfoBean>> loadPictureLikeInfo(@Url String url, @QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> commitFields(@Url String url, @FieldMap Map<String, String> map);

    /**
     * submitConcern and submitSdConcern below build the same request for the same arguments and
     * both bind CarSdConcernBean.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<CarSdConcernBean>> submitConcern(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<CarSdConcernBean>> submitSdConcern(@Url String url, @FieldMap Map<String, String> map);

    /**
     * getLoanPlan further down has the same signature and binds the same loan bean.
     */
    @GET
    Observable<HttpResult<CarModelIntelligentLoanBean>> loadIntelligentLoan(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<ConditionBeen>> getConditionSet(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Binds a TableBean from the param package; the accepted query keys come entirely from the
     * caller's map.
     */
    @GET
    Observable<HttpResult<TableBean>> getTableBean(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<NewCarHomePageBean>> loadNewCarHomePage(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<CarModelIntroduceHeadBean>> loadIntroduceHead(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<List<AdSerialCarBean>>> loadAdSerialCars(@Url String url, @QueryMap Map<String, String> map);

    /**
     * The model summary binds to a single bean, while loadStyleSummaries below binds a list of
     * per-style beans.
     */
    @GET
    Observable<HttpResult<CarModelSummarizeBean>> loadModelSummary(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<List<CarStyleSummaryBean>>> loadStyleSummaries(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<CarStyleDetailHeadBean>> loadStyleDetailHead(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<List<ReducePriceCar>>> loadReducePriceCars(@Url String url, @QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postTextForm(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The result type comes from the clues bean package, like loadCarInfo, loadDealers and
     * submitInquiry.
     */
    @GET
    Observable<HttpResult<CluesInfoConfig>> getCluesInfoConfig(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<CarModelArResponseBean>> loadModelAr(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<ReducePriceListBean>> loadReducePriceList(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<VrDataBean>> loadVrData(@Url String url, @QueryMap Map<String, String> map);

    /**
     * A form POST whose response binds to ShareGraphBean rather than a String.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<ShareGraphBean>> submitShareGraph(@Url String url, @FieldMap Map<String, String> map);

    @GET
    Observable<HttpResult<CarBrandIntroductionBean>> loadBrandIntroduction(@Url String url, @QueryMap Map<String, String> map);

    /**
     * loadBottomPrice and loadBottomPriceInfo below are identical in signature and result type.
     */
    @GET
    Observable<HttpResult<BottomPriceBean>> loadBottomPrice(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<BottomPriceBean>> loadBottomPriceInfo(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Posts the map as a form and binds InquiryAddBean, from the clues package.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<InquiryAddBean>> submitInquiry(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<PubCheckBean>> submitPubCheck(@Url String url, @FieldMap Map<String, String> map);

    /**
     * submitKobeiList posts a form, while loadKobeiList, loadKobeiReviews and loadKobeiPage send
     * GETs; all four bind KobeiListBean, so callers can parse the result of any of them the same
     * way.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<KobeiListBean>> submitKobeiList(@Url String url, @FieldMap Map<String, String> map);

    @GET
    Observable<HttpResult<KobeiListBean>> loadKobeiList(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<KobeiText>> loadKobeiText(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<KobeiListBean>> loadKobeiReviews(@Url String url, @QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> sendTextForm(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Posts a form and binds RatingResultBeen, distinct from RatingBeen read by loadRatingBeen.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<RatingResultBeen>> submitRating(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<MyKobeiListBean>> submitMyKobeiList(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> submitFields(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The image reads that follow, colors, photo groups, style picks and photos, all take query
     * maps and differ only by result bean.
     */
    @GET
    Observable<HttpResult<ImageColorListBean>> loadImageColors(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<CarPhotoGroupBean>> loadPhotoGroups(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<ImageCarStylePickListBean>> loadImageCarStylePicks(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<CarPhotoBean>> loadCarPhotos(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<QuestionListBean>> loadQuestionList(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<CarScoreBean>> loadCarScore(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Returns a list of footprint beans rather than a wrapper object.
     */
    @GET
    Observable<HttpResult<List<FootPrintsBean>>> loadFootPrints(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<KobeiListBean>> loadKobeiPage(@Url String url, @QueryMap Map<String, String> map);

    /**
     * loadChart and loadChartData further down share signature and result type; loadChildChart
     * binds ChartBeanSon instead.
     */
    @GET
    Observable<HttpResult<ChartBean>> loadChart(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<ChartBeanSon>> loadChildChart(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<LiveDataBean>> loadLiveData(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Binds MultiTypeRedPacketBean from a query map, while loadRedPacketRain above takes a single
     * type key and binds RedPacketRainBeen.
     */
    @GET
    Observable<HttpResult<MultiTypeRedPacketBean>> loadRedPacketRainNew(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<YchCouponBean>> getYchCouponList(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<NearDealersBean>> loadNearDealers(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<CarModelIntelligentLoanBean>> getLoanPlan(@Url String url, @QueryMap Map<String, String> map);

    /**
     * The dealer-detail bean is read with a plain GET of the caller's map.
     */
    @GET
    Observable<HttpResult<CarDealerDetailWithRedPacketResponseBean>> loadDealerDetailRedPacket(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<ChartBean>> loadChartData(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<InvoiceHomeHeaderBean>> loadInvoiceHeader(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<SaveInvoceInsuranceBean>> loadInsurance(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<InvoicePublishTipBean>> loadPublishTip(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<ChoiceCarBean>> loadChoiceCars(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<BottomButtonTextBean>> loadBottomButtonText(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Returns a list of master-brand beans, not ThreeLevelMasterBrandBean as loadMasterBrands
     * does.
     */
    @GET
    Observable<HttpResult<List<HomeMasterBrandBean>>> loadHomeMasterBrands(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<InvoiceDetailBean>> loadInvoiceDetail(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<InvoiceEncryptListBean>> loadInvoiceEncrypt(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<InvoiceDealerListBean>> loadInvoiceDealers(@Url String url, @QueryMap Map<String, String> map);

    /**
     * The 5G live and VR lists are both bound as lists directly inside HttpResult.
     */
    @GET
    Observable<HttpResult<List<Live5gListBean>>> load5gLiveList(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<List<Vr5gListBean>>> load5gVrList(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<VideoInstrutionListBean>> loadVideoInstructionList(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<LoanCalButtonBean>> getCalButton(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<List<InvoiceLiveBean>>> loadLiveInvoice(@Url String url, @QueryMap Map<String, String> map);

    /**
     * submitPhone and submitPhoneCheck below have identical signatures and both bind PhoneData.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<PhoneData>> submitPhone(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<PhoneData>> submitPhoneCheck(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Posts the loan calculator form and binds CalculatorLoanBean.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<CalculatorLoanBean>> submitCalculatorLoan(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Same multipart shape as uploadPictureMap, but the payload binds to a single PictureUrlBeen
     * rather than a list.
     */
    @Multipart
    @POST
    Observable<HttpResult<PictureUrlBeen>> uploadPicture(@Url String url, @PartMap Map<String, RequestBody> bodyMap);

    /**
     * Binds a list of CarPriceList beans; loadCarPrices above binds a list of CarPriceBeen from
     * the same kind of map.
     */
    @GET
    Observable<HttpResult<List<CarPriceList>>> loadCarPriceList(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<CarDescriptionResponseBean>> loadDescription(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Posts a form and binds SaveInvoce from the model package.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<SaveInvoce>> submitSaveInvoce(@Url String url, @FieldMap Map<String, String> map);

    @GET
    Observable<HttpResult<ReduceNotifyBean>> loadReduceNotify(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Despite the check prefix this is a form POST, so it sends the map in the body, not in the
     * URL.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<ReduceSubscribeBean>> checkResubscribe(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Writes the notify setting by form POST and binds the same ReduceNotifyBean that
     * loadReduceNotify reads.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<ReduceNotifyBean>> setReduceNotify(@Url String url, @FieldMap Map<String, String> map);

    /**
     * A GET that binds AppraiseModelSortBean from the model package.
     */
    @GET
    Observable<HttpResult<AppraiseModelSortBean>> getAppraiseModelSort(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<InvoiceLikeCarBean>> loadInvoiceLikeCars(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<TPCarSectionResponseBean>> loadCarSections(@Url String url, @QueryMap Map<String, String> map);

    /**
     * The user-car list and the seller list below are both plain query-map GETs.
     */
    @GET
    Observable<HttpResult<UserCarListBean>> loadUserCars(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<CarModelSellerResponseBean>> loadSellers(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<CarSummaryBuyHeadResponseBean>> loadSummaryBuyHead(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Binds the screen bean from the taoche package; loadUsedCars below binds the used-car list
     * for the same kind of map.
     */
    @GET
    Observable<HttpResult<TaoCheScreenUsedCarBean>> loadTaoCheScreen(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<UsedCarListBean>> loadUsedCars(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Serial price info is read with the caller's query map; any serial or city key must be placed
     * there.
     */
    @GET
    Observable<HttpResult<SerialPriceInfoBean>> loadSerialPrice(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<ImpressionBeen>> loadImpressions(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<DiscussBeen>> loadDiscussions(@Url String url, @QueryMap Map<String, String> map);

    /**
     * The impressions, discussions and tag list reads close the interface with the same
     * GET-with-query-map shape.
     */
    @GET
    Observable<HttpResult<TagListBean>> loadTagList(@Url String url, @QueryMap Map<String, String> map);
}
