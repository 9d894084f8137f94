/*
 * View binding for the word ad item. The constructor looks up the NoticeView in the inflated
 * layout and stores it in the target's mNoticeViewAd. unbind clears that field and the target, and
 * it may run only once per binding.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.NoticeView;

public class ItemViewAutoWordAd_ViewBinding<T extends ItemViewAutoWordAd> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoWordAd_ViewBinding(T t, View view) {
        this.target = t;
        // Butter Knife's findRequiredViewAsType throws if the id is missing from this layout or is
        // not a NoticeView. Binding therefore fails at construction, not at first use.
        t.mNoticeViewAd = Utils.findRequiredViewAsType(view, R.id.notice_view_news_autoshow_itemview_word_ad, "field 'mNoticeViewAd'", NoticeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mNoticeViewAd = null;
        this.target = null;
    }
}
