/*
 * Shows hot brands in a five-column grid, passing at most the first five entries to an adapter
 * that is created on the first non-empty call and reused afterwards.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.NewCarGrideviewDoller;
import com.ralvadex.carmodel.bean.NewCarHomePageBean;

import java.util.List;

/**
 * 热门品牌展示控件
 */

public class NewCarBrandView extends LinearLayout {

    private RecyclerView brandList;
    private List<NewCarHomePageBean.HotMasterBean> brands;
    private NewCarGrideviewDoller adapter;
    private Context context;

    public NewCarBrandView(@NonNull Context context) {
        this(context, null);
    }

    public NewCarBrandView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCarBrandView(@NonNull Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.carmodel_view_home_brand_view, this);
        brandList = (RecyclerView) findViewById(R.id.carmodel_rlv_brandlist);
        // With five columns and at most five items, the grid always fits in a single row.
        brandList.setLayoutManager(new GridLayoutManager(context, 5));
        // Disabled so the grid does not take scroll gestures away from an enclosing scrolling
        // container.
        brandList.setNestedScrollingEnabled(false);
    }

    public void setData(List<NewCarHomePageBean.HotMasterBean> brandlist,
                        final int ApexdetailOpenType) {
        // Keeps the list exactly as passed, before any trimming.
        this.brands = brandlist;
        // Null or empty input hides only the list, not this view.
        if (brandlist == null) {
            brandList.setVisibility(GONE);
            return;
        }
        if (brandlist.size() == 0) {
            brandList.setVisibility(GONE);
            return;
        }

        if (brandlist.size() > 5) {
            // subList returns a view over the first five elements; for example, eight brands
            // become items 0 to 4.
            brandlist = brandlist.subList(0, 5);
        }
        // The adapter is built only once, so it only ever receives the open type from that first
        // call.
        if (adapter == null) {
            adapter = new NewCarGrideviewDoller(context, ApexdetailOpenType);
            brandList.setAdapter(adapter);
        }
        adapter.setData(brandlist);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }
}
