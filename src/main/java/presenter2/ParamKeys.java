/*
 * Names the keys used in login and related request parameters as interface constants, so call
 * sites share one spelling per key. The later group re-exposes keys defined in RequestParams2
 * under the same names, and a few keys are given literal values here; these constants only supply
 * key text and hold no state.
 */
package presenter2;

/**
 * 登录时所用的keys
 */
public interface ParamKeys {
    String tokenParam = "token";
    String REFER_PRICE = "referPrice";
    String idParam = "id";
    String messageParam = "message";
    String sourceParam = "source";
    String fileParam = "file";
    String pathParam = "path";
    String lengthParam = "length";
    String typeParam = "type";
    String vParam = "v";
    String rParam = "r";
    String addParam = "add";
    String titleParam = "title";
    String nameParam = "name";
    String countParam = "count";
    String contentParam = "content";
    String widthParam = "width";
    String styleParam = "style";
    String dataParam = "data";
    String openIdParam = "openId";
    /**
     * Differs only in case from userIdParam's "userId"; the two are separate keys, so use the one
     * the target request expects rather than treating them as interchangeable.
     */
    String useridParam = "userid";
    String osParam = "os";
    String configParam = "config";
    /**
     * Likewise "username" here and "userName" in userNameParam are distinct strings.
     */
    String usernameParam = "username";
    String aliasParam = "alias";
    String fromParam = "from";
    String genderParam = "gender";
    String phoneParam = "phone";
    String versionParam = "version";
    String macParam = "mac";
    String modelParam = "model";
    String showNameParam = "showName";
    String codeParam = "code";
    String deviceIdParam = "deviceId";
    String ipParam = "ip";
    String imeiParam = "imei";
    /**
     * Starts with a capital L, unlike most keys here; the exact casing is part of the key.
     */
    String loginTypeParam = "LoginType";
    String realNameParam = "realName";
    String nicknameParam = "nickname";
    String objectParam = "object";
    String userIdParam = "userId";
    String avatarParam = "avatar";
    /**
     * Contains a hyphen and capitalised words, so it cannot be swapped for a camel-case form
     * without changing the key sent.
     */
    String authorizedTicketParam = "Authorized-Ticket";
    String loginNameParam = "loginName";
    String userPwdParam = "userPwd";
    String userNameParam = "userName";
    String newPwdParam = "newPwd";
    String mobileTokenParam = "mobileToken";
    String gyUidParam = "gyUid";
    String cityNameParam = "cityName";
    String geTuiTokenParam = "geTuiToken";
    String cityIdParam = "cityId";
    String selectedUserIdParam = "selectedUserId";
    String selectedTypeParam = "selectedType";
    String anotherUserIdParam = "anotherUserId";
    String accessTokenParam = "accessToken";
    /**
     * Snake-case counterpart of accessTokenParam; the two name different keys.
     */
    String accessTokenKey = "access_token";
    String urlParam = "url";
    String mobileParam = "mobile";

    /**
     * The request keys that the car screens name here; each is the key of the same name in
     * RequestParams2, or its own where RequestParams2 has none.
     */
    String albumIndex = RequestParams2.albumIndex;
    /**
     * Each of these takes its value from RequestParams2, so renaming a key there changes the value
     * here as well.
     */
    String albumTypeUpper = RequestParams2.albumTypeUpper;
    String authorId = RequestParams2.authorId;
    String clueFlg = RequestParams2.clueFlg;
    String colorIdCamel2 = RequestParams2.colorIdCamel2;
    String currentPage = RequestParams2.currentPage;
    String dataType = RequestParams2.dataType;
    String en = RequestParams2.en;
    String friendId = RequestParams2.friendId;
    String index = RequestParams2.index;
    String innerColorIdCamel = RequestParams2.innerColorIdCamel;
    String masterIdCamel = RequestParams2.masterIdCamel;
    String modelIdCamel = RequestParams2.modelIdCamel;
    String modelIdUpper = RequestParams2.modelIdUpper;
    String pageIndexCap = RequestParams2.pageIndexCap;
    String productIdCamel = RequestParams2.productIdCamel;
    String resourceFlg = RequestParams2.resourceFlg;
    String saleStatus = RequestParams2.saleStatus;
    String serialIdsCamel = RequestParams2.serialIdsCamel;
    String showTextFlg = RequestParams2.showTextFlg;
    String sourceId = RequestParams2.sourceId;
    String styleIdCamel2 = RequestParams2.styleIdCamel2;
    String trimIdCamel = RequestParams2.trimIdCamel;
    String activeType = RequestParams2.activeType;
    String bizId = RequestParams2.bizId;
    String bizType = RequestParams2.bizType;
    String client = RequestParams2.client;
    String couponType = RequestParams2.couponType;
    String estimate = RequestParams2.estimate;
    String occurTimeCamel = RequestParams2.occurTimeCamel;
    String tabCode = RequestParams2.tabCode;
    /**
     * The values from here on are literals kept in this interface; the upper-case constant names
     * still map to camel-case key text such as "albumType".
     */
    String ALBUMTYPE = "albumType";
    String MODELID = "modelId";
    String PHOTOCOUNT = "photoCount";
    String POSITIONTYPE = "positionType";
    String appPvCamel = "appPv";
    String brandSourceCamel = "brandSource";
}
