/*
 * Runs the personal center tab: a RecyclerView whose adapter carries a header with the member
 * card, favorite cars and quick services, under a navigation bar that fades from transparent to
 * white as the member card scrolls beneath it. onCreateView registers for bus events, builds the
 * header, measures the gap between the bar and the card after first layout, and gives the
 * presenter to the favorites view. Each resume, tab selection or login event calls refreshData,
 * whose results come back through the View2 callbacks. Every suggestions result, success or error,
 * reinstalls the scroll listener that drives the fade, and the message badge count arrives as a
 * bus event.
 */
package com.ralvadex.personalcenter;

import presenter2.IntParser;
import presenter2.ClickTracker;
import presenter2.ReservedPlaceholder;
import presenter2.FavoriteGroupPresenter;
import presenter2.FavoriteContract;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.qr.QrEntryActivity;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScanResultHandler;
import com.ralvadex.libcommon.widgets.BadgeHelper;
import com.ralvadex.libcommon.widgets.navigation.BPNavigationView;
import com.ralvadex.personalcenter.activity.SettingActivity;
import com.ralvadex.personalcenter.adapter.EmptyAdapter;
import com.ralvadex.personalcenter.base.BasePersonCenterFragment;
import com.ralvadex.carmodel.bean.CarFavoriteGroupBean;
import com.ralvadex.personalcenter.model.SuggerBeanItem;
import presenter2.EventBusHelper;
import com.ralvadex.personalcenter.tools.AccountHelper;
import com.ralvadex.personalcenter.tools.UserInfoManager;
import com.ralvadex.personalcenter.view.CollectionCarView;
import com.ralvadex.personalcenter.view.FastServiceView;
import com.ralvadex.personalcenter.view.MemberView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FastPersonalTabFragment extends BasePersonCenterFragment implements FavoriteContract.View2 {
    private static final String TAG = FastPersonalTabFragment.class.getSimpleName();
    /**
     * Default gap in pixels between the bar's bottom and the member card, also used as the fade
     * distance. It is replaced by the measured gap after the first layout, but only when that gap
     * is positive.
     */
    private int memberSpacing = ResourceUtils.dp2px(14f);
    private EmptyAdapter emptyAdapter;
    private View rootView;
    private MemberView memberView;
    private CollectionCarView collectionCarView;
    private BadgeHelper badgeHelper;
    private FastServiceView fastServiceView;
    /**
     * Built with this fragment as its view when the fragment is constructed, so it already exists
     * when onCreateView runs.
     */
    private final FavoriteContract.Presenter presenter = new FavoriteGroupPresenter(this);
    /**
     * White at zero alpha: the bar colour while the card is still fully below the bar.
     */
    private int transparentColor = Color.argb(0, 255, 255, 255);
    private View statusView;
    /**
     * Kept so addScrollListener can remove the previous listener before it adds a new one.
     */
    private RecyclerView.OnScrollListener scrollListener;

    @BindView(R2.id.ll_root)
    ViewGroup mRoot;
    @BindView(R2.id.rv_empty)
    RecyclerView mRvEmpty;
    @BindView(R2.id.view_navigation)
    BPNavigationView mNavigation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflateView(inflater, R.layout.personcenter_fragment_personal_tab, container, false);
        EventBusHelper.register(this);
        // initHeaderView uses mRvEmpty, mRoot and mNavigation, so these bound fields must already
        // be set when it runs.
        initHeaderView();
        bindPresenter();
        return rootView;
    }

    private void initHeaderView() {
        View headerView = ResourceUtils.inflate(getActivity(), R.layout.personcenter_layout_personal_header, null);
        memberView = (MemberView) headerView.findViewById(R.id.view_member);
        collectionCarView = (CollectionCarView) headerView.findViewById(R.id.view_collection_car);
        fastServiceView = (FastServiceView) headerView.findViewById(R.id.view_service);

        setupRecyclerView(headerView);
        // Must come before setupListeners, because the first-layout callback there calls
        // applyBackground, which paints statusView.
        setupStatusBar();
        setupListeners();
    }

    private void setupRecyclerView(View headerView) {
        emptyAdapter = new EmptyAdapter(getContext());
        emptyAdapter.addHeaderView(headerView);
        mRvEmpty.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvEmpty.setAdapter(emptyAdapter);
    }

    private void bindPresenter() {
        // The member card is filled from the current user info before any refresh finishes.
        memberView.refreshUserInfo();
        collectionCarView.setPresenter(presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void onSelected() {
        refreshData();
    }

    /**
     * Suggestions load in every case; the login state decides how the member card and favorites
     * are refreshed.
     */
    private void refreshData() {
        presenter.loadSuggestions();

        // When logged in, favorites are not loaded here; onUserInfoChanged loads them when its
        // event arrives.
        if (AccountHelper.isLogin()) {
            UserInfoManager.getInstance().requestUserInfo();
        } else {
            presenter.loadFavoriteGroup();
            memberView.showLoggedOut();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(IntParser intParser) {
        // Sets the message badge count to the event's integer value; badgeHelper is in place
        // because setupBadge ran during onCreateView.
        badgeHelper.setBadgeNumber(intParser.toInt());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(ReservedPlaceholder reservedPlaceholder) {
        memberView.refreshUserInfo();
        presenter.loadFavoriteGroup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppLoginEvent(PersonalCenterBundle.LoginStateEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalDataChanged(PersonalCenterBundle.DataChangedEvent event) {
        // Only re-requests user info when logged in; logged-out data is refreshed by refreshData
        // instead.
        if (AccountHelper.isLogin()) {
            UserInfoManager.getInstance().requestUserInfo();
        }
    }

    /**
     * Called after every suggestions result, so the old listener must be removed first, or each
     * past refresh would add another copy of the fade.
     */
    private void addScrollListener() {
        if (scrollListener != null) {
            mRvEmpty.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int loc1 = computeMemberSpacing();

                // Fade the navigation bar in as the member card moves under it
                float percent = (memberSpacing - loc1) * 1f / (memberSpacing * 2);
                // percent is how far the card has moved past its resting gap, divided by twice
                // that gap. With memberSpacing 100: loc1 120 gives -0.1 (transparent, white
                // icons); loc1 0 gives 0.5 and alpha 127 (white icons); loc1 -1 gives 0.505 and
                // alpha 128 (black icons); loc1 -300 gives 2.0 and alpha 510, clamped to 255.
                if (percent < 0f) {
                    // While the bar is transparent, the member view receives memberSpacing rather
                    // than the live offset.
                    applyBackground(transparentColor, memberSpacing);
                    applyWhiteNavIcons();
                } else {
                    int alpha = (int) (percent * 255);
                    alpha = alpha > 255 ? 255 : alpha;
                    // Icons turn black once the bar is at least half opaque, so they stay visible
                    // on the white background.
                    if (alpha < 128) {
                        applyWhiteNavIcons();
                    } else {
                        applyBlackNavIcons();
                    }
                    int color = Color.argb(alpha, 255, 255, 255);
                    applyBackground(color, loc1);
                }
            }
        };
        mRvEmpty.addOnScrollListener(scrollListener);
    }

    /**
     * The bar and the status view get the same colour; the member card gets both the colour and
     * the offset.
     */
    private void applyBackground(int color, int loc1) {
        if (mNavigation != null) {
            mNavigation.setBackgroundColor(color);
        }
        statusView.setBackgroundColor(color);

        if (memberView != null) {
            memberView.updateBackground(color, loc1);
        }
    }

    /**
     * Distance in window pixels from the bar's bottom edge to the top of the member card
     * background; it turns negative once the card slides under the bar. Example: card at y 400 and
     * bar at y 60 with height 120 gives 400 - 60 - 120 = 220.
     */
    private int computeMemberSpacing() {
        int[] loc1 = new int[2];
        memberView.getViewBg().getLocationInWindow(loc1);

        int loc2[] = new int[2];
        mNavigation.getLocationInWindow(loc2);

        int s = loc1[1] - loc2[1] - mNavigation.getHeight();
        Log.i(TAG, "getMemberSpacing  member : " + loc1[1] + " nav : " + loc2[1] + " navHeight : " + mNavigation.getHeight());
        return s;
    }

    public void setupStatusBar() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later the root consumes the system window insets, so its
                // children get no status bar inset. The status view inserted at index 0 sits at
                // the top instead, and applyBackground colours it.
                ViewCompat.setOnApplyWindowInsetsListener(mRoot, (v, insets) -> insets.consumeSystemWindowInsets());
            }
            statusView = ((BPBaseActivity) getActivity()).getStatusView();
            if (getActivity() instanceof BPBaseActivity && mRoot != null && statusView != null) {
                mRoot.addView(statusView, 0);
            }
        } catch (Exception e) {

        }
    }

    private void setupListeners() {
        // Runs once, after the first layout, when view positions can be measured.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int space = computeMemberSpacing();
                // A zero or negative measurement keeps the 14dp default, which also keeps the
                // divisor in the scroll fade from being zero.
                memberSpacing = space > 0 ? space : memberSpacing;

                applyBackground(transparentColor, memberSpacing);
                applyWhiteNavIcons();
            }
        });

        mNavigation.setMessageClickListener(v -> {
            ClickTracker.trackMessageClick();
            // Logged-out users go through login first; the login callback then opens the message
            // center.
            if (AccountHelper.isLogin()) {
                AccountHelper.openMessageCenter(getActivity());
            } else {
                AccountHelper.login(getActivity(), data -> AccountHelper.openMessageCenter(getActivity()));
            }
        }).setSettingClickListener(v -> {
            ClickTracker.trackSettingClick();
            SettingActivity.start(getParentActivity());
        }).setScanClickListener(v -> {
            ClickTracker.trackScanClick();
            // The QR scanner page answers with the scanned text in its result.
            ActivityResultHelper
                    .startForResult(getParentActivity(), new Intent(getParentActivity(), QrEntryActivity.class))
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object intent) {
                            handleScanResult((Intent) intent);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }

                        public void handleScanResult(Intent data) {
                            // getStringExtra returns null if the "result" extra is absent, and
                            // that value is passed to ScanResultHandler as is.
                            String scanResult = data.getStringExtra("result");
                            ScanResultHandler.handle(getParentActivity(), scanResult);
                        }
                    });
        });
        // After the click listeners, which put the message button into the bar.
        setupBadge();
    }

    /**
     * Used while the bar is transparent or less than half opaque.
     */
    private void applyWhiteNavIcons() {
        mNavigation.setMessageIcon(R.drawable.personcenter_navigation_msg_white)
                .setSettingIcon(R.drawable.personcenter_navigation_setting)
                .setScanIcon(R.drawable.personcenter_navigation_scan);
    }

    /**
     * Used once the bar's alpha reaches 128 or more.
     */
    private void applyBlackNavIcons() {
        mNavigation.setMessageIcon(R.drawable.personcenter_navigation_msg_black)
                .setSettingIcon(R.drawable.personcenter_navigation_setting_black)
                .setScanIcon(R.drawable.personcenter_navigation_scan_black);
    }

    @NonNull
    private void setupBadge() {
        // Turns off child clipping in the bar, so anything drawn past a child's bounds, as an
        // overlapping badge may be, is not cut off.
        mNavigation.setClipChildren(false);
        badgeHelper = new BadgeHelper(getContext())
                .setBadgeType(1)
                .setBadgeOverlap(true)
                .setBadgeMargins(ResourceUtils.dip2px(12.0F), 0, 0, ResourceUtils.dip2px(12.0F))
                .create();
        // onLoginStateChanged later sets the count on this helper.
        badgeHelper.bindToTargetView(mNavigation.msgLayout);
    }

    @Override
    public void showEmptyFavorites() {
        // Passes a new empty list rather than null.
        collectionCarView.setCollectionCars(new ArrayList<>());
    }

    @Override
    public void showFavoriteGroup(CarFavoriteGroupBean groupBean) {
        collectionCarView.setCollectionCars(groupBean.list);
    }

    @Override
    public void showAddCarFailure() {
        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_add_car_failure));
    }

    @Override
    public void showSuggestions(List<SuggerBeanItem> data) {
        fastServiceView.setVisibility(View.VISIBLE);
        fastServiceView.setData(data);
        addScrollListener();
    }

    @Override
    public void showSuggestionsError(Throwable e) {
        // A failed reload hides the services only when nothing was shown before, so earlier
        // suggestions stay visible.
        if (CollectionUtils.isEmpty(fastServiceView.getData())) {
            fastServiceView.setVisibility(View.GONE);
        }
        // Reinstalled on failure too, so the fade works whatever the suggestions outcome.
        addScrollListener();
    }

    @Override
    public boolean isActive() {
        // Reports active only while the fragment is added to an activity.
        return isAdded();
    }
}
