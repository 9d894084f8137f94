/*
 * Shows parameter cells in a RecyclerView, picking a view class from each cell's getCellType. Type
 * 1 gives a price cell, 2 a color cell, 0 a default cell, and any other value an empty inflated
 * layout. Each holder casts the cell to the subclass it expects, so a cell's type code must match
 * its class. Item widths come from one of two dimensions, chosen by fixedWidth.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.carmodel.widget.param.cellview.ColorCellView;
import com.ralvadex.carmodel.widget.param.cellview.DefaultCellView;
import com.ralvadex.carmodel.widget.param.cellview.PriceCellView;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CellsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Cell> cells;
    /**
     * When true, items use the carmodel_params_view_item_width dimension; when false, they use the
     * _lan variant.
     */
    private boolean fixedWidth = true;

    public CellsAdapter(Context context) {
        this.context = context;
        this.cells = new ArrayList<>();
    }

    public void setFixedWidth(boolean fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            PriceCellView priceCellView = new PriceCellView(context);
            return new PriceCellHolder(priceCellView);
        } else if (viewType == 2) {
            ColorCellView colorCellView = new ColorCellView(context);
            return new ColorCellHolder2(colorCellView);
        } else if (viewType == 0) {
            DefaultCellView defaultCellView = new DefaultCellView(context);
            return new DefaultCellHolder(defaultCellView);
        }
        // Unknown type codes fall through to an empty placeholder row.
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_view_item_cell_empty, parent, false);
        return new EmptyCellHolder(view);
    }

    /**
     * The raw cast to BaseCellHolder passes the Cell to a holder typed for a subclass; a mismatch
     * throws ClassCastException inside bind.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof BaseCellHolder)) {
            return;
        }
        if (fixedWidth) {
            // Width is set only when the view already has layout params; the new views built in
            // onCreateViewHolder may not have them until they are added to the list.
            if (holder.itemView.getLayoutParams() != null) {
                holder.itemView.getLayoutParams().width = context.getResources().getDimensionPixelOffset(R.dimen.carmodel_params_view_item_width);
                holder.itemView.invalidate();
            }
        } else {
            if (holder.itemView.getLayoutParams() != null) {
                holder.itemView.getLayoutParams().width = ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.carmodel_params_view_item_width_lan);
                holder.itemView.invalidate();
            }
        }
        ((BaseCellHolder) holder).bind(position, cells.get(position));
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list falls back to the default type 0, though with zero items this path is not
        // reached in normal binding.
        if (!CollectionUtils.isEmpty((Collection) cells)) {
            Cell cell = cells.get(position);
            return cell.getCellType();
        }
        return super.getItemViewType(position);
    }

    public void setCells(List<Cell> cells) {
        if (cells != null) {
            // The caller's list is kept by reference, so later changes to it show up here after
            // the next notify.
            this.cells = cells;
        } else {
            // A null argument clears the current list, which may be the list a caller passed in
            // earlier.
            this.cells.clear();
        }
        notifyDataSetChanged();
    }

    private static class PriceCellHolder extends BaseCellHolder<Cell.PriceCell> {

        PriceCellView cellView;

        public PriceCellHolder(View itemView) {
            super(itemView);
            cellView = (PriceCellView) itemView;
        }

        @Override
        public void bind(int position, Cell.PriceCell priceCell) {
            cellView.bind(priceCell);
        }
    }

    private static class ColorCellHolder2 extends BaseCellHolder<Cell.ColorCell> {

        private ColorCellView cellView;

        public ColorCellHolder2(View itemView) {
            super(itemView);
            cellView = (ColorCellView) itemView;
        }

        @Override
        public void bind(int position, Cell.ColorCell colorCell) {
            cellView.bind(colorCell);
        }
    }

    private static class DefaultCellHolder extends BaseCellHolder<Cell.DefaultCell> {

        private DefaultCellView cellView;

        public DefaultCellHolder(View itemView) {
            super(itemView);
            cellView = (DefaultCellView) itemView;
        }

        @Override
        public void bind(int position, Cell.DefaultCell defaultCell) {
            cellView.bind(defaultCell);
        }
    }

    private static class EmptyCellHolder extends BaseCellHolder<Cell> {

        public EmptyCellHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position, Cell cell) {

        }
    }

    /**
     * Common parent for all four holder types, giving onBindViewHolder one bind call for every
     * cell kind.
     */
    private static abstract class BaseCellHolder<T extends Cell> extends RecyclerView.ViewHolder {

        public BaseCellHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(int position, T t);
    }
}
