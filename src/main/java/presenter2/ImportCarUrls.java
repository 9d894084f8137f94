/*
 * Holds the import-car API endpoints as constants: each one is the HTTPS base host plus a fixed
 * path under /app_third/api/v1/importcar, covering header info, brands, models, car list, car
 * detail, filter conditions and saving a lead.
 */
package presenter2;

public class ImportCarUrls {
    private static final String HTTPS_PREFIX = "https://";

    private static String getScheme() {
        return HTTPS_PREFIX;
    }

    /**
     * Static fields initialise in text order, so BASE_URL has to be declared above the URL
     * constants that concatenate it.
     */
    private static final String BASE_URL = getScheme() + "mapi.autoapp.example";

    /**
     * 头部信息
     */
    public static final String HEADER_INFO_URL = BASE_URL + "/app_third/api/v1/importcar/get_header_info";
    /**
     * 品牌列表数据
     */
    public static final String MASTER_BRANDS_URL = BASE_URL + "/app_third/api/v1/importcar/get_master_brands";
    /**
     * 车型列表数据
     */
    public static final String MODELS_URL = BASE_URL + "/app_third/api/v1/importcar/get_models";
    /**
     * 车源列表数据
     */
    public static final String CAR_LIST_URL = BASE_URL + "/app_third/api/v1/importcar/get_car_list";
    /**
     * 车源详情数据
     */
    public static final String CAR_DETAIL_URL = BASE_URL + "/app_third/api/v1/importcar/get_car_detail";
    /**
     * 获取条件
     */
    public static final String CONDITIONS_URL = BASE_URL + "/app_third/api/v1/importcar/get_conditions";
    /**
     * 保存线索
     */
    public static final String SAVE_CLUE_URL = BASE_URL + "/app_third/api/v1/importcar/save_clue";

}
