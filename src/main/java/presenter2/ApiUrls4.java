/*
 * Holds the addresses the program calls, as static string fields built once when the class is
 * first initialized. Helper methods return an HTTPS scheme prefix, and most host roots join that
 * prefix to a host name. Most endpoint fields then add a path to one of those roots. Java runs
 * these static initializers in declaration order, and naming a field in an initializer above its
 * own declaration fails to compile, so every root must sit above the fields that use it. A nested
 * class keeps three page addresses apart, and a few fields are full literal URLs that follow no
 * root.
 */
package presenter2;

/**
 * Most fields are public and not final, so other code can reassign them. A derived field copies
 * its root's value once, at class initialization, so reassigning a root afterwards leaves every
 * URL already built from it unchanged.
 */
public class ApiUrls4 {
    /**
     * Because the prefix comes from a method call rather than a literal, the fields built from it
     * are not compile-time constants. They are evaluated when the class initializes instead of
     * being folded into callers by the compiler.
     */
    public static String getHttpsPrefix() {
        return "https://";
    }

    /**
     * Keeps three page addresses apart from the endpoints of the outer class. As a static nested
     * class it is initialized on its own first use, and its initializers call the outer class's
     * public prefix method, which also initializes the outer class.
     */
    public static class H5Urls {
        //  影像识别
        public static String recognitionUrl = getHttpsPrefix() + "car.m.autoportal.example/recognition/?ref=carapph&isneedlogin=&downurl=&type=&isstat=&title=&imageurl=&content=&source=&isscreen=";
        // 合作页面
        public static String cooperTaocheUrl = getHttpsPrefix() + "cooper.m.usedcarmarket.example/portalapp/?app=portalapp&webview=1&from=1686213&ref=app_yc_tt_esc";
        // 隐私声明
        public static String statementUrl = getHttpsPrefix() + "h5.carapp.autoportal.example/htmls/statement.html";
    }

    private static final String schemeHttps = "https://";

    /**
     * Private counterpart of getHttpsPrefix that returns the same scheme text. The host roots
     * below, other than gatewayHost and the reviewHost alias, are built by prefixing its result,
     * as is suggestionUrl. Changing it moves all of those and everything derived from them, but
     * not the full literal URLs.
     */
    private static String getHttpsRoot() {
        return "https://";
    }

    // 红包雨时间
    public static String redPacketRainTimeUrl = "https://gw.carapp.autoportal.example/provider-red-packets/red-packet-rain/get-time";
    // 默认主品牌logo
    public static String defaultMasterBrandLogoUrl = "https://image.autogroupimg.example/bt/car/default/images/logo/masterbrand/png/100/m_9_100.png";
    /**
     * Spelled out in full on its own photo host rather than built from photoApiHost, so changes to
     * photoApiHost do not reach it; vrOutIndexAppUrl further down uses that root and a different
     * path.
     */
    public static String webVrOutIndexInfoUrl = "https://webapi.photo.autogroup.example/photoApi/api/v9/AppPano/GetVrOutIndexInfoApp";
    /**
     * These gateway endpoints write out the same host as gatewayHost as literals instead of
     * joining onto it, so a change to gatewayHost would not reach them.
     */
    public static String couponSendableUrl = "https://gw.carapp.autoportal.example/provider-car-wash/coupon-sendable";
    public static String cancelAskPriceUrl = "https://gw.carapp.autoportal.example/provider-car-wash/cancel-ask-price";
    public static String couponSendableV2Url = "https://gw.carapp.autoportal.example/provider-car-wash/coupon-sendable-v2";
    /**
     * Same host as appApiGwHost, which builds addFootPrintUrl further down, but written as a
     * literal, so the two footprint endpoints share a host only while both strings agree.
     */
    public static String carFootPrintsUrl = "https://appapi-gw.autoportal.example/footprint-svc/footprint/getCarFootPrints";
    public static String rongIdUrl = "https://gw.carapp.autoportal.example/provider-rong-cloud/user/getrongid";

    /**
     * A plain literal, so it is a compile-time constant. The literal gateway URLs above repeat
     * this host rather than building on it.
     */
    private static final String gatewayHost = "https://gw.carapp.autoportal.example";
    /**
     * The root used by more endpoint fields than any other, and also the value behind reviewHost.
     * Changing it moves every field built on mapiHost and every field built on reviewHost
     * together.
     */
    private static final String mapiHost = getHttpsRoot() + "mapi.autoportal.example";
    private static final String carApiHost = getHttpsRoot() + "carapi.app.autoportal.example";
    private static final String newsApiHost = getHttpsRoot() + "newsapi.autoportal.example";
    private static final String appApiGwHost = getHttpsRoot() + "appapi-gw.autoportal.example";
    private static final String selectCarHost = getHttpsRoot() + "selectcar.autoportal.example";
    private static final String mpsApiHost = getHttpsRoot() + "mpsapi.autoportal.example";
    private static final String extApiHost = getHttpsRoot() + "extapi.carapp.autoportal.example";
    private static final String koubeiApiHost = getHttpsRoot() + "koubeiapi.autoportal.example";
    private static final String photoApiHost = getHttpsRoot() + "photoapi.autoportal.example";
    private static final String carClueHost = getHttpsRoot() + "carclue.autogroup.example";
    private static final String luocjApiHost = getHttpsRoot() + "luocjapi.autoportal.example";
    /**
     * An alias, not a separate host: the review block further down resolves under the mapi root
     * because of this line. Giving this field its own value would move those endpoints. Review
     * paths written against mapiHost directly, such as reviewRankingListUrl and carYearListUrl,
     * would stay where they are.
     */
    private static final String reviewHost = mapiHost;
    /**
     * resourceByGroupUrl and resourceByGroupAltUrl both append the same path to this root. They
     * therefore hold equal strings, yet each is a separate field.
     */
    private static final String apiYcappHost = getHttpsRoot() + "api.carapp.autoportal.example";
    /**
     * Root for the car web API endpoints, whose paths in this class all begin with /car/api/.
     */
    private static final String carWebApiHost = getHttpsRoot() + "carwebapi.autoportal.example";

    // 询价页搜索车款
    public static String carPriceBaseUrl = luocjApiHost + "/api/carprice";

    // 发票详细页
    public static String invoiceUrlById = mapiHost + "/app_carmodel/api/v1/price/get_invoice_url_by_id";

    // 二手车列表
    public static String taoCheCarListUrl = extApiHost + "/UsedCar/GetCarList";

    // 询价单详情
    public static String carPriceTicketsUrl = mapiHost + "/app_carmodel/api/v1/price/get_car_price_tickets";

    // 询价城市列表
    public static String carPriceCityUrl = mapiHost + "/app_carmodel/api/v1/price/get_car_price_city";

    // 询价单最新报价 询价单车款对比打开后板块
    public static String latestPriceTicketsUrl = mapiHost + "/app_carmodel/api/v1/price/get_latest_price_tickets";

    // 询价tab周边地区省价格
    public static String priceAroundCityUrl = mapiHost + "/appucar/app_price/api/v1/price/get_price_arround_city";

    // 发票价格列表
    public static String invoicePriceListUrl = mapiHost + "/appucar/app_price/api/v1/price/get_invoice_price_list";

    // 询价获取城市车系列表
    public static String cityCarListUrl = mapiHost + "/appucar/app_price/api/v1/price/get_city_car_list";

    // 经销商车款详细页
    public static String serialHeadUrl = carWebApiHost + "/car/api/carVendor/getSerialHead";

    // 经销商资讯详情
    public static String dealerNewsDetailsUrl = mapiHost + "/app_third/api/v1/dealer/get_dealer_news_details";
    // 经销商促销单活动
    public static String activePackageUrl = mapiHost + "/app_third/api/v1/package/get_active";

    // 在线分享
    public static String serialShareUrl = carWebApiHost + "/car/api/share/serialShare";

    /**
     * Sibling of serialShareUrl and propertyShareUrl; all three sit under the /car/api/share/
     * prefix, as does calcShareUrl further down.
     */
    public static String compareShareUrl = carWebApiHost + "/car/api/share/compareShare";

    // 参数配置比较页分享
    public static String propertyShareUrl = carWebApiHost + "/car/api/share/propertyShare";

    //子品牌
    public static String subBrandsUrl = mapiHost + "/app_carmodel/api/v1/carmodel/get_sub_brands";

    // 收藏搜索
    public static String favoriteSearchUrl = carWebApiHost + "/car/api/csfavorite/search";

    /**
     * Built on carWebApiHost like the favourite search above, so both move if that root changes.
     */
    public static String brandDataUrl = carWebApiHost + "/car/api/carbrand/branddata";

    // 根据组获取运营资源
    public static String resourceByGroupUrl = apiYcappHost + "/portalapp/getresourcebygroup";

    // 常规资源获取
    public static String commonMaterialUrl = mapiHost + "/app_config/api/v1/material/common_material";

    // 选车相关
    public static String newEnergyHeadUrl = carWebApiHost + "/car/api/selectcar/newEnergyHeadNoPR";

    /**
     * The en and gb price-reduce lists are separate paths under the same selectcar prefix. Nothing
     * in this class picks between them, so callers choose by which field they read.
     */
    public static String enPriceReduceListUrl = carWebApiHost + "/car/api/selectcar/getENPriceReduceList";

    public static String gbPriceReduceListUrl = carWebApiHost + "/car/api/selectcar/getGBPriceReduceList";

    public static String grandBrandHeadUrl = carWebApiHost + "/car/api/selectcar/grandBrandHeadNoPR";

    /**
     * The car home header and home page fields share the /car/api/carhome/ prefix on the same
     * root.
     */
    public static String carHomeHeadUrl = carWebApiHost + "/car/api/carhome/headdata";

    public static String carHomePageUrl = carWebApiHost + "/car/api/carhome/homepage";
    // 选车相关
    public static String masterBrandListLegacyUrl = carApiHost + "/car/getmasterbrandlist";

    /**
     * Unlike masterBrandListLegacyUrl just above, which sits on carApiHost, this one is built on
     * carWebApiHost. The two are independent strings.
     */
    public static String masterBrandListUrl = carWebApiHost + "/car/api/masterbrand/getMasterBrandList";

    public static String carSaleMonthListUrl = carWebApiHost + "/car/api/carsale/getCarSaleMonthList";

    /**
     * Each paired v2 and v3 search field differs only in the version segment of its path. Each
     * version is its own field, so the caller selects the version by the field it reads.
     */
    public static String carSaleSearchV2Url = carWebApiHost + "/car/api/carsale/v2/search";

    public static String carSaleSearchV3Url = carWebApiHost + "/car/api/carsale/v3/search";

    public static String carPopularSearchV2Url = carWebApiHost + "/car/api/carpopular/v2/search";

    public static String carPopularSearchV3Url = carWebApiHost + "/car/api/carpopular/v3/search";

    public static String ncapSearchV2Url = carWebApiHost + "/car/api/ncap/v2/search";

    public static String ncapSearchV3Url = carWebApiHost + "/car/api/ncap/v3/search";

    public static String priceReduceSearchV2Url = carWebApiHost + "/car/api/carpricereduce/v2/search";

    public static String priceReduceSearchV3Url = carWebApiHost + "/car/api/carpricereduce/v3/search";

    public static String newCarMonthListUrl = carWebApiHost + "/car/api/newcar/getNewCarMonthList";

    /**
     * Has no v3 counterpart here, unlike the sale, popular, ncap and price-reduce searches above.
     */
    public static String newCarSearchV2Url = carWebApiHost + "/car/api/newcar/v2/search";


    /**
     * This nearby-city lookup is built on the news API root rather than on a car API root.
     */
    public static String nearbyCityUrl = newsApiHost + "/citybase/city/forAppNearBy";

    /**
     * The only field built on selectCarHost, so that root affects nothing else.
     */
    public static String selectCarForAppV2Url = selectCarHost + "/selectcarforappv2";

    // 车系详情页里面的车款换车系
    public static String carListByCsIdUrl = carApiHost + "/car/GetCarListByCSIdAndCityId";

    // 车款详情页
    public static String carParameterSimpleUrl = carWebApiHost + "/car/api/car/parameter/simple";

    public static String carParameterHaveSimpleUrl = carWebApiHost + "/car/api/car/parameter/isHaveSimple";

    public static String carInfoListUrl = carWebApiHost + "/car/api/style/getCarInfoList";

    /**
     * From here the style and parameter endpoints switch between carApiHost and carWebApiHost.
     * Changing one root moves only part of this group.
     */
    public static String carStylePropertysUrl = carApiHost + "/car/GetCarStylePropertys";

    public static String serialPackageListUrl = carApiHost + "/car/GetCarSerialPackageEntityListBySerialId";

    public static String carStyleFilterUrl = carApiHost + "/car/GetCarStyleFilter";

    public static String carParameterSimpleNameUrl = carWebApiHost + "/car/api/car/parameter/simpleName";

    public static String carParameterGroupUrl = carApiHost + "/car/GetCarParametergroup";

    /**
     * Photo fields share photoApiHost, but some paths start with /api and others with
     * /photoapi/api/v9, so the root alone does not fix the path layout.
     */
    public static String carCoverImageUrl = photoApiHost + "/api/photo/getCarCoverImage";
    public static String photoContrastUrl = photoApiHost + "/api/photo/getPhotoContrast";
    // 车款关注
    public static String collectCarUrl = mapiHost + "/app_carmodel/api/v1/user/get_collect_car";

    /**
     * These favourite endpoints differ in letter case: the clear path is capitalised while add and
     * remove are lower case. URL paths are case-sensitive, so each must keep its text exactly as
     * written.
     */
    public static String addFavouriteSerialsUrl = appApiGwHost + "/usercar-svc/user/addfavouriteserials";

    public static String removeFavouriteSerialsUrl = appApiGwHost + "/usercar-svc/user/removefavouriteserials";

    public static String clearFavouriteSerialsUrl = appApiGwHost + "/usercar-svc/user/ClearFavouriteSerials";

    public static String mpsMasterBrandListUrl = mpsApiHost + "/mps/api/car/getMasterBrandList";

    /**
     * Ends with a slash, so text concatenated on the end becomes a further path segment with no
     * separator needed.
     */
    public static String mpsVendorUrl = mpsApiHost + "/mps/api/vendor/";

    // 获取经销商电话
    public static String dealerTelUrl = mapiHost + "/app_third/api/v1/dealer/get_dealer_tel";

    // 获取销售顾问电话
    public static String salerTelUrl = mapiHost + "/app_third/api/v1/dealer/get_saler_tel";

    /**
     * Built on mpsApiHost, like the other mps fields, so all of them move together if that root
     * changes.
     */
    public static String mpsBrandListUrl = mpsApiHost + "/mps/api/car/getBrandList";

    public static String mpsCarListByCsIdUrl = mpsApiHost + "/mps/api/car/getCarListByCSIdAndCityId";

    public static String carInfoGroupByYearUrl = carWebApiHost + "/car/api/style/getCarInfoListGroupByYearAnExhaust";

    /**
     * Ends with a slash, so a value concatenated on the end becomes the last path segment;
     * serialNameParamUrl just below has no trailing slash.
     */
    public static String serialNameUrl = carWebApiHost + "/car/api/serial/name/";
    public static String serialNameParamUrl = carWebApiHost + "/car/api/serial/nameparam";
    // koubei
    public static String appApiUrl = koubeiApiHost + "/api/app";

    //我的约试
    public static String myApplyUrl = appApiUrl + "/MyApply";

    /**
     * Built from appApiUrl, which is itself public and reassignable. The join happens once at
     * class initialization, so a later change to appApiUrl reaches neither this field nor
     * myApplyUrl.
     */
    public static String userTopicListUrl = appApiUrl + "/UserTopicList";

    /**
     * The detail and video-list fields use extApiHost, the same root as taoCheCarListUrl near the
     * top.
     */
    public static String carDetailUrl = extApiHost + "/car/detail";

    public static String carVideoListUrl = extApiHost + "/car/videolist";

    public static String ncapDataUrl = carWebApiHost + "/car/api/ncap/getNcapData";

    /**
     * The serial summary fields on carWebApiHost, this one and serialPriceOffInfoUrl further down,
     * share the /car/api/carserialsummary/ prefix.
     */
    public static String serialInfoUrl = carWebApiHost + "/car/api/carserialsummary/getserialinfo";

    public static String screenOptionUrl = photoApiHost + "/photoapi/api/v9/AppPhoto/GetScreenOption";

    public static String carSaleStateUrl = carWebApiHost + "/car/api/style/getCarSaleState";

    /**
     * Pairs with carFootPrintsUrl near the top: both sit under footprint-svc on the same host.
     * This one is built from appApiGwHost, while that one is a literal.
     */
    public static String addFootPrintUrl = appApiGwHost + "/footprint-svc/footprint/addFootPrint";

    /**
     * Holds the same string as estimateSetAltUrl further down. The two fields are initialized
     * separately, so editing one leaves the other unchanged.
     */
    public static String estimateSetNewsUrl = newsApiHost + "/uzan/estimate/set";

    public static String addAttentionUrl = appApiGwHost + "/app-biz-svc/friend/addattention";

    /**
     * The follow and cancel endpoints are separate fields under /app-biz-svc/friend/ on
     * appApiGwHost.
     */
    public static String cancelAttentionUrl = appApiGwHost + "/app-biz-svc/friend/cancelattention";

    public static String carStylePropertyByIdUrl = carWebApiHost + "/car/api/car/parameter/getCarStylePropertyByIdNew";

    public static String calcShareUrl = carWebApiHost + "/car/api/share/calcShare";

    /**
     * Same photo root as the surrounding photo fields, but with a /v9/ segment inside the
     * /api/photo/ path.
     */
    public static String photoListWithAlbumUrl = photoApiHost + "/api/photo/v9/getListWithAlbum";

    public static String albumPhotoListUrl = photoApiHost + "/api/album/photo/getAlbumList";

    public static String photoListUrl = photoApiHost + "/photoapi/api/v9/AppPhoto/GetList";

    public static String positionVideosUrl = newsApiHost + "/video/position/videos";

    public static String photoConditionUrl = photoApiHost + "/photoapi/api/v9/AppPhoto/GetCondition";
    // 评测详情页用户左右滑动车系是否收藏
    public static String checkFavouriteUrl = appApiGwHost + "/usercar-svc/user/checkfavouriteserial";
    // 汽车详情页
    public static String newsCarListUrl = newsApiHost + "/appnews/news/carlist";
    // 评测详情页
    public static String newsCarShowUrl = newsApiHost + "/appnews/news/carshow";
    // 评测评论同步接口
    public static String commentSyncUrl = newsApiHost + "/comment/app/syncsava";
    // 删除评论
    public static String commentDeleteUrl = newsApiHost + "/comment/app/delete";
    // 点赞评论
    public static String commentLikeUrl = newsApiHost + "/comment/app/like";
    // 举报评论
    public static String commentReportUrl = newsApiHost + "/comment/app/report";
    // 获取评论头部信息接口
    public static String commentDataUrl = newsApiHost + "/comment/app/getdata";
    // 删除回复
    public static String commentReplyDeleteUrl = newsApiHost + "/comment/comment/delete";
    // 更新表态接口
    public static String estimateSetAltUrl = newsApiHost + "/uzan/estimate/set";
    // 发送短信验证码
    public static String smsSendUrl = carClueHost + "/saleculeweb/api/sms/sendmessage";
    // 降价提醒
    public static String priceRemindUrl = mapiHost + "/app_carmodel/api/v1/price/remind";
    // 经销商列表
    public static String sellculeDealerUrl = carWebApiHost + "/car/api/sellcule/getDealer";
    // 询价下单
    public static String dealerAddUrl = carClueHost + "/saleculeweb/api/dealer/add";
    // 询底价
    public static String sellculeVendorListUrl = carWebApiHost + "/car/api/sellcule/getVendorList";
    // 降价通知
    public static String inquiryAddUrl = carClueHost + "/saleculeweb/api/inquiry/add";
    //车款参数
    public static String summaryHeadUrl = mapiHost + "/app_carmodel/api/v1/carmodel/get_summary_head";
    //点赞
    public static String evaluateLikeInfoUrl = mapiHost + "/app_carmodel/api/v1/carmodel/get_evaluate_like_info";

    /**
     * Shares the /summary/ path prefix with carHeadInfoUrl and the other summary fields on
     * mapiHost.
     */
    public static String summaryCarListUrl = mapiHost + "/app_carmodel/api/v1/summary/get_car_list";
    //终端价格
    public static String serialPriceOffInfoUrl = carWebApiHost + "/car/api/carserialsummary/getcarserialpriceoffinfo";
    //高价回收、限时尊享运营资源
    public static String resourceByGroupAltUrl = apiYcappHost + "/portalapp/getresourcebygroup";
    //询报价是否有新
    public static String enquiryHasNewUrl = mapiHost + "/app_carmodel/api/v1/enquiry/get_has_new";
    /**
     * Saving an enquiry and checking for new enquiries share the /enquiry/ prefix on mapiHost.
     */
    public static String enquirySaveUrl = mapiHost + "/app_carmodel/api/v1/enquiry/save_enquiry";
    //顶部配置项
    public static String carHeadInfoUrl = mapiHost + "/app_carmodel/api/v1/summary/get_car_head_info";
    //互动官网
    public static String arCarSerialsUrl = mapiHost + "/app_carmodel/api/v1/carmodel/get_ar_car_serials";
    // vr
    public static String vrOutIndexAppUrl = photoApiHost + "/api/pano/getVrOutIndexInfoApp";
    /**
     * The only share endpoint here built on mapiHost; the other share fields sit on carWebApiHost.
     */
    public static String modelGraphUrl = mapiHost + "/app_news/api/v1/share/get_model_graph";
    //降价清单接口
    public static String cutPriceListUrl = mapiHost + "/app_third/api/v1/easypassapi/get_cut_price_list";
    /**
     * Distinct from inquiryAddUrl, which is built on carClueHost; the two add endpoints differ in
     * both host and path.
     */
    public static String inquiryAddV1Url = mapiHost + "/app_carmodel/api/v1/inquiry/add";
    // 车价查询  车系车款风格页降价清单接口  口碑页
    public static String serialPricesUrl = mapiHost + "/app_carmodel/api/v1/depreciate/getSerialPrices";
    //口碑页
    public static String addTopicApplyUrl = reviewHost + "/app_review/api/v1/review/addTopicApply";
    /**
     * Like the other fields in this block, it is built on reviewHost, so it resolves under the
     * mapi root and would follow reviewHost if that alias got its own value.
     */
    public static String resaveTopicApplyUrl = reviewHost + "/app_review/api/v1/review/resaveTopicApply";
    public static String reviewListUrl = reviewHost + "/app_review/api/v1/review/get_review_list";
    public static String topicsByIdsUrl = reviewHost + "/app_review/api/v1/review/getTopicsByIds";
    public static String carRatingUrl = reviewHost + "/app_review/api/v1/review/get_car_rating";
    public static String praiseStatusUrl = reviewHost + "/app_review/api/v1/review/update_praise_status";
    public static String pubCheckNewUrl = reviewHost + "/app_review/api/v1/review/pub_check_new";
    public static String picTopicBySerialUrl = reviewHost + "/app_review/api/v1/review/getPicTopicBySerialId";
    public static String userReviewsUrl = reviewHost + "/app_review/api/v1/review/get_user_reviews";
    public static String tagsListUrl = reviewHost + "/app_review/api/v1/review/get_tags_list";
    public static String addToTopicUrl = reviewHost + "/app_review/api/v1/review/addToTopic";
    public static String resaveAddTopicUrl = reviewHost + "/app_review/api/v1/review/resaveAddTopic";
    public static String addTopicsByIdsUrl = reviewHost + "/app_review/api/v1/review/getAddTopicsByIds";
    // 口碑车型评分
    public static String carScoreListUrl = reviewHost + "/app_review/api/v1/review/get_car_score_list";
    // 内容点赞
    public static String supportContentUrl = reviewHost + "/app_review/api/v1/review/support_content";
    /**
     * Also built on reviewHost, so it moves with the rest of the review block.
     */
    public static String overviewReviewListUrl = reviewHost + "/app_review/api/v1/review/overview_review_list";
    //上市提醒
    public static String listedRemindUrl = mapiHost + "/app_carmodel/api/v1/clue/add_listed_remind";
    //新闻tab
    public static String newsTabOptionUrl = mapiHost + "/app_carmodel/api/v1/car/get_news_tab_option";
    //车款详情页外观内饰车款颜色
    public static String carColorListUrl = photoApiHost + "/api/carColor/getCarColorList";
    public static String carStyleListUrl = photoApiHost + "/api/car/getCarStyleList";
    //贷款试算是否有更多
    public static String loanHasNewUrl = mapiHost + "/app_carmodel/api/v1/loan/get_has_new";
    //车款详情底部icon
    public static String carHomeIconUrl = mapiHost + "/app_carmodel/api/v1/car/get_car_home_icon";
    //车款详情外观内饰
    public static String carImageListUrl = photoApiHost + "/api/album/photo/v2/getCarImageList";
    /**
     * The photo group list shares the /api/album/photo/ prefix with albumPhotoListUrl and
     * carImageListUrl.
     */
    public static String photoGroupListUrl = photoApiHost + "/api/album/photo/getPhotoGroupList";
    //资讯新闻
    public static String newsCarDetailUrl = mapiHost + "/app_news/api/v1/car/detail";
    //相似车系
    public static String similarCarUrl = mapiHost + "/app_carmodel/api/v1/carmodel/get_similar_car";
    //相关车系
    public static String relateCommendCarUrl = mapiHost + "/app_carmodel/api/v1/carmodel/get_relate_commend_car";
    /**
     * Built on mapiHost under /app_third/, the same prefix as the cash-loan and other third-party
     * fields.
     */
    public static String loanProductInfoUrl = mapiHost + "/app_third/api/v1/loan/get_loan_product_info";
    //车款提问
    public static String commendQuestionListUrl = mapiHost + "/app_news/api/v1/question/getcommendquestionlistbyserialId";
    //排行榜
    public static String rankingShareInfoUrl = mapiHost + "/app_carmodel/api/v1/ranking/sale/get_share_info";
    //经销商列表V1
    public static String dealerListUrl = mapiHost + "/app_carmodel/api/v1/dealer/get_dealer_list";
    //车款风格页二车主
    public static String forumStatusUrl = mapiHost + "/app_community/api/v1/forum/car_forum_status";
    //现金贷车系
    public static String cashLoanProductUrl = mapiHost + "/app_third/api/v1/cashloan/route_to_loan_product";

    //风格页特权
    public static String salesConsultListUrl = mapiHost + "/appucar/app_dealer/api/v1/sale/get_sales_consult_list";
    //识别车辆发票
    public static String carInvoiceOcrUrl = mapiHost + "/app_third/api/v1/aliyunocr/car_invoice";
    //存储车辆发票信息
    public static String saveInvoiceOcrUrl = mapiHost + "/app_third/api/v1/aliyunocr/save_invoice";
    //二手车推荐车辆
    public static String ucarListUrl = mapiHost + "/app_usedcar/api/v1/car/get_ucar_list";
    //车系询价风格页
    public static String serialPriceRangeUrl = mapiHost + "/app_carmodel/api/v1/summary/get_serial_price_range";
    //车系报价区间折价(降价)接口
    public static String usedCarUrl = mapiHost + "/app_carmodel/api/v1/summary/get_used_car";
    /**
     * Sits under /depreciate/, beside serialPricesUrl further up, rather than under /summary/ like
     * the field above it.
     */
    public static String serialPriceInfoUrl = mapiHost + "/app_carmodel/api/v1/depreciate/getSerialPriceInfo";
    //面板文字
    public static String parameterDetailUrl = mapiHost + "/app_carmodel/api/v1/carmodel/get_parameter_detail";
    //降价订阅
    public static String remindSubscribeUrl = mapiHost + "/app_carmodel/api/v1/price/remind/subscribe";
    /**
     * The subscribe, unsubscribe and status fields share the /price/remind/ prefix, which is also
     * the full path of priceRemindUrl.
     */
    public static String remindUnsubscribeUrl = mapiHost + "/app_carmodel/api/v1/price/remind/unsubscribe";
    public static String remindSubscribeStatusUrl = mapiHost + "/app_carmodel/api/v1/price/remind/get_subscribe_status";
    //车款口碑榜
    public static String reviewRankingListUrl = mapiHost + "/app_review/api/v1/review/get_review_ranking_list";
    //车系报价区间
    public static String validatedPriceFuelUrl = mapiHost + "/app_review/api/v1/review/validated_price_fuel";
    //经销商信息
    public static String dealerPriceUrl = mapiHost + "/app_third/api/v1/dealer/get_dealer_price";
    //地方价格
    public static String priceCityListUrl = mapiHost + "/appucar/app_price/api/v1/price/get_city_list";
    /**
     * The statistic data and landing price fields share the /appucar/app_price/api/v1/price/
     * prefix on mapiHost with the city list above.
     */
    public static String statisticDataUrl = mapiHost + "/appucar/app_price/api/v1/price/get_statistic_data";
    public static String landingPriceGauseUrl = mapiHost + "/appucar/app_price/api/v1/price/get_landing_price_gause ";

    //口碑排序
    public static String serialRatingSortUrl = mapiHost + "/app_review/api/v1/review/get_serial_rating_sort";
    //口碑评估列表
    public static String reviewFootprintUrl = mapiHost + "/app_review/api/v1/review/get_review_footprint";
    /**
     * masterBrandsUrl and masterBrandsAltUrl hold identical strings that are built independently,
     * so a change to one does not carry over to the other.
     */
    public static String masterBrandsUrl = mapiHost + "/app_carmodel/api/v1/carmodel/get_master_brands";
    public static String masterBrandsAltUrl = mapiHost + "/app_carmodel/api/v1/carmodel/get_master_brands";
    /**
     * The version-two brand list and car list endpoints are built on carWebApiHost, not on
     * mapiHost like the master brand fields above.
     */
    public static String brandListV2Url = carWebApiHost + "/car/api/brand/v2/getbrandlist";
    public static String carListV2Url = carWebApiHost + "/car/api/style/v2/getcarlist";
    //询价弹窗
    public static String likeCarUrl = mapiHost + "/appucar/app_price/api/v1/price/get_like_car";
    public static String commendCarUrl = mapiHost + "/appucar/app_price/api/v1/price/get_commend_car";
    /**
     * Uses mapiHost directly with an /app_review/ path, so it would not follow a change to
     * reviewHost.
     */
    public static String carYearListUrl = mapiHost + "/app_review/api/v1/review/get_car_year_list";
    //口碑车款搜索
    public static String suggestionUrl = getHttpsRoot() + "robot.carsearch.example/sug/appsug.php";

    //经销商列表入口
    public static String nearDealersUrl = mapiHost + "/app_third/api/v1/dealer/get_near_dealers";
    /**
     * Built on mapiHost with a /clue/ segment nested under /carmodel/.
     */
    public static String clueButtonUrl = mapiHost + "/app_carmodel/api/v1/carmodel/clue/get_clue_button";


    // 获取卖车券信息
    public static String cashCouponUrl = mapiHost + "/app_third/api/v1/ych/get-cash-coupon";

    //二手车估值
    public static String carGauseDataUrl = mapiHost + "/appucar/app_price/api/v1/price/get_car_gause_data";

    //获取运营资源
    public static String resourceByGroupV2Url = mapiHost + "/app_config/api/v1/resource/get_by_group";
    //车险
    public static String taxInsuranceUrl = mapiHost + "/appucar/app_price/api/v1/price/get_tax_insurance";
    /**
     * Non-final and built on mapiHost like the fields around it.
     */
    public static String choiceCarUrl = mapiHost + "/app_config/api/v1/material/get_choice_car";
    /**
     * Declared final, so unlike most fields here it cannot be reassigned. Its value is still
     * computed at initialization, because mapiHost is not a compile-time constant.
     */
    public final static String carPremrateUrl = mapiHost + "/app_third/api/v1/premrate/get_car_premrate";
    //车款网友图片点赞信息
    public static final String pictureLikeInfoUrl = mapiHost + "/app_carmodel/api/v1/carmodel/get_picture_like_info";
    //车款二车主
    public static final String forumIdBySerialUrl = mapiHost + "/app_forum/api/forum/getForumIdbySerialId";
    //风格页首购按钮数据
    public static String buttonNumTextUrl = mapiHost + "/app_carmodel/api/v1/summary/get_button_num_text";
    //经销商页直播入口
    public static String liveBySerialUrl = mapiHost + "/app-video/api/v1/live/get_live_by_serialid";

    public static String photoListByAlbumUrl = photoApiHost + "/api/photo/getPhotoListByAlbumId";
    /**
     * This official web lookup shares the /summary/ prefix with the other summary fields on
     * mapiHost.
     */
    public static String officialWebUrl = mapiHost + "/app_carmodel/api/v1/summary/get_official_web_by_serialId";

    public static String invoicePriceDetailsUrl = mapiHost + "/appucar/app_price/api/v1/price/get_invoice_price_details";
    /**
     * The invoice price details field and this one share the /appucar/app_price/ prefix on
     * mapiHost.
     */
    public static String relateCommendUrl = mapiHost + "/appucar/app_price/api/v1/price/get_relate_commend";

    //底部价格信息或联系电话弹层
    public static String summaryDealerListUrl = mapiHost + "/app_carmodel/api/v1/summary/get_dealer_list";

    /**
     * The dealer list fields are spread over three prefixes: /app_carmodel/ here,
     * /appucar/app_dealer/ just below, and /car/api/carVendor/ on carWebApiHost.
     */
    public static String carDealerListUrl = mapiHost + "/app_carmodel/api/v1/dealer/get_car_dealer_list";

    public static String serialDealerListUrl = mapiHost + "/appucar/app_dealer/api/v1/dealer/get_serial_dealer_list";


    /**
     * Same get_car_dealer_list path ending as carDealerListUrl above, but under
     * /appucar/app_dealer/, so the two are different endpoints.
     */
    public static String carDealerListAppUrl = mapiHost + "/appucar/app_dealer/api/v1/dealer/get_car_dealer_list";
    public static String carDealerMapUrl = mapiHost + "/app_carmodel/api/v1/dealer/get_car_dealer_map_v2";
    /**
     * The serial and car dealer map paths both end in _v2 on mapiHost.
     */
    public static String serialDealerMapUrl = mapiHost + "/app_carmodel/api/v1/dealer/get_serial_dealer_map_v2";
    public static String serialDealerInfoUrl = carWebApiHost + "/car/api/carVendor/getSerialDealerInfo";
    /**
     * Built on mapiHost under /app_third/api/v1/dealer/, the same prefix as dealerTelUrl and
     * dealerPriceUrl.
     */
    public static String dealerDetailsUrl = mapiHost + "/app_third/api/v1/dealer/get_dealer_details";

    // vr
    public static String vr5gListUrl = mapiHost + "/app_carmodel/api/v1/experience/get_vr_5g_list";

    //头条-直播
    public static String liveListUrl = mapiHost + "/app_news/api/v1/live/get_liveList";
    //贷款购车专用提示框
    public static String loanCalButtonUrl = mapiHost + "/app_carmodel/api/v1/loan/get_loan_cal_button";
    //车型详情线索表单信息
    public final static String clueInfoConfigUrl = mapiHost + "/app_carmodel/api/v1/summary/get_clueinfo_and_config";
    //车型详情 虚拟直播入口
    public static String recommendedVideosUrl = mapiHost + "/app-video/api/v1/instruction/recommended_videos";
    //车型详情 经销商相关直播
    public static String liveListOfPriceUrl = mapiHost + "/app-video/api/v1/live/get_live_list_of_price";
    /**
     * Final and ending with a slash, so a segment concatenated on the end becomes the last part of
     * the path. Its own text is fixed once the class initializes.
     */
    public final static String clueTdUrl = mapiHost + "/app_data/api/v1/clue/td/";

    /**
     * The serial and car minimum price fields, and the button field below, share the
     * /appucar/app_price/api/v1/price/ prefix on mapiHost.
     */
    public static String serialMinPriceUrl = mapiHost + "/appucar/app_price/api/v1/price/get_serial_min_price";
    public static String carMinPriceUrl = mapiHost + "/appucar/app_price/api/v1/price/get_car_min_price";
    public static String minPriceButtonUrl = mapiHost + "/appucar/app_price/api/v1/price/get_min_price_button";

}
