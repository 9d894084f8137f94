package com.ralvadex.shortvideo.widget.supperadapter;

import android.view.View;

/**
 * A tap on a row of a SuperAdapter.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int viewType, int position);
}
