/*
 * Holds one color cell: a TagFlowLayout filled with one swatch per sublist entry. RowAdapter
 * creates this holder for COLOR cells and then sets an adapter from createColorAdapter, whose
 * views take their fill color from each entry's value string.
 */
package com.ralvadex.carmodel.params.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.param.TableCellBean;
import com.ralvadex.carmodel.widget.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter3;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 车身颜色Cell
 */
public class ColorCellHolder extends RecyclerView.ViewHolder {

    public TagFlowLayout flowLayout;

    public ColorCellHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.carmodel_item_table_color_cell, parent, false));
        flowLayout = itemView.findViewById(R.id.carmodel_flowlayout_color_content);
    }

    public static TagAdapter3<TableCellBean.SublistBean> createColorAdapter(Context context, List<TableCellBean.SublistBean> sublistBeans) {
        return new TagAdapter3<TableCellBean.SublistBean>(sublistBeans) {

            @Override
            public View getView(FlowLayout parent, int position, TableCellBean.SublistBean bean) {
                View view = LayoutInflater.from(context).inflate(R.layout.carmodel_params_cell_color, parent, false);
                FrameLayout contentLayout;
                try {
                    contentLayout = (FrameLayout) view.findViewById(R.id.carmodel_fl_cell_color_content);
                    if (bean != null) {
                        // mutate() keeps the color change on this swatch's background instead of
                        // changing drawable state shared with other swatches inflated from the
                        // same layout.
                        GradientDrawable gradientDrawable = (GradientDrawable) contentLayout.getBackground().mutate();
                        // Color.parseColor expects a form such as "#RRGGBB"; a bad or null string,
                        // or a background that is not a GradientDrawable, is caught and the swatch
                        // keeps its layout color.
                        gradientDrawable.setColor(Color.parseColor(bean.getValue()));
                    }
                } catch (Exception ex) {}
                return view;
            }
        };
    }
}
