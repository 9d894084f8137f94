/*
 * Binds GroupChatIntroActivity's views and click handlers to a given root view, and undoes the
 * binding on unbind. The constructor looks up each required view by id and assigns it directly to
 * the activity's package-private field. For the six clickable views it also keeps a reference and
 * attaches a debouncing listener that forwards to the activity's handler. unbind clears the
 * fields, detaches those listeners and drops the target, and it may run only once.
 */
package com.ralvadex.rongyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.widgets.CustomScrollView;
import com.ralvadex.news.widget.view.NoScrollGridView;

public class GroupChatIntroActivity_ViewBinding<T extends GroupChatIntroActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  protected T target;

  /**
   * Click-bound views are kept so unbind can remove their listeners.
   */
  private View backView;

  private View shortIdView;

  private View noticeView;

  private View noticeEditView;

  private View dissolveView;

  private View lookAllView;

  @UiThread
  public GroupChatIntroActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused holder for each view that also gets a click listener.
    View view;
    // Required lookups throw if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rootContentFramLayout, "field 'mRootLayout'", FrameLayout.class);
    target.mChatLogo = Utils.findRequiredViewAsType(source, R.id.civ_group_chat, "field 'mChatLogo'", ImageView.class);
    // Found once, then cast, so the same view serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mBackIv' and method 'onBackClick'");
    target.mBackIv = Utils.castView(view, R.id.iv_close, "field 'mBackIv'", ImageView.class);
    backView = view;
    // Debounced so rapid repeat taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mCenterTv = Utils.findRequiredViewAsType(source, R.id.toolBarCenterText, "field 'mCenterTv'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.create_root_view, "field 'mRootView'", CustomScrollView.class);
    target.mChatTitle = Utils.findRequiredViewAsType(source, R.id.tv_chat_title, "field 'mChatTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_short_id, "field 'mShortIdView' and method 'onTitleClick'");
    target.mShortIdView = Utils.castView(view, R.id.tv_short_id, "field 'mShortIdView'", TextView.class);
    shortIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_notice, "field 'mGroupNotice' and method 'onNoticeClick'");
    target.mGroupNotice = Utils.castView(view, R.id.tv_group_notice, "field 'mGroupNotice'", TextView.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoticeClick();
      }
    });
    // The notice text and the edit icon both forward to onNoticeClick.
    view = Utils.findRequiredView(source, R.id.iv_notice_edit, "field 'mNoticeEdit' and method 'onNoticeClick'");
    target.mNoticeEdit = Utils.castView(view, R.id.iv_notice_edit, "field 'mNoticeEdit'", ImageView.class);
    noticeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoticeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dissolve, "field 'mDissolveGroup' and method 'onQuitClick'");
    target.mDissolveGroup = Utils.castView(view, R.id.tv_dissolve, "field 'mDissolveGroup'", TextView.class);
    dissolveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuitClick();
      }
    });
    target.mManagerTittle = Utils.findRequiredViewAsType(source, R.id.tv_manager_tittle, "field 'mManagerTittle'", TextView.class);
    target.mManagerGridView = Utils.findRequiredViewAsType(source, R.id.gv_managers, "field 'mManagerGridView'", NoScrollGridView.class);
    target.mMemberGridView = Utils.findRequiredViewAsType(source, R.id.gv_members, "field 'mMemberGridView'", NoScrollGridView.class);
    target.mGroupIntroHeaderBgIv = Utils.findRequiredViewAsType(source, R.id.groupIntroHeaderBg, "field 'mGroupIntroHeaderBgIv'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.groupIntroToolBar, "field 'mToolbar'", ViewGroup.class);
    // tv_look_all gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.tv_look_all, "method 'onLookAllClick'");
    lookAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookAllClick();
      }
    });
  }

  /**
   * Subclasses that override this must call super. A second call throws because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootLayout = null;
    target.mChatLogo = null;
    target.mBackIv = null;
    target.mCenterTv = null;
    target.mRootView = null;
    target.mChatTitle = null;
    target.mShortIdView = null;
    target.mGroupNotice = null;
    target.mNoticeEdit = null;
    target.mDissolveGroup = null;
    target.mManagerTittle = null;
    target.mManagerGridView = null;
    target.mMemberGridView = null;
    target.mGroupIntroHeaderBgIv = null;
    target.mToolbar = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // handlers.
    backView.setOnClickListener(null);
    backView = null;
    shortIdView.setOnClickListener(null);
    shortIdView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    noticeEditView.setOnClickListener(null);
    noticeEditView = null;
    dissolveView.setOnClickListener(null);
    dissolveView = null;
    lookAllView.setOnClickListener(null);
    lookAllView = null;

    // Clearing target last marks the binding as spent.
    this.target = null;
  }
}
