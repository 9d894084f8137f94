/*
 * Shows an ad entry as a vertical item with the title above the image, and hands clicks to the
 * listener given in bindData. init inflates the layout, binds it and registers the view for its
 * own clicks. bindData stores the record, listener and position and fills the views from the
 * record's ad data, which onClick later passes to the listener's clickAd.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;

/**
 * 广告新闻条目
 */
public class ItemViewAdBigImage extends LinearLayout implements View.OnClickListener, NewsItemView {

    @BindView(R.id.tv_news_title)
    TextView mTitleView;
    @BindView(R.id.iv_news_single)
    ImageView mPicCoverView;

    private News news;
    private NewsItemWidget adClickListener;
    private int position;

    public ItemViewAdBigImage(Context context) {
        super(context);
        init(context);
    }

    public ItemViewAdBigImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewAdBigImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.news_itemivew_ad_news, this);
        setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this);
        this.setOnClickListener(this);
        // RecyclerView layout params make the item span the list's full width and wrap its content
        // in height.
        this.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        if (data == null || !(data instanceof News)) {
            return;
        }
        this.news = (News) data;
        this.adClickListener = listener;
        this.position = position;

        if (news.adBean != null) {
            mTitleView.setText(news.adBean.getTitle());

            // Only the first picture entry is used, cut at its first ';'; for example
            // "a.jpg;b.jpg" loads a.jpg.
            if (news.adBean.getPicUrls() != null && news.adBean.getPicUrls().length > 0) {
                ImageLoader.loadLightBig(news.adBean.getPicUrls()[0].split(";")[0], ResourceUtils.dp(16), mPicCoverView);
            }
        }

    }


    @Override
    public void onClick(View v) {
        // Clicks before bindData, or on records without ad data, do nothing; past this check, the
        // listener stored by bindData must be set.
        if (news == null || news.adBean == null) {
            return;
        }
        adClickListener.clickAd(getContext(), news.adBean, position);
    }


    @Override
    public View getView() {
        return this;
    }
}
