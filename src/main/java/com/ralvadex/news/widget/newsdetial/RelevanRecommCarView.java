/*
 * Shows a horizontally scrolling row of recommended car cards on a news detail page and sends
 * exposure analytics for them. setDataToView takes a RelevantRecommCarModel, keeps its car list
 * and passes it, with page settings, to the RecommCarAdapter built in init. A scroll listener
 * added in init drives the tracking. Every scroll step calls checkAdExposure, which uses
 * exposureStates to report each ad card once per visit, and every time scrolling comes to rest
 * trackCarExposure reports every visible card. The tracking methods read carList, model and
 * listener, so they report nothing until setDataToView has supplied a non-empty list.
 */
package com.ralvadex.news.widget.newsdetial;

import presenter2.AdTracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.RecommCarAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.model.RelevantRecommCarModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.untils.NewsNavigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelevanRecommCarView extends LinearLayout implements INewsDetailView {
    /**
     * Assigned through the view binding class when ButterKnife.bind runs in init. Every tracking
     * method casts this recycler's layout manager to LinearLayoutManager.
     */
    @BindView(2131493259)
    RecyclerView mCardRecyclerView;
    private Context context;
    private RecommCarAdapter adapter;
    private RelevantRecommCarModel model;
    /**
     * Tracking methods look up visible adapter positions directly in this list, so position i is
     * read as carList.get(i).
     */
    private List<RelevantRecommCarModel.RelevantRecommCar> carList;
    private NewsCommentHelper listener;

    /**
     * Maps a card position to whether its ad exposure was already reported while that position
     * stayed on screen. True means reported and still visible; false or absent means the ad may be
     * reported again.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Boolean> exposureStates = new HashMap<Integer, Boolean>();

    public RelevanRecommCarView(Context context) {
        super(context);
        init(context);
    }

    public RelevanRecommCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelevanRecommCarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.news_detial_recomm_car, this);
        // Binding comes right after inflation because the required recycler lookup throws if the
        // view is not there yet, and every step below uses mCardRecyclerView.
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, 0, 0, ResourceUtils.dpToPx(20.0F));
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Returns card views to the recycled pool when the recycler is detached from its window.
        manager.setRecycleChildrenOnDetach(true);
        mCardRecyclerView.setLayoutManager(manager);
        // With clipping off, the 20dp left and 8dp right padding only offsets the first and last
        // cards, and cards scroll through the padded edges instead of being cut off at them.
        mCardRecyclerView.setClipToPadding(false);
        mCardRecyclerView.setPadding(ResourceUtils.dpToPx(20.0F), 0, ResourceUtils.dpToPx(8.0F), 0);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
        // A transparent rectangle 12dp wide serves as the divider, so it adds a 12dp gap between
        // cards without drawing anything.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(ResourceUtils.dpToPx(12.0F), 0);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        divider.setDrawable(drawable);
        adapter = new RecommCarAdapter(this.context);
        // The button text is read once at construction, not each time new data arrives.
        adapter.setAskPriceText(NewsNavigator.getAskPriceText());
        mCardRecyclerView.setAdapter(adapter);
        mCardRecyclerView.addItemDecoration(divider);
        mCardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This runs on every scroll step, so checkAdExposure relies on exposureStates to
                // avoid reporting an ad on each small movement.
                checkAdExposure();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Car exposure is sent only when scrolling stops, and each stop reports every
                // visible card again with no deduplication.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackCarExposure();
                }
            }
        });
        setTag("RelevanRecommCarView");
    }

    /**
     * 可见的广告车型首次进入可见区域时上报曝光
     */
    public void checkAdExposure() {
        // Example: cards 0 to 2 are visible and card 1 has an ad. The first call reports card 1
        // and marks it true. After scrolling so that cards 3 to 5 show, the reset pass marks card
        // 1 false, and scrolling back reports it again.
        try {
            LinearLayoutManager manager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
            // With nothing laid out, both finders return RecyclerView.NO_POSITION (-1), and the
            // range check below then returns at once.
            int position = manager.findFirstVisibleItemPosition();
            int lastPosition = manager.findLastVisibleItemPosition();
            for (int i = position; i <= lastPosition; i++) {
                if (i >= 0 && carList != null && i < carList.size()) {
                    RelevantRecommCarModel.RelevantRecommCar car = carList.get(i);
                    if (car.adBean != null) {
                        // Reports only when the position has not been seen yet or was reset to
                        // false by an earlier pass.
                        if (!exposureStates.containsKey(i) || !exposureStates.get(i)) {
                            trackAdShow(car, i);
                            exposureStates.put(i, true);
                        }
                    }
                } else {
                    // An out-of-range position ends the whole method, so the reset pass below does
                    // not run on this call.
                    return;
                }
            }
            /**
             * 遍历map 重置位置不可见的状态
             */
            for (int pos : exposureStates.keySet()) {
                // Positions that scrolled out of view are set to false rather than removed, which
                // lets them be reported again when they next appear. A put on an existing key
                // during keySet iteration does not change the map's structure.
                if (!isPositionVisible(pos)) {
                    exposureStates.put(pos, false);
                }
            }
        } catch (Exception e) {
            // Failures, such as a layout manager that is not a LinearLayoutManager, are printed
            // and then swallowed.
            e.printStackTrace();
        }
    }

    /**
     * 可见的广告车型都上报一次
     */
    public void reportAdExposure() {
        // Unlike checkAdExposure, this neither reads nor updates exposureStates, so each call
        // reports every visible ad card again.
        try {
            LinearLayoutManager manager = (LinearLayoutManager) mCardRecyclerView
                    .getLayoutManager();
            int position = manager.findFirstVisibleItemPosition();
            int lastPosition = manager.findLastVisibleItemPosition();
            for (int i = position; i <= lastPosition; i++) {
                if (i >= 0 && carList != null && i < carList.size()) {
                    RelevantRecommCarModel.RelevantRecommCar car = carList.get(i);
                    if (car.adBean != null) {
                        // Positions passed here are zero-based.
                        trackAdShow(car, i);
                    }
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the card's adBean to AdTracker and sends an ad analytics event with its creative id
     * and zero-based position. Callers check that adBean is non-null first.
     */
    private void trackAdShow(RelevantRecommCarModel.RelevantRecommCar car, int position) {
        AdTracker.getInstance().reportClose(car.adBean);
        EventParamsBuilder.create().setCttitle("ad_chexing")
                .setCtid(car.adBean.getCreativeId())
                .setCtpos(position)
                .setCrgn("tuijianchexing")
                .setDtype("ad_default").sendContent();
    }

    public void trackCarExposure() {
        // model and listener must be set whenever carList is non-empty. A null listener throws
        // inside the loop, and the catch below ends reporting for this call.
        try {
            LinearLayoutManager manager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
            int position = manager.findFirstVisibleItemPosition();
            int lastPosition = manager.findLastVisibleItemPosition();
            for (int i = position; i <= lastPosition; i++) {
                if (i >= 0 && carList != null && i < carList.size()) {
                    RelevantRecommCarModel.RelevantRecommCar car = carList.get(i);
                    EventParamsBuilder.create()
                            .setCtid(car.serialId)
                            .setCtpos(i + 1)
                            .setDtype("car_model")
                            .setRefid(model.mId)
                            .setReftype(EventNameMapper.getTypeName(listener.getCategoryId()))
                            .setCtrgn("jingpin").sendContent();
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false as soon as any car has sale state "1" or "8", and true otherwise. For states
     * ["3", "8"] it returns false; for ["3", "5"] it returns true. The result is passed to the
     * adapter's setGoneWhenUnsold.
     */
    private boolean hasNoSaleCars(List<RelevantRecommCarModel.RelevantRecommCar> cars) {
        for (RelevantRecommCarModel.RelevantRecommCar car :cars) {
            if (TextUtils.equals(car.saleState,"1") || TextUtils.equals(car.saleState,"8")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setDataToView(int newsType, INewDetailData data, NewsCommentHelper listener) {
        // Any other data type is ignored and leaves the previous model, list and listener in
        // place.
        if (data != null && (data instanceof RelevantRecommCarModel)) {
            model = (RelevantRecommCarModel) data;
            this.listener = listener;
            adapter.setAdClickListener(listener);
            carList = model.mList;
            adapter.setPageType(model.mType);
            adapter.setSourceId(model.mId);
            adapter.setCityId(model.mUserId);
            // For a null or empty list the adapter's cars are not replaced, but carList now holds
            // the new value, so the tracking methods find nothing to report.
            if (!CollectionUtils.isEmpty(carList)) {
                adapter.setGoneWhenUnsold(hasNoSaleCars(carList));
                adapter.setCars(carList);
            }
        }
    }

    @Override
    public void setViewTheme(int displayMode) {
        if (null != adapter) {
            adapter.setDisplayMode(displayMode);
        }
    }

    /**
     * True when position lies between the first and last visible positions inclusive. With nothing
     * visible both bounds are -1, and because stored positions are never negative, every one of
     * them counts as not visible.
     */
    private boolean isPositionVisible(int position) {
        if (mCardRecyclerView == null) {
            return false;
        }
        LinearLayoutManager manager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
        int firstVisiblePosition = manager.findFirstVisibleItemPosition();
        int lastVisiblePosition = manager.findLastVisibleItemPosition();
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            if (i == position) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View getView() {
        return this;
    }
}
