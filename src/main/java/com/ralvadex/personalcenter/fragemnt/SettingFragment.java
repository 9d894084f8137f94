/*
 * Settings screen for the personal center: it shows the user's avatar and level badge, the app
 * cache size, the video auto-play choice and the logout button, and sends each row's tap to a
 * screen, a dialog or a task. A CustomerServicePresenter created in onActivityCreated fetches the
 * customer-service phone and upgrade info and answers through the view callbacks implemented here.
 * Cache sizing and cache clearing run as RxJava chains whose results are handled on the main
 * scheduler, sharing the cacheSizeLoading and cacheCleared flags with onResume and the click
 * handler. EventBus registration in onCreateView is undone in onDestroy, where both subscriptions
 * are also disposed.
 */
package com.ralvadex.personalcenter.fragemnt;

import presenter2.CustomerServiceContract;
import presenter2.CustomerServicePresenter;
import presenter2.KeyValue;
import presenter2.LoginResultEvent;
import presenter2.TrackingHelper;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.DeviceUtils;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.LogoutCallback;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.activity.FeedbackSubmitActivity;
import com.ralvadex.personalcenter.activity.PermissionSettingActivity;
import com.ralvadex.personalcenter.activity.SettingActivity;
import com.ralvadex.personalcenter.activity.SettingUserInfoActivity;
import com.ralvadex.personalcenter.base.BasePersonCenterFragment;
import com.ralvadex.personalcenter.model.AppUpgradeInfo;
import com.ralvadex.personalcenter.model.UpgradeCounter;
import com.ralvadex.personalcenter.tools.AccountHelper;
import com.ralvadex.personalcenter.tools.BigVIconHelper;
import com.ralvadex.personalcenter.tools.CacheSizeHelper;
import com.ralvadex.personalcenter.upgrade.UpgradeManager;
import com.ralvadex.personalcenter.widgets.AvatarImageView;
import com.drarono.root.image.ImageLoaderFacade;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for CustomerServicePresenter and as the one click listener for every clickable
 * row, telling rows apart by view id in onClick.
 */
public class SettingFragment extends BasePersonCenterFragment implements CustomerServiceContract.CustomerServiceView, View.OnClickListener {

    private static final String TAG = SettingActivity.class.getSimpleName();
    @BindView(R2.id.more_clendata_rl)
    RelativeLayout mSetCleanCache;//清除缓存
    @BindView(R2.id.more_cachesize_tv)
    TextView mCacheView;//缓存大小
    @BindView(R2.id.more_set_setting)
    View mMoreSetting;
    @BindView(R2.id.rl_permission_setting)
    RelativeLayout mRlPermissionSetting;
    @BindView(R2.id.user_info_exit)
    Button mExitBtn;
    @BindView(R2.id.more_feedback_rl)
    View mFeedbackView;
    @BindView(R2.id.rl_video_auto_setting)
    RelativeLayout mVideoAutoSetting;
    @BindView(R2.id.type_net_setting)
    TextView mVideoAutoStatus;
    @BindView(R2.id.customer_service)
    TextView mCustomerService;
    @BindView(R2.id.iv_avatar)
    AvatarImageView mAvatar;
    @BindView(R2.id.iv_big_v)
    ImageView mIvBigV;
    @BindView(R2.id.tv_protocol)
    View tvProtocol;
    /**
     * Set only after a successful clear and never reset in this class, so every later clear tap on
     * the same instance only shows the already-clean toast.
     */
    private boolean cacheCleared = false;
    /**
     * True from the start of a size calculation until its success or error handler runs;
     * refreshCacheSize drops new requests while it is set.
     */
    private boolean cacheSizeLoading;
    /**
     * Kept so onDestroy can dispose the chains, which stops their handlers from touching views
     * after the fragment is destroyed.
     */
    private Disposable cacheSizeDisposable;
    private Disposable cleanCacheDisposable;
    /**
     * One presenter serves both the customer-service phone lookup and the upgrade check.
     */
    private CustomerServicePresenter upgradeChecker;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return inflate(inflater, R.layout.personcenter_fragment_setting, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter gets this fragment as its view; asking for the phone with false here only
        // caches the number in onCustomerPhoneResult and opens no dialog.
        upgradeChecker = new CustomerServicePresenter(this);
        upgradeChecker.loadCustomerServicePhone(false);
        LogUtils.d(TAG, "" + getParentActivity().getCacheDir());
        initViews();
        updateVideoAutoStatus();
    }

    /**
     * Maps the stored auto-play value to a label: 0 (nothing saved yet) and 1 both show the
     * type_net_setting text, 2 shows the wifi text and 3 the no-auto-play text; any other value
     * leaves the label as laid out.
     */
    private void updateVideoAutoStatus() {
        int videoAutoPlay = BundleBuilder.getInstance().getInt("KEY_VIDEO_AUTO_PLAY", 0);
        if (videoAutoPlay == 1) {
            mVideoAutoStatus.setText(R.string.personcenter_type_net_setting);
        } else if (videoAutoPlay == 2) {
            mVideoAutoStatus.setText(R.string.personcenter_type_net_wifi_setting);
        } else if (videoAutoPlay == 3) {//不自动播放
            mVideoAutoStatus.setText(R.string.personcenter_no_auto_play_setting);
        } else if (videoAutoPlay == 0) {//默认
            mVideoAutoStatus.setText(R.string.personcenter_type_net_setting);
        }
    }

    /**
     * Paints user info and starts the first cache-size calculation before wiring every row to
     * onClick.
     */
    private void initViews() {
        refreshUserInfo();
        refreshCacheSize();
        mSetCleanCache.setOnClickListener(this);
        mRlPermissionSetting.setOnClickListener(this);
        mMoreSetting.setOnClickListener(this);
        mExitBtn.setOnClickListener(this);
        mFeedbackView.setOnClickListener(this);
        mVideoAutoSetting.setOnClickListener(this);
        mCustomerService.setOnClickListener(this);
        tvProtocol.setOnClickListener(this);
    }

    /**
     * Both values are read from AccountHelper on each call, so every caller repaints with the
     * current account's avatar and level.
     */
    private void refreshUserInfo() {
        ImageLoaderFacade.load(AccountHelper.getAvatarUrl())
                .circle(true).into(mAvatar);
        mIvBigV.setImageDrawable(BigVIconHelper.getIcon(AccountHelper.getUserLevel()));
    }

    /**
     * Both sticky KeyValue subscribers receive every KeyValue event, so each filters by its own
     * key; being sticky, a value posted before this fragment registered is still applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateAvatar(KeyValue eventAvatar) {
        if ("protrait".equals(eventAvatar.getKey())) {
            refreshUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateBigV(KeyValue keyValue) {
        if ("bigv".equals(keyValue.getKey())) {
            mIvBigV.setImageDrawable(BigVIconHelper.getIcon(AccountHelper.getUserLevel()));
        }
    }

    /**
     * Any login result repaints avatar and badge from the account, whatever its outcome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(LoginResultEvent eventLoginResult) {
        refreshUserInfo();
    }

    /**
     * Emits one placeholder item that the filter passes only when no calculation is running; with
     * no subscribeOn, the flatMap computes the size on the thread that calls this method. A result
     * of "0M" hides the label but keeps its space (INVISIBLE); any other text shows it.
     */
    private void refreshCacheSize() {
        cacheSizeDisposable = Observable.just("0M")
                // skip while a size calculation is still running
                .filter(s -> !cacheSizeLoading)
                .flatMap(t -> {
                    // The flag is set before the calculation and cleared in both the success
                    // and error handlers.
                    cacheSizeLoading = true;
                    return Observable.just(CacheSizeHelper.getCacheSize(getParentActivity()));
                })
                .observeOn(MainScheduler.get())
                .subscribe(o -> {
                    // mCacheView is null once the bindings are cleared, so a late result is
                    // dropped, yet the loading flag is still reset.
                    if (mCacheView != null) {
                        mCacheView.setText(o);
                        if (TextUtils.equals(o, "0M")) {
                            mCacheView.setVisibility(View.INVISIBLE);
                        } else {
                            mCacheView.setVisibility(View.VISIBLE);
                        }
                    }
                    cacheSizeLoading = false;
                }, t -> {
                    cacheSizeLoading = false;
                    t.printStackTrace();
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh while views are not bound.
        if (mCacheView != null) {
            refreshCacheSize();
        }
        boolean isLogin = AccountHelper.isLogin();
        // Rechecked on every resume so the exit button follows logins and logouts made on other
        // screens.
        mExitBtn.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        onResumeHook();
    }



    private void onResumeHook() {
    }

    @Override
    public void onVersionChecked(AppUpgradeInfo entity) {
        if (entity != null) {
            UpgradeCounter.saveUpdateInfo(entity);
            UpgradeManager.getInstance().showUpgradeDialog((FragmentActivity) getParentActivity(), entity);
        } else {
            ToastUtils.show("已是最新版本！");
        }
    }

    @Override
    public void onVersionCheckFailed(Throwable e) {
        ToastUtils.show("已是最新版本！");
    }

    @Override
    public void onCustomerPhoneResult(String phone, boolean logged) {
        BundleBuilder.getInstance().putString("key_customer_phone", phone);
        BundleBuilder.getInstance().commit();
        if (logged && !TextUtils.isEmpty(phone)) {
            mCustomerService.postDelayed(() -> callCustomerService(), 300);
        }
    }

    @Override
    public void showErrorToast(Throwable message) {
        ToastUtils.show(message.getMessage());
    }

    @Override
    public void onLoginNetError() {
        ToastUtils.show(R.string.personcenter_login_error_net);
    }

    @Override
    public void showToast(String toast) {
        ToastUtils.show(toast);
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            LoadingDialogUtils.show(getParentActivity());
        } else {
            LoadingDialogUtils.dismiss(getParentActivity());
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.more_feedback_rl) {
            //意见反馈
            FeedbackSubmitActivity.start(getActivity());

        } else if (i == R.id.more_set_setting) {
            // Logged-in users go straight to the user-info screen; others go through requireLogin,
            // whose callback opens it. The tracking call below fires in both cases.
            if (AccountHelper.isLogin()) {
                SettingUserInfoActivity.start(getParentActivity());
            } else {
                AccountHelper.requireLogin(getParentActivity(), routerOtion ->
                        SettingUserInfoActivity.start(getParentActivity()));
            }
            TrackingHelper.trackSettingClick();

        } else if (i == R.id.more_clendata_rl) {
            onCleanCacheClick();

        } else if (i == R.id.rl_permission_setting) {
            PermissionSettingActivity.start(getActivity());
        } else if (i == R.id.user_info_exit) {//退出登录
            showLogoutDialog();

        } else if (i == R.id.rl_video_auto_setting) {
            showVideoAutoDialog();

        } else if (i == R.id.customer_service) {
            // A cached number opens the call dialog at once; otherwise a wait dialog appears and
            // the lookup reruns with true, so onCustomerPhoneResult opens the dialog when the
            // number arrives.
            String phone = BundleBuilder.getInstance().getString("key_customer_phone");
            if (!TextUtils.isEmpty(phone)) {
                callCustomerService();
            } else {
                LoadingDialogUtils.show(getParentActivity(), ResourceUtils.getString(R.string.personcenter_please_wait));
                upgradeChecker.loadCustomerServicePhone(true);
            }
        } else if (i == R.id.tv_protocol) {
            //跳转用户协议页面
            AccountHelper.openUserAgreement(getActivity());

        }
    }

    /**
     * One-button confirmation dialog. The tap closes it first; with no network only an error toast
     * follows, and with no user account service registered nothing more happens.
     */
    private void showLogoutDialog() {
        DialogBuilder.builder()
                .buttons(new DialogButton() {
                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                if (NetworkUtils.isNetworkAvailable()) {
                                    if (ServiceLocator.getUserAccountService() != null) {
                                        ((BPBaseActivity) getParentActivity()).showDialog("正在退出");
                                        AccountHelper.logout(new LogoutCallback() {
                                            @Override
                                            public void onSuccess() {
                                                // Returns before clearing local user info when the
                                                // host is gone or finishing.
                                                if (getParentActivity() == null || getParentActivity().isFinishing())
                                                    return;
                                                // Local user info is cleared before the
                                                // activity-level logout runs.
                                                AccountHelper.clearUserInfo();
                                                AccountHelper.logout(getParentActivity());
                                                ((BPBaseActivity) getParentActivity()).dismissDialog();
                                            }

                                            @Override
                                            public void onFailure() {
                                                if (getParentActivity() != null) {
                                                    ((BPBaseActivity) getParentActivity()).dismissDialog();
                                                }
                                                ToastUtils.show("登出失败");
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                                    }
                                } else {
                                    ToastUtils.show(ResourceUtils.getString(R.string.personcenter_logout_error));
                                }
                            }
                        };
                    }

                    @Override
                    public String text() {
                        return "退出登录";
                    }
                }).build(getParentActivity()).show();

    }

    /**
     * Reads the number from preferences, not a parameter, so callers must cache it first.
     * ACTION_DIAL opens the dialer with the number filled in and places no call itself, so no call
     * permission is needed.
     */
    private void callCustomerService() {
        String phone = BundleBuilder.getInstance().getString("key_customer_phone");
        DialogBuilder.builder().setMessage(phone)
                .buttons(new DialogButton() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.personcenter_cancel);
                    }
                }, new DialogButton() {
                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                TrackingHelper.trackCallCustomerService();
                                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + phone)));
                                dialog.dismiss();
                            }
                        };
                    }

                    @Override
                    public String text() {
                        return "呼叫";
                    }
                }).build(getParentActivity()).show();
    }

    /**
     * The three buttons save values 1, 2 and 3 in that order through saveVideoAutoPlay; none of
     * them restores the unset value 0.
     */
    private void showVideoAutoDialog() {
        DialogBuilder.builder()
                .buttons(new DialogButton() {
                                @Override
                                public String text() {
                                    return ResourceUtils.getString(R.string.personcenter_play_auto_wifi);
                                }

                                @Override
                                public DialogClickListener clickListener() {
                                    return new DialogClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog) {
                                            saveVideoAutoPlay(1);
                                            dialog.dismiss();
                                        }
                                    };
                                }
                            }, new DialogButton() {
                                @Override
                                public String text() {
                                    return ResourceUtils.getString(R.string.personcenter_play_auto_wifi_phone);
                                }

                                @Override
                                public DialogClickListener clickListener() {
                                    return new DialogClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog) {
                                            saveVideoAutoPlay(2);
                                            dialog.dismiss();
                                        }
                                    };
                                }
                            }, new DialogButton() {
                                @Override
                                public String text() {
                                    return ResourceUtils.getString(R.string.personcenter_play_auto_no_play);
                                }

                                @Override
                                public DialogClickListener clickListener() {
                                    return new DialogClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog) {
                                            saveVideoAutoPlay(3);
                                            dialog.dismiss();
                                        }
                                    };
                                }
                            }
                ).build(getParentActivity()).show();
    }

    /**
     * Commits the choice before relabelling with the same mapping as updateVideoAutoStatus; a
     * value outside 1 to 3 would be stored but leave the label unchanged.
     */
    private void saveVideoAutoPlay(int videoAutoPlay) {
        BundleBuilder.getInstance().putInt("KEY_VIDEO_AUTO_PLAY", videoAutoPlay);
        BundleBuilder.getInstance().commit();
        if (videoAutoPlay == 1) {
            mVideoAutoStatus.setText(R.string.personcenter_type_net_setting);
        } else if (videoAutoPlay == 2) {
            mVideoAutoStatus.setText(R.string.personcenter_type_net_wifi_setting);
        } else if (videoAutoPlay == 3) {//不自动播放
            mVideoAutoStatus.setText(R.string.personcenter_no_auto_play_setting);
        }
    }

    private void checkUpgradeVersion() {
        // The installed version code is sent as text together with the channel; this fragment
        // handles the answer in onVersionChecked and onVersionCheckFailed.
        String versionCode = "" + DeviceInfo.getInstance().getVersionCode();
        String channel = DeviceInfo.getInstance().getChannel();
        upgradeChecker.loadUpgradeInfo(versionCode, 1, channel);
    }

    private void onCleanCacheClick() {
        clearCache();
    }

    private void clearCache() {
        // The flag is read once, when the chain is built. If it is set, the filter shows the
        // already-clean toast and drops the item; it also drops it when no activity is attached.
        // Otherwise the cache is cleared synchronously and the main-thread handler shows the
        // success text, resets the label to "0M", hides it and sets cacheCleared.
        cleanCacheDisposable = Observable.just(cacheCleared)
                .filter(b -> {
                    if (b) {
                        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_yijing_hen_ganjing_le));
                    }
                    return !b && getParentActivity() != null;
                })
                .flatMap(b -> {
                    CacheSizeHelper.clearCache(getParentActivity());
                    return Observable.just(ResourceUtils.getString(R.string.personcenter_huancun_qingchu_chenggong));
                })
                .observeOn(MainScheduler.get())
                .subscribe(o -> {
                    ToastUtils.show(o);
                    mCacheView.setText("0M");
                    mCacheView.setVisibility(View.INVISIBLE);
                    cacheCleared = true;
                }, Throwable::printStackTrace);
    }

    @Override
    public boolean isFragmentAlive() {
        return this.isAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (cacheSizeDisposable != null) {
            cacheSizeDisposable.dispose();
        }
        if (cleanCacheDisposable != null) {
            cleanCacheDisposable.dispose();
        }
        if (upgradeChecker != null) {
            upgradeChecker.loadAll();
        }
    }
}
