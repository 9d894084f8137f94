package com.ralvadex.libcommon.commentsystem.comment.adapter;

import android.content.Context;

import com.ralvadex.libcommon.commentsystem.delegate.CommentItemDelegate;
import com.ralvadex.libcommon.commentsystem.delegate.CommentItemEmptyDelegate;
import com.ralvadex.libcommon.commentsystem.delegate.CommentItemTitleDelegate;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

/**
 * The comment list's adapter: comment rows (type 1), titles (type 2) and the empty row (type 4).
 * Pages add delegates for their own rows.
 */
public class CommentBaseAdapter extends MultiRecycleAdapter<IBaseBean, RecycleViewHolder> {

    public CommentBaseAdapter(Context context) {
        this(context, false, 0);
    }

    /**
     * In a dialog the empty row leaves out its title block.
     */
    public CommentBaseAdapter(Context context, boolean isDialog, int dialogHeight) {
        super(context);
        addItemViewDelegate(new CommentItemDelegate(context));
        addItemViewDelegate(new CommentItemTitleDelegate(context));
        addItemViewDelegate(new CommentItemEmptyDelegate(context, isDialog));
    }
}
