/*
 * Each item is one filter condition drawn as a row of text chips inside a LinearLayout, one chip
 * per option. A chip keeps its selected state as a Boolean view tag and its option index as its
 * view id, which the click handler uses to find the option again. Tapping a chip allows a single
 * selection per row: it clears the previously selected sibling, reports a click event named after
 * the condition id, and passes the old and new option to FiltrateListener. The initial selection
 * comes from selectedFilters, matched with equals.
 */
package com.ralvadex.carmodel.params.row;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.param.TableBean;
import com.ralvadex.carmodel.bean.param.TableCellBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.data.Eventor;

import java.util.List;

/**
 * 配置表 车款筛选适配器
 */

public class RowConditionAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<TableBean.Condition> conditions;

    /**
     * Used only to mark chips as selected while binding; it must be non-null once any condition
     * has options, since it is iterated directly.
     */
    private List<TableCellBean.FiltrateBean> selectedFilters;

    private String sourceTag;

    private FiltrateListener listener;

    public RowConditionAdapter(Context context, String tag, List<TableBean.Condition> conditions,
                               List<TableCellBean.FiltrateBean> selectedFilters) {
        this.context = context;
        this.conditions = conditions;
        this.selectedFilters = selectedFilters;
        this.sourceTag = tag;
    }

    /**
     * Replaces the data without notifying the list; the caller must trigger a rebind.
     */
    public void setData(String sourceTag, List<TableBean.Condition> conditions,
                        List<TableCellBean.FiltrateBean> selectedFilters) {
        this.conditions = conditions;
        this.selectedFilters = selectedFilters;
        this.sourceTag = sourceTag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ConditionViewHolder inflateViewHolder(ViewGroup parent,
                                                 int viewType) {
        return new ConditionViewHolder(LayoutInflater.from(context).inflate(
                R.layout.carmodel_item_top_condition, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ConditionViewHolder)holder, position);
    }

    public void bindViewHolder(ConditionViewHolder holder, int position) {
        if (conditions == null) {
            return;
        }

        // Children are removed before the null checks so a recycled holder never keeps the chips
        // of an earlier row.
        TableBean.Condition condition = conditions.get(position);
        holder.container.removeAllViews();
        if (condition == null) {
            return;
        }

        final List<TableCellBean.FiltrateBean> values = condition.getList();
        if (values == null || values.size() == 0) {
            return;
        }

        for (int i = 0; i < values.size(); i++) {
            TableCellBean.FiltrateBean filter = values.get(i);

            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.carmodel_item_param_condition_text, holder.container,
                    false);
            textView.setText(filter.getName());
            // Every chip starts unselected with its index as id; ids repeat across rows but are
            // only compared within one container.
            textView.setTag(false);
            textView.setId(i);
            // Every selected filter that equals this option marks the chip as selected; chips that
            // match none keep the layout's default background.
            for (TableCellBean.FiltrateBean selectedFilter : selectedFilters) {
                if (selectedFilter == null) {
                    continue;
                }
                if (filter.equals(selectedFilter)) {
                    textView.setTag(true);
                    textView.setBackground(context.getResources().getDrawable(R.drawable.carmodel_shape_c_eeeeee_round_100));
                }
            }
            textView.setOnClickListener(v -> {
                // The current tag is flipped, so a tap on a selected chip deselects it.
                Boolean isSelected = !((Boolean)v.getTag());
                TableCellBean.FiltrateBean changeTo = null;
                TableCellBean.FiltrateBean changeFrom = null;
                if (isSelected) {
                    // 只允许单选一个 因此如果本次选中其他就要把之前选中的去掉
                    v.setBackground(context.getResources().getDrawable(R.drawable.carmodel_shape_c_eeeeee_round_100));
                    // Finds the other chip that was selected, clears it and records its option as
                    // changeFrom; the scan stops at the first one found.
                    for (int j = 0; j < holder.container.getChildCount(); j++) {
                        View child = holder.container.getChildAt(j);
                        Boolean childSelected = (Boolean) child.getTag();
                        if (child.getId() != v.getId() && childSelected) {
                            // 有被选中项 但不是本次选中项
                            child.setTag(false);
                            changeFrom = values.get(child.getId());
                            child.setBackground(context.getResources().getDrawable(R.drawable.carmodel_shape_c_ffffff_round_100));
                            break;
                        }
                    }
                    changeTo = values.get(v.getId());

                    // Condition ids 1 to 6 each map to a click event name; any other id reports no
                    // event.
                    String eventName = "";
                    switch (condition.getId()) {
                        case 1:
                            // 按年款
                            eventName = "niankuanshaixuan";
                            break;
                        case 2:
                            // 按变速箱
                            eventName = "biansuxiangshaixuan";
                            break;
                        case 3:
                            // 按排量
                            eventName = "pailiangshaixuan";
                            break;
                        case 4:
                            // 按座位数
                            eventName = "zuoweishushaixuan";
                            break;
                        case 5:
                            // 按驱动类型
                            eventName = "qudongxingshishaixuan";
                            break;
                        case 6:
                            // 燃料类型
                            eventName = "ranliaoleixingshaixuan";
                            break;
                        default:
                            break;
                    }
                    if (!TextUtils.isEmpty(eventName)) {
                        new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle(eventName).setRefid(TextUtils.isEmpty(sourceTag) ? "" : sourceTag).
                                setPid("car_model").build().report();
                    }
                } else {
                    // Deselecting leaves changeTo null. For example, tapping A while B is selected
                    // sends (B, A), tapping A with nothing selected sends (null, A), and tapping A
                    // again sends (A, null).
                    v.setBackground(context.getResources().getDrawable(R.drawable.carmodel_shape_c_ffffff_round_100));
                    changeFrom = values.get(v.getId());
                }
                // Stored after the sibling scan so the next tap on this chip reads the new state.
                v.setTag(isSelected);

                if (listener != null) {
                    listener.onFiltrateChanged(changeFrom, changeTo);
                }
            });
            holder.container.addView(textView);
        }
    }

    @Override
    public int getItemCount() {
        return conditions == null ? 0 : conditions.size();
    }

    public FiltrateListener getListener() {
        return listener;
    }

    public void setListener(FiltrateListener listener) {
        this.listener = listener;
    }

    class ConditionViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;

        ConditionViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.carmodel_ll_conditions);
        }
    }

    /**
     * Reports a selection change within one condition; either argument can be null, as traced in
     * the click handler.
     */
    public interface FiltrateListener {

        /**
         *
         * @param from 之前选中项
         * @param to 选中项
         */
        void onFiltrateChanged(TableCellBean.FiltrateBean from, TableCellBean.FiltrateBean to);
    }
}
