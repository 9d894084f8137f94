/*
 * Renders filter options as toggle buttons whose labels carry a count of matching models. Each
 * button's selected state comes from membership in a separate selected list. A tap flips the
 * button's state and hands the bean to a listener, which owns the actual selection list. Binding
 * also stamps the current title onto each bean, so the bean passed on click carries the group it
 * came from.
 */
package com.ralvadex.carmodel.params.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.param.TableCellBean;

import java.util.List;

public class FiltrateAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TableCellBean.FiltrateBean> beans;
    /**
     * Selection is decided by `equals` against this list. Null entries are ignored, and a null
     * list means nothing is selected.
     */
    private List<TableCellBean.FiltrateBean> selectedBeans;
    private String title;

    public FiltrateAdapter(Context context, String title, List<TableCellBean.FiltrateBean> beans
            , List<TableCellBean.FiltrateBean> selectedBeans) {
        this.context = context;
        this.title = title;
        this.beans = beans;
        this.selectedBeans = selectedBeans;
    }

    /**
     * This replaces all three inputs without notifying the view; the caller must trigger a refresh
     * for the new state to show.
     */
    public void update(String title, List<TableCellBean.FiltrateBean> beans, List<TableCellBean.FiltrateBean> selectedBeans) {
        this.title = title;
        this.beans = beans;
        this.selectedBeans = selectedBeans;
    }

    @Override
    public FiltrateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FiltrateViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        final TableCellBean.FiltrateBean bean = beans.get(position);
        if (bean != null) {
            String text = bean.getName();
            String value = bean.getValue();
            // The count is the number of comma-separated parts of the value. For example, name "A"
            // with value "1,2,3" becomes "A(3款)", and an empty name gets the fixed prefix with
            // "(3款)". `String.split` drops trailing empty parts, so "1,2," counts 2.
            if (!TextUtils.isEmpty(value)) {
                if (TextUtils.isEmpty(text)) {
                    text = "只看有此配置项的车款(" + value.split(",").length + "款)";
                } else {
                    text += "(" + value.split(",").length + "款)";
                }
            }
            ((FiltrateViewHolder) holder).filterButton.setText(text);
            ((FiltrateViewHolder) holder).filterButton.setOnClickListener(v -> {
                // Without a listener, a click neither toggles the button nor reports anything.
                if (listener != null) {
                    // Only the button's own state flips here; `selectedBeans` is untouched, so a
                    // later rebind resets the button to what that list says.
                    if (((FiltrateViewHolder) holder).filterButton.isSelected()) {
                        ((FiltrateViewHolder) holder).filterButton.setSelected(false);
                    } else {
                        ((FiltrateViewHolder) holder).filterButton.setSelected(true);
                    }
                    listener.onFiltrateClick(bean);
                }
            });
            // The title is written onto the bean during binding, before any click can pass that
            // bean to the listener.
            bean.setTitle(title);
            ((FiltrateViewHolder) holder).filterButton.setSelected(containsBean(bean, selectedBeans));
        }
    }

    @Override
    public int getItemCount() {
        return null == beans ? 0 : beans.size();
    }

    private OnFiltrateClickListener listener;

    public OnFiltrateClickListener getListener() {
        return listener;
    }

    public void setListener(OnFiltrateClickListener listener) {
        this.listener = listener;
    }

    /**
     * This uses a linear scan with `FiltrateBean.equals`, so matching follows that class's
     * equality rather than object identity.
     */
    private boolean containsBean(TableCellBean.FiltrateBean bean, List<TableCellBean.FiltrateBean> beans) {
        if (beans == null) {
            return false;
        }
        for (TableCellBean.FiltrateBean fitterBean : beans) {
            if (fitterBean == null) {
                continue;
            }
            if (fitterBean.equals(bean)) {
                return true;
            }
        }
        return false;
    }

    public interface OnFiltrateClickListener {
        void onFiltrateClick(TableCellBean.FiltrateBean filtrateBean);
    }

    /**
     * The holder wraps the single filter button from the item layout.
     */
    class FiltrateViewHolder extends RecyclerView.ViewHolder {
        private Button filterButton;

        FiltrateViewHolder(View itemView) {
            super(itemView);
            filterButton = (Button) itemView.findViewById(R.id.carmodel_tv_filter);
        }
    }
}
