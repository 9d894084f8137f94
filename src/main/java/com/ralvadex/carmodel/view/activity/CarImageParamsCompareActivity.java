/*
 * Shows two car series side by side as a list of comparison items, with a tab strip that both
 * drives the list and follows it. onCreate binds views, gives the list the presenter's adapter,
 * then reads the two series ids from the intent and asks the presenter to load data. The presenter
 * reports back through onRequestStart, onRequestSuccess and onRequestFail, keyed by
 * TAG_CAT_IMAGE_CONTRAST. Tapping a tab scrolls the list through the presenter, and when a manual
 * scroll settles, the matching tab is restyled. mIgnoreNextScroll and mSelectedTabPosition are the
 * state shared between those two directions.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarImageParamsComparePresenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsVRBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.FirstItemSpaceItemDecoration;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.drarono.library.ylog.LogUtils;

public class CarImageParamsCompareActivity extends BaseCarModelActivity implements
        TabLayout.OnTabSelectedListener, View.OnClickListener, Loading.OnReloadListener {

    // 车型图片对比的tag
    public static final String TAG_CAT_IMAGE_CONTRAST = "S_TAG_GET_CAT_IMAGE_CONTRAST";

    /**
     * Overlay on mContainer that shows loading, error and empty states; its reload action calls
     * back into reload.
     */
    private Loading mLoading;

    @BindView(R.id.car_back)
    public ImageView mBack;
    @BindView(R.id.car_tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.car_recyclerview)
    public RecyclerView mRecyclerView;

    @BindView(R.id.car_origin_text)
    public TextView mOriginText;
    @BindView(R.id.car_target_text)
    public TextView mTargetText;
    @BindView(R.id.car_center)
    public TextView mCarVsText;

    @BindView(R.id.container)
    CoordinatorLayout mContainer;

    // Recyclerview布局管理器
    public LinearLayoutManager mLayoutManager;


    private Unbinder mUnbinder;

    /**
     * 被比较车型id
     */
    private String mOriginId;

    /**
     * 比较车型id
     */
    private String mTargetId;


    /**
     * Set by tab taps so that the scroll the presenter starts in response is not read back as a
     * user scroll; the scroll listener clears it on the next settle.
     */
    private boolean mIgnoreNextScroll = false; // 是否忽略一次滚动变化监听
    /**
     * Index of the tab last styled as selected, updated only in styleSelectedTab; lets the
     * listener skip restyling when the VR tab is already the styled one.
     */
    private int mSelectedTabPosition = 0;


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * The extra keys here must match the ones read in readIntentExtras.
     */
    public static Intent newIntent(Context context, String originId, String targetId) {
        Intent intent = new Intent(context, CarImageParamsCompareActivity.class);
        intent.putExtra("originId", originId);
        intent.putExtra("targetId", targetId);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.carmodel_activity_car_image_compare);
        mUnbinder = ButterKnife.bind(this);
        initViews();
        readIntentExtras();
    }


    private void initViews() {
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        //设置列表首项的间距
        int screenWidthInPx = (int) getResources().getDimension(R.dimen.x114);


        int widthInPx = screenWidthInPx;
        mRecyclerView.addItemDecoration(new FirstItemSpaceItemDecoration(widthInPx));

        // The list shows the presenter's adapter, so positions seen by the scroll listener index
        // straight into the presenter's item list.
        mRecyclerView.setAdapter(((CarImageParamsComparePresenter) presenter).getAdapter());

        mLoading = Loading.create(this, mContainer);
        mLoading.setOnReloadListener(this);


        mTabLayout.addOnTabSelectedListener(this);
        mBack.setOnClickListener(this);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        mOriginId = intent.getStringExtra("originId");
        mTargetId = intent.getStringExtra("targetId");

        // A null or empty id ends the screen with a toast before any request is made.
        if (TextUtils.isEmpty(mOriginId) || TextUtils.isEmpty(mTargetId)) {
            ToastUtils.show("对比车系Id为空");
            finish();
            return;
        }

        requestContrastData();
    }


    private void requestContrastData() {
        ((CarImageParamsComparePresenter) presenter).loadCompareData(TAG_CAT_IMAGE_CONTRAST, ((CarImageParamsComparePresenter) presenter).buildParams(mOriginId, mTargetId));
    }

    public CarImageParamsComparePresenter newPresenter() {
        return new CarImageParamsComparePresenter(this);
    }


    @Override
    public void onRequestStart(String tag) {
        switch (tag) {
            case TAG_CAT_IMAGE_CONTRAST:
                mLoading.setStatus(Loading.Status.START);
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object o) {
        switch (tag) {
            case TAG_CAT_IMAGE_CONTRAST:
                mLoading.setStatus(Loading.Status.SUCCESS);

                ((CarImageParamsComparePresenter) presenter).onDataLoaded(o);

                // Scroll syncing is attached only when there are items; with none, the EMPTY state
                // is shown, and its exit action goes through reload, which finishes for any status
                // other than ERROR.
                if (((CarImageParamsComparePresenter) presenter).getAdapter().getItems().size() > 0) {
                    try {
                        addScrollListener();
                    } catch (Exception e) {
                    }
                } else {
                    // List为空!!!
                    mLoading.setStatus(Loading.Status.EMPTY, "暂无对比信息", "退出");
                }
                break;
        }
    }


    private void addScrollListener() {
        mRecyclerView.addOnScrollListener((new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 0 is RecyclerView's idle state, so tab syncing runs only once a scroll has
                // settled, not on every frame.
                if (newState != 0) {
                    return;
                }
                // A settle caused by a tab tap is consumed here once, so the tab the user tapped
                // is not overwritten by whichever item ends up first.
                if (mIgnoreNextScroll) {
                    mIgnoreNextScroll = false;
                    return;
                }

                int firstVisiblePos = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                // -1 means no item is fully on screen, for example when one tall item fills the
                // view, so the tabs are left as they are.
                if (firstVisiblePos < 0) {
                    return;
                }

                Object offsetAdapter = ((CarImageParamsComparePresenter) presenter).getAdapter().getItems()
                        .get(firstVisiblePos);
                if (mTabLayout == null) {
                    return;
                }

                // select pos tab
                if (offsetAdapter instanceof MultiTypeImageCompareParamsVRBean) {
                    if (mSelectedTabPosition != 0) {
                        selectTab(0);
                    }
                    return;
                }

                // Any non-VR item is cast to MultiTypeImageCompareParamsBean, and its item type is
                // expected to equal one of the tab titles.
                MultiTypeImageCompareParamsBean itemModel = (MultiTypeImageCompareParamsBean) offsetAdapter;
                String offsetTitle = itemModel.getItemType();
                int pos = findTabIndexByTitle(offsetTitle);
                // An item type with no matching tab leaves the styling unchanged.
                if (pos == -1) {
                    return;
                }

                selectTab(pos);


            }

        }));
    }

    /**
     * Returns the index of the first tab whose custom title text equals title, or -1 if none does;
     * for tabs VR, 外观, 前排 and the title 前排, the loop stops at i = 2. Every tab must have a custom
     * view holding carmodel_tab_title.
     */
    private int findTabIndexByTitle(String title) {
        int index = -1;

        int tabCount = mTabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            View customView = tabAt.getCustomView();
            TextView tabTitleTv = (TextView) customView.findViewById(R.id.carmodel_tab_title);
            String titleStr = tabTitleTv.getText().toString();
            if (title.equals(titleStr)) {
                index = i;
                break;
            }
        }

        return index;
    }


    /**
     * Restyles tab pos as selected (24sp) and all others as unselected (14sp). It changes text
     * styling only and never selects a tab in the TabLayout, so onTabSelected does not fire and
     * getSelectedTabPosition keeps its old value.
     */
    private void selectTab(int pos) {
        int tabCount = mTabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);

            if (pos == i) {
                styleSelectedTab(tabAt);
            } else {
                styleUnselectedTab(tabAt);
            }
        }
    }


    @Override
    public void onRequestFail(String tag, Throwable t) {
        switch (tag) {
            case TAG_CAT_IMAGE_CONTRAST:
                // Shows the error state; its reload action calls requestContrastData again.
                mLoading.setStatus(Loading.Status.ERROR);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class teardown.
        mUnbinder.unbind();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Set before scrolling so that the resulting settle is ignored by the scroll listener.
        mIgnoreNextScroll = true;
        TextView customView = styleSelectedTab(tab);
        String title = customView.getText().toString();

        ((CarImageParamsComparePresenter) presenter).scrollToItem(title);
        // Uses the TabLayout's own selected position, which is the tapped tab at this point, to
        // shrink every other title.
        unselectOtherTabs();

        // Only these four titles send a click event; any other title is not tracked.
        if ("VR".equals(title)) {
            EventReporter.trackClick("vrduibi");
        } else if ("外观".equals(title)) {
            EventReporter.trackClick("tabwaiguan");
        } else if ("前排".equals(title)) {
            EventReporter.trackClick("tabqianpai");
        } else if ("后排".equals(title)) {
            EventReporter.trackClick("tabhoupai");
        }

    }

    private void unselectOtherTabs() {
        int selectPos = mTabLayout.getSelectedTabPosition();
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (selectPos != i) {
                styleUnselectedTab(mTabLayout.getTabAt(i));
            }
        }
    }

    /**
     * Records the tab's position, enlarges its title to 24sp and returns that TextView so callers
     * can read the title for scrolling.
     */
    public TextView styleSelectedTab(TabLayout.Tab tab) {
        mSelectedTabPosition = tab.getPosition();

        View customView = tab.getCustomView();
        TextView tabTitleTv = (TextView) customView.findViewById(R.id.carmodel_tab_title);
        tabTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        tabTitleTv.setTypeface(Typeface.DEFAULT);
        return tabTitleTv;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        LogUtils.d("onTabUnselectedTest", "未选择的position:" + tab.getPosition());
    }

    /**
     * Shrinks the tab title back to 14sp; both styles set the same typeface, so size is the only
     * visible difference.
     */
    public void styleUnselectedTab(TabLayout.Tab tab) {
        TextView tabTitleTv = (TextView) tab.getCustomView().findViewById(R.id.carmodel_tab_title);
        tabTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tabTitleTv.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Repeats the selection path without analytics, so tapping the current tab scrolls back to
        // its section.
        this.mIgnoreNextScroll = true;

        TextView customView = styleSelectedTab(tab);

        String title = customView.getText().toString();
        ((CarImageParamsComparePresenter) presenter).scrollToItem(title);
        unselectOtherTabs();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_back:
                this.finish();
                break;
        }
    }


    @Override
    public void reload(Loading.Status status) {
        // ERROR retries the same request; any other status, such as the empty state with its exit
        // label, closes the screen.
        if (status == Loading.Status.ERROR) {
            requestContrastData();
        } else {
            finish();
        }
    }
}
