/*
 * Shows one news item as a large cover image with a title and a bottom bar. If the item has a
 * channel name, it is drawn as a tag image in front of the title. The constructors chain to the
 * three-argument one, which inflates, binds and measures once. bindData stores the item, loads the
 * first cover, binds the bottom bar and sets the title. A click on the row sends the stored item
 * to the widget and marks the title as read.
 */
package com.ralvadex.news.widget.item;

import com.ralvadex.libcommon.tools.ScreenUtils;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.CommunityIconSpan;
import com.ralvadex.news.widget.view.AutoHeightImageView;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemViewColumnSingle extends LinearLayout implements View.OnClickListener, NewsItemView {
    @BindView(R2.id.itemViewTitle)
    MarkReadTextView mItemViewTitle;
    @BindView(R2.id.itemViewPicIv)
    AutoHeightImageView mItemViewPicIv;
    @BindView(R2.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;
    private Context context;
    private News news;
    private NewsItemWidget listener;
    private int position;
    private int imageHeight;
    private int contentWidth;

    /**
     * Chains with null attrs and style 0, so init runs once per instance whichever constructor is
     * used.
     */
    public ItemViewColumnSingle(Context context) {
        this(context, null);
    }

    public ItemViewColumnSingle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewColumnSingle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_itemivew_column_single, this, true);
        ButterKnife.bind(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        setOrientation(LinearLayout.VERTICAL);
        // 20dp on the left and right, matching the two 20dp subtracted from the screen width
        // below.
        setPadding(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(0.0F), ResourceUtils.dp2px(20.0F), 0);
        setOnClickListener(this);

        // The content width is the screen width minus both side paddings; for example, a 1080px
        // screen at density 3 gives 1080 − 2 × 60 = 960px. The cast requires an Activity context.
        contentWidth = ScreenUtils.getScreenWidth((Activity) context) - ResourceUtils.dp2px(20.0F) * 2;
        // The height comes from the width divided by the image view's ratio; with a ratio of 2,
        // 960px gives 480px.
        imageHeight = (int) (contentWidth / mItemViewPicIv.getRatio());
    }

    @Override
    public void bindData(int position, INewsData newsData, NewsItemWidget widget) {
        // Only null is guarded. Any other non-News type fails the cast below with a
        // ClassCastException, so callers must pass a News.
        if (newsData == null) {
            return;
        }
        this.listener = widget;
        news = (News) newsData;
        this.position = position;

        List<String> imgUrl = news.coverImgs;
        // Only the first cover is used. With no covers, an empty string is passed to
        // compressImageUrl instead.
        ImageLoader.loadLightBig(NewsTools.compressImageUrl(!CollectionUtils.isEmpty(imgUrl) ? imgUrl.get(0) : "", 500), ResourceUtils.dp2px(16.0F), mItemViewPicIv);
        mBarBottom.bindNews(news, position, widget);

        if (!TextUtils.isEmpty(news.channelName)) {
            // Show the channel name as an image tag in front of the title
            Bitmap tempBitmap = NewsTools.getStickTextViewToBitmap(context, news.channelName, R.drawable.news_rectangle_corners_3377ff_3377ff_2);
            CommunityIconSpan span = new CommunityIconSpan(getContext(), tempBitmap);
            // Two leading spaces are added: the span covers index 0 to 1 and replaces the first
            // space with the tag image, and the second space stays as a gap before the title.
            SpannableString spannableString = new SpannableString("  " + news.title);
            spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mItemViewTitle.setTextAndColor(spannableString, news.id, news.type);
        } else {
            mItemViewTitle.setTextAndColor(news.title, news.id, news.type);
        }
    }


    @Override
    public void onClick(View v) {
        // Clicks before the first bind are ignored, because listener and news are still null.
        if (listener != null && news != null) {
            listener.onItemClickDefault(context, position, news, null, 0);
            mItemViewTitle.markRead();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
