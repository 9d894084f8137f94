/*
 * Lists recommended users with an avatar, name, follower count, description and a follow button.
 * Each holder forwards item clicks and follow clicks to the `FollowListener` it received when it
 * was created. A follow click by a logged-out user first requests login, then continues once a
 * result arrives. After the outside follow request finishes, `updateFollowType` stores the new
 * follow type on the entry and rebinds that row.
 */
package com.ralvadex.news.adapter;

import presenter2.Consumer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.view.FocusButton;
import com.ralvadex.news.widget.view.UserImageView;

import io.reactivex.Observable;

import java.util.List;

public class RecommendUserAdapter extends RecyclerView.Adapter {
    /**
     * Null until `setUsers` is called; `getItemCount` then reports 0.
     */
    private List<RecommendUserBean> users;
    private Context context;
    /**
     * Captured by each holder in its constructor, so `setFollowListener` must be called before
     * holders are created. Holders built earlier keep the old listener.
     */
    private FollowListener followListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindUserViewHolder((ViewHolder) holder, position);
    }

    public RecommendUserAdapter(Context context) {
        this.context = context;
    }

    public ViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_recommend_user, parent, false);
        return new ViewHolder(view, followListener, context);
    }

    public void bindUserViewHolder(ViewHolder holder, int position) {
        // The bean may be null; `bindUser` then returns without changing the row.
        RecommendUserBean recommendUserBean = users.get(position);
        holder.bindUser(recommendUserBean);
    }

    @Override
    public int getItemCount() {
        if (!CollectionUtils.isEmpty(users)) return users.size();
        else return 0;
    }

    public void setUsers(List<RecommendUserBean> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list given to `setUsers`. That requires an earlier call with a non-null,
     * modifiable list.
     */
    public void addUsers(List<RecommendUserBean> users) {
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    public List<RecommendUserBean> getUsers() {
        return users;
    }

    public RecommendUserAdapter setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
        return this;
    }

    /**
     * Out-of-range positions and an empty list are ignored. Example: `updateFollowType(1, 2)`
     * marks the third user followed, and the rebind shows the focused state.
     */
    public void updateFollowType(int followtype, int position) {
        if (CollectionUtils.isEmpty(users)) return;
        if (position < 0 || position >= users.size()) return;
        RecommendUserBean user = users.get(position);
        if (user != null) {
            user.followtype = followtype;
        }
        // Runs even when the entry is null, so the row is still rebound.
        notifyItemChanged(position);
    }

    public interface FollowListener {
        /**
         * 用户项点击
         */
        void onItemClick(RecommendUserBean user);

        /**
         * 关注按钮点击
         */
        void onFollowClick(RecommendUserBean user, FocusButton view);
    }

    /**
     * A static class, so the listener and context come in through the constructor rather than from
     * the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.circle_img_user)
        UserImageView mCircleImgUser;         // 用户头像
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;         // 用户名
        @BindView(R.id.tv_focus_num)
        TextView mTvFocusNum;         // 粉丝数
        @BindView(R.id.tv_description)
        TextView mTvDescription;      // 用户个人简介
        @BindView(R.id.focus_view)
        FocusButton mFocusView;          // 关注按钮
        @BindView(R.id.rl_root)
        RelativeLayout mRlRoot;
        private RecommendUserBean user;
        private FollowListener listener;
        private Context context;

        ViewHolder(View itemView, FollowListener listener,Context context) {
            super(itemView);
            // Must run before the fields below are used, since ButterKnife fills them in.
            ButterKnife.bind(this, itemView);
            this.context=context;
            mFocusView.setType(2);
            mFocusView.setOnClickListener(this);
            // The follow button and the whole row share this holder as click listener; `onClick`
            // tells them apart by view id.
            itemView.setOnClickListener(this);
            this.listener = listener;
        }



        public void bindUser(RecommendUserBean user) {
            if (user == null) return;
            // The bean is kept for the click handlers, which pass it to the listener.
            this.user = user;
            mCircleImgUser.setData(user);
            mTvUserName.setText(user.showname);
            mTvFocusNum.setText(ResourceUtils.formatCount(user.fanscount) + "人关注");
            // Only `followtype` 1 shows as followed; any other value shows the not-followed state.
            mFocusView.setState(user.followtype == 1 ? FocusButton.State.STATE_FOCUSED : FocusButton.State.STATE_NON_FOCUS);
            UserInfo.Role role = this.user.roles;
            // Cleared first because holders are reused. When both descriptions are present, the
            // organization one is set last and wins.
            mTvDescription.setText("");
            if (role != null) {
                if (role.yicheaccount != null && !TextUtils.isEmpty(role.yicheaccount.description)) {
                    mTvDescription.setText(role.yicheaccount.description);
                }
                if (role.organization != null && !TextUtils.isEmpty(role.organization.description)) {
                    mTvDescription.setText(role.organization.description);
                }
            }
        }



        @Override
        public void onClick(View view) {
            // Nothing happens for either click when no listener was given.
            if (view.getId() == R.id.focus_view) {
                if (listener != null) {
                    if (UserSession.getInstance().isLogin()) {
                        // While a follow request is already in progress, further taps are ignored,
                        // so only one `onFollowClick` is made per pending request.
                        if (mFocusView.getCurrentState() == FocusButton.State.STATE_FOCUSING)
                            return;
                        mFocusView.setState(FocusButton.State.STATE_FOCUSING);
                        listener.onFollowClick(user, (FocusButton) view);
                    } else {
                        // If no login observable is returned, the click is dropped. Otherwise the
                        // same in-progress check and listener call run when a login result is
                        // emitted.
                        Observable<Intent> observable = NewsNavigator.requestLoginResult((Activity) context);
                        if (observable == null) {
                            return;
                        }
                        observable.subscribe(new Consumer() {
                            @Override
                            public void accept(Object obj) throws Exception {
                                handleLoginResult((Intent) obj);
                            }

                            public void handleLoginResult(Intent observer) throws Exception {
                                if (mFocusView.getCurrentState() == FocusButton.State.STATE_FOCUSING)
                                    return;
                                mFocusView.setState(FocusButton.State.STATE_FOCUSING);
                                listener.onFollowClick(user, (FocusButton) view);
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object throwable) throws Exception {
                                handleLoginError((Throwable) throwable);
                            }

                            // Login errors are swallowed, leaving the button in its previous
                            // state.
                            public void handleLoginError(Throwable e) throws Exception {
                            }
                        });
                    }
                }
            } else {
                if (listener != null) {
                    listener.onItemClick(user);
                }
            }
        }
    }
}
