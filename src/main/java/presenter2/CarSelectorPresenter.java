/*
 * Each level has three kinds of call. A request goes through CarSelectorModel, and its disposable
 * is kept via addDisposable. A database read packs its filters into RequestParams2 and lets
 * CarModelDataLoader deliver the result to the view under the tag. A save writes a list to the
 * database. The three flags are stored here for callers to set and read; no method in this class
 * reads them itself.
 */
package presenter2;

import com.ralvadex.cardao.bean.MasterBrand;
import com.ralvadex.carmodel.bean.CarGroupYearBean;
import com.ralvadex.carmodel.bean.database.ThreeLevelBrandBean;
import com.ralvadex.carmodel.bean.database.ThreeLevelMasterBrandBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarSelectorModel;
import com.ralvadex.carmodel.utils.CarModelDataLoader;
import com.ralvadex.carmodel.utils.RequestParams2;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级选车: master brands, the serials of a master and the cars of a serial, each read from the
 * local car database first and then from the server, whose answer replaces the stored copy.
 */
public class CarSelectorPresenter extends BasePresenter<CarModelView> {

    private final CarSelectorModel model = CarSelectorModel.getsInstance();
    /**
     * Set while the database copy is on screen, so a failed request leaves it there.
     */
    private boolean brandCache;
    /**
     * serialCache plays the same part for the serial list as brandCache does for the brands.
     */
    private boolean serialCache;
    private boolean localDataLoaded;

    public CarSelectorPresenter(CarModelView view) {
        super(view);
    }

    public void requestBrands(String tag, int source, int saleState, RequestListener listener) {
        addDisposable(model.getMasterBrandList(tag, source, saleState, listener));
    }

    public void loadBrandsFromDb(String tag, int saleState, int source) {
        RequestParams2 params = new RequestParams2();
        params.put("saleState", saleState);
        params.put("source", source);
        CarModelDataLoader.loadDatabaseData(tag, params, view);
    }

    public void requestSerials(String tag, int source, int masterId, int saleState, RequestListener listener) {
        addDisposable(model.getSerialList(tag, source, masterId, saleState, listener));
    }

    public void loadSerialsFromDb(String tag, int masterId, int saleState, int source) {
        RequestParams2 params = new RequestParams2();
        // The master id goes under the key from ParamKeys, while the other filters use literal
        // keys.
        params.put(ParamKeys.masterIdCamel, masterId);
        params.put("saleState", saleState);
        params.put("source", source);
        CarModelDataLoader.loadDatabaseData(tag, params, view);
    }

    /**
     * Takes saleState before source, the reverse of requestBrands and requestSerials, so check the
     * argument order when calling.
     */
    public void requestSerialCarList(String tag, int saleState, int source, int serialId, String cityId, RequestListener listener) {
        addDisposable(model.getSerialDetailList(tag, saleState, source, serialId, cityId, listener));
    }

    /**
     * serialId is a String here, while requestSerialCarList takes it as an int.
     */
    public void queryLocalCarList(String tag, int saleState, int source, String serialId) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("saleState", saleState);
        params.put("source", source);
        CarModelDataLoader.loadDatabaseData(tag, params, view);
    }

    /**
     * The array comes from the model's getStringArr, computed from the given brands.
     */
    public String[] buildLetters(List<ThreeLevelMasterBrandBean> brands) {
        return model.getStringArr(brands);
    }

    public void saveBrandCache(List<ThreeLevelMasterBrandBean> brands) {
        // The brand beans are copied into a new list typed as MasterBrand, which is the type
        // saveMasterBrands takes.
        CarModelDataLoader.saveMasterBrands(new ArrayList<MasterBrand>(brands));
    }

    public void saveSerialCache(List<ThreeLevelBrandBean> brands) {
        CarModelDataLoader.saveBrands(brands);
    }

    public void saveCarList(List<CarGroupYearBean> years) {
        CarModelDataLoader.saveCarGroupYears(years);
    }

    public void setBrandCache(boolean brandCache) {
        this.brandCache = brandCache;
    }

    public boolean hasBrandCache() {
        return brandCache;
    }

    public void setSerialCache(boolean serialCache) {
        this.serialCache = serialCache;
    }

    public boolean hasSerialCache() {
        return serialCache;
    }

    public void setLocalDataLoaded(boolean localDataLoaded) {
        this.localDataLoaded = localDataLoaded;
    }

    public boolean isLocalDataLoaded() {
        return localDataLoaded;
    }
}
