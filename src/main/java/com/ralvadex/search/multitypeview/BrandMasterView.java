/*
 * Binds a brand row in the search results. The row shows the brand name, its logo, its count of
 * models on sale and a horizontal list of car series split into category tabs. bindBrand runs only
 * while the bean is flagged invalidate. It wires up the RadioGroup and the RecyclerView, then
 * builds one CategoryButton for each series group that has cars. Checking the first button calls
 * onCheckedChanged, which loads that group into the SearchCarTypeAdapter. One binder serves many
 * rows, so the RadioGroup carries its own recycler and series list as tags, and onCheckedChanged
 * reads them from the group that fired. Taps on a car, an enquiry or test-drive button, or the
 * brand logo each send a tracking event and then route to another screen.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.search.R;
import com.ralvadex.search.adapter.SearchCarTypeAdapter;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.bean.SearchCarListBean;
import com.ralvadex.search.bean.SearchMasterBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.finals.SearchKeyword;
import com.ralvadex.search.utils.AppRouter;
import com.ralvadex.search.utils.SearchTracker;
import com.ralvadex.search.widget.CategoryButton;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.SpaceItemDecoration;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;
import java.util.Locale;

public class BrandMasterView extends WrapperItemBinder implements RadioGroup.OnCheckedChangeListener, SearchCarTypeAdapter.OnCarClickListener {

    private SpaceItemDecoration spaceDecoration;
    /**
     * These four fields point at whichever row was bound or switched last, since this binder
     * serves every brand row. onCheckedChanged overwrites them from the RadioGroup's tags before
     * it uses them.
     */
    private RadioGroup categoryGroup;
    private SearchCarTypeAdapter carTypeAdapter;
    private RecyclerView carTypeRecycler;
    private List<SearchCarListBean> typeGroups;

    @Override
    @NonNull
    protected RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return createBrandHolder(layoutInflater, parent);
    }

    @Override
    protected void bindItem(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item) {
        // Casts both arguments, so an item that is not a SearchMasterBean fails here with a
        // ClassCastException.
        bindBrand((BaseWrapperMultiTypeViewHolder) viewHolder, (SearchMasterBean) item);
    }

    public BrandMasterView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_item_car_master;
    }

    /**
     * Casts the holder built by the base class, so it depends on WrapperItemBinder creating a
     * BaseWrapperMultiTypeViewHolder for this layout.
     */
    @NonNull
    protected BaseWrapperMultiTypeViewHolder createBrandHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return (BaseWrapperMultiTypeViewHolder) super.createViewHolder(layoutInflater, parent);
    }

    protected void bindBrand(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchMasterBean bean) {
        // Binding happens only while the bean is flagged invalidate. Clearing the flag makes later
        // binds of the same bean return here until something sets it again, so a recycled view
        // given an already-bound bean keeps its current content.
        if (!bean.invalidate) {
            return;
        }
        bean.invalidate = false;

        categoryGroup = holder.findView(R.id.rg_categories_index);
        categoryGroup.setOnCheckedChangeListener(this);
        carTypeRecycler = holder.findView(R.id.rc_car_type);
        // The recycler is stored as a tag on its own RadioGroup, so onCheckedChanged can reach the
        // list that belongs to the row whose tab changed.
        categoryGroup.setTag(R.id.rc_car_type, carTypeRecycler);
        if (carTypeRecycler.getAdapter() == null) {
            // Added once per list so repeated binds don't stack spacing. The spacing is 6% of the
            // screen width, truncated.
            spaceDecoration = new SpaceItemDecoration(0, 0, (int) (ResourceUtils.getScreenWidth() * 0.06), 0);
            carTypeRecycler.addItemDecoration(spaceDecoration);
        }

        if (carTypeRecycler.getAdapter() == null) {
            // The layout manager, adapter and listeners are set once per RecyclerView. The click
            // lambda captures the local adapter, so it reads items from this row's adapter even
            // after the carTypeAdapter field moves on to another row.
            carTypeRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            SearchCarTypeAdapter adapter = new SearchCarTypeAdapter(getContext());
            carTypeAdapter = adapter;
            carTypeAdapter.setOnItemClickListener((itemView, viewType, position) -> {
                // Only items of view type 0 open the series summary. position + 1 is sent to
                // tracking as a one-based position.
                if (viewType == 0) {
                    if (adapter.getItem(position) == null) {
                        return;
                    }
                    SearchCarBean searchCarBean = adapter.getItem(position);
                    SearchTracker.trackSearchCarClick("canpei", "pinpaituijianchexing", searchCarBean.serialId, 10002, position + 1);
                    AppRouter.openSummarize((Activity) getContext(), String.valueOf(searchCarBean.serialId), searchCarBean.serialName);
                }
            });
            carTypeAdapter.setOnCarClickListener(this);
            carTypeRecycler.setAdapter(carTypeAdapter);
        }
        typeGroups = bean.serialList;
        // The list is saved on the group as well, so onCheckedChanged indexes this row's series
        // list and not the list from the last bind.
        categoryGroup.setTag(R.id.rg_categories_index, bean.serialList);
        holder.setText(R.id.tv_brand, bean.name);
        ImageLoaderFacade.load(bean.logoUrl).into(holder.<ImageView>findView(R.id.logo));
        // The count goes in through %d with the default locale; for example, 12 yields "12款在售车型".
        holder.setText(R.id.tv_sale_cars, String.format(Locale.getDefault(), "%d款在售车型", bean.saleCarCount));
        // This must run after the tags and the listener are set. Checking the first button inside
        // bindCategories fires onCheckedChanged, which reads those tags to fill the adapter.
        bindCategories(bean.serialList);
        holder.setOnClickListener(R.id.rl_car_brand_logo, view -> {
            SearchTracker.trackRelatedCarView(SearchKeyword.getInstance().getKeyword(), SearchKeyword.getInstance().getType());
            // The price list opens only while the binder still has a context, and the cast
            // requires that context to be an Activity.
            if (getContext() != null) {
                AppRouter.openInvoicePriceList((Activity) getContext(), bean.id, bean.name, 1);
            }
        });
    }

    /**
     * Rebuilds the category buttons from the series groups and hides both the tabs and the car
     * list when no group has any cars.
     */
    private void bindCategories(List<SearchCarListBean> typeGroups) {
        if (CollectionUtils.isEmpty(typeGroups)) {
            categoryGroup.setVisibility(View.GONE);
            carTypeRecycler.setVisibility(View.GONE);
        } else {
            categoryGroup.removeAllViews();
            View child;
            // Each button's id is the group's index in typeGroups, not its position among the
            // buttons. This lets onCheckedChanged use checkedId directly as a list index. For
            // example, groups [A with no cars, B, C] give two buttons with ids 1 and 2.
            for (int i = 0; i < typeGroups.size(); i++) {
                if (CollectionUtils.isEmpty(typeGroups.get(i).list)) {
                    continue;
                }
                child = createCategoryButton(typeGroups.get(i), i);
                categoryGroup.addView(child);
            }
            // Every group can be empty even when the outer list is not, and then nothing is shown.
            if (categoryGroup.getChildCount() == 0) {
                categoryGroup.setVisibility(View.GONE);
                carTypeRecycler.setVisibility(View.GONE);
                return;
            }
            ((CategoryButton) categoryGroup.getChildAt(0)).setChecked(true);
            categoryGroup.setVisibility(View.VISIBLE);
            carTypeRecycler.setVisibility(View.VISIBLE);
        }
    }

    private View createCategoryButton(SearchCarListBean serialPlaceGroupBean, int index) {
        // The button is inflated against categoryGroup for its layout params but not attached to
        // it; bindCategories adds it.
        CategoryButton categoryButton = (CategoryButton) ResourceUtils.inflate(getContext(), R.layout.search_card_category, categoryGroup, false);
        categoryButton.setText(serialPlaceGroupBean.groupName);
        categoryButton.setId(index);
        return categoryButton;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Reads the row's recycler, adapter and series list from the group that fired, because the
        // fields may still point at another row.
        categoryGroup = radioGroup;
        carTypeRecycler = (RecyclerView) radioGroup.getTag(R.id.rc_car_type);
        carTypeAdapter = (SearchCarTypeAdapter) carTypeRecycler.getAdapter();
        typeGroups = (List<SearchCarListBean>) radioGroup.getTag(R.id.rg_categories_index);
        CategoryButton categoryButton = categoryGroup.findViewById(checkedId);
        // With an empty series list the adapter keeps its old data, but the list still scrolls
        // back to the start and the tab click is still tracked.
        if (!CollectionUtils.isEmpty(typeGroups)) {
            carTypeAdapter.setData(typeGroups.get(checkedId).list);
        }
        carTypeRecycler.scrollToPosition(0);
        SearchTracker.trackTabClick(categoryButton.getText().toString());
    }

    @Override
    public void onEnquiryClick(SearchCarBean searchCarBean, int position) {
        SearchTracker.trackSearchCarClick("xundijia", "pinpaituijianchexing", searchCarBean.serialId, DTypeEnum.CAR_MODEL.getKey(), position + 1);
        // The enquiry link is the bean's schema with the current page, a fixed click title and a
        // region appended as query parameters.
        Router2.build(searchCarBean.enquirySchema + "&ptitle=" + Eventor.getCurrentPage() + "&ctitle=xundijia&crgn=pinpaituijianchexing").go(getContext());
    }

    @Override
    public void onTestDriveClick(SearchCarBean carBean, int position) {
        SearchTracker.trackSearchCarClick("shangshitixing", "pinpaituijianchexing", carBean.serialId, DTypeEnum.CAR_MODEL.getKey(), position + 1);
        // Opens the on-market reminder for this series id, passing an empty string as the last
        // argument.
        AppRouter.openCarOnMarketRemind((Activity) getContext(), String.valueOf(carBean.serialId), "");
    }
}
