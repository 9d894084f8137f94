/*
 * Builds the letter index for the car-model brand list and passes brand-list and brand-head loads
 * to the shared HomeNewCarBrandModel instance. Each load hands the returned disposable to
 * addDisposable from BasePresenter.
 */
package presenter2;

import com.ralvadex.cardao.bean.MasterBrand;
import com.ralvadex.carmodel.bean.HomeMasterBrandBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.HomeNewCarBrandModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型库品牌索引Presenter
 */

public class BrandIndexPresenter extends BasePresenter<CarModelView> {

    private final String headCacheKey = "KEY_HEAD_CACHE";
    private final String brandCacheKey = "KEY_BRAND_CACHE";

    HomeNewCarBrandModel carBrandModel;

    public BrandIndexPresenter(CarModelView mView) {
        super(mView);
        carBrandModel = HomeNewCarBrandModel.getsInstance();
    }

    public String[] getBrandInitials(List<HomeMasterBrandBean> masterBrandList) {
        if (masterBrandList == null) {
            return new String[0];
        }
        List<String> initialsList = new ArrayList<>();
        // Only adjacent repeats are skipped, so the list needs to be grouped by initial: initials
        // A, A, B, A give A, B, A.
        String currentInitial = "";
        for (MasterBrand item : masterBrandList) {
            // Null entries are passed over and do not break a run of equal initials.
            if (item == null) {
                continue;
            }
            if (currentInitial.equals(item.getInitial())) {
                continue;
            }
            currentInitial = item.getInitial();
            initialsList.add(currentInitial);
        }
        int size = initialsList.size();
        // The hot marker goes first only when some initial was found: A, B gives 热, A, B. Null or
        // all-null input gives an empty array.
        if (size > 0) {
            // 首位为热门索引
            initialsList.add(0, "热");
        }
        return initialsList.toArray(new String[initialsList.size()]);
    }

    public void loadMasterBrands(String city, CarModelView carModelView) {
        addDisposable(carBrandModel.getMasterBrandList(city, carModelView));
    }

    public void loadNewCarHead(String city, String master, String brandName, CarModelView view) {
        addDisposable(carBrandModel.getNewCarHead(city, master, brandName, view));
    }
}
