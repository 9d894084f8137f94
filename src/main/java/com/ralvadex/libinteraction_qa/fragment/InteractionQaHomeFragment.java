/*
 * Shows a question-and-answer home feed in one RecyclerView, built from two sections. The
 * presenter delivers the top section (category blocks plus the 猜你喜欢 group) to showTopData, and
 * paged questions to showHomeQuestions. LazyFragment calls initView once the view exists, then
 * onLazyLoad on the first visible load and onReload after that; both ask the presenter for the two
 * sections. The counters pageIndex and topDataPage are shared between the request paths and the
 * callbacks. Exposure of visible question rows is reported when scrolling stops, after top data is
 * shown, and when visibility changes.
 */
package com.ralvadex.libinteraction_qa.fragment;

import presenter2.EventTracker;
import presenter2.ModuleBridge;
import presenter2.QaHomeContract;
import presenter2.QaHomePresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import presenter2.OnItemClickListener;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.R2;
import com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity;
import com.ralvadex.libinteraction_qa.adapter.QaHomeAdapter;
import com.ralvadex.libinteraction_qa.model.IQaHomeModel;
import com.ralvadex.libinteraction_qa.model.QaHomeQaModel;
import com.ralvadex.libinteraction_qa.model.QaHomeTitleModel;
import com.ralvadex.libinteraction_qa.model.QaHomeTopData;
import com.ralvadex.libinteraction_qa.model.QaHomeTopSortData;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.viewmodel.carmodel.model.SerialBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class InteractionQaHomeFragment
        extends LazyFragment<QaHomePresenter>
        implements QaHomeContract.QaHomeView, OnItemClickListener, QaHomeAdapter.OnTitleClickListener, OnLoadmoreListener {

    /**
     * These tags go to the presenter and come back in the callbacks. The callbacks branch on them
     * to tell a first question page from a load-more page.
     */
    public static final String TOP_DATA_TAG = "topDataTag";
    public static final String GET_HIGH_QUALITY_TAG = "getHigQualityTag";
    public static final String LOAD_MORE_HIGH_QUALITY_TAG = "loadMoreHighQualityTag";
    public static final String QUESTION_ANSWER_TAG = "questionanswer";
    /**
     * A page with fewer rows than this is treated as the last one in updateLoadmoreState.
     */
    private static final int PAGE_SIZE = 15;
    @BindView(R2.id.qa_rv_home)
    RecyclerView mQaHomeRv;
    @BindView(R2.id.qa_container_fresh)
    BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.qa_rl_home_loading)
    FrameLayout mLoadingLayout;
    /**
     * Used both as the tag for the car model request and as the Intent extra key that handleResult
     * reads.
     */
    private String carModelTag = "getCarModel";
    private Loading loading;
    private LinearLayoutManager layoutManager;
    private QaHomeAdapter adapter;
    /**
     * The next question page to request. The reload paths reset it to 1, and the result callbacks
     * advance it.
     */
    private int pageIndex = 1;
    /**
     * Incremented on every top-data delivery. It is sent as the page on reload and refresh, while
     * onLazyLoad always sends 1.
     */
    private int topDataPage = 1;

    public InteractionQaHomeFragment() {
        setPtitle("wendashouye");
    }
    public static InteractionQaHomeFragment newInstance(){
        Bundle bundle = new Bundle();

        InteractionQaHomeFragment fragment = new InteractionQaHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_home_fragment;
    }

    @Override
    protected void initView() {
        // The presenter is created first because the reload listener and onLazyLoad skip their
        // requests while it is null.
        initPresenter();
        initRefreshLayout();
        layoutManager = new LinearLayoutManager(getParentActivity());
        mQaHomeRv.setLayoutManager(layoutManager);
        // The adapter outlives view recreation, so rows already loaded are shown again when
        // initView runs after onDestroyView.
        if (adapter == null) {
            adapter = new QaHomeAdapter(getParentActivity(), new ArrayList<IQaHomeModel>());
        }
        adapter.setOnTitleClickListener(this);
        mQaHomeRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
         // Without this mark, LazyFragment.onVisible would never trigger a load.
         markViewCreated();
        loading = Loading.create(this.getParentActivity(), mLoadingLayout);
        loading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                // Only the error state offers a reload. It restarts questions at page 1 and sends
                // 0 as the second top-data argument, the same as onReload.
                if (Loading.Status.ERROR != status || presenter == null) {
                    return;
                }
                pageIndex = 1;
                presenter.loadTopData(TOP_DATA_TAG, 0, topDataPage);
                presenter.loadHomeQuestions(GET_HIGH_QUALITY_TAG, pageIndex, PAGE_SIZE);
                // The status shows loading until the results arrive.
                if (loading != null) {
                    loading.setStatus(Loading.Status.START);
                }
            }
        });
        setScrollListener();
    }

    private void setScrollListener() {
        mQaHomeRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Reporting only when the list settles, and only while the page is visible, avoids
                // reporting rows that merely scroll past.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && userVisible) {
                    reportExposure();
                }
            }
        });
    }

    private void initRefreshLayout() {
        mRefreshLayout.init();
        // Pull-to-refresh and overscroll are off, so the layout is used only for load-more at the
        // bottom, handled by onLoadmore.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadmoreListener(this);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
    }

    @Override
    protected void onLazyLoad() {
        if (presenter != null) {
            // The first load sends 1 as both top-data arguments. The START status stays until a
            // callback sets SUCCESS or ERROR.
            presenter.loadTopData(TOP_DATA_TAG, 1, 1);
            presenter.loadHomeQuestions(GET_HIGH_QUALITY_TAG, pageIndex, PAGE_SIZE);
        }
        if (loading != null) {
            loading.setStatus(Loading.Status.START);
        }
    }

    @Override
    protected void onReload() {
        // Refetches only when the adapter has no rows, so returning to a page that has content
        // keeps it as is.
        if(adapter != null && adapter.getItemCount() <= 0 && presenter != null){
            presenter.loadTopData(TOP_DATA_TAG, 0, topDataPage);
            pageIndex = 1;
            presenter.loadHomeQuestions(GET_HIGH_QUALITY_TAG, pageIndex, PAGE_SIZE);
        }
    }

    @Override
    public boolean isActive() {
        return getParentActivity() != null && isAdded();
    }

    @Override
    public void initPresenter() {
        presenter = new QaHomePresenter(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            // pageIndex advances only when a page comes back non-empty, so an empty or failed page
            // is asked for again with the same index.
            presenter.loadHomeQuestions(LOAD_MORE_HIGH_QUALITY_TAG, pageIndex, PAGE_SIZE);
        }
    }

    @Override
    public void onTitleClick(QaHomeTitleModel item, int groupPosition, int childPosition) {
        // Only group position 1 is handled. It opens the car model picker through ModuleBridge and
        // listens for the returned Intent. Errors and completion do nothing.
        if (groupPosition == 1) {
            Observable<Intent> observable = ModuleBridge.openCarModel(getParentActivity(), "", carModelTag, 2, 15, 1);
            if (observable != null) {
                observable.subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object intent) {
                        handleResult((Intent) intent);
                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(Intent intent) {
                        if (intent != null) {
                            // The extra holds a SerialBean as JSON. If the extra is missing, Gson
                            // returns null for the null string and nothing opens.
                            String result = intent.getStringExtra(carModelTag);
                            Gson gson = new Gson();
                            SerialBean json = gson.fromJson(result, SerialBean.class);
                            if (json != null) {
                                ModuleBridge.openIntroduceActivityWithTag(getParentActivity(), json.getSerialId(), json.getSerialName(), "", "CarModel_Question");
                            }
                        }
                    }
                });
            }
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getData())) {
            // Title rows and top blocks are ignored here; only question rows whose question and
            // info are present open the detail screen.
            if (!(adapter.getData().get(position) instanceof QaHomeQaModel)) {
                return;
            }
            QaHomeQaModel questionItem = (QaHomeQaModel) adapter.getData().get(position);
            if (questionItem != null && questionItem.question != null && questionItem.question.info != null) {
                QuestionDetailActivity.start(getParentActivity(), questionItem.question.info.questionId, 1, questionItem.question, questionItem.answer);

                // The region is chosen by groupType: 1 for the 猜你喜欢 rows, anything else for the
                // list rows. The position is 1-based, so adapter position 5 is sent as "6".
                new EventTracker.Builder()
                        .setCategoryId(questionItem.question.info.questionId)
                        .setRegion(questionItem.groupType == 1 ? "cainixiangkan" : "dajiadouzaikan")
                        .setPosition(position + 1 + "")
                        .setDataType("answer")
                        .build().post();

            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public void showTopData(String tag, QaHomeTopData model) {
        // Incremented before the lists are checked, so it advances even when the delivery is
        // empty.
        topDataPage += 1;
        List<QaHomeTopSortData> topList = model.list;
        List<IQaHomeModel> list = new ArrayList<>();
        // Blocks with empty lists are dropped. A title row comes before a block only when its name
        // is non-empty, and type 1 marks that title with isShowMore and titleId 1. For example,
        // blocks {A, type 1, [x]}, {"", [y]} and {B, []} become: title A, block A, then the second
        // block.
        if (!CollectionUtils.isEmpty(topList)) {
            for (QaHomeTopSortData sortData : topList) {
                if (!CollectionUtils.isEmpty(sortData.list)) {
                    if (!StringUtils.isEmpty(sortData.name)) {
                        QaHomeTitleModel title = new QaHomeTitleModel();
                        if(sortData.type == 1){
                            title.isShowMore = true;
                            title.titleId = 1;
                        }
                        title.title = sortData.name;
                        list.add(title);
                    }
                    list.add(sortData);
                }
            }
        }
            //猜你喜欢
            if (!CollectionUtils.isEmpty(model.likeList)) {
                QaHomeTitleModel guessTitle = new QaHomeTitleModel();
                guessTitle.title = "猜你喜欢";
                guessTitle.titleId = 2;
                list.add(guessTitle);
                for (QaHomeQaModel questionListItem : model.likeList) {
                    questionListItem.groupType = 1;
                }
                list.addAll(model.likeList);
            }

        if (adapter != null) {
            // setTopData replaces only the top section, leaving the question rows in place.
            adapter.setTopData(list);
        }
        if (loading != null) {
            loading.setStatus(Loading.Status.SUCCESS);
        }
        if(mQaHomeRv != null){
            // Posting delays the report until the RecyclerView has laid out the new rows, so the
            // visible positions match the new data.
            mQaHomeRv.post(new Runnable() {
                @Override
                public void run() {
                    if (userVisible) {
                        reportExposure();
                    }
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The base class updates userVisible first. Reporting also waits for viewCreated, because
        // the layout manager is set in initView.
        if (isVisibleToUser && viewCreated) {
            reportExposure();
        }
    }

    @Override
    public void showHomeQuestions(String tag, List<QaHomeQaModel> model, boolean refresh) {
        // A first page also ends the external refresh and sets the loading view to SUCCESS. A
        // load-more page is only appended.
        if (GET_HIGH_QUALITY_TAG.equals(tag)) {
            showHighQualityList(model, refresh);
            ModuleBridge.refreshComplete(QUESTION_ANSWER_TAG);
            if (loading != null) {
                loading.setStatus(Loading.Status.SUCCESS);
            }
        } else if (LOAD_MORE_HIGH_QUALITY_TAG.equals(tag)) {
            loadMoreQuestions(model);
        }
    }

    private void loadMoreQuestions(List<QaHomeQaModel> model) {
        // An empty load-more page closes load-more with the no-more flag set and leaves pageIndex
        // unchanged.
        if (!CollectionUtils.isEmpty(model)) {
            pageIndex += 1;
            updateLoadmoreState(model);
            for (QaHomeQaModel questionListItem : model) {
                questionListItem.groupType = 2;
            }
            if (adapter != null) {
                // A copy is passed so the adapter does not share the list received from the
                // presenter.
                adapter.addQaList(new ArrayList<>(model));
            }
        } else if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore(0, true, true);
        }

    }

    private void showHighQualityList(List<QaHomeQaModel> model, boolean refresh) {
        // When the presenter marks the result as a refresh, pageIndex advances even if the list is
        // empty.
        if(refresh){
            pageIndex += 1;
        }
        // A non-empty first page replaces the question section with a titleId 3 header followed by
        // the rows, all with groupType 2. An empty one turns load-more off entirely.
        if (!CollectionUtils.isEmpty(model)) {
            updateLoadmoreState(model);
            List<IQaHomeModel> list = new ArrayList<>();
            //大家都在看
            QaHomeTitleModel guessTitle = new QaHomeTitleModel();
            guessTitle.title = "大家都在看";
            guessTitle.titleId = 3;
            list.add(guessTitle);
            for (QaHomeQaModel questionListItem : model) {
                questionListItem.groupType = 2;
            }
            list.addAll(model);

            if (adapter != null) {
                adapter.setQaList(list);
            }
        } else if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadmore(false);
            mRefreshLayout.finishLoadmore(0, true, true);
        }

    }

    @Override
    public void showTopDataError(String tag, Throwable e) {

    }

    @Override
    public void showHomeQuestionsError(String tag, Throwable e) {
        // Only a first-page error ends the external refresh. Any error closes load-more, and the
        // ERROR screen appears only when the adapter has no rows, so existing content stays
        // visible.
        if (GET_HIGH_QUALITY_TAG.equals(tag)) {
            ModuleBridge.refreshComplete(QUESTION_ANSWER_TAG);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
        }
        if (adapter != null && adapter.getItemCount() <= 0 && loading != null) {
            loading.setStatus(Loading.Status.ERROR);
        } else {
            if(loading != null){
                loading.setStatus(Loading.Status.SUCCESS);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports only when both this page and its parent fragment are visible.
        if (userVisible && getParentFragment() != null && getParentFragment().getUserVisibleHint()) {
            reportExposure();
        }
    }

    private void updateLoadmoreState(List<QaHomeQaModel> model) {
        // A full page keeps load-more open. A shorter page closes it with the third argument true,
        // yet load-more stays enabled. For example, 15 rows give more pages, while 9 rows mark the
        // end.
        if (model.size() >= PAGE_SIZE) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableLoadmore(true);
                mRefreshLayout.setLoadmoreFinished(false);
                mRefreshLayout.finishLoadmore(0, true, false);
            }

        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadmore(0, true, true);
                mRefreshLayout.setEnableLoadmore(true);
            }
        }
    }

    public void refreshData() {
        if (presenter != null) {
            // Sends 2 as the second top-data argument and restarts questions from page 1.
            presenter.loadTopData(TOP_DATA_TAG, 2, topDataPage);
            pageIndex = 1;
            presenter.loadHomeQuestions(GET_HIGH_QUALITY_TAG, pageIndex, PAGE_SIZE);
        }

    }

    public void reportExposure() {
        //上报曝光
        try {
            // Walks the visible adapter positions and reports only question rows. The position
            // sent is relative to the row's group: with a like start of 4, row 6 is sent as "2".
            // Exceptions are caught, such as a null layout manager or a row without question info.
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            if (last - first < 0 || first < 0) {
                return;
            }
            for (int i = first; i <= last; i++) {
                if (i < 0 || i >= adapter.getData().size()) {
                    break;
                }
                IQaHomeModel iQaHomeModel = adapter.getData().get(i);
                if(iQaHomeModel instanceof QaHomeQaModel){
                    QaHomeQaModel model = (QaHomeQaModel) iQaHomeModel;
                    if (model.groupType == 1) {//猜你喜欢
                        EventTracker.trackContent(model.question.info.questionId, "answer", "cainixihuan", i - adapter.getLikeStartPosition() + "");
                    } else if (model.groupType == 2) {//大家在看
                        EventTracker.trackContent(model.question.info.questionId, "answer", "dajiadouzaikan", i - adapter.getWatchStartPosition() + "");
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
