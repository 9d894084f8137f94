/*
 * Shows a news item as a card of three cover thumbnails, plus a picture-count label and a video
 * badge. Each constructor inflates the layout and binds the child views. After that, bind casts
 * the data to News and shows the card only when at least three cover URLs exist. Each URL has its
 * size placeholder rewritten before it goes to ImageLoader. The count label and the badge are set
 * on every successful bind, even when the card is hidden.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;

import java.util.List;

public class ItemPariseImageView extends FrameLayout {

    @BindView(R.id.card_group)
    CardView mCardView;
    @BindView(R.id.itemViewReviewImage0Iv)
    ImageView mImageIv0;
    @BindView(R.id.itemViewReviewImage1Iv)
    ImageView mImageIv1;
    @BindView(R.id.itemViewReviewImage2Iv)
    ImageView mImageIv2;
    @BindView(R.id.itemViewReviewImageCountTv)
    TextView mImageCount;
    @BindView(R.id.iv_has_video)
    ImageView mIvHasVideo;


    /**
     * Holds the News from the last bind that passed the type check; it is not replaced when the
     * data is null or not a News.
     */
    private News news;
    private Context context;


    public ItemPariseImageView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemPariseImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemPariseImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The layout must be inflated before ButterKnife.bind, because binding looks up these
        // children by id and fails if they are absent.
        inflate(getContext(), R.layout.news_item_praise_image, this);
        ButterKnife.bind(this);
    }

    public void bind(int position, INewsData news, NewsItemWidget listener) {
        // Data of any other type returns at once, so a reused view keeps the content of its
        // previous item.
        if (news == null || !(news instanceof News)) {
            return;
        }

        this.news = (News) news;
        List<String> imgs = this.news.coverImgs;
        // Fewer than three covers hides the whole card, and only indices 0 to 2 are read; a list
        // of five URLs shows its first three.
        if (CollectionUtils.isEmpty(imgs) || imgs.size() < 3) {
            mCardView.setVisibility(View.GONE);
        } else {
            mCardView.setVisibility(View.VISIBLE);
            loadImage(resolveCoverUrl(imgs.get(0)), mImageIv0);
            loadImage(resolveCoverUrl(imgs.get(1)), mImageIv1);
            loadImage(resolveCoverUrl(imgs.get(2)), mImageIv2);
        }

        // The label never shows fewer than three: an imgCount of 0 or 2 shows 3 with the suffix,
        // and 7 shows 7.
        if (this.news.imgCount < 3) {
            mImageCount.setText("3图");
        } else {
            mImageCount.setText(String.valueOf(this.news.imgCount) + "图");
        }

        // Only the value 1 shows the badge; 0, 2 or any other value hides it.
        mIvHasVideo.setVisibility(this.news.haveShortVideo == 1 ? VISIBLE : GONE);
    }

    private void loadImage(String url, ImageView imageView) {
        ImageLoader.loadLightNormal(url, 0, imageView);
    }

    /**
     * A null or empty URL becomes an empty string. Every literal "{0}_{1}" is replaced by "240_0",
     * so "a/{0}_{1}.jpg" becomes "a/240_0.jpg". A URL without the placeholder is returned
     * unchanged.
     */
    private String resolveCoverUrl(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("{0}_{1}")) {
            return url.replace("{0}_{1}", "240_0");
        }
        return url;
    }
}
