/*
 * Binds an official image group as a nested two-column staggered grid. Each bind wraps the group's
 * images in fresh item beans and builds a new MultiTypeAdapter with OfficialInnerImageAdapter
 * registered for them. It then attaches that adapter to the row's RecyclerView. A separate, lazily
 * created layout manager is exposed through getLayoutManager.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarRelatedImageBean;
import com.ralvadex.carmodel.bean.CarRelatedImageGroupBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeOfficialImageGroupItemBean;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.List;

public class OfficialImageGroupAdapter extends BaseContextMultiTypeAdapter<MultiTypeOfficialImageGroupItemBean, BaseWrapperMultiTypeViewHolder> {
    private StaggeredGridLayoutManager layoutManager;
    private final int itemWidth;
    private final float spacing;
    public OfficialImageGroupAdapter(Context context) {
        super(context);
        itemWidth = ResourceUtils.getScreenWidth() / 2 - ResourceUtils.dp2px(40.0F);
        spacing = context.getResources().getDimension(R.dimen.x2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_car_image_detail_offical_multi_adapter;
    }

    @Override
    protected void bindViewHolder(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeOfficialImageGroupItemBean bean) {
        CarRelatedImageGroupBean carRelatedImageBean = bean.getCarRelatedImageBean();
        // This check runs before fillItems, so fillItems never sees a null list from this path. An
        // empty group hides the nested list and stops there.
        if (carRelatedImageBean.getList()==null||carRelatedImageBean.getList().size()<=0){
            holder.findView(R.id.carmodel_rlv).setVisibility(View.GONE);
            return;
        }
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.carmodel_rlv);
        // The list is made visible again because a reused row may have been hidden by an earlier
        // empty group.
        recyclerView.setVisibility(View.VISIBLE);
        // A new two-span vertical manager is set on each bind, replacing whatever the reused view
        // held.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // With nested scrolling off, the inner grid does not consume scroll gestures and scrolls
        // along with the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        Items items = new Items();
        fillItems(carRelatedImageBean, items);
        // The item type is registered before the items are set and the adapter is attached, so
        // every MultiTypeImageGroupItemBean has a binder when the grid first lays out.
        MultiTypeAdapter innerAdapter = new MultiTypeAdapter();
        innerAdapter.register(MultiTypeImageGroupItemBean.class, new OfficialInnerImageAdapter(getContext()));
        innerAdapter.setItems(items);
        recyclerView.setAdapter(innerAdapter);
    }
    /**
     * Wraps each image bean in a MultiTypeImageGroupItemBean, keeping list order. It clears the
     * target first. A null group or an empty list leaves the items untouched, but a null list
     * would throw, so callers must check it first.
     */
    private void fillItems(CarRelatedImageGroupBean carRelatedImageBean, Items items) {
        if (carRelatedImageBean != null && carRelatedImageBean.getList().size() > 0) {
            items.clear();
            List<CarRelatedImageBean> carRelatedImageBeanList = carRelatedImageBean.getList();
            for(int i = 0; i< carRelatedImageBeanList.size(); i++){
                MultiTypeImageGroupItemBean innerBean = new MultiTypeImageGroupItemBean();
                innerBean.setCarRelatedImageBean(carRelatedImageBeanList.get(i));
                items.add(innerBean);
            }
        }
    }
    /**
     * Created on the first call and returned on every later call. This is not the manager that
     * bindViewHolder sets on the nested list.
     */
    public RecyclerView.LayoutManager getLayoutManager(){
        if (layoutManager == null) {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }
        return layoutManager;
    }
}
