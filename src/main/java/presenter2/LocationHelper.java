package presenter2;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.DeviceInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's city and location: the city the user chose (kept in BundleBuilder under
 * KEY_CITY_ID / KEY_CITY_NAME, with the time of the last change) and the located city and
 * address, with the listeners that wait for a location. The location engine is a device outside
 * the app: until it delivers a result, listeners wait and the located values stay empty.
 */
public class LocationHelper {
    static final String KEY_CITY_ID = "cityid";
    static final String KEY_CITY_NAME = "cityname";
    static final String KEY_CITY_CHANGE_TIME = "city_change_time";
    static final String KEY_ADDRESS = "location_address";
    static final String KEY_AREA_ID = "location_area_id";
    static final String KEY_LONGITUDE = "location_longitude";
    static final String KEY_LATITUDE = "location_latitude";
    static final String KEY_LOCATED_CITY_ID = "location_city_id";
    static final String KEY_AD_INTERVAL = "ad_interval";

    private static final LocationHelper INSTANCE = new LocationHelper();

    private final List<BaseLocationListener> listeners = new CopyOnWriteArrayList<>();

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing to start here: the location engine is outside the app.
     */
    public void init() {
    }

    /**
     * Stops locating; the listeners still waiting are dropped.
     */
    public void stop() {
        listeners.clear();
    }

    /**
     * Asks for a location for the callback (null: just refresh the stored one). The location
     * engine is outside the app, so the stored location stays as it is.
     */
    public void setCallback(LocationCallback callback) {
    }

    public void addListener(BaseLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(BaseLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Name of the city the user chose, the default city's (CityConfig) when none.
     */
    public static String getSelectedCity() {
        return BundleBuilder.getInstance().getString(KEY_CITY_NAME, CityConfig.DEFAULT_CITY_NAME);
    }

    /**
     * Id of the city the user chose, the default city's (CityConfig) when none.
     */
    public static String getCityId() {
        return BundleBuilder.getInstance().getString(KEY_CITY_ID, CityConfig.DEFAULT_CITY_ID);
    }

    public static String getCityName() {
        return getSelectedCity();
    }

    public static void saveSelectedCity(String cityId, String cityName) {
        BundleBuilder.getInstance()
                .putString(KEY_CITY_ID, cityId)
                .putString(KEY_CITY_NAME, cityName)
                .put(KEY_CITY_CHANGE_TIME, System.currentTimeMillis())
                .commit();
    }

    /**
     * Address of the last location, "" when none.
     */
    public static String getAddress() {
        return BundleBuilder.getInstance().getString(KEY_ADDRESS, "");
    }

    /**
     * The city where the user was located, "" when none.
     */
    public static String getUserCityName() {
        return BundleBuilder.getInstance().getString(DeviceInfo.LOCATION_CITY_KEY, "");
    }

    /**
     * The city the app shows, i.e. the chosen one.
     */
    public static String getAppCityName() {
        return getSelectedCity();
    }

    /**
     * Id of the area (district) of the last location, "" when none.
     */
    public static String getAreaId() {
        return BundleBuilder.getInstance().getString(KEY_AREA_ID, "");
    }

    /**
     * Longitude of the last location as text, "" when none.
     */
    public static String getLongitude() {
        return BundleBuilder.getInstance().getString(KEY_LONGITUDE, "");
    }

    public static String getLatitude() {
        return BundleBuilder.getInstance().getString(KEY_LATITUDE, "");
    }

    /**
     * Id of the city where the user was located, "" when none.
     */
    public static String getLocatedCityId() {
        return BundleBuilder.getInstance().getString(KEY_LOCATED_CITY_ID, "");
    }

    /**
     * How many feed items lie between two ads, as the server set it; "" when it set none.
     */
    public static String getAdInterval() {
        return BundleBuilder.getInstance().getString(KEY_AD_INTERVAL, "");
    }
    /**
     * The city id that requests send as the user's city: the chosen city's.
     */
    public static String getAppId() {
        return getCityId();
    }

    public static String getAppSecret() {
        return getCityId();
    }

    /**
     * The chosen city's name, shown in front of offers ("北京最高降...").
     */
    public static String getChannelId() {
        return getCityName();
    }

    public static String getDeviceId() {
        return DeviceInfo.getInstance().getDeviceId();
    }

    /**
     * The city where the user was located, "" while no location arrived.
     */
    public static String getPositioningCity() {
        return getUserCityName();
    }

    /**
     * The chosen city's id (what requests send as the city).
     */
    public static String getPrimaryConfig() {
        return getCityId();
    }

    /**
     * The located city's id.
     */
    public static String getSecondaryConfig() {
        return getLocatedCityId();
    }

    /**
     * The chosen city's name.
     */
    public static String getTertiaryConfig() {
        return getCityName();
    }

    /**
     * The located city's name.
     */
    public static String getQuaternaryConfig() {
        return getUserCityName();
    }
}
