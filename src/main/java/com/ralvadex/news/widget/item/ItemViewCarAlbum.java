/*
 * Shows a News item as a car-album row with a title, up to three images, an image count and a
 * bottom bar. Each constructor calls initView, which inflates the layout, binds the views and
 * builds the imageViews array. bindData then fills the views and stores the news, position and
 * listener. onClick uses those stored values to forward the click and mark the title read.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class ItemViewCarAlbum extends LinearLayout implements View.OnClickListener, NewsItemView {
    @BindView(2131493872)
    MarkReadTextView mTitleView;
    @BindView(2131493277)
    ImageView        mArticleImage0Iv;
    @BindView(2131493278)
    ImageView        mArticleImage1Iv;
    @BindView(2131493279)
    ImageView        mArticleImage2Iv;
    @BindView(2131493274)
    TextView         mImageCount;
    @BindView(2131492947)
    ItemSubViewNewBottom mBarBottom;

    /**
     * Kept from initView and passed to onItemClickDefault on click.
     */
    private Context context;
    private NewsItemWidget listener;
    private News news;
    private int position;
    private ImageView[] imageViews;

    public ItemViewCarAlbum(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewCarAlbum(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewCarAlbum(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflating with attachToRoot true adds the layout's views under this LinearLayout.
        // ButterKnife.bind must follow, because the bound views exist only after inflation.
        LayoutInflater.from(context).inflate(R.layout.news_itemview_car_album, this, true);
        ButterKnife.bind(this);
        setOnClickListener(this);
        setOrientation(LinearLayout.VERTICAL);
        // Built after ButterKnife.bind so the array holds the bound views rather than nulls.
        imageViews = new ImageView[]{mArticleImage0Iv, mArticleImage1Iv, mArticleImage2Iv};
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget newsListener) {
        // Data that is not a News is ignored, and the previous binding stays in place.
        if (data instanceof News) {
            this.news = (News) data;
            this.position = position;
            this.listener = newsListener;

            mBarBottom.bindNews(news, position, newsListener);

            mTitleView.setTextAndColor(news.title, news.id, news.type);

            if (!CollectionUtils.isEmpty(news.coverImgs)) {
                List<String> images = news.coverImgs;
                // The loop is capped by both sizes. Five URLs load three views, while two URLs
                // load two views and leave the third as it was.
                int len = Math.min(images.size(), imageViews.length);
                for (int i = 0; i < len; i++) {
                    // The first image uses loadLightBig and the others use loadLightNormal, each
                    // with its URL compressed for 380.
                    if (i == 0) {
                        ImageLoader.loadLightBig(NewsTools.compressImageUrl(images.get(i), 380), 0, imageViews[i]);
                    } else {
                        ImageLoader.loadLightNormal(NewsTools.compressImageUrl(images.get(i), 380), 0, imageViews[i]);
                    }
                }
            }
            // The count is set even when there are no cover images; for example, imgCount 12 gives
            // "12图".
            mImageCount.setText(String.valueOf(news.imgCount) + "图");
            mBarBottom.setShowCarIdentification(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Both checks ignore clicks that arrive before the first bindData with a News.
        if (null != listener && null != news) {
            listener.onItemClickDefault(context, position, news, null, 0);
            mTitleView.markRead();
        }
    }

    @Override
    public View getView() {
        return this;
    }

}
