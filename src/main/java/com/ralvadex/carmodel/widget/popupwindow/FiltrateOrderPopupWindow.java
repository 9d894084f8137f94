/*
 * Shows a drop-down list of sort choices taken from the shared parameter list at index 4 and lets
 * the user pick one. The choice is written straight into that shared ConfigBean. A deep copy taken
 * by loadOptions is put back by dismiss unless a pick set confirmed. A pick dismisses the window
 * and then calls the registered ConfirmListener.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.FiltrateOrderAdapter;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.CarParamManager;

import java.util.List;

public class FiltrateOrderPopupWindow extends PopupWindow implements FiltrateOrderAdapter
        .OnOptionClickListener {

    @BindView(R.id.carmodel_filtrate_order_list)
    RecyclerView mRecyclerView;

    private Context context;
    private FiltrateOrderAdapter adapter;
    private ConfigBean orderConfig;// 当前的排序的config数据
    private ConfigBean defaultConfig;
    /**
     * Index of the flagged detail found by loadOptions; a click on that same index is ignored.
     */
    private int selectedIndex;
    public boolean confirmed = false;

    private FiltrateLevelPopupWindow.ConfirmListener listener;

    public FiltrateOrderPopupWindow(Context context) {
        this.context = context;
        int resId = R.layout.carmodel_popup_filtrate_order;
        View view = LayoutInflater.from(this.context).inflate(resId, null);

        this.setContentView(view);
        // Binding must come before setupWindow, which uses mRecyclerView.
        ButterKnife.bind(this, view);
        setupWindow();
        loadOptions();

    }

    private void setupWindow() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.carmodel_ranklist_popmenu_animation);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.carmodel_c_00_000000));
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(false);
        this.setFocusable(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FiltrateOrderAdapter(context);
        adapter.setOnOptionClickListener(this);
        mRecyclerView.setAdapter(adapter);

    }

    private void loadOptions() {
        // The popup edits this shared object in place, so anything else holding index 4 sees a new
        // choice at once.
        orderConfig = CarParamManager.getInstance().configList.get(4);
        // kept to restore the config when the window is dismissed without a choice
        defaultConfig = CarParamManager.deepCopy(orderConfig);
        for (ConfigBean.CarOptionBean optionBean : orderConfig.optionList) {
            List<ConfigBean.CarOptionDetailBean> detailBeanList = optionBean.optionDetailBeans;
            // If several details are flagged, the last one found wins; with none flagged,
            // selectedIndex keeps its prior value, which is 0 on the first load.
            for (int i = 0; i < detailBeanList.size(); i++) {
                if (detailBeanList.get(i).isSetelect) {
                    selectedIndex = i;
                }
            }
        }
        // Only the first option's details are listed, while onClick changes the selection in every
        // option list.
        adapter.setData(orderConfig.optionList.get(0).optionDetailBeans);

    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Each showing retakes the snapshot from the current shared state, so a cancel rolls back
        // only this showing.
        loadOptions();
    }

    @Override
    public void onClick(int categoryIndex, int categoryItemIndex, int optionIndex) {
        // Example: with detail 2 flagged, selectedIndex is 2; tapping row 2 returns here and
        // leaves the window open, while tapping row 0 flags 0 and clears 1 and 2.
        if (optionIndex == selectedIndex)
            return;
        for (ConfigBean.CarOptionBean optionBean : orderConfig.optionList) {
            List<ConfigBean.CarOptionDetailBean> optionDetailBeanList = optionBean.optionDetailBeans;
            for (int i = 0; i < optionDetailBeanList.size(); i++) {
                optionDetailBeanList.get(i).isSetelect = i == optionIndex;
            }
        }
        adapter.notifyDataSetChanged();

        // Set before dismiss so the override keeps the new choice; the listener runs after the
        // window is gone.
        confirmed = true;
        dismiss();
        if (listener != null)
            listener.onConfirm();

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Without a confirmed pick, the shared entry at index 4 is replaced by the snapshot.
        if(!confirmed)
        CarParamManager.replaceConfig(4, defaultConfig);
    }

    public void setListener(FiltrateLevelPopupWindow.ConfirmListener listener) {
        this.listener = listener;
    }
}
