/*
 * Wires the title row holder's label TextView and title EditText. Both are found by id in the row
 * view when the binding is built, and unbind nulls them and then the target.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.interaction_evaluation.R;

public class CarPublishDetailAdapter$CarPublishHeaderTitleHolder_ViewBinding<T extends CarPublishDetailAdapter.CarPublishHeaderTitleHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public CarPublishDetailAdapter$CarPublishHeaderTitleHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    target.carmodelTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_header_title, "field 'carmodelTvHeaderTitle'", TextView.class);
    // The title field must be an EditText, so a view of another type under this id makes the
    // lookup throw rather than hand back a wrong cast.
    target.carmodelEtTittle = Utils.findRequiredViewAsType(source, R.id.carmodel_et_tittle, "field 'carmodelEtTittle'", EditText.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.carmodelTvHeaderTitle = null;
    holder.carmodelEtTittle = null;
    this.target = null;
  }
}
