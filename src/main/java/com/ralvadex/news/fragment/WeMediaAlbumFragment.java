/*
 * Shows one photo album in a swipeable pager, with its title and per-page text, an author header
 * with a follow button, a related-car strip, and a bottom bar for comments, favorites, praise and
 * sharing. onViewCreated builds the views and an AlbumPresenter, then asks it to load. The
 * presenter answers through onAlbumLoaded or onAlbumLoadFailed, through onDynamicLoaded with
 * counts and flags, and through onFollowResult after a follow request. The pager position, the
 * tap-driven contentVisible flag and the screen orientation decide which portrait (mV) or
 * landscape (mH) views are shown. EventBus registration in onCreateView is paired with
 * unregistration in onDestroyView, and follow changes made elsewhere arrive through
 * onFocusChangeEvent.
 */
package com.ralvadex.news.fragment;

import presenter2.NewsRequests;
import presenter2.AdTracker;
import presenter2.AlbumPresenter;
import presenter2.AdViewListener;
import presenter2.CallbackDefaults;
import presenter2.Consumer;
import presenter2.ExtraBtnListener;
import presenter2.IndexCallback;
import presenter2.NewsDynamicContract;
import presenter2.ResponseCallback;
import presenter2.ShareGalleryHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.commentsystem.been.CommentInfoBeen;
import com.ralvadex.libcommon.commentsystem.comment.adapter.CommentBaseAdapter;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentDialogFragment;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentFragment;
import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.permission.PermissionCallback;
import com.ralvadex.libcommon.permission.Permissions;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.AdRouter;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.untils.NewsShareHelper;
import com.ralvadex.news.activity.RelatedAlbumActivity;
import com.ralvadex.news.adapter.AlbumPageAdapter;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.AuthorInfo;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.PariseModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.WeMediaAlbumBean;
import com.ralvadex.news.model.WeMediaAlbumModel;
import com.ralvadex.news.model.event.CollectionChangedEvent;
import com.ralvadex.news.model.event.DismissCommentEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.untils.LoadingStateHelper;
import com.ralvadex.news.untils.ShareUrlBuilder;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.CarOwnerView;
import com.ralvadex.news.widget.PhotoViewPager;
import com.ralvadex.news.widget.newsdetial.NewsCommentHelper;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusButton;
import com.drarono.root.image.DownloadCallback;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.ssp.ad.bean.AdBean;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 自媒体图集
 * </p>
 */
public class WeMediaAlbumFragment extends BaseNewsFragment implements NewsDynamicContract.NewsDynamicView,
        View.OnClickListener, CommentDialogFragment.OnViewLoadListener, NewsCommentHelper.PariseListener{


    /**
     * Captured once in onViewCreated and not refreshed afterwards; adjustUserNameWidth uses
     * screenWidth as the available width in portrait and screenHeight in landscape.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Puts the album id under "id" and an int under "type" into the arguments; onViewCreated reads
     * "id" through getArguments(), so a fragment created without these arguments fails there.
     */
    public static WeMediaAlbumFragment newInstance(String id, int type) {
        WeMediaAlbumFragment fragment = new WeMediaAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    Unbinder unbinder;
    /**
     * Views named with mV belong to the portrait set and those named with mH to the landscape set;
     * applyVerticalLayout and applyHorizontalLayout switch between the two.
     */
    @BindView(R2.id.bottom_view)
    CommentBottomNavigation mCommBottomView;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.v_tv_page_index)
    TextView mVTvPageIndex;
    @BindView(R2.id.h_tv_page_index)
    TextView mHTvPageIndex;
    @BindView(R2.id.iv_user_avatar)
    CircleImageView mIvUserAvatar;
    @BindView(R2.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R2.id.carOwnerView)
    CarOwnerView mCarOwnerView;
    @BindView(R2.id.download_image)
    ImageView mDownLoadIv;
    @BindView(R2.id.v_tv_page_title)
    TextView mVTvPageTitle;
    @BindView(R2.id.h_tv_page_title)
    TextView mHTvPageTitle;
    @BindView(R2.id.v_scroll_view)
    ScrollView mVScrollView;
    @BindView(R2.id.v_tv_page_content)
    TextView mVTvPageContent;
    @BindView(R2.id.h_tv_page_content)
    TextView mHTvPageContent;
    @BindView(R2.id.h_sc_view)
    ScrollView mHScrollView;
    @BindView(R2.id.v_rl_car_info_bottom)
    RelativeLayout mVRlCarInfoBottom;
    @BindView(R2.id.ll_top_head)
    LinearLayout mLlTopHead;
    @BindView(R2.id.rl_loading_head)
    RelativeLayout mRlLoadingHead;
    @BindView(R2.id.rl_top_content_head)
    RelativeLayout mRlTopContentHead;
    @BindView(R2.id.photo_viewpager)
    PhotoViewPager mPhotoViewPager;
    @BindView(R2.id.h_ll_bottom_info)
    LinearLayout mHLlBottomInfo;
    @BindView(R2.id.v_ll_bottom_info)
    LinearLayout mVLlBottomInfo;
    @BindView(R2.id.v_tv_car_name)
    TextView mVTvCarName;
    @BindView(R2.id.v_tv_car_price)
    TextView mVTvCarPrice;
    @BindView(R2.id.tv_relevant_album)
    TextView mTvRelevantAlbum;
    @BindView(R2.id.rl_loading_container)
    RelativeLayout mRlLoadingContainer;
    @BindView(
            R2.id.photo_bg)
    RelativeLayout mPhotoBg;
    @BindView(R2.id.focusView)
    FocusButton focusView;
    @BindView(R2.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R2.id.tv_loan)
    TextView tvLoan;

    private CommentFragment commentFragment;
    private Loading loadingView;
    private AuthorInfo authorInfo;
    /**
     * Holds the most recent long-press menu; each long press builds a new dialog and stores it
     * here, so onClick can dismiss it after an entry is chosen.
     */
    private Dialog longClickDialog;
    private WeMediaAlbumModel albumModel;
    private WeMediaAlbumModel.RelatedBrandBean relatedBrand;
    private AlbumPageAdapter pageAdapter;
    private CommentDialogFragment commentDialog;
    /**
     * Flipped by every tap on a photo; when false, the title, page text and header views are
     * hidden so only the image remains.
     */
    private boolean contentVisible = true;
    /**
     * Pager position last reported by onPageSelected; download, the ad reporting in onResume and
     * updatePageUi all act on this page.
     */
    private int currentPageIndex;
    /**
     * Set by updateRelatedBrand; applyVerticalLayout only touches the car strip when this is true,
     * so an album without a related brand keeps the strip hidden.
     */
    private boolean hasRelatedBrand;
    /**
     * Whether the album list from the presenter ends with an ad page; that page is left out of the
     * displayed page total and gets its own overlay in updatePageUi.
     */
    private boolean lastPageIsAd;
    /**
     * Number of picture pages, not counting a trailing ad entry; it is the denominator of
     * getReadProgress and stays 0 when no albums have been loaded.
     */
    private int pageCount;
    /**
     * Highest picture-page index the user has reached; ad pages never raise it.
     */
    private int maxViewedPage;
    /**
     * Sends praise toggles; their outcomes come back through the onParise* callbacks at the end of
     * this class.
     */
    private NewsCommentHelper praiseHelper;
    /**
     * Favorite, praise, comment and follow state from the presenter; it is null until
     * onDynamicLoaded, and several handlers return early or skip follow-button updates while it is
     * null.
     */
    private NewsDynamicModel dynamicModel;
    /**
     * 图集id
     */
    private String contentId;
    /**
     * 收藏状态 true:已收藏 false:没有收藏
     */
    private boolean favorited;
    /**
     * 关注状态
     */
    private int attentionType;
    /**
     * Created in onViewCreated with this fragment as its view; it loads the album and dynamic data
     * and performs follow requests.
     */
    private NewsDynamicContract.NewsDynamicPresenter presenter;
    /**
     * 发帖人ID
     */
    private int authorId;
    /**
     * Cleared when a drag starts and set again on SETTLING or IDLE. An IDLE that follows DRAGGING
     * directly, as when a drag at either end cannot move the pager, is therefore recognised as an
     * edge swipe.
     */
    private boolean pageIdle;
    /**
     * 图集的点赞状态 true:赞过 false: 没有赞过
     */
    private boolean voteUp;
    /**
     * Set in onAlbumLoaded; onConfigurationChanged ignores rotations before this, while the
     * adapter still has no pages to lay out.
     */
    private boolean dataLoaded;

    /**
     * Total comments, taken from onDynamicLoaded or from the comment-commit callback;
     * showCommentDialog opens the input box only while this is below 3.
     */
    private int commentCount;
    /**
     * Comment type passed to both the comment dialog and its adapter, so both address the same
     * kind of comment list.
     */
    public static final int COMMENT_TYPE = 1200;


    /**
     * 没有关注
     */
    public static final int ATTENTION_NONE = 0;
    /**
     * 关注
     */
    public static final int ATTENTION_FOLLOWED = 1;

    /**
     * The framework recreates fragments through the public no-argument constructor, which is why
     * the album id travels in the newInstance arguments and not as a constructor parameter.
     */
    public WeMediaAlbumFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_fragment_we_media_album, container, false);
        // Binding and EventBus registration happen here and are undone in onDestroyView; EventBus
        // throws when the same subscriber is registered twice, so both calls must stay paired with
        // the view lifecycle.
        unbinder = ButterKnife.bind(this,view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        // contentId must be set before initViews, because initCommentFragments captures it as the
        // comment object id, and the follow, praise and share handlers report it.
        contentId = getArguments().getString("id");
        initViews();
        // The loading overlay and the presenter are created before the first load, since
        // onAlbumLoaded and onAlbumLoadFailed both change loadingView's status.
        loadingView = Loading.create(getParentActivity(), mRlLoadingContainer, true);
        presenter = new AlbumPresenter(this, contentId);
        loadingView.setStatus(Loading.Status.START);
        // Retry from the error state: returns the overlay to START and repeats the same album
        // request, whose answer again goes to onAlbumLoaded or onAlbumLoadFailed.
        loadingView.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (loadingView == null) {
                    loadingView = Loading.create(getParentActivity(), mRlLoadingContainer, true);
                }
                loadingView.setStatus(Loading.Status.START);
                presenter.loadAlbumPage();
            }
        });
        // First load; the pager stays empty until onAlbumLoaded fills the adapter.
        presenter.loadAlbumPage();

    }

    /**
     * Runs on each return to this screen; when the current page holds an ad, that ad's close is
     * reported through AdTracker, for example after the user comes back from an ad opened by
     * onAdClick.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pageAdapter != null) {
            WeMediaAlbumBean albumBean = pageAdapter.getAlbum(currentPageIndex);
            if (albumBean != null && albumBean.mAdBean != null) {
                AdTracker.getInstance().reportClose(albumBean.mAdBean);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from onCreateView before the views are unbound at the end of
        // this method.
        EventBus.getDefault().unregister(this);
        if(presenter!=null){
            presenter.onRefresh();
        }
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    /**
     * Copies avatar, display name, uid and role from the loaded user into authorInfo, creating it
     * on first use; showCommentDialog and onCommentClick turn it into the CommentInfoBeen shown in
     * the comment dialog. A null user leaves any earlier values in place.
     */
    private void updateAuthorInfo(UserInfo info) {
        if (info == null) return;
        if (authorInfo == null) {
            authorInfo = new AuthorInfo();
        }
        authorInfo.avatarPath = info.avatarpath;
        authorInfo.showName = info.showname;
        authorInfo.userId = info.uid;
        authorInfo.bigVType = UserSession.getInstance().getAuthorRole(info);
    }

    /**
     * Builds every listener and helper before any data arrives: the follow button, bottom bar,
     * comment fragments, page adapter and page-change listener. It runs before the presenter
     * exists, so the handlers reach presenter only when they fire.
     */
    private void initViews() {
        // The helper's outcomes reach onPariseUpdate and onPariseResult through the listener set
        // on the next line.
        praiseHelper = new NewsCommentHelper(3, 23);
        praiseHelper.setPariseListener(this);
        // The follow button starts hidden in the non-focused state; onDynamicLoaded,
        // onFollowResult and onFocusChangeEvent later decide whether it shows.
        focusView.setType(2);
        focusView.setState(FocusButton.State.STATE_NON_FOCUS);
        focusView.setVisibility(View.GONE);
        focusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a follow request is running or after one has completed,
                // and while authorId is still 0, its value until updateUserInfo stores the album
                // author's uid.
                if (focusView.getCurrentState() == FocusButton.State.STATE_FOCUSING ||
                        focusView.getCurrentState() == FocusButton.State.STATE_END_FOCUSED) {
                    return;
                }
                if (authorId == 0) {
                    return;
                }
                // The second argument is true only while attentionType is ATTENTION_NONE, so the
                // same button follows in one state and sends the opposite request in the other;
                // the outcome arrives in onFollowResult.
                if (UserSession.getInstance().isLogin()) {
                    focusView.setState(FocusButton.State.STATE_FOCUSING);
                    presenter.followUser(authorId, attentionType == ATTENTION_NONE);
                } else {
                    // Without a session a login screen is requested; only a successful login emits
                    // an Intent and continues with the same follow call, errors are dropped, and a
                    // null Observable means no follow is attempted.
                    Observable<Intent> intentSingle = NewsNavigator.requestLoginResult(getParentActivity());
                    if (intentSingle != null) {
                        intentSingle.subscribe(new Consumer<Intent>() {
                            @Override
                            public void accept(Intent value) throws Exception {
                                focusView.setState(FocusButton.State.STATE_FOCUSING);
                                presenter.followUser(authorId, attentionType == ATTENTION_NONE);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable value) throws Exception {

                            }
                        });
                    }
                }
                // The click event is sent for every tap that passes the guards above, whether or
                // not a login later completes.
                EventParamsBuilder.create()
                        .setCtitle("guanzhu")
                        .setRefid(contentId)
                        .setReftype("yichehao_image")
                        .sendClick();
            }
        });

        initBottomBar();
        initBottomIconListener();

        initCommentFragments();

        // Adapter for the album entries, which may include ad entries; the listener below handles
        // taps, long presses and ad clicks coming from each page.
        pageAdapter = new AlbumPageAdapter(getParentActivity());
        AdViewListener adListener = new AdViewListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // A tap flips contentVisible and re-applies the layout of the current orientation,
                // hiding or restoring the overlays.
                contentVisible = !contentVisible;
                updateLayoutForOrientation();
            }

            @Override
            public void onAdEvent(int adid, int ptaid, int eventType) {
            }

            @Override
            public boolean onLongClick(View view) {
                // A long press opens the favorite, report and download menu, whose entries are
                // handled by onClick(View).
                showLongClickMenu();
                return false;
            }

            @Override
            public void onAdClick(AdBean bean) {
                // Ad pages open their own URL with the AdBean attached.
                AdRouter.open(getParentActivity(), bean.getUrl(), bean);
            }
        };
        pageAdapter.setItemListener(adListener);
        new NewsCommentHelper(3, 23);
        // Page changes keep the index text, page text, last-page overlay and reading progress in
        // step with the pager.
        mPhotoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPageIndex = position;
                WeMediaAlbumBean albumBean = pageAdapter.getAlbum(position);
                updatePageIndex(position);
                updatePageContent(albumBean);
                // updatePageUi is only needed when the list ends with an ad page, because it swaps
                // the header for the related-album link on that page and restores the header on
                // the others.
                if (lastPageIsAd) {
                    updatePageUi();
                }
                // Only non-ad pages advance the progress mark: with pictures at 0 to 4 and an ad
                // at 5, selecting 5 leaves maxViewedPage at 4, and going back to 2 does not lower
                // it.
                if (maxViewedPage <= position && albumBean.mAdBean == null) {
                    maxViewedPage = position;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (mPhotoViewPager != null) {
                            // An edge swipe on the last item, which is the ad page when one is
                            // appended, opens the related-album screen for this album and its
                            // related serial, or an empty serial when none; an edge swipe on the
                            // first item closes the host activity.
                            if (mPhotoViewPager.getCurrentItem() ==
                                    mPhotoViewPager.getAdapter().getCount() - 1
                                    && pageIdle == false) {
                                if (albumModel != null) {
                                    RelatedAlbumActivity.start(getParentActivity(), albumModel.id, albumModel.relatedBrand == null ? "" : (albumModel.relatedBrand.serialId + ""));
                                }
                            } else if (mPhotoViewPager.getCurrentItem() == 0 && pageIdle == false) {
                                getParentActivity().finish();
                            }
                        }
                        // After every IDLE the flag is set, so the same idle state cannot open the
                        // related screen or finish the activity again until a new drag starts.
                        pageIdle = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        pageIdle = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        pageIdle = true;
                        break;
                    default:
                        break;
                }
            }
        });
        // The adapter is attached only after the page-change listener is registered, so later
        // selections are all observed.
        mPhotoViewPager.setAdapter(pageAdapter);
    }

    /**
     * 底部评论
     */
    private void initCommentFragments() {
        // Both comment objects are built once per view. The dialog shows the list, and once its
        // view exists onViewLoaded places commentFragment inside it; the fragment addresses this
        // album through contentId, pushes each committed count to the bottom bar, and closes the
        // dialog from its back button.
        commentDialog = CommentDialogFragment.newInstance(COMMENT_TYPE);
        commentFragment = CommentFragment.newBuilder()
                .setAdapter(new CommentBaseAdapter(getActivity(), true, COMMENT_TYPE))
                .setProductId("8").setOpenDialog(true).setShowPraise(false)
                .setShowContent(false)//底部隐藏
                .setCommentCommitListener(new CommentFragment.OnCommentCommmitListener() {
                    @Override
                    public void commitComment(int count) {
                        commentCount = count;
                        mCommBottomView.setCommentCount(commentCount);
                    }
                }).setObjectId("" + contentId).setShowInput(true)
                .setOnBackClickListener(new CommentFragment.OnBackClickListener() {
                    @Override
                    public void back() {
                        commentDialog.dismiss();
                    }
                })//关闭弹框
                .setThemeStyle(1)
                .build();
    }

    /**
     * 初始化公用底部栏
     */
    private void initBottomBar() {
        // Enables the four bottom-bar entries with dark styling; their taps are routed by
        // initBottomIconListener.
        mCommBottomView.setShowContent(true)
                .setShowCollect(true).setShowPraise(true).setShowShare(true)
                .setBlackStyle(true);
    }

    /**
     * 显示评论列表
     */
    private void showCommentDialog() {
        // isAdded guards against showing the same DialogFragment twice, which the fragment manager
        // rejects; author info is handed to the comment fragment only once it has been loaded.
        if(commentDialog!=null&&!commentDialog.isAdded()){
            commentDialog.show(getChildFragmentManager(), "WeMediaAlbumFragment");
            if(commentFragment!=null){
                if(authorInfo!=null) {
                    CommentInfoBeen info = new CommentInfoBeen();
                    info.avatarpath = authorInfo.avatarPath;
                    info.userName = authorInfo.showName;
                    info.showVip = authorInfo.bigVType;
                    info.uid = authorInfo.userId;
                    commentFragment.setCommentInfo(info);
                }
                // The input box is shown only for fewer than 3 comments: with commentCount 2 the
                // dialog opens ready to type, with 3 it opens on the list.
                commentFragment.setShowInput(commentCount<3?true:false);
            }
        }
        // The click is reported even when the dialog was already open.
        EventParamsBuilder.create()
                .setCtitle("pinglun")
                .setCrgn("difu")
                .sendClick();
    }


    /**
     * 点击底部按钮时间监听
     */
    private void initBottomIconListener() {
        // Maps each bottom-bar icon to its handler; the comment icon opens the same dialog as the
        // comment text, but always with the input box shown.
        mCommBottomView.setOnBottomIconListener(new CommentBottomNavigation.OnBottomIconListener() {
            @Override
            public void onCommentClick() {
                if(commentDialog!=null&&!commentDialog.isAdded()){
                    commentDialog.show(getChildFragmentManager(), "WeMediaAlbumFragment");
                    if(commentFragment!=null){
                        if(authorInfo!=null) {
                            CommentInfoBeen info = new CommentInfoBeen();
                            info.avatarpath = authorInfo.avatarPath;
                            info.userName = authorInfo.showName;
                            info.showVip = authorInfo.bigVType;
                            info.uid = authorInfo.userId;
                            commentFragment.setCommentInfo(info);
                        }
                        commentFragment.setShowInput(true);
                    }
                }
            }

            @Override
            public void onCommentContentClick() {
                showCommentDialog();
            }

            @Override
            public void onCommentCollectClick() {
                handleCollect();
            }

            @Override
            public void onCommentPraiseClick() {
                handlePraise();
            }

            @Override
            public void onCommentShareClick() {
                showShareDialog();
            }

        });
    }

    private void handleCollect() {
        // Collecting needs a connection and a logged-in user; without a session the request is
        // sent only after a successful login, and a null login Observable ends the action without
        // feedback.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show("无网络连接");
            return;
        }
        if (UserSession.getInstance().isLogin()) {
            //请求收藏
            handleCollectRequest();
        } else {
            Observable<Intent> intentSingle = NewsNavigator.requestLoginResult(getParentActivity());
            if (intentSingle == null) {
                return;
            }
            intentSingle.subscribe(new Consumer<Intent>() {
                @Override
                public void accept(Intent value) throws Exception {
                    //登陆成功
                    //请求收藏
                    handleCollectRequest();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable value) throws Exception {

                }
            });

        }
    }



    @Override
    public void onLoadFinished(boolean isSuccess) {
        // Reports UI timing with a success or error status taken from the presenter's load
        // outcome.
        startStatisticUiTime(isSuccess ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    public int getReadProgress() {
        // Percentage of picture pages reached, truncated: maxViewedPage 2 with pageCount 7 gives
        // 3*100/7 = 42, the last picture gives 100, and pageCount 0 returns 0 instead of dividing
        // by zero.
        int progress = pageCount == 0 ? 0 : ((maxViewedPage + 1) * 100 / pageCount);
        return progress;
    }

    @Override
    public boolean hasMore() {
        // True only while the host is not finishing and the fragment is attached;
        // onConfigurationChanged uses it to skip layout work during teardown.
        return !getParentActivity().isFinishing() && isAdded();
    }

    private void showLongClickMenu() {
        // The menu view is inflated fresh each time, and all three entries use this fragment as
        // click listener, so onClick(View) performs the action and dismisses the dialog.
        View view = ResourceUtils.inflate(getContext(), R.layout.news_album_long_dialog_view, null);
        view.findViewById(R.id.ll_bottom_fav).setOnClickListener(this);
        view.findViewById(R.id.ll_bottom_report).setOnClickListener(this);
        view.findViewById(R.id.ll_bottom_download).setOnClickListener(this);
        longClickDialog = DialogBuilder.newBuilder()
                .setContentView(view)
                .build(getParentActivity());
        longClickDialog.show();
    }

    private void updatePageUi() {
        // On the last item, the ad page whenever this runs from onPageSelected, the author header,
        // follow and download controls are hidden and the related-album link is shown; the last
        // entry's ad bean is reported through AdTracker.reportClose.
        if (currentPageIndex == pageAdapter.getCount() - 1) {
            mTvRelevantAlbum.setVisibility(View.VISIBLE);
            setBottomInfoVisible(true);
            mIvUserAvatar.setVisibility(View.GONE);
            mTvUserName.setVisibility(View.GONE);
            mCarOwnerView.setVisibility(View.GONE);
            focusView.setVisibility(View.GONE);
            mDownLoadIv.setVisibility(View.GONE);
            AdTracker.getInstance().reportClose(pageAdapter.getAlbum(pageAdapter.getCount() -
                    1).mAdBean);
        } else {
            // On any other page the link is hidden and the bottom info shown again; the header
            // views return only while contentVisible is true, and the car-owner badge only for a
            // car owner.
            setBottomInfoVisible(false);
            mTvRelevantAlbum.setVisibility(View.GONE);
            if (contentVisible) {
                mIvUserAvatar.setVisibility(View.VISIBLE);
                mTvUserName.setVisibility(View.VISIBLE);
                if (mCarOwnerView.isCarOwner()) {
                    mCarOwnerView.setVisibility(View.VISIBLE);
                }
                mDownLoadIv.setVisibility(View.VISIBLE);
                //判断是否已经关注主编,如果关注了,关注按钮不显示
                if (dynamicModel != null && !dynamicModel.followed) {
                    // The follow button is touched only when the dynamic data says not followed:
                    // it shows unless the author is the logged-in user, and is left as it is when
                    // dynamicModel is null or already followed.
                    if(albumModel!=null && albumModel.user!=null && albumModel.user.uid != UserSession.getInstance().getUserId()){
                        focusView.setVisibility(View.VISIBLE);
                    }else{
                        focusView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private void setBottomInfoVisible(boolean albumType) {
        // true hides the bottom info of the current orientation. In portrait it also shows the
        // related-album link, while in landscape it hides the link, overriding the VISIBLE set
        // just before in updatePageUi. false restores the bottom info and leaves the link to the
        // caller.
        if (ResourceUtils.isPortrait()) {
            mVLlBottomInfo.setVisibility(albumType ? View.GONE : View.VISIBLE);
            if (albumType) {
                mTvRelevantAlbum.setVisibility(View.VISIBLE);
            }
        } else {
            mHLlBottomInfo.setVisibility(albumType ? View.GONE : View.VISIBLE);
            if (albumType) {
                mTvRelevantAlbum.setVisibility(View.GONE);
            }
        }
    }

    private void updatePageContent(WeMediaAlbumBean albumBean) {
        // The portrait text hides itself when empty; the landscape text is always set, and its
        // visibility is left to applyHorizontalLayout.
        if (TextUtils.isEmpty(albumBean.content)) {
            mVTvPageContent.setVisibility(View.GONE);
        } else {
            mVTvPageContent.setVisibility(View.VISIBLE);
            mVTvPageContent.setText(albumBean.content);
        }
        mHTvPageContent.setText(albumBean.content);
    }

    private void updatePageIndex(int index) {
        List<WeMediaAlbumBean> albums = pageAdapter.getAlbums();
        // The total leaves out a trailing ad page: with 6 entries whose last is an ad and index 2,
        // the text reads "3/5", with only the "3" coloured by the span.
        int count = lastPageIsAd ? albums.size() - 1 : albums.size();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(index + 1 + "");
        int lastLength = builder.length();
        // The span covers exactly the digits of the current number, from 0 to the builder's length
        // before "/count" is appended.
        builder.setSpan(new ForegroundColorSpan(DrawableUtils.getColor(R.color
                .news_comm_color_FFFFFF)), 0, lastLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("/" + count);
        mVTvPageIndex.setText(builder);
        mHTvPageIndex.setText(builder);
    }


    @Override
    public void onAlbumLoaded(WeMediaAlbumModel weMediaAlbumModel, boolean lastPageIsAd) {
        // lastPageIsAd is stored first because updateFirstPage below calls updatePageIndex, which
        // reads it to compute the total.
        this.lastPageIsAd = lastPageIsAd;

        // The price and loan buttons are decided from the model passed in, before albumModel is
        // assigned.
        updateCarPrice(weMediaAlbumModel);

        mRlLoadingHead.setVisibility(View.GONE);
        mLlTopHead.setVisibility(View.VISIBLE);
        dataLoaded = true;
        loadingView.setStatus(Loading.Status.SUCCESS);
        this.albumModel = weMediaAlbumModel;

        if (albumModel != null) {
            updateAuthorInfo(albumModel.user);
        }
        // The albums go into the adapter before updateFirstPage reads getAlbum(0).
        pageAdapter.setAlbums(weMediaAlbumModel.albums);
        mVTvPageTitle.setText(weMediaAlbumModel.title);
        mHTvPageTitle.setText(weMediaAlbumModel.title);
        updateUserInfo(weMediaAlbumModel.user);
        updateRelatedBrand(weMediaAlbumModel.relatedBrand);
        updateFirstPage();
        List<WeMediaAlbumBean> weMediaAlbumBeans = weMediaAlbumModel.albums;
        if (!CollectionUtils.isEmpty(weMediaAlbumBeans)) {
            // pageCount drops a trailing ad entry: 8 entries ending in an ad give 7, and 8 picture
            // entries give 8; an empty list leaves the previous value.
            pageCount = weMediaAlbumBeans.get(weMediaAlbumBeans.size() - 1).mAdBean != null? weMediaAlbumBeans.size() - 1: weMediaAlbumBeans.size();
        }
    }

    private void updateCarPrice(WeMediaAlbumModel weMediaAlbumModel) {
        // The ask-price and loan buttons appear only for a related brand with saleStatus 1, and
        // the presenter decides how tvLoan looks; every other case hides both.
        if (weMediaAlbumModel != null && weMediaAlbumModel.relatedBrand != null && weMediaAlbumModel.relatedBrand.saleStatus == 1) {
            tvCarPrice.setVisibility(View.VISIBLE);
            tvCarPrice.setText(NewsNavigator.getAskPriceText());
            presenter.updateIosLoanView(tvLoan);
        } else {
            tvCarPrice.setVisibility(View.GONE);
            tvLoan.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAlbumLoadFailed() {
        // Shows the error state; the reload listener set in onViewCreated retries from there.
        LoadingStateHelper.showError(loadingView);
    }

    @Override
    public void onDynamicLoaded(NewsDynamicModel model) {
        // The model is stored even when null, and a null model leaves the bottom bar and follow
        // button unchanged.
        dynamicModel = model;
        if (dynamicModel == null) return;
        //判断是否已经收藏
        favorited = dynamicModel.favorited;
        mCommBottomView.setPraiseCount(dynamicModel.ups);
        mCommBottomView.setCollectIconState(favorited);
        //总评论数量
        commentCount = model.comments;
        mCommBottomView.setCommentCount(commentCount);
        mCommBottomView.setCommentHint(commentCount);
        //点赞状态
        voteUp = dynamicModel.voteUp;
        mCommBottomView.initPraiseIconState(voteUp);
        //判断是否已经关注
        if (!dynamicModel.followed) {
            // The follow button is offered only when the author is not followed, is known, and is
            // not the logged-in user; if the album has not loaded yet the button is hidden, so
            // this result depends on onAlbumLoaded having run first.
            if (null != albumModel && albumModel.user != null &&
                    albumModel.user.uid != UserSession.getInstance().getUserId()) {
                attentionType = ATTENTION_NONE;
                focusView.setState(FocusButton.State.STATE_NON_FOCUS);
                focusView.setVisibility(View.VISIBLE);
            } else {
                focusView.setState(FocusButton.State.STATE_FOCUSED);
                focusView.setVisibility(View.GONE);
            }
        } else {
            focusView.setState(FocusButton.State.STATE_FOCUSED);
            focusView.setVisibility(View.GONE);
        }
        // Re-measured because the follow button's visibility just changed the space left for the
        // name.
        adjustUserNameWidth();
    }


    @Override
    public void onFollowResult(FollowResultModel followResultModel) {
        // attentionType is kept so the next tap on the follow button sends the opposite request;
        // values other than the two constants change only this field.
        attentionType = followResultModel.attentionType;
        switch (followResultModel.attentionType) {
            case ATTENTION_NONE:
                if (dynamicModel != null) {
                    dynamicModel.followed = false;
                }
                focusView.setState(FocusButton.State.STATE_NON_FOCUS);
                focusView.setVisibility(View.VISIBLE);
                break;
            case ATTENTION_FOLLOWED:
                // Because this fragment is itself subscribed, the posted event also reaches
                // onFocusChangeEvent, which marks the author followed and hides the button; other
                // subscribers showing the same author receive it too.
                if (albumModel != null && albumModel.user != null) {
                    //关注
                    EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(1,albumModel.user.uid));
                }
                if (dynamicModel != null) {
                    dynamicModel.followed = true;
                }
                // In END_FOCUSED the click handler ignores further taps.
                focusView.setState(FocusButton.State.STATE_END_FOCUSED);
                break;
        }
    }

    @Override
    public void onFollowStateChecked(boolean followed) {
        // Maps the flag directly: true shows the button in the non-focused state, false hides it
        // as focused.
        focusView.setState(followed? FocusButton.State.STATE_NON_FOCUS : FocusButton.State.STATE_FOCUSED);
        focusView.setVisibility(followed? View.VISIBLE:View.GONE);
    }

    private void updateUserInfo(UserInfo user) {
        // A null user keeps authorId at its previous value, which stays 0 before any load and
        // blocks following.
        if (user == null) {
            return;
        }
        //发图用户ID
        authorId = user.uid;
        // The uid stored in authorId just above feeds the follow request and the homepage links;
        // avatar, name and car-owner badge are filled next, and the name width is re-fitted.
        ImageLoader.loadCircle(user.avatarpath, mIvUserAvatar);

        mIvUserAvatar.setIndentifySmall(user);
        mTvUserName.setText(user.showname);
        mCarOwnerView.setStyle(2).setUserInfo(user);
        adjustUserNameWidth();
    }

    private void adjustUserNameWidth() {
        // Caps the name width so it leaves room for the car-owner badge and follow button when
        // they are VISIBLE. For example, in portrait at a density where dp2px(146) is 438, the
        // badge 192 and the button 252, a screenWidth of 1080 leaves 198 px: a name measuring 300
        // px is fixed at 198 px, while a 150 px name uses WRAP_CONTENT.
        int carWidth = isVisible(mCarOwnerView) ? ResourceUtils.dp2px(64) : 0;
        int followWidth = isVisible(focusView) ? ResourceUtils.dp2px(84) : 0;
        int nameMaxRightMargin = ResourceUtils.dp2px(146);
        int userNameWidth = (int) (mTvUserName.getPaint().measureText(mTvUserName.getText()
                .toString()));
        ViewGroup.LayoutParams layoutParams = mTvUserName.getLayoutParams();
        int desWidth;
        if (ResourceUtils.isPortrait()) {
            desWidth = screenWidth - nameMaxRightMargin - carWidth - followWidth;
        } else {
            // Landscape reserves another 40 dp and measures against screenHeight instead of
            // screenWidth.
            desWidth = screenHeight - nameMaxRightMargin - carWidth - followWidth - ResourceUtils.dp2px(40);
        }
        if (desWidth < userNameWidth) {
            layoutParams.width = desWidth;
        } else {
            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        }
        mTvUserName.setLayoutParams(layoutParams);
    }

    private boolean isVisible(View view){
        // INVISIBLE and GONE both count as not visible.
        return view.getVisibility() == View.VISIBLE;
    }

    private void updateRelatedBrand(WeMediaAlbumModel.RelatedBrandBean relatedBrandBean) {
        // Stores the brand for the car-strip click and flags it for applyVerticalLayout; the strip
        // shows the name and price range, or is hidden when the album has no related brand.
        if (relatedBrandBean != null) {
            hasRelatedBrand = true;
            this.relatedBrand = relatedBrandBean;
            mVRlCarInfoBottom.setVisibility(View.VISIBLE);
            mVTvCarName.setText(relatedBrandBean.showName);
            mVTvCarPrice.setText(relatedBrandBean.priceReferRange);
        } else {
            hasRelatedBrand = false;
            mVRlCarInfoBottom.setVisibility(View.GONE);
        }
    }


    private void updateFirstPage() {
        // Fills the index and text for page 0, since attaching data does not make the pager report
        // its initial page through onPageSelected.
        WeMediaAlbumBean albumBean = pageAdapter.getAlbum(0);
        updatePageIndex(0);
        updatePageContent(albumBean);
    }

    @SuppressLint("CheckResult")
    @OnClick({R2.id.v_rl_car_info_bottom, R2.id.iv_back, R2.id.iv_user_avatar, R2.id.tv_relevant_album, R2.id.tv_user_name, R2.id.download_image, R2.id.tv_car_price, R2.id.tv_loan})
    public void onViewClicked(View view) {
        // Single handler for the views listed in @OnClick, dispatched by view id.
        int id = view.getId();
        if(id == R.id.tv_share){
            showShareDialog();
        }else if(id == R.id.v_rl_car_info_bottom){
            // A tap on the car strip opens the serial overview only when a related brand was
            // loaded.
            if (relatedBrand != null) {
                NewsNavigator.openSerialSummarize((Context) getParentActivity(), relatedBrand.serialId, relatedBrand.showName);
                EventParamsBuilder.create()
                        .setCtitle("xiangguanchexing")
                        .sendClick();
            }
        }else if(id == R.id.iv_back){
            getParentActivity().finish();
        }else if(id == R.id.iv_user_avatar){
            // The avatar and the name both open the author's homepage with authorId, which is
            // still 0 before updateUserInfo has run.
            NewsNavigator.openPersonalHomepage(getParentActivity(), 0, authorId);
            EventParamsBuilder.create()
                    .setCtitle("touxiangdianji")
                    .setCrgn("ipxinxi")
                    .sendClick();
        }else if(id == R.id.tv_user_name){
            EventParamsBuilder.create()
                    .setCtitle("nichengdianji")
                    .setCrgn("ipxinxi")
                    .sendClick();
            NewsNavigator.openPersonalHomepage(getParentActivity(), 0, authorId);
        }else if(id == R.id.tv_relevant_album){
            // Same destination as the edge swipe on the last page.
            if (albumModel != null) {
                RelatedAlbumActivity.start(getParentActivity(), albumModel.id, albumModel.relatedBrand == null ? "" : albumModel.relatedBrand.serialId);
            }
        }else if(id == R.id.download_image){
            // The download tap is tracked with contentId, then goes through the storage-permission
            // flow in downloadImage.
            NewsEventTracker.trackImageDownload(contentId);
            downloadImage();
        }else if(id == R.id.tv_loan) {

            // The loan and price routes both need a related brand; each builds a route URL
            // carrying the serial id and tracking fields, opens it through Router2, and sends a
            // click event keyed by the serial id.
            if(albumModel != null && albumModel.relatedBrand != null){
                EventParamsBuilder.create()
                        .setCtitle("yipaidaikuanmaiche")
                        .setCrgn("tuji")
                        .setRefid(albumModel.relatedBrand.serialId)
                        .setReftype("car_model")
                        .sendClick();
                Router2.build(new ShareUrlBuilder.Builder("ralvadex.yicheapp://draronoApp/xuanche/dealerLoan?")
                        .setSerialId(albumModel.relatedBrand.serialId)
                        .setCTitle("yipaidaikuanmaiche")
                        .setCRegion("tuji")
                        .setPTitle("zimeititujixiangqingye").build().getUrl()).go(getContext());
            }
        } else if(id == R.id.tv_car_price) {
            if(albumModel != null && albumModel.relatedBrand != null) {
                Router2.build(new ShareUrlBuilder.Builder("ralvadex.yicheapp://drarono.app/xuanche.askpricedialog?")
                        .setSerialId(albumModel.relatedBrand.serialId)
                        .setCTitle("xundijia")
                        .setPTitle("zimeititujixiangqingye")
                        .setPlatFormId("6")
                        .setCRegion("tuji")
                        .setClueType("1")
                        .setEssayId(albumModel.id)
                        .build().getUrl()).go(getContext());
                EventParamsBuilder.create()
                        .setCtitle("xundijia")
                        .setCrgn("tuji")
                        .setRefid(albumModel.relatedBrand.serialId)
                        .setReftype("car_model")
                        .sendClick();
            }

        }
    }

    // 加载中页面的返回按钮
    @OnClick(2131493300)
    public void onViewLoadingBack() {
        // Back button of the loading header, so the user can leave before the album arrives.
        getParentActivity().finish();
    }

    /**
     * 点赞或者取消点赞
     */
    @SuppressLint("CheckResult")
    private void handlePraise() {
        // Praise needs both dynamic and album data. The event title is chosen from voteUp before
        // the toggle, the author uid is passed as a string or "0" when no user is known, and the
        // new state comes back through onPariseUpdate and onPariseResult.
        if(dynamicModel==null){
            return;
        }
        if(albumModel==null){
            return;
        }
        EventParamsBuilder.create().setCtitle(dynamicModel.voteUp?"quxiaodianzan":"dianzan")
                .setCrgn("difu")
                .setRefid(contentId)
                .setReftype("yichehao_image")
                .sendClick();
        praiseHelper.praiseDynamic(getParentActivity(), 0, dynamicModel, 1,albumModel.user == null ? "0" : (albumModel.user.uid + ""));
    }

    private void showShareDialog() {
        // Sharing needs share data and an author. The extra buttons depend on two facts, giving
        // four possible panels: enabled chat sharing adds CHAT, and an author uid above 0 adds
        // REPORT.
        if (albumModel == null || albumModel.shareData == null || albumModel.user == null) {
            return;
        }
        ShareRequest shareRequest;
        if (NewsNavigator.isChatShareEnabled()) {
            if (albumModel.user.uid > 0) {
                shareRequest = ShareGalleryHelper.createDialogShare().dark().customBtn(ExtraBtnType.CHAT, ExtraBtnType.REPORT);
            } else {
                shareRequest = ShareGalleryHelper.createDialogShare().dark().customBtn(ExtraBtnType.CHAT);
            }
        } else {
            if (albumModel.user.uid > 0) {
                shareRequest = ShareGalleryHelper.createDialogShare().dark().customBtn(ExtraBtnType.REPORT);
            } else {
                shareRequest = ShareGalleryHelper.createDialogShare().dark();
            }
        }
        // The share statistics carry the album id.
        shareRequest.staticsInfo(new StaticsInfo(String.valueOf(contentId), "yichehao_image"));
        shareRequest.shareDialogClick(
                new IndexCallback() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onIndexChanged(int index) {
                        // Both index 5 and index 8 require a session and, without one, run only
                        // after a successful login; any other index does nothing here.
                        if (index == 5)  // 分享到私信
                        {
                            if (UserSession.getInstance().isLogin()) {
                                shareToIm();
                            } else {
                                Observable<Intent> intentSingle = NewsNavigator.requestLoginResult(getParentActivity());
                                if (intentSingle != null) {
                                    intentSingle.subscribe(new Consumer<Intent>() {
                                        @Override
                                        public void accept(Intent value) throws Exception {
                                            shareToIm();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable value) throws Exception {

                                        }
                                    });
                                }
                            }
                        } else if(index == 8) {//举报
                            //举报触发事件
                            if (UserSession.getInstance().isLogin()) {
                                reportContent();
                            } else {
                                Observable<Intent> intentSingle = NewsNavigator.requestLoginResult(getParentActivity());
                                if (intentSingle == null) {
                                    return;

                                }
                                intentSingle.subscribe(new Consumer<Intent>() {
                                    @Override
                                    public void accept(Intent value) throws Exception {
                                        reportContent();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable value) throws Exception {

                                    }
                                });
                            }

                        }
                    }
                }
        )
                .shareResult(new ExtraBtnListener() {
                    // Each extra-button click sends a click event with its type and the album id.
                    @Override
                    public void onExtraBtnClick(ExtraBtnType type, boolean shouldToast) {
                        EventParamsBuilder.create()
                                .setShareType(type)
                                .setCrgn("difu")
                                .setRefid(contentId)
                                .sendClick();
                    }
                })
                .content(albumModel.shareData.content)
                .imgUrl(albumModel.shareData.img)
                .title(albumModel.shareData.title)
                .link(albumModel.shareData.link);
        // Opens the panel configured above on the host activity.
        shareRequest.excute(getParentActivity());
    }

    private void shareToIm() {
        // Builds the message bundle for the chat service from the current user's name and avatar
        // and the album's id, title and image URLs; it returns without feedback when the album
        // list is missing.
        if (albumModel == null || albumModel.albums == null) {
            return;
        }
        Bundle messageBundle = new Bundle();
        messageBundle.putString("userName", UserSession.getInstance().getNickname());
        messageBundle.putString("userAvatarUrl", UserSession.getInstance().getAvatar());
        messageBundle.putString("contentId", String.valueOf(contentId));
        messageBundle.putString("contentTitle", "[图集]" + albumModel.title);
        messageBundle.putString("albumCount", albumModel.albums.size() + "");
        List<WeMediaAlbumBean> list = albumModel.albums;
        String[] imageArray = new String[list.size()];
        // contentImageURLs and contentType are put inside the loop, so after the last pass they
        // hold every entry's imageUrl, while an empty albums list sends neither.
        for (int i = 0; i < list.size(); i++) {
            imageArray[i] = list.get(i).imageUrl;
            messageBundle.putStringArray("contentImageURLs", imageArray);
            messageBundle
                    .putString("contentType", String.valueOf(23));
        }
        // A null chat service ends the share without feedback.
        com.ralvadex.libcommon.services.ChatService service = ServiceLocator.getChatService();
        if (service == null) {
            return;
        }
        service.shareContent(getParentActivity(), messageBundle);
    }

    private void reportContent() {
        String titleImg;
        // Assumes albumModel and its user are loaded; the first image URL stands in as the report
        // image, with a fixed label when the album list is empty.
        if(CollectionUtils.isEmpty(albumModel.albums)){
            titleImg = "图集";
        }else{
            titleImg = albumModel.albums.get(0).imageUrl;
        }
        String title = albumModel.title;
        // Titles are limited to 49 characters: a 60-character title keeps its first 49, a
        // 49-character title is unchanged, and an empty title is replaced by the album id.
        if (TextUtils.isEmpty(title)) {
            title = albumModel.id+"";
        } else if (title.length() >= 50) {
            title = title.substring(0, 49);
        }
        NewsShareHelper.showReportDialog(getParentActivity(), albumModel.user.uid, contentId, 23, albumModel.uniqueId, titleImg, title);
    }

    /**
     * 请求收藏或者取消收藏
     */
    private void handleCollectRequest() {
        // Toggles the favorite on the server: the last argument is "0" while favorited and "1"
        // otherwise, so the request asks for the opposite of the current state. Assumes albumModel
        // is loaded; the first image URL, or a fixed label for an empty list, is sent along with
        // the title and publish time.
        NewsRequests myVideoApi = new NewsRequests();
        String title;
        if(CollectionUtils.isEmpty(albumModel.albums)){
            title = "图集";
        }else{
            title = albumModel.albums.get(0).imageUrl;
        }
        RxHttp.newRequest(myVideoApi.syncArticleCollect("" + contentId, "" + 23, title, albumModel.title, " ", albumModel.publishTime, favorited ? "0" : "1"))
                .setCache(new ResponseCallback<HttpResult<String>>() {
                    @Override
                    public void onSuccess(String identify, HttpResult<String> data) {
                        // Local state flips only for status 1, and only while the fragment is
                        // still attached; errors leave the state and the icon untouched.
                        if (data != null && data.status == 1) {
                            if (!isAdded()) return;
                            //收藏
                            if (favorited) {
                                favorited = false;
                                ToastUtils.show("已取消收藏");
                                // ExtraBtnType.FAV is shared enum state, so the share panel's
                                // favorite button reflects the new value as well.
                                ExtraBtnType.FAV.setChecked(false);
                            } else {
                                ToastUtils.show("收藏成功");
                                ExtraBtnType.FAV.setChecked(true);
                                favorited = true;
                            }

                            // Other subscribers learn the new state through CollectionChangedEvent
                            // before the bottom icon is updated.
                            CollectionChangedEvent event = new CollectionChangedEvent();
                            event.collectionStatus = favorited;
                            EventBus.getDefault().post(event);
                            mCommBottomView.setCollectIconState(favorited);
                        }
                    }

                    @Override
                    public void onError(String identify, Throwable throwable) {

                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }

                }).execute();
        // The event is built from favorited as read here; when the response is handled later, this
        // still holds the value that chose the request, so the title names the action that was
        // sent.
        EventParamsBuilder.create().setCtitle(favorited?"quxiaoshoucang":"shoucang")
                .setCrgn("difu")
                .setRefid(contentId)
                .setReftype(EventNameMapper.getTypeName(23))
                .sendClick();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Skipped before the data is loaded, and while the host is finishing or the fragment is
        // detached.
        if (!dataLoaded) {
            return;
        }
        if (!this.hasMore()) {
            return;
        }
        // On the trailing ad page, the last-page overlay from updatePageUi takes precedence over
        // the orientation layout.
        if (currentPageIndex == pageAdapter.getCount() - 1 && lastPageIsAd) {
            updatePageUi();
            return;
        }
        updateLayoutForOrientation();
    }

    private void updateLayoutForOrientation() {
        // Chooses the layout set for the current orientation; it also runs after each photo tap.
        if (ResourceUtils.isPortrait()) {
            applyVerticalLayout();
        } else {
            applyHorizontalLayout();
        }
    }

    /**
     * A NullPointerException raised anywhere in this block is caught and ignored, so the steps
     * after the failing one are skipped.
     */
    private void applyHorizontalLayout() {
        //切换到横屏的逻辑
        try {
            // Landscape keeps the horizontal info block and hides the vertical one, then shows the
            // title, text, scroll view and top header according to contentVisible; unlike the
            // portrait layout, it does not hide the bottom comment bar.
            mHLlBottomInfo.setVisibility(View.VISIBLE);
            mVLlBottomInfo.setVisibility(View.GONE);

            mHTvPageTitle.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
            mHTvPageContent.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
            mHScrollView.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
            mLlTopHead.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
            // The header children follow the top header's resulting visibility, which equals
            // contentVisible after the line above.
            final boolean showTopContent = mLlTopHead.getVisibility() == View.VISIBLE;

            mIvUserAvatar.setVisibility(showTopContent ? View.VISIBLE : View.GONE);
            adjustUserNameWidth();
            mTvUserName.setVisibility(showTopContent ? View.VISIBLE : View.GONE);
            if (mCarOwnerView.isCarOwner()) {
                mCarOwnerView.setVisibility(showTopContent ? View.VISIBLE : View.GONE);
            }
            mDownLoadIv.setVisibility(showTopContent ? View.VISIBLE : View.GONE);
            //判断是否已经关注主编,如果关注了,关注按钮不显示
            if (dynamicModel != null && !dynamicModel.followed) {
                // Same follow rule as elsewhere: applied only when the dynamic data says not
                // followed, hidden on the user's own album, and otherwise tied to contentVisible.
                if(albumModel!=null && albumModel.user!=null && albumModel.user.uid == UserSession.getInstance().getUserId()){
                    focusView.setVisibility(View.GONE);
                }else{
                    focusView.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
                }
            }

            // The bottom gradient drawable applies only while the overlays are shown; otherwise
            // the block gets a plain colour resource.
            if (contentVisible) {
                mHLlBottomInfo.setBackground(DrawableUtils.getDrawable(R.drawable.news_album_h_bottom));
            } else {
                mHLlBottomInfo.setBackgroundColor(DrawableUtils.getColor(R.color.news_color_00000000));
            }
        } catch (NullPointerException e) {
            //no-ops
        }
    }

    /**
     * As in the landscape layout, a NullPointerException anywhere in this block is caught and the
     * remaining steps are skipped.
     */
    private void applyVerticalLayout() {
        try {
            // Portrait always shows the top header and the vertical info block. contentVisible
            // then drives the title, text, scroll view, bottom comment bar and header children,
            // and drives the car strip only when a related brand exists.
            mHLlBottomInfo.setVisibility(View.GONE);
            mVLlBottomInfo.setVisibility(View.VISIBLE);
            mLlTopHead.setVisibility(View.VISIBLE);
            mVTvPageTitle.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
            mVTvPageContent.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
            mVScrollView.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
            if (hasRelatedBrand) {
                mVRlCarInfoBottom.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
            }
            mCommBottomView.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
            mIvUserAvatar.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
            mDownLoadIv.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
            adjustUserNameWidth();
            mTvUserName.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
            if (mCarOwnerView.isCarOwner()) {
                mCarOwnerView.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
            }
            //判断是否已经关注主编,如果关注了,关注按钮不显示
            if (dynamicModel != null && !dynamicModel.followed) {
                if(albumModel!=null && albumModel.user!=null && albumModel.user.uid == UserSession.getInstance().getUserId()){
                    focusView.setVisibility(View.GONE);
                }else{
                    focusView.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
                }
            }

            if (contentVisible) {
                mVLlBottomInfo.setBackground(DrawableUtils.getDrawable(R.drawable.news_album_v_bottom));
            } else {
                mVLlBottomInfo.setBackgroundColor(DrawableUtils.getColor(R.color.news_color_00000000));
            }
        } catch (NullPointerException e) {
            //no-ops
        }
    }


    @Override
    public void onClick(View v) {
        // Entries of the long-press menu: each performs its action and then dismisses the dialog
        // stored in longClickDialog.
        int id = v.getId();
        if (id == R.id.ll_bottom_fav) {
            handleCollectRequest();
            ResourceUtils.dismissDialog(longClickDialog);
        } else if (id == R.id.ll_bottom_report) {
            reportContent();
            ResourceUtils.dismissDialog(longClickDialog);
        } else if (id == R.id.ll_bottom_download) {
            downloadImage();
            ResourceUtils.dismissDialog(longClickDialog);
        }
    }

    /**
     * 下载图片到相册
     */
    private void downloadImage() {
        // Asks for storage read and write permissions. Once they are granted, the image URL of
        // currentPageIndex is downloaded through ImageLoaderFacade, with a toast on success or
        // failure; a denial only shows a toast. The page is read when permission is granted, not
        // when the tap happened.
        Permissions.with(getParentActivity())
                .request(new PermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions) {
                        ImageLoaderFacade.load(pageAdapter.getImageUrl(currentPageIndex))
                                .download(getParentActivity(), new DownloadCallback() {
                            @Override
                            public void onSuccess(String imagePath) {
                                ToastUtils.show("已保存至系统相册");
                            }

                            @Override
                            public void onFailed() {
                                ToastUtils.show("下载失败");
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.show("请检查文件读写权限");
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusChangeEvent(NewsEvent.NewsFocusChangeEvent event) {
        // Follow changes for the same author, whether posted by this fragment or elsewhere, arrive
        // on the main thread: state 0 marks the author unfollowed and shows the button, and any
        // other state marks the author followed and hides it.
        if(event!=null && albumModel!=null && albumModel.user!=null){
            if(albumModel.user.uid == event.userId){
                if(event.state == 0){
                    if (dynamicModel != null) {
                        dynamicModel.followed = false;
                    }
                    focusView.setState(FocusButton.State.STATE_NON_FOCUS);
                    attentionType = ATTENTION_NONE;
                    focusView.setVisibility(View.VISIBLE);
                }else {
                    attentionType = ATTENTION_FOLLOWED;
                    if (dynamicModel != null) {
                        dynamicModel.followed = true;
                    }
                    focusView.setState(FocusButton.State.STATE_FOCUSED);
                    focusView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe
    public void onCommentDismiss(DismissCommentEvent event) {

    }

    @Override
    public void onViewLoaded() {
        // Called when the comment dialog reports its view as loaded; the commentFragment prepared
        // in initCommentFragments is then placed into it.
        if(commentDialog!=null){
            commentDialog.initView(commentFragment);
        }
    }

    @Override
    public void onPariseResult(int state, int count) {
        // Broadcasts the album's new praise state and count, so other subscribers can update.
        EventBus.getDefault().post(new NewsEvent.NewsPraiseChangeEvent(state, contentId, count));
    }

    @Override
    public void onPariseUpdate(boolean success, String error, int pos, int type, PariseModel pariseModel) {
        // Results that arrive after detach are dropped. On success, voteUp and ups are copied into
        // dynamicModel so the next handlePraise reports the right action, and the bottom bar shows
        // the new count and icon; failures leave everything as it was.
        if (!isAdded()) return;
        if (success) {
            if(dynamicModel!=null){
                dynamicModel.voteUp = pariseModel.voteUp;
                dynamicModel.ups = pariseModel.ups;
            }
            mCommBottomView.setPraiseCount(pariseModel.ups);
            mCommBottomView.initPraiseIconState(pariseModel.voteUp);
        }
    }

    @Override
    public void onPariseStart(boolean success, String error, int pos) {

    }

    @Override
    public void onPariseCancel(boolean success, String error, int pos) {

    }

    @Override
    public void onPariseCancelUpdate(boolean success, String error, int pos, int type, PariseModel pariseModel) {

    }

    @Override
    public void onPariseFail(boolean success, String error, int pos) {

    }
}
