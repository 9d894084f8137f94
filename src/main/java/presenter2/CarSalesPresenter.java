/*
 * Loads a car series' dealer sales list page by page and drives the view's load-more footer. The
 * caller advances pageIndex and the loadingMore flag between calls to loadSales. toSellerBeans
 * wraps dealer beans for a multi-type list.
 */
package presenter2;

import android.support.annotation.NonNull;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.CarModelSalesFragment;

import java.util.ArrayList;
import java.util.List;

public class CarSalesPresenter extends BasePresenter<CarModelSalesFragment> {
    /**
     * Pages start at 1 and are sent as pageIndex with a fixed pageSize of 20.
     */
    private int pageIndex = 1;
    /**
     * Raw list that callers fill with accumulated items; it is handed out as is.
     */
    private List salesList = new ArrayList();
    private boolean loadingMore = false;
    private final CarDealerModel dealerModel;

    public CarSalesPresenter(CarModelSalesFragment view) {
        super(view);
        dealerModel = CarDealerModel.getsInstance();
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public List getSalesList() {
        return salesList;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }


    /**
     * The model request also receives the view and the next flag, and its disposable is tracked so
     * it can be cleared together with the presenter's others.
     */
    public void loadSales(String url, String serialId, boolean next) {
        RequestParams2 params = buildSalesParams(serialId);
        addDisposable(dealerModel.getSalesList(url, params.getValues(), view, next));
    }

    @NonNull
    private RequestParams2 buildSalesParams(String serialId) {
        RequestParams2 params = new RequestParams2();
        params.put("type", 1);
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        params.put("serialId", serialId);
        params.put("pageIndex", getPageIndex());
        params.put("pageSize", 20);
        params.put(ParamKeys.dataType, 1);
        return params;
    }

    /**
     * The three footer helpers do nothing when the view or its refresh layout is null.
     */
    public void resetLoadMore() {
        if (view == null)
            return;
        if (view.refreshLayout != null) {
            view.refreshLayout.resetNoMoreData();
        }
    }

    public void finishLoadMore() {
        if (view == null)
            return;
        if (view.refreshLayout != null) {
            view.refreshLayout.finishLoadmore();
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        if (view == null)
            return;
        if (view.refreshLayout != null) {
            view.refreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    /**
     * Wraps each dealer bean in its own list item, keeping the order; null or empty input gives an
     * empty list.
     */
    public List<MultiTypeCarSellerBean> toSellerBeans(List<CarModelSellCommonSellerBean> sellerBeans) {
        List<MultiTypeCarSellerBean> list = new ArrayList<>();
        if (sellerBeans != null && sellerBeans.size() > 0) {
            for (int i = 0; i < sellerBeans.size(); i++) {
                CarModelSellCommonSellerBean bean = sellerBeans.get(i);
                MultiTypeCarSellerBean sellerBean = new MultiTypeCarSellerBean();
                sellerBean.setBean(bean);
                list.add(sellerBean);
            }
        }
        return list;
    }
}
