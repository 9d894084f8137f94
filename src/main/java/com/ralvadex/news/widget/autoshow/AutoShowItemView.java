/*
 * Contract for auto-show list item views. Each view is bound to one IAutoShowData item at a
 * position, together with an actions object, and returns the Android View to place in the list.
 * The TYPE_ codes are the view types that AutoShowViewFactory switches on to pick the implementing
 * class.
 */
package com.ralvadex.news.widget.autoshow;

import android.view.View;

import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.item.AutoShowItemActions;

public interface AutoShowItemView<T extends IAutoShowData> {
    public static final int TYPE_HEADER_IMAGE = 1;
    /**
     * The factory has no case for this code, so it builds ItemViewDefault for it, as it does for
     * any unlisted code.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_CAR_MODEL = 3;
    public static final int TYPE_SHOW_ROOM = 4;
    public static final int TYPE_BANNER_STYLE = 5;
    public static final int TYPE_VIDEO = 6;
    public static final int TYPE_ARTICLE_1 = 7;
    public static final int TYPE_ARTICLE_3 = 8;
    public static final int TYPE_VR = 9;
    public static final int TYPE_EVENT = 10;
    public static final int TYPE_SMALL_VIDEO_COLUMN = 11;
    public static final int TYPE_SMALL_VIDEO_CARD = 12;
    public static final int TYPE_WORD_AD = 13;
    public static final int TYPE_IMAGE_AD = 14;
    public static final int TYPE_AD_TRIPLE_IMAGE = 15;
    public static final int TYPE_AD_RIGHT_IMAGE = 16;
    public static final int TYPE_VIDEO_VIEW = 17;

    void bindItem(int i, T t, AutoShowItemActions autoShowItemActions);

    View getView();
}
