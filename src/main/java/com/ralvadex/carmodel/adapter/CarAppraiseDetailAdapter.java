package com.ralvadex.carmodel.adapter;

import android.app.Activity;

import com.ralvadex.carmodel.adapter.multi_type_adapter.AddTopicItemProvider;
import com.ralvadex.carmodel.adapter.multi_type_adapter.KobeiCommentTitleItemProvider;
import com.ralvadex.carmodel.adapter.multi_type_adapter.KobeiImageItemProvider;
import com.ralvadex.carmodel.adapter.multi_type_adapter.KobeiVideoItemProvider;
import com.ralvadex.carmodel.adapter.multi_type_adapter.KoubeiCommentItemView;
import com.ralvadex.carmodel.adapter.multi_type_adapter.KoubeiMoreItemView;
import com.ralvadex.carmodel.adapter.multi_type_adapter.KoubeiTopicItemProvider;
import com.ralvadex.carmodel.adapter.multi_type_adapter.SerialPriceInfoItemProvider;
import com.ralvadex.libcommon.commentsystem.comment.adapter.CommentBaseAdapter;

/**
 * The rows above the comments of a review's detail page (CarAppraiseDetailActivity, handed to
 * CommentFragment): the review itself (state type 601, with its voice player), its pictures (602),
 * the related reviews (603), the section title (604), the follow-ups (605), videos (606), the
 * series price (607), one row per topic of the review (608) and the "more" row (609), besides the
 * comment rows (CommentBaseAdapter's) that CommentFragment adds.
 */
public class CarAppraiseDetailAdapter extends CommentBaseAdapter {
    /** The review row, kept so the screen can stop or release its voice player. */
    public final KoubeiCommentItemView commentItemView;

    @SuppressWarnings("unchecked")
    public CarAppraiseDetailAdapter(Activity activity) {
        super(activity);
        commentItemView = new KoubeiCommentItemView(activity);
        addItemViewDelegate(commentItemView);
        addItemViewDelegate(new KoubeiTopicItemProvider(activity));
        addItemViewDelegate(new KobeiImageItemProvider(activity));
        addItemViewDelegate(new KoubeiTopicItemView(activity));
        addItemViewDelegate(new KobeiCommentTitleItemProvider(activity));
        addItemViewDelegate(new AddTopicItemProvider(activity));
        addItemViewDelegate(new KobeiVideoItemProvider(activity));
        addItemViewDelegate(new SerialPriceInfoItemProvider(activity));
        addItemViewDelegate(new KoubeiMoreItemView(activity));
    }
}
