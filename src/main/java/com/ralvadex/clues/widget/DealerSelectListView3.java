/*
 * A dealer list view that loads vendors for a city and car model, shows loading, empty and failure
 * states, and lets the user keep between one and five vendors selected. requestVendors or
 * requestVendorsRefresh stores the query and fires a single request. The response comes back
 * through the RequestListener callbacks, which act only on this view's two tags. prepareVendors
 * and addTipItem then mark the externally checked vendors and insert a tip row before the adapter
 * receives the list. Adapter callbacks change selectedVendors in place. restoreSelection rebuilds
 * it from vendors saved out of earlier responses.
 */
package com.ralvadex.clues.widget;

import presenter2.RequestListener;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.clues.R;
import com.ralvadex.clues.adapter.PriceAskDialogAdapter;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.view.dialog.PhoneDialHelper;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.List;

/**
 * 经销商选择列表
 */

public class DealerSelectListView3 extends FrameLayout implements RequestListener, PriceAskDialogAdapter.VendorActionListener, Loading.OnReloadListener {
    /**
     * The tag chosen by locationType labels each request, and callbacks use it to recognise
     * responses meant for this view; other tags are ignored.
     */
    private final String defaultTag = "S_TAG_DEFAULT_DEALER_LIST";
    private final String locationTag = "S_TAG_LOCATION_DEALER_LIST";
    private Loading loading;
    private View mainView;
    private RecyclerView recyclerView;
    private PriceAskDialogAdapter adapter;
    private List<GetVendorListBean> vendorList;
    private int locationType;
    private String cityId;
    private boolean firstLoad = true;
    private boolean hasLoaded = false;
    private boolean autoLoad = true;
    private String carModel;
    private List<GetVendorListBean> selectedVendors = new ArrayList<>();//选中的经销商列表.
    private String sourceType;
    private String vendorSort;
    private String dialogTitle;
    /**
     * Guards both request methods so only the first call per instance fetches. reload calls
     * fetchVendorList directly and is not blocked by it.
     */
    private boolean requested = false;
    List<GetVendorListBean> checkedVendors;//接收从外部传递过来的已经选中的经销商列表
    /**
     * Holds vendors that a response already marked selected. Entries are only ever appended, in
     * prepareVendors, and restoreSelection matches against them.
     */
    private List<GetVendorListBean> savedVendors = new ArrayList<>();
    private List<GetVendorListBean> cachedVendors = new ArrayList<>();

    /**
     * Set by requestVendorsRefresh when locationType is 1. A later successful load then rebuilds
     * the selection from savedVendors.
     */
    private boolean refreshAfterLoad;


    /**
     * Finds the list inside the inflated layout on first use and gives it the wrap-content layout
     * manager once.
     */
    private RecyclerView getRecyclerView() {

        if (recyclerView == null) {
            recyclerView = (RecyclerView) getMainView().findViewById(R.id.clues_rlv);
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        }
        return recyclerView;
    }

    public DealerSelectListView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public DealerSelectListView3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public DealerSelectListView3(@NonNull Context context, String sourceType) {
        super(context);
        this.sourceType = sourceType;
    }

    public List<GetVendorListBean> getSelectedList() {
        return selectedVendors;
    }


    public void requestVendors(String cityId, String carModel, int locationType, String vendorSort, String sortTag, List checkedList) {

        // Later calls are ignored entirely, including their new parameters.
        if (requested) return;

        requested = true;
        this.carModel = carModel;
        this.cityId = cityId;
        this.locationType = locationType;
        this.vendorSort = vendorSort;
        this.dialogTitle = sortTag;
        this.checkedVendors = checkedList;
        // Creating the adapter here attaches it to the RecyclerView before any data arrives.
        adapter = getAdapter();
        fetchVendorList();
    }

    private void fetchVendorList() {
        // sourceType picks the model method, and any other value, including null, uses the generic
        // one. The tag is defaultTag for locationType 0 and locationTag otherwise.
        if ("YiPaiXunjia".equals(sourceType))
            CluesModel.getsInstance().getVendorListByLocationXunjia(locationType == 0 ? defaultTag : locationTag, cityId, carModel, locationType, dialogTitle, this);
        else if ("YiPaiDaikuan".equals(sourceType))
            CluesModel.getsInstance().getVendorListByLocationDaiKuan(locationType == 0 ? defaultTag : locationTag, cityId, carModel, locationType, dialogTitle, this);

        else
            CluesModel.getsInstance().getVendorListByLocation(locationType == 0 ? defaultTag : locationTag, cityId, carModel, locationType, dialogTitle, this);
    }

    private View getMainView() {
        if (mainView == null) {
            // Inflating with this as the root attaches the layout and returns this view itself, so
            // later lookups search the whole view.
            mainView = inflate(getContext(), R.layout.clues_view_dealer_select_list_view, this);


        }
        return mainView;
    }

    private Loading getLoading() {
        if (loading == null) {
            // The loading overlay sits in the layout's loading container, and its reload action
            // calls back into reload.
            loading = Loading.create(getContext(), (ViewGroup) getMainView().findViewById(R.id.clues_loading_content));
            loading.setOnReloadListener(this);
        }
        return loading;
    }


    @Override
    public void onRequestStart(String s) {
        if (defaultTag.equalsIgnoreCase(s) || locationTag.equalsIgnoreCase(s))
            getLoading().setStatus(Loading.Status.START);

    }

    @Override
    public void onRequestSuccess(String s, Object o) {
        if (defaultTag.equalsIgnoreCase(s) || locationTag.equalsIgnoreCase(s)) {
            getLoading().setStatus(Loading.Status.SUCCESS);

            // A payload that is not a List leaves the previous list in place, while the status
            // still becomes success.
            if (o != null && (o instanceof List)) {
                vendorList = (List<GetVendorListBean>) o;
                setVendorToListView(vendorList);

            }
            if (refreshAfterLoad) {
                restoreSelection(1);
            }
        }
    }

    private void setVendorToListView(List<GetVendorListBean> vendorList) {
        getLoading().setStatus(Loading.Status.SUCCESS);
        // A null or empty list shows the empty state with its message and leaves the adapter's
        // existing data as it was.
        if (vendorList == null || vendorList.size() == 0) {
            getLoading().setStatusWithMessage(Loading.Status.EMPTY, "暂无经销商", "");
            return;
        }

        if (adapter == null) {
            prepareVendors(vendorList);
            adapter = getAdapter();
            adapter.setData(vendorList);
            adapter.setVendorSort(vendorSort);

        } else {
            prepareVendors(vendorList);
            adapter.setData(vendorList);
            adapter.setVendorSort(vendorSort);
        }
    }

    @Override
    public void onRequestFail(String s, Throwable throwable) {
        if (defaultTag.equalsIgnoreCase(s) || locationTag.equalsIgnoreCase(s)) {
            getLoading().setStatus(Loading.Status.FAILURE);
        }
    }

    @Override
    public boolean canReceive() {
        // Callbacks are accepted only while the context is an Activity that is not finishing.
        return getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }


    @Override
    public void reload(Loading.Status status) {
        // Only a failed load retries. It reuses the stored parameters and bypasses the requested
        // guard.
        if (status == Loading.Status.FAILURE)
            fetchVendorList();
    }

    @Override
    public void onVendorSelected(GetVendorListBean bean) {
        // Deselecting is refused for the last selected vendor, which keeps at least one. Selecting
        // is refused once five are chosen: with five selected, 5 > 4 shows the toast and returns
        // before the bean is marked.
        if (1 == bean.selected) {
            if (getSelectedList().size() > 1) {
                bean.selected = 0;
                if (getSelectedList().contains(bean))
                    getSelectedList().remove(bean);
            } else {
                ToastUtils.showToast("请至少选择一家经销商");
            }
        } else {
            if (getSelectedList().size() > 4) {
                ToastUtils.showToast("最多选择5家经销商");
                return;
            }

            bean.selected = 1;
            getSelectedList().add(bean);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVendorCall(GetVendorListBean bean) {


        EventorUtils2.trackClickRefIdType("400dianhua", carModel, "car_model");
        PhoneDialHelper helper = new PhoneDialHelper();
        helper.setSource(dialogTitle == null ? "" : dialogTitle);
        // The cast requires this view to sit in an Activity context.
        helper.requestPhone((Activity) getContext(), String.valueOf(bean.getId()), 1, bean.getTel400(), carModel, Eventor.getCurrentPage(), "", Eventor.getCurrentPage());
    }

    private void prepareVendors(List<GetVendorListBean> vendorList) {


        // This if covers only the loop, so addTipItem runs for every non-null list. With no
        // checked list, the selected flags from the response stay as they are.
        if (!CollectionUtils.isEmpty(checkedVendors) && !CollectionUtils.isEmpty(vendorList))

            for (int i = 0; i < vendorList.size(); i++) {
                GetVendorListBean vendorBean = vendorList.get(i);

                if (1 == vendorBean.recommend) {
                    vendorBean.typeItem = 2;
                }

                // A vendor the response already marked selected is saved and cleared, so only ids
                // from the checked list start out selected.
                if (vendorBean.selected == 1) {
                    savedVendors.add(vendorBean);
                    vendorBean.selected = 0;

                }


                // Matching is by id. An id listed twice in checkedVendors adds the same bean to
                // the selection twice.
                for (int j = 0; j < checkedVendors.size(); j++) {
                    GetVendorListBean checkedVendor = checkedVendors.get(j);

                    if (vendorBean.getId() == checkedVendor.getId()) {
                        vendorBean.selected = 1;
                        getSelectedList().add(vendorBean);
                    }
                }
            }

        addTipItem(vendorList);
    }

    /**
     * Rebuilds the selection from savedVendors alone. For example, saved ids 7 and 9 against list
     * ids 5, 7, 9 select the last two and clear 5; the list is then pushed to the adapter.
     */
    public void restoreSelection(int type) {
        getSelectedList().clear();

        if (!CollectionUtils.isEmpty(vendorList)) {
            for (int j = 0; j < vendorList.size(); j++) {
                GetVendorListBean checked = vendorList.get(j);
                checked.selected = 0;
                for (int k = 0; k < savedVendors.size(); k++) {
                    GetVendorListBean bean = savedVendors.get(k);
                    if (checked.getId() == bean.getId()) {
                        checked.selected = 1;
                        getSelectedList().add(checked);
                    }
                }
            }
        }


        if (adapter != null) {
            adapter.setVendorSort(vendorSort);

            adapter.setData(vendorList);
        } else {
            adapter = getAdapter();
            adapter.setVendorSort(vendorSort);

            adapter.setData(vendorList);
        }
    }

    /**
     * Returns the smaller of the list size and limitCount, except that a tip row within the first
     * limitCount rows forces 4. For example, limit 5, size 10 and a tip at index 2 give 4. A null
     * or empty list returns limitCount.
     */
    private int getDisplayCount(int limitCount) {
        int sum = limitCount;
        if (!CollectionUtils.isEmpty(vendorList)) {
            if (vendorList.size() < limitCount) {
                sum = vendorList.size();
            } else {
                sum = limitCount;
                for (int i = 0; i < sum; i++) {
                    if (i < vendorList.size() && 1 == vendorList.get(i).typeItem) {
//                        有tip算一个
                        sum = 4;
                    }
                }
            }
        }
        return sum;
    }

    private void addTipItem(List<GetVendorListBean> vendorList) {

        // Inserts one tip row before the first vendor whose local is not 1: local flags 1, 1, 0
        // put the tip at index 2. The break is needed because the list has just grown. An
        // all-local or empty list gets no tip, and the list is changed in place.
        for (int i = 0; i < vendorList.size(); i++) {
            GetVendorListBean bean = vendorList.get(i);
            if (1 == bean.local) continue;
            GetVendorListBean tipBean = new GetVendorListBean();
            tipBean.isTip = true;
            tipBean.typeItem = 1;
            vendorList.add(i, tipBean);
            break;
        }
    }

    public PriceAskDialogAdapter getAdapter() {
        // Created once, and attached only if the RecyclerView has no adapter yet.
        if (adapter == null) {
            adapter = new PriceAskDialogAdapter(getContext());
            adapter.setOnVendorActionListener(this);
            if (getRecyclerView().getAdapter() == null) {
                getRecyclerView().setAdapter(adapter);
            }
        }
        return adapter;
    }

    /**
     * Works like requestVendors and shares its one-time guard. In addition, when locationType is
     * 1, it makes a successful load call restoreSelection.
     */
    public void requestVendorsRefresh(String cityId, String carModel, int locationType, String vendorSort, String sortTag, List checkedList) {
        if (requested) return;

        requested = true;
        this.carModel = carModel;
        this.cityId = cityId;
        this.locationType = locationType;
        this.vendorSort = vendorSort;
        this.dialogTitle = sortTag;
        this.checkedVendors = checkedList;
        firstLoad = firstLoad;
        adapter = getAdapter();
        fetchVendorList();

        if (1 == locationType) {

            refreshAfterLoad = true;
        }
    }
}
