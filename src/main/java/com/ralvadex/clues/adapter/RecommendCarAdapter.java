/*
 * Binds recommended cars into a single row layout: name, price, an image loaded through
 * ImageLoaderFacade, and an ask button. The holder saves the button's inflated text, colors and
 * background once, so a row recycled from an already-asked car can be put back to its active look.
 * A tap passes the car's serial id as a string, together with the button, to each listener that is
 * set. The adapter never changes showHide itself, so the owner must update the car and redraw
 * before the grey look appears.
 */
package com.ralvadex.clues.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.clues.R;
import com.ralvadex.clues.model.ClusLoanLikeInfo;

import java.util.List;

/**
 * The cars recommended on the ask-price success pages, each with a button that asks its price. A
 * car already asked about (showHide) shows a greyed, inactive button.
 */
public class RecommendCarAdapter extends RecyclerView.Adapter<RecommendCarAdapter.CarHolder> {

    public interface OnAskPriceClickListener {
        /**
         * refType receives the car's serial id as a string, the same value onQueryPriceClicked
         * gets.
         */
        void onAskPriceClicked(String refType, TextView tvAskPrice);
    }

    public interface OnQueryPriceClickListener {
        void onQueryPriceClicked(String serialId, TextView tvQueryPrice);
    }

    private final Context context;
    private List<ClusLoanLikeInfo.LikeInfoBean> cars;
    private OnAskPriceClickListener askPriceClickListener;
    private OnQueryPriceClickListener queryPriceClickListener;

    public RecommendCarAdapter(Context context, List<ClusLoanLikeInfo.LikeInfoBean> cars) {
        this.context = context;
        this.cars = cars;
    }

    /**
     * Swaps the list without any notify call, so the rows only change once the caller notifies the
     * adapter.
     */
    public void setData(List<ClusLoanLikeInfo.LikeInfoBean> cars) {
        this.cars = cars;
    }

    public void setOnAskPriceClickListener(OnAskPriceClickListener listener) {
        this.askPriceClickListener = listener;
    }

    public void setOnQueryPriceClickListener(OnQueryPriceClickListener listener) {
        this.queryPriceClickListener = listener;
    }

    @Override
    public CarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarHolder(LayoutInflater.from(context).inflate(R.layout.clues_item_recommend_car, parent, false));
    }

    @Override
    public void onBindViewHolder(CarHolder holder, int position) {
        // Assumes cars is non-null here, since getItemCount returns 0 when it is null.
        final ClusLoanLikeInfo.LikeInfoBean car = cars.get(position);
        holder.name.setText(car.getSerialName());
        holder.price.setText(car.getPrice());
        ImageLoaderFacade.load(car.getImage()).into(holder.image);
        final TextView ask = holder.ask;
        if (car.isShowHide()) {
            ask.setText("已询价");
            ask.setTextColor(ContextCompat.getColor(context, R.color.clues_c_CCCCCC));
            ask.setBackgroundResource(R.drawable.clues_shape_100dp_eeeeee);
            // Clears the listener so a recycled row that was earlier bound to an active car can no
            // longer send clicks.
            ask.setOnClickListener(null);
            return;
        }
        // Restores the look saved in CarHolder, undoing any grey state a recycled row carries over
        // from an asked car.
        ask.setText(holder.askText);
        ask.setTextColor(holder.askColors);
        ViewCompat.setBackground(ask, holder.askBackground);
        ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the car captured at bind time; for example, serial id 123 is sent as "123"
                // to both listeners.
                String serialId = String.valueOf(car.getSerialId());
                if (askPriceClickListener != null) {
                    askPriceClickListener.onAskPriceClicked(serialId, ask);
                }
                if (queryPriceClickListener != null) {
                    queryPriceClickListener.onQueryPriceClicked(serialId, ask);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cars == null ? 0 : cars.size();
    }

    static class CarHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;
        final TextView ask;
        /**
         * Read from the freshly inflated button before any bind, so these always hold the layout's
         * active text, colors and background.
         */
        final CharSequence askText;
        final ColorStateList askColors;
        final Drawable askBackground;

        CarHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.clues_recommend_image);
            name = itemView.findViewById(R.id.clues_recommend_name);
            price = itemView.findViewById(R.id.clues_recommend_price);
            ask = itemView.findViewById(R.id.clues_recommend_ask);
            askText = ask.getText();
            askColors = ask.getTextColors();
            askBackground = ask.getBackground();
        }
    }
}
