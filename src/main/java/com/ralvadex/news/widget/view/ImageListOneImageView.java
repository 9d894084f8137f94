/*
 * Shows the first url of a list in one cell whose height is three quarters of the row's width, and
 * reports a tap on that cell to the listener as position 0 along with the whole list.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.news.widget.item.ItemImageListView;

import java.util.List;

/**
 * A single picture of an image list, 4:3; a tap opens the pictures at the first one.
 */
public class ImageListOneImageView extends ImageRowView {

    public ImageListOneImageView(Context context) {
        this(context, null);
    }

    public ImageListOneImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 1, 0.75f);
    }

    public void setImages(final List<String> urls, final ItemImageListView.ImageClickListener listener) {
        // A null or empty list leaves the cell invisible, yet its click listener is still set
        // below.
        show(urls, false);
        getCell(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(0, urls);
                }
            }
        });
    }
}
