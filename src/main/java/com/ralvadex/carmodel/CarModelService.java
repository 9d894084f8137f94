/*
 * Exposes the car-model module to other modules as a service object. Each public method carries a
 * @ServiceMethod name and @Parameter keys for its arguments. Most methods build an Intent for one
 * of this module's screens and pass it to ActivityResultHelper.startForResult, returning the
 * Observable<Intent> through which that screen's result arrives. The price ask, price loan, dealer
 * loan, on-market remind and order driver entries instead ask the clues.core service for an Intent
 * through Router.callMethod and start that. The rest create fragments or dialogs on demand, and
 * the only state held is the main tab fragment, created by init and dropped by release.
 */
package com.ralvadex.carmodel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.ralvadex.carmodel.bean.ReduceSubscribeBean;
import com.ralvadex.carmodel.utils.CarModelDataLoader;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity;
import com.ralvadex.carmodel.view.activity.CarBigImageModeWithTabsActivity;
import com.ralvadex.carmodel.view.activity.CarCalculatorActivity;
import com.ralvadex.carmodel.view.activity.CarDealerDetailActivity;
import com.ralvadex.carmodel.view.activity.CarDescriptionListDetailActivity;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.view.activity.CarParamActivity;
import com.ralvadex.carmodel.view.activity.CarSelectorActivity;
import com.ralvadex.carmodel.view.activity.CarSelectorDetailActivity;
import com.ralvadex.carmodel.view.activity.CarStyleDetailActivity;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;
import com.ralvadex.carmodel.view.activity.SerialListActivity;
import com.ralvadex.carmodel.view.fragment.CarAppraiseFragment;
import com.ralvadex.carmodel.view.fragment.CarFavoriteFragment;
import com.ralvadex.carmodel.view.fragment.FootPrintsFragment;
import com.ralvadex.carmodel.view.fragment.MarketCarIndexFragment;
import com.ralvadex.carmodel.view.fragment.RankIndexFragment;
import com.ralvadex.carmodel.widget.dialog.CarInvoiceExampleDialog;
import com.ralvadex.carmodel.widget.dialog.CarStyleExitDialog;
import com.ralvadex.carmodel.widget.dialog.SubscribeReducePriceSuccessDialog;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.BPMainTabFragment;
import com.ralvadex.libcommon.MainTabController;
import com.ralvadex.libcommon.services.IModuleService;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;
import com.drarono.router.Router;

import io.reactivex.Observable;

/**
 * 车型模块的入口及对外提供的功能
 */
@ModuleService(value = "ralvadex://draronoApp/automodel.core")
public class CarModelService implements IModuleService {
    /**
     * The module's main tab fragment. It is null until init runs and null again after release, and
     * getMainTabController hands out whatever is held at that moment.
     */
    private CarModelIndexFragment indexFragment;

    /**
     * Returns the same object as getIndexFragment, because a BPMainTabFragment serves as the
     * MainTabController. A call before init or after release yields null.
     */
    @Override
    public MainTabController getMainTabController() {
        return getIndexFragment();
    }

    public BPMainTabFragment getIndexFragment() {
        return indexFragment;
    }

    /**
     * Creates the index fragment only when none is held, so repeated init calls keep one instance.
     * The Application argument is not used. init must run before getMainTabController for that
     * call to return a fragment.
     */
    @Override
    public void init(Application application) {
        if (indexFragment == null) {
            indexFragment = new CarModelIndexFragment();
        }
    }

    /**
     * Reports the module as available unconditionally. The answer does not depend on whether init
     * or release has run.
     */
    @Override
    public boolean isAvailiable() {
        return true;
    }

    /**
     * Drops the reference to the index fragment, so a later init builds a fresh one rather than
     * reusing the old one.
     */
    @Override
    public void release() {
        indexFragment = null;
    }

    /**
     * from, paramKey and type go unchanged to CityChooseNavigator, which builds the Intent that is
     * started.
     */
    @ServiceMethod(value = "openCity")
    public Observable<Intent> openCitySelector(@Parameter(value = "key_activity") Activity activity,
                                                    @Parameter(value = "key_from") String from,
                                                    @Parameter(value = "key_paramKey") String paramKey,
                                                    @Parameter(value = "key_type") int type) {
        // The chosen city comes back through the Observable returned by startForResult.
        return ActivityResultHelper.startForResult(activity, CityChooseNavigator.createCityChooseIntent(activity, from, paramKey, type));

    }

    /**
     * level, saleState and source arrive here as ints. openSelectCarBySerialId and
     * openSelectCarByData instead take saleState and source as strings and parse them.
     */
    @ServiceMethod(value = "openCarModel")
    public Observable<Intent> openCarModelSelector(@Parameter(value = "key_activity") Activity activity,
                                                        @Parameter(value = "key_from") String from,
                                                        @Parameter(value = "key_paramKey") String paramKey,
                                                        @Parameter(value = "key_level") int level,
                                                        @Parameter(value = "key_saleState") int saleState,
                                                        @Parameter(value = "key_source") int source) {
        return ActivityResultHelper.startForResult(activity, CarSelectorActivity.createIntent(activity, from, paramKey, level,
                saleState,source));

    }

    /**
     * carId, serialId and fullName may be null. They go to CarCalculatorActivity.buildIntent
     * unchanged, after paramKey.
     */
    @ServiceMethod(value = "openCarCalculator")
    public Observable<Intent> openCarCalculator(@Parameter(value = "key_activity") Activity activity,
                                               @Parameter(value = "key_paramKey") String paramKey,
                                               @Parameter(value = "key_carId") @Nullable String carId,
                                               @Parameter(value = "key_serialId") @Nullable String serialId,
                                               @Parameter(value = "key_fullName") @Nullable String fullName) {
        return ActivityResultHelper.startForResult(activity, CarCalculatorActivity.buildIntent(activity,paramKey,carId, serialId, fullName));

    }

    /**
     * Opens the image, video and VR screen for a series through the plain createIntent.
     * openImageVideoVrWithTag opens the same activity with a tab, car id and car name.
     */
    @ServiceMethod(value = "openImagevVrVideo")
    public Observable<Intent> openImageVideoVr(@Parameter(value = "key_activity") Activity activity,
                                                    @Parameter(value = "key_serialId") @Nullable String serialId) {
        return ActivityResultHelper.startForResult(activity, CarImageVideoVrActivity.createIntent(activity, serialId));

    }

    /**
     * Builds the introduction Intent through the plain createIntent. The WithCrgn, Kobei and
     * WithTag variants all go through createIntentWithTab instead.
     */
    @ServiceMethod(value = "openSummarize")
    public Observable<Intent> openModelIntroduce(@Parameter(value = "key_activity") Activity activity,
                                                      @Parameter(value = "key_serialId") @Nullable String serialId,
                                                      @Parameter(value = "key_serialName") @Nullable String serialName) {
        return ActivityResultHelper.startForResult(activity, CarModelIntroduceActivity.createIntent(activity, serialId, serialName));

    }

    /**
     * Uses the same Intent as openModelIntroduce but starts it with a plain startActivity. No
     * result Observable exists, so the caller gets nothing back.
     */
    @ServiceMethod(value = "openSummarizeNoResult")
    public void openModelIntroduceNoResult(@Parameter(value = "key_activity") Activity activity,
                                           @Parameter(value = "key_serialId") @Nullable String serialId,
                                           @Parameter(value = "key_serialName") @Nullable String serialName) {

        activity.startActivity(CarModelIntroduceActivity.createIntent(activity, serialId, serialName));
    }

    /**
     * Passes an empty tab name and forwards pfrom_rgn. openModelIntroduceKobei does the reverse:
     * it fixes the tab and leaves the region empty.
     */
    @ServiceMethod(value = "openSummarizeWithCrgn")
    public Observable<Intent> openModelIntroduceWithCrgn(@Parameter(value = "key_activity") Activity activity,
                                                              @Parameter(value = "key_serialId") @Nullable String serialId,
                                                              @Parameter(value = "key_serialName") @Nullable String serialName,
                                                              @Parameter(value = "key_pfrom_rgn") @Nullable String pfrom_rgn) {
        return ActivityResultHelper.startForResult(activity, CarModelIntroduceActivity.createIntentWithTab(activity, serialId, serialName,"", pfrom_rgn));

    }
    /**
     * Preselects the "CarModel_Appraise" tab and passes an empty region, the mirror image of
     * openModelIntroduceWithCrgn.
     */
    @ServiceMethod(value = "openSummarizeKobei")
    public Observable<Intent> openModelIntroduceKobei(@Parameter(value = "key_activity") Activity activity,
                                                         @Parameter(value = "key_serialId") @Nullable String serialId,
                                                         @Parameter(value = "key_serialName") @Nullable String serialName) {
        return ActivityResultHelper.startForResult(activity, CarModelIntroduceActivity.createIntentWithTab(activity, serialId, serialName,"CarModel_Appraise", ""));

    }


    /**
     * saleState is forwarded as a nullable string, whereas the selector methods turn it into an
     * int.
     */
    @ServiceMethod(value = "openCarParams")
    public Observable<Intent> openCarParams(@Parameter(value = "key_activity") Activity activity,
                                                 @Parameter(value = "key_serialId") @Nullable String serialId,
                                                 @Parameter(value = "key_serialName") @Nullable String serialName,
                                                 @Parameter(value = "key_saleState") @Nullable String saleState) {
        return ActivityResultHelper.startForResult(activity, CarParamActivity.createIntent(activity, serialId, serialName,saleState));

    }


    /**
     * The six ids reach CarBigImageModeWithTabsActivity.createIntent in this order: photo, model,
     * group, style, color, inner color. The last one arrives under the key key_innerColorId.
     */
    @ServiceMethod(value = "openCarAlbumBigMode")
    public Observable<Intent> openCarAlbumBigMode(@Parameter(value = "key_activity") Activity activity,
                                                       @Parameter(value = "key_photoId") String photoId,
                                                       @Parameter(value = "key_modelId") String modelId,
                                                       @Parameter(value = "key_groupId") String groupId,
                                                       @Parameter(value = "key_styleId") String styleId,
                                                       @Parameter(value = "key_colorId") String colorId,
                                                       @Parameter(value = "key_innerColorId") String inColorId) {
        return ActivityResultHelper.startForResult(activity, CarBigImageModeWithTabsActivity.createIntent(activity, photoId, modelId, groupId, styleId, colorId, inColorId));

    }

    /**
     * Builds no Intent itself. It asks the clues.core service's openPriceAsk method for one,
     * passing the activity and the five strings as given, then starts that Intent for result. The
     * value from execute() is cast to Intent, so a non-Intent return throws ClassCastException
     * here before anything starts.
     */
    @ServiceMethod(value = "openPriceAskActivityNoDealear")
    public Observable<Intent> openPriceAskNoDealer(@Parameter(value = "key_activity") Activity activity,
                                                        @Parameter(value = "key_serialId") String serialId,
                                                        @Parameter(value = "key_carId") String carId,
                                                        @Parameter(value = "key_ctitle") String ctitle,
                                                        @Parameter(value = "key_ptitle") String ptitle,
                                                        @Parameter(value = "key_crgn") String crgn) {
        return ActivityResultHelper.startForResult(activity, (Intent) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openPriceAsk")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_carId", carId)
                .addMethodParams("key_ctitle", ctitle)
                .addMethodParams("key_ptitle", ptitle)
                .addMethodParams("key_crgn", crgn)
                .execute());
    }

    /**
     * Works like openPriceAskNoDealer but calls openPriceAskAndDealer and adds key_dealerId. The
     * strings are passed as they arrive, without nullToEmpty.
     */
    @ServiceMethod(value = "openPriceAskActivity")
    public Observable<Intent> openPriceAsk(@Parameter(value = "key_activity") Activity activity,
                                                        @Parameter(value = "key_serialId") String serialId,
                                                        @Parameter(value = "key_carId") String carId,
                                                        @Parameter(value = "key_dealerId") String dealerId,
                                                        @Parameter(value = "key_ctitle") String ctitle,
                                                        @Parameter(value = "key_ptitle") String ptitle,
                                                        @Parameter(value = "key_crgn") String crgn) {

        return ActivityResultHelper.startForResult(activity, (Intent) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openPriceAskAndDealer")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_carId", carId)
                .addMethodParams("key_ctitle", ctitle)
                .addMethodParams("key_ptitle", ptitle)
                .addMethodParams("key_crgn", crgn)
                .addMethodParams("key_dealerId", dealerId)
                .execute());
    }

    /**
     * Calls clues.core's openPriceLoanActivity with only the activity and the serial id. The
     * serial id first goes through StringUtils.nullToEmpty, which the price-ask methods do not
     * apply.
     */
    @ServiceMethod(value = "openPriceLoanActivityOnlySerialId")
    public Observable<Intent> openPriceLoanBySerialId(@Parameter(value = "key_activity") Activity activity,
                                               @Parameter(value = "key_serialId") String serialId) {
        return ActivityResultHelper.startForResult(activity,(Intent) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openPriceLoanActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId",StringUtils.nullToEmpty(serialId))
                .execute());
    }

    /**
     * Two-id variant that maps to the remote method openPriceLoanActivity3Param. Both ids go
     * through nullToEmpty, and the activity is the third parameter sent.
     */
    @ServiceMethod(value = "openPriceLoanActivity")
    public Observable<Intent> openPriceLoan(@Parameter(value = "key_activity") Activity activity,
                                              @Parameter(value = "key_serialId") String serialId,
                                              @Parameter(value = "key_carId") String carId) {
        return ActivityResultHelper.startForResult(activity,(Intent) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openPriceLoanActivity3Param")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId",StringUtils.nullToEmpty(serialId))
                .addMethodParams("key_carId",StringUtils.nullToEmpty(carId))
                .execute());

    }

    /**
     * isGoComment and the nullable topcid go straight to CarAppraiseDetailActivity.newIntent.
     */
    @ServiceMethod(value = "openSummarizeKobeiDetail")
    public Observable<Intent> openAppraiseDetail(@Parameter(value = "key_activity") Activity activity,
                                              @Parameter(value = "isGoComment") boolean isGoComment,
                                              @Parameter(value = "key_topcid") @Nullable String topcid) {
        return ActivityResultHelper.startForResult(activity, CarAppraiseDetailActivity.newIntent(activity, isGoComment, topcid));
    }

    /**
     * Creates a new CarAppraiseFragment on each call and keeps no reference to it. For
     * refreshCarAppraiseFragment to reach it, the caller must pass it back.
     */
    @ServiceMethod(value = "getCarAppraiseFragment")
    public Fragment getCarAppraiseFragment(@Parameter(value = "key_skipLazy") String isSkipLazy, @Parameter(value = "key_source") String source,@Parameter(value = "key_userId") String userId) {
        // Concatenating with "" leaves a non-null source unchanged but turns null into the text
        // "null". For example, a null source reaches newInstanceWithUser as "null".
        return CarAppraiseFragment.newInstanceWithUser(isSkipLazy, ""+source,userId);
    }

    /**
     * Reloads reviews for userId only when handed a CarAppraiseFragment, such as one from
     * getCarAppraiseFragment. Any other fragment, or null, is ignored because instanceof is false.
     */
    @ServiceMethod(value = "refreshCarAppraiseFragment")
    public void refreshCarAppraiseFragment(@Parameter(value = "key_fragment") Fragment fragment, @Parameter(value = "key_userId") String userId){
        if(fragment instanceof CarAppraiseFragment) {
            ((CarAppraiseFragment) fragment).loadMyReviews(userId);
        }
    }

    /**
     * newsId and the int sourceRequest go unchanged to
     * CarDescriptionListDetailActivity.createIntent.
     */
    @ServiceMethod(value = "openCarDescriptionDetail")
    public Observable<Intent> openDescriptionDetail(@Parameter(value = "key_activity") Activity activity,
                                                           @Parameter(value = "key_newsId") String newsId,
                                                           @Parameter(value = "sourceRequest") int sourceRequest) {
        return ActivityResultHelper.startForResult(activity, CarDescriptionListDetailActivity.createIntent(activity, newsId, sourceRequest));
    }

    /**
     * Starts the serial list for the given master id and name. The Observable from startForResult
     * is not returned, so callers of this void method cannot see a result.
     */
    @ServiceMethod(value = "openCarBrandListActivity")
    public void openCarBrandList(@Parameter(value = "key_activity") Activity activity,
                                                       @Parameter(value = "key_masterId") String masterId,
                                                       @Parameter(value = "key_masterName") String masterName,
                                                       @Parameter(value = "key_mEn") int mEn) {
        // An mEn of 0 is replaced with 1 before the Intent is built. For example, 0 becomes 1
        // while 2 stays 2, and negative values pass through unchanged.
        ActivityResultHelper.startForResult(activity, SerialListActivity.createIntent(activity, masterId, masterName, mEn ==0 ? 1 :mEn));
    }

    /**
     * Forwards to clues.core's openCarOnMarketRemindActivity with the strings as given. As in
     * openCarBrandList, the void return leaves the result Observable unused.
     */
    @ServiceMethod(value = "openCarOnMarketRemindActivity")
    public void openOnMarketRemind(@Parameter(value = "key_activity") Activity activity,
                                                       @Parameter(value = "key_serialId") String serialId,
                                                       @Parameter(value = "key_carId") String carId,
                                                       @Parameter(value = "key_from") String from) {
        ActivityResultHelper.startForResult(activity,(Intent) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openCarOnMarketRemindActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId",serialId)
                .addMethodParams("key_carId",carId)
                .addMethodParams("key_from",from)
                .execute());
    }

    /**
     * tabType is handed to CarStyleDetailActivity.intentWithTabType along with carId. The method
     * is void, so no result reaches the caller.
     */
    @ServiceMethod(value = "openCarStyleDetailActivity")
    public void openCarStyleDetail(@Parameter(value = "key_activity") Activity activity,
                                                        @Parameter(value = "key_carId") String carId,
                                                        @Parameter(value = "key_tabType") String tabType) {
        ActivityResultHelper.startForResult(activity, CarStyleDetailActivity.intentWithTabType(activity, carId, tabType));
    }

    /**
     * The last createIntent argument is always an empty string here. dealerId arrives as an int,
     * while the clues.core forwarders pass dealer ids as strings.
     */
    @ServiceMethod(value = "openDealerDetailActivity")
    public void openDealerDetail(@Parameter(value = "key_activity") Activity activity,
                                                        @Parameter(value = "key_type") int type,
                                                        @Parameter(value = "key_cityId") String cityId,
                                                        @Parameter(value = "key_id") String id,
                                                        @Parameter(value = "key_dealerId") int dealerId) {

        ActivityResultHelper.startForResult(activity, CarDealerDetailActivity.createIntent(activity, type, cityId, id, dealerId, ""));
    }

    /**
     * Opens the selector detail for a serial with an empty serial name and a null fourth argument.
     * openSelectCarByData builds the same Intent but passes the caller's serial name.
     */
    @ServiceMethod(value = "openSelectCarBySerialId")
    public Observable<Intent> openSelectCarBySerialId(@Parameter(value = "key_activity") Activity activity,
                                     @Parameter(value = "key_serialId") String serialId,
                                     @Parameter(value = "key_from") String from,
                                     @Parameter(value = "key_paramKey") String paramKey,
                                     @Parameter(value = "key_saleState") String saleState,
                                     @Parameter(value = "key_source") String source) {
        // Integer.valueOf parses saleState and source, so "2" becomes 2. A null, empty or
        // non-numeric string throws NumberFormatException before any activity starts.
        return ActivityResultHelper.startForResult(activity, CarSelectorDetailActivity.createIntent(activity, serialId, "", null, from,
                paramKey,Integer.valueOf(saleState), Integer.valueOf(source)));
    }

    /**
     * Forwards to clues.core's openOrderDriverActivity with every string passed through
     * nullToEmpty and key_dealerId fixed to an empty string. The remote side therefore always
     * receives all six string keys.
     */
    @ServiceMethod(value = "openOrderDriverActivity")
    public Observable<Intent> openOrderDriver(@Parameter(value = "key_activity") Activity activity,
                                             @Parameter(value = "key_serialId") String serialId,
                                             @Parameter(value = "key_carId") String carId,
                                             @Parameter(value = "key_ctitle") String ctitle,
                                             @Parameter(value = "key_ptitle") String ptitle,
                                             @Parameter(value = "key_crgn") String crgn) {

        return ActivityResultHelper.startForResult(activity, (Intent) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openOrderDriverActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId",StringUtils.nullToEmpty(serialId))
                .addMethodParams("key_carId",StringUtils.nullToEmpty(carId))
                .addMethodParams("key_ctitle",StringUtils.nullToEmpty(ctitle))
                .addMethodParams("key_ptitle",StringUtils.nullToEmpty(ptitle))
                .addMethodParams("key_crgn",StringUtils.nullToEmpty(crgn))
                .addMethodParams("key_dealerId","")
                .execute());
    }

    /**
     * Lets another module drive the image, video and VR screen's onScrollDirectionChanged. It acts
     * only when the given context is that activity and does nothing otherwise.
     */
    @ServiceMethod(value = "showCarImageVideoVrActivityShowBottom")
    public void showImageVideoVrBottom(@Parameter(value = "key_activity") Context context,
                                                 @Parameter(value = "key_is_show_bottom_price") boolean isShow){
        // The flag is inverted, so isShow true calls onScrollDirectionChanged(false). The unbraced
        // if governs only the statement that follows it.
        if(context instanceof CarImageVideoVrActivity)
        ((CarImageVideoVrActivity)context).onScrollDirectionChanged(!isShow);

    }

    /**
     * Both chooseTag and pfrom_rgn come from the caller, which makes this the general form of
     * openModelIntroduceWithCrgn and openModelIntroduceKobei.
     */
    @ServiceMethod(value = "openIntroduceActivityWithTag")
    public Observable<Intent> openIntroduceWithTag(@Parameter(value = "key_activity") Activity activity,
                                                          @Parameter(value = "key_serialId") @Nullable String serialId,
                                                          @Parameter(value = "key_serialName") @Nullable String serialName,
                                                          @Parameter(value = "key_chooseTag") String chooseTag,
                                                          @Parameter(value = "key_pfrom_rgn") String pfrom_rgn){

        return ActivityResultHelper.startForResult(activity, CarModelIntroduceActivity.createIntentWithTab(activity, serialId, serialName, chooseTag,pfrom_rgn));
    }

    /**
     * Uses createStyleIntentWithTab with serialId, a tab, a car id and a car name. Every argument
     * except serialId is marked nullable.
     */
    @ServiceMethod(value = "openImagevVrVideoActivityWithTag")
    public Observable<Intent> openImageVideoVrWithTag(@Parameter(value = "key_activity") Activity activity,
                                                         @Parameter(value = "key_serialId") String serialId,
                                                         @Parameter(value = "key_tabType") @Nullable String tabType,
                                                         @Parameter(value = "key_carId") @Nullable String carId,
                                                         @Parameter(value = "key_carName") @Nullable String carName){
        return ActivityResultHelper.startForResult(activity, CarImageVideoVrActivity.createStyleIntentWithTab(activity, serialId, tabType,carId, carName));
    }

    /**
     * Forwards to clues.core's openDealerLoanDialogActivity with all six strings as given. Unlike
     * openOrderDriver, none of them goes through nullToEmpty.
     */
    @ServiceMethod(value = "openDealerLoanActivity")
    public Observable<Intent> openDealerLoan(@Parameter(value = "key_activity") Activity activity,
                                                    @Parameter(value = "key_serialId") String serialId,
                                                    @Parameter(value = "key_carId") String carId,
                                                    @Parameter(value = "key_dealerId") String dealerId,
                                                    @Parameter(value = "key_ctitle") String ctitle,
                                                    @Parameter(value = "key_ptitle") String ptitle,
                                                    @Parameter(value = "key_crgn") String crgn){
        return ActivityResultHelper.startForResult(activity,(Intent) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openDealerLoanDialogActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId",serialId)
                .addMethodParams("key_carId",carId)
                .addMethodParams("key_ctitle",ctitle)
                .addMethodParams("key_ptitle",ptitle)
                .addMethodParams("key_crgn",crgn)
                .addMethodParams("key_dealerId",dealerId)
                .execute());
    }

    /**
     * Builds the same Intent as openSelectCarBySerialId, including the null fourth argument and
     * the Integer.valueOf parsing of saleState and source. The difference is that the caller's
     * serialName is passed through.
     */
    @ServiceMethod(value = "openSelectCarByData")
    public Observable<Intent> openSelectCarByData(@Parameter(value = "key_activity") Activity activity,
                                           @Parameter(value = "key_serialId") String serialId,
                                           @Parameter(value = "key_serialName") String serialName,
                                           @Parameter(value = "key_from") String from,
                                           @Parameter(value = "key_paramKey") String paramKey,
                                           @Parameter(value = "key_saleState") String saleState,
                                           @Parameter(value = "key_source") String source) {
        return ActivityResultHelper.startForResult(activity, CarSelectorDetailActivity.createIntent(activity, serialId, serialName, null, from,
                paramKey,Integer.valueOf(saleState), Integer.valueOf(source)));
    }

    /**
     * Returns a new instance on each call. Unlike the index fragment, nothing here caches it.
     */
    @ServiceMethod(value = "getCarFavoriteFragment")
    public Fragment getCarFavoriteFragment(){
        return new CarFavoriteFragment();
    }

    /**
     * Also built fresh on each call and not kept.
     */
    @ServiceMethod(value = "getFootPrintsFragment")
    public Fragment getFootPrintsFragment(){
        return new FootPrintsFragment();
    }

    /**
     * Passes the series id and name, then the car id and name, in that order to
     * InvoicePriceListActivity.createIntent.
     */
    @ServiceMethod(value = "openInvoicePriceListActivity")
    public Observable<Intent> openInvoicePriceList(@Parameter(value = "key_activity") Activity activity,
                                                          @Parameter(value = "key_serialId") String serialId,
                                                          @Parameter(value = "key_serialName") String serialName,
                                                          @Parameter(value = "key_carId") String carId,
                                                          @Parameter(value = "key_carName") String carName){
        return ActivityResultHelper.startForResult(activity, InvoicePriceListActivity.createIntent(activity, serialId, serialName, carId, carName));
    }

    @ServiceMethod(value = "getFirstCarBySerialId")
    public Observable<String> getFirstCarBySerialId(@Parameter(value = "key_serialId") String serialId) {
        // Passes straight through to CarModelDataLoader. Errors and empty results come from its
        // Observable.
        return CarModelDataLoader.loadCarNameWithYear(serialId);
    }

    /**
     * Turns the given JSON into UI. It returns a dealer dialog when status is 0 and at least two
     * vendors are listed, and shows a toast when status is 0 with fewer. Every other case returns
     * null, including JSON that fails to parse.
     */
    @ServiceMethod(value = "getCarmodelSubscribeReduceDialog")
    public Dialog getSubscribeReduceDialog(@Parameter(value = "key_activity") Activity activity,
                                           @Parameter(value = "key_serialId") String serialId,
                                           @Parameter(value = "key_carId") String carId,
                                           @Parameter(value = "key_json") String json){
        ReduceSubscribeBean bean;
        try {
            // Any parse exception is caught and reported as a null return. Gson also yields null
            // for null or empty input, which the next check handles.
            bean = GsonUtils.getGson().fromJson(json, ReduceSubscribeBean.class);
        }catch (Exception e){
            return null;
        }
        if (bean == null){
            return null;
        }
        // Only status 0 leads to a dialog or a toast. Any other status falls through to the final
        // null.
        if(bean.status == 0){
            // The dialog is built and made non-dismissable by outside touch before vendorList is
            // checked. On the null-list and short-list paths it is simply not returned.
            SubscribeReducePriceSuccessDialog dialog = new SubscribeReducePriceSuccessDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            if (bean.vendorList == null){
                return null;
            }else if (bean.vendorList.size() >=2){
                dialog.setDealers(bean.vendorList,serialId,carId);
                return dialog;
            } else {
                // Success on this path is reported only by toast, and the caller receives null,
                // the same value as for a failure.
                ToastUtils.show("降价订阅成功！");
            }
        }
        return null;
    }

    /**
     * Returns a new dialog without showing it, leaving the caller to decide when to show it.
     */
    @ServiceMethod(value = "getInvoiceExample")
    public Dialog getInvoiceExample(@Parameter(value = "key_activity") Activity activity) {
        return new CarInvoiceExampleDialog(activity);
    }

    /**
     * Builds a CarStyleExitDialog, sets serialId, carId, downPrice and source on it, and returns
     * it without showing it.
     */
    @ServiceMethod(value = "getCarStyleExitDialog")
    public Dialog getCarStyleExitDialog(@Parameter(value = "key_activity") Activity activity,
                                                          @Parameter(value = "key_serialId") String serialId,
                                                          @Parameter(value = "key_carId") String carId,
                                                          @Parameter(value = "key_downPrice") String downPrice,
                                                          @Parameter(value = "key_source") int source){
        CarStyleExitDialog dialog = new CarStyleExitDialog(activity);
        dialog.setData(serialId,carId,downPrice,source);
        return dialog;
    }

    /**
     * Each call creates a new fragment. The return type is BPBaseFragment, not the support
     * Fragment returned by the favorite and footprint getters.
     */
    @ServiceMethod(value = "getRankIndexFragment")
    public BPBaseFragment getRankIndexFragment() {
        return new RankIndexFragment();
    }

    /**
     * Built fresh on each call, like getRankIndexFragment.
     */
    @ServiceMethod(value = "getMarketCarIndexFragment")
    public BPBaseFragment getMarketCarIndexFragment() {
        return new MarketCarIndexFragment();
    }
}
