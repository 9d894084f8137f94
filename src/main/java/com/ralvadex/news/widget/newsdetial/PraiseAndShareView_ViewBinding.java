/*
 * Fills the three buttons and the container of a PraiseAndShareView from a source view, and points
 * each button's click at the view's onViewClicked through a debouncing listener. The three
 * clickable views are also kept here, so that unbind can remove their listeners before it drops
 * the references.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class PraiseAndShareView_ViewBinding<T extends PraiseAndShareView> implements Unbinder {
    protected T target;

    private View praiseLayoutView;

    private View chatCircleView;

    private View chatLayoutView;

    @UiThread
    public PraiseAndShareView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click listener. The message names both, so a
        // missing id reports which binding failed.
        view = Utils.findRequiredView(source, R.id.parise_layout, "field 'mParisrTxt' and method 'onViewClicked'");
        target.mParisrTxt = Utils.castView(view, R.id.parise_layout, "field 'mParisrTxt'", TextView.class);
        // The view is kept so that unbind can detach its listener later.
        praiseLayoutView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, then passes the clicked
        // view on so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_cricle, "field 'mChatTxt' and method 'onViewClicked'");
        target.mChatTxt = Utils.castView(view, R.id.chat_cricle, "field 'mChatTxt'", TextView.class);
        chatCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_layout, "field 'mChatFriend' and method 'onViewClicked'");
        target.mChatFriend = Utils.castView(view, R.id.chat_layout, "field 'mChatFriend'", TextView.class);
        chatLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The container gets only a field binding and no click handler.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mParisrTxt = null;
        target.mChatTxt = null;
        target.mChatFriend = null;
        target.mLayout = null;

        // Each anonymous listener holds the final target, so it is detached before the view
        // reference is dropped; otherwise the views would keep the target alive.
        praiseLayoutView.setOnClickListener(null);
        praiseLayoutView = null;
        chatCircleView.setOnClickListener(null);
        chatCircleView = null;
        chatLayoutView.setOnClickListener(null);
        chatLayoutView = null;

        this.target = null;
    }
}
