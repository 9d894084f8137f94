/*
 * Shows a partner news article as a RecyclerView list, with a vendor contact bar for calling or
 * chatting. When the activity is created, readArguments takes the id and serialized News from the
 * arguments, and initViews wires the refresh layout, adapter and comment helper. initViews then
 * builds a NewsDetailPresenter, binds the news and calls refresh. The presenter answers through
 * the NewsDetailView callbacks, which fill the adapter and store the detail and vendor models. The
 * vendor field is shared by the call and chat click handlers and startImChat. Praise callbacks
 * from the comment helper update adapter items, copy the counts into the dynamic model and may
 * play an animation.
 */
package com.ralvadex.news.fragment;

import presenter2.Consumer;
import presenter2.NewsDetailContract2;
import presenter2.NewsDetailPresenter;
import presenter2.NewsRepository;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.funcanim.FuncAnimView;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.NewsPartnerDetailActivity;
import com.ralvadex.news.adapter.BaseNewsDetailAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.PariseModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.cardmodel.VendorModel;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.PariseAndShareModel;
import com.ralvadex.news.untils.LoadingStateHelper;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.untils.ArticleAnimHelper;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.newsdetial.NewsCommentHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsPartnerDetailFragment extends BaseNewsFragment implements NewsDetailContract2.NewsDetailView, NewsCommentHelper.PariseListener, OnRefreshLoadmoreListener {

    @BindView(R.id.root)
    FrameLayout mRootLayout;
    @BindView(R.id.container_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.container_smart)
    BPRefreshLayout mRefreshLayout;
    @BindView(R.id.user_image)
    ImageView mUserImage;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_info)
    TextView mUserInfo;
    @BindView(R.id.chat)
    TextView mChatView;
    @BindView(R.id.call)
    TextView mCallView;
    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    /**
     * Holds 60dp converted to pixels for the current screen density; it is set in readArguments.
     */
    private int scrollThreshold;
    /**
     * Comment helper shared with the adapter; it reports praise events back to this fragment
     * through PariseListener.
     */
    private NewsCommentHelper detailWidget;
    /**
     * Last model given to showDynamic; onPariseUpdate writes the new praise state and count into
     * it.
     */
    private NewsDynamicModel dynamicModel;
    private BaseNewsDetailAdapter adapter;

    private String newsId;
    private int sourceType;
    private static final int SOURCE_TYPE_PARTNER = 1;
    private News news;
    private NewsDetailPresenter presenter;
    private Loading loading;
    private FuncAnimView funcAnimView;
    private SparseIntArray positions = new SparseIntArray();

    /**
     * The keys "id" and "newsdetial" must match the ones readArguments reads back.
     */
    public static NewsPartnerDetailFragment newInstance(String newsId, News news) {
        NewsPartnerDetailFragment newsDetailFragment = new NewsPartnerDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", newsId);
        bundle.putSerializable("newsdetial", news);
        newsDetailFragment.setArguments(bundle);
        return newsDetailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.inflateAndBind(R.layout.news_fragment_partner_detail, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // readArguments must run before initViews, because initViews passes newsId and sourceType
        // to the comment helper and the presenter.
        readArguments();
        initViews();
    }

    private void readArguments() {
        // Without arguments, newsId and news stay null, but sourceType and scrollThreshold are
        // still set.
        if (getArguments() != null) {
            newsId = getArguments().getString("id");
            news = (News) getArguments().getSerializable("newsdetial");
        }
        // Fixed source type used by the comment helper, the referrer name lookup and
        // presenter.bindNews.
        sourceType = 43;
        scrollThreshold = ResourceUtils.dp2px(60.0F);

    }

    private void initViews() {
        loading = Loading.create(getParentActivity(), mRootLayout);
        mRefreshLayout.init();
        mRefreshLayout.setOnLoadmoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is active; onLoadmore has an empty body.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        // isListScrolled casts the layout manager to LinearLayoutManager, so any replacement must
        // stay of that type.
        mRecyclerView.setLayoutManager(new FixedLinearLayoutManager(getParentActivity()));
        mRecyclerView.setFocusableInTouchMode(false);
        adapter = new BaseNewsDetailAdapter();
        // The helper is handed to the adapter and then given this fragment as praise listener,
        // newsId as page source and a referrer name derived from sourceType.
        detailWidget = new NewsCommentHelper(5, sourceType);
        adapter.setCommentHelper(detailWidget);
        detailWidget.setPariseListener(this);
        detailWidget.setPageSource(newsId);
        detailWidget.setReferrer(EventNameMapper.getTypeName(sourceType));
        mRecyclerView.setAdapter(adapter);
        // The reload callback reads presenter when it runs, not when it is registered, so the
        // assignment further down is already in place.
        loading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                loading.setStatus(Loading.Status.START);
                presenter.loadDetail(newsId);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any exception from reportScrolled, such as a failed cast of the host activity,
                // is swallowed so scrolling never crashes.
                try {
                    reportScrolled();
                } catch (Exception e) {
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
        // The presenter is created last, so the adapter, loading view and refresh layout already
        // exist when refresh calls back into this view.
        presenter = new NewsDetailPresenter(new NewsRepository(), this);
        presenter.bindNews(newsId, sourceType, news);
        presenter.refresh();
    }

    /**
     * Does nothing until showNewsDetail has stored a model. After that, the host
     * NewsPartnerDetailActivity shows its title only while the list is scrolled.
     */
    private void reportScrolled() {
        if (newsDetail == null) {
            return;
        }
        ((NewsPartnerDetailActivity) getParentActivity()).setTitleVisible(isListScrolled());
        return;
    }

    private boolean isListScrolled() {
        if (mRecyclerView == null)
            return false;
        LinearLayoutManager lm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Counts as scrolled once the first visible position is 2 or more: position 1 gives false,
        // position 2 gives true.
        return lm.findFirstVisibleItemPosition() > 1;
    }

    @Override
    public void showDetailList(List<INewDetailData> detailList) {
        if (adapter != null) {
            // A null or empty list is ignored, so the adapter keeps the items it already shows.
            if (!CollectionUtils.isEmpty(detailList)) {
                adapter.setItems(detailList);
            }
        }

    }

    @Override
    public void showEmptyDetail() {
        if (loading != null) {
            loading.setStatus(Loading.Status.START);
        }
    }

    @Override
    public boolean isFavorite() {

        return adapter == null ? true : adapter.getItemCount() == 0;
    }

    @Override
    public void showLoading() {
        LoadingStateHelper.showEmpty(loading);
    }

    @Override
    public void hideDetailLoading() {
        LoadingStateHelper.showError(loading);
    }

    @Override
    public void showDynamic(NewsDynamicModel dynamicModel) {
        this.dynamicModel = dynamicModel;
    }

    /**
     * Package-private; set by showNewsDetail and checked by reportScrolled before it touches the
     * title.
     */
    NewsDetailModel newsDetail;

    @Override
    public void showNewsDetail(NewsDetailModel newsDetail) {
        this.newsDetail = newsDetail;
        // A vendor carried by the detail is kept only when present, so a missing vendor never
        // clears one stored earlier.
        if (newsDetail != null && newsDetail.vendor != null) {
            vendor = newsDetail.vendor;
        }
    }

    @Override
    public void showDetailError() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Vendor used by the call and chat handlers; both showNewsDetail and showVendor can set it.
     */
    VendorModel vendor;

    @Override
    public void showVendor(VendorModel vendorModel) {
        // Without a vendor model, the host is shown a VendorModel holding only news.vendorName,
        // and only if that name is non-empty. In this branch the vendor field is left unchanged
        // and the bottom bar is not made visible.
        if (vendorModel == null) {
            if (news != null) {
                if (!TextUtils.isEmpty(news.vendorName)) {
                    VendorModel vendorModel1 = new VendorModel();
                    vendorModel1.vendorName = news.vendorName;
                    ((NewsPartnerDetailActivity) getActivity()).showVendorInfo(vendorModel1);
                }
            }
            ImageLoader.loadRounded("", mUserImage, R.drawable.news_image_shouye);
        } else {
            ((NewsPartnerDetailActivity) getActivity()).showVendorInfo(vendorModel);
            // Stores the vendor for the click handlers, reveals the contact bar and fills the
            // avatar and name from scPic and scName.
            vendor = vendorModel;
            mBottomLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(vendorModel.scPic, mUserImage, R.drawable.news_image_shouye);
            mUserName.setText(vendorModel.scName);
        }
    }

    @Override
    public boolean hasMore() {
        // True only while the fragment is added and its activity exists and is not finishing.
        return getParentActivity() == null || getParentActivity().isFinishing() || !isAdded() ? false : true;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refreshed data arrives through the view callbacks; showDetailError is what stops the
        // refresh animation on failure.
        presenter.refresh();
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * One handler serves both buttons and tells them apart by view id.
     */
    @OnClick({R.id.call, R.id.chat})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.call) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // A failure to start it, such as no dialer app, is only printed.
            if (vendor != null && !TextUtils.isEmpty(vendor.callCenterNumber)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + vendor.callCenterNumber));
                    getActivity().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.show("电话号码为空");
            }
            // The click event is sent whether or not dialing happened; the ref id is empty when
            // there is no vendor.
            EventParamsBuilder.create().setCtitle("400dianhua").setCrgn("difu")
                    .setRefid(vendor == null ? "" : vendor.vendorId).setReftype("dealer").sendClick();
        } else if (id == R.id.chat) {
            // A logged-out user is first sent to login, and the chat opens when the returned
            // observable emits; its errors are ignored. A null observable returns early, so no
            // chat click event is sent in that case.
            if (!UserSession.getInstance().isLogin()) {
                Observable<Intent> observable = NewsNavigator.requestLoginResult(getParentActivity());
                if (observable == null)
                    return;
                observable.subscribe(new Consumer() {
                    @Override
                    public void accept(Object data) throws Exception {
                        startImChat();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {

                    }
                });
            } else {
                startImChat();
            }
            EventParamsBuilder.create().setCtitle("weiliao").setCrgn("difu")
                    .setRefid(vendor == null ? "" : vendor.vendorId).setReftype("dealer")
                    .setExtraId(vendor == null ? "" : Integer.valueOf(vendor.imUserId)).sendClick();
        }
    }

    private void startImChat() {
        // Chat needs a vendor with a positive imUserId and isIM equal to 1. For example, imUserId
        // 0 shows a toast and returns.
        if (vendor == null || vendor.imUserId <= 0 || vendor.isIM != 1) {
            ToastUtils.show("该销售顾问暂不支持微聊");
            return;
        }
        NewsNavigator.openServiceShareWithParams(getParentActivity(), "" + vendor.imUserId,
                vendor.scName, vendor.scPic);
    }

    @Override
    public void onPariseResult(int pariseCount, int position) {
        // Broadcasts the new praise count, tagged with this newsId and the item position, to
        // EventBus subscribers.
        EventBus.getDefault().post(new NewsEvent.NewsPraiseChangeEvent(pariseCount, newsId, position));
    }

    @Override
    public void onPariseUpdate(boolean success, String commentId, int position, int what, PariseModel pariseModel) {
        // Callbacks that arrive after the fragment is detached are dropped, since the activity may
        // already be gone.
        if (!isAdded()) {
            return;
        }
        if (success) {
            // The adapter is updated first, and the item is read back afterwards. Only a
            // PariseAndShareModel item passes its praise flag and count on to dynamicModel.
            adapter.updatePraise(position, pariseModel);
            PariseAndShareModel pariseAndShareModel = null;
            INewDetailData object = adapter.getItem(position);
            if (object instanceof PariseAndShareModel) {
                pariseAndShareModel = (PariseAndShareModel) object;
            }

            if (dynamicModel != null && pariseAndShareModel != null) {
                dynamicModel.voteUp = pariseAndShareModel.mIsParise;
                dynamicModel.ups = pariseAndShareModel.mParise;
            }
            if (pariseAndShareModel == null) {
                return;
            }
            // The animation plays only when what equals 1 and the item is now praised. The
            // FuncAnimView is created once over the activity's decor view and reused.
            if (what == 1) {
                if (pariseAndShareModel.mIsParise) {
                    if (funcAnimView == null) {
                        funcAnimView = new FuncAnimView(getParentActivity(), (ViewGroup) getParentActivity().getWindow().getDecorView());
                    }
                    new ArticleAnimHelper().playZanAnim(funcAnimView, 1);
                }
            }
        }
    }

    @Override
    public void onPariseStart(boolean success, String commentId, int position) {

    }

    @Override
    public void onPariseFail(boolean success, String commentId, int position) {

    }

    @Override
    public void showLoadMoreDone() {
        LoadingStateHelper.showEmptyWithMessage(loading, "内容不存在或已被删除");

    }

    @Override
    public void showNoMore() {
        if (loading != null) {
            loading.setStatus(Loading.Status.SUCCESS);
        }
    }

    @Override
    public void onPariseCancel(boolean success, String commentId, int position) {

    }

    @Override
    public void onPariseCancelUpdate(boolean success, String commentId, int position, int what, PariseModel pariseModel) {

    }
}
