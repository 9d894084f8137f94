/*
 * Connects ItemViewCarsPk's view fields to the views in its inflated layout and releases them
 * again. The constructor looks up each id in source and assigns the result to the matching field
 * on the target. unbind nulls those fields and then the held target, so a later unbind fails at
 * the check.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

/**
 * T lets one binding class serve ItemViewCarsPk and any subclass of it.
 */
public class ItemViewCarsPk_ViewBinding<T extends ItemViewCarsPk> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewCarsPk_ViewBinding(T target, View source) {
        this.target = target;

        // Each quoted description names the field in the error raised when the id is missing from
        // the layout or the view found is not of the requested class.
        target.tvNewsCarsPkTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_cars_pk_title, "field 'tvNewsCarsPkTitle'", MarkReadTextView.class);
        target.ivNewsCarsPkLeftCarImg = Utils.findRequiredViewAsType(source, R.id.iv_news_cars_pk_left_car_img, "field 'ivNewsCarsPkLeftCarImg'", ImageView.class);
        target.ivNewsCarsPkRightCarImg = Utils.findRequiredViewAsType(source, R.id.iv_news_cars_pk_right_car_img, "field 'ivNewsCarsPkRightCarImg'", ImageView.class);
        target.tvNewsCarsPkLeftCarName = Utils.findRequiredViewAsType(source, R.id.tv_news_cars_pk_left_car_name, "field 'tvNewsCarsPkLeftCarName'", TextView.class);
        target.tvNewsCarsPkRightCarName = Utils.findRequiredViewAsType(source, R.id.tv_news_cars_pk_right_car_name, "field 'tvNewsCarsPkRightCarName'", TextView.class);
        target.tvNewsCarsPkLeftCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_news_cars_pk_left_car_price, "field 'tvNewsCarsPkLeftCarPrice'", TextView.class);
        target.tvNewsCarsPkLeftRightPrice = Utils.findRequiredViewAsType(source, R.id.tv_news_cars_pk_left_right_price, "field 'tvNewsCarsPkLeftRightPrice'", TextView.class);
        target.mItemSubViewNewBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mItemSubViewNewBottom'", ItemSubViewNewBottom.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; a repeated call throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvNewsCarsPkTitle = null;
        target.ivNewsCarsPkLeftCarImg = null;
        target.ivNewsCarsPkRightCarImg = null;
        target.tvNewsCarsPkLeftCarName = null;
        target.tvNewsCarsPkRightCarName = null;
        target.tvNewsCarsPkLeftCarPrice = null;
        target.tvNewsCarsPkLeftRightPrice = null;
        target.mItemSubViewNewBottom = null;
        // Cleared last, after the fields, so any later unbind call trips the check above.
        this.target = null;
    }
}
