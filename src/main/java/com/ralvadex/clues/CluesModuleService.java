/*
 * Exposes the clue and price-ask screens of this module to other modules through string-named
 * service methods, each argument bound by its @Parameter key. Most methods forward their arguments
 * to a static intent builder and hand the Intent back, so the caller decides when and how to start
 * it. One method instead starts the activity itself and returns an Observable that delivers the
 * result Intent, and the exit-dialog methods build and configure a Dialog and return it. The saved
 * user name and mobile are read and written through CarParams, and callPhone hands dialing to a
 * fresh PhoneDialHelper. The class keeps no fields, so calls share no state and need no particular
 * order.
 */
package com.ralvadex.clues;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralvadex.clues.bean.GiftCouponBigBean;
import com.ralvadex.clues.common.PriceAskNavigator;
import com.ralvadex.clues.utils.CarParams;
import com.ralvadex.clues.utils.GsonUtils;
import com.ralvadex.clues.view.activity.CarOnMarketRemindActivity;
import com.ralvadex.clues.view.activity.ComplexOrderDriverDialogActivity;
import com.ralvadex.clues.view.activity.DealerLoanActivity;
import com.ralvadex.clues.view.activity.OrderDriverActivity;
import com.ralvadex.clues.view.activity.PriceAskActivity;
import com.ralvadex.clues.view.activity.PriceAskDialogActivity;
import com.ralvadex.clues.view.activity.PriceAskTransactionDialogActivity;
import com.ralvadex.clues.view.activity.PriceAskDraroNoHuiDialogActivity;
import com.ralvadex.clues.view.activity.PriceLoanActivity;
import com.ralvadex.clues.view.activity.PriceReducedAlertActivity;
import com.ralvadex.clues.view.dialog.AskMarketExitDialog;
import com.ralvadex.clues.view.dialog.AskPriceDealerDetailExitDialog;
import com.ralvadex.clues.view.dialog.PhoneDialHelper;
import com.ralvadex.clues.view.dialog.PriceAskTransactionExitDialog;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.google.gson.reflect.TypeToken;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;
import com.drarono.router.IModuleService;

import io.reactivex.Observable;

import java.util.List;

/**
 * 询价模块对外提供的服务类
 */
@ModuleService(value = "ralvadex://draronoApp/clues.core")
public class CluesModuleService implements IModuleService {

    /**
     * Left empty because the class has no fields to prepare; every service method works only from
     * its own arguments and static helpers.
     */
    @Override
    public void init(Application application) {

    }

    /**
     * The activity argument is never read; the name comes from CarParams.getCallParam, so every
     * caller gets the same stored value, which setCluesSaveUserName writes.
     */
    @ServiceMethod(value = "getCluesSaveUserName")
    public String getCluesSaveUserName(@Parameter(value = "key_activity") Activity activity) {
        return CarParams.getCallParam();
    }

    @ServiceMethod(value = "getCluesSaveMobile")
    public String getCluesSaveMobile(@Parameter(value = "key_activity") Activity activity) {
        // Reads the mobile number stored by CarParams, the same value setCluesSaveMobile writes
        // through saveMobile, without using the activity.
        return CarParams.getMobileParam();
    }

    @ServiceMethod(value = "setCluesSaveMobile")
    public boolean setCluesSaveMobile(@Parameter(value = "key_activity") Activity activity,
                                      @Parameter(value = "key_phone") String phone) {
        // The phone string goes to CarParams unchecked, so empty or null input is handled there,
        // and the boolean returned is exactly what saveMobile reports.
        return CarParams.saveMobile(phone);
    }

    @ServiceMethod(value = "setCluesSaveUserName")
    public boolean setCluesSaveUserName(@Parameter(value = "key_activity") Activity activity,
                                        @Parameter(value = "key_userName") String userName) {
        // Mirrors setCluesSaveMobile: userName is passed unchecked to saveCallParam and its
        // boolean result is returned as is.
        return CarParams.saveCallParam(userName);
    }

    /**
     * Each call builds its own PhoneDialHelper, so no dialing state carries over from one call to
     * the next.
     */
    @ServiceMethod(value = "callPhone")
    public void callPhone(@Parameter(value = "key_activity") Activity activity,
                          @Parameter(value = "key_serialId") String serialId,
                          @Parameter(value = "key_salerId") String salerId,
                          @Parameter(value = "key_id") String id,
                          @Parameter(value = "key_type") int type,
                          @Parameter(value = "key_phone") String phone,
                          @Parameter(value = "key_carId") String carId,
                          @Parameter(value = "key_pfrom") String pfrom,
                          @Parameter(value = "key_crgn") String crgn,
                          @Parameter(value = "key_ptitle") String pTitle) {
        PhoneDialHelper phoneDialHelper = new PhoneDialHelper();
        // The source is set before requestPhoneOrType2 runs, so the helper already holds serialId
        // when the request starts.
        phoneDialHelper.setSource(serialId);

        // All remaining arguments, including the int type, are forwarded unchanged and in the
        // order they arrive; serialId is not passed again here because it went in through
        // setSource.
        phoneDialHelper.requestPhoneOrType2(activity, salerId, id, type, phone, carId, pfrom, crgn, pTitle);
    }

    /**
     * The annotation value and the Java method name are spelled differently, so a lookup by
     * service name has to use the annotation string exactly as written.
     */
    @ServiceMethod(value = "openPriceAskDialogActivityNoDealear")
    public Observable<Intent> openPriceAskDialogActivityNoDealer(@Parameter(value = "key_activity") Activity activity,
                                                              @Parameter(value = "key_serialId") String serialId,
                                                              @Parameter(value = "key_carId") String carId,
                                                              @Parameter(value = "key_ctitle") String ctitle,
                                                              @Parameter(value = "key_ptitle") String pTitle,
                                                              @Parameter(value = "key_crgn") String crgn) {

        // Unlike openPriceAskActivity, the activity is started here through ActivityResultHelper,
        // and the caller gets an Observable<Intent> back instead of a bare Intent.
        return ActivityResultHelper.startForResult(activity,
                PriceAskDialogActivity.createIntent(activity, serialId, carId, ctitle, pTitle, crgn));
    }

    /**
     * Builds the same PriceAskDialogActivity intent that the no-dealer method starts, but only
     * returns it; nothing is started and no result is observed here.
     */
    @ServiceMethod(value = "openPriceAskActivity")
    public Intent openPriceAskActivity(@Parameter(value = "key_activity") Activity activity,
                                       @Parameter(value = "key_serialId") String serialId,
                                       @Parameter(value = "key_carId") String carId,
                                       @Parameter(value = "key_ctitle") String ctitle,
                                       @Parameter(value = "key_ptitle") String pTitle,
                                       @Parameter(value = "key_crgn") String crgn) {
        return PriceAskDialogActivity.createIntent(activity, serialId, carId, ctitle, pTitle, crgn);
    }

    /**
     * Same builder as openPriceAskActivity with the int source appended as a seventh argument, so
     * the only difference in the intent is what that extra value carries.
     */
    @ServiceMethod(value = "openPriceAskWithLeaveInformationActivity")
    public Intent openPriceAskWithLeaveInformationActivity(@Parameter(value = "key_activity") Activity activity,
                                                           @Parameter(value = "key_serialId") String serialId,
                                                           @Parameter(value = "key_carId") String carId,
                                                           @Parameter(value = "key_ctitle") String ctitle,
                                                           @Parameter(value = "key_ptitle") String pTitle,
                                                           @Parameter(value = "key_crgn") String crgn,
                                                           @Parameter(value = "key_source") int source) {
        return PriceAskDialogActivity.createIntent(activity, serialId, carId, ctitle, pTitle, crgn, source);
    }

    /**
     * Activity is a subclass of Context, so the cast always succeeds; it changes nothing at run
     * time and only fixes which builder signature the compiler binds.
     */
    @ServiceMethod(value = "openPriceAskWithDealerIdActivity")
    public Intent openPriceAskWithDealerIdActivity(@Parameter(value = "key_activity") Activity activity,
                                                   @Parameter(value = "key_serialId") String serialId,
                                                   @Parameter(value = "key_carId") String carId,
                                                   @Parameter(value = "key_dealerId") String dealerId,
                                                   @Parameter(value = "key_ctitle") String ctitle,
                                                   @Parameter(value = "key_ptitle") String pTitle,
                                                   @Parameter(value = "key_crgn") String crgn) {
        return PriceAskNavigator.buildPriceAskDialogIntent((Context) activity, serialId, carId, dealerId, ctitle, pTitle, crgn);
    }

    /**
     * Takes the same seven values in the same order as the dealer-id variant above but goes
     * through buildSimpleDialogIntent, so the screen reached depends on that builder.
     */
    @ServiceMethod(value = "openSimplePriceAskActivity")
    public Intent openSimplePriceAskActivity(@Parameter(value = "key_activity") Activity activity,
                                             @Parameter(value = "key_serialId") String serialId,
                                             @Parameter(value = "key_carId") String carId,
                                             @Parameter(value = "key_dealerId") String dealerId,
                                             @Parameter(value = "key_ctitle") String ctitle,
                                             @Parameter(value = "key_ptitle") String pTitle,
                                             @Parameter(value = "key_crgn") String crgn) {
        return PriceAskNavigator.buildSimpleDialogIntent((Context) activity, serialId, carId, dealerId, ctitle, pTitle, crgn);
    }

    /**
     * Which screen this intent targets is decided inside
     * PriceAskNavigator.buildDriverOrAlertIntent; this method passes the five values through
     * unchanged.
     */
    @ServiceMethod(value = "openReduceAlertOrOrderDriverActivity")
    public Intent openReduceAlertOrOrderDriverActivity(@Parameter(value = "key_activity") Activity activity,
                                                       @Parameter(value = "key_serialId") String serialId,
                                                       @Parameter(value = "key_carId") String carId,
                                                       @Parameter(value = "key_ctitle") String ctitle,
                                                       @Parameter(value = "key_ptitle") String pTitle,
                                                       @Parameter(value = "key_crgn") String crgn) {
        return PriceAskNavigator.buildDriverOrAlertIntent(activity, serialId, carId, ctitle, pTitle, crgn);
    }

    /**
     * The service receives dealerId right after carId, but buildDriverActivityIntentAlt takes it
     * last, after crgn, so the call reorders it; keep that position if either signature changes.
     */
    @ServiceMethod(value = "openOrderDriverWithDealerIdActivity")
    public Intent openOrderDriverWithDealerIdActivity(@Parameter(value = "key_activity") Activity activity,
                                                      @Parameter(value = "key_serialId") String serialId,
                                                      @Parameter(value = "key_carId") String carId,
                                                      @Parameter(value = "key_dealerId") String dealerId,
                                                      @Parameter(value = "key_ctitle") String ctitle,
                                                      @Parameter(value = "key_ptitle") String pTitle,
                                                      @Parameter(value = "key_crgn") String crgn) {
        return PriceAskNavigator.buildDriverActivityIntentAlt(activity, serialId, carId, ctitle, pTitle, crgn, dealerId);
    }

    /**
     * Dialog counterpart of the method above, with the same move of dealerId from third parameter
     * to last builder argument.
     */
    @ServiceMethod(value = "openOrderDriverWithDealerIdDialogActivity")
    public Intent openOrderDriverWithDealerIdDialogActivity(@Parameter(value = "key_activity") Activity activity,
                                                            @Parameter(value = "key_serialId") String serialId,
                                                            @Parameter(value = "key_carId") String carId,
                                                            @Parameter(value = "key_dealerId") String dealerId,
                                                            @Parameter(value = "key_ctitle") String ctitle,
                                                            @Parameter(value = "key_ptitle") String pTitle,
                                                            @Parameter(value = "key_crgn") String crgn) {
        return PriceAskNavigator.buildDriverDialogIntentAlt(activity, serialId, carId, ctitle, pTitle, crgn, dealerId);
    }

    @ServiceMethod(value = "openGiftCouponBottomDialog")
    public void openGiftCouponBottomDialog(@Parameter(value = "key_activity") Activity activity,
                                           @Parameter(value = "key_list") String tt) {
        // The list is parsed but no dialog is shown
        if (!TextUtils.isEmpty(tt)) {
            // Reached only when the text is neither null nor empty; the anonymous TypeToken
            // subclass keeps the full List<GiftCouponBigBean> type, so Gson builds elements of
            // that bean type from the JSON array.
            List<GiftCouponBigBean> tags = GsonUtils.createGson().fromJson(tt, new TypeToken<List<GiftCouponBigBean>>() {}.getType());
        }
    }

    /**
     * Here dealerId arrives last but ComplexOrderDriverDialogActivity.createIntent expects it
     * third, right after carId, which is the reverse of the reordering in the dealer-id driver
     * methods.
     */
    @ServiceMethod(value = "openOrderDriverDialogActivity")
    public Intent openOrderDriverDialogActivity(@Parameter(value = "key_activity") Activity activity,
                                                @Parameter(value = "key_serialId") String serialId,
                                                @Parameter(value = "key_carId") String carId,
                                                @Parameter(value = "key_ctitle") String ctitle,
                                                @Parameter(value = "key_ptitle") String pTitle,
                                                @Parameter(value = "key_crgn") String crgn,
                                                @Parameter(value = "key_dealerId") String dealerId) {
        return ComplexOrderDriverDialogActivity.createIntent(activity, serialId, carId, dealerId, ctitle, pTitle, crgn);
    }

    /**
     * Unlike the dialog variant, createIntentWithDealer takes dealerId in last position, matching
     * the order the service receives it.
     */
    @ServiceMethod(value = "openOrderDriverActivity")
    public Intent openOrderDriverActivity(@Parameter(value = "key_activity") Activity activity,
                                          @Parameter(value = "key_serialId") String serialId,
                                          @Parameter(value = "key_carId") String carId,
                                          @Parameter(value = "key_ctitle") String ctitle,
                                          @Parameter(value = "key_ptitle") String pTitle,
                                          @Parameter(value = "key_crgn") String crgn,
                                          @Parameter(value = "key_dealerId") String dealerId) {
        return OrderDriverActivity.createIntentWithDealer(activity, serialId, carId, ctitle, pTitle, crgn, dealerId);
    }

    /**
     * Same six leading values as the plain price-ask methods, with crdid appended last for
     * PriceAskDraroNoHuiDialogActivity.
     */
    @ServiceMethod(value = "openYCHPriceAskActivity")
    public Intent openYCHPriceAskActivity(@Parameter(value = "key_activity") Activity activity,
                                          @Parameter(value = "key_serialId") String serialId,
                                          @Parameter(value = "key_carId") String carId,
                                          @Parameter(value = "key_ctitle") String ctitle,
                                          @Parameter(value = "key_ptitle") String pTitle,
                                          @Parameter(value = "key_crgn") String crgn,
                                          @Parameter(value = "key_crdid") String crdid) {
        return PriceAskDraroNoHuiDialogActivity.createIntent(activity, serialId, carId, ctitle, pTitle, crgn, crdid);
    }

    /**
     * Targets PriceAskActivity itself, whereas openPriceAskActivity with the same arguments
     * targets PriceAskDialogActivity.
     */
    @ServiceMethod(value = "openPriceAsk")
    public Intent openPriceAsk(@Parameter(value = "key_activity") Activity activity,
                               @Parameter(value = "key_serialId") String serialId,
                               @Parameter(value = "key_carId") String carId,
                               @Parameter(value = "key_ctitle") String ctitle,
                               @Parameter(value = "key_ptitle") String pTitle,
                               @Parameter(value = "key_crgn") String crgn) {
        return PriceAskActivity.createIntent(activity, serialId, carId, ctitle, pTitle, crgn);
    }

    /**
     * Dealer-aware version of openPriceAsk; dealerId stays in last position both here and in
     * createIntentWithDealer.
     */
    @ServiceMethod(value = "openPriceAskAndDealer")
    public Intent openPriceAskAndDealer(@Parameter(value = "key_activity") Activity activity,
                                        @Parameter(value = "key_serialId") String serialId,
                                        @Parameter(value = "key_carId") String carId,
                                        @Parameter(value = "key_ctitle") String ctitle,
                                        @Parameter(value = "key_ptitle") String pTitle,
                                        @Parameter(value = "key_crgn") String crgn,
                                        @Parameter(value = "key_dealerId") String dealerId) {

        return PriceAskActivity.createIntentWithDealer(activity, serialId, carId, ctitle, pTitle, crgn, dealerId);
    }

    /**
     * Passes the five values straight to PriceReducedAlertActivity.newIntent with no checks or
     * defaults added.
     */
    @ServiceMethod(value = "openPriceReducedAlertActivity")
    public Intent openPriceReducedAlertActivity(@Parameter(value = "key_activity") Activity activity,
                                                @Parameter(value = "key_serialId") String serialId,
                                                @Parameter(value = "key_carId") String carId,
                                                @Parameter(value = "key_ctitle") String ctitle,
                                                @Parameter(value = "key_ptitle") String pTitle,
                                                @Parameter(value = "key_crgn") String crgn) {
        return PriceReducedAlertActivity.newIntent(activity, serialId, carId, ctitle, pTitle, crgn);
    }

    @ServiceMethod(value = "openDealerLoanDialogActivity")
    public Intent openDealerLoanDialogActivity(@Parameter(value = "key_activity") Activity activity,
                                               @Parameter(value = "key_serialId") String serialId,
                                               @Parameter(value = "key_carId") String carId,
                                               @Parameter(value = "key_ctitle") String ctitle,
                                               @Parameter(value = "key_ptitle") String pTitle,
                                               @Parameter(value = "key_crgn") String crgn,
                                               @Parameter(value = "key_dealerId") String dealerId) {
        // TextUtils.isEmpty treats null and "" alike, so both fall through to the dealer-less
        // intent; for example dealerId "" gives newIntent, while "123" gives newIntentWithDealer.
        if (!TextUtils.isEmpty(dealerId)) {
            // The dealer builder takes dealerId third, after carId, although the service receives
            // it last.
            return DealerLoanActivity.newIntentWithDealer(activity, serialId, carId, dealerId, ctitle, pTitle, crgn);
        }
        return DealerLoanActivity.newIntent(activity, serialId, carId, ctitle, pTitle, crgn);
    }

    @ServiceMethod(value = "openCarOnMarketRemindActivity")
    public Intent openCarOnMarketRemindActivity(@Parameter(value = "key_activity") Activity activity,
                                                @Parameter(value = "key_serialId") String serialId,
                                                @Parameter(value = "key_carId") String carId,
                                                @Parameter(value = "key_from") String from) {
        // from is passed as an opaque string; its meaning is left to CarOnMarketRemindActivity.
        return CarOnMarketRemindActivity.newIntent(activity, serialId, carId, from);
    }

    @ServiceMethod(value = "openPriceLoanActivity")
    public Intent openPriceLoanActivity(@Parameter(value = "key_activity") Activity activity,
                                        @Parameter(value = "key_serialId") String serialId) {
        // Only serialId is needed here; the three-argument service below adds carId.
        return PriceLoanActivity.newIntentWithSerial(activity, serialId);
    }

    /**
     * As with the no-dealer price-ask method, the service name differs from the Java method name,
     * and callers must use the annotation string.
     */
    @ServiceMethod(value = "openPriceLoanActivity3Param")
    public Intent openPriceLoanActivityWithCarId(@Parameter(value = "key_activity") Activity activity,
                                                 @Parameter(value = "key_serialId") String serialId,
                                                 @Parameter(value = "key_carId") String carId) {
        return PriceLoanActivity.newIntentWithCar(activity, serialId, carId);
    }

    @ServiceMethod(value = "openAskPriceDealerDetailExitDialog")
    public Dialog openAskPriceDealerDetailExitDialog(@Parameter(value = "key_activity") Activity activity,
                                                     @Parameter(value = "key_serialId") String serialId,
                                                     @Parameter(value = "key_carId") String carId,
                                                     @Parameter(value = "key_dealerId") String dealerId,
                                                     @Parameter(value = "key_phone") String phoneNum) {
        // The dialog is built with the calling activity, filled by setParams and returned; this
        // method itself never calls show, so displaying it is left to whoever receives it.
        AskPriceDealerDetailExitDialog exitDialog = new AskPriceDealerDetailExitDialog(activity);
        exitDialog.setParams(serialId, carId, dealerId, phoneNum);
        return exitDialog;
    }

    /**
     * Same build, setParams and return steps as the dealer-detail exit dialog, with identical
     * argument order, but producing an AskMarketExitDialog.
     */
    @ServiceMethod(value = "openAskMarketExitDialog")
    public Dialog openAskMarketExitDialog(@Parameter(value = "key_activity") Activity activity,
                                          @Parameter(value = "key_serialId") String serialId,
                                          @Parameter(value = "key_carId") String carId,
                                          @Parameter(value = "key_dealerId") String dealerId,
                                          @Parameter(value = "key_phone") String phoneNum) {
        AskMarketExitDialog exitDialog = new AskMarketExitDialog(activity);
        exitDialog.setParams(serialId, carId, dealerId, phoneNum);
        return exitDialog;
    }

    /**
     * transactionPrice stays a String and is not parsed here, so its format is whatever the caller
     * sends, passed last to createIntent.
     */
    @ServiceMethod(value = "openPriceAskTransactionDialogActivity")
    public Intent openPriceAskTransactionDialogActivity(@Parameter(value = "key_activity") Activity activity,
                                                        @Parameter(value = "key_serialId") String serialId,
                                                        @Parameter(value = "key_carId") String carId,
                                                        @Parameter(value = "key_ctitle") String ctitle,
                                                        @Parameter(value = "key_ptitle") String pTitle,
                                                        @Parameter(value = "key_crgn") String crgn,
                                                        @Parameter(value = "key_transactionPrice") String transactionPrice) {
        return PriceAskTransactionDialogActivity.createIntent(activity, serialId, carId, ctitle, pTitle, crgn, transactionPrice);
    }

    @ServiceMethod(value = "openPriceAskTransactionExitDialog")
    public Dialog openPriceAskTransactionExitDialog(@Parameter(value = "key_activity") Activity activity,
                                                    @Parameter(value = "key_serialId") String serialId,
                                                    @Parameter(value = "key_serialName") String serialName,
                                                    @Parameter(value = "key_carId") String carId,
                                                    @Parameter(value = "key_transactionPrice") String transactionPrice,
                                                    @Parameter(value = "key_source") int source) {
        PriceAskTransactionExitDialog exitDialog = new PriceAskTransactionExitDialog(activity);
        // setParams receives the five values in the same order the service declares them,
        // including the int source.
        exitDialog.setParams(serialId, serialName, carId, transactionPrice, source);
        return exitDialog;
    }

    /**
     * Always reports the service as available; no condition is checked.
     */
    @Override
    public boolean isAvailiable() {
        return true;
    }

    /**
     * Left empty, since the class holds nothing that needs freeing.
     */
    @Override
    public void release() {

    }

}
