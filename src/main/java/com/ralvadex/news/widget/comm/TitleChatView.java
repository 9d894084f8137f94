/*
 * Builds a white title bar in code, with a back arrow on the left, a round avatar in the centre
 * and a follow button on the right, sized with DimenUtils.scaleSize from a 375 base. The bar
 * starts see-through, and callers fade it in through setAlpha, which also decides whether the
 * follow button shows. setUserInfo must be called first: until then the follow and avatar clicks
 * do nothing. A follow click sends a follow or unfollow request. On success it writes the new
 * followType into the stored UserInfo and broadcasts it on two event buses; onFocusChangeEvent
 * applies such a change for a matching uid.
 */
package com.ralvadex.news.widget.comm;

import presenter2.NewsRequests;
import presenter2.ResponseCallback;
import presenter2.CallbackDefaults;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.ChatListActivity;
import com.ralvadex.news.activity.NewsDetialActivity;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.DimenUtils;
import com.ralvadex.news.widget.view.FocusView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class TitleChatView extends RelativeLayout implements View.OnClickListener {
    private CircleImageView avatarView;
    private UserInfo userInfo;
    private FocusView focusView;
    private ImageView backView;
    /**
     * Set only by setUserInfo; when false, setAlpha keeps the follow button hidden whatever the
     * follow state.
     */
    private boolean followEnabled;
    /**
     * The constructor's context, later cast to Activity for the login dialog.
     */
    private Context context;
    public TitleChatView(Context context) {
        super(context);
        initView(context);
    }

    public TitleChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The child views must exist before the final setAlpha call, because the overridden setAlpha
     * dereferences avatarView and focusView and would throw if called earlier.
     */
    private void initView(Context context) {
        this.context = context;
        setBackgroundColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
        backView=new ImageView(context);
        backView.setOnClickListener(this);
        backView.setId(R.id.news_title_back);
        backView.setImageResource(R.drawable.news_ic_arrow_back);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(DimenUtils.scaleSize
                (375.0F,24),DimenUtils.scaleSize(375.0F,24));
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.leftMargin=DimenUtils.scaleSize(375.0F,20);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(backView,params);

        avatarView = new CircleImageView(context);
        avatarView.setOnClickListener(this);
        avatarView.setId(R.id.news_title_user_iamge);
        RelativeLayout.LayoutParams avatarParams=new RelativeLayout.LayoutParams(DimenUtils.scaleSize
                (375.0F,32),DimenUtils.scaleSize(375.0F,32));
        avatarParams.addRule(CENTER_IN_PARENT, TRUE);
        addView(avatarView,avatarParams);
        // The follow button is 68x32 dp and starts in the unfollowed state.
        focusView = new FocusView(context, ResourceUtils.dpToPx(68.0F), ResourceUtils.dpToPx(32.0F), FocusView.State.STATE_UNFOCUS);
        focusView.setOnClickListener(this);
        focusView.setType(4);
        focusView.setId(R.id.news_item_top_usernfocus);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(CENTER_VERTICAL);
        layoutParams.rightMargin=DimenUtils.scaleSize(375.0F,20);
        addView(focusView, layoutParams);
        // Starts see-through; with userInfo still null, this also sets the follow button to GONE.
        setAlpha(0.0f);
    }

    /**
     * super.setAlpha is never called, so the bar's background and back arrow stay opaque and only
     * the avatar and follow button fade. The button shows only when userInfo is set, follow is
     * enabled, the shown user is not the logged-in user, and followType is 0. For example, alpha
     * 0.5 with followType 1 gives a half-faded avatar and no button.
     */
    @Override
    public void setAlpha(float alpha) {
        avatarView.setAlpha(alpha);
        if(userInfo != null && followEnabled) {
            if (UserSession.getInstance().getUserId()!=userInfo.uid &&
                 userInfo.followType==0) {
                focusView.setVisibility(VISIBLE);
                focusView.setAlpha(alpha);
            } else {
                focusView.setVisibility(GONE);
            }
        } else {
            focusView.setVisibility(GONE);
        }
    }

    /**
     * The second super call uses exact specs, so the final size is always screen width by
     * scaleSize(375.0F,40), whatever the parent asked for.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpec = MeasureSpec.makeMeasureSpec(ResourceUtils.getScreenWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(DimenUtils.scaleSize(375.0F,40), MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * A null argument is ignored and the earlier user and flag are kept. The object is stored by
     * reference, so later follow results change the caller's UserInfo too. The button stays GONE
     * until the next setAlpha call checks it again.
     */
    public void setUserInfo(UserInfo userInfo, boolean enabled) {
        if (userInfo == null){
            return;
        }
        followEnabled = enabled;
        this.userInfo = userInfo;
        ImageLoader.loadCircle(CommonUtils.fixImageUrl(userInfo.avatarpath), avatarView);
        avatarView.setIndentifySmall(this.userInfo);
        focusView.setState(toFocusState(userInfo.followType));
        focusView.setVisibility(GONE);
    }

    /**
     * followType 5 maps to STATE_ING_FOCUSED and 0 to STATE_UNFOCUS; any other value, such as 1,
     * maps to STATE_FOCUSED.
     */
    private FocusView.State toFocusState(int followType) {
        if(followType==5)
            return FocusView.State.STATE_ING_FOCUSED;
        return followType ==0? FocusView.State.STATE_UNFOCUS: FocusView.State.STATE_FOCUSED;
    }

    @Override
    public void onClick(View v) {
        // Back finishes the host only when it is one of these two activity types; the code then
        // falls through, but backView matches neither branch below.
        if (v==backView){
            if (getContext() instanceof NewsDetialActivity){
                ((NewsDetialActivity) getContext()).finish();
            } else if (getContext() instanceof ChatListActivity){
                ((ChatListActivity) getContext()).finish();
            }
        }
        if (userInfo == null){
            return;
        }
        if(v==focusView){
            // A user who is not logged in gets the login dialog instead of a request; the cast to
            // Activity sits inside the try, so a non-Activity context is caught and logged.
            if (!UserSession.getInstance().isLogin()){
                try {
                    NewsNavigator.showLoginDialog((Activity) context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Only a follow request shows the in-progress state; an unfollow keeps the current
            // look until the result comes back.
            if (userInfo.followType==0){
                focusView.setState(FocusView.State.STATE_FOCUSING);
            }
            final boolean follow = userInfo.followType==0;
            // This is the state to restore on failure: followType 1 restores STATE_FOCUSED and any
            // other value restores STATE_UNFOCUS, so a failed request from type 5 shows as
            // unfollowed.
            final FocusView.State originState = userInfo.followType==1 ? FocusView.State.STATE_FOCUSED:FocusView.State.STATE_UNFOCUS;
            new NewsRequests().followUser(userInfo.uid + "", follow, new ResponseCallback() {
                @Override
                public void onSuccess(String s, Object o) {
                    onFollowResult(s,(HttpResult<FollowResultModel>)o);
                }

                public void onFollowResult(String s, HttpResult<FollowResultModel> followResultModel) {
                    // The request counts as a success only when both the result and its data are
                    // non-null and status is 1; anything else restores originState.
                    if(followResultModel!=null && followResultModel.data!=null && followResultModel.status==1) {
                        if(followResultModel.data.attentionType == 1) {
                            ToastUtils.showToast("关注成功");
                        } else if(followResultModel.data.attentionType == 0) {
                            ToastUtils.showToast("取消关注成功");
                        }
                        // The button state is not set here. It changes later through
                        // onFocusChangeEvent or setUserInfo. The updated user is sent as Gson JSON
                        // on the app bus and as a NewsFocusChangeEvent on EventBus.
                        userInfo.followType=followResultModel.data.attentionType;
                        Gson gson=new Gson();
                        String json= gson.toJson(userInfo);
                        com.drarono.bundleforbundle.event.AppEventBus.getInstance().post(1006, json);
                        EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(followResultModel.data.attentionType,userInfo.uid));
                    } else {
                        focusView.setState(originState);

                    }

                }

                @Override
                public void onError(String s, Throwable throwable) {
                    // The failure toast matches the direction of the request, which the follow
                    // flag recorded when the click happened.
                    focusView.setState(originState);
                    if(follow) {
                        ToastUtils.showToast("关注失败");

                    } else {
                        ToastUtils.showToast("取消关注失败");
                    }
                }

                @Override
                public boolean isActive() {
                    // Whether the result is still delivered is left to
                    // CallbackDefaults.canReceive.
                    return CallbackDefaults.canReceive(this);
                }
            });
        } else if (v==avatarView){
            NewsNavigator.openPersonalHomepage(context, 0, userInfo.uid);
        }
    }

    /**
     * Events for other uids are ignored. State 1 shows STATE_ING_FOCUSED and any other state shows
     * STATE_UNFOCUS. For example, state 0 sets followType to 0, so the next setAlpha call shows
     * the button again.
     */
    public void onFocusChangeEvent(NewsEvent.NewsFocusChangeEvent event){
        if (event==null || userInfo==null){
            return;
        }
        if (userInfo.uid==event.userId){
            userInfo.followType = event.state;
            focusView.setState(event.state==1?FocusView.State.STATE_ING_FOCUSED:FocusView.State.STATE_UNFOCUS);
        }
    }
}
