/*
 * Shows quick-filter tags for choosing cars. Positions 0 to 8 show each bean's title and report
 * taps to the OnSelCarClickListener with a tracking action value. Position 9 and later show "更多"
 * and open the filter screen directly. No tag reacts to taps until a listener is set, including
 * the "更多" tag. setCars replaces the list by reference and redraws.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.NewCarHomePageBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.FiltrateSelectCarActivity;

import java.util.List;

public class HomeSelCarViewAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<NewCarHomePageBean.SelectCarsBean> cars;
    private OnSelCarClickListener clickListener;
    public HomeSelCarViewAdapter(Context context,List<NewCarHomePageBean.SelectCarsBean> cars){
        this.context = context;
        this.cars = cars;
    }

    public void setCars(List<NewCarHomePageBean.SelectCarsBean> cars){
        this.cars = cars;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    public ViewHolder createHolder(ViewGroup viewGroup, int i){
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_sel_car,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ViewHolder) viewHolder,i);
    }
    public void bindHolder(ViewHolder viewHolder, final int position){
        final NewCarHomePageBean.SelectCarsBean car = cars.get(position);
        // The first nine tags show their own titles, while any later position shows the fixed "更多"
        // text instead.
        if(position<9){
            viewHolder.titleText.setText(car.getTitle());
            viewHolder.titleText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_shape_home_sel_car));
        }else{
            viewHolder.titleText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_shape_home_sel_car));
            viewHolder.titleText.setText("更多");
        }
        // position and car are final so each listener keeps the values of the row it was bound
        // for.
        viewHolder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(clickListener!=null){
                   if(position<9){
                       // The action value carries the one-based position. Example: position 0
                       // gives "rementiaojian01" and position 8 gives "rementiaojian09".
                       clickListener.onClick(car,"rementiaojian0"+(position+1));
                   }else{
                       Intent intent = new Intent(context, FiltrateSelectCarActivity.class);
                       // Opens FiltrateSelectCarActivity with S_KEY_WHERE set to 1 and isMore set
                       // to true, then records the "gengduotuijian" click.
                       intent.putExtra("S_KEY_WHERE",1);
                       intent.putExtra("isMore",true);
                       context.startActivity(intent);
                       EventReporter.trackClick("gengduotuijian");
                   }

               }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no tags.
        return cars==null?0:cars.size();
    }

    public void setOnSelCarClickListener(OnSelCarClickListener listener){
        this.clickListener = listener;
    }

    public static interface OnSelCarClickListener{
        void onClick(NewCarHomePageBean.SelectCarsBean bean,String actionValue);
    }
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView titleText;
        public ViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.carmodel_textview_item);
        }
    }
}
