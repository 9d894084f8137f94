/*
 * Wires the three views of the topic detail row holder: its tag label, content EditText and count
 * notice. Each is looked up by id when the binding is built, and all are nulled on unbind so the
 * holder stops pointing at the row's views.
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

public class CarPublishDetailAdapter$CarPublishDetailHeaderViewHolder_ViewBinding<T extends CarPublishDetailAdapter.CarPublishDetailHeaderViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public CarPublishDetailAdapter$CarPublishDetailHeaderViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.tvTittle = null;
    holder.etContent = null;
    holder.tvNotice = null;
    // Clearing the target last marks the binding as spent, so any later unbind call hits the null
    // check above.
    this.target = null;
  }
}
