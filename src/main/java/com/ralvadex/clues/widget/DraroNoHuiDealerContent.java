/*
 * Shows a vertical list of dealers and keeps a selection of them that taps hold between one and
 * five. setDealerData stores four header strings, rebuilds the selected list from each bean's
 * isSelect flag, then passes the full list to setupRecyclerView, which configures the RecyclerView
 * once and binds it through bindAdapter. The adapter reports taps back to onDealerClick, which
 * flips isSelect on the tapped bean, keeps selectedDealers in step and redraws the list.
 * getSelectedList returns the live list, so a caller holding it sees later taps.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.clues.R;
import com.ralvadex.clues.adapter.YichehuiDealerAdapter;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.bean.YichehuiDealerBean;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DraroNoHuiDealerContent extends FrameLayout implements YichehuiDealerAdapter.DealerActionListener {
    private View rootView;
    private RecyclerView recyclerView;
    /**
     * Holds the same bean objects the adapter shows, and onDealerClick keeps a bean's presence
     * here in step with its isSelect flag.
     */
    private List<YichehuiDealerBean> selectedDealers = new ArrayList<>();
    private YichehuiDealerAdapter adapter;

    private String headerTitle = "";
    private String headerSubtitle = "";
    private String headerNote = "";
    private String headerTip = "";

    public DraroNoHuiDealerContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getMainView();
    }

    public DraroNoHuiDealerContent(@NonNull Context context) {
        this(context, null);
    }

    public DraroNoHuiDealerContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates at most once, and passing this as the root attaches the layout as a child of this
     * frame; the constructor calls it, so later calls just return the cached view.
     */
    private View getMainView() {
        if (rootView == null) {
            rootView = View.inflate(getContext(), R.layout.clues_view_yichehuidealer_content, this);
        }
        return rootView;
    }

    /**
     * The view lookup and vertical layout manager run only on the first call, while setAdapter
     * runs on every call, even when bindAdapter hands back the same adapter instance.
     */
    public RecyclerView setupRecyclerView(List<YichehuiDealerBean> dealerBeanList) {
        if (recyclerView == null) {
            recyclerView = getMainView().findViewById(R.id.carmodel_rec_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        recyclerView.setAdapter(bindAdapter(dealerBeanList));
        return recyclerView;
    }

    /**
     * The first call creates the adapter and registers this view as its listener, which happens
     * only once. Later calls swap the data into the existing adapter and redraw it instead.
     */
    public YichehuiDealerAdapter bindAdapter(List<YichehuiDealerBean> dealerBeanList) {
        if (null == adapter) {
            adapter = new YichehuiDealerAdapter(getContext(), dealerBeanList);
            adapter.setListener(this);
        } else {
            adapter.setData(dealerBeanList);
            adapter.notifyDataSetChanged();
        }
        return adapter;
    }

    public void setDealerData(String title, String subtitle, String note, String tip, List<YichehuiDealerBean> dealers) {
        headerTitle = title;
        headerSubtitle = subtitle;
        headerNote = note;
        headerTip = tip;
        getMainView();
        // Cleared first so that beans from a previously shown list don't stay selected.
        getSelectedList().clear();
        // For example, dealers A (selected), B, C (selected) leave the selected list as [A, C]. A
        // null dealers list throws here.
        for (int i = 0; i < dealers.size(); i++) {
            YichehuiDealerBean bean = dealers.get(i);
            if (bean.isSelect) {
                getSelectedList().add(bean);
            }
        }
        setupRecyclerView(dealers);
    }

    /**
     * A null or empty list is ignored. Otherwise, if no adapter exists yet, one is created but not
     * set on the RecyclerView by this method.
     */
    public void refreshDealers(List<YichehuiDealerBean> sub) {
        if (!CollectionUtils.isEmpty(sub)) {
            bindAdapter(sub).notifyDataSetChanged();
        }
    }

    public List<YichehuiDealerBean> getSelectedList() {
        return selectedDealers;
    }

    @Override
    public void onDealerClick(YichehuiDealerBean dealerBean) {

        // A selected bean is deselected only while more than one is selected. With exactly one
        // selected, tapping it shows a toast and leaves the selection unchanged.
        if (dealerBean.isSelect) {
            if (getSelectedList().size() > 1) {
                dealerBean.isSelect = false;
                if (getSelectedList().contains(dealerBean)) {
                    getSelectedList().remove(dealerBean);
                }
            } else {
                ToastUtils.show("请至少选择一家经销商");
            }
        } else {
            // More than four means five are already selected, so a sixth is refused with a toast
            // and the method returns without redrawing.
            if (getSelectedList().size() > 4) {
                ToastUtils.show("最多选择5家经销商");
                return;
            }
            dealerBean.isSelect = true;
            getSelectedList().add(dealerBean);
        }

        // Redraws every row, since the tapped bean's isSelect flag changed.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDealerCheck(YichehuiDealerBean dealerBean) {

    }

    public void updateVendors(List<GetVendorListBean> vendors) {

    }
}
