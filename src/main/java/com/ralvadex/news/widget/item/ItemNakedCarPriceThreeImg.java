/*
 * Shows a news item with a title, three cover thumbnails and a bottom bar, and forwards clicks to
 * a NewsItemWidget. bindData stores the news, position and listener in fields that onClick reads
 * later, so a click before the first bind does nothing.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.ItemViewArticleThree;

import java.util.List;

public class ItemNakedCarPriceThreeImg extends ItemViewArticleThree implements NewsItemView<INewsData> {

    private NewsItemWidget listener;
    private News news3;
    private int position3;

    public ItemNakedCarPriceThreeImg(Context context) {
        super(context);
    }

    public ItemNakedCarPriceThreeImg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemNakedCarPriceThreeImg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 绑定数据
     *
     * @param position 数据在列表中的位置
     * @param data     数据
     * @param listener 点击事件的路由到这里
     */
    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        // Data that is null or not a News leaves the view and its fields as they were from the
        // previous bind.
        if (data == null || !(data instanceof News)) {
            return;
        }
        this.listener = listener;
        this.news3 = (News) data;
        // The listener must be non-null from here on, since getItemType is called on it right
        // below.
        this.position3 = position;
        // 这两种条目类型直接显示标题
        if (this.listener.getItemType() == 1108
                || this.listener.getItemType() == 1107){
            mArticleTitleTv.setText(news3.title);
        }else {
            // Item types other than 1108 and 1107 pass the news id and type along with the title
            // to setTextAndColor.
            mArticleTitleTv.setTextAndColor(news3.title,news3.id,news3.type);
        }

        List<String> coverImgs = news3.coverImgs;
        // The whole item is hidden unless there are at least three cover URLs; for example two
        // URLs give size 2, which is <= 2, so the view is GONE and no image is loaded.
        if (CollectionUtils.isEmpty(coverImgs)
                || coverImgs.size() <= 2) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Each of the first three URLs goes through compressImageUrl with 240 before loading;
            // any URLs past the third are ignored.
            ImageLoader.loadLightNormal(NewsTools.compressImageUrl(coverImgs.get(0),
                    240), 0, mArticleImage0Iv);
            ImageLoader.loadLightNormal(NewsTools.compressImageUrl(coverImgs.get(1),
                    240), 0, mArticleImage1Iv);
            ImageLoader.loadLightNormal(NewsTools.compressImageUrl(coverImgs.get(2),
                    240), 0, mArticleImage2Iv);
        }

        // The bottom bar is bound even when the item was hidden above, with the title view passed
        // in alongside the news.
        mBarBottom.setVisibility(VISIBLE);
        mBarBottom.bindNewsWithExtraView(news3, position, listener, mArticleTitleTv);

        // The image count label is hidden for this item on every bind.
        mArticleImageCountTv.setVisibility(GONE);

    }

    @Override
    public void onClick(View v) {
        if (news3 == null || this.listener == null) {
            return;
        }
        // Uses the news and position stored by the last bindData, passes 1 as the final argument,
        // then marks the title read.
        listener.onItemClickDefault(getContext(), position3, news3,null,1);
        if (mArticleTitleTv != null) {
            mArticleTitleTv.markRead();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
