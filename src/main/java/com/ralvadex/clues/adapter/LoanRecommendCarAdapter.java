/*
 * Lists recommended cars in rows built on RecommendCarAdapter's CarHolder, filling name, price and
 * image and turning the ask button into a loan button. The button's normal colours and background
 * come from the first inflated row and are restored at every bind. An applied car gets grey text,
 * a grey background and no click handler; any other car reports its id and button to the listener.
 */
package com.ralvadex.clues.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.clues.R;
import com.ralvadex.clues.model.ClusLoanLikeInfo;

import java.util.List;

/**
 * The cars recommended on the loan success page, each with a button that applies for its loan. A
 * car already applied for (showHide) shows a greyed, inactive button.
 */
public class LoanRecommendCarAdapter extends RecyclerView.Adapter<RecommendCarAdapter.CarHolder> {

    public interface RecommendCarClickListener {
        void onSubmitClick(String carModelId, TextView tv);
    }

    private final Context context;
    private List<ClusLoanLikeInfo.LikeInfoBean> cars;
    private RecommendCarClickListener listener;
    /**
     * Captured from the first holder's button in onCreateViewHolder and reused for every row; they
     * stay null until a holder is created.
     */
    private ColorStateList submitTextColors;
    private Drawable.ConstantState submitBackground;

    public LoanRecommendCarAdapter(Context context, List<ClusLoanLikeInfo.LikeInfoBean> cars) {
        this.context = context;
        this.cars = cars;
    }

    /**
     * Only swaps the list; the caller must call notifyDataSetChanged or a range notify for rows to
     * redraw.
     */
    public void setData(List<ClusLoanLikeInfo.LikeInfoBean> cars) {
        this.cars = cars;
    }

    public void setListener(RecommendCarClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecommendCarAdapter.CarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecommendCarAdapter.CarHolder holder = new RecommendCarAdapter.CarHolder(LayoutInflater.from(context).inflate(R.layout.clues_item_recommend_car, parent, false));
        if (submitTextColors == null) {
            submitTextColors = holder.ask.getTextColors();
            Drawable background = holder.ask.getBackground();
            // The ConstantState is kept rather than the drawable so each bind can make a fresh
            // drawable with newDrawable, because a Drawable holds a single callback and one
            // instance cannot serve several views.
            submitBackground = background == null ? null : background.getConstantState();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecommendCarAdapter.CarHolder holder, int position) {
        final ClusLoanLikeInfo.LikeInfoBean car = cars.get(position);
        holder.name.setText(car.getSerialName());
        holder.price.setText(car.getPrice());
        ImageLoaderFacade.load(car.getImage()).into(holder.image);
        final TextView submit = holder.ask;
        // Reset to the normal look first; without this, a recycled row last bound to an applied
        // car would keep the grey text and background.
        submit.setText("申请贷款");
        submit.setTextColor(submitTextColors);
        submit.setBackgroundDrawable(submitBackground == null ? null : submitBackground.newDrawable());
        if (car.isShowHide()) {
            submit.setText("已申请");
            submit.setTextColor(ContextCompat.getColor(context, R.color.clues_c_CCCCCC));
            submit.setBackgroundResource(R.drawable.clues_shape_100dp_eeeeee);
            // Cleared so a recycled row does not keep the click handler of the car it showed
            // before.
            submit.setOnClickListener(null);
            return;
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The car id goes out as a string (an id of 42 becomes "42"), and the button
                    // itself is passed so the listener can change it.
                    listener.onSubmitClick(String.valueOf(car.getCarId()), submit);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cars == null ? 0 : cars.size();
    }
}
