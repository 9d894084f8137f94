/*
 * Shows the comments for one piece of content, chosen by productId and objectId, in a paged
 * RecyclerView. Around the list sit a floating author header with a follow button, a bottom bar
 * for comment, praise, collect and share, and a reusable input dialog for posting comments and
 * replies. After onViewCreated reads the arguments and binds the views, either a host loader or
 * CommentPresent fetches a page. Its results return through onRequestSuccess or onRequestFail,
 * keyed by string tags, and are appended to totalData, which is then pushed into the adapter. Item
 * clicks in the list arrive through the CommentObservable singleton in update(). Builder collects
 * the arguments and listeners before the fragment is attached.
 */
package com.ralvadex.libcommon.commentsystem.comment.fragment;

import presenter2.MainSchedulers;
import presenter2.Consumer;
import presenter2.IoScheduler;
import presenter2.RequestListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.emoji.BottomInputViewDialogNew;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.commentsystem.been.CarSdConcernBean;
import com.ralvadex.libcommon.commentsystem.been.CommentDataResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommentInfoBeen;
import com.ralvadex.libcommon.commentsystem.been.CommentTitleBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.been.ComponentCommentAvatarAndTitleBean;
import com.ralvadex.libcommon.commentsystem.been.ComponentCommentEmptyBean;
import com.ralvadex.libcommon.commentsystem.been.ExtendActivityBean;
import com.ralvadex.libcommon.commentsystem.been.ShareData;
import com.ralvadex.libcommon.commentsystem.comment.adapter.CommentBaseAdapter;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.observer.CommentObservable;
import com.ralvadex.libcommon.commentsystem.present.CommentPresent;
import com.ralvadex.libcommon.commentsystem.util.AnimationControllerUtil;
import com.ralvadex.libcommon.commentsystem.util.CommentUtil;
import com.ralvadex.libcommon.commentsystem.util.EventorUtils;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.commentsystem.util.PhotoPathUtil;
import com.ralvadex.libcommon.commentsystem.util.UserUtil;
import com.ralvadex.libcommon.commentsystem.view.CommentActivityDialog;
import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.root.image.ImageLoaderFacade;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * 主要展示评论
 */
public class CommentFragment extends BPBaseFragment implements RequestListener, View.OnClickListener, CommentBottomNavigation.OnBottomIconListener, OnLoadmoreListener, Observer {
    /**
     * Local praise state for the whole topic. setCommentInfo seeds it and onCommentPraiseClick
     * flips it without waiting for a server reply.
     */
    private boolean isDing;
    /**
     * Praise count shown on the bottom bar; it is only copied from CommentInfoBeen and is not
     * changed locally when the user praises.
     */
    private int ding;
    /**
     * Collect state seeded by setCommentInfo and toggled locally by onCommentCollectClick.
     */
    private boolean isCollect;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Sent with every page load and every submitted comment. Both ids come from the arguments, and
     * setData can later replace objectId.
     */
    private String productId;
    private String objectId;
    /**
     * When true, the first page either opens the input (zero comments) or scrolls to the comment
     * titles.
     */
    private boolean isGoComment;//默认跳到评论区
    /**
     * Dialog mode: it changes the header layout, is passed to the adapter constructor and the
     * presenter, and shows the activity as a separate icon instead of inside a title item.
     */
    private boolean mIsOpenDialog;//dialog打开
    private CommentPresent mPresent;
    /**
     * One-based page counter. Page 1 also builds the section titles, and the counter advances only
     * after a page that returns at least 10 newest comments.
     */
    private int pageIndex = 1;
    /**
     * Master list of every row. The adapter is cleared and refilled from it after each load, so
     * the two stay in the same order, and getLastId reads its final element as the paging cursor.
     */
    private List<IBaseBean> totalData;
    /**
     * Total comment count. The server sets it, setCommentInfo overwrites it, upDateContentComment
     * adds one per successful post, and the reply-detail path adds the bean's new-comment count.
     */
    private int postCount = 0;
    private MultiRecycleAdapter<IBaseBean, RecycleViewHolder> mMultiTypeAdapter;
    private boolean isShowContent;
    private boolean isShowCollect;
    private boolean isShowPraise;
    private boolean isShowShare;
    private boolean isShowInput;
    /**
     * When true, a praised topic cannot be un-praised from the bottom bar; see
     * onCommentPraiseClick.
     */
    private boolean isNoCancel;
    /**
     * Theme values compared against mCurrentThemeStyle; only BLACK_STYLE triggers recoloring in
     * setStyle, and WHITE_STYLE relies on the layout's own colors.
     */
    public static final int BLACK_STYLE = 1;
    public static final int WHITE_STYLE = 0;
    //主题:默认一进页面是白色
    private int mCurrentThemeStyle = WHITE_STYLE;
    /**
     * Prefixes for request tags: a suffix (item position or timestamp) is appended and
     * onRequestSuccess/onRequestFail match with contains. The three prefixes are spelled so that
     * none contains another; for example "S_TAG_REPLAY_COMMENT_REPLY123" does not contain
     * "S_T_AG_REPLAY_COMMENT_", so a reply never falls into the plain-comment branch.
     */
    public static final String S_TAG_PRAISE = "S_TAG_PRAISE_";
    public static final String S_TAG_REPLAY_COMMENT = "S_T_AG_REPLAY_COMMENT_";
    public static final String S_TAG_REPLAY_COMMENT_REPLY = "S_TAG_REPLAY_COMMENT_REPLY";
    /**
     * Fixed request tags matched exactly in the switch statements of the request callbacks.
     */
    public static final String GET_COMMON_DATA = "getCommonData";
    public static final String GET_ACTIVITY_DATA = "getActivityData";
    public static final String CONCERN_USER = "concernUser";
    /**
     * Makes sure the activity info is attached to only one row or icon per list build.
     * onViewCreated and setData reset it, and every place that attaches the info sets it.
     */
    private boolean isActivityAdded;
    /**
     * Read by initView only, so setHasTitle must run before the view is created to take effect
     * outside dialog mode.
     */
    private boolean hasTitle = true;
    private OnCommentCommmitListener mCommnetCommitListener;
    /**
     * Activity data delivered under GET_ACTIVITY_DATA. While non-null and not yet attached, each
     * title or empty-state builder copies its fields.
     */
    private ExtendActivityBean mActivityBean;
    /**
     * Suffix for the publish click event. 0 logs the bare event name, and any other value is
     * appended, so 3 logs "pinglunfabu3". Each entry point into showInputBottom sets it first.
     */
    private int mPointEvent;//评论点击打点

    private CommentBottomNavigation layoutBottom;
    private ImageView ivHeaderImage;
    private TextView mUserNameTv;
    private ProgressBar progressBar;
    /**
     * Follow-area views switched by setFollowed: the button shown before following, the
     * confirmation shown after, and a progress bar between them.
     */
    private View hasAttention, noAttention;
    /**
     * Author details copied from CommentInfoBeen. uid also becomes the author id stamped on every
     * comment bean, and masterbrandid, showVip and technician drive the floating header badges.
     */
    private int uid, masterbrandid, showVip, technician;
    private String userName;
    private View view;
    private View layoutBottomWhite;
    private View topContent;
    private View topDialogContent;
    private ImageView ivClose;
    private ImageView ivDialogClose;
    private ImageView ivVip;
    private TextView technicianTv;
    private FrameLayout flComment, content;
    private LinearLayout mOwnerLl;
    private ImageView mOwnerIv;
    private TextView mOwnerTv;
    private TextView topDialogTitleTv;
    private ImageView mActivityIv;//活动按钮
    /**
     * 评论区的头像
     */
    private String avatarpath;
    /**
     * 外界是否显示吸顶布局：作者等等
     */
    private boolean showAttention;
    /**
     * Each listener slot holds one listener; a later setter replaces the earlier one.
     */
    private OnScrollListener onScrollListener;
    private OnCollectListener collectListener;
    private OnPraiseTopicListener praiseTopicListener;
    private OnShareListener mShareListener;
    private OnAttentionListener onAttentionListener;
    private OnBackClickListener backClickListener;
    /**
     * Follow state as a string. "1" hides the follow area, "-1" shows progress, and "100" shows
     * the confirmation for one second before becoming "1". Any other value, including null or "0",
     * shows the follow button.
     */
    private String followType;
    /**
     * Stops a second one-second timer from starting while the "100" confirmation is already
     * counting down.
     */
    private boolean mFollowTimerPending;
    /**
     * Created the first time the input is needed and reused afterwards, so typed content survives
     * until a successful post clears it.
     */
    private BottomInputViewDialogNew bottomInputViewDialog;
    /**
     * Pixel threshold, kept negative, for the first row's top edge. The default is -125, and
     * setShowHeaderHeight(200) stores -200. The floating header appears once the first row has
     * scrolled at least that far above the list top.
     */
    private int showHeaderHeight = -125;
    private Activity mActivity;
    private BPRefreshLayout bpRefreshLayout;
    private String title;

    /**
     * Reply being posted and its parent comment. submitCommentContent stores them and the
     * reply-success branch reads them; they hold the most recent reply only.
     */
    private CommonCommentBean.Replies mRepliesBeen;
    private CommonCommentBean mRepliesParentCommentData;

    /**
     * Passed to the CommentBaseAdapter constructor, so it must be set before getMultiTypeAdapter
     * first runs.
     */
    private int dilogHeight;//dilog的高度

    public void setShareData(ShareData shareData) {
    }

    /**
     * Only stores the flag; onViewCreated checks it once to open the input after layout.
     */
    public void setShowInput(boolean showInput) {
        isShowInput = showInput;
    }

    /**
     * Same flag, but opens the input right away when true. The call bypasses the posted runnable,
     * so the view and activity must already exist.
     */
    public void setShowInputWithPop(boolean showInput) {
        isShowInput = showInput;
        if (isShowInput) {
            mPointEvent = 0;
            showInputBottom(null, -1);
        }
    }

    public void setActivityAdded(boolean isAdded) {
        this.isActivityAdded = isAdded;
    }

    public void setGoCommentFlag(boolean isGoComment) {
        this.isGoComment = isGoComment;
    }

    /**
     * Stores the height negated so it can be compared directly with a row's top: a header height
     * of 180 shows the floating header once the top reaches -180.
     */
    public void setShowHeaderHeight(int headerHeight) {
        this.showHeaderHeight = -headerHeight;
    }

    /**
     * Packs the ids and navigation flags into arguments that getIntentData reads back. The display
     * flags are left out, so getBoolean returns false for each of them.
     */
    public static CommentFragment newInstance(String productId, String objectId, boolean isGoComment, boolean isOpenDialog) {
        CommentFragment commentFragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        bundle.putString("objectId", objectId);
        bundle.putBoolean("isGoComment", isGoComment);
        bundle.putBoolean("isOpenDialog", isOpenDialog);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    /**
     * Full variant used by Builder.build, carrying the bottom-bar visibility flags and the
     * no-cancel praise rule.
     */
    public static CommentFragment newInstance(String productId, String objectId, boolean isGoComment, boolean isOpenDialog,
                                              boolean isShowContent, boolean isShowCollect, boolean isShowPraise,
                                              boolean isShowShare, boolean isNoCancel) {
        CommentFragment commentFragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        bundle.putString("objectId", objectId);
        bundle.putBoolean("isGoComment", isGoComment);
        bundle.putBoolean("isOpenDialog", isOpenDialog);
        bundle.putBoolean("isShowContent", isShowContent);
        bundle.putBoolean("isShowCollect", isShowCollect);
        bundle.putBoolean("isShowPraise", isShowPraise);
        bundle.putBoolean("isShowShare", isShowShare);
        bundle.putBoolean("isNoCancel", isNoCancel);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    /**
     * Must be called before onViewCreated: the theme goes to the presenter there, to setStyle in
     * initView, and to every bean built from responses.
     */
    public void setCurrentThemeStyle(int currentThemeStyle) {
        mCurrentThemeStyle = currentThemeStyle;
    }

    /**
     * Takes effect only if the default adapter has not been created yet.
     */
    public void setDialogHeight(int dilogHeight) {
        this.dilogHeight = dilogHeight;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers for item-click events on the process-wide observable; onDestroy removes it.
        // The presenter is created here so it exists when onViewCreated uses it.
        super.onCreate(savedInstanceState);
        CommentObservable.getInstance().addObserver(this);
        mPresent = new CommentPresent();
    }

    /**
     * Lets a host supply the leading rows, such as article content, before the comments.
     */
    public void setData(List<IBaseBean> list, CommentInfoBeen commentInfoBeen, String objectId, boolean add, boolean isScrollImmediately) {
        //主要是用来去添加活动的标签
        if (isActivityAdded) {
            isActivityAdded = false;
        }
        // A null list gets a fresh copy of the caller's rows. Otherwise the caller's list object
        // itself becomes totalData, and later appends change it. After onViewCreated totalData is
        // non-null, so the second branch is the usual one.
        if (totalData == null) {
            this.totalData = new ArrayList<>();
            totalData.addAll(list);
        } else {
            totalData = list;
        }

        // Without an immediate load and not in add mode, nothing will append comment rows, so an
        // empty-state row is appended and the adapter refilled now. With isScrollImmediately the
        // first page supplies the rows instead.
        if (!isScrollImmediately && !add) {
            ComponentCommentEmptyBean emptyBean = new ComponentCommentEmptyBean();
            emptyBean.type_id = 4;
            setEmptyTitleActivity(emptyBean);
            totalData.add(emptyBean);
            getMultiTypeAdapter().clearData();
            getMultiTypeAdapter().addAll(totalData);
        }
        this.objectId = objectId;
        // Restarts paging, so the next load is page 1 and rebuilds the hot and newest section
        // titles.
        pageIndex = 1;
        postCount = 0;
        setCommentInfo(commentInfoBeen);
        if (isScrollImmediately) {
            loadCommentData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Root view kept in a field because initView and setFollowed look up children through it.
        view = inflater.inflate(R.layout.component_comment_fragment, container, false);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bpRefreshLayout = (BPRefreshLayout) view.findViewById(R.id.bp_refresh);
        content = (FrameLayout) view.findViewById(R.id.content);
        getIntentData();
        if (mPresent != null) {
            mPresent.setTheme(mCurrentThemeStyle);
        }
        totalData = new ArrayList<>();
        pageIndex = 1;
        isActivityAdded = false;
        mActivityBean = null;
        initView();
        initData();
        if (isShowInput) {
            // Posted so the input dialog opens after the view hierarchy has been laid out, not
            // during creation.
            view.post(new Runnable() {
                @Override
                public void run() {
                    mPointEvent = 0;
                    showInputBottom(null, -1);
                }
            });
        }
    }

    /**
     * With no arguments every field keeps its default: null ids and all flags false.
     */
    private void getIntentData() {
        if (getArguments() != null) {
            productId = getArguments().getString("productId");
            objectId = getArguments().getString("objectId");
            isGoComment = getArguments().getBoolean("isGoComment");
            mIsOpenDialog = getArguments().getBoolean("isOpenDialog");
            isShowContent = getArguments().getBoolean("isShowContent");
            isShowCollect = getArguments().getBoolean("isShowCollect");
            isShowPraise = getArguments().getBoolean("isShowPraise");
            isShowShare = getArguments().getBoolean("isShowShare");
            isNoCancel = getArguments().getBoolean("isNoCancel");
        }
    }

    /**
     * Binds every view, applies the dialog or page header, and builds the RecyclerView in code,
     * adding it to the content frame. It finishes with the theme and the scroll listener, which
     * both need the bound views.
     */
    private void initView() {
        noAttention = view.findViewById(R.id.carmodel_not_attention);
        progressBar = (ProgressBar) view.findViewById(R.id.carmodel_pb_sd);
        hasAttention = view.findViewById(R.id.carmodel_has_attention);
        layoutBottom = (CommentBottomNavigation) view.findViewById(R.id.layout_bottom);
        layoutBottom.setOnBottomIconListener(this);
        layoutBottom.setShowCollect(isShowCollect);
        layoutBottom.setShowContent(isShowContent);
        layoutBottom.setShowPraise(isShowPraise);
        layoutBottom.setShowShare(isShowShare);

        topContent = view.findViewById(R.id.top_content);
        topDialogContent = view.findViewById(R.id.top_dialog_content);
        topDialogTitleTv = (TextView) view.findViewById(R.id.comment_dialog_title_tv);
        layoutBottomWhite = view.findViewById(R.id.layout_bottom_white);
        mOwnerLl = (LinearLayout) view.findViewById(R.id.component_owner_ll);
        mOwnerIv = (ImageView) view.findViewById(R.id.comment_header_owner_iv);
        mOwnerTv = (TextView) view.findViewById(R.id.comment_header_owner_tv);
        mActivityIv = (ImageView) view.findViewById(R.id.comment_iv_icon_activity);
        mActivityIv.setOnClickListener(this);
        if (mPresent != null) {
            mPresent.setDialog(mIsOpenDialog);
        }
        // Dialog mode uses the y72 dimension both as the dialog header height and as the refresh
        // layout's top margin, so the list starts just below the header.
        if (mIsOpenDialog) {
            int paddingTOP = (int) LibCommonInit.getContext().getResources().getDimension(R.dimen.y72);
            topDialogContent.getLayoutParams().height = paddingTOP;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bpRefreshLayout.getLayoutParams();
            layoutParams.topMargin = paddingTOP;
            topDialogContent.setVisibility(View.VISIBLE);
            topContent.setVisibility(View.GONE);
        } else {
            topDialogContent.setVisibility(View.GONE);
            if (hasTitle) {
                topContent.setVisibility(View.VISIBLE);
            } else {
                topContent.setVisibility(View.GONE);
            }
        }
        ivVip = (ImageView) view.findViewById(R.id.carmodel_user_authentication_vip_icon);
        technicianTv = (TextView) view.findViewById(R.id.comment_technician_tv);
        flComment = (FrameLayout) view.findViewById(R.id.carmodel_user_operating_area);
        ivHeaderImage = (ImageView) view.findViewById(R.id.iv_header_image);
        mUserNameTv = (TextView) view.findViewById(R.id.comment_user_name_tv);
        ivClose = (ImageView) view.findViewById(R.id.car_close);
        ivDialogClose = (ImageView) view.findViewById(R.id.comment_car_iv_close);
        ivDialogClose.setOnClickListener(this);
        ivHeaderImage.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // The RecyclerView is created here rather than inflated, with match-parent size (-1, -1).
        mRecyclerView = new RecyclerView(mActivity);
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Initialized before the enable flags are set. Load-more stays off until a first page
        // returns at least 10 newest comments.
        bpRefreshLayout.init();
        //禁用刷新
        bpRefreshLayout.setEnableRefresh(false);
        //禁用加载更多
        bpRefreshLayout.setEnableLoadmore(false);
        bpRefreshLayout.setOnLoadmoreListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(getMultiTypeAdapter());
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//去除刷新动画效果
        content.addView(mRecyclerView);
        setStyle();
        initScrollListener();
    }

    /**
     * Lets the host push a new follow state; the follow views are updated at once.
     */
    public void changeFollowed(String followType) {
        this.followType = followType;
        setFollowed();
    }

    /**
     * Switches the follow area by followType, but only when showAttention is on and the author is
     * not the current user. For example, a successful follow sets "100", the confirmation appears,
     * and one second later the state becomes "1", the listener fires, and the area hides.
     */
    private void setFollowed() {
        if (showAttention && !ModelServiceUtil.isSelf(uid)) {
            if ("1".equals(followType)) {
                flComment.setVisibility(View.GONE);
                noAttention.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                hasAttention.setVisibility(View.GONE);
            } else if ("-1".equals(followType)) {
                flComment.setVisibility(View.VISIBLE);
                noAttention.setVisibility(View.GONE);

                hasAttention.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

            } else if ("100".equals(followType)) {
                flComment.setVisibility(View.VISIBLE);
                noAttention.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                hasAttention.setVisibility(View.VISIBLE);
                // A timer is already pending, so the confirmation stays visible and no second
                // callback is scheduled.
                if (mFollowTimerPending) {
                    return;
                }
                mFollowTimerPending = true;
                // The one-second wait runs on the IO scheduler and its result is delivered on the
                // main thread, because the callback changes views.
                io.reactivex.Observable
                        .timer(1L, TimeUnit.SECONDS)
                        .subscribeOn(IoScheduler.io())
                        .observeOn(MainSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                mFollowTimerPending = false;
                                hasAttention.setVisibility(View.GONE);
                                followType = "1";
                                if (onAttentionListener != null) {
                                    onAttentionListener.attentionSuccess();
                                }
                                setFollowed();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                            }
                        });
            } else {
                flComment.setVisibility(View.VISIBLE);
                noAttention.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                hasAttention.setVisibility(View.GONE);
            }

            // Attached again on every call. Tapping follow first asks for login if needed and then
            // sends the follow request. The "-1" state shows the progress bar until CONCERN_USER
            // succeeds or fails.
            noAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ModelServiceUtil.isLogin()) {
                        io.reactivex.Observable<Intent> loginObservable = ModelServiceUtil.doLoginDialogWithResult(mActivity);
                        if (loginObservable != null) {
                            loginObservable.subscribe(new io.reactivex.Observer<Intent>() {
                                @Override
                                public void onNext(Intent intent) {
                                    mPresent.concernUser(CONCERN_USER, uid, mActivity, CommentFragment.this);
                                    followType = "-1";
                                    setFollowed();
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                }
                            });
                        }
                    } else {
                        mPresent.concernUser(CONCERN_USER, uid, mActivity, CommentFragment.this);
                        followType = "-1";
                        setFollowed();
                    }
                }
            });
        } else {
            flComment.setVisibility(View.GONE);
            noAttention.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            hasAttention.setVisibility(View.GONE);
        }
    }

    /**
     * Only the black theme changes colors, and only when an activity is attached. The white theme
     * keeps the layout defaults.
     */
    public void setStyle() {
        if (BLACK_STYLE == mCurrentThemeStyle) {
            if (mActivity != null) {
                layoutBottom.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.component_c_222222));
                layoutBottom.setBlackStyle(true);
                bpRefreshLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.component_c_222222));
                topDialogTitleTv.setTextColor(ContextCompat.getColor(mActivity, R.color.component_c_ffffff));
                topDialogContent.setBackgroundDrawable(ContextCompat.getDrawable(LibCommonInit.getContext(), R.drawable.component_comment_detail_header_black_bg));
                topContent.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.component_c_222222));
                ivDialogClose.setImageResource(R.drawable.component_d_ic_close);
                ivClose.setImageResource(R.drawable.common_d_white_back);
            }
        }
    }

    /**
     * A host loader, if present, replaces the default page-1 request. The host is then expected to
     * feed rows through setData, add or addAll.
     */
    private void initData() {
        if (loadDataListener != null) {
            loadDataListener.loadData();
        } else {
            loadCommentData();
        }
    }

    /**
     * Requests the current page, passing the last comment's id as a cursor along with pageIndex.
     */
    public void loadCommentData() {
        if (mPresent != null) {
            mPresent.loadCommentData(GET_COMMON_DATA, pageIndex, productId, objectId, getLastId(), this);
        }
    }

    /**
     * Fires only after load-more has been enabled by a full first page. The request uses whatever
     * pageIndex the last success left.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadCommentData();
    }

    /**
     * Must be set before the view is created; if it is null, getMultiTypeAdapter falls back to
     * CommentBaseAdapter.
     */
    public void setMultiTypeAdapter(MultiRecycleAdapter<IBaseBean, RecycleViewHolder> adapter) {
        this.mMultiTypeAdapter = adapter;
    }

    /**
     * Created on first use with the activity, dialog mode and dialog height, all of which must
     * already be set.
     */
    private MultiRecycleAdapter<IBaseBean, RecycleViewHolder> getMultiTypeAdapter() {
        if (mMultiTypeAdapter == null) {
            mMultiTypeAdapter = new CommentBaseAdapter(mActivity, mIsOpenDialog,dilogHeight);
        }
        return mMultiTypeAdapter;
    }

    /**
     * Returns the id of the last row only if that row is a comment. For [hot title, c1, newest
     * title, c2] this gives c2's id. It returns an empty string for an empty list or one ending in
     * a title or empty-state row.
     */
    private String getLastId() {
        String lastId = "";
        if (!CollectionUtils.isEmpty(totalData)) {
            IBaseBean iBaseBean = totalData.get(totalData.size() - 1);
            if (iBaseBean instanceof CommonCommentBean) {
                lastId = ((CommonCommentBean) iBaseBean).getId();
            }

        }
        return lastId;
    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {
        switch (requestTag) {
            case GET_COMMON_DATA:
                if (data != null && data instanceof CommentDataResponseBean) {
                    CommentDataResponseBean commentDataResponseBean = (CommentDataResponseBean) data;
                    // The server count replaces the local count and is pushed to the dialog title,
                    // the bottom bar and the commit listener.
                    int total = commentDataResponseBean.commentCount;
                    postCount = total;
                    topDialogTitleTv.setText(postCount > 0 ? CommentUtil.getCommentCount(postCount) + "条评论" : "最新评论");
                    // Captured before the branches below can increment pageIndex, so the whole
                    // response is handled as the page it was requested as.
                    int commentType = pageIndex;
                    if (mCommnetCommitListener != null) {
                        mCommnetCommitListener.commitComment(postCount);
                    }
                    layoutBottom.setCommentCount(postCount);
                    layoutBottom.setCommentHint(postCount);
                    List<CommonCommentBean> hotList = commentDataResponseBean.hotList;
                    List<CommonCommentBean> newList = commentDataResponseBean.list;

                    // First page: append a hot-comments title and its comments, then a
                    // newest-comments title and its comments. Each title may carry the activity
                    // info.
                    if (1 == commentType) {
                        //热门
                        if (!CollectionUtils.isEmpty(hotList)) {
                            CommentTitleBean hotCommentTitle = null;
                            hotCommentTitle = new CommentTitleBean();
                            hotCommentTitle.title = "热门评论";
                            hotCommentTitle.type_id = 2;
                            // The activity info is attached to the hot title, or in dialog mode
                            // shown as the icon, and only if nothing has received it yet.
                            if (mActivityBean != null && !isActivityAdded) {
                                if (mIsOpenDialog) {
                                    if (mActivityIv != null) {
                                        mActivityIv.setVisibility(View.VISIBLE);
                                        ImageLoaderFacade.load(mActivityBean.imgUrl).into(mActivityIv);
                                    }
                                    isActivityAdded = true;
                                } else {
                                    hotCommentTitle.activityContent = mActivityBean.content;
                                    hotCommentTitle.activityImageUrl = mActivityBean.imgUrl;
                                    hotCommentTitle.activityOperName = mActivityBean.operName;
                                    hotCommentTitle.activityTitle = mActivityBean.title;
                                    hotCommentTitle.contentId = objectId;
                                    hotCommentTitle.productId = productId;
                                    isActivityAdded = true;
                                }
                            }
                            hotCommentTitle.setTheme(mCurrentThemeStyle);
                            totalData.add(hotCommentTitle);
                            // Every comment is stamped with view type id 1, the ids, the author
                            // uid, the title and the theme before it joins the list.
                            for (int i = 0; i < hotList.size(); i++) {
                                CommonCommentBean commonCommentBean = hotList.get(i);
                                commonCommentBean.type_id = 1;
                                commonCommentBean.setObjectId(objectId);
                                commonCommentBean.setAuthorId(uid + "");
                                commonCommentBean.setTitle(title);
                                commonCommentBean.setProductId(productId);
                                commonCommentBean.setTheme(mCurrentThemeStyle);
                                totalData.add(commonCommentBean);
                            }
                        }

                        //最新
                        if (!CollectionUtils.isEmpty(newList)) {
                            //添加最新标题
                            CommentTitleBean newCommentTitle = null;
                            newCommentTitle = new CommentTitleBean();
                            newCommentTitle.title = "最新评论";
                            newCommentTitle.type_id = 2;
                            // The newest title gets the activity info only if the hot section did
                            // not take it.
                            if (mActivityBean != null && !isActivityAdded) {
                                newCommentTitle.activityContent = mActivityBean.content;
                                newCommentTitle.activityImageUrl = mActivityBean.imgUrl;
                                newCommentTitle.activityOperName = mActivityBean.operName;
                                newCommentTitle.activityTitle = mActivityBean.title;
                                newCommentTitle.contentId = objectId;
                                newCommentTitle.productId = productId;
                                isActivityAdded = true;
                            }
                            newCommentTitle.setTheme(mCurrentThemeStyle);
                            totalData.add(newCommentTitle);
                            for (int i = 0; i < newList.size(); i++) {
                                CommonCommentBean commonCommentBean = newList.get(i);
                                commonCommentBean.type_id = 1;
                                commonCommentBean.setAuthorId(uid + "");
                                commonCommentBean.setTitle(title);
                                commonCommentBean.setObjectId(objectId);
                                commonCommentBean.setProductId(productId);
                                commonCommentBean.setTheme(mCurrentThemeStyle);
                                totalData.add(commonCommentBean);
                            }

                            // Refills the adapter from totalData so it holds the titles and
                            // comments in order.
                            getMultiTypeAdapter().clearData();
                            getMultiTypeAdapter().addAll(totalData);
                            // A page with 10 or more newest comments enables load-more and
                            // advances the page, so 10 items lead to a request for page 2. Fewer
                            // than 10 items close paging with no more data.
                            if (newList.size() >= 10) {
                                bpRefreshLayout.setEnableLoadmore(true);
                                pageIndex++;
                                bpRefreshLayout.finishLoadmore();
                            } else {
                                bpRefreshLayout.finishLoadmore(0, true, true);
                            }
                        } else if (!CollectionUtils.isEmpty(hotList)) {
                            getMultiTypeAdapter().clearData();
                            getMultiTypeAdapter().addAll(totalData);
                            bpRefreshLayout.finishLoadmore(0, true, true);
                        }

                        //热门数据和最新数据都是空的处理逻辑
                        if (CollectionUtils.isEmpty(hotList) && CollectionUtils.isEmpty(newList)) {
                            ComponentCommentEmptyBean emptyBean = new ComponentCommentEmptyBean();
                            emptyBean.type_id = 4;
                            setEmptyTitleActivity(emptyBean);
                            totalData.add(emptyBean);
                            getMultiTypeAdapter().clearData();
                            getMultiTypeAdapter().addAll(totalData);
                        }

                        // With zero comments the input opens at once. Otherwise the list scrolls
                        // to the comment titles.
                        if (isGoComment) {
                            if (postCount <= 0) {
                                mPointEvent = 0;
                                showInputBottom(null, -1);

                            } else {
                                CommentUtil.scrollToCommentTitle(mRecyclerView, 70);
                            }
                        }
                    } else {
                        if (!CollectionUtils.isEmpty(newList)) {
                            if (newList.size() >= 10) {
                                pageIndex++;
                                bpRefreshLayout.finishLoadmore();
                            } else {
                                bpRefreshLayout.finishLoadmore(0, true, true);
                            }
                            for (int i = 0; i < newList.size(); i++) {
                                CommonCommentBean commonCommentBean = newList.get(i);
                                commonCommentBean.type_id = 1;
                                commonCommentBean.setAuthorId(uid + "");
                                commonCommentBean.setTitle(title);
                                commonCommentBean.setObjectId(objectId);
                                commonCommentBean.setProductId(productId);
                                commonCommentBean.setTheme(mCurrentThemeStyle);
                                totalData.add(commonCommentBean);
                            }
                        } else {
                            bpRefreshLayout.finishLoadmore(0, true, true);
                        }
                        getMultiTypeAdapter().clearData();
                        getMultiTypeAdapter().addAll(totalData);
                    }
                }
                break;
            // A follow result with attentionType 1 starts the "100" confirmation. Any other type,
            // or a response that is not a CarSdConcernBean, brings the follow button back with
            // "0".
            case CONCERN_USER:
                if (data != null && data instanceof CarSdConcernBean) {
                    int attentionType = ((CarSdConcernBean) data).attentionType;
                    if (1 == attentionType) {
                        followType = "100";
                        setFollowed();
                    } else {
                        followType = "0";
                        setFollowed();
                    }

                } else {
                    followType = "0";
                    setFollowed();
                }
                break;
            case "S_TAG_REPORT_COMMENT":
                ToastUtils.show("举报成功");
                break;
            // Non-ExtendActivityBean payloads are ignored.
            case GET_ACTIVITY_DATA:
                if (data instanceof ExtendActivityBean) {
                    processActivity((ExtendActivityBean) data);
                }
                break;
            default:
                // Praise success needs no UI change because update() already changed the item
                // locally before sending the request.
                if (requestTag.contains(S_TAG_PRAISE)) {

                } else if (requestTag.contains(S_TAG_REPLAY_COMMENT)) {
                    ToastUtils.show("评论成功");
                    mPresent.executeUserAction(6, requestTag, S_TAG_REPLAY_COMMENT, getMultiTypeAdapter(), data, pageIndex, totalData);
                    CommentUtil.scrollToCommentNewTitle(mRecyclerView, 70);
                    upDateContentComment();
                    if (bottomInputViewDialog != null) {
                        bottomInputViewDialog.clearContent();
                    }
                } else if (requestTag.contains(S_TAG_REPLAY_COMMENT_REPLY)) {
                    ToastUtils.show("评论成功");
                    CommonCommentBean creatCommentReplyBean = CommentUtil.creatCommentReplyBean(mRepliesBeen, mRepliesParentCommentData);
                    if (mPresent.getCacheCommentReplyList() != null) {
                        mPresent.getCacheCommentReplyList().clear();
                        mPresent.getCacheCommentReplyList().add(creatCommentReplyBean);
                    }
                    mPresent.executeUserAction(9, requestTag, S_TAG_REPLAY_COMMENT_REPLY, getMultiTypeAdapter(), data, pageIndex, totalData);
                    upDateContentComment();
                    if (bottomInputViewDialog != null) {
                        bottomInputViewDialog.clearContent();
                    }
                }
        }
    }

    /**
     * Stores the activity data and attaches it to the first candidate found in totalData: the hot
     * title, then the newest title, then the empty-state row. Only that row is redrawn, at its
     * pos. If none exists yet the flag stays false, so the next title or empty row built will take
     * it.
     */
    private void processActivity(ExtendActivityBean data) {
        mActivityBean = data;
        if (mPresent == null) {
            return;
        }
        mPresent.setActivityBean(data);
        if (mActivityBean != null && !isActivityAdded) {
            // Dialog mode shows the activity as a tappable icon, which opens CommentActivityDialog
            // in onClick.
            if (mIsOpenDialog) {
                if (mActivityIv != null) {
                    mActivityIv.setVisibility(View.VISIBLE);
                    ImageLoaderFacade.load(mActivityBean.imgUrl).into(mActivityIv);
                }
                isActivityAdded = true;
            } else {
                CommentTitleBean hotTitle = mPresent.getHotCommentTitlePos(totalData);
                if (hotTitle != null) {
                    hotTitle.activityOperName = mActivityBean.operName;
                    hotTitle.activityContent = mActivityBean.content;
                    hotTitle.activityTitle = mActivityBean.title;
                    hotTitle.activityImageUrl = mActivityBean.imgUrl;
                    getMultiTypeAdapter().notifyItemChanged(hotTitle.pos);
                    isActivityAdded = true;
                } else {
                    CommentTitleBean newTitle = mPresent.getNewCommentTitlePos(totalData);
                    if (newTitle != null) {
                        newTitle.activityOperName = mActivityBean.operName;
                        newTitle.activityContent = mActivityBean.content;
                        newTitle.activityTitle = mActivityBean.title;
                        newTitle.activityImageUrl = mActivityBean.imgUrl;
                        getMultiTypeAdapter().notifyItemChanged(newTitle.pos);
                        isActivityAdded = true;
                    } else {
                        ComponentCommentEmptyBean emptyBean = mPresent.getEmptyPos(totalData);
                        if (emptyBean != null) {
                            emptyBean.activityOperName = mActivityBean.operName;
                            emptyBean.activityContent = mActivityBean.content;
                            emptyBean.activityTitle = mActivityBean.title;
                            emptyBean.activityImageUrl = mActivityBean.imgUrl;
                            getMultiTypeAdapter().notifyItemChanged(emptyBean.pos);
                            isActivityAdded = true;

                        }
                    }
                }
            }
        }
    }


    /**
     * Failures are handled by tag the same way as successes.
     */
    @Override
    public void onRequestFail(String requestTag, Throwable throwable) {
        switch (requestTag) {
            // A failed follow shows a toast and brings the follow button back.
            case CONCERN_USER:
                ToastUtils.show("关注失败");
                followType = "0";
                setFollowed();
                break;
            case GET_COMMON_DATA:
                // Only a failed first page adds an empty-state row. A failed later page just ends
                // the load-more spinner and keeps the rows already loaded.
                if (pageIndex <= 1) {
                    ComponentCommentEmptyBean emptyBean = new ComponentCommentEmptyBean();
                    emptyBean.type_id = 4;
                    setEmptyTitleActivity(emptyBean);
                    totalData.add(emptyBean);
                    getMultiTypeAdapter().clearData();
                    getMultiTypeAdapter().addAll(totalData);
                }
                bpRefreshLayout.finishLoadmore();
                if (1 == pageIndex) {
                    if (isGoComment) {
                        CommentUtil.scrollToCommentTitle(mRecyclerView, 70);
                    }
                }
                break;
            case "S_TAG_REPORT_COMMENT":
                ToastUtils.show("举报失败");
                break;
            default:
                if (requestTag.contains(S_TAG_PRAISE)) {
                } else if (requestTag.contains(S_TAG_REPLAY_COMMENT)) {
                    ToastUtils.show(throwable.getMessage());
                } else if (requestTag.contains(S_TAG_REPLAY_COMMENT_REPLY)) {
                    ToastUtils.show(throwable.getMessage());
                }
        }
    }

    @Override
    public boolean canReceive() {
        // Reports whether this fragment can accept request results: only while it is added to an
        // activity that is not finishing.
        return getActivity() != null &&
                !getActivity().isFinishing() &&
                isAdded();
    }

    //主要是活动运营的角标:走提供的方法
    private void setEmptyTitleActivity(ComponentCommentEmptyBean emptyBean) {
        // Used by every empty-state builder. Outside dialog mode the activity fields and ids go
        // onto the empty row itself, and in dialog mode they go to the icon.
        if (mActivityBean != null && !isActivityAdded) {
            if (mIsOpenDialog) {
                if (mActivityIv != null) {
                    mActivityIv.setVisibility(View.VISIBLE);
                    ImageLoaderFacade.load(mActivityBean.imgUrl).into(mActivityIv);
                }
                isActivityAdded = true;
            } else {
                emptyBean.activityContent = mActivityBean.content;
                emptyBean.activityImageUrl = mActivityBean.imgUrl;
                emptyBean.activityOperName = mActivityBean.operName;
                emptyBean.activityTitle = mActivityBean.title;
                emptyBean.contentId = objectId;
                emptyBean.productId = productId;
                isActivityAdded = true;
            }
        }
    }

    private void upDateContentComment() {
        // Called once per successful post, so a count of 12 becomes 13 across the bottom bar, the
        // dialog title and the commit listener.
        postCount++;
        layoutBottom.setCommentCount(postCount);
        layoutBottom.setCommentHint(postCount);
        topDialogTitleTv.setText(postCount > 0 ? CommentUtil.getCommentCount(postCount) + "条评论" : "最新评论");
        if (mCommnetCommitListener != null) {
            mCommnetCommitListener.commitComment(postCount);
        }
    }


    /**
     * Login results from the report and input paths are accepted without further action, so the
     * original tap is not repeated after login.
     */
    Consumer<Intent> onLoginConsumer = new Consumer<Intent>() {
        @Override
        public void accept(Intent intent) throws Exception {
        }
    };
    Consumer<Throwable> onErrorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {

        }
    };

    /**
     * Returns the text after the prefix, so ("S_TAG_PRAISE_3", "S_TAG_PRAISE_") gives "3". It cuts
     * by prefix length, so the prefix must sit at the start of the tag. Without the prefix it
     * returns an empty string.
     */
    public String getItemPosition(String commentPosition, String substring) {
        if (commentPosition.contains(substring)) {
            return commentPosition.substring(substring.length(), commentPosition.length());
        }
        return "";
    }


    private void initScrollListener() {
        mPresent.getCommentPosition(totalData);
        // Forwards every scroll to the host listener first, then decides whether the floating
        // author header is shown.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int scrollY = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (onScrollListener != null) {
                    onScrollListener.onScrolled(recyclerView, dx, dy);
                }
                //用来控制悬浮头部的显示
                scrollY = scrollY + dy;
                int firstItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                // Any row past the first is at the top, so the header is always shown.
                if (firstItemPosition > 0) {
                    setTitleImage(true);
                } else {
                    // The first row is still visible, so its top is compared with the threshold.
                    // With the default -125, a top of -130 shows the header and a top of -100
                    // hides it.
                    View view = mLinearLayoutManager.findViewByPosition(firstItemPosition);
                    if (view != null) {
                        int top = view.getTop();
                        if (top <= showHeaderHeight) {
                            setTitleImage(true);
                        } else {
                            setTitleImage(false);
                        }
                    }
                }

            }
        });
    }

    /**
     * Shows or hides the floating header. When shown, setFollowed still decides the follow area.
     * showVip 1 to 3 shows the badge whose image setCommentInfo chose, masterbrandid above zero
     * shows the owner row, and technician 1 shows its label.
     */
    private void setTitleImage(boolean isShow) {
        if (isShow) {
            //展示悬浮的头部
            ivHeaderImage.setVisibility(View.VISIBLE);
            mUserNameTv.setVisibility(View.VISIBLE);
            setFollowed();
            if (1 == showVip) {
                ivVip.setVisibility(View.VISIBLE);
            } else if (2 == showVip) {
                ivVip.setVisibility(View.VISIBLE);
            } else if (3 == showVip) {
                ivVip.setVisibility(View.VISIBLE);
            } else {
                ivVip.setVisibility(View.GONE);
            }

            if (masterbrandid > 0) {
                mOwnerLl.setVisibility(View.VISIBLE);
            } else {
                mOwnerLl.setVisibility(View.GONE);
            }
            if (technician == 1) {
                technicianTv.setVisibility(View.VISIBLE);
            } else {
                technicianTv.setVisibility(View.GONE);
            }
        } else {
            // Hiding clears every header view, including the follow views, regardless of
            // followType.
            ivHeaderImage.setVisibility(View.GONE);
            mOwnerLl.setVisibility(View.GONE);
            noAttention.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            flComment.setVisibility(View.GONE);
            hasAttention.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            technicianTv.setVisibility(View.GONE);
            mUserNameTv.setVisibility(View.GONE);
        }
    }


    /**
     * When set before onViewCreated, this listener is called instead of the default first-page
     * request.
     */
    private Builder.OnLoadDataListener loadDataListener;


    public void setOnLoadDataListener(Builder.OnLoadDataListener loadDataListener) {
        this.loadDataListener = loadDataListener;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Appends one row, passes the whole totalData to the adapter's addAll, applies the author
     * info, and then requests the current comment page.
     */
    public void add(IBaseBean bean, CommentInfoBeen commentInfoBeen) {
        if (totalData != null) {
            if (bean != null) {
                totalData.add(bean);
                getMultiTypeAdapter().addAll(totalData);
            }
        }
        setCommentInfo(commentInfoBeen);
        loadCommentData();
    }

    /**
     * Same as add but for a batch of rows. The comment request still follows.
     */
    public void addAll(List<IBaseBean> beans, CommentInfoBeen commentInfoBeen) {
        if (totalData != null) {
            totalData.addAll(beans);
            getMultiTypeAdapter().addAll(totalData);
        }
        setCommentInfo(commentInfoBeen);
        loadCommentData();
    }

    /**
     * Appends rows and fills author info with the no-comment variant; no comment page is
     * requested.
     */
    public void addWithNoComment(List<IBaseBean> beans, CommentInfoBeen commentInfoBeen) {
        if (totalData != null) {
            totalData.addAll(beans);
            getMultiTypeAdapter().addAll(totalData);
        }
        setCommentInfoNoComment(commentInfoBeen);
    }

    /**
     * 设置标题
     */
    private void setComponentCommentTitleBean(CommentInfoBeen commentInfoBeen) {
        //添加头像和标题
        ComponentCommentAvatarAndTitleBean componentCommentAvatarAndTitleBean = new ComponentCommentAvatarAndTitleBean();
        // Builds an avatar-and-title row with view type id 3 and the current theme. It only
        // appends to totalData, so the caller must push the list to the adapter.
        componentCommentAvatarAndTitleBean.avatarpath = commentInfoBeen.avatarpath;
        componentCommentAvatarAndTitleBean.comments = commentInfoBeen.postCount;
        componentCommentAvatarAndTitleBean.type_id = 3;
        componentCommentAvatarAndTitleBean.theme = mCurrentThemeStyle;
        totalData.add(componentCommentAvatarAndTitleBean);
    }

    /**
     * Copies author and topic state and fills the header and bottom bar. It returns early for null
     * input or before the views exist, so calling it before onViewCreated leaves the fields
     * unchanged.
     */
    public void setCommentInfo(CommentInfoBeen commentInfoBeen) {
        if (commentInfoBeen == null) {
            return;
        }
        if (mUserNameTv == null) {
            return;
        }

        masterbrandid = commentInfoBeen.masterbrandid;
        ding = commentInfoBeen.ding;
        postCount = commentInfoBeen.postCount;
        isDing = commentInfoBeen.isDing;
        isCollect = commentInfoBeen.isCollect;
        uid = commentInfoBeen.uid;
        avatarpath = commentInfoBeen.avatarpath;
        followType = commentInfoBeen.followType;
        title = commentInfoBeen.title;
        userName = commentInfoBeen.userName;
        showVip = commentInfoBeen.showVip;
        technician = commentInfoBeen.technician;
        String masterName = commentInfoBeen.serialName;

        // Loads a 120-size variant of the avatar, cropped to a circle.
        ImageLoaderFacade.load(PhotoPathUtil.replaceAvatarPath(avatarpath, PhotoPathUtil.AVATAR_SIZE_120)).asCircle(true).into(ivHeaderImage);
        // Chooses the badge image for showVip 1, 2 or 3. setTitleImage decides its visibility.
        if (1 == showVip) {
            ivVip.setImageResource(R.drawable.component_user_yellow_vip_icon);
        } else if (2 == showVip) {
            ivVip.setImageResource(R.drawable.component_user_blue_vip_icon);
        } else if (3 == showVip) {
            ivVip.setImageResource(R.drawable.component_ico_v_big_yichelogo);
        }
        // Runs after userName and technician are set because it measures the name and reserves the
        // technician width.
        processTitleName(masterbrandid, masterName);
        mUserNameTv.setText(userName);
        // A zero count does not overwrite the title or bottom bar, so the server count from a
        // later page load can fill them.
        if (postCount > 0) {
            topDialogTitleTv.setText(postCount > 0 ? CommentUtil.getCommentCount(postCount) + "条评论" : "最新评论");
            layoutBottom.setCommentCount(postCount);
            layoutBottom.setCommentHint(postCount);
        }
        layoutBottom.setPraiseCount(ding);
        layoutBottom.initPraiseIconState(isDing);
        layoutBottom.setCollectIconState(isCollect);
    }

    /**
     * Same as setCommentInfo, except the native bottom bar is hidden and a white placeholder is
     * shown, and technician is not copied.
     */
    public void setCommentInfoNoComment(CommentInfoBeen commentInfoBeen) {
        if (commentInfoBeen == null) {
            return;
        }
        if (mUserNameTv == null) {
            return;
        }
        layoutBottom.setVisibility(View.GONE);  // 原生评论栏不需要展示
        layoutBottomWhite.setVisibility(View.VISIBLE);

        masterbrandid = commentInfoBeen.masterbrandid;
        ding = commentInfoBeen.ding;
        postCount = commentInfoBeen.postCount;
        isDing = commentInfoBeen.isDing;
        isCollect = commentInfoBeen.isCollect;
        uid = commentInfoBeen.uid;
        avatarpath = commentInfoBeen.avatarpath;
        followType = commentInfoBeen.followType;
        title = commentInfoBeen.title;
        userName = commentInfoBeen.userName;
        showVip = commentInfoBeen.showVip;
        String masterName = commentInfoBeen.serialName;

        ImageLoaderFacade.load(PhotoPathUtil.replaceAvatarPath(avatarpath, PhotoPathUtil.AVATAR_SIZE_120)).asCircle(true).into(ivHeaderImage);
        if (1 == showVip) {
            ivVip.setImageResource(R.drawable.component_user_yellow_vip_icon);
        } else if (2 == showVip) {
            ivVip.setImageResource(R.drawable.component_user_blue_vip_icon);
        } else if (3 == showVip) {
            ivVip.setImageResource(R.drawable.component_ico_v_big_yichelogo);
        }
        processTitleName(masterbrandid, masterName);
        mUserNameTv.setText(userName);
        if (postCount > 0) {
            topDialogTitleTv.setText(postCount > 0 ? CommentUtil.getCommentCount(postCount) + "条评论" : "最新评论");
            layoutBottom.setCommentCount(postCount);
            layoutBottom.setCommentHint(postCount);
        }
        layoutBottom.setPraiseCount(ding);
        layoutBottom.initPraiseIconState(isDing);
        layoutBottom.setCollectIconState(isCollect);
    }

    private void processTitleName(int masterbrandid, String masterName) {
        // Width available to the name row: screen width minus x150, minus x54 when the technician
        // label shows, minus x64 while the follow button can still show (showAttention on and
        // followType not "1").
        int maxWidth = ResourceUtils.getScreenWidth()
                - ResourceUtils.getDimen(R.dimen.x150)
                - (technician == 1 ? ResourceUtils.getDimen(R.dimen.x54) : 0)
                - (showAttention && !"1".equals(followType) ? ResourceUtils.getDimen(R.dimen.x64) : 0);
        if (masterbrandid > 0) {
            // For productId "17" the owner is shown as text ("<serial name>车主") and the width is
            // split between the two labels. Other products with a brand show a brand logo instead.
            if ("17".equals(productId)) {
                mOwnerIv.setVisibility(View.GONE);
                int ownerWidth;
                int nameWidth;
                if (StringUtils.isEmpty(masterName)) {
                    ownerWidth = mOwnerTv.getPaddingLeft() + mOwnerTv.getPaddingRight();
                } else {
                    ownerWidth = (int) (mOwnerTv.getPaint().measureText(masterName + "车主") + mOwnerTv.getPaddingLeft() + mOwnerTv.getPaddingRight());
                }
                if (StringUtils.isEmpty(userName)) {
                    nameWidth = mUserNameTv.getPaddingLeft() + mUserNameTv.getPaddingRight();
                } else {
                    nameWidth = (int) (mUserNameTv.getPaint().measureText(userName) + mUserNameTv.getPaddingLeft() + mUserNameTv.getPaddingRight());
                }

                String shortenerName = CommentUtil.getShowName(userName);
                int shortenerNameWidth;
                if (StringUtils.isEmpty(shortenerName)) {
                    shortenerNameWidth = mUserNameTv.getPaddingLeft() + mUserNameTv.getPaddingRight();
                } else {
                    shortenerNameWidth = (int) (mUserNameTv.getPaddingLeft() + mUserNameTv.getPaddingRight() + mUserNameTv.getPaint().measureText(shortenerName));
                }
                // Both texts fit, so neither is limited (2000). For example, maxWidth 500 with
                // name 200 and owner 250 gives 450, which fits.
                if (maxWidth > nameWidth + ownerWidth) {
                    mUserNameTv.setMaxWidth(2000);
                    mOwnerTv.setMaxWidth(2000);
                } else {
                    // Even the shortened name does not fit beside the owner. The name keeps its
                    // shortened width plus 8 and the owner takes the rest; with maxWidth 500,
                    // owner 420 and short name 120 the result is name 128 and owner 372.
                    if (maxWidth - ownerWidth < shortenerNameWidth) {
                        mUserNameTv.setMaxWidth(shortenerNameWidth + 8);
                        mOwnerTv.setMaxWidth(maxWidth - shortenerNameWidth - 8);
                    } else {
                        // The owner keeps its full width plus 5 and the name gets the rest. With
                        // maxWidth 500, owner 250 and short name 120, the owner gets 255 and the
                        // name 245. An owner wider than maxWidth-15 is capped at that, and the
                        // name is left 15.
                        if (maxWidth - 15 > ownerWidth) {
                            mOwnerTv.setMaxWidth(ownerWidth + 5);
                            mUserNameTv.setMaxWidth(maxWidth - ownerWidth - 5);
                        } else {
                            mOwnerTv.setMaxWidth(maxWidth - 15);
                            mUserNameTv.setMaxWidth(15);
                        }
                    }
                }
                mOwnerTv.setText(masterName + "车主");
            } else {
                mOwnerIv.setVisibility(View.VISIBLE);
                // The logo takes x32 of the budget, so the name is limited to the rest.
                mUserNameTv.setMaxWidth(maxWidth - ResourceUtils.getDimen(R.dimen.x32));
                ImageLoaderFacade.load(CommentUtil.getMasterLogo(masterbrandid)).into(mOwnerIv);
            }
        } else {
            mUserNameTv.setMaxWidth(maxWidth);
        }
    }


    @Override
    public void update(Observable observable, Object data) {
        if (data != null && data instanceof CommonCommentBean) {
            CommonCommentBean commentBean = (CommonCommentBean) data;
            String clickType = commentBean.getClickType();
            int postion = commentBean.getPostion();
            switch (clickType) {
                case "COMMENT_CONTENT":
                    // clickWhere 0 logs event suffix 4 and any other value logs 5, then the reply
                    // input opens for this comment.
                    mPointEvent = commentBean.getClickWhere() == 0 ? 4 : 5;
                    showInputBottom(commentBean, postion);
                    break;
                case "COMMENT_PRAISE":
                    // The presenter updates the praised item first with action code 3, and only
                    // then is the request sent, tagged with the item's position, such as
                    // "S_TAG_PRAISE_7".
                    mPresent.executeUserAction(3, S_TAG_PRAISE + postion, S_TAG_PRAISE, getMultiTypeAdapter(), null, pageIndex, totalData);
                    //设置本地的点赞数据，没有去后台拉数据
                    mPresent.praiseComment(S_TAG_PRAISE + postion, commentBean.getUuid(), this);
                    break;
                case "COMMENT_DETAIL_REPLY":
                    // Returned from the reply detail. The row at that position is replaced and
                    // redrawn, and the new replies are added to the count; for example, 20 plus 3
                    // shows 23. A position of zero or below is ignored.
                    if (postion > 0) {
                        if (mPresent.getCacheCommentReplyList() != null) {
                            mPresent.getCacheCommentReplyList().clear();
                            mPresent.getCacheCommentReplyList().add(commentBean);
                        }
                        getMultiTypeAdapter().getData().set(commentBean.getPostion(), commentBean);
                        getMultiTypeAdapter().notifyItemChanged(commentBean.getPostion());
                        postCount = postCount + commentBean.getNewCommentCount();
                        topDialogTitleTv.setText(postCount > 0 ? CommentUtil.getCommentCount(postCount) + "条评论" : "最新评论");
                        layoutBottom.setCommentCount(postCount);
                        layoutBottom.setCommentHint(postCount);
                        if (mCommnetCommitListener != null) {
                            mCommnetCommitListener.commitComment(postCount);
                        }
                    }
                    break;
                case "COMMENT_REPORT":
                    // Logs the report click, then checks login before showing report options.
                    EventorUtils.pointClickCtitleAndCrgn("jubao", "tanceng");
                    showReportDialog(commentBean);
                    break;
                default:
                    break;
            }
        }
        //点击了标题栏:主要是活动和失败使用
        if (data != null && data instanceof String) {
            // A tag such as "COMMENT_TITLE_IMAGE_ITEM5" becomes position 5 for a top-level comment
            // input. parseInt throws if the remaining text is not a number.
            String str = data.toString();
            if (str.contains("COMMENT_TITLE_IMAGE_ITEM")) {
                mPointEvent = 0;
                String postionTag = "COMMENT_TITLE_IMAGE_ITEM";
                int postion = Integer.parseInt(str.replace(postionTag, ""));
                showInputBottom(null, postion);
            }
            if (str.contains("COMMENT_EMPTY_ITEM")) {
                mPointEvent = 0;
                String postionTag = "COMMENT_EMPTY_ITEM";
                int postion = Integer.parseInt(str.replace(postionTag, ""));
                showInputBottom(null, postion);
            }
        }
    }

    private void showReportDialog(CommonCommentBean bean) {

        // A user who is not logged in gets the login dialog only. A logged-in user cannot report
        // their own comment, judged by comparing user ids.
        if (!ModelServiceUtil.isLogin()) {
            io.reactivex.Observable<Intent> loginObservable = ModelServiceUtil.doLoginDialogWithResult(mActivity);
            if (loginObservable != null) {
                loginObservable.subscribe(onLoginConsumer, onErrorConsumer);
            }
        } else {
            if (UserUtil.getUserId() == bean.getUserId()) {
                ToastUtils.show("不能举报自己");
                return;
            }

            mPresent.showReportMethod(getContext(), bean, this);
        }
    }

    /**
     * @param commonCommentBean 如果是主评论则传null，否则传进去 主评论需要映射成CommentReplies
     */
    public void showInputBottom(final CommonCommentBean commonCommentBean, final int position) {
        // Posting needs login: otherwise the login dialog opens and the input does not. The hint
        // comes from the target comment, or from null for a top-level comment.
        if (!ModelServiceUtil.isLogin()) {
            io.reactivex.Observable<Intent> loginObservable = ModelServiceUtil.doLoginDialogWithResult(mActivity);
            if (loginObservable != null) {
                loginObservable.subscribe(onLoginConsumer, onErrorConsumer);
            }
        } else {
            if (bottomInputViewDialog == null) {
                bottomInputViewDialog = new BottomInputViewDialogNew((AppCompatActivity) mActivity);

            }
            bottomInputViewDialog.showWithContent(CommentUtil.getInputHint(commonCommentBean), new BottomInputViewDialogNew.SendListener() {
                @Override
                public boolean send(String content, String imgPath, String emoji, EditText inputEt) {
                    // The send callback always returns true. An empty post (no text and no image)
                    // is ignored, and text over 1500 characters only shows the limit toast.
                    // Anything else is submitted and logged with the mPointEvent suffix.
                    if (StringUtils.isEmpty(content) && StringUtils.isEmpty(imgPath)) {
                        // 内容和图片都为空时不提交
                    } else if (!StringUtils.isEmpty(content) && content.length() > 1500) {
                        ToastUtils.show("最多可输入1500字哟~");
                    } else {
                        submitCommentContent(commonCommentBean, content, imgPath, emoji, position);
                        EventorUtils.pointClickCtitle(mPointEvent == 0 ? "pinglunfabu" : "pinglunfabu" + mPointEvent);
                    }
                    return true;
                }
            });
        }
    }

    private void submitCommentContent(CommonCommentBean commonCommentBean, String content, String imgPath, String emoji, int position) {
        // Both tags carry the same timestamp suffix. The choice of prefix decides which success
        // branch handles the result.
        long timeMill = System.currentTimeMillis();
        String replayTag = S_TAG_REPLAY_COMMENT + timeMill;
        String replayReplayTag = S_TAG_REPLAY_COMMENT_REPLY + timeMill;
        // A reply needs both a target comment and a position above zero. Every other case,
        // including a null bean or position -1 from the bottom bar, posts a top-level comment.
        if (commonCommentBean != null && position > 0) {
            //追评
            commonCommentBean.setPostion(position);
            // The local reply bean and its parent are kept for onRequestSuccess, which rebuilds
            // the reply to insert once the server accepts it.
            mRepliesBeen = CommentUtil.getRepliesBeen(content, imgPath, commonCommentBean, timeMill + "");
            mRepliesParentCommentData = commonCommentBean;
            mPresent.submitComment(replayReplayTag, productId, objectId, title, CommentUtil.getCommentId(commonCommentBean), content, imgPath, emoji, CommentFragment.this);
        } else {
            //普通的评论
            CommonCommentBean commenBean = CommentUtil.creatCommentBean(productId, objectId, mCurrentThemeStyle, content, imgPath, emoji, timeMill + "",
                    uid, commonCommentBean);
            if (mPresent.getCacheCommentList() != null) {
                mPresent.getCacheCommentList().clear();
                mPresent.getCacheCommentList().add(commenBean);
            }
            mPresent.submitComment(replayTag, productId, objectId, title, CommentUtil.getCommentId(commonCommentBean), content, imgPath, emoji, CommentFragment.this);
        }
    }

    @Override
    public void onClick(View view) {
        // Both close buttons call the back listener. The close click is logged only in dialog
        // mode.
        int id = view.getId();
        if (id == R.id.comment_car_iv_close || id == R.id.car_close) {
            if (mIsOpenDialog) {
                EventorUtils.pointClickCtitle("guanbi");
            }
            if (backClickListener != null) {
                backClickListener.back();
            }
        } else if (id == R.id.iv_header_image) {
            ModelServiceUtil.openPersonalHomepageActivity(mActivity, 1, uid);
        } else if (id == R.id.comment_iv_icon_activity) {
            // The activity dialog needs the activity data and a parent activity. The click is
            // logged with the content and product ids.
            if (mActivityBean != null && getParentActivity() != null) {
                new CommentActivityDialog.Builder()
                        .setTitle(mActivityBean.title)
                        .setContent(mActivityBean.content)
                        .setOperation(mActivityBean.operName)
                        .build(getParentActivity())
                        .show();
                //打点
                EventorUtils.pointClickAndRefidType("pinglunyunyingwei", objectId, productId);
            }
        }
    }

    /**
     * Only initView reads this value, so it must be set before the view exists.
     */
    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    public void setShowAttention(boolean isShowAttention) {
        this.showAttention = isShowAttention;
    }


    /**
     * @see CommentBottomNavigation.OnBottomIconListener
     */
    @Override
    public void onCommentClick() {
        // The bottom-bar comment button always opens a top-level comment input with event suffix
        // 1.
        mPointEvent = 1;
        showInputBottom(null, -1);
    }

    @Override
    public void onCommentContentClick() {
        // With no comments, or with the comment area already on screen, the input opens with
        // suffix 3. Otherwise the list scrolls to the comment titles first.
        if (postCount == 0) {
            mPointEvent = 3;
            showInputBottom(null, -1);
        } else {
            if (CommentUtil.getIsInCommentArea(mRecyclerView)) {
                mPointEvent = 3;
                showInputBottom(null, -1);
            } else {
                CommentUtil.scrollToCommentTitle(mRecyclerView, 70);
            }
        }
    }

    @Override
    public void onCommentCollectClick() {
        // The host is notified before the local flip, so it sees the bar in its old state. The
        // icon toggles even if the host's own request later fails.
        if (collectListener != null) {
            collectListener.onCollect(layoutBottom);
        }
        isCollect = !isCollect;
        if (layoutBottom != null) {
            layoutBottom.setCollectIconState(isCollect);
        }
    }

    @Override
    public void onCommentPraiseClick() {
        // The host hears about the tap first. The praise-up animation runs only when going from
        // not praised to praised.
        if (praiseTopicListener != null) {
            praiseTopicListener.pariseTopic(layoutBottom);
        }
        if (layoutBottom != null && isAdded()) {
            if (!isDing) {
                AnimationControllerUtil.showPraiseUpAnimation(mActivity, layoutBottom.getmCommentPraiseIv());
            }
            // With isNoCancel on, an already praised topic stays praised. For example, isDing true
            // with isNoCancel true leaves the icon unchanged, and isDing true with isNoCancel
            // false un-praises.
            if (!isDing || !isNoCancel) {
                isDing = !isDing;
                layoutBottom.setPraiseIcon(isDing);
            }
        }

    }

    public void setShowShare(boolean showShare) {
        // Updates the bar at once if it exists; otherwise the flag only applies when the fragment
        // is created through its arguments.
        isShowShare = showShare;
        if (layoutBottom != null) {
            layoutBottom.setShowShare(isShowShare);
        }
    }

    @Override
    public void onCommentShareClick() {
        if (mShareListener != null) {
            mShareListener.onShare(layoutBottom);
        }
    }


    public void setOnBackClickListener(OnBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public void setOnPraiseTopicListener(OnPraiseTopicListener l) {
        this.praiseTopicListener = l;
    }

    public void setOnCommentCommitListener(OnCommentCommmitListener l) {
        this.mCommnetCommitListener = l;
    }

    public void setOnCollectListener(OnCollectListener l) {
        this.collectListener = l;
    }

    public void setOnShareListener(OnShareListener l) {
        this.mShareListener = l;
    }

    public void addOnScrollListener(OnScrollListener l) {
        this.onScrollListener = l;
    }

    public void setOnAttentionListener(OnAttentionListener l) {
        this.onAttentionListener = l;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommentObservable.getInstance().deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mActivity != null) {
            if (bottomInputViewDialog != null && bottomInputViewDialog.isShowing()) {
                final InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (bottomInputViewDialog.getInputEt() != null && inputManager != null) {
                    bottomInputViewDialog.getInputEt().requestFocus();
                    bottomInputViewDialog.getInputEt().post(new Runnable() {
                        @Override
                        public void run() {
                            inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        }
                    });
                }
            }
        }

    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    /**
     * Collects the arguments and listeners, then creates the fragment through the full
     * newInstance. Its defaults differ from the fragment's: content and praise shown, collect and
     * share hidden, white theme (0), and hasTitle false unless set.
     */
    public static class Builder {
        MultiRecycleAdapter<IBaseBean, RecycleViewHolder> adapter;
        private OnLoadDataListener loadDataListener;
        CommentFragment commentFragment;
        private String productId;
        private String objectId;
        private boolean isGoComment;
        private boolean isOpenDialog;
        private ShareData shareData;
        private OnBackClickListener backListener;
        private OnPraiseTopicListener onPraiseTopicListener;
        private OnCollectListener onCollectListener;
        private OnShareListener onShareListener;
        private OnAttentionListener onAttentionListener;
        private OnCommentCommmitListener mCommentcommitlistenr;
        private OnScrollListener onScrollListener;
        private boolean showAttention;
        //默认是白色的主题
        private int themeStyle;
        private boolean hasTitle;
        private int dialogHeight;

        private boolean isShowContent = true;
        private boolean isShowCollect = false;
        private boolean isShowPraise = true;
        private boolean isShowShare = false;
        private boolean isShowInput = false;
        private boolean isNoCancel = false;//不允许取消点赞

        public Builder() {

        }

        public Builder setShowInput(boolean isShowInput) {
            this.isShowInput = isShowInput;
            return this;
        }

        public Builder setNoCancel(boolean isNoCancel) {
            this.isNoCancel = isNoCancel;
            return this;
        }

        public Builder setShareData(ShareData data) {
            this.shareData = data;
            return this;
        }

        public Builder setOnBackClickListener(OnBackClickListener backClickListener) {
            this.backListener = backClickListener;
            return this;
        }

        public Builder setProductId(String val) {
            this.productId = val;
            return this;
        }

        public Builder setObjectId(String val) {
            this.objectId = val;
            return this;
        }


        public Builder setOnPraiseTopicListener(OnPraiseTopicListener l) {
            this.onPraiseTopicListener = l;
            return this;
        }

        public Builder setOnCollectListener(OnCollectListener l) {
            this.onCollectListener = l;
            return this;
        }

        public Builder setOnShareListener(OnShareListener l) {
            this.onShareListener = l;
            return this;
        }

        public Builder addOnScrollListener(OnScrollListener l) {
            this.onScrollListener = l;
            return this;
        }

        public Builder setHasTitle(boolean hasTitle) {
            this.hasTitle = hasTitle;
            return this;
        }

        public Builder setThemeStyle(int themeStyle) {
            this.themeStyle = themeStyle;
            return this;
        }

        public Builder setDialogHeight(int dialogHeight) {
            this.dialogHeight = dialogHeight;
            return this;
        }

        public Builder setShowContent(boolean isShowContent) {
            this.isShowContent = isShowContent;
            return this;
        }

        public Builder setShowCollect(boolean isShowCollect) {
            this.isShowCollect = isShowCollect;
            return this;
        }

        public Builder setShowPraise(boolean isShowPraise) {
            this.isShowPraise = isShowPraise;
            return this;
        }

        public Builder setShowShare(boolean isShowShare) {
            this.isShowShare = isShowShare;
            return this;
        }

        public Builder setGoComment(boolean goConmment) {
            this.isGoComment = goConmment;
            return this;
        }

        public Builder setOpenDialog(boolean isOpenDialog) {
            this.isOpenDialog = isOpenDialog;
            return this;
        }

        public Builder setOnAttentionListener(OnAttentionListener l) {
            this.onAttentionListener = l;
            return this;

        }

        public Builder setShowAttention(boolean isAttention) {
            this.showAttention = isAttention;
            return this;
        }

        public Builder setCommentCommitListener(OnCommentCommmitListener l) {
            this.mCommentcommitlistenr = l;
            return this;
        }

        public Builder setOnLoadDataListener(OnLoadDataListener loadDataListener) {
            this.loadDataListener = loadDataListener;
            return this;
        }

        public Builder setAdapter(MultiRecycleAdapter<IBaseBean, RecycleViewHolder> adapter) {
            this.adapter = adapter;
            return this;
        }

        public CommentFragment build() {
            // The first build creates and configures the fragment, and every later build returns
            // that same instance, so setters called after the first build have no effect.
            if (commentFragment == null) {
                commentFragment = CommentFragment.newInstance(productId, objectId, isGoComment, isOpenDialog,
                        isShowContent, isShowCollect, isShowPraise, isShowShare, isNoCancel);
                // A null adapter here lets the fragment create its default CommentBaseAdapter.
                commentFragment.setMultiTypeAdapter(adapter);
                commentFragment.setOnLoadDataListener(loadDataListener);
                commentFragment.setShareData(shareData);
                commentFragment.setOnBackClickListener(backListener);

                commentFragment.setOnPraiseTopicListener(onPraiseTopicListener);
                commentFragment.setOnCommentCommitListener(mCommentcommitlistenr);
                commentFragment.setOnCollectListener(onCollectListener);
                commentFragment.setOnShareListener(onShareListener);
                commentFragment.addOnScrollListener(onScrollListener);
                commentFragment.setHasTitle(hasTitle);
                commentFragment.setCurrentThemeStyle(themeStyle);
                commentFragment.setDialogHeight(dialogHeight);
                commentFragment.setShowAttention(showAttention);
                commentFragment.setOnAttentionListener(onAttentionListener);
            }
            return commentFragment;
        }

        /**
         * When given, the fragment calls this instead of starting its own first-page request.
         */
        public interface OnLoadDataListener {
            void loadData();
        }
    }

    public interface OnBackClickListener {
        void back();
    }

    public interface OnPraiseTopicListener {
        void pariseTopic(CommentBottomNavigation commentLayout);
    }

    public interface OnCollectListener {
        void onCollect(CommentBottomNavigation commentLayout);
    }

    public interface OnShareListener {
        void onShare(CommentBottomNavigation commentLayout);
    }

    /**
     * Receives the new total comment count each time it changes: after every page load, every
     * successful post, and every reply-detail merge.
     */
    public interface OnCommentCommmitListener {
        void commitComment(int count);
    }

    public interface OnScrollListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    /**
     * Called once the one-second confirmation after a follow has finished, just before the follow
     * area hides.
     */
    public interface OnAttentionListener {
        void attentionSuccess();
    }

}
