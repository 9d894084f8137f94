/*
 * Renders a feed row that compares two cars side by side. The row shows a title, then two cover
 * images, names and prices taken from the first two entries of the item's dataList, then the
 * shared bottom bar. The constructors inflate the layout and bind the views once. bindData stores
 * the item, position and widget, and the click handler reads them later, so a click is only valid
 * after a bind. Tapping the row forwards to the widget's default item click and marks the title as
 * read.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewCarsPk extends LinearLayout implements NewsItemView<INewsData> {
    @BindView(R2.id.tv_news_cars_pk_title)
    MarkReadTextView tvNewsCarsPkTitle;

    @BindView(R2.id.iv_news_cars_pk_left_car_img)
    ImageView ivNewsCarsPkLeftCarImg;
    @BindView(R2.id.iv_news_cars_pk_right_car_img)
    ImageView ivNewsCarsPkRightCarImg;
    @BindView(R2.id.tv_news_cars_pk_left_car_name)
    TextView tvNewsCarsPkLeftCarName;
    @BindView(R2.id.tv_news_cars_pk_right_car_name)
    TextView tvNewsCarsPkRightCarName;
    @BindView(R2.id.tv_news_cars_pk_left_car_price)
    TextView tvNewsCarsPkLeftCarPrice;
    @BindView(R2.id.tv_news_cars_pk_left_right_price)
    TextView tvNewsCarsPkLeftRightPrice;
    @BindView(R2.id.bar_bottom)
    ItemSubViewNewBottom mItemSubViewNewBottom;

    /**
     * Set by bindData and read by the click handler; null, or zero for position, until the first
     * successful bind.
     */
    private News news;
    private NewsItemWidget listener;
    private int position;

    public ItemViewCarsPk(Context context) {
        super(context);
        init(context);
    }

    public ItemViewCarsPk(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewCarsPk(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here. inflate attaches the layout to this view, so ButterKnife.bind
     * must come after it, or the views it looks up would not exist yet.
     */
    private void init(final Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.news_item_view_cars_pk, this);
        ButterKnife.bind(this);

        // The handler reads the fields at click time, so a recycled row reports whatever item was
        // bound to it last.
        setOnClickListener((View view) -> {
            listener.onItemClickDefault(context, position, news, null, 0);
            tvNewsCarsPkTitle.markRead();
        });
    }

    @Override
    public void bindData(int position, INewsData obj, NewsItemWidget widget) {
        // Non-News data returns before any view is touched, so the row keeps its previous content.
        if (!(obj instanceof News)) {
            return;
        }

        this.news = (News) obj;
        this.position = position;
        this.listener = widget;

        // GONE rather than INVISIBLE, so a missing title takes up no space.
        if (!TextUtils.isEmpty(news.title)) {
            tvNewsCarsPkTitle.setText(news.title);
            tvNewsCarsPkTitle.setVisibility(VISIBLE);
        } else {
            tvNewsCarsPkTitle.setVisibility(GONE);
        }

        // Two entries are needed for the left and right sides, and entries after the second are
        // not shown. With fewer than two, the images, names and prices are cleared.
        if (!CollectionUtils.isEmpty(news.dataList) && news.dataList.size() >= 2) {
            News newsLeft = news.dataList.get(0);
            News newsRight = news.dataList.get(1);
            // A URL stays null when its entry has no cover images; only the first cover of each
            // side is used.
            String leftUrl = null;
            String rightUrl = null;

            if (!CollectionUtils.isEmpty(newsLeft.coverImgs)) {
                leftUrl = newsLeft.coverImgs.get(0);
            }

            if (!CollectionUtils.isEmpty(newsRight.coverImgs)) {
                rightUrl = newsRight.coverImgs.get(0);
            }

            ImageLoader.loadLightNormal(leftUrl, 0, ivNewsCarsPkLeftCarImg);
            ImageLoader.loadLightNormal(rightUrl, 0, ivNewsCarsPkRightCarImg);
            tvNewsCarsPkLeftCarName.setText(newsLeft.serialName);
            tvNewsCarsPkRightCarName.setText(newsRight.serialName);
            tvNewsCarsPkLeftCarPrice.setText(newsLeft.price);
            tvNewsCarsPkLeftRightPrice.setText(newsRight.price);
        } else {
            // Every side field is reset here, so a recycled row does not keep the previous pair
            // when the new item has fewer than two entries.
            ImageLoader.loadLightNormal(null, 0, ivNewsCarsPkLeftCarImg);
            ImageLoader.loadLightNormal(null, 0, ivNewsCarsPkRightCarImg);
            tvNewsCarsPkLeftCarName.setText(null);
            tvNewsCarsPkRightCarName.setText(null);
            tvNewsCarsPkLeftCarPrice.setText(null);
            tvNewsCarsPkLeftRightPrice.setText(null);
        }

        // Items without an author get a fixed placeholder user for the bottom bar
        if (news.user == null) {
            UserInfo info = new UserInfo();
            info.showname = "车型对比";
            info.username = "车型对比";
            // This sets the field on the News object itself, so the placeholder user stays on that
            // object after this bind.
            news.user = info;
        }

        // Bound after the placeholder is set, so the bottom bar never sees a null user from this
        // path.
        mItemSubViewNewBottom.bindNews(news, position, widget);
    }

    @Override
    public View getView() {
        return this;
    }
}
