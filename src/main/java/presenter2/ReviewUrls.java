/*
 * Builds absolute request addresses at runtime and holds them in public static fields. Every
 * address field except defaultLogoUrl stays null until initUrls runs, so it must be called before
 * any of them is read. defaultLogoUrl is fixed at class load and keeps its http scheme whatever
 * initUrls picks. initUrls also registers a router module, and calling it again rebuilds all the
 * fields with a possibly different scheme.
 */
package presenter2;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.drarono.router.Router;

public class ReviewUrls {
    public static String carRatingUrl;
    public static String resourceByGroupUrl;
    public static String serialRatingSortUrl;
    public static String reviewListUrl;
    public static String userReviewsUrl;
    public static String reviewFootprintUrl;
    public static String topicsByIdsUrl;
    public static String updatePraiseStatusUrl;

    public static String addAttentionUrl;
    public static String picTopicBySerialIdUrl;
    public static String serialPriceInfoUrl;
    public static String carYearListUrl;
    public static String pubCheckUrl;
    public static String tagsListUrl;
    public static String validatedPriceFuelUrl;
    public static String addTopicsByIdsUrl;
    public static String uploadImageUrl;
    public static String resaveTopicApplyUrl;
    public static String addTopicApplyUrl;
    public static String addToTopicUrl;
    public static String resaveAddTopicUrl;
    public static String addReportUrl;
    public static String defaultLogoUrl =
            "http://image.bitautoimg.com/bt/car/default/images/logo/masterbrand/png/100/m_9_100" +
                    ".png";

    public static String dealerPriceUrl;
    public static String recommendedVideosUrl;

    private static final String appGatewayHost = "appapi-gw.drarono.com";
    private static final String koubeiHost = "koubeiapi.drarono.com";
    private static final String reviewPath = "/app_review/api/v1/review";
    private static final String depreciatePath = "/app_carmodel/api/v1/depreciate";
    private static final String mapiHost = "mapi.drarono.com";
    private static final String ycappHost = "api.ycapp.drarono.com";

    public static void initUrls(boolean debug) {

        Router.addModules("interaction_evaluation");

        // plain http only when allowed by the flag and enabled in the stored "http" setting
        String scheme = "http://";
        // The || short-circuits, so the stored setting is read only when debug is true. With debug
        // false the result is always https.
        if (!debug || !BundleBuilder.getInstance().getBoolean("http", false)) {
            scheme = "https://";
        }

        // Building one base per host, once, keeps every address on the same scheme.
        String mapiUrl = scheme + mapiHost;
        String ycappUrl = scheme + ycappHost;
        String appGatewayUrl = scheme + appGatewayHost;
        String koubeiUrl = scheme + koubeiHost;

        carRatingUrl = mapiUrl + reviewPath + "/get_car_rating";
        resourceByGroupUrl = ycappUrl + "/yicheapp/getresourcebygroup";
        serialRatingSortUrl = mapiUrl + reviewPath + "/get_serial_rating_sort";
        reviewListUrl = mapiUrl + reviewPath + "/get_review_list";
        userReviewsUrl = mapiUrl + reviewPath + "/get_user_reviews";
        reviewFootprintUrl = mapiUrl + reviewPath + "/get_review_footprint";
        topicsByIdsUrl = mapiUrl + reviewPath + "/getTopicsByIds";
        updatePraiseStatusUrl = mapiUrl + reviewPath + "/update_praise_status";

        // addAttentionUrl is the only address built on the app gateway base, and
        // resourceByGroupUrl is the only one on the ycapp base.
        addAttentionUrl = appGatewayUrl + "/app-biz-svc/friend/addattention";
        picTopicBySerialIdUrl = mapiUrl + reviewPath + "/getPicTopicBySerialId";
        serialPriceInfoUrl = mapiUrl + depreciatePath + "/getSerialPriceInfo";
        carYearListUrl = mapiUrl + reviewPath + "/get_car_year_list";
        validatedPriceFuelUrl = mapiUrl + reviewPath + "/validated_price_fuel";
        tagsListUrl = mapiUrl + reviewPath + "/get_tags_list";
        addTopicsByIdsUrl = mapiUrl + reviewPath + "/getAddTopicsByIds";
        uploadImageUrl = mapiUrl + reviewPath + "/upload_image";
        pubCheckUrl = mapiUrl + reviewPath + "/pub_check_new";
        addTopicApplyUrl = mapiUrl + reviewPath + "/addTopicApply";
        resaveTopicApplyUrl = mapiUrl + reviewPath + "/resaveTopicApply";
        addToTopicUrl = mapiUrl + reviewPath + "/addToTopic";
        resaveAddTopicUrl = mapiUrl + reviewPath + "/resaveAddTopic";
        addReportUrl = mapiUrl + reviewPath + "/add_report";
        // These two sit on the mapi host outside reviewPath, as serialPriceInfoUrl does, which
        // uses depreciatePath.
        dealerPriceUrl = mapiUrl + "/app_third/api/v1/dealer/get_dealer_price";
        recommendedVideosUrl = mapiUrl + "/app-video/api/v1/instruction/recommended_videos";
    }

}
