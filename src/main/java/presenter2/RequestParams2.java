/*
 * Gathers, as static String fields of one class, the names of HTTP request parameters, together
 * with a few fixed values that go with them: the method words "get" and "post", the charset name
 * "UTF-8", and the numeric strings "0", "1" and "20". The class declares no methods, so callers
 * read the fields directly, for example as keys when filling a parameter map or building a query
 * string. Many keys appear in several spellings (lowercase, camelCase, PascalCase, snake_case),
 * and each spelling gets its own field because Java string comparison is case-sensitive. Most
 * fields are final constants, but from index onward most are plain public static fields that any
 * code can reassign, and a handful have no initializer at all.
 */
package presenter2;

/**
 * http 请求参数集合
 */
public class RequestParams2 {
	/**
	 * A field declared static final and initialized with a string literal, as these are, is a
	 * constant variable. javac copies its value into each class that reads it, so a changed value
	 * such as the one for token only reaches callers once they are recompiled too.
	 */
	public static final String method = "method";
	public static final String token = "token";
	public static final String sign = "sign";
	public static final String productId = "productid";
	public static final String muid = "muid";
	public static final String appId = "appid";
	/**
	 * Unlike its neighbours this holds a charset name, not a parameter key. "UTF-8" is one of the
	 * charsets every Java platform must support, so passing it to String.getBytes(String) or
	 * URLEncoder.encode(String, String) does not take the unsupported-encoding path of those
	 * calls.
	 */
	public static final String charsetUtf8 = "UTF-8";
	public static final String idKey = "id";
	public static final String source = "source";
	public static final String dns = "dns";
	public static final String uid = "uid";
	public static final String message = "message";
	/**
	 * Short keys such as "pn" and "fac" are used exactly as they stand; nothing in this class maps
	 * them to a longer form, so the field value is the literal key text a caller gets.
	 */
	public static final String pn = "pn";
	public static final String fac = "fac";
	public static final String path = "path";
	public static final String file = "file";
	/**
	 * Both method words are lowercase, so "get".equals("GET") is false; comparing them with a
	 * request method written in another case needs equalsIgnoreCase.
	 */
	public static final String httpGet = "get";
	public static final String httpPost = "post";
	public static final String yearId = "yearid";
	public static final String colorIdNum = "colorid";
	public static final String groupIdLower = "groupid";
	public static final String colorName = "colorname";
	/**
	 * valueOne and one, declared further down, both hold "1". String literals are interned, so the
	 * two fields refer to the same String object, and even valueOne == one is true.
	 */
	public static final String valueOne = "1";
	public static final String hotOnly = "hotonly";
	public static final String countAll = "countall";
	public static final String serialName = "serialName";
	public static final String time = "time";
	public static final String city = "city";
	public static final String groupName = "groupname";
	public static final String pageIndex = "pageindex";
	public static final String pageSize = "pagesize";
	public static final String length = "length";
	public static final String load = "load";
	public static final String page = "page";
	public static final String md5 = "md5";
	public static final String newsIdLower = "newsid";
	public static final String commentId = "commentid";
	public static final String isRevise = "isrevise";
	public static final String parentId = "parentid";
	public static final String group = "group";
	public static final String type = "type";
	public static final String carIds = "carids";
	public static final String share = "share";
	public static final String r = "r";
	public static final String remove = "remove";
	public static final String v = "v";
	public static final String forumId = "forumid";
	public static final String topicId = "topicid";
	public static final String title = "title";
	public static final String quoteId = "quoteid";
	public static final String content = "content";
	public static final String imageUrl = "imageurl";
	/**
	 * dealerId keeps a capital I, while dealerIdAlt below holds "dealerid". String.equals and
	 * String.hashCode are case-sensitive, so a HashMap given both keys keeps two separate entries,
	 * and the field chosen decides the exact key text.
	 */
	public static final String dealerId = "dealerId";
	public static final String placeName = "placename";
	public static final String allSerial = "allserial";
	public static final String masterId = "masterid";
	public static final String cityIdNum = "cityid";
	public static final String cityName = "cityname";
	public static final String level = "level";
	public static final String op = "op";
	public static final String dealerIdAlt = "dealerid";
	public static final String dvId = "dvid";
	public static final String ssn = "ssn";
	public static final String cha = "cha";
	public static final String av = "av";
	public static final String style = "style";
	public static final String order = "order";
	public static final String count = "count";
	public static final String width = "width";
	public static final String height = "height";
	public static final String data = "data";
	public static final String name = "name";
	public static final String para = "para";
	public static final String responseData = "responsedata";
	/**
	 * These are three near-identical keys: "csId", "csid" and the plural "csIds". They differ in
	 * case or in the trailing s and compare unequal, so using one in place of another changes the
	 * parameter name produced.
	 */
	public static final String csIdUpper = "csId";
	public static final String csid = "csid";
	public static final String csIds = "csIds";
	public static final String lbsLat = "lbslat";
	public static final String month = "month";
	public static final String lbsLng = "lbslng";
	public static final String distance = "distance";
	public static final String carLevel = "carlevel";
	public static final String sort = "sort";
	public static final String years = "years";
	public static final String skip = "skip";
	public static final String videoId = "videoid";
	public static final String num = "num";
	public static final String images = "images";
	public static final String quotoPostId = "quotoPostId";
	public static final String postId = "postId";
	public static final String toUserName = "tousername";
	public static final String userId = "userid";
	public static final String minId = "minid";
	public static final String userIp = "userip";
	public static final String opType = "optype";
	public static final String follUserIdLower = "folluserid";
	public static final String replyId = "replyid";
	public static final String listType = "listtype";
	public static final String plat = "plat";
	public static final String add = "add";
	public static final String osVersion = "osVersion";
	public static final String appVer = "appver";
	public static final String devId = "devid";
	public static final String tuijian = "tuijian";
	public static final String lastModify = "lastmodify";
	public static final String appVerCamel = "appVer";
	/**
	 * This is the only value in the class that contains '.' characters. URLEncoder.encode leaves
	 * '.' unchanged, so the text survives form encoding exactly as written.
	 */
	public static final String favoriteForumList = "user.favorite.forumlist";
	public static final String deviceId = "deviceid";
	public static final String dvType = "dvtype";
	public static final String netType = "nettype";
	public static final String osVs = "osvs";
	public static final String os = "os";
	public static final String osv = "osv";
	public static final String cyId = "cyid";
	public static final String userName = "username";
	public static final String userContact = "usercontact";
	public static final String feedbackId = "feedbackId";
	public static final String userTel = "usertel";
	public static final String repaymentPeriod = "repaymentperiod";
	public static final String carPrice = "carprice";
	public static final String downPaymentRate = "downpaymentrate";
	public static final String schemes = "schemes";
	public static final String serialIdUpper = "serialID";
	public static final String platform = "platform";
	public static final String appVersion = "appversion";
	public static final String sysVer = "sysver";
	public static final String platFormId = "platFormId";
	public static final String insertType = "insertType";
	public static final String cacheTime = "cachetime";
	public static final String go = "go";
	public static final String tokens = "tokens";
	public static final String serialIds = "serialids";
	public static final String pageSizeCamel = "pageSize";
	public static final String carId = "carid";
	public static final String pageIndexCamel = "pageIndex";
	public static final String allMasterBrand = "allmasterbrand";
	public static final String alias = "alias";
	public static final String config = "config";
	/**
	 * one, zero and twenty are values, not keys. They hold digits in String form, so
	 * Integer.parseInt(twenty) yields 20, and a caller that needs a number must parse them.
	 */
	public static final String one = "1";
	public static final String zero = "0";
	public static final String twenty = "20";
	public static final String location = "location";
	public static final String current = "current";
	public static final String lau = "lau";
	public static final String lou = "lou";
	public static final String nt = "nt";
	public static final String no = "no";
	public static final String forumIdCamel = "forumId";
	public static final String imageList = "imageList";
	public static final String serialIdCamel = "serialId";
	public static final String ifHigh = "ifHigh";
	public static final String mobileInfo = "mobileinfo";
	public static final String businessType = "businessType";
	public static final String shareFrom = "sharefrom";
	public static final String talkId = "talkid";
	public static final String newsType = "newstype";
	public static final String pageEntry = "pageentry";
	public static final String newsTitle = "newstitle";
	public static final String top = "top";
	public static final String from = "from";
	public static final String topicMode = "topicmode";
	public static final String newsImg = "newsimg";
	public static final String parentContent = "parentcontent";
	public static final String newsLink = "newslink";
	public static final String brandId = "brandid";
	public static final String url = "url";
	public static final String replaceCarId = "replaceCarId";
	public static final String mobile = "mobile";
	public static final String usedMiles = "usedmiles";
	public static final String cardDate = "carddate";
	public static final String lng = "lng";
	public static final String orderId = "orderId";
	public static final String customId = "customId";
	public static final String salerId = "salerid";
	public static final String score = "score";
	public static final String longitude = "longitude";
	public static final String lat = "lat";
	public static final String latitude = "latitude";
	public static final String dealerIds = "dealerids";
	public static final String sourceId = "sourceid";
	public static final String dealerIdsCamel = "dealerIds";
	public static final String gender = "gender";
	public static final String channel = "channel";
	public static final String keyword = "keyword";
	public static final String voteType = "votetype";
	/**
	 * cityIdUpper ("CityId") sits beside cityIdNum ("cityid"), cityIdSnake ("city_id") and
	 * cityIdCamel ("cityId"). All four are distinct strings, so the field a caller picks fixes the
	 * exact spelling of the city key.
	 */
	public static final String cityIdUpper = "CityId";
	public static final String voteItems = "voteItems";
	public static final String voteSerialIds = "voteSerialids";
	public static final String specialId = "specialid";
	/**
	 * channelAlt repeats the value of channel above. Both literals resolve to the same interned
	 * String, so the two fields are interchangeable for equals, for == and for map lookups.
	 */
	public static final String channelAlt = "channel";
	public static final String campaign = "campaign";
	public static final String keys = "keys";
	public static final String styleId = "styleid";
	public static final String phone = "phone";
	public static final String orderType = "ordertype";
	public static final String referId = "referid";
	public static final String servicePrice = "servicePrice";
	public static final String version = "version";
	public static final String videoUrlData = "videourldata";
	public static final String videoType = "videotype";
	public static final String size = "size";
	public static final String notDisturbMode = "notdisturbmode";
	public static final String follUserId = "follUserId";
	public static final String picsImgsList = "picsimgslist";
	public static final String enablePush = "enablepush";
	public static final String contactAddress = "ContactAddress";
	public static final String redirectUrl = "redirectUrl";
	public static final String postcode = "Postcode";
	public static final String shopId = "shopId";
	public static final String serviceId = "serviceId";
	public static final String idCard = "IDCard";
	public static final String orderNo = "orderNo";
	public static final String payment = "payment";
	public static final String paymentDetail = "paymentDetail";
	public static final String promotionAmount = "promotionAmount";
	public static final String engineCode = "EngineCode";
	public static final String plateCode = "PlateCode";
	public static final String vinCode = "VinCode";
	/**
	 * The keys from "RegCertCode" through "CarType" begin with a capital letter, while
	 * carTypeLower below holds "cartype". Because comparison is case-sensitive, "CarType" and
	 * "cartype" count as different keys.
	 */
	public static final String regCertCode = "RegCertCode";
	public static final String dmvRegMobile = "DMVRegMobile";
	public static final String trafficPlatePassword = "TrafficPlatePassword";
	public static final String carType = "CarType";
	public static final String toUserId = "touserid";
	public static final String ownerName = "OwnerName";
	public static final String payConfig = "payConfig";
	public static final String queryConfig = "queryConfig";
	public static final String ownerId = "OwnerId";
	public static final String carTypeLower = "cartype";
	public static final String carNo = "carno";
	public static final String eCode = "ecode";
	public static final String categoryId = "categoryid";
	public static final String modelId = "modelid";
	public static final String vCode = "vcode";
	public static final String tagId = "tagid";
	public static final String serialId = "serialid";
	/**
	 * snake_case keys such as "engine_num", "access_token" and "app_name" keep their underscores.
	 * URLEncoder leaves '_' as it is, so these keys need no escaping in a form-encoded body.
	 */
	public static final String engineNum = "engine_num";
	public static final String deviceName = "deviceName";
	public static final String accessToken = "access_token";
	public static final String customName = "customName";
	public static final String appName = "app_name";
	public static final String minIdLower = "minId";
	public static final String lastPatchTime = "lastPatchTime";
	public static final String sysVersion = "sysVersion";
	public static final String carNoList = "carnolist";
	public static final String umengToken = "umengtoken";
	public static final String channelWeiche = "channel_weiche";
	public static final String carIdUpper = "CarId";
	public static final String licensePlateNum = "license_plate_num";
	public static final String guid = "guid";
	public static final String drivingCityName = "driving_city_name";
	public static final String opTypeCamel = "opType";
	public static final String bodyNum = "body_num";
	public static final String httpCode = "httpcode";
	public static final String moneyAmount = "MoneyAmount";
	public static final String channelName = "channelName";
	public static final String couponsAmount = "CouponsAmount";
	public static final String couponsId = "CouponsId";
	public static final String payType = "PayType";
	public static final String platForm = "PlatForm";
	public static final String sellType = "selltype";
	public static final String sellTime = "selltime";
	public static final String buyerName = "buyername";
	public static final String licensePlateCityId = "licenseplatecityid";
	public static final String sourceTag = "SourceTag";
	public static final String hasLicense = "haslicense";
	public static final String isTestDrive = "istestdrive";
	public static final String interiorColor = "interiorcolor";
	public static final String expectedBarePrice = "expectedbareprice";
	public static final String carBudgetUnit = "CarBudgetUnit";
	public static final String expectedBarePriceUnit = "expectedbarepriceunit";
	public static final String carBudget = "CarBudget";
	public static final String remark = "remark";
	public static final String totalAmountUpper = "TotalAmount";
	public static final String orderIdUpper = "OrderId";
	public static final String isCyclicCall = "iscycliccall";
	public static final String pid = "pid";
	public static final String contentKey = "contentkey";
	public static final String clientVersionCode = "clientversioncode";
	public static final String refId = "refid";
	public static final String refType = "reftype";
	/**
	 * pageNum2 holds "page_num", while pageNum further down holds "pageNum". These are separate
	 * keys, and only the spelling, not the similar field name, decides which one a map or query
	 * receives.
	 */
	public static final String pageNum2 = "page_num";
	public static final String cityIdSnake = "city_id";
	public static final String resultCount = "result_count";
	public static final String deviceType = "device_type";
	public static final String androidId = "androidid";
	public static final String manu = "manu";
	public static final String priceReducedAlertModel = "PriceReducedAlertModel";
	public static final String exposureTps = "exposuretps";
	public static final String scrh = "scrh";
	public static final String scrw = "scrw";
	public static final String mac = "mac";
	public static final String geo = "geo";
	public static final String carStyleId = "carstyleid";
	public static final String ts = "ts";
	public static final String carModelId = "carmodelid";
	public static final String carBrandId = "carbrandid";
	public static final String tlsc = "tlsc";
	public static final String evaluateId = "evaluateid";
	public static final String customerId = "customerid";
	public static final String userPicUrl = "userpicurl";
	public static final String userType = "usertype";
	public static final String vendorId = "vendorId";
	public static final String scId = "SCId";
	public static final String likes = "likes";
	public static final String timePoint = "timePoint";
	/**
	 * The value ends in an uppercase "ID", so it matches neither "imuserid" nor "iMUserId" under
	 * String.equals.
	 */
	public static final String iMUserId = "iMUserID";
	public static final String entry = "entry";
	public static final String devType = "devtype";
	public static final String showName = "showname";
	public static final String trimId2 = "trimid";
	public static final String rating = "rating";
	public static final String fuel = "fuel";
	public static final String fuelType = "fueltype";
	public static final String category = "category";
	public static final String purchasePrice = "purchaseprice";
	public static final String topicImage = "topicimage";
	public static final String purchaseDate = "purchasedate";
	public static final String goodContent = "goodcontent";
	public static final String appVerUpper = "App_Ver";
	public static final String badContent = "badcontent";
	public static final String platFrom = "platfrom";
	public static final String appVerLower = "app_ver";
	public static final String sellerId = "sellerid";
	public static final String postId2 = "postid";
	public static final String postType = "posttype";
	public static final String provinceId = "provinceid";
	public static final String way = "way";
	public static final String provinceName = "provincename";
	public static final String communityId = "communityid";
	public static final String code = "code";
	public static final String uuid = "uuid";
	public static final String userPwd = "UserPwd";
	public static final String imei = "imei";
	public static final String ip = "ip";
	public static final String deviceIdCamel = "deviceId";
	/**
	 * Despite the field name, the value is "UserName" with capitals. It differs from userName
	 * ("username") above, and the value, not the field name, is what ends up in a map or query.
	 */
	public static final String userNameLower = "UserName";
	public static final String openId = "OpenId";
	public static final String loginType = "LoginType";
	public static final String userAvatar = "userAvatar";
	public static final String validCode = "ValidCode";
	public static final String mobileCap = "Mobile";
	public static final String liveId = "liveid";
	public static final String userIdCap = "UserId";
	public static final String password = "password";
	public static final String itemId = "itemId";
	public static final String actionType = "actiontype";
	public static final String action = "action";
	public static final String brand = "brand";
	public static final String sex = "sex";
	public static final String acty = "acty";
	public static final String richContent = "richcontent";
	public static final String realName = "realname";
	public static final String nickname = "nickname";
	public static final String voteCheckMaxCount = "voteCheckMaxCount";
	public static final String tel = "tel";
	public static final String onlineInfo = "onlineinfo";
	public static final String contactMobile = "ContactMobile";
	public static final String personCount = "personCount";
	public static final String mailAddress = "mailaddress";
	public static final String optionIds = "optionIds";
	public static final String minOrderId = "minorderid";
	public static final String ctype = "ctype";
	public static final String cid = "cid";
	public static final String gid = "gid";
	public static final String objectName = "object";
	public static final String deviceIdCap = "DeviceId";
	public static final String position = "position";
	public static final String clue = "clue";
	public static final String step = "step";
	public static final String frequency = "frequency";
	public static final String lastFeedId = "lastFeedId";
	public static final String ver = "ver";
	public static final String f = "f";
	public static final String objectType = "objecttype";
	public static final String userIds = "userids";
	public static final String tabType = "tabType";
	public static final String column = "column";
	public static final String opusType = "opustype";
	public static final String viewType = "viewtype";
	public static final String answerId = "answerid";
	public static final String consultantId = "consultantid";
	public static final String evaluationId = "evaluationid";
	public static final String subOrderType = "subordertype";
	public static final String osVer = "osver";
	public static final String albumType = "albumtype";
	public static final String recommendId = "recommendId";
	public static final String feedId = "feedId";
	public static final String followNewFeedId = "followNewFeedId";
	public static final String carYear = "caryear";
	public static final String videoIdCamel = "videoId";
	public static final String carIdCamel = "carId";
	public static final String cityIdCamel = "cityId";
	public static final String pageNum = "pageNum";
	public static final String includeStopSale = "includeStopSale";
	public static final String state = "state";
	public static final String isShowSaleStop = "isShowSaleStop";
	public static final String userIdCamel = "userId";
	public static final String onSale = "OnSale";
	public static final String dateTime = "dateTime";
	public static final String washLevel = "washLevel";
	public static final String payMode = "payMode";
	public static final String orderNumber = "orderNumber";
	public static final String totalAmountCamel = "totalAmount";
	public static final String unid = "unid";
	public static final String groupIdCamel = "groupId";
	public static final String albumId = "albumId";
	public static final String netTypeCamel = "netType";
	public static final String answer = "answer";
	public static final String businessId = "businessId";
	public static final String photoId = "photoId";
	public static final String modelIds = "modelIds";
	public static final String userIdsCamel = "userIds";
	public static final String categoryIdCamel = "categoryId";
	/**
	 * "is_recommend" is in snake_case although the fields around it are camelCase, so the exact
	 * spelling must be taken from the value, not inferred from the neighbouring keys.
	 */
	public static final String isRecommend = "is_recommend";
	public static final String albumTypeCamel = "AlbumType";
	public static final String pFlag = "p_flag";
	public static final String sysVerCamel = "sysVer";
	public static final String totalTime = "totaltime";
	public static final String resGroups = "resGroups";
	public static final String groupNames = "groupnames";
	public static final String subPage = "subpage";
	public static final String energy = "energy";
	public static final String objectIdCamel = "objectId";
	public static final String clientId = "clientId";
	public static final String scene = "scene";
	public static final String priceRange = "priceRange";
	public static final String more = "more";
	public static final String newsIdCamel = "newsId";
	public static final String allowBest = "AllowBest";
	public static final String voteIds = "voteids";
	public static final String allowService = "AllowService";
	public static final String allowChatPush = "AllowChatPush";
	/**
	 * index is the first field without final. As a public static non-final field, it can be
	 * reassigned from any class, and every later reader loaded by the same class loader sees the
	 * new value. It is not a constant expression, so it cannot serve as a case label in a switch
	 * on strings, and its value is read at run time rather than copied into callers.
	 */
	public static String index = "index";
	public static final String saleState = "saleState";
	public static final String chatRoomId = "chat_room_id";
	public static final String year = "year";
	public static String isFollow = "isfollow";
	public static String awardId = "awardId";
	public static String occurTime = "occurtime";
	public static String prizeId = "prizeId";
	public static String pictureCount = "pictureCount";
	public static String videoHeight = "videoHight";
	public static String videoUrlCamel = "videoUrl";
	public static String videoWidth = "videoWidth";
	public static String imageUrlCamel = "imageUrl";
	/**
	 * "PageIndex" is a third spelling next to pageIndex ("pageindex") and pageIndexCamel
	 * ("pageIndex"). Unlike those two, this field is not final, so its text can be changed at run
	 * time.
	 */
	public static String pageIndexCap = "PageIndex";
	public static String notice = "notice";
	public static String topicIdCamel = "topicId";
	public static String modelIdCamel = "modelId";
	public static String groupName2 = "groupName";
	public static String groupLogo = "groupLogo";
	public static String p = "p";
	public static String mid = "mid";
	public static String g = "g";
	public static String c = "c";
	/**
	 * carName is final while the fields around it are not, so in this stretch it alone is a
	 * compile-time constant that other classes copy in when they are compiled.
	 */
	public static final String carName = "carName";
	public static String t = "t";
	public static String d = "d";
	public static String modelIdUpper = "ModelId";
	public static String albumIndex = "AlbumIndex";
	public static String innerColorId = "InnerColorId";
	public static String pageSizeCap = "PageSize";
	public static String positionType = "positionType";
	public static String photoId2 = "PhotoId";
	public static String albumCount = "AlbumCount";
	public static String photoCount = "PhotoCount";
	public static String originId = "originId";
	public static String targetId = "targetId";
	/**
	 * "GroupId" with a capital G joins groupIdLower ("groupid") and groupIdCamel ("groupId"). All
	 * three are distinct map keys, so a map filled through two of them holds two entries.
	 */
	public static String groupId2 = "GroupId";
	public static String masterIdCamel = "masterId";
	public static String productIdCamel = "productId";
	public static String bizId = "bizId";
	public static String friendId = "friendId";
	public static String client = "client";
	public static String bizType = "bizType";
	public static String estimate = "estimate";
	public static String occurTimeCamel = "occurTime";
	public static String colorIdCamel = "ColorId";
	public static String reportType = "reportType";
	public static String reportSource = "reportSource";
	public static String styleIdCamel = "StyleId";
	/**
	 * onSaleAlt has the same text as the final onSale, but it can be reassigned. If code writes a
	 * new string to onSaleAlt, onSale still holds "OnSale", so the two can differ at run time.
	 */
	public static String onSaleAlt = "OnSale";
	public static String reportId = "reportId";
	public static String createTime = "createtime";
	public static String parentIdCamel = "parentId";
	public static String reporterId = "reporterId";
	public static String brandIdCamel = "brandId";
	public static String hAge = "hage";
	public static String lMili = "lmili";
	public static String dealerIdCapCamel = "dealerID";
	public static String hMili = "hmili";
	public static String clueTypeId = "clueTypeId";
	/**
	 * "_pid", "_ts" and "_sign" are the names pid, ts and sign with a leading underscore added. A
	 * map keyed by both pid and pidUnderscore therefore holds two entries, not one.
	 */
	public static String pidUnderscore = "_pid";
	public static String userTelCamel = "userTel";
	public static String tsUnderscore = "_ts";
	public static String signUnderscore = "_sign";
	public static String format = "format";
	public static String validateCode = "validateCode";
	public static String carIdsCamel = "carIds";
	public static String pTitle = "ptitle";
	public static String masterName = "masterName";
	public static String crgn = "crgn";
	public static String pFrom = "pfrom";
	public static String crdId = "crdId";
	public static String referPrice = "referPrice";
	public static String rows = "rows";
	public static String saleStatus = "saleStatus";
	public static String en = "en";
	public static String isBeListedRemind = "isBeListdRemind";
	public static String isGetMinPrice = "isGetMinPrice";
	public static String carIdSnake = "car_id";
	public static String isGetConsult = "isGetConsult";
	public static String styleIdCamel2 = "styleId";
	public static String colorIdCamel2 = "colorId";
	public static String innerColorIdCamel = "innerColorId";
	public static String tabName = "tabName";
	public static String albumTypeUpper = "albumType";
	public static String bsid = "bsid";
	/**
	 * reserveFieldA has no initializer, so like any static reference field it starts as null and
	 * stays null until some code assigns it. String concatenation turns it into the text "null"
	 * (for example, "k=" + reserveFieldA gives "k=null"). Using it as a key in a ConcurrentHashMap
	 * or Hashtable throws NullPointerException, while a HashMap accepts a single null key.
	 */
	public static String reserveFieldA;
	public static String ucarId = "ucarid";
	public static String reserveFieldB;
	public static String reserveFieldC;
	public static String price = "price";
	public static String reserveFieldD;
	public static String exteriorColor = "exteriorColor";
	public static String lastId = "lastId";
	public static String sourceIdCamel = "sourceId";
	public static String trimIdCamel = "trimId";
	public static String sourceType = "sourceType";
	public static String currentPage = "currentPage";
	public static String orderTypeCamel = "orderType";
	public static String sourceUrl = "sourceUrl";
	public static String goodsType = "goodsType";
	public static String resourceFlg = "resourceFlg";
	public static String sortType = "sortType";
	public static String purchaseTime = "purchaseTime";
	public static String purchaseCityId = "purchaseCityId";
	public static String purchaseShopName = "purchaseShopName";
	public static String landingPrice = "landingPrice";
	public static String purchaseTax = "purchaseTax";
	public static String invoiceImage = "invoiceImage";
	public static String payWay = "payWay";
	public static String cInsurance = "cinsurance";
	public static String dataType = "dataType";
	public static String saleStates = "saleStates";
	public static String vvTax = "vvTax";
	public static String sali = "sali";
	public static String cardFee = "cardFee";
	public static String authorId = "authorId";
	public static String cVer = "c_ver";
	public static String srhType = "srhtype";
	public static String salerIdCamel = "salerId";
	public static String clueFlg = "clueFlg";
	public static String serialIdsCamel = "serialIds";
	public static String showTextFlg = "showTextFlg";
	public static String photoCount2 = "photoCount";
	/**
	 * datatype is final and all lowercase, whereas dataType above is a non-final camelCase field.
	 * They are different keys, and only datatype can be used as a switch case label.
	 */
	public static final String datatype = "datatype";
	public static String couponType = "couponType";
	public static String activeType = "activeType";
	public static String isPositioningCity = "isPositioningCity";
	public static String tabCode = "tabCode";
	/**
	 * Like reserveFieldA, reserveFieldE here, and F and G below, have no initializer, so each
	 * reads as null until something assigns it.
	 */
	public static String reserveFieldE;
	public static String locatedCityId = "locatedCityId";
	public static String deviceType2 = "deviceType";
	public static String oaid = "oaid";
	public static String reserveFieldF;

	public static String tdid = "tdid";

	public static String cTitle = "ctitle";

	public static String reserveFieldG;
	public static String section = "section";
	public static final String ziMeitiId = "ziMeitiId";
	public static String purchaseProvinceId = "purchaseProvinceId";

	public static String invoicePrice = "invoicePrice";
	/**
	 * sortType2 is final with the value "sorttype", while sortType above holds "sortType" and is
	 * not final. They are two keys that differ only in the case of one letter.
	 */
	public static final String sortType2 = "sorttype";
	public static String lage = "lage";
	public static String needCode = "needCode";
	public static final String endReplyId = "endreplyid";
	public static final String taskId = "taskId";
	/**
	 * nicknameCamel holds exactly the same lowercase "nickname" as the earlier field nickname.
	 * Despite the Camel in its name, it yields the same key and the same interned String.
	 */
	public static final String nicknameCamel = "nickname";
	public static final String flag = "flag";
	public static final String progress = "progress";
	/**
	 * reserveFieldH is the only int field in the class. With no initializer it starts at 0, and
	 * because it is not final, any class can set it.
	 */
	public static int reserveFieldH;
	public static final String date = "date";
	public static final String tracker = "tracker";
	/**
	 * The last fields, date, tracker and dealers, are final again. As with the early constants,
	 * classes that read them get the value copied in when they are compiled.
	 */
	public static final String dealers = "dealers";
}
