/*
 * Wires an ItemViewAutoVideo to the eight views of its card. The constructor looks up each id
 * under source, checks the view's class and stores it in the matching field. unbind sets all eight
 * fields to null and releases the target.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusItemView;

public class ItemViewAutoVideo_ViewBinding<T extends ItemViewAutoVideo> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoVideo_ViewBinding(T target, View source) {
        // The target is kept so that unbind can later clear the same fields.
        this.target = target;

        // Each lookup fails, naming the quoted field, if its id is missing or the view is not of
        // the given class. The layout must therefore supply all eight ids with these types before
        // the card can be used.
        target.mVideoCardView = Utils.findRequiredViewAsType(source, R.id.cdv_news_autoshow_itemview_car_video, "field 'mVideoCardView'", CardView.class);
        target.mVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_news_autoshow_itemview_car_video_img, "field 'mVideoImg'", ImageView.class);
        target.mVideoDuration = Utils.findRequiredViewAsType(source, R.id.tv_news_autoshow_itemview_car_video_duration, "field 'mVideoDuration'", TextView.class);
        target.mVideoTitle = Utils.findRequiredViewAsType(source, R.id.iv_news_autoshow_itemview_car_video_title, "field 'mVideoTitle'", TextView.class);
        // The portrait and the follow button use the project's CircleImageView and FocusItemView
        // classes, so the layout must declare those exact types.
        target.mAuthorPortrait = Utils.findRequiredViewAsType(source, R.id.iv_news_autoshow_itemview_car_video_author_portrait, "field 'mAuthorPortrait'", CircleImageView.class);
        target.mAuthorName = Utils.findRequiredViewAsType(source, R.id.iv_news_autoshow_itemview_car_video_author_name, "field 'mAuthorName'", TextView.class);
        target.mFocusButtonAuthor = Utils.findRequiredViewAsType(source, R.id.focus_button_news_autoshow_itemview_car_video_author, "field 'mFocusButtonAuthor'", FocusItemView.class);
        target.mLinearLayoutAuthor = Utils.findRequiredViewAsType(source, R.id.ll_news_autoshow_itemview_car_video_author, "field 'mLinearLayoutAuthor'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than clearing an already released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mVideoCardView = null;
        target.mVideoImg = null;
        target.mVideoDuration = null;
        target.mVideoTitle = null;
        target.mAuthorPortrait = null;
        target.mAuthorName = null;
        target.mFocusButtonAuthor = null;
        target.mLinearLayoutAuthor = null;

        // The target is dropped last, so the null check above catches any repeated call.
        this.target = null;
    }
}
