/*
 * View binding for ItemNewsSubViewBottom. The constructor looks up six required views in the
 * source layout and casts each into the target's field. It gives each one a debouncing click
 * listener that calls target.onViewClick with the tapped view. The binding also keeps its own
 * reference to each view, so unbind can detach the listeners after the target's fields are nulled.
 * Construct it once with the inflated source and unbind it at most once, because a second unbind
 * throws.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

/**
 * Binds the comment, praise and share icons and their counts; each of the six goes to
 * onViewClick, which compares the view with the bound fields.
 */
public class ItemNewsSubViewBottom_ViewBinding<T extends ItemNewsSubViewBottom> implements Unbinder {
    /**
     * Cleared in unbind; null marks the binding as already released.
     */
    protected T target;

    /**
     * Each private view field holds a view that carries a listener, so unbind can remove that
     * listener; the target's own fields are cleared separately.
     */
    private View recyclerItemNewsListIvCommentView;

    private View newsCommentCountTvView;

    private View recyclerItemNewsListIvZanView;

    private View recyclerItemNewsListTvAgreeCountView;

    private View recyclerItemNewsListIvShareView;

    private View recyclerItemNewsListTvShareView;

    @UiThread
    public ItemNewsSubViewBottom_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the source, and the message string
        // names the field and method for that error. castView checks that the view is of the given
        // class.
        view = Utils.findRequiredView(source, R.id.recycler_item_news_list_iv_comment, "field 'mIvComment' and method 'onViewClick'");
        target.mIvComment = Utils.castView(view, R.id.recycler_item_news_list_iv_comment, "field 'mIvComment'", ImageView.class);
        recyclerItemNewsListIvCommentView = view;
        // DebouncingOnClickListener drops repeated clicks fired in quick succession, so a fast
        // double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The comment count text follows the same pattern; it calls the same onViewClick, which
        // tells the views apart by comparing them with the bound fields.
        view = Utils.findRequiredView(source, R.id.news_comment_count_tv, "field 'mCommentCountView' and method 'onViewClick'");
        target.mCommentCountView = Utils.castView(view, R.id.news_comment_count_tv, "field 'mCommentCountView'", TextView.class);
        newsCommentCountTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The praise icon and its count below share the same handler.
        view = Utils.findRequiredView(source, R.id.recycler_item_news_list_iv_zan, "field 'mIvZan' and method 'onViewClick'");
        target.mIvZan = Utils.castView(view, R.id.recycler_item_news_list_iv_zan, "field 'mIvZan'", ImageView.class);
        recyclerItemNewsListIvZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recycler_item_news_list_tv_agree_count, "field 'mAgreeCountView' and method 'onViewClick'");
        target.mAgreeCountView = Utils.castView(view, R.id.recycler_item_news_list_tv_agree_count, "field 'mAgreeCountView'", TextView.class);
        recyclerItemNewsListTvAgreeCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recycler_item_news_list_iv_share, "field 'mShareView' and method 'onViewClick'");
        target.mShareView = Utils.castView(view, R.id.recycler_item_news_list_iv_share, "field 'mShareView'", ImageView.class);
        recyclerItemNewsListIvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recycler_item_news_list_tv_share, "field 'mShareTxt' and method 'onViewClick'");
        target.mShareTxt = Utils.castView(view, R.id.recycler_item_news_list_tv_share, "field 'mShareTxt'", TextView.class);
        recyclerItemNewsListTvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvComment = null;
        target.mCommentCountView = null;
        target.mIvZan = null;
        target.mAgreeCountView = null;
        target.mShareView = null;
        target.mShareTxt = null;

        // Listeners are removed through the binding's own references, because the target fields
        // were nulled just above; this drops the anonymous listeners that hold the target.
        recyclerItemNewsListIvCommentView.setOnClickListener(null);
        recyclerItemNewsListIvCommentView = null;
        newsCommentCountTvView.setOnClickListener(null);
        newsCommentCountTvView = null;
        recyclerItemNewsListIvZanView.setOnClickListener(null);
        recyclerItemNewsListIvZanView = null;
        recyclerItemNewsListTvAgreeCountView.setOnClickListener(null);
        recyclerItemNewsListTvAgreeCountView = null;
        recyclerItemNewsListIvShareView.setOnClickListener(null);
        recyclerItemNewsListIvShareView = null;
        recyclerItemNewsListTvShareView.setOnClickListener(null);
        recyclerItemNewsListTvShareView = null;

        // Clearing target last lets the null check above catch repeat calls.
        this.target = null;
    }
}
