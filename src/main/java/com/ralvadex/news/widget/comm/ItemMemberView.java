/*
 * Shows one member as a fixed-size row with a round avatar, a name and a follow button, and lets
 * the user follow or unfollow that member. bindData stores the member model with its list indices
 * and refreshes the three child views. onClick sends taps on the button to toggleFollow, asking
 * the user to log in first when needed, and sends taps anywhere else to the member's personal
 * homepage. toggleFollow sends the follow request; on success it writes the new follow value back
 * into the shared model and posts change events on two event buses. The row may be rebound while a
 * request is pending, so callbacks change the button only if it still shows the same member.
 */
package com.ralvadex.news.widget.comm;

import presenter2.CallbackDefaults;
import presenter2.Consumer;
import presenter2.NewsRequests;
import presenter2.ResponseCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.MemberModel;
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

public class ItemMemberView extends RelativeLayout implements View.OnClickListener {
    public static final int VIEW_TYPE_1 = 1;
    public static final int VIEW_TYPE_2 = 2;
    /**
     * Null until the first non-null bindData; onClick ignores every tap while it is null.
     */
    private MemberModel.MemberList memberData;
    /**
     * Kept for the login flow, which casts it to Activity. A row built with any other Context
     * fails with ClassCastException when a logged-out user taps the button.
     */
    private Context context;
    private CircleImageView avatarView;
    private TextView userNameView;
    private FocusView focusView;

    public void setOnItemFocusListener(OnItemFocusListener onItemFocusListener) {
        this.onItemFocusListener = onItemFocusListener;
    }

    private OnItemFocusListener onItemFocusListener;
    private int memberIndex;// 获取该mem的索引(坐标)
    /**
     * Position of the item in the outer list; toggleFollow copies it into the NewsFocusChangeEvent
     * it posts.
     */
    private int newsPosition;

    public ItemMemberView(Context context) {
        super(context);
        initViews(context);
    }

    public ItemMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ItemMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Each child gets an id so the name can be placed RIGHT_OF the avatar. Each child and the row
     * itself use this class as click listener, so onClick sees every tap in the row.
     */
    private void initViews(Context context) {
        this.context = context;
        //头像
        avatarView = new CircleImageView(context);
        avatarView.setOnClickListener(this);
        avatarView.setId(R.id.news_item_top_userpic);
        LayoutParams userPicParams = new LayoutParams(DimenUtils.scaleSize(375, 45), DimenUtils.scaleSize(375, 45));
        userPicParams.leftMargin = DimenUtils.scaleSize(375, 20);
        userPicParams.addRule(CENTER_VERTICAL);
        addView(avatarView, userPicParams);
        //用户名
        userNameView = new TextView(context);
        userNameView.setOnClickListener(this);
        userNameView.setId(R.id.news_item_top_username);
        userNameView.setTextColor(ResourceUtils.getColor(R.color.news_color_333333));
        userNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams nameParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        nameParams.addRule(RIGHT_OF, R.id.news_item_top_userpic);
        nameParams.leftMargin = DimenUtils.scaleSize(375, 12);
        nameParams.addRule(CENTER_VERTICAL);
        addView(userNameView, nameParams);
        //关注、取关
        focusView = new FocusView(context, ResourceUtils.dpToPx(68), ResourceUtils.dpToPx(32), FocusView.State
                .STATE_UNFOCUS);
        focusView.setOnClickListener(this);
        focusView.setId(R.id.news_item_top_usernfocus);
        LayoutParams focusParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        focusParams.addRule(ALIGN_PARENT_RIGHT);
        focusParams.addRule(CENTER_VERTICAL);
        focusParams.rightMargin = DimenUtils.scaleSize(375, 20);
        addView(focusView, focusParams);

        // Taps on the row background reach onClick's else branch, the same as taps on the avatar
        // or the name.
        setOnClickListener(this);
    }

    /**
     * The second super call measures the row again with an exact screen width and an exact height
     * of DimenUtils.scaleSize(375, 50). That fixed size is what is kept, whatever the parent asked
     * for.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(ResourceUtils.getScreenWidth(), MeasureSpec.EXACTLY), MeasureSpec
                .makeMeasureSpec(DimenUtils.scaleSize(375, 50), MeasureSpec.EXACTLY));
    }

    /**
     * A null model returns early and leaves the row showing its previous member. Otherwise the
     * model, member index and list position replace the old ones before the views are refreshed.
     */
    public void bindData(int index, MemberModel.MemberList data, int position) {
        if (data == null) {
            return;
        }
        memberData = data;
        memberIndex = index;
        newsPosition = position;
        ImageLoader.loadCircle(CommonUtils.fixImageUrl(data.avatar), avatarView);
        userNameView.setText(data.showName);
        focusView.setVisibility(View.VISIBLE);
        focusView.setState(toFocusState(data.isfollow));
    }

    /**
     * Maps the model's follow code to a button state: 5 gives STATE_ING_FOCUSED, 0 gives
     * STATE_UNFOCUS, and any other value, for example 1, gives STATE_FOCUSED.
     */
    private FocusView.State toFocusState(int isfollow) {
        if (isfollow == 5) {
            return FocusView.State.STATE_ING_FOCUSED;
        } else {
            return isfollow == 0 ? FocusView.State.STATE_UNFOCUS : FocusView.State
                    .STATE_FOCUSED;
        }

    }

    @Override
    public void onClick(View v) {
        if (memberData == null) {
            return;
        }
        if (v == focusView) {
            if (UserSession.getInstance().isLogin()) {
                toggleFollow();
            } else {
                // Starts the login screen; a null Observable means no login result will arrive, so
                // the tap is dropped.
                Observable<Intent> obs = NewsNavigator.requestLoginResult((Activity) context);
                if (obs == null) {
                    return;
                }
                obs.subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent intent) throws Exception {
                        onLoginSuccess(intent);
                    }

                    public void onLoginSuccess(Intent intent) throws Exception {

                        // After a successful login the follow action runs with whatever member the
                        // row holds at that moment.
                        toggleFollow();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLoginFailed(throwable);
                    }

                    // A failed or cancelled login posts FocusRefreshMemberEvent so the list can
                    // reload its follow states; the button is not changed here.
                    public void onLoginFailed(Throwable e) throws Exception {
                        //通知更新列表-用户关注状态修改
                        EventBus.getDefault().post(new FocusEvent.FocusRefreshMemberEvent());
                    }
                });
            }
        } else {
            // Taps on the avatar, the name or the row open the member's homepage, passing 0 as the
            // second argument.
            NewsNavigator.openPersonalHomepage(context, 0, memberData.userId);
        }
    }

    /**
     * 切换关注状态
     */
    private void toggleFollow() {
        // Only a follow request shows the in-progress STATE_FOCUSING; an unfollow leaves the
        // button as it is until the reply arrives.
        if (memberData.isfollow == 0) {
            focusView.setState(FocusView.State.STATE_FOCUSING);
        }

        // Any code other than 0, including 5, counts as followed and so sends an unfollow request.
        // revertState is the state the button had before the tap.
        final boolean isFollowRequest = memberData.isfollow == 0;
        final FocusView.State revertState = isFollowRequest ? FocusView.State.STATE_UNFOCUS : FocusView.State
                .STATE_FOCUSED;
        // The model and list position are captured now because bindData may replace memberData and
        // newsPosition before the reply. The checks against member below keep a late reply from
        // repainting a row that now shows another member.
        final MemberModel.MemberList member = memberData;
        final int memberPosition = newsPosition;

        new NewsRequests().followUser("" + memberData.userId, isFollowRequest, new ResponseCallback<HttpResult<FollowResultModel>>() {
            @Override
            public void onSuccess(String tag, HttpResult<FollowResultModel> response) {
                onFollowResult(tag, response);
            }

            public void onFollowResult(String tag, HttpResult<FollowResultModel> response) {
                // Status 1 means success. attentionType 1 shows followed and 0 shows unfollowed;
                // any other value leaves the button untouched but is still stored and broadcast.
                if (response.status == 1) {
                    if (response.data.attentionType == 1) {
                        if (memberData == member) focusView.setState(FocusView.State.STATE_FOCUSED);
                        ToastUtils.show("关注成功");
                    } else if (response.data.attentionType == 0) {
                        if (memberData == member) focusView.setState(FocusView.State.STATE_UNFOCUS);
                        ToastUtils.show("取消关注成功");
                    }
                    // Writing into the shared model means the next bindData for this member shows
                    // the new state.
                    member.isfollow = response.data.attentionType;
                    //通知更新列表-用户关注状态修改
                    EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(response.data
                            .attentionType, member.userId, memberPosition));
                    // The same change is also sent on AppEventBus under code 1006, as JSON of a
                    // UserInfo holding uid and followType.
                    UserInfo userInfo = new UserInfo();
                    userInfo.uid = member.userId;
                    userInfo.followType = response.data.attentionType;
                    String userInfoJson = new Gson().toJson(userInfo);
                    AppEventBus.getInstance().post(1006, userInfoJson);
                } else {
                    // Any other status puts the button back to its state before the tap, with no
                    // message.
                    if (memberData == member) focusView.setState(revertState);
                }
            }

            @Override
            public void onError(String tag, Throwable e) {
                // On a network error the button is restored, and the toast names the action that
                // failed, follow or unfollow.
                if (memberData == member) focusView.setState(revertState);
                if (!isFollowRequest) {
                    ToastUtils.show("取消关注失败");
                } else {
                    ToastUtils.show("关注失败");
                }
            }

            @Override
            public boolean isActive() {
                return CallbackDefaults.canReceive(this);
            }
        });
    }

    public interface OnItemFocusListener {
        /**
         * focus 改变
         *
         * @param memeberIndex 获取该mem的索引(坐标)
         * @param newsPosition node索引
         */
        void onItemFocusChanged(boolean idFocusIn, int memeberIndex, int newsPosition);
    }

}
