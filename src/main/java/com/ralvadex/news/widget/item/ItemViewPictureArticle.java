/*
 * Renders a news item with a title, up to three cover images and a bottom bar, and passes clicks
 * to the list's item handler. The constructors inflate the layout and bind the child views.
 * bindData stores the item, position and handler that onClick reads later, so a click before any
 * binding does nothing. Only data of type News is shown; any other INewsData is ignored.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemViewPictureArticle extends LinearLayout implements View.OnClickListener, NewsItemView {

    @BindView(R.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;
    @BindView(R.id.tv_news_title)
    MarkReadTextView mTitleView;
    @BindView(R.id.item_iv0)
    ImageView mArticleImage0Iv;
    @BindView(R.id.item_iv1)
    ImageView mArticleImage1Iv;
    @BindView(R.id.item_iv2)
    ImageView mArticleImage2Iv;


    private News news;

    /**
     * Handler supplied by bindData; it stays null until then, and onClick checks for that.
     */
    private NewsItemWidget listener;
    private int position;

    /**
     * Image slots in display order: cover image i goes to imageViews[i].
     */
    private ImageView[] imageViews;

    private Context context;

    public ItemViewPictureArticle(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewPictureArticle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewPictureArticle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors. ButterKnife.bind must come after the inflate because it
     * looks up the child views by id in the inflated layout. The array is filled last because the
     * image fields are null before binding.
     */
    private void initView(Context context) {
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.news_itemivew_pic_article, this, true);
        ButterKnife.bind(this);
        setOnClickListener(this);
        setOrientation(VERTICAL);

        imageViews = new ImageView[]{mArticleImage0Iv, mArticleImage1Iv, mArticleImage2Iv};
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        // Non-News data returns before any field changes, so the view keeps its previous content
        // and click target.
        if (!(data instanceof News)) {
            return;
        }
        this.news = (News) data;
        this.position = position;
        this.listener = listener;
        mBarBottom.bindNews(news, position, listener);
        mTitleView.setTextAndColor(news.title, news.id, news.type);
        if (CollectionUtils.isEmpty(news.coverImgs)) {
            return;
        }
        List<String> ls = news.coverImgs;
        // Only as many images as there are image views can be shown
        int size = Math.min(ls.size(), imageViews.length);
        // For example, four cover URLs fill all three slots, while one URL fills only slot 0 and
        // leaves slots 1 and 2 untouched. Each URL goes through compressImageUrl with 380; the
        // first uses loadLightBig and the rest use loadLightNormal.
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                String imageUrl = NewsTools.compressImageUrl(ls.get(i), 380);
                ImageLoader.loadLightBig(imageUrl, 0, imageViews[i]);
            } else {
                String imageUrl = NewsTools.compressImageUrl(ls.get(i), 380);
                ImageLoader.loadLightNormal(imageUrl, 0, imageViews[i]);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null || news == null) {
            return;
        }
        // Notifies the handler first, then marks the title as read.
        listener.onItemClickDefault(context, position, news, null, 0);
        mTitleView.markRead();
    }

    @Override
    public View getView() {
        return this;
    }
}
