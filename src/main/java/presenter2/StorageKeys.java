/*
 * Names the preference keys used with PreferenceStore; SessionManager reads the server uid and hid
 * through KEY_SERVER_UID and KEY_SERVER_HID.
 */
package presenter2;

public interface StorageKeys {
    String KEY_LOGIN_PARAMS = "key_login_params";
    String KEY_LOGIN_PARAMS_TIME = "key_login_params_time";
    String KEY_SDK_VERIFY = "sdk_verify";
    String KEY_SDK_VERIFY_SUCCESSFUL = "sdk_verify_successful";
    String KEY_SERVER_UID = "server_uid";
    String KEY_SERVER_HID = "server_hid";
    String KEY_LOCAL_SERVICE_CONFIG = "key_local_service_config";
}
