/*
 * Shared string key constants. Interface fields are implicitly public static final, so code
 * anywhere can use them as IntentKeys2.x. Keys are compared by their exact value, not by the field
 * name.
 */
package presenter2;

public interface IntentKeys2 {
    String activityKey = "key_activity";
    String masterIdKey = "key_masterId";
    String enKey = "key_mEn";
    String masterNameKey = "key_masterName";
    String serialIdKey = "key_serialId";
    String carIdKey = "key_carId";
    String fromKey = "key_from";
    String tabTypeKey = "key_tabType";
    String cityIdKey = "key_cityId";
    String typeKey = "key_type";
    String idKey = "key_id";
    String dealerIdKey = "key_dealerId";
    String exteriorColorKey = "key_exteriorColor";
    String saleStateKey = "key_saleState";
    /**
     * The value here differs from the field name, so any code that reads it must use this exact
     * value.
     */
    String paramSelectionKey = "key_paramKey";
    String sourceKey = "key_source";
    String modelIdKey = "key_modelId";
    String newsIdKey = "key_newsId";
    String allCarItemKey = "key_allCarItem";
    /**
     * Unlike most entries, this value and isGoComment below have no "key_" prefix.
     */
    String sourceRequestKey = "sourceRequest";
    String fragmentKey = "key_fragment";
    String skipLazyKey = "key_skipLazy";
    String userIdKey = "key_userId";
    String isGoCommentKey = "isGoComment";
    String topcidKey = "key_topcid";
    String crgnKey = "key_crgn";
    String levelKey = "key_level";
    String fullNameKey = "key_fullName";
    String groupIdKey = "key_groupId";
    String photoIdKey = "key_photoId";
    String styleIdKey = "key_styleId";
    String colorIdKey = "key_colorId";
    String pfromRgnKey = "key_pfrom_rgn";
    String innerColorIdKey = "key_innerColorId";
    String showBottomPriceKey = "key_is_show_bottom_price";
    String chooseTagKey = "key_chooseTag";
    String qaTypeKey = "key_qaType";
    String carNameKey = "key_carName";
    String jsonKey = "key_json";
    String downPriceKey = "key_downPrice";
    String serialNameKey = "key_serialName";
    String ctitleKey = "key_ctitle";
    String ptitleKey = "key_ptitle";
}
