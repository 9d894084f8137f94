/*
 * Fragment that shows a user's asked questions in a paged list, driven by AskListPresenter through
 * the AskView callbacks. onViewCreated sets up the load-more layout, the Loading overlay, the
 * presenter and the list, in that order, and list setup issues the first load. showData and
 * showState then fill the adapter and switch the overlay between spinner, content, error and
 * empty. Exposure events for the visible rows go out only while both the visible hint and canLoad
 * are set. Tapping a row opens another screen for a result, which can remove the row or reload
 * page one.
 */
package com.ralvadex.libinteraction_qa.fragment;

import presenter2.AskListPresenter;
import presenter2.InteractionContract;
import presenter2.ModuleBridge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ralvadex.interactionbase.fragment.BaseInteractionFragment;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.R2;
import com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity;
import com.ralvadex.libinteraction_qa.activity.SaveQuestionActivity;
import com.ralvadex.libinteraction_qa.adapter.InteractionAskAdapter;
import com.ralvadex.libinteraction_qa.event.InteractionQaEventTracker;
import com.ralvadex.libinteraction_qa.model.InteractionAskBean;
import com.ralvadex.libinteraction_qa.model.Question;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InteraciontQustionAskFragment extends BaseInteractionFragment<AskListPresenter>
        implements InteractionContract.AskView, InteractionAskAdapter.OnAskItemListener, OnLoadmoreListener {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String KEY_USER_ID = "userid";
    private static final String KEY_ITEM = "item";
    @BindView(R2.id.rl_ask)
    RecyclerView mRlAsk;
    @BindView(R2.id.bp_refresh)
    BPRefreshLayout mYcRefreshLayout;
    @BindView(R2.id.interaction_qa_loading_view)
    NestedScrollView loadingView;
    /**
     * userId is the key for every list request this class makes.
     */
    private int userId;
    private int itemId;
    private LinearLayoutManager layoutManager;

    private Loading loading;

    private InteractionAskAdapter adapter;
    /**
     * visibleToUser mirrors the last setUserVisibleHint value. Together with canLoad it gates each
     * exposure report this class triggers.
     */
    private boolean visibleToUser = false;
    private boolean canLoad = false; // 是否允许曝光埋点


    public static InteraciontQustionAskFragment newInstance(int userId, int itemId) {
        InteraciontQustionAskFragment fragment = new InteraciontQustionAskFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_USER_ID, userId);
        args.putInt(KEY_ITEM, itemId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Before onViewCreated has created the Loading overlay, this only stores the ids, and
     * initList's first load later uses userId. After that, page 1 is reloaded at once without
     * showing the spinner.
     */
    public void reloadWithIds(int userId, int itemId) {
        this.userId = userId;
        this.itemId = itemId;
        if (loading != null) {
            mYcRefreshLayout.setEnableLoadmore(true);
            presenter.loadReplies(userId, 1);
        }
    }

    /**
     * 重新加载数据，列表为空时显示加载状态
     */
    public void reloadUser(int userId) {
        // Calls made before onViewCreated are ignored entirely, including the new userId.
        if (loading != null) {
            this.userId = userId;
            mYcRefreshLayout.setEnableLoadmore(true);
            // If rows are already shown, the reload runs without the spinner so they stay visible.
            // An empty list gets the full-screen spinner instead.
            if (adapter.getQuestionCount() > 0) {
                presenter.loadReplies(userId, 1);
            } else {
                loading.setStatus(Loading.Status.START);
                presenter.loadReplies(userId, 1);
            }
        }
    }

    /**
     * 刷新数据
     */
    public void reloadData(int itemId) {
        // The host listener is told (action 1) before the reload. The argument is passed to
        // loadReplies as the user key, and callers in this class pass userId.
        if (listener != null) {
            listener.onStateChange(1);
        }
        presenter.loadReplies(itemId, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance, which leaves both
        // ids at 0.
        if (getArguments() != null) {
            userId = getArguments().getInt(KEY_USER_ID);
            itemId = getArguments().getInt(KEY_ITEM);
        }
    }

    private void initRefreshLayout() {
        mYcRefreshLayout.init();
        // Pull-to-refresh is off, so the layout serves only load-more paging.
        mYcRefreshLayout.setEnableRefresh(false);
        mYcRefreshLayout.setOnLoadmoreListener(this);
        // 禁止越界效果
        mYcRefreshLayout.setEnableOverScrollBounce(false);
        mYcRefreshLayout.setEnableOverScrollDrag(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_repley_comment_fragment;
    }

    private void initLoading() {
        loading = Loading.create(this.getParentActivity(), loadingView);
        loading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                // Retry applies only to the error state: it shows the spinner and reloads page 1.
                // Tapping the empty state does nothing.
                if (status == Loading.Status.ERROR) {
                    if (presenter != null && loading != null) {
                        loading.setStatus(Loading.Status.START);
                        presenter.loadReplies(userId, 1);
                    }
                } else if (status == Loading.Status.EMPTY) {

                }
            }
        });
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here: initList uses both loading and presenter, so it must run after
        // initLoading and initPresenter.
        initRefreshLayout();
        initLoading();
        initPresenter();
        initList();
    }

    /**
     * Turns exposure tracking on or off. Setting it does not itself send anything.
     */
    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This hint can arrive before the view exists. In that case trackVisibleItems finds
        // layoutManager null and does nothing.
        visibleToUser = isVisibleToUser;
        if (visibleToUser && canLoad) {
            trackVisibleItems();
        }
    }

    private void initList() {
        adapter = new InteractionAskAdapter(getParentActivity());
        adapter.setListener(this);
        layoutManager = new LinearLayoutManager(context);
        mRlAsk.setLayoutManager(layoutManager);
        mRlAsk.setAdapter(adapter);
        loading.setStatus(Loading.Status.START);
        // loadType 101 marks the first load. showData clears the list for it and schedules the
        // first exposure report.
        presenter.loadReplies(userId, 101);
        // Exposure is reported each time scrolling stops, if visibleToUser and canLoad are both
        // set.
        mRlAsk.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleToUser && canLoad) {
                    trackVisibleItems();
                }
            }
        });
    }

    public void trackVisibleItems() {
        if (null != layoutManager && null != adapter) {
            int[] start_end = findVisiblePositions(layoutManager);
            if (start_end == null) return;
            if (null != adapter && null != adapter.getQuestions() && adapter.getQuestions().size() > 0) {
                // userId is sent as its decimal string, so 42 becomes "42". trackQuestionExpose
                // treats start_end[1] as inclusive.
                InteractionQaEventTracker.trackQuestionExpose(adapter.getQuestions(), start_end[0], start_end[1], "" + userId);
            }
        }
    }

    /**
     * Both positions come straight from the layout manager. With no rows shown they are
     * RecyclerView.NO_POSITION (-1), which the tracker's start < 0 check rejects.
     */
    private int[] findVisiblePositions(LinearLayoutManager manager) {
        if (null == manager || null == adapter) return null;

        int[] positions = new int[2];
        int startPosition = manager.findFirstVisibleItemPosition();
        int endPosition = manager.findLastVisibleItemPosition();
        positions[0] = startPosition;
        positions[1] = endPosition;
        return positions;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * State 1 shows content. State 2 shows the error screen only when nothing is loaded, so a
     * failed later page keeps the existing rows. State 3 clears the list, shows the empty message
     * and stops further paging.
     */
    public void setLoadingState(int state) {
        if (loading != null) {
            if (state == 1) {
                loading.setStatus(Loading.Status.SUCCESS);
            } else if (state == 2) {
                if (adapter.getQuestionCount() <= 0) {
                    loading.setStatus(Loading.Status.ERROR);
                }
            } else if (state == 3) {
                // 数据为空
                if (adapter != null) {
                    adapter.clearQuestions();
                    adapter.notifyDataSetChanged();
                }
                loading.setStatus(Loading.Status.EMPTY, "暂无提问", "");
                mYcRefreshLayout.setEnableLoadmore(false);
            }
        }
    }

    @Override
    public void showData(InteractionAskBean result, int pageIndex, int loadType) {
        // For every load type, the load-more spinner stops and the overlay shows content before
        // the rows change.
        mYcRefreshLayout.finishLoadmore();
        setLoadingState(1);
        // Types 1 and 101 replace the list. Any other type appends, as a later page does.
        if (loadType == 1 || loadType == 101) {
            adapter.clearQuestions();
        }
        // A page shorter than PAGE_SIZE ends paging. A full page leaves load-more on, even when it
        // happens to be the last page.
        if (result.list.size() < AskListPresenter.PAGE_SIZE) {
            // 最后一页
            adapter.appendQuestions(result.list);
            mYcRefreshLayout.setLoadmoreFinished(true);
        } else {
            adapter.appendQuestions(result.list);
            mYcRefreshLayout.setLoadmoreFinished(false);
        }
        if (loadType == 101) {
            if (visibleToUser && null != mRlAsk && canLoad) {
                // Posting the report, even with no delay, lets the RecyclerView lay out the new
                // rows first, so the visible positions exist when they are read.
                mRlAsk.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 延迟，曝光第一次
                        InteraciontQustionAskFragment.this.trackVisibleItems();
                    }
                }, 0);
            }
        }

    }

    @Override
    public void showState(int type) {
        // The refresh-complete signal goes out for every state type, including errors.
        ModuleBridge.sendRefreshComplete("interactionqaask");
        if (type == 2) {
            // 刷新出错
            setLoadingState(2);
        } else if (type == 3) {
            // 暂无数据
            setLoadingState(3);
        } else {
            setLoadingState(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Removing the last row switches to the empty state, which also stops paging.
     */
    public void removeItem(int position) {
        adapter.removeQuestion(position);
        if (adapter.getQuestionCount() == 0) {
            setLoadingState(3);
        }
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void initPresenter() {
        presenter = new AskListPresenter(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Offline load-more is refused here: the spinner stops, the overlay is set to content and
        // a toast is shown, and no request is made.
        if (!NetworkUtils.isConnected()) {
            mYcRefreshLayout.finishLoadmore();
            if (loading != null) {
                loading.setStatus(Loading.Status.SUCCESS);
            }
            ToastUtils.show(R.string.interaction_no_netconnect);
            return;
        }
        if (presenter != null) {
            presenter.loadAsk(userId);
        }
    }

    @Override
    public void finishRefresh() {
        if (mYcRefreshLayout != null) {
            mYcRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showAskError() {
        if (mYcRefreshLayout != null) {
            mYcRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void setAskHasMore(boolean hasMore) {
        if (mYcRefreshLayout != null) {
            mYcRefreshLayout.finishLoadmore();
            // hasMore false marks paging as finished; true turns load-more back on.
            mYcRefreshLayout.setLoadmoreFinished(!hasMore);
        }
    }

    @Override
    public void onQuestionAction(String questionId, final int position) {
        // 埋点
        InteractionQaEventTracker.trackPersonalAnswerClick(questionId, position, userId);
        Intent intent = new Intent(getParentActivity(), SaveQuestionActivity.class);
        intent.putExtra("questionId", questionId);
        Observable<Intent> observable = ActivityResultHelper.startForResult(getParentActivity(), intent);
        if (observable == null) return;
        observable.subscribe(new Observer<Intent>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Intent intent) {
                handleResult(intent);
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }

            public void handleResult(Intent data) {
                // Any returned Intent reloads page one, whatever extras it carries. A null result
                // changes nothing.
                if (data != null && presenter != null) {
                    reloadData(userId);
                }
            }
        });
    }


    @Override
    public void onQuestionClick(String questionId, int position, Question question) {
        // The click is tracked with the question's own id, and the tracker turns the position into
        // a one-based cpos.
        InteractionQaEventTracker.trackPersonalAnswerClick(question.info.questionId, position, userId); // 埋点
        if (null != getParentActivity()) {
            // 进入详情页面
            Intent intent = new Intent(getParentActivity(), QuestionDetailActivity.class);
            intent.putExtra("keyPageFromQuestionDetailQuestion", question);
            intent.putExtra("questionId", questionId);
            intent.putExtra("questionFrom", 2);
            Observable<Intent> observable = ActivityResultHelper.startForResult(getParentActivity(), intent);
            if (observable == null) return;
            observable.subscribe(new Observer<Intent>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(Intent intent) {
                    handleResult(intent);
                }

                @Override
                public void onError(Throwable throwable) {
                }

                @Override
                public void onComplete() {
                }

                /**
                 * 处理返回的数据
                 */
                public void handleResult(Intent data) {
                    if (data != null && presenter != null) {
                        // The checks run in order and only the first match acts. Deletion removes
                        // the row at the position captured when it was tapped; an added answer or
                        // an edit reloads page one.
                        if (data.getBooleanExtra("questionDel", false)) {
                            // 问题被删除
                            removeItem(position);
                        } else if (data.getIntExtra("questionAddAnswer", 0) > 0) {
                            // 问题添加了回复 - 等同于刷新数据
                            if (presenter != null) {
                                reloadData(userId);
                            }
                        } else if (data.getBooleanExtra("questionEdit", false)) {
                            // 仅仅做了编辑
                            if (presenter != null) {
                                reloadData(userId);
                            }
                        }

                    }
                }
            });

        }
    }

    /**
     * Host callback. This class only ever sends action 1, from reloadData, just before its
     * request.
     */
    public interface StateListener {
        void onStateChange(int action);
    }

    /**
     * Stays null until setStateListener is called, and reloadData skips the callback while it is
     * null.
     */
    private StateListener listener;

    public void setStateListener(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run2() {

    }
}
