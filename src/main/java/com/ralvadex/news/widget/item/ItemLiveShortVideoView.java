/*
 * A feed card for a live or short-video entry, made of a cover image inside a card view plus a
 * title. bindData stores the News item and its position, sets the title and loads the first cover
 * image. A tap anywhere on the card opens the item's URL schema and sends a click event. onMeasure
 * resizes the card to a square as wide as the available width before normal measuring runs.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsTools;

import java.util.List;

public class ItemLiveShortVideoView extends FrameLayout implements View.OnClickListener, NewsItemView<INewsData> {
    public static final int VIEW_TYPE = 1;

    @BindView(R.id.live_shortvideo_img)
    ImageView mImageView;
    @BindView(R.id.live_title)
    TextView mLiveTitle;
    @BindView(R.id.live_image_layout)
    CardView mCardView;

    private News news;
    private Context context;
    private int position;
    private int cardIndex;

    public ItemLiveShortVideoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemLiveShortVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemLiveShortVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemview_shortvideo_live, this, true);
        ButterKnife.bind(this);
        setPadding(0, ResourceUtils.dp2px(12.0F), 0, ResourceUtils.dp2px(16.0F));
        setOnClickListener(this);
        // At least two lines are reserved for the title, so a one-line title still takes two lines
        // of height.
        mLiveTitle.setMinLines(2);
    }


    @Override
    public void onClick(View view) {
        // Taps do nothing until a News with a non-empty urlSchema has been bound.
        if (news == null || StringUtils.isEmpty(news.urlSchema)) {
            return;
        }
        NewsNavigator.openUrl(news.urlSchema, context);
        // The stored position is 0-based, so the first item is reported as position 1.
        EventParamsBuilder.create().setCtitle("yungyinwei4").setCpos(position + 1).sendClick();
    }


    @Override
    public void bindData(int position, INewsData newsData, NewsItemWidget callback) {
        if (newsData instanceof News) {
            this.news = (News) newsData;
            this.position = position;
            mLiveTitle.setText(news.title);
            List<String> imgs = news.coverImgs;
            // With no cover images, the empty string is passed through compressImageUrl and on to
            // the loader.
            String url = "";
            if (!CollectionUtils.isEmpty(imgs)) {
                url = imgs.get(0);
            }
            url = NewsTools.compressImageUrl(url, 380);
            ImageLoader.loadLightNormal(url, 0, mImageView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is used. init sets the horizontal padding to 0, so a 1080 px width
        // gives a 1080 x 1080 card.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        float rate = width / 1;
        ViewGroup.LayoutParams params = mCardView.getLayoutParams();
        params.height = Float.valueOf(rate).intValue();
        params.width = width;
        mCardView.setLayoutParams(params);
        // The card's layout params are changed before super.onMeasure, so its children are
        // measured with the new size in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public View getView() {
        return this;
    }

}
