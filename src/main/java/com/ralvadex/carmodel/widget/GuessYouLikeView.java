/*
 * A RecyclerView that sets itself up with a horizontal LinearLayoutManager and gets a new
 * SummarizeGuessYouLikeAdapter for each list of cars.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ralvadex.carmodel.adapter.SummarizeGuessYouLikeAdapter;
import com.ralvadex.carmodel.bean.summarize.SummarizeLikeCarBean;

import java.util.List;

/**
 * The "guess you like" row of a series summary: its cars side by side, scrolled sideways.
 */
public class GuessYouLikeView extends RecyclerView {

    public GuessYouLikeView(Context context) {
        this(context, null);
    }

    public GuessYouLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is off so its sideways scroll takes no part in the nested scrolling of
        // an enclosing container.
        setNestedScrollingEnabled(false);
    }

    public void setDataToView(List<SummarizeLikeCarBean> cars) {
        // Each call replaces the adapter, so the previous cars are dropped rather than merged.
        setAdapter(new SummarizeGuessYouLikeAdapter(getContext(), cars));
    }
}
