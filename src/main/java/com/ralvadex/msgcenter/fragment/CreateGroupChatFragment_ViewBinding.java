/*
 * ButterKnife binding for CreateGroupChatFragment. It binds the four views and sends clicks on
 * both the avatar image and the create button to createGroup through DebouncingOnClickListener,
 * which ignores rapid repeated clicks. It keeps references to the two clickable views so that
 * unbind can remove their listeners.
 */
package com.ralvadex.msgcenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.msgcenter.R;

public class CreateGroupChatFragment_ViewBinding<T extends CreateGroupChatFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View avatarView;

  private View createButtonView;

  @UiThread
  public CreateGroupChatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error message for a missing view
    // shows both uses.
    view = Utils.findRequiredView(source, R.id.groupChatAvatarIv, "field 'mGroupChatAvatarIv' and method 'createGroup'");
    target.mGroupChatAvatarIv = Utils.castView(view, R.id.groupChatAvatarIv, "field 'mGroupChatAvatarIv'", ImageView.class);
    avatarView = view;
    // Both listeners call the same createGroup, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createGroup(clicked);
      }
    });
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.groupChatTitleEt, "field 'mTitleEt'", EditText.class);
    target.mNoticeEt = Utils.findRequiredViewAsType(source, R.id.groupChatNoticeEt, "field 'mNoticeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.groupChatCreateButton, "field 'mCreateGroupButton' and method 'createGroup'");
    target.mCreateGroupButton = Utils.castView(view, R.id.groupChatCreateButton, "field 'mCreateGroupButton'", Button.class);
    createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createGroup(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGroupChatAvatarIv = null;
    target.mTitleEt = null;
    target.mNoticeEt = null;
    target.mCreateGroupButton = null;

    // Removing the listeners breaks the link from the views back to the fragment through target.
    avatarView.setOnClickListener(null);
    avatarView = null;
    createButtonView.setOnClickListener(null);
    createButtonView = null;

    this.target = null;
  }
}
