package com.ralvadex.search.superadapter;

import android.view.View;

/**
 * Hears a tap on an item of a SuperAdapter.
 */
public interface OnItemClickListener {
    void onItemClick(View itemView, int viewType, int position);
}
