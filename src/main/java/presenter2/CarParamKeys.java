/*
 * Three setting keys share one prefix; two spell it out literally, while PHONE_SETTING_PARAM joins
 * it from PREFIX.
 */
package presenter2;

public class CarParamKeys {
    public static final String
            MOBILE_PARAM = "CAR_CLUES_CAR_PARAMS_MOBILE",
            CALL_PARAM = "CAR_CLUES_CAR_PARAMS_CALL";
    private static final String PREFIX = "CAR_CLUES_";
    public static final String PHONE_SETTING_PARAM = PREFIX + "CAR_PARAMS_PHONE_SETTING";
}
