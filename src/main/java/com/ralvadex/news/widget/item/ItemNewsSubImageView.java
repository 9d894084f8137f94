/*
 * Shows one cover image at a fixed 16:9 size spanning the screen width minus 40dp, with an image
 * count label for one news type. init inflates the layout, binds its two views and sizes the
 * image. bindData loads the first cover URL, or clears the image when there is none.
 */
package com.ralvadex.news.widget.item;

import com.ralvadex.libcommon.tools.ScreenUtils;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;

/**
 * 新闻item - 图片展示部分
 */
public class ItemNewsSubImageView extends FrameLayout {

    @BindView(R2.id.item_iv_news_single)
    ImageView mPicCoverView;
    @BindView(R2.id.item_image_count)
    TextView mImageCount;
    private int imageWidth;
    private int imageHeight;
    private News news;
    private Context context;

    public ItemNewsSubImageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemNewsSubImageView(@NonNull Context context,
                                @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemNewsSubImageView(@NonNull Context context,
                                @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(getContext(), R.layout
                .news_item_article_image, this);
        ButterKnife.bind(this);
        // context must be an Activity or this cast throws ClassCastException. Example: a 1080px
        // screen at density 3 gives 1080 - 120 = 960px wide, and 960 * 9 / 16 = 540px tall.
        imageWidth = (int) (float) ScreenUtils.getScreenWidth((Activity) context)
                - ResourceUtils.dp2px(40.0F);
        // 16:9
        imageHeight = (int) (imageWidth * 9.0F / 16.0F);
        LayoutParams params = new LayoutParams(
                imageWidth, imageHeight);
        // CENTER_CROP fills the fixed box and crops whatever does not fit, so images of any aspect
        // ratio keep the 16:9 slot.
        mPicCoverView.
                setScaleType(ImageView.ScaleType.CENTER_CROP);
        mPicCoverView.setLayoutParams(params);
    }

    public void bindData(int position, INewsData newsData, NewsItemWidget listener) {
        // Null or non-News data is ignored, and the view keeps the previous item's image.
        if (newsData != null && newsData instanceof News) {
            news = (News) newsData;
            // With no cover images the image is cleared and the count is hidden.
            if (!CollectionUtils.isEmpty(news.coverImgs)) {
                // Only the first cover URL is used, compressed with 500 before loading.
                ImageLoader.loadLightBig(NewsTools.compressImageUrl(news.coverImgs.get(0),
                        500), ResourceUtils.dp2px(16.0F),
                        mPicCoverView);
                // Only type 23 shows the count, e.g. imgCount 12 gives "12图"; other types hide it.
                if (news.type == 23) {
                    mImageCount.setVisibility(VISIBLE);
                    mImageCount.setText(news.imgCount + "图");
                } else {
                    mImageCount.setVisibility(GONE);
                }
            } else {
                mPicCoverView.setImageDrawable(null);
                mImageCount.setVisibility(GONE);
            }
        }
    }
}
