/*
 * Lets the user narrow the car filter by body level. It takes entry 2 of CarParamManager's config
 * list, sorts that entry's options into three expandable groups and five standalone checkboxes,
 * and writes each choice straight into the option beans' isSetelect flags. After every change it
 * shows a pending text on mButton and asks CarFilterPresenter for a match count, which comes back
 * through onRequestSuccess or onRequestFail under SEL_NUM_TAG. Leaving through back or the title's
 * back icon puts the snapshot taken in loadLevelConfig back into slot 2, while onFinish keeps the
 * edits and opens FiltrateSelectCarActivity.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarFilterPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.FiltrateLevelAdapter;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.CarParamManager;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;

import java.util.ArrayList;
import java.util.List;

public class FiltrateLevelActivity extends BaseCarModelActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, FiltrateLevelAdapter.OptionClickListener, StateSelectCarLayout.OnFinishListener {

    /**
     * Tag for the match-count request; the presenter's success and failure callbacks are matched
     * against it in the switch statements below.
     */
    private static final String SEL_NUM_TAG = "S_TAG_SELNUM";
    /**
     * Both zeros are passed unchanged to every loadSelectList call in this class.
     */
    private final int defaultSelectionA = 0;
    private final int defaultSelectionB = 0;

    @BindView(2131493268)
    FrameLayout mConfigConfrim;
    @BindView(2131493095)
    StateSelectCarLayout mButton;
    @BindView(2131494281)
    CheckBox mCbPaoche;
    @BindView(2131494280)
    CheckBox mCbMianbao;
    @BindView(2131494282)
    CheckBox mCbPika;
    @BindView(2131494279)
    CheckBox mCbHaohuapinpai;
    @BindView(2131494283)
    CheckBox mCbXinnengyuan;
    @BindView(2131494700)
    LinearLayout mLlSelectSmallCar;
    @BindView(2131494609)
    ImageView mIvSmallCarArrow;
    @BindView(2131494610)
    ImageView mIvSmallCarImage;
    @BindView(2131495292)
    TextView mTvSmallCarName;
    @BindView(2131494701)
    LinearLayout mLlSelectSuv;
    @BindView(2131494611)
    ImageView mIvSuvArrow;
    @BindView(2131494612)
    ImageView mIvSuvImage;
    @BindView(2131495293)
    TextView mTvSuvName;
    @BindView(2131494699)
    LinearLayout mLlSelectMpv;
    @BindView(2131494607)
    ImageView mIvMpvArrow;
    @BindView(2131494608)
    ImageView mIvMpvImage;
    @BindView(2131495291)
    TextView mTvMpvName;
    @BindView(2131493527)
    LinearLayout mLevelDetailList;
    @BindView(2131494448)
    FrameLayout mFlHaohuapinpai;
    @BindView(2131494457)
    FrameLayout mFlXinnengyuan;
    @BindView(2131494454)
    FrameLayout mFlShade;
    @BindView(2131494737)
    RecyclerView mRecyclerView;
    @BindView(2131493243)
    View mViewDetailLine;
    /**
     * Entry 2 of CarParamManager.configList. The option beans below are taken from it, so toggling
     * them edits this shared entry in place.
     */
    private ConfigBean levelConfig;
    // Snapshot of the level config, put back when the page is left without confirming
    private ConfigBean selectedConfig;
    /**
     * These hold the options whose le value is 1, 2 or 3. Each list backs one expandable group and
     * is shown in the grid through adapter.
     */
    List<ConfigBean.CarOptionDetailBean> smallCarOptions = new ArrayList<>();
    List<ConfigBean.CarOptionDetailBean> suvOptions = new ArrayList<>();
    List<ConfigBean.CarOptionDetailBean> mpvOptions = new ArrayList<>();
    /**
     * These hold the single options for le values 4 to 8. A later option with the same value
     * replaces an earlier one, so only the last one is kept.
     */
    ConfigBean.CarOptionDetailBean paocheOption;
    ConfigBean.CarOptionDetailBean mianbaoOption;
    ConfigBean.CarOptionDetailBean pikaOption;
    ConfigBean.CarOptionDetailBean haohuapinpaiOption;
    ConfigBean.CarOptionDetailBean newEnergyOption;
    private Unbinder binder;
    private FiltrateLevelAdapter adapter;
    /**
     * At most one of these flags is true at a time: onViewClicked keeps them exclusive and
     * refreshFilterLabels clears all three.
     */
    private boolean smallCarExpanded;
    private boolean suvExpanded;
    private boolean mpvExpanded;


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_filtrate_level);
        // Binding must follow setContentView so the @BindView fields are found in the inflated
        // layout.
        binder = ButterKnife.bind(this);
        loadLevelConfig();
        // loadLevelConfig has already called finish when the entry is missing; returning here
        // keeps initViews from using option fields that were never set.
        if (levelConfig == null) {
            return;
        }
        initTitle();
        // initViews runs before the first count request, so mButton already shows its pending text
        // and has its listener.
        initViews();
        ((CarFilterPresenter) presenter).loadSelectList(SEL_NUM_TAG, defaultSelectionA, defaultSelectionB);
    }

    private void loadLevelConfig() {
        // Reads slot 2 of the shared config list. Both replaceConfig calls use the same index, so
        // the three must change together.
        levelConfig = CarParamManager.getInstance().configList.get(2);
        if (levelConfig == null) {
            finish();
            return;
        } else {
            // The snapshot is taken before any option is touched, so it holds the selections as
            // they were when the page opened.
            this.selectedConfig = CarParamManager.deepCopy(levelConfig);
        }
        for (ConfigBean.CarOptionBean carOptionBean : levelConfig.optionList) {
            for (ConfigBean.CarOptionDetailBean carOptionDetailBean : carOptionBean.optionDetailBeans) {
                // Example: an option with le 2 is appended to suvOptions, one with le 7 becomes
                // haohuapinpaiOption, and a value such as 9 is ignored.
                switch (carOptionDetailBean.le) {
                    case 1:
                        smallCarOptions.add(carOptionDetailBean);
                        break;
                    case 2:
                        suvOptions.add(carOptionDetailBean);
                        break;
                    case 3:
                        mpvOptions.add(carOptionDetailBean);
                        break;
                    case 4:
                        paocheOption = carOptionDetailBean;
                        break;
                    case 5:
                        mianbaoOption = carOptionDetailBean;
                        break;
                    case 6:
                        pikaOption = carOptionDetailBean;
                        break;
                    case 7:
                        haohuapinpaiOption = carOptionDetailBean;
                        break;
                    case 8:
                        newEnergyOption = carOptionDetailBean;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void initTitle() {
        // Puts mConfigConfrim in the title's right slot and sends the back icon's clicks to
        // onClick(View), which restores the snapshot.
        titleStyle().defaultStyle()
                .setLeftIcon(R.drawable.carmodel_ic_back_cross)
                .setBackClickListener(this)
                .setRightView(mConfigConfrim)
                .setTitle("按级别");
    }

    private void initViews() {
        bindCheckBox(paocheOption, mCbPaoche);
        bindCheckBox(mianbaoOption, mCbMianbao);
        bindCheckBox(pikaOption, mCbPika);

        // With no haohuapinpai option, its frame is hidden and mFlShade is shown in its place.
        if (haohuapinpaiOption == null) {

            mFlHaohuapinpai.setVisibility(View.GONE);
            mFlShade.setVisibility(View.VISIBLE);
        } else {
            mCbHaohuapinpai.setChecked(haohuapinpaiOption.isSetelect);
            mCbHaohuapinpai.setText(haohuapinpaiOption.tipAll);
        }
        if (newEnergyOption == null) {
            mFlXinnengyuan.setVisibility(View.GONE);
        } else {
            mCbXinnengyuan.setChecked(newEnergyOption.isSetelect);
            mCbXinnengyuan.setText(newEnergyOption.tipAll);
        }
        // Sets the three group labels from the loaded selections before any listener is attached.
        refreshFilterLabels();

        // Listeners are attached only after the initial setChecked calls. This way restoring the
        // saved states does not fire onCheckedChanged and start extra count requests.
        mCbPaoche.setOnCheckedChangeListener(this);
        mCbMianbao.setOnCheckedChangeListener(this);
        mCbPika.setOnCheckedChangeListener(this);
        mCbHaohuapinpai.setOnCheckedChangeListener(this);
        mCbXinnengyuan.setOnCheckedChangeListener(this);

        mButton.setStart("正在查询中...");
        mButton.setStateSelectListener(this);

        // The option grid shows four options per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // onViewClicked hands the adapter a group's list and group number, and the adapter's
        // option clicks come back through onClick(int, int, int, int).
        adapter = new FiltrateLevelAdapter(this);
        adapter.setOptionClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Copies an option's stored flag and tipAll text onto its checkbox; the option must be
     * non-null.
     */
    private void bindCheckBox(ConfigBean.CarOptionDetailBean option, CheckBox checkBox) {
        checkBox.setChecked(option.isSetelect);
        checkBox.setText(option.tipAll);
    }

    /**
     * Both createPresenter and getPresenter return a fresh CarFilterPresenter built here with this
     * activity.
     */
    public CarFilterPresenter newPresenter() {
        return new CarFilterPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        // Only SEL_NUM_TAG is handled; other tags pass through with no effect.
        switch (tag) {
            case SEL_NUM_TAG: {
                final CarSelectConditionListBean data = (CarSelectConditionListBean) object;
                // A count of 0 sends a no-match message to mButton.setError. Any other count, say
                // 12, goes to setFinish as a message that contains 12.
                if (data.count == 0) {
                    mButton.setError("暂无符合条件车款");
                } else {
                    mButton.setFinish("有" + data.count + "款车符合条件");
                }
                break;
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case SEL_NUM_TAG: {
                // Any failure of the count request shows a fixed error message on mButton.
                mButton.setError("网络异常");
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // binder is assigned in onCreate before the early return, so it is set even when the page
        // finished at once.
        binder.unbind();
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean checked) {
        // The checkbox id selects which standalone option receives the new state; that bean's flag
        // changes in place inside levelConfig.
        int i = cb.getId();
        if (i == R.id.cb_select_paoche) {
            paocheOption.isSetelect = checked;

        } else if (i == R.id.cb_select_mianbao) {
            mianbaoOption.isSetelect = checked;

        } else if (i == R.id.cb_select_pika) {
            pikaOption.isSetelect = checked;

        } else if (i == R.id.cb_select_haohuapinpai) {
            haohuapinpaiOption.isSetelect = checked;

        } else if (i == R.id.cb_select_xinnengyuan) {
            newEnergyOption.isSetelect = checked;

        }
        // Every toggle re-runs the count query, and the pending text stays until the result
        // arrives.
        mButton.setStart("正在查询中...");
        ((CarFilterPresenter) presenter).loadSelectList(SEL_NUM_TAG, defaultSelectionA, defaultSelectionB);
    }

    @Override
    public void onClick(int a, int b, int index, int groupid) {
        // Toggle the clicked option of the group and clear every other one
        if (groupid == 1) {
            // temp is a new list holding the same bean references, so writing isSetelect through
            // it changes the beans in smallCarOptions and levelConfig.
            List<ConfigBean.CarOptionDetailBean> temp = new ArrayList<>();
            temp.addAll(smallCarOptions);
            for (int i = 0; i < temp.size(); i++) {
                // Example: with four options where index 0 is set, clicking index 2 clears index 0
                // and sets index 2. Clicking index 2 again clears it, leaving none selected.
                temp.get(i).isSetelect = i == index ? !temp.get(i).isSetelect : false;
            }
        } else if (groupid == 2) {
            List<ConfigBean.CarOptionDetailBean> temp = new ArrayList<>();
            temp.addAll(suvOptions);
            for (int i = 0; i < temp.size(); i++) {
                // Same rule as the small-car group, applied to suvOptions.
                temp.get(i).isSetelect = i == index ? !temp.get(i).isSetelect : false;

            }
        } else if (groupid == 3) {
            List<ConfigBean.CarOptionDetailBean> temp = new ArrayList<>();
            temp.addAll(mpvOptions);
            for (int i = 0; i < temp.size(); i++) {
                // Same rule, applied to mpvOptions. A groupid other than 1, 2 or 3 changes nothing
                // but still refreshes the labels and re-queries.
                temp.get(i).isSetelect = i == index ? !temp.get(i).isSetelect : false;
            }
        }
        // Refreshing also collapses the open group panel, so each pick in the grid closes it.
        refreshFilterLabels();
        mButton.setStart("正在查询中...");
        ((CarFilterPresenter) presenter).loadSelectList(SEL_NUM_TAG, defaultSelectionA, defaultSelectionB);
    }

    /**
     * Resets all three groups to collapsed, then sets each group's label from the first option in
     * its list whose isSetelect is true.
     */
    private void refreshFilterLabels() {
        smallCarExpanded = false;
        suvExpanded = false;
        mpvExpanded = false;
        mIvSmallCarArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
        mIvSuvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
        mIvMpvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
        mLevelDetailList.setVisibility(View.GONE);
        boolean hasSmallCarOption = false;
        ConfigBean.CarOptionDetailBean smallCarOption = null;
        // Only the first set option is used; the loop stops there.
        for (ConfigBean.CarOptionDetailBean carOptionDetailBean : smallCarOptions) {
            if (carOptionDetailBean.isSetelect) {
                hasSmallCarOption = true;
                smallCarOption = carOptionDetailBean;
                break;
            }
        }
        if (hasSmallCarOption) {
            // Example: if the chosen option's tip is the literal "全部", the label shows the tipAll
            // of the list's first option instead of that tip.
            if (smallCarOption.tip.equals("全部")) {
                mTvSmallCarName.setText(smallCarOptions.get(0).tipAll);
            } else {
                mTvSmallCarName.setText(smallCarOption.tip);
            }
            mIvSmallCarImage.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_sedan_selected));
            mTvSmallCarName.setTextColor(getResources().getColor(R.color.carmodel_c_FF4b3a));
        } else {
            // With nothing set, the label falls back to the first option's tipAll with the normal
            // colour and icon; this needs smallCarOptions to be non-empty.
            mTvSmallCarName.setText(smallCarOptions.get(0).tipAll);
            mTvSmallCarName.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
            mIvSmallCarImage.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_sedan_nor));
        }
        boolean hasSuvOption = false;
        ConfigBean.CarOptionDetailBean suvOption = null;
        for (ConfigBean.CarOptionDetailBean carOptionDetailBean : suvOptions) {
            if (carOptionDetailBean.isSetelect) {
                hasSuvOption = true;
                suvOption = carOptionDetailBean;
                break;
            }
        }
        if (hasSuvOption) {
            // Same choice of label text as for the small-car group.
            if (suvOption.tip.equals("全部")) {
                mTvSuvName.setText(suvOptions.get(0).tipAll);
            } else {
                mTvSuvName.setText(suvOption.tip);
            }
            mIvSuvImage.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_suv_selected));
            mTvSuvName.setTextColor(getResources().getColor(R.color.carmodel_c_FF4b3a));
        } else {
            // Same fallback; suvOptions must hold at least one option.
            mTvSuvName.setText(suvOptions.get(0).tipAll);
            mTvSuvName.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
            mIvSuvImage.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_suv_nor));
        }
        boolean hasMpvOption = false;
        ConfigBean.CarOptionDetailBean mpvOption = null;
        for (ConfigBean.CarOptionDetailBean carOptionDetailBean : mpvOptions) {
            if (carOptionDetailBean.isSetelect) {
                hasMpvOption = true;
                mpvOption = carOptionDetailBean;
                break;
            }
        }
        if (hasMpvOption) {
            // Same choice of label text as for the other two groups.
            if (mpvOption.tip.equals("全部")) {
                mTvMpvName.setText(mpvOptions.get(0).tipAll);
            } else {
                mTvMpvName.setText(mpvOption.tip);
            }
            mIvMpvImage.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_mpv_selected));
            mTvMpvName.setTextColor(getResources().getColor(R.color.carmodel_c_FF4b3a));
        } else {
            // Same fallback; mpvOptions must hold at least one option.
            mTvMpvName.setText(mpvOptions.get(0).tipAll);
            mTvMpvName.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
            mIvMpvImage.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_mpv_nor));
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, then the snapshot goes back into slot 2, undoing every toggle made on
        // this page.
        super.onBackPressed();
        CarParamManager.replaceConfig(2, selectedConfig);
    }

    @Override
    public void onClick(View v) {
        // Reached from the title's back icon; restores the snapshot in the same way as
        // onBackPressed before closing.
        CarParamManager.replaceConfig(2, selectedConfig);
        finish();
    }

    @Override
    public void onFinish() {
        // Opens FiltrateSelectCarActivity and leaves the edited options in place, with no snapshot
        // restored.
        startActivity(new Intent(FiltrateLevelActivity.this, FiltrateSelectCarActivity.class));
        finish();
    }

    @OnClick({2131494700, 2131494701, 2131494699})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Tapping a header closes the other two groups and toggles its own. Example: with small
        // car open, tapping SUV sets smallCarExpanded false and suvExpanded true, loads suvOptions
        // into adapter as group 2 and resets the other arrows; tapping SUV again hides
        // mLevelDetailList.
        if (i == R.id.ll_select_small_car) {
            suvExpanded = false;
            mpvExpanded = false;
            smallCarExpanded = !smallCarExpanded;
            if (smallCarExpanded) {
                adapter.setOptions(smallCarOptions, 1);
                mLevelDetailList.setVisibility(View.VISIBLE);
                mIvSmallCarArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_press_red));
                mIvMpvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mIvSuvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                // Each group sets its own background drawable on mViewDetailLine.
                mViewDetailLine.setBackgroundDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_line1_jiantou));
            } else {
                // On collapse only this group's arrow needs resetting, since the other two were
                // already closed while this one was open.
                mLevelDetailList.setVisibility(View.GONE);
                mIvSmallCarArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
            }
        } else if (i == R.id.ll_select_suv) {
            smallCarExpanded = false;
            mpvExpanded = false;
            suvExpanded = !suvExpanded;
            if (suvExpanded) {
                adapter.setOptions(suvOptions, 2);
                mLevelDetailList.setVisibility(View.VISIBLE);
                mIvSuvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_press_red));
                mIvSmallCarArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mIvMpvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mViewDetailLine.setBackgroundDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_line3_jiantou));
            } else {
                mLevelDetailList.setVisibility(View.GONE);
                mIvSuvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
            }
        } else if (i == R.id.ll_select_mpv) {
            smallCarExpanded = false;
            suvExpanded = false;
            mpvExpanded = !mpvExpanded;
            if (mpvExpanded) {
                adapter.setOptions(mpvOptions, 3);
                mLevelDetailList.setVisibility(View.VISIBLE);
                mIvMpvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_press_red));
                mIvSmallCarArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mIvSuvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mViewDetailLine.setBackgroundDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_line2_jiantou));
            } else {
                mLevelDetailList.setVisibility(View.GONE);
                mIvMpvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
            }
        }
    }
}
