/*
 * Singleton that holds comparison state: a keyed map of DataObservable listeners, a cached list of
 * compared CarSummary items, and calls into the compare DAOs. Callers read records with
 * queryAllCompares, store them with setQueryDataFromDataBase and read them back with
 * getQueryDataFromDataBae. notifyDataChange and notifyItemDataAdd push updates to the listeners.
 * onDestroy clears the listeners and the cached list but keeps the singleton and its service.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.BrandTypeDao;
import presenter2.CarModelApi;
import presenter2.CompCarParamDao;
import presenter2.RequestListener;

import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 车型对比
 */

public class CarCompareModel extends BaseCarModel<CarModelApi> {

    private static CarCompareModel sInstance;

    /**
     * Keyed by a caller-chosen string, so registering the same key again replaces the earlier
     * listener.
     */
    private HashMap<String, DataObservable> mDataObservableMap = new HashMap<>();

    /**
     * Never null. Its contents are replaced only through setQueryDataFromDataBase and onDestroy.
     */
    private List<CarSummary> mSourceDataList = new ArrayList<>();

    private boolean isDataObserverChange = false;

    private CarCompareModel() {
        initialize();
    }

    public static synchronized CarCompareModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarCompareModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * 从数据库中查询所有的对比记录
     */
    public ArrayList<CarSummary> queryAllCompares(boolean requestDataNow) {
        // Reads directly from BrandTypeDao with false and does not store the result. Callers pass
        // it to setQueryDataFromDataBase to refresh the cached list.
        return BrandTypeDao.getInstance().getCompareCars(false);
    }


    /**
     * 注册通知观察者
     */
    public void registerListener(String key, DataObservable dataChangeNotify) {
        mDataObservableMap.put(key, dataChangeNotify);
    }

    /**
     * 获取数据库方最新的数据
     */
    public List<CarSummary> getQueryDataFromDataBae() {
        // Returns the live list itself, so a later set or onDestroy call changes what callers
        // already hold.
        return mSourceDataList;
    }

    /**
     * 清空数据库中的所有数据
     */
    public void clearAllItemsFromDataBase() {
        // Only the database is cleared. The cached list and the listeners stay as they are.
        BrandTypeDao.getInstance().clearCompare();
    }

    /**
     * 从数据库中移除一个单项对比
     */
    public void removeBrandTypeCompare(String brandTypeId) {
        BrandTypeDao.getInstance().unmarkCompare(brandTypeId);
    }

    /**
     * 通知数据集变换
     */
    public void notifyDataChange() {
        // Visits every registered listener in HashMap order, not in registration order. A key
        // mapped to null would throw NullPointerException.
        if (mDataObservableMap != null && mDataObservableMap.size() > 0) {
            Set<String> keys = mDataObservableMap.keySet();
            for (String key : keys) {
                DataObservable dataChangeNotify = mDataObservableMap.get(key);
                dataChangeNotify.notifyDataChange();
            }
        }
    }

    /**
     * 通知车型数据添加
     */
    public void notifyItemDataAdd(String key, CarSummary carSummary) {
        // Reaches only the listener registered under key; an unknown key is ignored.
        if (mDataObservableMap != null && mDataObservableMap.containsKey(key)) {
            mDataObservableMap.get(key).notifyItemDataAdd(carSummary);
        }
    }

    /**
     * 设置
     */
    public void setQueryDataFromDataBase(ArrayList<CarSummary> queryDataFromDataBae) {
        // The list is cleared first, so null or empty input leaves it empty rather than unchanged.
        mSourceDataList.clear();
        if (queryDataFromDataBae != null && queryDataFromDataBae.size() > 0) {
            mSourceDataList.addAll(queryDataFromDataBae);
        }
    }

    /**
     * 同时移除对比记录和车型参数记录
     */

    public void removeBrandTypeAndCompDao(String brandTypeId) {
        // Removes the compare record first, then the car parameter row for the same id.
        removeBrandTypeCompare(brandTypeId);
        removeCompCarParamDao(brandTypeId);
    }

    private void removeCompCarParamDao(String brandTypeId) {
        CompCarParamDao.getInstance().deleteCarParamRow(brandTypeId);
    }


    /**
     * 获取对比相关的车型推荐列表
     *
     */
    public Disposable getCompareRelate(String tag, String brandType, RequestListener requestListener) {
        // Loads cars recommended for comparison with the given brand type.
        return HttpRequests.request(
                tag,
                apiService.loadCompareRelate(ApiUrls4.relateCommendCarUrl, brandType),
                requestListener);
    }

    /**
     * 获取对比车型的封面图片
     */
    public Disposable getCarCoverImage(String tag, String brandTypeId, Map<String, String> options, RequestListener requestListener) {
        // brandTypeId is passed as its own argument and options are forwarded unchanged.
        return HttpRequests.request(
                tag,
                apiService.loadCoverImages(brandTypeId, options),
                requestListener);

    }


    /**
     * 数据变化观察者
     */
    public interface DataObservable {

        /**
         * Called for every registered listener when the whole data set changes.
         */
        void notifyDataChange();

        /**
         * Called only on the listener whose key was passed to notifyItemDataAdd.
         */
        void notifyItemDataAdd(CarSummary carSummary);

    }

    /**
     * Listeners must register again after this runs, because the singleton itself survives.
     */
    public void onDestroy() {
        if (mDataObservableMap != null) {
            mDataObservableMap.clear();
        }
        if (mSourceDataList != null) {
            mSourceDataList.clear();
        }
    }
}
