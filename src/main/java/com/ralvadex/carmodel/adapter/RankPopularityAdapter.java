/*
 * Binds a list of CarPopularSearchBean.ListBean entries into rows of a popularity ranking. Each
 * row is a CarModelRankViewHolder inflated from carmodel_item_rank_popular_list. The list
 * reference given to the constructor or to setDataList is read directly by getItemCount and
 * onBindViewHolder, so the adapter and its caller share one list, and clearData empties that same
 * list. Each bind first undoes styling a recycled holder may carry. It then fills rank, name,
 * price, count, cover, market tag, sale tag and rank change. Last it installs two click handlers
 * that report an event and start an activity for the row's serial id.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.cardao.bean.CarTag;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarPopularSearchBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class RankPopularityAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, to resolve colors and drawables, and to start activities from the row
     * click handlers.
     */
    private Context context;

    private List<CarPopularSearchBean.ListBean> dataList;

    private PopularityItemClickListener itemClickListener;

    interface PopularityItemClickListener {
        void onClick(int position);
    }

    /**
     * Badge drawables for the first three ranks, indexed by adapter position 0 to 2;
     * onBindViewHolder reads it only when position is below 3, so it needs exactly three entries.
     */
    int[] rankIcons = new int[]{R.drawable.carmodel_ico_top1, R.drawable.carmodel_ico_top2, R.drawable.carmodel_ico_top3};

    public RankPopularityAdapter(Context context, List<CarPopularSearchBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public CarModelRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_rank_popular_list, parent, false);
        return new CarModelRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CarModelRankViewHolder.
        CarModelRankViewHolder viewHolder = (CarModelRankViewHolder) holder;
        // Holders are recycled, so the market tag is hidden and the rank text's style, size and
        // color are restored before every bind; the tag becomes visible again below only for
        // market type "1" or "2". Style 0 is the normal typeface style, and setTextSize(25) is in
        // scaled pixels.
        viewHolder.marketTag.setVisibility(View.GONE);
        viewHolder.rankPosition.setTypeface(null, 0);
        viewHolder.rankPosition.setTextSize(25);
        viewHolder.rankPosition.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
        final CarPopularSearchBean.ListBean item = dataList.get(position);
        // A null entry still takes a row: its views are blanked and both click listeners removed,
        // so a recycled holder neither shows nor acts on an earlier item's data.
        if (item == null) {
            viewHolder.carName.setText("");
            viewHolder.carPrice.setText("");
            viewHolder.popularNum.setText("");
            viewHolder.saleCarTag.setText("");
            viewHolder.coverImage.setImageDrawable(null);
            viewHolder.rankTopIcon.setVisibility(View.GONE);
            viewHolder.rankPosition.setText("");
            holder.itemView.setOnClickListener(null);
            viewHolder.saleAskTag.setOnClickListener(null);
            return;
        }
        // Positions 0 to 2 show a badge from rankIcons instead of a number; from position 3 on,
        // the rank text is position + 1, so position 3 shows "4" and position 9 shows "10".
        if (position < 3) {
            viewHolder.rankPosition.setVisibility(View.GONE);
            viewHolder.rankTopIcon.setVisibility(View.VISIBLE);
            viewHolder.rankTopIcon.setImageDrawable(context.getResources().getDrawable(rankIcons[position]));
        } else {
            viewHolder.rankPosition.setText((position + 1) + "");
            viewHolder.rankPosition.setVisibility(View.VISIBLE);
            viewHolder.rankTopIcon.setVisibility(View.GONE);
        }
        String name = item.getSerialName();
        viewHolder.carName.setText(name == null ? "" : name);
        String price = item.getReferPrice();
        viewHolder.carPrice.setText(price == null ? "" : price);
        String popularNum = String.valueOf(item.getNum());
        viewHolder.popularNum.setText(popularNum == null ? "" : popularNum);
        // The cover is loaded from the item's getWhiteImg value into coverImage through
        // ImageLoaderFacade.
        ImageLoaderFacade.load(item.getWhiteImg()).into(viewHolder.coverImage);
        CarTag carMarket = item.getCarMarket();
        // Type "1" gets the carmodel_shape_market_tag_r background and type "2" gets
        // carmodel_shape_market_tag_g, both with the tag's value as text; any other type leaves
        // the tag hidden from the reset above.
        if (carMarket != null) {
            switch (carMarket.getType()) {
                case "1":
                    viewHolder.marketTag.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                    viewHolder.marketTag.setText(carMarket.getValue());
                    viewHolder.marketTag.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    viewHolder.marketTag.setBackgroundResource(R.drawable.carmodel_shape_market_tag_g);
                    viewHolder.marketTag.setText(carMarket.getValue());
                    viewHolder.marketTag.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // When StringUtils.isEmpty reports no tag, the text is cleared so a recycled row does not
        // keep the previous item's sale tag.
        if (!StringUtils.isEmpty(item.getModelTagsStatic())) {
            viewHolder.saleCarTag.setText(item.getModelTagsStatic());
        } else {
            viewHolder.saleCarTag.setText("");
        }

        // The change is shown as its absolute value followed by 名. A diff of 5 shows "5名" in
        // carmodel_c_FF4B3B with the up arrow. A diff of -3 shows "3名" in carmodel_c_18BE6A with
        // the down arrow. A diff of 0 hides the view.
        int diff = item.getDiff();
        viewHolder.diffText.setText(Math.abs(diff) + "名");
        if (diff > 0) {
            viewHolder.diffText.setVisibility(View.VISIBLE);
            viewHolder.diffText.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4B3B));
            // The arrow goes in the left compound-drawable slot, sized to its intrinsic bounds.
            viewHolder.diffText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_up), null, null, null);
        } else if (diff < 0) {
            viewHolder.diffText.setVisibility(View.VISIBLE);
            viewHolder.diffText.setTextColor(context.getResources().getColor(R.color.carmodel_c_18BE6A));
            viewHolder.diffText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_down), null, null, null);
        } else {
            viewHolder.diffText.setVisibility(View.GONE);

        }

        // Tapping the row records a car click for page "car_model" and the serial id, then opens
        // CarModelIntroduceActivity with the serial id as a string and the serial name; each bind
        // replaces this listener, so a holder always acts on its current item.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.trackDtypeCarClick("car_model", item.getSerialId() + "");
                context.startActivity(CarModelIntroduceActivity.createIntent(context, item.getSerialId() + "", item.getSerialName()));
            }
        });

        viewHolder.saleAskTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports a click titled "xundijia" in region "renqibang", with the serial id as
                // reference and page "car_model". It then starts the intent from
                // PriceAskIntents.createPriceAskIntent with the same title and region, Eventor's
                // current page and an empty second argument.
                new EventReporter
                        .Builder()
                        .setType(Eventor.Type.CLICK)
                        .setCtitle("xundijia")
                        .setCrgn("renqibang")
                        .setRefid(item.getSerialId() + "")
                        .setPid("car_model")
                        .build()
                        .report();
                context.startActivity(PriceAskIntents.createPriceAskIntent(context, String.valueOf(item.getSerialId()), "",
                        "xundijia", Eventor.getCurrentPage(), "renqibang"));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Replaces only the reference; the caller must follow with a notify call for the RecyclerView
     * to redraw.
     */
    public void setDataList(List<CarPopularSearchBean.ListBean> dataList) {
        this.dataList = dataList;
    }

    public void setItemClickListener(PopularityItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Empties the shared list in place, which also empties the caller's list, then notifies; with
     * a null list nothing happens and no notification is sent.
     */
    public void clearData() {
        if (dataList != null) {
            dataList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up each row view once at creation so every later bind reuses the references.
     */
    public class CarModelRankViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView carName;
        TextView carPrice;
        TextView saleCarTag;
        TextView popularNum;
        ImageView rankTopIcon;
        TextView rankPosition;
        TextView marketTag;
        TextView diffText;
        TextView saleAskTag;

        public CarModelRankViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.carmodel_popularity_item_pic_cover);
            carName = (TextView) itemView.findViewById(R.id.carmodel_popularity_item_car_name);
            carPrice = (TextView) itemView.findViewById(R.id.carmodel_popularity_item_car_price);
            saleCarTag = (TextView) itemView.findViewById(R.id.carmodel_popularity_item_sale_car_tag);
            popularNum = (TextView) itemView.findViewById(R.id.carmodel_popularity_item_popular_num);
            rankTopIcon = (ImageView) itemView.findViewById(R.id.carmodel_popularity_tv_rank_item_top);
            rankPosition = (TextView) itemView.findViewById(R.id.carmodel_popularity_tv_rank_item_position);
            marketTag = (TextView) itemView.findViewById(R.id.carmodel_popularity_market_tag);
            diffText = (TextView) itemView.findViewById(R.id.carmodel_popularity_tv_diff);
            saleAskTag = (TextView) itemView.findViewById(R.id.carmodel_popularity_item_sale_ask_tag);
        }
    }
}
