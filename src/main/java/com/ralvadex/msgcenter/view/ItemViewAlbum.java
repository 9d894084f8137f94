/*
 * Shows a message's picture album by choosing one child layout from the number of picture URLs.
 * Each setData stores the array and rebuilds every child from scratch. getViewType maps the count
 * to a type. refreshViews then sizes and adds the matching child. For 1 picture that child is a
 * fixed-size RatioImageView. For the other counts it is one of the album sub-views, which receives
 * the whole array.
 */
package com.ralvadex.msgcenter.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.view.ItemSubViewAlbum3;
import com.drarono.root.image.ImageLoaderFacade;

public class ItemViewAlbum extends FrameLayout {

    /**
     * Layout kinds, not picture counts: TYPE_THREE covers 3 to 5 pictures, TYPE_FOUR covers 6 to 8
     * and TYPE_FIVE covers exactly 9.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;

    /**
     * Kept as passed in; refreshViews and getViewType both read it, so it must be set through
     * setData before either runs.
     */
    private String[] pictures;
    private int viewType;

    public ItemViewAlbum(Context context) {
        super(context, null);
    }

    public ItemViewAlbum(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewAlbum(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Recomputes and caches viewType, then rebuilds the only child. Heights are fixed in dp per
     * type: 222 for one or 3–5 pictures, 166 for two, and 335 for 6–9.
     */
    private void refreshViews() {
        viewType = getViewType();
        // Without clearing first, every setData would stack another album child on top of the
        // previous one.
        removeAllViews();
        if (viewType == TYPE_THREE) {
            ItemSubViewAlbum3 viewAlbum = new ItemSubViewAlbum3(getContext());
            addView(viewAlbum, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(222.0F)));
            viewAlbum.setData(pictures);
        } else if (viewType == TYPE_ONE) {
            RatioImageView imageView = new RatioImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A single picture gets a 222×222 dp square, cropped to fill, loaded straight from the
            // first URL.
            addView(imageView, new ViewGroup.LayoutParams(ResourceUtils.dp2px(222.0F), ResourceUtils.dp2px(222.0F)));
            ImageLoaderFacade.load(pictures[0]).into(imageView);
        } else if (viewType == TYPE_FOUR) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(335.0F));
            ItemSubViewAlbum6 viewAlbum = new ItemSubViewAlbum6(getContext());
            addView(viewAlbum, params);
            viewAlbum.setData(pictures);
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (viewType == TYPE_TWO) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(166.0F));
            } else if (viewType == TYPE_FIVE) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(335.0F));
            }
            ItemSubViewAlbum viewAlbum = new ItemSubViewAlbum(getContext());
            viewAlbum.setBackgroundColor(Color.TRANSPARENT);
            addView(viewAlbum, params);
            viewAlbum.setData(pictures);
        }
    }

    /**
     * @return subView Type
     */
    public int getViewType() {
        // Null or empty is checked first, so the switch below never reads the length of a null
        // array.
        if (pictures == null || pictures.length == 0) {
            return TYPE_NONE;
        }
        // Example: 4 pictures give TYPE_THREE and 7 give TYPE_FOUR. Any count above 9 falls to
        // default and gives TYPE_NONE.
        switch (pictures.length) {
            case 1:
                return TYPE_ONE;
            case 2:
                return TYPE_TWO;
            case 3:
                return TYPE_THREE;
            case 4:
                return TYPE_THREE;
            case 5:
                return TYPE_THREE;
            case 6:
                return TYPE_FOUR;
            case 7:
                return TYPE_FOUR;
            case 8:
                return TYPE_FOUR;
            case 9:
                return TYPE_FIVE;
            default:
                return TYPE_NONE;
        }
    }

    /**
     * Rebuilds synchronously on the calling thread, so it must be called on the UI thread like any
     * view mutation.
     */
    public void setData(String[] pictures) {
        this.pictures = pictures;
        refreshViews();
    }
}
