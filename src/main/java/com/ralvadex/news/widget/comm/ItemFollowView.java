/*
 * Renders one row of a followed-users list. The row shows a round avatar, a one-line name, a
 * follower count under the name, an optional car-logo badge and a follow button. setData binds a
 * FansAndFollow model and its index, and shows the button only for another user not yet followed.
 * onClick opens the user's homepage or, from the button, runs toggleFollow, going through login
 * first when nobody is signed in. toggleFollow sends the request and writes the reply's
 * attentionType into the captured model. It updates the button if the row still shows that model,
 * and reports the change over EventBus, the optional listener and AppEventBus.
 */
package com.ralvadex.news.widget.comm;

import presenter2.Consumer;
import presenter2.ResponseCallback;
import presenter2.NewsRequests;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.FansAndFollow;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.FocusEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.DimenUtils;
import com.ralvadex.news.widget.view.FocusView;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.AppEventBus;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class ItemFollowView extends RelativeLayout implements View.OnClickListener {
    /**
     * Row kinds passed to setData; the type only picks the refresh event posted when login fails.
     */
    public static final int TYPE_FANS = 1;
    public static final int TYPE_FOLLOW = 2;
    /**
     * Bound model; onClick ignores clicks until a non-null model is bound. Request callbacks
     * compare it with the model they captured, because the row may be rebound in the meantime.
     */
    private FansAndFollow follow;
    private Context context;
    private CircleImageView avatarView;
    private TextView usernameView;
    private TextView fansCountView;
    private ImageView carImage;
    private FocusView focusView;
    /**
     * Optional; called after each successful request with whether the user is now followed, the
     * user id and the bound index.
     */
    private OnItemFocusListener focusListener;
    private int type;
    private int index;

    public void setOnItemFocusListener(OnItemFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    public ItemFollowView(Context context) {
        super(context);
        initView(context);
    }

    public ItemFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemFollowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Creates all children in code and gives each an id that later RelativeLayout rules refer to.
     * The name sits right of the avatar, the follower count below the name and left-aligned with
     * it, the badge right of the name, and the button on the right edge. The avatar, name, button
     * and the whole row send clicks to onClick.
     */
    private void initView(Context context) {
        this.context = context;

        avatarView = new CircleImageView(context);
        avatarView.setOnClickListener(this);
        avatarView.setId(R.id.news_item_top_userpic);
        LayoutParams usernameLayoutParams = new LayoutParams(
                DimenUtils.scaleSize(375, 45),
                DimenUtils.scaleSize(375, 45));
        usernameLayoutParams.leftMargin = DimenUtils.scaleSize(375, 20);
        usernameLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(avatarView, usernameLayoutParams);

        usernameView = new TextView(context);
        usernameView.setMaxLines(1);
        usernameView.setMaxEms(10);
        usernameView.setOnClickListener(this);
        usernameView.setId(R.id.news_item_top_username);
        usernameView.setTextColor(ResourceUtils.getColor(R.color.news_color_333333));
        usernameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams userInfoLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The name has no CENTER_VERTICAL rule, so it sits at the top, with the count stacked
        // below it.
        userInfoLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.news_item_top_userpic);
        userInfoLayoutParams.leftMargin = DimenUtils.scaleSize(375, 12);
        addView(usernameView, userInfoLayoutParams);

        fansCountView = new TextView(context);
        fansCountView.setId(R.id.news_item_top_fans_count);
        fansCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        fansCountView.setTextColor(ResourceUtils.getColor(R.color.news_color_999999));
        LayoutParams fansCountLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        fansCountLayoutParams.addRule(RelativeLayout.BELOW, R.id.news_item_top_username);
        fansCountLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.news_item_top_username);
        fansCountLayoutParams.topMargin = DimenUtils.scaleSize(375, 5);
        addView(fansCountView, fansCountLayoutParams);

        carImage = new ImageView(context);
        carImage.setId(R.id.news_item_car_image);
        LayoutParams carImageLayoutParams = new LayoutParams(
                ResourceUtils.dpToPx(20),
                ResourceUtils.dpToPx(20));
        carImageLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.news_item_top_username);
        carImageLayoutParams.leftMargin = DimenUtils.scaleSize(375, 5);
        addView(carImage, carImageLayoutParams);

        // Created unfocused; setData either sets it to unfocused or hides it.
        focusView = new FocusView(context, ResourceUtils.dpToPx(68), ResourceUtils.dpToPx(32), FocusView.State.STATE_UNFOCUS);
        focusView.setOnClickListener(this);
        focusView.setId(R.id.news_item_top_usernfocus);
        LayoutParams focusViewLp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        focusViewLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        focusViewLp.addRule(CENTER_VERTICAL);
        focusViewLp.rightMargin = DimenUtils.scaleSize(375, 20);
        addView(focusView, focusViewLp);

        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the second call counts: the row always ends up exactly screen-wide at a fixed
        // scaled height, overriding what the first call measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(ResourceUtils.getScreenWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(DimenUtils.scaleSize(375, 50), MeasureSpec.EXACTLY));
    }

    @SuppressLint("SetTextI18n") //设置“人关注”字符
    public void setData(int type, FansAndFollow model, int index) {
        // A null model is ignored and the previous binding stays.
        if (model == null) return;

        follow = model;
        this.type = type;
        this.index = index;
        String roundImage = model.avatarPath;
        fansCountView.setVisibility(VISIBLE);
        // On every bind, shows ResourceUtils.formatCount of fansCount followed by a fixed suffix.
        fansCountView.setText(ResourceUtils.formatCount(model.fansCount) + "人关注");
        ImageLoader.loadCircle(CommonUtils.fixImageUrl(roundImage), avatarView);
        avatarView.setIndentify(model.bigVType);

        if (TextUtils.isEmpty(model.identityCarLogo)) {
            carImage.setVisibility(GONE);
        } else {
            carImage.setVisibility(VISIBLE);
            ImageLoader.loadLightSmall(model.identityCarLogo, 0, carImage);
        }

        usernameView.setText(model.showName);
        // The button appears only for someone other than the signed-in user whose attentionType is
        // 0, and then always as unfocused. For the current user, or for anyone already followed,
        // it is GONE. A later rebind of a followed user therefore hides the button rather than
        // showing a followed state.
        if (!UserSession.getInstance().isCurrentUser(model.userId)) {
            if (follow.attentionType == 0) {
                focusView.setVisibility(VISIBLE);
                focusView.setState(FocusView.State.STATE_UNFOCUS);
            } else {
                focusView.setVisibility(GONE);
            }
        } else {
            focusView.setVisibility(GONE);
        }
    }

    /**
     * Maps attentionType 5 to STATE_ING_FOCUSED, 0 to STATE_UNFOCUS and every other value to
     * STATE_FOCUSED.
     */
    private FocusView.State toFocusState(int attentionType) {
        if (attentionType == 5) {
            return FocusView.State.STATE_ING_FOCUSED;
        } else {
            return attentionType == 0 ? FocusView.State.STATE_UNFOCUS : FocusView.State.STATE_FOCUSED;
        }
    }

    @Override
    public void onClick(View v) {
        if (follow == null) return;
        // Only the button toggles the follow state; all other clicks open the bound user's
        // homepage.
        if (v == focusView) {
            if (!UserSession.getInstance().isLogin()) {
                // Without a signed-in user, login is requested and the toggle waits for its
                // result. This cast requires the row's context to be an Activity.
                Observable<Intent> loginObservable = NewsNavigator.requestLoginResult((Activity) context);
                // No login observable means the click ends with no request.
                if (loginObservable == null)
                    return;
                loginObservable.subscribe(new Consumer<Intent>() {
                            @Override
                            public void accept(Intent value) throws Exception {
                                onLoginResult(value);

                            }

                            public void onLoginResult(Intent intent) throws Exception {
                                toggleFollow();
                            }
                        }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable value) throws Exception {
                                onLoginError(value);

                            }

                            // On login failure a list refresh is posted instead of a request:
                            // FocusRefreshFocusEvent when the row type is TYPE_FOLLOW,
                            // FocusRefreshFanEvent otherwise.
                            public void onLoginError(Throwable e) throws Exception {
                                if (type == TYPE_FOLLOW) {
                                    EventBus.getDefault().post(new FocusEvent.FocusRefreshFocusEvent());

                                } else {
                                    EventBus.getDefault().post(new FocusEvent.FocusRefreshFanEvent());
                                }
                            }
                        }
                );

            } else {
                toggleFollow();
            }
        } else {
            NewsNavigator.openPersonalHomepage(context, 0, follow.userId);
        }
    }

    /**
     * attentionType 0 on the bound model means this click follows; any other value unfollows.
     * STATE_FOCUSING is shown only for a follow. Capturing the model and index keeps the reply
     * tied to the clicked item if the view is rebound before the reply arrives.
     */
    private void toggleFollow() {
        if (follow.attentionType == 0) {
            focusView.setState(FocusView.State.STATE_FOCUSING);
        }
        final boolean followAction = follow.attentionType == 0;
        // Button state restored when the request fails: unfocused if a follow failed, focused if
        // an unfollow failed.
        final FocusView.State targetState = followAction ? FocusView.State.STATE_UNFOCUS : FocusView.State.STATE_FOCUSED;
        final FansAndFollow item = follow;
        final int itemIndex = index;
        new NewsRequests().followUser("" + follow.userId, followAction, new ResponseCallback<HttpResult<FollowResultModel>>() {
            @Override
            public void onSuccess(String key, HttpResult<FollowResultModel> result) {
                // Example: clicking an unfollowed user (attentionType 0) sends a follow. A reply
                // of status 1 with data.attentionType 1 sets the model to 1, shows FOCUSED while
                // the row still holds it, and passes follow true to the listener. A reply of 0
                // after an unfollow shows UNFOCUS instead.
                if (result.status == 1) {
                    if (result.data.attentionType == 1) {
                        item.attentionType = result.data.attentionType;
                        // The button changes only if the row still holds this model; the model
                        // itself is always updated.
                        if (follow == item) focusView.setState(FocusView.State.STATE_FOCUSED);
                        ToastUtils.show("关注成功");
                    } else if (result.data.attentionType == 0) {
                        item.attentionType = result.data.attentionType;
                        if (follow == item) focusView.setState(FocusView.State.STATE_UNFOCUS);
                        ToastUtils.show("取消关注成功");
                    }

                    // Any returned value is stored, including values other than 0 or 1. For those,
                    // no toast is shown and the button is left as it was.
                    item.attentionType = result.data.attentionType;
                    //回调数据
                    NewsEvent.NewsFocusChangeEvent newsFocusChangeEvent = new NewsEvent.NewsFocusChangeEvent(result.data.attentionType, item.userId, itemIndex);
                    // The event carries the raw returned attentionType, while the listener below
                    // gets it reduced to a boolean, where non-zero means followed.
                    EventBus.getDefault().post(newsFocusChangeEvent);
                    if (focusListener != null) {
                        focusListener.onFocusChanged(result.data.attentionType != 0, item.userId, itemIndex);
                    }

                    //通信
                    UserInfo userInfo = new UserInfo();
                    userInfo.uid = item.userId;
                    userInfo.followType = result.data.attentionType;
                    // Other modules are told through AppEventBus, under code 1006, with the user
                    // id and new follow type serialized as JSON.
                    Gson gson = new Gson();
                    String path = gson.toJson(userInfo);
                    AppEventBus.getInstance().post(1006, path);

                } else {
                    // A non-success status restores the button silently; the model and the events
                    // are left untouched.
                    if (follow == item) focusView.setState(targetState);
                }
            }

            @Override
            public void onError(String key, Throwable e) {
                // Errors restore the button the same way, then show a toast for the failure of
                // whichever action was tried.
                if (follow == item) focusView.setState(targetState);
                if (!followAction) {
                    ToastUtils.show("取消关注失败");
                } else {
                    ToastUtils.show("关注失败");
                }
            }

        });
    }

    /**
     * Callback for follow changes; ItemFansView's setOnItemFocusListener also takes this
     * interface.
     */
    public interface OnItemFocusListener {
        void onFocusChanged(boolean follow, int userId, int position);
    }
}
