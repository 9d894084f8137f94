/*
 * Renders an ad entry of a news feed as a titled banner. bindData reads the AdBean of a News item,
 * shows its title, loads the first picture URL as a cover image, and loads the pack URL into a
 * HollowAdImageView. While the pack image loads, the cover stays visible and the image view does
 * not scroll. When the load callback reports the image is ready, the cover is hidden and scrolling
 * is turned on. A click anywhere on the row is passed to the NewsItemWidget with the ad and the
 * bound position.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.view.HollowAdImageView;
import com.drarono.root.image.LoadCallback;
import com.drarono.ssp.ad.bean.AdBean;

/**
 * Description ：瀑布流的横幅样式
 */
public class ItemViewHollowAdView extends LinearLayout implements View.OnClickListener, NewsItemView {
    @BindView(R2.id.itemHollowAdTitle)
    TextView mTitleView;
    @BindView(R2.id.itemHollowAdImage)
    HollowAdImageView mAdImageView;
    @BindView(R2.id.itemHollowAdCoverImage)
    ImageView mAdCoverImageView;

    private NewsItemWidget listener;
    private News news;
    private int position;

    public ItemViewHollowAdView(Context context) {
        super(context);
        init(context);
    }

    public ItemViewHollowAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewHollowAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors run this. The layout is inflated with attachToRoot true, so its
     * children are inside this view before ButterKnife.bind looks them up. The padding is 20dp on
     * the sides, 12dp on top and none at the bottom. RecyclerView layout params make the row fill
     * the list width and wrap its height.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_itemview_ad_hollow, this, true);
        ButterKnife.bind(this);
        setOnClickListener(this);
        setPadding(ResourceUtils.dp2px(20), ResourceUtils.dp2px(12), ResourceUtils.dp2px(20), 0);
        setOrientation(VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bindData(int position, INewsData iNewsData, NewsItemWidget listener) {
        // Any other data type is ignored. The view then keeps whatever it showed from its previous
        // bind.
        if (iNewsData instanceof News) {
            this.position = position;
            this.news = (News) iNewsData;
            this.listener = listener;
            AdBean storage = news.adBean;
            if (storage != null) {
                mTitleView.setText(storage.getTitle());
                // Every bind resets the row to "cover shown, no scrolling", because list rows are
                // reused. Only the onReady callback below reverses this.
                mAdCoverImageView.setVisibility(VISIBLE);
                mAdImageView.setEnableScroll(false);
                // Only the first picUrls entry is read, and only its part before the first ';'.
                // For example, "a.jpg;b.jpg" gives "a.jpg". An entry made only of ';' splits into
                // an empty array, so no cover is loaded.
                final String[] arr = storage.getPicUrls()[0].split(";");
                if (arr.length > 0) {
                    ImageLoader.loadLightBig(arr[0], ResourceUtils.dp2px(16), mAdCoverImageView);
                }
                ImageLoader.loadLightNormalWithCallback(storage.getPackUrl(), mAdImageView, new LoadCallback() {
                    @Override
                    public void onFailed() {
                    }

                    @Override
                    public boolean onReady(Drawable drawable) {
                        mAdCoverImageView.setVisibility(GONE);
                        mAdImageView.setEnableScroll(true);
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A click before any bind, or on a News without an ad, does nothing.
        if (news == null || news.adBean == null) {
            return;
        }
        listener.clickAd(getContext(), news.adBean, position);
    }

    @Override
    public View getView() {
        return this;
    }
}
