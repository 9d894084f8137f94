/*
 * Base holder for all parameter rows: the constructor finds the row's views and attaches a
 * horizontal cell list with its own adapter. bind feeds the cells and title, sizes the fixed
 * column, then calls the subclass hook. Subclasses call super.bind first and then adjust
 * visibility and text, so their own bind code runs after bindExtra.
 */
package com.ralvadex.carmodel.widget.param.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CellsAdapter;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.widget.param.cellview.CellColorView;
import com.ralvadex.carmodel.widget.param.cellview.ICellsRecyclerView;
import com.ralvadex.carmodel.widget.param.cellview.ItemDecoration;
import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * 所有行的父viewHolder
 */
public abstract class LineViewHolder<T extends CarParamRow> extends RecyclerView.ViewHolder {
    /**
     * Package-visible so the row subclasses in this package can bind these views directly.
     */
    Context context;
    public TextView titleView;
    public ICellsRecyclerView cellsRecyclerView;
    public ImageView cornerMark;

    CellsAdapter cellsAdapter;
    RelativeLayout fixedLayout;
    TextView fixedText;
    TextView fixedEnquiry;
    RelativeLayout contentLayout;
    TextView contentText;
    int whiteColor;
    CellColorView fixedColorView;
    CellColorView cellColorView;

    /**
     * The item layout must contain every id looked up here; one holder owns one adapter for its
     * lifetime.
     */
    LineViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        titleView = itemView.findViewById(R.id.line_textview_title);
        cellsRecyclerView = itemView.findViewById(R.id.line_recyclerview_cells);
        contentText = itemView.findViewById(R.id.tv_cell_content);
        contentLayout = itemView.findViewById(R.id.rl_cell_content);
        cellColorView = itemView.findViewById(R.id.cv_cell_content);
        cornerMark = itemView.findViewById(R.id.iv_config_corner_mark);
        fixedText = itemView.findViewById(R.id.tv_fixed_content);
        fixedColorView = itemView.findViewById(R.id.cv_fixed_content);
        fixedLayout = itemView.findViewById(R.id.rl_fixed_content);
        fixedEnquiry = itemView.findViewById(R.id.tv_fixed_enquiry);

        cellsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        cellsAdapter = new CellsAdapter(context);
        cellsRecyclerView.setAdapter(cellsAdapter);
        // Each row list gets a fresh decoration added once, so rebinding does not stack
        // decorations.
        cellsRecyclerView.addItemDecoration(new ItemDecoration(1));
        whiteColor = ResourceUtils.getColor(R.color.carmodel_c_FFFFFF);
    }

    /**
     * @param showFixedView      是否显示固定栏
     * @param showShortFixedView 是否显示固定栏(缩短后)
     */
    public void bind(int pos, T data, boolean showFixedView, boolean showShortFixedView) {
        // The adapter learns the short-column mode before it receives the cells, so it can size
        // cells to match.
        cellsAdapter.setFixedWidth(showShortFixedView);
        titleView.setText(data.mTitle);
        cellsAdapter.setCells(data.getCells());
        // The fixed column takes a narrow width in short mode and a wider one otherwise; the
        // layout params are changed in place.
        if (showShortFixedView) {
            fixedLayout.getLayoutParams().width = ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.carmodel_params_item_dic_width);
        } else {
            fixedLayout.getLayoutParams().width = ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.carmodel_params_view_item_width_lan);
        }
        // Called last so the subclass sees the title, cells and width already set.
        bindExtra(data);
    }

    protected abstract void bindExtra(T data);
}
