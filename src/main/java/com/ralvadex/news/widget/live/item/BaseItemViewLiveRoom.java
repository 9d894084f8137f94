/*
 * Base page for one item in a pager of live rooms. bind stores the room, index and share listener,
 * and the presenter then loads data for that room and calls back into the view methods here.
 * Attaching to the window attaches the presenter, and runs onStart when the listener's
 * getListType() equals this page's position. Detaching reports completion if play was counted,
 * detaches the presenter and marks the model status -1. Sharing takes two steps: onDismiss asks
 * the presenter for an image, and setShareLiveImage shares it once the URL arrives. Many view
 * callbacks have empty bodies here.
 */
package com.ralvadex.news.widget.live.item;

import presenter2.IndexFilter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.ralvadex.libshare.ShareManager;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.model.RedPackageActivityModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.widget.live.LiveShareListener;

import java.util.List;

public abstract class BaseItemViewLiveRoom extends FrameLayout implements LiveRoomItem, LiveRoomCallbacks.LiveRoomView, LiveShareListener.ChatMsgCallback, LiveShareListener.DismissCallback {
    /**
     * Room stored by bind; this class writes its status, likes and totalvisit fields in place.
     */
    protected LiveModel liveModel;
    /**
     * Latest model from showLiveInfo; it does not replace liveModel, so status comparisons keep
     * using the bound one.
     */
    protected LiveModel pendingModel;
    /**
     * Stays -1 until bind; compared with liveListener.getListType() to decide whether this page is
     * the selected one.
     */
    protected int position = -1;
    protected LiveDetailPresenter presenter;
    protected LiveShareListener liveListener;
    protected ShareConfig shareConfig;
    /**
     * Platform index recorded in the share interceptor, used later as an ordinal into
     * ExtraBtnType.values().
     */
    private int sharePlatform;
    /**
     * Created lazily on the first share and reused; setShareLiveImage relies on onDismiss having
     * created it.
     */
    private ShareRequest shareRequest;
    /**
     * True only after an onStart that found the room live and sent onTextSubmit; bind clears it.
     */
    private boolean canReportPlay;

    public BaseItemViewLiveRoom(@NonNull Context context) {
        super(context);
    }

    public BaseItemViewLiveRoom(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor sets full-size layout params and creates the presenter; both
     * subclasses chain to it, while the one- and two-argument constructors here leave presenter
     * null.
     */
    public BaseItemViewLiveRoom(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        presenter = new LiveDetailPresenter();
    }

    /**
     * Hook called with a stage name at each lifecycle step; empty here.
     */
    public void onTagSet(String tagName) {
    }

    /**
     * Resetting canReportPlay means detach sends no onComplete for this room until an onStart
     * finds it live; the presenter gets the live id only for a non-null model.
     */
    @Override
    public void bind(int index, LiveModel model, LiveShareListener listener) {
        onTagSet("setData");
        liveModel = model;
        position = index;
        liveListener = listener;
        canReportPlay = false;
        if (liveModel!= null){
            presenter.setLiveId(liveModel.liveid);
        }
    }

    /**
     * Asks the presenter to reload and leaves the stored model as it is.
     */
    @Override
    public void onRelease() {
        onTagSet("onSelected");
        presenter.onReload();
    }

    /**
     * Registers this page as the listener's dismiss and message callback, so share and chat events
     * go to the page started most recently.
     */
    @Override
    public void onStart() {
        onTagSet("onRealSelected");
        if (liveModel != null) {
            presenter.setLiveId(liveModel.liveid);
        }
        //添加点赞、分享、评论监听
        if (liveListener != null) {
            liveListener.setDismissCallback(this);
            liveListener.setMsgCallback(this);
        }
        // The assignment runs only when both checks pass; base isLiving() returns false, so
        // onTextSubmit is sent only by a subclass that overrides it.
        if (liveModel != null && presenter != null && (canReportPlay = isLiving())) {
            presenter.onTextSubmit("" + liveModel.liveid);
        }
    }

    @Override
    public boolean isActive() {
        return isAttachedToWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null) presenter.attachView(this);
        onTagSet("onAttachedToWindow");
        // A page attached while it is already the listener's current item starts at once; other
        // pages wait for an explicit onStart.
        if (liveListener != null && liveListener.getListType() == position) {//当前item已经选中
            onStart();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            // onComplete pairs with the onTextSubmit from onStart and runs only when that call
            // went out.
            if (canReportPlay) {
                presenter.onComplete();
            }
            presenter.detachView();
        }
        if (liveModel != null) {
            // Status -1 makes the next showLiveInfo see a change: an update with status 2 differs
            // from -1 and goes to onLiveUpdate instead of onStart.
            liveModel.status = -1;
        }
        onTagSet("onDetachedFromWindow");
    }

    @Override
    public void showLiveInfo(LiveModel model) {
        if (model != null && liveModel != null) {
            pendingModel = model;
            // A changed status is passed to the listener with this page's position; an equal
            // status reruns onStart.
            if (model.status != liveModel.status) {

                if (liveListener != null) {
                    liveListener.onLiveUpdate(position, model);
                }
            } else {
                onStart();
            }
        }
    }

    @Override
    public void showRecommendLives(List<NewsRecommendLive> liveModels) {
        //处理直播间列表
    }

    @Override
    public void showLoading() {
        //显示Loading指示器
    }

    @Override
    public void hideLoading() {
        //隐藏Loading指示器
    }

    @Override
    public void showChatMessages(List<LiveChatMsg> msgs, boolean hasMore) {
        //处理聊天消息
    }

    @Override
    public void appendChatMessage(LiveChatMsg msg) {
        //追加聊天消息
    }

    @Override
    public void prependChatMessage(LiveChatMsg msg) {
        //前置插入聊天消息
    }

    @Override
    public void showError(Throwable e, int position) {
        //处理请求失败
    }

    @Override
    public void onError(String errorMsg) {
    }

    @Override
    public void showRedPackage(RedPackageActivityModel activityModel) {
        //处理红包领取结果
    }

    @Override
    public void showShareConfig(ShareConfig shareConfig) {
        this.shareConfig = shareConfig;
        //数据加载成功,记录一下
    }

    @Override
    public void onMessage(LiveChatMsg msg) {
        //实时消息来啦
    }

    @Override
    public void onPlayerStateChanged(int action) {
        //点赞消息
        if (liveModel != null) {
            // The action value overwrites the likes count; it is not added to it.
            liveModel.likes = action;
        }
    }

    @Override
    public void setOnlineCount(int count) {
        if (liveModel != null) {
            liveModel.totalvisit = count;
        }
    }

    @Override
    public void onLiveStatusChanged(int action) {
    }

    @Override
    public void setActive(boolean animate) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onLiveEnd() {
    }

    /**
     * Tags the request's statistics with the live id (empty string without a model) and "vlive".
     * The interceptor records the chosen platform index, shows the loading dialog and asks the
     * presenter to build the share image; the share itself happens in setShareLiveImage.
     */
    @Override
    public void onDismiss() {//分享直播间,选择平台后先生成分享图片
        if (shareRequest == null) {
            shareRequest = new ShareRequest();
        }
        shareRequest.staticsInfo(new StaticsInfo(liveModel == null ? "" : String.valueOf(liveModel.liveid), "vlive"));
        shareRequest.shareType(1);
        shareRequest.intercepter(new IndexFilter() {
            @Override
            public boolean accept(int i) {
                sharePlatform = i;
                if (presenter != null) {
                    LoadingDialogUtils.show(getActivity(), "图片生成中...");
                    presenter.onMessageReceived("" + liveModel.liveid);
                }
                return true;
            }
        });
        shareRequest.excute(getActivity());
    }

    @Override
    public void setShareLiveImage(String url) {
        // The dialog from the interceptor is closed first, so it also closes on failure; an empty
        // or null URL only shows the failure toast.
        LoadingDialogUtils.dismiss(getActivity());
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast(ResourceUtils.getString(R.string.news_live_picture_share_fail));
            return;
        }
        shareRequest.imgUrl(url);
        // sharePlatform acts as an ordinal: a recorded index of 2 selects
        // ExtraBtnType.values()[2].
        ShareManager.getInstance().share(ExtraBtnType.values()[sharePlatform], shareRequest, getActivity());
        ShareManager.getInstance().setShareCallback(new ShareManager.ShareCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail() {
            }
        });
    }

    @Override
    public void setReleventCarList(List<RelevantCarNewModel> carList) {
        //更新相关车型

    }

    protected Activity getActivity() {
        // Requires the view's context to be an Activity; any other context throws
        // ClassCastException here.
        return (Activity) getContext();
    }

    protected boolean isLiving() {
        // Base pages never count as live; ItemViewLiveRoomLiveAndPlay overrides this from the
        // model.
        return false;
    }

}
