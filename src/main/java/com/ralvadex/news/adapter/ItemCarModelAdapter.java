/*
 * Binds car model entries into cards that show a cover, a name, a price, a right-hand action
 * button and an optional promotional tag. Binding picks the button's text and visibility from the
 * entry's ad data and sale state, plus two adapter-wide settings: the ask-price label and
 * hideWhenNotOnSale. The card and the button are both tagged with the entry and share the adapter
 * as click handler. The handler passes the entry to one of two listener callbacks, depending on
 * which view was tapped.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;

import java.util.ArrayList;
import java.util.List;

public class ItemCarModelAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<News> newsList = new ArrayList<>();
    private OnCarModelClickListener clickListener;
    /**
     * This label is shown on the button for ad entries with empty ad content and for every entry
     * without an ad.
     */
    private String askPriceLabel;
    private boolean hideWhenNotOnSale;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CarModelViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCarModelViewHolder(parent, viewType);
    }

    /**
     * 设置询底价文案
     */
    public void setAskPriceLabel(String askPrice) {
        this.askPriceLabel = askPrice;
    }

    /**
     * 非上市车型是否隐藏询价按钮
     *
     * @param hideWhenNotOnSale true 表示在非上市的情况下隐藏询价按钮
     */
    public ItemCarModelAdapter setHideWhenNotOnSale(boolean hideWhenNotOnSale) {
        this.hideWhenNotOnSale = hideWhenNotOnSale;
        return this;
    }

    public CarModelViewHolder createCarModelViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated against the parent without being attached, so it gets layout params
        // from the RecyclerView.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_itemivew_car_mode_card, parent, false);
        CarModelViewHolder modelViewHolder = new CarModelViewHolder(contentView);
        return modelViewHolder;
    }

    public void bindViewHolder(CarModelViewHolder holder, int position) {
        try {
            News item = newsList.get(position);
            String imageUrl = "";
            List<String> list = item.getCoverImgs();
            if (!CollectionUtils.isEmpty(list))
                imageUrl = NewsTools.compressImageUrl(list.get(0), 240);
            ImageLoader.loadLightNormal(imageUrl, ResourceUtils.dpToPx(8),
                    holder.coverImage);

            holder.nameText.setText(item.serialName);
            // A missing price shows a fixed no-quote label instead.
            String price = StringUtils.isEmpty(item.price) ? "暂无报价" : item.price;
            holder.priceText.setText(price);

            // Listeners and tags are set on each bind, so a recycled card reports the entry it now
            // shows.
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(item);

            holder.askPriceText.setOnClickListener(this);
            holder.askPriceText.setTag(item);

            int saleState = item.saleState;
            //促销广告显示逻辑
            if (item.adBean != null) {
                holder.askPriceText.setVisibility(View.VISIBLE);
                // With an ad, the button is always visible. The ad content decides whether the tag
                // shows and whether the button reads as a loan action or as the ask-price label.
                if (StringUtils.isEmpty(item.adBean.getContent())) {
                    holder.tagText.setVisibility(View.GONE);
                    holder.askPriceText.setText(askPriceLabel);
                } else {
                    holder.tagText.setVisibility(View.VISIBLE);
                    holder.tagText.setText(item.adBean.getContent());
                    //最右侧有「贷款」「普通询底价」两种
                    holder.askPriceText.setText("贷款");
                }
            } else {
                //非促销
                holder.tagText.setVisibility(View.GONE);
                holder.askPriceText.setText(askPriceLabel);
                // A sale state of 1 shows the button. Any other value hides it: GONE removes its
                // space when hideWhenNotOnSale is set, and INVISIBLE keeps the space empty
                // otherwise.
                if (saleState == 1) {
                    holder.askPriceText.setVisibility(View.VISIBLE);
                } else {
                    if (hideWhenNotOnSale) {
                        holder.askPriceText.setVisibility(View.GONE);
                    } else {
                        holder.askPriceText.setVisibility(View.INVISIBLE);
                    }
                }

            }
        } catch (Exception ignored) {
            // Any exception while binding is printed, and the card keeps whatever was set before
            // the failure.
            ignored.printStackTrace();
        }

    }

    class CarModelViewHolder extends RecyclerView.ViewHolder {

        private ImageView coverImage;
        private TextView nameText;
        private TextView priceText;
        private TextView askPriceText;
        private TextView tagText;

        CarModelViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.itemCarModelCardIv);
            nameText = (TextView) itemView.findViewById(R.id.itemCarModelCardNameTv);
            priceText = (TextView) itemView.findViewById(R.id.itemCarModelCardPriceTv);
            askPriceText = (TextView) itemView.findViewById(R.id.tv_ask_price);
            tagText = (TextView) itemView.findViewById(R.id.tv_tag);

        }
    }

    public ItemCarModelAdapter setOnCarModelClickListener(OnCarModelClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public void setNews(List<News> news) {
        newsList = news;
        notifyDataSetChanged();
    }

    public List<News> getNews() {
        return newsList;
    }

    @Override
    public void onClick(View v) {
        // hack：防止空指针
        if (clickListener == null) {
            return;
        }
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        // A tag that is not a News still reaches the listener, as a null entry.
        News news = null;
        if (tag instanceof News) {
            news = (News) tag;
        }
        // The button is told apart from the card by its view id, and every other tapped view
        // counts as a card tap.
        if (v.getId() == R.id.tv_ask_price) {
            clickListener.onAskPriceClick(news);
        } else {
            clickListener.onItemClick(news);
        }
    }

    public interface OnCarModelClickListener {
        void onItemClick(News news);

        void onAskPriceClick(News news);
    }
}
