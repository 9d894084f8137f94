/*
 * Shows recently viewed car series as cards with an image and a name, and opens the series
 * introduction screen when a card is tapped. setLabels sets the list and redraws all rows. Each
 * card loads the series icon through ImageLoaderFacade, with a light default image, and sets the
 * series name. A tap records a click event with EventReporter, then starts
 * CarModelIntroduceActivity with the series id and name.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class FavoriteLabelsAdapter extends RecyclerView.Adapter<FavoriteLabelsAdapter.LabelViewHolder> {

    private Context context;
    private List<CarModelTrackBeen> labels;

    public FavoriteLabelsAdapter(Context context) {
        this.context = context;
    }

    public void setLabels(List<CarModelTrackBeen> labels) {
        this.labels = labels;
        notifyDataSetChanged();
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_item_favorite_label, parent, false);
        return new LabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        // labels needs no null check here, because rows are bound only while getItemCount is above
        // zero, which requires a non-null list.
        CarModelTrackBeen label = labels.get(position);
        if (null == label) return;
        ImageLoaderFacade
                .load(label.arg_serial_icon)
                .defaultType(ImageDetaultType.IMGTYPE_LIGHT_NORMAL)
                .into(holder.carImage);
        holder.nameText.setText(label.arg_serial_name);
        holder.groupLayout.setOnClickListener(v -> {
            // The event is logged before the activity starts. The bean is fetched again by
            // position from the current list at tap time, not taken from the bind-time label.
            EventReporter.trackClick("new_lishiche");
            Intent intent = CarModelIntroduceActivity.createIntent(context, labels.get(position).arg_serial_id, labels.get(position).arg_serial_name);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return null != labels ? labels.size() : 0;
    }

    private LabelClickListener listener;

    public interface LabelClickListener {
        void onClick(int position, int id);
    }

    public void setListener(LabelClickListener listener) {
        this.listener = listener;
    }

    /**
     * Finds each child view once when the holder is created, so binding does no lookups.
     */
    class LabelViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout groupLayout;
        public ImageView carImage;
        public TextView nameText, priceText;

        public LabelViewHolder(View itemView) {
            super(itemView);
            groupLayout = (LinearLayout) itemView.findViewById(R.id.carmodel_ll_group);
            carImage = (ImageView) itemView.findViewById(R.id.carmodel_iv_car_iamge);
            nameText = (TextView) itemView.findViewById(R.id.carmodel_tv_car_name);
            priceText = (TextView) itemView.findViewById(R.id.carmodel_tv_car_price);
        }

    }

}
