/*
 * Binds recommended car series into cards with a compressed picture, series name, price or a fixed
 * placeholder, and a favourite toggle, and opens the series summary page on tap.
 * onCreateViewHolder and onBindViewHolder delegate to inflateHolder and bindHolder. bindHolder
 * stores the row position on the item view for onClick and the model on the favourite view.
 * onClick checks the position, navigates with the clicked view's context, then logs a click event
 * with a 1-based position. setFavEnabled and setClickListener return the adapter so calls can be
 * chained.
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
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.FavView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ItemRecommCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    private List<NewsCarModel> carList = new ArrayList<>();
    private ItemCarModelAdapter.OnCarModelClickListener clickListener;
    /**
     * Read on every bind, so a change shows only on rows bound afterwards; setFavEnabled itself
     * does not refresh the list.
     */
    private boolean favEnabled = true;

    public ItemRecommCarAdapter setFavEnabled(boolean enabled) {
        this.favEnabled = enabled;
        return this;
    }

    public CarViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_itemview_recomm_car, parent, false);
        CarViewHolder holder = new CarViewHolder(rootView);
        return holder;
    }

    public void bindHolder(CarViewHolder holder, int position) {
        try {
            // Any exception during binding is caught and printed, leaving that row partly filled
            // instead of crashing the list.
            NewsCarModel model = carList.get(position);
            ImageLoader.loadLightNormal(NewsTools.compressImageUrl(model.getPic_url(), 240), ResourceUtils.dp2px(8.0F), holder.image);
            holder.name.setText(model.getSerialName());
            // A price that StringUtils.isEmpty rejects is shown as a fixed no-quote text instead.
            String price = StringUtils.isEmpty(model.getPrice()) ? "暂无报价" : model.getPrice();
            holder.price.setText(price);
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(position);
            // The favourite view's tag holds the model, separate from the item view's Integer
            // position tag that onClick reads.
            holder.favView.setTag(model);
            holder.favView.setVisibility(favEnabled ? View.VISIBLE : View.GONE);
            holder.favView.setSeriesId(model.getSerialId());
            // Only status 1 maps to the faved state; any other value, 0 included, shows not faved.
            holder.favView.setState(model.status == 1 ? FavView.State.STATE_FAVED : FavView.State.STATE_NON_FAV);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CarViewHolder) holder, position);
    }

    public ItemRecommCarAdapter setClickListener(ItemCarModelAdapter.OnCarModelClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public int getItemCount() {
        return carList.size();
    }

    /**
     * Held by reference; every row is redrawn after the swap.
     */
    public void setCarList(List<NewsCarModel> carList) {
        this.carList = carList;
        notifyDataSetChanged();
    }

    public List<NewsCarModel> getCarList() {
        return this.carList;
    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag();
        if (obj == null){
            return;
        }
        int position = (int) obj;
        // Rejects stale or out-of-range tags, e.g. a tag of 5 after setCarList shrank the list to
        // 3 items.
        if (CollectionUtils.isEmpty((Collection<?>) carList) || position < 0 || position >= carList.size()) {
            return;
        }
        NewsCarModel model = carList.get(position);
        if (model != null) {
            // Uses the clicked view's own context, so this adapter needs no Context of its own to
            // navigate.
            NewsNavigator.openSerialSummarize(v.getContext(), model.getSerialId() + "", model.getSerialName());
            EventParamsBuilder builder = EventParamsBuilder.create();
            // rc_para is serialised to JSON and attached only when it is present.
            if (model.rc_para != null) {
                builder.setRcPara(new Gson().toJson(model.rc_para));
            }
            // Position is sent 1-based: the first card reports 1.
            builder.setCid(model.getSerialId())
                    .setCpos(position + 1)
                    .setCrgn("chexingkapian")
                    .setDtype("car_model")
                    .sendClick();
        }
    }

    class CarViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name;
        private TextView price;
        private FavView favView;

        CarViewHolder(View rootView) {
            super(rootView);
            image = rootView.findViewById(R.id.itemCarModelCardIv);
            name = rootView.findViewById(R.id.itemCarModelCardNameTv);
            price = rootView.findViewById(R.id.itemCarModelCardPriceTv);
            favView = (FavView) rootView.findViewById(R.id.fav_view);
            // Every holder's favourite view gets the same fixed region tag when it is created.
            favView.setFavCrgn("chexingkapian");
        }
    }
}
