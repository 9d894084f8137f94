/*
 * Shows a parameter table as a fragment: a filter bar, a horizontally scrolling row of car headers
 * and a vertical list of parameter cells. On view creation it first renders a placeholder table
 * read from an asset JSON file. It then asks SerialParamPresenter for the real table, by series or
 * by car depending on action and carId, and for the official website; results return through
 * onRequestSuccess and onRequestFail, keyed by the two request tags. tableBean, filtrates,
 * compareCarIds and pegCarIndex are shared state: filter changes, deletions and pins rebuild the
 * view from them through refreshTable and renderTable, which reuse the adapters while they exist.
 * Category and package popups dim the page through a shade view, and clicks are reported through
 * EventReporter.
 */
package com.ralvadex.carmodel.params;

import presenter2.BrandTypeDao;
import presenter2.ParamScrollHandler;
import presenter2.ParamTableUtils;
import presenter2.FlyAnimator;
import presenter2.SerialParamPresenter;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.OfficialWebBean;
import com.ralvadex.carmodel.bean.param.CatoryBean;
import com.ralvadex.carmodel.bean.param.TableBean;
import com.ralvadex.carmodel.bean.param.TableCellBean;
import com.ralvadex.carmodel.bean.param.TableRowBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.params.adapter.CatoryAdapter;
import com.ralvadex.carmodel.params.column.CloumnAdapter;
import com.ralvadex.carmodel.params.decoration.DividerDecoration;
import com.ralvadex.carmodel.params.row.CarRecyclerView;
import com.ralvadex.carmodel.params.row.RowCarInfoAdapter;
import com.ralvadex.carmodel.params.row.RowConditionAdapter;
import com.ralvadex.carmodel.params.widget.CatoryPopupLandWindow;
import com.ralvadex.carmodel.params.widget.CatoryPopupWindow;
import com.ralvadex.carmodel.params.widget.PackagePopupWindow;
import com.ralvadex.carmodel.params.widget.ParentLayout;
import com.ralvadex.carmodel.params.widget.ScrollLayoutManager;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.DeviceUtils;
import com.ralvadex.carmodel.view.activity.CarCompareActivity;
import com.ralvadex.carmodel.view.activity.OfficialWebsiteActivity;
import com.ralvadex.carmodel.widget.CompareTextView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.recyclerview.HeaderAndFooterWrapper;
import com.sudi.route.annotation.IntentParam;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CompleteParamsFragemnt extends BaseCarModelFragment implements CatoryAdapter.OnCatoryClickListener, CloumnAdapter.OnCellClickListener, RowCarInfoAdapter.CarInfoListener, RowConditionAdapter.FiltrateListener, PackagePopupWindow.PackageListener, Loading.OnReloadListener {
    /**
     * Request tags that route presenter callbacks in onRequestSuccess and onRequestFail;
     * DETAIL_PARAM_TAG is used for both the series-wide and the single-car load.
     */
    private static final String DETAIL_PARAM_TAG = "TAG_GET_DETAIL_PARAM";
    private static final String OFFICIAL_WEB_TAG = "TAG_GET_OFFICIAL_WEB";
    /**
     * Request code for the compare screen; onActivityResult resyncs the compare ids only for this
     * code.
     */
    private static final int REQUEST_COMPARE = 101;
    /**
     * These five fields are read from the argument bundle under the same keys by
     * CompleteParamsFragemnt$$ActivityRouter$$ParamInjector.
     */
    @IntentParam(value = "serialId")
    String serialId;
    @IntentParam(value = "serialName")
    String serialName;
    @IntentParam(value = "saleState")
    String saleState;
    /**
     * Selects the load in requestData. The value 1 forces the series load and, once a remote
     * result arrives, pins carId's first id.
     */
    @IntentParam(value = "action")
    int action;
    @IntentParam(value = "carId")
    String carId;
    /**
     * Vertical layout manager of mTable. It is also read to find the first visible row for the
     * subtitle and for the category popups.
     */
    private ScrollLayoutManager scrollLayoutManager;
    private CloumnAdapter columnAdapter;
    /**
     * Passed to the column adapter as its row listener and to the top car row. It is created in
     * initViews and reset before each column adapter rebuild.
     */
    private ParamScrollHandler scrollHandler;
    private HeaderAndFooterWrapper headerFooterWrapper;
    private RowCarInfoAdapter carInfoAdapter;
    private RowConditionAdapter conditionAdapter;
    /**
     * Latest full table: first the asset placeholder, then each presenter result. Filtered views
     * are built from it by applySelectionView, and deletions go through removeParamById on it.
     */
    private TableBean tableBean;
    private Loading loading;
    private CatoryPopupWindow catoryPopupWindow;
    private CatoryPopupLandWindow catoryPopupLandWindow;
    private PackagePopupWindow packagePopupWindow;
    private Unbinder unbinder;
    /**
     * Previous touch position in the parent's intercept listener, used to compare horizontal and
     * vertical movement between events.
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Set by setUserVisibleHint when it sent a view event with a non-empty serialId, so
     * onViewCreated does not send one again.
     */
    private boolean eventReported;
    /**
     * Series-only arguments with no carId or action keys, so action stays 0 and requestData loads
     * by series.
     */
    public static CompleteParamsFragemnt newInstance(@Nullable String serialId, @Nullable String serialName, @Nullable String saleState) {
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("serialName", serialName);
        bundle.putString("saleState", saleState);
        CompleteParamsFragemnt fragment = new CompleteParamsFragemnt();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Arguments for a car-level entry, with action stored as an int. With a non-empty carId and an
     * action other than 1, requestData loads that car's parameters.
     */
    public static CompleteParamsFragemnt newInstance(@Nullable String serialId, @Nullable String serialName, String carId, String saleState, int action) {
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("serialName", serialName);
        bundle.putString("carId", carId);
        bundle.putString("saleState", saleState);
        bundle.putInt("action", action);
        CompleteParamsFragemnt fragment = new CompleteParamsFragemnt();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Both presenter hooks build a new SerialParamPresenter bound to this fragment on every call,
     * so two calls give two distinct instances.
     */
    @Override
    public Object getPresenter() {
        return newPresenter();
    }
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
    private View rootView;
    @BindView(R2.id.rl_fragment_complete_params_top_condition)
    RecyclerView mRlvTopCondition;
    @BindView(R2.id.rl_fragment_complete_params)
    LinearLayout mRlContent;
    @BindView(R2.id.lv_fragment_complete_params)
    RecyclerView mTable;
    @BindView(R2.id.ll_fragment_complete_params_fit_config)
    LinearLayout mLlFitConfig;
    @BindView(R2.id.rl_fragment_params__top_pegcar_content)
    RelativeLayout mRlTopPegCarContent;
    @BindView(R2.id.peg_car_delete)
    ImageView mPegDelete;
    @BindView(R2.id.pag_car_name)
    CompareTextView mPegCarName;
    @BindView(R2.id.pag_car_price)
    TextView mPegCarPrice;
    @BindView(R2.id.peg_car_fixed)
    TextView mPegFixed;
    @BindView(R2.id.peg_car_compare)
    TextView mPegCompare;
    @BindView(R2.id.rl_fragment_params_top_car)
    CarRecyclerView mRlvTopCar;
    /**
     * Passed to the category popups' show and dismiss animations together with the shade view.
     */
    @BindView(2131493442)
    ImageView mIvCatoryCopy;
    @BindView(R2.id.rl_params_loading_content)
    RelativeLayout mRlParamLoadingContent;
    @BindView(R2.id.tv_params_hide_same)
    TextView mTvHideSame;
    @BindView(R2.id.tv_params_subtitle)
    TextView mTvParamSubtitle;
    @BindView(R2.id.iv_params_subtitle_image)
    ImageView mIvParamSubtitleImage;
    @BindView(R2.id.iv_compare_point)
    ImageView mIvCompareImgPoint;
    @BindView(R2.id.pl_param_parent)
    ParentLayout mParamParent;
    /**
     * Shade behind the popups; tapping it calls hidePupopWindow.
     */
    @BindView(R2.id.shadeview)
    View mViewShade;
    /**
     * Starts true. The hide-same button toggles it and passes the new value to setShowAll, and a
     * filter change sets it back to true.
     */
    private boolean hideSame = true;
    /**
     * Active filter selections. They are passed to RowConditionAdapter and to buildCells and
     * getCommonValueIds, and cleared by every requestData and reloadData.
     */
    private List<TableCellBean.FiltrateBean> filtrates = new ArrayList<>();
    private LayoutInflater layoutInflater;
    /**
     * Car ids on the compare list. updateCompareIds mirrors them from BrandTypeDao, onAddClick
     * adds to them, and the red point is shown while the list is non-empty.
     */
    private List<Integer> compareCarIds = new ArrayList<>();
    /**
     * Id, not a position, of the pinned car, or 0 when none is pinned. onCompareClick sets it;
     * unpinning, unlocking and onDestroyView reset it.
     */
    private int pegCarIndex;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.carmodel_fragment_complete_params, container, false);
        // The binding is undone in onDestroyView through unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        layoutInflater = LayoutInflater.from(activity);
        return rootView;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come first: renderTable uses the loading view, the layout managers and
        // scrollHandler that it creates. The placeholder table is drawn before the request starts.
        initViews();
        loadTable();
        requestData();
        // Reports the view event only when setUserVisibleHint has not already done so and the
        // fragment is visible; it is skipped when Eventor's last page equals the given page key.
        if (!eventReported && getUserVisibleHint()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("pid", serialId);
            params.put("ptitle", "canshupeizhiye");
            params.put("dtype", "car_params");
            if (!TextUtils.equals("chekuanye", Eventor.getLastPage())) {
                Eventor.cachePageParams(params);
                Eventor.sendEventNow(Eventor.Type.VIEW, params, "CompleteParamsFragemnt");
            }
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // One-time toast. The flag in CarModelBundle defaults to true and is written as false
            // and committed right after the first showing.
            if (BundleBuilder.of(CarModelBundle.class).getBoolean("CAR_MODEL_CAR_PARAMS_FIRST", true)) {
                ToastUtils.showShort("横屏对比更多车款");
                BundleBuilder.of(CarModelBundle.class).putBoolean("CAR_MODEL_CAR_PARAMS_FIRST", false);
                BundleBuilder.of(CarModelBundle.class).commit();
            }
            // The view event is sent again every time the fragment becomes visible with a
            // serialId. eventReported records whether it was sent, so onViewCreated can skip its
            // own.
            if (!TextUtils.isEmpty(serialId)) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("pid", serialId);
                params.put("ptitle", "canshupeizhiye");
                params.put("dtype", "car_params");
                Eventor.cachePageParams(params);
                Eventor.sendEventNow(Eventor.Type.VIEW, params, "CompleteParamsFragemnt");
                eventReported = true;
            } else {
                eventReported = false;
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Popups are dismissed and dropped while the shade and copy views are still bound;
        // handleDetailResult builds new ones for the next views.
        hidePupopWindow();
        catoryPopupWindow = null;
        catoryPopupLandWindow = null;
        packagePopupWindow = null;
        scrollHandler.reset();
        // Adapters belong to the destroyed views; the next render builds them for the new ones.
        columnAdapter = null;
        headerFooterWrapper = null;
        carInfoAdapter = null;
        conditionAdapter = null;
        // The new views start with nothing pinned; unbinding comes last because the dismissals
        // above still use bound views.
        pegCarIndex = 0;
        unbinder.unbind();
    }
    public SerialParamPresenter newPresenter() {
        return new SerialParamPresenter(this);
    }
    /**
     * Renders the bundled placeholder immediately, so the layout shows before any result; a null
     * from the asset read makes renderTable show the EMPTY state.
     */
    private void loadTable() {
        tableBean = loadTableFromAssets(getActivity());
        renderTable(tableBean, false);
    }
    /**
     * Reads the whole asset line by line into one string, dropping the line breaks, and parses it
     * with Gson as a TableBean. An IOException is printed and yields null.
     */
    public TableBean loadTableFromAssets(Context context) {
        InputStream is = null;
        BufferedReader reader = null;
        try {
            AssetManager am = context.getAssets();
            is = am.open("carmodel_param_placeholder.json");
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
            String jsonString = builder.toString();
            TableBean json = GsonUtils.getGson().fromJson(jsonString, TableBean.class);
            return json;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    private void initViews() {
        // updateCompareIds runs before any render, so the first RowCarInfoAdapter receives the
        // current compare list; setupTopCarRow needs the scrollHandler created here.
        scrollHandler = new ParamScrollHandler();
        loading = Loading.create(getContext(), mRlParamLoadingContent);
        loading.setOnReloadListener(this);
        updateCompareIds();
        setupConditionLayout();
        setupTouchListeners();
        setupTableLayout();
        setupTopCarRow();
    }
    /**
     * Builds each category popup once, sized from the display. The portrait popup takes the longer
     * side as width and the shorter side minus 100 dp as height; the landscape popup takes the
     * shorter side as width and half the longer side as height. Example: 1080x2340 gives 2340 by
     * (1080 - dp2px(100)) and 1080 by 1170.
     */
    private void initPopupWindows() {
        if (catoryPopupWindow == null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenHeight = metrics.heightPixels;
            int screenWidth = metrics.widthPixels;
            if (screenHeight > screenWidth) {
                int temp = screenHeight;
                screenHeight = screenWidth;
                screenWidth = temp;
            }
            int[] location = new int[2];
            mLlFitConfig.getLocationOnScreen(location);
            int offsetTop = location[1];
            catoryPopupWindow = new CatoryPopupWindow(getActivity(), screenWidth, screenHeight - ResourceUtils.dp2px(100.0F));
            catoryPopupWindow.setListener(this);
        }
        if (catoryPopupLandWindow == null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenHeight = metrics.heightPixels;
            int screenWidth = metrics.widthPixels;
            if (screenWidth > screenHeight) {
                int temp = screenHeight;
                screenHeight = screenWidth;
                screenWidth = temp;
            }
            int[] location = new int[2];
            mLlFitConfig.getLocationOnScreen(location);
            int offsetTop = location[1];
            catoryPopupLandWindow = new CatoryPopupLandWindow(getActivity(), screenWidth, screenHeight / 2);
            catoryPopupLandWindow.setListener(this);
        }
    }
    // Syncs the local compare ids with the stored compare list; returns whether anything changed.
    private boolean updateCompareIds() {
        boolean changed = false;
        try {
            // Ids come back as strings. A null list returns false and leaves the red point
            // untouched.
            ArrayList<String> newCompareCarIds = BrandTypeDao.getInstance().getCompareCarIdsBySeries(false, serialId);
            if (newCompareCarIds == null) {
                return changed;
            }
            for (String carId : newCompareCarIds) {
                if (carId == null) {
                    continue;
                }
                // A non-numeric id throws; the catch returns the changed flag reached so far and
                // skips the red point update.
                int carIdInt = Integer.valueOf(carId);
                if (!compareCarIds.contains(carIdInt)) {
                    compareCarIds.add(carIdInt);
                    changed = true;
                }
            }
            // Walks backwards so a removal does not shift entries not yet visited; ids of 0 are
            // never removed here. Example: local [5, 7] and stored ["7", "9"] give [5, 7, 9] after
            // the add pass, then 5 is removed, leaving [7, 9] with changed true.
            for (int index = compareCarIds.size() - 1; index >= 0; index--) {
                Integer carId = compareCarIds.get(index);
                if (carId == 0) {
                    continue;
                }
                if (!newCompareCarIds.contains(String.valueOf(carId))) {
                    // carId is an Integer, so remove(Object) drops that value rather than the
                    // element at index carId.
                    compareCarIds.remove(carId);
                    changed = true;
                }
            }
            if (0 == compareCarIds.size()) {
                mIvCompareImgPoint.setVisibility(View.INVISIBLE);
            } else {
                mIvCompareImgPoint.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            return changed;
        }
        return changed;
    }
    private void setupConditionLayout() {
        // Filter conditions scroll horizontally in a single row.
        mRlvTopCondition.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }
    private void setupTouchListeners() {
        // Horizontal drags are taken over so the top car row scrolls instead of the parent.
        mParamParent.setOnInterceptTouchEventListener(event -> {
            float currentX = event.getX();
            float currentY = event.getY();
            boolean intercept = false;
            // With no car headers the listener lets the parent intercept again and returns true.
            if (mRlvTopCar == null || mRlvTopCar.getAdapter() == null || mRlvTopCar.getAdapter().getItemCount() == 0) {
                mParamParent.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            }
            // DOWN records the start point and hands the event to the car row. MOVE intercepts
            // only when horizontal travel beats vertical: dx=30, dy=10 intercepts, dx=10, dy=30
            // does not.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchX = currentX;
                    lastTouchY = currentY;
                    mRlvTopCar.onTouchEvent(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = currentX - lastTouchX;
                    float deltaY = currentY - lastTouchY;
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        intercept = true;
                    } else {
                        intercept = false;
                    }
                    break;
            }
            // The last point is updated on every event, so MOVE compares consecutive events rather
            // than the distance from DOWN.
            lastTouchY = currentY;
            lastTouchX = currentX;
            // The car row can scroll exactly while the gesture is intercepted, so vertical drags
            // leave it still.
            ScrollLayoutManager slm = (ScrollLayoutManager) mRlvTopCar.getLayoutManager();
            if (slm != null) {
                slm.setScrollEnabled(intercept);
            }
            return intercept;
        });
        // Every dispatched event is also fed to the car row.
        mParamParent.setDispatchTouchEventListener(event -> mRlvTopCar.feedTouchEvent(event));
    }
    private void setupTableLayout() {
        // Kept in a field because the subtitle, the category popups and scrollToPosition read its
        // visible range.
        scrollLayoutManager = new ScrollLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mTable.setLayoutManager(scrollLayoutManager);
        mTable.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
    }
    private void setupTopCarRow() {
        // Uses ScrollLayoutManager so the intercept listener can switch its scrolling on and off.
        mRlvTopCar.setLayoutManager(new ScrollLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRlvTopCar.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.HORIZONTAL));
        mRlvTopCar.setScrollHandler(scrollHandler);
    }
    /**
     * Action 1 or an empty carId loads the series table with saleState; any other case loads
     * carId's parameters, action 2 included. Both use DETAIL_PARAM_TAG, so handleDetailResult
     * treats them alike. The official website is requested only when serialId is set.
     */
    private void requestData() {
        filtrates.clear();
        if (action == 1) {
            ((SerialParamPresenter) presenter).loadDetailedParam(DETAIL_PARAM_TAG, serialId, saleState);
        } else if (TextUtils.isEmpty(carId)) {
            ((SerialParamPresenter) presenter).loadDetailedParam(DETAIL_PARAM_TAG, serialId, saleState);
        } else if (action == 2) {
            ((SerialParamPresenter) presenter).loadCarParam(DETAIL_PARAM_TAG, carId);
        } else {
            ((SerialParamPresenter) presenter).loadCarParam(DETAIL_PARAM_TAG, carId);
        }
        if (!TextUtils.isEmpty(serialId)) {
            ((SerialParamPresenter) presenter).loadOfficialWeb(OFFICIAL_WEB_TAG, serialId);
        }
    }
    /**
     * Drops every filter and re-renders from the current tableBean without a request; the EMPTY
     * reload uses it, for example the reset button shown when a filter leaves no cars.
     */
    private void reloadData() {
        filtrates.clear();
        refreshTable();
    }
    @Override
    public void onRequestStart(String tag) {
        // The condition row stays hidden until a successful render shows it again. The presenter's
        // loading flag is cleared here; only a disk-cache result sets it back to true.
        mRlvTopCondition.setVisibility(View.GONE);
        ((SerialParamPresenter) presenter).setLoading(false);
    }
    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case DETAIL_PARAM_TAG:
                handleDetailResult(result);
                break;
            case OFFICIAL_WEB_TAG:
                handleOfficialWeb((OfficialWebBean) result);
                break;
        }
    }
    @Override
    public void onRequestFail(String tag, Throwable error) {
        // Failures for OFFICIAL_WEB_TAG are ignored.
        switch (tag) {
            case DETAIL_PARAM_TAG:
                // The error state is shown only when isLoading returns false.
                if (!((SerialParamPresenter) presenter).isLoading()) {
                    loading.setStatus(Loading.Status.ERROR);
                }
                break;
        }
    }
    private void handleDetailResult(Object result) {
        // The result is cast to CacheResult; getFrom tells whether the table came from the disk
        // cache or from the network.
        CacheResult<HttpResult<TableBean>> cacheResult = (CacheResult<HttpResult<TableBean>>) result;
        ResultFrom resultFrom = cacheResult.getFrom();
        Object resultObj = cacheResult.getData();
        // A missing payload and a status other than 1 both show the retry failure state, again
        // only when isLoading returns false.
        if (!(resultObj instanceof HttpResult)) {
            if (!((SerialParamPresenter) presenter).isLoading()) {
                loading.setStatus(Loading.Status.FAILURE, "网络错误", "重置");
            }
            return;
        }
        HttpResult<TableBean> httpResult = (HttpResult<TableBean>) resultObj;
        if (1 != httpResult.status) {
            if (!((SerialParamPresenter) presenter).isLoading()) {
                loading.setStatus(Loading.Status.FAILURE, "网络错误", "重置");
            }
            return;
        }
        Object dataObj = httpResult.data;
        // A successful response without a TableBean shows EMPTY with no button text, whatever the
        // loading flag says.
        if (!(dataObj instanceof TableBean)) {
            loading.setStatus(Loading.Status.EMPTY, "暂无数据", "");
            return;
        }
        tableBean = (TableBean) dataObj;
        // A disk result sets the presenter's loading flag and renders. A remote result renders
        // and, when action is 1 and the table holds carId's first id, pins that car through
        // onCompareClick with the name and price found in the table.
        switch (resultFrom) {
            case Disk: {
                ((SerialParamPresenter) presenter).setLoading(true);
                ParamTableUtils.collectIds(tableBean);
                renderTable(tableBean, false);
                break;
            }
            case Remote: {
                ParamTableUtils.collectIds(tableBean);
                renderTable(tableBean, false);
                if (action == 1 && ParamTableUtils.hasFirstValueId(tableBean, carId)) {
                    onCompareClick(ParamTableUtils.parseFirstId(carId), ParamTableUtils.findTypeOneValue(tableBean, ParamTableUtils.parseFirstId(carId)), ParamTableUtils.findTypeTwoValue(tableBean, ParamTableUtils.parseFirstId(carId)));
                }
                break;
            }
        }
        // Popups are created on the first detail result and reused afterwards, so showCatory does
        // nothing until one arrives.
        initPopupWindows();
    }
    /**
     * Chooses an empty, failure or success state for a table. fromFilter only changes the empty
     * message and adds the reset text, whose EMPTY reload calls reloadData to drop the filters.
     */
    private void renderTable(TableBean tableBean, boolean fromFilter) {
        if (tableBean == null) {
            if (fromFilter) {
                loading.setStatus(Loading.Status.EMPTY, "暂无相关车型\n请修改选车条件", "重置");
            } else {
                loading.setStatus(Loading.Status.EMPTY, "暂无数据", "");
            }
            return;
        }
        List<TableRowBean> paramList = tableBean.getParamList();
        if (paramList == null || paramList.size() == 0) {
            if (fromFilter) {
                loading.setStatus(Loading.Status.EMPTY, "暂无相关车型\n请修改选车条件", "重置");
            } else {
                loading.setStatus(Loading.Status.EMPTY, "暂无数据", "");
            }
            return;
        }
        // Only a basic-info row whose first type-1 cell has no values counts as empty.
        boolean isEmpty = false;
        for (TableRowBean rowBean : paramList) {
            if (rowBean == null) {
                continue;
            }
            if (!"基本信息".equals(rowBean.getName())) {
                continue;
            }
            List<TableCellBean> rowItems = rowBean.getItems();
            if (rowItems == null) {
                continue;
            }
            for (TableCellBean cell : rowItems) {
                // Only the first type-1 cell of the basic-info row is checked; a table with no
                // such row or cell counts as non-empty.
                if (cell.getType() == 1) {
                    List<TableCellBean.ParamValuesBean> paramValues = cell.getParamValues();
                    if (paramValues == null || paramValues.size() == 0) {
                        isEmpty = true;
                    }
                    break;
                }
            }
            break;
        }
        // This case uses FAILURE rather than EMPTY, so its reset button makes reload issue a new
        // request.
        if (isEmpty) {
            loading.setStatus(Loading.Status.FAILURE, "暂无数据", "重置");
            return;
        }
        // Renders top to bottom: conditions, the car header row, then the parameter columns.
        loading.setStatus(Loading.Status.SUCCESS);
        mRlvTopCondition.setVisibility(View.VISIBLE);
        List<TableBean.Condition> conditions = tableBean.getConditionList();
        conditions = ParamTableUtils.markConditionsTop(conditions);
        renderConditions(conditions);
        List<TableCellBean> carBasicInfoList = ParamTableUtils.getBasicInfoCells(paramList);
        renderCarInfo(carBasicInfoList);
        // buildCells receives filtrates, so the cell list follows the active filters.
        List<TableCellBean> allCellList = ParamTableUtils.buildCells(tableBean, filtrates);
        renderColumns(allCellList);
    }
    private void renderConditions(List<TableBean.Condition> conditions) {
        // No conditions hides the whole filter bar. Otherwise the adapter is created once and
        // later given new data.
        if (conditions == null || conditions.size() == 0) {
            mLlFitConfig.setVisibility(View.GONE);
            return;
        }
        mLlFitConfig.setVisibility(View.VISIBLE);
        mRlvTopCondition.setVisibility(View.VISIBLE);
        if (conditionAdapter == null) {
            conditionAdapter = new RowConditionAdapter(getActivity(), serialId, conditions, filtrates);
            mRlvTopCondition.setAdapter(conditionAdapter);
            conditionAdapter.setListener(this);
        } else {
            conditionAdapter.setData(serialId, conditions, filtrates);
            conditionAdapter.notifyDataSetChanged();
        }
    }
    private void renderCarInfo(List<TableCellBean> carBasicInfoList) {
        // Creates the header adapter on first use with compareCarIds; later renders push new cells
        // and the compare list, then refresh the compare texts.
        if (carBasicInfoList == null || mRlvTopCar == null) {
            return;
        }
        if (carInfoAdapter == null) {
            carInfoAdapter = new RowCarInfoAdapter(getActivity(), carBasicInfoList, compareCarIds);
            carInfoAdapter.setListener(this);
            mRlvTopCar.setAdapter(carInfoAdapter);
        } else {
            carInfoAdapter.setData(carBasicInfoList, compareCarIds);
            carInfoAdapter.refreshCompareText();
        }
    }
    private void renderColumns(List<TableCellBean> paramList) {
        if (paramList == null || paramList.size() == 0 || mTable == null) {
            return;
        }
        // A missing adapter or wrapper, on first render or after onDestroyView, rebuilds both with
        // a footer, and scrollHandler is reset before the new adapter is given it. Otherwise only
        // the data is replaced.
        if (columnAdapter == null || headerFooterWrapper == null) {
            scrollHandler.reset();
            columnAdapter = new CloumnAdapter(getActivity(), paramList, serialId);
            columnAdapter.setRowListener(scrollHandler);
            columnAdapter.setClickListener(this);
            headerFooterWrapper = new HeaderAndFooterWrapper(columnAdapter);
            View footerView = layoutInflater.inflate(R.layout.carmodel_params_table_footer, mTable, false);
            headerFooterWrapper.addFooterView(footerView);
            mTable.setAdapter(headerFooterWrapper);
        } else {
            columnAdapter.setData(paramList);
            headerFooterWrapper.notifyDataSetChanged();
        }
        // Keeps the subtitle in step with the first visible row. It shows that row's title and
        // hides the subtitle image for the basic-info row.
        mTable.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = scrollLayoutManager.findFirstVisibleItemPosition();
                if (columnAdapter == null) {
                    return;
                }
                List<TableCellBean> titleList = columnAdapter.getDisplayList();
                if (titleList == null || titleList.size() == 0) {
                    return;
                }
                if (firstVisibleItemPosition < 0 || firstVisibleItemPosition >= titleList.size()) {
                    return;
                }
                TableCellBean cellBean = titleList.get(firstVisibleItemPosition);
                if (cellBean == null) {
                    return;
                }
                mTvParamSubtitle.setText(cellBean.getTitle());
                if ("基本信息".equals(cellBean.getTitle())) {
                    mIvParamSubtitleImage.setVisibility(View.GONE);
                } else {
                    mIvParamSubtitleImage.setVisibility(View.VISIBLE);
                }
            }
        });
        // Sets the initial subtitle. If the first visible position is -1 because nothing is laid
        // out yet, or out of range, the lookup throws and the first cell's title is used.
        try {
            int firstVisibleItemPosition = scrollLayoutManager.findFirstVisibleItemPosition();
            mTvParamSubtitle.setText(paramList.get(firstVisibleItemPosition).getTitle());
        } catch (Exception e) {
            mTvParamSubtitle.setText(paramList.get(0).getTitle());
        }
    }
    private void handleOfficialWeb(OfficialWebBean result) {
        // Ignored when the column adapter does not exist yet or the URL is empty.
        if (null != columnAdapter && null != result && !TextUtils.isEmpty(result.getOfficialWebsiteUrl())) {
            columnAdapter.setOfficialWebBean(result);
        }
    }
    @Override
    public void reload(Loading.Status status) {
        // EMPTY re-renders locally without filters; FAILURE and ERROR show the START state and
        // request the data again.
        switch (status) {
            case EMPTY:
                reloadData();
                break;
            case FAILURE:
                loading.setStatus(Loading.Status.START);
                requestData();
                break;
            case ERROR:
                loading.setStatus(Loading.Status.START);
                requestData();
                break;
        }
    }
    @OnClick(R2.id.tv_params_hide_same)
    public void hideOrShowSame() {
        hideSame = (!hideSame);
        if (null != columnAdapter && null != headerFooterWrapper) {
            columnAdapter.setShowAll(hideSame);
            headerFooterWrapper.notifyDataSetChanged();
        }
        if (hideSame) {
            Drawable drawable = DrawableUtils.getDrawable(R.drawable.carmodel_param_dispaly);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvHideSame.setCompoundDrawables(null, drawable, null, null);
            mTvHideSame.setText(ResourceUtils.getString(R.string.carmodel_s_hide_equal));
            new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("quxiaoyincangxiangtong").setRefid(TextUtils.isEmpty(serialId) ? "" : serialId).setPid("car_model").build().report();
        } else {
            Drawable drawable = DrawableUtils.getDrawable(R.drawable.carmodel_param_hide);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvHideSame.setCompoundDrawables(null, drawable, null, null);
            mTvHideSame.setText(ResourceUtils.getString(R.string.carmodel_s_cancel_hide));
            new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("yincangxiangtong").setRefid(TextUtils.isEmpty(serialId) ? "" : serialId).setPid("car_model").build().report();
        }
    }
    @OnClick(R2.id.shadeview)
    public void hidePupopWindow() {
        if (catoryPopupWindow != null && catoryPopupWindow.isShowing()) {
            catoryPopupWindow.dismissWithAnimation(mViewShade, mIvCatoryCopy);
        }
        if (catoryPopupLandWindow != null && catoryPopupLandWindow.isShowing()) {
            catoryPopupLandWindow.dismissWithAnimation(mViewShade, mIvCatoryCopy);
        }
        if (packagePopupWindow != null && packagePopupWindow.isShowing()) {
            packagePopupWindow.dismissWithFade(mViewShade);
        }
    }
    @OnClick(R2.id.ll_fragment_condition_more)
    public void showCatory() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (null == mLlFitConfig || null == catoryPopupWindow) {
                return;
            }
            int firstVisibleItemPosition = scrollLayoutManager.findFirstVisibleItemPosition();
            if (columnAdapter == null) {
                return;
            }
            List<CatoryBean> catories = ParamTableUtils.buildCategories(columnAdapter.getDisplayList(), firstVisibleItemPosition);
            catoryPopupWindow.setData(catories);
            if (!catoryPopupWindow.isShowing()) {
                catoryPopupWindow.showWithAnimation(mLlFitConfig, mViewShade, mIvCatoryCopy);
            }
        } else {
            if (null == mLlFitConfig || null == catoryPopupLandWindow) {
                return;
            }
            int firstVisibleItemPosition = scrollLayoutManager.findFirstVisibleItemPosition();
            if (columnAdapter == null) {
                return;
            }
            List<CatoryBean> catories = ParamTableUtils.buildCategories(columnAdapter.getDisplayList(), firstVisibleItemPosition);
            catoryPopupLandWindow.setData(catories);
            if (!catoryPopupLandWindow.isShowing()) {
                catoryPopupLandWindow.showWithAnimation(mLlFitConfig, mViewShade, mIvCatoryCopy);
            }
        }
        new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("mulu").setRefid(TextUtils.isEmpty(serialId) ? "" : serialId).setPid("car_model").build().report();
    }
    @Override
    public void onCatoryClick(CatoryBean catory) {
        // Closes the popup first, then scrolls the table so the chosen category's row index is at
        // the top.
        hidePupopWindow();
        if (catory == null) {
            return;
        }
        int index = catory.getIndex();
        scrollToPosition(scrollLayoutManager, mTable, index);
    }
    /**
     * Handles a target above, inside or below the visible range.
     */
    public void scrollToPosition(LinearLayoutManager linearLayoutManager, RecyclerView recyclerView, int position) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        // Outside the visible range it jumps and pins the row at offset 0. Inside it, for example
        // first 10, last 15, target 12, it scrolls by the top of child 2.
        if (position <= firstItem) {
            recyclerView.scrollToPosition(position);
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        } else if (position <= lastItem) {
            // Target is on screen: scroll by its child's top offset.
            int movePosition = position - firstItem;
            int top = recyclerView.getChildAt(movePosition).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(position);
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
    @Override
    public void onCellDetailClick(View view, TableCellBean cell) {
        if (cell == null) {
            return;
        }
        // The package popup is created lazily, and bound and shown only when it is not already
        // showing; it is placed at the bottom center against the shade view.
        if (packagePopupWindow == null) {
            packagePopupWindow = new PackagePopupWindow(getActivity());
            packagePopupWindow.setListener(this);
        }
        if (!packagePopupWindow.isShowing()) {
            packagePopupWindow.bindData(cell);
            packagePopupWindow.showAtLocationWithFade(mViewShade, mViewShade, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
    @Override
    public void onCellExpand(View view, TableCellBean bean) {
    }
    @Override
    public void onCellClicked(View view, int carId) {
        // Opens the video detail for the clicked car id. Any exception shows a toast instead, and
        // then the click event is not reported.
        try {
            ModuleRouter.openShortVideoDetail(getActivity(), 0, "101", 0, new long[]{carId}, "");
            new EventReporter.Builder().setType(Eventor.Type.CLICK).setPfromId(String.valueOf(carId)).setRefid(TextUtils.isEmpty(serialId) ? "" : serialId).setPid("car_model").setReftitle("video_manual").build().report();
        } catch (Exception e) {
            ToastUtils.showShort("打开视频失败");
        }
    }
    @Override
    public void onOfficialWebClick(OfficialWebBean bean) {
        // Needs a non-empty URL; the sale status is passed as a string.
        if (null != bean && !TextUtils.isEmpty(bean.getOfficialWebsiteUrl())) {
            Intent intent = OfficialWebsiteActivity.createIntent(activity, bean.getOfficialWebsiteUrl(), serialId, String.valueOf(bean
                    .getSaleStatus()));
            startActivity(intent);
            new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("chakanguanwang").setRefid(serialId).setPid("car_model").build().report();
        }
    }
    @Override
    public void onClose() {
        hidePupopWindow();
    }
    /**
     * Returns the hide-same button to its initial state without reporting an event. It does not
     * notify the wrapper; the refreshTable that follows in onFiltrateChanged redraws the table.
     */
    private void resetHideSame() {
        hideSame = true;
        if (null != columnAdapter && null != headerFooterWrapper) {
            columnAdapter.setShowAll(hideSame);
        }
        Drawable drawable = DrawableUtils.getDrawable(R.drawable.carmodel_param_dispaly);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvHideSame.setCompoundDrawables(null, drawable, null, null);
        mTvHideSame.setText(ResourceUtils.getString(R.string.carmodel_s_hide_equal));
    }
    @Override
    public void onFiltrateChanged(TableCellBean.FiltrateBean last, TableCellBean.FiltrateBean newFilter) {
        hidePupopWindow();
        if (last != null) {
            for (int index = filtrates.size() - 1; index >= 0; index--) {
                TableCellBean.FiltrateBean filtrateBean = filtrates.get(index);
                if (filtrateBean != null && filtrateBean.equals(last)) {
                    filtrates.remove(filtrateBean);
                    break;
                }
            }
        }
        if (newFilter != null) {
            filtrates.add(newFilter);
        }
        resetHideSame();
        refreshTable();
    }
    @Override
    public void onDeleteClick(int carId) {
        ParamTableUtils.removeParamById(tableBean, carId);
        refreshTable();
    }
    @Override
    public void onCompareClick(int carId, String name, String price) {
        mRlTopPegCarContent.setVisibility(View.VISIBLE);
        mPegCarName.setText(name);
        mPegCarPrice.setText(price);
        if (ParamTableUtils.containsId(compareCarIds, carId)) {
            mPegCompare.setClickable(false);
            mPegCompare.setText("已加");
            mPegCompare.setTextColor(ContextCompat.getColor(activity, R.color.carmodel_c_CCCCCC));
            mPegCompare.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_yijia, 0, 0, 0);
        } else {
            mPegCompare.setClickable(true);
            mPegCompare.setText("对比");
            mPegCompare.setTextColor(ContextCompat.getColor(activity, R.color.carmodel_c_3377FF));
            mPegCompare.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_icon_param_add, 0, 0, 0);
            // Flips the button to its added look at once, then runs onAddClick for the animation
            // and storage.
            mPegCompare.setOnClickListener(v -> {
                mPegCompare.setClickable(false);
                mPegCompare.setText("已加");
                mPegCompare.setTextColor(ContextCompat.getColor(activity, R.color.carmodel_c_CCCCCC));
                mPegCompare.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_yijia, 0, 0, 0);
                onAddClick(mPegCompare, carId);
            });
        }
        // Unlocking keeps the car in the table, clears its compare highlight and pegCarIndex, and
        // redraws through the wrapper.
        mPegFixed.setOnClickListener(v -> {
            mRlTopPegCarContent.setVisibility(View.GONE);
            carInfoAdapter.clearCompare(carId);
            columnAdapter.showDefaultCells(carId);
            carInfoAdapter.refreshCompareText();
            headerFooterWrapper.notifyDataSetChanged();
            pegCarIndex = 0;
            new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("jiesuo").setRefid(TextUtils.isEmpty(serialId) ? "" : serialId).setPid("car_model").build().report();
        });
        // Deleting first unpins, resetting the columns and the compare mode, then removes the car
        // and re-renders.
        mPegDelete.setOnClickListener(v -> {
            unpegCar();
            onDeleteClick(carId);
        });
        // A previously pinned car is cleared first, so only one car is pinned at a time. Example:
        // pinning 7 then 9 clears 7 before selecting 9.
        if (0 != pegCarIndex) {
            carInfoAdapter.clearCompare(pegCarIndex);
            columnAdapter.showDefaultCells(pegCarIndex);
        }
        pegCarIndex = carId;
        carInfoAdapter.enableCompare(carId, price);
        columnAdapter.selectCellsById(carId);
        carInfoAdapter.refreshCompareText();
        headerFooterWrapper.notifyDataSetChanged();
        new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("suoding").setRefid(TextUtils.isEmpty(serialId) ? "" : serialId).setPid("car_model").build().report();
    }
    private void unpegCar() {
        // Unlike the unlock button, this resets the whole column adapter and turns compare mode
        // off.
        pegCarIndex = 0;
        columnAdapter.reset();
        carInfoAdapter.setCompareMode(false);
        mRlTopPegCarContent.setVisibility(View.GONE);
    }
    @Override
    public void onAddClick(View view, int carId) {
        // A red point flies from the tapped view to the compare icon, and the icon's point is
        // shown when the flight ends.
        new FlyAnimator(activity).setFromView(view).setToView(mIvCompareImgPoint).setImageResId(R.drawable.carmodel_param_red_point).start(() -> {
            if (mIvCompareImgPoint != null) {
                mIvCompareImgPoint.setVisibility(View.VISIBLE);
            }
        });
        // The id is added only once, the presenter reloads the series data and the car summary is
        // stored. The final flag is whether countCompareCars(true) is below 10.
        if (!compareCarIds.contains(carId)) {
            compareCarIds.add(carId);
        }
        new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("jiaduibi").setRefid(TextUtils.isEmpty(serialId) ? "" : serialId).setPid("car_model").build().report();
        ((SerialParamPresenter) presenter).loadSerialData(serialId);
        BrandTypeDao.getInstance().saveCarAndCompare(ParamTableUtils.buildCarSummary(tableBean, serialId, carId), serialId, serialName, null, BrandTypeDao.getInstance().countCompareCars(true) < 10);
    }
    @OnClick(R2.id.iv_compare_img)
    public void goToCompare() {
        new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("pkqiu").setRefid(TextUtils.isEmpty(serialId) ? "" : serialId).setPid("car_model").build().report();
        // Started for a result, so onActivityResult can resync the compare list when the compare
        // screen returns.
        startActivityForResult(CarCompareActivity.newIntent(getActivity(), 0, serialId), REQUEST_COMPARE);
    }
    /**
     * With no filters, it re-pins pegCarIndex, looking up its compare price in the table, and
     * renders the full table. With filters, it renders the table that applySelectionView returns
     * for the ids from getCommonValueIds; fromFilter true makes an empty result offer a reset.
     */
    private void refreshTable() {
        if (null == filtrates || filtrates.size() == 0) {
            if (0 != pegCarIndex) {
                carInfoAdapter.enableCompare(pegCarIndex, ParamTableUtils.findTypeTwoValue(tableBean, pegCarIndex));
                columnAdapter.selectCellsById(pegCarIndex);
                mRlTopPegCarContent.setVisibility(View.VISIBLE);
            }
            renderTable(tableBean, false);
            return;
        }
        List<Integer> ids = ParamTableUtils.getCommonValueIds(filtrates);
        TableBean copiedTable = ParamTableUtils.applySelectionView(tableBean, ids, pegCarIndex, carInfoAdapter, columnAdapter, mRlTopPegCarContent);
        renderTable(copiedTable, true);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code and data are ignored, so any return from the compare screen resyncs the ids;
        // only a change refreshes the header texts and the red point.
        if (requestCode == REQUEST_COMPARE) {
            boolean changed = updateCompareIds();
            if (changed) {
                carInfoAdapter.refreshCompareText();
                if (compareCarIds.size() == 0) {
                    mIvCompareImgPoint.setVisibility(View.INVISIBLE);
                } else {
                    mIvCompareImgPoint.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Popups always close. Layout changes happen only once the header and column adapters
        // exist, so before the first render nothing else changes.
        hidePupopWindow();
        if (newConfig != null && carInfoAdapter != null && columnAdapter != null && headerFooterWrapper != null) {
            // Portrait clears any notch padding set in landscape and narrows the pinned header to
            // the portrait cell width.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                mLlFitConfig.setPadding(0, 0, 0, 0);
                mRlContent.setPadding(0, 0, 0, 0);
                mRlTopPegCarContent.getLayoutParams().width = (int) getContext().getResources().getDimension(R.dimen.carmodel_params_item_cell_width);
                carInfoAdapter.setViewMode(newConfig.orientation);
                carInfoAdapter.refreshCompareText();
                columnAdapter.setLayoutMode(newConfig.orientation);
                headerFooterWrapper.notifyDataSetChanged();
            } else {
                // In landscape only a notched device gets a left padding equal to the status bar
                // height.
                if (DeviceUtils.hasNotch(getActivity())) {
                    mLlFitConfig.setPadding(ResourceUtils.getStatusBarHeight(), 0, 0, 0);
                    mRlContent.setPadding(ResourceUtils.getStatusBarHeight(), 0, 0, 0);
                }
                mRlTopPegCarContent.getLayoutParams().width = (int) getContext().getResources().getDimension(R.dimen.carmodel_params_view_item_width_lan);
                carInfoAdapter.setViewMode(newConfig.orientation);
                carInfoAdapter.refreshCompareText();
                columnAdapter.setLayoutMode(newConfig.orientation);
                headerFooterWrapper.notifyDataSetChanged();
            }
        }
    }
}
