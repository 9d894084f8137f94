/*
 * Shows a feed ad row with a title and one picture beside it, using the views set up by
 * ItemAdRightImage. bindData stores the News entry, the listener and the row position, then fills
 * the title and cover from the entry's adBean. onClick later hands that stored adBean and position
 * to the listener's clickAd.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.comm.ItemAdRightImage;

public class ItemViewAdRightImage extends ItemAdRightImage implements View.OnClickListener, NewsItemView{
    private News news;
    private NewsItemWidget eventListener;
    private int position;

    public ItemViewAdRightImage(Context context) {
        super(context);
    }

    public ItemViewAdRightImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewAdRightImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        // Data that is null or not a News is ignored, so the fields from the previous bind stay as
        // they were.
        if (data != null && data instanceof News) {
            news = (News) data;
            eventListener = listener;
            this.position = position;
            if (news.adBean != null) {
                mTitleView.setText(news.adBean.getTitle());
                if (news.adBean.getPicUrls() != null && news.adBean.getPicUrls().length > 0) {
                    // Only the first picture entry is used, and only its part before the first
                    // ';'. For example, "a.jpg;b.jpg" loads "a.jpg", drawn with 8dp rounded
                    // corners converted to pixels.
                    ImageLoader.loadLightNormal(news.adBean.getPicUrls()[0].split(";")[0], ResourceUtils.dp2px(8f), mPicCoverView);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Without bound ad data there is nothing to report, so the click does nothing.
        if (news != null && news.adBean != null) {
            eventListener.clickAd(getContext(), news.adBean, position);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
