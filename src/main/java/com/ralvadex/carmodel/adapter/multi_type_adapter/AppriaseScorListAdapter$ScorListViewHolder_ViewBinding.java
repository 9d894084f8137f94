/*
 * Butter Knife view binding for the score list holder. The constructor looks up three required
 * views in the item layout and assigns them to the holder's fields. unbind clears those fields and
 * nulls target, so a second unbind call throws.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class AppriaseScorListAdapter$ScorListViewHolder_ViewBinding<T extends AppriaseScorListAdapter.ScorListViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public AppriaseScorListAdapter$ScorListViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The ImageView field is bound from the carmodel_tv_noun id. findRequiredViewAsType throws
        // if the id is missing from the layout or the view is not of the given class.
        target.carmodelIvNoun = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_noun, "field 'carmodelIvNoun'", ImageView.class);
        target.carmodelTvCarname = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_carname, "field 'carmodelTvCarname'", TextView.class);
        target.carmodelTvScore = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_score, "field 'carmodelTvScore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.carmodelIvNoun = null;
        target.carmodelTvCarname = null;
        target.carmodelTvScore = null;

        this.target = null;
    }
}
