/*
 * Holds the exact text of HTTP request parameter names as public static String fields, plus a few
 * fixed values: "1", "0", "20", a charset name and the lowercase words for the GET and POST
 * methods. The class declares no methods; other code reads each field by class name, so nothing
 * here builds, orders or sends a request, and which keys are used together is set entirely by the
 * callers. Most fields are final and set from a literal, so the Java compiler copies their text
 * into every class that reads them, and a changed value takes effect only once those classes are
 * recompiled. A smaller group of plain static fields is read at run time instead. Several fields
 * share one value, and many differ from each other only by letter case or underscores.
 */
package com.ralvadex.shortvideo.finals;

/**
 * 请求时的常量参数key、value
 */
public class RequestKeys {
    /**
     * Holds the value "1", not a parameter name. It has the same text as oneValueKey, but the two
     * fields are separate, so editing one leaves the other unchanged.
     */
    public static final String flagOn = "1";

    /**
     * Both method words are lowercase. String.equals is case-sensitive, so comparing "GET" or
     * "POST" against httpGet or httpPost gives false unless the caller uses equalsIgnoreCase.
     */
    public static final String httpGet = "get";
    /**
     * "UTF-8" is the standard charset name that Charset.forName and URLEncoder.encode(String,
     * String) accept. It is a value here, not a parameter key.
     */
    public static final String charsetUtf8 = "UTF-8";
    public static final String httpPost = "post";
    public static final String methodKey = "method";
    public static final String tokenKey = "token";
    public static final String signKey = "sign";
    /**
     * The Java name is camel case, but the value is the exact text a reader must match, which is
     * often all lowercase. Search by the quoted text, not by the field name, when looking for the
     * key in request data.
     */
    public static final String productIdKey = "productid";
    public static final String muidKey = "muid";
    public static final String appIdKey = "appid";
    public static final String idKey = "id";
    public static final String sourceKey = "source";
    public static final String dnsKey = "dns";
    public static final String uidKey = "uid";
    public static final String messageKey = "message";
    public static final String pnKey = "pn";
    public static final String facKey = "fac";
    public static final String pathKey = "path";
    public static final String fileKey = "file";
    /**
     * yearid, colorid, groupid and colorname are all lowercase with no separators, in contrast to
     * the camel-case groupIdCamelKey ("groupId") and groupNameCamelKey ("groupName") further down.
     * Those are different strings.
     */
    public static final String yearIdKey = "yearid";
    public static final String colorIdKey = "colorid";
    public static final String groupIdKey = "groupid";
    public static final String colorNameKey = "colorname";
    public static final String hotOnlyKey = "hotonly";
    public static final String countAllKey = "countall";
    /**
     * Unlike the all-lowercase keys around it, this value keeps an uppercase T ("createTime"). Any
     * lookup has to use that exact casing.
     */
    public static final String createTimeKey = "createTime";
    public static final String cityKey = "city";
    public static final String categoryIdKey = "categoryid";
    public static final String pageSizeKey = "pagesize";
    public static final String groupNameKey = "groupname";
    public static final String lengthKey = "length";
    public static final String pageKey = "page";
    public static final String newsIdKey = "newsid";
    public static final String md5Key = "md5";
    public static final String loadKey = "load";
    public static final String isReviseKey = "isrevise";
    public static final String parentIdKey = "parentid";
    public static final String commentIdKey = "commentid";
    public static final String groupKey = "group";
    public static final String carIdsKey = "carids";
    /**
     * The value is a long underscore-separated string and does not follow from the short field
     * name. Match it by its full text.
     */
    public static final String shareIconKey = "interaction_community_share_icon";
    public static final String typeKey = "type";
    public static final String rKey = "r";
    public static final String vKey = "v";
    public static final String forumIdKey = "forumid";
    public static final String addKey = "add";
    public static final String topicIdKey = "topicid";
    public static final String quoteIdKey = "quoteid";
    public static final String contentKey = "content";
    public static final String titleKey = "title";
    public static final String imageUrlKey = "imageurl";
    /**
     * masterid here and allMasterBrandKey ("allmasterbrand") are unrelated strings, even though
     * they share a prefix. Equality on keys is whole-string, not by prefix.
     */
    public static final String masterIdKey = "masterid";
    public static final String countKey = "count";
    public static final String opKey = "op";
    public static final String cityIdKey = "cityid";
    public static final String allSerialKey = "allserial";
    public static final String cityNameKey = "cityname";
    public static final String placeNameKey = "placename";
    public static final String dealerIdKey = "dealerid";
    public static final String levelKey = "level";
    public static final String dvIdKey = "dvid";
    public static final String chaKey = "cha";
    public static final String avKey = "av";
    public static final String ssnKey = "ssn";
    /**
     * Its value "dealerId" differs from dealerIdKey ("dealerid") only by case, so a HashMap keyed
     * by these strings stores them as two separate entries.
     */
    public static final String dealerIdAltKey = "dealerId";
    public static final String nameKey = "name";
    public static final String widthKey = "width";
    public static final String orderKey = "order";
    public static final String heightKey = "height";
    public static final String styleKey = "style";
    public static final String paraKey = "para";
    public static final String dataKey = "data";
    public static final String responseDataKey = "responsedata";
    public static final String csIdKey = "csid";
    /**
     * These lbs-prefixed coordinate keys are separate from lngKey ("lng"), latKey ("lat"),
     * longitudeKey and latitudeKey. Each spelling is its own string.
     */
    public static final String lbsLngKey = "lbslng";
    public static final String lbsLatKey = "lbslat";
    public static final String distanceKey = "distance";
    public static final String carLevelKey = "carlevel";
    public static final String skipKey = "skip";
    public static final String monthKey = "month";
    public static final String yearsKey = "years";
    public static final String sortKey = "sort";
    public static final String imagesKey = "images";
    public static final String videoIdKey = "videoid";
    public static final String numKey = "num";
    /**
     * The value is "quotoPostId", exactly as written, and it is distinct from quoteIdKey
     * ("quoteid"). Changing the text changes the key for every class that reads this constant.
     */
    public static final String quotoPostIdKey = "quotoPostId";
    public static final String trackerKey = "tracker";
    public static final String postIdKey = "postId";
    public static final String toUserIdKey = "touserid";
    public static final String toUserNameKey = "tousername";
    /**
     * minIdKey ("minid") and minIdCamelKey ("minId") differ only by case. Pick the one whose exact
     * text the request needs.
     */
    public static final String minIdKey = "minid";
    public static final String opTypeKey = "optype";
    public static final String replyIdKey = "replyid";
    public static final String follUserIdKey = "folluserid";
    public static final String listTypeKey = "listtype";
    public static final String platKey = "plat";
    /**
     * osversion, osvs, osv, osver and os are five different strings, and sysVerKey and
     * sysVerCamelKey give two more. None of them is an alias of another.
     */
    public static final String osVersionKey = "osversion";
    public static final String appVerKey = "appver";
    public static final String devIdKey = "devid";
    public static final String removeKey = "remove";
    /**
     * "appVer" sits alongside appVerKey ("appver"), appVerSnakeKey ("app_ver") and appVersionKey
     * ("appversion"). Those are four different keys, and equals matches only one of them.
     */
    public static final String appVerAltKey = "appVer";
    public static final String lastModifyKey = "lastmodify";
    /**
     * The dots belong to a single literal key. Nothing here splits the value into parts.
     */
    public static final String favoriteForumListKey = "user.favorite.forumlist";
    public static final String osvsKey = "osvs";
    public static final String tuijianKey = "tuijian";
    /**
     * The device-id key exists as "deviceid" here, as "deviceId" in deviceIdCamelKey and as
     * "DeviceId" in deviceIdPascalKey. The three are not equal strings.
     */
    public static final String deviceIdKey = "deviceid";
    public static final String dvTypeKey = "dvtype";
    public static final String netTypeKey = "nettype";
    public static final String osvKey = "osv";
    public static final String osKey = "os";
    public static final String cyIdKey = "cyid";
    public static final String userContactKey = "usercontact";
    public static final String userNameKey = "username";
    public static final String feedbackIdKey = "feedbackId";
    public static final String userTelKey = "usertel";
    public static final String carPriceKey = "carprice";
    public static final String repaymentPeriodKey = "repaymentperiod";
    public static final String downPaymentRateKey = "downpaymentrate";
    public static final String appVersionKey = "appversion";
    public static final String schemesKey = "schemes";
    public static final String sysVerKey = "sysver";
    public static final String platformKey = "platform";
    public static final String currentKey = "current";
    public static final String cacheTimeKey = "cachetime";
    public static final String insertTypeKey = "insertType";
    public static final String goKey = "go";
    public static final String tokensKey = "tokens";
    public static final String serialIdKey = "serialId";
    /**
     * serialID, serialId (serialIdKey) and serialid (serialIdLowerKey) differ only by case.
     * serialIdsKey ("serialids") is a fourth string, in plural form.
     */
    public static final String serialIdUpperKey = "serialID";
    public static final String serialIdsKey = "serialids";
    public static final String carIdKey = "carid";
    /**
     * "pageIndex" differs from pageIndexLowerKey ("pageindex"), and the page-size keys "pagesize"
     * and "pageSize" differ in the same way. Callers must use the casing of the key they actually
     * mean.
     */
    public static final String pageIndexKey = "pageIndex";
    /**
     * Holds the value "1", the same text as flagOn, despite the Key suffix. It is a value, not a
     * parameter name.
     */
    public static final String oneValueKey = "1";
    public static final String pageSizeCamelKey = "pageSize";
    public static final String aliasKey = "alias";
    public static final String configKey = "config";
    public static final String locationKey = "location";
    /**
     * Holds the text "20", not an int. Integer.parseInt(twentyKey) gives 20, and using it as a
     * number without parsing is a type error.
     */
    public static final String twentyKey = "20";
    public static final String lauKey = "lau";
    public static final String louKey = "lou";
    public static final String ntKey = "nt";
    public static final String noKey = "no";
    /**
     * Holds the text "0" as a value. Integer.parseInt gives 0.
     */
    public static final String zeroKey = "0";
    public static final String forumIdCamelKey = "forumId";
    public static final String imageListKey = "imageList";
    public static final String ifHighKey = "ifHigh";
    public static final String businessTypeKey = "businessType";
    public static final String talkIdKey = "talkid";
    public static final String mobileInfoKey = "mobileinfo";
    public static final String allMasterBrandKey = "allmasterbrand";
    public static final String shareFromKey = "sharefrom";
    public static final String topKey = "top";
    public static final String fromKey = "from";
    public static final String newsImgKey = "newsimg";
    public static final String topicModeKey = "topicmode";
    public static final String enablePushKey = "enablepush";
    public static final String salerIdKey = "salerid";
    public static final String urlKey = "url";
    public static final String newsLinkKey = "newslink";
    public static final String newsTitleKey = "newstitle";
    public static final String parentContentKey = "parentcontent";
    public static final String brandIdKey = "brandid";
    public static final String replaceCarIdKey = "replaceCarId";
    /**
     * "mobile" here and mobilePascalKey ("Mobile") are case variants, and contactMobileKey
     * ("ContactMobile") is a third, separate key.
     */
    public static final String mobileKey = "mobile";
    public static final String usedMilesKey = "usedmiles";
    public static final String cardDateKey = "carddate";
    public static final String customIdKey = "customId";
    public static final String pageEntryKey = "pageentry";
    public static final String orderIdKey = "orderId";
    public static final String customNameKey = "customName";
    public static final String dealerIdsKey = "dealerids";
    public static final String lngKey = "lng";
    public static final String scoreKey = "score";
    public static final String longitudeKey = "longitude";
    public static final String latitudeKey = "latitude";
    public static final String genderKey = "gender";
    public static final String sourceIdKey = "sourceid";
    public static final String channelKey = "channel";
    /**
     * The city-id key comes as "CityId" here, plus cityIdKey ("cityid"), cityIdSnakeKey
     * ("city_id") and the non-final cityIdCamelKey ("cityId"). That makes four distinct strings.
     */
    public static final String cityIdUpperKey = "CityId";
    public static final String voteItemsKey = "voteItems";
    public static final String voteTypeKey = "votetype";
    public static final String voteSerialIdsKey = "voteSerialids";
    public static final String keywordKey = "keyword";
    public static final String phoneKey = "phone";
    public static final String specialIdKey = "specialid";
    /**
     * Same text as channelKey. Because both are literal constants, Java interns them, so even a ==
     * comparison between the two fields is true, and either one can stand in for the other.
     */
    public static final String channelAltKey = "channel";
    public static final String campaignKey = "campaign";
    public static final String keysKey = "keys";
    public static final String orderTypeKey = "ordertype";
    public static final String styleIdKey = "styleid";
    public static final String referIdKey = "referid";
    public static final String newsTypeKey = "newstype";
    public static final String videoTypeKey = "videotype";
    public static final String picsImgsListKey = "picsimgslist";
    public static final String videoUrlDataKey = "videourldata";
    public static final String sizeKey = "size";
    /**
     * This and the other Pascal-case values below (ContactAddress, TrafficPlatePassword,
     * EngineCode, PlateCode, VinCode, IDCard, CarType, DMVRegMobile) keep their capital letters.
     * Lowercasing them gives different keys.
     */
    public static final String ownerNameKey = "OwnerName";
    public static final String redirectUrlKey = "redirectUrl";
    public static final String friendIdKey = "friendId";
    public static final String versionKey = "version";
    public static final String opTypeCamelKey = "opType";
    public static final String postcodeKey = "Postcode";
    public static final String shopIdKey = "shopId";
    public static final String notDisturbModeKey = "notdisturbmode";
    public static final String contactAddressKey = "ContactAddress";
    public static final String servicePriceKey = "servicePrice";
    public static final String paymentKey = "payment";
    public static final String promotionAmountKey = "promotionAmount";
    public static final String orderNoKey = "orderNo";
    public static final String paymentDetailKey = "paymentDetail";
    public static final String trafficPlatePasswordKey = "TrafficPlatePassword";
    public static final String engineCodeKey = "EngineCode";
    public static final String plateCodeKey = "PlateCode";
    public static final String vinCodeKey = "VinCode";
    public static final String idCardKey = "IDCard";
    public static final String carTypeKey = "CarType";
    public static final String dmvRegMobileKey = "DMVRegMobile";
    public static final String queryConfigKey = "queryConfig";
    public static final String payConfigKey = "payConfig";
    /**
     * "cartype" is distinct from carTypeKey ("CarType"), which differs only by case.
     */
    public static final String carTypeLowerKey = "cartype";
    public static final String ownerIdKey = "OwnerId";
    public static final String carNoKey = "carno";
    public static final String userIpKey = "userip";
    public static final String regCertCodeKey = "RegCertCode";
    public static final String vCodeKey = "vcode";
    public static final String eCodeKey = "ecode";
    public static final String modelIdKey = "modelid";
    /**
     * Snake-case values such as access_token and app_name keep their underscore. "accesstoken"
     * would be a different key.
     */
    public static final String accessTokenKey = "access_token";
    public static final String appNameKey = "app_name";
    public static final String minIdCamelKey = "minId";
    public static final String pageIndexLowerKey = "pageindex";
    public static final String sysVersionKey = "sysVersion";
    public static final String deviceNameKey = "deviceName";
    public static final String tagIdKey = "tagid";
    public static final String serialIdLowerKey = "serialid";
    public static final String platFormKey = "PlatForm";
    /**
     * The car-id key exists as "CarId" here, as "carid" in carIdKey and as "carId" in the
     * non-final carIdMixedKey. Those are three distinct strings.
     */
    public static final String carIdCamelKey = "CarId";
    public static final String lastPatchTimeKey = "lastPatchTime";
    public static final String latKey = "lat";
    public static final String carNoListKey = "carnolist";
    public static final String umengTokenKey = "umengtoken";
    /**
     * This run of snake-case keys (license_plate_num, engine_num, driving_city_name, body_num)
     * differs from the camel-case engine and plate keys such as EngineCode and PlateCode. The two
     * sets are not interchangeable.
     */
    public static final String licensePlateNumKey = "license_plate_num";
    public static final String channelWeicheKey = "channel_weiche";
    public static final String engineNumKey = "engine_num";
    public static final String drivingCityNameKey = "driving_city_name";
    public static final String httpCodeKey = "httpcode";
    public static final String bodyNumKey = "body_num";
    public static final String guidKey = "guid";
    public static final String couponsIdKey = "CouponsId";
    public static final String channelNameKey = "channelName";
    public static final String serviceIdKey = "serviceId";
    public static final String moneyAmountKey = "MoneyAmount";
    public static final String couponsAmountKey = "CouponsAmount";
    public static final String sellTimeKey = "selltime";
    public static final String sellTypeKey = "selltype";
    public static final String sourceTagKey = "SourceTag";
    public static final String licensePlateCityIdKey = "licenseplatecityid";
    public static final String hasLicenseKey = "haslicense";
    public static final String payTypeKey = "PayType";
    public static final String buyerNameKey = "buyername";
    public static final String interiorColorKey = "interiorcolor";
    public static final String carBudgetKey = "CarBudget";
    public static final String expectedBarePriceKey = "expectedbareprice";
    public static final String isTestDriveKey = "istestdrive";
    public static final String carBudgetUnitKey = "CarBudgetUnit";
    public static final String remarkKey = "remark";
    public static final String expectedBarePriceUnitKey = "expectedbarepriceunit";
    public static final String dealersKey = "dealers";
    public static final String clientVersionCodeKey = "clientversioncode";
    /**
     * "OrderId" differs from orderIdKey ("orderId") by its first letter. totalAmountKey
     * ("TotalAmount") and totalAmountCamelKey ("totalAmount") differ in the same way.
     */
    public static final String orderIdUpperKey = "OrderId";
    public static final String totalAmountKey = "TotalAmount";
    public static final String isCyclicCallKey = "iscycliccall";
    public static final String refTypeKey = "reftype";
    public static final String cityIdSnakeKey = "city_id";
    /**
     * "page_num" and pageNumCamelKey ("pageNum") are separate keys, which differ by the underscore
     * and the letter case.
     */
    public static final String pageNumSnakeKey = "page_num";
    public static final String deviceTypeKey = "device_type";
    public static final String resultCountKey = "result_count";
    public static final String pidKey = "pid";
    public static final String manuKey = "manu";
    public static final String androidIdKey = "androidid";
    public static final String scrwKey = "scrw";
    public static final String modelKey = "model";
    public static final String scrhKey = "scrh";
    public static final String macKey = "mac";
    public static final String geoKey = "geo";
    public static final String exposureTpsKey = "exposuretps";
    public static final String tsKey = "ts";
    public static final String tlscKey = "tlsc";
    public static final String carModelIdKey = "carmodelid";
    public static final String carStyleIdKey = "carstyleid";
    public static final String carBrandIdKey = "carbrandid";
    public static final String evaluateIdKey = "evaluateid";
    public static final String userPicUrlKey = "userpicurl";
    public static final String customerIdKey = "customerid";
    public static final String nicknameKey = "nickname";
    public static final String sexKey = "sex";
    public static final String vendorIdKey = "vendorId";
    public static final String userTypeKey = "usertype";
    public static final String scIdKey = "SCId";
    public static final String liveIdKey = "liveid";
    /**
     * The value's mixed casing "iMUserID" is part of the key text and must be matched exactly.
     */
    public static final String imUserIdKey = "iMUserID";
    public static final String entryKey = "entry";
    public static final String showNameKey = "showname";
    public static final String sellerIdKey = "sellerid";
    public static final String devTypeKey = "devtype";
    public static final String trimIdKey = "trimid";
    public static final String ratingKey = "rating";
    public static final String categoryKey = "category";
    public static final String dataTypeKey = "datatype";
    public static final String topicImageKey = "topicimage";
    public static final String purchasePriceKey = "purchaseprice";
    public static final String goodContentKey = "goodcontent";
    public static final String badContentKey = "badcontent";
    /**
     * "platfrom" is kept exactly as written. It does not equal platformKey ("platform") or
     * platFormKey ("PlatForm"), so each of the three fields matches only its own text.
     */
    public static final String platfromKey = "platfrom";
    public static final String postIdLowerKey = "postid";
    public static final String appVerSnakeKey = "app_ver";
    public static final String postTypeKey = "posttype";
    public static final String provinceIdKey = "provinceid";
    public static final String ipKey = "ip";
    public static final String provinceNameKey = "provincename";
    public static final String communityIdKey = "communityid";
    public static final String codeKey = "code";
    public static final String fuelTypeKey = "fueltype";
    public static final String imeiKey = "imei";
    public static final String deviceIdCamelKey = "deviceId";
    public static final String userNameUpperKey = "UserName";
    public static final String fuelKey = "fuel";
    public static final String userPwdKey = "UserPwd";
    public static final String loginTypeKey = "LoginType";
    public static final String deviceIdPascalKey = "DeviceId";
    public static final String actyKey = "acty";
    public static final String userIdPascalKey = "UserId";
    public static final String userAvatarKey = "userAvatar";
    public static final String openIdKey = "OpenId";
    public static final String validCodeKey = "ValidCode";
    public static final String mobilePascalKey = "Mobile";
    public static final String uuidKey = "uuid";
    public static final String passwordKey = "password";
    public static final String actionKey = "action";
    public static final String actionTypeKey = "actiontype";
    public static final String brandKey = "brand";
    public static final String wayKey = "way";
    public static final String endReplyIdKey = "endreplyid";
    public static final String sortTypeKey = "sorttype";
    public static final String mailAddressKey = "mailaddress";
    public static final String realNameKey = "realname";
    public static final String richContentKey = "richcontent";
    public static final String voteCheckMaxCountKey = "voteCheckMaxCount";
    public static final String timePointKey = "timePoint";
    public static final String personCountKey = "personCount";
    public static final String optionIdsKey = "optionIds";
    public static final String minOrderIdKey = "minorderid";
    public static final String likesKey = "likes";
    public static final String contactMobileKey = "ContactMobile";
    public static final String cidKey = "cid";
    public static final String ctypeKey = "ctype";
    public static final String stepKey = "step";
    public static final String objectKey = "object";
    public static final String gidKey = "gid";
    public static final String positionKey = "position";
    public static final String clueKey = "clue";
    public static final String fKey = "f";
    public static final String objectTypeKey = "objecttype";
    public static final String userIdsKey = "userids";
    public static final String tabTypeKey = "tabType";
    /**
     * Same text as nicknameKey, and both are interned literals. Reading either field yields the
     * same key.
     */
    public static final String nicknameAltKey = "nickname";
    public static final String verKey = "ver";
    public static final String opusTypeKey = "opustype";
    public static final String columnKey = "column";
    public static final String totalAmountCamelKey = "totalAmount";
    public static final String carYearKey = "caryear";
    public static final String subOrderTypeKey = "subordertype";
    public static final String answerIdKey = "answerid";
    public static final String viewTypeKey = "viewtype";
    public static final String evaluationIdKey = "evaluationid";
    public static final String consultantIdKey = "consultantid";
    public static final String lastFeedIdKey = "lastFeedId";
    public static final String osVerKey = "osver";
    public static final String feedIdKey = "feedId";
    public static final String recommendIdKey = "recommendId";
    /**
     * This field and the other non-final ones below (indexKey, occurTimeKey, sectionKey,
     * awardIdKey, prizeIdKey, pictureCountKey, videoUrlCamelKey, carIdMixedKey, videoHeightKey,
     * videoWidthKey, modelIdCamelKey, imageUrlCamelKey, cityIdCamelKey, topicIdCamelKey,
     * groupLogoKey, groupNameCamelKey, noticeKey) are not constant expressions. Readers load the
     * current field value at run time instead of an inlined copy, any class can assign a new
     * value, and these fields cannot serve as switch case labels.
     */
    public static String isFollowKey = "isfollow";
    public static final String followNewFeedIdKey = "followNewFeedId";
    public static String indexKey = "index";
    public static String occurTimeKey = "occurtime";
    public static String sectionKey = "section";
    public static String awardIdKey = "awardId";
    public static final String albumTypeKey = "albumtype";
    public static String prizeIdKey = "prizeId";
    public static String pictureCountKey = "pictureCount";
    public static String videoUrlCamelKey = "videoUrl";
    public static String carIdMixedKey = "carId";
    /**
     * The value is the literal "videoHight", not "videoHeight". A lookup has to use this exact
     * text, while videoWidthKey's value ends in "Width".
     */
    public static String videoHeightKey = "videoHight";
    public static String videoWidthKey = "videoWidth";
    public static String modelIdCamelKey = "modelId";
    public static String imageUrlCamelKey = "imageUrl";
    public static String cityIdCamelKey = "cityId";
    public static String topicIdCamelKey = "topicId";
    public static final String stateKey = "state";
    public static final String pageNumCamelKey = "pageNum";
    public static final String includeStopSaleKey = "includeStopSale";
    public static final String userIdCamelKey = "userId";
    public static String groupLogoKey = "groupLogo";
    public static String groupNameCamelKey = "groupName";
    public static String noticeKey = "notice";
    public static final String dateTimeKey = "dateTime";
    /**
     * "OnSale" starts with a capital letter, unlike the neighbouring camel-case keys, so "onSale"
     * would not match it.
     */
    public static final String onSaleKey = "OnSale";
    public static final String washLevelKey = "washLevel";
    /**
     * The underscore in "p_flag" is part of the key. flagKey ("flag") is a separate, shorter key.
     */
    public static final String pFlagKey = "p_flag";
    public static final String frequencyKey = "frequency";
    public static final String unidKey = "unid";
    public static final String orderNumberKey = "orderNumber";
    /**
     * "netType" differs from netTypeKey ("nettype") only by case.
     */
    public static final String netTypeCamelKey = "netType";
    public static final String progressKey = "progress";
    public static final String photoIdKey = "photoId";
    public static final String modelIdsKey = "modelIds";
    public static final String groupNamesKey = "groupnames";
    public static final String userIdsCamelKey = "userIds";
    public static final String businessIdKey = "businessId";
    public static final String categoryIdCamelKey = "categoryId";
    public static final String groupIdCamelKey = "groupId";
    /**
     * "AlbumType" differs from albumTypeKey ("albumtype") only by case. Both exist, so a caller
     * has to choose the casing the request expects.
     */
    public static final String albumTypePascalKey = "AlbumType";


    // *************************短视频***************************
    public static final String answerKey = "answer";
    public static final String resGroupsKey = "resGroups";
    /**
     * "sysVer" differs from sysVerKey ("sysver") only by case.
     */
    public static final String sysVerCamelKey = "sysVer";                       // 系统版本
    public static final String subpageKey = "subpage";                          // 子页面
    /**
     * flagKey is the parameter name "flag", whereas flagOn is the value "1".
     */
    public static final String flagKey = "flag";
    public static final String clientIdKey = "clientId";
    public static final String objectIdKey = "objectId";
    public static final String priceRangeKey = "priceRange";
    public static final String taskIdKey = "taskId";
    public static final String energyKey = "energy";//能量
    public static final String moreKey = "more";

    /**
     * The Allow-prefixed values (AllowChatPush, AllowBest, AllowService) keep their leading
     * capitals, as the other Pascal-case keys in this class do.
     */
    public static final String allowChatPushKey = "AllowChatPush";
    public static final String voteIdsKey = "voteids";
    public static final String newsIdCamelKey = "newsId";
    public static final String allowBestKey = "AllowBest";
    public static final String allowServiceKey = "AllowService";
    public static final String statusKey = "status";
    /**
     * "chat_room_id" is snake case, unlike most of the camel-case keys in this short-video group.
     */
    public static final String chatRoomIdKey = "chat_room_id";

    public static final String reportTypeKey = "reportType";
    public static final String reportSourceKey = "reportSource";
    public static final String playIdKey = "playId";
    public static final String videoLengthKey = "videoLength";//视频时长
    public static final String deviceModelKey = "deviceModel";
    public static final String terminalTypeKey = "terminalType";

    public static final String ctTitleKey = "cttitle";
    public static final String dtypeKey = "dtype";
    public static final String ctitleKey = "ctitle";

    public static final String parentIdCamelKey = "parentId";
    /**
     * pfrom_pos, pfrom_rgn, tlsc_dur, view_length, auto_play and play_length use underscores.
     * tlscDurKey ("tlsc_dur") is distinct from tlscKey ("tlsc").
     */
    public static final String pfromPosKey = "pfrom_pos";
    public static final String pfromRgnKey = "pfrom_rgn";
    public static final String vidKey = "vid";
    public static final String tlscDurKey = "tlsc_dur";
    public static final String viewLengthKey = "view_length";
    public static final String autoPlayKey = "auto_play";
    /**
     * "videoId" differs from videoIdKey ("videoid") only by case, and videoIdsKey ("videoIds") is
     * its plural. They are three separate keys.
     */
    public static final String videoIdCamelKey = "videoId";
    public static final String ctrgnKey = "ctrgn";
    public static final String ctposKey = "ctpos";
    public static final String ctidKey = "ctid";
    public static final String postsIdKey = "postsId";
    public static final String cposKey = "cpos";
    public static final String videoIdsKey = "videoIds";
    public static final String playLengthKey = "play_length";

    public static final String engineKey = "engine";

    public static final String audioPartnerIdKey = "audioPartnerId";
    public static final String postsTypeKey = "postsType";
    public static final String rcParaKey = "rc_para";

    /**
     * "refid" is not referIdKey ("referid") or refTypeKey ("reftype"). The three differ in text.
     */
    public static final String refidKey = "refid";
    public static final String crgnKey = "crgn";

    public static final String sourceTypeKey = "sourceType";
    public static final String purchaseDateKey = "purchasedate";
    /**
     * The uppercase "ID" at the end of "reporterID" is part of the key.
     */
    public static final String reporterIdKey = "reporterID";
    public static final String sceneKey = "scene";
    public static final String onlineInfoKey = "onlineinfo";
    public static final String telKey = "tel";
    public static final String totalTimeKey = "totaltime";
    public static final String itemIdKey = "itemId";
    /**
     * The underscore in "is_recommend" keeps it apart from camel-case keys such as isReviseKey
     * ("isrevise").
     */
    public static final String isRecommendKey = "is_recommend";
    public static final String payModeKey = "payMode";
    public static final String ziMeitiIdKey = "ziMeitiId";
    /**
     * The user-id key appears as "userid" here, "userId" in userIdCamelKey, "UserId" in
     * userIdPascalKey and "uid" in uidKey, along with the plurals userIdsKey and userIdsCamelKey.
     * None of these are equal strings.
     */
    public static final String userIdLowerKey = "userid";
    /**
     * Despite the field name, the value is "contentkey". That is a different string from
     * contentKey, whose value is "content".
     */
    public static final String contentKeyAltKey = "contentkey";

}
