/*
 * One selectable dealer list page: a RecyclerView backed by a PriceAskAdapter, with this view
 * handling the adapter's select and call actions. initData stores the ids once and builds the
 * adapter. setVendorData rebuilds the selected list from items whose isSelect flag is set, then
 * hands the data to the adapter. Tapping an item toggles its flag and its entry in selectedList,
 * capped at five, which AskPriceDealerContent reads back through getSelectedList.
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
import android.widget.FrameLayout;

import com.ralvadex.clues.R;
import com.ralvadex.clues.adapter.PriceAskAdapter;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.clues.view.dialog.PhoneDialHelper;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 询价-经销商筛选列表
 */
public class AskPriceDealerSelectListView extends FrameLayout implements RequestListener, PriceAskAdapter.OnItemActionListener {
    private View mainView;
    private PriceAskAdapter adapter;
    private RecyclerView recyclerView;
    private String seriesId;
    private String cityId;
    private String sourceId;
    private int tabType;
    /**
     * Reapplied to the adapter on every data set.
     */
    private String listTag;
    private final String DEFAULT_LIST_TAG = "S_TAG_DEFAULT_DEALER_LIST";
    private final String LOCATION_LIST_TAG = "S_TAG_LOCATION_DEALER_LIST";
    /**
     * When true, collectSelected inserts a tip row into incoming data.
     */
    private boolean hasTip = false;

    public AskPriceDealerSelectListView(@NonNull Context context) {
        super(context);
    }

    public AskPriceDealerSelectListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AskPriceDealerSelectListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returned by reference, so callers of getSelectedList see later selection changes.
     */
    private List<GetVendorListBean> selectedList = new ArrayList<>();

    public List<GetVendorListBean> getSelectedList() {
        return selectedList;
    }

    private boolean initialized = false;

    public void initData(String cityId, String seriesId, String sourceId, int type, String listTag, int carType) {
        // Only the first call takes effect; later initData calls leave the stored ids unchanged.
        if (initialized) return;
        initialized = true;
        this.sourceId = sourceId;
        this.cityId = cityId;
        tabType = type;
        this.listTag = listTag;
        this.seriesId = seriesId;
        // Called for its side effect: it inflates the layout, sets up the RecyclerView and
        // attaches the adapter.
        getAdapter();
    }

    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.clues_view_dealer_select_list_view, this);
        }
        return mainView;
    }

    public void setVendorDataToListView(List<GetVendorListBean> datas) {
        getSelectedList().clear();
        if (adapter == null) {
            // Selection is collected before the adapter gets the data, so the list reflects the
            // incoming isSelect flags.
            collectSelected(datas);
            getAdapter();
            adapter.setListTag(listTag);
            adapter.setData(datas, 0);

        } else {
            collectSelected(datas);
            adapter.setListTag(listTag);
            adapter.setData(datas, 0);
        }
    }

    public PriceAskAdapter getAdapter() {
        if (adapter == null) {
            adapter = new PriceAskAdapter(getContext());
            adapter.setOnItemActionListener(this);
            // The adapter is attached only if the RecyclerView has none yet.
            if (getRecyclerView().getAdapter() == null) {
                getRecyclerView().setAdapter(adapter);
            }
        }
        return adapter;
    }

    private RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = getMainView().findViewById(R.id.clues_rlv);
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        }
        return recyclerView;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }

    @Override
    public void onRequestFail(String tag, Throwable e) {

    }

    @Override
    public boolean canReceive() {
        // Results are accepted only while the hosting context is an Activity that is not
        // finishing.
        return getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }

    @Override
    public void onItemSelected(GetVendorListBean vendorListBean) {
        new EventorUtils2.Builder()
                .setReferenceId(StringDefaults.orEmpty(seriesId))
                .setTitle("jingxiaoshangliebiao")
                .setEventType(Eventor.Type.CLICK)
                .build()
                .send();
        // Deselecting clears the flag and removes the item from the selection if it is present.
        if (vendorListBean.isSelect) {
            vendorListBean.isSelect = false;
            if (getSelectedList().contains(vendorListBean)) {
                getSelectedList().remove(vendorListBean);
            }
        } else {
            //最多选择5家
            if (getSelectedList().size() > 4) {
                ToastUtils.show("最多选择5家经销商");
                return;
            } else {
                vendorListBean.isSelect = true;
                getSelectedList().add(vendorListBean);
            }
        }
        if (adapter != null) {
            // A full refresh redraws the toggled item's selection state.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCall400(GetVendorListBean vendorListBean) {
        EventorUtils2.trackClickRefId("400dianhua", sourceId);
        PhoneDialHelper phoneDialHelper = new PhoneDialHelper();
        phoneDialHelper.setSource(seriesId);
        // The cast requires this view's context to be an Activity.
        phoneDialHelper.requestPhone((Activity) getContext(), vendorListBean.getId() + "", 1, vendorListBean.getTel400(), sourceId, Eventor.getLastPage(), "", Eventor.getCurrentPage());
    }

    private void collectSelected(List<GetVendorListBean> datas) {
        getSelectedList().clear();
        // The loop requires a non-null list and keeps selected items in list order.
        for (int i = 0; i < datas.size(); i++) {
            GetVendorListBean vendorListBean = datas.get(i);
            if (vendorListBean.isSelect) {
                getSelectedList().add(vendorListBean);
            }
        }
        // The tip row is inserted after selection is collected, so it never enters selectedList.
        if (hasTip) {
            insertTipItem(datas, cityId);
        }
    }

    // 在第一个 cid 不同的经销商前插入提示项
    private void insertTipItem(List<GetVendorListBean> datas, String cityId) {
        // Inserts at most one tip: before the first item whose cid, as a string, differs from
        // cityId ignoring case. For example, cids [5, 5, 7] with cityId "5" put the tip at index
        // 2. The caller's list is changed in place, so it must be modifiable.
        for (int i = 0; i < datas.size(); i++) {
            GetVendorListBean item = datas.get(i);
            if (!(item.getCid() + "").equalsIgnoreCase(cityId)) {
                GetVendorListBean vendorTipItem = new GetVendorListBean();
                vendorTipItem.isTip = true;
                datas.add(i, vendorTipItem);
                break;
            }
        }
    }

    public void setVendorData(List<GetVendorListBean> datas) {
        // Public entry point used by AskPriceDealerContent for both pages.
        setVendorDataToListView(datas);
    }
}
