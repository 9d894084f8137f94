/*
 * Connects SettingFragment's annotated view fields to the views of its inflated layout and clears
 * them again. The constructor looks up each id under the given root view and assigns it straight
 * to the target's field; unbind sets every one of those fields back to null and drops the target.
 * After unbind the fragment's view fields are null, which is the case the fragment's null checks
 * on mCacheView handle.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.widgets.AvatarImageView;

/**
 * The type parameter lets this binder serve SettingFragment or a subclass; fields are assigned
 * directly, so they cannot be private.
 */
public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SettingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSetCleanCache = Utils.findRequiredViewAsType(source, R.id.more_clendata_rl, "field 'mSetCleanCache'", RelativeLayout.class);
    target.mCacheView = Utils.findRequiredViewAsType(source, R.id.more_cachesize_tv, "field 'mCacheView'", TextView.class);
    target.mMoreSetting = Utils.findRequiredView(source, R.id.more_set_setting, "field 'mMoreSetting'");
    target.mRlPermissionSetting = Utils.findRequiredViewAsType(source, R.id.rl_permission_setting, "field 'mRlPermissionSetting'", RelativeLayout.class);
    target.mExitBtn = Utils.findRequiredViewAsType(source, R.id.user_info_exit, "field 'mExitBtn'", Button.class);
    target.mFeedbackView = Utils.findRequiredView(source, R.id.more_feedback_rl, "field 'mFeedbackView'");
    target.mVideoAutoSetting = Utils.findRequiredViewAsType(source, R.id.rl_video_auto_setting, "field 'mVideoAutoSetting'", RelativeLayout.class);
    target.mVideoAutoStatus = Utils.findRequiredViewAsType(source, R.id.type_net_setting, "field 'mVideoAutoStatus'", TextView.class);
    target.mCustomerService = Utils.findRequiredViewAsType(source, R.id.customer_service, "field 'mCustomerService'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", AvatarImageView.class);
    target.mIvBigV = Utils.findRequiredViewAsType(source, R.id.iv_big_v, "field 'mIvBigV'", ImageView.class);
    target.tvProtocol = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSetCleanCache = null;
    target.mCacheView = null;
    target.mMoreSetting = null;
    target.mRlPermissionSetting = null;
    target.mExitBtn = null;
    target.mFeedbackView = null;
    target.mVideoAutoSetting = null;
    target.mVideoAutoStatus = null;
    target.mCustomerService = null;
    target.mAvatar = null;
    target.mIvBigV = null;
    target.tvProtocol = null;

    this.target = null;
  }
}
