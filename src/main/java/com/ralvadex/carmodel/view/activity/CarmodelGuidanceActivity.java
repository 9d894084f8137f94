/*
 * A guide screen where the user picks one budget range and any number of car types, then opens
 * another screen by URI with the choices as JSON. Each checkbox listener calls updateSelection,
 * which copies the box state into the selected flag of the matching SelectCarParamsBean and keeps
 * the four budget boxes mutually exclusive. Submit is enabled only while both lists have a
 * selection. On submit, the selected beans, budget first and then type, go into the URI and the
 * screen finishes. The close view only finishes.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.GuidancePresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.SelectCarParamsBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.libcommon.LibCommonInit;
import com.sudi.route.annotation.ActivityRouter;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(value = "xuanche/guidance", description = "选车引导页", scheme = "draronoApp")
public class CarmodelGuidanceActivity extends BaseCarModelActivity {
    private Unbinder unbinder;
    /**
     * The JSON list is appended directly after "params=".
     */
    private final String supercarsSchemeUrl = "ralvadex.yicheapp://drarono.app/xuanche.supercarselegate?params=";
    /**
     * Indexes 0 to 3 of each list match BUDGET_1..4 and LEVEL_1..4 in updateSelection, so
     * buildParams must add them in checkbox order.
     */
    private List<SelectCarParamsBean> budgetParams = new ArrayList<>();//预算：5-8万/8-15万/15-20万/20-50万
    private List<SelectCarParamsBean> levelParams = new ArrayList<>();//级别、能源种类过滤：1,2,3,4,5,6（轿车）/8（SUV）/16,128,512（新能源）/311（国6）

    @BindView(R.id.carmodel_cb_budget_1)
    CheckBox mCbBudget1;

    @BindView(R.id.carmodel_cb_budget_2)
    CheckBox mCbBudget2;

    @BindView(R.id.carmodel_cb_budget_3)
    CheckBox mCbBudget3;

    @BindView(R.id.carmodel_cb_budget_4)
    CheckBox mCbBudget4;

    @BindView(R.id.carmodel_cb_level_1)
    CheckBox mCbLevel1;

    @BindView(R.id.carmodel_cb_level_2)
    CheckBox mCbLevel2;

    @BindView(R.id.carmodel_cb_level_3)
    CheckBox mCbLevel3;

    @BindView(R.id.carmodel_cb_level_4)
    CheckBox mCbLevel4;

    @BindView(R.id.carmodel_tv_submit)
    TextView mTvSubmit;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public Object getPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_carmodel_guidance);
        // Binding must come before bindListeners, because the CheckBox fields are null until they
        // are bound.
        unbinder = ButterKnife.bind(this);
        buildParams();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CarmodelGuidanceActivity.class);
    }

    public GuidancePresenter buildPresenter() {
        return new GuidancePresenter(this);
    }

    //构建筛选参数
    private void buildParams() {
        budgetParams.add(new SelectCarParamsBean("5-8", "p", "5-8万"));
        budgetParams.add(new SelectCarParamsBean("8-15", "p", "8-15万"));
        budgetParams.add(new SelectCarParamsBean("15-20", "p", "15-20万"));
        budgetParams.add(new SelectCarParamsBean("20-50", "p", "20-50万"));
        // A value with several comma-separated codes travels as one string in a single bean.
        levelParams.add(new SelectCarParamsBean("1,2,3,4,5,6", "l", "轿车"));
        levelParams.add(new SelectCarParamsBean("8", "l", "SUV"));
        levelParams.add(new SelectCarParamsBean("16,128,512", "f", "新能源"));
        levelParams.add(new SelectCarParamsBean("311", "more", "国6"));
    }

    //绑定监听器
    private void bindListeners() {
        // setChecked(false) in updateSelection also fires these listeners for a box that was
        // checked. For example, with budget 1 checked, checking budget 3 sets flag 2, and
        // unchecking box 1 runs the else branch, which clears flag 0.
        mCbBudget1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateSelection(CheckBoxType.BUDGET_1, isChecked);
        });
        mCbBudget2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateSelection(CheckBoxType.BUDGET_2, isChecked);
        });
        mCbBudget3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateSelection(CheckBoxType.BUDGET_3, isChecked);
        });
        mCbBudget4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateSelection(CheckBoxType.BUDGET_4, isChecked);
        });
        mCbLevel1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateSelection(CheckBoxType.LEVEL_1, isChecked);
        });
        mCbLevel2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateSelection(CheckBoxType.LEVEL_2, isChecked);
        });
        mCbLevel3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateSelection(CheckBoxType.LEVEL_3, isChecked);
        });
        mCbLevel4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateSelection(CheckBoxType.LEVEL_4, isChecked);
        });
    }

    //刷新选择条件
    private void updateSelection(CheckBoxType type, boolean isSelected) {
        // Only budget boxes clear each other. Type boxes can be combined freely.
        if (isSelected) {//选择
            switch (type) {
                case BUDGET_1:
                    budgetParams.get(0).setSelected(true);
                    mCbBudget2.setChecked(false);
                    mCbBudget3.setChecked(false);
                    mCbBudget4.setChecked(false);
                    break;
                case BUDGET_2:
                    budgetParams.get(1).setSelected(true);
                    mCbBudget1.setChecked(false);
                    mCbBudget3.setChecked(false);
                    mCbBudget4.setChecked(false);
                    break;
                case BUDGET_3:
                    budgetParams.get(2).setSelected(true);
                    mCbBudget1.setChecked(false);
                    mCbBudget2.setChecked(false);
                    mCbBudget4.setChecked(false);
                    break;
                case BUDGET_4:
                    budgetParams.get(3).setSelected(true);
                    mCbBudget1.setChecked(false);
                    mCbBudget2.setChecked(false);
                    mCbBudget3.setChecked(false);
                    break;
                case LEVEL_1:
                    levelParams.get(0).setSelected(true);
                    break;
                case LEVEL_2:
                    levelParams.get(1).setSelected(true);
                    break;
                case LEVEL_3:
                    levelParams.get(2).setSelected(true);
                    break;
                case LEVEL_4:
                    levelParams.get(3).setSelected(true);
                    break;
            }
        } else {
            switch (type) {
                case BUDGET_1:
                    budgetParams.get(0).setSelected(false);
                    break;
                case BUDGET_2:
                    budgetParams.get(1).setSelected(false);
                    break;
                case BUDGET_3:
                    budgetParams.get(2).setSelected(false);
                    break;
                case BUDGET_4:
                    budgetParams.get(3).setSelected(false);
                    break;
                case LEVEL_1:
                    levelParams.get(0).setSelected(false);
                    break;
                case LEVEL_2:
                    levelParams.get(1).setSelected(false);
                    break;
                case LEVEL_3:
                    levelParams.get(2).setSelected(false);
                    break;
                case LEVEL_4:
                    levelParams.get(3).setSelected(false);
                    break;
            }
        }
        // This runs after any nested callbacks from setChecked, so it reflects the final flags.
        mTvSubmit.setEnabled(hasSelection(budgetParams) && hasSelection(levelParams));
    }

    private enum CheckBoxType {
        BUDGET_1,
        BUDGET_2,
        BUDGET_3,
        BUDGET_4,
        LEVEL_1,
        LEVEL_2,
        LEVEL_3,
        LEVEL_4
    }

    /**
     * Returns true at the first selected bean and false for an empty list or no selection.
     */
    private boolean hasSelection(List<SelectCarParamsBean> paramsBeans) {
        for (SelectCarParamsBean paramsBean : paramsBeans) {
            if (paramsBean.isSelected()) {
                // Any enabling here is replaced by the setEnabled call in updateSelection, so the
                // final state is the && of both checks.
                mTvSubmit.setEnabled(true);
                return true;
            }
        }
        return false;
    }


    @OnClick({R.id.carmodel_tv_submit, R.id.carmodel_iv_close})
    public void onViewClicked(View view) {
        // Submit serialises the selected beans. For example, the 8-15 budget plus SUV gives a
        // two-element JSON list. Close, the other bound id, takes the default branch and finishes
        // without navigating.
        switch (view.getId()) {
            case R.id.carmodel_tv_submit:
                List<SelectCarParamsBean> selectedParams = new ArrayList<>();
                for (SelectCarParamsBean paramsBean : budgetParams) {
                    if (paramsBean.isSelected())
                        selectedParams.add(paramsBean);
                }
                for (SelectCarParamsBean paramsBean : levelParams) {
                    if (paramsBean.isSelected())
                        selectedParams.add(paramsBean);
                }
                // Navigation uses the library context, not this activity, which then finishes.
                Router.buildWithUri(supercarsSchemeUrl + GsonUtils.getGson().toJson(selectedParams))
                        .go(LibCommonInit.getContext());
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object model) {

    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {

    }
}
