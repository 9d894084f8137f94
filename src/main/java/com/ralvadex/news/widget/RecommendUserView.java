/*
 * A card showing one recommended user (avatar, name, description) with a follow button.
 * setDataToView stores the user and sets the button state; clicks on the button either toggle
 * follow at once or first run a login flow and then toggle. toggleFollow shows a pending state,
 * sends the request, and on the reply updates both the stored user's followType and the button,
 * then broadcasts the change on two event buses. The stored user is the state shared by all three
 * paths, and clicks do nothing until it is set.
 */
package com.ralvadex.news.widget;

import presenter2.CallbackDefaults;
import presenter2.Consumer;
import presenter2.NewsRequests;
import presenter2.ResponseCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.RecommendUser;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.view.FocusView;
import com.ralvadex.news.widget.view.UserImageView;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.AppEventBus;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

public class RecommendUserView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.focus_layout)
    FrameLayout mFocusLayout;
    @BindView(R.id.circle_img_user)
    UserImageView mUserImage;
    @BindView(R.id.tv_name)
    TextView mUserTxt;
    @BindView(R.id.user_info)
    TextView mUserInfo;
    private Context mContext;
    /**
     * Set only by setDataToView; toggleFollow writes followType back into this same object, so the
     * caller's RecommendUser sees the new follow state.
     */
    RecommendUser user;
    private FocusView mFocusView;

    public RecommendUserView(Context context) {
        super(context);
        initView(context);
    }

    public RecommendUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.news_item_personal_recommend, this, true);
        ButterKnife.bind(this);

        setBackgroundColor(ResourceUtils.getColor(R.color.news_color_00000000));
        mUserImage.setOnClickListener(this);
        // The follow button is built in code at 68x32 dp and added to focus_layout, so it is not
        // part of the ButterKnife bindings.
        mFocusView = new FocusView(context, ResourceUtils.dp(68), ResourceUtils.dp(32), FocusView
                .State.STATE_UNFOCUS);
        mFocusView.setOnClickListener(this);
        mFocusLayout.addView(mFocusView);
    }


    /**
     * 设置用户信息
     *
     * @param user1
     */
    public void setDataToView(RecommendUser user1) {
        // A null user keeps whatever user and views were shown before.
        if (user1 == null) {
            return;
        }
        user = user1;
        ImageLoader.loadCircle(CommonUtils.fixImageUrl(user.avatarPath), mUserImage);
        mUserTxt.setText(user.showName);
        if (TextUtils.isEmpty(user.desc)) {
            // INVISIBLE rather than GONE keeps the description's space, so cards with and without
            // a description have the same layout.
            mUserInfo.setVisibility(INVISIBLE);
        } else {
            mUserInfo.setVisibility(VISIBLE);
            mUserInfo.setText(user.desc);
        }
        mUserImage.setAuthstatus(user.authstatus);
        // A card for the logged-in user's own uid always shows the followed state, whatever
        // followType says.
        if (UserSession.getInstance().isLogin() && (UserSession.getInstance().getUserId() == user
                .uid)) {
            mFocusView.setState(FocusView.State.STATE_FOCUSED);
        } else {
            // Any non-zero followType counts as followed.
            mFocusView.setState(user.followType == 0 ? FocusView.State.STATE_UNFOCUS : FocusView
                    .State.STATE_FOCUSED);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before setDataToView has stored a user are ignored.
        if (user == null) {
            return;
        }
        if (v == mFocusView) {
            if (UserSession.getInstance().isLogin()) {
                toggleFollow();
            } else {
                // The view's context must be an Activity here, or the cast throws
                // ClassCastException.
                Observable<Intent> loginRespObservable = NewsNavigator.requestLoginResult((Activity)
                        mContext);
                if (loginRespObservable == null) {
                    return;
                }
                // The follow toggles only after the login flow emits a result; an error from the
                // flow is swallowed, so the button stays unchanged.
                loginRespObservable.subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent intent) throws Exception {
                        onLoginSuccess(intent);
                    }

                    public void onLoginSuccess(Intent intent) throws Exception {
                        toggleFollow();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLoginError(throwable);
                    }

                    public void onLoginError(Throwable throwable) throws Exception {
                    }
                });
            }
            // This click event is sent on every follow-button click, logged in or not, unless the
            // login observable was null and the method returned above.
            EventParamsBuilder.create()
                    .setRefid(user.uid)
                    .setCrgn("kenengganxingqu")
                    .setReftype("yichehao")
                    .setCtitle("guanzhu")
                    .sendClick();
        } else if (v == mUserImage) {
            EventParamsBuilder.create().setCtitle("touxiang").setCrgn("kenengganxingqu")
                    .setRefid(user.uid).setReftype("yichehao").sendClick();
            NewsNavigator.openPersonalHomepage(mContext, 0, this.user.uid);
        } else {
            // Reached only when this listener is attached to some other view; opens the homepage
            // without sending a click event.
            NewsNavigator.openPersonalHomepage(mContext, 0, this.user.uid);
        }
    }

    /**
     * 关注或取消关注
     */
    private void toggleFollow() {
        NewsRequests presenter = new NewsRequests();

        if (user == null) {
            return;
        }
        String userId = String.valueOf(user.uid);
        // The request direction comes from the stored followType, not from the button's current
        // state: a followed user (non-zero) is unfollowed, otherwise followed.
        final boolean wasFocused = user.followType != 0;
        final FocusView.State previousState = wasFocused ? FocusView.State.STATE_FOCUSED :
                FocusView.State.STATE_UNFOCUS;
        // Shows the pending state until the reply arrives; previousState is what error and failure
        // paths restore.
        mFocusView.setState(FocusView.State.STATE_FOCUSING);
        presenter.followUser(userId, !wasFocused, new ResponseCallback<HttpResult<FollowResultModel>>() {
            @Override
            public void onSuccess(String param, HttpResult<FollowResultModel> result) {
                onFollowResult(param, result);
            }

            public void onFollowResult(String param, HttpResult<FollowResultModel> result) {
                // On status 1 the server's attentionType decides the new state, so the result
                // follows the server even if it differs from the requested direction.
                if (result.status == 1) {
                    UserInfo userInfo = new UserInfo();
                    userInfo.uid = user.uid;
                    if (result.data.attentionType == 1) {
                        userInfo.followType = 1;
                        user.followType = 1;
                        mFocusView.setState(FocusView.State.STATE_FOCUSED);
                        ToastUtils.show("关注成功");
                    } else if (result.data.attentionType == 0) {
                        userInfo.followType = 0;
                        user.followType = 0;
                        mFocusView.setState(FocusView.State.STATE_UNFOCUS);
                        ToastUtils.show("取消关注成功");
                    }
                    String str = new Gson().toJson(userInfo);
                    // The change is broadcast twice: as JSON of a UserInfo holding only uid and
                    // followType under code 1006 on AppEventBus, and as a NewsFocusChangeEvent on
                    // the greenrobot EventBus.
                    AppEventBus.getInstance().post(1006, str);
                    EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(result.data
                            .attentionType, user.uid));
                } else {
                    mFocusView.setState(previousState);
                }
            }

            @Override
            public void onError(String param, Throwable error) {
                mFocusView.setState(previousState);
                // The failure message is picked from the direction that was attempted.
                if (wasFocused) {
                    ToastUtils.show("取消关注失败");
                } else {
                    ToastUtils.show("关注失败");
                }
            }

            @Override
            public boolean isActive() {
                // Whether this callback still receives results is decided by
                // CallbackDefaults.canReceive.
                return CallbackDefaults.canReceive(this);
            }
        });
    }
}
