/*
 * Renders one dynamic post row. bindData casts the item to News, shows its content as clickable
 * topic text, lays out up to three cover images at a fixed 74dp height, then binds the user header
 * and the bottom bar. init inflates the layout, sets padding and makes the row its own click
 * listener before binding fields with ButterKnife. A click marks the text read, then, depending on
 * the listener's item type, either opens the zone dynamic list for the news id or uses the
 * listener's default click, and finally reports to trackExposure.
 */
package com.ralvadex.news.widget.item;

import com.ralvadex.libcommon.tools.ScreenUtils;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.TopicUtils;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemViewDynamic extends LinearLayout implements View.OnClickListener, NewsItemView<INewsData> {

    /**
     * Cover strip height in dp; unlike the community row, the slots here are not square.
     */
    private static final int COVER_HEIGHT = 74;
    @BindView(R.id.itemSubViewTop)
    ItemSubViewUserTop mItemNewsSubViewTop;

    @BindView(R.id.itemViewArticleTitleTv)
    MarkReadTextView mArticleTitleTv;
    @BindView(R.id.image_cardview)
    CardView mCardView;

    @BindView(R.id.itemViewArticleImage0Iv)
    ImageView mArticleImage0Iv;

    @BindView(R.id.itemViewArticleImage1Iv)
    ImageView mArticleImage1Iv;

    @BindView(R.id.itemViewArticleImage2Iv)
    ImageView mArticleImage2Iv;

    @BindView(R.id.itemViewArticleImageCountTv)
    TextView mArticleImageCountTv;
    @BindView(R.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;
    /**
     * Must be an Activity, because both bindData and onClick cast it.
     */
    private Context context;
    private News news;
    private int coverWidth;
    private int position;
    private NewsItemWidget listener;

    public ItemViewDynamic(Context context) {
        super(context);
        init(context);
    }

    public ItemViewDynamic(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewDynamic(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemview_dynamic, this, true);
        setOrientation(VERTICAL);
        setOnClickListener(this);
        setPadding(ResourceUtils.dip2px(20), ResourceUtils.dip2px(12), ResourceUtils.dip2px(20), 0);
        ButterKnife.bind(this);

    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        this.listener = listener;
        news = (News) data;
        this.position = position;
        // The post body, not news.title, fills the title view; more than 200 characters are cut to
        // the first 199.
        String title = news.content;
        if (!StringUtils.isEmpty(title)) {
            mArticleTitleTv.setVisibility(VISIBLE);
            if (title.length() > 200) {
                title = title.substring(0, 199);
            }
            // LinkMovementMethod lets clickable spans in the text react to taps; it is set before
            // the topic text is applied.
            mArticleTitleTv.setMovementMethod(new LinkMovementMethod());
            TopicUtils.setTopicText(mArticleTitleTv, title, 3, news.id, news.type);
        } else {
            mArticleTitleTv.setVisibility(GONE);
        }
        List<String> coverImgs = news.coverImgs;
        if (CollectionUtils.isEmpty(coverImgs)) {
            mCardView.setVisibility(GONE);
        } else {
            mCardView.setVisibility(VISIBLE);
            // Same slot formula as the community row: screen width minus 40dp of padding and two
            // 2dp gaps, divided by three.
            coverWidth = (int) ((ScreenUtils.getScreenWidth((Activity) context) - ResourceUtils.dp2px(40) - ResourceUtils.dp2px(2) * 2) / 3f);
            LayoutParams params;
            // The number of images picks the width (one slot, two slots plus a 2dp gap, or full
            // width), while the height stays COVER_HEIGHT, which is 222px at density 3.
            if (coverImgs.size() == 1) {
                params = new LayoutParams(coverWidth, ResourceUtils.dp2px(COVER_HEIGHT));
            } else if (coverImgs.size() == 2) {
                params = new LayoutParams(coverWidth * 2 + ResourceUtils.dp2px(2), ResourceUtils.dp2px(COVER_HEIGHT));
            } else {
                params = new LayoutParams(-1, ResourceUtils.dp2px(COVER_HEIGHT));
            }
            params.topMargin = ResourceUtils.dp2px(8);
            mCardView.setLayoutParams(params);
            if (coverImgs.size() > 0) {
                mArticleImage0Iv.setVisibility(View.VISIBLE);
                ImageLoader.loadLightNormal(NewsTools.compressImageUrl(coverImgs.get(0), 240), 0, mArticleImage0Iv);
            } else {
                mArticleImage0Iv.setVisibility(View.GONE);
            }
            if (coverImgs.size() > 1) {
                mArticleImage1Iv.setVisibility(View.VISIBLE);
                ImageLoader.loadLightNormal(NewsTools.compressImageUrl(coverImgs.get(1), 240), 0,mArticleImage1Iv);
            } else {
                mArticleImage1Iv.setVisibility(View.GONE);
            }
            if (coverImgs.size() > 2) {
                mArticleImage2Iv.setVisibility(View.VISIBLE);
                ImageLoader.loadLightNormal(NewsTools.compressImageUrl(coverImgs.get(2), 240), 0, mArticleImage2Iv);
            } else {
                mArticleImage2Iv.setVisibility(View.GONE);
            }
            // Here the plus sign follows the number, e.g. imgCount 5 gives "2+"; the badge shows
            // only when more than three URLs were also supplied.
            if (news.imgCount > 3 && coverImgs.size() > 3) {
                mArticleImageCountTv.setVisibility(VISIBLE);
                mArticleImageCountTv.setText((news.imgCount - 3) + "+");
            } else {
                mArticleImageCountTv.setVisibility(GONE);
            }
        }
        mItemNewsSubViewTop.bind(news, position, listener);
        mBarBottom.setVisibility(VISIBLE);
        mBarBottom.bindNewsWithExtraView(news, position, listener, mArticleTitleTv);
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until bindData has stored both the listener and the news.
        if (listener == null || news == null) {
            return;
        }
        //标记已读
        mArticleTitleTv.markRead();
        // Item type 1001 goes to NewsNavigator with only the news id, in place of the default
        // handler.
        if (listener.getItemType() == 1001) {
            NewsNavigator.openZoneDynamicList((Activity) context, news.id);
        }else {
            listener.onItemClickDefault(context, position, news, null,0);
        }
        // Runs after either branch, with an empty string as the last argument.
        listener.trackExposure(getContext(), position, news, "");
    }


    @Override
    public View getView() {
        return this;
    }
}
