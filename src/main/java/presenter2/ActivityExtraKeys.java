/*
 * Holds string keys, one per constant, that name values passed between screens; almost every value
 * is "key_" followed by a camel-case word, while SOURCE_REQUEST and IS_GO_COMMENT carry no prefix.
 * As interface fields they are implicitly public static final compile-time constants, so each
 * class that uses one stores the literal itself. After a value changes, every class that refers to
 * it must be recompiled, or writer and reader will disagree.
 */
package presenter2;

public interface ActivityExtraKeys {

    /**
     * A single declaration covers every key; the blank lines and shifted indentation inside it
     * don't split it. Values such as KEY_PARAM ("key_paramKey") and KEY_SHOW_BOTTOM_PRICE
     * ("key_is_show_bottom_price") don't follow their constant names, so look keys up by value,
     * not by name.
     */
    String
            KEY_ACTIVITY = "key_activity",
            KEY_MASTER_ID = "key_masterId",
            KEY_M_EN = "key_mEn",
            KEY_MASTER_NAME = "key_masterName",
            KEY_SERIAL_ID = "key_serialId",
            KEY_CAR_ID = "key_carId",
            KEY_FROM = "key_from",
            KEY_TAB_TYPE = "key_tabType",
            KEY_CITY_ID = "key_cityId",
            KEY_TYPE = "key_type",
            KEY_ID = "key_id",
            KEY_DEALER_ID = "key_dealerId",
            KEY_EXTERIOR_COLOR = "key_exteriorColor",
            KEY_SALE_STATE = "key_saleState",
            KEY_PARAM = "key_paramKey",
            KEY_SOURCE = "key_source",
            KEY_MODEL_ID = "key_modelId",
            KEY_NEWS_ID = "key_newsId",
            KEY_ALL_CAR_ITEM = "key_allCarItem",
            SOURCE_REQUEST = "sourceRequest",
            KEY_FRAGMENT = "key_fragment",
            KEY_SKIP_LAZY = "key_skipLazy",
            KEY_USER_ID = "key_userId",
            IS_GO_COMMENT = "isGoComment",
            KEY_TOPCID = "key_topcid",
            KEY_CRGN = "key_crgn",
            KEY_LEVEL = "key_level",
            KEY_FULL_NAME = "key_fullName",
            KEY_GROUP_ID = "key_groupId",
            KEY_PHOTO_ID = "key_photoId",
            KEY_STYLE_ID = "key_styleId",
            KEY_COLOR_ID = "key_colorId",
            KEY_PFROM_RGN = "key_pfrom_rgn",
            KEY_INNER_COLOR_ID = "key_innerColorId",
            KEY_SHOW_BOTTOM_PRICE = "key_is_show_bottom_price",
            KEY_CHOOSE_TAG = "key_chooseTag",
            KEY_QA_TYPE = "key_qaType",

    KEY_CAR_NAME = "key_carName",
            KEY_PHONE = "key_phone",
            KEY_USER_NAME = "key_userName",

    KEY_SALER_ID = "key_salerId",
            KEY_PFROM = "key_pfrom",
            KEY_CRD_ID = "key_crdid",
            KEY_LIST = "key_list",
            KEY_P_ID = "key_pId",
            KEY_ACTIVE_ID = "key_activeId",
            KEY_TRANSACTION_PRICE = "key_transactionPrice",
            KEY_ACTIVE_TYPE = "key_activeType",
            KEY_SERIAL_NAME = "key_serialName",
            KEY_CTITLE = "key_ctitle",
            KEY_PTITLE = "key_ptitle";
}
