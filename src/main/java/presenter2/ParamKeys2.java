/*
 * Holds string constants whose names mark them as keys for named values. Every field of an
 * interface is implicitly public, static and final, and these literals are compile-time constants.
 * Classes that use them get the text copied in when they are compiled, so a changed value only
 * takes effect once those classes are rebuilt. A key matches only by its exact text, so case and
 * spelling count as written. Several field names also share one text, so a writer and a reader may
 * use different names for the same entry.
 */
package presenter2;

public interface ParamKeys2 {
    /**
     * idKey and itemIdKey both hold "id", so they address one entry. Changing either literal would
     * split them into two.
     */
    String idKey = "id";
    String childIdKey = "childId";
    String urlKey = "url";
    String typeKey = "type";
    String downUrlKey = "downurl";
    String isNeedLoginKey = "isneedlogin";
    String imageUrlKey = "imageurl";
    String contentKey = "content";
    String summaryKey = "summary";
    /**
     * titleKey ("title") and titleUpperKey ("TITLE") are different entries, because keys compare
     * with case.
     */
    String titleKey = "title";
    String searchAdKey = "searchad";
    String activityIdKey = "activityid";
    String moduleKey = "module";
    String isStatKey = "isstat";
    String sourceKey = "source";
    String isScreenKey = "isscreen";
    String tagKey = "tag";
    String userIdKey = "userid";
    String actionKey = "action";
    /**
     * fromWhereKey ("fromwhere"), argFromWhereKey ("arg_from_where") and fromKey ("from") are
     * three separate entries. A writer and a reader must pick the same one.
     */
    String fromWhereKey = "fromwhere";
    String isReviseKey = "isrevise";
    String nameKey = "name";
    String redirectUrlKey = "redirecturl";
    String platformKey = "platform";
    String tagIdKey = "tagid";
    String ainmActionKey = "ainmaction";
    String detailUrlKey = "detialurl";
    String lookupKey = "key";
    /**
     * serialIdKey ("serialId"), serialIdLowerKey ("serialid") and serialIdUpperKey ("serialID")
     * differ only in case, so each names a separate entry.
     */
    String serialIdKey = "serialId";
    String serialIdLowerKey = "serialid";
    String serialNameKey = "serialName";
    String priceKey = "price";
    /**
     * replyIdKey ("replyid") and replyIdSnakeKey ("reply_id") are separate entries.
     */
    String replyIdKey = "replyid";
    String responseKey = "response";
    String trackerKey = "tracker";
    /**
     * dealerIdKey ("dealerid") and dealerIdCamelKey ("dealerId") are separate entries, as they
     * differ in case.
     */
    String dealerIdKey = "dealerid";
    /**
     * carIdKey ("carid"), carIdUpperKey ("carID") and carIdCamelKey ("carId") are three distinct
     * keys despite naming the same idea.
     */
    String carIdKey = "carid";
    String dealerNameKey = "dealername";
    /**
     * carNameKey and carNameDisplayKey both hold "carName", so they address one entry.
     * carNameLowerKey ("carname") is a separate one.
     */
    String carNameKey = "carName";
    String carNameLowerKey = "carname";
    String totalAmountKey = "totalamount";
    String csIdKey = "csid";
    String currencyKey = "currency";
    String endTimeKey = "endtime";
    String storeCountKey = "store_count";
    String startTimeKey = "starttime";
    String itemIdKey = "id";
    String targetIdKey = "targetId";
    String timestampKey = "ts";
    String targetNameKey = "targetName";
    String newsUrlSchemTuijianTagKey = "news_urlschem_tuijian_tag";
    String filterNewsNewsTypeKey = "fuilter_news_newstype";
    String priceReducedAlertModelKey = "PriceReducedAlertModel";
    /**
     * forumNameKey ("forumname") and forumNameSnakeKey ("forum_name") are separate entries.
     */
    String forumNameKey = "forumname";
    String headNewsTypeKey = "headnewstype";
    String isFromCommentKey = "isfromcomment";
    String recommendDataKey = "recommenddata";
    String newsCommentCountKey = "news_commentCount";
    String messageStateKey = "messagestate";
    String actionIdKey = "actionid";
    String isLoginKey = "islogin";
    String fromRightKey = "from_right";
    String toCommentKey = "to_comment";
    String extraVideoNumKey = "extra_video_num";
    String positionKey = "position";
    String argSerialNameKey = "arg_serial_name";
    String utmSrcKey = "utm_src";
    String yearKey = "year";
    String utmCampaignKey = "utm_campaign";
    String argSerialIdKey = "arg_serial_id";
    String argSerialBeanKey = "arg_serial_bean";
    String argSerialIconKey = "arg_serial_icon";
    String extraFlagKey = "extra_flag";
    /**
     * extraIdKey and extraItemIdKey share the text "extra_id", so they are interchangeable.
     */
    String extraIdKey = "extra_id";
    String ownerIdKey = "owner_id";
    String cheyouIdKey = "cheyou_id";
    String jumpFromKey="jump_from";
    String lastModifyKey = "lastmodify";
    String cmKey = "cm";
    String newsUrlSchemTagKey = "news_urlschem_tag";
    String videoIdKey = "videoid";
    String extraItemIdKey = "extra_id";
    String userMsgKey = "usermsg";
    String tagTypeKey = "tagtype";
    String serialIndexKey = "serial_index";
    String intentActionKey = "intent_action";
    String argTopicIdKey = "arg_topic_id";
    String adUrlKey = "ad_url";
    String isReputationKey = "isReputation";
    String serialKey = "serial";
    String videoKey = "video";
    String paramImageListKey = "param_imageList";
    /**
     * newsIdKey ("newsid") and newsIdCamelKey ("newsId") are separate entries.
     */
    String newsIdKey = "newsid";
    String paramSelectionKey = "param_selection";
    String fromKey = "from";
    String paramCommentCountKey = "param_commentcouont";
    String paramLastModifyKey = "param_lastmodify";
    String paramNewsFromKey = "param_news_from";
    String paramDescriptionKey = "param_description";
    String usableCouponKey = "usable_coupon";
    String paramIsWeMediaKey = "param_iswemedia";
    String topicModelKey = "topicModle";
    String sidKey = "sid";
    String whichTypeFragmentKey = "which_type_fragment";
    String pidKey = "pid";
    String tuijianKey = "tuijian";
    String rcPositionListKey = "rcpositionlist";
    String paramRecommendKey = "param_recommend";
    String argUserIdKey = "arg_user_id";
    String argUserNameKey = "arg_user_name";
    String argForumIdKey = "arg_forum_id";
    String argTopicNameKey = "arg_topic_name";
    String argForumNameKey = "arg_forum_name";
    String argDraftModelKey = "arg_draft_model";
    String argForumBeanKey = "arg_forum_bean";
    String needJumpKey = "need_jump";
    String argShareModelKey = "arg_share_model";
    /**
     * cityNameLowerKey ("cityname") differs from cityNameKey ("cityName"). Likewise, cityIdKey
     * ("cityid"), cityIdCamelKey ("cityId") and cityIdUpperKey ("cityID") are three separate keys.
     */
    String cityNameLowerKey = "cityname";
    String topicTittleKey = "topicittle";
    String cityIdKey = "cityid";
    /**
     * topicIdKey ("topicid"), topicIdSnakeKey ("topic_id") and argTopicIdKey ("arg_topic_id") are
     * three separate entries.
     */
    String topicIdKey = "topicid";
    String koubeiIdKey = "koubei_id";
    String extraCoinNumKey = "extra_coin_num";
    String topicIdSnakeKey = "topic_id";
    String koubeiTypeKey = "koubei_type";
    String forumNameSnakeKey = "forum_name";
    String topicModeKey = "topic_mode";
    String replyIdSnakeKey = "reply_id";
    String argFromWhereKey = "arg_from_where";
    String titleUpperKey = "TITLE";
    String extraPolicyKey = "extra_policy";
    String extraTaskIdKey = "extra_task_id";
    String extraMoreKey = "extra_more";
    String serialLevelKey = "serial_level";
    String extraLevelKey = "extra_level";
    String extraPriceTypeKey = "extra_price_type";
    String extraRewardKey = "extra_reward";
    String extraNoCarKey = "extra_no_car";
    String lotteryModelKey = "lottery_model";
    String extraSelectionsKey = "extra_selections";
    String groupNameKey = "groupname";
    String appVerKey = "appver";
    String extraEnergyKey = "extra_energy";
    String indexIdKey = "indexid";
    String originKey = "origin";
    String extraCarCollectCountsKey = "extra_car_collect_counts";
    String extraAddCarFlagKey = "extra_add_car_flag";
    /**
     * extraCarBrandListKey and extraCarBrandListAltKey have the same text, so they address one
     * entry.
     */
    String extraCarBrandListKey = "extra_car_brand_list";
    String extraCarBrandListAltKey = "extra_car_brand_list";
    String extraDataKey = "extra_data";
    String extraParamKeyName = "extra_param_key";
    String extraFromKey = "extra_from";
    String extraCityIdKey = "extra_city_id";
    String extraObjSourceDataKey = "extra_obj_source_data";
    String extraSourceDataKey = "extra_source_data";
    /**
     * groupIdKey and groupIdAltKey both hold "groupId" and are interchangeable.
     */
    String groupIdKey = "groupId";
    String sourceRequestKey = "sourceRequest";
    /**
     * modelIdKey ("ModelId") and modelIdLowerKey ("modelId") differ only in the first letter's
     * case, which makes them separate keys.
     */
    String modelIdKey = "ModelId";
    String extraIsNeedEventbusKey = "extra_is_need_eventbus";
    String extraTypeKey = "extra_type";
    String extraIsIntentKey = "extra_is_intent";
    String indexKey = "index";
    /**
     * tabIndexSnakeKey ("tab_index"), tabIndexKey ("tabIndex") and indexKey ("index") are separate
     * entries.
     */
    String tabIndexSnakeKey = "tab_index";
    String groupIdAltKey = "groupId";
    String originIdKey = "originId";
    String photoIndexKey = "photo_index";
    String newsIdCamelKey = "newsId";
    String extraListDataKey = "extra_list_data";
    String scrollTypeKey = "scrollType";
    String sourceTypeKey = "sourceType";
    String sKeyFromKey = "S_KEY_FROM";
    String cityIdCamelKey = "cityId";
    String promotionIdKey = "promotionId";
    String dealerIdCamelKey = "dealerId";
    String vendorIdKey = "vendorId";
    String sKeyLevelKey = "S_KEY_LEVEL";
    String sKeyParamKeyKey = "S_KEY_PARAMKEY";
    String isGoCommentKey = "isGoComment";
    String sizeKey = "size";
    String headerTypeKey = "headerType";
    String uploadTimeKey = "uploadtime";
    String masterIdKey = "masterId";
    String masterNameKey = "masterName";
    String whiteImageUrlKey = "whiteImageUrl";
    String cTitleKey = "ctitle";
    String saleStateKey = "saleState";
    String pTitleKey = "ptitle";
    String crgnKey = "crgn";
    String pageTagKey = "pageTag";
    String onSelectedTagKey = "onSelectedTag";
    String typeIdKey = "TypeId";
    String tabIndexKey = "tabIndex";
    String enKey = "en";
    String tabTypeKey = "tabType";
    String saleStatusKey = "saleStatus";
    String selectDealerKey = "selectDealer";
    String configMiliKey = "config_mili";
    String serialParamKeyKey = "S_KEY_SerialParamKey";
    String styleIdKey = "styleId";
    String photoIdKey = "photoId";
    String colorIdKey = "colorId";
    String brandParamKeyKey = "S_KEY_BrandParamKey";
    String tradeIdKey = "tradeId";
    String modelIdLowerKey = "modelId";
    String innerColorIdKey = "innerColorId";
    String brandIdKey = "brandid";
    String ageRangeKey = "ageRange";
    String priceRangeKey = "priceRange";
    String paramsKey = "params";
    String userTypeKey = "usertype";
    String sourceIdKey = "sourceId";
    String tabKey = "tab";
    String levelKey = "level";
    String carNameDisplayKey = "carName";
    String carLevelIdKey = "carlevelid";
    String exteriorColorKey = "exteriorColor";
    String carInfoKey = "carInfo";
    String modelNameKey = "modelName";
    String allCarItemKey = "allCarItem";
    String keyPfromRgnKey = "key_pfrom_rgn";
    String chooseMasterIdKey = "chooseMasterId";
    String selectCarIdKey = "selectCarId";
    String serialMainKey = "serial_main";
    String initBeanKey = "initBean";
    String chooseTagKey = "chooseTag";
    String cityNameKey = "cityName";
    String whiteImgKey = "whiteImg";
    String qaTypeKey = "qaType";
    String cacheControlKey = "cacheControl";
    String serialIdUpperKey = "serialID";
    String seriesNameKey = "seriesname";
    String cityIdUpperKey = "cityID";
    String carIdUpperKey = "carID";
    String tagNameKey = "tagname";
    String maxKey = "max";
    String subsidizedReferPriceKey = "subsidizedReferPrice";
    String localPriceRangeKey = "localPriceRange";
    String carIdCamelKey = "carId";
    String carOwnerPriceKey = "carOwnerPrice";
    String summaryModelTagsDynamicKey = "summaryModelTagsDynamic";
    String guidePriceKey = "guidePrice";
    String dealerCountKey = "dealerCount";
    String tableBeanKey = "tableBean";
    String mbidKey = "mbid";
    /**
     * serialNameSnakeKey ("serial_name"), serialNameKey ("serialName") and argSerialNameKey
     * ("arg_serial_name") are three separate keys.
     */
    String serialNameSnakeKey = "serial_name";
}
