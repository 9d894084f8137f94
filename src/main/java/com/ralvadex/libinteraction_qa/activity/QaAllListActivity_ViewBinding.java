/*
 * Looks up each @BindView target of QaAllListActivity in the source view by id and assigns it to
 * the activity's field. findRequiredViewAsType rejects a view that is missing or has the wrong
 * type. unbind nulls the same seven fields and then the target, so calling it twice throws.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.R;

public class QaAllListActivity_ViewBinding<T extends QaAllListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QaAllListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the lookup fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BPRefreshLayout.class);
    target.rvQaList = Utils.findRequiredViewAsType(source, R.id.rc_qa_list, "field 'rvQaList'", RecyclerView.class);
    target.llMyAskCard = Utils.findRequiredViewAsType(source, R.id.ll_my_ask_card, "field 'llMyAskCard'", RelativeLayout.class);
    target.ivAskQuestion = Utils.findRequiredViewAsType(source, R.id.iv_ask_question, "field 'ivAskQuestion'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivAvatarSign = Utils.findRequiredViewAsType(source, R.id.interaction_qa_my_header_icon_iv, "field 'ivAvatarSign'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind. The target reference is cleared only after all its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.rvQaList = null;
    target.llMyAskCard = null;
    target.ivAskQuestion = null;
    target.llContent = null;
    target.ivAvatar = null;
    target.ivAvatarSign = null;

    this.target = null;
  }
}
