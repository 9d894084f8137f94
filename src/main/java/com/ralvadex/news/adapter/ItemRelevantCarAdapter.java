/*
 * Binds related car series for a news detail into cards with a picture, name, price and optional
 * reduction text, opens the series summary page on tap, and logs the click against the surrounding
 * article. inflateHolder and bindHolder back the RecyclerView callbacks, and bindHolder tags each
 * item view with its position for onClick. setNewsDetail supplies the article whose id and type go
 * into the click event, and may be called at any point before a click. Unlike the other car
 * adapters here, the click event is sent even when the item at that position is null.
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
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.RelevantCarModel;
import com.ralvadex.news.model.itemmodel.NewsDetialMoreCar;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsTools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ItemRelevantCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    /**
     * Starts empty; setCarList replaces it by reference and redraws all rows.
     */
    private List<RelevantCarModel.CarModel> carList = new ArrayList<>();
    /**
     * Only read in onClick; while it is null, the event's reference id and type are sent as empty
     * strings.
     */
    private NewsDetialMoreCar newsDetail;

    public RelevantCarViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_detial_item_relevantcar, parent, false);
        RelevantCarViewHolder holder = new RelevantCarViewHolder(rootView);
        return holder;
    }

    public void bindHolder(RelevantCarViewHolder holder, int position) {
        // Binding errors are caught and printed so a single bad row does not break the list.
        try {
            RelevantCarModel.CarModel model = carList.get(position);
            ImageLoader.loadLightNormal(NewsTools.compressImageUrl(model.imageUrl, 240), ResourceUtils.dp2px(8.0F), holder.image);
            holder.name.setText(model.serialName);
            // The local minimum price wins; when it is empty, the reference price range is shown
            // as is.
            if (StringUtils.isEmpty(model.localMinPrice)) {
                holder.price.setText(model.referPriceRange);
            } else {
                holder.price.setText(model.localMinPrice);
            }
            // Visibility is set in both branches because a recycled holder may still be showing an
            // earlier row's reduction text.
            if (StringUtils.isEmpty(model.reducePrice)) {
                holder.reducePrice.setVisibility(View.GONE);
            } else {
                holder.reducePrice.setVisibility(View.VISIBLE);
                holder.reducePrice.setText(model.reducePrice);
            }
            holder.itemView.setOnClickListener(this);
            // Refreshed on every bind so onClick finds the item the row currently shows.
            holder.itemView.setTag(position);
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
        bindHolder((RelevantCarViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return carList.size();
    }

    public void setCarList(List<RelevantCarModel.CarModel> carList) {
        this.carList = carList;
        notifyDataSetChanged();
    }

    public void setNewsDetail(NewsDetialMoreCar newsDetailMo) {
        this.newsDetail = newsDetailMo;
    }

    public List<RelevantCarModel.CarModel> getCarList() {
        return this.carList;
    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag();
        if (obj == null){
            return;
        }
        int position = (int) obj;
        // Checks the tag against the current list, since it was set when the row was last bound.
        if (CollectionUtils.isEmpty((Collection<?>) carList) || position < 0 || position >= carList.size()) {
            return;
        }
        RelevantCarModel.CarModel model = carList.get(position);
        if (model != null) {
            // Navigation is skipped for a null model, but the click event below is still sent.
            NewsNavigator.openSerialSummarize(v.getContext(), model.serialId + "", model.serialName);
        }
        // cid falls back to an empty string for a null model, cpos is 1-based, and reftype maps
        // the article's type through EventNameMapper.
        EventParamsBuilder.create()
                .setCid(model == null ? "" : model.serialId)
                .setCpos(position + 1)
                .setCrgn("jingpinchexi")
                .setDtype("car_model")
                .setRefid(newsDetail == null ? "" : newsDetail.newsId)
                .setReftype(newsDetail == null ? "" : EventNameMapper.getTypeName(newsDetail.type))
                .sendClick();
    }

    class RelevantCarViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name;
        private TextView price;
        private TextView reducePrice;

        RelevantCarViewHolder(View rootView) {
            super(rootView);
            image = rootView.findViewById(R.id.itemCarModelCardIv);
            name = rootView.findViewById(R.id.itemCarModelCardNameTv);
            price = rootView.findViewById(R.id.itemCarModelCardPriceTv);
            reducePrice = rootView.findViewById(R.id.itemCarModelCardReductionPriceTv);
        }
    }
}
