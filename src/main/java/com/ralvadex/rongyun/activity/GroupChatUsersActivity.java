/*
 * Shows, searches and deletes the members of one group chat, driven by a GroupMemberPresenter. The
 * group id, creator, page type, manager flag and user count arrive as @IntentParam fields, which
 * the matching param injector fills from the extras. onCreate lays out the views for the page
 * type, then builds the presenter and calls showLoading. The presenter answers through the
 * GroupMemberView callbacks, which fill the adapter, update the member count in the title and
 * drive the delete confirmation, progress and result toasts. A Loading overlay covers the root
 * layout until the first list arrives, or shows an error whose reload builds a new presenter.
 */
package com.ralvadex.rongyun.activity;

import presenter2.CachePolicy;
import presenter2.GroupMemberContract;
import presenter2.GroupMemberPresenter;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.adapter.GroupChatUserAdapter;
import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import com.ralvadex.rongyun.model.event.UserChangeEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ActivityRouter(group = "", path = "rong_a_groupchat_users")
public class GroupChatUsersActivity extends RongImBaseActivity implements GroupMemberContract.GroupMemberView, GroupChatUserAdapter.ItemClickListener,
        OnRefreshLoadmoreListener {

    /**
     * These strings must match the keys the param injector reads; if one side changes alone, that
     * field keeps its default value.
     */
    public static final String PAGE_TYPE_KEY = "page_type";
    public static final String IS_MANAGER_KEY = "is_manager";
    public static final String GROUP_ID_KEY = "group_id";
    public static final String USER_COUNT_KEY = "user_count";
    public static final String CREATOR_KEY = "creator";
    /**
     * Page types: 1 views, 2 searches and 3 manages. initViews shows the search bar only for 2,
     * shows the delete button for every type except 3, and enables refresh and load-more only for
     * 3.
     */
    public static final int PAGE_TYPE_VIEW = 1;
    //搜索成员
    public static final int PAGE_TYPE_SEARCH = 2;
    public static final int PAGE_TYPE_MANAGE = 3;

    @BindView(R.id.container_smart)
    BPRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_user_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_tittle)
    TextView mTitle;
    @BindView(R.id.tv_delete)
    TextView mDeleteView;
    @BindView(R.id.search_edittext)
    EditText mEdittext;
    @BindView(R.id.iv_clear)
    ImageView mClearView;
    @BindView(R.id.rl_search)
    RelativeLayout mSearch;
    @BindView(R.id.rootLayout)
    LinearLayout mRootLayout;
    @IntentParam(GROUP_ID_KEY)
    String groupId;
    @IntentParam(CREATOR_KEY)
    GroupChatIntroModel.Creator creator;
    @IntentParam(PAGE_TYPE_KEY)
    int pageType;
    @IntentParam(IS_MANAGER_KEY)
    boolean isManager;
    @IntentParam(USER_COUNT_KEY)
    int userCount;
    /**
     * Built on the first delete request that has checked members, then reused for each later one.
     */
    private Dialog deleteDialog;
    private GroupChatUserAdapter adapter;
    private GroupMemberPresenter presenter;
    /**
     * Holds the last submitted search text; the clear button resets it to an empty string.
     */
    private String keyword;
    /**
     * Set to null in onDestroy, so presenter callbacks that arrive afterwards skip the overlay.
     */
    private Loading loading;

    /**
     * Becomes true after a successful removal; onDestroy then posts UserChangeEvent unless the
     * page type is manage.
     */
    private boolean hasDeletedUsers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_activity_group_chat_users);
        ButterKnife.bind(this);
        // initViews runs first. The listeners it registers call presenter only when they fire, and
        // by then presenter has been set below.
        initViews();
        loading = Loading.create(GroupChatUsersActivity.this, mRootLayout);
        loading.setStatus(Loading.Status.START);
        // On retry the overlay goes back to START, and a new presenter with the same arguments
        // replaces the old reference before loading starts again.
        loading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status retryType) {
                if (loading != null) {
                    loading.setStatus(Loading.Status.START);
                }
                presenter = new GroupMemberPresenter(GroupChatUsersActivity.this, groupId, pageType, creator, isManager);
                presenter.showLoading();
            }
        });
        presenter = new GroupMemberPresenter(GroupChatUsersActivity.this, groupId, pageType, creator, isManager);
        presenter.showLoading();

    }

    private void initViews() {
        if (pageType == PAGE_TYPE_SEARCH) {
            mSearch.setVisibility(View.VISIBLE);
        } else {
            mSearch.setVisibility(View.GONE);
        }
        // The count passed in the intent is shown until a presenter callback reports a newer one.
        mTitle.setText("群成员(" + userCount + ")");
        if (pageType != PAGE_TYPE_MANAGE) {
            mDeleteView.setVisibility(View.VISIBLE);
            mDeleteView.setText("删除");
        } else {
            mDeleteView.setVisibility(View.GONE);
        }
        // Without a creator the activity finishes, and the adapter, search listeners and refresh
        // layout are never set up.
        if (creator == null) {
            finish();
            return;
        }
        adapter = new GroupChatUserAdapter(creator.userId, pageType, isManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setItemClickListener(this);
        // Each listed IME action, including the unspecified action, submits the trimmed text as a
        // search. Returning false leaves the event unconsumed, so the editor's default handling
        // still runs.
        mEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String input = v.getText().toString().trim();
                switch (actionId) {
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_DONE:
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_SEND: {
                        keyword = input;
                        presenter.searchMembers(input);
                        break;
                    }
                    default:
                        break;
                }
                return false;
            }
        });
        mEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the text becomes empty, whether by deletion or by onClearClick, the full
                // sorted list is published again. INVISIBLE hides the clear icon but keeps its
                // space in the layout.
                if (editable.length() == 0) {
                    mClearView.setVisibility(View.INVISIBLE);
                    presenter.publishSortedMembers();
                } else {
                    mClearView.setVisibility(View.VISIBLE);
                }
            }
        });
        mRefreshLayout.init();
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        if (pageType == PAGE_TYPE_MANAGE) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableLoadmore(false);
        }
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        finish();
    }

    @OnClick(R.id.tv_delete)
    public void onDeleteClick() {
        showEmptyMembers();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The profile is opened only when a member exists at that position and the personal center
        // service is registered. The call is dispatched by service path and method name, with from
        // set to 0.
        if (adapter.getMember(position) != null) {
            if (ServiceLocator.getPersonalCenterService() != null) {
                Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core")
                        .setMethodValue("openPersonalHomepageActivity")
                        .addMethodParams("context", this)
                        .addMethodParams("from", 0)
                        .addMethodParams("userId", adapter.getMember(position).userId)
                        .execute();
            }
        }
    }

    @OnClick(R.id.iv_clear)
    public void onClearClick() {
        // setText("") also fires afterTextChanged, which calls publishSortedMembers, so the sorted
        // list is published from both places.
        mEdittext.setText("");
        keyword = "";
        presenter.publishSortedMembers();
    }

    @Override
    public boolean isRefreshing() {
        // Reports true for as long as the activity is not finishing.
        return !isFinishing();
    }

    @Override
    public void showMoreMembers(List<GroupChatMemberModel> models) {
        if (loading != null) {
            loading.setStatus(Loading.Status.SUCCESS);
        }
        // A null or empty list keeps the previous count in the title; a list of 12 members shows
        // 12.
        if (!CollectionUtils.isEmpty(models)) {
            userCount = models.size();
        }
        mTitle.setText("群成员(" + userCount + ")");
        adapter.setMembers(models);
    }

    @Override
    public void showMembersAt(List<GroupChatMemberModel> models, int start) {
        if (loading != null) {
            loading.setStatus(Loading.Status.SUCCESS);
        }
        // start is taken as the member count only when it is positive; 0 keeps the previous count.
        if (start > 0) {
            userCount = start;
        }
        mTitle.setText("群成员(" + userCount + ")");
        adapter.setMembers(models);
    }

    @Override
    public void appendMembers(List<GroupChatMemberModel> models) {
        // Adds a page to the list without touching the title count.
        adapter.appendMembers(models);
    }

    @Override
    public void showEmptyMembers() {
        // Bound to the delete button. Nothing checked gives a toast and no dialog.
        if (CollectionUtils.isEmpty(adapter.getCheckedMembers())) {
            ToastUtils.show("请选择要删除的用户");
            return;
        }
        if (deleteDialog == null) {
            deleteDialog = DialogBuilder.newBuilder()
                    .setMessage(ResourceUtils.getString(R.string.rong_delete_group_users)).setButtons(new DialogButton() {
                        @Override
                        public String text() {
                            return ResourceUtils.getString(R.string.rong_cancel);
                        }
                    }, new DialogButton() {
                        @Override
                        public String text() {
                            return ResourceUtils.getString(R.string.rong_remove);
                        }

                        @Override
                        public DialogClickListener clickListener() {
                            // Only the remove button has a click listener. The checked members are
                            // read when the button is tapped, not when the dialog was built.
                            return new DialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    presenter.removeMembers(adapter.getCheckedMembers());
                                }
                            };
                        }
                    }).build(this);
        }
        ResourceUtils.showDialog(deleteDialog);
    }

    @Override
    public void showLoadMoreFailed() {
        // Shows a blocking "deleting" progress dialog; showMemberError dismisses it.
        LoadingDialogUtils.show(GroupChatUsersActivity.this, "删除中...");
    }

    @Override
    public void showMemberError() {
        LoadingDialogUtils.dismiss(GroupChatUsersActivity.this);
    }

    @Override
    public void hideRefreshing() {
        // After a successful removal the checks are cleared, and the flag makes onDestroy notify
        // listeners.
        ToastUtils.show("删除成功");
        adapter.clearChecked();
        hasDeletedUsers = true;
    }

    @Override
    public void showNoMore() {
        ToastUtils.show("删除失败");
    }

    @Override
    public void showMembers(ArrayList<GroupChatMemberModel> members) {
        adapter.setMembers(members);
    }

    @Override
    public void clearSelection() {
        // Tells the user that the search found no matching member.
        ToastUtils.show("未找到相关用户");
    }

    @Override
    public void refreshList() {
        if (mRefreshLayout != null) {
            // Stops both the refresh and the load-more animation, whichever one is running.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (mRefreshLayout != null) {
            // The flag decides whether load-more stays enabled; it does not start or stop the
            // refresh animation.
            mRefreshLayout.setEnableLoadmore(isRefreshing);
        }
    }

    @Override
    public void dismissMemberDialog() {
        // Switches to the error view only when the list is empty; members already shown stay
        // visible after a failed load.
        if (loading != null && (adapter == null || adapter.getItemCount() < 1)) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletions made on any page type except manage are announced through EventBus when the
        // screen closes.
        if (pageType != PAGE_TYPE_MANAGE && hasDeletedUsers) {
            EventBus.getDefault().post(new UserChangeEvent());
        }
        loading = null;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more and refresh fire only on the manage page, because initViews enables them only
        // there.
        presenter.loadMembers();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.sortMembers(1, CachePolicy.firstLoad());
    }

}
