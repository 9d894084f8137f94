/*
 * Shows a car series summary list whose content is held and changed by a SummarizePresenter2. On
 * lazy load it reads its arguments, builds a RecyclerView with a multi-type adapter over the
 * presenter's items, and requests summary data. Tagged request callbacks pass the results to
 * presenter methods or switch the loading and empty views. When scrolling comes to rest, it
 * auto-plays the first visible video item and reports the visible review and answer items. The
 * shared CarPublishObservable tells it when a video has finished. The compare and style-detail
 * screens open for a result, and that result refreshes the compare icon on the host activity.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.BrandTypeDao;
import presenter2.CarPublishObservable;
import presenter2.SummarizePresenter2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.multi_type_adapter.MultiTypeSummarizeAdapter;
import com.ralvadex.carmodel.bean.AdSerialCarBean;
import com.ralvadex.carmodel.bean.CarModelSummarizeBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.Question;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionAndAnswerBean;
import com.ralvadex.carmodel.utils.AnimationHelper;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.ConsultTextManager;
import com.ralvadex.carmodel.utils.DisplayModeUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.clues.widget.WrapContentLinearLayoutManager;
import com.ralvadex.carmodel.utils.video.ListVideoPlayManager;
import com.ralvadex.carmodel.utils.video.VideoPlayFacade;
import com.ralvadex.carmodel.view.activity.CarCompareActivity;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.view.activity.CarStyleDetailActivity;
import com.ralvadex.carmodel.widget.FilletFrameLayout;
import com.ralvadex.carmodel.widget.introduce.IntroduceActionListener;
import com.ralvadex.carmodel.widget.introduce.IntroduceConstants;
import com.ralvadex.carmodel.widget.introduce.SummarizeCarListFilterView;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 车型车款综述页
 */

public class CarModelSummarizeFragment extends CarModelIntroduceBaseFragment implements View.OnClickListener,
        SummarizeCarListFilterView.OnIndexSelectListener, Loading.OnReloadListener, Observer {
    private static final String TAG = "CarModelSummarizeFragme";

    /**
     * Filled from the fragment arguments in initViews, each defaulting to an empty string when its
     * key is missing; they stay null if no arguments bundle was set.
     */
    public String masterId;
    public String serialId;
    private String serialName;
    private String whiteImageUrl;

    public SummarizeCarListFilterView filterView;
    private MultiTypeSummarizeAdapter adapter;
    private RecyclerView recyclerView;
    private Loading loadingView;
    private RelativeLayout container;
    private ImageView pkRedPoint;
    private NestedScrollView emptyScrollView;
    private ImageView videoTopImage;
    private LottieAnimationView lottieView;
    /**
     * Asset name of the Lottie animation that playFirstVideo shows over the item whose video is
     * playing.
     */
    private String videoJsonName = "carmodel_kobei_video.json";

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult;
     * REQUEST_RESULT_OK is the result code both branches there compare against.
     */
    public static int REQUEST_CODE_COMPARE = 1011;
    public static int REQUEST_CODE_STYLE_DETAIL = 1013;
    public static int REQUEST_RESULT_OK = 102;
    /**
     * Turns true once a fresh CarModelSummarizeBean arrives; while it is false, cached CacheResult
     * payloads are applied, and after that they are ignored so stale cache cannot overwrite
     * network data.
     */
    private boolean dataLoaded;
    /**
     * Last bean from a fresh init or city-change result; it stays null until then and is handed to
     * retainCarIds in refreshGuideState.
     */
    private CarModelSummarizeBean summarizeBean;

    /**
     * Updated on every onScrolled and read by the findFirstVideo methods, so they describe the
     * last scroll event, not the current layout; before any scroll both are 0 and the scan covers
     * position 0 only.
     */
    public int firstVisiblePos;
    public int lastVisiblePos;
    public  int visibleRange;
    private WrapContentLinearLayoutManager layoutManager;

    /**
     * Created on the first showGuide call and reused after, keeping a single dismiss listener.
     */
    private AnimationHelper guideHelper;

    /**
     * The four bundle keys must match the ones initViews reads back.
     */
    public static CarModelSummarizeFragment newInstance(String serialId, String masterId, String serialName,
                                                        String whiteImageUrl) {
        CarModelSummarizeFragment fragment = new CarModelSummarizeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("masterId", masterId);
        bundle.putString("serialName", serialName);
        bundle.putString("whiteImageUrl", whiteImageUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_summarize;
    }

    /**
     * initViews must run first, because it sets serialId and creates the views that the request
     * callbacks touch.
     */
    @Override
    public void onLazyLoad() {
        initViews();
        requestInitData();
    }

    /**
     * When the given title differs, ignoring case, from this fragment's fixed title, the presenter
     * pushes the rlvStopReviewVoice payload to its items.
     */
    @Override
    public void setCurrentTitle(String item) {
        if (!getCurrentTitle().equalsIgnoreCase(item)) {
            if (presenter != null) {
                ((SummarizePresenter2) presenter).notifyItemsWithPayload(IntroduceConstants.rlvStopReviewVoice);
            }

        }
        if ("CarModel_Summarize".equals(item)) {
        }
    }

    /**
     * The tag string is what onRequestStart, onRequestSuccess and onRequestFail match on; the
     * city-change request differs only in its tag and in passing false as the last argument.
     */
    private void requestInitData() {
        ((SummarizePresenter2) presenter).loadSummarizeData("S_TAG_SUMMARIZE_INIT_DATA", serialId,
                AppInfoUtils.getPrimaryConfig(), this, true);
    }

    private void requestCityChangeData() {
        ((SummarizePresenter2) presenter).loadSummarizeData("S_TAG_SUMMARIZE_CITY_CHANGE", serialId,
                AppInfoUtils.getPrimaryConfig(), this, false);
    }

    /**
     * Any code other than 1004 is ignored; the city-change tag sends the result through the
     * city-change branches of the callbacks.
     */
    @Override
    public void onPageChanged(int eventCode) {
        // 1004: city changed
        if (eventCode == 1004) {
            requestCityChangeData();
        }
    }

    private void initViews() {

        // initViews runs on every onLazyLoad. java.util.Observable does not add an observer that
        // is already registered, so repeated calls keep a single entry.
        CarPublishObservable.getInstance().addObserver(this);
        // Arguments are read here, not in onCreate, so serialId is set just before requestInitData
        // uses it.
        Bundle args = getArguments();
        if (args != null) {
            serialId = args.getString("serialId", "");
            masterId = args.getString("masterId", "");
            whiteImageUrl = args.getString("whiteImageUrl", "");
            serialName = args.getString("serialName", "");
        }
        // Making the ViewStub visible inflates its layout, so the lookups below must come after
        // this line.
        ViewStub viewStub = (ViewStub) rootView.findViewById(R.id.carmodel_summarize_view_sub);
        viewStub.setVisibility(View.VISIBLE);
        container = (RelativeLayout) rootView.findViewById(R.id.carmodel_summarize_container);
        ((FrameLayout) rootView.findViewById(R.id.carmodel_summarize_content)).addView(getRecyclerView());
        filterView = (SummarizeCarListFilterView) rootView.findViewById(R.id.carmodel_summarize_filter_view);
        filterView.setOnFilterListener(this);
        rootView.findViewById(R.id.carmodel_summarize_pk_content).setOnClickListener(this);
        pkRedPoint = (ImageView) rootView.findViewById(R.id.carmodel_summarize_iv_pk_red_point);
        emptyScrollView = (NestedScrollView) rootView.findViewById(R.id.carmodel_summarize_scroll_empty);
        // Failure states shown by this Loading view call back into reload.
        loadingView = Loading.create(getHostActivity(),
                (ViewGroup) rootView.findViewById(R.id.carmodel_summarize_fl_empty_container));
        loadingView.setOnReloadListener(this);


    }

    /**
     * Every presenter cast in this class depends on this factory returning a SummarizePresenter2.
     */
    @Override
    public SummarizePresenter2 createPresenter() {
        return new SummarizePresenter2(this);
    }

    /**
     * Stopping any fling first keeps the list from moving while the presenter inserts the car
     * style items for the chosen index; the click report uses serialId, or an empty string when it
     * is null.
     */
    @Override
    public void onIndexSelected(int index) {
        getRecyclerView().stopScroll();
        ((SummarizePresenter2) presenter).insertCarStyleItems(index, serialName, whiteImageUrl);
        EventReporter.trackRefClick("niankuan", StringUtils.nullToEmpty(serialId));
    }


    @Override
    public void onRequestStart(String tag) {
        // Only the exact init tag, ignoring case, clears the presenter's loaded flag; a
        // city-change request leaves it as it is.
        if ("S_TAG_SUMMARIZE_INIT_DATA".equalsIgnoreCase(tag)) {
            ((SummarizePresenter2) presenter).setDataLoaded(false);
        }
    }

    /**
     * Every success, whatever its tag, first hides the empty view and sets SUCCESS. The exact tags
     * are tested before the startsWith branches, so a tag such as "S_TAG_SUMMARIZE_INIT_DATA_x"
     * fails equalsIgnoreCase and reaches the prefix branch for onSummarizeData.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (loadingView != null) {
            hideEmptyView();
            loadingView.setStatus(Loading.Status.SUCCESS);
        }
        if ("S_TAG_SUMMARIZE_INIT_DATA".equalsIgnoreCase(tag)) {
            startStatisticUiTime(ApiStatus.API_SUCCESS);
            if (loadingView != null) {
                hideEmptyView();
                loadingView.setStatus(Loading.Status.SUCCESS);
            }
            // A cached result is used only while no fresh bean has arrived; it passes its
            // unwrapped payload and true to the presenter.
            if (data instanceof CacheResult && !dataLoaded) {
                ((SummarizePresenter2) presenter).setDataLoaded(true);
                ((SummarizePresenter2) presenter).onSummarizeData(tag, ((CacheResult) data).getData(), serialId,
                        serialName, whiteImageUrl, true);
            }
            if (data instanceof CarModelSummarizeBean) {
                dataLoaded = true;
                summarizeBean = (CarModelSummarizeBean) data;
                // refreshGuideState reads summarizeBean, so it must come after the assignment
                // above and before the list is rebuilt.
                refreshGuideState();
                ((SummarizePresenter2) presenter).addPlaceholder(tag, summarizeBean, serialId, serialName,
                        whiteImageUrl, false);
            }
        } else if ("S_TAG_SUMMARIZE_CITY_CHANGE".equals(tag)) {
            // The cached payload is cast to CarModelSummarizeBean, so a cache of any other type
            // throws ClassCastException here.
            if (data instanceof CacheResult && !dataLoaded) {
                ((SummarizePresenter2) presenter).addPlaceholder(tag,
                        (CarModelSummarizeBean) ((CacheResult) data).getData(), serialId,
                        serialName, whiteImageUrl, true);
            }
            if (data instanceof CarModelSummarizeBean) {
                dataLoaded = true;
                ((SummarizePresenter2) presenter).addPlaceholder(tag, (CarModelSummarizeBean) data, serialId,
                        serialName, whiteImageUrl, false);
            }
        } else if (tag != null && tag.startsWith("S_TAG_SUMMARIZE_INIT_DATA")) {
            ((SummarizePresenter2) presenter).onSummarizeData(tag, data, serialId, serialName, whiteImageUrl, false);
        } else if (tag != null && tag.startsWith("S_TAG_SUMMARIZE_CITY_CHANGE")) {
            ((SummarizePresenter2) presenter).onSummarizeData(tag, data, serialId, serialName, whiteImageUrl, false);
        } else if ("S_TAG_GET_SERIAL_INFO".equalsIgnoreCase(tag) && data instanceof List) {
            // Only the first element of the list is used, and an empty list changes nothing.
            List<AdSerialCarBean> beanList = (List<AdSerialCarBean>) data;
            if (beanList.size() > 0) {
                AdSerialCarBean carBean = beanList.get(0);
                ((SummarizePresenter2) presenter).updateGuessYouLikeCar(carBean);
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable ex) {
        // For init tags, suffixed ones included, the failure UI shows only when clearDisposables
        // returns false; the exact city-change tag always shows it, and other tags are ignored.
        if (tag != null && tag.startsWith("S_TAG_SUMMARIZE_INIT_DATA")) {
            if (!((SummarizePresenter2) presenter).clearDisposables() && loadingView != null) {
                loadingView.setStatus(Loading.Status.FAILURE);
                showEmptyView();
            }
        } else if ("S_TAG_SUMMARIZE_CITY_CHANGE".equals(tag)) {
            if (loadingView != null) {
                loadingView.setStatus(Loading.Status.FAILURE);
                showEmptyView();
            }
        }
    }

    /**
     * Shared with the adapter built in getPendingIndexes; click actions are dispatched by code,
     * and unknown codes fall through with no effect.
     */
    IntroduceActionListener itemListener = new IntroduceActionListener() {
        @Override
        public void onItemSelected(int action, String params) {
        }

        @Override
        public void onItemClick(int action, Object item, View view, int pos) {
            switch (action) {
                case 1103:
                    ((SummarizePresenter2) presenter).expandCarStyleList(pos);
                    break;
                case 1102:
                    ((SummarizePresenter2) presenter).openQuestion(getHostActivity());
                    break;
                case 1106:
                    ((SummarizePresenter2) presenter).openAppraise(getHostActivity());
                    break;
                case 1105:
                    ((SummarizePresenter2) presenter).toggleGuessYouLike();
                    EventReporter.trackRefClick("huanyihuan", StringUtils.nullToEmpty(serialId));
                    break;
                case 1101:
                    // The clicked view is the anchor from which the guide animation starts.
                    showGuide(view);
                    break;
            }
        }

        @Override
        public void onItemDetail(int position, String carId, int index, String mapY, String name, String img, String
                price, String priceMax) {
            // The first argument serves as the action code here, and only 1107 is handled; cpos is
            // reported one-based, so index 0 is sent as "1".
            if (1107 == position) {
                new EventReporter.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setPfromId(carId)
                        .setCpos(index + 1 + "")
                        .setRefid(serialId)
                        .setPid("car_model")
                        .setReftitle("car_style")
                        .build().report();
                Intent intent = CarStyleDetailActivity.intentWithFullDetail(getHostActivity(), carId,
                        serialId, mapY, img, name, price, priceMax);
                // Its result comes back to onActivityResult under REQUEST_CODE_STYLE_DETAIL.
                startActivityForResult(intent, REQUEST_CODE_STYLE_DETAIL);
            }
        }
    };

    /**
     * Builds the adapter once, over the presenter's item list. The entrance-text subscription is
     * added to the presenter's disposables so clearDisposables can drop it, and the text reaches
     * the adapter asynchronously as filter text.
     */
    public MultiTypeSummarizeAdapter getPendingIndexes() {
        if (adapter == null) {
            adapter = new MultiTypeSummarizeAdapter(getActivity(), itemListener);
            adapter.setItems(((SummarizePresenter2) presenter).getItems());
            ((SummarizePresenter2) presenter).addDisposable(ConsultTextManager.getInstance().fetchEntranceText(new
                    presenter2.Consumer<String>() {
                        @Override
                        public void accept(String entranceText) {
                            adapter.setFilterText(entranceText);
                        }
                    }));
        }
        return adapter;

    }

    /**
     * Creates the list once; later calls return the same instance, which the content frame and the
     * scroll callbacks both use.
     */
    public RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = new RecyclerView(getHostActivity());
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setLayoutManager(getLayoutManager());
            recyclerView.setAdapter(getPendingIndexes());
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // scrollOffset sums dy, and scrollStart is set to it at each idle; with offset 300
                // at rest, a dy of 40 gives a delta of 0 and an offset of 340, then a dy of 20
                // gives a delta of 40 and an offset of 360.
                int scrollOffset, scrollStart, scrollDelta;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        // Video autoplay and exposure reporting run only when scrolling stops, not
                        // on each frame.
                        case RecyclerView.SCROLL_STATE_IDLE:
                            scrollStart = scrollOffset;
                            playFirstVideo(recyclerView);
                            reportVisibleItems();
                            break;
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollDelta = scrollOffset - scrollStart;
                    scrollOffset += dy;
                    // The layoutManager field is already set, because getLayoutManager ran when
                    // the list was created.
                    firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                    lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                    visibleRange = lastVisiblePos - firstVisiblePos;
                    if (VideoPlayFacade.getCurrentPlayPosition() >= 0
                            && VideoPlayFacade.getCurrentPlayPosition() >= firstVisiblePos) {
                        int lastPos = lastVisiblePos;
                    }
                }
            });
        }
        return recyclerView;
    }

    /**
     * 获取可见的第一个视频的位置
     */
    public int findFirstVideoPosition(RecyclerView.LayoutManager layoutManager) {
        // Returns the first position in the stored range that passes the checks below, or -1 when
        // none does.
        for (int i = firstVisiblePos; i <= lastVisiblePos; i++) {
            Items items = ((SummarizePresenter2) presenter).getItems();
            // Positions past the end of the item list are skipped, so a stale visible range cannot
            // index out of bounds.
            if (!CollectionUtils.isEmpty((Collection) items) && i < items.size()) {
                Object item = items.get(i);
                // A position counts only if it holds a ConditionBeen with a non-empty videoUrl and
                // layoutManager.findViewByPosition returns non-null for it.
                if (layoutManager != null && layoutManager.findViewByPosition(i) != null &&
                        item instanceof ConditionBeen && !TextUtils.isEmpty(((ConditionBeen) item).videoUrl)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 获取可见的第一个视频的Url
     */
    public String findFirstVideoUrl(RecyclerView.LayoutManager layoutManager) {
        // Runs the same scan with the same checks as findFirstVideoPosition, so it returns that
        // item's URL, or an empty string when that method returns -1.
        for (int i = firstVisiblePos; i <= lastVisiblePos; i++) {
            Items items = ((SummarizePresenter2) presenter).getItems();
            if (!CollectionUtils.isEmpty((Collection) items) && i < items.size()) {
                Object item = items.get(i);
                if (layoutManager != null && layoutManager.findViewByPosition(i) != null &&
                        item instanceof ConditionBeen) {
                    String videoUrl = ((ConditionBeen) item).videoUrl;
                    if (!TextUtils.isEmpty(videoUrl)) {
                        return videoUrl;
                    }
                }
            }
        }
        return "";
    }

    /**
     * 对第一个同时满足车款和Item可见的item自动播放视频
     */
    private void playFirstVideo(RecyclerView recyclerView) {
        // Autoplay runs only when the display mode equals 4; otherwise nothing starts or stops
        // here.
        if (4 != DisplayModeUtils.getDisplayMode(activity)) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int firstPosition = findFirstVideoPosition(layoutManager);
        String firstVideoUrl = findFirstVideoUrl(layoutManager);

        if (firstPosition >= 0) {
            // While a video is playing it is left alone, even if a different video item is now
            // first in view.
            if (!VideoPlayFacade.isCurrentPlaying()) {
                //先判断当前有无播放的视频  没有播放释放资源
                releaseVideo();
                if (layoutManager.findViewByPosition(firstPosition) != null) {
                    View view = layoutManager.findViewByPosition(firstPosition);
                    if (view != null) {
                        // The overlay views are kept in fields so that releaseVideo can hide them
                        // later.
                        final FilletFrameLayout videoLayout = view.findViewById(R.id.fl_image1);
                        lottieView = view.findViewById(R.id.lottie_anim_view);
                        videoTopImage = view.findViewById(R.id.iv_video_top);
                        videoTopImage.setVisibility(View.VISIBLE);
                        lottieView.setVisibility(View.VISIBLE);
                        lottieView.loop(true);
                        lottieView.setAnimation(videoJsonName); //设置asset中的json文件
                        lottieView.playAnimation();
                        if (videoLayout != null) {
                            // The URL and position come from the same scan, so the player is tied
                            // to the item whose overlay was just shown.
                            VideoPlayFacade.playVideo(ListVideoPlayManager.VideoType.YC, videoLayout, firstVideoUrl, firstPosition,
                                    ListVideoPlayManager.Position.CARTYPE);
                        }
                    }
                }
            }
        } else {
            // With no video item in view, the current player stops and the overlay is hidden.
            releaseVideo();
        }
    }

    /**
     * 重置视频
     */
    private void releaseVideo() {
        // After the fields are cleared, a further call only releases the player; callers include
        // scroll idle, observer updates and onDestroyView.
        VideoPlayFacade.releaseCurrent();
        if (null != lottieView) {
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
            lottieView.setVisibility(View.GONE);
            lottieView = null;
        }
        if (null != videoTopImage) {
            videoTopImage.setVisibility(View.GONE);
            videoTopImage = null;
        }
    }

    private WrapContentLinearLayoutManager getLayoutManager() {
        // One instance serves both the RecyclerView and the scroll listener that reads its visible
        // positions.
        if (layoutManager == null) {
            layoutManager = new WrapContentLinearLayoutManager(getHostActivity());
        }
        return layoutManager;
    }

    @Override
    public void onClick(View v) {

        // Only the compare entry is registered with this listener; it opens the compare screen
        // with 0.
        if (v.getId() == R.id.carmodel_summarize_pk_content) {
            Intent intent = CarCompareActivity.newIntent(getHostActivity(), 0);
            startActivityForResult(intent, REQUEST_CODE_COMPARE);
            EventReporter.trackRefClick("pkqiu", StringUtils.nullToEmpty(serialId));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_RESULT_OK results act; from style detail the adapter is redrawn before the
        // compare state is refreshed, and nothing happens if the adapter was never built.
        if (REQUEST_CODE_COMPARE == requestCode && REQUEST_RESULT_OK == resultCode) {
            refreshGuideState();
        } else if (requestCode == REQUEST_CODE_STYLE_DETAIL && resultCode == REQUEST_RESULT_OK) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                refreshGuideState();
            }
        }
    }

    private void showGuide(final View view) {
        final int[] location = new int[2];
        // The position of the view in the window is the starting point of the guide animation.
        view.getLocationInWindow(location);
        if (guideHelper == null) {
            guideHelper = new AnimationHelper();
            guideHelper.setDismissListener(new AnimationHelper.GuidePopupDismissListener() {
                @Override
                public void onDismiss() {
                    showParentTab();
                }
            });
        }

        // The guide runs only when the host is a CarModelIntroduceActivity that has a compare
        // image; the dismiss listener then makes that image visible again.
        if(getParentActivity() instanceof CarModelIntroduceActivity && ((CarModelIntroduceActivity) getParentActivity()).getCompareImage() != null){
            guideHelper.startAnimation(location, ((CarModelIntroduceActivity) getParentActivity()).getCompareImage(),
                    getHostActivity(), ((CarModelIntroduceActivity) getParentActivity()).getContainerLayout(), 1);
        }

    }

    private void showParentTab() {
        // showParentTab makes the compare image visible, and hideParentTab uses INVISIBLE, so the
        // image keeps its place in the layout.
        if(getParentActivity() instanceof CarModelIntroduceActivity && ((CarModelIntroduceActivity) getParentActivity()).getCompareImage() != null){
            ((CarModelIntroduceActivity) getParentActivity()).getCompareImage().setVisibility(View.VISIBLE);
        }
    }

    private void hideParentTab() {
        if(getParentActivity() instanceof CarModelIntroduceActivity && ((CarModelIntroduceActivity) getParentActivity()).getCompareImage() != null){
            ((CarModelIntroduceActivity) getParentActivity()).getCompareImage().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Only a retry from the failure state acts, and it always repeats the init request, even
        // after a city-change failure.
        if (status == Loading.Status.FAILURE) {
            hideEmptyView();
            requestInitData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same stop payload as in setCurrentTitle, sent whenever the fragment pauses.
        if (presenter != null) {
            ((SummarizePresenter2) presenter).notifyItemsWithPayload(IntroduceConstants.rlvStopReviewVoice);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sends the destroy payload, removes the observer added in initViews, and releases any
        // playing video along with its overlay.
        if (presenter != null) {
            ((SummarizePresenter2) presenter).notifyItemsWithPayload(IntroduceConstants.rlvDestroyReviewVoice);
        }
        CarPublishObservable.getInstance().deleteObserver(this);

        releaseVideo();
    }

    public void refreshGuideState() {
        // Compare car ids for this series decide whether the host's compare image is shown or
        // hidden; summarizeBean may still be null here when a result arrives before the data.
        ArrayList<String> list = BrandTypeDao.getInstance().getCompareCarIdsBySeries(false, serialId);
        if (presenter != null && ((SummarizePresenter2) presenter).retainCarIds(summarizeBean, list)) {
            showParentTab();
        } else {
            hideParentTab();
        }
        if (presenter != null) {
            ((SummarizePresenter2) presenter).notifyBeforeOther();
        }
    }

    private void showEmptyView() {
        // Both helpers do nothing until initViews has set emptyScrollView.
        if (emptyScrollView != null) {
            emptyScrollView.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        if (emptyScrollView != null) {
            emptyScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * 上报上次可见item的事件
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports only when the page becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            reportVisibleItems();
        }
    }

    /**
     * 上报可见item事件
     */
    private void reportVisibleItems() {
        // The range is read live from the layout manager. An empty list gives -1 and is skipped,
        // and any exception, such as recyclerView still being null before initViews, ends the
        // report silently.
        try {
            //获取第一个可见条目的位置
            int startPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            //获取最后可见条目的位置
            int endPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            int length = endPos - startPos;
            if (length >= 0 && startPos >= 0) {
                // Each ConditionBeen in range reports "koubei" with its id and cPos, and each
                // QuestionAndAnswerBean reports "answer" with its question id and pos.
                for (int i = startPos; i <= endPos; i++) {
                    if (i < ((SummarizePresenter2) presenter).getItems().size()
                            && ((SummarizePresenter2) presenter).getItems().get(i) instanceof ConditionBeen) {
                        ConditionBeen koubei = (ConditionBeen) ((SummarizePresenter2) presenter).getItems().get(i);
                        EventReporter.trackContentRefClick(koubei.id, "koubei",
                                "chexingzongshu", String.valueOf(koubei.cPos), serialId, "car_model");
                    }
                    if (i < ((SummarizePresenter2) presenter).getItems().size()
                            && ((SummarizePresenter2) presenter).getItems().get(i) instanceof QuestionAndAnswerBean) {
                        QuestionAndAnswerBean qaAnswer = (QuestionAndAnswerBean) ((SummarizePresenter2) presenter).getItems().get(i);
                        if (qaAnswer != null) {
                            EventReporter.trackContentRefClick(getQuestionId(qaAnswer.question), "answer",
                                    "chexingzongshu", String.valueOf(qaAnswer.pos), serialId, "car_model");
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private String getQuestionId(Question question) {
        // Gives an empty string when the question or its info is null or the id is not positive;
        // an id of 57 becomes "57".
        if (question != null && question.info != null && question.info.questionId > 0) {
            return question.info.questionId + "";
        }
        return "";
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only the string "KOBEI_VIDEO_COMPLETION" acts, and it stops the player and hides the
        // overlay.
        if (data != null && data instanceof String) {
            String receiveFlag = (String) data;
            if ("KOBEI_VIDEO_COMPLETION".equals(receiveFlag.toString())) {
                releaseVideo();
            }
        }
    }

    @Override
    public String getCurrentTitle() {
        // The fixed title that setCurrentTitle compares against.
        return "CarModel_Summarize";
    }
}
