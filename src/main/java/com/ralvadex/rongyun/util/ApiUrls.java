/*
 * Holds the addresses of the server endpoints this module calls: four fixed base constants, plus
 * static fields that initUrls fills by appending a path to one of those bases. Callers must run
 * initUrls before reading the fields it assigns, because those fields are null until then;
 * LOGIN_IM_URL alone already has its value when the class loads. Every base ends with a slash and
 * every appended path starts without one, so a changed base must keep its trailing slash.
 */
package com.ralvadex.rongyun.util;

public class ApiUrls {
    public static final String GW_BASE_URL = "https://gw.autoapp.example/";
    public static final String EXTAPI_BASE_URL = "https://extapi.autoapp.example/";
    public static final String SEARCH_BASE_URL = "https://searchapi.autoapp.example/";
    public static final String API_BASE_URL = "https://api.autoapp.example/";

    public static String cachedUrl;
    public static String groupBaseUrl;
    public static String joinGroupUrl;
    public static String queryJoinedGroupsUrl;
    public static String createGroupUrl;
    public static String updateNoticeUrl;
    public static String getGroupUrl;
    public static String queryUserUrl;
    public static String canCreateGroupUrl;

    public static String removeAdminUrl;
    public static String removeUserUrl;
    public static String dismissGroupUrl;
    public static String quitGroupUrl;
    public static String setAdminUrl;
    public static String joinUserUrl;

    // 向服务端获取userid
    public static String getUserIdByRongIdUrl;
    public static String queryUserPagedUrl;
    public static String LOGIN_IM_URL = EXTAPI_BASE_URL + "vendor/LoginIM";

    // 获取商家报价
    public static String getPriceByVendorIdUrl;
    // 获取销售信息
    public static String saleInfoUrl;
    // 用户搜索
    public static String userSearchUrl;
    // 图片上传的url
    public static String uploadImageUrl;
    public static String getUserDataUrl;

    public static  void initUrls(){

        // The group and user endpoints below are built on groupBaseUrl, which is just GW_BASE_URL,
        // so pointing it elsewhere moves all of them together; getUserDataUrl and
        // getPriceByVendorIdUrl use GW_BASE_URL directly and would not follow.
        groupBaseUrl = GW_BASE_URL;

        joinGroupUrl = groupBaseUrl + "provider-rong-cloud/group/join";

        queryJoinedGroupsUrl = groupBaseUrl + "provider-rong-cloud/group/queryjoinedgroups";

        updateNoticeUrl = groupBaseUrl + "provider-rong-cloud/group/updatenotice";

        createGroupUrl = groupBaseUrl + "provider-rong-cloud/group/create";

        getGroupUrl = groupBaseUrl + "provider-rong-cloud/group/getgroup";

        queryUserUrl = groupBaseUrl + "provider-rong-cloud/group/queryUser";

        removeUserUrl = groupBaseUrl + "provider-rong-cloud/group/removeuser";

        removeAdminUrl = groupBaseUrl + "provider-rong-cloud/group/removeadmin";

        dismissGroupUrl = groupBaseUrl + "provider-rong-cloud/group/dismiss";

        quitGroupUrl = groupBaseUrl + "provider-rong-cloud/group/quit";

        canCreateGroupUrl = groupBaseUrl + "provider-rong-cloud/group/cancreate";

        joinUserUrl = groupBaseUrl + "provider-rong-cloud/group/joinuser";

        setAdminUrl = groupBaseUrl + "provider-rong-cloud/group/setadmin";

        getUserIdByRongIdUrl = groupBaseUrl + "provider-rong-cloud/user/getuseridbyrongid";

        queryUserPagedUrl = groupBaseUrl + "provider-rong-cloud/group/queryUserpaged";



        // This writes the same value LOGIN_IM_URL got at declaration; the field is not final, so
        // the call puts it back if it was changed.
        LOGIN_IM_URL = EXTAPI_BASE_URL + "vendor/LoginIM";

        // This path ends in a slash, unlike the others built here.
        saleInfoUrl = EXTAPI_BASE_URL + "vendor/GetSaleInfoByIMUserID/";

        userSearchUrl = SEARCH_BASE_URL + "search/usersearch";

        uploadImageUrl = API_BASE_URL + "Upload/UploadImage";

        getUserDataUrl = GW_BASE_URL + "provider-user-center/usercenter/getuserdata";

        // 获取车报价信息
        getPriceByVendorIdUrl = GW_BASE_URL + "provider-rong-cloud/car/getpricebyvendorid";
    }
}
