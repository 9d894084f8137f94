/*
 * Names the preference keys for the guide-closing count and the saved city.
 */
package presenter2;

public interface PrefKeys {
    String closeGuideCountPrefKey = "close_guide_count";
    String cityNamePrefKey = "login_sp_key_city_name";
    String cityIdPrefKey = "login_sp_key_city_id";
}
