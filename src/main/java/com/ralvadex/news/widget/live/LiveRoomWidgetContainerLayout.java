/*
 * Lays out the widgets over a live stream (title bar, bottom bar, like hearts, anchor footer,
 * dealer, car and red-package cards, and a pull-to-refresh chat list). It also serves as the live
 * room view that a presenter feeds through LiveRoomCallbacks, and as the callback for sent chat
 * messages. bindLive stores the model and both listeners, then calls showLiveInfo, which fills the
 * widgets and builds the chat adapter and layout manager; chat methods skip their work until that
 * has happened. Pulling down asks the event listener for older messages. While the live status is
 * 2, a 5-second timer returns the list to its last item after the user scrolls away.
 */
package com.ralvadex.news.widget.live;

import presenter2.MainSchedulers;
import presenter2.Consumer;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.LiveCommentAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.model.RedPackageActivityModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.untils.UrlConfig;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.live.item.LiveRoomCallbacks;
import com.ralvadex.news.widget.view.FadingRecyclerView;
import com.ralvadex.news.widget.view.HeartLayoutNew;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveRoomWidgetContainerLayout extends FrameLayout implements LiveShareListener.ChatMsgCallback, LiveRoomCallbacks.LiveRoomView, OnRefreshListener {
    @BindView(R2.id.tv_error_info)
    TextView mPusherPausedView;
    @BindView(R2.id.live_bottom)
    LiveBottomView mLiveBottom;
    @BindView(R2.id.recyclerview)
    FadingRecyclerView mRecyclerview;
    @BindView(R2.id.refreshLayout)
    BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.go_dealer_h5_card)
    LiveGoDealerH5Card mGoDealerH5Card;
    @BindView(R2.id.car_model_card)
    LiveCarModelCard mLiveCarModelCard;
    @BindView(R2.id.red_package_card)
    LiveRedPackageCard mLiveRedPackageCard;
    @BindView(R2.id.lly_car_model_and_red_package)
    LinearLayout mLlyCarModelAndRedPackage;
    @BindView(R2.id.hl_dianzan)
    HeartLayoutNew mHlDianzan;
    @BindView(R2.id.live_title_view)
    LiveTitleView mLiveTitleView;
    @BindView(R2.id.live_anchor_footer)
    LiveAnchorView liveAnchorFooter;

    /**
     * Holds the single pending return-to-bottom timer. Every change of scroll state disposes it,
     * and coming to rest away from the bottom replaces it.
     */
    private Disposable pollDisposable;//延时滚动到底部
    private LiveCommentAdapter chatAdapter;

    /**
     * Replaced on each showLiveInfo call and may be null. The scroll listener, onRefresh and the
     * heart click read it when they run, not at bind time.
     */
    private LiveModel liveModel;
    private LiveShareListener shareListener;
    private LiveRoomCallbacks.LiveEventListener eventListener;//事件监听
    private LinearLayoutManager layoutManager;
    public LiveRoomWidgetContainerLayout(@NonNull Context context) {
        this(context,null);
    }
    public LiveRoomWidgetContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public LiveRoomWidgetContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context,R.layout.news_live_room_live_and_play_widgets_layout,this);
        ButterKnife.bind(this);
    }

    /**
     * The listeners are stored first because showLiveInfo hands shareListener to the child widgets
     * and the heart listener calls eventListener.
     */
    public void bindLive(LiveModel liveModel, LiveShareListener shareListener, LiveRoomCallbacks.LiveEventListener eventListener){
        this.liveModel = liveModel;
        this.shareListener = shareListener;
        this.eventListener = eventListener;
        showLiveInfo(liveModel);
    }
    @Override
    public void showLiveInfo(LiveModel model) {
        this.liveModel = model;
        if(liveModel != null){
            mHlDianzan.setDataWithInit(liveModel.likes);
            mLiveTitleView.bindModel(liveModel,shareListener);
            mLiveBottom.setLiveData(liveModel,shareListener);
            // The anchor footer is shown only when the model has a non-empty weChat value.
            if(!StringUtils.isEmpty(liveModel.weChat)) {
                liveAnchorFooter.setVisibility(VISIBLE);
                liveAnchorFooter.bindLive(model,shareListener,true);
            }else {
                liveAnchorFooter.setVisibility(GONE);
            }
        }

        mHlDianzan.setOnHeartListener(new HeartLayoutNew.OnHeartListener() {
            @Override
            public void onHeartClick() {
                // Reads liveModel at click time, so the reported id is the current live's id, or
                // an empty string when none is bound.
                EventParamsBuilder.create()
                        .setCtitle("dianzan")
                        .setRefid(liveModel == null ? "" :liveModel.liveid)
                        .setReftype("live")
                        .sendClick();
            }

            @Override
            public void onHeartCount(int count) {
                // Heart counts are passed on through onPageChanged and dropped when no event
                // listener was bound.
                if(eventListener != null){
                    eventListener.onPageChanged(count);
                }
            }
        });
        //车经销商详信息外链
        mGoDealerH5Card.bindLiveModel(liveModel,shareListener);
        //评论列表
        initRefreshAndList();
    }

    private void initRefreshAndList(){
        // getActivity casts the context, so this layout must be created from an Activity context.
        // Pull-down refresh is on with a 16 dp header and load-more is off, so older messages are
        // fetched only by pulling at the top.
        mRefreshLayout.setRefreshHeader(new SimpleCirclyRefreshHeader(getActivity()));
        mRefreshLayout.setHeaderHeightPx(ResourceUtils.dp2px(16));
        //初始化聊天列表
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);//顶部不触发二次回弹
        mRefreshLayout.setEnableOverScrollDrag(false);//不支持拖动
        chatAdapter = new LiveCommentAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setAdapter(chatAdapter);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    // Schedules a return only when the live status is 2, the list has more items
                    // than attached child views, and the last visible item is not the last one.
                    // Example: 30 items with 10 attached and last visible position 19 starts the
                    // timer; last visible position 29 does not.
                    int last = layoutManager.findLastVisibleItemPosition();
                    //不在最底部时，5秒后自动滚动回底部
                    if (liveModel.status == 2
                            && layoutManager.getItemCount() > recyclerView.getChildCount()
                            && last != (layoutManager.getItemCount() - 1)) {
                        //开始定时滚动到最底部
                        //去掉上次的延时
                        if(pollDisposable != null && !pollDisposable.isDisposed()){
                            pollDisposable.dispose();
                        }
                        // The timer fires once after 5 seconds on the main scheduler. Disposing
                        // the previous timer first keeps at most one pending.
                        pollDisposable = Observable.timer(5, TimeUnit.SECONDS)
                                .observeOn(MainSchedulers.getMainScheduler())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        scrollToBottom();
                                    }
                                });
                    }
                }else{
                    //取消定时任务
                    if(pollDisposable != null && !pollDisposable.isDisposed()){
                        // Dragging or settling cancels the pending return, so the list snaps back
                        // only after 5 seconds at rest.
                        pollDisposable.dispose();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Makes the bottom bar, chat list, car and red-package row, and hearts visible;
     * showBottomViews sets the same four views to GONE.
     */
    public void hideBottomViews() {
        mLiveBottom.setVisibility(VISIBLE);
        mRefreshLayout.setVisibility(VISIBLE);
        mLlyCarModelAndRedPackage.setVisibility(VISIBLE);
        mHlDianzan.setVisibility(VISIBLE);
    }
    public void showBottomViews() {
        mLiveBottom.setVisibility(GONE);
        mRefreshLayout.setVisibility(GONE);
        mLlyCarModelAndRedPackage.setVisibility(GONE);
        mHlDianzan.setVisibility(GONE);
    }

    @Override
    public void setReleventCarList(List<RelevantCarNewModel> releventModels) {
        if(CollectionUtils.isEmpty(releventModels)){
            mLiveCarModelCard.setVisibility(GONE);
            mLiveRedPackageCard.setVisibility(GONE);
        }else{
            //经销商直播不显示车型和红包卡片
            if(liveModel == null || liveModel.isDealerLive()){
                mLiveCarModelCard.setVisibility(GONE);
                mLiveRedPackageCard.setVisibility(GONE);
            }else{
                RelevantCarNewModel firstCar = releventModels.get(0);
                showCarModel(firstCar);
            }
        }
        mLiveBottom.setCarData(releventModels);
        //调整刷新列表的高度
        adjustRefreshHeight();
    }
    private void showCarModel(RelevantCarNewModel firstCar) {
        // Besides showing the car card, passes the car's serialId and the API base URL to the
        // event listener and sets the serialId as refid on both cards. The red package card's
        // visibility is not changed here.
        if(firstCar != null){
            mLiveCarModelCard.setVisibility(VISIBLE);
            mLiveCarModelCard.bindModel(firstCar, shareListener);

            if (eventListener != null) {
                eventListener.onItemAction(firstCar.serialId, UrlConfig.getApiBaseUrl());
            }
            //刷新ref值
            mLiveCarModelCard.setRefid(firstCar.serialId);
            mLiveRedPackageCard.setRefid(firstCar.serialId);
        }else{
            mLiveCarModelCard.setVisibility(GONE);
        }
    }

    //调整刷新size为 半屏
    private void adjustRefreshHeight() {
        // Skipped when the status is 2. Otherwise waits for a layout pass that gives the refresh
        // layout a positive top, then sets its height to orignalHeight minus how far that top lies
        // above target. Example: with orignalHeight 540 px and target 1084 px, a top of 1000 gives
        // bottomHeight 84 and a height of 456.
        if(liveModel != null && liveModel.status == 2){
            return;
        }
        final int orignalHeight = ResourceUtils.dpToPx(180);
        int target = ResourceUtils.getScreenHeight()/2 + ResourceUtils.dp2px(28);
        final int targetTop = target;
        final ViewTreeObserver viewTreeObserver = mRefreshLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    if(mRefreshLayout == null){
                        return;
                    }
                    int top = mRefreshLayout.getTop();
                    // A top of 0 or less means the view has not been placed yet, so the listener
                    // stays registered for the next pass.
                    if(top <= 0){
                        //过早调整高度无效
                        return;
                    }
                    int bottomHeight = targetTop - top;
                    ViewGroup.LayoutParams layoutParams = mRefreshLayout.getLayoutParams();
                    // Only a top above target changes the height and removes the listener. When
                    // the top is at or below target, the listener keeps running on every later
                    // layout.
                    if(bottomHeight > 0){
                        layoutParams.height = orignalHeight - bottomHeight;
                        mRefreshLayout.setLayoutParams(layoutParams);
                        //去掉监听，否则重复多次走进该逻辑
                        mRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void showChatMessages(List<LiveChatMsg> messages, boolean isRefresh) {
        mRefreshLayout.finishRefresh(0);//skip finish animation
        // An empty page turns refresh off, so pulling no longer requests older messages.
        if(CollectionUtils.isEmpty(messages)){
            mRefreshLayout.setEnableRefresh(false);
        }else{
            if(chatAdapter != null ){
                // A refresh while the live is in the living state jumps to the newest message; any
                // other page scrolls smoothly to position 0.
                boolean isLatest = isRefresh && liveModel != null && liveModel.isLivingStatus();
                chatAdapter.addMessages(messages);
                if (isLatest) {
                    scrollToBottom();
                } else {
                    mRecyclerview.smoothScrollToPosition(0);
                }
            }
        }
    }

    @Override
    public void showRecommendLives(List<NewsRecommendLive> recommendLiveList) {

    }

    @Override
    public void showLoading() {
        //重置点赞
        if(mHlDianzan != null){
            // Resets the heart layout before loading; the null check lets this run after the views
            // are unbound.
            mHlDianzan.reset();
        }
    }

    @Override
    public void hideLoading() {
        if(mRefreshLayout != null){
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showRedPackage(RedPackageActivityModel packageActivityModel) {
        // A non-null activity is bound into the card, which then decides its own visibility; null
        // hides the card.
        if (packageActivityModel != null) {
            mLiveRedPackageCard.bindRedPackage(packageActivityModel,shareListener);
        } else {
            mLiveRedPackageCard.setVisibility(GONE);
        }
    }

    @Override
    public void appendChatMessage(LiveChatMsg chat) {
        // Messages whose userId equals the session user's id are left out here. onMessage is the
        // path that adds such a message, together with the success toast.
        if(chat.userId != UserSession.getInstance().getUserId()){
            //排除自己发的
            addChatMessage(chat);
        }
    }

    @Override
    public void showError(Throwable t, int sourceType) {
    }

    @Override
    public void onPlayerStateChanged(int count) {
        mHlDianzan.setSocketZanCount(count);
    }

    @Override
    public void prependChatMessage(LiveChatMsg chat) {
        // Adds the entry as a chat line with its text replaced by a fixed notice. It is skipped
        // only for a logged-in user whose non-zero userId equals the chat's userId, and it goes
        // through addChatMessage like appended messages.
        if(chat == null){
            return;
        }
        //登录用户自己进入时不提示
        if(!UserSession.getInstance().isLogin() || chat.userId == 0 || (chat.userId != UserSession.getInstance().getUserId())){
            chat.text = "进入直播间";
            addChatMessage(chat);
        }
    }

    public void setPusherPaused(boolean ispause) {
        mPusherPausedView.setVisibility(ispause ? VISIBLE : GONE);
    }

    @Override
    public void setOnlineCount(int count) {
        if(mLiveTitleView !=null){
            mLiveTitleView.setUserCount(count);
        }
    }

    @Override
    public void showShareConfig(ShareConfig shareConfig) {
        mLiveTitleView.showShareTip(shareConfig);
    }

    @Override
    public void setShareLiveImage(String shareImg) {

    }

    public void addChatMessage(LiveChatMsg chat) {
        // Returns until showLiveInfo has built the adapter. Whether to follow the list is decided
        // before the insert, so only a user already at the last item is scrolled down. Example:
        // with 10 items and last visible position 9, the new item at position 10 is scrolled to;
        // with last visible position 5 it is not. An empty list compares -1 with -1 and scrolls.
        if(chatAdapter== null || mRecyclerview == null){
            return;
        }
        //判断是否位于最后进行滚动
        boolean isLatest = (layoutManager.findLastVisibleItemPosition() == (layoutManager.getItemCount() - 1));
        chatAdapter.addMessage(chat);
        if (isLatest) {
            scrollToBottom();
        }
    }

    @Override
    public boolean isActive() {
        // Counts as active while attached to a window.
        return isAttachedToWindow();
    }
    @Override
    public void onLiveEnd() {
    }
    @Override
    public void onLiveStatusChanged(int liveStatus) {
    }

    private Activity getActivity(){
        return (Activity)getContext();
    }
    @Override
    public void onMessage(LiveChatMsg msg) {
        addChatMessage(msg);
        //提示评论发送成功
        ToastUtils.show(ResourceUtils.getString(R.string.news_live_send_comment_succeed));
    }

    //展示错误信息
    @Override
    public void onError(String msg) {
        // Shows the given text, or the default failure string when the text is null or empty.
        ToastUtils.show(TextUtils.isEmpty(msg) ? ResourceUtils.getString(R.string.news_live_send_comment_fail) : msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Starts from 0 unless the adapter has more than two items, then from the barrageId of the
        // second message, and asks for 20 messages. Example: with 5 items the id comes from
        // getMessages().get(1).
        int msgId = 0;
        if(chatAdapter != null){
            if(chatAdapter.getItemCount() > 2){
                //已有评论时，以第二条的barrageId作为起点
                msgId = chatAdapter.getMessages().get(1).barrageId;
            }
            eventListener.onProgressUpdated(msgId, 20, false);
            EventParamsBuilder.create()
                    .setCtitle("pinglunxiala")
                    .setRefid(liveModel.liveid)
                    .setReftype("live")
                    .sendClick();
        }
    }

    public void scrollToBottom(){
        // Jumps without animation so the last adapter position sits at the start edge with offset
        // 0. Does nothing while detached or before the list is built.
        if(isAttachedToWindow() && mRecyclerview != null && layoutManager != null && chatAdapter != null){
            layoutManager.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, 0);
        }
    }
}
