/*
 * Binds a list of car model cards. Each card shows an image, name, price, an optional tag and an
 * ask-price button, and taps on the card or the button go to a CarModelClickListener. For an entry
 * that carries an ad bean, binding first copies the ad's picture, summary, serial id, title and
 * content onto the model and marks it on sale, so the list entries change in place. Each bound
 * view stores its model as a tag. The single onClick in this adapter reads that tag back and uses
 * the view id to tell the button from the card.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.untils.NewsTools;

import java.util.ArrayList;
import java.util.List;

public class ItemTempCarModelAdapter extends RecyclerView.Adapter<ItemTempCarModelAdapter.CarModelViewHolder> implements View.OnClickListener {

    /**
     * Null until setClickListener is called, and while it is null every tap is ignored.
     */
    private CarModelClickListener clickListener;
    /**
     * Starts as an empty list so getItemCount works before setModels. setModels swaps in the
     * caller's list itself, and getModels hands back that same list.
     */
    private List<NewsCarModel> models = new ArrayList<>();
    /**
     * Label for the ask-price button when it is shown without a tag; null until setEmptyPriceText
     * is called.
     */
    private String emptyPriceText;
    /**
     * Only matters for entries with no ad bean whose sale state is not "1". True removes the
     * button from the layout (GONE), while false keeps its space but hides it (INVISIBLE).
     */
    private boolean hideAskPrice;

    public void setEmptyPriceText(String text) {
        emptyPriceText = text;
    }

    public ItemTempCarModelAdapter setHideAskPrice(boolean flag) {
        hideAskPrice = flag;
        return this;
    }

    @Override
    public CarModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_itemivew_car_mode_card, parent, false);
        return new CarModelViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CarModelViewHolder holder, int position) {
        try {
            NewsCarModel model = models.get(position);

            // Ad fields are copied again on every bind, overwriting what the model held. With a
            // null or empty picture array the previous picture URL stays.
            if (model.mAdBean != null) {
                String[] urls = model.mAdBean.getPicUrls();
                if(urls != null && urls.length > 0) {
                    model.setPic_url(urls[0]);
                }
                model.setPrice(model.mAdBean.getSummary());
                model.setSerialId(model.mAdBean.getSerialId());
                model.setSerialName(model.mAdBean.getTitle());
                model.setTag(model.mAdBean.getContent());
                model.saleState = "1";
            }
            // The picture URL goes through compressImageUrl with 240 and is loaded with an 8dp
            // corner radius.
            ImageLoader.loadLightNormal(NewsTools.compressImageUrl(model.getPic_url(), 240), ResourceUtils.dp2px(8.0F), holder.carImage);
            holder.nameText.setText(model.getSerialName());
            // A null or empty price falls back to a fixed placeholder text.
            String price = StringUtils.isEmpty(model.getPrice()) ? "暂无报价" : model.getPrice();
            holder.priceText.setText(price);

            // Both the card and the button use this adapter as listener, and the tag set next to
            // each is the model onClick receives.
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(model);

            holder.askPriceText.setOnClickListener(this);
            holder.askPriceText.setTag(model);

            String saleState = model.saleState;

            // Example: an ad entry whose content is non-empty shows the tag and a fixed loan
            // label, while an ad entry with empty content hides the tag and shows emptyPriceText.
            // In both cases the button is visible.
            if (model.mAdBean != null) {
                holder.askPriceText.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(model.getTag())) {
                    holder.tagText.setVisibility(View.GONE);
                    holder.askPriceText.setText(emptyPriceText);
                } else {
                    holder.tagText.setVisibility(View.VISIBLE);
                    holder.tagText.setText(model.getTag());
                    holder.askPriceText.setText("贷款");
                }
            } else {
                holder.tagText.setVisibility(View.GONE);
                holder.askPriceText.setText(emptyPriceText);

                // Example: saleState "0" with hideAskPrice false leaves the button INVISIBLE.
                if (StringUtils.isEqual(saleState, "1")) {
                    holder.askPriceText.setVisibility(View.VISIBLE);
                } else {
                    if (hideAskPrice) {
                        holder.askPriceText.setVisibility(View.GONE);
                    } else {
                        holder.askPriceText.setVisibility(View.INVISIBLE);
                    }
                }
            }

        } catch (Exception e) {
            // Any exception while binding is printed and swallowed, so the holder keeps whatever
            // was set before it.
            e.printStackTrace();
        }
    }

    public ItemTempCarModelAdapter setClickListener(CarModelClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Receives the tagged model. onAskPriceClick fires for the view with id tv_ask_price, and
     * onCardClick for any other view.
     */
    public interface CarModelClickListener {

        void onAskPriceClick(NewsCarModel model);

        void onCardClick(NewsCarModel model);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setModels(List<NewsCarModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    public List<NewsCarModel> getModels() {
        return models;
    }

    @Override
    public void onClick(View v) {
        if (clickListener == null) {
            return;
        }
        Object object = v.getTag();
        if (object == null) {
            return;
        }
        // A tag that is not a NewsCarModel reaches the listener as null.
        NewsCarModel serial = object instanceof NewsCarModel ? (NewsCarModel) object : null;
        if (v.getId() == R.id.tv_ask_price) {
            clickListener.onAskPriceClick(serial);
        } else {
            clickListener.onCardClick(serial);
        }
    }


    class CarModelViewHolder extends RecyclerView.ViewHolder {

        private ImageView carImage;
        private TextView nameText;
        private TextView priceText;
        private TextView askPriceText;
        private TextView tagText;

        /**
         * Looks up the five child views once, so later binds need no findViewById.
         */
        CarModelViewHolder(View itemView) {
            super(itemView);
            carImage = (ImageView) itemView.findViewById(R.id.itemCarModelCardIv);
            nameText = (TextView) itemView.findViewById(R.id.itemCarModelCardNameTv);
            priceText = (TextView) itemView.findViewById(R.id.itemCarModelCardPriceTv);
            askPriceText = (TextView) itemView.findViewById(R.id.tv_ask_price);
            tagText = (TextView) itemView.findViewById(R.id.tv_tag);
        }
    }
}
