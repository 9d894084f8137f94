/*
 * Grid cell for a News video whose cover height follows the item's own image ratio, with 16:9
 * assumed when no size is known and the height capped at 750 px. bindData estimates the width if
 * the view has not been laid out yet, then sizes and loads the cover. It fills the title, a
 * publish label, the author row, the comment count and a duration label, and keeps the item,
 * position and listener for clicks. onClick passes the item to the listener and then marks the
 * title as read.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemGridVideoView extends LinearLayout implements View.OnClickListener, NewsItemView<INewsData> {
    public static final int PAGE_SIZE = 20;
    public static final int GRID_SPAN = 6;
    @BindView(R2.id.iv_news_img)
    ImageView mNewsImage;
    @BindView(R2.id.tv_news_title)
    MarkReadTextView mTitleView;
    @BindView(R2.id.iv_news_user_image)
    CircleImageView mUserImage;
    @BindView(R2.id.tv_news_author_name)
    TextView mUserName;
    @BindView(R2.id.tv_news_count)
    TextView mCommentCount;
    @BindView(R2.id.tv_publish_label)
    TextView mTvPublishLabel;
    @BindView(R2.id.tv_video_time)
    TextView mVideoTime;

    private int position;
    private News news;
    private Context context;
    private NewsItemWidget clickListener;

    public ItemGridVideoView(Context context) {
        super(context);
        initView(context);
    }

    public ItemGridVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemGridVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * ButterKnife.bind has to follow the inflation because the fields it fills are children of the
     * inflated layout. Only the top gets 12 dp of padding.
     */
    private void initView(Context context) {
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemivew_video_grid, this, true);
        ButterKnife.bind(this);
        setPadding(0, ResourceUtils.dp2px(12.0F), 0, 0);
        setOnClickListener(this);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget clickListener) {
        // Non-News data is ignored, and the previous content stays as it was.
        if (data instanceof News) {
            // An unmeasured view reports width 0, so half the screen minus 26 dp is used instead.
            // For example, a 1080 px screen at density 3 gives 540 - 78 = 462.
            int measuredWidth = getMeasuredWidth();
            if (measuredWidth == 0) {
                // not measured yet: estimate half the screen width
                measuredWidth = ScreenUtils.getScreenWidth(getContext()) / 2 - ScreenUtils.dp2px(getContext(), 26.0F);
            }
            this.news = (News) data;
            this.clickListener = clickListener;
            this.position = position;
            // If either dimension is zero, both become 16 x 9, and the fallback is written back
            // into the News object. For example, width 462 then gives 462 / 1.778 = 259.9,
            // truncated to 259.
            if (news.imageWidth == 0 || news.imageHeight == 0) {
                news.imageWidth = 16;
                news.imageHeight = 9;
            }
            int height = (Float.valueOf((measuredWidth / (Float.valueOf(news.imageWidth).floatValue() / Float.valueOf(news.imageHeight)))).intValue());
            // Tall covers are capped at 750 px. For example, a 9 x 16 image at width 462 would
            // otherwise need 821.
            height = height > 750 ? 750 : height;
            ViewGroup.LayoutParams layoutParams = mNewsImage.getLayoutParams();
            layoutParams.height = height;
            mNewsImage.setLayoutParams(layoutParams);
            mTitleView.setText(news.title);

            List<String> coverImgs = news.coverImgs;
            if (!CollectionUtils.isEmpty(coverImgs)) {
                ImageLoader.loadLightNormal(NewsTools.compressImageUrl(coverImgs.get(0), 240), 0, mNewsImage);
            } else {
                // Without covers the loader is still called with an empty URL, rather than
                // clearing the drawable directly.
                ImageLoader.loadLightNormal("", 0, mNewsImage);
            }
            // publishMode 1 and 2 each show their own fixed label text. Any other value hides the
            // label.
            switch (news.publishMode) {
                case 1:
                    mTvPublishLabel.setVisibility(View.VISIBLE);
                    mTvPublishLabel.setText("首发");
                    break;
                case 2:
                    mTvPublishLabel.setVisibility(View.VISIBLE);
                    mTvPublishLabel.setText("独家");
                    break;
                default:
                    mTvPublishLabel.setVisibility(View.GONE);
                    break;
            }
            UserInfo user = news.user;
            // When there is no user, loadRounded still runs with an empty URL and the
            // news_user_image drawable.
            String avatar = "";
            if (user != null) {
                avatar = CommonUtils.fixImageUrl(user.avatarpath);
            }
            ImageLoader.loadRounded(avatar, mUserImage, R.drawable.news_user_image);
            // The news_drarono_editor string replaces the name both when there is no user and when
            // showname is empty.
            if (user != null) {
                if (TextUtils.isEmpty(user.showname)) {
                    mUserName.setText(R.string.news_drarono_editor);
                } else {
                    mUserName.setText(user.showname);
                }
            } else {
                mUserName.setText(R.string.news_drarono_editor);
            }
            if (news.commentCount > 0) {
                mCommentCount.setText(ResourceUtils.formatCount(news.commentCount));
                mCommentCount.setVisibility(View.VISIBLE);
            } else {
                mCommentCount.setVisibility(View.GONE);
            }
            // The duration text is shown exactly as stored. A null or empty value hides the label.
            if (TextUtils.isEmpty(news.duration)) {
                mVideoTime.setVisibility(View.GONE);
            } else {
                mVideoTime.setVisibility(View.VISIBLE);
                mVideoTime.setText(news.duration);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Both the item and the listener must be set, so a click before bindData, or after a bind
        // with a null listener, does nothing.
        if (news == null || clickListener == null) {
            return;
        }
        clickListener.onItemClickDefault(getContext(), position, news, null, 0);
        mTitleView.markRead();
    }

    @Override
    public View getView() {
        return this;
    }
}
