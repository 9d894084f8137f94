/*
 * Shows a group chat's intro page: logo, name and short ID, notice, administrator and member
 * grids, and a button labelled for quitting or dissolving according to the admin flag. The
 * activity is the GroupSettingsView for a GroupInfoPresenter built in initViews from groupId. Taps
 * go to that presenter or open other pages by path string. The presenter's results return through
 * the interface callbacks, which fill views and show toasts, confirmation dialogs and the loading
 * overlay. The overlay is shared state: showError creates it in START, showEmpty switches it to
 * ERROR, and dismissLoading marks it SUCCESS and drops the reference. The activity is registered
 * on the default EventBus from onCreate to onDestroy, so main-thread change events can update the
 * notice or reach the presenter.
 */
package com.ralvadex.rongyun.activity;

import presenter2.GroupSettingsContract;
import presenter2.GroupInfoPresenter;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.DeviceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.adapter.GroupMemberAdapter;
import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import com.ralvadex.rongyun.model.event.GroupChatUserChangeEvent;
import com.ralvadex.rongyun.model.event.QuitGroupChatEvent;
import com.ralvadex.rongyun.model.event.UserChangeEvent;
import com.ralvadex.rongyun.widgets.CustomScrollView;
import com.ralvadex.news.widget.view.NoScrollGridView;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.router.Router;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRouter(
        host = "",
        path = "rong_a_groupchat_intro"
)
public class GroupChatIntroActivity extends RongImBaseActivity implements GroupSettingsContract.GroupSettingsView {

    public static final String KEY_GROUP_ID = "group_id";

    /**
     * Filled from the intent by the param injector. It is null when the extra is missing, and it
     * is passed to the presenter and to every outgoing route.
     */
    @IntentParam(key = "group_id")
    String groupId;

    @BindView(R.id.rootContentFramLayout)
    FrameLayout mRootLayout;
    @BindView(R.id.civ_group_chat)
    ImageView mChatLogo;
    @BindView(R.id.iv_close)
    ImageView mBackIv;
    @BindView(R.id.toolBarCenterText)
    TextView mCenterTv;
    @BindView(R.id.create_root_view)
    CustomScrollView mRootView;
    @BindView(R.id.tv_chat_title)
    TextView mChatTitle;
    @BindView(R.id.tv_short_id)
    TextView mShortIdView;
    @BindView(R.id.tv_group_notice)
    TextView mGroupNotice;
    @BindView(R.id.iv_notice_edit)
    ImageView mNoticeEdit;
    @BindView(R.id.tv_dissolve)
    TextView mDissolveGroup;
    @BindView(R.id.tv_manager_tittle)
    TextView mManagerTittle;
    @BindView(R.id.gv_managers)
    NoScrollGridView mManagerGridView;
    @BindView(R.id.gv_members)
    NoScrollGridView mMemberGridView;
    @BindView(R.id.groupIntroHeaderBg)
    ImageView mGroupIntroHeaderBgIv;
    @BindView(R.id.groupIntroToolBar)
    ViewGroup mToolbar;

    /**
     * Both grids use the same adapter type; an item's isAdd and isSubtract flags, not its
     * position, decide what a tap does.
     */
    private GroupMemberAdapter managerAdapter, memberAdapter;
    /**
     * Starts empty, so onTitleClick copies nothing until showMemberName has stored a short ID.
     */
    private String shortId = "";

    private GroupInfoPresenter presenter;
    /**
     * Non-null only from showError until dismissLoading; callbacks null-check it because loading
     * may already have finished.
     */
    private Loading loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_activity_group_intro11);
        // Pairs with the unregister in onDestroy; without this registration the two @Subscribe
        // handlers never fire.
        EventBus.getDefault().register(this);
        // initViews uses the layout's views, so it must follow setContentView.
        initViews();
    }

    /**
     * Wires both grids, the scroll-driven toolbar fade and the presenter, then calls
     * presenter.showLoading() with the overlay already in START state.
     */
    private void initViews() {
        managerAdapter = new GroupMemberAdapter();
        memberAdapter = new GroupMemberAdapter();
        mManagerGridView.setAdapter(managerAdapter);
        mMemberGridView.setAdapter(memberAdapter);
        mManagerGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Null items are ignored. Otherwise an add cell opens the add-users page for
                // managers, a subtract cell opens the users list with page_type 1, and any other
                // cell opens that user's homepage.
                if (managerAdapter.getItem(i) == null) {
                    return;
                }
                GroupChatMemberModel managerModel = managerAdapter.getItem(i);
                if (managerModel.isAdd) {
                    Router2.build("rong_a_groupchat_addusers")
                            .with(KEY_GROUP_ID, groupId)
                            .with("is_add_manager", true)
                            .go(GroupChatIntroActivity.this);
                } else if (managerModel.isSubtract) {
                    Router2.build("rong_a_groupchat_users")
                            .with("page_type", 1)
                            .with("user_count", presenter.getMemberCount())
                            .with("creator", presenter.getCreator())
                            .with("is_manager", presenter.isAdmin())
                            .with(KEY_GROUP_ID, groupId)
                            .go(GroupChatIntroActivity.this);
                } else {
                    openPersonalHomepage(managerAdapter.getItem(i).userId);
                }
            }
        });
        mMemberGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same dispatch as the manager grid, but the add cell adds ordinary members
                // (is_add_manager false) and the subtract cell lists with page_type 2.
                if (memberAdapter.getItem(i) == null) {
                    return;
                }
                GroupChatMemberModel memberModel = memberAdapter.getItem(i);
                if (memberModel.isAdd) {
                    Router2.build("rong_a_groupchat_addusers")
                            .with(KEY_GROUP_ID, groupId)
                            .with("is_add_manager", false)
                            .go(GroupChatIntroActivity.this);
                } else if (memberModel.isSubtract) {
                    Router2.build("rong_a_groupchat_users")
                            .with("page_type", 2)
                            .with("user_count", presenter.getMemberCount())
                            .with("creator", presenter.getCreator())
                            .with("is_manager", presenter.isAdmin())
                            .with(KEY_GROUP_ID, groupId)
                            .go(GroupChatIntroActivity.this);
                } else {
                    openPersonalHomepage(memberAdapter.getItem(i).userId);
                }
            }
        });

        mRootView.setOnScrollListener(new CustomScrollView.OnScrollListener() {

            // Fades the toolbar from transparent to opaque white over the first 170 dp of scroll,
            // and shows the centred title only once the toolbar is fully opaque.
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                float alpha;

                // At the very top the toolbar is clear and the white back icon is used; within the
                // fade band the icon keeps whichever drawable was set last.
                if (y == 0) {
                    alpha = 0.f;
                    mCenterTv.setVisibility(View.GONE);
                    mBackIv.setImageResource(R.drawable.rong_ico_back_white);
                } else if (y < ResourceUtils.dpToPx(170)) {
                    mCenterTv.setVisibility(View.GONE);
                    // Linear ramp. If dpToPx(170) is 510 px, then y = 255 gives 255 * 0.5 = 127.5,
                    // which the int cast below truncates to alpha 127.
                    alpha = 255.0f * (y * 1.0f / ResourceUtils.dpToPx(170));
                } else {
                    alpha = 255.0f;
                    mCenterTv.setVisibility(View.VISIBLE);
                    mBackIv.setImageResource(R.drawable.rong_ico_back_black);
                }
                mToolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            }
        });
        // groupId is read here only once, so it must already hold the injected value.
        presenter = new GroupInfoPresenter(this, groupId);
        // showError builds the START overlay and its reload hook before the first showLoading, so
        // a failed load can be retried from the overlay.
        showError();
        presenter.showLoading();
    }

    /**
     * Does nothing when the personal-center service is not available. Otherwise it invokes
     * openPersonalHomepageActivity on that service by path, with this activity as context and from
     * set to 0.
     */
    public void openPersonalHomepage(int userId) {
        if (ServiceLocator.getPersonalCenterService() != null) {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/personal.core")
                    .setMethodValue("openPersonalHomepageActivity")
                    .addMethodParams("context", this)
                    .addMethodParams("from", 0)
                    .addMethodParams("userId", userId)
                    .execute();
        }
    }

    @OnClick(R.id.iv_close)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.tv_look_all)
    public void onLookAllClick() {
        // page_type 3 is the full list; 1 and 2 come from the subtract cells of the manager and
        // member grids.
        Router2.build("rong_a_groupchat_users")
                .with("page_type", 3)
                .with("user_count", presenter.getMemberCount())
                .with("creator", presenter.getCreator())
                .with("is_manager", presenter.isAdmin())
                .with(KEY_GROUP_ID, groupId)
                .go(GroupChatIntroActivity.this);
    }

    @OnClick({R.id.tv_group_notice, R.id.iv_notice_edit})
    public void onNoticeClick() {
        // Passes the notice text currently shown, so the edit page starts from it.
        Router2.build("rong_a_update_notice")
                .with(KEY_GROUP_ID, groupId)
                .with("notice_content", mGroupNotice.getText().toString())
                .go(GroupChatIntroActivity.this);
    }

    @OnClick(R.id.tv_dissolve)
    public void onQuitClick() {
        // The tap only goes to the presenter; the quit and dissolve confirmation dialogs are in
        // the openChat and onQuit callbacks.
        presenter.clearHistory();
    }

    @OnClick(R.id.tv_short_id)
    public void onTitleClick() {
        // Empty until showMemberName has supplied a short ID, so early taps do nothing.
        if (TextUtils.isEmpty(shortId)) {
            return;
        }
        DeviceUtils.copyToClipboard(GroupChatIntroActivity.this, shortId);
        ToastUtils.show("群聊ID已经复制到剪切板");
    }

    @Override
    public boolean isSwitchOn() {
        return !isFinishing();
    }

    @Override
    public void hideLoading() {
        // Only reveals the scroll content; the overlay itself is cleared by dismissLoading.
        mRootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        // Each call makes a fresh overlay over mRootLayout and replaces the reference. Its reload
        // hook resets it to START and calls presenter.showLoading() again.
        loadingView = Loading.create(GroupChatIntroActivity.this, mRootLayout);
        loadingView.setStatus(Loading.Status.START);
        loadingView.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (loadingView != null) {
                    loadingView.setStatus(Loading.Status.START);
                }
                presenter.showLoading();
            }
        });
    }

    @Override
    public void showEmpty() {
        // Once dismissLoading has cleared the overlay there is nothing to switch to ERROR, but the
        // API_ERROR timing is still recorded.
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.ERROR);
        }
        startStatisticUiTime(ApiStatus.API_ERROR);
    }

    @Override
    public void dismissLoading() {
        if (loadingView != null) {
            // Dropping the reference makes later showEmpty calls and reloads skip the overlay.
            loadingView.setStatus(Loading.Status.SUCCESS);
            loadingView = null;
        }
    }

    @Override
    public void showGroupNameText(String logoUrl) {
        // Loads logoUrl, cropped to a circle, into the group logo view.
        ImageLoaderFacade.load(logoUrl).circle(true).into(mChatLogo);
    }

    @Override
    public void showMemberName(String name, String shortId) {
        // An empty name skips the whole update, so shortId also keeps its old value. A non-empty
        // name fills both the toolbar title and the header title.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        mCenterTv.setText(name);
        this.shortId = shortId;
        mChatTitle.setText(name);
        mShortIdView.setText("ID: " + shortId);
    }

    @Override
    public void showAvatar(String avatar) {
        // Sets the group notice text; the GroupChatUserChangeEvent handler reuses this method for
        // notice updates.
        mGroupNotice.setText(avatar);
    }

    @Override
    public void showCreator(GroupChatIntroModel.Creator creator, boolean isAdmin) {
        // Only admins see the edit icon and can tap the notice; setClickable(false), applied after
        // the binder attached the listeners, stops taps from reaching onNoticeClick. The admin
        // flag also picks the dissolve or quit label.
        mNoticeEdit.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        mGroupNotice.setClickable(isAdmin);
        mNoticeEdit.setClickable(isAdmin);
        if (isAdmin) {
            mDissolveGroup.setText("解散群聊");
        } else {
            mDissolveGroup.setText("退出群聊");
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setSwitchState(boolean b) {
        // Same label choice as showCreator: true gives the dissolve label, false gives the quit
        // label.
        mDissolveGroup.setText(b ? "解散群聊" : "退出群聊");
    }

    @Override
    public void hideDialog() {
        // After the dissolve-success toast, posts a QuitGroupChatEvent for this groupId and closes
        // the page.
        ToastUtils.show("解散成功");
        QuitGroupChatEvent quitGroupChatEvent = new QuitGroupChatEvent();
        quitGroupChatEvent.isGroup = true;
        quitGroupChatEvent.targetId = groupId;
        EventBus.getDefault().post(quitGroupChatEvent);
        finish();
    }

    @Override
    public void navigateBack() {
        ToastUtils.show("解散失败");
    }

    @Override
    public void refreshUi() {
        // Quit success: same event and finish as hideDialog, differing only in the toast text.
        ToastUtils.show("退出成功");
        QuitGroupChatEvent quitGroup = new QuitGroupChatEvent();
        quitGroup.isGroup = true;
        quitGroup.targetId = groupId;
        EventBus.getDefault().post(quitGroup);
        finish();
    }

    @Override
    public void closePage() {
        ToastUtils.show("退出失败");
    }

    @Override
    public void openChat() {
        // Quit confirmation. The negative button supplies only its text; confirming dismisses the
        // dialog and calls presenter.toggleNotify().
        DialogBuilder.create()
                .setTitle(ResourceUtils.getString(R.string.rong_ti_shi))
                .setMessage(ResourceUtils.getString(R.string.rong_quit_group_chat))
                .setButtons(new DialogButton() {
                                @Override
                                public String text() {
                                    return ResourceUtils.getString(R.string.rong_no_quit);
                                }
                            },
                        new DialogButton() {
                            @Override
                            public String text() {
                                return ResourceUtils.getString(R.string.rong_yes_quit);
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        if (null != dialog) {
                                            dialog.dismiss();
                                        }
                                        presenter.toggleNotify();
                                    }
                                };
                            }
                        })
                .setContext(GroupChatIntroActivity.this)
                .show();
    }

    @Override
    public void onQuit() {
        // Dissolve confirmation: confirming dismisses the dialog and calls
        // presenter.toggleDoNotDisturb().
        DialogBuilder.create()
                .setTitle(ResourceUtils.getString(R.string.rong_ti_shi))
                .setMessage(ResourceUtils.getString(R.string.rong_dissolve_group_chat))
                .setButtons(new DialogButton() {
                                @Override
                                public String text() {
                                    return ResourceUtils.getString(R.string.rong_no_dissolve);
                                }
                            },
                        new DialogButton() {
                            @Override
                            public String text() {
                                return ResourceUtils.getString(R.string.rong_yes_dissolve);
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        if (null != dialog) {
                                            dialog.dismiss();
                                        }
                                        /** 解散群组 **/
                                        presenter.toggleDoNotDisturb();
                                    }
                                };
                            }
                        })
                .setContext(GroupChatIntroActivity.this)
                .show();
    }

    @Override
    public void showAdmins(List<GroupChatMemberModel> data, boolean isEmpty) {
        // The title follows the isEmpty flag, but data is handed to the adapter either way.
        if (isEmpty) {
            mManagerTittle.setText("管理员(无)");
        } else {
            mManagerTittle.setText("管理员");
        }
        managerAdapter.setData(data);
    }

    @Override
    public void showMembers(List<GroupChatMemberModel> data) {
        memberAdapter.setData(data);
        // Jumps back to the top after the grid is refilled, then records the successful load time.
        mRootView.scrollTo(0, 0);
        startStatisticUiTime(ApiStatus.API_SUCCESS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(UserChangeEvent event) {
        // Delivered on the main thread; the presenter decides what the user change means for this
        // page.
        presenter.onUserChanged(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(GroupChatUserChangeEvent event) {
        // Empty notices are ignored, so a change event cannot blank the displayed notice.
        if (!TextUtils.isEmpty(event.notice)) {
            showAvatar(event.notice);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }
}
