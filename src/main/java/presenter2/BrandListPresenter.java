package presenter2;

import android.text.TextUtils;

import com.ralvadex.carmodel.bean.BrandListBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.BrandListModel;
import com.ralvadex.carmodel.utils.RequestParams2;

import java.util.ArrayList;
import java.util.List;

public class BrandListPresenter extends BasePresenter<RequestListener> {
    BrandListModel brandListModel = BrandListModel.getsInstance();

    public BrandListPresenter(RequestListener view) {
        super(view);
    }

    /**
     * A null or empty type selects the legacy URL, any other value the newer one. Both requests
     * send the same parameters.
     */
    public void loadBrandList(String cityId, boolean allmasterbrand, String type) {
        RequestParams2 params = new RequestParams2();
        params.put("allmasterbrand", allmasterbrand);
        params.put("type", type);
        if (TextUtils.isEmpty(type)) {
            addDisposable(brandListModel.getBrandList(cityId, ApiUrls4.masterBrandListLegacyUrl, view, params.getValues()));
        } else {
            addDisposable(brandListModel.getBrandList(cityId, ApiUrls4.masterBrandListUrl, view, params.getValues()));
        }
    }

    /**
     * Only consecutive repeats are merged, so beans must be grouped by initial. An initial that
     * comes back later is listed again. Null beans and null initials are skipped, and a null list
     * gives an empty array. "#" is put in front only when at least one initial was found. Example:
     * A, A, B gives ["#", "A", "B"].
     */
    public String[] extractInitials(List<BrandListBean> originBeans) {
        if (originBeans == null) {
            return new String[]{};
        }
        List<String> initials = new ArrayList<>();
        String last = "";
        for (BrandListBean bean : originBeans) {
            if (bean == null || bean.initial == null) {
                continue;
            }
            if (last.equals(bean.initial)) {
                continue;
            }
            last = bean.initial;
            initials.add(last);
        }
        if (initials.size() > 0) {
            initials.add(0, "#");
        }
        String[] initialsArray = new String[initials.size()];
        initialsArray = initials.toArray(initialsArray);
        return initialsArray;
    }
}
