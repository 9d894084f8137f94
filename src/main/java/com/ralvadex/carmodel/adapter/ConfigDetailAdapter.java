/*
 * Shows a list of option beans as toggle buttons and keeps the entry flagged isAll consistent with
 * the plain options whenever a button is tapped. The list comes in through the constructor or
 * setOptions, and each time it is passed to CarParamManager.syncAllOptionState before any binding.
 * Selection lives in each bean's isSetelect flag, so taps change the caller's list directly, and
 * every row is redrawn after each tap.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.CarParamManager;

import java.util.List;

public class ConfigDetailAdapter extends RecyclerView.Adapter<ConfigDetailAdapter.OptionViewHolder> {
    private Context mContext;
    private List<ConfigBean.CarOptionDetailBean> options;

    public ConfigDetailAdapter(Context context, List<ConfigBean.CarOptionDetailBean> options) {
        this.mContext = context;
        this.options = options;
        CarParamManager.syncAllOptionState(options);
    }

    /**
     * No notify call is made here, so rows redraw only once something else notifies the adapter.
     */
    public void setOptions(List<ConfigBean.CarOptionDetailBean> options) {
        this.options = options;
        CarParamManager.syncAllOptionState(options);
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.carmodel_item_config_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final OptionViewHolder holder, int position) {
        final ConfigBean.CarOptionDetailBean bean = options.get(position);
        if (null == bean) return;
        holder.filterButton.setSelected(null != bean && bean.isSetelect);
        holder.filterButton.setText(bean.tip);
        // Toggling keeps the "all" option in step with the individual options
        holder.filterButton.setOnClickListener(view -> {
            // Tapping a selected entry deselects: a plain option clears itself and the "all"
            // entry, while the "all" entry clears every option.
            boolean isSelectedAll = bean.isSetelect;
            if (isSelectedAll) {
                if (!bean.isAll) {
                    bean.isSetelect = false;
                    // Only the first entry flagged isAll is cleared, because the loop stops there.
                    for (ConfigBean.CarOptionDetailBean configselectbean : options) {
                        if (configselectbean.isAll) {
                            if (configselectbean.isSetelect) {
                                configselectbean.isSetelect = false;
                            }
                            break;
                        }
                    }
                } else {
                    for (ConfigBean.CarOptionDetailBean configselectbean : options) {
                        configselectbean.isSetelect = false;
                    }
                }
            } else {
                // Selecting a plain option first clears "all", then sets it again only if every
                // plain option is now selected. Example: entries all, A, B with A selected;
                // tapping B selects B, the scan finds A and B both selected, so "all" becomes
                // selected too.
                if (!bean.isAll) {
                    bean.isSetelect = true;
                    ConfigBean.CarOptionDetailBean allBean = null;
                    for (ConfigBean.CarOptionDetailBean item : options) {
                        if (item.isAll) {
                            item.isSetelect = false;
                            break;
                        }
                    }
                    boolean allSelect = true;
                    // allBean is found only when the "all" entry comes before the first unselected
                    // plain option, since the loop breaks at that option; otherwise allBean stays
                    // null and "all" keeps the false set above.
                    for (ConfigBean.CarOptionDetailBean myitem : options) {
                        if (myitem.isAll) {
                            allBean = myitem;
                        } else {
                            if (!myitem.isSetelect) {
                                allSelect = false;
                                break;
                            }
                        }
                    }
                    if (null != allBean) {
                        allBean.isSetelect = allSelect;
                    }
                } else {
                    // Selecting "all" selects every entry, including itself.
                    for (ConfigBean.CarOptionDetailBean configselectbean : options) {
                        configselectbean.isSetelect = true;
                    }
                }
            }
            // The whole list is refreshed because one tap can change any row.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {

        private Button filterButton;

        OptionViewHolder(View pView) {
            super(pView);
            filterButton = ((Button) pView.findViewById(R.id.carmodel_tv_filter));
        }

    }
}
