/*
 * Requests go through CarDealerModel with the result sent to the fragment. First pages use a
 * cached copy and later pages do not, and each disposable is kept via addDisposable. The show
 * methods take an answer, wrap its vendors as rows in dataList, move pageIndex and turn loading
 * more on or off before refreshing the adapter.
 */
package presenter2;

import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarStyleDraroNoDealerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeEmptyDealerBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.CarStyleItemListFragment;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The dealers of a car style (one tab of the style page: recommended, biggest cut or nearest),
 * 20 a page. It holds the rows the adapter shows and the number of the next page.
 */
public class CarStyleDealerListPresenter extends BasePresenter<CarStyleItemListFragment> {
    /**
     * Sent as pageSize, and also the threshold for more pages: any page with fewer than 20 rows
     * means the end.
     */
    private static final int PAGE_SIZE = 20;

    private final CarDealerModel model = CarDealerModel.getsInstance();
    /**
     * The adapter's backing list, handed out by getDataList; every change to it here is followed
     * by notifyDataSetChanged.
     */
    private final List<Object> dataList = new ArrayList<>();
    /**
     * The next page to request: showPage sets it to 2 after a first page, and each non-empty later
     * page adds one.
     */
    private int pageIndex = 1;

    public CarStyleDealerListPresenter(CarStyleItemListFragment view) {
        super(view);
    }

    public List<Object> getDataList() {
        return dataList;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * A first page: the cached copy first, then the server's.
     */
    public void requestDealerList(String tag, int pageIndex, String carId, String cityId, int sort) {
        addDisposable(model.getVendorlistDataWithCache(tag, params(pageIndex, carId, cityId, sort).getValues(), view, ApiUrls4.carDealerListAppUrl));
    }

    public void requestMoreDealerList(String tag, int pageIndex, String carId, String cityId, int sort) {
        addDisposable(model.getVendorlistData(tag, params(pageIndex, carId, cityId, sort).getValues(), view, ApiUrls4.carDealerListAppUrl));
    }

    private static RequestParams2 params(int pageIndex, String carId, String cityId, int sort) {
        RequestParams2 params = new RequestParams2();
        params.put("carId", carId);
        params.put("cityId", cityId);
        params.put("pageSize", PAGE_SIZE);
        params.put("pageIndex", pageIndex);
        params.put("sort", sort);
        // The device position goes along with every request, first pages and later ones alike.
        params.put("lbslat", LocationHelper.getLatitude());
        params.put("lbslng", LocationHelper.getLongitude());
        return params;
    }

    /**
     * The cached first page; an empty one shows nothing, so the server's answer decides.
     */
    public void showCacheData(BPRefreshLayout refreshLayout, Loading loading, CarSerialVendorListResponseBean bean, boolean refresh, MultiTypeAdapter adapter) {
        List<CarModelCommonVendorBean> list = bean.getList();
        if (list != null && !list.isEmpty()) {
            showPage(refreshLayout, list, refresh, adapter);
        }
    }

    /**
     * The server's first page. An empty one clears the list and shows the empty row, unless the
     * cached rows are on screen (hasListData).
     */
    public void showRemoteData(BPRefreshLayout refreshLayout, Loading loading, CarSerialVendorListResponseBean bean, boolean refresh, MultiTypeAdapter adapter, boolean hasListData) {
        List<CarModelCommonVendorBean> list = bean.getList();
        if (list != null && !list.isEmpty()) {
            showPage(refreshLayout, list, refresh, adapter);
        } else if (!hasListData) {
            dataList.clear();
            dataList.add(new MultiTypeEmptyDealerBean());
            // With only the empty row shown, loading more is turned off.
            refreshLayout.setEnableLoadmore(false);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A later page; an empty or short one ends loading more.
     */
    public void showLoadMoreData(BPRefreshLayout refreshLayout, Loading loading, CarSerialVendorListResponseBean bean, boolean refresh, MultiTypeAdapter adapter) {
        // Stops the load-more spinner before any outcome, the empty one included.
        refreshLayout.finishLoadmore();
        List<CarModelCommonVendorBean> list = bean == null ? null : bean.getList();
        if (list == null || list.isEmpty()) {
            refreshLayout.finishLoadmoreWithNoMoreData();
            return;
        }
        pageIndex++;
        addRows(list, refresh);
        // For example, a later page of 20 rows leaves loading more on and one of 7 rows ends it;
        // both still move pageIndex on.
        if (list.size() < PAGE_SIZE) {
            refreshLayout.finishLoadmoreWithNoMoreData();
        }
        adapter.notifyDataSetChanged();
    }

    private void showPage(BPRefreshLayout refreshLayout, List<CarModelCommonVendorBean> list, boolean refresh, MultiTypeAdapter adapter) {
        pageIndex = 2;
        addRows(list, refresh);
        // Clears a no-more-data state left by an earlier list before loading more is judged again.
        refreshLayout.resetNoMoreData();
        // 20 rows allow loading more; 19 do not.
        refreshLayout.setEnableLoadmore(list.size() >= PAGE_SIZE);
        adapter.notifyDataSetChanged();
    }

    private void addRows(List<CarModelCommonVendorBean> list, boolean refresh) {
        // Without refresh, the rows are appended to those already shown.
        if (refresh) {
            dataList.clear();
        }
        for (CarModelCommonVendorBean vendor : list) {
            // Each vendor is wrapped in its own row object for the multi-type adapter.
            MultiTypeCarStyleDraroNoDealerBean row = new MultiTypeCarStyleDraroNoDealerBean();
            row.setBean(vendor);
            dataList.add(row);
        }
    }
}
