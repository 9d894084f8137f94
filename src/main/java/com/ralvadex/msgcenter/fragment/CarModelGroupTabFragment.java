/*
 * Shows the car-model chat groups as a list with an alphabetical quick-index bar, either to browse
 * and open a group conversation or, in share mode, to pick a group that receives shared content.
 * onViewCreated copies the share arguments into shareParams, enables pull-to-refresh only outside
 * share mode, and asks the presenter for groups. The presenter answers through onSuccess or
 * onFailure. Each successful load rebuilds the decoration, adapter and index letters. A click
 * either opens the conversation or shows a confirm dialog whose send action builds a group message
 * from shareParams and hands it to the conversation screen.
 */
package com.ralvadex.msgcenter.fragment;

import presenter2.CarModelGroupPresenter;
import presenter2.OnItemClickListener;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.adapter.CarModelGroupAdapter;
import com.ralvadex.msgcenter.adapter.ModelItemDecoration;
import com.ralvadex.msgcenter.fragment.b.MsgBaseFragment;
import com.ralvadex.msgcenter.model.CarModelGroupModel;
import com.ralvadex.msgcenter.utils.EventPointUtils;
import com.ralvadex.msgcenter.utils.MsgFragmentEvent;
import com.ralvadex.msgcenter.view.CarModelGroupView;
import com.ralvadex.msgcenter.view.ShareChatDialog;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.rongyun.activity.ConversationGroupActivity;
import com.ralvadex.rongyun.custom_message.ShareMessageContentFactory;
import com.ralvadex.rongyun.model.ShareKey;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarModelGroupTabFragment extends MsgBaseFragment<CarModelGroupPresenter> implements CarModelGroupView, QuickIndexBar.OnLetterChangeListener, OnRefreshListener {

    /**
     * Action name passed to both presenter load calls, the cached one and the uncached one.
     */
    private static final String GET_GROUP_TAG_ACTION = "getGroupTag";
    /**
     * Bundle key for the share-mode flag; newInstance writes it and onViewCreated reads it.
     */
    private static final String IS_SHARE_KEY = "isShare";

    @BindView(R.id.msg_cg_rv)
    RecyclerView mCgMsgRv;
    @BindView(R.id.msg_cg_group_fl)
    ViewGroup mCgRootFl;
    @BindView(R.id.msg_choose_float_tip_tv)
    TextView mChooseFloatTv;
    @BindView(R.id.msg_group_choose_quick_index)
    QuickIndexBar mChooseQib;
    @BindView(R.id.msgcenter_ptr_container)
    BPRefreshLayout mRefreshLayout;

    private CarModelGroupAdapter adapter;
    private ModelItemDecoration itemDecoration;
    /**
     * Stays false for the no-argument newInstance, because its empty Bundle has no flag and
     * getBoolean falls back to false.
     */
    private boolean isShare = false;
    /**
     * Filled once in onViewCreated under the ShareKey names and passed whole to
     * ShareMessageContentFactory when sending. With an empty argument Bundle all five keys are
     * still put, each with a null value.
     */
    private Map<String, Object> shareParams = new HashMap<>();
    private String shareTitle;
    private String contentType;

    /**
     * Starts unselected, with a title looked up by the simple class name, so the title follows the
     * class name if the class is renamed.
     */
    public CarModelGroupTabFragment() {
        setParentFragmentSelected(false);
        setPtitle(MsgFragmentEvent.getValueByKey(getClass().getSimpleName()));
    }

    /**
     * Builds share-mode arguments. contentImageURLs is cast to ArrayList, so it must be an
     * ArrayList or null; any other List type throws ClassCastException here.
     */
    public static CarModelGroupTabFragment newInstance(boolean isShare, String contentId, String contentTitle, List<String> contentImageURLs, String contentType, String contentSummary) {
        Bundle args = new Bundle();
        args.putBoolean(IS_SHARE_KEY, isShare);
        args.putString(ShareKey.contentId, contentId);
        args.putString(ShareKey.contentTitle, contentTitle);
        args.putStringArrayList(ShareKey.contentImageURLs, (ArrayList<String>) contentImageURLs);
        args.putString(ShareKey.contentType, contentType);
        args.putString(ShareKey.contentSummary, contentSummary);
        CarModelGroupTabFragment fragment = new CarModelGroupTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Browse-mode factory; the empty Bundle leaves isShare false and every share field null.
     */
    public static CarModelGroupTabFragment newInstance() {
        Bundle args = new Bundle();
        CarModelGroupTabFragment fragment = new CarModelGroupTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_car_model_tab_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read here rather than in the constructor because setArguments runs only
        // after construction.
        Bundle args = getArguments();
        if (args != null) {
            isShare = args.getBoolean(IS_SHARE_KEY);
            shareParams.put(ShareKey.contentId, args.getString(ShareKey.contentId));
            shareTitle = args.getString(ShareKey.contentTitle);
            shareParams.put(ShareKey.contentTitle, shareTitle);
            shareParams.put(ShareKey.contentImageURLs, args.getStringArrayList(ShareKey.contentImageURLs));
            contentType = args.getString(ShareKey.contentType);
            shareParams.put(ShareKey.contentType, contentType);
            shareParams.put(ShareKey.contentSummary, args.getString(ShareKey.contentSummary));
        }

        // In share mode refresh and load-more are both off, so the list acts as a fixed picker;
        // otherwise only pull-to-refresh stays active, with this fragment as its listener.
        if (isShare) {
            mRefreshLayout.setEnableLoadmore(false);
            mRefreshLayout.setEnableRefresh(false);
        } else {
            mRefreshLayout.init();
            mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
            mRefreshLayout.setEnableOverScrollBounce(false);
            mRefreshLayout.setEnableLoadmore(false);// forbid scroll down to load more
            mRefreshLayout.setEnableOverScrollDrag(false);
            mRefreshLayout.setOnRefreshListener(this);
        }

        // Must be a LinearLayoutManager, because onLetterChanged casts to it to scroll.
        mCgMsgRv.setLayoutManager(new LinearLayoutManager(getParentActivity()));
        mChooseQib.setOnLetterChangeListener(this);

        // Called before each load, both here and in onReload.
        attachToContainer(mCgRootFl);
        loadGroupTags();
    }

    private void loadGroupTags() {
        // First load and reload use the cached call, while onRefresh uses the uncached
        // loadCarModelGroups.
        presenter.loadCarModelGroupsWithCache(GET_GROUP_TAG_ACTION);
    }

    @Override
    public CarModelGroupPresenter createPresenter() {
        return new CarModelGroupPresenter(this);
    }

    @Override
    public boolean isEditable() {
        // showGroups checks this so that it makes no view changes once the fragment is no longer
        // added.
        return isAdded();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.loadCarModelGroups(GET_GROUP_TAG_ACTION);
    }

    @Override
    public void onSuccess(String method, HttpResult<List<CarModelGroupModel>> result) {
        final List<CarModelGroupModel> groups = result.data;
        if (result.isSuccess()) {
            showLoading();
            showGroups(groups);
        } else {
            // On a non-success result the error dialog appears only when nothing is listed yet; an
            // existing list stays on screen.
            if (adapter == null || adapter.getItemCount() < 1) {
                showDialog("", "");
            }
        }
        // Null-checked because unbind clears the bound view fields.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // Reports API_SUCCESS whenever a response arrived, even when result.isSuccess() was false.
        startStatisticUiTime(ApiStatus.API_SUCCESS);
    }

    private void showGroups(final List<CarModelGroupModel> groups) {
        if (!isEditable()) {
            return;
        }
        // The empty state appears only when both the current adapter and the new list are empty.
        // For example, with 10 groups shown and an empty list arriving, the code goes on and
        // replaces the list.
        if ((adapter == null || adapter.getItemCount() < 1) && (groups == null || groups.size() < 1)) {
            showInfo("", "");
            return;
        }
        // The previous decoration is removed first; otherwise each reload would stack another
        // decoration on the list.
        if (itemDecoration != null) {
            mCgMsgRv.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new ModelItemDecoration(getParentActivity(), groups);
        mCgMsgRv.addItemDecoration(itemDecoration);
        mChooseQib.setVisibility(View.VISIBLE);
        // A new adapter is built on every load instead of updating the old one, so share mode must
        // be set again each time.
        adapter = new CarModelGroupAdapter(getParentActivity(), groups);
        adapter.setShareMode(isShare);
        mCgMsgRv.setAdapter(adapter);

        // Collects distinct initials in first-seen order. For example, initials A, A, B, D, D give
        // the letters A, B, D. The letters come out sorted only if the adapter's data already is.
        List<CarModelGroupModel> paramsTmp = adapter.getData();
        List<String> tempLetters = new ArrayList<>();
        for (CarModelGroupModel groupModel : paramsTmp) {
            if (!tempLetters.contains(groupModel.initial)) {
                tempLetters.add(groupModel.initial);
            }
        }
        mChooseQib.setLetterArr(tempLetters.toArray(new String[tempLetters.size()]));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the groups list captured when this listener was created.
                if (isShare) {
                    final CarModelGroupModel group = groups.get(position);
                    final ShareChatDialog dialog = new ShareChatDialog(activity);
                    dialog.show();
                    dialog.setContent(shareTitle, group.groupName, group.groupLogo);
                    dialog.setSendListener(new ShareChatDialog.OnSendListener() {
                        @Override
                        public void onSend() {
                            // The send handler reads the group again from the adapter's current
                            // data at the same position.
                            CarModelGroupModel group = adapter.getData().get(position);
                            shareToGroup(group);
                            dialog.dismiss();
                        }
                    });
                } else {
                    // Opens the group conversation, tagging the source as "group_from_schema",
                    // then logs the click with the group id.
                    ConversationGroupActivity.startFromSource(getParentActivity(), groups.get(position).groupId, "group_from_schema");
                    EventPointUtils.trackClickWithRef("qunliao", groups.get(position).groupId);
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    /**
     * If the factory returns null, nothing is sent, although the caller still dismisses the
     * dialog.
     */
    private void shareToGroup(CarModelGroupModel group) {
        MessageContent content = ShareMessageContentFactory.createContent(shareParams);
        if (content != null) {
            // The message is addressed to the group id as a GROUP conversation. The host activity
            // is finished after the hand-off, so the user lands in the conversation.
            Message message = Message.obtain(group.groupId, Conversation.ConversationType.GROUP, content);
            ConversationGroupActivity.startWithMessage(activity, message.getTargetId(), message);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onFailure(String method) {
        // Same handling as the non-success branch of onSuccess, but reported as API_ERROR.
        if (adapter == null || adapter.getItemCount() < 1) {
            showDialog("", "");
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        startStatisticUiTime(ApiStatus.API_ERROR);
    }

    @Override
    protected void onReload(Loading.Status status) {
        // Repeats the initial attach-and-load when the loading view asks for a retry.
        attachToContainer(mCgRootFl);
        loadGroupTags();
    }

    @Override
    public void onLetterChanged(String letter) {
        mChooseFloatTv.setVisibility(View.VISIBLE);
        mChooseFloatTv.setText(letter);
        // Only the first character of the letter is matched. A negative position means no group
        // has that initial, and the list stays where it is; offset 0 puts the first matching group
        // at the top.
        final int position = ((CarModelGroupAdapter) mCgMsgRv.getAdapter()).getPositionForLetter(letter.charAt(0));
        if (position >= 0) {
            ((LinearLayoutManager) (mCgMsgRv.getLayoutManager())).scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onTouchReleased() {
        // INVISIBLE hides the tip but keeps its layout space.
        mChooseFloatTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Logs a content view each time this tab becomes visible to the user.
            EventPointUtils.trackContent("qunliaoyeqian");
        }
    }
}
