/*
 * Defines extra keys as bare camel-case strings, without the "key_" prefix used in
 * ActivityExtraKeys; as interface constants they are compile-time constants inlined into their
 * users. Several values match RequestParamKeys entries, such as "serialId" and "dealerId".
 * CLUE_TYPE_ID, however, is "cluetypeId" here and "clueTypeId" there, so the two cannot be
 * swapped.
 */
package presenter2;

public interface IntentExtraKeys {
    String KEY = "key";
    String SERIAL_ID = "serialId";
    String FROM = "from";
    String SERIAL_NAME = "serialName";
    String CAR_ID = "carId";
    String DEALER_ID = "dealerId";
    String CTITLE = "ctitle";
    String CRGN = "crgn";
    String PTITLE = "ptitle";
    String TAB_INDEX = "tabIndex";
    String SELECT_DEALER = "selectDealer";
    String SELECT_YOXUAN = "selectYoXuan";

    String CITY_ID = "cityId";
    String PTITLE_TYPE = "ptitleType";
    String INQUIRY_TYPE = "inquiryType";
    String ACTIVITY_NAME = "activityName";
    String SIMILAR_CARS = "similarCars";

    /**
     * The capital F in "platFormId" matches RequestParamKeys.PLATFORM_ID.
     */
    String PLATFORM_ID = "platFormId";

    String APP_ID = "appId";
    String COUPON_VALUE = "couponValue";
    String ESSAY_ID = "essayId";
    String CRD_ID = "crdId";
    String ESSAY_TYPE = "essayType";
    String ESSAY_AUTHOR = "essayAuthor";
    String ACTIVE_ID = "activeId";
    String ACTIVE_TYPE = "activeType";
    String DEALER_NAME = "dealerName";

    String P_ID = "pId";
    String ORDER_NUM = "orderNum";

    String CLUE_TYPE = "clueType";

    String SOURCE = "source";

    String NAME = "name";

    String MOBILE = "mobile";
    String CLUE_TYPE_ID = "cluetypeId";
    /*优惠券列表*/
    String COUPON_LIST = "couponList";
    /*线索按钮的文案*/
    String BUTTON_TEXT = "buttonText";
    /**
     * CR_ID ("crId") and CRD_ID ("crdId") are different keys.
     */
    String CR_ID = "crId";
    String TRANSACTION_PRICE = "transactionPrice";
    /*活动封面*/
    String IMAGE = "image";
    /*经销商code*/
    String DEALER_CODE = "dealerCode";
    /*全称*/
    String FULL_NAME = "fullName";
    /*orderId*/
    String ORDER_ID = "orderId";
    String AUTO_COMMIT = "autoCommit";
    String ACTIVE = "active";

    /*试驾按钮文案*/
    String TEST_DRIVE_TEXT = "testDriveText";
}
