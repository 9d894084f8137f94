/*
 * Builds a horizontal divider decoration for RecyclerView lists with a fixed color resource, a 1
 * dp thickness and a 20 dp side margin, both converted to pixels through ResourceUtils each time
 * it is called.
 */
package com.ralvadex.search.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.view.HorizontalDividerItemDecoration;

public class RecyclerDecorationFactory {
    public static RecyclerView.ItemDecoration createDivider(Context context) {
        return new HorizontalDividerItemDecoration.Builder(context)
                .colorRes(R.color.search_c_EEEEEE)
                .size(ResourceUtils.dp2px(1.0F))
                .margin(ResourceUtils.dp2px(20.0F))
                .build();
    }
}
