/*
 * Car filter screen that keeps the user's choices in CarParamManager's shared configList and
 * reloads a single FiltrateCarFragment whenever they change. On creation, selections passed as
 * "params" JSON are applied to the shared list before the label bar and pager are built. Price and
 * level open popups, the order checkbox opens an order popup, and brand and config open child
 * activities. A child reports back with RESULT_CODE_FILTER_DONE. Each confirmed change hides the
 * "last filter" bar, refreshes the selected-label strip where needed and reloads the fragment.
 * Dismissing a popup unchecks every control and fades the dimming shade out.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarFilterFormatter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.FragmentViewPagerAdapter;
import com.ralvadex.carmodel.adapter.SelectedLabelsAdapter;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.bean.SelectCarParamsBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.CarParamManager;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.view.fragment.FiltrateCarFragment;
import com.ralvadex.carmodel.widget.popupwindow.FiltrateLevelPopupWindow;
import com.ralvadex.carmodel.widget.popupwindow.FiltrateOrderPopupWindow;
import com.ralvadex.carmodel.widget.popupwindow.FiltratePricePopupWindow;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.navigation.BPNavigationView;
import com.google.gson.reflect.TypeToken;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(value = "xuanche.supercarselegate", desc = "选车")
public class FiltrateSelectCarActivity extends BaseCarModelActivity<CarFilterFormatter> implements CompoundButton.OnCheckedChangeListener,
        PopupWindow.OnDismissListener, RadioGroup.OnCheckedChangeListener, SelectedLabelsAdapter.OnLabelClickListener {

    /**
     * Extra set to true on the intents that open the brand and config pickers.
     */
    public static final String KEY_IS_FILTRATE_ACTIVITY = "S_KEY_IS_FILTRATE_ACTIVITY";
    private static final String PROPERTY_ALPHA = "alpha";
    private static final int DURATION_SHADE_ANIM = 200;
    /**
     * Result code that brand and config pickers must return for this screen to refresh labels and
     * reload the list.
     */
    public static final int RESULT_CODE_FILTER_DONE = 4444;
    private static final int REQUEST_CODE_SELECT = 3333;

    @BindView(R2.id.rb_item_brand)
    RadioButton mRbItemBrand;
    @BindView(R2.id.rb_item_price)
    RadioButton mRbItemPrice;
    @BindView(R2.id.rb_item_level)
    RadioButton mRbItemLevel;
    @BindView(R2.id.rb_item_config)
    RadioButton mRbItemConfig;
    @BindView(R2.id.rg_item_filtrate)
    RadioGroup mRgItemFiltrate;
    @BindView(R2.id.cb_item_order)
    CheckBox mCbItemOrder;
    @BindView(R2.id.carmodel_home_newcar_filtrate)
    LinearLayout mLlFiltrate;
    @BindView(R2.id.car_horizontal_selected_rlv)
    RecyclerView mLabelRecyclerView;
    @BindView(R2.id.carmodel_rank_list_shade)
    View mViewShade;
    @BindView(R2.id.carmodel_vp_content)
    ViewPager mVpContent;
    @BindView(R2.id.carmodel_title)
    BPNavigationView mTitleView;
    @BindView(R2.id.carmodel_ll_last_filter_content)
    LinearLayout mLlLastFilterContent;
    @BindView(R2.id.carmodel_tv_last_filter_param)
    TextView mTvLastFilterParam;

    /**
     * Same list object as CarParamManager.getInstance().configList until lastFilterParamClick
     * replaces both with the restored copy.
     */
    private List<ConfigBean> configList;
    private SelectedLabelsAdapter labelsAdapter;
    private FiltrateOrderPopupWindow orderPopup;
    private Unbinder unbinder;
    private FiltratePricePopupWindow pricePopup;
    private FiltrateLevelPopupWindow levelPopup;
    private FiltrateCarFragment carFragment;
    private List<BaseCarModelFragment> fragments;
    /**
     * Saved JSON of the previous filter, read from CarModelBundle under "SP_KEY_LAST_PARAM"; empty
     * means there is nothing to restore.
     */
    private String lastFilterJson;

    /**
     *  是否跳转到高级筛选Activity
     */
    @IntentParam(value = "isMore")
    boolean isMore;

    /**
     * 顶部title设置，，暂时没有用到
     */
    @IntentParam(value = "title")
    String title;

    /**
     * 跳转传入的筛选参数（JSON）
     */
    @IntentParam(value = "params")
    String params;

    @Override
    public CarFilterFormatter createPresenter() {
        return new CarFilterFormatter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initFilterParams sets the title. Params must
        // be applied before initViews checks hasSelection. The group listener from initViews must
        // exist before isMore checks the config tab, because that check is what launches
        // FiltrateConfigActivity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_filter_select_car);
        unbinder = ButterKnife.bind(this);

        initFilterParams();

        initViews();

        initPopupWindows();

        if (isMore){
            mRbItemConfig.setChecked(true);
        }
    }

    private void initFilterParams() {
        CarParamManager.getInstance();
        mTitleView.titleBar().setTitle("条件选车");
        configList = CarParamManager.getInstance().configList;
        //处理跳转传递过来的参数
        try {
            if (StringUtils.isEmpty(params)) {
            } else {
                // params is a JSON array of key/value/desc entries; each one is marked selected in
                // CarParamManager. Malformed JSON is swallowed and the screen opens with no preset
                // selection.
                List<SelectCarParamsBean> list = GsonUtils.getGson().fromJson(params,new TypeToken<List<SelectCarParamsBean>>(){}.getType());
                if (list == null || list.size() == 0){

                }else{
                    for (SelectCarParamsBean bean : list){
                        CarParamManager.selectOption(bean.getKey(),bean.getValue(),bean.getDesc());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private void initViews() {
        mLabelRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The label strip reads the same configList, so later changes to the shared list show up
        // after setConfigs.
        labelsAdapter = new SelectedLabelsAdapter(this, configList);
        labelsAdapter.setOnLabelClickListener(this);
        mLabelRecyclerView.setAdapter(labelsAdapter);

        mRgItemFiltrate.setOnCheckedChangeListener(this);
        mCbItemOrder.setOnCheckedChangeListener(this);

        carFragment = FiltrateCarFragment.newInstance();
        fragments = new ArrayList<>();
        fragments.add(carFragment);
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        mVpContent.setAdapter(adapter);

        //上次筛选条件佳
        lastFilterJson = BundleBuilder.of(CarModelBundle.class).getString("SP_KEY_LAST_PARAM");
        if (!StringUtils.isEmpty(lastFilterJson) && !CarParamManager.hasSelection(configList)){
            mLlLastFilterContent.setVisibility(View.VISIBLE);
            // The saved JSON is parsed into a separate list here only to build the summary text;
            // the live selection is not changed until the bar is tapped.
            mTvLastFilterParam.setText(presenter.joinSelectedOptions(GsonUtils.getGson().fromJson(lastFilterJson, new TypeToken<List<ConfigBean>>(){}.getType())));
        }else{
            mLlLastFilterContent.setVisibility(View.GONE);
        }
    }

    private void initPopupWindows() {

        orderPopup = new FiltrateOrderPopupWindow(this);
        orderPopup.setOnDismissListener(this);
        // Each popup's confirm callback hides the last-filter bar because the user has started a
        // new filter, then reloads the list.
        orderPopup.setListener(() -> {
            //点击排序后隐藏上次筛选条件
            mLlLastFilterContent.setVisibility(View.GONE);
            carFragment.reloadData();
        });
        pricePopup = new FiltratePricePopupWindow(this);
        pricePopup.setOnDismissListener(this);
        pricePopup.setListener(() -> {
            //选择价格后隐藏上次筛选条件
            mLlLastFilterContent.setVisibility(View.GONE);
            EventReporter.trackClick("jiage");
            carFragment.reloadData();
        });
        levelPopup = new FiltrateLevelPopupWindow(this);
        levelPopup.setOnDismissListener(this);
        levelPopup.setConfirmListener(this::confirmListener);
    }

    /**
     * Confirm handler for the level popup, passed as a method reference; unlike the order
     * callback, it also reports a "jibie" click.
     */
    private void confirmListener() {
        //选择级别后隐藏上次筛选条件
        mLlLastFilterContent.setVisibility(View.GONE);
        EventReporter.trackClick("jibie");
        carFragment.reloadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unbinder.unbind();

        // Reading the asset file and parsing it run on a new thread so destroy is not held up by
        // the I/O; parseConfigAsync receives the raw JSON string.
        new Thread(() -> {
            String json = CarParamManager.readConfigFromAssets(getApplicationContext());
            CarParamManager.getInstance().parseConfigAsync(json);
        }).start();
    }

    @Override
    public void onClick(int configIndex, int optionIndex, int optionDetailIndex, int rangedetailIndex) {
        ConfigBean configBean = configList.get(configIndex);
        //deselect the item
        if (configBean!=null){
            List<ConfigBean.CarOptionBean> optionBeans = configBean.optionList;

            if (optionBeans!=null){
                ConfigBean.CarOptionBean optionBean = optionBeans.get(optionIndex);

                if (optionBean != null){
                    List<ConfigBean.CarOptionDetailBean> optionDetailBeans = optionBean.optionDetailBeans;

                    if (optionDetailBeans!=null){
                        ConfigBean.CarOptionDetailBean optionDetailBean = optionDetailBeans.get(optionDetailIndex);

                        if (optionDetailBean!=null){
                            if (rangedetailIndex!=-1 && optionDetailBean.detailList!=null){
                                optionDetailBean.detailList.get(rangedetailIndex).isSetelect = false;
                            }else{
                                optionDetailBean.isSetelect = false;
                            }
                        }
                    }
                }
            }
        }
        //价格项：重新选中倒数第二个选项
        if (configIndex==1 && configBean!=null){
            List<ConfigBean.CarOptionBean> optionBeans = configBean.optionList;

            if (optionBeans!=null){
                ConfigBean.CarOptionBean optionBean = optionBeans.get(optionIndex);

                if (optionBean != null){
                    List<ConfigBean.CarOptionDetailBean> optionDetailBeans = optionBean.optionDetailBeans;

                    if (optionDetailBeans!=null){
                        ConfigBean.CarOptionDetailBean optionDetailBean = optionDetailBeans.get(optionBean.optionDetailBeans.size() - 2);

                        if (optionDetailBean!=null){
                            optionDetailBean.isSetelect = true;
                        }
                    }
                }
            }
        }
        // Labels are refreshed before the reload so the strip and the list reflect the same
        // selection.
        labelsAdapter.setConfigs(configList);
        carFragment.reloadData();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //清除另外一个的选中态
        mRgItemFiltrate.clearCheck();

        // Unchecking, as onDismiss and onResume do, reaches this method with false and opens no
        // popup.
        if (isChecked){
            showOrderPopup();
        }
    }

    private void showOrderPopup() {
        try {
            // A popup shown while the activity is finishing would have no window to attach to, so
            // it returns early.
            if (isFinishing()) {
                return;
            }
            orderPopup.showAsDropDown(mLlFiltrate);
            fadeInShade();
        } catch (Exception igone) {
        }
    }

    private void showPricePopup() {
        try {
            if (isFinishing()) {
                return;
            }
            // The price popup is built from the price group, configList index 1, the same group
            // onClick treats as price.
            pricePopup.showWithConfig(mLlFiltrate, configList.get(1));
            fadeInShade();
        } catch (Exception igone) {
        }
    }

    private void showLevelPopup() {
        try {
            if (isFinishing()) {
                return;
            }
            levelPopup.showAsDropDown(mLlFiltrate);
            fadeInShade();
        } catch (Exception igone) {
        }
    }

    private void fadeInShade() {
        // Alpha goes 0 to 1 over 200 ms; visibility is switched on at animation start so the fade
        // is seen from the first frame.
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(mViewShade, PROPERTY_ALPHA, 0, 1)
                .setDuration(DURATION_SHADE_ANIM);
        animatorAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mViewShade.setVisibility(View.VISIBLE);
            }
        });
        animatorAlpha.start();
    }

    private void fadeOutShade() {
        // The shade is set GONE only after alpha reaches 0, so it fades fully before it leaves the
        // layout.
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(mViewShade, PROPERTY_ALPHA, 1, 0)
                .setDuration(DURATION_SHADE_ANIM);
        animatorAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                mViewShade.setVisibility(View.GONE);
            }
        });
        animatorAlpha.start();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //处理品牌/价格/级别/配置
        try {
            if (checkedId==R.id.rb_item_brand){
                if (mRbItemBrand.isChecked()){
                    Intent intent = new Intent(this,FiltrateBrandActivity.class);
                    intent.putExtra(KEY_IS_FILTRATE_ACTIVITY,true);
                    // Brand and config open full activities; their outcome arrives in
                    // onActivityResult.
                    startActivityForResult(intent,REQUEST_CODE_SELECT);
                }
            }else if (checkedId==R.id.rb_item_price){
                if (mRbItemPrice.isChecked()){
                    showPricePopup();
                }
            }else if (checkedId==R.id.rb_item_level){
                if (mRbItemLevel.isChecked()){
                    showLevelPopup();
                }
            }else if (checkedId==R.id.rb_item_config){
                if (mRbItemConfig.isChecked()){
                    Intent intent = new Intent(this,FiltrateConfigActivity.class);
                    intent.putExtra(KEY_IS_FILTRATE_ACTIVITY,true);
                    startActivityForResult(intent,REQUEST_CODE_SELECT);
                }
            }else if (checkedId==R.id.cb_item_order){
                if (mCbItemOrder.isChecked()){
                    EventReporter.trackClick("paixu");
                    showOrderPopup();
                }
            }
        }catch (Exception e){
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a finished filter refreshes anything; any other result code, such as the user
        // backing out, leaves the screen unchanged.
        if (resultCode == RESULT_CODE_FILTER_DONE){
            //返回筛选结果后隐藏上次筛选条件
            mLlLastFilterContent.setVisibility(View.GONE);
            //从选择品牌或者配置返回
            refreshLabels();
            //刷新列表数据
            if (carFragment!=null){
                carFragment.reloadData();
            }
        }
    }

    @Override
    public void onDismiss() {
        // 1.消除了另外一个的选中态
        mRgItemFiltrate.clearCheck();
        // 2.消除了另外一个的选中态
        mCbItemOrder.setChecked(false);
        fadeOutShade();
    }

    @Override
    protected void onResume() {
        // Coming back from the brand or config activity would otherwise leave that tab checked, so
        // every control is reset here.
        super.onResume();
        // 1.消除了另外一个的选中态
        mRgItemFiltrate.clearCheck();
        // 2.消除了另外一个的选中态
        mCbItemOrder.setChecked(false);
    }

    /**
     * 刷新顶部选中标签
     */
    public void refreshLabels() {
        // Rebuilds the adapter if it has not been created yet, so this is safe to call before or
        // after initViews.
        if (labelsAdapter != null) {
            labelsAdapter.setConfigs(configList);
        } else {
            labelsAdapter = new SelectedLabelsAdapter(this, configList);
            labelsAdapter.setOnLabelClickListener(this);
            mLabelRecyclerView.setAdapter(labelsAdapter);
        }
    }

    @OnClick({R2.id.carmodel_ll_last_filter_content, R2.id.carmodel_tv_last_filter_param})
    public void lastFilterParamClick(){
        new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("lishitiaojian").build().report();
        //to restore last filter result
        if (!StringUtils.isEmpty(lastFilterJson)){
            // The restored list replaces the local and the singleton references, so code that
            // reads CarParamManager's configList sees the previous filter.
            configList = GsonUtils.getGson().fromJson(lastFilterJson, new TypeToken<List<ConfigBean>>(){}.getType());

            mTitleView.titleBar().setTitle("条件选车");

            CarParamManager.getInstance().configList = configList;
        }

        if (mLlLastFilterContent!=null){
            mLlLastFilterContent.setVisibility(View.GONE);
        }

        if (labelsAdapter!=null){
            labelsAdapter.setConfigs(configList);
        }
        if (carFragment!=null){
            carFragment.reloadData();
        }
    }

    /**
     * This screen does not handle request results through these base-activity callbacks.
     */
    @Override
    public void onRequestSuccess(String event, Object data) {

    }

    @Override
    public void onRequestFail(String event, Throwable throwable) {

    }

    @Override
    public void onRequestStart(String event) {

    }
}
