/*
 * Shows a pull-to-refresh, paged list of car description items and turns taps on an item into
 * praise, follow, share or detail actions. initViews builds the RecyclerView inside the refresh
 * layout and starts the first refresh. The presenter reports back through onRequestStart,
 * onRequestSuccess and onRequestFail, keyed by a string tag: fixed tags mark refresh and
 * load-more, and prefixed tags carry the row position of per-item actions. Those callbacks share
 * the items list, the page counter and the showLoading flag. When the detail screen returns,
 * onActivityResult copies its counts and states back into the matching rows.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarDescriptionListPresenter;
import presenter2.ResultObserver;
import presenter2.ShareGalleryHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarDescriptionAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.bean.CarDescriptionResponseBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionListItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.AnimUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;

import com.ralvadex.carmodel.view.BaseWrapperFragment;
import com.ralvadex.carmodel.view.activity.CarDescriptionListDetailActivity;
import com.ralvadex.carmodel.widget.CarModelAttentionView;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.SpaceItemDecoration;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.Observable;

import java.util.List;

public class CarDescriptionListFragment extends BaseWrapperFragment implements Loading.OnReloadListener, OnRefreshLoadmoreListener {
    /**
     * The fixed tags serve as switch case labels below, so they must stay compile-time constants.
     * The prefixed tags get the row position appended; for example, praise on row 3 sends
     * "S_TAG_PRAISE_3".
     */
    public final String refreshTag = "S_TAG_REFRESH_DATA";
    public final String loadMoreTag = "S_TAG_LOAD_MORE_DATA";
    public final String praiseTagPrefix = "S_TAG_PRAISE_";
    public final String cancelPraiseTagPrefix = "S_TAG_CANCEL_PRAISE_";
    public final String attentionTagPrefix = "S_TAG_ATTENTION_";
    public final String cancelAttentionTagPrefix = "S_TAG_CANCEL_ATTENTION_";
    /**
     * Next page to request, starting at 1. A refresh always asks for page 1 and, when it returns
     * rows, sets this to 2; each non-empty load-more advances it. For example, after a refresh
     * page is 2, so the first load-more asks for rows
     * 21-40 at pageSize 20.
     */
    private int page = 1;
    private int pageSize = 20;
    private Loading loading;
    private boolean showLoading = true;//列表为空时是否显示正在加载
    private FragmentActivity hostActivity;
    private MultiTypeAdapter adapter;
    private Items items;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Request code used when opening the detail screen; onActivityResult acts only on results that
     * carry it.
     */
    public static int REQUEST_CODE = 1001;

    @BindView(R2.id.container)
    LinearLayout container;
    @BindView(R2.id.content)
    BPRefreshLayout mRefreshLayout;
    Unbinder unbinder;

    /**
     * Read from the "where" argument and passed both to the item adapter and to the detail
     * screen's intent.
     */
    private int source = 1;


        /**
         * Each call builds a new presenter bound to this fragment.
         */
        public BasePresenter initPresenter() {
        return createPresenter();
    }

    public CarDescriptionListPresenter createPresenter() {
        return new CarDescriptionListPresenter(this);
    }

    /**
     * Stores source under "where", which onCreate reads back.
     */
    public static CarDescriptionListFragment newInstance(int source) {
        CarDescriptionListFragment fragment = new CarDescriptionListFragment();
        Bundle args = new Bundle();
        args.putInt("where", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getInt yields 0 when the bundle lacks "where", so the default of 1 survives only
            // when there are no arguments at all.
            source = args.getInt("where");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_car_description_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the follow request, which is given the hosting activity.
        this.hostActivity = getActivity();
    }

    @Override
    protected void initViews() {
        mRefreshLayout.init();
        // Both gestures arrive back here, through onRefresh and onLoadmore below.
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        mRefreshLayout.setEnableLoadmore(true);

        items = new Items();
        // The list view is built in code and added as a child of the refresh layout instead of
        // being inflated.
        recyclerView = new RecyclerView(mContext);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setAdapter(getAdapter());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds this same items instance, so the clear and addAll calls in
        // onRequestSuccess plus a notify are enough to redraw.
        getAdapter().setItems(items);
        mRefreshLayout.addView(recyclerView);
        //设置间隔，单位是像素
        float spaceHeight = getContext().getResources().getDimension(R.dimen.x20);

        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, (int) spaceHeight, 0, 0);
        recyclerView.addItemDecoration(spaceItemDecoration);

        // loading must exist before requestRefresh, because onRequestStart for the refresh tag
        // calls setStatus on it.
        loading = Loading.create(mContext, (ViewGroup) mRootView.findViewById(R.id.carmodel_loading_content));
        loading.setOnReloadListener(this);
        requestRefresh();
    }

    /**
     * Goes through the layout's autoRefresh so the indicator shows and onRefresh then requests
     * page 1. The null check covers calls made while the layout field is unbound.
     */
    public void refreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Dispatches on the type code the adapter passes in. Each per-item request tag ends with the
     * row position so the result callbacks can be matched to that row.
     */
    private OnItemClickListener<MultiTypeCarDescriptionListItemBean> itemListener = new OnItemClickListener<MultiTypeCarDescriptionListItemBean>() {
        @Override
        public void onItemClick(int type, MultiTypeCarDescriptionListItemBean data, View tag, int position) {
            final CarCommonUserBean userBean = data.getUser();
            // Falls back to 0 when there is no user or the uid is negative; for example, uid -1 is
            // sent as "0".
            int userId = userBean == null || userBean.getUid() < 0 ? 0 : userBean.getUid();
            switch (type) {
                // Sends a praise vote with value 1 and plays the shift animation on the tapped
                // view at once, before any result arrives.
                case 1:
                    ((CarDescriptionListPresenter) presenter).votePraise(praiseTagPrefix + position, data.getNewsId(), 38, 1, userId + "");
                    AnimUtils.shiftViewByDimenDelayed(getActivity(), tag);
                    break;
                // Sends the same vote with value 0 and plays no animation.
                case 2:
                    ((CarDescriptionListPresenter) presenter).votePraise(cancelPraiseTagPrefix + position, data.getNewsId(), 38, 0, "" + userId);
                    break;
                case 3:
                    // Following requires a login. A guest is sent to the login screen, and a
                    // successful login result refreshes the list instead of following. A null
                    // observable or a login error does nothing.
                    if (!ModuleRouter.isLoggedIn()) {
                        Observable<Intent> loginIntentObservable = ModuleRouter.goLoginGuideForResult((Activity) mContext);
                        if (loginIntentObservable == null) {
                            return;
                        }
                        ResultObserver<Intent> resultObserver = new ResultObserver<Intent>() {

                            @Override
                            public void handleSuccess(Intent intent) {
                                onLoginSuccess(intent);
                            }

                            @Override
                            public void handleError(Throwable throwable) {
                            }

                            public void onLoginSuccess(Intent intent) {
                                refreshData();
                            }
                        };
                        loginIntentObservable.subscribe(resultObserver);
                    } else {
                        if (userBean != null) {
                            ((CarDescriptionListPresenter) presenter).concernUser(attentionTagPrefix + position, hostActivity, userBean.getUid());
                            // Shows the followed state right away. If the request fails,
                            // onRequestFail passes the row to the presenter's refreshReplyState.
                            if (tag instanceof CarModelAttentionView) {
                                ((CarModelAttentionView) tag).setAttentionStatus(2);
                            }

                        } else {
                            ToastUtils.show("未获取到用户信息");
                        }
                    }
                    break;
                case 5:
                    // Each share field goes through nullToEmpty before reaching the share dialog
                    // builder, which runs against the hosting activity.
                    MultiTypeCarDescriptionListItemBean.ShareDataBean shareDataBean = data.getShareData();
                    ShareGalleryHelper.createDialogShare()
                            .imgUrl(com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(shareDataBean.getImg()))
                            .title(com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(shareDataBean.getTitle()))
                            .content(com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(shareDataBean.getContent()))
                            .link(com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(shareDataBean.getLink()))
                            .excute((Activity) getContext());

                    break;
                case 6:
                    // Opens the detail screen for a result, which onActivityResult applies to the
                    // list.
                    if (data != null) {
                        Intent intent = CarDescriptionListDetailActivity.createIntent(getContext(), data.getNewsId() + "", 0, source);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                    break;
            }
        }
    };

    /**
     * Built once, on first use. The item adapter takes the value of source at that moment, so
     * later changes to source do not reach it.
     */
    private MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(MultiTypeCarDescriptionListItemBean.class, new CarDescriptionAdapter(mContext, itemListener, source));
        }
        return adapter;
    }

    @Override
    public void onRequestStart(String tag) {
        switch (tag) {
            case refreshTag:
                if (showLoading) {
                    loading.setStatus(Loading.Status.START);
                }
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object t) {
        switch (tag) {
            case refreshTag:
                CarDescriptionResponseBean carDescriptionResponseBean = (CarDescriptionResponseBean) t;
                List<MultiTypeCarDescriptionListItemBean> list = carDescriptionResponseBean.getList();
                mRefreshLayout.finishRefresh();
                // A non-empty result replaces all rows and sets page to 2. It also turns
                // showLoading off for good, so later refreshes and failures no longer use the
                // overlay.
                if (list != null && list.size() > 0) {
                    showLoading = false;
                    loading.setStatus(Loading.Status.SUCCESS);
                    page = 2;
                    items.clear();
                    items.addAll(list);
                    getAdapter().notifyDataSetChanged();
                } else {
                    if (showLoading) {
                        loading.setStatus(Loading.Status.SUCCESS);
                    }
                    ToastUtils.show("无数据");
                }
                break;
            case loadMoreTag:
                List<MultiTypeCarDescriptionListItemBean> moreList = ((CarDescriptionResponseBean) t).getList();
                // The indicator is finished either way. page advances only when rows came back, so
                // an empty page is requested again on the next load-more.
                mRefreshLayout.finishLoadmore();
                if (moreList != null && moreList.size() > 0) {
                    page++;
                    items.addAll(moreList);
                    getAdapter().notifyDataSetChanged();
                }
                break;
            // Per-item tags are told apart by prefix, and the checks do not overlap. For example,
            // "S_TAG_CANCEL_PRAISE_4" does not contain "S_TAG_PRAISE_", because "CANCEL_" sits
            // between "S_TAG_" and "PRAISE_". The presenter receives action code 1 to 4, the full
            // tag, the prefix and the adapter.
            default:
                if (tag.contains(praiseTagPrefix)) {
                    ((CarDescriptionListPresenter) presenter).updateSupportState(1, tag, praiseTagPrefix, getAdapter());
                } else if (tag.contains(cancelPraiseTagPrefix)) {
                    ((CarDescriptionListPresenter) presenter).updateSupportState(2, tag, cancelPraiseTagPrefix, getAdapter());
                } else if (tag.contains(attentionTagPrefix)) {
                    ((CarDescriptionListPresenter) presenter).updateSupportState(3, tag, attentionTagPrefix, getAdapter());
                } else if (tag.contains(cancelAttentionTagPrefix)) {
                    ((CarDescriptionListPresenter) presenter).updateSupportState(4, tag, cancelAttentionTagPrefix, getAdapter());
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Both list requests still finish their indicator here, just as on success.
        switch (tag) {
            case refreshTag:
                if (showLoading) {
                    loading.setStatus(Loading.Status.ERROR);
                }
                ToastUtils.show("网络异常");
                mRefreshLayout.finishRefresh();
                break;
            case loadMoreTag:
                ToastUtils.show("网络异常");
                mRefreshLayout.finishLoadmore();
                break;
            default:
                // Only a failed follow calls the presenter, because the follow tap was the only
                // action that changed the attention view before the answer came.
                if (tag.contains(praiseTagPrefix)) {
                    ToastUtils.show("点赞失败");
                } else if (tag.contains(cancelPraiseTagPrefix)) {
                    ToastUtils.show("取消点赞失败");
                } else if (tag.contains(attentionTagPrefix)) {
                    ((CarDescriptionListPresenter) presenter).refreshReplyState(tag, 3, attentionTagPrefix, getAdapter());
                    ToastUtils.show("关注失败");
                } else if (tag.contains(cancelAttentionTagPrefix)) {
                    ToastUtils.show("取消关注失败");
                }
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        requestLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestRefresh();
    }

    private void requestRefresh() {
        // A refresh always asks for the first page; page changes only when rows arrive.
        ((CarDescriptionListPresenter) presenter).loadCarList(refreshTag, 1, pageSize);
    }

    private void requestLoadMore() {
        requestData(loadMoreTag);
    }

    /**
     * Uses the shared page counter, which only onRequestSuccess advances.
     */
    private void requestData(String tag) {
        ((CarDescriptionListPresenter) presenter).loadCarList(tag, page, pageSize);
    }

    @Override
    public void reload(Loading.Status status) {
        if (status == Loading.Status.ERROR) {
            requestRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE && resultCode == CarDescriptionListDetailActivity.resultCode && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("newsId")) {
                String newsId = extras.getString("newsId");
                if (!StringUtils.isEmpty(newsId)) {
                    List<?> list = getAdapter().getItems();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            Object obj = list.get(i);
                            if (obj != null && obj instanceof MultiTypeCarDescriptionListItemBean) {
                                MultiTypeCarDescriptionListItemBean bean = (MultiTypeCarDescriptionListItemBean) obj;
                                if (newsId.equalsIgnoreCase(bean.getNewsId() + "")) {
                                    if (extras.containsKey("commentNum")) {
                                        bean.setCommentCount(extras.getInt("commentNum"));
                                    }
                                    if (extras.containsKey("voteUp")) {
                                        boolean voteUp = extras.getBoolean("voteUp");
                                        if (voteUp) {
                                            bean.setSupportStatus(1);
                                        } else {
                                            bean.setSupportStatus(0);
                                        }

                                    }
                                    if (extras.containsKey("praiseNum")) {
                                        int praiseNum = extras.getInt("praiseNum");
                                        bean.setSupportCount(praiseNum);
                                    }
                                    // The follow state belongs to the author, so a change is
                                    // copied to every row by the same author. Rows are matched by
                                    // uid and skipped when either uid is 0. For example, if author
                                    // 57 becomes followed, every row of user 57 is notified with
                                    // TYPE_ATTENTION_DONE and set to followed.
                                    if (extras.containsKey("attentionStatus")) {

                                        boolean attentionStatus = extras.getBoolean("attentionStatus");

                                        boolean followed = bean.isFollowed();
                                        CarCommonUserBean userBean = bean.getUser();

                                        // Nothing is propagated when the reported state already
                                        // equals the row's followed flag.
                                        if (userBean != null && attentionStatus != followed) {
                                            int userId = userBean.getUid();
                                            if (getAdapter() != null && getAdapter().getItems().size() > 0) {
                                                for (int j = 0; j < getAdapter().getItems().size(); j++) {
                                                    Object listObj = getAdapter().getItems().get(j);
                                                    if (listObj != null && listObj instanceof MultiTypeCarDescriptionListItemBean) {
                                                        MultiTypeCarDescriptionListItemBean listMultiTypeCarDescriptionListItemBean = (MultiTypeCarDescriptionListItemBean) listObj;
                                                        CarCommonUserBean listUserBean = listMultiTypeCarDescriptionListItemBean.getUser();
                                                        if (listUserBean != null && listUserBean.getUid() != 0 && userId != 0 && listUserBean.getUid() == userId) {
                                                            getAdapter().notifyItemChanged(j, attentionStatus ? CarDescriptionAdapter.TYPE_ATTENTION_DONE : CarDescriptionAdapter.TYPE_CANCEL_ATTENTION);
                                                            listMultiTypeCarDescriptionListItemBean.setFollowed(attentionStatus);
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }

                                }
                                getAdapter().notifyItemChanged(i, CarDescriptionAdapter.TYPE_COMMENT_UPDATE);
                            }
                        }
                    }
                }

            }
        }
    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }
}
