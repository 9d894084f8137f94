/*
 * Renders one row of a fans list and lets the user follow or unfollow that person. The row shows a
 * round avatar, a one-line name, an optional car-logo badge and a follow button. setData binds a
 * FansAndFollow model and its list index. onClick then either opens the person's homepage or, for
 * the follow button, runs toggleFollow, going through a login flow first when nobody is signed in.
 * toggleFollow sends the request and writes the reply's attentionType back into the bound model.
 * It updates the button only if the row still shows that model, and reports the change over
 * EventBus, the item listener and AppEventBus.
 */
package com.ralvadex.news.widget.comm;

import presenter2.Consumer;
import presenter2.ResponseCallback;
import presenter2.NewsRequests;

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

public class ItemFansView extends RelativeLayout implements View.OnClickListener {
    /**
     * Row kinds passed to setData; the type only decides which refresh event is posted when login
     * fails.
     */
    public static final int TYPE_FANS = 1;
    public static final int TYPE_FOLLOW = 2;
    /**
     * Model bound by setData; it is null until the first non-null bind, and onClick does nothing
     * while it is null. Rows can be rebound, so request callbacks compare it against the model
     * they captured.
     */
    private FansAndFollow follow;
    private Context context;
    private CircleImageView avatarView;
    private TextView usernameView;
    private ImageView carImage;
    private FocusView focusView;

    /**
     * Optional; it is told the new follow state after each successful follow request, together
     * with the user id and the bound index.
     */
    private ItemFollowView.OnItemFocusListener focusListener;

    private int type;
    /**
     * List position given to setData, echoed back in the change event and in the listener call.
     */
    private int index;

    public void setOnItemFocusListener(ItemFollowView.OnItemFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    public ItemFansView(Context context) {
        super(context);
        initView(context);
    }

    public ItemFansView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemFansView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Builds the child views in code and gives each an id, so RelativeLayout rules can place later
     * views relative to earlier ones. The name sits right of the avatar, the badge right of the
     * name, and the button is pinned to the right edge. The avatar, name, button and the row
     * itself all route clicks to onClick.
     */
    private void initView(Context context) {
        this.context = context;

        avatarView = new CircleImageView(context);
        avatarView.setOnClickListener(this);
        avatarView.setId(R.id.news_item_top_userpic);
        LayoutParams usernameLayoutParams = new LayoutParams(
                DimenUtils.scaleSize(375, 45),
                DimenUtils.scaleSize(375, 45));
        usernameLayoutParams.leftMargin =  DimenUtils.scaleSize(375, 20);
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
        userInfoLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.news_item_top_userpic);
        userInfoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        userInfoLayoutParams.leftMargin = DimenUtils.scaleSize(375, 12);
        addView(usernameView, userInfoLayoutParams);

        carImage = new ImageView(context);
        carImage.setId(R.id.news_item_car_image);
        LayoutParams carImageLayoutParams = new LayoutParams(
                ResourceUtils.dpToPx(20),
                ResourceUtils.dpToPx(20));
        carImageLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.news_item_top_username);
        carImageLayoutParams.leftMargin = DimenUtils.scaleSize(375, 5);
        carImageLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(carImage, carImageLayoutParams);

        // Starts unfocused; setData replaces the state on every bind.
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
        // The second call decides the result: whatever the parent asks, the row is measured at
        // exactly the screen width and a fixed scaled height, overwriting what the first call
        // measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(ResourceUtils.getScreenWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(DimenUtils.scaleSize(375, 50), MeasureSpec.EXACTLY));
    }

    /**
     * A null model is ignored, leaving the previous binding and its views in place. Every bind
     * shows the follow button and sets its state from attentionType.
     */
    public void setData(int type,FansAndFollow model, int index) {
        if (model == null) return;

        follow = model;
        this.type = type;
        this.index = index;

        String roundImage = CommonUtils.fixImageUrl(model.avatarPath);
        ImageLoader.loadCircle(roundImage, avatarView);
        avatarView.setIndentify(model.bigVType);

        // The badge is hidden with GONE when there is no logo, so it keeps no space in the row.
        if (TextUtils.isEmpty(model.identityCarLogo)) {
            carImage.setVisibility(GONE);
        } else {
            carImage.setVisibility(VISIBLE);
            ImageLoader.loadLightSmall(model.identityCarLogo, 0, carImage);
        }

        usernameView.setText(model.showName);
        focusView.setVisibility(VISIBLE);
        focusView.setState(toFocusState(model.attentionType));
    }

    /**
     * Maps attentionType to a button state: 5 gives STATE_ING_FOCUSED, 0 gives STATE_UNFOCUS, and
     * any other value, such as 1, gives STATE_FOCUSED.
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
        // Only the follow button toggles; clicks on the avatar, the name or the row itself all
        // open the bound user's homepage.
        if (v == focusView) {
            if (!UserSession.getInstance().isLogin()) {
                // Signed-out users are sent to login first, and the follow request runs only once
                // login reports a result. The context is cast to Activity here, so the row must be
                // built with an Activity context for this path.
                Observable<Intent> loginObservable = NewsNavigator.requestLoginResult((Activity) context);
                // With no observable there is nothing to wait on, so the click ends without any
                // request.
                if (loginObservable == null)
                    return;
                loginObservable.subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent intent) throws Exception {
                        onLoginResult(intent);
                    }
                    public void onLoginResult(Intent intent) throws Exception {
                                toggleFollow();
                            }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLoginError(throwable);

                    }
                    // When login fails, a refresh event is posted instead of a request. The event
                    // is chosen by the row type: FocusRefreshFocusEvent for TYPE_FOLLOW,
                    // FocusRefreshFanEvent for anything else.
                    public void onLoginError(Throwable e) throws Exception {
                                if (type == TYPE_FOLLOW) {
                                    EventBus.getDefault().post(new FocusEvent.FocusRefreshFocusEvent());
                                } else {
                                    EventBus.getDefault().post(new FocusEvent.FocusRefreshFanEvent());
                                }
                            }
                });
            } else {
                toggleFollow();
            }
        } else {
            NewsNavigator.openPersonalHomepage(context, 0, follow.userId);
        }
    }

    /**
     * Chooses the action from the bound model: attentionType 0 means follow, and any other value
     * means unfollow. Only a follow shows STATE_FOCUSING right away. The model and index are
     * captured so the reply applies to the clicked item even if the view is rebound before it
     * arrives.
     */
    private void toggleFollow() {
        if (follow.attentionType == 0) {
            focusView.setState(FocusView.State.STATE_FOCUSING);
        }
        final boolean followAction = follow.attentionType == 0;
        // State to restore when the request does not succeed: unfocused after a failed follow,
        // focused after a failed unfollow.
        final FocusView.State targetState = followAction ? FocusView.State.STATE_UNFOCUS : FocusView.State.STATE_FOCUSED;
        final FansAndFollow item = follow;
        final int itemIndex = index;
        new NewsRequests().followUser("" + follow.userId, followAction, new ResponseCallback<HttpResult<FollowResultModel>>() {
            @Override
            public void onSuccess(String key, HttpResult<FollowResultModel> result) {
                // Example: with attentionType 0, followAction is true and the button shows
                // FOCUSING. A reply with status 1 and data.attentionType 1 stores 1 in the model,
                // shows FOCUSED while the row still holds that model, and passes follow true to
                // the listener.
                if (result.status == 1) {
                    if (result.data.attentionType == 1) {
                        item.attentionType = result.data.attentionType;
                        // The follow == item check skips the button update when the view now shows
                        // another model; the captured model is updated either way.
                        if (follow == item) focusView.setState(FocusView.State.STATE_FOCUSED);
                        ToastUtils.show("关注成功");
                    } else if (result.data.attentionType == 0) {
                        item.attentionType = result.data.attentionType;
                        if (follow == item) focusView.setState(FocusView.State.STATE_UNFOCUS);
                        ToastUtils.show("取消关注成功");
                    }

                    // Stores the returned value even when it is neither 0 nor 1, which the
                    // branches above skip. In that case no toast is shown and the button keeps its
                    // current state.
                    item.attentionType = result.data.attentionType;
                    //回调数据
                    NewsEvent.NewsFocusChangeEvent newsFocusChangeEvent = new NewsEvent.NewsFocusChangeEvent(result.data.attentionType, item.userId, itemIndex);
                    EventBus.getDefault().post(newsFocusChangeEvent);
                    if (focusListener != null) {
                        // Passes true for any non-zero returned attentionType.
                        focusListener.onFocusChanged(result.data.attentionType != 0, item.userId, itemIndex);
                    }

                    //通信
                    UserInfo userInfo = new UserInfo();
                    // The same change is serialized to JSON with Gson and posted on AppEventBus
                    // under code 1006.
                    userInfo.uid = item.userId;
                    userInfo.followType = result.data.attentionType;
                    Gson gson = new Gson();
                    String path =gson.toJson(userInfo);
                    AppEventBus.getInstance().post(1006,path);

                } else {
                    // A reply with any other status puts the button back without a toast and
                    // without updating the model or posting events.
                    if (follow == item) focusView.setState(targetState);
                }
            }

            @Override
            public void onError(String key, Throwable e) {
                // Request errors restore the button the same way, then show a failure toast that
                // depends on which action was attempted.
                if (follow == item) focusView.setState(targetState);
                if (followAction) {
                    ToastUtils.show("关注失败");
                } else {
                    ToastUtils.show("取消关注失败");
                }
            }

        });
    }

    /**
     * Callback for follow-state changes. The setOnItemFocusListener in this file takes
     * ItemFollowView's interface, which has the same signature.
     */
    public interface OnItemFocusListener {
        void onFocusChanged(boolean follow, int userId, int position);
    }
}
