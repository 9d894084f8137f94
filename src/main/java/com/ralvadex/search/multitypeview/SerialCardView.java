/*
 * Binds a car-series card: a header for the series and, below it, a vertical MultiTypeAdapter
 * list. That list holds style rows, an optional row of year tabs and a closing look-more entry.
 * bindSerial is gated by the bean's invalidate flag. It sets up the list and the header's click
 * handlers, then bindCarData prepares the look-more bean and passes series info to the row
 * binders. bindStyleGroups then adds one category button when style groups exist. Checking that
 * button calls onCheckedChanged, which rebuilds the items list through onCategorySelected and
 * loadStyleItems. StyleTabView's year tabs rebuild it the same way after changing
 * styleTab.checkedTab. The items, styleTab, the adapter and the attached flag are fields of this
 * binder, so every card it binds shares them.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.bean.SearchLookMoreBean;
import com.ralvadex.search.bean.SearchSerialBean;
import com.ralvadex.search.bean.SearchStyleBean;
import com.ralvadex.search.bean.SearchStyleTabBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.finals.SearchKeyword;
import com.ralvadex.search.multitype.MultiTypeAdapter;
import com.ralvadex.search.utils.AppRouter;
import com.ralvadex.search.utils.CarBrandLogos;
import com.ralvadex.search.utils.SearchTracker;
import com.ralvadex.search.view.SerialCarCardHeader;
import com.ralvadex.search.widget.CategoryButton;
import com.ralvadex.search.widget.NoLastDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class SerialCardView extends WrapperItemBinder implements RadioGroup.OnCheckedChangeListener {

    /**
     * View references from the card bound last. One binder serves every card, so these point at
     * one row at a time.
     */
    private RadioGroup categoryGroup;
    private RecyclerView modelRecycler;
    private View placeholderView;
    private NoLastDividerDecoration divider;
    /**
     * Created lazily by getMultiAdapter and set on each bound card's recycler, so all cards share
     * one adapter and one items list.
     */
    private MultiTypeAdapter multiAdapter;

    /**
     * Backing list for multiAdapter. It is created in bindCarData and then cleared and refilled in
     * place on each category or year-tab change.
     */
    private List<Object> items;

    /**
     * Year tabs for the current card: one label per style group and the selected index into
     * styleGroups.
     */
    private SearchStyleTabBean styleTab;
    private List<SearchSerialBean.StyleGroupBean> styleGroups;
    private List<SearchStyleBean> styleList;

    private InquiryItemBinder styleItemView;

    private SearchLookMoreBean lookMoreBean;
    /**
     * Set by the attach and detach callbacks of whichever card changed last, and read by
     * getPlaceholderVisibility.
     */
    private boolean attached;
    private LookMoreTypeView lookMoreItemView;

    public SerialCardView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_item_car_serial_card;
    }

    @Override
    protected void bindItem(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item) {
        bindSerial((BaseWrapperMultiTypeViewHolder) viewHolder, (SearchSerialBean) item);
    }

    protected void bindSerial(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchSerialBean bean) {
        // Binds only while the bean is flagged invalidate and clears the flag, so later binds of
        // the same bean return here until it is set again.
        if (!bean.invalidate) {
            return;
        }
        bean.invalidate = false;

        SerialCarCardHeader header = holder.findView(R.id.view_car_serial);

        categoryGroup = holder.findView(R.id.rg_categories_index);
        modelRecycler = holder.findView(R.id.rc_car_model);
        placeholderView = holder.findView(R.id.view_place);

        divider = new NoLastDividerDecoration(getContext(),
                0, 1, ResourceUtils.getColor(R.color.search_c_E6E6E6), 2,
                ResourceUtils.dpToPx(20.0F), ResourceUtils.dpToPx(20.0F));
        // Nested scrolling is off so the inner list moves with the outer one. getMultiAdapter also
        // creates the row binders that bindCarData uses, so it has to run before bindCarData.
        modelRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        modelRecycler.setNestedScrollingEnabled(false);
        modelRecycler.setAdapter(getMultiAdapter());
        categoryGroup.setOnCheckedChangeListener(this);

        SearchCarBean carData = bean.carData;
        int serialId = carData.serialId;
        String serialName = carData.serialName;
        // The handlers capture carData, serialId and serialName, so they act on this card even
        // after another card is bound.
        header.setEnquiryClickListener(v -> {
            // A stopped series opens the trade filter, a waiting-sale series without a usable
            // price opens the reminder, and any other series follows its enquiry link. Each branch
            // tracks its own click name first.
            if (carData.isStopSelling()) {
                SearchTracker.trackClickCar("ershoucheyuyuekanche", "chexingkapian", serialId, DTypeEnum.CAR_MODEL.getValue());
                AppRouter.openTaoCheTradeFilter((Activity) getContext(), "brandid", String.valueOf(serialId), serialName);
            } else if (carData.isWaitingSale() && (TextUtils.isEmpty(carData.priceRange) || carData.priceRange.contains("暂无"))) {
                SearchTracker.trackClickCar("shangshitixing", "chexingkapian", serialId, DTypeEnum.CAR_MODEL.getValue());
                AppRouter.openCarOnMarketRemind((Activity) getContext(), String.valueOf(serialId), "");
            } else {
                SearchTracker.trackClickCar("xundijia", "chexingkapian", serialId, DTypeEnum.CAR_MODEL.getValue());
                // Yields "<schema>&ptitle=<current page>&ctitle=xundijia&crgn=chexingkapian".
                Router2.build(String.format("%s&ptitle=%s&ctitle=xundijia&crgn=%s",
                        carData.enquirySchema, Eventor.getCurrentPage(), "chexingkapian")).go(getContext());
            }
        });
        header.setOnClickListener(v -> {
            // A tap on the header opens the series summary and is tracked with a fixed position of
            // 1.
            SearchTracker.trackSearchCarClick("canpei", "toubu", serialId, 10002, 1);
            AppRouter.openSummarize((Activity) getContext(), String.valueOf(serialId), serialName);
        });

        header.setCarData(carData, bean.minCarPriceText);
        // Must run before bindStyleGroups, because checking the category button there ends in
        // onCategorySelected, which appends lookMoreBean and uses items.
        bindCarData(carData);
        bindStyleGroups(bean);
    }

    /**
     * VISIBLE only while the flag says attached and CarBrandLogos reports the placeholder as not
     * shown, otherwise GONE.
     */
    public int getPlaceholderVisibility() {
        if (attached && !CarBrandLogos.isViewShown(placeholderView)) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Built once. The style and look-more binders are kept in fields so bindCarData can give them
     * each card's series info.
     */
    private MultiTypeAdapter getMultiAdapter() {
        if (multiAdapter == null) {
            multiAdapter = new MultiTypeAdapter();
            styleItemView = new InquiryItemBinder(getContext());
            lookMoreItemView = new LookMoreTypeView(getContext());
            multiAdapter.register(SearchStyleBean.class, styleItemView);
            multiAdapter.register(SearchStyleTabBean.class, new StyleTabView(getContext()));
            multiAdapter.register(SearchLookMoreBean.class, lookMoreItemView);
        }

        return multiAdapter;
    }

    private void bindCarData(SearchCarBean carData) {
        // Created on the first bind and reused afterwards, since the adapter holds this same list.
        if (items == null) {
            items = new ArrayList<>();
        }
        // Rebuilt on each bind, so the look-more entry carries this series and the current search
        // keyword and type from SearchKeyword.
        lookMoreBean = new SearchLookMoreBean(carData.serialName, String.valueOf(carData.serialId),
                SearchKeyword.getInstance().getType(), SearchKeyword.getInstance().getKeyword());
        styleItemView.setBrandInfo(String.valueOf(carData.serialId), carData.serialName);
        lookMoreItemView.updateSaleStatus(carData);
    }

    private void bindStyleGroups(SearchSerialBean bean) {
        // Buttons from the previous card are removed so each card ends up with at most the one
        // button added below.
        categoryGroup.removeAllViews();

        if (!CollectionUtils.isEmpty(bean.styleGroupList)) {
            styleGroups = bean.styleGroupList;
            // The tabs are built before the button is checked below, because loadStyleItems reads
            // styleTab.
            buildStyleTab(bean.styleGroupList);

            CategoryButton categoryButton = (CategoryButton) ResourceUtils.inflate(getContext(),
                    R.layout.search_card_category, categoryGroup, false);
            categoryButton.setText("车款");
            // onCategorySelected checks for id 1 before it loads the style rows.
            categoryButton.setId(1);
            categoryGroup.addView(categoryButton);
        }

        // Only that one button can be here, so the list shows exactly when style groups exist.
        // Checking the fresh button fires onCheckedChanged, which fills the list.
        if (categoryGroup.getChildCount() > 0) {
            ((CategoryButton) categoryGroup.getChildAt(0)).setChecked(true);
            categoryGroup.setVisibility(View.VISIBLE);
            modelRecycler.setVisibility(View.VISIBLE);
        } else {
            categoryGroup.setVisibility(View.GONE);
            modelRecycler.setVisibility(View.GONE);
            // The items list is shared, so it is emptied when this card shows no list.
            items.clear();
        }
    }

    private void buildStyleTab(List<SearchSerialBean.StyleGroupBean> styleGroups) {
        styleTab = new SearchStyleTabBean();
        // Each bind starts on the first year tab.
        styleTab.checkedTab = 0;

        if (CollectionUtils.isEmpty(styleGroups)) {
            return;
        }

        String[] tabs = new String[styleGroups.size()];
        for (int i = 0; i < styleGroups.size(); i++) {
            // Each group's timeLimit becomes its tab label, in list order, so tab i selects
            // styleGroups[i].
            tabs[i] = styleGroups.get(i).timeLimit;
        }

        styleTab.tabs = tabs;
    }

    private void onCategorySelected(CategoryButton categoryButton) {
        // Clears and refills the shared list, and the look-more entry always ends up last. For
        // example, two tabs with three styles in the selected group give five items: the tab row,
        // three styles and the look-more entry.
        items.clear();
        modelRecycler.removeItemDecoration(divider);

        // Only the button with id 1 loads style rows; otherwise the list holds just the look-more
        // entry.
        if (categoryButton.getId() == 1) {
            loadStyleItems();
        }

        items.add(lookMoreBean);

        multiAdapter.setItems(items);
        multiAdapter.notifyDataSetChanged();
    }

    private void loadStyleItems() {
        // if only one tab, don't add to list.
        if (styleTab != null && !CollectionUtils.isEmpty(styleTab.tabs) && styleTab.tabs.length > 1) {
            items.add(styleTab);
        }

        // styleGroups and the tab labels come from the same list, so checkedTab indexes the
        // matching group.
        if (styleTab != null && !CollectionUtils.isEmpty(styleTab.tabs)) {
            styleList = styleGroups.get(styleTab.checkedTab).styleList;
        }

        if (!CollectionUtils.isEmpty(styleList)) {
            // The last style row hides its divider, which changes the bean's own SearchStyleBean.
            // For example, one tab with four styles adds those four rows and no tab row.
            styleList.get(styleList.size() - 1).showDivider = false;
            items.addAll(styleList);
        }

        // Sets the look-more entry's title and tab value for the style category.
        lookMoreBean.setTabAndTitle("查看全部车款", 1);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Resolves the button by the id given in bindStyleGroups, and its text becomes the tracked
        // tab name.
        CategoryButton categoryButton = radioGroup.findViewById(checkedId);
        onCategorySelected(categoryButton);
        SearchTracker.trackSecondTabClick(categoryButton.getText().toString());
    }

    @Override
    protected void onViewAttached(@NonNull RecyclerView.ViewHolder viewHolder) {
        markAttached((BaseWrapperMultiTypeViewHolder) viewHolder);
    }

    @Override
    protected void onViewDetached(@NonNull RecyclerView.ViewHolder viewHolder) {
        markDetached((BaseWrapperMultiTypeViewHolder) viewHolder);
    }

    protected void markAttached(@NonNull BaseWrapperMultiTypeViewHolder holder) {
        // Calls the base class first, then records the attached state.
        super.onViewAttached(holder);
        attached = true;
    }

    protected void markDetached(@NonNull BaseWrapperMultiTypeViewHolder holder) {
        super.onViewDetached(holder);
        attached = false;
    }

    /**
     * An inner class, not static, so it reads and rebuilds the outer binder's styleTab, items and
     * multiAdapter.
     */
    private class StyleTabView extends WrapperItemBinder<SearchStyleTabBean, BaseWrapperMultiTypeViewHolder> {

        private StyleTabView(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.search_result_car_type_tab;
        }

        @Override
        protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchStyleTabBean bean) {
            RadioGroup radioGroup = holder.findView(R.id.rg_year);
            // The year buttons are rebuilt on each bind from the bean's tabs.
            radioGroup.removeAllViews();

            View child;
            for (int i = 0; i < bean.tabs.length; i++) {
                child = ResourceUtils.inflate(getContext(), R.layout.search_car_type_tab_button, radioGroup, false);
                ((RadioButton) child).setText(bean.tabs[i]);
                // Ids equal tab indexes, so the checked id passed to the listener is the index
                // into styleGroups.
                child.setId(i);
                ((RadioButton) child).setChecked(i == bean.checkedTab);
                radioGroup.addView(child);
            }

            // The equality check makes re-checking the current tab do nothing, and a null styleTab
            // stops any rebuild.
            radioGroup.setOnCheckedChangeListener((groupItem, position) -> {
                if (styleTab == null || styleTab.checkedTab == position) {
                    return;
                }
                SearchTracker.trackClickTitle("niankuan");
                styleTab.checkedTab = position;
                // Same rebuild as onCategorySelected for the style category, without touching the
                // divider.
                items.clear();
                loadStyleItems();
                items.add(lookMoreBean);
                multiAdapter.setItems(items);
                multiAdapter.notifyDataSetChanged();
            });
        }
    }
}
