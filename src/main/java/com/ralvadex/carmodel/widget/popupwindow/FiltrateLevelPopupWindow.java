/*
 * Shows a drop-down filter panel for choosing car levels: three expandable groups whose entries
 * appear in a four-column grid, plus up to five single checkboxes. When shown, it takes the config
 * at index 2 of CarParamManager and keeps a deep copy. It sorts that config's option details into
 * groups by their le value and binds them to the views. Each checkbox change or grid pick changes
 * the shared detail beans in place and asks FiltrateCarPresenter for a match count, which comes
 * back through onRequestSuccess or onRequestFail into the StateSelectCarLayout button. Finishing
 * from that button marks the panel confirmed; any other dismissal puts the saved copy back at
 * index 2.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import presenter2.CarModelView;
import presenter2.FiltrateCarPresenter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.FiltrateLevelAdapter;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.CarParamManager;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;

import java.util.ArrayList;
import java.util.List;

public class FiltrateLevelPopupWindow extends PopupWindow implements CarModelView, CheckBox.OnCheckedChangeListener, FiltrateLevelAdapter.OptionClickListener, StateSelectCarLayout.OnFinishListener {
    /**
     * Tag sent with every count request and matched in onRequestSuccess and onRequestFail, so
     * results for other tags fall through to the default branch and are ignored.
     */
    private static final String TAG_SEL_NUM = "S_TAG_SELNUM";
    @BindView(R2.id.ll_select_small_car)
    LinearLayout mLlSelectSmallCar;
    @BindView(R2.id.iv_small_car_image)
    ImageView mIvSmallCarImage;
    @BindView(R2.id.tv_small_car_name)
    TextView mTvSmallCarName;
    @BindView(R2.id.iv_small_car_arrow)
    ImageView mIvSmallCarArrow;
    @BindView(R2.id.ll_select_suv)
    LinearLayout mLlSelectSuv;
    @BindView(R2.id.iv_suv_image)
    ImageView mIvSuvImage;
    @BindView(R2.id.tv_suv_name)
    TextView mTvSuvName;
    @BindView(R2.id.iv_suv_arrow)
    ImageView mIvSuvArrow;
    @BindView(R2.id.ll_select_mpv)
    LinearLayout mLlSelectMpv;
    @BindView(R2.id.iv_mpv_image)
    ImageView mIvMpvImage;
    @BindView(R2.id.tv_mpv_name)
    TextView mTvMpvName;
    @BindView(R2.id.iv_mpv_arrow)
    ImageView mIvMpvArrow;
    @BindView(R2.id.view_detail_line)
    View mViewDetailLine;
    @BindView(R2.id.ll_level_detail_list)
    LinearLayout mLevelDetailList;
    @BindView(R2.id.rv_level_filtrate_list)
    RecyclerView mRecyclerView;
    @BindView(R2.id.cb_select_paoche)
    CheckBox mCbPaoche;
    @BindView(R2.id.cb_select_mianbao)
    CheckBox mCbMianbao;
    @BindView(R2.id.cb_select_pika)
    CheckBox mCbPika;
    @BindView(R2.id.cb_select_haohuapinpai)
    CheckBox mCbHaohuapinpai;
    @BindView(R2.id.fl_haohuapinpai)
    FrameLayout mFlHaohuapinpai;
    @BindView(R2.id.fl_shade)
    FrameLayout mFlShade;
    @BindView(R2.id.cb_select_xinnengyuan)
    CheckBox mCbXinnengyuan;
    @BindView(R2.id.fl_xinnengyuan)
    FrameLayout mFlXinnengyuan;
    @BindView(R2.id.btn_select_car)
    StateSelectCarLayout mButton;

    private final int reservedFirst = 0;
    private final int reservedSecond = 0;
    private Context context;
    private FiltrateLevelAdapter levelAdapter;

    private ConfigBean carConfig;//配置 model 中正在编辑的配置
    private ConfigBean filterConfig;//打开时的配置副本，未确认关闭时还原

    /**
     * Group lists filled by loadOptions from details with le 1, 2 and 3; they hold the same bean
     * objects as carConfig, so toggling isSetelect here edits the live config.
     */
    List<ConfigBean.CarOptionDetailBean> smallCarOptions = new ArrayList<>();
    List<ConfigBean.CarOptionDetailBean> suvOptions = new ArrayList<>();
    List<ConfigBean.CarOptionDetailBean> mpvOptions = new ArrayList<>();

    /**
     * Single options taken from details with le 4 to 8; the last matching detail wins if the
     * config holds several with the same le.
     */
    ConfigBean.CarOptionDetailBean paocheOption;
    ConfigBean.CarOptionDetailBean mianbaoOption;
    ConfigBean.CarOptionDetailBean pikaOption;
    ConfigBean.CarOptionDetailBean haohuapinpaiOption;
    ConfigBean.CarOptionDetailBean xinnengyuanOption;

    /**
     * Which group's grid is open; at most one is true after onViewClicked, and refreshOptionViews
     * sets all three back to false.
     */
    private boolean smallCarExpanded;
    private boolean suvExpanded;
    private boolean mpvExpanded;

    private ConfirmListener confirmListener;

    private FiltrateCarPresenter requestHelper;

    /**
     * Set by onFinish before dismiss runs, so that dismiss keeps the edited config instead of
     * restoring filterConfig; loadOptions clears it on each opening.
     */
    public boolean confirmed = false;

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * The presenter gets this window as its view, so request callbacks arrive in the CarModelView
     * methods below.
     */
    public FiltrateLevelPopupWindow(Context context) {
        this.context = context;
        this.requestHelper = new FiltrateCarPresenter(this);
        View view = LayoutInflater.from(this.context).inflate(R.layout.carmodel_popup_filtrate_level, null);
        setContentView(view);
        // Binding has to follow inflation and come before setupWindow, which uses the bound
        // checkboxes and RecyclerView.
        ButterKnife.bind(this, view);
        setupWindow();
    }

    private void setupWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setAnimationStyle(R.style.carmodel_ranklist_popmenu_animation);

        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.carmodel_c_00_000000)));

        setOutsideTouchable(false);
        setFocusable(true);

        // Listeners are attached once here, before loadOptions first calls setChecked; per
        // CompoundButton behaviour, a setChecked that changes state fires onCheckedChanged, which
        // writes the same value back and starts a count request.
        mCbPaoche.setOnCheckedChangeListener(this);
        mCbMianbao.setOnCheckedChangeListener(this);
        mCbPika.setOnCheckedChangeListener(this);
        mCbHaohuapinpai.setOnCheckedChangeListener(this);
        mCbXinnengyuan.setOnCheckedChangeListener(this);

        // The grid shows group entries four per row; the adapter's click callback is onClick
        // below.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        levelAdapter = new FiltrateLevelAdapter(context);
        levelAdapter.setOptionClickListener(this);
        mRecyclerView.setAdapter(levelAdapter);
    }

    /**
     * Called on every showAsDropDown, so each opening starts from the current config at index 2
     * and takes a fresh copy to restore from.
     */
    private void loadOptions() {
        carConfig = CarParamManager.getInstance().configList.get(2);
        // The copy is taken before any checkbox or grid change can edit carConfig, so it reflects
        // the state at opening.
        filterConfig = CarParamManager.deepCopy(carConfig);
        confirmed = false;

        // Group lists are emptied before refilling, otherwise reopening would append the same
        // details again.
        if (!smallCarOptions.isEmpty()) {
            smallCarOptions.clear();
        }

        if (!suvOptions.isEmpty()) {
            suvOptions.clear();
        }

        if (!mpvOptions.isEmpty()) {
            mpvOptions.clear();
        }

        for (ConfigBean.CarOptionBean option : carConfig.optionList) {
            for (ConfigBean.CarOptionDetailBean detail : option.optionDetailBeans) {
                // Details whose le is outside 1 to 8 are left out of every list and field.
                switch (detail.le) {
                    case 1:
                        smallCarOptions.add(detail);
                        break;
                    case 2:
                        suvOptions.add(detail);
                        break;
                    case 3:
                        mpvOptions.add(detail);
                        break;
                    case 4:
                        paocheOption = detail;
                        break;
                    case 5:
                        mianbaoOption = detail;
                        break;
                    case 6:
                        pikaOption = detail;
                        break;
                    case 7:
                        haohuapinpaiOption = detail;
                        break;
                    case 8:
                        xinnengyuanOption = detail;
                        break;
                }
            }
        }

        // These three calls read the beans directly, so the config must contain details with le 4,
        // 5 and 6.
        bindOptionToBox(paocheOption, mCbPaoche);
        bindOptionToBox(mianbaoOption, mCbMianbao);
        bindOptionToBox(pikaOption, mCbPika);
        // The le 7 and le 8 options may be absent; the le 7 frame is then hidden and fl_shade
        // shown, while the le 8 frame is only hidden.
        if (haohuapinpaiOption == null) {
            mFlHaohuapinpai.setVisibility(View.GONE);
            mFlShade.setVisibility(View.VISIBLE);
        } else {
            mCbHaohuapinpai.setChecked(haohuapinpaiOption.isSetelect);
            mCbHaohuapinpai.setText(haohuapinpaiOption.tipAll);
        }
        if (xinnengyuanOption == null) {
            mFlXinnengyuan.setVisibility(View.GONE);
        } else {
            mCbXinnengyuan.setChecked(xinnengyuanOption.isSetelect);
            mCbXinnengyuan.setText(xinnengyuanOption.tipAll);
        }

        // Runs after the lists are filled, because it reads each group's first entry and selection
        // to label the group buttons.
        refreshOptionViews();

        // Sets the button's text before a request is sent; showAsDropDown replaces it right after
        // this method returns.
        mButton.setStart("正在查询中...");
        mButton.setStateSelectListener(this);

        levelAdapter.notifyDataSetChanged();
    }

    /**
     * Looks for the first selected entry in the list; if none is selected or that entry's tip is
     * "全部", the box shows the first entry's tipAll, otherwise the selected entry's tipAll, and the
     * box is checked only when something was selected. For example, with entries [X, Y(selected)]
     * the box reads Y's tipAll and is checked.
     */
    private void bindOptionListToBox(List<ConfigBean.CarOptionDetailBean> options, CheckBox targetBox) {
        ConfigBean.CarOptionDetailBean detail = null;
        boolean getSelected = false;
        for (ConfigBean.CarOptionDetailBean nestDetail : options) {
            if (nestDetail.isSetelect) {
                getSelected = true;
                detail = nestDetail;
                break;
            }
        }
        /**
         * 只支持设置全部，或者设置单一的。
         */
        if (detail == null || detail.tip.equals("全部")) {
            targetBox.setText(options.get(0).tipAll);
        } else {
            targetBox.setText(detail.tipAll);
        }
        targetBox.setChecked(getSelected);
    }

    /**
     * The bean's isSetelect decides the box state and its tipAll the label; the bean must not be
     * null.
     */
    private void bindOptionToBox(ConfigBean.CarOptionDetailBean detailBean, CheckBox targetBox) {
        targetBox.setChecked(detailBean.isSetelect);
        targetBox.setText(detailBean.tipAll);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The view id picks which single option the new checked state is written to; an unknown id
        // changes nothing but still starts a request.
        int itemId = buttonView.getId();
        if (itemId == R.id.cb_select_paoche) {
            paocheOption.isSetelect = isChecked;
        } else if (itemId == R.id.cb_select_mianbao) {
            mianbaoOption.isSetelect = isChecked;
        } else if (itemId == R.id.cb_select_pika) {
            pikaOption.isSetelect = isChecked;
        } else if (itemId == R.id.cb_select_haohuapinpai) {
            haohuapinpaiOption.isSetelect = isChecked;
        } else if (itemId == R.id.cb_select_xinnengyuan) {
            xinnengyuanOption.isSetelect = isChecked;
        }
        // Each change re-queries the match count, so the button always reflects the latest state
        // of the shared beans.
        mButton.setStart("正在查询中...");
        requestHelper.loadSelectList(TAG_SEL_NUM, 0, 0);
    }

    @Override
    public void onClick(int itemId, int type, int pos, int actionType) {
        // A new list holding the same bean references: changing an element's isSetelect changes
        // the group list's bean too. An actionType other than 1, 2 or 3 leaves it empty, so
        // nothing is toggled.
        List<ConfigBean.CarOptionDetailBean> options = new ArrayList<>();
        switch (actionType) {
            case 1:
                options.addAll(smallCarOptions);
                break;
            case 2:
                options.addAll(suvOptions);
                break;
            case 3:
                options.addAll(mpvOptions);
                break;
        }
        // Single-choice toggle: only the entry at pos can end up selected, and only if it was not
        // selected before. E.g. [A selected, B, C] with pos 1 gives [false, true, false]; pos 0 on
        // the same list gives all false.
        for (int i = 0; i < options.size(); i++) {
            if (i == pos && !options.get(i).isSetelect) {
                options.get(i).isSetelect = true;
            } else {
                options.get(i).isSetelect = false;
            }
        }
        // Refreshing also closes the open grid and resets the arrows, so the panel collapses after
        // each pick.
        refreshOptionViews();
        mButton.setStart("正在查询中...");
        requestHelper.loadSelectList(TAG_SEL_NUM, 0, 0);
    }

    /**
     * 全部取消，则显示first名称，选择其中之一，则显示名称之一
     */
    private void refreshOptionViews() {
        // All groups are reported collapsed and the grid hidden, matching the arrow reset below.
        smallCarExpanded = false;
        suvExpanded = false;
        mpvExpanded = false;
        mIvSmallCarArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
        mIvSuvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
        mIvMpvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
        mLevelDetailList.setVisibility(View.GONE);

        boolean smallCarChecked = false;
        boolean suvChecked = false;
        boolean mpvChecked = false;


        /**
         * 设置小型车按钮样式
         */
        ConfigBean.CarOptionDetailBean smallCarSelected = null;
        // Takes the first selected entry; with single-choice picks from onClick there is at most
        // one.
        for (ConfigBean.CarOptionDetailBean detail : smallCarOptions) {
            if (detail.isSetelect) {
                smallCarChecked = true;
                smallCarSelected = detail;
                break;
            }
        }

        if (smallCarChecked) {
            // A selected "全部" entry shows the group's first tipAll, the same label as with no
            // selection, but in the selected colour and image.
            if (smallCarSelected.tip.equals("全部")) {
                mTvSmallCarName.setText(smallCarOptions.get(0).tipAll);
            } else {
                mTvSmallCarName.setText(smallCarSelected.tip);
            }
            mIvSmallCarImage.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_sedan_selected));
            mTvSmallCarName.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4b3a));
        } else {
            // Each group list needs at least one entry here, since get(0) is used to label the
            // button.
            mTvSmallCarName.setText(smallCarOptions.get(0).tipAll);
            mTvSmallCarName.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
            mIvSmallCarImage.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_sedan_nor));
        }

        /**
         * 设置SUV样式
         */
        ConfigBean.CarOptionDetailBean suvSelected = null;
        // Same rule as the small-car group, applied to the SUV entries.
        for (ConfigBean.CarOptionDetailBean detail : suvOptions) {
            if (detail.isSetelect) {
                suvChecked = true;
                suvSelected = detail;
                break;
            }
        }
        if (suvChecked) {
            if (suvSelected.tip.equals("全部")) {
                mTvSuvName.setText(suvOptions.get(0).tipAll);
            } else {
                mTvSuvName.setText(suvSelected.tip);
            }
            mIvSuvImage.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_suv_selected));
            mTvSuvName.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4b3a));
        } else {
            mTvSuvName.setText(suvOptions.get(0).tipAll);
            mTvSuvName.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
            mIvSuvImage.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_suv_nor));
        }

        /**
         * 设置MPV按钮样式
         */
        ConfigBean.CarOptionDetailBean mpvSelected = null;
        // Same rule again for the MPV entries.
        for (ConfigBean.CarOptionDetailBean detail : mpvOptions) {
            if (detail.isSetelect) {
                mpvChecked = true;
                mpvSelected = detail;
                break;
            }
        }
        if (mpvChecked) {
            if (mpvSelected.tip.equals("全部")) {
                mTvMpvName.setText(mpvOptions.get(0).tipAll);
            } else {
                mTvMpvName.setText(mpvSelected.tip);
            }
            mIvMpvImage.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_mpv_selected));
            mTvMpvName.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4b3a));
        } else {
            mTvMpvName.setText(mpvOptions.get(0).tipAll);
            mTvMpvName.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
            mIvMpvImage.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_mpv_nor));
        }
    }

    /**
     * Called by StateSelectCarLayout when its finish action is used.
     */
    @Override
    public void onFinish() {
        // Must be set before dismiss so the overridden dismiss does not roll back the edits.
        confirmed = true;
        dismiss();
        if (confirmListener != null) {
            // The listener is told only after the window is gone and the edited config is kept.
            confirmListener.onConfirm();
        }
    }

    @Override
    public void dismiss() {
        // Every close path comes through here, including a back press on the focusable window, so
        // an unconfirmed close always restores the copy taken at opening.
        super.dismiss();
        if (!confirmed) {
            CarParamManager.replaceConfig(2, filterConfig);
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object t) {
        switch (tag) {
            case TAG_SEL_NUM:
                // Any count above zero is shown in the finish text, e.g. 12 gives "有12款车符合条件";
                // zero switches the button to its error state instead.
                CarSelectConditionListBean result = (CarSelectConditionListBean) t;
                if (mButton != null) {
                    if (result.count == 0) {
                        mButton.setError("暂无符合条件车款");
                    } else {
                        mButton.setFinish("有" + result.count + "款车符合条件");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            // A failed count request puts the button into the error state and leaves the chosen
            // options unchanged.
            case TAG_SEL_NUM:
                if (mButton != null) {
                    mButton.setError("网络异常");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void showAsDropDown(View anchor) {
        // The window is shown first, then options are loaded and the first count requested; the
        // loading text replaces the query text set in loadOptions.
        super.showAsDropDown(anchor);

        loadOptions();

        mButton.setStart("正在加载中...");
        requestHelper.loadSelectList(TAG_SEL_NUM, 0, 0);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null disables the
     * callback.
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Handles clicks on the three group buttons only; each works as an on/off switch for its own
     * grid.
     */
    @OnClick({R2.id.ll_select_small_car, R2.id.ll_select_suv, R2.id.ll_select_mpv})
    public void onViewClicked(View view) {
        int itemId = view.getId();
        // Opening one group closes the other two; the number passed to showOptions matches the
        // group values that onClick switches on.
        if (itemId == R.id.ll_select_small_car) {
            suvExpanded = false;
            mpvExpanded = false;
            // A second click on the same group flips the flag back and hides the grid.
            smallCarExpanded = !smallCarExpanded;
            if (smallCarExpanded) {
                levelAdapter.showOptions(smallCarOptions, 1);
                mLevelDetailList.setVisibility(View.VISIBLE);
                mIvSmallCarArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_press_red));
                mIvMpvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mIvSuvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mViewDetailLine.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_line1_jiantou));
            } else {
                mLevelDetailList.setVisibility(View.GONE);
                mIvSmallCarArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
            }
        } else if (itemId == R.id.ll_select_suv) {
            // Same toggle for the SUV group, with its own divider drawable.
            smallCarExpanded = false;
            mpvExpanded = false;
            suvExpanded = !suvExpanded;
            if (suvExpanded) {
                levelAdapter.showOptions(suvOptions, 2);
                mLevelDetailList.setVisibility(View.VISIBLE);
                mIvSuvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_press_red));
                mIvSmallCarArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mIvMpvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mViewDetailLine.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_line3_jiantou));
            } else {
                mLevelDetailList.setVisibility(View.GONE);
                mIvSuvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
            }
        } else if (itemId == R.id.ll_select_mpv) {
            // Same toggle for the MPV group.
            smallCarExpanded = false;
            suvExpanded = false;
            mpvExpanded = !mpvExpanded;
            if (mpvExpanded) {
                levelAdapter.showOptions(mpvOptions, 3);
                mLevelDetailList.setVisibility(View.VISIBLE);
                mIvMpvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_press_red));
                mIvSmallCarArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mIvSuvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mViewDetailLine.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_line2_jiantou));
            } else {
                mLevelDetailList.setVisibility(View.GONE);
                mIvMpvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
            }
        }
    }
}
