/*
 * Shows followed users in a RecyclerView, and each row has a button that puts that user into a
 * group. Lists arrive through setUserFollows, which rebuilds the set of known user ids, or through
 * appendUserFollows, which drops entries whose id is already in that set; both refresh the whole
 * list. Binding writes the row position and model into view tags, so the adapter-level click
 * handler can pass the position to an ItemClickListener. Tapping a row's button sends a request
 * for that single user through GroupChatDataSource and puts the button in a pending state. The
 * reply then either sets the model's isAdd flag and the adapter's userAdded flag, or resets the
 * button.
 */
package com.ralvadex.rongyun.adapter;

import presenter2.GroupChatDataSource;
import presenter2.ResultObserver;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.shortvideo.model.UserMsg;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.ScaledNameView;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.model.AddUserToGroupModel;
import com.ralvadex.rongyun.model.UserFollow;
import com.ralvadex.rongyun.util.KeywordHighlighter;
import com.ralvadex.rongyun.view.GroupAddUserView;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class GroupChatAddUserAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final int VIEW_TYPE_USER = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    private ArrayList<UserFollow> userFollows = new ArrayList<>();
    private ItemClickListener clickListener = null;
    private Activity activity;
    private boolean isInviteMode;
    public static final String TAG = "GroupChatAddUserAdapter";
    /**
     * Words that KeywordHighlighter marks in each nickname; this field stays null until one of the
     * two setters runs.
     */
    private List<String> highlightWords;
    private String keyword;
    private final GroupChatDataSource groupApi;
    private String groupId;
    /**
     * Becomes true after the first successful request from any row and is never cleared here;
     * callers read it through isUserAdded.
     */
    private boolean userAdded;
    // ids of users already in the list, used to skip duplicates when appending
    private HashSet<Integer> userIds;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder always builds this adapter's ViewHolder,
        // whatever the view type.
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public GroupChatAddUserAdapter(Activity activity, boolean isInviteMode, String groupId) {
        // isInviteMode picks which request the button sends, and groupId is the target of every
        // request; all rows share the one data source created below.
        this.activity = activity;
        this.isInviteMode = isInviteMode;
        this.groupId = groupId;
        userIds = new HashSet<>();
        groupApi = new GroupChatDataSource();
    }

    public void setUserFollows(List<UserFollow> dataList) {
        // userIds is rebuilt from the new rows, so later appends compare against exactly what is
        // shown; entries without a user are kept but not tracked, and duplicates inside dataList
        // itself stay.
        userIds.clear();
        for (UserFollow userFollow : dataList) {
            if (userFollow.user != null) {
                userIds.add(userFollow.user.userId);
            }
        }
        userFollows.clear();
        userFollows.addAll(dataList);
        notifyDataSetChanged();
    }

    public void appendUserFollows(List<UserFollow> dataList) {
        // Empty input returns before any notify. Example: with rows for ids 5 and 7, appending [7,
        // 9] adds only 9.
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        addUniqueUserFollows(dataList);
        notifyDataSetChanged();
    }

    private void addUniqueUserFollows(List<UserFollow> dataList) {
        // This filters dataList in place, so the caller's list also loses its duplicates. Set.add
        // both tests and records the id in one step, and entries with no user always pass.
        Iterator<UserFollow> iter = dataList.iterator();
        while (iter.hasNext()) {
            UserFollow userFollow = iter.next();
            if (userFollow.user != null && !userIds.add(userFollow.user.userId)) {
                iter.remove();
            }
        }
        userFollows.addAll(dataList);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType, and the adapter itself is the
        // row's click listener.
        View view = ResourceUtils.inflate(parent.getContext(), R.layout.rong_item_search_chat_user, null);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder viewHolder, int position) {
        // Tags are rewritten on every bind because a recycled view still carries the previous
        // row's position and model.
        viewHolder.bindFollow(userFollows.get(position), position);
        viewHolder.itemView.setTag(R.id.rong_position_key, position);
        viewHolder.itemView.setTag(R.id.rong_model_key, userFollows.get(position));
    }

    @Override
    public int getItemCount() {
        return userFollows != null ? userFollows.size() : 0;
    }

    public List<UserFollow> getUserFollows() {
        // Returns the live backing list, not a copy; edits made through it appear only after the
        // adapter is notified.
        return userFollows;
    }

    public void setHighlightWords(List<String> highlightWords) {
        // An empty list is replaced by a fresh one owned by the adapter; setHighlightWordsDirect
        // stores its argument unchanged, null included.
        this.highlightWords = CollectionUtils.isEmpty(highlightWords) ? new ArrayList<String>() : highlightWords;
    }

    public void setHighlightWordsDirect(List<String> highlightWords) {
        this.highlightWords = highlightWords;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public SpannableString toSpannable(String nickName) {
        // A null nickname becomes an empty span, so the highlighter always receives a non-null
        // SpannableString.
        return nickName != null ? new SpannableString(nickName) : new SpannableString("");
    }

    @Override
    public void onClick(View v) {
        if (null != clickListener) {
            // Reads the position tag written in bindViewHolder; when no listener is set, taps are
            // ignored.
            clickListener.onItemClick(v, (Integer) v.getTag(R.id.rong_position_key));
        }
    }

    public boolean isUserAdded() {
        return userAdded;
    }

    /**
     * Non-static so its callbacks can reach the adapter's activity, groupApi, groupId,
     * isInviteMode and userAdded.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView avatarView;
        protected ScaledNameView nameView;
        private GroupAddUserView addButton;
        private UserFollow follow;
        private final TextView errorView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.image_upic);
            nameView = (ScaledNameView) itemView.findViewById(R.id.nickname_view);
            addButton = (GroupAddUserView) itemView.findViewById(R.id.button_focus);
            errorView = (TextView) itemView.findViewById(R.id.tv_error);
            addButton.setOnClickListener(this);
        }

        public void bindFollow(UserFollow userFollow, int position) {
            // A null model hides the name and button and clears the avatar, then returns before
            // anything else is bound.
            if (userFollow == null) {
                nameView.setVisibility(View.GONE);
                avatarView.setImageDrawable(null);
                addButton.setVisibility(View.GONE);
                return;
            }
            // Passes the current field through the normalising setter so that an empty list
            // becomes a fresh empty one before it reaches KeywordHighlighter.
            setHighlightWords(highlightWords);
            this.follow = userFollow;
            // Error rows show the error view and return early; the button, name and avatar are not
            // rebound for them.
            if (follow.error) {
                errorView.setVisibility(View.VISIBLE);
                return;
            } else {
                errorView.setVisibility(View.GONE);
            }
            // The button state comes from the model: 1 when isAdd is true, 0 otherwise. The
            // pending state 2 is set only in onClick.
            updateButtonState(follow.isAdd);
            UserMsg userMsg = follow.user;
            nameView.setClickable(true);
            nameView.setData(userMsg);
            nameView.getNickNameView().setText(
                    KeywordHighlighter.highlightKeywords(
                            highlightWords,
                            toSpannable(UserMsg.getNickName(userMsg)),
                            UserMsg.getNickName(userMsg)));
            ImageLoaderFacade.load( UserMsg.getUserAvatar(userMsg)).circleCrop(true).into(avatarView);
        }

        private void updateButtonState(boolean isAdd) {
            addButton.setState(isAdd ? 1 : 0);
        }

        @Override
        public void onClick(View v) {
            // Already-added users ignore taps. isAdd turns true only on success, so a second tap
            // while a request is pending sends another request.
            if (follow.isAdd) {
                return;
            }
            // State 2 is shown until a reply or error replaces it with 1 or 0.
            addButton.setState(2);
            if (isInviteMode) {
                inviteUserToGroup();
            } else {
                addUserToGroup();
            }
        }

        private void addUserToGroup() {
            // Sends inviteUsersToGroup with this row's single user id; when the row has no user,
            // nothing is sent.
            if (follow.user != null) {
                groupApi.inviteUsersToGroup(groupId, new int[]{follow.user.userId}).subscribe(
                        new ResultObserver() {
                            @Override
                            public void handleSuccess(Object result) {
                                handleAddResult((HttpResult<AddUserToGroupModel>) result);
                            }

                            public void handleAddResult(HttpResult<AddUserToGroupModel> result) {
                                // Replies that arrive after the activity is gone or finishing are
                                // dropped, so no view or toast is touched on a closing screen.
                                if (activity == null || activity.isFinishing()) {
                                    return;
                                }
                                // Success needs a successful HTTP result, non-null data and
                                // data.code 0. Example: isSuccess true with code 3 resets the
                                // button to 0 and shows the failure toast.
                                if (result != null && result.isSuccess() && result.data != null) {
                                    if (result.data.code == 0) {
                                        // Marks the model itself, so a later rebind of this user
                                        // shows state 1 through updateButtonState.
                                        ViewHolder.this.follow.isAdd = true;
                                        ViewHolder.this.addButton.setState(1);
                                        userAdded = true;
                                    } else {
                                        ViewHolder.this.addButton.setState(0);
                                        ToastUtils.showToast("添加失败");
                                    }
                                } else {
                                    ViewHolder.this.addButton.setState(0);
                                    ToastUtils.showToast("添加失败");
                                }
                            }
                            @Override
                            public void handleError(Throwable throwable) {
                                // Errors go through the same activity check and then get the same
                                // toast and reset as a rejected reply.
                                if (activity == null || activity.isFinishing()) {
                                    return;
                                }
                                ToastUtils.showToast("添加失败");
                                ViewHolder.this.addButton.setState(0);
                            }
                        }
                );
            }
        }

        private void inviteUserToGroup() {
            if (follow.user != null) {
                // In invite mode the request is kickGroupMembers with this row's single user id.
                groupApi.kickGroupMembers(groupId, new int[]{follow.user.userId}).
                        subscribe(new ResultObserver() {
                            @Override
                            public void handleSuccess(Object result) {
                                handleInviteResult((HttpResult<Boolean>) result);
                            }

                            public void handleInviteResult(HttpResult<Boolean> result) {
                                if (activity == null || activity.isFinishing()) {
                                    return;
                                }
                                // Boolean.TRUE.equals treats null data as failure. Unlike the add
                                // path, failures and errors here reset the button without a toast.
                                if (result != null && result.isSuccess() && Boolean.TRUE.equals(result.data)) {
                                    ViewHolder.this.follow.isAdd = true;
                                    userAdded = true;
                                    ViewHolder.this.addButton.setState(1);
                                } else {
                                    ViewHolder.this.addButton.setState(0);
                                }
                            }

                            @Override
                            public void handleError(Throwable throwable) {
                                if (activity == null || activity.isFinishing()) {
                                    return;
                                }
                                ViewHolder.this.addButton.setState(0);
                            }
                        });
            }
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        // Holds a single listener; passing null stops row taps from being forwarded.
        this.clickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
