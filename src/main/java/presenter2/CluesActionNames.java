/*
 * Lists action names as string constants: GET/SET pairs for the saved user name and mobile, a
 * fragment getter, a phone call, and OPEN_* entries for the ask-price, loan, test-drive, remind
 * and coupon screens and dialogs. Values are matched as exact strings, so spellings such as the
 * "NoDealear" ending of OPEN_PRICE_ASK_DIALOG_NO_DEALER must be kept as written.
 */
package presenter2;

public interface CluesActionNames {

    String GET_SAVE_USER_NAME = "getCluesSaveUserName";
    String GET_SAVE_MOBILE = "getCluesSaveMobile";

    String SET_SAVE_USER_NAME = "setCluesSaveUserName";
    String SET_SAVE_MOBILE = "setCluesSaveMobile";

    String GET_GIFT_COUPON_ORDER_LIST_FRAGMENT = "getGiftCouponOrderListFragment";
    String CALL_PHONE = "callPhone";

    String OPEN_PRICE_ASK_DIALOG_NO_DEALER = "openPriceAskDialogActivityNoDealear";
    /**
     * This is distinct from OPEN_PRICE_ASK_NAMED ("openPriceAsk"): one value ends in "Activity"
     * and the other doesn't, so they name different actions.
     */
    String OPEN_PRICE_ASK = "openPriceAskActivity";
    String OPEN_PRICE_ASK_WITH_DEALER_ID = "openPriceAskWithDealerIdActivity";
    String OPEN_PRICE_ASK_WITH_LEAVE_INFO = "openPriceAskWithLeaveInformationActivity";
    String OPEN_SIMPLE_PRICE_ASK = "openSimplePriceAskActivity";//简化询问页
    String OPEN_REDUCE_ALERT_OR_ORDER_DRIVER = "openReduceAlertOrOrderDriverActivity";//降价·试驾弹窗
    String OPEN_DEALER_LOAN_DIALOG = "openDealerLoanDialogActivity";//贷款二级弹窗
    /**
     * Shares its comment with the next constant, but the two values differ by the "Dialog" part.
     */
    String OPEN_ORDER_DRIVER_WITH_DEALER_ID_DIALOG = "openOrderDriverWithDealerIdDialogActivity";//带dealerID的预约试驾
    String OPEN_ORDER_DRIVER_WITH_DEALER_ID = "openOrderDriverWithDealerIdActivity";//带dealerID的预约试驾
    String OPEN_YCH_PRICE_ASK = "openYCHPriceAskActivity";//养车惠询价
    String OPEN_PRICE_ASK_NAMED = "openPriceAsk";
    String OPEN_GIFT_COUPON_BOTTOM_DIALOG = "openGiftCouponBottomDialog";//领取优惠券
    String OPEN_CAR_ON_MARKET_REMIND = "openCarOnMarketRemindActivity";
    String OPEN_COMMIT_RED_PACKET = "openCommitRedPacketActivity";
    String OPEN_ASK_PRICE_DEALER_DETAIL_EXIT_DIALOG = "openAskPriceDealerDetailExitDialog";
    String OPEN_ORDER_DRIVER_DIALOG = "openOrderDriverDialogActivity";
    String OPEN_ASK_MARKET_EXIT_DIALOG = "openAskMarketExitDialog";
    String OPEN_PRICE_ASK_TRANSACTION_DIALOG = "openPriceAskTransactionDialogActivity";
    String OPEN_PRICE_ASK_TRANSACTION_EXIT_DIALOG = "openPriceAskTransactionExitDialog";
    /**
     * The "3Param" value is a separate name from OPEN_PRICE_LOAN below.
     */
    String OPEN_PRICE_LOAN_3_PARAM = "openPriceLoanActivity3Param";
    String OPEN_PRICE_LOAN = "openPriceLoanActivity";
    String OPEN_ORDER_DRIVER = "openOrderDriverActivity";
    String OPEN_PRICE_REDUCED_ALERT = "openPriceReducedAlertActivity";
    String OPEN_PRICE_ASK_AND_DEALER = "openPriceAskAndDealer";
}
