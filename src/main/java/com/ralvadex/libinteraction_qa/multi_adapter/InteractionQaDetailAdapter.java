/*
 * Builds a multi-type comment list adapter and registers three item delegates: top, footer and
 * image. Each delegate claims the items whose bean state type it matches. The caller's footer and
 * top listeners are wired into the matching delegates.
 */
package com.ralvadex.libinteraction_qa.multi_adapter;

import android.app.Activity;

import com.ralvadex.libcommon.commentsystem.comment.adapter.CommentBaseAdapter;

public class InteractionQaDetailAdapter extends CommentBaseAdapter {

    /**
     * Public so the host can reach the top delegate after construction, for example to call
     * getTopHeight.
     */
    public QaTopItemDelegate topDelegate;
    public InteractionQaDetailAdapter(Activity activity,QaFooterItemDelegate.QaFooterActionListener qaFooterActionListener,QaTopItemDelegate.QaTopActionListener topActionListener) {
        super(activity);
        topDelegate = new QaTopItemDelegate(activity);

        topDelegate.setListener(topActionListener);
        addItemViewDelegate(topDelegate);
        QaFooterItemDelegate footerDelegate = new QaFooterItemDelegate(activity);
        footerDelegate.setListener(qaFooterActionListener);
        addItemViewDelegate(footerDelegate);
        addItemViewDelegate(new QaImageItemDelegate(activity));

    }
}
