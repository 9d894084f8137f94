/*
 * Shows exactly three cover images in a fixed mosaic: one large image on the left, taking two
 * thirds of the width, and two images stacked on the right, with 4dp gaps. The three children are
 * created once in init and reused. setData only swaps their images, and clears them when the news
 * has fewer than three covers. onMeasure derives all sizes from this view's own measured size.
 * onLayout pins the left image to the top-left and the right pair to the right edge, top and
 * bottom. onDraw clips to 16dp rounded corners.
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

public class ItemSubViewAlbum3 extends ViewGroup implements View.OnClickListener {

    private Context context;
    private News news;
    private static final int imageCount = 3;
    private int gap = ResourceUtils.dp2px(4.0F);
    private NewsItemWidget listener;
    private int albumType;
    public boolean isDraw;

    public ItemSubViewAlbum3(Context context) {
        super(context);
        init(context);
    }

    public ItemSubViewAlbum3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemSubViewAlbum3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setIsDraw(boolean isDraw) {
        this.isDraw = isDraw;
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
            // With MATCH_PARENT params, measureChild turns each exact spec built in onMeasure into
            // that exact child size, less padding.
            addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * With fewer than three images, the images are cleared and clicks are ignored.
     */
    public void setData(News news) {
        if (news == null || CollectionUtils.isEmpty(news.coverImgs)
                || news.coverImgs.size() < imageCount) {
            // Setting news to null is what makes onClick ignore taps on the cleared images.
            this.news = null;
            for (int i = 0; i < imageCount; i++) {
                ((ImageView) getChildAt(i)).setImageDrawable(null);
            }
            return;
        }
        this.news = news;
        // Only the first three covers are loaded; any further URLs are ignored.
        for (int i = 0; i < imageCount; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            ImageLoader.loadLightNormal(this.news.coverImgs.get(i), 0, imageView);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rect = new RectF(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
        // The 16dp radius is applied to the whole group, so only the outer corners of the mosaic
        // are rounded.
        path.addRoundRect(rect, ResourceUtils.dp2px(16.0F), ResourceUtils.dp2px(16.0F), Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        View leftView = getChildAt(0);
        // For example, if width is 900 and gap is 12, the left image is 600 wide and each right
        // image is 300 - 12 = 288 wide. This leaves exactly one gap between the columns.
        int leftWidthSpec = MeasureSpec.makeMeasureSpec((int) (width * 2 / 3f), MeasureSpec.EXACTLY);
        int leftHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        measureChild(leftView, leftWidthSpec, leftHeightSpec);

        View topRightView = getChildAt(1);
        int topRightWidthSpec = MeasureSpec.makeMeasureSpec((int) (width * 1 / 3f) - gap, MeasureSpec.EXACTLY);
        // Each right image is half of the height minus one gap; for example, a height of 600 gives
        // (600 - 12) / 2 = 294. Integer division can leave one spare pixel when height minus gap
        // is odd.
        int topRightHeightSpec = MeasureSpec.makeMeasureSpec((height - gap) / 2, MeasureSpec.EXACTLY);
        measureChild(topRightView, topRightWidthSpec, topRightHeightSpec);

        View bottomRightView = getChildAt(2);
        int bottomRightWidthSpec = MeasureSpec.makeMeasureSpec((int) (width * 1 / 3f) - gap, MeasureSpec.EXACTLY);
        int bottomRightHeightSpec = MeasureSpec.makeMeasureSpec((height - gap) / 2, MeasureSpec.EXACTLY);
        measureChild(bottomRightView, bottomRightWidthSpec, bottomRightHeightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();

        View leftView = getChildAt(0);
        leftView.layout(
                0,
                0,
                leftView.getMeasuredWidth(),
                leftView.getMeasuredHeight()
        );

        View topRightView = getChildAt(1);
        // Aligning to the right edge places the horizontal gap between the left image and the
        // right column.
        topRightView.layout(
                width - topRightView.getMeasuredWidth(),
                0,
                width,
                topRightView.getMeasuredHeight()
        );

        View bottomRightView = getChildAt(2);
        // Aligning to the bottom edge places the vertical gap between the two right images.
        bottomRightView.layout(
                width - bottomRightView.getMeasuredWidth(),
                height - bottomRightView.getMeasuredHeight(),
                width,
                height
        );
    }

    @Override
    public void onClick(View view) {
        // news is null whenever setData got fewer than three covers, so clicks are dropped in that
        // case too.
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
