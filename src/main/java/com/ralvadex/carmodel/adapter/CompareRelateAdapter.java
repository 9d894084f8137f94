/*
 * Lists related cars as rows showing a built name and a selection icon. The icon is marked
 * selected when the car's carId is found in selectedIds. The adapter keeps the list and the
 * selected-id list passed to its constructor rather than copies. Callers that change them through
 * the getters must then notify the adapter. Row clicks are passed to the OnItemClickListener with
 * the bean and the bound position.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.CarCompareRelateBean;
import com.ralvadex.libcommon.tools.DrawableUtils;

import java.util.ArrayList;

public class CompareRelateAdapter extends RecyclerView.Adapter {

    private ArrayList<CarCompareRelateBean.ListBean> beans = new ArrayList<>();
    private ArrayList<String> selectedIds;
    private Context context;
    private OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCarHolder((CarViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCarHolder(parent, viewType);
    }


    /**
     * The beans argument replaces the empty list made by the field initializer.
     */
    public CompareRelateAdapter(ArrayList<CarCompareRelateBean.ListBean> beans, Context context, ArrayList<String> selectedIds) {
        this.beans = beans;
        this.selectedIds = selectedIds;
        this.context = context;
    }

    public ArrayList<CarCompareRelateBean.ListBean> getBeans() {
        return beans;
    }

    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }

    public CarViewHolder createCarHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.carmodel_adapter_carcompare, parent, false);
        return new CarViewHolder(itemView);
    }

    public void bindCarHolder(CarViewHolder holder, final int position) {
        final CarCompareRelateBean.ListBean bean = beans.get(position);
        String carId = bean.carId;
        // Both tag branches choose the icon the same way, selected when carId is in selectedIds
        // and unselected otherwise, so tag does not change the result.
        if (bean.tag == 1) {
            if (selectedIds.contains(carId)) {
                holder.selectIcon.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.carmodel_xuanche_ico_xuanzhong));
            } else {
                holder.selectIcon.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.carmodel_param_cartype_unselected));
            }
        } else {
            if (selectedIds.contains(carId)) {
                holder.selectIcon.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.carmodel_xuanche_ico_xuanzhong));
            } else {
                holder.selectIcon.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.carmodel_param_cartype_unselected));
            }
        }
        // Parts are joined as series name, a space, year type followed by the year suffix, then
        // car name and a space. Empty parts are skipped, and trim drops the trailing space.
        // Example: "A", "N", "B" give "A N款B".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(bean.csName)) {
            sb.append(bean.csName);
            sb.append(" ");
        }

        if (!TextUtils.isEmpty(bean.carYearType))
            sb.append(bean.carYearType).append("款");

        if (!TextUtils.isEmpty(bean.carName)) {
            sb.append(bean.carName);
            sb.append(" ");
        }

        holder.nameView.setText(sb.toString().trim());

        // The position is captured at bind time, so a click reports the position the row had when
        // it was last bound.
        holder.itemView.setOnClickListener((v) -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(bean, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return beans.size();
    }

    class CarViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView selectIcon;

        public CarViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.compare_carname_tv);
            selectIcon = itemView.findViewById(R.id.compare_sel_iv);
        }
    }

    public interface OnItemClickListener {
        void onClick(CarCompareRelateBean.ListBean bean, int position);
    }

    public interface OnTextSelectListener {
        void onTextSelected(String text);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
