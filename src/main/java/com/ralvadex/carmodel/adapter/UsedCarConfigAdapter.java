/*
 * Shows the options of one group as checkboxes in a RecyclerView. The group is identified by
 * groupIndex, which is handed back with each click. Each checkbox takes its label from config.key
 * and its checked state from config.isSelect when it is bound. A tap on the row reports the bean,
 * its position and the group to OnConfigSelectListener. The adapter never changes isSelect itself,
 * so the listener has to update the beans and refresh the list.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.UsedCarConfigBean;

import java.util.List;

public class UsedCarConfigAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<UsedCarConfigBean> configs;
    private int groupIndex;
    private OnConfigSelectListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRankHolder((UsedCarConfigAdapter.CarModelRankViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRankHolder(parent, viewType);
    }


    public UsedCarConfigAdapter(Context context, List<UsedCarConfigBean> configs, int groupIndex) {
        this.context = context;
        this.configs = configs;
        this.groupIndex = groupIndex;
    }

    public UsedCarConfigAdapter.CarModelRankViewHolder createRankHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the item's layout_* attributes
        // apply while RecyclerView keeps control of adding the view.
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_popup_screen, parent,false);
        return new UsedCarConfigAdapter.CarModelRankViewHolder(view);
    }

    public void bindRankHolder(UsedCarConfigAdapter.CarModelRankViewHolder holder, final int position) {
        holder.checkBox.setChecked(false);
        final UsedCarConfigBean config = configs.get(position);
        // The click is handled on the row layout, not on the checkbox. The captured position and
        // config come from this binding, and the listener is read at click time.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onConfigSelected(config, position, groupIndex);
                }
            }
        });
        holder.checkBox.setText(config.key);
        // The checked state always comes from the bean, so tapping the checkbox directly does not
        // change the model.
        holder.checkBox.setChecked(config.isSelect);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return configs == null ? 0 : configs.size();
    }


    /**
     * This does not notify RecyclerView, so the caller has to call notifyDataSetChanged or a
     * similar method before the new list appears on screen.
     */
    public void setConfigs(List<UsedCarConfigBean> configs, int groupIndex) {
        this.configs = configs;
        this.groupIndex = groupIndex;
    }

    public void setOnConfigSelectListener(OnConfigSelectListener listener) {
        this.listener = listener;
    }

    public class CarModelRankViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        CheckBox checkBox;
        public CarModelRankViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.carmodel_rank_popop_item);
            checkBox = (CheckBox) itemView.findViewById(R.id.carmodel_rank_list_popup_text);
        }
    }

    public interface OnConfigSelectListener{

        void onConfigSelected(UsedCarConfigBean configBean, int configItemPosition, int groupPosition);
    }
}
