/*
 * Supplies a bind step for rows backed by QaHomeEmptyModel that changes nothing, so they show
 * their layout as inflated.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.content.Context;

import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libinteraction_qa.model.QaHomeEmptyModel;

/**
 * 功能：空
 */
class QaHomeEmptyBinder {
    static void bind(Context context, CommonRecyclerViewHolder holder, int position, QaHomeEmptyModel model) {

    }
}
