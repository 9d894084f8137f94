/*
 * Binds a list of News price entries into cards showing a cover image, series name, local price,
 * price reduction and invoice count, and opens an invoice price list page when a card is tapped.
 * RecyclerView's onCreateViewHolder and onBindViewHolder delegate to inflateHolder and bindHolder.
 * bindHolder tags each row with its position and registers the adapter itself as the one click
 * listener for every row. onClick reads that tag back, checks it against the current list,
 * navigates, then sends a click analytics event whose position field is the page source string
 * given to setPageSource.
 */
package com.ralvadex.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsNavigator;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ItemNakedCarPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    /**
     * Starts empty, so getItemCount returns 0 before setNewsList is called; setNewsList replaces
     * it by reference.
     */
    private List<News> newsList = new ArrayList<>();
    /**
     * Must come from the Context constructor for rows with a reduction price and for clicks, since
     * bindHolder reads resources from it and onClick casts it to Activity.
     */
    private Context context;
    /**
     * Sent as the click event's position field; null until setPageSource is called.
     */
    private String pageSource;

    public ItemNakedCarPriceAdapter(Context context) {
        this.context = context;
    }

    public ItemNakedCarPriceAdapter() {

    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public PriceViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_view_nakedcar_price, parent, false);
        PriceViewHolder priceViewHolder = new PriceViewHolder(rootView);
        return priceViewHolder;
    }

    /**
     * Any exception while binding, such as an out-of-range position, is caught and printed, so one
     * bad row does not stop the list from drawing.
     */
    public void bindHolder(PriceViewHolder holder, int position) {
        try {
            News priceModel = newsList.get(position);
            // Only the first cover image is shown; an empty URL is passed to the loader when there
            // are no cover images.
            if (!CollectionUtils.isEmpty((Collection<?>) priceModel.coverImgs)) {
                ImageLoader.loadLightNormal(priceModel.coverImgs.get(0), ResourceUtils.dp2px(8.0F), holder.image);
            } else {
                ImageLoader.loadLightNormal("", ResourceUtils.dp2px(8.0F), holder.image);
            }
            holder.name.setText(priceModel.serialName);
            holder.price.setText("当地" + priceModel.minCarPriceText);
            if (!StringUtils.isEmpty(priceModel.reducePrice)) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.news_comm_ico_price_down);
                // setCompoundDrawables draws nothing for a drawable with empty bounds, unlike the
                // WithIntrinsicBounds variant, so the bounds are set here from the drawable's
                // minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.reducePrice.setCompoundDrawables(drawable, null, null, null);
                holder.reducePrice.setText("" + priceModel.reducePrice + "万");
            } else {
                // The icon is cleared explicitly because a recycled holder may still carry it from
                // an earlier row that had a reduction.
                holder.reducePrice.setCompoundDrawables(null, null, null, null);
                holder.reducePrice.setText("暂无");
            }
            holder.invoiceCount.setText(priceModel.invoiceCount + "条发票价");
            holder.itemView.setOnClickListener(this);
            // Rewritten on every bind, so a recycled row's tag always matches the item it
            // currently shows.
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
        bindHolder((PriceViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setNewsList(List<News> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    public List<News> getNewsList() {
        return this.newsList;
    }

    @Override
    public void onClick(View v) {
        Object o = v.getTag();
        if (o == null) {
            return;
        }
        // Row tags are always the Integer set in bindHolder, so this unboxing cast holds for item
        // views.
        int position = (int) o;
        // Rejects a stale tag, e.g. a tag of 4 after the list was replaced with one of 3 items.
        if (CollectionUtils.isEmpty((Collection<?>) newsList) || position < 0 || position >= newsList.size()) {
            return;
        }
        News model = newsList.get(position);
        if (model != null) {
            // serialId and carId are turned into strings by concatenation with an empty string.
            NewsNavigator.openInvoicePriceList((Activity) context, model.serialId + "",
                    model.serialName, model.carId + "");
            EventParamsBuilder paramsBuilder = EventParamsBuilder.create();
            if (model.rc_para != null) {
                // rc_para is serialised to JSON with a new Gson instance and attached only when it
                // is present.
                paramsBuilder.setRcPara(new Gson().toJson(model.rc_para));
            }
            paramsBuilder.setCid(model.serialId)
                    .setCpos(pageSource)
                    .setCrgn("xinxiliu")
                    .setDtype("car_price")
                    .sendClick();
        }
    }

    class PriceViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name;
        private TextView price;
        private TextView reducePrice;
        private TextView invoiceCount;

        PriceViewHolder(View rootView) {
            super(rootView);
            image = rootView.findViewById(R.id.iv_car);
            name = rootView.findViewById(R.id.tv_car_name);
            price = rootView.findViewById(R.id.tv_car_price);
            reducePrice = rootView.findViewById(R.id.tv_car_downprice);
            invoiceCount = rootView.findViewById(R.id.tv_car_fpnums);
        }
    }
}
