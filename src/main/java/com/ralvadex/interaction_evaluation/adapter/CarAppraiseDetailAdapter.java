package com.ralvadex.interaction_evaluation.adapter;

import android.app.Activity;

import com.drarono.viewmodel.user.model.User;
import com.ralvadex.libcommon.commentsystem.comment.adapter.CommentBaseAdapter;

import presenter2.AddTopicRenderer;
import presenter2.CarAppraiseDetailItemView;
import presenter2.CommentTitleItemView;
import presenter2.KobeiImageItemView;
import presenter2.KobeiVideoItemView;
import presenter2.KoubeiMoreItemView;
import presenter2.KoubeiTopicItemView;
import presenter2.KoubeiTopicRenderer;
import presenter2.KoubeiVideoDeleteItemView;
import presenter2.SerialPriceItemView;
import presenter2.VideoTitleItemView;

/**
 * The rows of a review's page, each kind drawn by its own item view: the review (601), its
 * pictures (602), other reviews (603), titles (604), additions (605), videos (606), the serial's
 * price card (607), tags (608), "more" (609), the video title (610) and a removable video (611).
 */
public class CarAppraiseDetailAdapter extends CommentBaseAdapter {

    /**
     * A tap on the review author's follow button.
     */
    public interface AppraiseDetailListener {
        void onAttentionClick(User user);
    }

    public CarAppraiseDetailAdapter(Activity activity, AppraiseDetailListener listener) {
        super(activity);
        addItemViewDelegate(new CarAppraiseDetailItemView(activity, listener));
        addItemViewDelegate(new KobeiImageItemView(activity));
        addItemViewDelegate(new KoubeiTopicItemView(activity));
        addItemViewDelegate(new CommentTitleItemView(activity));
        addItemViewDelegate(new AddTopicRenderer(activity));
        addItemViewDelegate(new KobeiVideoItemView(activity));
        addItemViewDelegate(new SerialPriceItemView(activity));
        addItemViewDelegate(new KoubeiTopicRenderer(activity));
        addItemViewDelegate(new KoubeiMoreItemView(activity));
        addItemViewDelegate(new VideoTitleItemView(activity));
        addItemViewDelegate(new KoubeiVideoDeleteItemView(activity));
    }
}
