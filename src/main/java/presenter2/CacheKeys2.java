/*
 * String constants used as cache keys. Every value here is distinct, so a new key must differ from
 * all of them or it will share an entry.
 */
package presenter2;

/**
 * 缓存key
 *
 */
public class CacheKeys2 {

    public static final String THREE_LEVEL_BRAND_KEY = "S_DB_THREE_LEVEL_BRAND";
    public static final String THREE_LEVEL_SERIAL_KEY = "S_DB_THREE_LEVEL_SERIAL";
    public static final String THREE_LEVEL_CAR_KEY = "S_DB_THREE_LEVEL_CAR";

    public static final String BRAND_INTRODUCTION_KEY = "S_DB_BrandIntroduction";

    public static final String ONLY_ONE_SERIAL_DATA_KEY = "S_DB_ONLY_ONE_SERIAL_DATA";

    public static final String ONLY_ONE_CARSTYLE_DATA_KEY = "S_DB_ONLY_ONE_CARSTYLE_DATA";

}
