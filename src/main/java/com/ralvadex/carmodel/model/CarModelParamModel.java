/*
 * Loads the data for car parameter and comparison screens and turns it into view-ready results,
 * using a single shared instance of this model. For a car series, the three load methods fetch the
 * car list, parameter values, parameter group keys and optional packages. These requests are
 * zipped into one HttpResult and handed to HttpRequests with the caller's page. The compare
 * methods build car summaries from the local database or the caller's compare bean, fetch
 * parameter values for them and wrap them in FinalResult rows for the main thread. Other helpers
 * fetch filter conditions and short parameter names, and save series info to the database.
 */
package com.ralvadex.carmodel.model;

import presenter2.CarModelApi;
import presenter2.CarModelView;
import presenter2.Combiner3;
import presenter2.Consumer;
import presenter2.IoScheduler;
import presenter2.ApiUrls4;
import presenter2.BrandTypeDao;
import presenter2.SerialDao2;
import presenter2.ResultObserver;
import presenter2.ResponseMapper;

import android.support.annotation.Keep;

import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.bean.carparam.CarCompareRelateBean;
import com.ralvadex.carmodel.bean.carparam.CarParamFilterBean;
import com.ralvadex.carmodel.bean.carparam.CarParamNetChoosePacBean;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.bean.carparam.CarParamsChooseBagBean;
import com.ralvadex.carmodel.bean.carparam.CarParamsKeyBean;
import com.ralvadex.carmodel.bean.carparam.CarParamsNetBean;
import com.ralvadex.carmodel.bean.carparam.FormattedData;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.database.model.Serial;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Exposes Rx chains built over the CarModelApi service (apiService). Only ParamsNetResult and
 * FinalResult carry data out to callers; the model keeps no per-request state between calls.
 */
public class CarModelParamModel extends BaseCarModel<CarModelApi> {
    public static final String CAR_FILTER_SHOW_NAME = "car_filter_show_name";
    public static final String CAR_COMPARE_SHARE = "car_compare_share";
    /**
     * Request key that the first two getCarParamFilterConditions overloads pass to
     * onRequestSuccess and onRequestFail, so the view can tell this response apart from others.
     */
    public static final String CAR_PARAM_FILTER = "car_param_filter";
    private static final String TAG = "CarModelParamModel";
    /**
     * Compare lists with fewer cars than this get FAKE_ADD_CAR_SUMMARY appended as a last entry.
     * For example, 3 cars become 4 entries, while 10 or more cars are left as they are.
     */
    private static final int MAX_SELECTED = 10;
    private static CarModelParamModel sInstance;

    /**
     * Private, so getsInstance is the only way to build the model, and initialize runs once for
     * the shared instance.
     */
    private CarModelParamModel() {
        initialize();
    }

    /**
     * Synchronized so that two threads calling this for the first time still end up with the same
     * single instance.
     */
    public static synchronized CarModelParamModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarModelParamModel();
        }
        return sInstance;
    }

    /**
     * Loads the parameter screen for an explicit comma-separated carIds string. It zips the
     * parameter keys, the series packages and the car list merged with parameter values into one
     * HttpResult for the page.
     */
    public Disposable loadParamsDataByCarIds(final String tag, final String serialId, final String serialName, String flag, final String carIds, CarModelView page) {
        // The car list request is moved to the IO scheduler so that formatData's copying runs off
        // the calling thread.
        Observable<ParamsNetResult> carSummaryObservable = getCarList(serialId, flag)
                .observeOn(IoScheduler.io())
                .map(new ResponseMapper<HttpResult<List<CarInfo>>, List<CarSummary>>() {
            @Override
            public List<CarSummary> apply(@NonNull HttpResult<List<CarInfo>> carInfoHttpResult) {
                ArrayList<CarSummary> carSummaries = new ArrayList<>();
                // A failed car list response does not fail the chain. It becomes an empty summary
                // list, so the zip still completes, just with no cars.
                if (carInfoHttpResult.isSuccess()) {
                    formatData(carSummaries, serialId, serialName, carInfoHttpResult.data);
                }
                return carSummaries;
            }
        }).flatMap(new ResponseMapper<List<CarSummary>, Observable<ParamsNetResult>>() {
            @Override
            public Observable<ParamsNetResult> apply(@NonNull List<CarSummary> carSummaries) {
                // The caller's carIds are sent unchanged, with no 30-car cap and no duplicate
                // removal, unlike the other load paths. The summaries are then filtered down to
                // the ids found in the returned paramList.
                Observable<HttpResult<CarParamsNetBean>> propertyObservable = getCarStylePropertys(carIds);
                return mergeValueAndCarInfo(propertyObservable, carSummaries);
            }
        });

        // Zip waits for one value from each of the three sources before calling the combiner. An
        // error from any source ends the combined stream with that error.
        Observable<HttpResult<ParamsNetResult>> resultMerged = Observable.zip(
                getCarParamsKey(),
                getPackageEntityListBySerialId(serialId), carSummaryObservable, new Combiner3<HttpResult<CarParamsKeyBean>, HttpResult<CarParamNetChoosePacBean>, ParamsNetResult, HttpResult<ParamsNetResult>>() {
                    @Override
                    public HttpResult<ParamsNetResult> apply(@NonNull HttpResult<CarParamsKeyBean> carParamsKeyBeanHttpResult, @NonNull HttpResult<CarParamNetChoosePacBean> carParamsChooseBagBeanHttpResult, @NonNull ParamsNetResult paramsNetResult) {

                        // Both .data fields are read without a null check. A null data throws
                        // inside the combiner, and zip delivers that exception as the stream's
                        // error.
                        paramsNetResult.keys = carParamsKeyBeanHttpResult.data.groupList;
                        paramsNetResult.chooseBags = carParamsChooseBagBeanHttpResult.data.result;
                        HttpResult<ParamsNetResult> media = new HttpResult<>();
                        media.setData(paramsNetResult);
                        // Status is the bitwise OR of the two statuses. For example, 1 and 0 give
                        // 1, and 0 and 0 give 0. The car chain's own status is not part of it.
                        media.status = carParamsKeyBeanHttpResult.status | carParamsChooseBagBeanHttpResult.status;
                        // The key request's message comes first, followed by the package request's
                        // message.
                        media.message = carParamsKeyBeanHttpResult.message + carParamsChooseBagBeanHttpResult.message;
                        return media;
                    }
                });

        RequestParams2 params = new RequestParams2();
        params.put("cityid", AppInfoUtils.getPrimaryConfig());
        params.put("version", DeviceInfo.getInstance().getVersionName());
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());
        params.put("serialId", serialId);
        params.put("serialName", serialName);
        params.put("carIds", carIds);
        params.put("tag", tag);
        // The zipped observable and the page are handed to HttpRequests under the caller's tag.
        // The returned Disposable is what the caller uses to cancel the request.
        return HttpRequests.request(tag, resultMerged, page);
    }

    /**
     * Same as loadParamsDataByCarIds, but the car ids come from the fetched car list instead of
     * the caller. At most 30 distinct ids are requested.
     */
    public Disposable loadParamsDataRx(final String tag, final String serialId, final String serialName, String flag, CarModelView page) {
        Observable<ParamsNetResult> carSummaryObservable = getCarList(serialId, flag)
                .observeOn(IoScheduler.io())
                .map(new ResponseMapper<HttpResult<List<CarInfo>>, List<CarSummary>>() {
            @Override
            public List<CarSummary> apply(@NonNull HttpResult<List<CarInfo>> carInfoHttpResult) {
                long start = System.currentTimeMillis();
                ArrayList<CarSummary> carSummaries = new ArrayList<>();
                if (carInfoHttpResult.isSuccess()) {
                    formatData(carSummaries, serialId, serialName, carInfoHttpResult.data);
                }
                return carSummaries;
            }
        }).flatMap(new ResponseMapper<List<CarSummary>, Observable<ParamsNetResult>>() {
            @Override
            public Observable<ParamsNetResult> apply(@NonNull List<CarSummary> carSummaries) {
                // The list is capped at 30 cars before the ids are joined. The properties request
                // therefore never covers more than 30 cars, and the summaries passed to the merge
                // are the same capped list.
                List<CarSummary> carList = checkCarInfo(carSummaries);
                String carIds = getCarIds(carList);
                Observable<HttpResult<CarParamsNetBean>> propertyObservable = getCarStylePropertys(carIds);
                return mergeValueAndCarInfo(propertyObservable, carList);
            }
        });

        Observable<HttpResult<ParamsNetResult>> resultMerged = Observable.zip(
                getCarParamsKey(),
                getPackageEntityListBySerialId(serialId), carSummaryObservable,
                new Combiner3<HttpResult<CarParamsKeyBean>, HttpResult<CarParamNetChoosePacBean>, ParamsNetResult, HttpResult<ParamsNetResult>>() {
                    @Override
                    public HttpResult<ParamsNetResult> apply(@NonNull HttpResult<CarParamsKeyBean> carParamsKeyBeanHttpResult, @NonNull HttpResult<CarParamNetChoosePacBean> carParamsChooseBagBeanHttpResult, @NonNull ParamsNetResult paramsNetResult) {
                        paramsNetResult.keys = carParamsKeyBeanHttpResult.data.groupList;
                        paramsNetResult.chooseBags = carParamsChooseBagBeanHttpResult.data.result;
                        HttpResult<ParamsNetResult> media = new HttpResult<>();
                        media.setData(paramsNetResult);
                        media.status = carParamsKeyBeanHttpResult.status | carParamsChooseBagBeanHttpResult.status;
                        media.message = carParamsKeyBeanHttpResult.message + carParamsChooseBagBeanHttpResult.message;
                        return media;
                    }
                });

        RequestParams2 params = new RequestParams2();
        params.put("cityid", AppInfoUtils.getPrimaryConfig());
        params.put("version", DeviceInfo.getInstance().getVersionName());
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());
        params.put("serialId", serialId);
        params.put("serialName", serialName);
        params.put("tag", tag);
        return HttpRequests.request(tag, resultMerged, page);
    }

    /**
     * 参数配置加载数据
     *
     * @param tag        标记
     * @param serialId   车系ID
     * @param serialName 车系名称
     * @param flag       车款销售状态
     * @param page       页面
     * @param cityId     城市ID
     * @return Disposable
     */
    public Disposable loadParamsDataRx(final String tag, final String serialId, final String serialName, String flag, CarModelView page, String cityId) {
        // The car list request here also carries the caller's cityId. The rest of the chain
        // matches the overload without a city.
        Observable<ParamsNetResult> carSummaryObservable = getCarList(serialId, flag, cityId)
                .observeOn(IoScheduler.io())
                .map(new ResponseMapper<HttpResult<List<CarInfo>>, List<CarSummary>>() {
                    @Override
                    public List<CarSummary> apply(@NonNull HttpResult<List<CarInfo>> carInfoHttpResult) {
                        long start = System.currentTimeMillis();
                        ArrayList<CarSummary> carSummaries = new ArrayList<>();
                        if (carInfoHttpResult.isSuccess()) {
                            formatData(carSummaries, serialId, serialName, carInfoHttpResult.data);
                        }
                        return carSummaries;
                    }
                }).flatMap(new ResponseMapper<List<CarSummary>, Observable<ParamsNetResult>>() {
                    @Override
                    public Observable<ParamsNetResult> apply(@NonNull List<CarSummary> carSummaries) {
                        List<CarSummary> carList = checkCarInfo(carSummaries);
                        String carIds = getCarIds(carList);
                        Observable<HttpResult<CarParamsNetBean>> propertyObservable = getCarStylePropertys(carIds);
                        return mergeValueAndCarInfo(propertyObservable, carList);
                    }
                });

        Observable<HttpResult<ParamsNetResult>> resultMerged = Observable.zip(
                getCarParamsKey(),
                getPackageEntityListBySerialId(serialId), carSummaryObservable,
                new Combiner3<HttpResult<CarParamsKeyBean>, HttpResult<CarParamNetChoosePacBean>, ParamsNetResult, HttpResult<ParamsNetResult>>() {
                    @Override
                    public HttpResult<ParamsNetResult> apply(@NonNull HttpResult<CarParamsKeyBean> carParamsKeyBeanHttpResult, @NonNull HttpResult<CarParamNetChoosePacBean> carParamsChooseBagBeanHttpResult, @NonNull ParamsNetResult paramsNetResult) {
                        paramsNetResult.keys = carParamsKeyBeanHttpResult.data.groupList;
                        paramsNetResult.chooseBags = carParamsChooseBagBeanHttpResult.data.result;
                        HttpResult<ParamsNetResult> media = new HttpResult<>();
                        media.setData(paramsNetResult);
                        media.status = carParamsKeyBeanHttpResult.status | carParamsChooseBagBeanHttpResult.status;
                        media.message = carParamsKeyBeanHttpResult.message + carParamsChooseBagBeanHttpResult.message;
                        return media;
                    }
                });

        RequestParams2 params = new RequestParams2();
        params.put("cityid", AppInfoUtils.getPrimaryConfig());
        params.put("version", DeviceInfo.getInstance().getVersionName());
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());
        params.put("serialId", serialId);
        params.put("serialName", serialName);
        params.put("tag", tag);
        return HttpRequests.request(tag, resultMerged, page);
    }

    /**
     * Maps the parameter value response to a ParamsNetResult. Its paramList comes straight from
     * the response, and its carList is the given summaries reordered to match that paramList.
     */
    private Observable<ParamsNetResult> mergeValueAndCarInfo(Observable<HttpResult<CarParamsNetBean>> propertyObservable, final List<CarSummary> carSummaries) {
        return propertyObservable.map(new ResponseMapper<HttpResult<CarParamsNetBean>, ParamsNetResult>() {
            @Override
            public ParamsNetResult apply(@NonNull HttpResult<CarParamsNetBean> paramsNetBeanHttpResult) {
                ParamsNetResult media = new ParamsNetResult();
                // The response's data is dereferenced without a check, so a response with null
                // data makes this map throw.
                media.paramList = paramsNetBeanHttpResult.data.paramList;
                media.carList = checkParamsResult(carSummaries, paramsNetBeanHttpResult.data.paramList);
                return media;
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throw new Exception("暂无车款参数");
            }
        });
    }

    /**
     * Builds a new list in the order of params, holding for each param entry the first summary
     * with the same car id. For example, param ids [102, 101] and cars [101, 102, 103] give [102,
     * 101], and 103 is dropped. Empty or null params give an empty list.
     */
    private List<CarSummary> checkParamsResult(List<CarSummary> carInfos, List<CarParamsNetBean.CarParamsNetDetailBean> params) {
        List<CarSummary> carInfoList = new ArrayList<>();
        if (CollectionUtils.isEmpty(params)) {
            return carInfoList;
        }
        for (int i = 0, paramsSize = params.size(); i < paramsSize; i++) {
            CarParamsNetBean.CarParamsNetDetailBean carParamsNetDetailBean = params.get(i);
            int carId = carParamsNetDetailBean.carId;
            for (int j = 0, carInfosSize = carInfos.size(); j < carInfosSize; j++) {
                CarSummary info = carInfos.get(j);
                // The summary's id goes through Integer.valueOf and is compared by value with the
                // int carId from the response.
                if (Integer.valueOf(info.getCarId()) == carId) {
                    carInfoList.add(info);
                    // Stops at the first summary that matches. Duplicate summaries are not all
                    // added, but a car id repeated in params adds its summary once for each
                    // repeat.
                    break;
                }
            }
        }
        return carInfoList;
    }

    /**
     * Caps the list at 30 entries. Anything longer is returned as subList(0, 30), a view of the
     * first 30 items, and shorter or empty lists are returned as they are.
     */
    private List<CarSummary> checkCarInfo(List<CarSummary> carSummaries) {
        if (!CollectionUtils.isEmpty(carSummaries) && carSummaries.size() > 30) {
            return carSummaries.subList(0, 30);
        }
        return carSummaries;
    }

    /**
     * Joins distinct car ids with commas, keeping the order in which each id first appears. For
     * example, ids 12, 123, 12, 3 give "12,123,3", and an empty list gives "".
     */
    private String getCarIds(List<CarSummary> carSummaries) {
        StringBuilder carIds = new StringBuilder();
        if (!CollectionUtils.isEmpty(carSummaries)) {
            // The first id is appended without the duplicate check, because nothing has been
            // collected yet.
            carIds.append(carSummaries.get(0).getCarId());
            for (int i = 1, size = carSummaries.size(); i < size; i++) {
                // compare whole ids so that one id being part of another is not taken as a duplicate
                if (!("," + carIds + ",").contains("," + carSummaries.get(i).getCarId() + ",")) {
                    carIds.append(",");
                    carIds.append(carSummaries.get(i).getCarId());
                }
            }
        }
        return carIds.toString();
    }

    /**
     * Appends one CarSummary to carResults for each CarInfo, stamping every entry with the given
     * series id and name. Callers rely on this change to carResults, not on the return value.
     */
    private List<CarSummary> formatData(ArrayList<CarSummary> carResults, String serialId, String serialName, List<CarInfo> carInfos) {
        // A null or empty car list leaves carResults untouched, so the caller keeps its empty
        // list.
        if (carInfos == null || CollectionUtils.isEmpty(carInfos)) {
            return carResults;
        }
        for (CarInfo car : carInfos) {
            CarSummary carResult = new CarSummary();
            carResult.setName(car.name);
            carResult.setmSerierId(serialId);
            carResult.setmSeriesName(serialName);
            carResult.setYear(car.year);
            carResult.setCarId(car.carId);
            carResult.setReferPrice(car.referPrice);
            carResult.setMinPrice(car.minPrice);
            carResult.setIsSupport(car.isSupport);
            carResult.setTrans(car.trans);
            carResult.setCarImg(car.carImg);
            carResult.setSaleState(car.saleState);
            carResult.setNewSaleStatus(car.newSaleStatus);
            carResult.setCarLink(car.carLink);
            // supportType is turned into its string form by concatenating it with "".
            carResult.setSupportType(car.supportType + "");
            carResult.setImportType(car.importType);
            carResult.setmMallPrice(car.mallPrice);
            carResult.setCarPV(car.carPV);
            carResult.setIsTax(car.isTax);
            carResult.setTaxRelief(car.taxRelief);
            carResult.setFilterKey(car.filterKey);
            carResults.add(carResult);
        }
        return carResults;
    }

    @Keep
    public static class ParamsNetResult {
        public List<CarSummary> carList;
        public List<CarParamsChooseBagBean> chooseBags;
        public List<CarParamsKeyBean.GroupProperty> keys;
        public List<CarParamsNetBean.CarParamsNetDetailBean> paramList;
    }

    /**
     * Rebuilds compare data for the given car ids, reusing the caller's keyGroup instead of
     * fetching the parameter keys again. The cars come from getCarsFromDB, are capped at 30, and
     * their parameter values are fetched and merged.
     */
    public Observable<FinalResult> updateCompareData(final List<String> carIds,
                                                  final CarCompareRelateBean mCarCompareRelateBean,
                                                  final List<CarParamsKeyBean.GroupProperty> keyGroup) {
        // No subscribeOn is applied in this chain, so the database reads in getCarsFromDB run on
        // the thread that subscribes.
        return getCarsFromDB(carIds, mCarCompareRelateBean)
                .flatMap(new ResponseMapper<List<CarSummary>, Observable<ParamsNetResult>>() {
                    @Override
                    public Observable<ParamsNetResult> apply(@NonNull List<CarSummary> carSummaries) {
                        List<CarSummary> carList = checkCarInfo(carSummaries);
                        String carIds = getCarIds(carList);
                        Observable<HttpResult<CarParamsNetBean>> propertyObservable = getCarStylePropertys(carIds);
                        return mergeValueAndCarInfo(propertyObservable, carList);
                    }
                }).map(new ResponseMapper<ParamsNetResult, ParamsNetResult>() {
                    @Override
                    public ParamsNetResult apply(@NonNull ParamsNetResult paramsNetResult) {
                        // carList here is the new list built by checkParamsResult, so adding the
                        // placeholder does not change the summaries list that getCarsFromDB
                        // emitted.
                        if (paramsNetResult.carList.size() < MAX_SELECTED) {
                            paramsNetResult.carList.add(CarSummary.FAKE_ADD_CAR_SUMMARY);
                        }
                        // Keys come from the argument, so they must already match the parameter
                        // rows that FinalResult.process will build.
                        paramsNetResult.keys = keyGroup;
                        return paramsNetResult;
                    }
                }).map(new ResponseMapper<ParamsNetResult, FinalResult>() {
                    @Override
                    public FinalResult apply(@NonNull ParamsNetResult paramsNetResult) {
                        FinalResult finalResult = new FinalResult();
                        finalResult.process(paramsNetResult);
                        return finalResult;
                    }
                }).observeOn(MainScheduler.get());
    }

    /**
     * Like updateCompareData, but it also fetches the parameter group keys and zips them with the
     * merged car and parameter result.
     */
    public Observable<FinalResult> loadCompareData(final List<String> carIds, final CarCompareRelateBean mCarCompareRelateBean) {
        return Observable.zip(
                getCarParamsKey(),
                getCarsFromDB(carIds, mCarCompareRelateBean).flatMap(new ResponseMapper<List<CarSummary>, Observable<ParamsNetResult>>() {
                    @Override
                    public Observable<ParamsNetResult> apply(@NonNull List<CarSummary> carSummaries) {
                        List<CarSummary> carList = checkCarInfo(carSummaries);
                        String carIds = getCarIds(carList);
                        Observable<HttpResult<CarParamsNetBean>> propertyObservable = getCarStylePropertys(carIds);
                        return mergeValueAndCarInfo(propertyObservable, carList);
                    }
                }),
                (carParamsKeyBeanHttpResult, paramsNetResult) -> {
                    // A new ParamsNetResult is filled with the cars, parameter values and keys,
                    // and its chooseBags is left null.
                    ParamsNetResult merged = new ParamsNetResult();
                    if (paramsNetResult.carList.size() < MAX_SELECTED) {
                        paramsNetResult.carList.add(CarSummary.FAKE_ADD_CAR_SUMMARY);
                    }
                    merged.carList = paramsNetResult.carList;
                    merged.paramList = paramsNetResult.paramList;
                    merged.keys = carParamsKeyBeanHttpResult.data.groupList;
                    return merged;
                }
        ).map(result -> {
            FinalResult finalResult = new FinalResult();
            finalResult.process(result);
            return finalResult;
        }).observeOn(MainScheduler.get());
    }

    /**
     * Emits one list of summaries for the ids, resolving each id from BrandTypeDao first and then
     * from the compare bean. An id found in neither source is skipped, so the list can be shorter
     * than carIds.
     */
    private Observable<List<CarSummary>> getCarsFromDB(final List<String> carIds, final CarCompareRelateBean mCarCompareRelateBean) {
        return Observable.create(new ObservableOnSubscribe<List<CarSummary>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<CarSummary>> emitter) {
                int size = carIds.size();
                List<CarSummary> carSummaries = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // The database lookup runs inside subscribe, so nothing is read until the
                    // observable is subscribed.
                    CarSummary carSummary = BrandTypeDao.getInstance().getCar(carIds.get(i));
                    if (carSummary == null) {
                        // The fallback applies only when a compare bean with a non-empty list is
                        // given. Otherwise a missing car is just left out.
                        if (mCarCompareRelateBean != null && !CollectionUtils.isEmpty(mCarCompareRelateBean.list)){
                            for (CarCompareRelateBean.ListBean listBean : mCarCompareRelateBean.list) {
                                // Every bean entry with a matching carId is added. If the bean
                                // repeats an id, that car appears more than once.
                                if (carIds.get(i).equals(listBean.carId)){
                                    CarSummary carSummary1 = new CarSummary();
                                    carSummary1.setCarId(listBean.carId);
                                    carSummary1.setmSeriesName(listBean.csName);
                                    if (!com.ralvadex.libcommon.tools.StringUtils.isEmpty(listBean.carYearType)) {
                                        // A leading "20" in the year text is removed. For example,
                                        // "2019" becomes "19", which gives a name ending in "19款".
                                        String yearType = listBean.carYearType.startsWith("20") ? listBean.carYearType.substring(2) : listBean.carYearType;
                                        carSummary1.setName(listBean.csName + " " + listBean.carName + " " + yearType + "款");
                                    } else {
                                        // With no year text, the name is the bare car name when
                                        // tag is 1 and an empty string for any other tag.
                                        if (listBean.tag == 1) {
                                            carSummary1.setName(listBean.carName);
                                        } else {
                                            carSummary1.setName("");
                                        }
                                    }
                                    carSummary1.setmSerierId(listBean.csId);
                                    carSummary1.setYear(listBean.carYearType);
                                    carSummary1.setmSeriesImage(listBean.whiteImageUrl);
                                    carSummary1.setReferPrice(listBean.carReferPrice);
                                    carSummaries.add(carSummary1);
                                }
                            }
                        }
                    } else {
                        // A stored car with no series image takes one from the first car in its
                        // series, in the order getCarsBySeriesSorted returns. For each car,
                        // mSeriesImage is tried before serialPicture.
                        if (com.ralvadex.libcommon.tools.StringUtils.isEmpty(carSummary.getmSeriesImage())) {
                            List<CarSummary> cars = BrandTypeDao.getInstance().getCarsBySeriesSorted(carSummary.getmSerierId(), null, null);
                            for (CarSummary car : cars) {
                                if (!com.ralvadex.libcommon.tools.StringUtils.isEmpty(car.getmSeriesImage())) {
                                    carSummary.setmSeriesImage(car.getmSeriesImage());
                                    carSummary.serialPicture = car.getmSeriesImage();
                                    // Stops at the first car that supplies an image, so later cars
                                    // in the series are never looked at.
                                    break;
                                } else if (!com.ralvadex.libcommon.tools.StringUtils.isEmpty(car.serialPicture)) {
                                    carSummary.setmSeriesImage(car.serialPicture);
                                    carSummary.serialPicture = car.serialPicture;
                                    break;
                                }
                            }
                        }
                        carSummaries.add(carSummary);
                    }
                }
                // The whole list is emitted in a single onNext after all ids have been processed.
                emitter.onNext(carSummaries);
            }
        });
    }

    /**
     * Fetches the parameter group keys. It passes the primary config and the app version name
     * twice, matching the "version" and "app_ver" values put into the request params elsewhere in
     * this class.
     */
    private Observable<HttpResult<CarParamsKeyBean>> getCarParamsKey() {
        return apiService.loadParamsKey(ApiUrls4.carParameterGroupUrl,
                AppInfoUtils.getPrimaryConfig(),
                DeviceInfo.getInstance().getVersionName(),
                DeviceInfo.getInstance().getVersionName());
    }

    /**
     * The carId argument may hold several ids. In the load and compare paths it is the
     * comma-joined string from getCarIds or from the caller.
     */
    private Observable<HttpResult<CarParamsNetBean>> getCarStylePropertys(String carId) {
        return apiService.loadParamsNet(ApiUrls4.carStylePropertysUrl,
                AppInfoUtils.getPrimaryConfig(),
                carId,
                DeviceInfo.getInstance().getVersionName(),
                DeviceInfo.getInstance().getVersionName());
    }

    /**
     * 车款获取
     */
    public Observable<HttpResult<List<CarInfo>>> getCarList(String serialId, String saleStatus, String cityId) {
        // Fetches the cars of a series filtered by sale status, with the given city.
        return apiService.loadCarInfoListBySaleState(ApiUrls4.carListByCsIdUrl,
                serialId, saleStatus, cityId,
                DeviceInfo.getInstance().getVersionName());
    }

    /**
     * Same request as the overload with a city, but with a null city argument.
     */
    public Observable<HttpResult<List<CarInfo>>> getCarList(String serialId, String saleStatus) {
        return apiService.loadCarInfoListBySaleState(ApiUrls4.carListByCsIdUrl,
                serialId, saleStatus, null,
                DeviceInfo.getInstance().getVersionName());
    }

    /**
     * Fetches the optional package list for a series. Its data.result becomes chooseBags in the
     * load methods.
     */
    private Observable<HttpResult<CarParamNetChoosePacBean>> getPackageEntityListBySerialId(String serialId) {
        return apiService.loadParamNetChoosePac(ApiUrls4.serialPackageListUrl, serialId);
    }

    /**
     * Fetches filter conditions for the given channelType and reports to the view on the main
     * scheduler under CAR_PARAM_FILTER. The subscription is made here, and nothing is returned to
     * the caller.
     */
    public void getCarParamFilterConditions(final String tag, String serialId, final CarModelView carModelView, int channelType) {
        apiService.loadParamFilterByType(ApiUrls4.carStyleFilterUrl, serialId, channelType)
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver<HttpResult<CarParamFilterBean>>() {
                    @Override
                    public void handleSuccess(HttpResult<CarParamFilterBean> httpResult) {
                        // Success needs both a success status and non-null data. Any other
                        // response is reported as a failure.
                        if (httpResult.isSuccess() && httpResult.data != null) {
                            carModelView.onRequestSuccess(CAR_PARAM_FILTER, httpResult.data);
                            return;
                        }
                        // The failure carries the response's message and status, plus the whole
                        // response serialized to JSON by Gson.
                        carModelView.onRequestFail(CAR_PARAM_FILTER,
                                new YCCallAdapter.APIRuntimeError(httpResult.message,
                                        httpResult.status, GsonUtils.getGson().toJson(httpResult)));
                    }

                    @Override
                    public void handleError(Throwable throwable) {
                        carModelView.onRequestFail(CAR_PARAM_FILTER, throwable);
                    }
                });
    }

    /**
     * Same as the channelType overload, with the channel fixed at 1. It does nothing at all when
     * the view is null.
     */
    public void getCarParamFilterConditions(String serialId, final CarModelView carModelView) {
        if (carModelView == null) return;
        apiService.loadParamFilterByType(ApiUrls4.carStyleFilterUrl, serialId, 1)
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver<HttpResult<CarParamFilterBean>>() {
                    @Override
                    public void handleSuccess(HttpResult<CarParamFilterBean> httpResult) {
                        if (httpResult.isSuccess() && httpResult.data != null) {
                            carModelView.onRequestSuccess(CAR_PARAM_FILTER, httpResult.data);
                            return;
                        }
                        carModelView.onRequestFail(CAR_PARAM_FILTER,
                                new YCCallAdapter.APIRuntimeError(httpResult.message,
                                        httpResult.status, GsonUtils.getGson().toJson(httpResult)));
                    }

                    @Override
                    public void handleError(Throwable throwable) {
                        if (carModelView == null) {
                            return;
                        }
                        carModelView.onRequestFail(CAR_PARAM_FILTER, throwable);
                    }
                });
    }

    /**
     * Requests channel 1 filter conditions through HttpRequests instead of subscribing directly,
     * so the caller gets a Disposable it can cancel.
     */
    public Disposable getCarParamFilterConditions(String tag, String serialId, final CarModelView carModelView) {
        RequestParams2 params = new RequestParams2();
        params.put("cityid", AppInfoUtils.getPrimaryConfig());
        params.put("version", DeviceInfo.getInstance().getVersionName());
        params.put("serialId", serialId);
        params.put("tag", tag);
        return HttpRequests.request(tag, apiService.loadParamFilterByType(ApiUrls4.carStyleFilterUrl, serialId, 1), carModelView);
    }

    /**
     * Fetches the string map of short parameter names through HttpRequests under the caller's tag.
     */
    public Disposable getCarParamFilterShowName(String tag, CarModelView carModelView) {
        RequestParams2 params = new RequestParams2();
        params.put("cityid", AppInfoUtils.getPrimaryConfig());
        params.put("version", DeviceInfo.getInstance().getVersionName());
        params.put("tag", tag);
        return HttpRequests.request(tag, apiService.loadStringMap(ApiUrls4.carParameterSimpleNameUrl), carModelView);
    }

    @Override
    protected Class<CarModelApi> setService() {
        // Gives BaseCarModel<CarModelApi> the CarModelApi interface type, whose methods are called
        // through apiService in this class.
        return CarModelApi.class;
    }


    /**
     * Result handed to compare screens. It holds the cars and keys plus two row lists filled by
     * CarModelParamDataProcessor.
     */
    @Keep
    public static class FinalResult {
        public List<CarSummary> carList;
        public List<CarParamsKeyBean.GroupProperty> keys;
        //所有的数据
        public List<CarParamRow> allData;
        public List<CarParamRow> differentData;

        /**
         * Creates new allData and differentData lists on each call, so calling process again
         * replaces the rows instead of adding to them.
         */
        public void process(ParamsNetResult paramsNetResult) {
            this.carList = paramsNetResult.carList;
            this.keys = paramsNetResult.keys;
            this.allData = new ArrayList<>();
            this.differentData = new ArrayList<>();
            CarModelParamDataProcessor.process(paramsNetResult,
                    allData, differentData);
        }
        /**
         * Same reset as process(ParamsNetResult), but it also passes type and groupId to the
         * processor and returns the FormattedData it produces.
         */
        public FormattedData process(ParamsNetResult paramsNetResult, int type, int groupId) {
            this.carList = paramsNetResult.carList;
            this.keys = paramsNetResult.keys;
            this.allData = new ArrayList<>();
            this.differentData = new ArrayList<>();
            return CarModelParamDataProcessor.process(paramsNetResult,
                    allData, differentData, type, groupId);
        }
    }

    /**
     * Fetches series info and stores it through SerialDao2. The save runs on the main scheduler
     * because of the observeOn, and errors and completion are ignored.
     */
    public void getSerialDataBySerialId(String serialId) {
        apiService.loadSerialInfoById(ApiUrls4.serialInfoUrl, serialId)
                .observeOn(MainScheduler.get())
                .subscribe(new Observer<HttpResult<SerialInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<SerialInfo> value) {
                        // Only status 1 is saved. A null value or any other status leaves the
                        // database unchanged.
                        if (value != null && value.status == 1) {
                            SerialInfo serialInfo = value.data;
                            Serial serial = new Serial();
                            formatSerialData(serialInfo, serial);
                            // When status is 1 but data is null, formatSerialData sets nothing,
                            // and a Serial with no fields set by it is still saved.
                            SerialDao2.getInstance().saveSerial(serial);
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
     * Copies the picture, id and name, turning nulls into empty strings with nullToEmpty. A null
     * serialInfo leaves the Serial untouched.
     */
    private void formatSerialData(SerialInfo serialInfo, Serial serial) {
        if (serialInfo != null) {
            serial.setPicture(StringUtils.nullToEmpty(serialInfo.serialPicture));
            serial.setSerialID(StringUtils.nullToEmpty(serialInfo.csId));
            serial.serialName = StringUtils.nullToEmpty(serialInfo.serialName);
        }
    }
}
