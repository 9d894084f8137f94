/*
 * Holds the endpoint addresses for the login and account requests as interface constants, so each
 * is implicitly public, static and final. Almost every address is built by concatenation from
 * baseUrl through userApiUrl, so editing baseUrl moves all of them at once; weiboTokenInfoUrl
 * alone is a full standalone address.
 */
package presenter2;

/**
 * 登录时所用的urls
 */
public interface ApiUrls3 {
    String baseUrl = "https://api-gateway.example/";
    /**
     * Ends with a slash so suffixes append directly: logoutUrl becomes baseUrl followed by
     * app-biz-svc/user/logout.
     */
    String userApiUrl = baseUrl + "app-biz-svc/user/";
    String logoutUrl = userApiUrl + "logout";
    /**
     * Not derived from baseUrl, so it stays fixed when the gateway address changes.
     */
    String weiboTokenInfoUrl = "https://api.weibo.com/oauth2/get_token_info";

    /**
     * 第三方登录
     */
    String thirdPartyLoginUrl = userApiUrl + "thirdPartyLogin";
    /**
     * Version segments differ per path (gt/v2 here, gt/v4 for thirdPartyRegisterGtUrl, none for
     * checkMobileGtUrl), so changing one endpoint's version means editing only its own suffix.
     */
    String onekeyLoginUrl = userApiUrl + "gt/v2/onekeyLogIn";
    String checkMobileGtUrl = userApiUrl + "gt/checkmobile";

    /**
     * 第三方登录注册V7
     */
    String thirdPartyRegisterV7Url = userApiUrl + "v7/3rd/register";

    /**
     * 手机号注册和登录
     */
    String loginUrl = userApiUrl + "login";

    String thirdPartyRegisterGtUrl = userApiUrl + "gt/v4/thirdPartyRegister";

    String mobileLoginUrl = userApiUrl + "v2/mobilelogin";

    /**
     * 发送手机注册和登录短信
     */
    String sendLoginSmsUrl = userApiUrl + "sendLoginSMS";
    /**
     * 改变用户性质
     */
    String changeUserTitleUrl = userApiUrl + "changeusertitle";

    /**
     * 发送找回密码短信
     */
    String sendRetrievePwdSmsUrl = userApiUrl + "sendRetrievePwdSMS";

    String improveInfoUrl = userApiUrl + "v5/info/improve";

    /**
     * 重置密码
     */
    String retrievePwdUrl = userApiUrl + "retrievepwd";

    /**
     * 修改密码
     */
    String resetPwdUrl = userApiUrl + "resetpwd";

    /**
     * 上传头像
     */
    String uploadAvatarUrl = userApiUrl + "uploadavatar";

    /**
     * 检查昵称是否已经存在
     */
    String checkUsernameUrl = userApiUrl + "checkusername";

    /**
     * 检查手机号是否已存在
     */
    String checkMobileUrl = userApiUrl + "checkMobile";

    /**
     * 登录注册前预验证
     */
    String registerPreCheckUrl = userApiUrl + "registerPreCheck";

    /**
     * 第三方登录 发送手机验证码
     */
    String sendThirdPartySmsUrl = userApiUrl + "sendThirdPartySMS";

    String bindMobileUrl = userApiUrl + "v2/bindMobile";

    /**
     * 判断手机号绑定状态
     */
    String checkAndBindUrl = userApiUrl + "checkAndBind";
    /**
     * 合并帐号
     */
    String mergeAccountUrl = userApiUrl + "mergeAccount";

    /**
     * 第三方绑定手机号发送验证码
     */
    String sendThirdpartyBindSmsUrl = userApiUrl + "v2/sendThirdpartyBindSMS";
}
