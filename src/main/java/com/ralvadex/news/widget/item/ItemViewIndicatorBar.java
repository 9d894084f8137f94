/*
 * Shows the child tab strip of a live section, with a car model filter row underneath. bindData
 * stores the LiveChildTabModel and fills the SimpleIndicatorBar with tab names and the selected
 * index. It then runs onTabChoosed with byUser false, so the empty state, the live hint text and
 * the car name match that tab. User tab taps go through the same onTabChoosed. That method writes
 * selectedIndex back into the shared model and notifies the NewsItemWidget and its
 * LiveChildTabListener. The car row and the close button open a picker or reset the filter. Both
 * paths end in updateCarName, which reports outside car changes to the tab listener.
 */
package com.ralvadex.news.widget.item;

import presenter2.Consumer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.LiveChildTabModel;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.widget.SimpleIndicatorBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

public class ItemViewIndicatorBar extends LinearLayout implements View.OnClickListener, SimpleIndicatorBar.OnTabChoosedListener, NewsItemView {

    @BindView(R2.id.indicator_bar)
    SimpleIndicatorBar mIndicatorBar;
    @BindView(R2.id.tv_car_name)
    TextView mTvCarName;
    @BindView(R2.id.bt_select_close)
    ImageView mBtSelectClose;
    @BindView(R2.id.lly_car_param)
    LinearLayout mLlyCarParam;
    @BindView(R2.id.lly_empty)
    FrameLayout mLlyEmpty;
    @BindView(R2.id.live_recomm_txt)
    TextView mLiveTxt;

    /**
     * Created over mLlyEmpty in the constructor. It shows the empty-state message for the current
     * tab.
     */
    Loading loadingView;
    private NewsItemWidget listener;
    /**
     * Taken from the listener on each bind. If a bind passes a null listener, the value from an
     * earlier bind stays.
     */
    private NewsItemWidget.LiveChildTabListener tabListener;
    private LiveChildTabModel model;
    private LiveChildTabModel.LiveChildTabBean selectedTab;

    /**
     * The shorter constructors chain to the three-argument one, passing null attrs and -1 as
     * defStyleAttr.
     */
    public ItemViewIndicatorBar(Context context) {
        this(context, null);
    }

    public ItemViewIndicatorBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Inflating and binding must come first, because Loading.create and the click listeners below
     * use the bound fields.
     */
    public ItemViewIndicatorBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.news_itemview_live_tab_indicator, this);
        ButterKnife.bind(this);
        loadingView = Loading.create(getContext(), mLlyEmpty);
        // The first message is the car-related empty text. updateEmptyState replaces it for each
        // tab.
        loadingView.setStatus(Loading.Status.EMPTY, context.getString(R.string.news_no_live_tip_with_the_car), "");
        mLlyCarParam.setOnClickListener(this);
        mBtSelectClose.setOnClickListener(this);
        mIndicatorBar.setOnChoosedListener(this);
    }

    @Override
    public void bindData(int position, INewsData iNewsData, NewsItemWidget listener) {
        if (iNewsData instanceof LiveChildTabModel) {
            model = (LiveChildTabModel) iNewsData;
            // selectedTab is taken here and updated by onTabChoosed, so updateCarName
            // and openCarPicker compare against the currently selected tab.
            selectedTab = model.getCurSelectedChildTab();
            this.listener = listener;
            if (this.listener != null) {
                tabListener = listener.getLiveChildTabListener();
            }
            mIndicatorBar.setTabs(model.getChildTabName());
            mIndicatorBar.setChoosedPosition(model.selectedIndex);
            // Calling with byUser false lets the tab listener tell a bind apart from a user
            // choice.
            onTabChoosed(model.selectedIndex, false);
        }
    }

    @Override
    public void onTabChoosed(int position, boolean byUser) {
        // If there is no model, no tabs, or the position is past the end, nothing changes and no
        // listener is called.
        if (model == null || CollectionUtils.isEmpty(model.mChildTabs) || position >= model.mChildTabs.size()) {
            return;
        }
        model.selectedIndex = position;
        LiveChildTabModel.LiveChildTabBean tab = model.mChildTabs.get(position);
        selectedTab = tab;
        // A null tab leaves the views as they were. selectedIndex still changes, and listeners
        // still run with car id "tab_0". A tab with tabValue 5 gives "tab_5".
        if (tab != null) {
            updateEmptyState(tab);
            updateLiveText(tab);
            updateCarName(tab.serialId, tab.serialName, false);
        }
        if (listener != null) {
            listener.setCarId("tab_" + (tab == null ? 0 : tab.tabValue) + "");
            if (tabListener != null) {
                tabListener.onLiveChildTabSelected(position, tab, byUser);
            }
        }
    }

    /**
     * A non-empty tab hides the overlay. An empty tab shows it, with the car-related text if
     * model.isTabRelevance accepts the tab, and the generic no-data text otherwise.
     */
    private void updateEmptyState(LiveChildTabModel.LiveChildTabBean tabBean) {
        if (tabBean == null) {
            return;
        }
        if (!tabBean.isEmpty) {
            mLlyEmpty.setVisibility(GONE);
        } else {
            mLlyEmpty.setVisibility(VISIBLE);
            if (model != null && model.isTabRelevance(tabBean)) {
                loadingView.setStatus(Loading.Status.EMPTY, getContext().getString(R.string.news_no_live_tip_with_the_car), "");
            } else {
                loadingView.setStatus(Loading.Status.EMPTY, getContext().getString(R.string.news_no_data), "");
            }

        }
    }

    private void updateLiveText(LiveChildTabModel.LiveChildTabBean tabBean) {
        if (tabBean == null) {
            return;
        }
        // The hint shows only when isAllSerialData is exactly 1. Any other value hides it.
        mLiveTxt.setVisibility(tabBean.isAllSerialData == 1 ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == mLlyCarParam) {
            openCarPicker();
        } else if (v == mBtSelectClose) {
            // The close button does two jobs. While the fixed "全部车型" label is shown, it opens the
            // picker. Otherwise it resets the filter to that label with car id 0, marked as an
            // outside change.
            if ("全部车型".equals(mTvCarName.getText())) {
                openCarPicker();
            } else {
                updateCarName(0, "全部车型", true);
            }
        }
    }

    private void openCarPicker() {
        // The view's context must be an Activity for this cast. If no Observable is returned,
        // nothing is subscribed, but the click event below is still sent.
        Observable<Intent> observable = NewsNavigator.openCarModel((Activity) getContext(), "key");
        if (observable != null) {
            observable.subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    handleIntent((Intent) o);
                }

                public void handleIntent(Intent intent) throws Exception {
                    // the picked car model comes back as a JSON object
                    String str = intent.getStringExtra("key");
                    if (!StringUtils.isEmpty(str)) {
                        JsonParser parser = new JsonParser();
                        JsonObject obj = parser.parse(str).getAsJsonObject();
                        int carId = obj.get("serialId").getAsInt();
                        String carName = obj.get("serialName").getAsString();
                        updateCarName(carId, carName, true);
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    handleError((Throwable) o);
                }

                // Picker errors are only printed. The shown car name stays as it was.
                public void handleError(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });
        }
        // The click event's region comes from model.getCrgn for the selected tab. It is sent
        // whether or not the picker opened.
        if (model != null && selectedTab != null) {
            String crgn = model.getCrgn(selectedTab);
            EventParamsBuilder.create()
                    .setCtitle("chexingshaixuan")
                    .setCrgn(crgn)
                    .sendClick();
        }
    }

    /**
     * An empty name hides the whole car row. The icon depends on whether the label is "全部车型". The
     * tab listener is told only for outside changes (outChanged true) whose carId differs from the
     * selected tab's serialId. For example, picking 123 on a tab with serialId 0 calls
     * onLiveChildTabTitle(123, name). Calls from onTabChoosed pass false, so they never notify.
     */
    private void updateCarName(int carId, String carName, boolean outChanged) {
        if (mLlyCarParam != null) {
            mLlyCarParam.setVisibility(StringUtils.isEmpty(carName) ? GONE : VISIBLE);
        }
        mTvCarName.setText(carName);
        if ("全部车型".equals(carName)) {
            mBtSelectClose.setImageResource(R.drawable.news_icon_nor_red_lite);
        } else {
            mBtSelectClose.setImageResource(R.drawable.news_icon_close_red_lite);
        }
        if (selectedTab != null && selectedTab.serialId != carId && tabListener != null && outChanged) {
            tabListener.onLiveChildTabTitle(carId, carName);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
