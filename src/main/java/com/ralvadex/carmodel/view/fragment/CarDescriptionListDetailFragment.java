/*
 * Shows one article's detail with its comment list inside a load-more refresh layout, plus a
 * bottom bar with praise count, comment count and a comment entry. The fragment reads newsId and
 * sourceRequest from its arguments and asks the presenter to load everything under TAG_ALL_DATA.
 * Every request carries a string tag that comes back in onRequestStart, onRequestSuccess or
 * onRequestFail, and those methods switch on it. Tags built from a prefix plus a suffix fall to
 * the default branch and are matched with contains. Reply, report and follow actions first check
 * login; when logged out they open the login guide and reload all data once it returns a result.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.DescriptionDetailPresenter;
import presenter2.ResultObserver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.commentadapter.CarDescriptionListDetailCommentAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.bean.CarDescriptionDetailResponseBean;
import com.ralvadex.carmodel.bean.CarModelDescriptionAllInfoBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentDetailBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailItemBean;
import com.ralvadex.carmodel.utils.AnimUtils;
import com.ralvadex.carmodel.utils.CarModelCommentUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.UserInfoProvider;
import com.ralvadex.carmodel.view.BaseWrapperFragment;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.widget.CarModelAttentionView;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.emoji.BottomInputViewDialogNew;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.root.image.ImageLoaderFacade;

/**
 * Serves as click listener for the bottom bar and sticky header, as reload target of the loading
 * view, and as load-more listener of the refresh layout.
 */
public class CarDescriptionListDetailFragment extends BaseWrapperFragment<DescriptionDetailPresenter>
        implements View.OnClickListener, Loading.OnReloadListener, OnLoadmoreListener {
    @BindView(R2.id.carmodel_praise_icon)
    ImageView mPraiseIcon;
    @BindView(R2.id.carmodel_praise_text)
    TextView mPraiseText;
    @BindView(R2.id.carmodel_comment_text)
    TextView mCommentText;
    @BindView(R2.id.carmodel_refresh_layout)
    BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.carmodel_praise_content)
    LinearLayout mPraiseContent;
    @BindView(R2.id.carmodel_comment_content)
    LinearLayout mCommentContent;
    @BindView(R2.id.carmodel_share_content)
    LinearLayout mShareContent;
    @BindView(R2.id.carmodel_fragment_container)
    RelativeLayout mContainer;
    @BindView(R2.id.carmodel_stick_header)
    ConstraintLayout mStickHeader;
    @BindView(R2.id.carmodel_stick_image)
    ImageView mStickImage;
    @BindView(R2.id.carmodel_stick_text)
    TextView mStickText;
    @BindView(R2.id.carmodel_close_button)
    ImageView mClose;
    Unbinder unbinder;
    /**
     * These tags go to the presenter and come back unchanged in the request callbacks. They are
     * final fields set from literals, which makes them constant expressions and lets them serve as
     * case labels in the switch statements; making one non-final or computed would stop those
     * switches compiling.
     */
    public final String TAG_ALL_DATA = "S_TAG_ALL_DATA";
    public final String TAG_REPORT_COMMENT = "S_TAG_REPORT_COMMENT";
    public final String TAG_PRAISE_UP = "S_TAG_OBJECT_PRAISE_UP";
    public final String TAG_PRAISE_DOWN = "S_TAG_OBJECT_PRAISE_DOWN";
    public final String TAG_GET_MORE_COMMENT_DATA = "S_TAG_GET_MORE_COMMENT_DATA";
    public final String TAG_ATTENTION = "S_TAG_ATTENTION";
    /**
     * The two prefixes get a per-request suffix: the comment index for a praise (index 4 gives
     * "S_TAG_PRAISE_4") and the current millis for a reply. The suffixes keep parallel requests
     * apart, and the callbacks recognise these tags with contains in their default branches.
     */
    public final String TAG_PRAISE_PREFIX = "S_TAG_PRAISE_";
    public final String TAG_REPLY_COMMENT_PREFIX = "S_TAG_REPLAY_COMMENT_";

    @Override
    public DescriptionDetailPresenter createPresenter() {
        // The presenter is given this fragment as its view, so every request it starts reports
        // back through the onRequest callbacks below.
        return new DescriptionDetailPresenter(this);
    }

    private RecyclerView recyclerView;
    private Loading loadingView;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String newsId;//文章id
    private int sourceRequest;//详情请求来源
    /**
     * Cached in onAttach and passed to the presenter as the context for follow requests.
     */
    private FragmentActivity activity;

    /**
     * 创建
     */
    public static CarDescriptionListDetailFragment newInstance(String newsId, int sourceRequest) {
        CarDescriptionListDetailFragment fragment = new CarDescriptionListDetailFragment();
        // These keys must match the ones initViews reads back.
        Bundle args = new Bundle();
        args.putString("newsId", newsId);
        args.putInt("sourceRequest", sourceRequest);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_car_description_list_detail;
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initViews() {
        // The fragment must be built through newInstance; without arguments getArguments returns
        // null and the next line throws.
        Bundle bundle = this.getArguments();
        newsId = bundle.getString("newsId");
        // A missing value defaults to 0, which skips the initial scroll to the comments.
        sourceRequest = bundle.getInt("sourceRequest", 0);

        // Pull-to-refresh is off; the layout is used only for load-more, which pages in comments
        // through onLoadmore.
        mRefreshLayout.init();
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnLoadmoreListener(this);

        // The list is built in code and added to the refresh layout as its content. A new
        // RecyclerView uses DefaultItemAnimator, so the cast holds; turning off change animations
        // stops rows from cross-fading on notifyItemChanged, such as the follow-state update on
        // item 0.
        recyclerView = new RecyclerView(mContext);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getAdapter());
        mRefreshLayout.addView(recyclerView);
        // Loading states show inside carmodel_loading_content, and its retry or empty taps come
        // back to reload().
        loadingView = Loading.create(getContext(), (ViewGroup) mRootView.findViewById(R.id.carmodel_loading_content));
        loadingView.setOnReloadListener(this);

        // The adapter receives the presenter's item list before any data arrives; later success
        // branches have the presenter fill or change its data and then only notify the adapter.
        getAdapter().setItems(presenter.getItems());

        // This must run after loadingView exists, because onRequestStart for TAG_ALL_DATA sets its
        // status.
        loadAllData();

        mPraiseContent.setOnClickListener(this);
        mShareContent.setOnClickListener(this);
        mCommentContent.setOnClickListener(this);
        mShareContent.setVisibility(View.GONE);
    }

    /**
     * 加载全部数据
     */
    private void loadAllData() {
        // The same call serves the first load, a retry from the error state and the reload after a
        // login result.
        presenter.loadAllData(TAG_ALL_DATA, newsId);
    }

    /**
     * 获取适配器
     */
    private MultiTypeAdapter getAdapter() {
        // Created lazily so every call returns one instance. itemClickListener is a field set
        // during construction, so it is already set when initViews gets here.
        if (adapter == null) {
            adapter = new CarDescriptionListDetailCommentAdapter(mContext, itemClickListener);
        }

        return adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onRequestStart(String tag) {
        // Only the full load shows a loading state; praise, follow, report, reply and load-more
        // requests start with no visible feedback.
        switch (tag) {
            case TAG_ALL_DATA:
                loadingView.setStatus(Loading.Status.START);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object bean) {
        switch (tag) {

            case TAG_ALL_DATA: {
                // SUCCESS is set first and replaced by EMPTY when the response has no detail bean;
                // a later tap on the empty state closes the activity through reload().
                loadingView.setStatus(Loading.Status.SUCCESS);
                CarModelDescriptionAllInfoBean allInfoBean = (CarModelDescriptionAllInfoBean) bean;

                if (allInfoBean.descriptionDetailResponseBean == null) {
                    loadingView.setStatus(Loading.Status.EMPTY, "暂无数据", "");
                    return;
                }

                // The order matters: the presenter fills the items first, showContent reads the
                // vote and comment counts, the adapter is notified, the scroll needs the filled
                // list, and the scroll listener needs the comment title position that only exists
                // after showAllInfo.
                presenter.showAllInfo(allInfoBean);

                showContent();
                getAdapter().notifyDataSetChanged();

                scrollToCommentsIfNeeded();

                setupScrollListener();
            }
            break;

            case TAG_PRAISE_UP:
                // The presenter updates the local vote state, then the bar icon and count are
                // redrawn from it.
                presenter.updateVote(true);
                refreshPraiseView();
                break;

            case TAG_PRAISE_DOWN:
                presenter.updateVote(false);
                refreshPraiseView();
                break;

            case TAG_GET_MORE_COMMENT_DATA:
                // The load-more indicator is stopped before the new comments are appended, and the
                // fail branch stops it too, so it never stays spinning.
                mRefreshLayout.finishLoadmore();
                presenter.appendComments(bean, getAdapter());
                break;

            case TAG_ATTENTION:
                // Marks the author as followed and updates adapter item 0 with payload "true"; the
                // fail branch sends "false" to the same item.
                presenter.getDescriptionDetail().getDynamicData().setFollowed(true);
                getAdapter().notifyItemChanged(0, "true");
                break;

            case TAG_REPORT_COMMENT:
                presenter.onReportSuccess(bean);
                break;
            default:
                if (tag.contains(TAG_PRAISE_PREFIX)) {
                    // The codes 3 and 6 are the same ones the item click listener uses for comment
                    // praise and reply. The presenter receives the full tag together with its
                    // prefix and the adapter to update.
                    presenter.onCommentResult(3, tag, TAG_PRAISE_PREFIX, getAdapter(), bean);
                } else if (tag.contains(TAG_REPLY_COMMENT_PREFIX)) {
                    presenter.onCommentResult(6, tag, TAG_REPLY_COMMENT_PREFIX, getAdapter(), bean);
                    // After a reply succeeds, the bottom count and sticky prompt are refreshed and
                    // the list scrolls to the comment title with an offset of -100.
                    refreshCommentCount();
                    CarModelCommentUtils.scrollToAppraiseTitle(recyclerView, -100);
                }
                break;

        }
    }

    /**
     * 给头部(吸顶)加点击事件和滚动事件(用于控制头部显示隐藏)
     */
    private void setupScrollListener() {
        // Called only after a successful full load, so the header's avatar and click handler are
        // set only once content exists.
        setupStickHeader();
        // The sticky header is the comments' title row.
        int threshold = presenter.getCommentTitlePosition();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example with threshold 5: first visible item 6 shows the header, item 3 hides
                // it, and item 5 compares its top edge. A top of 12 means the title row still sits
                // below the list top, so the header hides; a top of -30 means it has slid under
                // the top, so it shows.
                int position = layoutManager.findFirstVisibleItemPosition();
                if (position > threshold) {
                    //说明这个条目已经位于第一位置
                    if (mStickHeader.getVisibility() != View.VISIBLE) {
                        mStickHeader.setVisibility(View.VISIBLE);
                    }
                } else if (position < threshold) {
                    //说明这个条目在第一位置的后面
                    if (mStickHeader.getVisibility() != View.GONE) {
                        mStickHeader.setVisibility(View.GONE);
                    }
                } else {
                    //目标条目和第一位置条目相等，比较top值
                    View view = layoutManager.findViewByPosition(position);
                    // This is the view of the first visible item, which is the comment title row
                    // in this branch.
                    if (view.getTop() > 0) {
                        if (mStickHeader.getVisibility() != View.GONE) {
                            mStickHeader.setVisibility(View.GONE);
                        }
                    } else {
                        if (mStickHeader.getVisibility() != View.VISIBLE) {
                            mStickHeader.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    private void setupStickHeader() {
        // Tapping the header goes through onClick, which triggers item code 7 and opens the
        // comment input.
        mStickHeader.setOnClickListener(this);
        // When logged in, the avatar URL is built from the user phone at the default size and
        // loaded as a circle.
        if (ModuleRouter.isLoggedIn()) {
            ImageLoaderFacade.load(ImageUrlUtils.buildUrl(UserInfoProvider.getUserPhone(), ImageUrlUtils.DEFAULT_SIZE)).circleCrop(true).into(mStickImage);
        } else {
            ImageLoaderFacade.load("").circleCrop(true).into(mStickImage);
        }
    }

    /**
     * 来源为1时滚动到评论区
     */
    private void scrollToCommentsIfNeeded() {
        // A sourceRequest of 1 (set in newInstance) opens the page scrolled to the comment title,
        // offset by -100.
        if (sourceRequest == 1) {
            CarModelCommentUtils.scrollToAppraiseTitle(recyclerView, -100);
        }
    }

    private void refreshPraiseView() {
        // With no dynamic data the praise icon and count keep their layout defaults.
        CarDescriptionDetailResponseBean.DynamicData dynamicData = presenter.getDescriptionDetail().getDynamicData();
        if (dynamicData != null) {
            if (dynamicData.isVoteUp()) {
                mPraiseIcon.setImageResource(R.drawable.carmodel_common_praise_pressed);
            } else {
                mPraiseIcon.setImageResource(R.drawable.carmodel_common_praise_unpress);
            }
            mPraiseText.setText(CarModelCommentUtils.formatLikeCount(dynamicData.getUps()));
        }
    }

    private void showContent() {
        // The bottom bar stays hidden until a full load succeeds with a detail bean.
        mRootView.findViewById(R.id.bottom_content).setVisibility(View.VISIBLE);
        refreshPraiseView();
        refreshCommentCount();
    }

    private void refreshCommentCount() {
        if (presenter.getDescriptionDetail().getDynamicData() != null) {
            // One count feeds two views: the bottom comment text and the sticky header prompt.
            // Zero gets its own prompt asking for a first comment, and other counts go through
            // formatCount.
            int commentNum = presenter.getDescriptionDetail().getDynamicData().getComments();
            mCommentText.setText(CarModelCommentUtils.formatReplyCount(commentNum));
            if (commentNum == 0) {
                mStickText.setText("暂无评论，快来说说吧。");
            } else {
                mStickText.setText("已有" + CarModelCommentUtils.formatCount(commentNum) + "条评论，快来说说吧");
            }
        }
    }

    /**
     * 错误
     *
     * @param tag
     * @param t
     */
    @Override
    public void onRequestFail(String tag, Throwable t) {
        // A full-load failure shows the error state, whose retry tap reloads everything; a follow
        // failure restores item 0 with payload "false"; other failures only show a toast or stop
        // load-more.
        switch (tag) {
            case TAG_ALL_DATA:
                loadingView.setStatus(Loading.Status.ERROR);
                break;
            case TAG_PRAISE_UP:
                ToastUtils.show("点赞失败");
                break;
            case TAG_PRAISE_DOWN:
                ToastUtils.show("取消点赞失败");
                break;
            case TAG_GET_MORE_COMMENT_DATA:
                mRefreshLayout.finishLoadmore();
                break;
            case TAG_REPORT_COMMENT:
                ToastUtils.show("举报失败");
                break;
            case TAG_ATTENTION:
                getAdapter().notifyItemChanged(0, "false");
                break;
            default:
                if (tag.contains(TAG_PRAISE_PREFIX)) {
                    ToastUtils.show("点赞失败");
                } else if (tag.contains(TAG_REPLY_COMMENT_PREFIX)) {
                    ToastUtils.show("发布评论失败");
                }
                break;
        }
    }

    @OnClick(R2.id.carmodel_close_button)
    public void onViewClicked() {
        ((Activity) mContext).finish();
    }

    /**
     * 点击事件
     */
    private OnItemClickListener itemClickListener = (position, bean, view, commentIndex) -> {
        // position here is the action code the comment adapter reports, not an adapter position;
        // commentIndex locates the comment concerned.
        switch (position) {

            case 1: {
                // When logged out, the login guide opens and a successful login reloads all data;
                // the tapped action is not repeated, errors are ignored, and a null observable
                // means nothing happens.
                if (!ModuleRouter.isLoggedIn()){
                    io.reactivex.Observable<Intent> loginGuide = ModuleRouter.goLoginGuideForResult((Activity) mContext);
                    if (loginGuide != null) {
                        loginGuide.subscribe(new ResultObserver() {
                            @Override
                            public void handleSuccess(Object data) {
                                onLoginResult((Intent) data);
                            }

                            @Override
                            public void handleError(Throwable e) {

                            }

                            public void onLoginResult(Intent data) {
                                loadAllData();
                            }
                        });
                    }
                    return;
                }
                EventReporter.trackClick("guanzhudianji");

                MultiTypeCarListDetailItemBean itemBean = (MultiTypeCarListDetailItemBean) bean;
                if (itemBean.descriptionDetailResponseBean.getUser() != null) {
                    // The follow button is set to status 2 before the request; the request's
                    // result then updates item 0 through the payload in the success or fail
                    // branch.
                    if (view instanceof CarModelAttentionView) {
                        ((CarModelAttentionView) view).setAttentionStatus(2);
                    }
                    presenter.concernUser(TAG_ATTENTION, activity, itemBean.descriptionDetailResponseBean.getUser().getUid());
                } else {
                    ToastUtils.show("未获取相关用户信息");
                }
            }
            break;

            case 3: {
                MultiTypeCarAppraiseCommentDetailBean itemBean = (MultiTypeCarAppraiseCommentDetailBean) bean;
                // The tag suffix is the comment index, so concurrent praises on different comments
                // return distinct tags.
                presenter.praiseComment(TAG_PRAISE_PREFIX + commentIndex, itemBean.carModelCommonCommentBean.getUuid());
                AnimUtils.shiftViewByDimen(mContext, view);
            }
            break;

            case 7: {
                // Codes 7 and 8 both open the input for a new top-level comment; only 7 also
                // reports a click event, and the sticky header uses 7.
                EventReporter.trackClick("tishiqu");
                showReplyInput(null, commentIndex);
            }
            break;

            case 8: {
                showReplyInput(null, commentIndex);
            }
            break;

            case 5: {
                Object object = bean;
                MultiTypeCarAppraiseCommentDetailBean appraiseComment = (MultiTypeCarAppraiseCommentDetailBean) object;
                // Code 5 opens a two-button dialog to reply to or report this comment.
                showCommentOptions(appraiseComment, commentIndex);
                break;
            }
            case 6: {
                MultiTypeCarAppraiseCommentDetailBean itemBean = (MultiTypeCarAppraiseCommentDetailBean) bean;
                // Code 6 opens the input as a reply to this comment, so the hint names its author.
                showReplyInput(itemBean.carModelCommonCommentBean, commentIndex);
                break;
            }

            case 919: {
                EventReporter.trackClick("zuozhedianji");
                // A null bean casts without error and falls to the toast branch.
                CarCommonUserBean userBean = (CarCommonUserBean) bean;
                if (userBean != null) {
                    ModuleRouter.openPersonalHomepage((Activity) mContext, 1, userBean.getUid());
                } else {
                    ToastUtils.show("未获取到用户信息");
                }
            }
            break;

            case 918: {
                CarModelCommonStyleBean carBean = (CarModelCommonStyleBean) bean;
                // The serial id is turned into a string by concatenation, both for the intent and
                // for the tracking event.
                getContext().startActivity(CarModelIntroduceActivity.createIntent(getContext(), carBean.getSerialId() + "", carBean.getSerialName()));
                EventReporter.trackCarRegionPosClick("car_model", carBean.getSerialId() + "", "", "");
            }
            break;

            default:
                break;
        }
    };

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.carmodel_share_content) {
            //点击了分享按钮
        } else if (view.getId() == R.id.carmodel_praise_content) {
            // The shift animation plays only when the user has not voted up yet.
            if (presenter.getDescriptionDetail().getDynamicData() != null && !presenter.getDescriptionDetail().getDynamicData().isVoteUp()) {
                AnimUtils.shiftViewByDimen(mContext, view);
            }
        } else if (view.getId() == R.id.carmodel_comment_content) {
            //如果一条评论都没有,直接进入输入状态
            if (presenter.getDescriptionDetail().getDynamicData() != null) {
                // With zero comments there is no comment area to scroll to, so the input opens at
                // once, with -1 as the position.
                if (presenter.getDescriptionDetail().getDynamicData().getComments() == 0) {
                    showReplyInput(null, -1);
                    return;
                }
            }
            //如果已经显示评论区了,则直接进入输入状态,否则滚动到评论区
            boolean flag = CarModelCommentUtils.isAppraiseItemVisible(recyclerView);
            if (flag) {
                showReplyInput(null, -1);
            } else {
                CarModelCommentUtils.scrollToAppraiseTitle(recyclerView, -100);
            }
        } else if (view.getId() == R.id.carmodel_stick_header) {
            // Acts like a tap on item code 7 with commentIndex 0, which opens a new top-level
            // comment.
            itemClickListener.onItemClick(7, 0, null, 0);
        }
    }

    /**
     * @param status
     */
    @Override
    public void reload(Loading.Status status) {
        // Only ERROR and EMPTY are handled: ERROR retries the full load, EMPTY closes the
        // activity.
        if (status == Loading.Status.ERROR) {
            loadAllData();
        } else if (status == Loading.Status.EMPTY) {
            ((Activity) mContext).finish();
        }
    }

    /**
     * load more 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // newsId must be a decimal integer string or Integer.valueOf throws NumberFormatException;
        // the page index comes from the presenter.
        presenter.loadComments(TAG_GET_MORE_COMMENT_DATA, Integer.valueOf(newsId), 1, presenter.pageIndex);
    }

    /**
     * 显示评论的popup
     *
     * @param bean         评论bean
     * @param commentIndex 评论所在位置
     */
    private void showCommentOptions(MultiTypeCarAppraiseCommentDetailBean bean, int commentIndex) {
        // Both buttons dismiss the dialog after their action; the first opens a reply to this
        // comment and the second starts a report.
        DialogBuilder.create().setButtons(new DialogButton() {
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        EventReporter.trackClick("pinglunhuifu");
                        showReplyInput(bean.carModelCommonCommentBean, commentIndex);
                        dialog.dismiss();
                    }
                };
            }

            @Override
            public String text() {
                return "回复";
            }
        }, new DialogButton() {
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        EventReporter.trackClick("pinglunjubao");
                        reportComment(bean);
                        dialog.dismiss();
                    }
                };
            }

            @Override
            public String text() {
                return "举报";
            }
        }).build((Activity) mContext).show();
    }

    /**
     * 发起举报请求
     *
     * @param bean 评论详情bean
     */
    private void reportComment(MultiTypeCarAppraiseCommentDetailBean bean) {
        // Same login gate as the item click: when logged out, reporting stops here and a
        // successful login only reloads all data.
        if (!ModuleRouter.isLoggedIn()) {
            io.reactivex.Observable<Intent> loginGuide = ModuleRouter.goLoginGuideForResult((Activity) mContext);
            if (loginGuide != null) {
                loginGuide.subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object data) {
                        onLoginResult((Intent) data);
                    }

                    @Override
                    public void handleError(Throwable e) {

                    }

                    public void onLoginResult(Intent data) {
                        loadAllData();
                    }
                });
            }
            return;
        }
        // When the current user value equals the comment's user id a toast stops the report;
        // otherwise the presenter shows the report dialog.
        if (UserInfoProvider.getUserLevel() == bean.carModelCommonCommentBean.getUserId()) {
            ToastUtils.show("不能举报自己");
            return;
        }
        presenter.showReportDialog(getContext(), bean);
    }

    /**
     * 评论输入框
     *
     * @param bean
     * @param position
     */
    public void showReplyInput(CarModelCommonCommentBean bean, int position) {

        // Same login gate: when logged out no input is shown, and a successful login reloads all
        // data.
        if (!ModuleRouter.isLoggedIn()) {
            io.reactivex.Observable<Intent> loginGuide = ModuleRouter.goLoginGuideForResult((Activity) mContext);
            if (loginGuide != null) {
                loginGuide.subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object data) {
                        onLoginResult((Intent) data);
                    }

                    @Override
                    public void handleError(Throwable e) {

                    }

                    public void onLoginResult(Intent data) {
                        loadAllData();
                    }
                });
            }
            return;
        }
        BottomInputViewDialogNew bottomInputViewDialog = new BottomInputViewDialogNew((AppCompatActivity) mContext);
        // A reply names the comment's author; without a comment it is a new top-level comment.
        String hint = bean != null && bean.getUser() != null && !StringUtils.isEmpty(bean.getUser().getShowname())
                ? "回复 " + bean.getUser().getShowname() : "写评论...";
        bottomInputViewDialog.showWithContent(hint, new BottomInputViewDialogNew.SendListener() {
            @Override
            public boolean send(String content, String imgPath, String emoji, EditText et) {
                // Empty content sends nothing, but the listener returns true either way.
                if (!StringUtils.isEmpty(content)) {
                    sendReply(bean, content, position);
                }
                return true;
            }
        });
    }

    /**
     * 根据评论和刚刚的评论内容发起评论请求
     *
     * @param replyBean 回复哪条评论的bean
     * @param content   编辑框输入的内容
     * @param position  回复评论所在位置
     */
    private void sendReply(CarModelCommonCommentBean replyBean, String content, int position) {
        // One millis value is the tag suffix and is also passed to buildComment, which ties the
        // local comment to the reply request.
        long curTime = System.currentTimeMillis();
        String tag = TAG_REPLY_COMMENT_PREFIX + curTime;
        CarCommonUserBean user = presenter.getDescriptionDetail().getUser();
        CarModelCommonCommentBean commentBean = CarModelCommentUtils.buildComment(content, curTime + "", CarModelCommentUtils.getUserId(user), replyBean);
        // The comment is added to the presenter's list before the request is sent; the success
        // branch then handles the reply tag through onCommentResult with code 6.
        presenter.getCommentList().add(commentBean);
        // replyBean is null for a top-level comment, and that null goes to getCommentId unchanged.
        presenter.submitComment(tag, newsId,
                presenter.getDescriptionDetail().getTitle(), CarModelCommentUtils.getCommentId(replyBean), content);
    }
}
