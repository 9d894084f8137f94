/*
 * Draws a follow button for a news author and, on click, follows that author. setState shows one
 * of four states. It reuses the drawing fields inherited from FavAndFocusView, and TYPE_WHITE can
 * first swap in white-style drawables. A click always sends analytics when a UserInfo is known,
 * but requests a follow only in the not-followed state, going through a login screen first when
 * nobody is logged in. requestFollow shows the spinner, calls NewsRequests.followUser, animates or
 * resets from the reply, and 250 ms later broadcasts the result on two event buses. The
 * hideRunnable posted on NewsBundle.mMsgHandler is shared, and every setState call removes it.
 */
package com.ralvadex.news.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.comm.FavAndFocusView;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.AppEventBus;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import presenter2.CallbackDefaults;
import presenter2.Consumer;
import presenter2.ResponseCallback;
import presenter2.NewsRequests;

/**
 * @Description 资讯用户信息关注View
 */

public class FocusItemView extends FavAndFocusView {
    /**
     * Within this class, FOCUSING and END_FOCUSED are set only by requestFollow; the integer
     * setState can reach only NON_FOCUS and FOCUSED.
     */
    public enum State {
        STATE_NON_FOCUS,//未关注
        STATE_FOCUSED,//已经关注
        STATE_FOCUSING,//关注中
        STATE_END_FOCUSED,//关注完成后的动画
    }

    /**
     * onClick reads this to decide whether a click starts a follow; only NON_FOCUS does.
     */
    public State currentState = State.STATE_NON_FOCUS;//初始化状态
    /**
     * When type equals this, setState replaces the inherited colors and drawables with the white
     * set before drawing; any other type keeps what the parent class set.
     */
    public static final int TYPE_WHITE = 1;//按钮为白色样式
    private int type;//样式类型
    /**
     * One final instance, so removeCallbacks in setState can find and cancel it on the shared
     * handler.
     */
    private final Runnable hideRunnable = new Runnable() {//设置延时消失
        @Override
        public void run() {
            FocusItemView.this.setVisibility(View.GONE);
        }
    };

    private String crgn;
    private String refId;
    private String refType;
    private String cTitle;
    private String dtype;
    /**
     * Taken from the clicked view's UserInfo tag. It is sent to followUser as a string and
     * compared with the logged-in user's id after a login.
     */
    private int userId;
    /**
     * Kept from the most recent click whose tag was a UserInfo, and reused by later clicks whose
     * tag is not one; requestFollow writes the reply's followType into it.
     */
    private UserInfo userInfo;
    /**
     * Reported only when greater than 0, so position 0 is never sent.
     */
    private int position;

    /**
     * Takes effect only on the next setState call, because the constructors have already drawn
     * with type 0.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setCrgn(String crgn){
        this.crgn = crgn;
    }

    public void setReftype(String reftype){
        this.refType = reftype;
    }

    public void setRefid(String refid){
        this.refId = refid;
    }

    public void setCtitle(String ctitle){
        this.cTitle = ctitle;
    }

    public State getCurrentState() {
        return currentState;
    }

    public FocusItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FocusItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FocusItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Assigned before setState because the TYPE_WHITE branch loads a drawable through context.
        this.context = context;
        setState(State.STATE_NON_FOCUS);
        textView.setTextSize(12f);
    }

    /**
     * 按整型值设置状态
     * @param state
     */
    public void setState(int state) {
        // 1 means followed; 0 and any other value, including negatives, mean not followed.
        switch (state) {
            case 0://未关注
                setState(State.STATE_NON_FOCUS);
                break;
            case 1://已关注
                setState(State.STATE_FOCUSED);
                break;
            default://默认未关注
                setState(State.STATE_NON_FOCUS);
                break;
        }
    }

    /**
     * 设置状态
     */
    public void setState(State state) {
        currentState = state;
        // Runs before every branch, so any requested state, even FOCUSING, drops a pending hide.
        NewsBundle.mMsgHandler.removeCallbacks(hideRunnable);
        if (type == TYPE_WHITE) {
            textColor = ResourceUtils.getColor(R.color.news_comm_color_FFFFFF);
            background = ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_3377ff_16);
            loadingDrawable = DrawableUtils.getDrawable(R.drawable.news_focus_button_action_process_white);
            finishedIconRes = R.drawable.news_guanzhu_ico_white_press;
            iconDrawable = context.getResources().getDrawable(R.drawable.news_guanzhu_ico_white);
        }
        // Full reset: the button becomes visible again even after FOCUSED made it GONE. The icon's
        // bounds are set to its minimum size because setCompoundDrawables uses the bounds as
        // given.
        if (state == State.STATE_NON_FOCUS) {//未关注
            setVisibility(View.VISIBLE);
            setBackgroundDrawable(background);
            textView.setTextColor(textColor);
            textView.setVisibility(View.VISIBLE);
            textView.setText(" 关注");
            if (iconDrawable != null) {
                iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                textView.setCompoundDrawables(iconDrawable, null, null, null);
            }
            if (progressBar != null){
                progressBar.setVisibility(View.INVISIBLE);
            }
            iconView.setVisibility(View.GONE);
        } else if (state == State.STATE_FOCUSED) {//已关注
            // Only the whole view is hidden and the children keep their last visibility, so a
            // later NON_FOCUS must redraw them all, which it does.
            setVisibility(View.GONE);
        } else if (state == State.STATE_END_FOCUSED) {//动画结束
            // An already hidden button shows no finished icon and schedules no hide.
            if (getVisibility() == View.GONE) {
                return;
            }
            textView.setVisibility(View.INVISIBLE);
            if (progressBar != null){
                progressBar.setVisibility(View.INVISIBLE);
            }
            iconView.setBackgroundResource(finishedIconRes);
            iconView.setVisibility(View.VISIBLE);
            // Shows the finished icon for 1000 ms, then hides the button. A state set within
            // that second cancels the pending hide.
            NewsBundle.mMsgHandler.postDelayed(hideRunnable, 1000);
        } else {//关注中
            // Keeps the background but swaps the label for the spinner; the view's own visibility
            // is left as it is.
            setBackgroundDrawable(background);
            textView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.INVISIBLE);
        }
    }


    public String getmDtype() {
        return dtype;
    }

    public void setmDtype(String dtype) {
        this.dtype = dtype;
    }

    @Override
    public void onClick(View v) {
        // The tag selects the author to follow; without a UserInfo tag the previous userInfo and
        // userId stay in effect.
        if(v.getTag() instanceof UserInfo){
            userInfo  = (UserInfo) v.getTag();
            userId = userInfo.uid;
        }
        reportAnalytics(getContext(),userInfo);
        final NewsRequests followPresenter = new NewsRequests();
        // Saved so that a missing login flow or a login error can re-apply the state from before
        // the click.
        final FocusItemView.State initialState = getCurrentState();
        if (currentState == State.STATE_NON_FOCUS) {//未关注即可点击
            if (!UserSession.getInstance().isLogin()) {//未登录
                // The cast requires the view to have been created with an Activity context.
                Observable<Intent> observable = NewsNavigator.requestLoginResult((Activity) context);
                if (observable == null) {
                    // No login flow could be started; the unchanged state is drawn again and
                    // nothing is followed.
                    setState(initialState);
                    return;
                }
                observable.subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent intent) throws Exception {
                        handleLoginResult(intent);
                    }

                    public void handleLoginResult(Intent intent) throws Exception {
                        // If the account that just logged in is the author, the button is hidden
                        // instead of following oneself.
                        if (UserSession.getInstance().getUserId() == userId) {
                            FocusItemView.this.setVisibility(View.GONE);
                            return;
                        }
                        requestFollow(followPresenter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleLoginError(throwable);
                    }

                    public void handleLoginError(Throwable throwable) throws Exception {
                        FocusItemView.this.setState(initialState);
                    }
                });
            } else {//已登录
                requestFollow(followPresenter);
            }
        }
    }

    /**
     * 发起关注请求并处理结果
     * @param followPresenter
     */
    private void requestFollow(final NewsRequests followPresenter) {
        if (followPresenter == null) {
            return;
        }
        // Captured before the spinner appears, so a non-1 status or an error puts this state back.
        final State previousState = getCurrentState();
        setState(State.STATE_FOCUSING);
        // The id is sent as a decimal string, for example 42 becomes "42"; true asks for a follow.
        followPresenter.followUser("" + userId, true, new ResponseCallback<HttpResult<FollowResultModel>>() {
            @Override
            public void onSuccess(String key, HttpResult<FollowResultModel> data) {
                if (data.status == 1 && data.data != null) {
                    // attentionType 1 plays the finish animation, 0 returns to not-followed, and
                    // any other value leaves the spinner showing.
                    if (data.data.attentionType == 1) {//已关注
                        userInfo.followType = 1;//重置已关注状态
                        setState(State.STATE_END_FOCUSED);//设置关注结束
                    } else if (data.data.attentionType == 0) {//未关注
                        setState(State.STATE_NON_FOCUS);//回到未关注状态
                    }
                    // Overwrites the line above with the value the reply actually carries, so the
                    // JSON and both events agree.
                    userInfo.followType = data.data.attentionType;
                    // Serialized now, so changes to userInfo during the 250 ms delay do not reach
                    // the app bus message.
                    final String json = new Gson().toJson(userInfo);
                    // Posted on this view, so the broadcasts run 250 ms later on its handler,
                    // after the state change has been drawn.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppEventBus.getInstance().post(1006, json);
                            EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(data.data.attentionType, userId));
                        }
                    }, 250);
                } else {
                    setState(previousState);
                }
            }

            @Override
            public void onError(String key, Throwable throwable) {
                setState(previousState);
            }

            @Override
            public boolean isActive() {
                // CallbackDefaults decides whether this callback may still receive results.
                return CallbackDefaults.canReceive(this);
            }
        });
    }


    /**
     * refid starts as the author's uid and is replaced by refId when that is non-empty; for
     * example, refId "" keeps the uid. Each other field is added only when set, and a null
     * userInfo sends nothing.
     */
    public void reportAnalytics(Context context,UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }

        EventParamsBuilder analyRecord = EventParamsBuilder.create().setRefid(userInfo.uid);
        if(!TextUtils.isEmpty(crgn)){
            analyRecord.setCrgn(crgn);
        }
        if(!TextUtils.isEmpty(refId)){
            analyRecord.setRefid(refId);
        }
        if(!TextUtils.isEmpty(refType)){
            analyRecord.setReftype(refType);
        }
        if(!TextUtils.isEmpty(cTitle)){
            analyRecord.setCtitle(cTitle);
        }
        if(!TextUtils.isEmpty(dtype)){
            analyRecord.setDtype(dtype);
        }
        if(position>0){
            analyRecord.setCpos(position);
        }
        analyRecord.sendClick();

    }


    public void setPosition(int position) {
        this.position = position;
    }
}
