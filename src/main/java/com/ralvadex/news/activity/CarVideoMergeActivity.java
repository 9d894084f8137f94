/*
 * Shows a video detail fragment for a list of car videos, keeping the screen on while resumed.
 * onCreate injects the intent extras through Router, sets the title bar, then creates the Loading
 * overlay and a CarVideoTabPresenter and requests the tab for serialId. The presenter's
 * showVideoTab or showLoading callback chooses an id list and a maximum count, and
 * loadVideoFragment builds the fragment through NewsNavigator and adds it into fl_container.
 * Orientation changes switch full screen on and off through FullScreenHelper and the shared
 * ListVideoPlayManager, and isLandscape decides what the back key does.
 */
package com.ralvadex.news.activity;

import presenter2.CarVideoTabContract;
import presenter2.CarVideoTabPresenter;
import presenter2.FullScreenHelper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.data.filter.IgnorePage;
import com.ralvadex.interaction_evaluation.utils.video.ListVideoPlayManager;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.R;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.CarVideoTabModel;
import com.ralvadex.news.untils.NewsNavigator;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.router.Router;

import java.util.ArrayList;

/**
 * 合集视频
 */
@ActivityRouter(
        path = "news/carManualVideo",
        description = "视频说明书",
        group = "draronoApp"
)
@IgnorePage
public class CarVideoMergeActivity extends BaseNewsFragmentActivity
        implements CarVideoTabContract.CarVideoTabView {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SPECIAL = 1;
    /**
     * maxCount given to the fragment when the tab model has no special video list.
     */
    public static final int DEFAULT_MAX_COUNT = 7;
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private final static String TITLE_INTRO = "功能解说";
    private final static String TITLE_DEMO = "功能展示";
    @IntentParam(name = "id")
    String videoId;
    @IntentParam(name = "ids")
    ArrayList<Long> videoIds;
    @IntentParam(name = "serialId")
    String serialId;
    @IntentParam(name = "collectionId")
    String collectionId;
    @IntentParam(name = "imageurl")
    String imageUrl;
    @BindView(2131493132)
    FrameLayout mFlRoot;
    @BindView(2131493299)
    ImageView mIvBack;
    @BindView(2131493669)
    RelativeLayout mRlHead;
    @IntentParam(name = "type")
    int videoType;
    @IntentParam(name = "from")
    String sourceFrom;
    private CarVideoTabContract.CarVideoTabPresenter presenter;
    /**
     * videoId parsed to a long; stays 0 when videoId is null or not numeric.
     */
    private long currentVideoId;
    /**
     * Updated on every configuration change; decides whether back goes to the player or finishes.
     */
    private boolean isLandscape = false;
    private Loading loading;

    /**
     * The id is sent as a decimal string because the injector reads "id" as a String; without an
     * "ids" extra the list is built from this single id unless the presenter supplies ids.
     */
    public static void startByCollection(Context context, long videoId, String serialId,
            String collectionId, int type) {
        Intent intent = new Intent(context, CarVideoMergeActivity.class);
        intent.putExtra("id", "" + videoId);
        intent.putExtra("serialId", serialId);
        intent.putExtra("collectionId", collectionId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * fromType is also sent as a string and is parsed back to an int in loadVideoFragment.
     */
    public static void startWithVideoIds(Context context, long videoId, ArrayList<Long> videoIds,
            String serialId, String imageUrl, int type, int fromType) {
        Intent intent = new Intent(context, CarVideoMergeActivity.class);
        intent.putExtra("id", "" + videoId);
        intent.putExtra("ids", videoIds);
        intent.putExtra("serialId", serialId);
        intent.putExtra("imageurl", imageUrl);
        intent.putExtra("type", type);
        intent.putExtra("from", "" + fromType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_car_video_merge);
        // Injection must come before initLoadingAndPresenter, which parses videoId and passes
        // serialId to the presenter.
        Router.injectParams(this);
        setTitleBack(DrawableUtils.getColor(R.color.news_comm_color_222222), false);
        initSubViews();
        initLoadingAndPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the keep-screen-on flag set in onResume, so the screen stays on only while the
        // activity is in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.refreshVideoTab();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Landscape switches to full screen unless the shared player already is full screen;
        // portrait exits full screen, and any exception from exiting is caught and logged.
        if (isLandscape && !ListVideoPlayManager.getInstance().isFullScreen()) {
            FullScreenHelper.enterFullScreen(this);
        }
        if (!isLandscape) {
            try {
                FullScreenHelper.exitFullScreen(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape the back key goes to the player's key handling instead of closing; in
        // portrait it finishes. Other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLandscape) {
                ListVideoPlayManager.getInstance().dispatchKeyDown(keyCode, event);
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initLoadingAndPresenter() {
        // A null or non-numeric videoId only prints a stack trace, and currentVideoId stays 0.
        try {
            currentVideoId = Long.parseLong(videoId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loading = Loading.create(this, mFlRoot);
        loading.setStatus(Loading.Status.START);
        // A retry sets the overlay back to START and repeats the tab request for the same
        // serialId.
        loading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (loading != null) {
                    loading.setStatus(Loading.Status.START);
                }
                if (presenter != null) {
                    presenter.loadVideoTab(serialId);
                }
            }
        });
        presenter = new CarVideoTabPresenter(this);
        presenter.loadVideoTab(serialId);
    }

    private void initSubViews() {

    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showVideoTab(CarVideoTabModel model) {
        // For example, speciVideo with ids [5, 9] and maxCount 3 passes both on; otherwise null
        // and DEFAULT_MAX_COUNT are passed, so the ids from the intent are kept.
        if (model.speciVideo) {
            loadVideoFragment(model.speciVideoIds, model.maxCount);
        } else {
            loadVideoFragment(null, DEFAULT_MAX_COUNT);
        }
    }

    @Override
    public void showLoading() {
        // An empty list leaves videoIds as they are; the fragment is built with a maxCount of 70.
        loadVideoFragment(new ArrayList<Long>(), 70);
    }

    @Override
    public void showEmpty() {
        if (loading != null) {
            // The reference is dropped after marking success, so later calls do nothing.
            loading.setStatus(Loading.Status.SUCCESS);
            loading = null;
        }
    }

    private void loadVideoFragment(ArrayList<Long> ids, int maxCount) {
        // A non-empty list replaces videoIds; a null or empty one keeps the current list.
        if (!(CollectionUtils.isEmpty(ids))) {
            videoIds = ids;
        }
        // without a list, only the opened video is shown
        if (CollectionUtils.isEmpty(videoIds)) {
            videoIds = new ArrayList<>();
            videoIds.add(currentVideoId);
        }
        // For example, videoIds [11, 12, 13] with currentVideoId 12 give position 1 and the array
        // {11, 12, 13}; an id missing from the list gives -1, which is passed on as it is.
        int currentPosition = videoIds.indexOf(currentVideoId);
        long ids1[] = new long[videoIds.size()];
        for (int i = 0; i < videoIds.size(); i++) {
            ids1[i] = videoIds.get(i);
        }
        // An empty or non-numeric sourceFrom gives 0.
        int from = 0;
        if (!TextUtils.isEmpty(sourceFrom)) {
            try {
                from = Integer.parseInt(sourceFrom);
            } catch (Exception e) {
                from = 0;
            }
        }
        Fragment fragment = NewsNavigator.getVideoDetailFragment(currentPosition,
                TextUtils.isEmpty(imageUrl) ? "" : imageUrl, ids1, serialId, from, maxCount);
        // If NewsNavigator returns no fragment, nothing is added.
        if (fragment == null) {
            return;
        }
        addFragment(R.id.fl_container, fragment);
    }
}
