/*
 * Shows a car model's parameter and configuration table, with compare columns, a filter bar, a
 * section menu and popups for configuration filters and option packages. Once the views are bound,
 * loadData asks CarParamPresenter for data under one of two request tags, chosen from the
 * arguments. Results come back through the ParamDataCallback methods: filter data fills the filter
 * bar, and parameter results go back to the presenter, while methods such as showParamRows and
 * showFixedRows update CarModelParamView. Selected configuration filters live in the static
 * selectedItems set, and refreshCompareState submits them to the presenter and updates the count
 * badge. The Loading widget wraps the content and routes its retry and reset buttons back into
 * reload.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarParamPresenter;
import presenter2.BrandTypeDao;
import presenter2.ParamDataCallback;
import presenter2.SerialDao2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CategoryAdapter;
import com.ralvadex.carmodel.bean.ConfigItemBean;
import com.ralvadex.carmodel.bean.carparam.CarParamFilterBean;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.bean.carparam.CarParamRowChoosePac;
import com.ralvadex.carmodel.bean.carparam.CarParamRowParams;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.database.model.Serial;
import com.ralvadex.carmodel.model.CarModelParamModel;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.AnimationHelper;
import com.ralvadex.carmodel.utils.DeviceUtils;
import com.ralvadex.carmodel.view.activity.CarCompareActivity;
import com.ralvadex.carmodel.widget.param.CarModelParamView;
import com.ralvadex.carmodel.widget.param.CarParamFilterView;
import com.ralvadex.carmodel.widget.popupwindow.ChoosePackagePopup;
import com.ralvadex.carmodel.widget.popupwindow.ConfigFilterPopup;
import com.ralvadex.carmodel.widget.popupwindow.ConfigFilterTopPopup;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Acts as the view for CarParamPresenter through ParamDataCallback, and as the retry target of the
 * Loading overlay through OnReloadListener.
 */
public class CarModelParamFragment extends BaseCarModelFragment implements ParamDataCallback, Loading.OnReloadListener {

    /**
     * Created only in showMenuDialog, and only when sections exist, so showParamRows and
     * refreshParams skip the section refresh until the menu has been opened once.
     */
    private CategoryAdapter sectionAdapter;
    private String serialId;
    private Activity activity;
    private ConfigFilterPopup configFilterPopup;
    private Loading loading;
    private String seriesName;
    private String carId;
    /**
     * Holds filter display names from the "car_filter_show_name" response and is passed to
     * ConfigFilterPopup; it stays null until that response arrives.
     */
    private HashMap<String, String> filterNameMap;
    /**
     * Window coordinates where the fly animation starts; onParamClick and showCompareAnimation
     * overwrite it before each animation.
     */
    private int[] location;
    private AnimationHelper flyAnimHelper;
    /**
     * Read from the arguments in initPresenter; Bundle.getInt gives 0 when the key is missing, so
     * newInstance fragments take the carId or series branch in loadData.
     */
    private int action;
    /**
     * Static, so every instance of this fragment shares one selection set and it outlives a single
     * fragment. LinkedHashSet keeps insertion order and drops items that are already present by
     * equals.
     */
    public static LinkedHashSet<ConfigItemBean> selectedItems = new LinkedHashSet<>();
    private String saleState;
    private Dialog menuDialog;

    /**
     * Puts no car id and no action in the arguments, so carId is null and action is 0, and
     * loadData takes the series branch.
     */
    public static CarModelParamFragment newInstance(@Nullable String serialId,
                                                    @Nullable String seriesName, String saleState) {

        CarModelParamFragment fragment = new CarModelParamFragment();
        Bundle args = new Bundle();
        args.putString("S_KEY_SERIALID", serialId);
        args.putString("S_KEY_SERIESNAME", seriesName);
        args.putString("S_KEY_SALE_STATE", saleState);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds a car id and an action code. Action 1 loads by series with that car pending, action 2
     * reloads by car ids, and any other value loads by car ids under the by-car-id tag.
     */
    public static CarModelParamFragment newInstanceForCar(@Nullable String serialId,
                                                          @Nullable String seriesName, String carId, String saleState, int action) {

        CarModelParamFragment fragment = new CarModelParamFragment();
        Bundle args = new Bundle();
        args.putString("S_KEY_SERIALID", serialId);
        args.putString("S_KEY_SERIESNAME", seriesName);
        args.putString("S_KEY_CARID", carId);
        args.putInt("S_KEY_ACTION", action);
        args.putString("S_KEY_SALE_STATE", saleState);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a new presenter on each call, and each call re-reads the arguments into the fields
     * through initPresenter.
     */
    @Override
    public Object getPresenter() {
        return initPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return initPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; isActivityAlive, the popups and
        // the compare activity intent all use this reference.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_car_param, container, false);
        // The binder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initViews needs the bound views and Loading, loadData then starts the
        // requests, and the table stays hidden until showContent or showFilterEmpty(false) shows
        // it again.
        super.onViewCreated(view, savedInstanceState);
        initViews();
        loadData();
        setContentHidden(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each of the three blocks below runs only when the page becomes visible: the one-time hint,
     * letting the activity rotate freely, and a view event for this series.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The flag defaults to true, so the hint toast appears the first time the page is ever
            // shown; storing false and applying it stops it from appearing again.
            if (BundleBuilder.get(CarModelBundle.class).getBoolean("CAR_MODEL_CAR_PARAMS_FIRST", true)) {
                ToastUtils.showToast("横屏对比更多车款");
                BundleBuilder.get(CarModelBundle.class).putBoolean("CAR_MODEL_CAR_PARAMS_FIRST", false);
                BundleBuilder.get(CarModelBundle.class).apply();
            }
        }
        if (isVisibleToUser) {
            // getActivity is null while the fragment is detached, so the orientation change is
            // skipped then.
            if (getActivity() != null)
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        if (isVisibleToUser) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("refid", serialId);
            hashMap.put("dtype", "car_params");
            hashMap.put("reftype", "car_model");
            hashMap.put("ptitle", "canshupeizhiye");
            Eventor.sendEventNow(Eventor.Type.VIEW, hashMap, "CarModelParamFragment");
        }
    }

    /**
     * Loading wraps the content container before the null check, so the overlay exists even when
     * the parameter view is missing; in that case the title and filter listeners are never set.
     */
    private void initViews() {
        loading = Loading.create(getContext(), mParamContent);
        loading.setOnReloadListener(this);
        if (mParamView == null) {
            return;
        }
        mParamView.setOnTitleClick(titleClickListener);
        // Each filter change comes as a JSON string and goes straight to the presenter; this
        // fragment does not parse it.
        mFvCarFilter.setOnFilterChangedListener(new CarParamFilterView.OnFilterChangedListener() {
            @Override
            public void onFilterChanged(String configFilterJson) {
                ((CarParamPresenter) presenter).selectConfig(configFilterJson);
            }
        });
    }

    /**
     * Hides the filter bar when size is over 3 and shows it when size is 0; sizes 1 to 3 leave it
     * unchanged. Example: 5 hides it and 2 does nothing. Both cases also need canAutoHide to be
     * true.
     */
    private void updateFilterVisibility(int size) {
        if (size > 3) {
            if (mFvCarFilter != null && mFvCarFilter.canAutoHide()) {
                mFvCarFilter.setVisibility(View.GONE);
                mLlCarFilter.requestLayout();
            }
        } else if (size < 1) {
            if (mFvCarFilter != null && mFvCarFilter.canAutoHide()) {
                mFvCarFilter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears all state first, then picks the request. Action 1 or an empty carId loads by series
     * under paramDataTag. Action 2 reloads the given car ids, also under paramDataTag. Any other
     * action with a carId loads by car ids under paramDataByCarIdTag. Example: carId set and
     * action 0 takes the last branch.
     */
    private void loadData() {
        resetParams();
        if (action == 1) {
            ((CarParamPresenter) presenter).loadDataWithExtra(paramDataTag, this, saleState);
            ((CarParamPresenter) presenter).setPendingCarId(carId);
        } else if (TextUtils.isEmpty(carId)) {
            ((CarParamPresenter) presenter).loadDataWithExtra(paramDataTag, this, saleState);
        } else {
            // Actions 1 and 2 also hand the car id to the presenter as pending after starting the
            // request.
            if (action == 2) {
                ((CarParamPresenter) presenter).reloadByCarIds(paramDataTag, carId, this);
                ((CarParamPresenter) presenter).setPendingCarId(carId);
            } else {
                ((CarParamPresenter) presenter).loadDataByCarIds(paramDataByCarIdTag, carId, this);
            }
        }
    }

    @OnClick(R2.id.iv_select_category)
    public void onCategoryClick() {
        EventReporter.trackClick("mulu");
        showMenuDialog();
    }

    /**
     * Resets the presenter, the fixed column, the shared selection set with its badge, and the
     * filter bar. Clearing the static set also clears the selection seen by any other instance.
     */
    public void resetParams() {
        ((CarParamPresenter) presenter).reset();
        if (mParamView == null) {
            return;
        }
        mParamView.resetFixedView();
        if (selectedItems != null) {
            selectedItems.clear();
            // With the set just cleared, the badge is hidden and its text becomes "0", which the
            // tag-removal countdown in showConfigFilterPopup later parses.
            mTvCfNum.setVisibility(selectedItems.size() == 0 ? View.GONE : View.VISIBLE);
            mTvCfNum.setText(selectedItems.size() + "");
        }
        mFvCarFilter.resetFilter();
    }

    @OnClick(R2.id.add_compare)
    public void onCompareClick() {
        EventReporter.trackClick("pkduibi");
        // Request code 101 is matched in onActivityResult, together with result code 102.
        startActivityForResult(CarCompareActivity.newIntent(activity, 0), 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 101/102 pair triggers this. Any request still running is cancelled before
        // refreshCompareState submits the current selection again.
        if (101 == requestCode && resultCode == 102) {
            ((CarParamPresenter) presenter).cancelSubscription();
            refreshCompareState();
        }
    }

    @OnClick(R2.id.ll_cf)
    public void onConfigFilterClicked() {
        showConfigFilterPopup();
    }

    public void reloadData() {
        loadData();
    }

    /**
     * Besides building the presenter, this is the only place that sets serialId, seriesName,
     * carId, action and saleState, which loadData and the analytics event read later.
     */
    public CarParamPresenter initPresenter() {
        Bundle args = getArguments();
        if (args != null) {
            serialId = args.getString("S_KEY_SERIALID");
            seriesName = args.getString("S_KEY_SERIESNAME");
            carId = args.getString("S_KEY_CARID");
            action = args.getInt("S_KEY_ACTION");
            saleState = args.getString("S_KEY_SALE_STATE");
        }
        return new CarParamPresenter(this, serialId, seriesName, saleState);
    }

    /**
     * Every tag, filter requests included, puts the overlay into its loading state.
     */
    @Override
    public void onRequestStart(String tag) {
        loading.setStatus(Loading.Status.START, "加载中...", "");
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Results that arrive after the activity starts finishing, or after the fragment is
        // removed, are dropped.
        if (!isActivityAlive()) {
            return;
        }
        switch (tag) {
            case "car_param_filter":
                if (data instanceof CarParamFilterBean) {
                    CarParamFilterBean carParamFilterBean = (CarParamFilterBean) data;
                    // When all six filter lists are empty, the filter bar and the ll_cf entry keep
                    // their current visibility.
                    if (CollectionUtils.isEmpty((Collection) carParamFilterBean.yearType) && CollectionUtils.isEmpty((Collection) carParamFilterBean.engineExhaust)
                            && CollectionUtils.isEmpty((Collection) carParamFilterBean.transmissionType) && CollectionUtils.isEmpty((Collection) carParamFilterBean.perfDriveType)
                            && CollectionUtils.isEmpty((Collection) carParamFilterBean.oilFuelType) && CollectionUtils.isEmpty((Collection) carParamFilterBean.perfSeatNum)) {
                        break;
                    } else {
                        if (mFvCarFilter != null) {
                            // The filter bar becomes visible only in series mode or with action 1.
                            // In the other car-id modes it still gets the data, but its visibility
                            // stays as it was.
                            if (TextUtils.isEmpty(carId) || action == 1) {
                                mFvCarFilter.setVisibility(View.VISIBLE);
                            }
                            mFvCarFilter.setData(carParamFilterBean);
                        }
                        if (mLlCf != null) {
                            mLlCf.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case "car_filter_show_name":
                if (data instanceof HashMap) {
                    filterNameMap = (HashMap<String, String>) data;
                }
                break;
            // Both main-data tags share this branch, and the result is handed back to the
            // presenter to process.
            case paramDataTag:
            case paramDataByCarIdTag:
                if (data instanceof CarModelParamModel.ParamsNetResult) {
                    ((CarParamPresenter) presenter).handleParamsResult((CarModelParamModel.ParamsNetResult) data);
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Only main-data failures show the error state. Its "重新加载" button leads to reload with
        // ERROR, which runs loadData again. Failures of the filter requests are ignored.
        switch (tag) {
            case paramDataTag:
            case paramDataByCarIdTag:
                loading.setStatus(Loading.Status.ERROR, "网络加载失败，请重试", "重新加载");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. Views used after this point, such as from a delayed
        // runnable, are no longer bound.
        unbinder.unbind();
    }

    @Override
    public void showEmpty(String errorMsg) {
        // No button text is given here, unlike showFilterEmpty's "重置".
        loading.setStatus(Loading.Status.EMPTY, errorMsg, "");
    }

    @Override
    public void showContent() {
        // Clears the overlay and also reveals the table and the two floating buttons hidden in
        // onViewCreated.
        loading.setStatus(Loading.Status.SUCCESS);
        setContentHidden(false);
    }

    @Override
    public void setCompareFlagVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the flag's layout space, so the compare button does not
        // shift when the flag toggles.
        mIvFlagCompare.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showCompareCars(List<CarSummary> carModels, List<String> compareIds) {
        if (mParamView == null) {
            return;
        }
        mParamView.setCompareData(carModels, compareIds);
    }

    @Override
    public void showParamRows(List<CarParamRow> carParamRows) {
        showContent();
        if (mParamView == null) {
            return;
        }
        mParamView.setData(carParamRows);
        if (mParamView.getSections() != null && mParamView.getSections().size() > 0 && sectionAdapter != null) {
            sectionAdapter.setData(mParamView.getSections());
            sectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFilterEmpty(boolean empty) {
        // The "重置" button on this empty state leads to reload with EMPTY, which calls resetParams.
        if (empty) {   ////筛选下没有符合数据的场景
            loading.setStatus(Loading.Status.EMPTY, "您所选的筛选项暂无数据", "重置");
        } else {
            loading.setStatus(Loading.Status.SUCCESS);
        }
        // The table is hidden exactly while the empty state is shown, and revealed when the filter
        // matches again.
        setContentHidden(empty);
    }

    @Override
    public boolean isActivityAlive() {
        // Becomes false once the host activity is finishing or the fragment is no longer added;
        // callbacks and the animation listener check it before touching views.
        return !activity.isFinishing() && isAdded();
    }

    @Override
    public void resetView() {
        if (mParamView != null) {
            // Puts the hide-equal-parameters toggle back to its reset state.
            mParamView.resetEqualToggle();
        }
    }

    @Override
    public void showFixedRows(List<CarParamRow> data) {  ////固定头部信息
        showContent();
        if (mParamView == null) {
            return;
        }
        mParamView.setFixedData(data);
    }

    @Override
    public void showFixedCompareCars(ArrayList<CarSummary> adapterSourceNoDuplicated, List<String> extraCarIds) {
        if (mParamView == null) {
            return;
        }
        mParamView.setFixedCompareData(adapterSourceNoDuplicated, extraCarIds);
    }

    @Override
    public void showFixedHead(CarSummary carSummary, List<String> extraCarIds) {
        if (mParamView == null) {
            return;
        }
        mParamView.setFixedHead(carSummary);
    }

    @Override
    public void hideFixedView() {
        if (mParamView == null) {
            return;
        }
        mParamView.hideFixedView();
    }

    @Override
    public void refreshParams() {
        if (mParamView == null) {
            return;
        }
        mParamView.refreshLines();
        mParamView.notifyDataChanged();
        if (mParamView.getSections() != null && mParamView.getSections().size() > 0 && sectionAdapter != null) {
            sectionAdapter.setData(mParamView.getSections());
            sectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Besides the table, this toggles the category button and the compare button, so neither can
     * be pressed while the table is hidden.
     */
    public void setContentHidden(boolean hidden) {
        if (mParamView == null) {
            return;
        }
        mParamView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        mSelectCategoryBtn.setVisibility(hidden ? View.GONE : View.VISIBLE);
        mAddCompare.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * These final fields have constant String initializers, which makes them constant expressions
     * usable as case labels in onRequestSuccess and onRequestFail.
     */
    private final String paramDataTag = "TAG_GET_PARAM_DATA";
    private final String paramDataByCarIdTag = "TAG_GET_PARAM_DATA_BY_CAR_ID";

    /**
     * Shared by onActivityResult, the top filter popup's dismiss, and the end of the parameter
     * popup's animation. It sets the badge from the set size (for example 2 items shows "2", 0
     * hides it), closes the fixed column and resubmits the selection.
     */
    private void refreshCompareState() {
        if (!isActivityAlive()) {
            return;
        }
        if (selectedItems == null) {
            return;
        }
        mTvCfNum.setVisibility(selectedItems.size() == 0 ? View.GONE : View.VISIBLE);
        mTvCfNum.setText(selectedItems.size() + "");
        if (mParamView == null) {
            return;
        }
        mParamView.hideFixedView();
        submitSelected();
    }

    /**
     * Passes the shared set itself, not a copy taken here.
     */
    private void submitSelected() {
        ((CarParamPresenter) presenter).applyConfigFilters(selectedItems);
    }

    /**
     * The dialog is built once and reused until onDetach clears it. Its width is the screen width
     * minus 100 dp and its height the screen height minus 80 dp, so if 100 dp converts to 300 px
     * on a 1080 px wide screen, the dialog is 780 px wide.
     */
    private void showMenuDialog() {
        if (menuDialog == null) {
            menuDialog = new Dialog(getActivity(), R.style.carmodel_car_param_left_dialog);
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_dialog_mulu, null);
            sideMenuList = (ListView) dialogView.findViewById(R.id.lv_sliding);
            menuDialog.setContentView(dialogView);
            Window window = menuDialog.getWindow();
            if (window == null) {
                return;
            }
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            window.getAttributes().gravity = Gravity.START | Gravity.BOTTOM;
            window.getAttributes().horizontalMargin = 0;
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = getResources().getDisplayMetrics().widthPixels - ResourceUtils.dpToPx(100);
            lp.height = getResources().getDisplayMetrics().heightPixels - ResourceUtils.dip2px(80);
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.carmodel_car_param_BottomDialog_Animation);

            // The adapter and the item click listener are attached only while the dialog is first
            // being built, and only if the table already has sections at that moment.
            if (mParamView != null && mParamView.getSections() != null && mParamView.getSections().size() > 0) {
                if (sectionAdapter == null) {
                    sectionAdapter = new CategoryAdapter(activity);
                }
                sectionAdapter.setData(mParamView.getSections());
                sideMenuList.setAdapter(sectionAdapter);
                sideMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                        if (sectionAdapter != null) {
                            sectionAdapter.setSelectedPosition(position);
                            sectionAdapter.notifyDataSetChanged();
                        }
                        if (mParamView == null) {
                            return;
                        }
                        // Converts the menu row into a position in the parameter list before the
                        // delayed scroll uses it.
                        final int sectionPosition = mParamView.findSectionPosition(position);
                        // The dismissal and the scroll run 150 ms after the click, once the
                        // selected-row highlight update has been posted.
                        mParamView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (position != -1) {
                                    menuDialog.dismiss();
                                    mParamView.scrollToPosition(sectionPosition);
                                }
                            }
                        }, 150);
                    }
                });
            }
        }
        menuDialog.show();
    }

    /**
     * A new top popup is built each time, listing the current selected items. Removals change the
     * shared set at once, but the selection is submitted again only on dismiss, and only if
     * something changed while the popup was open.
     */
    private void showConfigFilterPopup() {
        final ConfigFilterTopPopup topPopup = new ConfigFilterTopPopup(activity);
        topPopup.setData(selectedItems);
        topPopup.setListener(new ConfigFilterTopPopup.TopListener() {
            // Belongs to this listener instance, so each popup opening starts unchanged.
            boolean selectionChanged = false;

            @Override
            public void onDismiss() {
                if (selectionChanged) {
                    refreshCompareState();
                }
                AnimationHelper.rotateArrowDown(mIvCfArrow);
                mTvCfDesc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mPopupBgBottom.setVisibility(View.GONE);
            }

            @Override
            public void onTagSelected(ConfigItemBean configItemBean) {  ///需要重新加载数据
                EventReporter.trackClick("danxiangshanchu");
                selectionChanged = true;
                // The badge count is read back from the badge text and decremented. Example: "3"
                // becomes 2, and reaching 0 hides the badge and switches the popup to its empty
                // state.
                selectedItems.remove(configItemBean);
                String count = mTvCfNum.getText().toString();
                int selectCount = Integer.parseInt(count) - 1;
                mTvCfNum.setText(selectCount + "");
                if (selectCount == 0) {
                    mTvCfNum.setVisibility(View.GONE);
                    topPopup.showEmptyState();
                }
            }

            @Override
            public void onCancel() {
                EventReporter.trackClick("qingchu");
                selectionChanged = true;
                // Clearing everything skips the countdown. The badge is hidden, but its text stays
                // as it was until refreshCompareState rewrites it on dismiss.
                selectedItems.clear();
                mTvCfNum.setVisibility(View.GONE);
                topPopup.showEmptyState();
            }
        });

        // Turns the arrow up and bolds the label while open; onDismiss undoes both and hides the
        // bottom backdrop.
        AnimationHelper.rotateArrowUp(mIvCfArrow);
        mTvCfDesc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        topPopup.toggle(mLlCf);
        mPopupBgBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing for a null package or one without a description; the dim backdrop is shown for
     * as long as the popup is open.
     */
    private void showPackagePopup(CarParamRowChoosePac pac) {  //获取可选配置包
        if (pac == null || TextUtils.isEmpty(pac.desc)) {
            return;
        }
        ChoosePackagePopup choosePackagePopup = new ChoosePackagePopup(activity);
        choosePackagePopup.bindPackage(pac);
        choosePackagePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupBg.setVisibility(View.GONE);
            }
        });
        mPopupBg.setVisibility(View.VISIBLE);
        choosePackagePopup.toggle(mTrlRootView);
    }

    /**
     * The popup and its listener are built once and reused. Every call refreshes it with the
     * clicked row, the current selection and the filter names, which may still be null.
     */
    private void showParamPopup(CarParamRowParams pac) {  ////获取可选配置信息
        if (configFilterPopup == null) {
            configFilterPopup = new ConfigFilterPopup(activity);
            configFilterPopup.setFilterListener(new ConfigFilterPopup.FilterListener() {
                @Override
                public void onFilterSelected(ConfigItemBean oldBean, ConfigItemBean newBean) {  ///需要重新加载数据
                    EventReporter.trackClick("duoxiangpeizhi");
                    // Replaces the old choice with the new one. A new bean that is null or has an
                    // empty filterName acts as a plain removal. Example: switching from item A to
                    // item B removes A and adds B.
                    selectedItems.remove(oldBean);
                    if (newBean != null && !TextUtils.isEmpty(newBean.filterName)) {
                        selectedItems.add(newBean);
                    }
                    // Flies from the position saved in onParamClick to the filter label. When the
                    // flight ends, refreshCompareState runs 100 ms later on the parameter view's
                    // queue.
                    AnimationHelper helper = new AnimationHelper();
                    helper.setDismissListener(new AnimationHelper.GuidePopupDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (mParamView == null) {
                                return;
                            }
                            mParamView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshCompareState();
                                }
                            }, 100);
                        }
                    });
                    helper.startAnimation(location, mTvCfDesc, activity, mTrlRootView, 1);
                }

                @Override
                public void onDismiss() {
                    mPopupBg.setVisibility(View.GONE);
                }

                @Override
                public void onShow() {
                    mPopupBg.setVisibility(View.VISIBLE);
                }
            });
        }
        configFilterPopup.setData(pac, selectedItems, filterNameMap);
        configFilterPopup.toggle(mTrlRootView);
    }

    /**
     * Requests serial data when the car's serial id is unknown locally, or is known but has no
     * picture. An empty serial id requests nothing.
     */
    private void loadSerialPicture(CarSummary carSummary) {
        String serialID = carSummary.getmSerierId();
        if (!TextUtils.isEmpty(serialID)) {
            if (SerialDao2.getInstance().hasSerial(serialID)) {
                Serial serial = SerialDao2.getInstance().findSerialById(serialID);
                if (serial == null || TextUtils.isEmpty(serial.picture)) {
                    ((CarParamPresenter) presenter).loadSerialData(serialID);
                }
            } else {
                ((CarParamPresenter) presenter).loadSerialData(serialID);
            }
        }
    }

    @BindView(R2.id.bg_popup)
    View mPopupBg;
    @BindView(R2.id.bg_popup_bottom)
    View mPopupBgBottom;
    @BindView(R2.id.cmpv_param_list)
    CarModelParamView mParamView;
    @BindView(R2.id.fv_car_param_filter)
    CarParamFilterView mFvCarFilter;
    @BindView(R2.id.ll_car_param_filter)
    LinearLayout mLlCarFilter;
    @BindView(R2.id.iv_select_category)
    ImageView mSelectCategoryBtn;
    @BindView(R2.id.add_compare)
    FrameLayout mAddCompare;
    @BindView(R2.id.iv_flag_compare)
    ImageView mIvFlagCompare;
    @BindView(R2.id.brandtype_compare_float_img)
    ImageView mBrandtypeCompareFloatImg;
    @BindView(R2.id.trl_root_view)
    RelativeLayout mTrlRootView;
    @BindView(R2.id.rl_param_content)
    RelativeLayout mParamContent;
    @BindView(R2.id.ll_cf)
    LinearLayout mLlCf;
    @BindView(R2.id.tv_cf_desc)
    TextView mTvCfDesc;
    @BindView(R2.id.tv_cf_num)
    TextView mTvCfNum;
    @BindView(R2.id.iv_cf_arrow)
    ImageView mIvCfArrow;
    /**
     * Set in onCreateView and used in onDestroyView to release the bindings.
     */
    Unbinder unbinder;
    /**
     * Assigned only when the menu dialog is first built.
     */
    ListView sideMenuList;

    boolean loaded;

    /**
     * EMPTY comes from the filter-empty "重置" button and resets everything, and ERROR comes from
     * the failed-load button and fetches again. SUCCESS and START show no button, so they do
     * nothing.
     */
    @Override
    public void reload(Loading.Status status) {
        switch (status) {
            case EMPTY:
                resetParams();
                break;
            case ERROR:
                reloadData();
                break;
            case SUCCESS:
                break;
            case START:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any presenter request that is still running. onDetach does the same, but with a
        // null check.
        super.onDestroy();
        ((CarParamPresenter) presenter).cancelSubscription();
    }

    /**
     * Stops the compare fly animation and any running AnimationHelper animations, cancels
     * presenter requests, and drops the cached menu dialog so it is rebuilt on the next use.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (flyAnimHelper != null)
            flyAnimHelper.cancel();
        AnimationHelper.clearAnimations();
        if (presenter != null)
            ((CarParamPresenter) presenter).cancelSubscription();
        if (menuDialog != null) {
            if (menuDialog.isShowing()) {
                menuDialog.cancel();
            }
            menuDialog = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {   ///竖屏
            mLlCarFilter.setPadding(0, 0, 0, 0);
            mParamContent.setPadding(0, 0, 0, 0);
        } else {
            if (DeviceUtils.hasNotch(getActivity())) {
                mLlCarFilter.setPadding(ResourceUtils.getStatusBarHeight(), 0, 0, 0);
                mParamContent.setPadding(ResourceUtils.getStatusBarHeight(), 0, 0, 0);
            }
        }
    }

    /**
     * Receives the table's header, column and cell events and routes each one to the presenter, a
     * popup or an animation, while reporting click events.
     */
    CarModelParamView.ParamActionListener titleClickListener = new CarModelParamView.ParamActionListener() {
        @Override
        public void onTitleClick(int id, View image, CarSummary carModel) {  ////添加车型头部
            // Collects the non-null ids of the compare cars from BrandTypeDao so the table can
            // mark them as selected.
            List<CarSummary> cars = BrandTypeDao.getInstance().getCompareCars(false);
            ArrayList<String> carIds = new ArrayList<>();
            for (CarSummary car : cars) {
                if (car.getCarId() != null) {
                    carIds.add(car.getCarId());
                }
            }
            if (mParamView != null) {
                mParamView.setSelectedCarIds(carIds);
            }
            loadSerialPicture(carModel);
            showCompareAnimation(image);
            EventReporter.trackClick("jiaduibi");
        }

        @Override
        public void onColumnSelected(int index, CarSummary carModel) {  ///点击x
            if (presenter == null) {
                return;
            }
            EventReporter.trackClick("shanchu");
            ((CarParamPresenter) presenter).removeCar(carModel);
        }

        @Override
        public void onEqualToggle(boolean checked) { ///参数相同项
            if (presenter == null) {
                return;
            }
            if (checked) {
                EventReporter.trackClick("quxiaoyincangxiangtongxiang");
            } else {
                EventReporter.trackClick("yincangxiangtongxiang");
            }
            if (mParamView == null) {
                return;
            }
            // Toggling needs more than one child in the scroll view and more than one car.
            // Example: with a single car nothing happens, though the click is still reported.
            if (mParamView.getScrollView().getChildCount() <= 1 || ((CarParamPresenter) presenter).getCarCount() <= 1) {
                return;
            }
            mParamView.toggleEqualParams();
        }

        // Pins the chosen column's car through the presenter.
        @Override
        public void onColumnChanged(int index, CarSummary carModel) {
            if (presenter == null) {
                return;
            }
            EventReporter.trackClick("suoding");
            ((CarParamPresenter) presenter).selectCar(carModel);
        }

        // Unpins the fixed column through the presenter.
        @Override
        public void onFixedCleared() {
            ((CarParamPresenter) presenter).deselectCar();
            EventReporter.trackClick("jiesuo");
        }

        // Only starts the fly animation; a null car does nothing.
        @Override
        public void onFixedAdded(CarSummary carSummary, View image) {
            if (carSummary == null) {
                return;
            }
            showCompareAnimation(image);
        }

        // Removes that car through the presenter's dropCar, unlike onColumnSelected, which uses
        // removeCar.
        @Override
        public void onFixedDelete(CarSummary carSummary) {
            ((CarParamPresenter) presenter).dropCar(carSummary);
        }

        @Override
        public void onParamClick(View v, CarParamRowParams carParamRowParam) {
            // The popup's fly animation starts 30 dp from the left edge, at the vertical middle of
            // the clicked cell. Example: a cell at y 400 with height 60 gives y 430.
            location = new int[2];
            v.getLocationInWindow(location);
            location[0] = ResourceUtils.dpToPx(activity, 30.0F);
            location[1] = location[1] + v.getHeight() / 2;
            showParamPopup(carParamRowParam);
            EventReporter.trackClick("danxiangpeizhi");
        }

        // Opens the option-package popup, which ignores packages without a description.
        @Override
        public void onChooseItemClick(View v, CarParamRowChoosePac data) {
            showPackagePopup(data);
        }
    };

    @NonNull
    private void showCompareAnimation(View image) {
        location = new int[2];
        image.getLocationInWindow(location);
        flyAnimHelper = new AnimationHelper();
        flyAnimHelper.setDismissListener(new AnimationHelper.GuidePopupDismissListener() {
            @Override
            public void onDismiss() {
                if (!isActivityAlive())
                    return;
                setCompareFlagVisible(true);
            }
        });
        flyAnimHelper.startAnimation(location, mIvFlagCompare, activity, mTrlRootView, 1);
    }
}
