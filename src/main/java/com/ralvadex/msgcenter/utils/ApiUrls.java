/*
 * Holds endpoint URL constants for the message center, built at class load by appending service
 * paths to four private base addresses. Forum message lists and reply posting use the mapi base.
 * Group creation, model groups and the XiaoAi status query use the gw base. Unread listing, unread
 * clearing and the app-update message use the msg-svc base, and image upload uses the api base.
 */
package com.ralvadex.msgcenter.utils;

public class ApiUrls {

    /**
     * Each base ends with a slash, so the paths below are appended without a leading one.
     */
    private static final String MSG_SVC_BASE_URL = "https://appapi-gw.autoforum.example/msg-svc/";
    private static final String GW_BASE_URL = "https://gw.autoforum.example/";
    private static final String MAPI_BASE_URL = "https://mapi.autoforum.example/";
    private static final String API_BASE_URL = "https://api.autoforum.example/";


    public static final String USER_MESSAGE_LIST_URL = MAPI_BASE_URL + "app_forum/api/userMessage/getUserMessageList";
    public static final String FORUM_NO_REPLY_MESSAGE_LIST_URL = MAPI_BASE_URL + "app_forum/api/userMessage/getForumNoReplieMessageList";
    public static final String CREATE_GROUP_CHAT_URL = GW_BASE_URL + "provider-rong-cloud/group/create";
    public static final String UNREAD_MSG_LIST_URL = MSG_SVC_BASE_URL + "lite/msg/v1/list/unread";  //未读消息列表
    public static final String UPLOAD_IMAGE_URL = API_BASE_URL + "Upload/UploadImage";
    public static final String MODEL_GROUPS_URL = GW_BASE_URL + "provider-rong-cloud/group/getModelGroups";
    public static final String XIAO_AI_STATUS_URL = GW_BASE_URL + "provider-rong-cloud/Group/QueryXiaoAiStatus";
    public static final String SEND_APP_UPDATE_MSG_URL = MSG_SVC_BASE_URL + "userMessage/sendAppUpdateMsg";
    public static final String ADD_REPLY_URL = MAPI_BASE_URL +"app_forum/api/reply/add";
    public static final String CLEAR_UNREAD_URL = MSG_SVC_BASE_URL + "lite/msg/v1/clear/unread";

}
