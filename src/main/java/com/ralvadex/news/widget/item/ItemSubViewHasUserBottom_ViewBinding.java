/*
 * Connects the views of an inflated ItemSubViewHasUserBottom to its fields and click handler, as
 * ButterKnife's Unbinder contract expects. The constructor finds each of seven child views by id
 * in source, casts it and stores it in the target's field. It also keeps its own reference to each
 * view and sets a DebouncingOnClickListener that forwards to target.onViewClicked. unbind() undoes
 * all of this once: it clears the fields and listeners and drops every reference, and a second
 * call throws.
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
import com.ralvadex.news.widget.view.CircleImageView;

public class ItemSubViewHasUserBottom_ViewBinding<T extends ItemSubViewHasUserBottom> implements Unbinder {
    /**
     * Non-null from the constructor until unbind(); null means the bindings have already been
     * cleared.
     */
    protected T target;

    /**
     * The binding keeps its own view references so unbind() can still remove listeners after the
     * target's fields are nulled.
     */
    private View circleImgUserView;
    private View tvUserNameView;
    private View ivCommentView;
    private View tvCommentView;
    private View ivZanView;
    private View tvZanView;
    private View ivShareView;

    @UiThread
    public ItemSubViewHasUserBottom_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the message names the field and method,
        // so the layout must contain all seven ids.
        view = Utils.findRequiredView(source, R.id.circle_img_user, "field 'mCircleImgUser' and method 'onViewClicked'");
        // castView checks the view's type and throws if it is not a CircleImageView.
        target.mCircleImgUser = Utils.castView(view, R.id.circle_img_user, "field 'mCircleImgUser'", CircleImageView.class);
        circleImgUserView = view;
        // The debouncing listener drops rapid repeat taps instead of passing each one to
        // onViewClicked. The same wrapper is used for all seven views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName' and method 'onViewClicked'");
        target.mTvUserName = Utils.castView(view, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        tvUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment, "field 'mIvComment' and method 'onViewClicked'");
        target.mIvComment = Utils.castView(view, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
        ivCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
        target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        tvCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zan, "field 'mIvZan' and method 'onViewClicked'");
        target.mIvZan = Utils.castView(view, R.id.iv_zan, "field 'mIvZan'", ImageView.class);
        ivZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zan, "field 'mTvZan' and method 'onViewClicked'");
        target.mTvZan = Utils.castView(view, R.id.tv_zan, "field 'mTvZan'", TextView.class);
        tvZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the null check and the field clearing below use one value.
        // Calling unbind() twice throws.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // After this, the target's bind() must not run, because it dereferences these fields.
        target.mCircleImgUser = null;
        target.mTvUserName = null;
        target.mIvComment = null;
        target.mTvComment = null;
        target.mIvZan = null;
        target.mTvZan = null;
        target.mIvShare = null;

        // Removing the listeners stops later taps from reaching the unbound target.
        circleImgUserView.setOnClickListener(null);
        circleImgUserView = null;
        tvUserNameView.setOnClickListener(null);
        tvUserNameView = null;
        ivCommentView.setOnClickListener(null);
        ivCommentView = null;
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        ivZanView.setOnClickListener(null);
        ivZanView = null;
        tvZanView.setOnClickListener(null);
        tvZanView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;

        // Cleared last, which makes any further unbind() call throw.
        this.target = null;
    }
}
