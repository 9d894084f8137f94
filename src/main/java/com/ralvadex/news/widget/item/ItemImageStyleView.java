/*
 * Renders a news item's cover images in one of three layouts, for one, two or three images, plus
 * an image-count badge. bindData picks the layout from the number of cover URLs and tells the
 * chosen view whether the item counts as a short video. It then sets the badge from the item's
 * image count. The badge is on by default, and setShowImageCount only affects later bindData
 * calls.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.view.ImageStyleOneImageView;
import com.ralvadex.news.widget.view.ImageStyleThreeImageView;
import com.ralvadex.news.widget.view.ImageStyleTwoImageView;

import java.util.List;

public class ItemImageStyleView extends FrameLayout {

    @BindView(R.id.itemViewReviewImageCountTv)
    TextView mImageCount;
    @BindView(R.id.styleview1)
    ImageStyleOneImageView styleview1;
    @BindView(R.id.styleview2)
    ImageStyleTwoImageView styleview2;
    @BindView(R.id.styleview3)
    ImageStyleThreeImageView styleview3;

    private Context context;
    private News news;
    /**
     * Whether the count badge may appear at all; init sets it to true.
     */
    private boolean showCount;

    public ItemImageStyleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemImageStyleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemImageStyleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_item_image_style, this);
        ButterKnife.bind(this);
        showCount = true;
    }

    public void setShowImageCount(boolean showCount) {
        this.showCount = showCount;
    }

    public void bindData(int position, INewsData newsData, NewsItemWidget callback) {
        // The instanceof test also rejects null, so null or non-News data leaves every view as it
        // was.
        if (newsData == null || !(newsData instanceof News)) {
            return;
        }
        news = (News) newsData;
        List<String> imgs = news.coverImgs;
        if (!CollectionUtils.isEmpty(imgs)) {
            boolean isShortVideo = isShortVideo(news);
            int size = imgs.size();
            if (size == 1) {
                styleview1.setVisibility(VISIBLE);
                styleview2.setVisibility(GONE);
                styleview3.setVisibility(GONE);
                styleview1.bindImage(context, imgs.get(0), isShortVideo);
            } else if (size == 2) {
                styleview1.setVisibility(GONE);
                styleview2.setVisibility(VISIBLE);
                styleview3.setVisibility(GONE);
                styleview2.bindImages(imgs.get(0), imgs.get(1), isShortVideo);
            } else if (size >= 3) {
                styleview1.setVisibility(GONE);
                styleview2.setVisibility(GONE);
                styleview3.setVisibility(VISIBLE);
                styleview3.bindImages(imgs.get(0), imgs.get(1), imgs.get(2), isShortVideo);
            }
        } else {
            styleview1.setVisibility(GONE);
            styleview2.setVisibility(GONE);
            styleview3.setVisibility(GONE);
        }
        // The badge appears only when the image count is 3 or more and showCount is true. For
        // example, imgCount 7 shows "7图", while imgCount 2 hides it whatever showCount is.
        if (news.imgCount < 3) {
            mImageCount.setVisibility(GONE);
            mImageCount.setText(3 + "图");
        } else {
            if (showCount) {
                mImageCount.setVisibility(VISIBLE);
                mImageCount.setText(String.valueOf(news.imgCount) + "图");
            } else {
                mImageCount.setVisibility(GONE);
            }
        }
    }

    /**
     * True only for types 30 or 39 with haveShortVideo equal to 1; null news gives false.
     */
    private boolean isShortVideo(News news) {
        return news != null
                && ((news.type == 30 || news.type == 39)
                && news.haveShortVideo == 1);
    }
}
