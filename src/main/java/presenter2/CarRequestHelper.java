/*
 * Combines several Rx HTTP requests into listener callbacks for one screen action. Each combining
 * method calls onRequestStart, merges the given observables and sorts every HttpResult with status
 * 1 into a slot of a result bean, choosing the slot by the runtime type of its data. It then
 * reports success or failure through RequestListener under the viewMethod tag. Every callback
 * passes through isCallbackActive, so a null listener, or one whose canReceive returns false, gets
 * nothing. On error, most of the merge methods still report success when the key part has already
 * arrived. requestSimple handles a single observable on the main scheduler, and
 * requestCarModelSummarize also reads and writes a disk cache keyed by a signed request.
 */
package presenter2;

import android.support.annotation.NonNull;

import com.ralvadex.carmodel.bean.CarInfoAndSerialInfo;
import com.ralvadex.carmodel.bean.CarModelBuyAllInfoBean;
import com.ralvadex.carmodel.bean.CarModelInvoicePriceListAllBean;
import com.ralvadex.carmodel.bean.CarModelSummarizeBean;
import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.CarStyleSummaryBean;
import com.ralvadex.carmodel.bean.CarSummaryBuyHeadResponseBean;
import com.ralvadex.carmodel.bean.InvoiceAroundCityBean;
import com.ralvadex.carmodel.bean.InvoicePriceListResponseBean;
import com.ralvadex.carmodel.bean.MyKobeiAndKobeiList;
import com.ralvadex.carmodel.bean.UsedCarListBean;
import com.ralvadex.carmodel.bean.VideoInstrutionListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.AduitAndConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarSummarizeInfoAll;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarSummarizeIntroduce;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.DiscussBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.KobeiListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ListbyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.MyApplybyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.MyKobeiListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingAndConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.drarono.library.ylog.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Car Model Summarize Related
 */
public class CarRequestHelper {

    /**
     * Runs the two requests together and fills one AduitAndConditionBeen: a result whose data is
     * MyApplybyMoreConditionBeen goes to one field, and ListbyMoreConditionBeen goes to the other.
     * The observables are raw, so onNext casts each item to HttpResult before sorting it.
     */
    public static void requestAuditAndCondition(final String viewMethod,
                                                Observable auditReq,
                                                Observable conditionReq,
                                                final RequestListener listener) {

        // Start is signalled before subscribing, so the listener sees it even when the merged
        // sources emit at once on subscription.
        if (isCallbackActive(listener)) listener.onRequestStart(viewMethod);
        // merge subscribes to both sources and forwards items in arrival order, so the order in
        // which results reach handleResult is not fixed; the data type, not the position, keeps
        // them apart.
        Observable.merge(auditReq, conditionReq).subscribe(new Observer<Object>() {

            // Per-subscription state: resultBean collects the typed parts, and lastResult keeps
            // the most recent HttpResult so that a failure can be described from it.
            private AduitAndConditionBeen resultBean;
            private HttpResult<? extends IBaseBean> lastResult;

            @Override
            public void onSubscribe(Disposable d) {
                // Created here, and onSubscribe runs before any onNext, so handleResult can always
                // write into a fresh bean for this subscription.
                resultBean = new AduitAndConditionBeen();
            }

            @Override
            public void onNext(Object value) {
                Object baseBean = value;

                handleResult((HttpResult<? extends IBaseBean>) baseBean);
            }

            // Only status 1 counts as success. Any other status, a null result, or data of neither
            // type leaves resultBean unchanged, but it still becomes lastResult.
            public void handleResult(HttpResult<? extends IBaseBean> ret) {
                lastResult = ret;
                if (ret != null && ret.status == 1) {
                    if (ret.data instanceof MyApplybyMoreConditionBeen) {
                        resultBean.myApplybyMoreConditionBeen = (MyApplybyMoreConditionBeen) ret.data;
                    } else if (ret.data instanceof ListbyMoreConditionBeen) {
                        resultBean.listbyMoreConditionBeen = (ListbyMoreConditionBeen) ret.data;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                if (isCallbackActive(listener)) {
                    // A failing source ends the merge. If either part already arrived, the partial
                    // bean is reported as success; only with both fields null does the listener
                    // see the error.
                    if (resultBean.myApplybyMoreConditionBeen == null && resultBean.listbyMoreConditionBeen == null) {
                        listener.onRequestFail(viewMethod, e);
                    } else {
                        listener.onRequestSuccess(viewMethod, resultBean);
                    }
                }
            }

            @Override
            public void onComplete() {
                // On completion the collected bean is reported even if one or both fields stayed
                // null, so the listener has to check each field.
                if (isCallbackActive(listener)) {
                    if (resultBean != null) {
                        listener.onRequestSuccess(viewMethod, resultBean);
                    } else {
                        // The fallback error carries the last result's message and status plus its
                        // full JSON form.
                        listener.onRequestFail(viewMethod, new YCCallAdapter.APIRuntimeError(lastResult.message, lastResult.status, GsonUtils.getGson().toJson(lastResult)));

                    }
                }
            }
        });
    }

    /**
     * Same merge pattern as requestAuditAndCondition, but one slot holds a RatingBeen. Where a
     * result lands is decided by its data type, not by which argument produced it.
     */
    public static void requestRatingAndCondition(final String viewMethod,
                                                 Observable auditReq,
                                                 Observable conditionReq,
                                                 final RequestListener listener) {

        if (isCallbackActive(listener)) listener.onRequestStart(viewMethod);
        Observable.merge(auditReq, conditionReq).subscribe(new Observer<Object>() {

            private RatingAndConditionBeen resultBean;
            private HttpResult<? extends IBaseBean> lastResult;

            @Override
            public void onSubscribe(Disposable d) {
                resultBean = new RatingAndConditionBeen();
            }

            @Override
            public void onNext(Object baseBean) {

                handleResult((HttpResult<? extends IBaseBean>) baseBean);
            }

            public void handleResult(HttpResult<? extends IBaseBean> ret) {
                lastResult = ret;
                if (ret != null && ret.status == 1) {
                    if (ret.data instanceof RatingBeen) {
                        resultBean.ratingBeen = (RatingBeen) ret.data;
                    } else if (ret.data instanceof ListbyMoreConditionBeen) {
                        resultBean.listbyMoreConditionBeen = (ListbyMoreConditionBeen) ret.data;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                if (isCallbackActive(listener)) {
                    // Unlike the audit variant, an error becomes success only when the rating part
                    // arrived; a condition list on its own is not enough.
                    if (resultBean.ratingBeen != null) {
                        listener.onRequestSuccess(viewMethod, resultBean);
                    } else {
                        listener.onRequestFail(viewMethod, e);
                    }
                }
            }

            @Override
            public void onComplete() {
                if (isCallbackActive(listener)) {
                    if (resultBean != null) {
                        // Completion reports the bean as collected, whichever of the two parts is
                        // present.
                        listener.onRequestSuccess(viewMethod, resultBean);
                    } else {
                        listener.onRequestFail(viewMethod, new YCCallAdapter.APIRuntimeError(lastResult.message, lastResult.status, GsonUtils.getGson().toJson(lastResult)));

                    }
                }
            }
        });
    }


    /**
     * Merges a serial-info request and a car-info request into a CarInfoAndSerialInfo. Any
     * successful result whose data is not SerialInfo is cast to List and stored as carInfo, so the
     * other source has to deliver a list.
     */
    public static void requestCarInfoAndSerial(final String viewMethod,
                                               Observable auditReq,
                                               Observable conditionReq,
                                               final RequestListener listener) {

        if (isCallbackActive(listener)) listener.onRequestStart(viewMethod);
        Observable.merge(auditReq, conditionReq).subscribe(new Observer<Object>() {

            private CarInfoAndSerialInfo resultBean;
            private HttpResult<? extends IBaseBean> lastResult;

            @Override
            public void onSubscribe(Disposable d) {
                resultBean = new CarInfoAndSerialInfo();
            }

            @Override
            public void onNext(Object value) {
                Object baseBean = value;
                handleResult((HttpResult<? extends IBaseBean>) baseBean);
            }

            public void handleResult(HttpResult<? extends IBaseBean> ret) {
                lastResult = ret;
                if (ret != null && ret.status == 1) {
                    if (ret.data instanceof SerialInfo) {
                        resultBean.serialInfo = (SerialInfo) ret.data;
                    } else {
                        // Null data is skipped, so an empty successful response cannot clear a
                        // carInfo list stored earlier.
                        if (ret.data != null) {
                            List carInfo = (List) ret.data;
                            resultBean.carInfo = carInfo;
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                if (isCallbackActive(listener)) {
                    // Success here depends on carInfo alone; the serial info by itself does not
                    // turn an error into success.
                    if (resultBean.carInfo == null) {
                        listener.onRequestFail(viewMethod, e);
                    } else {
                        listener.onRequestSuccess(viewMethod, resultBean);
                    }
                }
            }

            @Override
            public void onComplete() {
                if (isCallbackActive(listener)) {
                    // On completion too, a missing carInfo becomes a failure built from
                    // lastResult, whatever the serial info holds.
                    if (resultBean.carInfo != null) {
                        listener.onRequestSuccess(viewMethod, resultBean);
                    } else {
                        listener.onRequestFail(viewMethod, new YCCallAdapter.APIRuntimeError(lastResult.message, lastResult.status, GsonUtils.getGson().toJson(lastResult)));

                    }
                }
            }
        });
    }


    /**
     * Merges three requests into a CarSummarizeInfoAll: an introduction, a discussion and a list
     * of car prices, each recognised only by its data type.
     */
    public static void requestCarSummarizeAll(final String viewMethod,
                                              Observable summarizeReq,
                                              Observable carListReq,
                                              Observable discussReq,
                                              final RequestListener listener) {

        if (isCallbackActive(listener)) listener.onRequestStart(viewMethod);
        // Three sources are merged here, so the bean can be reported while any of them is still
        // pending, if another one fails.
        Observable.merge(summarizeReq, carListReq, discussReq).subscribe(new Observer<Object>() {

            private CarSummarizeInfoAll resultBean;
            private HttpResult<? extends IBaseBean> lastResult;

            @Override
            public void onSubscribe(Disposable d) {
                resultBean = new CarSummarizeInfoAll();
            }

            @Override
            public void onNext(Object value) {
                Object baseBean = value;

                handleResult((HttpResult<? extends IBaseBean>) baseBean);
            }

            public void handleResult(HttpResult<? extends IBaseBean> ret) {
                lastResult = ret;
                if (ret != null && ret.status == 1) {
                    if (ret.data != null) {
                        if (ret.data instanceof CarSummarizeIntroduce) {
                            resultBean.mCarSummarizeIntroduce = (CarSummarizeIntroduce) ret.data;
                        }
                        if (ret.data instanceof DiscussBeen) {
                            resultBean.mDiscussBeen = (DiscussBeen) ret.data;
                        }
                    }
                    // A List payload is stored as carPriceLists. This check sits outside the null
                    // guard, which makes no difference because instanceof is false for null.
                    if (ret.data instanceof List) {
                        List carId = (List) ret.data;
                        resultBean.carPriceLists = carId;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                if (isCallbackActive(listener)) {
                    // The introduction part decides the outcome. With it, an error still yields
                    // success with whatever else arrived; without it, the error is passed on.
                    if (resultBean.mCarSummarizeIntroduce == null) {
                        listener.onRequestFail(viewMethod, e);
                    } else {
                        listener.onRequestSuccess(viewMethod, resultBean);
                    }
                }
            }

            @Override
            public void onComplete() {

                if (isCallbackActive(listener)) {
                    // On completion, missing introduction data is reported as a failure using the
                    // last result seen, even if the price list and discussion arrived.
                    if (resultBean.mCarSummarizeIntroduce != null) {
                        listener.onRequestSuccess(viewMethod, resultBean);
                    } else {
                        listener.onRequestFail(viewMethod, new YCCallAdapter.APIRuntimeError(lastResult.message, lastResult.status, GsonUtils.getGson().toJson(lastResult)));

                    }
                }
            }
        });
    }

    /**
     * Single guard for every listener call: a null listener, or one whose canReceive returns
     * false, receives no callbacks at all.
     */
    private static boolean isCallbackActive(RequestListener listener) {
        return listener != null && listener.canReceive();
    }

    /**
     * Single-request variant. It reports start, moves delivery to MainScheduler.get() and returns
     * the Disposable from subscribeResult, so the caller can cancel the request.
     */
    public static <T> Disposable requestSimple(final String viewMethod, Observable<HttpResult<T>> observable, final RequestListener listener) {
        if (isCallbackActive(listener)) listener.onRequestStart(viewMethod);

        // observeOn only moves the downstream callbacks; the request itself runs on whatever
        // scheduler the given observable already uses.
        observable = observable.observeOn(MainScheduler.get());

        return subscribeResult(viewMethod, listener, observable);

    }

    /**
     * Success here is any positive status, which is wider than the status == 1 test in the merge
     * helpers. For example, status 2 reaches onRequestSuccess, while status 0 becomes an
     * APIRuntimeError with the result's message, status and JSON.
     */
    @NonNull
    private static <T> Disposable subscribeResult(final String viewMethod, final RequestListener listener, Observable<HttpResult<T>> observable) {
        return observable.subscribe(new ValueConsumer<HttpResult<T>>() {
            @Override
            protected void consume(HttpResult<T> t) {

                if (isCallbackActive(listener)) {
                    if (t.status > 0) {
                        listener.onRequestSuccess(viewMethod, t);
                    } else {
                        listener.onRequestFail(viewMethod, new YCCallAdapter.APIRuntimeError(t.message, t.status, GsonUtils.getGson().toJson(t)));
                    }

                }
            }
        }, new ValueConsumer<Throwable>() {
            @Override
            protected void consume(final Throwable e) {

                // Transport and parsing errors arrive here rather than in the consume above. They
                // are logged even when the listener no longer receives.
                LogUtils.e(e);
                if (isCallbackActive(listener)) {
                    listener.onRequestFail(viewMethod, e);
                }
            }
        });
    }

    /**
     * Merges the buy-page header and the nearby vendor list into a CarModelBuyAllInfoBean; in both
     * onError and onComplete, either part alone is enough for success.
     */
    public static void requestCarModelBuyAll(final String viewMethod,
                                             Observable<HttpResult<CarSummaryBuyHeadResponseBean>> headReq,
                                             Observable<HttpResult<CarSerialVendorListResponseBean>> listReq,
                                             final RequestListener listener) {

        if (isCallbackActive(listener)) listener.onRequestStart(viewMethod);
        Observable.merge(headReq, listReq).subscribe(new Observer<Object>() {
            private CarModelBuyAllInfoBean resultBean;
            private HttpResult lastResult;

            @Override
            public void onSubscribe(Disposable d) {
                resultBean = new CarModelBuyAllInfoBean();
            }

            @Override
            public void onNext(Object value) {
                handleResult((HttpResult) value);
            }

            public void handleResult(HttpResult ret) {
                lastResult = ret;
                if (ret != null && ret.status == 1) {
                    if (ret.data instanceof CarSummaryBuyHeadResponseBean) {
                        resultBean.headResponseBean = (CarSummaryBuyHeadResponseBean) ret.data;
                    } else {
                        // Any other non-null successful payload is cast to
                        // CarSerialVendorListResponseBean, so listReq must be the only other
                        // source.
                        if (ret.data != null) {
                            resultBean.NearVendorList = (CarSerialVendorListResponseBean) ret.data;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                if (isCallbackActive(listener)) {
                    // The nested checks amount to one rule: fail only when both the vendor list
                    // and the header are missing.
                    if (resultBean.NearVendorList == null) {
                        if (resultBean.headResponseBean == null) {
                            listener.onRequestFail(viewMethod, e);
                        } else {
                            listener.onRequestSuccess(viewMethod, resultBean);
                        }
                    } else {
                        listener.onRequestSuccess(viewMethod, resultBean);
                    }
                }
            }

            @Override
            public void onComplete() {
                if (isCallbackActive(listener)) {
                    if (resultBean.NearVendorList != null) {
                        listener.onRequestSuccess(viewMethod, resultBean);
                    } else if (resultBean.headResponseBean != null) {
                        listener.onRequestSuccess(viewMethod, resultBean);
                    } else {
                        // Reached only when neither part arrived with status 1; the error
                        // describes the last result received.
                        listener.onRequestFail(viewMethod, new YCCallAdapter.APIRuntimeError(lastResult.message, lastResult.status, GsonUtils.getGson().toJson(lastResult)));
                    }
                }
            }
        });
    }

    // 车型汇总接口请求
    public static Disposable requestCarModelSummarize(final String viewMethod,
                                                      Observable<HttpResult<List<CarStyleSummaryBean>>> carListReq,
                                                      Observable<HttpResult<KobeiListBean>> kobeiReq,
                                                      Observable<HttpResult<QuestionListBean>> qaReq,
                                                      Observable<HttpResult<VideoInstrutionListBean>> videoReq,
                                                      Observable<HttpResult<CarModelSummarizeBean>> cpvReq,
                                                      Observable<HttpResult<UsedCarListBean>> usedCarReq,
                                                      final RequestListener listener,
                                                      final String cacheViewMethod,
                                                      final RequestParams2 params) {
        // Start is signalled before the cached copy is requested, so a disk hit can reach the
        // listener before any network result. The cached data is reported under the plain
        // viewMethod.
        if (isCallbackActive(listener)) listener.onRequestStart(viewMethod);
        loadCachedSummarize(listener, cacheViewMethod, params, viewMethod);
        // mergeArray interleaves all six sources, and the listener gets an update after each
        // successful part instead of one combined result at the end.
        Observable<HttpResult<?>> observable = Observable.mergeArray(carListReq,
                kobeiReq,
                qaReq,
                videoReq,
                cpvReq,
                usedCarReq
        );

        // One bean accumulates every part. Each success callback hands out this same instance, so
        // later parts also change what the listener was given earlier.
        final CarModelSummarizeBean resultBean = new CarModelSummarizeBean();

        return observable.subscribe(new ValueConsumer<HttpResult<?>>() {
            @Override
            protected void consume(HttpResult<?> httpResult) {
                // methodName starts as viewMethod and gets a one-digit suffix for the part that
                // just arrived. For example, with viewMethod "summary", a KobeiListBean result is
                // reported as "summary2" and a car list as "summary1".
                String methodName = viewMethod;
                if (httpResult != null && httpResult.status == 1) {
                    if (httpResult.data instanceof List) {
                        try {
                            // Only the car-list arrival writes the cache, and it saves the whole
                            // bean at that moment, so any other parts that have already arrived
                            // are cached with it.
                            resultBean.setCarListInfoNew((List<CarStyleSummaryBean>) httpResult.data);
                            cacheSummarize(resultBean, cacheViewMethod, params);
                            // The suffix is added only after the cast and the save succeed. If
                            // either throws, the exception is printed and the update goes out
                            // under the plain viewMethod.
                            methodName += "1";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (httpResult.data instanceof KobeiListBean) {
                        resultBean.setKobeiListBean((KobeiListBean) httpResult.data);
                        methodName += "2";

                    } else if (httpResult.data instanceof QuestionListBean) {
                        resultBean.setQuestionInfo((QuestionListBean) httpResult.data);
                        methodName += "3";

                    } else if (httpResult.data instanceof VideoInstrutionListBean) {
                        resultBean.setVideoInstrutionListBean((VideoInstrutionListBean) httpResult.data);
                        methodName += "4";

                    } else if (httpResult.data instanceof CarModelSummarizeBean) {
                        // Only the evaluate and like parts of the incoming CarModelSummarizeBean
                        // are copied; its other fields are not used.
                        CarModelSummarizeBean cpv = (CarModelSummarizeBean) httpResult.data;
                        resultBean.setEvaluateInfo(cpv.getEvaluateInfo());
                        resultBean.setLikeInfo(cpv.getLikeInfo());
                        methodName += "5";

                    } else if (httpResult.data instanceof UsedCarListBean) {
                        resultBean.setUsedCarListBean((UsedCarListBean) httpResult.data);
                        methodName += "6";
                    }

                    // Called for every status-1 result, including one whose data matched no
                    // branch, in which case the name has no suffix.
                    if (isCallbackActive(listener)) {
                        listener.onRequestSuccess(methodName, resultBean);
                    }
                }
            }
        }, new ValueConsumer<Throwable>() {
            @Override
            protected void consume(Throwable e) {
                LogUtils.e(e);
                if (isCallbackActive(listener)) {
                    // An error still counts as success if the car list, evaluate, kobei, like or
                    // question part exists. Video and used-car data on their own do not prevent
                    // the failure callback.
                    if (!CollectionUtils.isEmpty(resultBean.getCarListInfoNew())
                            || resultBean.getEvaluateInfo() != null
                            || resultBean.getKobeiListBean() != null
                            || resultBean.getLikeInfo() != null
                            || resultBean.getQuestionInfo() != null) {

                        listener.onRequestSuccess(viewMethod, resultBean);

                    } else {
                        listener.onRequestFail(viewMethod, e);
                    }
                }
            }
        }, () -> {
            // On completion the full bean is sent once more under the plain viewMethod, after the
            // per-part updates.
            if (isCallbackActive(listener)) {
                listener.onRequestSuccess(viewMethod, resultBean);
            }
        });
    }


    // read cache
    private static void loadCachedSummarize(final RequestListener listener, final String viewMethod, final RequestParams2 params, final String methodName) {
        // The key signs the cache method name with the request's parameter values, the same way
        // cacheSummarize builds it. A read only finds a saved entry when both method and
        // parameters match.
        String key = RequestSigner.sign(viewMethod, params.getValues());
        RxCacheProvider.getInstance().<Object>loadCache(key, CarModelSummarizeBean.class).subscribe(new ResultObserver<CacheResult<Object>>() {
            @Override
            public void handleSuccess(CacheResult<Object> result) {
                // Marking the result as coming from Disk lets the listener tell it apart from
                // network updates, which deliver a bare CarModelSummarizeBean instead of a
                // CacheResult.
                result.setFrom(ResultFrom.Disk);
                if (result.getData() != null && isCallbackActive(listener)) {
                    listener.onRequestSuccess(methodName, result);
                }
            }

            // A cache miss or read error is ignored; the network requests go ahead regardless.
            @Override
            public void handleError(Throwable error) {
            }
        });

    }

    // save cache
    private static void cacheSummarize(final CarModelSummarizeBean obj, final String viewMethod, final RequestParams2 params) {
        String key = RequestSigner.sign(viewMethod, params.getValues());
        // subscribe with no arguments starts the save and takes no action on its result.
        RxCacheProvider.getInstance().save(key, obj).subscribe();

    }


    /**
     * Merges the around-city list and the invoice price list into one bean. Unlike the other
     * helpers, any error fails the whole call, even when one part is already stored.
     */
    public static void requestInvoicePriceList(final String viewMethod,
                                               Observable<HttpResult<List<InvoiceAroundCityBean>>> cityReq,
                                               Observable<HttpResult<InvoicePriceListResponseBean>> priceReq,
                                               final RequestListener listener) {

        if (isCallbackActive(listener)) listener.onRequestStart(viewMethod);
        Observable.merge(cityReq, priceReq).subscribe(new Observer<Object>() {

            private CarModelInvoicePriceListAllBean resultBean;

            @Override
            public void onSubscribe(Disposable d) {
                resultBean = new CarModelInvoicePriceListAllBean();
            }

            @Override
            public void onNext(Object baseBean) {
                handleResult((HttpResult) baseBean);
            }

            public void handleResult(HttpResult ret) {
                if (ret != null && ret.status == 1) {
                    if (ret.data instanceof InvoicePriceListResponseBean) {
                        resultBean.setInvoicePriceList((InvoicePriceListResponseBean) ret.data);
                    } else if (ret.data instanceof List) {
                        resultBean.setAroundCity((List<InvoiceAroundCityBean>) ret.data);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                if (isCallbackActive(listener)) {
                    listener.onRequestFail(viewMethod, e);
                }
            }

            @Override
            public void onComplete() {
                if (isCallbackActive(listener)) {
                    // Completion reports the bean, which holds neither part if no result had
                    // status 1.
                    listener.onRequestSuccess(viewMethod, resultBean);
                }
            }
        });
    }

    // 同时请求我的口碑和口碑列表两个接口
    public static void requestMyKobeiList(final String viewMethod,
                                          Observable<HttpResult<MyKobeiListBean>> kobeiReq,
                                          Observable<HttpResult<KobeiListBean>> myKobeiReq,
                                          final RequestListener listener) {

        if (isCallbackActive(listener)) listener.onRequestStart(viewMethod);
        // Results are sorted by their data type, so it makes no difference which of the two
        // observables delivers which bean.
        Observable.merge(kobeiReq, myKobeiReq).subscribe(new Observer<Object>() {

            private MyKobeiAndKobeiList resultBean;

            @Override
            public void onSubscribe(Disposable d) {
                resultBean = new MyKobeiAndKobeiList();
            }

            @Override
            public void onNext(Object baseBean) {

                handleResult((HttpResult) baseBean);
            }

            public void handleResult(HttpResult ret) {
                if (ret != null && ret.status == 1) {
                    if (ret.data instanceof MyKobeiListBean) {
                        resultBean.setMyKobeiListBean((MyKobeiListBean) ret.data);
                    } else if (ret.data instanceof KobeiListBean) {
                        resultBean.setKobeiListBean((KobeiListBean) ret.data);
                    }

                }

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                if (isCallbackActive(listener)) {
                    // An error becomes a failure only when neither bean arrived; one of them is
                    // enough for success.
                    if (resultBean.getKobeiListBean() == null && resultBean.getMyKobeiListBean() == null) {
                        listener.onRequestFail(viewMethod, e);
                    } else {
                        listener.onRequestSuccess(viewMethod, resultBean);
                    }
                }
            }

            @Override
            public void onComplete() {
                if (isCallbackActive(listener)) {
                    // Completion reports success even when both beans are still null.
                    listener.onRequestSuccess(viewMethod, resultBean);

                }

            }
        });
    }

}
