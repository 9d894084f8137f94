/*
 * Lays out one recommended live stream as a grid cell: a 16:9 cover image, the title, a status
 * bar, a start-time or visitor-count line, and the author's avatar and name. The owner calls bind
 * with a NewsRecommendLive, which fills each part and keeps the item in live. setLiveStatus picks
 * the extra info line from the live status. onMeasure sizes the cover card from the width it is
 * given before the normal measure runs, so the image height follows the cell width.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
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
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.LiveStatusTextBar;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemRecommendGridLiveView extends LinearLayout {
    @BindView(R2.id.live_image_layout)
    CardView mCardView;
    @BindView(R2.id.live_img)
    ImageView mLiveImage;
    @BindView(R2.id.live_title)
    MarkReadTextView mTitleView;
    @BindView(R2.id.live_info_duration)
    TextView mLiveInfo;
    @BindView(R2.id.live_news_status_bar)
    LiveStatusTextBar mLiveStatusBar;
    @BindView(R2.id.live_author_image)
    CircleImageView mUserImage;
    @BindView(R2.id.live_author_name)
    TextView mUserName;
    @BindView(R2.id.live_user_info)
    LinearLayout mUserInfoLayout;

    /**
     * Width divided by height of the cover card; onMeasure divides the width by it to get the
     * height.
     */
    public static final float ASPECT_RATIO = 16f / 9;

    private NewsRecommendLive live;

    public ItemRecommendGridLiveView(Context context) {
        super(context);
        initView(context);
    }

    public ItemRecommendGridLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemRecommendGridLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Default params fill the parent's width and wrap content in height; a parent may replace
        // them when the view is added.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemivew_grid_live, this, true);
        ButterKnife.bind(this);
        setPadding(0, ResourceUtils.dip2px(12.0F), 0, ResourceUtils.dip2px(12.0F));
        setOrientation(LinearLayout.VERTICAL);
    }

    public void bind(int position, NewsRecommendLive live) {
        // A null item is ignored, leaving whatever an earlier bind showed.
        if (live == null) {
            return;
        }
        this.live = live;
        mTitleView.setTextAndColor(this.live.title, this.live.id, this.live.type);
        // Only the first cover image is used; with no covers the empty string is still passed on
        // to compressImageUrl and the loader.
        String imgUrl = "";
        List<String> coverImgs = this.live.coverImgs;
        if (!CollectionUtils.isEmpty(coverImgs)) {
            imgUrl = coverImgs.get(0);
        }
        imgUrl = NewsTools.compressImageUrl(imgUrl, 380);
        ImageLoader.loadLightNormal(imgUrl, 0, mLiveImage);
        mLiveStatusBar.setLiveStatus(this.live.status);
        setLiveStatus(this.live);
        UserInfo user = this.live.user;
        // Without a user the whole author row is hidden, so no avatar or name from an earlier bind
        // stays on screen.
        if (user != null) {
            mUserInfoLayout.setVisibility(VISIBLE);
            ImageLoader.loadCircle(CommonUtils.fixImageUrl(user.avatarpath), mUserImage);
            mUserImage.setIndentifySmall(user);
            mUserName.setText(user.showname);
        } else {
            mUserInfoLayout.setVisibility(GONE);
        }
    }

    private void setLiveStatus(NewsRecommendLive live) {
        // Hidden first, so a cell rebound after a status that showed info loses the old text
        // unless the new status sets its own.
        mLiveInfo.setVisibility(GONE);
        if (live == null) {
            return;
        }
        switch (live.status) {
            // Status 1 shows the begin time followed by 开始, so beginTime "X" gives "X开始"; an empty
            // begin time leaves the line hidden.
            case 1:
                if (!TextUtils.isEmpty(live.beginTime)) {
                    mLiveInfo.setVisibility(VISIBLE);
                    mLiveInfo.setText(live.beginTime + "开始");
                }
                break;
            // Status 2 shows the formatted visit count followed by the visitor string, only when
            // the count is above zero; a count of 0 keeps the line hidden.
            case 2:
                if (live.visitCount > 0) {
                    mLiveInfo.setVisibility(VISIBLE);
                    mLiveInfo.setText(ResourceUtils.formatCount(live.visitCount) + ResourceUtils.getString(R.string.news_item_visitor));
                }
                break;
            default:
                mLiveInfo.setVisibility(GONE);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Available width for the card is the measured width minus this view's horizontal padding,
        // which initView sets to zero.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams params = mCardView.getLayoutParams();
        // Height is width / (16/9), truncated: a 360px width gives 202.5, stored as 202.
        int height = Float.valueOf(width / ASPECT_RATIO).intValue();
        params.height = height;
        params.width = width;
        mCardView.setLayoutParams(params);
        // Card params are changed before super.onMeasure so the children are measured with the new
        // card size in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
