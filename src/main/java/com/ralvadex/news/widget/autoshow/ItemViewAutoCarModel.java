/*
 * A vertical row that shows a horizontal RecyclerView of car model items and sends exposure events
 * for them. Construction inflates the layout, binds the RecyclerView through ButterKnife, sets up
 * a horizontal LinearLayoutManager, an AutoShowCarModelAdapter and a scroll listener, then
 * attaches a DisplayManagerRvImple to the list. bindItem later stores the handler and gives the
 * adapter the item list, the source region and the click listener. The handler's mode splits
 * reporting: in mode 1 the scroll listener reports the visible items each time scrolling stops,
 * and in any other mode showAt passes positions to the display manager.
 */
package com.ralvadex.news.widget.autoshow;

import presenter2.DisplayController;
import presenter2.DisplayHelper;
import presenter2.DisplayUtils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.AutoShowCarModelAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.autoshow.AutoShowCarModel;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.untils.display.imple.DisplayManagerRvImple;
import com.ralvadex.news.widget.item.AutoShowItemActions;

import java.util.List;

public class ItemViewAutoCarModel extends LinearLayout implements DisplayController, AutoShowItemView<IAutoShowData> {

    @BindView(R.id.rv_news_autoshow_itemview_car_model)
    RecyclerView mRecyclerView;
    private List<AutoShowCarModel.AutoShowCarModelItem> items;
    private DisplayManagerRvImple displayManager;
    private AutoShowCarModelAdapter adapter;
    private AutoShowItemActions actionHandler;

    public ItemViewAutoCarModel(Context context) {
        super(context);
        initView();
    }

    public ItemViewAutoCarModel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemViewAutoCarModel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Order matters here: ButterKnife.bind needs the inflated layout to find the RecyclerView id,
     * and both setupRecyclerView and displayManager.attach use mRecyclerView, which is only set by
     * that bind.
     */
    private void initView() {
        inflate(getContext(), R.layout.news_autoshow_itemview_car_model, this);
        setOrientation(VERTICAL);
        ButterKnife.bind(this);
        setupRecyclerView(mRecyclerView);
        setTag("ItemViewAutoCarModel");
        mRecyclerView.setNestedScrollingEnabled(false);
        displayManager = new DisplayManagerRvImple();
        displayManager.attach(mRecyclerView);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
        // items is still unset because bindItem has not run yet, so the adapter gets its real rows
        // later through setModels.
        adapter = new AutoShowCarModelAdapter(items);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports only when the list comes to rest and a handler with mode 1 is bound;
                // before bindItem the handler is null and nothing is sent.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && actionHandler != null && actionHandler.getMode() == 1) {
                    reportVisibleItems();
                }
            }
        });
    }

    // Sends an exposure event for every car model item currently visible in the list.
    @Deprecated
    public void reportVisibleItems() {
        // Any exception, such as a ClassCastException from a layout manager that is not a
        // LinearLayoutManager, is caught and printed, so it does not reach the scroll callback.
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // With no visible child both positions are -1, so the loop runs once with i = -1 and
            // the guard below breaks out at once.
            int start = layoutManager.findFirstVisibleItemPosition();
            int end = layoutManager.findLastVisibleItemPosition();
            for (int i = start; i <= end; i++) {
                // Stops at the first position outside items, for example when items is unset or
                // shorter than the adapter's row count.
                if (i < 0 || CollectionUtils.isEmpty(items) || i >= items.size()) {
                    break;
                }
                AutoShowCarModel.AutoShowCarModelItem model = items.get(i);
                // Positions are sent 1-based: the item at index 0 goes out with ctpos 1, the item
                // at index 3 with ctpos 4.
                EventParamsBuilder.create()
                        .setCtid(model.id)
                        .setDtype("car_model")
                        .setCtrgn("zhudache")
                        .setCtpos(i + 1)
                        .sendContent();
            }

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

    }

    @Override
    public void bindItem(int pos, IAutoShowData data, AutoShowItemActions handler) {
        // Null or any other data type is ignored, leaving the previous handler and items in place.
        if (data instanceof AutoShowCarModel) {
            this.actionHandler = handler;
            AutoShowCarModel model = (AutoShowCarModel) data;
            List<AutoShowCarModel.AutoShowCarModelItem> list = model.list;
            // An empty or missing list returns before items or the adapter change, so the old rows
            // stay on screen although actionHandler has already been replaced.
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            this.items = list;
            adapter.setSource(model.crgn);
            adapter.setModels(this.items);
            adapter.setItemClickListener(handler);
        }
    }


    @Override
    public void showAt(int pos) {
        // Does nothing until a handler is bound, and also in mode 1, where the scroll listener
        // does the reporting instead.
        if (actionHandler == null || actionHandler.getMode() == 1) {
            return;
        }
        displayManager.showAt(pos);
    }


    @Override
    public boolean isShowing() {
        return DisplayHelper.isShowing(this);
    }

    @Override
    public void refresh() {
        DisplayUtils.refreshAll(this);
    }

    @Override
    public void hideAt(int pos) {
        DisplayHelper.showAt(this, pos);
    }

    @Override
    public View getView() {
        return this;
    }
}
