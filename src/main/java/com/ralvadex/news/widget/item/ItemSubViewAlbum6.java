/*
 * Shows exactly six cover images in a fixed square mosaic 335dp on each side. One 222dp image sits
 * at the top left, two 109dp images are stacked to its right, and three 109dp images run along the
 * bottom, all with 4dp gaps. The children are created once in init. setData loads the first six
 * covers, or clears all six when there are fewer. Child sizes and positions are fixed dp values
 * that do not depend on the measured size, and onDraw clips to 16dp rounded corners.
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
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.view.DimenUtils;

public class ItemSubViewAlbum6 extends ViewGroup implements View.OnClickListener {

    private Context context;
    private News news;
    private static final int imageCount = 6;
    private int itemHeight;
    private NewsItemWidget listener;
    private int albumType;

    public ItemSubViewAlbum6(Context context) {
        super(context);
        init(context);
    }

    public ItemSubViewAlbum6(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemSubViewAlbum6(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // A ViewGroup skips onDraw by default. Clearing willNotDraw lets the rounded clip run.
        setWillNotDraw(false);

        for (int i = 0; i < imageCount; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The tag stores the index that onClick passes on to openPhotoGallery.
            imageView.setTag(R.id.news_item_img_tag, i);
            imageView.setOnClickListener(this);
            addView(imageView);
        }
    }

    /**
     * With fewer than six images, the images are cleared and clicks are ignored.
     */
    public void setData(News news) {
        if (news == null || CollectionUtils.isEmpty(news.coverImgs)
                || news.coverImgs.size() < imageCount) {
            // Setting news to null is what makes onClick ignore taps while the images are cleared.
            this.news = null;
            for (int i = 0; i < imageCount; i++) {
                ((ImageView) getChildAt(i)).setImageDrawable(null);
            }
            return;
        }
        this.news = news;
        // Only the first six covers are loaded; any further URLs are ignored.
        for (int i = 0; i < imageCount; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            ImageLoader.loadLightNormal(this.news.coverImgs.get(i), 0, imageView);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rect = new RectF(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
        path.addRoundRect(rect, ResourceUtils.dp2px(16.0F), ResourceUtils.dp2px(16.0F), Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This view's size comes from the parent's specs, but the children use fixed sizes. If the
        // view is measured smaller than 335dp, the outer images extend past its bounds.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // 222 = 2 × 109 + 4, so the large image spans two small images plus the gap between
            // them.
            int widthSpec = MeasureSpec.makeMeasureSpec(DimenUtils.dp2px(i == 0 ? 222 : 109), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(DimenUtils.dp2px(i == 0 ? 222 : 109), MeasureSpec.EXACTLY);
            measureChild(view, widthSpec, heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // 第一张大图
        getChildAt(0).layout(
                0,
                0,
                DimenUtils.dp2px(222),
                DimenUtils.dp2px(222)
        );

        // 226 = 222 + 4 gap and 335 = 226 + 109, so this column sits one gap right of the large
        // image.
        getChildAt(1).layout(
                DimenUtils.dp2px(226),
                0,
                DimenUtils.dp2px(335),
                DimenUtils.dp2px(109)
        );

        // 113 = 109 + 4, so this image starts one gap below the image above it.
        getChildAt(2).layout(
                DimenUtils.dp2px(226),
                DimenUtils.dp2px(113),
                DimenUtils.dp2px(335),
                DimenUtils.dp2px(222)
        );

        // The bottom row starts at 226, one gap below the large image; its columns start at 0, 113
        // and 226.
        getChildAt(3).layout(
                DimenUtils.dp2px(0),
                DimenUtils.dp2px(226),
                DimenUtils.dp2px(109),
                DimenUtils.dp2px(335)
        );

        getChildAt(4).layout(
                DimenUtils.dp2px(113),
                DimenUtils.dp2px(226),
                DimenUtils.dp2px(222),
                DimenUtils.dp2px(335)
        );

        getChildAt(5).layout(
                DimenUtils.dp2px(226),
                DimenUtils.dp2px(226),
                DimenUtils.dp2px(335),
                DimenUtils.dp2px(335)
        );
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until both the listener and a news item with at least six covers have
        // been set.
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
