/*
 * Turns invoice-price responses into rows for the screen's list adapter, and drives the screen's
 * load-more and empty states. Loader methods hand requests to the shared TransactionPriceModel,
 * which reports back to the activity or a CarModelView. The handle* methods then rebuild or extend
 * the shared items list. The first-load and refresh handlers clear and refill that list. The
 * load-more handler appends to it. All three advance the page counter and treat 20 rows as a full
 * page. showCityList fills a separate cityItems list, and updateHeaderMargin slides the top
 * content view as the list scrolls.
 */
package presenter2;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.bean.InvoiceAroundCityBean;
import com.ralvadex.carmodel.bean.InvoicePriceListEmptyBean;
import com.ralvadex.carmodel.bean.InvoicePriceListResponseBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;
import com.ralvadex.carmodel.bean.multi_type.CommonTitleHeight_70_Mar_20_TextBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeItemBean;
import com.ralvadex.carmodel.bean.multi_type.InvoicePriceChooseCityBean;
import com.ralvadex.carmodel.bean.multi_type.InvoicePriceCityBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceTitleRecommendBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.TransactionPriceModel;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.CryptoUtils;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;
import com.ralvadex.libcommon.tools.ResourceUtils;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class InvoicePriceListPresenter extends BasePresenter<InvoicePriceListActivity> {
    /**
     * Pixel size of 60dp. In updateHeaderMargin it is both the largest upward shift of the top
     * content view and the scroll height past which the shift drops to zero.
     */
    int headerHeight = ResourceUtils.dp2px(60.0F);
    /**
     * 列表请求页码
     */
    private int page = 1;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * 首页适配器 内容集合
     */
    private List items = new ArrayList();
    /**
     * 选择城市适配器 内容集合
     */
    private List cityItems = new ArrayList();

    public List getCityItems() {

        return cityItems;
    }

    public List getItems() {
        return items;
    }

    public InvoicePriceListPresenter(InvoicePriceListActivity view) {
        super(view);
    }

    /**
     * 获取发票价列表
     */
    public void loadInvoicePriceList(String tag, String serialId, String carId, String cityId, String order, String currentPage, int sourceType) {
        addDisposable(TransactionPriceModel.getsInstance().getInvoicePriceList(tag, serialId, carId, cityId, order, currentPage, sourceType, view));
    }

    /**
     * 获取成交价车款页面的统计数据
     */
    public void loadStatisticData(String cityId, String serialId, String carId, CarModelView carModelView) {
        addDisposable(TransactionPriceModel.getsInstance().getStatisticData(cityId, serialId, carId, carModelView));
    }

    /**
     * 获取附近城市和发票价列表数据
     */
    public void loadAroundCityAndPriceList(String cityId, String serialName, String serialId, String carName, int pageNum, String carModelName) {
        // The merged request is handed straight to the model together with the view; no Disposable
        // comes back here, so addDisposable is not called.
        TransactionPriceModel.getsInstance().mergeAroundCityAndInvoicePriceList(cityId, serialName, serialId, carName, carModelName, pageNum, view);
    }

    /**
     * 获取所有信息
     */
    public void loadAllData(String cityId, String serialName, String serialId, String carName, int pageNum, String carModelName) {
        TransactionPriceModel.getsInstance().mergeAllData(cityId, serialName, serialId, carName, carModelName, pageNum, view);
    }

    public void loadCityList(String serialId, String serialName, String carName) {
        addDisposable(TransactionPriceModel.getsInstance().getCityList(serialId, serialName, carName, view));
    }

    /**
     * Rebuilds cityItems. For three cities it yields four rows: three InvoicePriceCityBean with
     * only index 0 selected, then one InvoicePriceChooseCityBean. A null or empty list yields only
     * the choose row.
     */
    public void showCityList(List<InvoiceAroundCityBean> list) {
        if (list != null && list.size() > 0) {
            getCityItems().clear();
            InvoicePriceChooseCityBean chooseBean = new InvoicePriceChooseCityBean();
            for (int i = 0; i < list.size(); i++) {
                InvoiceAroundCityBean serialAroundCityBean = list.get(i);
                InvoicePriceCityBean bean = new InvoicePriceCityBean();
                bean.setAroundBean(serialAroundCityBean);
                if (i == 0) {
                    bean.setSelected(true);
                }
                getCityItems().add(bean);
            }
            getCityItems().add(chooseBean);
        } else {
            getCityItems().clear();
            InvoicePriceChooseCityBean chooseBean = new InvoicePriceChooseCityBean();
            getCityItems().add(chooseBean);
        }
    }

    /**
     * 处理相应结果
     */
    public void handlePriceListResponse(InvoicePriceListResponseBean bean, String serialId, String serialName) {
        // Used for a first or full load. It shows the loading widget's EMPTY status when nothing
        // can be shown, and otherwise rebuilds items and then updates load-more and the adapter.
        List<TransactionPriceTicketBean> priceList = null;
        // An empty price field returns here before the recommend field is read, so a response that
        // has only recommendations still shows the empty status.
        if (bean == null || TextUtils.isEmpty(bean.getPriceList())) {
            if (view != null) {
                view.getMainLoading().showStatus(Loading.Status.EMPTY, "当前城市暂无内容", "");
            }
            return;
        }


        // The raw field goes through CryptoUtils.applySecondaryKey and is then parsed as JSON. A
        // parse failure is caught and only logged, so priceList stays null and the request is
        // handled as having no price rows.
        String priceListJson = CryptoUtils.applySecondaryKey(bean.getPriceList());
        if (!TextUtils.isEmpty(priceListJson)) {
            try {
                priceList = GsonUtils.getGson().fromJson(priceListJson, new TypeToken<List<TransactionPriceTicketBean>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!CollectionUtils.isEmpty(priceList)) {
                for (int i = 0; i < priceList.size(); i++) {
                    TransactionPriceTicketBean ticketBean = priceList.get(i);
                    // Every ticket is stamped with the caller's series id and name, because the
                    // rows are built from these tickets.
                    ticketBean.serialId = serialId;
                    ticketBean.serialName = serialName;
                }
            }

        }

        //推荐列表
        List<TransactionPriceTicketBean> commendList = null;
        // The recommend field gets the same transform and lenient parse. An empty result leaves
        // commendList null.
        String commendListJson = CryptoUtils.applySecondaryKey(bean.getCommendList());
        if (!TextUtils.isEmpty(commendListJson)) {
            try {
                commendList = GsonUtils.getGson().fromJson(commendListJson, new TypeToken<List<TransactionPriceTicketBean>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!CollectionUtils.isEmpty(commendList)) {
                for (int i = 0; i < commendList.size(); i++) {
                    TransactionPriceTicketBean ticketBean = commendList.get(i);
                    ticketBean.serialId = serialId;
                    ticketBean.serialName = serialName;
                }
            }
        }
        // The empty status is shown only when both lists are empty after parsing, and items is
        // left untouched in that case.
        boolean empty1 = priceList == null || priceList.isEmpty();
        boolean empty2 = commendList == null || commendList.isEmpty();
        if (empty1 && empty2) {
            if (view != null) {
                view.getMainLoading().showStatus(Loading.Status.EMPTY, "当前城市暂无内容", "");
            }
            return;
        }
        // Each call replaces the list rather than appending to it; only handleLoadMoreResponse
        // appends.
        getItems().clear();
        if (commendList == null || commendList.isEmpty()) {  //没有推荐列表 显示发现多家+列表
            if (!CollectionUtils.isEmpty(priceList)) {
                // The page counter advances whenever a non-empty price list is shown.
                page++;
                for (int i = 0; i < priceList.size(); i++) {
                    TransactionPriceTicketBean ticketBean = priceList.get(i);
                    InvoiceHomeItemBean tempBean = new InvoiceHomeItemBean();
                    tempBean.setTicketBean(ticketBean);
                    getItems().add(tempBean);
                }
            } else {
                getItems().add(new InvoiceTitleRecommendBean());
            }
        } else {
            if (!CollectionUtils.isEmpty(priceList)) {
                page++;
                for (int i = 0; i < priceList.size(); i++) {
                    TransactionPriceTicketBean ticketBean = priceList.get(i);
                    InvoiceHomeItemBean tempBean = new InvoiceHomeItemBean();
                    tempBean.setTicketBean(ticketBean);
                    getItems().add(tempBean);
                }
            } else {
                // When recommendations exist but no price rows do, a single
                // InvoiceTitleRecommendBean stands in for the price section, ahead of the
                // recommendation header.
                getItems().add(new InvoiceTitleRecommendBean());
            }
            // This header row (title text meaning "Recommended for you") always separates the
            // price section from the recommended tickets.
            CommonTitleHeight_70_Mar_20_TextBean textBean = new CommonTitleHeight_70_Mar_20_TextBean();
            textBean.title = "为您推荐";
            getItems().add(textBean);
            if (!CollectionUtils.isEmpty(commendList)) {
                for (int i = 0; i < commendList.size(); i++) {
                    TransactionPriceTicketBean ticketBean1 = commendList.get(i);
                    InvoiceHomeItemBean tempBean = new InvoiceHomeItemBean();
                    tempBean.setTicketBean(ticketBean1);
                    getItems().add(tempBean);
                }
            }
        }

        String invoiceTrimName = bean.getInvoiceTrimName();
        if (view != null) {
            // Falls back to the label meaning "all trims" when the response carries no trim name.
            view.getCarModelView().setText(StringUtils.defaultIfEmpty(invoiceTrimName, "全部车款"));
            if (view.onCancel() != null) {
                if (!CollectionUtils.isEmpty(view.onCancel().getmList())) {
                    // Inserted after the list is built so that it lands at index 0. It is added
                    // only when its getmList() is non-empty.
                    getItems().add(0, view.onCancel());
                }
            }
        }

        // Load-more depends only on the price rows: with 20 or more it is enabled, and with fewer,
        // or null, the refresh layout is marked as having no more data.
        updateLoadMoreState(priceList);
        if (hasFullPage(priceList)) {
            refreshAdapterIfAttached();
        } else {
            refreshAdapter();
        }

    }

    /**
     * Notifies the adapter only when a view is attached and canReceive() is true; otherwise the
     * rebuilt items wait for a later refresh.
     */
    private void refreshAdapter() {
        if (view == null || !view.canReceive()) {
            return;
        }
        view.getInvoiceAdapter().notifyDataSetChanged();
    }

    /**
     * Handles pull-to-refresh. Unlike handlePriceListResponse, the no-content cases put a single
     * InvoicePriceListEmptyBean row into items and return without touching the adapter or
     * load-more.
     */
    public void handleRefreshResponse(InvoicePriceListResponseBean bean, String serialId, String serialName) {
        List<TransactionPriceTicketBean> listBeans = null;
        if (bean == null || TextUtils.isEmpty(bean.getPriceList())) {
            getItems().clear();
            getItems().add(new InvoicePriceListEmptyBean());
            return;
        }

        String priceListJson = CryptoUtils.applySecondaryKey(bean.getPriceList());
        if (!TextUtils.isEmpty(priceListJson)) {
            // This parse is not wrapped in try/catch, so malformed JSON throws a Gson exception
            // out of this method.
            listBeans = GsonUtils.getGson().fromJson(priceListJson, new TypeToken<List<TransactionPriceTicketBean>>() {
            }.getType());
            if (!CollectionUtils.isEmpty(listBeans)) {
                for (int i = 0; i < listBeans.size(); i++) {
                    TransactionPriceTicketBean ticketBean = listBeans.get(i);
                    ticketBean.serialId = serialId;
                    ticketBean.serialName = serialName;
                }
            }

        }

        //推荐列表
        List<TransactionPriceTicketBean> commendCarBeans = null;
        String commendListJson = CryptoUtils.applySecondaryKey(bean.getCommendList());
        if (!TextUtils.isEmpty(commendListJson)) {
            commendCarBeans = GsonUtils.getGson().fromJson(commendListJson, new TypeToken<List<TransactionPriceTicketBean>>() {
            }.getType());
            if (!CollectionUtils.isEmpty(commendCarBeans)) {
                for (int i = 0; i < commendCarBeans.size(); i++) {
                    TransactionPriceTicketBean ticketBean = commendCarBeans.get(i);
                    ticketBean.serialId = serialId;
                    ticketBean.serialName = serialName;
                }
            }
        }

        // && binds tighter than ||, so this returns when listBeans is null, or when both lists are
        // empty. For example, a null price list with three recommendations still ends up as the
        // single empty row.
        if (listBeans == null || listBeans.isEmpty() && (commendCarBeans == null || commendCarBeans.isEmpty())) {
            getItems().clear();
            getItems().add(new InvoicePriceListEmptyBean());
            return;
        } else {
            //清空数据集合
            getItems().clear();
            // Reaching this branch with no recommendations means listBeans is non-null and
            // non-empty, so the early page++ counts a real page of rows.
            if (commendCarBeans == null || commendCarBeans.isEmpty()) {  //没有推荐列表 显示发现多家+列表
                // The page advances whenever a non-empty price list is shown. This matches
                // handlePriceListResponse.
                page++;
                if (!CollectionUtils.isEmpty(listBeans)) {
                    for (int i = 0; i < listBeans.size(); i++) {
                        TransactionPriceTicketBean ticketBean = listBeans.get(i);
                        InvoiceHomeItemBean tempBean = new InvoiceHomeItemBean();
                        tempBean.setTicketBean(ticketBean);
                        getItems().add(tempBean);
                    }
                } else {
                    getItems().add(new InvoiceTitleRecommendBean());
                }
            } else {
                if (!CollectionUtils.isEmpty(listBeans)) {
                    page++;
                    for (int i = 0; i < listBeans.size(); i++) {
                        TransactionPriceTicketBean ticketBean = listBeans.get(i);
                        InvoiceHomeItemBean tempBean = new InvoiceHomeItemBean();
                        tempBean.setTicketBean(ticketBean);
                        getItems().add(tempBean);
                    }
                } else {
                    getItems().add(new InvoiceTitleRecommendBean());
                }
                // Same layout as the first load: price rows or a placeholder, then the header,
                // then the recommended tickets.
                CommonTitleHeight_70_Mar_20_TextBean textBean = new CommonTitleHeight_70_Mar_20_TextBean();
                textBean.title = "为您推荐";
                getItems().add(textBean);
                if (!CollectionUtils.isEmpty(commendCarBeans)) {
                    for (int i = 0; i < commendCarBeans.size(); i++) {
                        TransactionPriceTicketBean ticketBean1 = commendCarBeans.get(i);
                        InvoiceHomeItemBean tempBean = new InvoiceHomeItemBean();
                        tempBean.setTicketBean(ticketBean1);
                        getItems().add(tempBean);
                    }
                }
            }
            if (view.onCancel() != null) {
                if (!CollectionUtils.isEmpty(view.onCancel().getmList())) {
                    getItems().add(0, view.onCancel());
                }
            }
        }

        updateLoadMoreState(listBeans);
        if (hasFullPage(listBeans)) {
            refreshAdapterIfAttached();
        } else {
            refreshAdapter();
        }
    }

    /**
     * Applies the same guard as refreshAdapter: nothing is notified without an attached view that
     * can receive updates.
     */
    private void refreshAdapterIfAttached() {
        if (view == null || !view.canReceive()) {
            return;
        }
        view.getInvoiceAdapter().notifyDataSetChanged();
    }

    /**
     * Appends one more page to items without clearing it and without notifying the adapter. An
     * empty or unparseable result only marks the layout as having no more data.
     */
    public void handleLoadMoreResponse(InvoicePriceListResponseBean bean, String serialId, String serialName) {
        List<TransactionPriceTicketBean> data = null;
        if (bean == null || TextUtils.isEmpty(bean.getPriceList())) {
            finishLoadMoreWithNoData();
            return;
        }
        String priceListJson = CryptoUtils.applySecondaryKey(bean.getPriceList());
        if (!StringUtils.isEmpty(priceListJson)) {
            data = GsonUtils.getGson().fromJson(priceListJson, new TypeToken<List<TransactionPriceTicketBean>>() {
            }.getType());
            if (!CollectionUtils.isEmpty(data)) {
                for (int i = 0; i < data.size(); i++) {
                    TransactionPriceTicketBean ticketBean = data.get(i);
                    ticketBean.serialId = serialId;
                    ticketBean.serialName = serialName;
                }
            }
        }
        if (data == null || data.isEmpty()) {
            finishLoadMoreWithNoData();
            return;
        }
        page++;
        // With 20 rows the load-more spinner is finished and load-more stays enabled. With, say,
        // 12 rows the layout is marked as having no more data. The rows are appended in both
        // cases.
        boolean isFullPage = hasFullPage(data);
        if (isFullPage) {
            finishLoadMore();
            enableLoadMore();
        } else {
            finishLoadMoreWithNoData();
        }
        for (int i = 0, size = data.size(); i < size; i++) {
            TransactionPriceTicketBean ticketBean = data.get(i);
            InvoiceHomeItemBean model = new InvoiceHomeItemBean();
            model.setTicketBean(ticketBean);
            getItems().add(model);
        }
    }

    /**
     * loadMore 入口条件：priceList 当前页满一页（isFullPage）
     */
    private void updateLoadMoreState(List<TransactionPriceTicketBean> priceList) {
        // 20 is the page size assumed throughout: fewer rows means the last page has been reached.
        if (priceList == null || priceList.size() < 20) {
            finishLoadMoreWithNoData();
        } else {
            enableLoadMore();
        }
    }

    /**
     * 是否满一页
     */
    private boolean hasFullPage(List<TransactionPriceTicketBean> priceList) {
        // Null counts as not full, so a failed parse never enables further paging.
        return priceList != null && priceList.size() >= 20;
    }

    public void finishLoadMoreWithNoData() {
        if (view == null) {
            return;
        }
        // Each refresh-layout helper returns quietly when no view is attached.
        view.getRefreshLayout().finishLoadmoreWithNoMoreData();
    }

    public void finishLoadMore() {
        if (view == null) {
            return;
        }
        view.getRefreshLayout().finishLoadmore();
    }

    public void enableLoadMore() {
        if (view == null) {
            return;
        }
        view.getRefreshLayout().setEnableLoadmore(true);
    }

    public void resetLoadMore() {
        if (view == null) {
            return;
        }
        view.getRefreshLayout().resetNoMoreData();
    }

    /**
     * @param dy 配置发票价列表滚动过程中 titleView 显示隐藏
     */
    public void updateHeaderMargin(int dy) {
        // Moves the top content view up by a margin worked out from the top height plus the scroll
        // offset dy. Nothing is done while getTopHeight() is 0 or less.
        if (view == null || !view.canReceive()) {
            return;
        }
        if (view.getTopHeight() > 0) {
            int height = view.getTopHeight() + dy;
            int margin = headerHeight;
            // This test holds exactly when height is greater than 0. With headerHeight at 180px
            // and height 120, margin becomes 60 and the view shifts up 60px. With height 0 or
            // below, margin stays 180.
            if (margin - height < margin) {
                margin = margin - height;
            }
            // Once the combined height passes headerHeight (for example 200 > 180), the margin is
            // reset to 0 and the view is fully shown.
            if (height > headerHeight) {
                margin = 0;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getTopContentView().getLayoutParams();
            // The top margin is negative, so a larger margin pushes the view further above its
            // parent's top edge.
            layoutParams.setMargins(0, -margin, 0, 0);
            view.getTopContentView().setLayoutParams(layoutParams);
        }
    }

    /**
     * 获取车款 下面的 按钮文案
     */
    public void loadButtonNumText(String cityId, String serialId, String carId, String serialName, CarModelView carModelView) {
        addDisposable(TransactionPriceModel.getsInstance().getButtonNumText(cityId, serialId, carId, serialName, carModelView));
    }

    /**
     * 报价请求
     */
    public void loadDealerPrice(String cityId, String serialId, String carId, String serialName, CarModelView carModelView) {
        addDisposable(TransactionPriceModel.getsInstance().getDealerPrice(cityId, serialId, carId, serialName, carModelView));
    }

    //获取直播  数据

    public void loadLiveData(String cityId, String serialId, CarModelView carModelView) {
        addDisposable(TransactionPriceModel.getsInstance().getLiveData(cityId, serialId, carModelView));
    }

    /**
     * 获取车型最低价
     */
    public void loadSerialMinPrice(String cityId, String serialId) {
        addDisposable(TransactionPriceModel.getsInstance().getSerialMinPrice(cityId, serialId, view));
    }
}
