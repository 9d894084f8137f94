/*
 * A live-room page shown while a room has no usable status, and again when a live ends. The
 * adapter builds it for every status it does not map to another page. Construction inflates the
 * layout and binds the views. bind hides the head bar and, if a loading view already exists, marks
 * it SUCCESS. onLiveEnd creates the loading view if needed, shows the head bar and an error state.
 * A reload from that loading view restarts loading and forwards onReload to the presenter. The
 * back button finishes the hosting activity.
 */
package com.ralvadex.news.widget.live.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.untils.LoadingStateHelper;
import com.ralvadex.news.widget.live.LiveShareListener;

public class ItemViewLiveRoomLoading extends BaseItemViewLiveRoom {
    /**
     * Passed as defStyleAttr by the two shorter constructors.
     */
    public static final int DEFAULT_STYLE = -1;

    @BindView(R2.id.root_layout)
    LinearLayout mRlRoot;
    @BindView(R2.id.rl_loading_head)
    RelativeLayout mRlLoadingHead;
    @BindView(R2.id.base_container)
    FrameLayout mContainerView;

    private Loading loadingView;

    public ItemViewLiveRoomLoading(@NonNull Context context) {
        this(context, null);
    }

    public ItemViewLiveRoomLoading(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, DEFAULT_STYLE);
    }

    public ItemViewLiveRoomLoading(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come before ButterKnife.bind, since binding looks up the head, root and
        // container inside this freshly inflated layout.
        inflate(context, R.layout.news_live_room_loading, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(int index, LiveModel liveModel, LiveShareListener listener) {
        super.bind(index, liveModel, listener);
        // Rebinding a recycled page clears the error head bar that onLiveEnd may have shown for a
        // previous model.
        mRlLoadingHead.setVisibility(View.GONE);
        // loadingView stays null until getLoadingView first runs, so a page that never ended skips
        // this reset.
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
        }
    }

    @OnClick(R2.id.iv_back_loading_head)
    public void onViewClicked() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    @Override
    public void onLiveEnd() {
        super.onLiveEnd();
        // Calling getLoadingView here creates the loading view inside mContainerView on the first
        // end, so that later bind calls can reset it to SUCCESS.
        if (getLoadingView() != null) {
            if (mRlLoadingHead != null) {
                mRlLoadingHead.setVisibility(View.VISIBLE);
            }
            LoadingStateHelper.showError(loadingView);
        }

    }

    private void startLoading() {
        getLoadingView().setStatus(Loading.Status.START);
    }

    // Lazily creates the loading view; a reload restarts loading and asks the presenter to reload.
    private Loading getLoadingView() {
        if (loadingView == null) {
            loadingView = Loading.create(getContext(), mContainerView);
            loadingView.setOnReloadListener(new Loading.OnReloadListener() {
                @Override
                public void reload(Loading.Status status) {
                    // Reload taps do nothing while no presenter is set; otherwise the view goes
                    // back to START before the presenter reloads.
                    if (presenter != null) {
                        startLoading();
                        presenter.onReload();
                    }
                }
            });
            return loadingView;
        } else {
            return loadingView;
        }
    }
}
