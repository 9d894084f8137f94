/*
 * Lets the user pick car brands as a filter condition and shows how many cars match the current
 * picks. The brand list is loaded through CarSelectPresenter2 and sorted; slot 0 of the shared
 * CarParamManager config list is rebuilt from it if needed, and a deep copy of that slot is kept.
 * Each check, uncheck or label removal edits slot 0 in place and asks the presenter for a new
 * match count, shown on the bottom button. The two request kinds are told apart in the callbacks
 * by their tag strings. The copy is written back when the user leaves by back or close, while the
 * finish button either returns a result or opens FiltrateSelectCarActivity.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarSelectPresenter2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.FiltrateBrandAdapter;
import com.ralvadex.carmodel.adapter.SelectedLabelsAdapter;
import com.ralvadex.carmodel.bean.BrandListBean;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.CarParamManager;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.widget.BrandListComparator;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.TitleItemDecoration;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FiltrateBrandActivity extends BaseCarModelActivity implements View.OnClickListener,
        FiltrateBrandAdapter.BrandCheckListener,
        SelectedLabelsAdapter.OnLabelClickListener,
        QuickIndexBar.OnLetterChangeListener,
        StateSelectCarLayout.OnFinishListener,
        Loading.OnReloadListener {

    /**
     * Tag for the matching-car count request; onRequestSuccess and onRequestFail switch on it to
     * update mButton.
     */
    private static final String selNumTag = "S_TAG_SELNUM";
    /**
     * Tag for the brand list request made by requestBrandList and reload; its callbacks drive the
     * Loading overlay.
     */
    private static final String loadDataTag = "S_TAG_LOAD_DATA";


    @BindView(2131492987)
    RecyclerView mLabelRecyclerView;
    @BindView(2131493013)
    RecyclerView mRecyclerView;
    @BindView(2131493008)
    QuickIndexBar mQuickIndex;//通过点击右方索引滑动到指定位置
    @BindView(2131492983)
    TextView mFloatText;//显示人滑动到了哪个分类
    @BindView(2131493017)
    StateSelectCarLayout mButton;
    private FiltrateBrandAdapter brandAdapter;
    private SelectedLabelsAdapter labelsAdapter;

    private ConfigBean config;
    /**
     * Starts as an empty bean and is replaced in bindBrands by a deep copy of slot 0. On back
     * press or title-bar close it is passed to CarParamManager.replaceConfig(0, ...), but only
     * once config is set.
     */
    private ConfigBean selectedConfig = new ConfigBean();
    /**
     * Read from the intent in initState, false when the extra is absent; onFinish branches on it.
     */
    private boolean isFiltrateActivity;
    private final int initialIndex = 0;
    /**
     * Never changed from 0; sent as the page argument of every count query.
     */
    private int queryPage = 0;
    private String loadParam = "";
    private Loading loading;
    @BindView(2131493268)
    FrameLayout mFlButton;
    @BindView(2131493777)
    RelativeLayout mRlContent;

    public BasePresenter onCancel() {
        return createPresenter();
    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    /**
     * Builds a new CarSelectPresenter2 bound to this activity; every cast of presenter in this
     * class relies on it being this type.
     */
    public CarSelectPresenter2 createPresenter() {
        return new CarSelectPresenter2(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // config stays null until the brand list has been bound, so leaving before that writes
        // nothing back.
        if (config != null) {
            CarParamManager.replaceConfig(0, selectedConfig);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_filtrate_brand);
        ButterKnife.bind(this);
        initState();
        initLoading();
        initTitleBar();
        initRecyclerViews();
        requestBrandList();
    }

    private void initState() {
        isFiltrateActivity = getIntent().getBooleanExtra("S_KEY_IS_FILTRATE_ACTIVITY", false);
        loadParam = "";
    }

    private void initLoading() {
        // The overlay covers mRlContent and starts in START; the load callbacks move it to
        // SUCCESS, EMPTY or ERROR, and its reload button calls reload.
        loading = Loading.create(this, mRlContent);
        loading.setStatus(Loading.Status.START);
        loading.setOnReloadListener(this);
    }

    private void initTitleBar() {
        // The title bar's back click goes to onClick(View), which restores the copy and closes;
        // mFlButton is placed as the bottom view.
        titleStyle().defaultStyle().setLeftIcon(R.drawable.carmodel_ic_back_cross).setBottomView(mFlButton).setBackClickListener(this).setTitle("品牌");
    }

    /**
     * loadParam is always "" here; the result comes back through onRequestSuccess under
     * loadDataTag.
     */
    private void requestBrandList() {
        ((CarSelectPresenter2) presenter).loadBrands(loadDataTag, false, loadParam);
    }

    private void initRecyclerViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLabelRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        mQuickIndex.setOnLetterChangeListener(this);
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
                // A count of 0 shows an error state on the button; otherwise the count is put in
                // the text, e.g. 12 gives "有12款车符合条件".
                if (carSelectConditionListBean.count == 0) {
                    mButton.setError("暂无符合条件车款");
                } else {
                    mButton.setFinish("有" + carSelectConditionListBean.count + "款车符合条件");
                }
                break;
            case loadDataTag:
                List<BrandListBean> list = (List<BrandListBean>) result;
                // A null or empty list only shows the EMPTY state and leaves the views unbound.
                if (list == null || list.size() == 0) {
                    loading.setStatus(Loading.Status.EMPTY);
                } else {
                    loading.setStatus(Loading.Status.SUCCESS);
                    bindBrands(list);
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
            case loadDataTag:
                loading.setStatus(Loading.Status.ERROR);
                break;
        }
    }

    /**
     * Runs on each successful brand load: it prepares slot 0, takes the copy, starts a count query
     * and then fills the list, index bar and label strip.
     */
    private void bindBrands(final List<BrandListBean> list) {
        final List<ConfigBean> configList = CarParamManager.getInstance().configList;
        // Without a shared config list there is nothing to edit, so the screen closes.
        if (null == configList) {
            finish();
            return;
        }
        BrandListComparator mComparator = new BrandListComparator();
        // This sorts in place before the rows, the decoration and the index letters are built.
        Collections.sort(list, mComparator);
        // Slot 0 is rebuilt only when its first option holds at most one detail; a slot already
        // holding the full brand list is reused as is. One detail whose tip equals a brand name
        // passes its isSetelect to that brand, e.g. a selected detail "X" leaves brand X checked
        // and all others unchecked.
        if (configList.get(0).optionList.get(0).optionDetailBeans.size() <= 1) {
            ConfigBean cb = new ConfigBean();
            ConfigBean.CarOptionBean option = new ConfigBean.CarOptionBean();
            option.isOnly = false;
            option.inMore = false;
            option.tip = "品牌";
            option.spliteStr = ",";
            option.key = "mid";
            option.optionDetailBeans = new ArrayList<>();
            for (BrandListBean bean : list) {
                ConfigBean.CarOptionDetailBean detailBean = new ConfigBean.CarOptionDetailBean();
                detailBean.tip = bean.name;
                // The brand's masterId becomes the option value, under the key "mid".
                detailBean.value = String.valueOf(bean.masterId);
                if (configList.get(0).optionList.get(0).optionDetailBeans.size() == 1 &&
                        configList.get(0).optionList.get(0).optionDetailBeans.get(0).tip.equals(detailBean.tip)) {
                    detailBean.isSetelect = configList.get(0).optionList.get(0).optionDetailBeans.get(0).isSetelect;
                } else {
                    detailBean.isSetelect = false;
                }
                detailBean.logoUrl = bean.logoUrl;
                detailBean.initial = bean.initial;
                option.optionDetailBeans.add(detailBean);
            }
            cb.page = 0;
            cb.optionList = new ArrayList<>();
            cb.optionList.add(option);
            // Removing and re-adding at index 0 puts the rebuilt bean into the shared list that
            // other screens read.
            configList.remove(0);
            configList.add(0, cb);
        }

        // config is the live shared object that the handlers edit; selectedConfig is its state
        // before any edit here.
        config = configList.get(0);
        selectedConfig = CarParamManager.deepCopy(config);
        //请求选车数量
        mButton.setStart("正在查询中...");
        ((CarSelectPresenter2) presenter).loadFilteredCars(selNumTag, queryPage, 0);
        //设置 inItem 分隔条

        final TitleItemDecoration itemDecoration = new TitleItemDecoration(this, list);
        // The decoration is built from the same sorted list that the index letters use.
        itemDecoration.updateDensity(this, getResources().getDimension(R.dimen.carmodel_10dp));
        mRecyclerView.addItemDecoration(itemDecoration);

        // The index letters are built from the sorted list.
        mQuickIndex.setVisibility(View.VISIBLE);
        mQuickIndex.setLetterArr(((CarSelectPresenter2) presenter).buildIndexLetters(list));

        // The first bind creates the adapters; a later bind, after reload, only swaps their data
        // and refreshes.
        if (brandAdapter == null) {
            brandAdapter = new FiltrateBrandAdapter(this, config.optionList.get(0).optionDetailBeans);
            brandAdapter.setListener(this);
            mRecyclerView.setAdapter(brandAdapter);
        } else {
            brandAdapter.setBrands(config.optionList.get(0).optionDetailBeans);
            brandAdapter.notifyDataSetChanged();
        }

        if (labelsAdapter == null) {
            labelsAdapter = new SelectedLabelsAdapter(this, config.optionList, 0);
            labelsAdapter.setOnLabelClickListener(this);
            mLabelRecyclerView.setAdapter(labelsAdapter);
        } else {
            labelsAdapter.setOptions(config.optionList, 0);
            labelsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLetterChanged(String letter) {
        mFloatText.setText(letter);
        mFloatText.setVisibility(View.VISIBLE);
        // indexOfInitial gives -1 when no brand has that letter; the float text is still shown,
        // but the list does not move.
        int scrollToPosition = brandAdapter.indexOfInitial(letter);
        if (scrollToPosition != -1) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // An offset of 0 puts the first brand for the letter at the top of the list.
            linearLayoutManager.scrollToPositionWithOffset(scrollToPosition, 0);
        }
    }

    @Override
    public void onTouchReleased() {
        // The letter bubble is shown only while the index bar is touched.
        mFloatText.setVisibility(View.GONE);
    }

    @Override
    public void onCheckChanged(int typeIndex, int optionIndex, int detailIndex, boolean isSetelect) {
        // typeIndex is not used; optionIndex and detailIndex address config.optionList directly.
        // The shared config changes, both lists refresh, and the count is queried again.
        config.optionList.get(optionIndex).optionDetailBeans.get(detailIndex).isSetelect = isSetelect;
        labelsAdapter.setOptions(config.optionList, 0);
        labelsAdapter.notifyDataSetChanged();
        brandAdapter.notifyDataSetChanged();
        //请求车款数量
        mButton.setStart("正在查询中...");
        ((CarSelectPresenter2) presenter).loadFilteredCars(selNumTag, queryPage, 0);
    }

    @Override
    public void onClick(int groupIndex, int itemIndex, int detailIndex, int detailDetailIndex) {
        ConfigBean.CarOptionDetailBean detailBean = config.optionList.get(itemIndex).optionDetailBeans.get(detailIndex);
        if (detailDetailIndex != -1 && detailBean.detailList != null) {
            detailBean.detailList.get(detailDetailIndex).isSetelect = false;
        } else {
            detailBean.isSetelect = false;
        }
        brandAdapter.notifyDataSetChanged();
        labelsAdapter.setOptions(config.optionList, 0);
        //请求车款数量
        mButton.setStart("正在查询中...");
        ((CarSelectPresenter2) presenter).loadFilteredCars(selNumTag, queryPage, 0);
    }

    @Override
    public void onFinish() {
        // Inside the filter flow it reports the click, sets result code 4444 and closes; otherwise
        // it opens FiltrateSelectCarActivity and closes. Either way the edited shared config is
        // kept.
        if (isFiltrateActivity) {
            //事件采集
            EventReporter.trackClick("pinpai");
            setResult(4444);
            finish();
        } else {
            startActivity(new Intent(this, FiltrateSelectCarActivity
                    .class));
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        if (config != null) {
            CarParamManager.replaceConfig(0, selectedConfig);
        }
        finish();
    }

    @Override
    public void reload(Loading.Status status) {
        loading.setStatus(Loading.Status.START);
        ((CarSelectPresenter2) presenter).loadBrands(loadDataTag, false, loadParam);
    }
}
