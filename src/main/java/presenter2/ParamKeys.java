package presenter2;

/**
 * 登录时所用的keys
 */
public interface ParamKeys {
    /**
     * Values are exact wire names. Changing case or spelling changes the key that is sent.
     */
    String tokenParam = "token";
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
     * userid and userId (and later username and userName) are separate keys that differ only in
     * case. Use the one the endpoint expects.
     */
    String useridParam = "userid";
    String osParam = "os";
    String configParam = "config";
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
     * Starts with a capital L, unlike the other keys.
     */
    String loginTypeParam = "LoginType";
    String realNameParam = "realName";
    String nicknameParam = "nickname";
    String objectParam = "object";
    String userIdParam = "userId";
    String avatarParam = "avatar";
    /**
     * Hyphenated, so it must stay exactly as written.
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
     * Snake-case counterpart of accessTokenParam. The two are not interchangeable.
     */
    String accessTokenKey = "access_token";
    String urlParam = "url";
    String mobileParam = "mobile";
}
