/*
 * Shared string keys for routing actions. Names beginning with open mostly lead to a page, and
 * those beginning with get hand back a fragment, dialog or data; there is also one refresh action
 * and one show action. Each constant is just its string value, so renaming a constant changes no
 * behavior, whereas editing a value yields a different key.
 */
package presenter2;

/**
 * Fields of an interface are implicitly public static final, and string literals like these are
 * compile-time constants inlined into every class that uses them, so a changed value reaches those
 * classes only when they are recompiled. Several constants share a description, such as the three
 * appraisal summary entries, yet their values differ, so each is a separate key. Keep values
 * unique when adding one, since two constants with equal strings could not be told apart.
 */
public interface RouterActions {

    /**
     * 跳转到车型详情页
     */
    String OPEN_CAR_STYLE_DETAIL_ACTIVITY = "openCarStyleDetailActivity";
    /**
     * 跳转到经销商详情页
     */
    String OPEN_DEALER_DETAIL_ACTIVITY = "openDealerDetailActivity";
    /**
     * 跳转到上市提醒页
     */
    String OPEN_CAR_ON_MARKET_REMIND_ACTIVITY = "openCarOnMarketRemindActivity";
    /**
     * 跳转到品牌列表页
     */
    String OPEN_CAR_BRAND_LIST_ACTIVITY = "openCarBrandListActivity";
    /**
     * 跳转到车型介绍页面
     */
    String OPEN_CAR_DESCRIPTION_DETAIL = "openCarDescriptionDetail";
    /**
     * 刷新口碑fragment
     */
    String REFRESH_CAR_APPRAISE_FRAGMENT = "refreshCarAppraiseFragment";
    /**
     * 获取口碑fragment
     */
    String GET_CAR_APPRAISE_FRAGMENT = "getCarAppraiseFragment";
    /**
     * 跳转到预约试驾页
     */
    String OPEN_ORDER_DRIVER_ACTIVITY = "openOrderDriverActivity";
    /**
     * 跳转到口碑详情页
     */
    String OPEN_SUMMARIZE_KOBEI_DETAIL = "openSummarizeKobeiDetail";
    /**
     * 跳转到车贷表单页
     */
    String OPEN_PRICE_LOAN_ACTIVITY = "openPriceLoanActivity";
    /**
     * 跳转到车型参数页
     */
    String OPEN_CAR_PARAMS = "openCarParams";
    /**
     * 跳转到询价页
     */
    String OPEN_PRICE_ASK_ACTIVITY = "openPriceAskActivity";
    /**
     * 跳转到车贷表单页，只有serialID
     */
    String OPEN_PRICE_LOAN_ACTIVITY_ONLY_SERIAL_ID = "openPriceLoanActivityOnlySerialId";
    /**
     * 跳转到询价页，没有经销商信息
     */
    String OPEN_PRICE_ASK_ACTIVITY_NO_DEALER = "openPriceAskActivityNoDealear";
    /**
     * 跳转到大图模式页面
     */
    String OPEN_CAR_ALBUM_BIG_MODE = "openCarAlbumBigMode";
    /**
     * 跳转到口碑总结页
     */
    String OPEN_SUMMARIZE = "openSummarize";
    /**
     * 跳转到口碑总结页
     */
    String OPEN_SUMMARIZE_KOBEI = "openSummarizeKobei";
    /**
     * 跳转到口碑总结页，没有结果
     */
    String OPEN_SUMMARIZE_NO_RESULT = "openSummarizeNoResult";
    /**
     * 跳转到口碑总结页
     */
    String OPEN_SUMMARIZE_WITH_CRGN = "openSummarizeWithCrgn";
    /**
     * 跳转到计算器页
     */
    String OPEN_CAR_CALCULATOR = "openCarCalculator";
    /**
     * 跳转到车型页 视频/图片/VR 界面  桥接
     */
    String OPEN_IMAGE_VR_VIDEO = "openImagevVrVideo";
    /**
     * 跳转到车型
     */
    String OPEN_CAR_MODEL = "openCarModel";
    /**
     * 跳转到城市
     */
    String OPEN_CITY = "openCity";
    /**
     * 跳转到车型页 视频/图片/VR 界面  桥接
     */
    String OPEN_IMAGE_VR_VIDEO_ACTIVITY_WITH_TAG = "openImagevVrVideoActivityWithTag";

    /**
     * Q & A
     */
    String OPEN_Q_ACTIVITY = "openQActivity";

    /**
     * 经销商贷款页
     */
    String OPEN_DEALER_LOAN_ACTIVITY = "openDealerLoanActivity";

    /**
     * 车型收藏fragment
     */
    String GET_CAR_FAVORITE_FRAGMENT = "getCarFavoriteFragment";

    /**
     * 口碑主页fragment
     */
    String OPEN_APPRAISE_FRAGMENT = "openAppraiseFragment";

    /**
     * 足迹页面
     */
    String GET_FOOT_PRINTS_FRAGMENT = "getFootPrintsFragment";

    /**
     * 发票价列表页
     */
    String OPEN_INVOICE_PRICE_LIST_ACTIVITY = "openInvoicePriceListActivity";
    /**
     * 发票示例
     */
    String GET_INVOICE_EXAMPLE = "getInvoiceExample";

    /**
     * 用于获取第一个车型的数据
     */
    String GET_FIRST_CAR_BY_SERIAL_ID = "getFirstCarBySerialId";

    /**
     * 车型降价订阅弹框
     */
    String GET_CARMODEL_SUBSCRIBE_REDUCE_DIALOG = "getCarmodelSubscribeReduceDialog";

    /**
     * car style exit dialog
     */
    String GET_CAR_STYLE_EXIT_DIALOG = "getCarStyleExitDialog";

    /**
     * market car index fragment
     */
    String GET_MARKET_CAR_INDEX_FRAGMENT = "getMarketCarIndexFragment";

    /**
     * rank index fragment
     */
    String GET_RANK_INDEX_FRAGMENT = "getRankIndexFragment";

    /**
     * 通过bundle 选择车
     */
    String OPEN_SELECT_CAR_BY_DATA = "openSelectCarByData";

    /**
     * 通过车系id 选择车
     */
    String OPEN_SELECT_CAR_BY_SERIAL_ID = "openSelectCarBySerialId";

    /***
     * 进口车选车弹框
     */
    String OPEN_IMPORT_CONDITIONS_CAR = "openImportConditionsCar";

    /**
     * 车型详情的图片，视频，VR页面
     */
    String SHOW_CAR_IMAGE_VIDEO_VR_ACTIVITY_SHOW_BOTTOM = "showCarImageVideoVrActivityShowBottom";

    /**
     * 车型说明
     */
    String OPEN_INTRODUCE_ACTIVITY_WITH_TAG = "openIntroduceActivityWithTag";
}
