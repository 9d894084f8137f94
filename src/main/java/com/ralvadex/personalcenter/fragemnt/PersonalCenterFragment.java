/*
 * Loads one user's home page through PersonalHomepagePresenter, created in onCreateView with the
 * user id from the arguments, and fills the views from the presenter's callbacks. showPersonalInfo
 * keeps the latest info so the chat button can pass the name and avatar at click time, and
 * tv_home_status serves both the load error and the missing-user message. setUserId can switch the
 * page to another user after the view exists.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.model.ChatInfo;
import com.ralvadex.news.model.RecommendUser;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.PersonalInfo;

import java.util.List;

import presenter2.HomepageContract;
import presenter2.PersonalHomepagePresenter;
import presenter2.UserRepository;

/**
 * A user's home page: name, avatar, introduction and counts, the user's group chats, and (when
 * the user has a chat id) a button that opens a private chat with the user.
 */
public class PersonalCenterFragment extends BPBaseFragment implements HomepageContract.HomepageView {
    private static final String ARG_USER_ID = "userId";

    private PersonalHomepagePresenter presenter;
    private View root;
    private PersonalInfo info;

    public static PersonalCenterFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userId);
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Before onCreateView only the arguments change, and onCreateView then reads the new id; after
     * it, the presenter is pointed at the id and reloaded. The id must be numeric:
     * Integer.valueOf("12") gives 12, while a non-numeric id throws NumberFormatException.
     */
    public void setUserId(String userId) {
        getArguments().putString(ARG_USER_ID, userId);
        if (presenter != null) {
            presenter.setUserId(Integer.valueOf(userId));
            presenter.refresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.personcenter_fragment_homepage, container, false);
        // The presenter takes the id as the string stored by newInstance or setUserId.
        presenter = new PersonalHomepagePresenter(this, new UserRepository(), getArguments().getString(ARG_USER_ID));
        presenter.refresh();
        return root;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showContent() {
        // Hides the status line that showError and the missing-user case make visible.
        root.findViewById(R.id.tv_home_status).setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        TextView status = root.findViewById(R.id.tv_home_status);
        status.setVisibility(View.VISIBLE);
        status.setText(R.string.personcenter_load_error);
    }

    @Override
    public void setLoadSuccess(boolean success) {
    }

    @Override
    public void showPersonalInfo(PersonalInfo info) {
        // Stored even when null, so the chat button then sends an empty name and avatar.
        this.info = info;
        // A null info shows the missing-user text and leaves the other views as they were.
        if (info == null) {
            TextView status = root.findViewById(R.id.tv_home_status);
            status.setVisibility(View.VISIBLE);
            status.setText(R.string.personcenter_user_missing);
            return;
        }
        ((TextView) root.findViewById(R.id.tv_home_name)).setText(info.showName);
        ((TextView) root.findViewById(R.id.tv_home_desc)).setText(info.description);
        ((TextView) root.findViewById(R.id.tv_home_counts)).setText(getString(R.string.personcenter_home_counts,
                info.fansCount, info.attentionCount));
        ImageLoaderFacade.load(info.avatarPath).circle(true).into((ImageView) root.findViewById(R.id.iv_home_avatar));
    }

    @Override
    public void showOwnInfo(PersonalInfo info, String userId) {
    }

    /**
     * The user's chat id: a private chat with the user can be opened.
     */
    @Override
    public void showEntry(final String rongId) {
        // The button stays hidden until an id arrives; info is read inside the listener, so it
        // uses whatever showPersonalInfo set last, or empty strings if that was nothing.
        View message = root.findViewById(R.id.btn_home_message);
        message.setVisibility(View.VISIBLE);
        message.setOnClickListener(v -> Router2.build("rong_a_conversation_single")
                .with("targetId", rongId)
                .with("userName", info == null ? "" : info.showName)
                .with("userAvatar", info == null ? "" : info.avatarPath)
                .go(getActivity()));
    }

    @Override
    public void showChatInfo(ChatInfo chatInfo) {
        // Only the first group's name is shown; a null answer or an empty list leaves tv_home_chat
        // unchanged.
        if (chatInfo != null && !CollectionUtils.isEmpty(chatInfo.groupInfoList)) {
            ((TextView) root.findViewById(R.id.tv_home_chat)).setText(getString(R.string.personcenter_home_chat,
                    chatInfo.groupInfoList.get(0).groupName));
        }
    }

    @Override
    public void showRecommendUsers(List<RecommendUser> users) {
    }

    @Override
    public void showBackground(String url) {
    }

    @Override
    public void showUploadFailed() {
        ToastUtils.show(R.string.personcenter_upload_failure);
    }
}
