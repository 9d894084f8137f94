/*
 * Shows a list of related car series in a RecyclerView, one row per WrapperRelevantCar. Each row
 * is inflated into a ViewHolder that carries the shared CarClickListener, and bindHolder hands the
 * car at that position to ViewHolder.bind. bind fills in the name, price, price drop, level,
 * market tag and a nested list of wrapping tags. The row root stores the bound car as its tag, so
 * a tap reads the car back from the view, opens that series' summary through NewsNavigator,
 * notifies the listener and sends a click event. setClickListener must be called before rows are
 * created, because each holder copies the listener when it is built.
 */
package com.ralvadex.news.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.WrapperRelevantCar;
import com.ralvadex.news.model.itemmodel.RelevantCar;
import com.ralvadex.news.untils.NewsNavigator;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RelevantCarPopAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list so getItemCount works before setCars is called. setCars replaces
     * this reference with the caller's list instead of copying it.
     */
    private List<WrapperRelevantCar> cars = new ArrayList<>();
    private CarClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_relevant_car, parent, false);
        // The listener is passed in at construction, so a listener set later reaches only holders
        // inflated after that point.
        return new ViewHolder(view, clickListener);
    }

    public void bindHolder(ViewHolder holder, int position) {
        holder.bind(cars.get(position));
    }

    public RelevantCarPopAdapter setClickListener(CarClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public RelevantCarPopAdapter setCars(List<WrapperRelevantCar> cars) {
        // Replaces the whole list and redraws every row, because no item ranges are reported.
        this.cars = cars;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(cars) ? 0 : cars.size();
    }

    /**
     * Row holder that is also the click listener for its own root view. It owns a
     * RelevantCarTagAdapter laid out by a FlexboxLayoutManager, so tags wrap onto new lines.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R2.id.iv_relevant_car_pic)
        ImageView mIvRelevantCarPic;
        @BindView(R2.id.ll_car_info)
        FlexboxLayout mLlCarInfo;
        @BindView(R2.id.rv_car_tag)
        RecyclerView mRvCarTag;
        @BindView(R2.id.tv_car_name)
        TextView mTvCarName;
        @BindView(R2.id.tv_car_price_desc)
        TextView mTvCarPriceDesc;
        @BindView(R2.id.tv_car_price)
        TextView mTvCarPrice;
        @BindView(R2.id.tv_car_price_down)
        TextView mTvCarPriceDown;
        @BindView(R2.id.relative_car_tag)
        TextView mCarNewTag;
        @BindView(R2.id.tv_relative_car_level)
        TextView mTvCarLevel;
        @BindView(R2.id.root_car)
        ConstraintLayout mConstraintLatout;

        private RelevantCarTagAdapter tagAdapter;
        private CarClickListener clickListener;

        ViewHolder(View itemView,CarClickListener clickListener) {
            super(itemView);
            // ButterKnife.bind must run before mRvCarTag is used below, because this call is what
            // fills the annotated fields.
            ButterKnife.bind(this, itemView);
            // Each holder gets one tag adapter that is reused across binds; bind only swaps its
            // list.
            tagAdapter = new RelevantCarTagAdapter();
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(itemView.getContext());
            mRvCarTag.setLayoutManager(flexboxLayoutManager);
            mRvCarTag.setAdapter(tagAdapter);
            this.clickListener =clickListener;
        }

        @Override
        public void onClick(View v) {
            // bind stores the row's WrapperRelevantCar as the tag, so a click always uses the car
            // the row currently shows, even after the view is recycled.
            WrapperRelevantCar car = (WrapperRelevantCar) v.getTag();
            NewsNavigator.openSerialSummarize(v.getContext()
                    , car.serialId
                    , car.serialName);
            if (clickListener !=null){
                clickListener.onClick();
            }
            // Sends an analytics click event with a fixed title value and a fixed region value,
            // after navigation and the listener callback.
            EventParamsBuilder.create()
                    .setCtitle("fuqiu")
                    .setCrgn("xiangguanchexing")
                    .sendClick();
        }

        public void bind(WrapperRelevantCar car) {
            String imageUrl = car.imageUrl;
            // The listener and tag are reset on every bind because a holder is recycled across
            // positions.
            mConstraintLatout.setOnClickListener(this);
            mConstraintLatout.setTag(car);
            ImageLoader.loadLightNormal(imageUrl, 0, mIvRelevantCarPic);

            String serialName = car.serialName;
            mTvCarName.setText(serialName);

            String priceRange = car.priceRange;
            // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder
            // text instead of a price.
            if (!TextUtils.isEmpty(priceRange)) {
                mTvCarPrice.setText(priceRange);
            } else {
                mTvCarPrice.setText("暂无");
            }


            String reducePrice = car.reducePrice;
            // INVISIBLE, not GONE, keeps the space of the price-drop view, so rows with and
            // without a drop keep the same layout.
            if (!TextUtils.isEmpty(reducePrice)) {
                mTvCarPriceDown.setVisibility(View.VISIBLE);
                mTvCarPriceDown.setText(reducePrice);
            } else {
                mTvCarPriceDown.setVisibility(View.INVISIBLE);
            }

            // Only the two listed sale-state values select the first label. Any other value,
            // including null or empty, selects the second label.
            if (!TextUtils.isEmpty(car.saleState) && (TextUtils.equals(car.saleState, "待销") || TextUtils.equals(car.saleState, "待售"))) {
                mTvCarPriceDesc.setText("预售价");
            } else {
                mTvCarPriceDesc.setText("指导价");
            }

            String level = car.carLevel;
            if (TextUtils.isEmpty(level)) {
                mTvCarLevel.setVisibility(View.GONE);
            } else {
                mTvCarLevel.setVisibility(View.VISIBLE);
                // The level is parsed as HTML, so markup inside carLevel is shown as styled text
                // rather than as raw tags.
                mTvCarLevel.setText(Html.fromHtml(level));
            }

            RelevantCar.CarMarket carMarket = car.mCarMarket;
            // The market tag appears only when its value is non-empty. Type 1 picks one background
            // drawable and every other type picks the other.
            if (carMarket != null && !TextUtils.isEmpty(carMarket.value)) {
                mCarNewTag.setVisibility(View.VISIBLE);
                if (carMarket.type == 1) {
                    mCarNewTag.setBackgroundResource(R.drawable.news_comm_xuanche_ico_tag);
                } else {
                    mCarNewTag.setBackgroundResource(R.drawable.news_blue_biaoqian);
                }
                mCarNewTag.setText(carMarket.value);
            } else {
                mCarNewTag.setVisibility(View.GONE);
            }

            // When the list is empty the tag view is hidden but keeps its space, and the tag
            // adapter keeps its previous list while hidden.
            if (!CollectionUtils.isEmpty(car.tagList)) {
                mRvCarTag.setVisibility(View.VISIBLE);
                tagAdapter.setTags(car.tagList);
            } else {
                mRvCarTag.setVisibility(View.INVISIBLE);
            }


        }
    }

    /**
     * Callback with no arguments, called on each row tap after navigation has been started.
     */
    public interface CarClickListener{
        void onClick();
    }
}
