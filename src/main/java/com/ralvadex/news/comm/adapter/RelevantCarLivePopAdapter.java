/*
 * Shows related car models in a RecyclerView, one inflated row per model with picture, name,
 * price, price drop, market tag and an ask-price button. Rows report taps through
 * OnItemActionListener: the button calls onAskPriceClick, and any other tap on the row calls
 * onItemClick, records that row in selectedPostion and redraws the list. On every bind, the
 * listener's getMode decides whether the row stays plain or hides the button and highlights the
 * selected row. ViewHolder is an inner class so it can read askPriceText and selectedPostion and
 * call notifyDataSetChanged on this adapter.
 */
package com.ralvadex.news.comm.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.news.comm.R;
import com.ralvadex.news.comm.R2;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.comm.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RelevantCarLivePopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RelevantCarNewModel> models = new ArrayList<>();

    private OnItemActionListener listener;

    private String askPriceText;

    /**
     * Index of the highlighted row in select mode; it starts at 0, so the first row is highlighted
     * until another is tapped.
     */
    public int selectedPostion;

    public interface OnItemActionListener {

        int MODE_NONE = 10;
        int MODE_SELECT = 20;

        /**
         * 点击关联车型
         */
        void onItemClick(RelevantCarNewModel model);

        /**
         * 点击底部按钮
         */
        void onAskPriceClick(RelevantCarNewModel model);

        /**
         * @return 模式: 常规模式和选择模式
         */
        int getMode();
    }

    public RelevantCarLivePopAdapter setListener(OnItemActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Keeps the given list reference and redraws every row; a null list is allowed because
     * getItemCount treats it as empty.
     */
    public RelevantCarLivePopAdapter setModels(List<RelevantCarNewModel> models) {
        this.models = models;
        notifyDataSetChanged();
        return this;
    }

    /**
     * No redraw is triggered, so the new text only appears on rows bound afterwards.
     */
    public void setAskPriceText(String text) {
        this.askPriceText = text;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only source of holders and there is a
        // single view type.
        bindViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_comm_item_live_relevant_car, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bind(position, models.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(models) ? 0 : models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Row index captured at bind time, used to set selectedPostion when the row is tapped.
         */
        int position;

        @BindView(R2.id.relative_car_iv)
        ImageView mIvRelevantCarPic;
        @BindView(R2.id.tv_car_name)
        TextView mTvCarName;
        @BindView(R2.id.tv_car_price)
        TextView mTvCarPrice;
        @BindView(R2.id.tv_car_price_down)
        TextView mTvCarPriceDown;
        @BindView(R2.id.relative_car_tag)
        TextView mCarNewTag;
        @BindView(R2.id.tv_ask_price)
        TextView mAskPrice;

        private RelevantCarNewModel model;

        private OnItemActionListener listener;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Both the whole row and the ask-price button route to onClick, which tells them apart
            // by the clicked view.
            view.setOnClickListener(this);
            mAskPrice.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Ignores taps that arrive before the first successful bind.
            if (listener == null || model == null) {
                return;
            }

            if (v == mAskPrice) {
                listener.onAskPriceClick(model);
            } else {
                listener.onItemClick(model);
                // The full redraw is needed so the previously selected row loses its highlight as
                // well.
                selectedPostion = this.position;
                notifyDataSetChanged();
            }
        }

        public void bind(int position, RelevantCarNewModel model, OnItemActionListener onItemActionListener) {
            // A null model returns before anything is stored, leaving the holder's views and model
            // unchanged.
            if (model == null) {
                return;
            }

            this.position = position;
            this.model = model;
            this.listener = onItemActionListener;

            ImageLoader.loadLightNormal(model.whiteImg, 0, mIvRelevantCarPic);

            String carName = model.serialName;
            mTvCarName.setText(carName);

            String price = model.referPrice;
            if (!TextUtils.isEmpty(price)) {
                mTvCarPrice.setText(price);
            } else {
                mTvCarPrice.setText("暂无");
            }

            String referPriceDown = model.downPrice;
            // INVISIBLE rather than GONE keeps the price-drop slot's space, so the row layout does
            // not shift.
            if (!TextUtils.isEmpty(referPriceDown)) {
                mTvCarPriceDown.setVisibility(View.VISIBLE);
                mTvCarPriceDown.setText(new StringBuilder().append(referPriceDown).append("万").toString());
            } else {
                mTvCarPriceDown.setVisibility(View.INVISIBLE);
            }

            mAskPrice.setText(askPriceText);

            // The button is shown only when the model has a non-empty schema.
            if (TextUtils.isEmpty(model.schema)) {
                mAskPrice.setVisibility(View.GONE);
            } else {
                mAskPrice.setVisibility(View.VISIBLE);
            }

            //选车标签
            RelevantCarNewModel.CarMarketBean carMarket = model.carMarket;
            // Defaults are reset on every bind because holders are recycled and may still show a
            // previous model's tag.
            mCarNewTag.setBackgroundResource(R.drawable.news_comm_xuanche_ico_tag);
            mCarNewTag.setText("上市新车");
            // The tag shows only for type 1 (red background) or type 2 (blue) with a non-empty
            // value; for example, type 3 or an empty value hides it.
            if (carMarket == null || TextUtils.isEmpty(carMarket.getValue()) || (carMarket.getType() != 1 && carMarket.getType() != 2)) {
                mCarNewTag.setVisibility(View.GONE);
            } else {
                mCarNewTag.setVisibility(View.VISIBLE);
                if (carMarket.getType() == 1) {
                    mCarNewTag.setBackgroundResource(R.drawable.news_comm_ic_paihang_red);
                } else if (carMarket.getType() == 2) {
                    mCarNewTag.setBackgroundResource(R.drawable.news_comm_ic_paihang_blue);
                }
                mCarNewTag.setText(carMarket.getValue());
            }

            // In MODE_NONE, or with no listener, the row keeps the button visibility chosen from
            // schema and no background is set.
            if (listener == null || listener.getMode() == OnItemActionListener.MODE_NONE) {
                return;
            }

            // Select mode always hides the button and paints the row at selectedPostion in the
            // darker color.
            if (listener.getMode() == OnItemActionListener.MODE_SELECT) {
                mAskPrice.setVisibility(View.GONE);
                if (position == selectedPostion) {
                    itemView.setBackgroundColor(DrawableUtils.getColor(R.color.news_comm_color_F3F3F3));
                } else {
                    itemView.setBackgroundColor(DrawableUtils.getColor(R.color.news_comm_color_FFFFFF));
                }
            }
        }
    }
}
