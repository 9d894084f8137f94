/*
 * Loads a recommended invoice list into a multi-type RecyclerView and opens an invoice picture in
 * a gallery when an item asks for it. Both requests go through TransactionPriceModel with this
 * view as listener, and the callbacks tell them apart by tag. The list tag drives the loading
 * view's start, success, empty and failure states, while the detail tag only opens the gallery.
 * The main view, RecyclerView and adapter are created lazily on first access. The adapter shares
 * the items list that each list response rebuilds. Request disposables are collected so
 * cancelRequests can stop them.
 */
package com.ralvadex.carmodel.widget;

import presenter2.RequestListener;
import presenter2.ShareGalleryHelper;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.reactivex.disposables.Disposable;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommonTitleAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoiceRecommendAdapter2;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.bean.InvoceRecommendListResponseBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketDetailBean;
import com.ralvadex.carmodel.bean.multi_type.CommonTitleHeight_70_Mar_20_TextBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeRecommendItemBean;
import com.ralvadex.carmodel.model.TransactionPriceModel;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.clues.widget.WrapContentLinearLayoutManager;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderContainer;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHomeBottomView extends FrameLayout implements RequestListener, HeaderContainer.ScrollableContainer, Loading.OnReloadListener {
    /**
     * Sent as the action with every ticket detail request.
     */
    public static final String TICKET_ACTION = "drarono.app.carprice.ticket.get";

    private View mainView;
    private RecyclerView recyclerView;
    private MultiTypeAdapter multiTypeAdapter;
    private Loading loadingView;
    private ReloadListener reloadListener;
    /**
     * Given to the adapter by setItems, so changing this list and calling notifyDataSetChanged is
     * how rows change; it holds both title and item beans.
     */
    private List items = new ArrayList<>();
    /**
     * The two tags are compared case-insensitively in the callbacks to tell the detail request
     * from the list request.
     */
    private String detailTag = "S_TAG_TICKETS_DETAIL";
    private String listTag = "S_TAG_TICKETS_LIST_INIT";
    /**
     * Collects the Disposable of each request started here, for cancelRequests.
     */
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Remembered so reload can call loadRecommendPage again with the same value.
     */
    private int pageIndex;

    public InvoiceHomeBottomView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public InvoiceHomeBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public InvoiceHomeBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ReloadListener getOnHomeReLoadListener() {
        return reloadListener;
    }

    public void setOnHomeReLoadListener(ReloadListener l) {
        reloadListener = l;
    }

    /**
     * getRLV inflates the layout through getMainView and attaches the adapter; initLoading then
     * searches the same inflated view for the loading container.
     */
    private void initViews() {
        getRLV();
        initLoading();
    }

    private void initLoading() {
        loadingView = Loading.create(getContext(), (ViewGroup) getMainView().findViewById(R.id.carmodel_loading_content));
        // A reload tap on the loading view comes back through reload below.
        loadingView.setOnReloadListener((Loading.OnReloadListener) this);
    }

    /**
     * Starts the list request under listTag; the result arrives in the RequestListener callbacks.
     */
    public void loadRecommendPage(int pageIndex) {
        this.pageIndex = pageIndex;
        disposables.add(TransactionPriceModel.getsInstance().getRecommendPriceList(listTag, this));
    }

    public RecyclerView getRLV() {
        if (recyclerView == null) {
            recyclerView = (RecyclerView) getMainView().findViewById(R.id.carmodel_rlv);
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
            recyclerView.setAdapter(getMultiTypeAdapter());
        }
        return recyclerView;
    }

    public View getMainView() {
        if (mainView == null) {
            // Inflating with this as root attaches the layout and returns this view itself, so
            // mainView is this FrameLayout and lookups search all its children.
            mainView = inflate(getContext(), R.layout.carmodel_view_invoice_item_view, this);
        }
        return mainView;
    }

    /**
     * Registers one binder per bean class, so each element of items is drawn by the binder for its
     * class: title beans by CommonTitleAdapter, recommend item beans by InvoiceRecommendAdapter2.
     */
    public MultiTypeAdapter getMultiTypeAdapter() {
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter();
            multiTypeAdapter.register(CommonTitleHeight_70_Mar_20_TextBean.class, new CommonTitleAdapter(getContext()));
            multiTypeAdapter.register(InvoiceHomeRecommendItemBean.class, new InvoiceRecommendAdapter2(getContext(), itemClickListener));
            multiTypeAdapter.setItems(items);
        }
        return multiTypeAdapter;
    }

    /**
     * Field initializers run before the constructor bodies call initViews, so the item binder
     * receives this listener non-null. A click with view type 20190404 and an Integer item
     * requests that ticket's detail, using the integer's text as the id.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int viewType, Object item, View view, int positon) {
            if (viewType == 20190404 && item != null && item instanceof Integer) {
                //请求发票详情
                disposables.add(TransactionPriceModel.getsInstance().getTPTicketDetail(detailTag, TICKET_ACTION, String.valueOf(item), InvoiceHomeBottomView.this));
            }

        }
    };

    @Override
    public void onRequestStart(String str) {
        // Only the list request puts the loading view into its start state; detail requests start
        // without it.
        if (listTag.equalsIgnoreCase(str)) {
            if (loadingView != null) {
                loadingView.setStatus(Loading.Status.START);
            }
        }
    }

    @Override
    public void onRequestSuccess(String str, Object o) {
        // Cached requests answer with the cache's wrapper around the server's answer.
        if (o instanceof CacheResult && ((CacheResult) o).getData() instanceof HttpResult) {
            // The unwrapped data lets the type checks below see the bean itself, whether it came
            // from cache or not.
            o = ((HttpResult) ((CacheResult) o).getData()).data;
        }
        if (str.equalsIgnoreCase(detailTag)) {
            if (o != null && o instanceof TransactionPriceTicketDetailBean) {
                TransactionPriceTicketDetailBean bean = (TransactionPriceTicketDetailBean) o;
                // A detail without an image URL opens nothing.
                if (bean == null || StringUtils.isEmpty(bean.invoiceImageUrl)) {
                    return;
                }
                ArrayList<String> pictures = new ArrayList<>();
                // The URL's {0} to {3} placeholders are filled with fixed values, and the gallery
                // opens on this single picture at index 0.
                pictures.add(
                        bean.invoiceImageUrl.replace("{0}", "616")
                                .replace("{1}", "0")
                                .replace("{2}", "80")
                                .replace("{3}", "0")
                );
                ShareGalleryHelper.openGalleryWithSave((Activity) getContext(), pictures, 0, false);
            }

        } else if (str.equalsIgnoreCase(listTag)) {
            if (loadingView != null) {
                // Success is set first and is then replaced by the empty state when the response
                // has no rows.
                loadingView.setStatus(Loading.Status.SUCCESS);
            }
            if (o != null && o instanceof InvoceRecommendListResponseBean) {
                InvoceRecommendListResponseBean recommendListResponseBean = (InvoceRecommendListResponseBean) o;
                // A null or empty list shows the 暂无发票价 empty state and keeps any rows from an
                // earlier load.
                if (CollectionUtils.isEmpty(recommendListResponseBean.list)) {
                    if (loadingView != null) loadingView.setStatus(Loading.Status.EMPTY, "暂无发票价", "");
                    return;
                }
                List<InvoceRecommendListResponseBean.InvoiceRecommendBean> list = recommendListResponseBean.list;
                if (list != null && list.size() > 0) {
                    // Rows are rebuilt from scratch: a 为你推荐 title row, then one item row per
                    // entry, so 3 entries give 4 rows.
                    items.clear();
                    CommonTitleHeight_70_Mar_20_TextBean commonTitleHeight70Mar20TextBean = new CommonTitleHeight_70_Mar_20_TextBean();
                    commonTitleHeight70Mar20TextBean.title = "为你推荐";
                    items.add(commonTitleHeight70Mar20TextBean);
                    for (int i = 0; i < list.size(); i++) {
                        InvoiceHomeRecommendItemBean recommendItemBean = new InvoiceHomeRecommendItemBean();
                        recommendItemBean.setTicketBean(list.get(i));
                        items.add(recommendItemBean);
                    }
                    getMultiTypeAdapter().notifyDataSetChanged();
                } else {
                    if (loadingView != null) loadingView.setStatus(Loading.Status.EMPTY, "暂无发票价", "");
                }
            } else {
                // A null response, or one of another type, also shows the empty state.
                if (loadingView != null) loadingView.setStatus(Loading.Status.EMPTY, "暂无发票价", "");
            }
        }
    }

    @Override
    public void onRequestFail(String str, Throwable throwable) {
        // Only list failures set the failure state, which is the one state reload acts on; detail
        // failures are ignored.
        if (listTag.equalsIgnoreCase(str)) {
            if (loadingView != null) {
                loadingView.setStatus(Loading.Status.FAILURE);
            }
        }
    }

    @Override
    public boolean canReceive() {
        // True only while the context is an Activity that is not finishing.
        return getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }

    @Override
    public View getScrollableView() {
        // The list is the scrollable child handed to the header container.
        return getRLV();
    }

    @Override
    public void reload(Loading.Status status) {
        // Only a reload from the failure state repeats the list request and then notifies the
        // outside listener, if one is set.
        if (Loading.Status.FAILURE == status) {
            loadRecommendPage(pageIndex);
            if (reloadListener != null) reloadListener.onReload();
        }
    }

    public interface ReloadListener {
        void onReload();
    }

    /**
     * Disposes each collected request that is still active; the list keeps its entries, and any
     * exception ends the loop and is ignored.
     */
    public void cancelRequests() {
        if (!CollectionUtils.isEmpty(disposables)) {
            try {
                for (Disposable disposable : disposables) {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            } catch (Exception e) {

            }
        }
    }
}
