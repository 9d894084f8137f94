/*
 * Builds the request addresses used by the clue screens as public static strings. Four private
 * base hosts are made from getSchemeDefault() plus a fixed host name, and each endpoint is a base
 * followed by a path; CANCEL_ASK_PRICE_URL and the nested StatementUrls are built without those
 * bases. Java runs these static initializers in textual order and rejects forward references by
 * simple name, so the base fields must stay above the endpoints that use them. Fields without
 * final can be reassigned at runtime, so a caller may read a value other than the one written
 * here.
 */
package presenter2;

public class ClueUrls {

    /**
     * A full literal, so it doesn't follow changes to the base hosts below.
     */
    public static String CANCEL_ASK_PRICE_URL = "https://gw.carapp.example/provider-car-wash/cancel-ask-price";
    private static final String SCHEME = "https://";
    private static final String GW_BASE_URL = "https://gw.carapp.example";

    /**
     * Returns SCHEME, a compile-time constant, so it gives the right value even while classes are
     * still initializing; StatementUrls relies on it.
     */
    public static String getScheme() {
        return SCHEME;
    }

    /**
     * Private and returning a literal, this feeds the four base hosts; because it is a method
     * call, those bases are not compile-time constants and are not inlined into other classes.
     */
    private static String getSchemeDefault() {
        return "https://";
    }

    private static final String MAPI_BASE_URL = getSchemeDefault() + "mapi.carapp.example";
    private static final String CARWEB_BASE_URL = getSchemeDefault() + "carwebapi.carapp.example";
    private static final String MPS_BASE_URL = getSchemeDefault() + "mpsapi.carapp.example";
    private static final String CARCLUE_BASE_URL = getSchemeDefault() + "carclue.cluehost.example";

    /**
     * Ends with a slash; anything joined onto it should start without one.
     */
    public static String VENDOR_API_URL = MPS_BASE_URL + "/mps/api/vendor/";

    //获取经销商电话
    public static String DEALER_TEL_URL = MAPI_BASE_URL + "/app_third/api/v1/dealer/get_dealer_tel";
    //获取销售电话
    public static String SALER_TEL_URL = MAPI_BASE_URL + "/app_third/api/v1/dealer/get_saler_tel";
    /**
     * Twelve endpoints mixing three bases: the sms, dealer-add and inquiry-clue paths use
     * CARCLUE_BASE_URL, the sellcule paths use CARWEB_BASE_URL, and the rest use MAPI_BASE_URL.
     */
    public static String
            SMS_SEND_URL = CARCLUE_BASE_URL + "/saleculeweb/api/sms/sendmessage",
            PRICE_REMIND_URL = MAPI_BASE_URL + "/app_carmodel/api/v1/price/remind",
            GET_DEALER_URL = CARWEB_BASE_URL + "/car/api/sellcule/getDealer",
            ADD_DEALER_URL = CARCLUE_BASE_URL + "/saleculeweb/api/dealer/add",
            VENDOR_LIST_URL = CARWEB_BASE_URL + "/car/api/sellcule/getVendorList",
            INQUIRY_ADD_CLUE_URL = CARCLUE_BASE_URL + "/saleculeweb/api/inquiry/add",
            HAS_NEW_ENQUIRY_URL = MAPI_BASE_URL + "/app_carmodel/api/v1/enquiry/get_has_new",
            SAVE_ENQUIRY_URL = MAPI_BASE_URL + "/app_carmodel/api/v1/enquiry/save_enquiry",
            INQUIRY_ADD_URL = MAPI_BASE_URL + "/app_carmodel/api/v1/inquiry/add",
            ADD_LISTED_REMIND_URL = MAPI_BASE_URL + "/app_carmodel/api/v1/clue/add_listed_remind",
            LOAN_HAS_NEW_URL = MAPI_BASE_URL + "/app_carmodel/api/v1/loan/get_has_new",
            SAVE_LOAN_URL = MAPI_BASE_URL + "/app_carmodel/api/v1/loan/save_loan";
    public static String SIMILAR_CAR_URL = MAPI_BASE_URL + "/app_carmodel/api/v1/carmodel/get_similar_car";


    public static String
            LOAN_PRODUCT_INFO_URL = MAPI_BASE_URL + "/app_third/api/v1/loan/get_loan_product_info";

    public static String
            ENQUIRY_DEALER_LIST_URL = MAPI_BASE_URL + "/appcar/app_clue/api/v1/enquiry/get_enquiry_dealer_list";
    /**
     * Resolves to exactly the same string as ENQUIRY_DEALER_LIST_URL; the two fields are separate,
     * so reassigning one leaves the other unchanged.
     */
    public static String
            ENQUIRY_DEALER_LIST_ALT_URL = MAPI_BASE_URL + "/appcar/app_clue/api/v1/enquiry/get_enquiry_dealer_list";
    public static String
            LOAN_DEALER_LIST_URL = MAPI_BASE_URL + "/appcar/app_clue/api/v1/loan/get_loan_dealer_list";
    public static String CAR_INFO_URL = MAPI_BASE_URL + "/app_carmodel/api/v1/car/get_car_info";
    public static String MIN_PRICE_SELECTED_URL = MAPI_BASE_URL + "/app_carmodel/api/v1/clue/min_price_selected";
    public static String COUPON_INFO_URL = MAPI_BASE_URL + "/app_third/api/v1/couponapi/get_coupon_info";

    public static String RECEIVE_COUPON_URL = MAPI_BASE_URL + "/app_third/api/v1/couponapi/receive_coupon";
    public static String ENQUIRY_INFO_URL = MAPI_BASE_URL + "/appcar/app_clue/api/v1/enquiry/get_enquiry_info";
    public static String LOAN_INFO_URL = MAPI_BASE_URL + "/appcar/app_clue/api/v1/loan/get_loan_info";


    /**
     * This one is final, unlike its neighbours PACKAGE_ACTIVE_INFO_URL, CREATE_ORDER_URL and
     * PAY_URL, so only it is fixed at runtime.
     */
    public static final String PACKAGE_DEALER_LIST_URL = MAPI_BASE_URL + "/app_third/api/v1/package/get_dealer_list";

    public static String PACKAGE_ACTIVE_INFO_URL = MAPI_BASE_URL + "/app_third/api/v1/package/get_active_info";

    public static String CREATE_ORDER_URL = MAPI_BASE_URL + "/app_third/api/v1/package/create_order";

    public static String PAY_URL = MAPI_BASE_URL + "/app_third/api/v1/package/pay";
    public static final String ORDER_LIST_URL = MAPI_BASE_URL + "/app_third/api/v1/package/get_order_list";
    public static String ORDER_DETAIL_URL = MAPI_BASE_URL + "/app_third/api/v1/package/get_order_detail";


    public static final String UPLOAD_INVOICE_URL = MAPI_BASE_URL + "/app_third/api/v1/package/upload_save_invoice";
    public static final String REFUND_URL = MAPI_BASE_URL + "/app_third/api/v1/package/refund";
    public static final String PUSH_ACTIVE_INFO_URL = MAPI_BASE_URL + "/app_third/api/v1/package/get_push_active_info";
    public static final String CANCEL_PACKAGE_URL = MAPI_BASE_URL + "/app_third/api/v1/package/cancel";
    public static final String CLUE_SUMMARY_URL = MAPI_BASE_URL + "/app_carmodel/api/v1/summary/get_clueinfo_and_config";
    public static final String SAVE_DEFAULT_ENQUIRY_URL = MAPI_BASE_URL + "/app_carmodel/api/v1/enquiry/save_default_dealer_enquiry";
    public static final String LOAN_LIKE_INFO_URL = MAPI_BASE_URL + "/app_carmodel/api/v1/loan/get_like_info";
    public static final String SAVE_DEFAULT_LOAN_URL = MAPI_BASE_URL + "/app_carmodel/api/v1/loan/save_default_dealer_loan";
    public static final String ENQUIRY_LIKE_INFO_URL = MAPI_BASE_URL + "/app_carmodel/api/v1/enquiry/get_like_info";
    public static final String ACTIVE_COUPON_INFO_URL = MAPI_BASE_URL + "/app_third/api/v1/package/get_active_coupon_info";
    public static final String APPOINTMENT_INFO_URL = MAPI_BASE_URL + "/app_third/api/v1/clue/appointment/get_appointment_info";
    public static final String SPECIAL_DEALER_LIST_URL = MAPI_BASE_URL + "/app_carmodel/api/v1/dealer/get_special_dealer_list";

    public static final String APPOINTMENT_DEALER_LIST_URL = MAPI_BASE_URL + "/app_third/api/v1/clue/appointment/get_dealer_list";

    /**
     * Also ends with a slash, so any suffix joined on should not start with one.
     */
    public static final String TD_URL = MAPI_BASE_URL + "/app_data/api/v1/clue/td/";

    public static String SERIAL_MIN_PRICE_URL = MAPI_BASE_URL + "/appucar/app_price/api/v1/price/get_serial_min_price";

    public static final String BATCH_ADD_URL = MAPI_BASE_URL + "/appcar/app_clue/api/v1/inquiry/batch_add";

    /**
     * Nested class with its own static initializer, which runs on first access to STATEMENT_URL
     * because that value comes from a method call; the address uses getScheme() and no base host
     * field.
     */
    public static class StatementUrls {
        public static final String STATEMENT_URL =
                ClueUrls.getScheme() + "h5.carapp.example/htmls/statement.html";
    }
}
