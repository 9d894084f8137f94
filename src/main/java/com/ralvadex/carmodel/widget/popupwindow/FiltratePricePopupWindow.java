/*
 * A drop-down price filter that edits the price option group of shared car filter config slot 1,
 * through a 0–100 range slider and a grid of preset options. Slider moves, preset taps and the
 * "all prices" text all go through applyPriceRange, which turns a min/max pair into display text
 * and marks which option in the first option group is selected. When the window opens, and after
 * each slider drag ends, the presenter is asked for the number of matching cars, and the reply
 * sets the confirm button's state. A deep copy taken when the config is loaded is written back to
 * slot 1 on dismiss unless the user confirmed, so unconfirmed edits are undone.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import presenter2.CarModelView;
import presenter2.FiltrateCarPresenter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.FiltratePriceAdapter;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.CarParamManager;
import com.ralvadex.carmodel.widget.RangeSeekBar;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;

import java.util.List;

public class FiltratePricePopupWindow extends PopupWindow implements CarModelView, FiltratePriceAdapter.OnOptionClickListener, StateSelectCarLayout.OnFinishListener {
    private Context context;
    /**
     * Tag passed to the presenter for count requests, so that the callbacks can pick out those
     * replies.
     */
    private static final String S_TAG_SELNUM = "S_TAG_SELNUM";
    @BindView(R.id.carmodel_rlv_sel_config_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.rangebar)
    RangeSeekBar mRangebar;
    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.carmodel_btn_sel_car_config_confrim)
    StateSelectCarLayout mButton;

    /**
     * config is edited in place while the window is open; initialConfig is the snapshot restored
     * on dismiss without confirmation.
     */
    private ConfigBean config, initialConfig;
    private FiltratePriceAdapter adapter;
    private FiltrateCarPresenter requester;
    private FiltrateLevelPopupWindow.ConfirmListener listener;
    @BindView(R.id.tv_show_price)
    TextView mTvShowPrice;
    @BindView(R.id.carmodel_fl_config_confrim)
    FrameLayout mFlConfigConfrim;

    /**
     * 点确定时候设置
     */
    public boolean confirmed = false;

    /**
     * Views must be bound before initConfig and setupWindow, because setupWindow configures
     * mRangebar and mRecyclerView and refreshOptions uses the config.
     */
    public FiltratePricePopupWindow(Context context) {
        this.context = context;
        requester = new FiltrateCarPresenter(this);
        View view = LayoutInflater.from(this.context).inflate(R.layout.carmodel_popup_filtrate_price, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initConfig();
        setupWindow();
        refreshOptions();
    }

    private void initConfig() {
        // Takes the live object from slot 1 of the shared list, so edits here change the shared
        // config directly until dismiss may restore the copy.
        config = CarParamManager.getInstance().configList.get(1);
        initialConfig = CarParamManager.deepCopy(config);
    }

    private void setupWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.carmodel_ranklist_popmenu_animation);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.carmodel_c_00_000000)));
        setOutsideTouchable(false);
        setFocusable(true);
        mRangebar.setRange(0.0f, 100.0f);
        mRangebar.setOnTouchStateListener(new RangeSeekBar.OnTouchStateListener() {
            @Override
            public void onTouchStart() {

            }

            // A count request is sent only when the drag ends; onRangeChanged updates the text and
            // selection without a request.
            @Override
            public void onTouchEnd(float min, float max) {
                applyPriceRange(Math.round(min), Math.round(max), true, "");
            }
        });
        mRangebar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float min, float max) {
                // keep a minimum span at both ends of the bar
                if (min == 0f && max < 5f) {
                    mRangebar.setValue(min, 5f);
                    max = 5f;
                } else if (max == 100f && min > 80f) {
                    mRangebar.setValue(80f, max);
                    min = 80f;
                }
                applyPriceRange(Math.round(min), Math.round(max), false, "");
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mButton.setStateSelectListener(this);
    }

    /**
     * Builds the adapter on the first call and reuses it later. It then syncs the slider and price
     * text to whichever option in the first group is already selected.
     */
    private void refreshOptions() {
        if (adapter == null) {
            adapter = new FiltratePriceAdapter(context, config.optionList);
            adapter.setOnOptionClickListener(this);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setData(config.optionList.get(0).optionDetailBeans);
            adapter.notifyDataSetChanged();
        }
        List<ConfigBean.CarOptionDetailBean> detailBeans = config.optionList.get(0).optionDetailBeans;
        for (int i = 0; i < detailBeans.size(); i++) {
            ConfigBean.CarOptionDetailBean bean = detailBeans.get(i);
            // The second-to-last option is treated as "no price limit" and resets the bar to its
            // full 0–100 span; the last option holds a custom range.
            if (bean.isSetelect && i == detailBeans.size() - 2) {
                applyPriceRange(0, 100, false, "");
                mRangebar.setValue(0f, 100f);
            } else if (bean.isSetelect && i == detailBeans.size() - 1) {
                // Each value must have the form "min-max" with integer parts, or parseInt throws
                // NumberFormatException; an upper bound of 9999 is shown at the slider's 100 end.
                String[] ranges = bean.value.split("-");
                int min = Integer.parseInt(ranges[0]);
                int max = Integer.parseInt(ranges[1]);
                // 9999 stands for no upper bound
                if (max == 9999) {
                    max = 100;
                }
                mRangebar.setValue(min, max);
                applyPriceRange(min, max, false, bean.tip);
            } else if (bean.isSetelect && !bean.value.equals("")) {
                String[] ranges = bean.value.split("-");
                int min = Integer.parseInt(ranges[0]);
                int max = Integer.parseInt(ranges[1]);
                if (max == 9999) {
                    max = 100;
                }
                mRangebar.setValue(min, max);
                mTvAllPrice.setVisibility(View.VISIBLE);
                mTvShowPrice.setText(bean.tip);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps a slider range to display text and an option value, then updates selection in the first
     * option group. Example: (0, 30) gives text "30万以下" and value "0-30"; (40, 100) gives "40万以上"
     * and "40-9999". If no earlier option has that exact value, the last option is turned into a
     * custom option holding the text and value. With request set, the button shows a loading state
     * and a count query is sent.
     */
    private void applyPriceRange(int min, int max, boolean request, String tip) {
        String txt;
        List<ConfigBean.CarOptionDetailBean> detailBeans = config.optionList.get(0).optionDetailBeans;
        if (min == 0 && max == 100) {
            txt = "不限价格";
            mTvAllPrice.setVisibility(View.GONE);
            for (int i = 0; i < detailBeans.size(); i++) {
                ConfigBean.CarOptionDetailBean bean = detailBeans.get(i);
                // Only the option whose value is "0-9999" stays selected. All others are cleared.
                bean.isSetelect = "0-9999".equals(bean.value) ? true : false;
            }

        } else if (min == 0) {
            txt = max + "万以下";
            String value = "0-" + max;
            boolean hasMatchOne = false;
            for (int i = 0; i < detailBeans.size(); i++) {
                ConfigBean.CarOptionDetailBean bean = detailBeans.get(i);
                if (i == detailBeans.size() - 1 && !hasMatchOne) {
                    bean.isSetelect = true;
                    bean.tip = txt;
                    bean.value = value;
                } else {
                    if (bean.value != null && bean.value.equals(value)) {
                        bean.isSetelect = true;
                        hasMatchOne = true;
                    } else {
                        bean.isSetelect = false;
                    }
                }
            }
            mTvAllPrice.setVisibility(View.VISIBLE);
        } else if (max == 100) {
            txt = min + "万以上";
            String value = min + "-9999";
            boolean hasMatchOne = false;
            for (int i = 0; i < detailBeans.size(); i++) {
                ConfigBean.CarOptionDetailBean bean = detailBeans.get(i);
                if (i == detailBeans.size() - 1 && !hasMatchOne) {
                    bean.isSetelect = true;
                    bean.tip = txt;
                    bean.value = value;
                } else {
                    if (bean.value != null && bean.value.equals(value)) {
                        bean.isSetelect = true;
                        hasMatchOne = true;
                    } else {
                        bean.isSetelect = false;
                    }
                }
            }
            mTvAllPrice.setVisibility(View.VISIBLE);
        } else {
            // A non-empty tip drops the first unit. Example: (10, 30) gives "10万-30万" without a
            // tip and "10-30万" with one.
            if (TextUtils.isEmpty(tip)) {
                txt = min + "万-" + max + "万";
            } else {
                txt = min + "-" + max + "万";
            }
            String value = min + "-" + max;
            boolean hasMatchOne = false;
            for (int i = 0; i < detailBeans.size(); i++) {
                ConfigBean.CarOptionDetailBean bean = detailBeans.get(i);
                if (i == detailBeans.size() - 1 && !hasMatchOne) {
                    bean.isSetelect = true;
                    bean.tip = txt;
                    bean.value = value;
                } else {
                    if (bean.value != null && bean.value.equals(value)) {
                        bean.isSetelect = true;
                        hasMatchOne = true;
                    } else {
                        bean.isSetelect = false;
                    }
                }
            }
            mTvAllPrice.setVisibility(View.VISIBLE);
        }
        adapter.setData(detailBeans);
        adapter.notifyDataSetChanged();
        mTvShowPrice.setText(txt);
        if (request) {
            mButton.setStart("正在查询中...");
            requester.loadSelectList(S_TAG_SELNUM, 0, 0);
        }
    }

    @Override
    public void onClick(int type, int groupIndex, int index) {
        List<ConfigBean.CarOptionDetailBean> detailBeans = config.optionList.get(groupIndex).optionDetailBeans;
        for (int i = 0; i < detailBeans.size(); i++) {
            ConfigBean.CarOptionDetailBean bean = detailBeans.get(i);
            if (i == index) {
                bean.isSetelect = true;
                String[] ranges = bean.value.split("-");
                int min = Integer.parseInt(ranges[0]);
                int max = Integer.parseInt(ranges[1]);
                if (max == 9999) {
                    max = 100;
                }
                mRangebar.setValue(min, max);
                mTvShowPrice.setText(bean.tip);
                adapter.notifyDataSetChanged();
            } else {
                bean.isSetelect = false;
            }
        }
        onFinish();
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    /**
     * confirmed must be set before dismiss(), or the override would restore the snapshot and
     * discard the choice.
     */
    @Override
    public void onFinish() {
        confirmed = true;
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        confirmed = false;
        mButton.setStart("正在查询中...");
        requester.loadSelectList(S_TAG_SELNUM, 0, 0);
    }

    /**
     * Replaces the edited config and takes a new snapshot before refreshing and showing, so a
     * later cancel reverts to this config.
     */
    public void showWithConfig(View anchor, ConfigBean config) {
        this.config = config;
        initialConfig = CarParamManager.deepCopy(this.config);
        refreshOptions();
        showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling writes the deep copy back into slot 1, undoing changes made to config since
        // it was loaded.
        if (!confirmed) CarParamManager.replaceConfig(1, initialConfig);
    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {
        switch (requestTag) {
            case S_TAG_SELNUM:
                CarSelectConditionListBean bean = (CarSelectConditionListBean) data;
                // mButton can be null once the view binding has been cleared by unbind.
                if (mButton != null) {
                    // A count of zero shows the error state; any other count shows the finish
                    // state with the number.
                    if (bean.count == 0) {
                        mButton.setError("暂无符合条件车款");
                    } else {
                        mButton.setFinish("有" + bean.count + "款车符合条件");
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String requestTag, Throwable throwable) {
        switch (requestTag) {
            case S_TAG_SELNUM:
                if (mButton != null) {
                    mButton.setError("网络异常");
                }
                break;
        }
    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    public void setListener(FiltrateLevelPopupWindow.ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Resets to the full range, sends a count query and confirms, which closes the window.
     */
    @OnClick(R.id.tv_all_price)
    public void onViewClicked() {
        mRangebar.setValue(0, 100);
        applyPriceRange(0, 100, true, "");
        onFinish();
    }
}
