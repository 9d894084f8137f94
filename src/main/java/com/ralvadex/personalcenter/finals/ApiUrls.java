/*
 * Holds the endpoint addresses used by the personal-center code as string constants, grouped by
 * feature. A few base hosts are declared first. Most endpoints are built by appending a path to
 * one of those bases, so editing a base changes every endpoint derived from it. Two nested
 * interfaces and one nested class group related endpoints, and callers read them by qualified
 * name. Nothing is held beyond these values.
 */
package com.ralvadex.personalcenter.finals;

/**
 * Every field declared directly in an interface is implicitly public, static and final. Each one
 * here is also a constant expression, so the compiler copies its value into every class that reads
 * it. A changed value reaches those classes only after they are recompiled as well.
 */
public interface ApiUrls {
    /**
     * Root base for the older endpoints: use-car tags, resource by group, image upload and
     * car-owner card sync. Each appends a path with no leading slash, which depends on this value
     * ending in one.
     */
    String apiBaseUrl = "https://api.autoapp.example/";

    //网关基础API
    String gatewayBaseUrl = "https://gw.autoapp.example/";

    /**
     * Unlike the other bases, this one already carries a path segment. Some derived constants add
     * a trailing slash after the action (add and remove favourite serials, invite user) and others
     * do not.
     */
    String userApiUrl = "https://userapi.autoapp.example/user/";


    /**
     * Most user-center calls hang off this gateway. They are routed by a service segment after the
     * host, such as app-biz-svc, task-svc, usercar-svc or label-svc.
     */
    String appApiGatewayUrl = "https://appapi-gw.autoportal.example/";
    /**
     * Within this interface, only the FeedbackUrls fields read this base.
     */
    String cheyouApiUrl = "https://cheyouapi.autoapp.example/";
    String newsApiUrl = "https://newsapi.autoportal.example/";
    /**
     * Equals the gateway base followed by the app-biz-svc segment, but it is written as a literal
     * rather than derived from appApiGatewayUrl, so it does not follow edits to that base.
     */
    String appBizServiceUrl = "https://appapi-gw.autoportal.example/app-biz-svc/";


    /**
     * Base for the mapi endpoints, whose paths follow a service name, then api, then v1 (app_user,
     * app_config, app_carmodel, app_mall and others).
     */
    String mapiBaseUrl = "https://mapi.autoportal.example/";

    /**
     * Same page as memberPageUrl with a level query parameter already attached. Callers adding
     * more parameters must join them with an ampersand, not a question mark.
     */
    String memberPageLevelOneUrl = gatewayBaseUrl + "ycapp-web-app/app/member.html?level=1";
    String memberPageUrl = gatewayBaseUrl + "ycapp-web-app/app/member.html";
    String valuationPageUrl = gatewayBaseUrl + "ycapp-web-app/app/valuation.html";
    /**
     * Absolute address on its own host, not derived from any base, so base edits leave it
     * unchanged. The same holds for the business licence, user favourite search, inspection and
     * the two scheme constants.
     */
    String statementPageUrl = "https://h5.autoapp.example/htmls/member/statement.html";

    String addFavouriteSerialsUrl = userApiUrl + "addfavouriteserials/";
    String businessLicenseUrl = "https://www.autogroup.example/license/business.shtml";

    // 邀请好友
    String inviteFriendUrl = appApiGatewayUrl + "invite-newuser/invitefriend/invite";

    //=============联盟==============
    //联盟-获取问答
    String getQaUrl = appApiGatewayUrl + "label-svc/alliance-1/getQa";
    //联盟-提交资料
    String putUserInfoUrl = appApiGatewayUrl + "label-svc/alliance-1/putUserInfo";

    // 用户关注车型
    String searchUserFavouriteUrl = "https://carapi.app.autoportal.example/CarPopular/SearchForUserFavourite";
    String removeFavouriteSerialsUrl = userApiUrl + "removefavouriteserials/"; // 取消车型收藏
    /**
     * Nested interface, so its fields are also implicit constants, reached as ApiUrls.UseCarUrls
     * members. Its two entries use different bases: the root base and the gateway.
     */
    interface UseCarUrls {
        String tagsTypeUrl = apiBaseUrl + "usecar/GetUseCarByTagsType";
        /**
         * Passes through the gateway's zuul segment before usercar-svc, whereas the other
         * usercar-svc constants address that service directly.
         */
        String updateOwnCarUrl = appApiGatewayUrl + "zuul/usercar-svc/usecar/updateowncarv90";
    }

    /**
     * Groups used-car endpoints built on two different bases, the mapi host and the news host.
     */
    interface UsedCarUrls {
        //我的车源页url
        String ucarVipListUrl = mapiBaseUrl + "app_taoche/api/v1/ucar/vip/get_ucar_list";
        String favoriteCountUrl = newsApiUrl + "/uzan/used-car/favorite/count";//关注数量

    }

    //任务中心
    String executeTaskTagUrl = appApiGatewayUrl + "task-svc/task/executetag";
    String taskConfigUrl = appApiGatewayUrl + "task-svc/task/gettaskconfig";

    /**
     * Both grayscale endpoints share this path prefix on the mapi host, so a change to the prefix
     * has to be made in both.
     */
    String saveUpgradeInfoUrl = mapiBaseUrl + "app_config/api/v1/grayscale/save_upgrade_info";
    String getLastVersionUrl = mapiBaseUrl + "app_config/api/v1/grayscale/get_last_version";

    //个人中心
    String indexViewDataUrl = appApiGatewayUrl + "app-biz-svc/usercenter/v5/indexviewdata";

    //车管家
    String userDrivingLicenceUrl = appApiGatewayUrl + "usercar-svc/usecar/getuserdrivinglicence";

    String resourceByGroupUrl = apiBaseUrl + "yicheapp/getresourcebygroup";

    //个人资料
    String changeShowNameUrl = appApiGatewayUrl + "app-biz-svc/user/changeshowname";
    String changeUserTitleUrl = appApiGatewayUrl + "app-biz-svc/user/changeusertitle";

    String baseDataUrl = appApiGatewayUrl + "app-biz-svc/usercenter/getbasedata";
    String setContactUrl = userApiUrl + "SetContact";

    String bindInfoUrl = appApiGatewayUrl + "app-biz-svc/user/getbindinfo";
    String thirdPartyUnbindUrl = appApiGatewayUrl + "app-biz-svc/user/thirdpartyunbind";

    String verifyChangeMobileSmsUrl = appApiGatewayUrl + "app-biz-svc/setting/verifychangemobilesms";
    String bindThirdPartyUrl = appApiGatewayUrl + "app-biz-svc/user/bind3rd";

    //短信验证码
    String sendChangeMobileSmsUrl = appApiGatewayUrl + "app-biz-svc/setting/sendchangemobilesms";
    String sendBindMobileSmsUrl = appApiGatewayUrl + "app-biz-svc/setting/sendbindmobilesms";
    //注销
    String allowCancelUrl = appApiGatewayUrl + "app-biz-svc/user/allowcancel";
    /**
     * Uses the setting path, like the SMS and mobile-verification calls, even though it sits in
     * the cancellation group.
     */
    String changeMobileUrl = appApiGatewayUrl + "app-biz-svc/setting/changemobile";
    String sendCancelMsgUrl = appApiGatewayUrl + "app-biz-svc/user/sendCancelMsg";
    String cancelAccountUrl = appApiGatewayUrl + "app-biz-svc/user/cancel";
    //用户地理信息
    String changeAreaUrl = appApiGatewayUrl + "app-biz-svc/user/changearea";
    //头像
    String changeAvatarUrl = appApiGatewayUrl + "app-biz-svc/user/changeavatar";
    //收货地址
    String addShippingAddressUrl = appApiGatewayUrl + "app-biz-svc/shippingaddress/v10_1/add";
    String modifyShippingAddressUrl = appApiGatewayUrl + "app-biz-svc/shippingaddress//v10_1/modify";
    /**
     * The add and modify calls carry a v10_1 version segment, while getdefault, remove and the
     * list call further down do not.
     */
    String defaultShippingAddressUrl = appApiGatewayUrl + "app-biz-svc/shippingaddress/getdefault";
    String removeShippingAddressUrl = appApiGatewayUrl + "app-biz-svc/shippingaddress/remove";

    //金币
    String coinCountAndListUrl = appApiGatewayUrl + "app-biz-svc/coin/countandlist";

    //DailyTask
    String taskPackageUrl = appApiGatewayUrl + "task-svc/task/getTaskPackage";
    String signInTokenExecuteUrl = appApiGatewayUrl + "task-svc/signin/tokenexecute";
    String signInViewUrl = appApiGatewayUrl + "task-svc/signin/getview";
    /**
     * This call and takeCoinRewardUrl both end in WithToken but live on different task-svc paths,
     * task and prize.
     */
    String openTaskPackageUrl = appApiGatewayUrl + "task-svc/task/openTaskPackageWithToken";
    String takeCoinRewardUrl = appApiGatewayUrl + "task-svc/prize/takeCoinRewardWithToken";

    //Feedback
    String postFeedbackUrl = mapiBaseUrl + "app_user/api/v1/feedback_new/post_feedback"; //提交反馈
    /**
     * Uses the task-svc prize path like the reward constants further down, although it sits in the
     * feedback group.
     */
    String takeVirtualRewardUrl = appApiGatewayUrl + "task-svc/prize/takeVirtualReward";
    /**
     * A nested class rather than an interface, so these fields are public static but not final.
     * They are assigned when the class is first initialized, reading cheyouApiUrl at that moment,
     * and because they are not constant variables the compiler does not inline them into callers.
     */
    class FeedbackUrls {
        public static String commonQaListUrl = cheyouApiUrl + "appforum/getfeedbackcommonqalist";//常见问题列表
        public static String postFeedbackV80Url = cheyouApiUrl + "appforum/postfeedbackv80";//提交反馈
        public static String mainFeedbackListByDeviceUrl = cheyouApiUrl + "appforum/GetMainFeedbackListByDeviceId";
        public static String feedbackAndDetailListUrl = cheyouApiUrl + "appforum/GetFeedbackAndDetailList";//反馈及详情列表
    }
    //InviteFriend
    String inviteUserUrl = userApiUrl + "InviteUser/";

    //CarGift
    String carGiftUrl = appApiGatewayUrl + "task-svc/cargift/get";

    //红包
    String redPacketUrl = mapiBaseUrl + "activity_api/api/v1/red_packet/get_url";

    // 奖励
    String rewardDetailUrl = appApiGatewayUrl + "task-svc/prize/getRewardDetail";
    /**
     * Shares the task-svc prize prefix with rewardDetailUrl and sendVoiceCodeUrl, so all three
     * move together if that service path changes.
     */
    String takeRewardUrl = appApiGatewayUrl + "task-svc/prize/takeReward";
    String inspectionUrl = "https://extapi.autoapp.example/chexing/getInspection";
    String sendVoiceCodeUrl = appApiGatewayUrl + "task-svc/prize/sendVoiceCode";

    //设置首页
    //定位
    String locationInfoUrl = appApiGatewayUrl + "app-biz-svc/setting/location/info";
    String locationShowAlterUrl = appApiGatewayUrl + "app-biz-svc/setting/location/show/alter";
    //背景
    String uploadBackgroundUrl = appApiGatewayUrl + "app-biz-svc/setting/upload-background";

    //commonQa
    String commonQaUrl = mapiBaseUrl + "app_user/api/v1/feedback_new/common_QA";
    /**
     * An app deep link with a custom scheme rather than an HTTP endpoint. Its tab query is part of
     * the constant itself.
     */
    String mallSchemeUrl = "autogroup.autoportalapp://autoportal.example/main?tab=mall";

    //detailfeedback
    String feedbackDetailUrl = mapiBaseUrl + "app_user/api/v1/feedback_new/get_feedback_detail";
    String mainFeedbackListUrl = mapiBaseUrl + "app_user/api/v1/feedback_new/main_feedback_list";
    /**
     * Built on the root base, not the gateway that the background upload above uses.
     */
    String uploadImageUrl = apiBaseUrl + "Upload/UploadImage";

    // 我的直播页
    String myLiveVideosUrl = newsApiUrl + "liveapp/live/mylivevideos";
    /**
     * Appended directly after the user base's trailing slash, with no trailing slash of its own.
     */
    String updateDeviceConfigUrl = userApiUrl + "updatedeviceconfigv2";

    //活动推送帖子
    String postDetailSchemeUrl = "autogroup.autoportalapp://autoportalApp/interaction/postDetail?postId=20000329&postType=1";

    //活动券
    String activityTicketUrl = mapiBaseUrl + "app_carmodel/api/v1/clue/get_activity_ticket";
    //商城商品分类
    String productCategoryUrl = mapiBaseUrl + "app_mall/api/v1/product/category/products";
    //设置用户自有车为默认
    String setUseCarDefaultUrl = appApiGatewayUrl + "/usercar-svc/usecar/setisdefault";

    // 订单统计
    String orderStatUrl = mapiBaseUrl + "app_user/api/v1/order/get_order_stat";
    // 违章查询
    String violationUrl = mapiBaseUrl + "app_third/api/v1/violation/get_violation";

    // 粉丝列表接口
    String fansListUrl = appApiGatewayUrl + "app-biz-svc/friend/getfanslist";
    // 取消关注接口
    String cancelAttentionUrl = appApiGatewayUrl + "app-biz-svc/friend/cancelattention";
    // 关注列表接口
    String attentionListUrl = appApiGatewayUrl + "app-biz-svc/friend/getattentionlist";

    // 成员列表接口
    String memberListUrl = appApiGatewayUrl + "app-biz-svc/hao/getMemberList";
    // 关注接口
    String addAttentionUrl = appApiGatewayUrl + "app-biz-svc/friend/addattention";

    // 群聊信息
    String groupInfoUrl = gatewayBaseUrl + "provider-rong-cloud/group/groupInfoWithLatestChatRecord";
    // 获取用户信息接口
    String userInfoUrl = mapiBaseUrl + "app_user/api/v1/app/usercenter/userinfo";
    // 获取RongCloudId
    String rongIdUrl = gatewayBaseUrl + "provider-rong-cloud/user/getrongid";
    // 添加到黑名单
    String addBlacklistUrl = appApiGatewayUrl + "app-biz-svc/friend/addblacklist";
    // 匹配推荐的达人列表
    String autoRecommendUrl = appApiGatewayUrl + "app-biz-svc/hao/getAutoRecommend";
    // 从黑名单中移除
    String cancelBlacklistUrl = appApiGatewayUrl + "app-biz-svc/friend/cancelblacklist";

    // 物料图查询接口
    String materialInfoUrl = mapiBaseUrl + "app_config/api/v1/material/get_material_info";

    // 车系收藏接口
    String collectCarUrl = mapiBaseUrl + "app_carmodel/api/v1/user/get_collect_car";

    // 收货地址获取接口
    String shippingAddressListUrl = appApiGatewayUrl + "app-biz-svc/shippingaddress/get";

    // 实名接口
    String setRealNameUrl = userApiUrl + "SetRealName";

    // 车主卡删除接口
    String deleteCarOwnerCardUrl = appApiGatewayUrl + "usercar-svc/usecar/deletecarownercard";
    // 同步车主卡接口
    String syncCarOwnerCardsUrl = apiBaseUrl + "UseCar/SyncCarOwnerCards";
    // 添加车系收藏接口
    String addUserFavouriteSerialsUrl = appApiGatewayUrl + "usercar-svc/user/addfavouriteserials";
}
