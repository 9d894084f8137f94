package com.ralvadex.msgcenter.view;

import android.content.Context;

/**
 * Six to eight pictures of an album, in rows of three.
 */
public class ItemSubViewAlbum6 extends ItemSubViewAlbum {

    public ItemSubViewAlbum6(Context context) {
        super(context);
    }
}
