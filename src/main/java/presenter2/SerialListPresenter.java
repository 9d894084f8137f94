package presenter2;

import com.ralvadex.carmodel.bean.database.BrandsBean;
import com.ralvadex.carmodel.bean.database.SerialListBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.SerialListModel;
import com.ralvadex.carmodel.utils.CarModelDataLoader;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.SerialListFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 车型列表: the series of a master brand, grouped by brand, read from the local car database and
 * from the server (whose answer is stored for the next time).
 */
public class SerialListPresenter extends BasePresenter<SerialListFragment> {
    /**
     * The group of hot series comes as a brand of this name.
     */
    public static final String HOT_BRAND_NAME = "热门";
    /**
     * The level group that holds every series.
     */
    public static final String ALL_LEVELS = "全部";

    private final SerialListModel model = SerialListModel.getsInstance();
    /**
     * Set once stored data is on screen, so a failed request leaves it there.
     */
    private boolean dataLoaded;

    public SerialListPresenter(SerialListFragment view) {
        super(view);
    }

    /**
     * Asks the server (through its cache) and the local database; each answers the listener.
     */
    public void getBrandData(String tag, String masterId, String masterName, int en, int saleStatus, String cityId, RequestListener listener) {
        RequestParams2 params = new RequestParams2();
        params.put(ParamKeys.masterIdCamel, masterId);
        params.put("masterName", masterName);
        params.put(ParamKeys.en, en);
        params.put(ParamKeys.saleStatus, saleStatus);
        params.put("cityId", cityId);
        addDisposable(model.getBrandIntroduction(tag, params.getValues(), listener, true));

        RequestParams2 dbParams = new RequestParams2();
        dbParams.put(ParamKeys.masterIdCamel, masterId);
        dbParams.put("saleState", saleStatus);
        dbParams.put(ParamKeys.en, en);
        CarModelDataLoader.loadDatabaseData("S_DB_BrandIntroduction", dbParams, listener);
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public boolean containsHotBrands(List<BrandsBean> brands) {
        return !getHotBrands(brands).isEmpty();
    }

    public List<BrandsBean> getHotBrands(List<BrandsBean> brands) {
        List<BrandsBean> hot = new ArrayList<>();
        if (brands != null) {
            for (BrandsBean brand : brands) {
                if (brand != null && HOT_BRAND_NAME.equals(brand.getBrandName())) {
                    hot.add(brand);
                }
            }
        }
        return hot;
    }

    public void saveBrands(List<BrandsBean> brands) {
        CarModelDataLoader.saveBrands(brands);
    }

    /**
     * The rows of the list: each brand as a header row followed by its series.
     */
    public List<SerialListBean> toSerialList(List<BrandsBean> brands) {
        List<SerialListBean> rows = new ArrayList<>();
        if (brands == null) {
            return rows;
        }
        for (BrandsBean brand : brands) {
            if (brand == null || brand.getSerialList() == null || brand.getSerialList().isEmpty()) {
                continue;
            }
            rows.add(brandRow(brand));
            rows.addAll(brand.getSerialList());
        }
        return rows;
    }

    /**
     * ALL_LEVELS with every row, then one group per level in the order the levels first appear,
     * each with the headers of the brands that have series of that level.
     */
    public LinkedHashMap<String, List<SerialListBean>> groupByLevel(List<SerialListBean> rows) {
        LinkedHashMap<String, List<SerialListBean>> groups = new LinkedHashMap<>();
        if (rows == null || rows.isEmpty()) {
            return groups;
        }
        groups.put(ALL_LEVELS, rows);
        SerialListBean header = null;
        for (SerialListBean row : rows) {
            if (row.isBrand()) {
                header = row;
                continue;
            }
            String level = row.getSerialFirstLevel();
            if (level == null || level.length() == 0) {
                continue;
            }
            List<SerialListBean> group = groups.get(level);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(level, group);
            }
            if (header != null && !group.contains(header)) {
                group.add(header);
            }
            group.add(row);
        }
        return groups;
    }

    private static SerialListBean brandRow(BrandsBean brand) {
        SerialListBean row = new SerialListBean();
        row.setBrand(true);
        row.setBrandId(brand.getBrandId());
        row.setBrandName(brand.getBrandName());
        return row;
    }
}
