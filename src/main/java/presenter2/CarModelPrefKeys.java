/*
 * Holds string key constants. Many are KEY_PREFIX plus a suffix, joined at compile time, so
 * KEY_PRICE_ASK_COUNT reads "CAR_MODEL_PRICE_ASK_COUNT". The rest are used exactly as written.
 */
package presenter2;

public class CarModelPrefKeys {


    /**
     * Shared front part of the prefixed keys below. Changing it changes every key built from it.
     */
    public static final String KEY_PREFIX = "CAR_MODEL_";
    public static final String KEY_CARMODEL_PREFIX = "carmodel_";
    /**
     * Used verbatim, without KEY_PREFIX, as are KEY_FIRST_RIGHT_TIP and the SP_ keys from
     * KEY_LAST_PARAM down.
     */
    public static final String KEY_CALC_CONFIG = "gou_che_ji_suanqi_config";
    // 最近浏览城市
    public static final String KEY_CITY_RECENT_VIEWED = KEY_PREFIX + "CITY_RECENT_VIEWED";

    public static final String KEY_PARAMS_MOBILE = KEY_PREFIX + "CAR_PARAMS_MOBILE";
    public static final String KEY_PARAMS_CALL = KEY_PREFIX + "CAR_PARAMS_CALL";

    // 图片对比气泡提示是否已显示
    public static final String KEY_IMAGE_COMPARE_TIP_SHOWN = KEY_PREFIX + "CAR_IMAGE_COMPARE_TIP_DIALOG";

    public static final String KEY_FIRST_RIGHT_TIP = "SP_KEY_FIRST_RIGHT_TIP";
    public static final String KEY_INTRODUCE_COLLECTION_TIME = KEY_PREFIX + "INTRODUCE_COLLECTION_TIME";

    //车型询底价key
    public static final String KEY_PRICE_ASK_COUNT = KEY_PREFIX + "PRICE_ASK_COUNT";

    public static final String KEY_HOME_DATA_CACHE_VERSION = KEY_PREFIX + "HomeDataCacheVersionControll";

    //城市是否是本地key
    public static final String KEY_PRICE_ASK_IS_LOCAL_CITY = KEY_PREFIX + "PRICE_ASK_ISLOCALCITY";
    public static final String KEY_PRICE_ASK_IS_TIPS = KEY_PREFIX + "PRICE_ASK_ISTIPS";
    //Introduce Collections
    public static final String KEY_INTRODUCE_COLLECTION_USER_ACCOUNT_PREFIX = KEY_PREFIX + "INTRODUCE_COLLECTION_USER_ACCOUNT_";
    public static final String KEY_INTRODUCE_COLLECTION_COUNT = KEY_PREFIX + "INTRODUCE_COLLECTION_COUNT";

    // 参数页首次引导提示
    public static final String KEY_PARAMS_FIRST = KEY_PREFIX + "CAR_PARAMS_FIRST";
    // 首次引导提示
    public static final String KEY_INTRODUCE_FIRST = KEY_PREFIX + "CAR_INTRODUCE_FIRST";

    public final static String KEY_CHOICE_CAR_DAY = KEY_PREFIX + "SP_CHOICE_CAR_DAY";
    /**
     * This SP_KEY_ value does get KEY_PREFIX, giving "CAR_MODEL_SP_KEY_FIRST_IN_APP", unlike the
     * unprefixed SP_ keys below.
     */
    public static final String KEY_FIRST_IN_APP = KEY_PREFIX + "SP_KEY_FIRST_IN_APP";

    public static final String KEY_LAST_PARAM = "SP_KEY_LAST_PARAM";
    public static final String KEY_GO_IMAGE = "SP_GO_IMAGE";
    public static final String KEY_PARAM_COUNT = "SP_SHOW_PARAM_COUNT";
    public static final String KEY_RED_PACKET_TIME = "SP_SHOW_RED_PACKET_TIME";
    public static final String KEY_RED_PACKET_MANY_TIME = "SP_SHOW_RED_PACKET_HAS_MANY_TIME";
    public static final String KEY_GO_PARAM = "SP_GO_PARAM";
    public static final String KEY_IMAGE_COUNT = "SP_SHOW_IMAGE_COUNT";
    /**
     * These four lack static and final, so each is a package-private field read through a
     * CarModelPrefKeys instance. For example, bottomIconKey is "CAR_MODEL_CarModelBottomIcon".
     */
    String bottomIconKey = KEY_PREFIX + "CarModelBottomIcon";
    String selectCarByBrandKey = KEY_PREFIX + "CarModelSelectCarByBrand";
    String paramDeployKey = KEY_PREFIX + "CarModelParamDeploy";
    String integratedParamTabKey = KEY_PREFIX + "CarModelIntegratedParamTab";
}
