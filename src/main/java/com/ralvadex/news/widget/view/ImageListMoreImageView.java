package com.ralvadex.news.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.news.widget.item.ItemImageListView;

import java.util.List;

/**
 * Up to three square pictures of an image list in a row; a tap opens the pictures at the one
 * tapped.
 */
public class ImageListMoreImageView extends ImageRowView {

    public ImageListMoreImageView(Context context) {
        this(context, null);
    }

    public ImageListMoreImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 3, 3f);
    }

    public void setImages(final List<String> urls, final ItemImageListView.ImageClickListener listener) {
        show(urls, false);
        for (int i = 0; i < getCellCount(); i++) {
            final int position = i;
            getCell(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position, urls);
                    }
                }
            });
        }
    }
}
