/*
 * Builds the chips for the filter choices that are currently selected and shows them in a
 * RecyclerView. It walks nested beans (config group, option, detail, optional sub-detail) and
 * flattens every selected leaf into a LabelItem that remembers the indices it came from. When a
 * chip is clicked, those indices go back through OnLabelClickListener. Both constructors and
 * setOptions/setConfigs run the same walk. The two setters clear the existing list, rebuild it and
 * call notifyDataSetChanged. The config form skips the last group and uses each group's position
 * as configIndex, while the option form uses the caller's type instead.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.bean.ConfigBean.CarOptionBean;
import com.ralvadex.carmodel.bean.ConfigBean.CarOptionDetailBean;

import java.util.ArrayList;
import java.util.List;

public class SelectedLabelsAdapter extends RecyclerView.Adapter {
    /**
     * Flat chip list in traversal order (group, option, detail, sub-detail), so adapter position p
     * maps directly to the p-th selected entry found.
     */
    private List<LabelItem> labels;

    private Context mContext;

    private OnLabelClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes onCreateViewHolder produced the holder, which it always does here
        // because there is a single view type.
        bindViewHolder((LabelViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLabelHolder(parent, viewType);
    }

    /**
     * Path back to the source bean, so a click can locate the exact entry to change.
     */
    private class LabelItem{
        public LabelItem(int configIndex, int optionIndex, int detailIndex, int subIndex, String text) {
            this.configIndex = configIndex;
            this.optionIndex = optionIndex;
            this.detailIndex = detailIndex;
            this.subIndex = subIndex;
            this.text = text;
        }
        /**
         * Used for leaf details with no sub-list, so subIndex keeps its default of -1.
         */
        public LabelItem(int configIndex, int optionIndex, int detailIndex, String text) {
            this.configIndex = configIndex;
            this.optionIndex = optionIndex;
            this.detailIndex = detailIndex;
            this.text = text;
        }

        public int configIndex;
        public int optionIndex;
        public int detailIndex;
        /**
         * A value of -1 marks a label built from a detail itself rather than from one of its
         * sub-details.
         */
        public int subIndex = -1;
        public String text;
    }

    /**
     * Takes the full list of config groups. The outer index i becomes configIndex and also decides
     * whether the relabelling at group 2 applies.
     */
    public SelectedLabelsAdapter(Context context, List<ConfigBean> configBeans) {
        mContext = context;
        this.labels = new ArrayList<>();
        // For example, with four groups only indices 0, 1 and 2 are walked. A single-group or
        // empty list yields no labels.
        for (int i = 0; i < configBeans.size(); i++) {
            // the last config group is not turned into labels
            if (i == configBeans.size() - 1) {
                continue;
            }
            ConfigBean configBean = configBeans.get(i);
            // Null groups or groups without an option list are skipped, but each option's
            // optionDetailBeans and each detail's tip must be non-null, or the loops below throw.
            if (configBean == null || configBean.optionList == null) {
                continue;
            }

            for (int j = 0; j < configBean.optionList.size(); j++) {
                CarOptionBean carOptionBean = configBean.optionList.get(j);
                List<CarOptionDetailBean> carOptionDetailBeans = carOptionBean.optionDetailBeans;
                for (int k = 0; k < carOptionDetailBeans.size(); k++) {
                    CarOptionDetailBean detailBean = carOptionDetailBeans.get(k);
                    // 特殊处理标签文本
                    String labelText = detailBean.tip;
                    // Only the first option of group 2 is relabelled. A detail whose tip equals
                    // "全部" gets one of three fixed texts, chosen by le values 1, 2 or 3. Any other
                    // le keeps the tip.
                    if (i == 2 && j == 0 && detailBean.tip.equals("全部")) {
                        if (detailBean.le == 1) {
                            labelText = "轿车";
                        } else if (detailBean.le == 2) {
                            labelText = "SUV";
                        } else if (detailBean.le == 3) {
                            labelText = "MPV";
                        }
                    }

                    // A detail with sub-entries never becomes a chip itself. Each selected
                    // sub-entry that is not flagged isAll becomes one, with p as its subIndex.
                    if (detailBean.detailList != null && detailBean.detailList.size() != 0) {
                        for (int p = 0; p < detailBean.detailList.size(); p++) {
                            CarOptionDetailBean twoDetail = detailBean.detailList.get(p);
                            if (twoDetail != null && twoDetail.isSetelect && !twoDetail.isAll) {
                                labels.add(new LabelItem(i, j, k, p, twoDetail.isAll ? twoDetail.allDesc : twoDetail.tip));
                            }
                        }
                    } else {
                        // A leaf detail becomes a chip when it is selected, unless its tip is the
                        // "不限价格" entry.
                        if (detailBean.isSetelect && !detailBean.tip.equals("不限价格")) {
                            labels.add(new LabelItem(i, j, k, labelText));
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks a single option list. Here type stands in for the group index, both as configIndex and
     * as the trigger (type == 2) for relabelling the first option. There are no null checks on the
     * beans.
     */
    public SelectedLabelsAdapter(Context context, List<CarOptionBean> carOptionBeans, int type) {
        mContext = context;
        this.labels = new ArrayList<>();

        for (int j = 0; j < carOptionBeans.size(); j++) {
            CarOptionBean carOptionBean = carOptionBeans.get(j);
            List<CarOptionDetailBean> carOptionDetailBeans = carOptionBean.optionDetailBeans;
            for (int k = 0; k < carOptionDetailBeans.size(); k++) {
                CarOptionDetailBean detailBean = carOptionDetailBeans.get(k);
                // 特殊处理标签文本
                String labelText = detailBean.tip;
                if (type == 2 && j == 0 && detailBean.tip.equals("全部")) {
                    if (detailBean.le == 1) {
                        labelText = "轿车";
                    } else if (detailBean.le == 2) {
                        labelText = "SUV";
                    } else if (detailBean.le == 3) {
                        labelText = "MPV";
                    }
                }

                if (detailBean.detailList != null && detailBean.detailList.size() != 0) {
                    for (int p = 0; p < detailBean.detailList.size(); p++) {
                        CarOptionDetailBean twoDetail = detailBean.detailList.get(p);
                        if (twoDetail != null && twoDetail.isSetelect && !twoDetail.isAll) {
                            labels.add(new LabelItem(type, j, k, p, twoDetail.isAll ? twoDetail.allDesc : twoDetail.tip));
                        }
                    }
                } else {
                    if (detailBean.isSetelect && !detailBean.tip.equals("不限价格")) {
                        labels.add(new LabelItem(type, j, k, labelText));
                    }
                }
            }
        }

    }

    /**
     * Rebuilds the labels in place from an option list and then refreshes the whole list. It uses
     * the same rules as the three-argument constructor.
     */
    public void setOptions(List<CarOptionBean> carOptionBeans, int type) {
        if (labels == null) {
            labels = new ArrayList<>();
        } else {
            labels.clear();
        }

        for (int j = 0; j < carOptionBeans.size(); j++) {
            CarOptionBean carOptionBean = carOptionBeans.get(j);
            List<CarOptionDetailBean> carOptionDetailBeans = carOptionBean.optionDetailBeans;
            for (int k = 0; k < carOptionDetailBeans.size(); k++) {
                CarOptionDetailBean detailBean = carOptionDetailBeans.get(k);
                // 特殊处理标签文本
                String labelText = detailBean.tip;
                if (type == 2 && j == 0 && detailBean.tip.equals("全部")) {
                    if (detailBean.le == 1) {
                        labelText = "轿车";
                    } else if (detailBean.le == 2) {
                        labelText = "SUV";
                    } else if (detailBean.le == 3) {
                        labelText = "MPV";
                    }
                }

                if (detailBean.detailList != null && detailBean.detailList.size() != 0) {
                    for (int p = 0; p < detailBean.detailList.size(); p++) {
                        CarOptionDetailBean twoDetail = detailBean.detailList.get(p);
                        if (twoDetail != null && twoDetail.isSetelect && !twoDetail.isAll) {
                            labels.add(new LabelItem(type, j, k, p, twoDetail.isAll ? twoDetail.allDesc : twoDetail.tip));
                        }
                    }
                } else {
                    if (detailBean.isSetelect && !detailBean.tip.equals("不限价格")) {
                        labels.add(new LabelItem(type, j, k, labelText));
                    }
                }

            }
        }

        // A full refresh is used because the chip count and order can change arbitrarily after a
        // rebuild.
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the labels from all config groups with the same rules as the two-argument
     * constructor, skipping the last group, then refreshes.
     */
    public void setConfigs(List<ConfigBean> configBeans) {
        if (labels == null) {
            labels = new ArrayList<>();
        } else {
            labels.clear();
        }

        for (int i = 0; i < configBeans.size(); i++) {
            // the last config group is not turned into labels
            if (i == configBeans.size() - 1) {
                continue;
            }

            ConfigBean configBean = configBeans.get(i);
            if (configBean == null || configBean.optionList == null) {
                continue;
            }
            for (int j = 0; j < configBean.optionList.size(); j++) {
                CarOptionBean carOptionBean = configBean.optionList.get(j);
                List<CarOptionDetailBean> carOptionDetailBeans = carOptionBean.optionDetailBeans;
                for (int k = 0; k < carOptionDetailBeans.size(); k++) {
                    CarOptionDetailBean detailBean = carOptionDetailBeans.get(k);
                    // 特殊处理标签文本
                    String labelText = detailBean.tip;
                    if (i == 2 && j == 0 && detailBean.tip.equals("全部")) {
                        if (detailBean.le == 1) {
                            labelText = "轿车";
                        } else if (detailBean.le == 2) {
                            labelText = "SUV";
                        } else if (detailBean.le == 3) {
                            labelText = "MPV";
                        }
                    }

                    if (detailBean.detailList != null && detailBean.detailList.size() != 0) {
                        for (int p = 0; p < detailBean.detailList.size(); p++) {
                            CarOptionDetailBean twoDetail = detailBean.detailList.get(p);
                            if (twoDetail != null && twoDetail.isSetelect && !twoDetail.isAll) {
                                labels.add(new LabelItem(i, j, k, p, twoDetail.isAll ? twoDetail.allDesc : twoDetail.tip));
                            }
                        }
                    } else {
                        if (detailBean.isSetelect && !detailBean.tip.equals("不限价格")) {
                            labels.add(new LabelItem(i, j, k, labelText));
                        }
                    }

                }
            }
        }

        notifyDataSetChanged();
    }

    public LabelViewHolder createLabelHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_scroll_label_item, parent, false);
        return new LabelViewHolder(view);
    }

    public void bindViewHolder(final LabelViewHolder holder, int position) {
        // The item is captured by the click listener, so the click reports the indices that were
        // bound at this moment.
        final LabelItem label = labels.get(position);
        holder.label.setText(label.text);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives clicks.
                if (listener != null) {
                    listener.onClick(label.configIndex, label.optionIndex, label.detailIndex, label.subIndex);
                }
            }
        });
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public LinearLayout container;

        public LabelViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tv_label);
            container = (LinearLayout) itemView.findViewById(R.id.carmodel_ll_label);
        }
    }

    @Override
    public int getItemCount() {
        // A null label list yields zero rows.
        return labels != null ? labels.size() : 0;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    public interface OnLabelClickListener {
        /**
         * configIndex is either the group position or the caller's type, depending on how the
         * labels were built. subIndex is -1 when the chip came from a leaf detail.
         */
        void onClick(int configIndex, int optionIndex, int detailIndex, int subIndex);
    }
}
