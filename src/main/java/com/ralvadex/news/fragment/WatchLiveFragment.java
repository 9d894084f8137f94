/*
 * Plays one show and keeps its chat current. newInstance packs the LiveModel and a source value
 * into the arguments. onViewCreated binds the views, starts the player from the model, and creates
 * a LiveMainPresenter for the show's id; its startMessages drives the ChatListView callbacks.
 * Those callbacks update the title, visit count and chat list, and copy status, likes and share
 * URL into the held liveModel. onDestroyView stops and disposes the presenter and releases the
 * player. The host activity calls setPortrait, exitFullScreen, handleChatMessage and the chat-list
 * methods, and all of them need onViewCreated to have run first.
 */
package com.ralvadex.news.fragment;

import presenter2.LiveMainContract;
import presenter2.LiveMainPresenter;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.LiveCommentAdapter;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.LiveType;
import com.ralvadex.news.untils.UserSession;

import java.util.List;

/**
 * A show in its classic page: the player over the show's title, its visits and its chat, which
 * the show's socket feeds. In landscape the player fills the screen and the chat hides.
 */
public class WatchLiveFragment extends BaseNewsFragment implements LiveMainContract.ChatListView {
    private static final String KEY_LIVE = "live";
    private static final String KEY_SOURCE = "source";

    /**
     * These view fields are assigned only in onViewCreated, so setPortrait, setChatPanelVisible
     * and the show callbacks must not run before it.
     */
    YCVideoView mPlayer;
    TextView mTitle;
    TextView mVisit;
    RecyclerView mChatList;

    /**
     * Starts as the argument model and is then replaced or updated by the presenter's callbacks,
     * so it holds the latest status, likes and share URL.
     */
    private LiveModel liveModel;
    /**
     * Stays null when no model was given, which is why onDestroyView checks it.
     */
    private LiveMainPresenter presenter;
    private LiveCommentAdapter chatAdapter;

    public static WatchLiveFragment newInstance(LiveModel liveModel, int source) {
        WatchLiveFragment fragment = new WatchLiveFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_LIVE, liveModel);
        args.putInt(KEY_SOURCE, source);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(R.layout.news_fragment_watch_live, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPlayer = (YCVideoView) view.findViewById(R.id.live_player);
        mTitle = (TextView) view.findViewById(R.id.live_title);
        mVisit = (TextView) view.findViewById(R.id.live_visit);
        mChatList = (RecyclerView) view.findViewById(R.id.live_chat);
        liveModel = getArguments() == null ? null : (LiveModel) getArguments().getSerializable(KEY_LIVE);
        // The adapter is set up before the null-model return, so chat messages still work on a
        // page without a show.
        chatAdapter = new LiveCommentAdapter(getContext());
        mChatList.setLayoutManager(new LinearLayoutManager(getContext()));
        mChatList.setAdapter(chatAdapter);
        if (liveModel == null) {
            return;
        }
        // Goes through showLiveDetail, which stores the model and fills the title and visit count
        // in one place.
        showLiveDetail(liveModel);
        mPlayer.playModel(liveModel.toPlayModel());
        // The show id is passed as a string, for example liveid 1234 becomes "1234"; the messages
        // start as soon as the presenter exists.
        presenter = new LiveMainPresenter("" + liveModel.liveid, this);
        presenter.startMessages();
    }

    @Override
    public void onDestroyView() {
        // Messages are stopped before dispose; with no model the presenter was never created and
        // this step is skipped.
        if (presenter != null) {
            presenter.stopMessages();
            presenter.dispose();
        }
        // Guards against the case where onViewCreated never bound the player.
        if (mPlayer != null) {
            mPlayer.release();
        }
        super.onDestroyView();
    }

    @Override
    public void showLiveDetail(LiveModel model) {
        // A null update is ignored, so the last known model and its text stay on screen.
        if (model == null) {
            return;
        }
        liveModel = model;
        mTitle.setText(model.title);
        showVisitCount(model.totalvisit);
    }

    @Override
    public void showError(String message) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }

    /**
     * Barrage messages and join notices both go into the same chat list, in the order they arrive.
     */
    @Override
    public void showBarrage(LiveChatMsg msg) {
        addChatMessage(msg);
    }

    @Override
    public void showUserJoin(LiveChatMsg msg) {
        addChatMessage(msg);
    }

    @Override
    public void showVisitCount(int count) {
        // The count fills the news_live_visit_count string resource, so its wording comes from the
        // resources, not from here.
        mVisit.setText(getString(R.string.news_live_visit_count, count));
    }

    /**
     * A show that has ended stops playing.
     */
    @Override
    public void showLiveStatus(int status) {
        // liveModel is null when the arguments had no model; the player release below still
        // applies.
        if (liveModel != null) {
            liveModel.status = status;
        }
        // Only the no-source status releases the player; any other status only updates the model.
        if (status == LiveType.LIVE_STATUS_LIVE_NO_SRC) {
            mPlayer.release();
        }
    }

    @Override
    public void showLikeCount(int total) {
        if (liveModel != null) {
            liveModel.likes = total;
        }
    }

    @Override
    public void showShareUrl(String shareUrl) {
        // A null share URL keeps the previous one.
        if (liveModel != null && shareUrl != null) {
            liveModel.shareurl = shareUrl;
        }
    }

    private void addChatMessage(LiveChatMsg msg) {
        // chatAdapter is null before onViewCreated, so a message that arrives earlier is dropped.
        if (msg == null || chatAdapter == null) {
            return;
        }
        chatAdapter.addMessage(msg);
        // Scrolls to the new last item so the newest line stays in view; with 5 messages that is
        // position 4.
        mChatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    public void exitFullScreen() {
        // Only asks the activity for portrait; this method changes no layout, and setPortrait does
        // that.
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Portrait shows the player at 16:9 above the chat; landscape gives it the whole screen.
     */
    public void setPortrait(boolean portrait) {
        ViewGroup.LayoutParams params = mPlayer.getLayoutParams();
        // In portrait the height follows the screen width at 16:9 with integer division: a
        // 1080-pixel-wide screen gives 1080*9/16 = 607 pixels.
        params.height = portrait ? getResources().getDisplayMetrics().widthPixels * 9 / 16 : ViewGroup.LayoutParams.MATCH_PARENT;
        mPlayer.setLayoutParams(params);
        setChatPanelVisible(portrait);
        mTitle.setVisibility(portrait ? View.VISIBLE : View.GONE);
        mVisit.setVisibility(portrait ? View.VISIBLE : View.GONE);
    }

    public List<LiveChatMsg> getChatMsgList() {
        // Returns null until onViewCreated has created the adapter.
        return chatAdapter == null ? null : chatAdapter.getMessages();
    }

    /**
     * Hides with GONE rather than INVISIBLE, so the chat takes no space and the player can grow
     * into it.
     */
    public void setChatPanelVisible(boolean visible) {
        mChatList.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The user's own message shows in the chat at once, under the user's name.
     */
    public void handleChatMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Builds the message locally and shows it at once; this method sends nothing itself.
        LiveChatMsg msg = new LiveChatMsg();
        msg.text = message;
        msg.showName = UserSession.getInstance().getNickname();
        msg.userId = UserSession.getInstance().getUserId();
        addChatMessage(msg);
    }

    /**
     * Redraws every row, for when the adapter's messages were changed without going through
     * addChatMessage.
     */
    public void refreshChatList() {
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
    }
}
