/*
 * Turns the filter selections held in the shared CarParamManager config list into a query map and
 * sends it to the select-conditions service, with the endpoint given by otherUrl. Three methods
 * repeat one builder: the plain one only requests, the second also reports the final parameters
 * through EventReporter, and the third also saves the config list and requests through the cache
 * with the cacheThenNetwork policy. Options marked inMore are pooled into one "more" parameter,
 * while each other option fills its own key. getCsInfo forwards caller-built parameters unchanged,
 * and one lazily created instance is shared through getsInstance.
 */
package com.ralvadex.carmodel.model;

import presenter2.CacheKey;
import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.CarParamManager;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.StringUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FiltrateCarModel extends BaseCarModel<CarModelApi> {
    /**
     * Created on the first getsInstance call and kept in this static field afterwards.
     */
    private static FiltrateCarModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private FiltrateCarModel() {
        initialize();
    }

    /**
     * Synchronized so two threads calling it first still get one instance.
     */
    public static synchronized FiltrateCarModel getsInstance() {
        if (sInstance == null) {
            sInstance = new FiltrateCarModel();
        }
        return sInstance;
    }

    /**
     * Builds page, pagesize, cityId and app_ver, then walks every config and option: a normal
     * option yields one value for its key, and an inMore option adds its selected details to a
     * shared list. Selections are read from the config objects at call time, so callers must set
     * them before calling.
     */
    public Disposable getselectListNetData(String url, String otherUrl, int pageIndex, int pageSize, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("page", pageIndex);//第几页
        params.put("pagesize", pageSize);//每页大小
        // cityId comes from AppInfoUtils.getPrimaryConfig, not from the caller.
        params.put("cityId", AppInfoUtils.getPrimaryConfig());//城市id
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());//版本号
        List<ConfigBean> configList = CarParamManager.getInstance().configList;//获取配置信息
        // Without a loaded config list nothing is sent and null is returned instead of a
        // Disposable, so callers must check for null.
        if (configList == null) {
            return null;
        }
        // Collects the selected details of every inMore option across all configs; they are joined
        // after the loop into one parameter.
        List<ConfigBean.CarOptionDetailBean> moreCarOptionDetailBeans = new ArrayList<>();//更多对象
        for (ConfigBean configBean : configList) {
            if (configBean == null || configBean.optionList == null) {//如果无效直接跳过
                continue;
            }
            for (ConfigBean.CarOptionBean carOptionBean : configBean.optionList) {
                if (carOptionBean == null) {
                    continue;//数据为空，跳过
                }
                String key;
                // value restarts empty for each option, so selections only carry between options
                // through the key merge below.
                String value = "";
                // Options not marked inMore each own one query key, taken from carOptionBean.key.
                if (!carOptionBean.inMore) {//如果不是更多
                    key = carOptionBean.key;//获取参数名
                    for (ConfigBean.CarOptionDetailBean carOptionDetailBean : carOptionBean.optionDetailBeans) {
                        // A detail with children is treated as a group: its own isSetelect is
                        // ignored and each child is checked instead. A detail with a null or empty
                        // child list is checked itself.
                        if (carOptionDetailBean.detailList != null && carOptionDetailBean.detailList.size() != 0) {//如果detaillist不为null或者0
                            for (ConfigBean.CarOptionDetailBean optionDetailBeanSecond : carOptionDetailBean.detailList) {
                                if (!optionDetailBeanSecond.isSetelect) {//如果没有选中，跳过
                                    continue;
                                }
                                // With isOnly the first selected child is taken, but this break
                                // leaves only the child loop, so a selected child in a later group
                                // of the same option replaces it.
                                if (carOptionBean.isOnly) {//是否需要分割
                                    value = optionDetailBeanSecond.value;//直接赋值
                                    break;//跳出循环
                                } else {
                                    if (StringUtils.isEmpty(value)) {
                                        value = optionDetailBeanSecond.value;
                                    } else {
                                        // Multi-select values are joined with the option's
                                        // spliteStr: children "a" and "b" with "," give "a,b".
                                        value += carOptionBean.spliteStr + optionDetailBeanSecond.value;
                                    }
                                }
                            }
                        } else {
                            if (!carOptionDetailBean.isSetelect) {//如果没有选中，跳过
                                continue;
                            }
                            if (carOptionBean.isOnly) {//是否需要分割
                                value = carOptionDetailBean.value;//直接赋值
                                // This break leaves the whole detail loop, so for a flat isOnly
                                // option the first selected detail wins.
                                break;
                            } else {
                                if (StringUtils.isEmpty(value)) {
                                    value = carOptionDetailBean.value;
                                } else {
                                    value += carOptionBean.spliteStr + carOptionDetailBean.value;
                                }
                            }
                        }
                    }
                    // Another option may already have written this key. For a multi-select option
                    // a non-empty earlier value goes first: earlier "a", new "b" and spliteStr ","
                    // give "a,b". If the new value is empty, the earlier one is kept. An isOnly
                    // option overwrites it.
                    String carOption = params.getValues().get(key);
                    if (carOption != null) {//是否需要拼接
                        if (!carOptionBean.isOnly && !StringUtils.isEmpty(carOption)) {
                            value = StringUtils.isEmpty(value) ? carOption : carOption + carOptionBean.spliteStr + value;
                        }
                    }
                    // The key is put even when nothing was selected, with value still at its
                    // initial empty string.
                    params.put(key, value);
                } else {
                    // For inMore options each selected detail is queued as is; child lists are not
                    // examined here.
                    for (ConfigBean.CarOptionDetailBean carOptionDetailBean : carOptionBean.optionDetailBeans) {
                        if (carOptionDetailBean.isSetelect) {
                            moreCarOptionDetailBeans.add(carOptionDetailBean);
                        }
                    }
                }
            }
        }
        // inMore selections are joined with "_" in config order, so values "3" and "7" give "3_7";
        // the more key is added only if at least one was selected.
        if (!moreCarOptionDetailBeans.isEmpty()) {//拼接更多
            String more = "";
            for (ConfigBean.CarOptionDetailBean carOptionDetailBean : moreCarOptionDetailBeans) {
                if (StringUtils.isEmpty(more)) {
                    more = carOptionDetailBean.value;
                } else {
                    more += "_" + carOptionDetailBean.value;
                }
            }
            params.put("more", more);
        }
        // otherUrl selects the endpoint for the service call, while url is only passed on to
        // HttpRequests.
        return HttpRequests.request(url, apiService.loadSelectConditions(otherUrl, params.getValues()), requestListener);
    }

    /**
     * Same builder as getselectListNetData, except that an existing value for a key is merged
     * without the emptiness checks, and the finished parameters are reported through EventReporter
     * before the request is sent.
     */
    public Disposable getselectListNetDataWithEvent(String url, String otherUrl, int pageIndex, int pageSize, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("page", pageIndex);//第几页
        params.put("pagesize", pageSize);//每页大小
        params.put("cityId", AppInfoUtils.getPrimaryConfig());//城市id
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());//版本号
        List<ConfigBean> configList = CarParamManager.getInstance().configList;//获取配置信息
        if (configList == null) {
            return null;
        }
        List<ConfigBean.CarOptionDetailBean> moreCarOptionDetailBeans = new ArrayList<>();//更多对象
        for (ConfigBean configBean : configList) {
            if (configBean == null || configBean.optionList == null) {//如果无效直接跳过
                continue;
            }
            for (ConfigBean.CarOptionBean carOptionBean : configBean.optionList) {
                if (carOptionBean == null) {
                    continue;//数据为空，跳过
                }
                String key;
                String value = "";
                if (!carOptionBean.inMore) {//如果不是更多
                    key = carOptionBean.key;//获取参数名
                    for (ConfigBean.CarOptionDetailBean carOptionDetailBean : carOptionBean.optionDetailBeans) {
                        if (carOptionDetailBean.detailList != null && carOptionDetailBean.detailList.size() != 0) {//如果detaillist不为null或者0
                            for (ConfigBean.CarOptionDetailBean optionDetailBeanSecond : carOptionDetailBean.detailList) {
                                if (!optionDetailBeanSecond.isSetelect) {//如果没有选中，跳过
                                    continue;
                                }
                                if (carOptionBean.isOnly) {//是否需要分割
                                    value = optionDetailBeanSecond.value;//直接赋值
                                    break;//跳出循环
                                } else {
                                    if (StringUtils.isEmpty(value)) {
                                        value = optionDetailBeanSecond.value;
                                    } else {
                                        value += carOptionBean.spliteStr + optionDetailBeanSecond.value;
                                    }
                                }
                            }
                        } else {
                            if (!carOptionDetailBean.isSetelect) {//如果没有选中，跳过
                                continue;
                            }
                            if (carOptionBean.isOnly) {//是否需要分割
                                value = carOptionDetailBean.value;//直接赋值
                                break;
                            } else {
                                if (StringUtils.isEmpty(value)) {
                                    value = carOptionDetailBean.value;
                                } else {
                                    value += carOptionBean.spliteStr + carOptionDetailBean.value;
                                }
                            }
                        }
                    }
                    String carOption = params.getValues().get(key);
                    // Any earlier value for this key of a multi-select option is always placed in
                    // front, joined by spliteStr: earlier "a", new "b" and "," give "a,b".
                    if (carOption != null) {//是否需要拼接
                        if (!carOptionBean.isOnly) {
                            value = carOption + carOptionBean.spliteStr + value;
                        }
                    }
                    params.put(key, value);
                } else {
                    for (ConfigBean.CarOptionDetailBean carOptionDetailBean : carOptionBean.optionDetailBeans) {
                        if (carOptionDetailBean.isSetelect) {
                            moreCarOptionDetailBeans.add(carOptionDetailBean);
                        }
                    }
                }
            }
        }
        if (!moreCarOptionDetailBeans.isEmpty()) {//拼接更多
            String more = "";
            for (ConfigBean.CarOptionDetailBean carOptionDetailBean : moreCarOptionDetailBeans) {
                if (StringUtils.isEmpty(more)) {
                    more = carOptionDetailBean.value;
                } else {
                    more += "_" + carOptionDetailBean.value;
                }
            }
            params.put("more", more);
        }
        //上报筛选
        EventReporter.trackChooseParamsClick("xuanchequeren", "xinchexuanche", params.getValues().toString(), "top");
        // The report above runs before the request is created, so it is logged whatever the
        // request's outcome, and it carries the whole params map as its toString text.
        return HttpRequests.request(url, apiService.loadSelectConditions(otherUrl, params.getValues()), requestListener);
    }

    /**
     * Builds and reports parameters exactly as getselectListNetDataWithEvent does, then requests
     * through HttpRequests.requestWithCache with the cacheThenNetwork policy from CachePolicy.
     */
    public Disposable getselectListNetDataWithCache(String url, String otherUrl, int pageIndex, int pageSize, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("page", pageIndex);//第几页
        params.put("pagesize", pageSize);//每页大小
        params.put("cityId", AppInfoUtils.getPrimaryConfig());//城市id
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());//版本号
        List<ConfigBean> configList = CarParamManager.getInstance().configList;//获取配置信息
        if (configList == null) {
            return null;
        }
        List<ConfigBean.CarOptionDetailBean> moreCarOptionDetailBeans = new ArrayList<>();//更多对象
        for (ConfigBean configBean : configList) {
            if (configBean == null || configBean.optionList == null) {//如果无效直接跳过
                continue;
            }
            for (ConfigBean.CarOptionBean carOptionBean : configBean.optionList) {
                if (carOptionBean == null) {
                    continue;//数据为空，跳过
                }
                String key;
                String value = "";
                if (!carOptionBean.inMore) {//如果不是更多
                    key = carOptionBean.key;//获取参数名
                    for (ConfigBean.CarOptionDetailBean carOptionDetailBean : carOptionBean.optionDetailBeans) {
                        if (carOptionDetailBean.detailList != null && carOptionDetailBean.detailList.size() != 0) {//如果detaillist不为null或者0
                            for (ConfigBean.CarOptionDetailBean optionDetailBeanSecond : carOptionDetailBean.detailList) {
                                if (!optionDetailBeanSecond.isSetelect) {//如果没有选中，跳过
                                    continue;
                                }
                                if (carOptionBean.isOnly) {//是否需要分割
                                    value = optionDetailBeanSecond.value;//直接赋值
                                    break;//跳出循环
                                } else {
                                    if (StringUtils.isEmpty(value)) {
                                        value = optionDetailBeanSecond.value;
                                    } else {
                                        value += carOptionBean.spliteStr + optionDetailBeanSecond.value;
                                    }
                                }
                            }
                        } else {
                            if (!carOptionDetailBean.isSetelect) {//如果没有选中，跳过
                                continue;
                            }
                            if (carOptionBean.isOnly) {//是否需要分割
                                value = carOptionDetailBean.value;//直接赋值
                                break;
                            } else {
                                if (StringUtils.isEmpty(value)) {
                                    value = carOptionDetailBean.value;
                                } else {
                                    value += carOptionBean.spliteStr + carOptionDetailBean.value;
                                }
                            }
                        }
                    }
                    String carOption = params.getValues().get(key);
                    if (carOption != null) {//是否需要拼接
                        if (!carOptionBean.isOnly) {
                            value = carOption + carOptionBean.spliteStr + value;
                        }
                    }
                    params.put(key, value);
                } else {
                    for (ConfigBean.CarOptionDetailBean carOptionDetailBean : carOptionBean.optionDetailBeans) {
                        if (carOptionDetailBean.isSetelect) {
                            moreCarOptionDetailBeans.add(carOptionDetailBean);
                        }
                    }
                }
            }
        }
        if (!moreCarOptionDetailBeans.isEmpty()) {//拼接更多
            String more = "";
            for (ConfigBean.CarOptionDetailBean carOptionDetailBean : moreCarOptionDetailBeans) {
                if (StringUtils.isEmpty(more)) {
                    more = carOptionDetailBean.value;
                } else {
                    more += "_" + carOptionDetailBean.value;
                }
            }
            params.put("more", more);
        }
        //上报筛选
        EventReporter.trackChooseParamsClick("xuanchequeren", "xinchexuanche", params.getValues().toString(), "top");

        Observable<HttpResult<CarSelectConditionListBean>> observable = apiService.loadSelectConditions(otherUrl, params.getValues());
        // The cache key is derived from otherUrl and the completed params, so it must be built
        // after every put; another page or filter set gives a different input to the key.
        String cacheKey = RequestSigner.buildCacheKey(otherUrl, params);
        // The config list that produced this request is handed to CarParamManager.saveLastParams
        // before the request is started.
        CarParamManager.saveLastParams(configList);
        // The anonymous TypeToken subclass keeps the full generic type
        // HttpResult<CarSelectConditionListBean>, which erasure would otherwise drop, so the cache
        // layer can rebuild cached entries.
        Type type = new TypeToken<HttpResult<CarSelectConditionListBean>>() {
        }.getType();
        CacheKey policy = CachePolicy.cacheThenNetwork();
        return HttpRequests.requestWithCache(url, observable, requestListener, cacheKey, type, policy);
    }

    /**
     * Unlike the other methods, here the caller builds the parameters; they go to loadAdSerialCars
     * at otherUrl without additions.
     */
    public Disposable getCsInfo(String url, String otherUrl, RequestParams2 params, RequestListener requestListener) {
        return HttpRequests.request(url, apiService.loadAdSerialCars(otherUrl, params.getValues()), requestListener);
    }
}
