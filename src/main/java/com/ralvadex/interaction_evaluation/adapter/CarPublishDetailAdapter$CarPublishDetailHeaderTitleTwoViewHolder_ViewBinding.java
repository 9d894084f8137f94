/*
 * Wires the title TextView of the second section-caption row holder: the constructor finds
 * tv_title in the row view and stores it on the holder, and unbind clears the field and the held
 * target again.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.interaction_evaluation.R;

public class CarPublishDetailAdapter$CarPublishDetailHeaderTitleTwoViewHolder_ViewBinding<T extends CarPublishDetailAdapter.CarPublishDetailHeaderTitleTwoViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public CarPublishDetailAdapter$CarPublishDetailHeaderTitleTwoViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T holder = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.tvTitle = null;
    this.target = null;
  }
}
