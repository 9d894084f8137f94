/*
 * Extends the comment list adapter with one more row kind: after the superclass registers its four
 * comment rows, ConditionBeen items are registered to a ConditionItemBinder built from the same
 * context.
 */
package com.ralvadex.carmodel.adapter.commentadapter;

import android.content.Context;

import com.ralvadex.carmodel.adapter.multi_type_adapter.ConditionItemBinder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;

public class CarAppraiseDetailCommentAdapter extends CommentAdapter {

    /**
     * Refers to the same binder instance passed to register, so any change made through this field
     * affects how ConditionBeen rows are bound.
     */
    public ConditionItemBinder conditionBinder;

    public CarAppraiseDetailCommentAdapter(Context context, OnItemClickListener onItemClickListener) {
        super(context, onItemClickListener);
        conditionBinder = new ConditionItemBinder(context);
        register(ConditionBeen.class, conditionBinder);
    }
}
