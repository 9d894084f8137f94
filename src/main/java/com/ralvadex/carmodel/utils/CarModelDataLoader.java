/*
 * Reads and writes the local car database through SerialDaoHelper, CarDaoHelper and
 * MasterBrandDaoHelper. A fresh helper is made for each call and bound to a ParamCollector, which
 * receives the query results through put, or a string through putString. The save methods pass a
 * null collector. loadDatabaseData picks a query by request id and checks that the needed
 * parameter keys are present. It then wraps the RequestListener in a collector that filters
 * results, groups some of them with CarGroupBuilder, and forwards them under the request id.
 * loadCarNameWithYear instead wraps one query in an RxJava Observable that emits a JSON string.
 */
package com.ralvadex.carmodel.utils;

import presenter2.CarDaoHelper;
import presenter2.ParamCollector;
import presenter2.ParamKeys;
import presenter2.MasterBrandDaoHelper;
import presenter2.SerialDaoHelper;
import presenter2.CarGroupBuilder;
import presenter2.RequestListener;

import com.ralvadex.cardao.bean.Car;
import com.ralvadex.cardao.bean.MasterBrand;
import com.ralvadex.cardao.bean.Serial;
import com.ralvadex.carmodel.bean.CarGroupBean;
import com.ralvadex.carmodel.bean.CarGroupYearBean;
import com.ralvadex.carmodel.bean.CarStyleDetailHeadBean;
import com.ralvadex.carmodel.bean.HomeMasterBrandBean;
import com.ralvadex.carmodel.bean.database.BrandsBean;
import com.ralvadex.carmodel.bean.database.SerialListBean;
import com.ralvadex.carmodel.bean.database.ThreeLevelBrandBean;
import com.ralvadex.carmodel.bean.database.ThreeLevelCarBean;
import com.ralvadex.carmodel.bean.database.ThreeLevelMasterBrandBean;
import com.ralvadex.carmodel.bean.database.ThreeLevelSerialBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.google.gson.Gson;
import com.drarono.cardaoadapter.bean.Brand;
import com.drarono.cardaoadapter.bean.CarGroup;
import com.drarono.cardaoadapter.bean.CarGroupYear;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class CarModelDataLoader {

    /**
     * Results go to the collector as HomeMasterBrandBean objects, not back to the caller as a
     * return value.
     */
    public static void loadHomeMasterBrands(ParamCollector collector) {
        newMasterBrandRequest(collector)
                .queryAllAs(HomeMasterBrandBean.class);
    }

    /**
     * state and masterSaleState are passed straight to the helper's new-energy sale-state query.
     */
    public static void loadHomeMasterBrandsByState(int state, int masterSaleState, ParamCollector collector) {
        newMasterBrandRequest(collector)
                .queryNewEnergySaleState(state, masterSaleState, HomeMasterBrandBean.class);
    }

    /**
     * Writes with no collector attached, so no result object is handed to any collector.
     */
    public static void saveMasterBrands(List<MasterBrand> masterBrands) {
        newMasterBrandRequest(null)
                .updateMasterBrands(masterBrands);
    }

    public static <T extends Brand<? extends Serial>> void saveBrands(List<T> brands) {
        newBrandRequest(null)
                .updateSerialsOfBrands(brands);
    }

    /**
     * The generic bound only accepts year groups whose car groups hold Car subclasses, and those
     * are handed to updateSort.
     */
    public static <T extends CarGroupYear<? extends CarGroup<? extends Car>>> void saveCarGroupYears(List<T> carYears) {
        newCarGroupRequest(null)
                .updateSort(carYears);
    }

    /**
     * Each factory call creates a new helper tied to one collector. No helper is shared between
     * requests.
     */
    private static SerialDaoHelper newBrandRequest(ParamCollector paramCollector) {
        return new SerialDaoHelper(paramCollector);
    }

    private static CarDaoHelper newCarGroupRequest(ParamCollector paramCollector) {
        return new CarDaoHelper(paramCollector);
    }

    private static MasterBrandDaoHelper newMasterBrandRequest(ParamCollector paramCollector) {
        return new MasterBrandDaoHelper(paramCollector);
    }

    /**
     * 根据 requestId 从本地数据库查询对应数据，结果通过 listener 回调
     */
    public static void loadDatabaseData(String requestId, RequestParams2 requestParams, RequestListener listener) {
        // A null id is turned into an empty string first, because switching on a null String
        // throws NullPointerException. Ids that match no case do nothing, and the listener is
        // never called.
        switch (StringUtils.nullToEmpty(requestId)) {
            // Needs the master id, saleState and en keys. Missing keys mean no query and no
            // callback.
            case "S_DB_BrandIntroduction":
                if (requestParams != null &&
                        requestParams.getValues() != null &&
                        requestParams.getValues().containsKey(ParamKeys.masterIdCamel) &&
                        requestParams.getValues().containsKey("saleState") &&
                        requestParams.getValues().containsKey(ParamKeys.en)) {
                    ParamCollector queryAllBrandCollector = new ParamCollector() {

                        @Override
                        public void put(String tag, Object value) {
                            // The listener is checked before grouping so that no grouping work is
                            // done for a gone listener. It is checked again after grouping, just
                            // before the callback.
                            if (!CallbackUtils.isReceivable(listener)) {
                                return;
                            }
                            if (value != null && value instanceof List) {
                                List list = (List) value;
                                if (list.size() > 0) {
                                    List brandBeanList = CarGroupBuilder.groupByBrand(list, BrandsBean.class);
                                    if (CallbackUtils.isReceivable(listener)) {
                                        // Reports under the literal id, which is the same value as
                                        // requestId in this case.
                                        listener.onRequestSuccess("S_DB_BrandIntroduction", brandBeanList);
                                    }
                                }
                            }
                        }

                        @Override
                        public void putString(String tag, String value) {}
                    };
                    SerialDaoHelper brandRequest = newBrandRequest(queryAllBrandCollector);
                    // en "1" runs the plain serial query and "2" runs the new-energy one. Any
                    // other value runs no query. The master id falls back to 0 when it is invalid,
                    // but a non-numeric saleState makes Integer.valueOf throw
                    // NumberFormatException.
                    if ("1".equalsIgnoreCase(requestParams.getValue(ParamKeys.en))) {
                        brandRequest.querySerialSaleStatusSource(
                                parseLongOrZero(requestParams.getValue(ParamKeys.masterIdCamel)),
                                Integer.valueOf(requestParams.getValue("saleState")),
                                1, SerialListBean.class);
                    } else if ("2".equalsIgnoreCase(requestParams.getValue(ParamKeys.en))) {
                        brandRequest.querySerialMasterNewEnergySaleStatusSource(
                                parseLongOrZero(requestParams.getValue(ParamKeys.masterIdCamel)),
                                Integer.valueOf(requestParams.getValue("saleState")),
                                1, SerialListBean.class);
                    }
                }
                break;
            // Forwards the master-brand list ungrouped. Empty lists are not reported.
            case "S_DB_THREE_LEVEL_BRAND":
                if (requestParams != null &&
                        requestParams.getValues() != null &&
                        requestParams.getValues().containsKey("saleState") &&
                        requestParams.getValues().containsKey("source")) {
                    ParamCollector queryAllBrandCollector = new ParamCollector() {

                        @Override
                        public void put(String tag, Object value) {
                            if (value != null && value instanceof List) {
                                List brands = (List) value;
                                if (brands.size() > 0 && CallbackUtils.isReceivable(listener)) {
                                    listener.onRequestSuccess(requestId, value);
                                }
                            }
                        }

                        @Override
                        public void putString(String tag, String value) {}
                    };
                    MasterBrandDaoHelper brandRequest = newMasterBrandRequest(queryAllBrandCollector);
                    brandRequest.querySaleStateAs(Integer.valueOf(requestParams.getValue("saleState"))
                            , Integer.valueOf(requestParams.getValue("source"))
                            , ThreeLevelMasterBrandBean.class);
                }
                break;
            // Serials of one master brand are grouped by brand into ThreeLevelBrandBean before
            // they are reported.
            case "S_DB_THREE_LEVEL_SERIAL":
                if (hasRequestParams(requestParams) &&
                        requestParams.getValues().containsKey("saleState") &&
                        requestParams.getValues().containsKey("source") &&
                        requestParams.getValues().containsKey(ParamKeys.masterIdCamel)) {
                    ParamCollector queryAllBrandCollector = new ParamCollector() {
                        @Override
                        public void put(String tag, Object value) {
                            if (!CallbackUtils.isReceivable(listener)) {
                                return;
                            }
                            if (value != null && value instanceof List) {
                                List list = (List) value;
                                if (list.size() > 0) {
                                    List brandBeanList = CarGroupBuilder.groupByBrand(list, ThreeLevelBrandBean.class);
                                    if (CallbackUtils.isReceivable(listener)) {
                                        listener.onRequestSuccess(requestId, brandBeanList);
                                    }
                                }
                            }
                        }

                        @Override
                        public void putString(String tag, String value) {}
                    };
                    SerialDaoHelper brandRequest = newBrandRequest(queryAllBrandCollector);
                    brandRequest.querySerialSaleStatusSource(
                            parseLongOrZero(requestParams.getValue(ParamKeys.masterIdCamel)),
                            Integer.valueOf(requestParams.getValue("saleState")),
                            Integer.valueOf(requestParams.getValue("source")),
                            ThreeLevelSerialBean.class);
                }
                break;
            // Cars of one serial are grouped by year. Unlike the brand cases, the listener is
            // checked only once, before the grouping.
            case "S_DB_THREE_LEVEL_CAR":
                if (hasRequestParams(requestParams) &&
                        requestParams.getValues().containsKey("saleState") &&
                        requestParams.getValues().containsKey("source") &&
                        requestParams.getValues().containsKey("serialId")) {
                    ParamCollector queryAllBrandCollector = new ParamCollector() {

                        @Override
                        public void put(String tag, Object value) {
                            if (!CallbackUtils.isReceivable(listener)) {
                                return;
                            }
                            if (value != null && value instanceof List) {
                                List list = (List) value;
                                if (list.size() > 0) {
                                    listener.onRequestSuccess(requestId, CarGroupBuilder.groupCarsByYear(list,
                                            CarGroupBean.class,
                                            CarGroupYearBean.class));
                                }
                            }
                        }

                        @Override
                        public void putString(String tag, String value) {}
                    };
                    CarDaoHelper brandRequest = newCarGroupRequest(queryAllBrandCollector);
                    brandRequest.querySerialCarsBySaleState(
                            parseLongOrZero(requestParams.getValue("serialId")),
                            Integer.valueOf(requestParams.getValue("saleState")),
                            Integer.valueOf(requestParams.getValue("source")),
                            ThreeLevelCarBean.class);
                }
                break;
            // Any non-null value is forwarded, not only lists. An error string sent to putString
            // is not passed to the listener.
            case "S_DB_ONLY_ONE_SERIAL_DATA":
                if (hasRequestParams(requestParams) && requestParams.getValues().containsKey("serialId")) {
                    ParamCollector queryAllBrandCollector = new ParamCollector() {

                        @Override
                        public void put(String tag, Object value) {
                            if (CallbackUtils.isReceivable(listener) && value != null) {
                                listener.onRequestSuccess(requestId, value);
                            }
                        }

                        @Override
                        public void putString(String tag, String value) {
                            ToastUtils.show("");
                        }
                    };
                    SerialDaoHelper brandRequest = newBrandRequest(queryAllBrandCollector);
                    brandRequest.querySerialOne(parseLongOrZero(requestParams.getValue("serialId")), SummarizeHeadSerialInfoBean.class);
                }
                break;
            // Single car-style lookup by carId. putString is ignored, so an error string never
            // reaches the listener.
            case "S_DB_ONLY_ONE_CARSTYLE_DATA":
                if (hasRequestParams(requestParams) && requestParams.getValues().containsKey("carId")) {
                    ParamCollector queryAllBrandCollector = new ParamCollector() {

                        @Override
                        public void put(String tag, Object value) {
                            if (CallbackUtils.isReceivable(listener) && value != null) {
                                listener.onRequestSuccess(requestId, value);
                            }
                        }

                        @Override
                        public void putString(String tag, String value) {
                        }
                    };
                    CarDaoHelper brandRequest = newCarGroupRequest(queryAllBrandCollector);
                    brandRequest.querySerialOneCar(parseLongOrZero(requestParams.getValue("carId")), CarStyleDetailHeadBean.class);
                }
                break;
        }
    }

    /**
     * Only checks that the params object and its value map exist. Each case still checks its own
     * keys.
     */
    private static boolean hasRequestParams(RequestParams2 requestParams) {
        return requestParams != null && requestParams.getValues() != null;
    }

    /**
     * Swallows every parse failure: "123" gives 123, while null or "abc" give 0.
     * Long.valueOf(null) throws NumberFormatException, which is caught here.
     */
    private static long parseLongOrZero(String value) {
        //为空或非法时，返回0
        long result = 0L;
        try {
            result = Long.valueOf(value);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 根据车系id查询车款，返回带年款名称的车款JSON，查不到时返回空串
     */
    public static Observable<String> loadCarNameWithYear(final String serialId) {
        // Nothing runs until subscription. The query then runs on the subscribing thread, or on a
        // scheduler the caller applies.
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // A non-numeric serialId throws here. RxJava's create catches exceptions from the
            // subscribe body and delivers them through onError.
            long carSerialId = Long.parseLong(serialId);
            ParamCollector queryAllBrandCollector = new ParamCollector() {

                @Override
                public void put(String tag, Object value) {
                    // Only id, status and a name with the year prefix are copied. For example,
                    // year 2020 and name "X" give "2020款 X", and this is then serialised with
                    // Gson.
                    if (value instanceof Car) {
                        Car car = (Car) value;
                        Car carNew = new Car();
                        carNew.setCarId(car.getCarId());
                        carNew.setCarName(car.getYear() + "款 " + car.getCarName());
                        carNew.setStatus(car.getStatus());
                        Gson gson = new Gson();
                        String carString = gson.toJson(carNew);
                        emitter.onNext(carString);
                        emitter.onComplete();
                    } else {
                        emitter.onNext("");
                        emitter.onComplete();
                    }
                }

                @Override
                public void putString(String tag, String value) {
                    // An error string from the helper becomes an Exception carrying that message.
                    emitter.onError(new Exception(value));
                }
            };
            CarDaoHelper brandRequest = newCarGroupRequest(queryAllBrandCollector);
            brandRequest.queryFirstSaleCar(carSerialId, Car.class);
        });

    }
}
