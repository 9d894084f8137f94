package com.ralvadex.carmodel.adapter;

import android.app.Activity;

import com.ralvadex.carmodel.adapter.multi_type_adapter.KoubeiCommentItemView;
import com.ralvadex.carmodel.adapter.multi_type_adapter.KoubeiTopicItemProvider;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

/**
 * The rows above the comments of a review's detail page (CarAppraiseDetailActivity, handed to
 * CommentFragment): the review itself (state type 601, with its voice player) and one row per
 * topic of the review (608).
 */
public class CarAppraiseDetailAdapter extends MultiRecycleAdapter<IBaseBean, RecycleViewHolder> {
    /** The review row, kept so the screen can stop or release its voice player. */
    public final KoubeiCommentItemView commentItemView;

    @SuppressWarnings("unchecked")
    public CarAppraiseDetailAdapter(Activity activity) {
        super(activity);
        commentItemView = new KoubeiCommentItemView(activity);
        addItemViewDelegate(commentItemView);
        addItemViewDelegate(new KoubeiTopicItemProvider(activity));
    }
}
