/*
 * Shows one expert-video card: cover image, duration, title and an author row with a follow
 * button, and reports clicks and exposure for it. bindItem wraps a VideoItem in a
 * VideoItemPresenter. bindVideo reads that presenter to fill the views and wire the click
 * listeners, and bindItem then computes the card's index within the run of video items directly
 * before it. The presenters are inner classes, so their click and tracking callbacks read the
 * outer position field and context at the moment they fire. onMeasure keeps the video card at 16:9
 * of the inner width.
 */
package com.ralvadex.news.widget.autoshow;

import presenter2.DisplayHelper;
import presenter2.DisplayTarget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.autoshow.AutoShowExpertsVideo;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.widget.item.AutoShowItemActions;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusItemView;

public class ItemViewAutoVideo extends LinearLayout implements DisplayTarget, AutoShowItemView<IAutoShowData> {

    @BindView(R2.id.cdv_news_autoshow_itemview_car_video)
    CardView mVideoCardView;

    @BindView(R2.id.iv_news_autoshow_itemview_car_video_img)
    ImageView mVideoImg;

    @BindView(R2.id.tv_news_autoshow_itemview_car_video_duration)
    TextView mVideoDuration;

    @BindView(R2.id.iv_news_autoshow_itemview_car_video_title)
    TextView mVideoTitle;

    @BindView(R2.id.iv_news_autoshow_itemview_car_video_author_portrait)
    CircleImageView mAuthorPortrait;

    @BindView(R2.id.iv_news_autoshow_itemview_car_video_author_name)
    TextView mAuthorName;

    @BindView(R2.id.focus_button_news_autoshow_itemview_car_video_author)
    FocusItemView mFocusButtonAuthor;

    @BindView(R2.id.ll_news_autoshow_itemview_car_video_author)
    LinearLayout mLinearLayoutAuthor;

    /**
     * Width over height of the video card; onMeasure divides the inner width by this value to get
     * the card height.
     */
    public static final float VIDEO_RATIO = 16.0f / 9.0f;

    /**
     * Null until the first VideoItem is bound. The checks in bindItem, trackExposure and showAt
     * skip all work before then.
     */
    private VideoPresenter videoPresenter;

    /**
     * Index among consecutive video items, starting at 0. Clicks pass it unchanged; exposure
     * events add one.
     */
    private int position;
    private AutoShowItemActions listener;

    /**
     * Last bound VideoItem, read by bindVideo for the follow button's region and position.
     */
    private AutoShowExpertsVideo.VideoItem videoItem;

    public ItemViewAutoVideo(Context context) {
        super(context);

        initView();
    }

    public ItemViewAutoVideo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public ItemViewAutoVideo(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.news_autoshow_itemview_car_video, this);

        ButterKnife.bind(this);
    }

    @Override
    public void bindItem(final int viewPosition, final IAutoShowData item, final AutoShowItemActions listener) {
        this.listener = listener;
        // Only a VideoItem replaces the presenter and videoItem.
        if (item instanceof AutoShowExpertsVideo.VideoItem) {
            AutoShowExpertsVideo.VideoItem card = (AutoShowExpertsVideo.VideoItem) item;

            videoItem = card;
            videoPresenter = new VideoItemPresenter(card, listener);
        }

        if (videoPresenter != null) {
            bindVideo();
        }

        // This runs after bindVideo. That order is fine because the click and exposure callbacks
        // read the field when they fire, so they see this new value.
        this.position = getVideoIndex(viewPosition, listener);

    }

    /**
     * Sends the same exposure event as showAt, for callers that trigger it directly.
     */
    public void trackExposure() {
        if (videoPresenter != null) {
            videoPresenter.trackItemExposure();
        }
    }


    @Override
    public void showAt(int offset) {
        if (videoPresenter != null) {
            videoPresenter.trackItemExposure();
        }
    }

    // Index of this video among the consecutive video items directly before it
    private int getVideoIndex(int viewPosition, AutoShowItemActions listener) {
        // Walks back from viewPosition while the previous item is a VideoItem. With items [title,
        // video, video, video] and viewPosition 3, the walk stops at 1 and returns 2. It returns 0
        // for an empty list, for viewPosition 0, or for a viewPosition at or past the list size.
        // The listener must not be null.
        if (!CollectionUtils.isEmpty(listener.getItems())) {
            int prevIndex = viewPosition;
            while (true) {
                if (prevIndex <= 0) {
                    break;
                }

                if(prevIndex >= listener.getItems().size()) {
                    break;
                }

                if (listener.getItems().get(prevIndex - 1) instanceof AutoShowExpertsVideo.VideoItem) {
                    prevIndex--;
                } else {
                    break;
                }
            }

            return viewPosition - prevIndex;
        }

        return 0;
    }

    private void bindVideo() {

        // The cover is the first entry of coverImgs, or null when the item has none.
        ImageLoader.loadLightNormal(this.videoPresenter.getCoverUrl(), 0, mVideoImg);
        mVideoDuration.setText(videoPresenter.getDuration());
        // Duration is hidden when it is null or empty.
        mVideoDuration.setVisibility(TextUtils.isEmpty(videoPresenter.getDuration()) ? GONE : VISIBLE);
        mVideoTitle.setText(videoPresenter.getTitle());

        UserInfo user = videoPresenter.getUser();
        // Without a user the whole author row is hidden, and its child views keep whatever they
        // showed before.
        if (user != null) {
            mLinearLayoutAuthor.setVisibility(VISIBLE);
            ImageLoader.loadCircle(CommonUtils.fixImageUrl(user.avatarpath), mAuthorPortrait);
            mAuthorPortrait.setIndentifySmall(user);
            mAuthorName.setText(user.showname);
            mFocusButtonAuthor.setState(user.followType);
            mFocusButtonAuthor.setTag(user);
        } else {
            mLinearLayoutAuthor.setVisibility(GONE);
        }

        mFocusButtonAuthor.setReftype("yichehao");

        // Mode 1 gives the follow button fixed analytics labels. Other modes take the region from
        // the item and report its position plus one, so position 2 gives 3, or 0 when no item is
        // bound.
        if (listener.getMode() == 1) {
            mFocusButtonAuthor.setCrgn("zhuanjiashipin");
            mFocusButtonAuthor.setCtitle("guanzhu");
        } else {
            mFocusButtonAuthor.setCrgn(videoItem == null ? "" : videoItem.crgn);
            mFocusButtonAuthor.setmDtype("guanzhu");
            mFocusButtonAuthor.setPosition(videoItem == null ? 0 : videoItem.position + 1);
        }

        // The card and the title share one listener, and the portrait and the name share another.
        // Both go through the presenter, so a click carries the currently bound item.
        final OnClickListener listenerVideoClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPresenter.onItemClick();
            }
        };

        mVideoCardView.setOnClickListener(listenerVideoClick);
        mVideoTitle.setOnClickListener(listenerVideoClick);

        OnClickListener authorClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPresenter.onAuthorClick();
            }
        };

        mAuthorPortrait.setOnClickListener(authorClickListener);
        mAuthorName.setOnClickListener(authorClickListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The card height follows the inner width. A 1080px spec with 24px padding on each side
        // gives 1032px width, and 1032 / (16/9) = 580.5, truncated to 580.
        int parentWidth = getParentWidth(widthMeasureSpec);

        ViewGroup.LayoutParams playerLp = mVideoCardView.getLayoutParams();
        playerLp.height = (Float.valueOf((parentWidth) / VIDEO_RATIO)).intValue();
        playerLp.width = parentWidth;

        // The card's params are changed before super.onMeasure, so the children are measured at
        // the new card size in this same pass.
        mVideoCardView.setLayoutParams(playerLp);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int getParentWidth(int widthMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        return width - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public boolean isShowing() {
        return DisplayHelper.isShowing(this);
    }

    @Override
    public void hideAt(int offset) {
        DisplayHelper.showAt(this, offset);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Decouples what the card shows and does from the item type. bindVideo and the click listeners
     * talk only to this interface.
     */
    private interface VideoPresenter {

        String getCoverUrl();

        String getDuration();

        UserInfo getUser();

        String getTitle();

        void onItemClick();

        void onAuthorClick();

        void trackItemExposure();
    }

    private abstract class ItemPresenter<T> implements VideoPresenter {
        protected T item;

        private ItemPresenter(T item) {
            this.item = item;
        }
    }


    /**
     * Maps an AutoShowExpertsVideo.VideoItem onto the presenter calls and forwards clicks to the
     * stored AutoShowItemActions.
     */
    private class VideoItemPresenter extends ItemPresenter<AutoShowExpertsVideo.VideoItem> {

        private AutoShowItemActions listener;

        public VideoItemPresenter(AutoShowExpertsVideo.VideoItem videoItem, AutoShowItemActions listener) {
            super(videoItem);
            this.listener = listener;
        }

        @Override
        public String getCoverUrl() {
            if (!CollectionUtils.isEmpty(item.coverImgs)) {
                return item.coverImgs.get(0);
            } else {
                return null;
            }
        }

        @Override
        public String getDuration() {
            return item.duration;
        }

        @Override
        public String getTitle() {
            return item.title;
        }

        @Override
        public UserInfo getUser() {
            return item.user;
        }

        @Override
        public void onItemClick() {
            // position is the outer field, that is, the run index from getVideoIndex.
            listener.onExpertVideoClick(getContext(), position, item);
        }

        @Override
        public void onAuthorClick() {
            listener.onExpertAvatarClick(getContext(), item, position);
        }

        /**
         * Mode 1 sends fixed region and title labels; other modes send the item's own region. Both
         * send the id (empty if absent), the mapped type name and the position plus one, so the
         * third video in a run reports 3.
         */
        @Override
        public void trackItemExposure() {
            if (listener.getMode() == 1) {
                EventParamsBuilder.create()
                        .setCtid(item == null || TextUtils.isEmpty(item.id) ? "" : item.id)
                        .setDtype(item == null ? "" : EventNameMapper.getTypeName(item.type))
                        .setCtrgn("zhuanjiashipin")
                        .setCttitle("zhuanjiashipinmokuai")
                        .setCtpos(position + 1)
                        .sendContent();
            } else {
                EventParamsBuilder.create()
                        .setCtid(item == null || TextUtils.isEmpty(item.id) ? "" : item.id)
                        .setDtype(item == null ? "" : EventNameMapper.getTypeName(item.type))
                        .setCtrgn(item == null ? "" : item.crgn)
                        .setCtpos(position + 1)
                        .sendContent();
            }
        }

    }
}
