/*
 * Shows an author's avatar, name block, identity or publish-time text and a follow button in one
 * horizontal row, and sends the follow or unfollow request. One of the two setDataToView overloads
 * fills the row and stores a MediaInfo that later clicks read. A click on the follow button goes
 * through a login check into toggleFollow. toggleFollow shows a pending button state, sends the
 * request, and on the reply updates the shared MediaInfo, posts change events and sets the button
 * state. Any other click in the row opens the author's personal homepage and sends a click event.
 */
package com.ralvadex.news.widget.newsdetial;

import presenter2.NewsRequests;
import presenter2.Consumer;
import presenter2.ResponseCallback;
import presenter2.CallbackDefaults;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.DynamicDetailModel;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.conetentmodel.MediaInfo;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusView;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.EventCenter;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

public class DynamicUserView extends LinearLayout implements View.OnClickListener {

    @BindView(R2.id.user_image)
    CircleImageView mUserPicView;
    @BindView(R2.id.user_info)
    DetialTitleUserView mUserInfo;
    @BindView(R2.id.identy_info)
    TextView mUserInfoView;
    @BindView(R2.id.focus_layout)
    FrameLayout mFocusLayout;
    @BindView(R2.id.user_layout)
    LinearLayout mLayout;
    /**
     * Created in code rather than taken from the layout, then added into mFocusLayout, so it has
     * no BindView field.
     */
    private FocusView focusView;
    /**
     * Set by either setDataToView overload and read by toggleFollow without a null check, so a
     * bind with a non-null user must come before any follow click. The MediaInfo overload stores
     * the caller's own object, so followState and isFocusing changes made here are visible to the
     * caller.
     */
    private MediaInfo mediaInfo;
    private OnFocusItemClickListener focusClickListener;
    /**
     * Kept because the login request casts it to Activity when the user is logged out.
     */
    private Context context;

    /**
     * The listener is called on every follow-button click, before the login check and whether or
     * not a request is then sent.
     */
    public void setOnFocusItemClickListener(OnFocusItemClickListener listener) {
        this.focusClickListener = listener;
    }

    public DynamicUserView(Context context) {
        super(context);
        initView(context);
    }

    public DynamicUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DynamicUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Inflating with attachToRoot true makes the layout's children children of this view, and
     * ButterKnife.bind must run next because the bound fields stay null until then and the
     * listener calls below use them.
     */
    private void initView(Context context) {
        this.context = context;
        ////inflate 布局
        LayoutInflater.from(getContext()).inflate(R.layout.news_detial_userinfo_view, this, true);
        ButterKnife.bind(this);

        // RecyclerView layout params make the row fill the list width and wrap its height when it
        // is used as a list item.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);

        mUserPicView.setOnClickListener(this);
        mUserInfo.setOnClickListener(this);
        mUserInfoView.setOnClickListener(this);

        // The follow button is 68 by 32 dp and starts unfollowed until a setDataToView call sets
        // its real state.
        focusView = new FocusView(context, ResourceUtils.dpToPx(68), ResourceUtils.dpToPx(32), FocusView.State.STATE_UNFOCUS);
        focusView.setOnClickListener(this);
        focusView.setType(4);
        mFocusLayout.addView(focusView);
        // The row itself is also a click target, so a tap anywhere outside the follow button lands
        // in onClick's else branch.
        setOnClickListener(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onClick(View v) {
        if (v == focusView) {
            if (focusClickListener != null) {
                focusClickListener.onFocusClick();
            }
            // Exceptions thrown here, for example by the Activity cast or by subscribe, are only
            // printed, so a failed click leaves the button unchanged.
            try {
                if (UserSession.getInstance().isLogin()) {
                    toggleFollow();
                } else {
                    // When logged out, the follow runs only after the login Observable emits. A
                    // null Observable means no login flow started, and the empty error consumer
                    // drops login failures so no follow is sent.
                    Observable<Intent> loginResult = NewsNavigator.requestLoginResult((Activity) context);
                    if (loginResult == null) {
                        return;
                    }
                    loginResult.subscribe(new Consumer<Intent>() {
                        @Override
                        public void accept(Intent intent) throws Exception {
                            toggleFollow();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Avatar, name block, identity text and the row background all share this branch and
            // the same click title.
            trackUserClick("touxiang");
        }
    }

    /**
     * The homepage opens only when a user is known, but the click event is sent in every case.
     */
    private void trackUserClick(String ctitle) {
        if (mediaInfo != null && mediaInfo.userInfo != null) {
            NewsNavigator.openPersonalHomepage(context, 0, mediaInfo.userInfo.uid);
        }
        EventParamsBuilder.create().setCtitle(ctitle).setCrgn("ipxinxi").sendClick();
    }

    @SuppressLint("CheckResult")
    private void toggleFollow() {
        final NewsRequests presenter = new NewsRequests();
        final UserInfo userInfo = mediaInfo.userInfo;
        if (userInfo != null) {
            final String uid = String.valueOf(userInfo.uid);
            // Example: with followState true, newToggle is false (an unfollow request) and
            // preState is FOCUSED, which is restored if the request fails.
            final boolean newToggle = !mediaInfo.followState;
            FocusView.State preState = mediaInfo.followState ? FocusView.State.STATE_FOCUSED : FocusView.State.STATE_UNFOCUS;
            // The pending state stays until onSuccess or onError changes it.
            focusView.setState(FocusView.State.STATE_FOCUSING);
            final FocusView.State finalPreState = preState;
            presenter.followUser(uid, newToggle, new ResponseCallback() {
                @Override
                public void onSuccess(String requestTag, Object o) {
                    handleFollowResult(requestTag, (HttpResult<FollowResultModel>) o);
                }

                public void handleFollowResult(String requestTag, HttpResult<FollowResultModel> model) {
                    // Status 1 is the success case. attentionType 1 marks the user followed and 0
                    // unfollowed. Any other attentionType leaves followState as it was but still
                    // reaches the event posts below.
                    if (model.status == 1) {//success
                        if (model.data.attentionType == 1) {
                            mediaInfo.followState = true;
                            mediaInfo.isFocusing = true;
                            ToastUtils.showToast("关注成功");
                        } else if (model.data.attentionType == 0) {
                            mediaInfo.followState = false;
                            mediaInfo.isFocusing = false;
                            focusView.setState(FocusView.State.STATE_UNFOCUS);
                            ToastUtils.showToast("取消关注成功");
                        }
                        // followType is copied from followState, and the user is sent as JSON with
                        // code 1006 and as a NewsFocusChangeEvent, so other screens that listen
                        // can update their follow state.
                        userInfo.followType = mediaInfo.followState ? 1 : 0;
                        String userJson = new Gson().toJson(userInfo);
                        EventCenter.getInstance().post(1006, userJson);
                        EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(model.data.attentionType, mediaInfo.userInfo.uid, true));
                    } else {
                        // A reply whose status is not 1 restores the pre-request state with no
                        // toast.
                        focusView.setState(finalPreState);
                    }
                }

                @Override
                public void onError(String requestTag, Throwable e) {
                    // followState has not changed yet on this path, so it still holds the
                    // pre-request value. A user who was followed gets the unfollow-failed toast,
                    // and one who was not gets the follow-failed toast.
                    mediaInfo.isFocusing = false;
                    focusView.setState(finalPreState);
                    if (mediaInfo.followState) {
                        ToastUtils.showToast("取消关注失败");
                    } else {
                        ToastUtils.showToast("关注失败");
                    }
                }

                @Override
                public boolean isActive() {
                    // The callback only receives its result while CallbackDefaults.canReceive
                    // reports this callback as active.
                    return CallbackDefaults.canReceive(this);
                }
            });
        }

    }

    @SuppressLint("setTextI18n")
    public void setDataToView(DynamicDetailModel data) {
        if (null == data) {
            return;
        }

        if (data.user == null) {
            mUserInfo.setDataToView(null);
            ImageLoader.loadRounded("", mUserPicView, R.drawable.news_user_image);
            focusView.setVisibility(GONE);

        } else {
            mediaInfo = new MediaInfo();
            mediaInfo.userInfo = data.user;
            // statsData is dereferenced without a check, so it must be non-null whenever user is.
            mediaInfo.followState = data.statsData.followType == 1;

            // The button is hidden on the signed-in user's own content, so nobody can follow
            // themselves from here.
            if (data.user.uid == UserSession.getInstance().getUserId()) {
                focusView.setVisibility(GONE);
            } else {
                focusView.setVisibility(VISIBLE);
                FocusView.State state = mediaInfo.followState ?
                        FocusView.State.STATE_FOCUSED : FocusView.State.STATE_UNFOCUS;
                focusView.setState(state);
            }
            ImageLoader.loadCircle(CommonUtils.fixImageUrl(data.user.avatarpath), mUserPicView);
            mUserPicView.setIndentifySmall(mediaInfo.userInfo);
            mUserInfo.setDataToView(data.user);
            mUserInfoView.setText(data.publishTime);
        }
    }

    /**
     * Switches to dark colours and passes the change on to the name block. No method here restores
     * the light colours.
     */
    public void applyTheme() {
        mUserInfoView.setTextColor(ResourceUtils.getColor(R.color.news_color_A7A7A7));
        setBackgroundColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
        mUserInfo.applyTheme();
    }

    /**
     * Takes the caller's MediaInfo as is. Cached data and the signed-in user's own entry hide the
     * button. Otherwise the button state comes from followState and isFocusing.
     */
    public void setDataToView(final MediaInfo model) {
        if (null == model) {
            return;
        }

        this.mediaInfo = model;

        if (null != model.userInfo) {
            final UserInfo userInfo = model.userInfo;
            if (model.isCache) {
                focusView.setVisibility(GONE);
            } else if (model.userInfo.uid == UserSession.getInstance().getUserId()) {
                focusView.setVisibility(GONE);
            } else {
                focusView.setVisibility(VISIBLE);
                // isFocusing and followState both true gives the STATE_ING_FOCUSED look once.
                // Clearing isFocusing means the next bind of the same object shows plain FOCUSED.
                if (model.isFocusing && model.followState) {
                    //如果是点击关注，isFocusing改为false，设置为正在关注中
                    model.isFocusing = false;
                    focusView.setState(FocusView.State.STATE_ING_FOCUSED);
                } else {
                    FocusView.State state = model.followState ?
                            FocusView.State.STATE_FOCUSED : FocusView.State.STATE_UNFOCUS;
                    focusView.setState(state);
                }
            }
            String avatarpath = userInfo.avatarpath;
            String userImag = avatarpath;
            // Replaces a "{0}" size placeholder with 120, e.g. "a_{0}.jpg" becomes "a_120.jpg". A
            // path without it is used unchanged, and an empty or null path goes to the loader with
            // the default drawable.
            if (!TextUtils.isEmpty(avatarpath) && avatarpath.contains("{0}")) {
                userImag = avatarpath.replace("{0}", "120");
            }
            ImageLoader.loadRounded(userImag, mUserPicView, R.drawable.news_user_image);
            mUserInfo.setDataToView(userInfo);
            mUserPicView.setIndentify(userInfo);
            setUserIndenty(model.userInfo);

        } else {
            focusView.setVisibility(GONE);
            mUserInfo.setDataToView(null);
            ImageLoader.loadRounded("", mUserPicView, R.drawable.news_user_image);
        }
    }

    /**
     * Checks three roles in a fixed order, and the first role whose state is 1 decides the text.
     * If that role's description is empty the line is hidden and the later roles are not tried.
     * With no roles or no active role the line is hidden.
     */
    private void setUserIndenty(UserInfo userInfo) {
        if (userInfo == null || userInfo.roles == null) {
            mUserInfoView.setVisibility(GONE);
            return;
        }

        if (userInfo.roles.yicheauthor != null && userInfo.roles.yicheauthor.state == 1) {
            if (TextUtils.isEmpty(userInfo.roles.yicheauthor.description)) {
                mUserInfoView.setVisibility(GONE);
            } else {
                mUserInfoView.setVisibility(VISIBLE);
                mUserInfoView.setText(userInfo.roles.yicheauthor.description);
            }
        } else if (userInfo.roles.organization != null && userInfo.roles.organization.state == 1) {//机构号
            if (TextUtils.isEmpty(userInfo.roles.organization.description)) {
                mUserInfoView.setVisibility(GONE);
            } else {
                mUserInfoView.setVisibility(VISIBLE);
                mUserInfoView.setText(userInfo.roles.organization.description);
            }
        } else if (userInfo.roles.yicheaccount != null && userInfo.roles.yicheaccount.state == 1) {
            if (TextUtils.isEmpty(userInfo.roles.yicheaccount.description)) {
                mUserInfoView.setVisibility(GONE);
            } else {
                mUserInfoView.setVisibility(VISIBLE);
                mUserInfoView.setText(userInfo.roles.yicheaccount.description);
            }
        } else {
            mUserInfoView.setVisibility(GONE);
        }
    }

    /**
     * Lets the host react to a follow-button tap before the follow logic runs.
     */
    public interface OnFocusItemClickListener {
        void onFocusClick();
    }
}
