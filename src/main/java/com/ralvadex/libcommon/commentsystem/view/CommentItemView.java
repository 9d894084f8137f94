package com.ralvadex.libcommon.commentsystem.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.delegate.CommentItemDelegate;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

/**
 * One comment row outside the comment list: the list's comment layout, bound by the list's own
 * CommentItemDelegate, so that taps reach CommentObservable the same way.
 */
public class CommentItemView extends LinearLayout {

    private final CommentItemDelegate delegate;
    private final RecycleViewHolder holder;
    private boolean isDialog;
    private int dialogHeight;

    public CommentItemView(Context context) {
        this(context, null);
    }

    public CommentItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CommentItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        delegate = new CommentItemDelegate(context);
        inflate(context, delegate.getItemViewLayoutId(), this);
        holder = new RecycleViewHolder(this);
    }

    public void initData(CommonCommentBean commentBean, int position) {
        delegate.convert(holder, commentBean, position);
    }

    /**
     * Whether the row stands in the comment dialog rather than on a page.
     */
    public void setDialog(boolean isDialog) {
        this.isDialog = isDialog;
    }

    public void setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
    }
}
