/*
 * Static entry points that reach other app modules through the Router. All but the two service
 * getters build a call from a service path, a method name and named parameters, then run
 * execute(), and most discard its result. A few read the result: checkLogin treats it as a
 * Boolean, and getUsedCarFragment falls back to a new BPBaseFragment. subscribeLoginGuideResult
 * and openCityForResult cast it to an Observable<Intent> and forward each emission to a callback
 * supplied by the caller. The only shared state is the two static text caches used by getLizText
 * and get400Text.
 */
package com.ralvadex.search.utils;

import presenter2.LocationHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.services.CommonService;
import com.ralvadex.libcommon.services.SearchService;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.search.bean.CityInfoBean;
import com.google.gson.Gson;
import com.drarono.router.Router;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AppRouter {

    public static final String KEY_BRAND_ID = "brandid";
    public static final String KEY_MBID = "mbid";
    /**
     * openCityForResult sends this string as key_paramKey, and handleIntent reads the city JSON
     * back from the Intent extra with this same name. Changing it changes both the request and the
     * lookup.
     */
    private static final String KEY_SELECT_CITY = "search_key_select_city";
    /**
     * Both are null until first fetched and are static, so once filled they last as long as the
     * class is loaded.
     */
    private static String cachedLizText, cached400Text;

    /**
     * newsid is sent as a decimal string rather than a long, so 12345L reaches the target as
     * "12345".
     */
    public static void openNewsDetail(Context context, int type, int from, long newsid, int clickType) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("openNewsDetailActivity")
                .addMethodParams("context", context)
                .addMethodParams("type", type)
                .addMethodParams("from", from)
                .addMethodParams("newsId", String.valueOf(newsid))
                .addMethodParams("clickType", clickType)
                .execute();
    }

    /**
     * Only videoId is converted to text before sending; the int arguments go out as ints.
     */
    public static void openVideoDetail(Context context, int from, int videoType, int currentPosition, long videoId, int clickType, int isBestVideo) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("openVideoDetailActivity")
                .addMethodParams("context", context)
                .addMethodParams("from", from)
                .addMethodParams("type", currentPosition)
                .addMethodParams("videoId", String.valueOf(videoId))
                .addMethodParams("clickType", clickType)
                .addMethodParams("videoType", videoType)
                .addMethodParams("userId", isBestVideo)
                .execute();
    }

    /**
     * A null or empty coverImg is sent as "", never null. videoIds goes out as the long[] built
     * from the varargs, so a call with no ids sends an empty array. videoType is always 0.
     */
    public static void startVideoDetail(Context context, int page, String originFrom, int position, String coverImg, long... videoIds) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/shortVideo.core")
                .setMethodValue("startVideoDetail")
                .addMethodParams("context", context)
                .addMethodParams("page", page)
                .addMethodParams("from", originFrom)
                .addMethodParams("selectPos", position)
                .addMethodParams("videoType", 0)
                .addMethodParams("coverImage", TextUtils.isEmpty(coverImg) ? "" : coverImg)
                .addMethodParams("videoIds", videoIds)
                .execute();
    }

    /**
     * userId is forwarded as an int, unlike the string id conversion in openNewsDetail.
     */
    public static void openPersonalHomepage(Context context, int from, int userId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("openPersonalHomepageActivity")
                .addMethodParams("context", context)
                .addMethodParams("from", from)
                .addMethodParams("userId", userId)
                .execute();
    }

    public static void openMediaAlbum(Context context, int from, String albumId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("openMediaAlbumActivity")
                .addMethodParams("context", context)
                .addMethodParams("from", from)
                .addMethodParams("albumId", albumId)
                .execute();
    }

    /**
     * key_from is always the empty string here. The automodel and taoche targets take the caller
     * under key_activity, whereas the news targets use context.
     */
    public static void openCarOnMarketRemind(Activity activity, String serialId, String carId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openCarOnMarketRemindActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_carId", carId)
                .addMethodParams("key_from", "")
                .execute();
    }

    /**
     * Sends one filter key/value pair plus a display name to the trade filter screen.
     */
    public static void openTaoCheTradeFilter(Activity activity, String paramKey, String paramValue, String name) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/taoche.core")
                .setMethodValue("openTaoCheTradeFilterActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_paramKey", paramKey)
                .addMethodParams("key_paramValue", paramValue)
                .addMethodParams("key_name", name)
                .execute();
    }

    /**
     * The three tracking strings map to key_ctitle (csrc), key_ptitle (pageTitle) and key_crgn
     * (crgn), the same mapping openPriceAsk uses.
     */
    public static void openOrderDriver(Activity activity, String serialId, String carId, String csrc, String pageTitle, String crgn) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openOrderDriverActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_carId", carId)
                .addMethodParams("key_ctitle", csrc)
                .addMethodParams("key_ptitle", pageTitle)
                .addMethodParams("key_crgn", crgn)
                .execute();
    }

    /**
     * Only serialId varies between calls. The car and dealer ids are empty strings and the three
     * tracking keys are fixed literals, so every call reports the same source values.
     */
    public static void openDealerLoan(Activity activity, String serialId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openDealerLoanActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_carId", "")
                .addMethodParams("key_dealerId", "")
                .addMethodParams("key_ctitle", "yipaidaikuanmaiche")
                .addMethodParams("key_ptitle", "sousuoquanbu")
                .addMethodParams("key_crgn", "difu")
                .execute();
    }

    /**
     * Same keys as openOrderDriver plus key_dealerId. openPriceAskNoDealer omits that key entirely
     * instead of sending an empty one.
     */
    public static void openPriceAsk(Activity activity, String serialId, String carId, String dealerId, String csrc, String pageTitle, String crgn) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openPriceAskActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_carId", carId)
                .addMethodParams("key_dealerId", dealerId)
                .addMethodParams("key_ctitle", csrc)
                .addMethodParams("key_ptitle", pageTitle)
                .addMethodParams("key_crgn", crgn)
                .execute();
    }

    public static void openPriceAskNoDealer(Activity activity, String serialId, String carId, String csrc, String pageTitle, String crgn) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openPriceAskActivityNoDealear")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_carId", carId)
                .addMethodParams("key_ctitle", csrc)
                .addMethodParams("key_ptitle", pageTitle)
                .addMethodParams("key_crgn", crgn)
                .execute();
    }

    /**
     * openSummarize and openSummarizeKobei send identical parameters and differ only in the target
     * method name.
     */
    public static void openSummarize(Activity activity, String serialId, String serialName) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openSummarize")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_serialName", serialName)
                .execute();
    }

    public static void openSummarizeKobei(Activity activity, String serialId, String serialName) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openSummarizeKobei")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_serialName", serialName)
                .execute();
    }

    /**
     * Same parameters as openSummarize, plus a fixed literal under key_pfrom_rgn.
     */
    public static void openSummarizeWithCrgn(Activity activity, String serialId, String name) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openSummarizeWithCrgn")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_serialName", name)
                .addMethodParams("key_pfrom_rgn", "qukanche")
                .execute();
    }

    /**
     * Goes to the interaction service rather than automodel. isGoComment is forwarded as a
     * boolean.
     */
    public static void openSummarizeKobeiDetail(Activity context, boolean isGoComment, String topcid) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openSummarizeKobeiDetail")
                .addMethodParams("key_activity", context)
                .addMethodParams("isGoComment", isGoComment)
                .addMethodParams("key_topcid", topcid)
                .execute();
    }

    /**
     * key_tabType is always the literal "recommend"; the caller chooses only the car id.
     */
    public static void openCarStyleDetail(Activity current, String carId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openCarStyleDetailActivity")
                .addMethodParams("key_activity", current)
                .addMethodParams("key_carId", carId)
                .addMethodParams("key_tabType", "recommend")
                .execute();
    }

    /**
     * carId is converted to a string (1024 becomes "1024") and key_carName is always empty.
     */
    public static void openInvoicePriceList(Activity context, String seId, String seName, int carId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openInvoicePriceListActivity")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_serialId", seId)
                .addMethodParams("key_serialName", seName)
                .addMethodParams("key_carId", String.valueOf(carId))
                .addMethodParams("key_carName", "")
                .execute();
    }

    public static void openCarParams(Activity context, String seId, String seName, String saleState) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openCarParams")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_serialId", seId)
                .addMethodParams("key_serialName", seName)
                .addMethodParams("key_saleState", saleState)
                .execute();
    }

    /**
     * key_cityId is read from LocationHelper.getCityId() at call time rather than taken as a
     * parameter. saleState goes out as key_type and id as key_id.
     */
    public static void openDealerDetail(Activity context, int saleState, String id, int dealerId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openDealerDetailActivity")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_type", saleState)
                .addMethodParams("key_id", id)
                .addMethodParams("key_dealerId", dealerId)
                .addMethodParams("key_cityId", LocationHelper.getCityId())
                .execute();
    }

    /**
     * mEn is forwarded unchanged as an int under key_mEn.
     */
    public static void openCarBrandList(Activity context, String id, String name, int mEn) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openCarBrandListActivity")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_masterId", id)
                .addMethodParams("key_masterName", name)
                .addMethodParams("key_mEn", mEn)
                .execute();
    }

    /**
     * pageFrom is sent as an int under key_from, and the question id is sent as given.
     */
    public static void openQuestionDetail(Activity activity, String questionId, int pageFrom) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openQuestionDetailPage")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_from", pageFrom)
                .addMethodParams("key_questionId", questionId).execute();
    }

    /**
     * The keys here are answerId, flag and pagefrom, not the key_ prefix the other interaction
     * calls use.
     */
    public static void openReplyDetail(Activity current, String answerId, int flag, int pageFrom) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openRepleyDetailActivity")
                .addMethodParams("key-activity", current)
                .addMethodParams("answerId", answerId)
                .addMethodParams("flag", flag)
                .addMethodParams("pagefrom", pageFrom).execute();
    }

    /**
     * Asks the login service synchronously on every call; unlike the text getters, nothing is
     * cached.
     */
    public static boolean checkLogin() {
        // A null return counts as not logged in; a non-Boolean return throws ClassCastException.
        Boolean login = Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.core")
                .setMethodValue("checkLogin")
                .execute();
        return login != null && login;
    }

    /**
     * The result of execute() is cast to Observable<Intent> without a type check, and the
     * subscription starts immediately inside this call.
     */
    public static void subscribeLoginGuideResult(Activity activity, final IntentResultCallback callback) {
        Observable<Intent> service = (Observable<Intent>) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.core")
                .setMethodValue("goLoginGuideResult")
                .addMethodParams("activity", activity)
                .execute();
        // With a null service nothing is subscribed, so the callback receives neither onSubscribe
        // nor any Intent.
        if (service != null) {
            service.subscribe(new Observer<Intent>() {
                @Override
                public void onSubscribe(Disposable d) {
                    callback.onSubscribe(d);
                }

                @Override
                public void onNext(Intent value) {
                    // Each emitted Intent goes to the callback unchanged; no extra is read here,
                    // unlike openCityForResult.
                    handleIntent(value);
                }

                private void handleIntent(Intent value) {
                    callback.onIntentResult(value);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Forwards all six id strings unchanged, including the exterior and interior color ids.
     */
    public static void openCarAlbumBigMode(Activity context, String seId, String carId, String id, String specId, String colorId, String innerId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openCarAlbumBigMode")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_photoId", seId)
                .addMethodParams("key_modelId", carId)
                .addMethodParams("key_groupId", id)
                .addMethodParams("key_styleId", specId)
                .addMethodParams("key_colorId", colorId)
                .addMethodParams("key_innerColorId", innerId)
                .execute();
    }

    /**
     * Uses the WithTag variant of the target method; type goes out as key_tabType.
     */
    public static void openImageVrVideoActivity(Activity context, String seId, String type, String groupId, String name) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openImagevVrVideoActivityWithTag")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_serialId", seId)
                .addMethodParams("key_tabType", type)
                .addMethodParams("key_carId", groupId)
                .addMethodParams("key_carName", name)
                .execute();
    }

    /**
     * The signature takes pfromRngType before tabType, but tabType is sent as key_chooseTag and
     * pfromRngType as key_pfrom_rgn. Keep that in mind when swapping arguments.
     */
    public static void openIntroduceActivity(Activity activity, String serialId, String seriesName, String pfromRngType, String tabType) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openIntroduceActivityWithTag")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_serialName", seriesName)
                .addMethodParams("key_chooseTag", tabType)
                .addMethodParams("key_pfrom_rgn", pfromRngType)
                .execute();
    }

    /**
     * from is always 0. isChoice is forwarded as an int and isComment as a boolean.
     */
    public static void openPostDetail(Activity activity, int forumId, String postId, int postType, int isChoice, boolean isComment) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openPostDetailPage")
                .addMethodParams("key_activity", activity)
                .addMethodParams("forumId", forumId)
                .addMethodParams("postId", postId)
                .addMethodParams("postType", postType)
                .addMethodParams("isChoice", isChoice)
                .addMethodParams("isComment", isComment)
                .addMethodParams("from", 0)
                .execute();
    }

    /**
     * As in openPostDetail, from is always 0.
     */
    public static void openForumDetail(Activity activity, int forumId, String name) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openForumDetailPage")
                .addMethodParams("key_activity", activity)
                .addMethodParams("forumId", forumId)
                .addMethodParams("forumName", name)
                .addMethodParams("from", 0)
                .execute();
    }

    /**
     * requestCode is sent under key_type, and KEY_SELECT_CITY tells the picker which extra name
     * the result is read from.
     */
    public static void openCityForResult(Activity activity, String from, int requestCode, final CityResultCallback callback) {
        Observable<Intent> service = (Observable<Intent>) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openCity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_from", from)
                .addMethodParams("key_paramKey", KEY_SELECT_CITY)
                .addMethodParams("key_type", requestCode)
                .execute();
        // Without a service the callback is never called, not even onSubscribe.
        if (service == null) return;
        service.subscribe(new Observer<Intent>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onSubscribe(d);
            }

            @Override
            public void onNext(Intent value) {
                handleIntent(value);
            }

            // Turns one result Intent into a CityInfoBean. The callback receives only non-null
            // beans; every other outcome shows a toast instead.
            private void handleIntent(Intent value) {
                String city = value.getStringExtra(KEY_SELECT_CITY);
                // Gson returns null for a null or empty string, so a missing extra falls to the
                // toast branch. Malformed JSON makes fromJson throw a JsonSyntaxException out of
                // onNext.
                CityInfoBean cityInfoBean = new Gson().fromJson(city, CityInfoBean.class);
                if (cityInfoBean != null) {
                    callback.onCityResult(cityInfoBean);
                } else {
                    // Fixed failure message; onCityResult is not called in this case.
                    ToastUtils.showToast("获取城市失败");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Each string argument is normalised so that null or empty becomes "". For example, price ==
     * null sends key_disPrice as "".
     */
    public static void openTaoCheTradeDetail(Activity activity, String id, String name, String price, String finalPrice, String source) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/taoche.core")
                .setMethodValue("openTaoCheTradeDetailActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_tradeId", TextUtils.isEmpty(id) ? "" : id)
                .addMethodParams("key_fullName", TextUtils.isEmpty(name) ? "" : name)
                .addMethodParams("key_disPrice", TextUtils.isEmpty(price) ? "" : price)
                .addMethodParams("key_financialPrice", TextUtils.isEmpty(finalPrice) ? "" : finalPrice)
                .addMethodParams("key_source", TextUtils.isEmpty(source) ? "" : source)
                .execute();
    }

    /**
     * Reaches the same target method as openTaoCheTradeFilter; paramKey is annotated with
     * ServiceUtil.CarStyleKey.
     */
    public static void openTaoCheTradeFilterWithKey(Activity activity, String key, String value, @ServiceUtil.CarStyleKey String paramKey) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/taoche.core")
                .setMethodValue("openTaoCheTradeFilterActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_paramKey", paramKey)
                .addMethodParams("key_paramValue", key)
                .addMethodParams("key_name", value)
                .execute();

    }

    /**
     * Never returns null: a null Router result is replaced by a fresh BPBaseFragment. A non-null
     * result of another type would fail the cast with ClassCastException. The search id is looked
     * up by the same type string that is sent as key_search_type.
     */
    public static BPBaseFragment getUsedCarFragment(String type) {
        BPBaseFragment usedCarFragment = (BPBaseFragment) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/taoche.core")
                .setMethodValue("getUsedCarFragment")
                .addMethodParams("key_search_id", SearchTracker.getSearchId(type))
                .addMethodParams("key_search_type", type)
                .execute();
        return usedCarFragment != null ? usedCarFragment : new BPBaseFragment();
    }

    /**
     * The search id always comes from SearchTracker.getSearchId("second"), whatever searchPageType
     * is.
     */
    public static void startSearchUsedCar(BPBaseFragment usedCarFragment, String key, boolean init, int searchPageType) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/taoche.core")
                .setMethodValue("startSearchUsedCar")
                .addMethodParams("key_fragment", usedCarFragment)
                .addMethodParams("key_search_key", key)
                .addMethodParams("key_search_init", init)
                .addMethodParams("key_search_id", SearchTracker.getSearchId("second"))
                .addMethodParams("key_search_type", searchPageType)
                .execute();
    }

    /**
     * Returns null in two ways: when ServiceLocator has no login service (after showing a toast),
     * or when the Router call itself yields null. Callers must null-check before subscribing.
     */
    public static Observable<Intent> showGoLoginDialogResult(Activity activity) {
        if (ServiceLocator.getLoginService() != null) {
            Observable<Intent> service = (Observable<Intent>) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("showGoLoginDialogResult")
                    .addMethodParams("activity", activity)
                    .execute();
            return service;
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
            return null;
        }

    }

    /**
     * The Router result is cast to Dialog and returned as is. The method does not show the dialog
     * and does not check it for null.
     */
    public static Dialog getCarmodelSubscribeReduceDialog(Activity activity, String id, String cityId) {
        Dialog dialog = (Dialog) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("getCarmodelSubscribeReduceDialog")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", id)
                .addMethodParams("key_carId", "")
                .addMethodParams("key_json", cityId)
                .execute();
        return dialog;
    }

    /**
     * Unlike openNewsDetail, the long id is passed as a long, not converted to a string.
     */
    public static void openCarVideoMerge(Activity activity, long id, String serialId, String url, int type, int from) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("openCarVideoMergeActivity")
                .addMethodParams("context", activity)
                .addMethodParams("id", id)
                .addMethodParams("serialId", serialId)
                .addMethodParams("imgUrl", url)
                .addMethodParams("type", type)
                .addMethodParams("from", from)
                .execute();
    }

    /**
     * key_paramKey is always the literal "key", and autoModeId is sent under key_fullName.
     */
    public static void openCarCalculator(Activity activity, String id, String minId, String autoModeId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openCarCalculator")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", id)
                .addMethodParams("key_carId", minId)
                .addMethodParams("key_paramKey", "key")
                .addMethodParams("key_fullName", autoModeId)
                .execute();
    }

    /**
     * Lazy fetch. The Router is asked only while the cache is empty, and an empty answer is
     * replaced by a built-in default that is then cached too. After the first call the cache is
     * never empty, so the service is not asked again even if it later has a value.
     */
    public static String getLizText() {
        if (TextUtils.isEmpty(cachedLizText)) {
            cachedLizText = (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/automodel.core")
                    .setMethodValue("getLizText")
                    .execute();
        }
        if (TextUtils.isEmpty(cachedLizText)) {
            cachedLizText = "获取底价";
        }
        return cachedLizText;
    }

    /**
     * Same caching rule as getLizText: the first non-empty value, or the fallback literal, is kept
     * for every later call.
     */
    public static String get400Text() {
        if (TextUtils.isEmpty(cached400Text)) {
            cached400Text = (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/automodel.core")
                    .setMethodValue("get400Text")
                    .execute();
        }
        if (TextUtils.isEmpty(cached400Text)) {
            cached400Text = "400电话";
        }
        return cached400Text;
    }

    /**
     * Thin pass-through to ServiceLocator; these two getters do not use the Router.
     */
    public static CommonService getCommonService() {
        return ServiceLocator.getCommonService();
    }

    public static SearchService getSearchService() {
        return ServiceLocator.getSearchService();
    }

    /**
     * onSubscribe gets the Disposable before any result arrives.
     */
    public interface IntentResultCallback {
        void onSubscribe(Disposable d);

        void onIntentResult(Intent value);
    }

    /**
     * onCityResult only ever receives a non-null bean; a failed parse shows a toast instead of
     * calling it.
     */
    public interface CityResultCallback {
        void onSubscribe(Disposable d);

        void onCityResult(CityInfoBean cityInfoBean);
    }
}
