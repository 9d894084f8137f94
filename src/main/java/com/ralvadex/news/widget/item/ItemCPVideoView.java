/*
 * A list item for a continuous-play video feed, built from a layout whose video frame is sized to
 * full screen width at a 16:9 height. The bind method fills in the cover image, the author row,
 * the title with an optional ad badge, the comment and like counts, and a fading shade. It also
 * stores the model, the position and the presenter callback. onViewClicked reads that stored
 * state, so any click before the first bind is ignored. Each tap either starts playback through
 * the callback, records a like, shares, or opens an ad link, and some taps also send analytics
 * events.
 */
package com.ralvadex.news.widget.item;

import presenter2.AdTracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.funcanim.PraiseAnimator;
import com.ralvadex.carmodel.utils.video.ListVideoPlayManager;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.IContinuousPlayData;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.CircleImageView;

public class ItemCPVideoView extends LinearLayout implements ContinuousPlayItemView {

    @BindView(R2.id.rootLayout)
    ViewGroup mRootLayout;
    @BindView(R2.id.ciItemViewCoverIv)
    ImageView mCoverIv;
    @BindView(R2.id.cpItemViewVideoLayout)
    FrameLayout mVideoLayout;
    @BindView(R2.id.cpItemViewPlayIv)
    ImageView mPlayIv;
    @BindView(R2.id.shadeView)
    View mShadeView;

    @BindView(R2.id.bottomLikeCountIcon)
    ImageView mPraiseIconIv;
    @BindView(R2.id.bottomContentTv)
    TextView mContentTv;

    @BindView(R2.id.bottomAvatarIv)
    CircleImageView mAvatarIv;
    @BindView(R2.id.bottomUsernameTv)
    TextView mUserNameTv;
    @BindView(R2.id.bottomCommentCountTv)
    TextView mCommentCountTv;
    @BindView(R2.id.bottomLikeCountTv)
    TextView mLikeCountTv;

    @BindView(R2.id.adTipTv)
    TextView mAdTipTv;

    @BindView(R2.id.bottomShareTv)
    TextView mShareTv;

    /**
     * Set only by bind, by casting the data it receives. It stays null until the first bind, and
     * onViewClicked uses that null to ignore clicks.
     */
    private ContinuousPlayListModel model;
    private int position;
    private ContinuousPlayPresenter callback;
    @SuppressLint("WrongConstant")
    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            @DrawableRes int resId = Integer.parseInt(source);
            drawable = getResources().getDrawable(resId);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            return drawable;
        }
    };

    public ItemCPVideoView(Context context) {
        this(context, null);
    }

    public ItemCPVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The layout must be inflated before ButterKnife.bind, because the binding class looks up
        // each view by id in this hierarchy and fails if a required view is missing.
        inflate(getContext(), R.layout.news_cp_itemivew_video, this);
        ButterKnife.bind(this);
        float screenWidth = ResourceUtils.getScreenWidth();
        // Example: a 1080 px screen width gives 1080 * 9 / 16 = 607.5, which the int cast below
        // truncates to 607 px.
        float horizontalHeight = screenWidth * 9 / 16;
        // These new params replace the ones from the XML for the video frame only, making it
        // exactly screen width and 16:9 tall.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) screenWidth, (int) horizontalHeight);
        mVideoLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void bind(int itemPosition, IContinuousPlayData data, ContinuousPlayPresenter callback) {
        // Only the item at position 0 gets the shared-element transition name. The transition can
        // then match this cover and no other item's.
        if (itemPosition == 0) {
            ViewCompat.setTransitionName(mCoverIv, "continuous_play");
        }
        this.position = itemPosition;
        this.callback = callback;
        // The position is stored on the video container because the callback receives only
        // mVideoLayout. Code holding just that container can read the item's index from its tag.
        mVideoLayout.setTag(itemPosition);
        // If data is a different IContinuousPlayData implementation, this cast throws
        // ClassCastException.
        model = (ContinuousPlayListModel) data;
        position = itemPosition;
        if (!NewsTools.isDestroy((Activity) getContext())) {//做个安全措施
            String picUrl = model.picCover;
            // 广告url，不重新拼装，使用【原图】url
            if (model.adBean == null) {
                // Only non-ad covers go through compressImageUrl with 500. Ad covers keep their
                // URL unchanged.
                picUrl = NewsTools.compressImageUrl(picUrl, 500);
            }
            com.ralvadex.news.comm.util.ImageLoader.loadLightNormal(picUrl, 0, mCoverIv);
        }
        UserInfo user = model.user;
        if (user != null) {
            if (!NewsTools.isDestroy((Activity) getContext())) {//做个安全措施
                String avatarUrl = user.avatarpath;
                com.ralvadex.news.comm.util.ImageLoader.loadCircle(CommonUtils.fixImageUrl(avatarUrl), mAvatarIv);
                mAvatarIv.setIndentify(user);
                mUserNameTv.setText(user.showname);
            }
        }
        String title = model.title;
        //设置广告标记
        if (model.adBean != null) {
            mAdTipTv.setVisibility(VISIBLE);
            // For ads, a space and an img tag are appended to the title, and imageGetter renders
            // the tag as an inline badge. A null title becomes an empty string, so the text "null"
            // never appears.
            mContentTv.setText(Html.fromHtml((title == null ? "" : title) + " " + "<img src=\"" + R.drawable.news_continue_play_ad_image + "\">", imageGetter, null));
        } else {
            mAdTipTv.setVisibility(GONE);
            mContentTv.setText(title);
        }
        // A count of zero or less shows a fixed text label in place of the number. The like count
        // below follows the same rule.
        if (model.commentCount > 0) {
            mCommentCountTv.setText(String.valueOf(model.commentCount));
        } else {
            mCommentCountTv.setText("评论");
        }

        Drawable normalDrawable = getResources().getDrawable(R.drawable.news_icon_praise_white);
        Drawable redDrawable = getResources().getDrawable(R.drawable.news_icon_praise_red);
        // Both icons are loaded on every bind, and the red one replaces the white one when the
        // model is already liked.
        if (model.digsStatus) {
            normalDrawable = redDrawable;
        }
        if (model.digsCount > 0) {
            mLikeCountTv.setText(String.valueOf(model.digsCount));
        } else {
            mLikeCountTv.setText("点赞");
        }
        mPraiseIconIv.setImageDrawable(normalDrawable);

        if (model.shadeCover) {
            // The shade fades over 200 ms to 153/255, about 0.6 alpha, or fades back to fully
            // transparent.
            mShadeView.animate().alpha(153 / 255f).setDuration(200).start();
        } else {
            mShadeView.animate().alpha(0).setDuration(200).start();
        }
    }

    /**
     * All nine ids route to this one method. The two icons with no field here, comment and share,
     * get their listeners from the binding class.
     */
    @OnClick({R2.id.rootLayout, R2.id.ciItemViewCoverIv, R2.id.bottomCommentCountTv, R2.id.bottomCommentCountIcon, R2.id.bottomLikeCountTv, R2.id.bottomLikeCountIcon, R2.id.bottomShareTv, R2.id.bottomShareIcon, R2.id.bottomContentTv})
    public void onViewClicked(View view) {
        if (model == null) {
            return;
        }
        int i = view.getId();
        float startPosition; // 视屏播放进度
        if (i == R.id.rootLayout) {
            // For ad items, an impression report and two click events are sent before the play
            // handling below.
            if (model.adBean != null) {
                AdTracker.getInstance().reportImpression(model.getRealAdBean());
                EventParamsBuilder.create().setCtitle("shangye_shipinlianbo5").sendClick();
                EventParamsBuilder.create().setCtitle("ad_xinxiliu_title").setCpos(position).setDtype("ad_xinxiliu").sendClick();
            }
            // Shaded items go through onItemPlay like an ordinary item. Unshaded items call
            // playVideo with mode 0 and the list player's current playback time, so playback
            // resumes from that point.
            if (model.shadeCover) {//有遮盖层时按普通Item点击处理
                callback.onItemPlay(model, position, mVideoLayout, ListVideoPlayManager.Position.TOUTIAO_SHIPIN, false);
            } else {
                startPosition = ListVideoPlayManager.getInstance().getCurrentPlaybackTime();
                callback.playVideo(getContext(), model, 0, startPosition, mVideoLayout);
            }

        } else if (i == R.id.bottomContentTv) {
            // Tapping the text of an ad opens the ad's URL through AdRouter and does not start
            // playback. Non-ad text taps mirror the root tap and are then tracked.
            if (model.adBean != null) {
                AdTracker.getInstance().reportImpression(model.getRealAdBean());
                EventParamsBuilder.create().setCtitle("shangye_shipinlianbo5").sendClick();
                EventParamsBuilder.create().setCtitle("ad_xinxiliu_content").setCpos(position).setDtype("ad_xinxiliu").sendClick();
                //相关产品点击跳转
                String url = model.getRealAdBean().getUrl();
                com.ralvadex.libcommon.tools.AdRouter.open((Activity) getContext(), url, model.getRealAdBean());
            } else {
                if (model.shadeCover) {
                    //有遮盖层时按普通Item点击处理
                    callback.onItemPlay(model, position, mVideoLayout, ListVideoPlayManager.Position.TOUTIAO_SHIPIN, false);
                } else {
                    startPosition = ListVideoPlayManager.getInstance().getCurrentPlaybackTime();
                    callback.playVideo(getContext(), model, 0, startPosition, mVideoLayout);
                }
                //数据统计
                com.ralvadex.news.analytics.NewsEventTracker.trackContinuousPlay(model, position, callback.getPageMode());
            }

        } else if (i == R.id.ciItemViewCoverIv) {
            // The cover always goes through onItemPlay, whether or not the shade is showing.
            callback.onItemPlay(model, position, mVideoLayout, ListVideoPlayManager.Position.TOUTIAO_SHIPIN, false);
            //数据统计
            com.ralvadex.news.analytics.NewsEventTracker.trackContinuousPlay(model, position, callback.getPageMode());

        } else if (i == R.id.bottomLikeCountTv || i == R.id.bottomLikeCountIcon) {//点赞
            // The animation plays only when the item is not yet liked. onPraiseClick is called in
            // both cases, so the presenter handles both liking and unliking.
            if (!model.digsStatus) {
                ImageView animateView = mPraiseIconIv;
                PraiseAnimator praiseAnimator = new PraiseAnimator(animateView.getContext());
                //相对animateView 中心点位移的距离
                int offsetX = 0;
                // The animation is offset 6 dp vertically from the icon's center, converted to
                // pixels for the current density.
                int offsetY = ResourceUtils.dp2px(6.0F);
                praiseAnimator.start(animateView, offsetX, offsetY);
            }
            callback.onPraiseClick(model, position);

        } else if (i == R.id.bottomShareTv || i == R.id.bottomShareIcon) {
            callback.shareVideo(getContext(), model, position);

        } else if (i == R.id.bottomCommentCountTv || i == R.id.bottomCommentCountIcon) {//评论
            // Comment taps call playVideo with mode 1 instead of 0, also passing the current
            // playback time.
            startPosition = ListVideoPlayManager.getInstance().getCurrentPlaybackTime();
            callback.playVideo(getContext(), model, 1, startPosition, mVideoLayout);
            //数据统计
            com.ralvadex.news.analytics.NewsEventTracker.trackContinuousPlayAction(model, position, callback.getPageMode(), "pinglun");
        }
    }

    /**
     * The item is itself the view, so the presenter can add or measure it directly.
     */
    @Override
    public View getView() {
        return this;
    }
}
