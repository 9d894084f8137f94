/*
 * Static helpers for banner sources of the auto-show banner style. The helper with a body decides
 * whether a source counts as a single banner.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.view.View;

import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.Collection;
import java.util.List;

public abstract class AutoBannerHelper {

    /**
     * True only for a source with exactly one item that is also a CityBannerAdapter. Two items, or
     * one item from another source type, give false.
     */
    public static boolean isSingleBanner(ItemViewAutoBannerStyle.BannerSource bannerSource) {
        List items = bannerSource.getItems();
        return !CollectionUtils.isEmpty((Collection) items)
                && items.size() == 1
                && bannerSource instanceof ItemViewAutoBannerStyle.CityBannerAdapter;
    }


    public static View createBannerView(ItemViewAutoBannerStyle.BannerSource bannerSource, Context context, Object extra) {
        return null;
    }

}
