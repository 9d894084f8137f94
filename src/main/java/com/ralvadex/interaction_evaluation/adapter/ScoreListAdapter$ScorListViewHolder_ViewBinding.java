/*
 * Assigns the three required views of a score row (rank icon, series name, score) into the view
 * holder's fields. `unbind` nulls those fields and the target; a second `unbind` throws
 * `IllegalStateException`.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.interaction_evaluation.R;

public class ScoreListAdapter$ScorListViewHolder_ViewBinding<T extends ScoreListAdapter.ScorListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ScoreListAdapter$ScorListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.carmodelIvNoun = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_noun, "field 'carmodelIvNoun'", ImageView.class);
    target.carmodelTvCarname = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_carname, "field 'carmodelTvCarname'", TextView.class);
    target.carmodelTvScore = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_score, "field 'carmodelTvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so this guard allows only one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carmodelIvNoun = null;
    target.carmodelTvCarname = null;
    target.carmodelTvScore = null;

    this.target = null;
  }
}
