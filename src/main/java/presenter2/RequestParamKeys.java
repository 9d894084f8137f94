/*
 * Names the request parameter keys sent to the server, in three declarations. The first is final,
 * so its values are compile-time constants inlined into callers. The DEALER_NAME and PFROM_ID
 * groups are plain static fields that can be reassigned at runtime and are read fresh on each use.
 * Some values differ from their names, such as USER_ID as "uid" and ANDROID_ID as "androidid", and
 * must keep their exact spelling.
 */
package presenter2;

public class RequestParamKeys {

    /**
     * Values must match character for character, as in "isBeListdRemind" for IS_BE_LISTED_REMIND.
     */
    public static final String
            USER_ID = "uid",
            GROUP_NAME = "groupname",
            CS_ID = "csId",
            NAME = "name",
            PLATFORM_ID = "platFormId",
            SERIAL_ID = "serialId",
            MOBILE = "mobile",
            LONGITUDE = "longitude",
            DEALER_IDS = "dealerIds",
            LATITUDE = "latitude",
            CODE = "code",
            DEVICE_ID = "deviceId",
            PTITLE = "ptitle",
            CITY_ID = "cityId",

    CAR_ID = "carId",
            CLUE_TYPE_ID = "clueTypeId",
    CTITLE = "ctitle",
            PFROM = "pfrom",
            CRGN = "crgn",
    CRD_ID = "crdId",

    IS_BE_LISTED_REMIND = "isBeListdRemind",
            IS_GET_CONSULT = "isGetConsult",
            IS_GET_MIN_PRICE = "isGetMinPrice",
    ORDER_TYPE = "orderType",
    LOCATED_CITY_ID = "locatedCityId",

            FULL_SCREEN = "fullScreen",

    NEED_CODE = "needCode",
    APP_ID = "appId",
    COUPON_VALUE = "couponValue",

            SOURCE = "source",
            ESSAY_ID = "essayId",
    PAGE = "page",
    ESSAY_TYPE = "essayType",
    ESSAY_AUTHOR = "essayAuthor",

            //领取礼品券
            USER_NAME = "userName",
            ACTIVE_ID = "activeId",
            ACTIVE_TYPE = "activeType",
            DEALER_ID = "dealerId",
            PAY_TYPE = "payType",
            ORDER_ID = "orderId",
            ORDER_NUM = "orderNum",
            DEALER_NAMES = "dealerNames";

    public static String
            DEALER_NAME = "dealerName",

    PRO_ID = "proId",
            CITY_NAME = "cityName",
            PRO_NAME = "proName",
            ACTIVE_P_ID = "activePId",

    IS_POSITIONING_CITY = "isPositioningCity",

    VIN="vin";

    /**
     * PAY_AMOUNT, used by createOrder, lives in this non-final group.
     */
    public static String
            PFROM_ID = "pfrom_id",
            CR_ID = "crId",
            OS_VERSION = "osVersion",
            DEVICE_TYPE = "deviceType",
            IMEI = "imei",
            ANDROID_ID = "androidid",
            OAID = "oaid",
            CLUE_TYPE = "clueType",
            TDID = "tdid",
            SERIAL_AND_CAR_IDS = "serialAndCarIds",

            PAY_AMOUNT = "payAmount";
}
