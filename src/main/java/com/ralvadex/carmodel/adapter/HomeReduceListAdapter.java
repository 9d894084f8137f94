/*
 * Shows a ranked list of price-reduction entries. Each row has a rank badge, car image, name,
 * dealer price, dealer count and decline ratio. The constructor picks a three-icon badge set from
 * carType, and convert indexes that set by row position. Binding therefore needs a carType of 2, 4
 * or 6 and no more than three rows. The divider is hidden under the last row.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class HomeReduceListAdapter extends CommonRecycleViewAdapter<HomeHeaderBean.PriceReduceListBean.ListBean>{

    private int topIconIds[];


    public HomeReduceListAdapter(Context context, List<HomeHeaderBean.PriceReduceListBean.ListBean> data,int carType) {
        super(context,data);
        // Types 2 and 4 share the standard badges and type 6 uses the luxury badges; any other
        // type leaves topIconIds null.
        if(carType == 2 || carType == 4){
            topIconIds = new int[]{R.drawable.carmodel_ico_top1,R.drawable.carmodel_ico_top2,R.drawable.carmodel_ico_top3};
        } else if(carType == 6){
            topIconIds = new int[]{R.drawable.carmodel_xuanche_ico_luxury_top1,R.drawable.carmodel_xuanche_ico_luxury_top2,R.drawable.carmodel_xuanche_ico_luxury_top3};
        }
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, int position, HomeHeaderBean.PriceReduceListBean.ListBean listBean) {
        ImageView mRank = (ImageView) holder.getView(R.id.carmodel_iv_home_top);
        // Position 0 to 2 maps to the top1 to top3 badge; a fourth row would index past the array.
        mRank.setImageResource(topIconIds[position]);
        ImageView mCarView = holder.getView(R.id.carmodel_iv_home_reduce_icon);
        ImageLoaderFacade.load(listBean.getImage()).into(mCarView);
        holder.setText(R.id.carmodel_tv_reduce_car_name,listBean.getCsShowName());
        holder.setText(R.id.carmodel_tv_reduce_car_price,listBean.getDealerPrice());
        holder.setText(R.id.carmodel_tv_home_reduce_count,listBean.getDealerCount());
        // The ratio is prefixed with "降幅" as the row label.
        holder.setText(R.id.carmodel_tv_home_reduce_rate,"降幅"+listBean.getDeclineRatio());


        View line = holder.getView(R.id.carmodel_line_reduce);
        // The last row hides its divider; INVISIBLE keeps its space so row heights stay equal.
        if(position == data.size()-1){
            line.setVisibility(View.INVISIBLE);
        }else{
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.carmodel_home_reduce_list_item;
    }
}
