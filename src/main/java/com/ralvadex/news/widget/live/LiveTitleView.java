/*
 * A horizontal title bar for a live stream. bindModel fills it from a LiveModel with the host's
 * avatar, name, viewer count and follow button, and showShareTip shows a share tip for three
 * seconds. Clicking share tells the LiveShareListener; clicking close turns off the float window
 * and finishes the hosting Activity. Each constructor inflates the layout into this view and binds
 * the fields, so they are ready before bindModel is called.
 */
package com.ralvadex.news.widget.live;

import presenter2.Consumer;
import presenter2.MainSchedulerProvider;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.live.manager.FloatWindowManager;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusItemView;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class LiveTitleView extends LinearLayout {

    private Context context;

    @BindView(R.id.user_image)
    CircleImageView mUserImage;
    @BindView(R.id.live_username)
    TextView mUserName;
    @BindView(R.id.live_count)
    TextView mUserCount;
    @BindView(R.id.live_focus)
    FocusItemView mFocusView;
    @BindView(R.id.live_share)
    ImageView mShareView;
    @BindView(R.id.live_close)
    ImageView mCloseView;
    @BindView(R.id.share)
    TextView mShareTxt;

    private LiveModel model;
    private LiveShareListener listener;
    private ShareConfig shareConfig;
    /**
     * Counts shown tips so a timer can tell whether its tip is still the latest. A tip at 0 s gets
     * 1 and a second tip at 2 s gets 2. The first timer fires at 3 s, sees 1 is not 2 and leaves
     * the text up, and the second timer hides it at 5 s.
     */
    private int shareTipSeq;

    public LiveTitleView(Context context) {
        super(context);
        initView(context);
    }

    public LiveTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.news_view_live_title, this);
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);
    }

    public void bindModel(final LiveModel model, LiveShareListener listener) {
        // A null model is ignored and leaves the earlier model, listener and views as they were.
        if (model == null) {
            return;
        }
        // Each bind hides any share tip left from before.
        mShareTxt.setVisibility(GONE);
        this.listener = listener;
        this.model = model;
        mFocusView.setReftype("live");
        mFocusView.setCtitle("guanzhu");
        mFocusView.setRefid(model.liveid + "");

        if (model.userInfo != null) {
            mUserImage.setIndentifySmall(model.userInfo);
            ImageLoader.loadRounded(model.userInfo.avatarpath, mUserImage, R.drawable.news_user_image);
            mUserName.setText(model.userInfo.showname);
            // The follow button is hidden when the host is the signed-in user. Otherwise it shows
            // the model's follow state and carries the user info as its tag.
            if (model.userInfo.uid == UserSession.getInstance().getUserId()) {
                mFocusView.setVisibility(GONE);
            } else {
                mFocusView.setVisibility(VISIBLE);
                mFocusView.setType(1);
                mFocusView.setState(model.isFollows ? FocusItemView.State.STATE_FOCUSED : FocusItemView.State.STATE_NON_FOCUS);
                mFocusView.setTag(model.userInfo);
            }
        }
        // The viewer count is set even when the model has no user info.
        setUserCount(model.totalvisit);

    }

    public void showShareTip(ShareConfig value) {
        if (value != null && value.isConfig && !TextUtils.isEmpty(value.configContent)) {
            mShareTxt.setVisibility(VISIBLE);
            mShareTxt.setText(value.configContent);
            this.shareConfig = value;

            // hide the share tip again after three seconds, unless a newer tip was shown since
            final int seq = ++shareTipSeq;
            // The timer result is observed on the main thread because the callback changes view
            // visibility.
            Observable.timer(3L, TimeUnit.SECONDS).observeOn(MainSchedulerProvider.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    if (mShareTxt != null && seq == shareTipSeq) {
                        mShareTxt.setVisibility(GONE);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        } else {
            // A missing, unconfigured or empty config hides the tip and clears the stored config.
            mShareTxt.setVisibility(GONE);
            this.shareConfig = null;
        }
    }

    @OnClick({R.id.user_image, R.id.live_share, R.id.live_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_image:
                if (model == null) {
                    return;
                }
                UserInfo userInfo = model.userInfo;
                break;
            case R.id.live_share:
                // With no listener set, the share click does nothing.
                if (listener != null) {
                    listener.notifyDismiss();
                }
                break;
            case R.id.live_close:

                // getContext is cast to Activity, so this view must sit in an Activity or the
                // close click throws ClassCastException.
                FloatWindowManager.getInstance().setFloatEnabled(false);
                ((Activity) getContext()).finish();
                break;
        }
    }

    public void setUserCount(int count) {
        // The field is null after unbind, so calls made then are skipped. The count is formatted
        // by ResourceUtils.formatCount and wrapped in fixed label text.
        if (mUserCount != null) {
            mUserCount.setText("观众 " + ResourceUtils.formatCount(count) + "人");
        }
    }
}
