/*
 * Lets the user pick car configuration options in slot 3 of the shared CarParamManager config
 * list, showing the matching-car count from FiltrateCarPresenter. A deep copy of slot 3 is taken
 * at start and written back on back press or title-bar close, while the finish button keeps the
 * edits. Option clicks flip flags in place: the "车身" group allows only one pick, and details with
 * sub-lists open a popup whose dismissal refreshes the views and the count. Removing a selected
 * label clears that flag and queries the count again.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.FiltrateCarPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.FiltrateConfigAdapter;
import com.ralvadex.carmodel.adapter.SelCarConfigItemAdapter;
import com.ralvadex.carmodel.adapter.SelectedLabelsAdapter;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.CarParamManager;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;
import com.ralvadex.carmodel.widget.popupwindow.ConfigDetailPopupWindow;

import java.util.List;

/**
 * 选车子页面----配置
 */
public class FiltrateConfigActivity extends BaseCarModelActivity implements
        View.OnClickListener,
        SelCarConfigItemAdapter.ConfigItemClickListener,
        SelectedLabelsAdapter.OnLabelClickListener,
        StateSelectCarLayout.OnFinishListener, ConfigDetailPopupWindow.OnCloseListener {

    /**
     * The only request tag on this screen; it marks count queries, and the callbacks ignore other
     * tags.
     */
    private static final String selNumTag = "S_TAG_SELNUM";

    @BindView(2131493306)
    RecyclerView mSelectedLabelsView;
    @BindView(2131493095)
    StateSelectCarLayout mButton;
    @BindView(2131493806)
    RecyclerView mRecyclerView;
    @BindView(2131494254)
    View mViewShade;
    private FiltrateConfigAdapter configAdapter;
    private Unbinder unbinder;
    private List<ConfigBean> configList;
    private ConfigBean config, selectedConfig;
    private SelectedLabelsAdapter labelsAdapter;
    private boolean isFiltrateActivity;
    private ConfigDetailPopupWindow detailPopup;
    /**
     * pageNum and pageSize both stay 0 and are sent with every loadSelectList call.
     */
    private int pageNum = 0;
    private int pageSize = 0;

    public BasePresenter onCancel() {
        return createPresenter();
    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    public FiltrateCarPresenter createPresenter() {
        return new FiltrateCarPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_filtrate_config);
        // The Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
        initState();
        initTitleBar();
        initLists();
        ((FiltrateCarPresenter) presenter).loadSelectList(selNumTag, pageNum, pageSize);
    }

    private void initState() {
        isFiltrateActivity = getIntent().getBooleanExtra("S_KEY_IS_FILTRATE_ACTIVITY", false);
        // This expects the shared list to be set and to hold at least four entries; the copy is
        // taken before any edit.
        config = CarParamManager.getInstance().configList.get(3);
        selectedConfig = CarParamManager.deepCopy(config);
    }


    private void initTitleBar() {
        titleStyle().defaultStyle().setLeftIcon(R.drawable.carmodel_ic_back_cross).setBackClickListener(this).setBottomView(mButton)
                .setTitle("配置");
    }

    private void initLists() {
        LinearLayoutManager selectedLayoutManager = new LinearLayoutManager(this);
        selectedLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSelectedLabelsView.setLayoutManager(selectedLayoutManager);
        // Both adapters share config.optionList, so flag changes made in place show after each
        // refresh.
        labelsAdapter = new SelectedLabelsAdapter(this, config.optionList, 0);
        labelsAdapter.setOnLabelClickListener(this);
        mSelectedLabelsView.setAdapter(labelsAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        configAdapter = new FiltrateConfigAdapter(this, config.optionList);
        configAdapter.setListener(this);
        mRecyclerView.setAdapter(configAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);


        // The button starts in the querying state because onCreate sends the count request right
        // after this.
        mButton.setStart("正在查询中...");
        mButton.setStateSelectListener(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case selNumTag:
                CarSelectConditionListBean carSelectConditionListBean = (CarSelectConditionListBean) result;
                if (carSelectConditionListBean.count == 0) {
                    mButton.setError("暂无符合条件车款");
                } else {
                    mButton.setFinish("有" + carSelectConditionListBean.count + "款车符合条件");
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable error) {
        switch (tag) {
            case selNumTag:
                mButton.setError("网络异常");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields after the base class's teardown.
        unbinder.unbind();
    }

    @Override
    public void onFinish() {
        if (isFiltrateActivity) {
            //事件采集
            EventReporter.trackClick("peizhi");
            setResult(4444);
            finish();
        } else {
            startActivity(new Intent(this, FiltrateSelectCarActivity
                    .class));
            finish();
        }
    }

    @Override
    public void onClick(int typeIndex, final int optionIndex, final boolean isCanceled) {

        if (typeIndex == 0) {
            if (optionIndex < 3) {
                config.optionList.get(0).optionDetailBeans.get(optionIndex).isSetelect = isCanceled;
            } else {
                config.optionList.get(1).optionDetailBeans.get(optionIndex - 3).isSetelect = isCanceled;
            }
        } else {
            // Selecting in the "车身" group clears all other details, e.g. picking index 2 of 5
            // leaves only index 2 set; deselecting there takes the general path.
            if (config.optionList.get(typeIndex + 1).tip.equals("车身") && isCanceled) {
                //车身只能单选
                for (int i = 0; i < config.optionList.get(typeIndex + 1).optionDetailBeans.size(); i++) {
                    config.optionList.get(typeIndex + 1).optionDetailBeans.get(i).isSetelect = i == optionIndex;
                }
            } else {
                final ConfigBean.CarOptionDetailBean detailBean = config.optionList.get(typeIndex + 1).optionDetailBeans.get(optionIndex);
                // A detail with a sub-list is not toggled here; the popup opens and the method
                // returns, leaving the refresh and requery to the popup's dismiss listener.
                if (detailBean.detailList == null || detailBean.detailList.size() == 0) {
                    detailBean.isSetelect = isCanceled;
                } else {
                    showDetailPopup(detailBean);
                    return;
                }
            }
        }
        labelsAdapter.setOptions(config.optionList, 0);
        configAdapter.notifyDataSetChanged();
        //请求车款数量
        mButton.setStart("正在查询中...");
        ((FiltrateCarPresenter) presenter).loadSelectList(selNumTag, pageNum, pageSize);
    }

    private void showDetailPopup(ConfigBean.CarOptionDetailBean bean) {
        // The popup is created once and reused, with this activity as its close listener.
        if (detailPopup == null) {
            detailPopup = new ConfigDetailPopupWindow(this);
            detailPopup.setOnCloseListener(this);
        }
        // A click while the popup is already showing does not show the details again.
        if (!detailPopup.isShowing()) {
            detailPopup.showDetails(bean);
            detailPopup.showAtLocationWithFade(mViewShade, mViewShade, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // The listener is set again on each call; it skips the refresh when the activity is
        // finishing, such as when it closes with the popup open.
        detailPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!FiltrateConfigActivity.this.isFinishing()) {
                    labelsAdapter.setOptions(config.optionList, 0);
                    configAdapter.notifyDataSetChanged();
                    mButton.setStart("正在查询中...");
                    ((FiltrateCarPresenter) presenter).loadSelectList(selNumTag, pageNum, pageSize);
                }
            }
        });
    }

    @Override
    public void onClose() {
        hideDetailPopupWindow();
    }


    @OnClick(2131494254)
    public void hideDetailPopupWindow() {
        if (detailPopup != null && detailPopup.isShowing()) {
            detailPopup.dismissWithFade(mViewShade);
        }
    }

    @Override
    public void onClick(int groupIndex, int position, int detailIndex, int detailDetailIndex) {

        ConfigBean.CarOptionDetailBean carOptionDetailBean = config.optionList.get(position).optionDetailBeans.get(detailIndex);
        // After clearing a sub-detail, syncAllOptionState is run over the whole sub-list before
        // the views refresh and the count is queried again.
        if (detailDetailIndex != -1 && carOptionDetailBean.detailList != null) {
            carOptionDetailBean.detailList.get(detailDetailIndex).isSetelect = false;
            CarParamManager.syncAllOptionState(carOptionDetailBean.detailList);
        } else {
            carOptionDetailBean.isSetelect = false;
        }

        configAdapter.notifyDataSetChanged();
        labelsAdapter.setOptions(config.optionList, 0);
        //请求车款数量
        mButton.setStart("正在查询中...");
        ((FiltrateCarPresenter) presenter).loadSelectList(selNumTag, pageNum, pageSize);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Unlike the brand screen there is no null check, since initState always sets config.
        CarParamManager.replaceConfig(3, selectedConfig);
    }

    @Override
    public void onClick(View v) {
        // Title-bar close writes the copy back and finishes without going through onBackPressed.
        CarParamManager.replaceConfig(3, selectedConfig);
        finish();
    }
}
