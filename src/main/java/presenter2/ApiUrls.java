/*
 * Holds endpoint addresses for search requests; SPEED_SEARCH_URL is composed from the private mapi
 * host, and SUGGEST_URL feeds SearchSuggestModel.suggest.
 */
package presenter2;

public class ApiUrls
{
    public static final String BASE_URL = "https://searchapi.autoapp.example";
    public static String SUGGEST_URL = "http://mapi.autoportal.example/app_search/api/v1/suggest"; // 联想
    private static final String MAPI_URL = "http://mapi.autoportal.example/"; // mapi host
    public static String SPEED_SEARCH_URL = MAPI_URL + "app_search/api/v1/speed/search"; // 快速搜索
    private static final String API_PATH = MAPI_URL + "app_search/api";
}
