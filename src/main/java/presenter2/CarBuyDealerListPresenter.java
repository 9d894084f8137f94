/*
 * Requests pages of dealers for a car series and city from the shared CarDealerModel, 20 per page,
 * with the device latitude and longitude attached. Returned pages are merged into one Items list
 * that backs the caller's MultiTypeAdapter. The page number sent is whatever the caller passes.
 * The pageIndex field only records the next page to ask for: it is set to 2 after a non-empty
 * first page and advanced by one for each non-empty later page. Each vendor is wrapped in a
 * MultiTypeBuyDraroNoDealerBean before it is appended.
 */
package presenter2;

import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDealerBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.CarBuyDealerListFragment;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.List;

public class CarBuyDealerListPresenter extends BasePresenter<CarBuyDealerListFragment> {
    public CarBuyDealerListPresenter(CarBuyDealerListFragment view) {
        super(view);
    }

    /**
     * Backing list for the adapter. The update methods change it in place and then notify the
     * adapter passed to them.
     */
    private Items items = new Items();
    /**
     * Next page to request; starts at 1.
     */
    private int pageIndex = 1;

    private final CarDealerModel model = CarDealerModel.getsInstance();

    /**
     * Sends the pageIndex argument, not the field. Location is read from LocationHelper at call
     * time, so a later position only affects later requests.
     */
    public void loadVendorList(String serial, int pageIndex, String serialId, String cityId, int sort) {

        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("serialId", serialId);
        requestParams.put("cityId", cityId);
        requestParams.put("pageSize", 20);
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("sort", sort);

        requestParams.put("lbslat", LocationHelper.getLatitude());
        requestParams.put("lbslng", LocationHelper.getLongitude());
        addDisposable(model.getVendorlistData(serial, requestParams.getValues(), view));
    }

    /**
     * Same query as loadVendorList; only the model call it goes through differs.
     */
    public void loadMoreVendorList(String serial, int pageIndex, String serialId, String cityId, int sort) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("serialId", serialId);
        requestParams.put("cityId", cityId);
        requestParams.put("pageSize", 20);
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("sort", sort);
        requestParams.put("lbslat", LocationHelper.getLatitude());
        requestParams.put("lbslng", LocationHelper.getLongitude());
        addDisposable(model.getVendorlistLoadMoreData(serial, requestParams.getValues(), view));

    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Items getItems() {
        return items;
    }

    /**
     * response must be non-null because its list is read directly. A non-empty list sets pageIndex
     * to 2, clears items first when refresh is true, appends one bean per vendor and notifies the
     * adapter. An empty or null list changes nothing and does not notify.
     */
    public void updateFirstPage(Loading loading, CarSerialVendorListResponseBean response, boolean refresh, MultiTypeAdapter adapter) {
        List<CarModelCommonVendorBean> vendorList = response.getList();
        if (vendorList != null && vendorList.size() > 0) {
            getPageIndex();
            setPageIndex(2);
            if (refresh) {
                getItems().clear();
            }
            int index = 0;
            while (index < vendorList.size()) {
                MultiTypeBuyDraroNoDealerBean buyDraroNoDealerBean = new MultiTypeBuyDraroNoDealerBean();
                buyDraroNoDealerBean.setBean(vendorList.get(index));
                getItems().add(buyDraroNoDealerBean);
                index++;
            }
            adapter.notifyDataSetChanged();
        } else {
            if (!refresh) {
                int size = getItems().size();
            }
        }
    }

    public void updateFirstPageWithFlag(Loading loading, CarSerialVendorListResponseBean response, boolean refresh, MultiTypeAdapter adapter, boolean keepEmptyState) {
        // With a null response, the empty state is shown only when nothing is listed and
        // keepEmptyState is false.
        if (response == null) {
            if (CollectionUtils.isEmpty(getItems()) && !keepEmptyState) {
                view.showEmptyState();
            }
            return;
        }
        List<CarModelCommonVendorBean> vendorList = response.getList();
        if (vendorList != null && vendorList.size() > 0) {
            getPageIndex();
            setPageIndex(2);
            if (refresh) {
                getItems().clear();
            }
            int index = 0;
            while (index < vendorList.size()) {
                MultiTypeBuyDraroNoDealerBean buyDraroNoDealerBean = new MultiTypeBuyDraroNoDealerBean();
                buyDraroNoDealerBean.setBean(vendorList.get(index));
                getItems().add(buyDraroNoDealerBean);
                index++;
            }
            adapter.notifyDataSetChanged();
        } else {
            // When keepEmptyState is true, the current items and view are left untouched;
            // otherwise a refresh with no vendors clears the list and shows the empty state.
            if (!keepEmptyState) {
                if (refresh) {
                    getItems().clear();
                    view.showEmptyState();
                } else {
                    int size = getItems().size();
                }
            }
        }
    }

    /**
     * Like updateFirstPage, but it advances pageIndex instead of fixing it: after a first page set
     * it to 2, a non-empty next page moves it to 3. A null response shows the empty state only if
     * nothing is listed.
     */
    public void updateNextPage(Loading loading, CarSerialVendorListResponseBean response, boolean refresh, MultiTypeAdapter adapter) {
        if (response == null) {
            if (CollectionUtils.isEmpty(getItems())) {
                view.showEmptyState();
            }
            return;
        }
        List<CarModelCommonVendorBean> vendorList = response.getList();
        if (vendorList != null && vendorList.size() > 0) {
            setPageIndex(getPageIndex() + 1);
            if (refresh) {
                getItems().clear();
            }
            int index = 0;
            while (index < vendorList.size()) {
                MultiTypeBuyDraroNoDealerBean buyDraroNoDealerBean = new MultiTypeBuyDraroNoDealerBean();
                buyDraroNoDealerBean.setBean(vendorList.get(index));
                getItems().add(buyDraroNoDealerBean);
                index++;
            }
            adapter.notifyDataSetChanged();
        } else {
            // A refresh with no vendors clears the list and shows the empty state; an empty
            // load-more leaves the list as it is.
            if (refresh) {
                getItems().clear();
                view.showEmptyState();
            } else {
                int size = getItems().size();
            }
        }
    }
}
