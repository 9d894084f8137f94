/*
 * Collects the result codes, version strings, string keys and flag values shared across the
 * package. As compile-time constants they are copied into each class that uses them, so changing a
 * value needs every user recompiled. Several names share one value: CODE_OK, STATE_ACTIVE,
 * MODE_DEFAULT and LEVEL_ONE are all 1, and FLAG_ONE, FLAG_ON and FLAG_MODE_ONE are all "1", so a
 * comparison against any of them matches the same value.
 */
package presenter2;

public class SdkConstants {
    public static final int CODE_OK = 1;
    /**
     * Declared out of numeric order: RETRY is 3, TIMEOUT 4 and FAILED 5.
     */
    public static final int RESULT_RETRY = 3;
    public static final int RESULT_FAILED = 5;
    public static final int RESULT_TIMEOUT = 4;
    public static final int ERROR_CODE_INVALID = -2500;
    public static final String VERSION_3_1 = "3.1";
    public static final String VERSION_3_0 = "3.0";
    public static final String VERSION_2_1 = "2.1";
    public static final String VERSION_2_0 = "2.0";
    public static final String VERSION_1_0 = "1.0";
    public static final String SIGN_SALT = "YOUR_SIGN_SALT";
    public static final int RESULT_CODE_101 = 101;
    public static final String KEY_DATA = "data";
    public static final int RESULT_CODE_103 = 103;
    public static final int RESULT_CODE_102 = 102;
    public static final int RESULT_CODE_104 = 104;
    public static final String KEY_STATUS = "status";
    public static final String KEY_SUCCESS = "success";
    public static final String KEY_MSG = "msg";
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int MODE_DEFAULT = 1;
    public static final int VALUE_UNSET = -1;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_FIVE = 5;
    public static final int LEVEL_SIX = 6;
    public static final String KEY_SESSION_ID = "key_session_id";
    /**
     * VERSION_3_0 and VERSION_3_1 both start with this prefix, while the 2.x and 5.x strings do
     * not.
     */
    public static final String VERSION_PREFIX_3 = "3.";
    public static final String VERSION_5_0 = "5.0";
    public static final String VERSION_5_5 = "5.5";
    public static final String VERSION_5_3_2_9 = "5.3.2.9";
    /**
     * A char rather than a String, so it compares with == against a single character instead of
     * with equals.
     */
    public static final char CHAR_SIX = '6';
    public static final String VERSION_5_0_1_6 = "5.0.1.6";
    public static final String VERSION_5_2_1_1 = "5.2.1.1";
    public static final String FLAG_ONE = "1";
    public static final String CODE_100 = "100";
    public static final String FLAG_TWO = "2";
    public static final String FLAG_ZERO = "0";
    public static final String FLAG_ON = "1";
    public static final String FLAG_OFF = "0";
    public static final String FLAG_MODE_TWO = "2";
    public static final String FLAG_MODE_ONE = "1";
    public static final String FLAG_KIND_TWO = "2";
    /**
     * SessionManager.getDeviceId puts this before the OAID, turning "abc" into "oaid_abc".
     */
    public static final String OAID_PREFIX = "oaid_";
    public static final String HEADER_CONTENT_LENGTH = "Content-Length:";
    public static final String KEY_IS_SYSTEM_APP = "is_system_app";
    public static final String KEY_DEBUG = "lebo_debug";
    public static final int COUNT_THREE = 3;
    public static final int COUNT_FOUR = 4;
}
