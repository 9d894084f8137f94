/*
 * Wires a ProgramAnthorAdapter.ViewHolder's single ProgramAnthorView from an inflated row and
 * clears it on unbind. The constructor finds the view by id and checks its type, failing if it is
 * missing. unbind nulls the field and the target, so a second call throws.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.ProgramAnthorView;

public class ProgramAnthorAdapter$ViewHolder_ViewBinding<T extends ProgramAnthorAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProgramAnthorAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecommendView = Utils.findRequiredViewAsType(source, R.id.personal_recommend, "field 'mRecommendView'", ProgramAnthorView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecommendView = null;

    this.target = null;
  }
}
