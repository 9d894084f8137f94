/*
 * Fetches brand lists and filtered car lists through two model singletons and builds a letter
 * index from brand data. Each fetch passes what its model call returns to the inherited
 * addDisposable. loadBrands sends allmasterbrand and type as request values, and type also decides
 * which of two URLs is used. buildIndexLetters needs no network and works on any list handed to
 * it.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.carmodel.bean.BrandListBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarSelectBranderModel;
import com.ralvadex.carmodel.model.FiltrateCarModel;
import com.ralvadex.carmodel.utils.RequestParams2;

import java.util.ArrayList;
import java.util.List;

public class CarSelectPresenter2 extends BasePresenter<CarModelView> {

    /**
     * Both models are taken once per presenter from their getsInstance accessors and shared by
     * every call on it.
     */
    CarSelectBranderModel brandModel = CarSelectBranderModel.getsInstance();
    FiltrateCarModel filtrateModel = FiltrateCarModel.getsInstance();

    public CarSelectPresenter2(CarModelView view) {
        super(view);
    }

    public void loadBrands(String brandId, boolean allmasterbrand, String type) {
        RequestParams2 params = new RequestParams2();
        params.put("allmasterbrand", allmasterbrand);
        params.put("type", type);
        // TextUtils.isEmpty is true for null and "", so either case picks the legacy master-brand
        // URL; type is still put into the params in both branches.
        if (TextUtils.isEmpty(type)) {
            addDisposable(brandModel.getSelectBranderListNetData(brandId, ApiUrls4.masterBrandListLegacyUrl, view, params.getValues()));
        }
        else {
            addDisposable(brandModel.getSelectBranderListNetData(brandId, ApiUrls4.masterBrandListUrl, view, params.getValues()));
        }
    }

    public void loadFilteredCars(String keyword, int page, int pageSize) {
        addDisposable(filtrateModel.getselectListNetData(keyword, ApiUrls4.selectCarForAppV2Url, page, pageSize, view));
    }

    // Distinct initials in list order, prefixed with "#" when any exist
    public String[] buildIndexLetters(List<BrandListBean> data) {
        // A null list gives an empty array, without the "#" entry.
        if(data == null) return new String[0];

        List<String> indexes = new ArrayList<>();
        // Each initial is compared only with the last one kept, so runs collapse: initials A, A, B
        // give #, A, B.
        String last = "";
        for (BrandListBean brandListBean : data) {
            // Null entries and null initials are skipped without changing last, so A, null, A
            // still yields one A.
            if (brandListBean == null || brandListBean.initial == null) {
                continue;
            }
            if (!last.equals(brandListBean.initial)) {
                last = brandListBean.initial;
                indexes.add(last);
            }
        }
        // "#" is prepended only when at least one initial was kept; a list of only nulls returns
        // an empty array.
        if(indexes.size() > 0) {
            indexes.add(0, "#");
        }
        String[] s = indexes.toArray(new String[indexes.size()]);
        return s;
    }
}
