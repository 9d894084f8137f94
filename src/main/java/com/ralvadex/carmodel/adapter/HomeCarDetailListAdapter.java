/*
 * Flattens a three-level tree (year groups, then named groups, then car entries) into one flat
 * list of leaf entries, and shows each entry as one RecyclerView row. setData rebuilds that list
 * through listToDetailList and then redraws. While flattening, it marks the first entry of each
 * year group and the first entry of each name group. onBindViewHolder shows the year and name
 * headers only on those marked rows. Tapping a row reports a click event and opens the style
 * detail screen for that entry.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarSelectTypeDetailBean;
import com.ralvadex.carmodel.bean.carparam.CarSelectTypeDetailBeanOne;
import com.ralvadex.carmodel.bean.carparam.CarSelectTypeDetailBeanTwo;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.CarStyleDetailActivity;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeCarDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Flat list of leaf entries in display order, rebuilt in place by listToDetailList and read by
     * onBindViewHolder and getItemCount.
     */
    private List<CarSelectTypeDetailBeanTwo> detailList = new ArrayList<>();
    private Context context;

    public HomeCarDetailListAdapter(Context context){
        this.context = context;
    }
    /**
     * Replaces the whole row set and redraws everything; a null carList leaves the adapter with no
     * rows.
     */
    public void setData(List<CarSelectTypeDetailBean> carList){
        listToDetailList(carList);

        notifyDataSetChanged();
    }

    /**
     * Walks every year group, then its name groups, then their cars, skipping null nodes and null
     * child lists. Example: a year group with name group A (cars a1, a2) and name group B (car b1)
     * yields three rows: a1 with showYear and showName, a2 with neither set here, and b1 with
     * showName only.
     */
    private void listToDetailList(List<CarSelectTypeDetailBean> yearList) {
        // Clearing first keeps repeated setData calls from adding to rows left from the previous
        // data.
        detailList.clear();
        if(yearList == null){
            return;
        }
        for (int i = 0; i < yearList.size(); i++) {
            final CarSelectTypeDetailBean typeDetailBean = yearList.get(i);

            if(typeDetailBean == null){
                continue;
            }
            List<CarSelectTypeDetailBeanOne> beanOnes = typeDetailBean.yearList;
            if(beanOnes == null){
                continue;

            }
            // Reset once per year group, so only the first surviving car of that year gets
            // showYear.
            boolean isFristYear = true;
            for (int j = 0; j < beanOnes.size(); j++) {
                final CarSelectTypeDetailBeanOne typeDetailBeanOne = beanOnes.get(j);
                if(typeDetailBeanOne == null){
                    continue;
                }

                List<CarSelectTypeDetailBeanTwo> beanTwos = typeDetailBeanOne.carList;
                if(beanTwos == null){
                    continue;
                }
                // Reset once per name group, so the first car of each group under a year gets
                // showName.
                boolean isFristName = true;
                for (int k = 0; k < beanTwos.size(); k++) {
                    CarSelectTypeDetailBeanTwo carSelectTypeDetailBeanTwo = beanTwos.get(k);
                    if(carSelectTypeDetailBeanTwo == null){
                        continue;
                    }
                    // Copies the parent year and group name onto the leaf, so binding needs only
                    // the flat entry; this changes the beans the caller passed in.
                    carSelectTypeDetailBeanTwo.year = typeDetailBean.year;
                    carSelectTypeDetailBeanTwo.parentName = typeDetailBeanOne.name;
                    if(isFristYear == true){
                        carSelectTypeDetailBeanTwo.showYear = true;
                        isFristYear = false;
                    }
                    if(isFristName == true){
                        carSelectTypeDetailBeanTwo.showName = true;
                        isFristName = false;
                    }
                    detailList.add(carSelectTypeDetailBeanTwo);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses one layout; the year and name headers inside it are shown or hidden per
        // row at bind time.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.carmodel_select_detail_one_item, viewGroup, false);
        RecyclerView.ViewHolder holder = new CarDetailViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final CarSelectTypeDetailBeanTwo item = detailList.get(i);
        if(item==null){
            return;
        }
        // Both branches set visibility because holders are recycled; a plain row reusing a header
        // row's holder would otherwise keep the old header visible.
        if(item.showYear == true){
            ((CarDetailViewHolder)viewHolder).yearText.setVisibility(View.VISIBLE);
            ((CarDetailViewHolder)viewHolder).yearText.setText(item.year+"款");
        }else{
            ((CarDetailViewHolder)viewHolder).yearText.setVisibility(View.GONE);
        }
        if(item.showName == true){
            ((CarDetailViewHolder)viewHolder).nameText.setVisibility(View.VISIBLE);
            ((CarDetailViewHolder)viewHolder).nameText.setText(item.parentName);
        }else{
            ((CarDetailViewHolder)viewHolder).nameText.setVisibility(View.GONE);
        }
        ((CarDetailViewHolder)viewHolder).detailNameText.setText(item.year+"款 "+item.name);
        ((CarDetailViewHolder)viewHolder).priceText.setText(getRealPrice(item.referPrice));
        ((CarDetailViewHolder)viewHolder).describeText.setText(item.trans);

        ((CarDetailViewHolder)viewHolder).itemLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.trackClick("chekuan");
                // Opens the detail screen with this entry's car id and sale state; item is final
                // so the listener captures the entry bound here.
                context.startActivity(CarStyleDetailActivity.intentWithSaleState(context,item.carId,item.saleState));
            }
        });

    }


    /**
     * Adds the "万" unit when the text lacks it. Examples: "12.5" becomes "12.5万", "12.5万" is
     * returned unchanged, and a value StringUtils.isEmpty reports as empty gives "".
     */
    private String getRealPrice(String backMoney) {
        if (StringUtils.isEmpty(backMoney))
            return "";

        if (backMoney.contains("万")) {
            return backMoney;
        } else {
            return backMoney + "万";
        }
    }

    //item的数量
    @Override
    public int getItemCount() {
        return detailList != null ? detailList.size() : 0;
    }


    /**
     * Looks up each row's views once at creation so binding does not repeat findViewById.
     */
    class CarDetailViewHolder extends RecyclerView.ViewHolder {

        TextView yearText;
        TextView nameText;
        TextView detailNameText;
        TextView priceText;
        TextView describeText;
        RelativeLayout itemLayout;
        public CarDetailViewHolder(View itemView) {
            super(itemView);
            yearText = (TextView) itemView.findViewById(R.id.tv_yearname);
            nameText = (TextView) itemView.findViewById(R.id.tv_namedesc);
            detailNameText = (TextView) itemView.findViewById(R.id.tv_detail_three_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_money);
            describeText = (TextView) itemView.findViewById(R.id.tv_content_describe);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.carmodel_rl_item_view);
        }
    }

}
