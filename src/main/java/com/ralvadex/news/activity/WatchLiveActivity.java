/*
 * Shows one live broadcast chosen by id. loadLive puts a loading overlay over the container and
 * asks LiveDetailPresenter for details, and the view callbacks then settle the overlay and pick
 * the content fragment. liveId and source come from intent extras, and onNewIntent reloads this
 * same activity when a different id arrives. When screenType is 1 the content is a
 * LiveRoomPageFragment or a finished-live fragment; otherwise it is a WatchLiveFragment, to which
 * the back key, orientation changes and chat calls are forwarded. The shared FloatWindowManager is
 * told when the room is resumed, is disabled on a real back exit and is destroyed with the
 * activity.
 */
package com.ralvadex.news.activity;

import presenter2.LiveDetailPresenter;
import presenter2.LiveDetailContract;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.StatusBarUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.fragment.LiveRoomPageFragment;
import com.ralvadex.news.fragment.WatchLiveCompleteFragment;
import com.ralvadex.news.fragment.WatchLiveFragment;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.untils.LoadingStateHelper;
import com.ralvadex.news.widget.live.manager.FloatWindowManager;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.List;

@ActivityRouter(value = "news.watchlive", desc = "")
public class WatchLiveActivity extends BaseNewsFragmentActivity implements LiveDetailContract.LiveDetailView,
        Loading.OnReloadListener {

    private static final String WATCH_LIVE_FRAGMENT_TAG = "watchlivefragment";

    public static final String NOTIFICATION = "notification";

    @BindView(R2.id.base_container)
    FrameLayout mContainerView;

    @BindView(R2.id.rl_loading_head)
    RelativeLayout mRlLoadingHead;

    @BindView(R2.id.root_layout)
    LinearLayout mRlRoot;

    /**
     * Created once, on the first load; later loads only change its id through setLiveId.
     */
    private LiveDetailPresenter presenter;
    /**
     * Overlay for the current load. It is set to null after it shows success or an error message,
     * so further onLoadSuccess or showLoadingError calls do nothing until showLoading makes a new
     * one.
     */
    private Loading loadingView;
    private float ratio = -1f;
    private LiveModel liveModel;
    /**
     * Set only when createContentFragment picks the live room page; it is read for back handling
     * and for the current id in onNewIntent.
     */
    private LiveRoomPageFragment liveRoomFragment;
    /**
     * 直播活动ID
     */
    @IntentParam(value = "id")
    public String liveId;
    /**
     * Stays 0 when no "from" extra is given.
     */
    @IntentParam(value = "from")
    public int source;

    /**
     * Set only for a screenType other than 1; every chat and orientation forward checks it for
     * null.
     */
    private WatchLiveFragment watchLiveFragment;

    /**
     * Updated in onConfigurationChanged and read by onKeyDown to decide what the back key does.
     */
    private boolean landscape;//屏幕是否横屏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_watch_live);
        // Binding must come before loadLive, because showLoading attaches the overlay to
        // mContainerView.
        ButterKnife.bind(this);
        loadLive();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String newId = intent.getStringExtra("id");
            // An intent without an id is ignored, and the current live stays on screen.
            if (TextUtils.isEmpty(newId)) {
                return;
            }
            // With no attached live room page the current id is "", so any non-empty new id
            // triggers a reload.
            String id = liveRoomFragment != null && liveRoomFragment.isAdded()
                    ? liveRoomFragment.getLiveId() : "";
            if (!newId.equals(id)) {
                liveId = newId;
                // Read here only as an int extra, with 0 when it is absent.
                source = intent.getIntExtra("from", 0);
                loadLive();
            }
        }
    }

    /**
     * The first two starters add FLAG_ACTIVITY_NEW_TASK, so they can be called from a non-activity
     * context; the three-argument one cannot.
     */
    public static void start(Context context, String liveId) {
        Intent intent = new Intent(context, WatchLiveActivity.class);
        intent.putExtra("id", liveId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * No id extra is put, so liveId stays empty and loadLive finishes the screen with the error
     * toast.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WatchLiveActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void start(Context context, String liveId, int source) {
        Intent intent = new Intent(context, WatchLiveActivity.class);
        intent.putExtra("id", liveId);
        intent.putExtra("from", source);
        context.startActivity(intent);
    }

    private void loadLive() {
        // A null or empty id closes the screen at once, before any overlay or presenter is
        // created.
        if (TextUtils.isEmpty(liveId)) {
            finish();
            ToastUtils.showToast("数据异常");
            return;
        }
        showLoading();
        if (presenter == null) {
            presenter = new LiveDetailPresenter(this, liveId);
        }
        // Needed when the presenter already exists from an earlier intent with another id.
        presenter.setLiveId(liveId);
        presenter.loadDetail();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape the back key only leaves full screen and the activity stays; it returns
        // true even when no WatchLiveFragment is present.
        if (keyCode == KeyEvent.KEYCODE_BACK && landscape) {//如果横屏，点击back关闭，切换成竖屏
            if (watchLiveFragment != null && watchLiveFragment instanceof WatchLiveFragment) {
                watchLiveFragment.exitFullScreen();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The live room page gets first chance to consume the back press; only if it declines does
        // the activity close.
        if (liveRoomFragment != null && liveRoomFragment.handleBackPressed()) {
            return;
        }
        FloatWindowManager.getInstance().setFloatEnabled(false);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape counts as portrait here.
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            getWindow().setFlags(0x00000400, 0x00000400);//全屏
            if (watchLiveFragment != null && watchLiveFragment instanceof WatchLiveFragment) {
                watchLiveFragment.setPortrait(false);
            }
        } else {
            getWindow().clearFlags(0x00000400);
            if (watchLiveFragment != null && watchLiveFragment instanceof WatchLiveFragment) {
                watchLiveFragment.setPortrait(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        super.onResume();
        FloatWindowManager.getInstance().onRoomReturn();
        // The screen is kept on only while the activity is in the foreground; onPause clears the
        // flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FloatWindowManager.getInstance().destroy();
    }

    /**
     * Returns null whenever no WatchLiveFragment is shown, such as in the screenType 1 layout, so
     * callers must handle null.
     */
    public List<LiveChatMsg> getChatMessages() {
        if (watchLiveFragment != null && watchLiveFragment instanceof WatchLiveFragment) {
            return watchLiveFragment.getChatMsgList();
        }
        return null;
    }

    /**
     * This and the next two chat methods do nothing without a WatchLiveFragment.
     */
    public void setChatVisible(boolean visible) {
        if (watchLiveFragment != null && watchLiveFragment instanceof WatchLiveFragment) {
            watchLiveFragment.setChatPanelVisible(visible);
        }
    }

    public void sendChatMessage(String message) {
        if (watchLiveFragment != null && watchLiveFragment instanceof WatchLiveFragment) {
            watchLiveFragment.handleChatMessage(message);
        }
    }

    public void refreshChat() {
        if (watchLiveFragment != null && watchLiveFragment instanceof WatchLiveFragment) {
            watchLiveFragment.refreshChatList();
        }
    }

    @OnClick(R2.id.iv_back_loading_head)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean isActive() {
        // False as soon as finish has been called.
        return !isFinishing();
    }

    @Override
    public void onRoomClosed() {

    }

    public void hideLoadingHead() {
        if (mRlLoadingHead != null) {
            mRlLoadingHead.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLiveLoaded(LiveModel liveModel) {
        // A null model is ignored and the loading overlay stays as it is.
        if (liveModel == null) return;
        this.liveModel = liveModel;
        // The id is replaced by the model's own liveid in text form, e.g. 123 becomes "123", and
        // the presenter is updated so that retries use it.
        liveId = "" + this.liveModel.liveid;
        presenter.setLiveId(liveId);
        // Only statuses 1 to 4 show content; for example, 0 or 5 shows the empty message and adds
        // no fragment.
        if (this.liveModel.status > 4 || this.liveModel.status < 1) {
            showLoadingError("这里啥也没有，去看看其他内容吧！");
            return;
        }
        hideLoadingHead();
        if (this.liveModel.screenType == 1) {
            setTransparent(true);
            // The fragment kind depends on status, as createContentFragment decides.
            addFragment(R.id.base_container, createContentFragment(liveModel.status));
        } else {
            StatusBarUtils.setStatusBarDarkMode(this, false);
            setTitleBack(DrawableUtils.getColor(R.color.news_comm_color_000000), false);
            // source is passed on unchanged to the player fragment.
            watchLiveFragment = WatchLiveFragment.newInstance(this.liveModel, source);
            addFragment(R.id.base_container, watchLiveFragment);
        }
    }

    public void showLoadingError(String message) {
        if (loadingView != null) {
            // "点击重试" is the retry label; tapping it reaches reload, which builds a fresh overlay.
            loadingView.showStatus(Loading.Status.ERROR, message, "点击重试");
            loadingView = null;
        }
    }

    /**
     * Statuses 1 to 4 get the live room page, which is also kept in liveRoomFragment; any other
     * status gets the finished-live page.
     */
    private Fragment createContentFragment(int status) {
        switch (status) {
            case 1:
            case 2:
            case 3:
            case 4:
                return liveRoomFragment = LiveRoomPageFragment.newInstance(liveModel);
            default:
                return WatchLiveCompleteFragment.newInstance(liveModel);
        }
    }

    private void showLoading() {
        // A new overlay is created on each call, including each reload.
        loadingView = Loading.create(this, mContainerView);
        loadingView.setOnReloadListener(this);
        loadingView.setStatus(Loading.Status.START);
    }

    @Override
    public void onLoadSuccess() {
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
            loadingView = null;
        }
    }

    @Override
    public void onLoadError() {
        // Unlike success, an error keeps loadingView, so a later success callback can still settle
        // it; the loading header is shown again so its back button can close the screen.
        if (loadingView != null) {
            if (mRlLoadingHead != null) {
                mRlLoadingHead.setVisibility(View.VISIBLE);
            }
            LoadingStateHelper.showError(loadingView);
        }
    }


    @Override
    public void reload(Loading.Status status) {
        // Before the first load there is no presenter and a retry does nothing; otherwise it
        // reloads the last id set.
        if (presenter != null) {
            showLoading();
            presenter.loadDetail();
        }
    }
}
