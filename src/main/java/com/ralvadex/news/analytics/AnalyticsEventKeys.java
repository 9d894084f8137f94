/*
 * Supplies the fixed strings that analytics events carry, both as parameter names and as parameter
 * values. EventNameMapper returns many of them for numeric content codes, and EventParamsBuilder
 * writes several into the parameter map it hands to Eventor. Every field here is implicitly
 * public, static and final. The String fields set from literals are compile-time constants, which
 * the Java compiler copies into each class that reads them, so a changed value only reaches those
 * callers after they are recompiled. The few Object fields filled by static methods are read at
 * run time instead.
 */
package com.ralvadex.news.analytics;

/**
 * The shown callers always qualify names as AnalyticsEventKeys.x, so no class needs to implement
 * this interface to read its fields.
 */
public interface AnalyticsEventKeys {

    /** 头像点击 */
    String avatarClick = "touxiangdianji";
    /** 昵称点击 */
    String nicknameClick = "nichengdianji";

    /**
     * Differs from contentItem, whose value is the English word content, so the two fields are not
     * interchangeable even though their names look alike.
     */
    String content = "neirong";
    /** 赞 */
    String like = "zan";
    /** 踩 */
    String dislike = "cai";
    /** 评论 */
    String comment = "pinglun";
    /** 点赞 */
    String thumbsUp = "dianzan";
    /** 取消点赞 */
    String cancelThumbsUp = "quxiaodianzan";
    /** 重播 */
    String rebroadcast = "chongbo";
    /** 取消 */
    String cancel = "quxiao";
    String commentInputGuideClose = "pinglunshuruyindaoguanbi";
    /** 车型卡片关闭 */
    String carCardClose = "chexingkapianguanbi";
    /** 关闭购车红包 */
    String closePurchaseRedPacket = "guanbigouchehongbao";
    /** 切换直播 */
    String switchLive = "qiehuanzhibo";

    String dealer = "dealer";
    /**
     * A parameter name, not a value: its text equals the key that EventParamsBuilder.setDtype
     * writes, so put(dtypeKey, x) addresses the same map entry.
     */
    String dtypeKey = "dtype";
    String dislikeLabel = "buxihuan";
    /** 倍速 */
    String multiplier = "beisu";

    String engineType = "engine";

    String featured = "jingpin";
    String form = "forum";
    String favoriteArticle = "shoucangwenzhang";

    String hotTopic = "remenhuati";

    String jinruchexing = "jinruchexing";

    String like_Count = "dianzandognxiao";

    String list = "list";

    /**
     * getTypeName returns this value for content code 34.
     */
    String moment = "dongtai";
    String moment_publish = "dongtaifabu";
    String middle = "middle";
    String more = "more";

    String open = "kaiqi";
    String operationActivity = "yunying_huodong";
    String optimized = "youhua";

    /** 清晰度 */
    String clarity = "qingxidu";

    /**
     * refId and refType spell the same keys that setRefid and setReftype write, so put(refId, x)
     * and setRefid(x) fill the same map entry.
     */
    String refId = "refid";
    String reviewTab = "dianpingtab";
    String refType = "reftype";
    String reply = "huifu";

    /** 分享 */
    String share = "fenxiang";

    /**
     * getTypeName returns this value for code 62.
     */
    String active = "active";
    String photoSet = "tuji";
    String loanCarPurchase = "yipaidaikuanmaiche";
    /** 直播更多 */
    String liveMore = "zhibogengduo";
    String continuePlay = "jixubofang";
    String marketReminder = "shangshitixing";
    /** 多车浮球 */
    String multiCarBonus = "duochefuqiu";
    /** 购车红包 */
    String purchaseRedPacket = "gouchehongbao";
    /** 强福利卡片 */
    String forceWelfareCard = "qiangfulikapian";
    /** 强直播福利卡片 */
    String forceLiveWelfareCard = "qiangzhibofulikapian";
    String forceLiveWelfareCardClose = "qiangzhibofulikapianguanbi";
    /**
     * getTypeName maps code 9 to this value.
     */
    String live = "live";
    String backgroundPlay = "houtaibofang";

    /**
     * Static interface methods need Java 8 or later. Because moreTopic is filled by this call, it
     * is not a constant variable: the compiler does not inline it, reading it triggers
     * initialization of the interface, and it cannot serve as a switch case label.
     */
    static Object beginMoreTopic() { return "gengduohuati"; }

    /**
     * Typed Object rather than String, so code that needs a String must cast it or call toString;
     * string concatenation accepts it as is.
     */
    Object moreTopic = beginMoreTopic();
    /**
     * getSpecialTopicName returns singleTopic for dtype 58 and multiTopic for dtype 59, whereas
     * getTypeName maps 58 to hotspot, so the meaning of a code depends on which method reads it.
     */
    String singleTopic = "danhuati";
    String multiTopic = "duohuati";
    String vote = "touping";

    /** 首页精品Tab */
    String homeFeaturedTab = "shouyejingpintab";
    /** 首页精品页 */
    String homeFeaturedPage = "shouyejingpinye";

    String lock = "suoding";

    /** 搜索框 */
    String searchBox = "sousuokuang";
    /** 举报 */
    String report = "jubao";
    /** 点评 */
    String review = "dianping";
    /** 车型筛选 */
    String carFilter = "chexingshaixuan";

    // ad start
    /** 首页品牌旗舰店 */
    static Object beginAdHomeBrandPoint() { return "ad_shouyepinpaiqijiandian"; }
    /**
     * Same pattern as moreTopic: an Object set by a static method, therefore resolved at run time
     * and unusable where a String constant is required.
     */
    Object adHomeBrandPoint = beginAdHomeBrandPoint();
    String adCoreImage = "ad_hexintuwen";
    // ad end

    String follow = "guanzhu";
    String recommendTab = "tuijiantab";
    String tangdou = "tangdou";
    String adHomeFocusPic = "ad_shouyejiaodiantu";
    String homeFocusPic = "shouyejiaodiantu";
    String homeSubscribeTab = "shouyedingxiangzhanshitab";
    String newEnergyTab = "xinnengyuantab";
    String longBackgroundPic = "beijingchangtu";

    String scan = "saoyisao";
    String draronoTab = "yichehaotab";
    /** 城市 */
    String city = "chengshi";

    /**
     * One of the five begin methods; like the others it only returns a literal, and
     * adHomeMovingCar below takes its value from it during interface initialization.
     */
    static Object beginAdHomeMovingCar() { return "ad_shouyedongxiaochexing"; }

    Object adHomeMovingCar = beginAdHomeMovingCar();

    String topRight = "youshang";

    String function = "gongneng";
    String close = "guanbi";

    String endPage = "jieshuye";
    String contentItem = "content";
    String browseVideo = "xianguanshipin";
    String bottom = "bottom";

    String relatedRecommend = "xiangguantuijian";

    String contentLabel = "neirongbiaoqian";
    /** 预约提醒 */
    String reservationReminder = "yuyuetixing";
    /** 全部车型 */
    String quanbuchexing = "quanbuchexing";

    /** 展开 */
    String expand = "zhankai";

    // topic tag
    String topicTag = "huatibiaoqian";

    /** 查看全文 */
    String viewFullText = "chakanquanwen";

    /** 首页 */
    String home = "shouye";
    /** 视频 */
    String video = "video";
    /** 类型 */
    String kindKey = "kind";
    String article = "zhengwen";
    /** 参数链接 */
    String paramLink = "canshulianjie";
    /** 图片链接 */
    String picLink = "tupianlianjie";
    /** 链接 */
    String outLink = "lianjie";

    /**
     * Differs from avatarClick, so the same avatar tap reports a different value depending on
     * which of the two fields the caller picks.
     */
    String avatarClickEx = "touxiang";
    String picBanner = "tupiantonglan";
    String innerManual = "car_manual";
    String downloadPic = "xiazaitupian";
    static Object beginAllColumns() { return "suoyoulanmu"; }
    /**
     * allColumns is also an Object field, so it can go straight into any EventParamsBuilder
     * setter, because every setter there takes Object.
     */
    Object allColumns = beginAllColumns();
    /**
     * getTypeName returns this value for code 44.
     */
    String show = "show";
    /**
     * pageIdKey, like kindKey, liveIdKey and serialIdKey, names a parameter rather than giving a
     * value; none of these has a dedicated setter in EventParamsBuilder, so they go through put or
     * putParam.
     */
    String pageIdKey = "pageId";
    String column = "lanmu";
    String focusPic = "jiaodiantu";
    String draronoCompanionArticlePage = "yichehuobanwenzhangxiangqingye";
    String ad_carModel = "ad_chexing";
    static Object beginAdSecondFloorPicSpecial() { return "ad_erloutupianzhuanchang"; }

    /**
     * Follows the moreTopic pattern, so its value is fixed when the interface is first initialized
     * and is not copied into callers.
     */
    Object adSecondFloorPicSpecial = beginAdSecondFloorPicSpecial();
    String vrModule = "vrmokuai";
    String fullVr = "wanzhengvr";
    String carInfo = "chexingxinxi";

    String hudong = "hudong";

    /** 收藏 */
    String favorite = "shoucang";

    String supernumerary = "yuanchuang";
    String opBit4 = "yungyinwei4";
    String cover = "cover";
    /** 个人互动 */
    String gerenhudong = "gerenhudong";
    String title = "biaoti";
    String vlive = "vlive";

    /**
     * getTypeName returns carModel for code 46 and carAlbum for code 36.
     */
    String carModel = "car_model";
    String carStyle = "car_style";
    String carAlbum = "car_album";

    String nickname = "nicheng";
    /**
     * setShareType writes the share values into ctitle. shareDraronoChat has no ExtraBtnType case
     * there, so that method never writes it.
     */
    String shareMoments = "fenxiang_pengyouquan";
    String shareWeixin = "fenxiang_weixin";
    String shareWeibo = "fenxiang_weibo";
    String shareQq = "fenxiang_qq";
    String shareDraronoChat = "fenxiang_yicheliaotian";
    String shareQzone = "fenxiang_qzone";
    String cancelFavorite = "quxiaoshoucang";
    String linkedCarModel = "guanlianchexing";
    String publish = "fabu";
    String image = "image";
    /**
     * getTypeName returns this value for code 23.
     */
    String draronoImage = "yichehao_image";
    /**
     * draronoNews, news, carVideo, smallVideoGroup, answer and partnerNews are getTypeName results
     * for codes 21, 20, 37, 41, 40 and 43 in that order; getNewsName and getVideoName return the
     * same values for 20, 21 and 37.
     */
    String draronoNews = "yichehao_news";
    String news = "news";
    String carVideo = "car_video";
    String koubei = "koubei";
    String smallVideoGroup = "small_video_group";
    String answer = "answer";
    String partnerNews = "partner_news";
    String carImage = "chetu";
    /**
     * getTypeName returns this value for code 56.
     */
    String post = "post";
    String groupChat = "qunliao";
    String price = "jiage";
    String askPriceNow = "lijixunjia";
    String askLowestPrice = "xundijia";
    String loan = "daikuan";
    String floatingBall = "fuqiu";
    String checkIn = "qiandao";
    String difu = "difu";
    String search = "sousuo";
    String ipInfo = "ipxinxi";
    String relatedCarModels = "xiangguanchexing";
    String feedArea = "xinxiliuqu";
    String lightInteractionCard = "qinghudongkapian";
    String infoCard = "xinxikapian";
    String operationCard = "yunyingkapian";
    String headPic = "toutu";
    String feed = "xinxiliu";
    String operationPosition = "yunyingwei";
    String autoShowPageTab = "chezhanyeqian";
    String homeSearchBox = "shouyesousuokuang";
    String homePlusSelectBox = "shouyejiahaoxuankuang";
    String liveArea = "zhiboquyu";
    String userRecommend = "yonghutuijian";
    String autoShowTab = "chezhantab";
    String originalTab = "yuanchaungtab";
    String videoTab = "shipintab";
    String newCarTab = "xinchetab";
    String homeAutoShowPageTab = "shouyechezhanyetab";
    String homeRegionTab = "shouyediqutab";
    String qaHomeTab = "wendashouyetab";
    String homeFollowTab = "shouyeguanzhutab";
    String newCarShowTopicTab = "xinchezhanzhuantitab";
    String carModelRecommend = "chexingtuijian";
    String singleCarCard = "danchekapian";
    String originalFocusPic = "yuanchuangjiaodiantu";
    String commercialAd16 = "shangye_guanggao16";
    String commercialVideoAutoplay5 = "shangye_shipinlianbo5";
    String inputBox = "shurukuang";
    String adAboveCommentBanner = "ad_pinglunshangfangtonglan";
    String adSearchBoxTextLink = "ad_sousuokuangwenzilian";
    /**
     * getTypeName returns carPrice for code 57, but getSpecialTopicName returns bareCarPrice2 for
     * the same number, so the two values are not substitutes.
     */
    String carPrice = "car_price";
    String multiCarCard = "duochekapian";
    String yichehao = "yichehao";
    String seriesCard = "chexikapian";
    String shortVideo = "xiaoshipin";
    String qa = "wenda";
    String autoShowNews = "chezhanxinwen";
    String autoShowTopic = "chezhanzhuanti";
    String personalCertification = "gerenrenzheng";
    String certifiedOwner = "renzhengchezhu";
    String enterpriseCertification = "qiyerenzheng";
    String newCarPage = "xincheye";
    String autoShowTopicEntrance = "chezhanzhuantirukou";
    String homeRegionPage = "shouyediquye";
    String homeSubscribePage = "shouyedingxiangzhanshiye";
    String adFeed = "ad_xinxiliu";
    String mediaVideoDetailPage = "zimeitishipinxiangqingye";
    /**
     * getCommentDetailName returns this for subtype 37, draronoVideoDetailPage for 2 and
     * mediaVideoDetailPage for 4.
     */
    String dianweiVideoDetailPage = "dianweishipinxiangqingye";
    String draronoVideoDetailPage = "yicheshipinxiangqingye";
    String latestVideo = "zuixinshipin";
    String relatedVideo = "xianguangshipin";
    /**
     * getCommentDetailName returns draronoNewsDetailPage for subtype 20 and mediaNewsDetailPage
     * for subtype 21.
     */
    String draronoNewsDetailPage = "yichexinwenxiangqingye";
    String mediaNewsDetailPage = "zimeitixinwenxiangqingye";
    String adFeedContent = "ad_xinxiliu_content";
    /**
     * getTypeName returns this value for code 5.
     */
    String special = "zhuanti";
    String adFocusPic = "ad_jiaodiantu";
    String programArea = "jiemuqu";
    String seriesBanner = "chexitonglan";
    String adDefault = "ad_default";
    String recommendedCarModel = "tuijianchexing";
    String carModelCard = "chexingkapian";
    String subscribed = "yidingyue";
    String subscribe = "dingyue";
    String adFeedTitle = "ad_xinxiliu_title";
    String call = "tonghua";
    String microChat = "weiliao";
    String programBlock = "jiemuqukuai";
    String autoShowVideoFocusPic = "chezhanshipinjiaodiantu";
    String carType = "chexing";
    String next = "xiayige";
    String landscapeSwitch = "hengpingqiehuan";
    String promotionBanner = "tuiguangtonglan";
    /**
     * getTypeName returns this value for code 42; innerManual holds a different, shorter value.
     */
    String carManualList = "car_manual_list";
    String mayInterest = "kenengganxingqu";
    String videoManual = "video_manual";
    String seriesAskPriceCard = "chexixunjiakapian";
    String adCarModelTitle = "ad_chexing_title";
    String adCarModelContent = "ad_chexing_content";
    String card = "kapian";
    String footprint = "zuji";
    String swipeLeft = "zuohua";
    /**
     * getTypeName returns this value for code 53.
     */
    String pkNews = "pknews";
    /**
     * Holds the same text as the key setCtitle writes; setShareType stores its share, favorite and
     * report values under that key.
     */
    String ctitleKey = "ctitle";
    String mainCar = "zhudache";
    String smartShowroom = "zhinengzhanting";
    String shortVideoMore = "xiaoshipingengduo";
    String adCarouselTextLink = "ad_lunbowenzilian";
    String adImageAd = "ad_tituguanggao";
    String newCarExpress = "xinchesudi";
    String shortVideoTopic = "xiaoshipinhuati";
    String autoShowVideoMore = "chezhanshipingengduo";
    String highEndInterviewMore = "gaoduanfangtangengduo";
    String expertTalkMore = "zhuanjiashuochegengduo";
    String newCarDeliveryMore = "xinchekuaidigengduo";
    String highEndInterviewFocusPic = "gaoduanfangtanjiaodiantu";
    String expertVideoMore = "zhuanjiashipingengduo";
    String adBanner = "ad_tonglan";
    String banner = "tonglan";
    String homeAutoShowPage = "shouyechezhanye";
    String shortVideoModule = "xiaoshipinmokuai";
    String expertTalk = "zhuanjiashuoche";
    String vr = "vr";
    String autoShowActivity = "chezhanhuodong";
    String expertModule = "zhuanjiamokuai";
    String newCarExpressModule = "xinchesudimokuai";
    String expertVideo = "zhuanjiashipin";
    String liveDetailPage = "zhiboxiangqingye";
    String unfollow = "quxiaoguanzhu";
    String carouselTextLink = "lunbowenzilian";
    String videoSmallWindow = "shipinxiaochuang";
    String localPopular = "bendirendouzaikan";
    String bannerOperationPosition = "tonglanyunyingwei";
    String pause = "zanting";
    String portraitLiveEndClose = "shupingzhibojieshuguanbi";
    String carModelHotWords = "chexingreci";
    String portraitLiveEnd = "shupingzhibojieshu";
    String portraitLiveBriefPage = "shupingzhibojianye";
    String portraitLivePage = "shupingzhiboye";
    String relatedCarModelsLayer = "xiangguanchexingtanceng";
    /**
     * getTypeName returns this value for code 38.
     */
    String carSheet = "car_sheet";
    String loginPopup = "denglutanchuang";
    String wechatLogin = "weixindenglu";
    /**
     * getTypeName returns draronoVideo for both 4 and 45.
     */
    String draronoVideo = "yichehao_video";
    /**
     * getTypeName returns smallVideo for code 33; smallVideoGroup, returned for 41, is a separate
     * value.
     */
    String smallVideo = "small_video";
    String newsTopic = "zixunhuati";
    String liveSmallWindow = "zhiboxiaochuang";
    String notLoggedInPopup = "weidenglutanchuang";
    String carModelVideo = "chexingshipin";
    String adTextLink = "ad_wenzilian";
    String programAuthorPage = "jiemuzuozheye";
    String adImage = "ad_titu";
    String liveTag = "zhibobiaoqian";
    String smallVideoTopic = "small_video_huati";
    String askPriceFloatingBall = "xunjiafuqiu";
    String bareCarPrice2 = "luochejia2";
    String newCarShowTopicPage = "xinchezhanzhuantiye";
    String expertVideoModule = "zhuanjiashipinmokuai";
    String liveHomeTab = "zhiboshouyetab";
    String anchorRanking = "zhubobang";
    String commentOperationPosition = "pinglunyunyingwei";
    String videoInstructions = "shipinshuomingshu";
    String newsLabel = "xinwen";
    String homeBannerOperationPosition = "shouyetonglanyunyingwei";
    String messageIcon = "xiaoxiicon";
    String viewMore = "chakangengduo";
    String comRatio = "com_ratio";
    /**
     * getTypeName returns this value for code 58.
     */
    String hotspot = "hotspot";
    String reservationSuccessPopup = "yuyuechenggongtanchuang";
    String starRating = "xingji";
    String commentDropdown = "pinglunxiala";
    String starRatingSubmitted = "xingjitijiaochenggong";
    String bigScreenMore = "dapinggengduo";
    /**
     * getTypeName returns this value for code 6.
     */
    String scheme = "scheme";
    String starRatingReview = "xingjipingjia";
    String liveIdKey = "liveId";
    String serialIdKey = "serialId";
}
