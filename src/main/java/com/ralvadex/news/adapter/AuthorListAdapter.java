/*
 * Shows recommended users in a RecyclerView. Each row has an avatar, name, follower count, follow
 * button and role description, and reports user taps and follow taps to an ActionListener. A
 * follow tap puts the button in the focusing state before calling the listener, and further taps
 * are dropped until a rebind resets it. updateFollowType writes the new follow type into the bean
 * and rebinds that row. When no user is logged in, the tap first requests login through
 * NewsNavigator and runs the same follow step once a result arrives.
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
import com.ralvadex.news.R2;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.view.FocusButton;
import com.ralvadex.news.widget.view.UserImageView;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

public class AuthorListAdapter extends RecyclerView.Adapter<AuthorListAdapter.ViewHolder> {

    private List<RecommendUserBean> users;
    private ActionListener actionListener;
    private Context context;


    public AuthorListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AuthorListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_recommend_user, parent
                , false);
        // The listener is passed in when the holder is created, so setActionListener must come
        // before rows are created. Holders made earlier keep whatever listener was set at that
        // moment.
        return new ViewHolder(view, actionListener, context);
    }

    @Override
    public void onBindViewHolder(AuthorListAdapter.ViewHolder holder, int position) {
        // Only reached for positions below getItemCount, which is zero when the list is empty.
        holder.bind(this.users.get(position), position);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty((Collection) this.users) ? 0 : this.users.size();
    }


    /**
     * The list is stored by reference, so addUsers later appends into the caller's list object.
     */
    public void setUsers(List<RecommendUserBean> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    /**
     * Needs setUsers to have stored a list first, because this appends into it. It then refreshes
     * every row, not just the inserted range.
     */
    public void addUsers(List<RecommendUserBean> users) {
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    public List<RecommendUserBean> getUsers() {
        return users;
    }

    public AuthorListAdapter setActionListener(ActionListener listener) {
        this.actionListener = listener;
        return this;
    }


    /**
     * An empty list or an out-of-range position is ignored. The rebind turns the button to focused
     * when followType is 1 and to non-focus for any other value. For example, updateFollowType(1,
     * 2) marks the third user as followed and redraws row 2.
     */
    public void updateFollowType(int followType, int position) {
        if (CollectionUtils.isEmpty((Collection) this.users)) {
            return;
        }
        if (position < 0 || position >= users.size()) {
            return;
        }
        RecommendUserBean recommendUserBean = this.users.get(position);
        if (recommendUserBean != null) {
            recommendUserBean.followType = followType;
        }
        notifyItemChanged(position);
    }


    public interface ActionListener {

        void onUserClick(RecommendUserBean userBean, int position);

        void onFocusClick(RecommendUserBean userBean, FocusButton button);
    }


    /**
     * Keeps the user and position from its latest bind so the click handler can report them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R2.id.circle_img_user)
        UserImageView mCircleImgUser;
        @BindView(R2.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R2.id.tv_focus_num)
        TextView mTvFocusNum;
        @BindView(R2.id.tv_description)
        TextView mTvDescription;
        @BindView(R2.id.focus_view)
        FocusButton mFocusView;
        @BindView(R2.id.rl_root)
        RelativeLayout mRlRoot;

        private RecommendUserBean user;


        private ActionListener listener;
        private Context context;
        private int position;

        public void bind(RecommendUserBean userBean, int position) {
            // A null bean leaves the row showing the previous data, with the previous user and
            // position still stored.
            if (userBean == null) {
                return;
            }
            this.position = position;
            user = userBean;
            mCircleImgUser.setData(userBean);
            mTvUserName.setText(userBean.showname);
            // The count is formatted by ResourceUtils.formatCount, and a fixed suffix is appended.
            mTvFocusNum.setText(ResourceUtils.formatCount(userBean.fanscount) + "人关注");
            mFocusView.setState(userBean.followType == 1 ? FocusButton.State.STATE_FOCUSED : FocusButton
                    .State.STATE_NON_FOCUS);
            UserInfo.Role roles = user.roles;
            // Cleared first so a recycled row does not keep the old text. The organization
            // description is checked second, so it wins when both are present.
            mTvDescription.setText("");
            if (roles != null) {
                if (roles.yicheaccount != null && !TextUtils.isEmpty(
                        roles.yicheaccount.description)) {
                    mTvDescription.setText(roles.yicheaccount.description);
                }
                if (roles.organization != null && !TextUtils.isEmpty(
                        roles.organization.description)) {
                    mTvDescription.setText(roles.organization.description);
                }
            }
        }

        ViewHolder(View itemView, ActionListener listener, Context context) {
            super(itemView);
            // Must run before the views below are touched, since the bound fields stay null until
            // then.
            ButterKnife.bind(this, itemView);
            this.context = context;
            mFocusView.setType(2);
            mCircleImgUser.setOnClickListener(this);
            mFocusView.setOnClickListener(this);
            mTvUserName.setOnClickListener(this);
            this.listener = listener;
        }


        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Avatar and name share one path and report the user and position stored by the last
            // bind.
            if (id == R.id.circle_img_user || id == R.id.tv_user_name) {
                if (listener != null) {
                    listener.onUserClick(user, position);
                }

            } else if (id == R.id.focus_view) {
                // Without a listener, taps on the follow button are ignored entirely, including
                // the login path.
                if (listener != null) {
                    if (UserSession.getInstance().isLogin()) {
                        // While a request is in flight the button stays focusing, so this returns
                        // early and no second request is sent.
                        if (mFocusView.getCurrentState() == FocusButton.State.STATE_FOCUSING) {
                            return;
                        }
                        mFocusView.setState(FocusButton.State.STATE_FOCUSING);
                        listener.onFocusClick(user, (FocusButton) v);
                    } else {
                        //点击登录
                        Observable<Intent> observable = NewsNavigator.requestLoginResult((Activity)
                                context);
                        if (observable == null) {
                            return;
                        }
                        observable.subscribe(new Consumer<Intent>() {
                            @Override
                            public void accept(Intent intent) throws Exception {
                                onLoginSuccess(intent);
                            }

                            public void onLoginSuccess(Intent intent) throws Exception {
                                // The guard is repeated because the button may already have
                                // entered the focusing state while login was open.
                                if (mFocusView.getCurrentState() == FocusButton.State.STATE_FOCUSING) {
                                    return;
                                }
                                mFocusView.setState(FocusButton.State.STATE_FOCUSING);
                                listener.onFocusClick(user, (FocusButton) v);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onLoginError(throwable);
                            }

                            // Login errors are dropped, so the button keeps its current state.
                            public void onLoginError(Throwable throwable) throws Exception {
                                //登录失败

                            }
                        });
                    }
                }
            }
        }
    }
}
