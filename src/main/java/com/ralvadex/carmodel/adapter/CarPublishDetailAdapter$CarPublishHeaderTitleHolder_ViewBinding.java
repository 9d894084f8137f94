/*
 * Connects the header label and the title editor of the title-entry holder to
 * carmodel_tv_header_title and carmodel_et_tittle. The constructor fills both fields and unbind
 * nulls them. The adapter's title watcher reads carmodelEtTittle, so it depends on this binding
 * having run.
 */
package com.ralvadex.carmodel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarPublishDetailAdapter$CarPublishHeaderTitleHolder_ViewBinding<T extends CarPublishDetailAdapter.CarPublishHeaderTitleHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarPublishDetailAdapter$CarPublishHeaderTitleHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.carmodelTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_header_title, "field 'carmodelTvHeaderTitle'", TextView.class);
    // The editor must be an EditText, because the adapter adds TextWatchers to it and stores a
    // watcher in its tag.
    target.carmodelEtTittle = Utils.findRequiredViewAsType(source, R.id.carmodel_et_tittle, "field 'carmodelEtTittle'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carmodelTvHeaderTitle = null;
    target.carmodelEtTittle = null;

    this.target = null;
  }
}
