package presenter2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.TextureMapView;
import com.ralvadex.carmodel.bean.CarModelBuyAllInfoBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.MapUtil;
import com.ralvadex.carmodel.view.fragment.SummarizeBuyFragment;
import com.ralvadex.carmodel.widget.CarModelBuyHeadView;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.List;

/**
 * The buy page of a serial in a city: the offers head (coupon and loan entries) and the dealers
 * on the map, loaded together (CarDealerModel.getBuyAllData).
 */
public class BuyPresenter extends BasePresenter<SummarizeBuyFragment> {
    /** MapUtil.showMarkers' marker style for the buy page. */
    static final int MARKER_TYPE = 1;

    public BuyPresenter(SummarizeBuyFragment view) {
        super(view);
    }

    /** The result reaches the fragment under tag. */
    public void requestAll(String tag, String serialId, String cityId) {
        if (view == null) {
            return;
        }
        CarDealerModel.getsInstance().getBuyAllData(tag, serialId, cityId, view);
    }

    /**
     * Shows the head (hidden without offers), the dealers on the map and the chosen city's name.
     * Data of another type, or neither part, shows the empty state.
     */
    public void bindData(String cityId, Loading loading, Object data, TextureMapView mapView,
                         CarModelBuyHeadView headView, TextView provinceView) {
        if (!(data instanceof CarModelBuyAllInfoBean)) {
            loading.setStatus(Loading.Status.EMPTY, "暂无经销商信息", "");
            return;
        }
        CarModelBuyAllInfoBean bean = (CarModelBuyAllInfoBean) data;
        if (bean.headResponseBean == null && bean.NearVendorList == null) {
            loading.setStatus(Loading.Status.EMPTY, "暂无经销商信息", "");
            return;
        }
        if (headView != null) {
            boolean hasHead = bean.headResponseBean != null
                    && (bean.headResponseBean.getReduction() != null || bean.headResponseBean.getLoan() != null);
            headView.setVisibility(hasHead ? View.VISIBLE : View.GONE);
            if (hasHead) {
                headView.setData(bean.headResponseBean);
            }
        }
        if (mapView != null) {
            List<CarModelCommonVendorBean> dealers = bean.NearVendorList == null ? null : bean.NearVendorList.getList();
            MapUtil.showMarkers(LayoutInflater.from(mapView.getContext()), mapView, dealers, MARKER_TYPE);
        }
        if (provinceView != null) {
            // The chosen city's name when the page shows it, else the id as a fallback label.
            String name = cityId != null && cityId.equals(AppInfoUtils.getPrimaryConfig())
                    ? AppInfoUtils.getTertiaryConfig() : null;
            if (!TextUtils.isEmpty(name)) {
                provinceView.setText(name);
            }
        }
    }
}
