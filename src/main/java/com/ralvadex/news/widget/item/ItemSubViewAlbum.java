/*
 * Lays out square cover images in a grid of three per row, one ImageView per URL in
 * news.coverImgs. setData(News) rebuilds the children and starts each image load. onMeasure sizes
 * each child 165dp when there are three or fewer, and 109dp otherwise. onLayout places child i at
 * column i % 3 and row i / 3, with 4dp gaps. onDraw clips to rounded corners, and a click forwards
 * the tapped index once both setEventDeal and setData have supplied the listener and the news.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.view.DimenUtils;

import java.util.List;

public class ItemSubViewAlbum extends ViewGroup implements View.OnClickListener {

    private Context context;
    private News news;
    private int itemWidth;
    private int itemHeight;
    /**
     * The field is static, so all instances share it, and it holds the count last added by any
     * instance.
     */
    private static int albumCount = 0;
    private int gap = DimenUtils.dp2px(4);
    private int albumType;
    private NewsItemWidget listener;

    public ItemSubViewAlbum(Context context) {
        super(context);
        init(context);
    }

    public ItemSubViewAlbum(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemSubViewAlbum(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // A ViewGroup skips onDraw by default. Clearing willNotDraw lets the rounded clip below
        // run.
        setWillNotDraw(false);
    }

    private void addImageViews(int count) {
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The tag stores the image's position so onClick can report which image was tapped.
            imageView.setTag(R.id.news_item_img_tag, i);
            imageView.setOnClickListener(this);
            addView(imageView);
        }
        albumCount = count;
    }

    private void loadImages() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            ImageLoader.loadLightNormal(news.coverImgs.get(i), 0, imageView);
        }
    }

    public void setData(News news) {
        // On null or an empty list this returns early and leaves the previous children and news in
        // place.
        if (news == null || CollectionUtils.isEmpty(news.coverImgs)) {
            return;
        }
        this.news = news;
        // Old children are removed first so that images from a previous news item do not pile up.
        removeAllViews();
        addImageViews(this.news.coverImgs.size());
        loadImages();
    }

    /**
     * Only an empty or null list has an effect, which is to remove all images; a non-empty list
     * changes nothing.
     */
    public void setData(List<String> imgs) {
        if (CollectionUtils.isEmpty(imgs)) {
            removeAllViews();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rect = new RectF(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
        // The corner radius is 60 raw pixels and is not converted from dp.
        path.addRoundRect(rect, 60, 60, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This view's own size comes only from the parent's specs; the children do not affect it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // For example, 3 children get 165dp each, while 4 to 9 children get 109dp each.
        itemWidth = DimenUtils.dp2px(getChildCount() <= 3 ? 165 : 109);
        itemHeight = itemWidth;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int widthSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
            measureChild(view, widthSpec, heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // For example, i = 4 gives row 2 and column 1, so left = itemWidth + gap and top =
            // itemHeight + gap.
            int row = i / 3 + 1;
            View childView = getChildAt(i);
            if (childView == null) {
                continue;
            }
            int column = i % 3;

            childView.layout(
                    itemWidth * column + (column == 1 ? gap : (column == 2 ? gap * 2 : 0)),
                    itemHeight * (row - 1) + gap * (row - 1),
                    itemWidth * column + (column == 1 ? gap : (column == 2 ? gap * 2 : 0)) + itemWidth,
                    row * itemHeight + gap * (row - 1)
            );
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until both the listener and the news have been set.
        if (listener == null || news == null) {
            return;
        }
        if(view.getTag(R.id.news_item_img_tag) instanceof Integer){
            int index = (int) view.getTag(R.id.news_item_img_tag);
            listener.openPhotoGallery(context, albumType, index, news);
        }
    }

    public void setEventDeal(NewsItemWidget listener) {
        this.listener = listener;
    }
}
