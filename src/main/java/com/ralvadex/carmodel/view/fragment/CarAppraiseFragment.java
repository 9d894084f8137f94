/*
 * Shows car reviews in a RecyclerView driven by one MultiTypeAdapter whose item list is the shared
 * dataList. For a car series, index 0 holds a RatingResultBeen header and index 1 an
 * AppraiseChooseCarBean car chooser, with review items (ConditionBeen) after them. The static
 * source picks the mode: "4" loads a paged history list through pull-to-refresh, "1" lists one
 * user's own reviews, and any other value lists a series' reviews filtered by tag and car.
 * Presenter requests are named by the string constants below, and their results come back through
 * onRequestSuccess and onRequestFail. Those handlers edit dataList and use pageIndex and
 * requestType to decide whether a first page replaces the loaded items and whether load-more stays
 * enabled. Events from CarPublishObservable drive tag changes, praise toggles, voice playback and
 * video stop, and the first visible review video starts playing when scrolling settles in one
 * display mode.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarAppraiseFragmentPresenter;
import presenter2.CarPublishObservable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.multi_type_adapter.AppraiseChooseCarAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.AppraiseHeaderAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarAppraiseAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommentEmptyAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.ConditionDefaultBinder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.bean.CarSdConcernBean;
import com.ralvadex.carmodel.bean.KobeiText;
import com.ralvadex.carmodel.bean.MyKobeiAndKobeiList;
import com.ralvadex.carmodel.bean.ObservableBeen;
import com.ralvadex.carmodel.bean.TagBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarScoreBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.KobeiListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ListbyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.MyApplybyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.MyKobeiListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.PersonalCenterbyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingAndConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingResultBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.TagInfoBean;
import com.ralvadex.carmodel.bean.multi_type.AppraiseChooseCarBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarModelCommentEmptyBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.DisplayModeUtils;
import com.ralvadex.clues.widget.WrapContentLinearLayoutManager;
import com.ralvadex.carmodel.utils.video.ListVideoPlayManager;
import com.ralvadex.carmodel.utils.video.VideoPlayFacade;
import com.ralvadex.carmodel.view.activity.CarAppraiseModelSortActivity;
import com.ralvadex.carmodel.view.activity.CarPublishAppraiseNewActivity;
import com.ralvadex.carmodel.widget.EvaluatePointView;
import com.ralvadex.carmodel.widget.FilletFrameLayout;
import com.ralvadex.carmodel.widget.RatingBar;
import com.ralvadex.carmodel.widget.customview.AdViewContainer;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.carmodel.widget.multitype.ItemViewBinder;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.carmodel.widget.multitype.TypeLinker;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libcommon.widgets.recyclerview.HeaderAndFooterWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CarAppraiseFragment extends CarModelIntroduceBaseFragment implements View.OnClickListener, Loading.OnReloadListener, OnRefreshListener, OnRefreshLoadmoreListener, Observer {

    public static final String CONCERN_USER = "concernUser";
    private static final String LIST_BY_MORE_CONDITION = "getListByMoreCondition";
    private static final String LIST_BY_MORE_CONDITION_NO_RATING_NEW = "getListByMoreConditionNoRatingNEW";
    private static final String LIST_BY_MORE_CONDITION_NO_RATING = "getListByMoreConditionNoRating";
    private static final String USER_TOPIC_LIST = "getUserTopicList";
    private static final String MY_APPLY = "getMyApply";
    private static final String GET_RATING = "GET_RATING";
    private static final String MY_REVIEWS = "getMyReviews";
    private static final String TAG = "CarAppraiseFragment";
    private static final String CAR_SCORE_LIST = "getcarsorcelist";
    private static final String CAR_SCORE_TIP = "getcarscoretip";
    private static final String HISTORY_LIST_LOAD_MORE = "gethistorylistloadmore";
    private static final String HISTORY_LIST = "gethistorylist";
    private static final String LIST_BY_MORE_CONDITION_AND_MY_REVIEWS = "getListByMoreConditionAndMyReviews";
    private static final String ZAN = "zan";
    /**
     * Static, so every instance shares it. The factories set it before construction, onCreate
     * overwrites it from the arguments (missing becomes ""), and onDestroy clears it. A second
     * live instance therefore changes the mode checks of the first.
     */
    public static String source;
    RecyclerView recyclerView;
    ImageView publishButton;
    RelativeLayout contentLayout;
    BPRefreshLayout refreshLayout;
    ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    Unbinder unbinder2;
    private LinearLayoutManager layoutManager;
    private MultiTypeAdapter adapter;
    private String serialId;
    public String userId;
    private int cTagId;
    private int stickyPosition;
    private String serialName;
    private String skipLazy;
    private FrameLayout stickyHeaderLayout;
    private int stickyItemPosition;
    private boolean isCTag;
    private Activity hostActivity;
    private View headerView;
    private String summaryText;
    private int carId;
    private int stickyHeight;
    private TextView chooseCarText;
    private LottieAnimationView lottieView;
    private ImageView videoTopImage;
    private boolean autoPlayEnabled;
    private AdViewContainer adContainer;
    private RatingBar ratingBar;
    private HeaderAndFooterWrapper headerFooterWrapper;
    private TagFlowLayout tagFlowLayout;
    private EvaluatePointView evaluatePointView;
    /**
     * The adapter is given this same list through setItems, so adapter positions equal indices
     * here. Handlers edit it in place and then call notifyDataSetChanged or notifyItemChanged.
     */
    private List dataList = new ArrayList();
    /**
     * The next page to request. It is reset to 1 for a new query and raised only when a response
     * looks like a full page (10 items for series lists, 19 for history). A later page request
     * reads it directly.
     */
    private int pageIndex = 1;
    private CarAppraiseFragment.DataCallback callback;
    private TagBean selectedTag;
    private int tagId;
    /**
     * Position of the chosen tag. Positions 0 and 1 keep the car filter and the sticky chooser.
     * Position 1 also switches to the own-plus-general request when logged in. Any larger value
     * makes carIdForRequest send 0 and hides the chooser.
     */
    private int selectedTagPos;
    private int previousTagPos;
    /**
     * Set to 101 when a car or an ordinary tag is chosen, and to 102 when tag position 1 is chosen
     * or a publish returns. First-page handlers read it to decide whether to drop the loaded
     * reviews before appending.
     */
    private int requestType;
    /**
     * Praise and tag events from the observable are ignored while this is false, so a paused
     * instance sharing the observable does not react to another screen's taps.
     */
    private boolean isResumed = true;
    private String videoAnimationFile = "carmodel_kobei_video.json";
    /**
     * Set by a KOBEI_DETAIL_JUMP event before a detail screen opens. It is read when that screen
     * returns, to find the item whose counters must be updated.
     */
    private int clickedPosition;
    private RatingResultBeen ratingResult;
    private NestedScrollView historyLoadingView;
    /**
     * The scroll listener updates these three and the video lookups read them. Until the first
     * scroll they stay 0, so only position 0 is searched for a video.
     */
    public int firstVisiblePosition;
    public int lastVisiblePosition;
    public int visibleCount;
    private Loading loadingView;
    /**
     * Shared by the review, empty-state and chooser binders. adapterType tells which kind of tap
     * arrived, and data is whatever the binder handed over.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int adapterType, Object data, View view, int position) {
            // 1221: the item hands over an Intent, 1007: choose a car model, 9: publish an own review
            if (adapterType == 1221) {
                if (null != data && data instanceof Intent) {
                    if (getActivity() != null) {
                        // Request 101 comes back to onActivityResult, which patches praise, follow
                        // and comment counts on the item at clickedPosition.
                        startActivityForResult((Intent) data, 101);
                    }
                }
            } else if (adapterType == 1007) {
                // serialId must parse as an int here; Integer.parseInt throws on "" or any
                // non-numeric id. Request 777 is handled in onActivityResult, which reads the
                // chosen carId and carName and reloads page 1.
                startActivityForResult(CarAppraiseModelSortActivity.newIntent(getParentActivity(), serialName, Integer.parseInt(serialId), carId), 777);
                trackCarFilterClick();
            } else {
                if (adapterType == 9 && !TextUtils.isEmpty(userId)) {
                    // The publish screen opens only when the profile being shown belongs to the
                    // logged-in user.
                    if (isCurrentUser(Integer.parseInt(userId))) {
                        EventReporter.trackReviewClick("" + ModuleRouter.getUserId());
                        CarPublishAppraiseNewActivity.launchFromPersonal(hostActivity, CarAppraiseFragment.this, 1);
                    }
                }
            }
        }
    };

    /**
     * Reads the static source, so the title depends on the value the factory set just before
     * construction. newInstance clears it first, so a series page never gets this title.
     */
    public CarAppraiseFragment() {
        if (!TextUtils.isEmpty(source)) {
            if (source.equals("4")) {
                setPtitle("zujikoubeiye");
            }
        }
    }

    @Override
    public Object getPresenter() {
        return createCarAppraiseFragmentPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createCarAppraiseFragmentPresenter();
    }

    public boolean isCurrentUser(int uid) {
        // Compares against the logged-in user id from ModuleRouter; a logged-out id simply fails
        // to match.
        return ModuleRouter.getUserId() == uid;
    }

    private void trackCarFilterClick() {
        // Reports a car-filter click with the series id as its reference. It is sent both from the
        // list chooser item and from the sticky chooser text.
        new EventReporter.Builder()
                .setCtitle("chekuanshaixuan")
                .setRefid(serialId + "")
                .setPid("car_model").build().report();
    }

    /**
     * Factory for a series page. It clears the static source before constructing, so both the
     * constructor and onCreate see the default mode. No userId or source argument is stored, and
     * getArgument turns them into "".
     */
    public static CarAppraiseFragment newInstance(String cityId, String serialId, String serialName, String skipLazyLoad) {
        source = "";
        CarAppraiseFragment fragment = new CarAppraiseFragment();
        Bundle args = new Bundle();
        args.putString("serialId", serialId);
        args.putString("cityId", cityId);
        args.putString("serialName", serialName);
        args.putString("skip_lazy", skipLazyLoad);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for user-based modes. It sets the static source before constructing so the
     * constructor can pick the title, and stores the same value as an argument so onCreate
     * restores it.
     */
    public static CarAppraiseFragment newInstanceWithUser(String skip_lazy, String from, String userId) {
        source = from;
        CarAppraiseFragment fragment = new CarAppraiseFragment();
        Bundle args = new Bundle();
        args.putString("skip_lazy", skip_lazy);
        args.putString("source", from);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for launching the publish screens from the item listener, onClick and observer
        // events.
        hostActivity = getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Every argument is read through getArgument, so absent keys become "" and later checks
        // can use TextUtils.isEmpty or equals without null checks. The observer registered here is
        // removed in onDestroy; without that, the singleton would keep calling a destroyed
        // fragment.
        super.onCreate(savedInstanceState);
        serialId = getArgument("serialId");
        skipLazy = getArgument("skip_lazy");
        source = getArgument("source");
        userId = getArgument("userId");
        serialName = getArgument("serialName");
        CarPublishObservable.getInstance().addObserver(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Source "4" loads history through an automatic refresh. Other sources load here only when
        // skip_lazy is "1"; otherwise onLazyLoad does the loading.
        if (!TextUtils.isEmpty(source)) {
            if (source.equals("4")) {
                // initViews must run before refreshLayout, loadingView or the adapter are touched,
                // because it is where they are looked up and built.
                initViews();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.autoRefresh();
                setupRefresh();
                return;
            }
        }
        if ("1".equals(skipLazy)) {
            // This is the eager path; the lazy path in onLazyLoad runs only when skip_lazy is not
            // "1", so only one of the two performs the series load.
            initViews();
            if ("1".equals(source)) {
                loadMyReviews(userId);
            }
            // Series mode needs a serialId. carId is still 0 here, so the car argument is sent as
            // "" rather than "0".
            if (!TextUtils.isEmpty(serialId) && !"1".equals(source)) {
                ((CarAppraiseFragmentPresenter) presenter).loadRating(GET_RATING, this, serialId);
                ((CarAppraiseFragmentPresenter) presenter).saveEvaluation(pageIndex, serialId, carId > 0 ? carId + "" : "", false, true, "", "", null, null);
            }
        }
    }

    /**
     * Never returns null: a missing Bundle, a missing key or a null value all give "". That lets
     * callers compare with equals or isEmpty directly.
     */
    private String getArgument(String name) {
        Bundle args = getArguments();
        if (args != null) {
            return args.getString(name, "");
        }
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_car_appraise;
    }

    @Override
    public void onLazyLoad() {
        if (!this.isAdded()) {
            return;
        }
        if (!TextUtils.isEmpty(source)) {
            if (source.equals("4")) {
                initViews();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.autoRefresh();
                setupRefresh();
                return;
            }
        }
        if (!"1".equals(skipLazy)) {
            initViews();
            if (!TextUtils.isEmpty(serialId)) {
                // The reload listener lets the Loading view call reload, which asks for the rating
                // again. GET_RATING success later sets the SUCCESS state, and a failure with an
                // empty list sets ERROR.
                loadingView.setOnReloadListener(this);
                loadingView.setStatus(Loading.Status.FAILURE);
                ((CarAppraiseFragmentPresenter) presenter).loadRating(GET_RATING, this, serialId);
                // Unlike onViewCreated, the rating header is requested here even for source "1";
                // only the extra evaluation call is skipped in that mode.
                if (!"1".equals(source)) {
                    ((CarAppraiseFragmentPresenter) presenter).saveEvaluation(pageIndex, serialId, carId > 0 ? carId + "" : "", false, true, "", "", null, null);
                }
            }
        }
    }

    private void initViews() {
        // Looks up every view, builds the adapter and scroll handling, and leaves refresh and
        // load-more off until a response or a mode turns them on. Calling it again rebinds the
        // fields and adds another scroll listener.
        stickyHeaderLayout = (FrameLayout) rootView.findViewById(R.id.carmodel_choose_car_fl);
        chooseCarText = (TextView) rootView.findViewById(R.id.carmodel_choose_car_tv);
        chooseCarText.setOnClickListener(this);

        publishButton = (ImageView) rootView.findViewById(R.id.car_publish);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.car_container);
        refreshLayout = (BPRefreshLayout) rootView.findViewById(R.id.bp_refresh);
        historyLoadingView = (NestedScrollView) rootView.findViewById(R.id.carmodel_history_loading_view);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_content);
        if (historyLoadingView != null) {
            historyLoadingView.setVisibility(View.GONE);
        }
        // The Loading overlay lives in the history loading view, which stays hidden until a
        // failure leaves nothing to show.
        loadingView = Loading.create(getHostActivity(), historyLoadingView);
        loadingView.setOnReloadListener(this);
        publishButton.setOnClickListener(this);
        layoutManager = new WrapContentLinearLayoutManager(activity3);
        recyclerView.setLayoutManager(layoutManager);
        // getPendingIndexes builds the adapter once and returns the same one afterwards, so
        // handlers that call it later act on the adapter attached here.
        recyclerView.setAdapter(getPendingIndexes());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Scroll bookkeeping: totalScrollY sums every dy, lastScrollY is a snapshot taken when
            // scrolling stops, and scrollDelta is their difference.
            int lastScrollY = 0;
            int scrollDelta = 0;
            int totalScrollY = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The sticky header height is re-read on every state change because onScrolled
                // compares item tops against it.
                stickyHeight = stickyHeaderLayout.getHeight();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        lastScrollY = totalScrollY;
                        // Autoplay and exposure tracking run only once the list comes to rest, not
                        // on every frame of a fling.
                        autoPlayVideo(recyclerView);
                        trackVisibleItems();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 1) {
                    autoPlayEnabled = false;
                }
                scrollDelta = totalScrollY - lastScrollY;
                totalScrollY += dy;
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // This is last minus first, one less than the number of items shown: with
                // positions 3 to 7 on screen it is 4, though 5 items are visible.
                visibleCount = lastVisiblePosition - firstVisiblePosition;

                if (VideoPlayFacade.getCurrentPlayPosition() >= 0) {
                    if (VideoPlayFacade.getCurrentPlayPosition() >= firstVisiblePosition) {
                        int lastPosition = lastVisiblePosition;
                    }
                }
                // Show the sticky car chooser once its list item has scrolled under it
                if ((TextUtils.isEmpty(source) || !source.equals("4"))
                        && !"1".equals(source) && selectedTagPos <= 1 && dataList.size() > 0
                        && dataList.get(0) instanceof RatingResultBeen) {
                    // The bounds check keeps the items lookup inside the adapter. When the item at
                    // that position is the chooser, its position is remembered and the overlay
                    // follows whether its top has reached the sticky header height.
                    if (stickyItemPosition >= 0 && stickyItemPosition < layoutManager.getItemCount()) {
                        if (adapter.getItems().get(stickyItemPosition) instanceof AppraiseChooseCarBean) {
                            View child = layoutManager.findViewByPosition(stickyItemPosition);
                            stickyPosition = stickyItemPosition;
                            if (child != null) {
                                if (child.getTop() <= stickyHeight) {
                                    stickyHeaderLayout.setVisibility(View.VISIBLE);
                                } else {
                                    stickyHeaderLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    // Once the first visible item changes, the overlay is shown while the
                    // remembered chooser position is at or above it. With the chooser at 1, first
                    // visible 2 gives 1 <= 2 and shows it, and first visible 0 hides it.
                    if (stickyItemPosition != firstVisiblePosition) {
                        stickyItemPosition = firstVisiblePosition;
                        if (stickyPosition <= stickyItemPosition) {
                            stickyHeaderLayout.setVisibility(View.VISIBLE);
                        } else {
                            stickyHeaderLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Refresh and load-more start disabled. Response handlers turn load-more on when a page is
        // full, and the history mode turns refresh on itself.
        refreshLayout.init();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        // The fragment is both listeners; history mode later replaces only the refresh listener in
        // setupRefresh, so load-more still reaches onLoadmore.
        refreshLayout.setOnRefreshLoadmoreListener(this);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
    }

    private void setupRefresh() {
        // Pull-to-refresh reloads history page 1 through isUserVisible; the fragment's own
        // onRefresh is empty.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isUserVisible();
            }
        });
    }

    /**
     * Starts the history list again at page 1. HISTORY_LIST success clears dataList before adding,
     * so the refresh replaces what was shown.
     */
    public void isUserVisible() {
        pageIndex = 1;
        ((CarAppraiseFragmentPresenter) presenter).loadHistory(HISTORY_LIST, this, 1);
    }

    /**
     * Returns the cached container, or else looks inside the header view at position 0. If the
     * header is not bound or not laid out, the resulting exception is caught and null is returned.
     */
    private AdViewContainer findAdContainer() {
        if (adContainer != null) {
            return adContainer;
        }
        try {
            if (!CollectionUtils.isEmpty(dataList) && dataList.get(0) instanceof RatingResultBeen) {
                View view = recyclerView.getLayoutManager().findViewByPosition(0);
                AdViewContainer container = (AdViewContainer) view.findViewById(R.id.carmodel_ll_intercept_ad);
                return container;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reports one exposure per visible ConditionBeen with a 1-based index. With header at 0 and
     * chooser at 1, the first review at index 2 is reported as "3". History, user and series modes
     * send different page and reference ids. Any exception, such as views not yet created, is
     * swallowed.
     */
    private void trackVisibleItems() {
        try {
            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (lastVisibleItem - firstVisibleItem >= 0 && firstVisibleItem >= 0) {
                for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                    if (i < dataList.size() && dataList.get(i) instanceof ConditionBeen) {
                        ConditionBeen conditionBeen = (ConditionBeen) dataList.get(i);
                        if (conditionBeen != null) {
                            if (!TextUtils.isEmpty(source) && "4".equals(source)) {
                                EventReporter.trackContentRefClick(conditionBeen.id, "koubei", "zuji", (i + 1) + "", userId, "yichehao");
                            } else if ("1".equals(source)) {
                                EventReporter.trackContentRefClick(conditionBeen.id, "koubei", "gerendianping", (i + 1) + "", userId, "yichehao");
                            } else {
                                EventReporter.trackContentRefClick(conditionBeen.id, "koubei", "chexing", (i + 1) + "", conditionBeen.serialId, "car_model");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private void autoPlayVideo(RecyclerView recyclerView) {
        // Autoplay only runs in display mode 4; in any other mode the method returns without
        // stopping anything already playing.
        if (4 != DisplayModeUtils.getDisplayMode(activity3)) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Both lookups scan the same visible window with the same test, so the position and URL
        // come from the same item. No match gives -1 and "".
        int videoPosition = findVideoPosition(layoutManager);
        String videoUrl = findVideoUrl(layoutManager);

        if (videoPosition >= 0) {
            // When a player is already running it is left alone. Otherwise any earlier player and
            // overlay are released first, so at most one video and one Lottie overlay are active.
            if (!VideoPlayFacade.isCurrentPlaying()) {
                stopVideo();
                if (layoutManager.findViewByPosition(videoPosition) != null) {
                    View view = layoutManager.findViewByPosition(videoPosition);
                    if (view != null) {
                        FilletFrameLayout videoContainer = (FilletFrameLayout) view.findViewById(R.id.fl_image1);
                        // The overlay views are kept in fields so stopVideo can hide them later,
                        // even after the row has scrolled.
                        lottieView = (LottieAnimationView) view.findViewById(R.id.lottie_anim_view);
                        videoTopImage = (ImageView) view.findViewById(R.id.iv_video_top);
                        if (videoTopImage != null) {
                            videoTopImage.setVisibility(View.VISIBLE);
                        }
                        if (lottieView != null) {
                            lottieView.setVisibility(View.VISIBLE);
                            lottieView.loop(true);
                            lottieView.setAnimation(videoAnimationFile);
                            lottieView.playAnimation();
                        }
                        if (videoContainer != null) {
                            // Playback starts only when the row has the image container to host
                            // the player; the overlays may already be showing without it.
                            VideoPlayFacade.playVideo(ListVideoPlayManager.VideoType.YC, videoContainer, videoUrl, videoPosition, ListVideoPlayManager.Position.CARTYPE);
                        }
                    }
                }
            }
        } else {
            // No visible item has a video URL, so any running video and its overlays are stopped.
            stopVideo();
        }
    }

    private void stopVideo() {
        // Releases the player, cancels and hides the animation, hides the top image, and drops
        // both references. A second call finds nothing to hide.
        VideoPlayFacade.releaseCurrent();

        if (lottieView != null) {
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
            lottieView.setVisibility(View.GONE);
            lottieView = null;
        }

        if (videoTopImage != null) {
            videoTopImage.setVisibility(View.GONE);
            videoTopImage = null;
        }
    }

    public int findVideoPosition(RecyclerView.LayoutManager layoutManager) {
        // Scans the inclusive range the scroll listener recorded, skips indices past the list end,
        // and needs the row to be laid out. It returns the first ConditionBeen with a non-empty
        // videoUrl.
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            if (CollectionUtils.isEmpty(dataList) || i >= dataList.size()) {
                continue;
            }
            Object data = dataList.get(i);
            if (layoutManager != null && layoutManager.findViewByPosition(i) != null) {
                if (data instanceof ConditionBeen) {
                    String videoUrl = ((ConditionBeen) data).videoUrl;
                    if (!TextUtils.isEmpty(videoUrl)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    public String findVideoUrl(RecyclerView.LayoutManager layoutManager) {
        // Mirrors findVideoPosition but returns the URL. It returns "" when no laid-out visible
        // review has one.
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            if (!CollectionUtils.isEmpty(dataList) && i < dataList.size()) {
                Object data = dataList.get(i);
                if (layoutManager != null && layoutManager.findViewByPosition(i) != null) {
                    if (data instanceof ConditionBeen) {
                        String videoUrl = ((ConditionBeen) data).videoUrl;
                        if (!TextUtils.isEmpty(videoUrl)) {
                            return videoUrl;
                        }
                    }
                }
            }
        }
        return "";
    }

    private int carIdForRequest() {
        // Tags past position 1 ignore the car filter: with selectedTagPos 3 and carId 42 the
        // request gets 0; with position 1 it gets 42.
        return selectedTagPos > 1 ? 0 : carId;
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    public MultiTypeAdapter getPendingIndexes() {
        // Built once. ConditionBeen is mapped to two binders and a linker picks one per item,
        // while the header, empty-state and chooser beans each get a single binder.
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(ConditionBeen.class)
                    .to(new CarAppraiseAdapter(activity3, itemClickListener), new ConditionDefaultBinder(activity3))// 根据返回值进行绑定
                    .withClassLinker(new TypeLinker<ConditionBeen>() {
                        @NonNull
                        @Override
                        public Class<? extends ItemViewBinder<ConditionBeen, ?>> link(int position, @NonNull ConditionBeen conditionBeen) {
                            // type 1 picks CarAppraiseAdapter and any other value picks
                            // ConditionDefaultBinder. The handlers set type before adding an item:
                            // 1 for general lists, 2 for MY_APPLY, and checkStatus for the user's
                            // own reviews.
                            // CarAppraiseAdapter is declared without type arguments, hence the unchecked cast.
                            Class binder = conditionBeen.type == 1 ? CarAppraiseAdapter.class : ConditionDefaultBinder.class;
                            return (Class<? extends ItemViewBinder<ConditionBeen, ?>>) binder;
                        }
                    });
            // The header binder receives serialId at construction time. initViews calls this after
            // onCreate has read the arguments, so it gets the real id.
            adapter.register(RatingResultBeen.class, new AppraiseHeaderAdapter(activity3, serialId));
            adapter.register(MultiTypeCarModelCommentEmptyBean.class, new CommentEmptyAdapter(activity3, itemClickListener));
            adapter.register(AppraiseChooseCarBean.class, new AppraiseChooseCarAdapter(activity3, itemClickListener));
        }
        return adapter;
    }

    public void checkVoiceItems() {
        if (adapter == null) {
            return;
        }
        List temp = adapter.getItems();
        if (CollectionUtils.isEmpty(temp)) {
            return;
        }
        for (int i = 0; i < temp.size(); i++) {
            boolean isBinder = temp.get(i) instanceof CarAppraiseAdapter;
        }
    }

    public CarAppraiseFragmentPresenter createCarAppraiseFragmentPresenter() {
        // Builds a new presenter each time, bound to this fragment as its result target.
        return new CarAppraiseFragmentPresenter(this);
    }

    @Override
    public void onRequestSuccess(String requestName, Object data) {
        switch (requestName) {
            case GET_RATING:
                // A rating success rebuilds the list from scratch: the loading overlay is cleared,
                // dataList is emptied, and the header plus the default chooser are added.
                startStatisticUiTime(ApiStatus.API_SUCCESS);
                if (loadingView != null) {
                    loadingView.setStatus(Loading.Status.SUCCESS);
                }
                if (historyLoadingView != null) {
                    historyLoadingView.setVisibility(View.GONE);
                }
                if (data != null) {
                    // The payload must be a RatingResultBeen; any other type throws
                    // ClassCastException here.
                    ratingResult = (RatingResultBeen) data;
                    List<TagBean> tagBean = ratingResult.tagList;
                    dataList.clear();
                    if (!CollectionUtils.isEmpty(tagBean)) {
                        TagBean firstTag = tagBean.get(0);
                        // The first tag becomes the current one (position 0), and the first review
                        // page, score tip and score list are requested. Their handlers look for
                        // the header at index 0.
                        tagId = firstTag.tagId;
                        selectedTagPos = 0;
                        ((CarAppraiseFragmentPresenter) presenter).loadConditionList(LIST_BY_MORE_CONDITION_NO_RATING_NEW, this, carIdForRequest(), serialId, tagId, pageIndex);
                        ((CarAppraiseFragmentPresenter) presenter).loadCarScoreSource(CAR_SCORE_TIP, this);
                        ((CarAppraiseFragmentPresenter) presenter).loadCarScoreList(CAR_SCORE_LIST, this, serialId);
                    }
                    dataList.add(ratingResult);

                    if (!"1".equals(source)) {
                        AppraiseChooseCarBean chooseCarBean = new AppraiseChooseCarBean();
                        // carId 0 means every car model; other requests only send a car filter
                        // when carId is above 0.
                        chooseCarBean.carId = 0;
                        chooseCarBean.carName = "全部车款";
                        chooseCarBean.isShow = true;
                        dataList.add(chooseCarBean);
                    }

                    getPendingIndexes().setItems(dataList);
                    getPendingIndexes().notifyDataSetChanged();
                }
                break;
            // Appends the user's own reviews after any header and chooser. With 102 on page 1,
            // earlier reviews are dropped first, and incoming items already in the list are
            // removed from the page.
            case MY_REVIEWS:
                if (loadingView != null) {
                    loadingView.setStatus(Loading.Status.SUCCESS);
                }
                if (historyLoadingView != null) {
                    historyLoadingView.setVisibility(View.GONE);
                }
                if (data != null && data instanceof MyKobeiListBean) {
                    List<ConditionBeen> list = ((MyKobeiListBean) data).list;
                    int position = dataList.size();
                    if (1 == pageIndex && 102 == requestType) {
                        removeLoadedItems();
                    }
                    removeDuplicates(dataList, list);
                    if (!CollectionUtils.isEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            ConditionBeen been = list.get(i);
                            // Without a serialId this is the user mode, so each item is marked
                            // from = 2 and carries the viewed user's id.
                            if (TextUtils.isEmpty(serialId)) {
                                been.from = 2;
                                been.DraronoHaoId = userId;
                            }
                            been.position = position + i;
                            been.source = source;
                            // type comes from checkStatus, so the linker uses CarAppraiseAdapter
                            // only when checkStatus is 1 and ConditionDefaultBinder for any other
                            // status.
                            been.type = null != been ? been.checkStatus : 1;
                            // cPos counts from 1 within this page only, while position is the
                            // absolute index in dataList.
                            been.cPos = i + 1;
                            dataList.add(been);
                        }
                        getPendingIndexes().setItems(dataList);
                        getPendingIndexes().notifyDataSetChanged();
                    }
                }

                // In series mode the user's own reviews are followed by the general list for the
                // current tag and car. In user mode an empty list gets the empty-state item with
                // its button.
                if (!TextUtils.isEmpty(serialId)) {
                    ((CarAppraiseFragmentPresenter) presenter).loadConditionList(LIST_BY_MORE_CONDITION_NO_RATING_NEW, this, carIdForRequest(), serialId, tagId, pageIndex);
                } else {
                    if (dataList.size() == 0) {
                        MultiTypeCarModelCommentEmptyBean bean = new MultiTypeCarModelCommentEmptyBean();
                        bean.content = "暂时没有点评哦";
                        bean.isShowButton = true;
                        dataList.add(bean);
                        getPendingIndexes().setItems(dataList);
                        getPendingIndexes().notifyDataSetChanged();
                    }
                }
                ModuleRouter.refreshNews("praiselist");
                break;
            case CAR_SCORE_TIP:
                // Copies only non-empty texts into the header, so an empty field in the response
                // keeps the text already there. Without a header at index 0 nothing changes.
                if (data != null && data instanceof KobeiText) {
                    KobeiText kobeiText = (KobeiText) data;
                    if (dataList != null && dataList.get(0) instanceof RatingResultBeen) {
                        RatingResultBeen ratingResultBeen = (RatingResultBeen) dataList.get(0);
                        if (kobeiText.jingpindianpingbang != null) {
                            if (!TextUtils.isEmpty(kobeiText.jingpindianpingbang.dianpingtext)) {
                                ratingResultBeen.dianpingtext = kobeiText.jingpindianpingbang.dianpingtext;
                            }
                            if (!TextUtils.isEmpty(kobeiText.jingpindianpingbang.dianpingcontent)) {
                                ratingResultBeen.dianpingcontent = kobeiText.jingpindianpingbang.dianpingcontent;
                            }
                        }
                        getPendingIndexes().setItems(dataList);
                        getPendingIndexes().notifyDataSetChanged();
                    }
                }
                break;
            case CAR_SCORE_LIST:
                // Attaches the score data to the header at index 0 and rebinds; a missing header
                // leaves it unused.
                if (data != null && data instanceof CarScoreBean) {
                    CarScoreBean carScoreBean = (CarScoreBean) data;
                    if (dataList != null && dataList.get(0) instanceof RatingResultBeen) {
                        RatingResultBeen ratingResultBeen = (RatingResultBeen) dataList.get(0);
                        ratingResultBeen.mBean = carScoreBean;
                        getPendingIndexes().setItems(dataList);
                        getPendingIndexes().notifyDataSetChanged();
                    }
                }
                break;
            case LIST_BY_MORE_CONDITION_NO_RATING_NEW:
                // The main paging handler for the series list. It clears the first page for 101,
                // and for 102 only when logged out. Logged-in 102 lists come through the combined
                // request, whose handler clears page 1 itself.
                if (data != null && data instanceof KobeiListBean) {
                    List<ConditionBeen> list = ((KobeiListBean) data).list;
                    if (101 == requestType && 1 == pageIndex) {
                        removeLoadedItems();
                    }
                    if (!ModuleRouter.isLoggedIn() && 102 == requestType && 1 == pageIndex) {
                        removeLoadedItems();
                    }
                    // Items already in the list are removed from the page first, and their count
                    // is added back for the full-page test. A page of 10 with 3 already shown adds
                    // 7, and 7 + 3 = 10 keeps load-more on.
                    int duplicateCount = removeDuplicates(dataList, list);
                    int position = dataList.size();
                    if (!CollectionUtils.isEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            ConditionBeen been = list.get(i);
                            // position is the absolute index in dataList, taken after the removals
                            // so it matches where each item lands.
                            been.position = position + i;
                            been.type = 1;
                            been.cPos = (i + 1);
                            been.source = source;
                            dataList.add(been);
                        }
                        ((CarAppraiseFragmentPresenter) presenter).clearEvaluations(list);
                        if (list.size() + duplicateCount >= 10) {
                            pageIndex++;
                            if (refreshLayout != null) {
                                refreshLayout.setEnableLoadmore(true);
                                refreshLayout.setLoadmoreFinished(false);
                                refreshLayout.finishLoadmore();
                            }
                        } else {
                            if (refreshLayout != null) {
                                // Finishes load-more with no delay, success, and no more data,
                                // which stops further load-more calls until
                                // setLoadmoreFinished(false).
                                refreshLayout.finishLoadmore(0, true, true);
                            }
                        }
                    } else {
                        refreshLayout.finishLoadmore(0, true, true);
                    }
                }
                // A size of 2 means only header and chooser are left, and a size of 1 in user mode
                // means only one item. For example, [header, chooser] gets an empty-state item
                // appended at index 2.
                if (("1".equals(source) && 1 == dataList.size()) || (2 == dataList.size())) {
                    MultiTypeCarModelCommentEmptyBean bean = new MultiTypeCarModelCommentEmptyBean();
                    bean.content = "暂时没有点评哦";
                    dataList.add(bean);
                }
                // Runs after the empty-state item is added, so the chooser sees it at index 2 and
                // hides itself.
                updateCarChooseItem();
                getPendingIndexes().setItems(dataList);
                if (dataList != null && dataList.size() > 0 && dataList.get(0) instanceof RatingResultBeen) {
                    if (((RatingResultBeen) dataList.get(0)).isOpen == false) {
                        // A closed header at index 0 is refreshed with the rest, because the item
                        // count may have changed.
                        getPendingIndexes().notifyDataSetChanged();
                    } else {
                        getPendingIndexes().notifyDataSetChanged();
                    }
                } else {
                    getPendingIndexes().notifyDataSetChanged();
                }
                break;
            case LIST_BY_MORE_CONDITION:
                // The callback is told before the list is rebuilt, on success and on failure
                // alike.
                if (callback != null) {
                    callback.onDataChanged();
                }
                if (data != null && data instanceof RatingAndConditionBeen) {
                    // The list is cleared and rebuilt by the presenter's bindCommentList.
                    // Load-more is enabled only when this page has exactly 10 items.
                    dataList.clear();
                    RatingAndConditionBeen ratingAndConditionBeen = (RatingAndConditionBeen) data;
                    ListbyMoreConditionBeen conditionBeen = ratingAndConditionBeen.listbyMoreConditionBeen;
                    if (conditionBeen != null) {
                        List<ConditionBeen> conditionBeenList = conditionBeen.result;
                        if (!CollectionUtils.isEmpty(conditionBeenList)) {
                            if (conditionBeenList.size() == 10) {
                                pageIndex++;
                                if (refreshLayout != null) {
                                    refreshLayout.setEnableLoadmore(true);
                                    refreshLayout.setLoadmoreFinished(false);
                                }
                            }
                        }
                    }
                    ((CarAppraiseFragmentPresenter) presenter).bindCommentList(dataList, ratingAndConditionBeen, getPendingIndexes());
                }
                break;
            case LIST_BY_MORE_CONDITION_AND_MY_REVIEWS:
                // Own reviews come first with their checkStatus as type, then the general list.
                // Bad payloads return early and leave refresh state untouched.
                if (data == null || !(data instanceof MyKobeiAndKobeiList)) {
                    return;
                }
                MyKobeiAndKobeiList myKobeiAndKobeiList = (MyKobeiAndKobeiList) data;
                MyKobeiListBean myKobeiListBean = myKobeiAndKobeiList.getMyKobeiListBean();
                KobeiListBean kobeiListBean = myKobeiAndKobeiList.getKobeiListBean();
                // Here the first page is cleared before the own reviews' positions are computed.
                if (1 == pageIndex && 102 == requestType) {
                    removeLoadedItems();
                }
                if (myKobeiListBean != null) {
                    int position = dataList.size();
                    List<ConditionBeen> myKobeis = myKobeiListBean.list;
                    removeDuplicates(dataList, myKobeis);
                    if (!CollectionUtils.isEmpty(myKobeis)) {
                        for (int i = 0; i < myKobeis.size(); i++) {
                            ConditionBeen been = myKobeis.get(i);
                            if (TextUtils.isEmpty(serialId)) {
                                been.from = 2;
                                been.DraronoHaoId = userId;
                            }
                            been.source = source;
                            been.position = position + i;
                            been.type = null != been ? been.checkStatus : 1;
                            been.cPos = (i + 1);
                            dataList.add(been);
                        }
                    }
                }
                if (kobeiListBean != null) {
                    List<ConditionBeen> kobeis = kobeiListBean.list;
                    // The general page is filtered against dataList after the own reviews have
                    // been added, so a review found in both lists appears once, as the own one.
                    int duplicateCount = removeDuplicates(dataList, kobeis);
                    ((CarAppraiseFragmentPresenter) presenter).clearEvaluations(kobeis);
                    int position = dataList.size();
                    if (!CollectionUtils.isEmpty(kobeis)) {
                        for (int i = 0; i < kobeis.size(); i++) {
                            ConditionBeen been = kobeis.get(i);
                            been.position = position + i;
                            been.type = 1;
                            been.cPos = (i + 1);
                            dataList.add(been);
                        }

                        // Only the general list decides paging; own reviews do not count toward
                        // the 10-item threshold.
                        if (kobeis.size() + duplicateCount >= 10) {
                            pageIndex++;
                            if (refreshLayout != null) {
                                refreshLayout.setEnableLoadmore(true);
                                refreshLayout.finishLoadmore();
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadmore(0, true, true);
                            }

                        }
                    }
                }
                if (("1".equals(source) && 1 == dataList.size()) || (2 == dataList.size())) {
                    MultiTypeCarModelCommentEmptyBean bean = new MultiTypeCarModelCommentEmptyBean();
                    bean.content = "暂时没有点评哦";
                    dataList.add(bean);
                }
                updateCarChooseItem();
                getPendingIndexes().setItems(dataList);
                getPendingIndexes().notifyDataSetChanged();
                break;
            case ZAN:
                if (data != null) {
                    boolean isHttpResult = data instanceof HttpResult;
                }
                break;
            case CONCERN_USER:
                if (data != null && data instanceof CarSdConcernBean) {
                    CarSdConcernBean carSdConcernBean = (CarSdConcernBean) data;

                }
                break;
            case MY_APPLY:
                // Applied items get type 2, so the linker binds them with ConditionDefaultBinder.
                // The user's topic list is requested next on success and on failure alike.
                if (data != null && data instanceof MyApplybyMoreConditionBeen) {
                    List<ConditionBeen> conditionBeen = ((MyApplybyMoreConditionBeen) data).result;
                    if (!CollectionUtils.isEmpty(conditionBeen)) {
                        int position = dataList.size();
                        removeDuplicates(dataList, conditionBeen);
                        for (int i = 0; i < conditionBeen.size(); i++) {
                            ConditionBeen been = conditionBeen.get(i);
                            been.position = position + i;
                            been.type = 2;
                            been.source = source;
                            been.cPos = (i + 1);
                            dataList.add(been);
                        }
                    }
                }
                ((CarAppraiseFragmentPresenter) presenter).loadUserTopicList(USER_TOPIC_LIST, this, ModuleRouter.getUserId() + "", pageIndex);
                break;
            case USER_TOPIC_LIST:
                // Topic items keep the type they arrived with. This list does not page, so
                // load-more is switched off after it.
                if (data != null && data instanceof PersonalCenterbyMoreConditionBeen) {
                    List<ConditionBeen> conditionBeen = ((PersonalCenterbyMoreConditionBeen) data).result;
                    if (!CollectionUtils.isEmpty(conditionBeen)) {
                        removeDuplicates(dataList, conditionBeen);
                        int position = dataList.size();
                        for (int i = 0; i < conditionBeen.size(); i++) {
                            ConditionBeen been = conditionBeen.get(i);
                            been.position = position + i;
                            been.source = source;
                            been.cPos = (i + 1);
                            dataList.add(been);
                        }
                    }

                    if (refreshLayout != null) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                }

                // Only an empty list gets the placeholder, so items appended earlier by MY_APPLY
                // suppress it.
                if (CollectionUtils.isEmpty(dataList)) {
                    MultiTypeCarModelCommentEmptyBean bean = new MultiTypeCarModelCommentEmptyBean();
                    bean.content = "还没有点评内容，快去首页发布";
                    dataList.add(bean);

                    if (refreshLayout != null) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                }
                getPendingIndexes().setItems(dataList);
                getPendingIndexes().notifyDataSetChanged();
                ModuleRouter.refreshNews("praiselist");
                break;
            case HISTORY_LIST:
                // Finishes the pull-to-refresh first in every case, so the spinner never stays up.
                refreshLayout.finishRefresh();
                if (loadingView != null) {
                    loadingView.setStatus(Loading.Status.SUCCESS);
                }
                if (data != null && data instanceof CacheResult) {
                    CacheResult cacheResult = (CacheResult) data;
                    // The payload is a CacheResult wrapping an HttpResult whose data is a
                    // KobeiListBean. Only a non-empty list replaces dataList.
                    if (cacheResult.getData() != null && ((HttpResult) cacheResult.getData()).data != null
                            && ((KobeiListBean) ((HttpResult) cacheResult.getData()).data).list != null
                            && ((KobeiListBean) ((HttpResult) cacheResult.getData()).data).list.size() > 0) {
                        List<ConditionBeen> list = ((KobeiListBean) ((HttpResult) cacheResult.getData()).data).list;
                        dataList.clear();
                        int position = dataList.size();
                        if (!CollectionUtils.isEmpty(list)) {
                            for (int i = 0; i < list.size(); i++) {
                                ConditionBeen been = list.get(i);
                                been.position = position + i;
                                been.type = 1;
                                been.isFromHistory = 1;
                                been.cPos = (i + 1);
                                been.source = source;
                                dataList.add(been);
                            }
                            getPendingIndexes().setItems(dataList);
                            getPendingIndexes().notifyDataSetChanged();
                            // History pages count as full at 19 or more items; with 19 the next
                            // page is requested on load-more, and with 18 no more data is shown.
                            if (list.size() >= 19) {
                                pageIndex++;
                                if (refreshLayout != null) {
                                    refreshLayout.setEnableLoadmore(true);
                                    refreshLayout.setLoadmoreFinished(false);
                                    refreshLayout.finishLoadmore();
                                }
                            } else {
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadmore(0, true, true);
                                }
                            }
                        } else {
                            refreshLayout.finishLoadmore(0, true, true);
                        }
                    } else {
                        // The empty placeholder is added only for a remote result on an empty
                        // list, so an empty cached answer does not show it before the network
                        // responds.
                        if (cacheResult.getFrom() == ResultFrom.Remote) {
                            if (dataList.size() == 0) {
                                if (dataList.size() == 0) {
                                    MultiTypeCarModelCommentEmptyBean multiTypeCarModelCommentEmptyBean = new MultiTypeCarModelCommentEmptyBean();
                                    multiTypeCarModelCommentEmptyBean.content = "暂无相关内容";
                                    multiTypeCarModelCommentEmptyBean.isShowButton = false;
                                    dataList.add(multiTypeCarModelCommentEmptyBean);
                                    getPendingIndexes().setItems(dataList);
                                    getPendingIndexes().notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
                break;
            case HISTORY_LIST_LOAD_MORE:
                // Unlike HISTORY_LIST, the load-more payload is a plain KobeiListBean. Duplicates
                // are removed from it before appending.
                if (data != null && data instanceof KobeiListBean) {
                    List<ConditionBeen> list = ((KobeiListBean) data).list;
                    int position = dataList.size();
                    removeDuplicates(dataList, list);
                    if (!CollectionUtils.isEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            ConditionBeen been = list.get(i);
                            been.position = position + i;
                            been.type = 1;
                            been.isFromHistory = 1;
                            been.cPos = (i + 1);
                            been.source = source;
                            dataList.add(been);
                        }
                        getPendingIndexes().setItems(dataList);
                        getPendingIndexes().notifyDataSetChanged();
                        if (list.size() >= 19) {
                            pageIndex++;
                            if (refreshLayout != null) {
                                refreshLayout.setEnableLoadmore(true);
                                refreshLayout.setLoadmoreFinished(false);
                                refreshLayout.finishLoadmore();
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadmore(0, true, true);
                            }
                        }
                    } else {
                        refreshLayout.finishLoadmore(0, true, true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String requestName, Throwable throwable) {
        TagInfoBean bean;
        switch (requestName) {
            case GET_RATING:
                // In every mode but "1" the failure is passed to saveEvaluation. Tag details go
                // with it only for positions past 1, and position 1 sends "111".
                if (!"1".equals(source)) {
                    bean = null;
                    if (selectedTagPos != 0 && selectedTagPos != 1 && selectedTag != null) {
                        bean = new TagInfoBean();
                        bean.name = "#" + selectedTag.tagName;
                        bean.cTagString = selectedTag.cTagName;
                        bean.cTagId = selectedTag.cTagId;
                        bean.tagId = selectedTag.tagId;
                    }
                    ((CarAppraiseFragmentPresenter) presenter).saveEvaluation(1, serialId, carId > 0 ? carId + "" : "", false, false, ""
                            , "", selectedTagPos == 1 ? "111" : "", bean);
                }
                // With content already shown, the list stays as it is; only an empty list switches
                // to the error overlay.
                if (dataList.size() > 0) {
                } else {
                    if (historyLoadingView != null) {
                        historyLoadingView.setVisibility(View.VISIBLE);
                    }
                    if (loadingView != null) {
                        loadingView.setStatus(Loading.Status.ERROR);
                    }
                }
                break;
            case MY_REVIEWS:
                // In series mode a failed own-review load still loads the general list. In user
                // mode the empty state with its button is shown instead.
                if (!TextUtils.isEmpty(serialId)) {
                    ((CarAppraiseFragmentPresenter) presenter).loadConditionList(LIST_BY_MORE_CONDITION_NO_RATING_NEW, this, carIdForRequest(), serialId, tagId, pageIndex);
                } else {
                    if (loadingView != null) {
                        loadingView.setStatus(Loading.Status.SUCCESS);
                    }
                    if (historyLoadingView != null) {
                        historyLoadingView.setVisibility(View.GONE);
                    }
                    if (dataList.size() == 0) {
                        MultiTypeCarModelCommentEmptyBean emptyBean = new MultiTypeCarModelCommentEmptyBean();
                        emptyBean.content = "暂时没有点评哦";
                        emptyBean.isShowButton = true;
                        dataList.add(emptyBean);
                    }
                    getPendingIndexes().setItems(dataList);
                    getPendingIndexes().notifyDataSetChanged();
                    ModuleRouter.refreshNews("praiselist");
                }
                break;
            case CAR_SCORE_TIP:
                break;
            case CAR_SCORE_LIST:
                break;
            case LIST_BY_MORE_CONDITION_NO_RATING_NEW:
                // Page 2 or later means a load-more failed, so the loaded items stay and only the
                // spinner is stopped.
                if (pageIndex >= 2) {
                    if (!"1".equals(source)) {
                        // Positions 0 and 1 send no tag filter; toIdString then turns the 0 into
                        // "".
                        int paramTagId = (selectedTagPos == 0 || selectedTagPos == 1) ? 0 : tagId;
                        int paramCTagId = (selectedTagPos == 0 || selectedTagPos == 1) ? 0 : cTagId;
                        bean = null;
                        if (selectedTagPos != 0 && selectedTagPos != 1 && selectedTag != null) {
                            bean = new TagInfoBean();
                            bean.name = "#" + selectedTag.tagName;
                            bean.cTagString = selectedTag.cTagName;
                            bean.cTagId = selectedTag.cTagId;
                            bean.tagId = selectedTag.tagId;
                        }
                        ((CarAppraiseFragmentPresenter) presenter).saveEvaluation(pageIndex, serialId, carId > 0 ? carId + "" : "", true, false, toIdString(paramTagId)
                                , toIdString(paramCTagId), selectedTagPos == 1 ? "111" : "", bean);
                    }
                    refreshLayout.finishLoadmore();
                } else {
                    // A first-page failure drops the loaded reviews but keeps the header and
                    // chooser, then refreshes the chooser's visibility.
                    removeLoadedItems();
                    getPendingIndexes().notifyDataSetChanged();
                    updateCarChooseItem();
                    if (!"1".equals(source)) {
                        int paramTagId = (selectedTagPos == 0 || selectedTagPos == 1) ? 0 : tagId;
                        int paramCTagId = (selectedTagPos == 0 || selectedTagPos == 1) ? 0 : cTagId;
                        bean = null;
                        if (selectedTagPos != 0 && selectedTagPos != 1 && selectedTag != null) {
                            bean = new TagInfoBean();
                            bean.name = "#" + selectedTag.tagName;
                            bean.cTagString = selectedTag.cTagName;
                            bean.cTagId = selectedTag.cTagId;
                            bean.tagId = selectedTag.tagId;
                        }
                        ((CarAppraiseFragmentPresenter) presenter).saveEvaluation(pageIndex, serialId, carId > 0 ? carId + "" : "", false, false, toIdString(paramTagId)
                                , toIdString(paramCTagId), selectedTagPos == 1 ? "111" : "", bean);
                    }
                }
                break;
            case HISTORY_LIST_LOAD_MORE:
                refreshLayout.finishLoadmore();
                break;
            case HISTORY_LIST:
                refreshLayout.finishRefresh();
                if (dataList.size() == 0) {
                    if (historyLoadingView != null) {
                        historyLoadingView.setVisibility(View.VISIBLE);
                    }
                    if (loadingView != null) {
                        loadingView.setStatus(Loading.Status.ERROR);
                    }
                }
                break;
            case MY_APPLY:
                ((CarAppraiseFragmentPresenter) presenter).loadUserTopicList(USER_TOPIC_LIST, this, ModuleRouter.getUserId() + "", pageIndex);
                break;
            case USER_TOPIC_LIST:
                // Same placeholder rule as on success; load-more is turned off since this list
                // does not page.
                if (CollectionUtils.isEmpty(dataList)) {
                    MultiTypeCarModelCommentEmptyBean emptyBean = new MultiTypeCarModelCommentEmptyBean();
                    emptyBean.content = "还没有点评内容，快去首页发布";
                    dataList.add(emptyBean);
                }
                getPendingIndexes().setItems(dataList);
                getPendingIndexes().notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(false);
                }
                ModuleRouter.refreshNews("praiselist");
                break;
            case LIST_BY_MORE_CONDITION:
                if (callback != null) {
                    callback.onDataChanged();
                }
                break;
            case ZAN:
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestStart(String requestName) {

    }

    @Override
    public void onPageChanged(int currentPageIndex) {
    }

    @Override
    public String getCurrentTitle() {
        return "CarModel_Appraise";
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (R.id.car_publish == viewId) {
            if (!TextUtils.isEmpty(serialId)) {
                EventReporter.trackRegionRefOnlyClick("fuqiudianping", "", serialId);
                ((CarAppraiseFragmentPresenter) presenter).openPublishAppraise(hostActivity, this, serialId, serialName);
            }
        } else if (R.id.carmodel_choose_car_tv == viewId) {
            try {
                // Parse failures on serialId are swallowed here, and the filter click is still
                // reported.
                startActivityForResult(CarAppraiseModelSortActivity.newIntent(getParentActivity(), serialName, Integer.parseInt(serialId), carId), 777);
            } catch (Exception ex) {
            }
            trackCarFilterClick();
        }
    }

    public void refreshRatingItem() {
        // Rebinds the whole list when the header is at index 0. dataList.get(0) throws on an empty
        // list.
        if (dataList.get(0) instanceof RatingResultBeen) {
            RatingResultBeen ratingResultBeen = (RatingResultBeen) dataList.get(0);
            getPendingIndexes().setItems(dataList);
            getPendingIndexes().notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        source = "";
        CarPublishObservable.getInstance().deleteObserver(this);
        stopVideo();

        if (scrollChangedListener != null) {
            // When the ad container was never cached, it is looked up in the header view at
            // position 0 so its scroll listener can be removed. Lookup errors are caught and
            // printed.
            if (adContainer == null) {
                try {
                    if (!CollectionUtils.isEmpty(dataList) && dataList.get(0) instanceof RatingResultBeen) {
                        View view = recyclerView.getLayoutManager().findViewByPosition(0);
                        AdViewContainer container = (AdViewContainer) view.findViewById(R.id.carmodel_ll_intercept_ad);
                        adContainer = container;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (adContainer != null) {
                adContainer.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        // Any review marked as playing voice is reset and rebound with the "voice" payload, so its
        // row stops showing the playing state after leaving the screen.
        super.onPause();
        isResumed = false;
        List list = getPendingIndexes().getItems();
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                Object object = list.get(i);
                if (object instanceof ConditionBeen) {
                    ConditionBeen conditionBeen = (ConditionBeen) object;
                    if (conditionBeen.isPlay) {
                        conditionBeen.isPlay = false;
                        getPendingIndexes().notifyItemChanged(i, "voice");
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(source) && source.equals("4")) {
            ((CarAppraiseFragmentPresenter) presenter).loadHistoryMore(HISTORY_LIST_LOAD_MORE, this, pageIndex);
        } else {
            if (isCTag) {
                ((CarAppraiseFragmentPresenter) presenter).loadConditionListPaged(LIST_BY_MORE_CONDITION_NO_RATING_NEW, this, 0, serialId, 0, cTagId, pageIndex);
            } else {
                ((CarAppraiseFragmentPresenter) presenter).loadConditionList(LIST_BY_MORE_CONDITION_NO_RATING_NEW, this, carIdForRequest(), serialId, tagId, pageIndex);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 102 && data != null) {
            boolean type = data.getBooleanExtra("mAttentionType", false);
            boolean praiseState = data.getBooleanExtra("mPraiseState", false);
            int comments = data.getIntExtra("mComments", 0);
            // -1 means the detail screen sent no praise state. With 5 praises and mPraiseState
            // true, ding becomes 6, and false makes it 4.
            int praise = data.getIntExtra("mPraise", -1);
            if (clickedPosition < dataList.size()) {
                Object object = dataList.get(clickedPosition);
                if (object != null && object instanceof ConditionBeen) {
                    ConditionBeen conditionBeen = (ConditionBeen) object;
                    if (praise >= 0) {
                        if (praiseState) {
                            conditionBeen.ding++;
                        } else {
                            conditionBeen.ding--;
                        }
                        conditionBeen.isDing = praiseState;
                    }
                    // A follow sets the author's follow type to "1", and a positive comment count
                    // replaces postCount. The row is then rebound in place.
                    if (type || comments > 0) {
                        if (type) {
                            conditionBeen.user.setfollowType("1");
                        }
                        if (comments > 0) {
                            conditionBeen.postCount = comments;
                        }
                    }
                    getPendingIndexes().notifyItemChanged(clickedPosition);
                }
            }
            return;
        }

        if (requestCode == 2001 && resultCode == 2002 && data != null) {
            // Request 2001 with result 2002 reloads the user's own reviews.
            loadMyReviews(userId);
        }

        if (requestCode == 201 && resultCode == 202 && data != null) {
            // After a publish, user mode reloads its own reviews and history mode does nothing.
            // Series mode marks the header with dataType 1, restarts at page 1 with type 102 and
            // reloads.
            boolean publishSuccess = data.getBooleanExtra("publishSuccess", false);
            if (publishSuccess) {
                if ("1".equals(source)) {
                    loadMyReviews(userId);
                } else if (!"4".equals(source)) {

                    if (!CollectionUtils.isEmpty(dataList)) {
                        Object object = dataList.get(0);
                        if (object instanceof RatingResultBeen) {
                            RatingResultBeen ratingResultBeen = ((RatingResultBeen) object);
                            ratingResultBeen.dataType = 1;
                            dataList.set(0, ratingResultBeen);
                            getPendingIndexes().notifyItemChanged(0);
                        }
                    }

                    pageIndex = 1;
                    requestType = 102;

                    // Keeps index 0 and the chooser at index 1 and removes from the end so indices
                    // stay valid. A list of 12 with the chooser loses indices 11 down to 2 and
                    // keeps 2 items.
                    if (dataList != null && dataList.size() > 1) {
                        int initPosition = 0;
                        if (dataList.get(1) instanceof AppraiseChooseCarBean) {
                            initPosition = 1;
                        }
                        for (int i = dataList.size() - 1; i > initPosition; i--) {
                            if (i < dataList.size()) {
                                dataList.remove(i);
                            }
                        }
                        getPendingIndexes().notifyDataSetChanged();
                    }

                    // Logged-in users get their own reviews above the general list; logged-out
                    // users get the general list only.
                    if (ModuleRouter.isLoggedIn()) {
                        ((CarAppraiseFragmentPresenter) presenter).loadMyReviewsByCondition(LIST_BY_MORE_CONDITION_AND_MY_REVIEWS, this, serialId, tagId, pageIndex, ModuleRouter.getUserId() + "", carId);
                    } else {
                        ((CarAppraiseFragmentPresenter) presenter).loadConditionList(LIST_BY_MORE_CONDITION_NO_RATING_NEW, this, carIdForRequest(), serialId, tagId, pageIndex);
                    }
                }
            }
            return;
        }


        if (requestCode == 777 && resultCode == Activity.RESULT_OK && data != null) {
            // carId 0 means every car. The chooser item and the sticky text both show the chosen
            // name, and type 101 makes page 1 replace the loaded reviews.
            carId = data.getIntExtra("carId", 0);
            String carName = data.getStringExtra("carName");

            if (getPendingIndexes().getItems() != null && getPendingIndexes().getItems().size() > 1) {
                Object object = getPendingIndexes().getItems().get(1);
                if (object instanceof AppraiseChooseCarBean) {
                    AppraiseChooseCarBean bean = (AppraiseChooseCarBean) object;
                    bean.carName = carName;
                    bean.carId = carId;
                    getPendingIndexes().notifyItemChanged(1);
                    chooseCarText.setText(carName);
                }
            }

            pageIndex = 1;
            requestType = 101;
            ((CarAppraiseFragmentPresenter) presenter).loadConditionList(LIST_BY_MORE_CONDITION_NO_RATING_NEW, this, carIdForRequest(), serialId, tagId, pageIndex);
        }
    }


    @Override
    public void reload(Loading.Status status) {
        if (!TextUtils.isEmpty(source)) {
            if (source.equals("4")) {
                if (loadingView != null) {
                    loadingView.setStatus(Loading.Status.START);
                }
                isUserVisible();
                return;
            }
        }
        ((CarAppraiseFragmentPresenter) presenter).loadRating(GET_RATING, this, serialId);
    }

    @Override
    public void update(Observable o, Object arg) {

        // Opens the publish screen with the series id when one exists, else with the id that
        // follows the marker.
        if (arg != null && arg.toString().contains("KOBEI_AUDIT_ITEM")) {
            String kobeiId = arg.toString()
                    .replace("KOBEI_AUDIT_ITEM", "");
            if (!TextUtils.isEmpty(serialId)) {
                ((CarAppraiseFragmentPresenter) presenter).openPublishAppraise(hostActivity, this, serialId, serialName);
            } else {
                ((CarAppraiseFragmentPresenter) presenter).openPublishAppraise(hostActivity, this, kobeiId, serialName);
            }
        } else if (arg != null && arg.toString()
                .contains("SUMMARIZE_KOBEI_LIST_VOICE")) {
            // For "SUMMARIZE_KOBEI_LIST_VOICE5" the item at 5 is marked playing. Any other playing
            // item is reset, and only the changed rows rebind with the "voice" payload.
            String manual = arg.toString().replace("SUMMARIZE_KOBEI_LIST_VOICE", "");
            int position = Integer.parseInt(manual);
            List temp = getPendingIndexes().getItems();
            if (!CollectionUtils.isEmpty(temp)) {
                for (int i = 0; i < temp.size(); i++) {
                    Object object = temp.get(i);
                    if (object instanceof ConditionBeen) {
                        ConditionBeen conditionBeen = (ConditionBeen) object;
                        if (i == position) {
                            conditionBeen.isPlay = true;
                            getPendingIndexes().notifyItemChanged(position, "voice");
                        } else if (conditionBeen.isPlay) {
                            conditionBeen.isPlay = false;
                            getPendingIndexes().notifyItemChanged(i, "voice");
                        }
                    }

                }
            }
        } else if (arg != null && arg.toString().contains("KOBEI_DETAIL_JUMP")) {
            String manual = arg.toString().replace("KOBEI_DETAIL_JUMP", "");
            // Remembers which item opened the detail screen; onActivityResult updates it on
            // return.
            clickedPosition = Integer.parseInt(manual);
        } else if (arg != null && arg instanceof ObservableBeen) {
            ObservableBeen observableBeen = (ObservableBeen) arg;
            int dataType = observableBeen.type;
            int position = observableBeen.position;
            // Only type 2 is handled, and only while resumed; every other type returns at once.
            if (2 == dataType) {
                if (!isResumed) {
                    return;
                }
            } else {
                return;
            }

            // Toggle the praise state locally before reporting it
            if (position < dataList.size()) {
                // The item at that position must be a ConditionBeen; the cast throws otherwise.
                // The praise count and flag flip locally before the server is told.
                ConditionBeen conditionBeen = (ConditionBeen) dataList.get(position);
                if (conditionBeen.isDing) {
                    conditionBeen.ding--;
                    conditionBeen.isDing = false;
                } else {
                    conditionBeen.ding++;
                    conditionBeen.isDing = true;
                }
                getPendingIndexes().notifyItemChanged(position, "赞");
            }
            if (2 == dataType) {

                ((CarAppraiseFragmentPresenter) presenter).supportTopic(ZAN + observableBeen.position, this, observableBeen.topicId, 1);
            }
        } else if (arg != null && arg instanceof TagBean) {
            // A tag change is ignored while paused. Otherwise it records the previous and new
            // positions, resets paging and reloads through the request that fits the tag.
            if (!isResumed) {
                return;
            }
            selectedTag = (TagBean) arg;
            previousTagPos = selectedTagPos;
            selectedTagPos = selectedTag.pos;
            tagId = selectedTag.tagId;
            cTagId = selectedTag.cTagId;
            pageIndex = 1;
            isCTag = selectedTag.isCTag;

            if (!CollectionUtils.isEmpty(dataList)) {
                Object object = dataList.get(0);
                if (object instanceof RatingResultBeen) {
                    RatingResultBeen ratingResultBeen = ((RatingResultBeen) object);
                    // dataType -1 marks the header as filtered, and its next bind reads that
                    // value.
                    ratingResultBeen.dataType = -1;
                    dataList.set(0, ratingResultBeen);
                }
            }

            // Clears any earlier no-more-data state so load-more works again for the new tag.
            refreshLayout.setLoadmoreFinished(false);

            // Tag position 1 uses type 102, which the combined handler clears on page 1. Other
            // tags use 101, and child tags drop the car filter.
            if (1 == selectedTagPos) {
                if (ModuleRouter.isLoggedIn()) {
                    ((CarAppraiseFragmentPresenter) presenter).loadMyReviewsByCondition(LIST_BY_MORE_CONDITION_AND_MY_REVIEWS, this, serialId, tagId, pageIndex, ModuleRouter.getUserId() + "", carId);
                } else {
                    ((CarAppraiseFragmentPresenter) presenter).loadConditionList(LIST_BY_MORE_CONDITION_NO_RATING_NEW, this, carIdForRequest(), serialId, tagId, pageIndex);
                }
                requestType = 102;
            } else {
                requestType = 101;
                if (isCTag) {
                    ((CarAppraiseFragmentPresenter) presenter).loadConditionListPaged(LIST_BY_MORE_CONDITION_NO_RATING_NEW, this, 0, serialId, 0, cTagId, pageIndex);
                } else {
                    ((CarAppraiseFragmentPresenter) presenter).loadConditionList(LIST_BY_MORE_CONDITION_NO_RATING_NEW, this, carIdForRequest(), serialId, tagId, pageIndex);
                }
            }

            stickyHeaderLayout.setVisibility(View.GONE);

            // The chooser's visibility depends on the tag position, so it is refreshed whenever
            // the tag moves past position 1 or back. Moving from 0 to 1 leaves it unchanged.
            if (previousTagPos > 1 || selectedTagPos > 1) {
                updateCarChooseItem();
            }
        } else if (arg instanceof String) {
            if ("KOBEI_VIDEO_COMPLETION".equals(arg.toString())) {
                stopVideo();
            }
        }
    }

    private void updateCarChooseItem() {
        // User and history modes have no chooser. Otherwise the chooser is shown only for tag
        // positions 0 or 1, a non-child tag, and a real review at index 2. For example, [header,
        // chooser, empty] hides it.
        if ("1".equals(source) || "4".equals(source)) {
            return;
        }
        if (getPendingIndexes().getItems().size() > 1) {
            Object object = getPendingIndexes().getItems().get(1);
            if (object instanceof AppraiseChooseCarBean) {
                AppraiseChooseCarBean bean = (AppraiseChooseCarBean) object;
                bean.isShow = selectedTagPos <= 1 && !isCTag && dataList.size() > 2
                        && !(dataList.get(2) instanceof MultiTypeCarModelCommentEmptyBean);
                getPendingIndexes().notifyItemChanged(1);
            }
        }
    }

    // Keeps the rating header and the car chooser, drops the loaded reviews
    private void removeLoadedItems() {
        // Lists of 0 or 1 items are left as they are. With a header, the header and any chooser at
        // index 1 survive; without one, everything is cleared.
        if (dataList != null && dataList.size() > 1) {
            int initPosition = 0;

            if (dataList.get(0) instanceof RatingResultBeen) {

                if (dataList.get(1) instanceof AppraiseChooseCarBean) {
                    initPosition = 1;
                }
                for (int i = dataList.size() - 1; i > initPosition; i--) {
                    if (i < dataList.size()) {
                        dataList.remove(i);
                    }
                }
            } else {
                dataList.clear();
            }
        }
    }

    public void setCallback(CarAppraiseFragment.DataCallback callback) {
        // The callback is only called by the LIST_BY_MORE_CONDITION handlers, on success and on
        // failure.
        this.callback = callback;
    }

    public void loadMyReviews(String userId) {
        // publishButton must already exist, so initViews has to run first. An empty userId only
        // hides the button; otherwise the list is cleared and the own reviews are requested.
        publishButton.setVisibility(View.GONE);
        if (dataList != null && !TextUtils.isEmpty(userId)) {
            dataList.clear();
            getPendingIndexes().notifyDataSetChanged();
            ((CarAppraiseFragmentPresenter) presenter).loadMyReviews(MY_REVIEWS, this, serialId, userId);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports exposures when the page becomes visible. Before the views exist the call fails
        // inside trackVisibleItems and the error is swallowed.
        if (isVisibleToUser) {
            trackVisibleItems();
        }
    }

    public void onLoadMoreDone() {
        // Stops the load-more spinner without changing whether more pages remain.
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }

    public void onLoadMoreEmpty() {
        // Applies the same empty-state rule as the list handlers, then refreshes the chooser and
        // stops the spinner. History mode has its own empty handling and skips this.
        if ("4".equals(source)) {
            return;
        }
        if (("1".equals(source) && 1 == dataList.size()) || (2 == dataList.size())) {
            MultiTypeCarModelCommentEmptyBean bean = new MultiTypeCarModelCommentEmptyBean();
            bean.content = "暂时没有点评哦";
            dataList.add(bean);
        }

        updateCarChooseItem();
        refreshLayout.finishLoadmore();
        getPendingIndexes().setItems(dataList);
        getPendingIndexes().notifyDataSetChanged();
    }

    public void showEmptyState() {
        // Shows the Loading overlay's empty state; nothing happens before initViews has created
        // it.
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.EMPTY);
        }
    }

    public void finishLoadMore() {
        // Same as onLoadMoreDone: stops the spinner if the layout exists.
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }

    private void clearPlaceholder() {

    }

    public void appendConditions(List<ConditionBeen> result) {
        // Duplicates are removed before positions are assigned. Any non-empty result advances
        // pageIndex and enables load-more, whatever its size.
        removeDuplicates(dataList, result);
        int position = dataList.size();
        if (!CollectionUtils.isEmpty(result)) {
            for (int i = 0; i < result.size(); i++) {
                ConditionBeen been = result.get(i);
                been.position = position + i;
                been.type = 1;
                been.cPos = (i + 1);
                been.source = source;
                dataList.add(been);
            }
            pageIndex++;
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadmore(true);
                refreshLayout.setLoadmoreFinished(false);
                refreshLayout.finishLoadmore();
            }
            getPendingIndexes().setItems(dataList);
            getPendingIndexes().notifyDataSetChanged();
        }
    }

    public void setConditionList(boolean clearData, List<ConditionBeen> list) {
        // removeLoadedItems runs in both cases, so even without clearData the loaded reviews are
        // replaced, while pageIndex is reset or advanced. An empty list still updates the chooser.
        if (clearData) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        removeLoadedItems();
        int position = dataList.size();
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                ConditionBeen been = list.get(i);
                been.position = position + i;
                been.type = 1;
                been.cPos = (i + 1);
                dataList.add(been);
            }
            requestType = 101;
            getPendingIndexes().setItems(dataList);
            getPendingIndexes().notifyDataSetChanged();
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadmore(true);
                refreshLayout.setLoadmoreFinished(false);
                refreshLayout.finishLoadmore();
            }
        }
        updateCarChooseItem();
    }

    public void showSuccessState() {
        // Clears the Loading overlay to its success state if it exists.
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
        }
    }

    /**
     * Tells its holder that a LIST_BY_MORE_CONDITION request has finished.
     */
    public interface DataCallback {
        void onDataChanged();
    }

    private String toIdString(int id) {
        // 0 becomes "" so an unset filter is sent as empty; any other id is its decimal text, such
        // as 35 to "35".
        return id == 0 ? "" : id + "";
    }

    // Removes from subList the entries already in list and returns how many were removed
    public int removeDuplicates(List list, List<ConditionBeen> subList) {
        // Uses contains, so matching follows ConditionBeen's equals. The incoming list is shrunk
        // in place. If an exception occurs, such as a null subList, it is printed and the count so
        // far is returned.
        int count = 0;
        try {
            Iterator<ConditionBeen> iter = subList.iterator();
            while (iter.hasNext()) {
                ConditionBeen conditionBeen = iter.next();
                if (list.contains(conditionBeen)) {
                    iter.remove();
                    count++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

}
