/*
 * Shows a feed ad row with a title and up to three pictures in the image views set up by
 * ItemAdTripleImage. bindData stores the News entry, the listener and the position. It splits the
 * ad's first picture entry into URLs and loads them in order. onClick passes the stored adBean and
 * position to the listener's clickAd.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.comm.ItemAdTripleImage;

import java.util.Arrays;
import java.util.List;

public class ItemViewAdTripleImage extends ItemAdTripleImage implements View.OnClickListener, NewsItemView<INewsData> {
    private News news;
    private NewsItemWidget eventListener;
    private int position;

    public ItemViewAdTripleImage(Context context) {
        super(context);
    }

    public ItemViewAdTripleImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewAdTripleImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        if (data != null && data instanceof News) {
            news = (News) data;
            eventListener = listener;
            this.position = position;
            if (news.adBean != null) {
                mTitleView.setText(news.adBean.getTitle());
                if (news.adBean.getPicUrls() != null && news.adBean.getPicUrls().length > 0) {
                    // The first picture entry holds several URLs separated by ';', for example
                    // "a;b;c" gives three.
                    String[] images = news.adBean.getPicUrls()[0].split(";");
                    // The split result replaces news.coverImgs, so the shared News object itself
                    // is changed by binding.
                    news.coverImgs = Arrays.asList(images);

                    List<String> imgs = news.coverImgs;
                    // Caps loading at three images, e.g. five URLs load only the first three; with
                    // fewer URLs the unused image views are cleared.
                    int len = imgs.size() > 3 ? 3 : imgs.size();

                    for (int i = 0; i < len; i++) {
                        // A radius of 0 loads each picture without rounded corners.
                        ImageLoader.loadLightNormal(imgs.get(i), 0, mImages[i]);
                    }
                    // Views beyond the loaded count are blanked so a reused row shows no pictures
                    // left from an earlier ad. When the ad has no pictures at all, this whole
                    // block is skipped and the views are left unchanged.
                    for (int i = len; i < mImages.length; i++) {
                        mImages[i].setImageDrawable(null);
                    }
                }
            }

            this.eventListener = listener;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are only forwarded once a News entry with ad data has been bound.
        if (news != null && news.adBean != null) {
            eventListener.clickAd(getContext(), news.adBean, position);
        }
    }

    @Override
    public View getView() {
        return this;
    }

}
