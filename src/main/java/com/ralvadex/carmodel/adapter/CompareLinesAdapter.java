/*
 * Turns a flat list of car-parameter rows into a sectioned list for the compare screen. A header
 * row of type 2 goes before each run of rows with the same groupId, and one bottom row of type 3
 * goes at the end. Each row's rowType picks its holder. Both line holder kinds own a horizontal
 * cell list that is handed to the SizeDispatcher when the holder is created. groupTitles maps each
 * header's index in rows to its group name, for callers that read it through getGroupTitles and
 * getGroupTitleKeyAt.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.bean.carparam.CarParamRowChoosePac;
import com.ralvadex.carmodel.bean.carparam.CarParamRowGroup;
import com.ralvadex.carmodel.bean.carparam.CarParamRowParams;
import com.ralvadex.carmodel.widget.param.cellview.CellColorView;
import com.ralvadex.carmodel.widget.param.cellview.ICellsRecyclerView;
import com.ralvadex.carmodel.widget.param.cellview.ItemDecoration;
import com.ralvadex.carmodel.widget.param.cellview.SizeDispatcher;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class CompareLinesAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ParamLinesAdapter";
    private Context context;
    private List<CarParamRow> rows = new ArrayList<>();
    private SparseArray<String> groupTitles;
    private SizeDispatcher listener;
    /**
     * Read only when a ParamsHolder is created, so calling setDiffHighlight changes only holders
     * built afterwards, not rows already on screen.
     */
    private boolean diffHighlight;


    public CompareLinesAdapter(Context context, SizeDispatcher listener) {
        this.context = context;
        groupTitles = new SparseArray<>();
        this.listener = listener;
    }
    private static final int VIEW_TYPE_DEFAULT = 0;
    private static final int VIEW_TYPE_CHOOSE_PAC = 1;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        BaseLineHolder<? extends CarParamRow> lineHolder = null;
        // View type 1 is the choose-pac line, 2 a group header, 3 the bottom spacer, and any other
        // value a parameter line.
        if (viewType == VIEW_TYPE_CHOOSE_PAC) {
            View view = LayoutInflater.from(context).inflate(R.layout.carmodel_view_item_line_choose_pac, parent, false);
            holder = new ChoosePacHolder(context, view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.carmodel_pinned_header_listview_header, parent, false);
            holder = new HeaderHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.carmodel_view_item_line_params_bottom, parent, false);
            holder = new BlankHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.carmodel_view_item_line_compare_params, parent, false);
            holder = new ParamsHolder(context, view, diffHighlight);
        }
        // Only ChoosePacHolder and ParamsHolder extend BaseLineHolder. Only their cell lists are
        // registered with the dispatcher, once per created holder rather than once per bind.
        if (holder instanceof BaseLineHolder) {
            lineHolder = (BaseLineHolder<? extends CarParamRow>) holder;
        }
        if (lineHolder != null) {
            listener.addListener(lineHolder.cellsRecycler);
        }
        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The raw bind call relies on each row's class matching its rowType. Type 1 rows must be
        // CarParamRowChoosePac and other non-header, non-bottom rows must be CarParamRowParams, or
        // the subclass bind throws ClassCastException. BlankHolder rows are never bound.
        if (holder instanceof BaseLineHolder) {
            ((BaseLineHolder) holder).bind(position, rows.get(position));
        }else if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bind(position, rows.get(position));
        }
    }


    @Override
    public int getItemViewType(int position) {
        // With no rows, getItemCount is 0 and this is never asked for a position, so the fallback
        // is only a guard.
        if (!CollectionUtils.isEmpty(rows)) {
            return rows.get(position).rowType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public void setRows(final List<CarParamRow> ls) {
        // rows is cleared even when ls is null, which leaves an empty list holding no bottom row.
        rows.clear();
        if (ls != null) {
            buildGroups(ls);
        }
        Log.d("dev_log", TAG + "bindData: " + rows.size());
        notifyDataSetChanged();
    }

    private void buildGroups(List<CarParamRow> ls) {
        groupTitles.clear();
        int lastId = -1;
        for (int i = 0; i < ls.size(); i++) {
            CarParamRow tmp = ls.get(i);
            // Headers start a new section whenever groupId changes from the previous row. A group
            // id that appears again after another group gets a second header. A first row whose
            // groupId equals the starting -1 gets no header.
            if (lastId != tmp.groupId) {
                rows.add(new CarParamRowGroup(2, "", tmp.groupId, tmp.groupName));
                // The key is the header's index in rows, because each earlier header has shifted
                // later rows down by one. Example: groups A, A, B give keys 0 + 0 = 0 and 1 + 2 =
                // 3, matching rows [hA, a, a, hB, b, bottom].
                groupTitles.put(groupTitles.size() + i, tmp.groupName);
                lastId = tmp.groupId;
            }
            rows.add(tmp);
        }
        // bottom row
        rows.add(new CarParamRowGroup(3, "", 0, ""));
    }

    private void refreshGroupTitles() {
        // refresh groups
        groupTitles.clear();
        int lastId = -1;
        for (int i = 0, len = rows.size(); i < len; i++) {
            CarParamRow tmp = rows.get(i);
            if (lastId != tmp.groupId) {

                groupTitles.put(i, tmp.groupName);
                lastId = tmp.groupId;
            }
        }
    }

    public SparseArray<String> getGroupTitles() {
        return groupTitles;
    }

    /**
     * SparseArray keys stay in ascending order, so index 0 gives the row index of the first
     * header, index 1 the second, and so on.
     */
    public int getGroupTitleKeyAt(int index) {
        return groupTitles.keyAt(index);
    }

    public void setDiffHighlight(boolean highlight) {
        this.diffHighlight = highlight;
    }

    private static class HeaderHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView iconView;

        public HeaderHolder(View itemView) {
            super(itemView);
            titleView =  itemView.findViewById(R.id.header_text);
            iconView = itemView.findViewById(R.id.carmodel_header_image);
        }

        public void bind(int position, CarParamRow row) {
            titleView.setText(row.groupName);
            // INVISIBLE hides the icon but keeps its space, so that header's title stays in the
            // same place as the others. Only the group whose name equals this literal gets it.
            iconView.setVisibility(TextUtils.equals(row.groupName, "基本信息") ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private static class ChoosePacHolder extends BaseLineHolder<CarParamRowChoosePac> {

        public ChoosePacHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(int position, CarParamRowChoosePac bean) {
            super.bind(position, bean);
        }

        /**
         * Choose-pac rows show only the title and cells bound by BaseLineHolder.bind. Nothing else
         * is set here.
         */
        @Override
        protected void bindContent(CarParamRowChoosePac bean) {
        }
    }

    private static class ParamsHolder extends BaseLineHolder<CarParamRowParams> {

        private boolean highlightDiff;
        public ParamsHolder(Context context, View itemView, boolean highlightDiff) {
            super(context, itemView);
            this.highlightDiff = highlightDiff;
        }


        @Override
        public void bind(int position, CarParamRowParams bean) {
            super.bind(position, bean);
            // Runs after the base bind and its bindContent, so these visibility settings are
            // applied last. The cell list is shown and the single-content layout is hidden.
            cellsRecycler.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }

        @Override
        protected void bindContent(CarParamRowParams bean) {
            // Color 0 is fully transparent, so rows whose cells all match keep no background. Only
            // rows that differ are filled with `bgColor`, and only when highlighting is on.
            cellsRecycler.setBackgroundColor(highlightDiff && !bean.isSameData() ? bgColor : 0);
            // The row's minimum height comes from the bean itself.
            itemView.setMinimumHeight(bean.minHeight);
        }
    }

    private static class BlankHolder extends RecyclerView.ViewHolder {

        public BlankHolder(View itemView) {
            super(itemView);
        }

        public void bind(int position, CarParamRow bean) {
        }
    }

    private abstract static class BaseLineHolder<T extends CarParamRow> extends RecyclerView.ViewHolder {
        protected Context context;
        protected TextView titleView;
        protected CellsAdapter cellsAdapter;
        protected ICellsRecyclerView cellsRecycler;
        protected TextView contentView;
        protected CellColorView colorView;
        protected RelativeLayout contentLayout;
        /**
         * Resolved once per holder in the constructor and used by ParamsHolder for highlighted
         * rows.
         */
        protected int bgColor;

        public BaseLineHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            titleView =  itemView.findViewById(R.id.line_textview_title);

            cellsRecycler =  itemView.findViewById(R.id.line_recyclerview_cells);
            contentView = itemView.findViewById(R.id.tv_cell_content);
            contentLayout = itemView.findViewById(R.id.rl_cell_content);
            colorView = itemView.findViewById(R.id.cv_cell_content);
            // Each line holder builds its own horizontal cell list, adapter and divider
            // decoration, so recycling a holder reuses all of them and bind only swaps the cells.
            cellsRecycler.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
            cellsAdapter = new CellsAdapter(this.context);
            cellsRecycler.setAdapter(cellsAdapter);
            cellsRecycler.addItemDecoration(new ItemDecoration(1));
            bgColor = ResourceUtils.getColor(R.color.carmodel_c_FFFFFF);
        }

        /**
         * Title and cells are set first and bindContent runs last, so subclasses can change what
         * the shared code set.
         */
        public void bind(int position, T bean) {
            titleView.setText(bean.mTitle);
            cellsAdapter.setCells(bean.getCells());
            bindContent(bean);
        }

        protected abstract void bindContent(T bean);
    }

}
