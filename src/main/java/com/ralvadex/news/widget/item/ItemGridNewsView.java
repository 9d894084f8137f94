/*
 * Grid cell for a News article whose image height follows the item's own image ratio, capped at
 * 750 px. bindData does all the work in one pass. It picks a width (measured, or estimated before
 * layout), sizes and loads the cover, and fills the title, a publish label, the author row, the
 * comment count and an image count. It also keeps the position, the item and the listener so a
 * click can report the item and then mark its title as read.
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

public class ItemGridNewsView extends LinearLayout implements View.OnClickListener, NewsItemView<INewsData> {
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
    @BindView(R2.id.tv_image_count)
    TextView mTvCount;

    private int position;
    private News news;
    private Context context;
    private NewsItemWidget clickListener;

    public ItemGridNewsView(Context context) {
        super(context);
        initView(context);
    }

    public ItemGridNewsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemGridNewsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating into this view has to come before ButterKnife.bind, since the binding finds the
     * children by id. Only the top gets 12 dp of padding.
     */
    private void initView(Context context) {
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemivew_article_grid, this, true);
        ButterKnife.bind(this);
        setPadding(0, ResourceUtils.dp2px(12.0F), 0, 0);
        setOnClickListener(this);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget clickListener) {
        // Non-News data is ignored, and the previous item's content and fields stay in place.
        if (data instanceof News) {
            // Before the first layout pass, getMeasuredWidth returns 0, so the width falls back to
            // half the screen minus 26 dp. For example, a 1080 px screen at density 3 gives 540 -
            // 78 = 462.
            int measuredWidth = getMeasuredWidth();
            if (measuredWidth == 0) {
                // not measured yet: estimate half the screen width
                measuredWidth = ScreenUtils.getScreenWidth(getContext()) / 2 - ScreenUtils.dp2px(getContext(), 26.0F);
            }
            this.news = (News) data;
            this.clickListener = clickListener;
            this.position = position;
            // If either dimension is zero, both become 1, which makes a square and keeps a zero
            // out of the ratio below. The values are written back into the News object itself, so
            // later binds of the same object see 1 x 1.
            if (news.imageWidth == 0 || news.imageHeight == 0) {
                news.imageWidth = 1;
                news.imageHeight = 1;
            }
            // The height is width / (imageWidth / imageHeight), computed in float and truncated.
            // For example, width 462 with a 400 x 800 image gives 462 / 0.5 = 924, which the next
            // line caps at 750.
            int height = (Float.valueOf((measuredWidth / (Float.valueOf(news.imageWidth).floatValue() / Float.valueOf(news.imageHeight)))).intValue());
            height = height > 750 ? 750 : height;
            // Only the image height is changed here. Its width is left to the layout.
            ViewGroup.LayoutParams layoutParams = mNewsImage.getLayoutParams();
            layoutParams.height = height;
            mNewsImage.setLayoutParams(layoutParams);
            mTitleView.setText(news.title);

            List<String> coverImgs = news.coverImgs;
            // Without covers the drawable is cleared, so a recycled view does not keep showing the
            // previous item's image.
            if (!CollectionUtils.isEmpty(coverImgs)) {
                ImageLoader.loadLightNormal(NewsTools.compressImageUrl(coverImgs.get(0), 240), 0, mNewsImage);
            } else {
                mNewsImage.setImageDrawable(null);
            }
            // publishMode 1 and 2 each show their own fixed label text. Any other value hides the
            // label, which also resets a recycled view.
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
            // When there is no user, an empty URL is passed to loadRounded together with the
            // news_user_image drawable.
            String avatar = "";
            if (user != null) {
                avatar = CommonUtils.fixImageUrl(user.avatarpath);
            }
            ImageLoader.loadRounded(avatar, mUserImage, R.drawable.news_user_image);
            // The news_drarono_editor string is shown in place of a name both when there is no
            // user and when showname is empty.
            if (user != null) {
                if (TextUtils.isEmpty(user.showname)) {
                    mUserName.setText(R.string.news_drarono_editor);
                } else {
                    mUserName.setText(user.showname);
                }
            } else {
                mUserName.setText(R.string.news_drarono_editor);
            }
            // A comment count of zero or less hides the label instead of showing 0.
            if (news.commentCount > 0) {
                mCommentCount.setText(ResourceUtils.formatCount(news.commentCount));
                mCommentCount.setVisibility(View.VISIBLE);
            } else {
                mCommentCount.setVisibility(View.GONE);
            }
            // The image count appears only when it is positive and the item's type is 23.
            if (news.imgCount > 0
                    && (news.type == 23)) {
                mTvCount.setText(ResourceUtils.formatCount(news.imgCount));
                mTvCount.setVisibility(View.VISIBLE);
            } else {
                mTvCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A click does nothing until a News has been bound. After that, clickListener is the one
        // passed with that News.
        if (news == null) {
            return;
        }
        clickListener.onItemClickDefault(getContext(), position, news, null, 0);
        // The title is marked read only after the listener has been called.
        mTitleView.markRead();
    }

    @Override
    public View getView() {
        return this;
    }
}
