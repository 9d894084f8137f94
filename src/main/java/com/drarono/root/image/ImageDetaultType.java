package com.drarono.root.image;

import com.drarono.root.R;

/**
 * The default pictures a load shows until its image arrives: light or dark, in three sizes.
 */
public enum ImageDetaultType {
    IMGTYPE_LIGHT_SMALL(R.drawable.imageloader_default_holder_light_small),
    IMGTYPE_LIGHT_NORMAL(R.drawable.imageloader_default_holder_light_normal),
    IMGTYPE_LIGHT_BIG(R.drawable.imageloader_default_holder_light_big),
    IMGTYPE_DARK_SMALL(R.drawable.imageloader_default_holder_dark_small),
    IMGTYPE_DARK_NORMAL(R.drawable.imageloader_default_holder_dark_normal);

    private final int placeholder;

    ImageDetaultType(int placeholder) {
        this.placeholder = placeholder;
    }

    public int getPlaceholder() {
        return placeholder;
    }
}
