/*
 * Collects the search feature's endpoint addresses as static strings; some are composed from base
 * constants at class load, and the rest are literals.
 */
package presenter2;

/**
 * 搜索地址
 */

public class SearchUrls
{
    /**
     * Base hosts, joined with paths into the composed fields below.
     */
    public static final String SEARCH_API_URL = "https://searchapi.autoapp.example";

    public static final String ROBOT_URL = "https://robot.carsearch.example";// robot
    public static final String APP_API_GW_URL = "https://appapi-gw.autoportal.example";// 添加关注
    public static final String CAR_APP_API_URL = "https://api.autoapp.example";// 标签卡
    public static final String USED_CAR_API_BASE = "https://mapi.autoportal.example/app_usedcar/api/v1"; // 二手车

    /**
     * Non-final like SEARCH_URL, SPEED_SEARCH_URL and the price remind fields, so code can swap it
     * at runtime; the final ones stay fixed once loaded.
     */
    public static String HOTWORD_URL = "https://mapi.autoportal.example/app_search/api/v1/hotword"; // 热词
    /**
     * Composed by concatenating constants, so it is itself a compile-time constant inlined at each
     * use.
     */
    public static final String ROBOT_SUG_URL = ROBOT_URL + "/sug/appsug.php"; // 机器人联想
    public static final String SUGGEST_BRAND_URL = "https://mapi.autoportal.example/app_search/api/v1/suggest_brand";//品牌联想词
    public static final String USED_CAR_SUGGEST_URL = USED_CAR_API_BASE + "/car/get_suggest"; //二手车搜索建议词
    public static final String SUGGEST_URL = "https://mapi.autoportal.example/app_search/api/v1/suggest";//联想词
    public static final String USED_CAR_TAGS_URL = CAR_APP_API_URL + "/usecar/GetUseCarByTagsType"; // tab下 标签卡
    public static String SEARCH_URL = "https://mapi.autoportal.example/app_search/api/v1/search";// 搜索
    /**
     * Already carries a query string whose parameters are mostly empty, so further parameters must
     * be joined with an ampersand, not a question mark.
     */
    public static final String CAR_RECOGNITION_URL = "https://car.m.autoportal.example/recognition/?ref=apph&isneedlogin=&downurl=&type=&isstat=&title=&imageurl=&content=&source=&isscreen=";// 拍照搜索
    public static String FORUM_SEARCH_URL = "https://mapi.autoportal.example/app_forum/api/app/search";//论坛搜索
    public static String SPEED_SEARCH_URL = "https://mapi.autoportal.example/app_search/api/v1/speed/search"; // 快速搜索
    public static String RELATED_FORUM_URL = "https://mapi.autoportal.example/app_forum/api/app/search/queryRelatedForum";// 相关论坛
    /**
     * Yields the same address as the addAttention endpoint declared in SearchApi2.
     */
    public static final String ADD_ATTENTION_URL = APP_API_GW_URL + "/app-biz-svc/friend/addattention";// 添加关注
    public static final String UPDATE_PRAISE_URL = "https://mapi.autoportal.example/app_review/api/v1/review/update_praise_status";// 点赞状态
    public static String HOT_CAR_URL = "https://mapi.autoportal.example/app_search/api/v1/hotcar"; // 热门车系列表
    public static final String BOTTOM_BUTTON_URL = "https://mapi.autoportal.example/app_carmodel/api/v1/summary/get_bottom_button";// 底部按钮

    /**
     * Subscribe and unsubscribe share the price/remind path and differ only in the last segment.
     */
    public static String PRICE_REMIND_SUBSCRIBE_URL = "https://mapi.autoportal.example/app_carmodel/api/v1/price/remind/subscribe"; // 降价提醒订阅
    public static String PRICE_REMIND_UNSUBSCRIBE_URL = "https://mapi.autoportal.example/app_carmodel/api/v1/price/remind/unsubscribe"; // 降价提醒取消订阅
    private static final String MAPI_ROOT_URL = "https://mapi.autoportal.example/";
    private static final String SEARCH_API_PATH = MAPI_ROOT_URL + "app_search/api";

    private static boolean flagEnabled = false;

}
