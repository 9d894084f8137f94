/*
 * Defines the preference keys for the city id and city name, with a default value for each.
 */
package presenter2;

public class CityConfig {
    public static final String CITY_ID_KEY = "city_id";
    public static final String CITY_NAME_KEY = "city_name";

    public static final String DEFAULT_CITY_NAME = "北京";
    public static final String DEFAULT_CITY_ID = "201";

}
