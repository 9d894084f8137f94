package com.ralvadex.msgcenter.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * The pictures of an album in a grid filling the view: two side by side for two pictures, rows of
 * three otherwise.
 */
public class ItemSubViewAlbum extends ViewGroup {
    private final int spacing = ResourceUtils.dp2px(4.0F);

    public ItemSubViewAlbum(Context context) {
        super(context);
    }

    public void setData(String[] urls) {
        removeAllViews();
        for (String url : urls) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
            ImageLoaderFacade.load(url).into(imageView);
        }
    }

    private int columns() {
        return getChildCount() == 2 ? 2 : 3;
    }

    private int rows() {
        return (getChildCount() + columns() - 1) / columns();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int cellWidth = (getMeasuredWidth() - spacing * (columns() - 1)) / columns();
        int cellHeight = rows() == 0 ? 0 : (getMeasuredHeight() - spacing * (rows() - 1)) / rows();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % columns()) * (child.getMeasuredWidth() + spacing);
            int top = (i / columns()) * (child.getMeasuredHeight() + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
