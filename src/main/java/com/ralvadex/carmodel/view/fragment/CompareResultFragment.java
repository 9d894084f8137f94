/*
 * Shows the parameter comparison for the chosen cars and acts as the view side of a presenter
 * pair. The host hands in a ComparePresenter through setPresenter, and the presenter pushes
 * titles, parameter rows, load states and edit mode back through the CompareView callbacks.
 * Actions on the CompareParamView (unselect a car, add a car, hide equal rows, tap a car) go
 * through paramViewListener to the presenter. A sliding category list lets the user jump to a
 * parameter section, and a Loading overlay covers the root layout until onLoadSuccess reveals the
 * content. Adding a car opens CarSelectorActivity for a result, stores the picked car, adds it to
 * the presenter and reports the new id list.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.BrandTypeDao;
import presenter2.CompareView;
import presenter2.ComparePresenter;
import presenter2.RequestCallback;
import presenter2.ResultObserver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CategoryAdapter;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.bean.database.ThreeLevelCarBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.CarModelConverter;
import com.ralvadex.carmodel.utils.DeviceUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.CarSelectorActivity;
import com.ralvadex.carmodel.view.activity.CompareResultActivity;
import com.ralvadex.carmodel.widget.SlidingLayer;
import com.ralvadex.carmodel.widget.param.CompareParamView;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class CompareResultFragment extends BaseCarModelFragment implements CompareView, Loading.OnReloadListener {
    /**
     * Extra key under which CarSelectorActivity returns the picked car as JSON; onAddCarClick
     * passes it into the intent and reads the same key back from the result.
     */
    public static final String ADD_NEW_CAR_KEY = "REQUEST_CODE_ADD_NEW_CAR";

    private static final String TAG = "CompareResultFragment";

    @BindView(2131493963)
    RelativeLayout mTrlRootView;
    @BindView(2131493103)
    ImageView mSelectCategoryBtn;
    @BindView(2131493615)
    ListView mLvSliding;
    @BindView(2131493878)
    SlidingLayer mSlidingLayer;
    @BindView(2131493879)
    View mSlidingView;
    @BindView(2131493662)
    CompareParamView mParamView;

    /**
     * Set in onCreateView and released in onDestroyView; after unbind every bound view field is
     * null.
     */
    Unbinder binding;

    /**
     * Injected by setPresenter and null until then, which is why the listeners and most callbacks
     * check it before use.
     */
    ComparePresenter presenter2;
    private PopupWindow popupWindow;

    private CategoryAdapter categoryAdapter;
    private Loading loading;
    private CompareResultActivity compareActivity;

    /**
     * True whenever the orientation is not portrait; set in onViewCreated and
     * onConfigurationChanged and read by setParamsHighlight to keep the header collapsed in
     * landscape.
     */
    private boolean isLandscape;
    /**
     * onCarRemove and onCarChanged do nothing here, so removing a car reaches the presenter only
     * through onCarUnselect.
     */
    CompareParamView.OnCompareActionListener paramViewListener = new CompareParamView.OnCompareActionListener() {
        @Override
        public void onCarRemove(int position) {

        }

        @Override
        public void onCarUnselect(int position) {
            // Removes the car at this position from the comparison.
            if (presenter2 != null) {
                EventReporter.trackClick("chekuanshanchu");
                presenter2.deleteCar(position);
            }
        }

        @Override
        public void onAddCarClick() {
            if (presenter2 != null) {
                presenter2.startAddCar();
            }
        }

        @Override
        public void onHideEqualToggle(boolean isHideEqual) {
            if (presenter2 == null) {
                return;
            }
            EventReporter.trackClick("yincangsame");
            // Acts only when the scroll view holds more than one child and more than one car is
            // compared; with a single car neither the rows nor the toggle state change.
            if (mParamView.getScrollView().getChildCount() > 1 && presenter2.getCarCount() > 1) {
                if (isHideEqual) {
                    presenter2.hideSameParams();
                } else {
                    presenter2.showSameParams();
                }
                mParamView.toggleHideEqual();
            }
        }

        @Override
        public void onCarClick(int position, CarSummary car) {
            if (presenter2 != null) {
                presenter2.onCarClick(position, car);
            }
        }

        @Override
        public void onCarChanged(int position, CarSummary currentCar) {
        }
    };

    /**
     * viewCreated keeps the network tip in setUserVisibleHint from running before the views exist;
     * tipShown stops it after it has been shown once.
     */
    private boolean viewCreated = false;
    private boolean tipShown = false;
    /**
     * Last text passed to showLoadStatus; reload compares it with the network-error string to
     * choose between reloading and opening the car picker.
     */
    private String lastStatusMessage = "";

    /**
     * Both presenter accessors return the injected presenter rather than building one, so they
     * return null before setPresenter.
     */
    @Override
    public Object getPresenter() {
        return getCompareResultPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return getCompareResultPresenter();
    }

    public CompareResultFragment() {
        setPtitle("canshuduibijieguoye");
    }

    /**
     * The arguments bundle is empty; onCreate reads it but uses nothing from it.
     */
    public static CompareResultFragment newInstance() {

        Bundle args = new Bundle();

        CompareResultFragment fragment = new CompareResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment must be hosted by CompareResultActivity; any other host makes this cast
        // throw ClassCastException.
        this.compareActivity = (CompareResultActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_compare_result, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewCreated = true;
        // The overlay is created before initListeners, because initListeners may start
        // presenter.loadData, whose status callbacks write to loading.
        loading = Loading.create(compareActivity, mTrlRootView);
        loading.setOnReloadListener(CompareResultFragment.this);
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            isLandscape = true;
            if (DeviceUtils.hasNotch(getActivity())) {
                mTrlRootView.setPadding(ResourceUtils.getStatusBarHeight(), 0, 0, 0);
            }
        }
        initListeners();
        // Passing true hides the parameter view and the category button; onLoadSuccess passes
        // false to show them once data has arrived.
        setContentVisible(true);

        String tip = "横屏对比更多车款";
        // The flag defaults to true, so the tip shows on the first visit only; it is then stored
        // as false and applied so later visits skip it.
        boolean isShown = BundleBuilder.get(CarModelBundle.class).getBoolean("CAR_MODEL_CAR_PARAMS_FIRST", true);
        if (isShown) {
            ToastUtils.showToast(tip);
            BundleBuilder.get(CarModelBundle.class).putBoolean("CAR_MODEL_CAR_PARAMS_FIRST", false);
            BundleBuilder.get(CarModelBundle.class).apply();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown; from here on the bound view fields are null, so late
        // callbacks must not touch them.
        binding.unbind();
    }

    protected void initListeners() {
        mParamView.setOnTitleClick(paramViewListener);

        if (presenter2 != null) {
            presenter2.loadData();
        }

        mParamView.showFullHead();

        // Both callbacks map the first visible row to presenter events: a row above 6 reports
        // scrolled down, a row below 1 reports the top, rows 1 to 6 report nothing. For example 7
        // calls onListScrolledDown, 3 calls neither, and an empty list returns -1, which counts as
        // the top.
        mParamView.setContentScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a settled scroll is reported here; onScrolled below reports while the list
                // is still moving.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                if (presenter2 == null) {
                    return;
                }

                int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (lastPosition > 6) {
                    presenter2.onListScrolledDown();
                } else if (lastPosition < 1) {
                    presenter2.onListScrolledToTop();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (presenter2 == null) {
                    return;
                }
                int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (lastPosition > 6) {
                    presenter2.onListScrolledDown();
                } else if (lastPosition < 1) {
                    presenter2.onListScrolledToTop();
                }
            }

        });

        mSlidingLayer.setOffsetDistance(0);
        mSlidingLayer.setStickTo(-2);
        mSlidingLayer.setOnScrollListener(new SlidingLayer.OnScrollListener() {

            @Override
            public void onScroll(int offset) {
                // The shade shows only once the layer offset reaches 20, so a nearly closed layer
                // leaves the content uncovered.
                if (offset < 20) {
                    mSlidingView.setVisibility(View.GONE);
                } else {
                    mSlidingView.setVisibility(View.VISIBLE);
                }
            }
        });

        mLvSliding.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // categoryAdapter exists only after showCategoryDialog has run once.
                if (categoryAdapter != null) {
                    categoryAdapter.setSelectedPosition(position);
                    if (mSlidingLayer.isOpened()) {
                        mSlidingLayer.closeLayer(true);
                    }
                }
                // Maps the list row to the param view's section position; -1 means no matching
                // section, and the delayed scroll is then skipped.
                final int pos = mParamView.getSectionPosition(position);
                // The scroll runs 150 ms after the click, after closeLayer has already been
                // called.
                mParamView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pos != -1)
                            mParamView.scrollToPosition(pos);
                    }
                }, 150);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // tipShown is set only when the connection is missing, so while connected the check
        // repeats each time the page becomes visible.
        if (isVisibleToUser && viewCreated && !tipShown) {
            // Warns once when there is no connection; the comparison needs the parameter request.
            if (!NetworkUtils.isConnected()) {
                tipShown = true;
                ToastUtils.showToast(ResourceUtils.getString(R.string.carmodel_s_net_error_param));
            }
        }
    }

    public ComparePresenter getCompareResultPresenter() {
        return presenter2;
    }

    @OnClick(2131493103)
    public void onCategoryClick() {
        showCategoryDialog();
    }

    public void loadData() {
        // The loading state is shown first, even when no presenter is set to answer it.
        loading.setStatus(Loading.Status.START);
        if (presenter2 != null) {
            presenter2.loadData();
        }
    }

    private void showCategoryDialog() {
        // Nothing opens until the param view has at least one section to list.
        if (mParamView == null || mParamView.getSections() == null || mParamView.getSections().size() <= 0) {
            return;
        }
        // The adapter is created once but refilled with the current sections on every open, so
        // changes to the compared cars show up in the list.
        if (categoryAdapter == null) {
            categoryAdapter = new CategoryAdapter(compareActivity);
        }
        categoryAdapter.setData(mParamView.getSections());
        mLvSliding.setAdapter(categoryAdapter);
        mSlidingLayer.openLayer(true);
    }

    public void setPresenter(ComparePresenter presenter) {
        presenter2 = presenter;
    }

    @Override
    public void showLoadStatus(String s) {
        lastStatusMessage = s;
        // s must not be null, since equals is called on it. Matching is by exact text: the
        // initial-data error shows an empty state with a retry label, the loading text shows
        // progress, the network-error resource text shows an empty state whose action adds a car,
        // and any other text shows the error state.
        if (s.equals("初始车型数据有误")) {
            loading.showStatus(Loading.Status.EMPTY, s, "点击重试");
        } else if (s.equals("加载中...")) {
            loading.showStatus(Loading.Status.START, s, "");
        } else if (ResourceUtils.getString(R.string.carmodel_s_net_error_param)
                .equals(s)) {
            loading.showStatus(Loading.Status.EMPTY, "暂无对比车款", "添加对比车款");
        } else {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    @Override
    public boolean isActive() {
        // False once the host activity is finishing or the fragment is no longer added.
        return !compareActivity.isFinishing() && isAdded();
    }

    @Override
    public void onLoadSuccess() {
        loading.setStatus(Loading.Status.SUCCESS);
        setContentVisible(false);
    }

    public void setContentVisible(boolean show) {
        // true maps to GONE and false to VISIBLE.
        int v = show ? View.GONE : View.VISIBLE;
        mParamView.setVisibility(v);
        mSelectCategoryBtn.setVisibility(v);
    }

    @Override
    public void onCarRemoved(int count) {
        if (compareActivity != null && compareActivity instanceof RequestCallback) {
            compareActivity.updateTitle(count);
        }
    }

    @Override
    public void showCompareTitles(List<CarSummary> titles) {
        mParamView.setCompareTitleData(titles);
    }

    @Override
    public void showParamData(List<CarParamRow> data) {
        // Clears the overlay and reveals the content before filling it with rows.
        onLoadSuccess();
        mParamView.setData(data);
    }

    @Override
    public void setEditMode(boolean editing) {
        if (compareActivity != null && compareActivity instanceof RequestCallback) {
            // Editing here means no car is left: the host shows its add-cars empty state.
            compareActivity.showEmpty(editing);
        }
    }

    @Override
    public void onCarClick(String carId) {

    }

    @Override
    public void clearParamSelection() {
        if (mParamView != null) {
            mParamView.setHideEqualTitle();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onAddCarClick() {
        // Opens the car picker and waits for its result through ActivityResultHelper; the numeric
        // arguments go to CarSelectorActivity.createIntent as they stand.
        ActivityResultHelper.startForResult(compareActivity,
                CarSelectorActivity.createIntent(compareActivity, "", ADD_NEW_CAR_KEY, 3, 7, 1)
        ).subscribe(new ResultObserver() {
            @Override
            public void handleSuccess(Object result) {
                handleResult((Intent) result);
            }

            public void handleResult(Intent resultData) {
                // An empty or missing extra means no car was picked, so nothing is saved or added.
                String car = resultData.getStringExtra(ADD_NEW_CAR_KEY);
                if (TextUtils.isEmpty(car)) {
                    return;
                }
                // The picked car arrives as JSON and is parsed into ThreeLevelCarBean; it is
                // stored through BrandTypeDao before the presenter gets it.
                ThreeLevelCarBean carBean = new Gson().fromJson(car, ThreeLevelCarBean.class);
                if (carBean == null) return;
                BrandTypeDao.getInstance().saveCarAndCompare(CarModelConverter.toCarSummary(carBean), carBean.getSerialId() + "", carBean.getSerialName(), null, true);
                if (presenter2 != null) {
                    presenter2.addCar(CarModelConverter.toCarSummary(carBean));

                    // Joins the car ids with commas for the event: ids 12, 34 and 56 give
                    // "12,34,56", and a null or empty list gives an empty string.
                    List<String> ids = presenter2.getCarIds();
                    StringBuilder sb = new StringBuilder();
                    if (ids != null && ids.size() > 0) {
                        for (int i = 0; i < ids.size(); i++) {
                            sb.append(ids.get(i));
                            if (i != ids.size() - 1) {
                                sb.append(",");
                            }
                        }
                    }
                    HashMap<String, String> eventParams = new HashMap<>();
                    eventParams.put("carmodel_pk_params", sb.toString());
                    new EventReporter.Builder().setCtitle("tianjiachexing")
                            .setExtras(eventParams)
                            .build().report();
                }
            }

            @Override
            public void handleError(Throwable throwable) {

            }
        });
    }

    @Override
    public void setParamsHighlight(boolean highlight) {
        if (mParamView != null) {
            // In landscape the header stays collapsed whatever highlight is; in portrait highlight
            // alone decides.
            if (!isLandscape) {
                mParamView.setHeadCollapsed(highlight);
            } else {
                mParamView.setHeadCollapsed(true);
            }
        }
    }

    /**
     * Returns the presenter's car ids, or null when no presenter is set.
     */
    public List<String> getSelectedParamIds() {
        if (presenter2 != null) {
            return presenter2.getCarIds();
        }
        return null;
    }

    @Override
    public void onRequestSuccess(String from, Object result) {

    }

    @Override
    public void onRequestFail(String from, Throwable t) {

    }

    @Override
    public void onRequestStart(String from) {
        loading.showStatus(Loading.Status.START, "加载中...", "");
    }

    @Override
    public void reload(Loading.Status status) {
        // After the network-error state the overlay's action offers adding a car, so retrying
        // re-shows that state and opens the car picker; any other state reloads the data.
        if (!ResourceUtils.getString(R.string.carmodel_s_net_error_param)
                .equals(lastStatusMessage)) {
            loadData();
        } else {
            showLoadStatus(lastStatusMessage);
            onAddCarClick();
        }
    }

    /**
     * visible true turns the highlight off and false turns it on, which in portrait expands or
     * collapses the header; nothing happens without a presenter.
     */
    public void toggleParamsVisible(boolean visible) {
        if (presenter2 != null) {
            if (visible) {
                setParamsHighlight(false);
            } else {
                setParamsHighlight(true);
            }
        }
    }

    @Override
    public void onCarChanged(int position, CarSummary currentCar) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Also set in onViewCreated from the starting orientation. Portrait
        // clears the padding; landscape on a notched device pads the left edge by the status bar
        // height.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isLandscape = false;
            mTrlRootView.setPadding(0, 0, 0, 0);
        } else {
            isLandscape = true;
            if (DeviceUtils.hasNotch(getActivity())) {
                mTrlRootView.setPadding(ResourceUtils.getStatusBarHeight(), 0, 0, 0);
            }
        }
    }
}
