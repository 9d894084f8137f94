/*
 * Turns a flat list of car parameter rows into the rows a RecyclerView shows: a group header row
 * is inserted wherever the group id changes, a bottom row is appended, and rows flagged as same
 * data can be filtered out. allRows keeps the headers and data rows, while displayRows is what
 * positions and view types are read from; each row's rowType picks the layout (1 choose-package
 * line, 2 header, 3 bottom, anything else a params line). After every data change
 * removeEmptyGroups drops rows with an empty cell list and re-keys groupTitles by header position.
 * Title clicks come back through onClick and are forwarded to ItemClickListener by row type.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.bean.carparam.CarParamRowChoosePac;
import com.ralvadex.carmodel.bean.carparam.CarParamRowGroup;
import com.ralvadex.carmodel.bean.carparam.CarParamRowParams;
import com.ralvadex.carmodel.widget.param.cellview.SizeDispatcher;
import com.ralvadex.carmodel.widget.param.viewholder.LineChoosePacViewHolder;
import com.ralvadex.carmodel.widget.param.viewholder.LineParamsViewHolder;
import com.ralvadex.carmodel.widget.param.viewholder.LineViewHolder;
import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ParamLinesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private static final String TAG = ParamLinesAdapter.class.getSimpleName();
    private Context context;

    /**
     * Set to true only by updateRows; nothing in this class sets it back, and every later line
     * bind receives it.
     */
    private boolean refreshing = false;
    /**
     * Read only when rows are rebuilt; setHideSameData changes it without rebuilding, while
     * applyHideSameData rebuilds at once.
     */
    private boolean hideSameData = false;

    /**
     * Chooses the bottom row's text; it is set by markLoadFinished.
     */
    private boolean loadFinished = false;

    private boolean showDivider = true;

    /***
     * 当前显示的行
     */
    private List<CarParamRow> displayRows = new ArrayList<>();

    /**
     * Every data row plus its inserted headers, without the bottom row; rebuildDisplayRows filters
     * from it, so it must be filled before hiding takes effect.
     */
    private List<CarParamRow> allRows = new ArrayList<>();
    private SizeDispatcher callback;
    /**
     * Maps the adapter position of each header row to its group name; keys ascend, so the n-th key
     * is the n-th header's position.
     */
    private SparseArray<String> groupTitles;

    public ParamLinesAdapter(Context context, SizeDispatcher callback){
        this.context = context;
        groupTitles = new SparseArray<>();
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is the row's rowType, as returned by getItemViewType.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.carmodel_view_item_line_choose_pac, parent, false);
            LineChoosePacViewHolder chpHolder = new LineChoosePacViewHolder(context, view);
            // Title clicks of line holders come back to this adapter, which finds the row from the
            // clicked view's tag.
            chpHolder.titleView.setOnClickListener(this);
            holder = chpHolder;
        } else if (viewType==2){
            View view = LayoutInflater.from(context).inflate(R.layout.carmodel_pinned_header_listview_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType==3){
            View view = LayoutInflater.from(context).inflate(R.layout.carmodel_view_item_line_params_bottom, parent, false);
            holder = new BottomViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.carmodel_view_item_line_params, parent, false);
            LineParamsViewHolder titleViewHolder = new LineParamsViewHolder(context, view);
            titleViewHolder.titleView.setOnClickListener(this);
            titleViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.carmodel_c_494949));
            titleViewHolder.cornerMark.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_config_corner_mark_normal));
            holder = titleViewHolder;
        }
        // Both line holder types register their cellsRecyclerView with the SizeDispatcher from the
        // constructor, once per created holder rather than per bind.
        if (holder instanceof LineViewHolder) {
            callback.addListener(((LineViewHolder) holder).cellsRecyclerView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The refreshing and showDivider values are read at bind time, so changing them affects
        // only rows bound afterwards.
        if (holder instanceof LineViewHolder) {
            ((LineViewHolder) holder).bind(position, displayRows.get(position), refreshing, showDivider);
        }else if (holder instanceof HeaderViewHolder){
            CarParamRow groupRow = displayRows.get(position);
            ((HeaderViewHolder)holder).bind(groupRow);
        }else if (holder instanceof BottomViewHolder){
            ((BottomViewHolder)holder).bindLoadingState();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no rows getItemCount is 0, so the super fallback only matters when the list is
        // empty.
        if (!CollectionUtils.isEmpty(displayRows)) {
            return displayRows.get(position).rowType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return displayRows.size();
    }

    /**
     * Rebuilds both lists from scratch; null rows yield an empty list, or just a bottom row when
     * hideSameData is on, because only the rebuild then adds one.
     */
    public void setRows(List<CarParamRow> rows) {
        displayRows.clear();
        allRows.clear();

        if (rows != null) {
            addRowsWithGroups(rows);
        }

        // The rebuild replaces the displayRows just built, keeping rows that are not same data and
        // appending its own bottom row.
        if (hideSameData) {
            rebuildDisplayRows();
        }
        // Must run last, because it removes rows and recomputes header positions from the final
        // displayRows.
        removeEmptyGroups();
        notifyDataSetChanged();
    }

    private void removeEmptyGroups(){
        // Rows with a non-null but empty cell list are dropped; stepping i back after a removal
        // keeps the row that slides into slot i from being skipped.
        for(int i=0;i<displayRows.size();i++){
            CarParamRow row = displayRows.get(i);
            if (row.getCells()!=null&&row.getCells().size()==0){
                displayRows.remove(i);
                i--;
            }
        }
        // Header positions are taken again from the rows now displayed.
        groupTitles.clear();
        for(int i=0;i<displayRows.size();i++){
            if (displayRows.get(i).rowType==2){
                groupTitles.put(i,displayRows.get(i).groupName);
            }
        }
    }

    private ItemClickListener clickListener;

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 刷新数据，并标记为刷新状态
     */
    public void updateRows(List<CarParamRow> rows){
        refreshing = true;
        displayRows.clear();
        allRows.clear();
        if (rows!=null){
            addRowsWithGroups(rows);
        }
        if (hideSameData) {
            rebuildDisplayRows();
        }
        removeEmptyGroups();
        notifyDataSetChanged();
    }

    /***
     * 设置是否隐藏相同项
     */
    public ParamLinesAdapter setHideSameData(boolean hideSameData) {
        this.hideSameData = hideSameData;
        return this;
    }

    /**
     *  应用是否隐藏相同项
     */
    public void applyHideSameData(boolean hideSameData) {
        this.hideSameData = hideSameData;
        rebuildDisplayRows();
        removeEmptyGroups();
        notifyDataSetChanged();
    }

    /**
     * 重建显示的数据
     */
    private void rebuildDisplayRows() {
        if (hideSameData) {
            displayRows.clear();
            for (CarParamRow row : allRows) {
                if (!row.isSameData()) {
                    displayRows.add(row);
                }
            }
            displayRows.add(new CarParamRowGroup(3,"",0,""));
        } else {
            displayRows.clear();
            displayRows.addAll(allRows);

            displayRows.add(new CarParamRowGroup(3,"",0,""));
        }
        notifyDataSetChanged();
    }

    /**
     * 按group添加规划的rows到adapter中
     */
    private void addRowsWithGroups(List<CarParamRow> rows) {
        groupTitles.clear();
        int pos = -1;
        for (int index=0;index<rows.size();index ++) {
            CarParamRow row = rows.get(index);
            if (pos!= row.groupId){
                CarParamRowGroup rowGroup = new CarParamRowGroup(2, "", row.groupId, row.groupName);
                displayRows.add(rowGroup);
                allRows.add(rowGroup);
                // The key is the header's position in displayRows: index data rows plus
                // groupTitles.size() earlier headers come before it. For group ids 5, 5, 7 the
                // headers land at 0 (0+0) and 3 (1+2).
                groupTitles.put(groupTitles.size()+index,row.groupName);
                pos = row.groupId;
            }
            displayRows.add(row);
            allRows.add(row);
        }

        // The bottom row goes only into displayRows, not allRows.
        displayRows.add(new CarParamRowGroup(3,"",0,""));
    }

    public SparseArray<String> getGroupTitles(){
        return groupTitles;
    }

    /**
     * 由粘性头部返回真实的组位置
     */
    public int getGroupPositionAt(int index){
        return groupTitles.keyAt(index);
    }



    @Override
    public void onClick(View v) {
        // The tag is read as a displayRows position; a null or non-numeric tag leaves tagi at 0,
        // so the first displayed row is used.
        Object tag = v.getTag();
        int tagi = 0;
        if (tag != null) {
            try {
                tagi = Integer.parseInt(tag.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (clickListener != null) {
            CarParamRow row = displayRows.get(tagi);
            // Only params (0) and choose-package (1) rows are dispatched; the casts rely on
            // rowType matching the row's class.
            if (row.rowType == 0) {
                clickListener.onParamsClick(v,(CarParamRowParams) row);
            }
            if (row.rowType == 1) {
                clickListener.onChoosePacClick(v,(CarParamRowChoosePac) row);
            }
        }
    }

    /**
     * Does not notify, so the bottom text changes only when that row is next bound.
     */
    public void markLoadFinished(){
        loadFinished = true;
    }

    public interface ItemClickListener {
        void onParamsClick(View view,CarParamRowParams row);
        void onChoosePacClick(View view,CarParamRowChoosePac row);
    }

    private class BottomViewHolder extends RecyclerView.ViewHolder{

        public BottomViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * itemView is cast to TextView, so the bottom layout's root must be a TextView; it shows
         * 加载中... until markLoadFinished is called.
         */
        void bindLoadingState(){
            if (!loadFinished){
                ((TextView)itemView).setText("加载中...");
            }else{
                ((TextView)itemView).setText(R.string.carmodel_s_params_bottom_desc);
            }
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder{
        private TextView headerText;
        private ImageView headerImage;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = (TextView) itemView.findViewById(R.id.header_text);
            headerImage = (ImageView) itemView.findViewById(R.id.carmodel_header_image);
        }

        void bind(CarParamRow row){
            headerText.setText(row.groupName);
            // For the group named 基本信息 the image is INVISIBLE, keeping its space; every other
            // header shows it.
            headerImage.setVisibility(TextUtils.equals(row.groupName,"基本信息")?View.INVISIBLE:View.VISIBLE);
        }
    }

    /**
     * No notify; the value reaches only rows bound afterwards.
     */
    public void setShowDivider(boolean show){
        this.showDivider = show;
    }
}
