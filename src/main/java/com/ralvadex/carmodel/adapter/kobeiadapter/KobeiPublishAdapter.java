/*
 * Multi-delegate recycler adapter for the summarize screen. Its only row delegate is a
 * PublishDelegate built with the hosting SummarizeActivity, which is also passed to the superclass
 * as the context.
 */
package com.ralvadex.carmodel.adapter.kobeiadapter;

import android.support.v7.widget.RecyclerView;

import com.ralvadex.carmodel.delegate.PublishDelegate;
import com.ralvadex.carmodel.view.activity.SummarizeActivity;
import com.ralvadex.carmodel.widget.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

public class KobeiPublishAdapter extends MultiRecycleAdapter<IBaseBean, RecycleViewHolder> {
    public KobeiPublishAdapter(SummarizeActivity context) {
        super(context);
        addDelegate(new PublishDelegate(context));
    }

    /**
     * Adds nothing beyond the superclass detach handling.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
