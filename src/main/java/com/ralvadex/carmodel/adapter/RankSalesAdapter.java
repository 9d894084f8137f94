/*
 * Shows a ranking of car series by sales in a RecyclerView, with one row per entry of a
 * caller-supplied list. onCreateViewHolder and onBindViewHolder hand off to createHolder and
 * bindHolder. createHolder inflates the row and caches its views in a CarModelRankViewHolder.
 * bindHolder resets the row's optional views, then fills rank, name, price, sales number, image,
 * market tag, sale tag and rank change from the entry, and wires two click handlers. The list is
 * held by reference, so clear() also empties the caller's list, and setItems relies on the caller
 * to notify the adapter.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.cardao.bean.CarTag;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarSaleSearchBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class RankSalesAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference rather than copied; a null list counts as zero rows.
     */
    private List<CarSaleSearchBean.ListBean> items;
    private RankSalesItemClickListener clickListener;

    public RankSalesAdapter(Context context, List<CarSaleSearchBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Inflated against the parent for its layout params but left unattached, since RecyclerView
     * attaches rows itself.
     */
    public CarModelRankViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_rank_sales_list, parent, false);
        CarModelRankViewHolder holder = new CarModelRankViewHolder(view);
        return holder;
    }

    /**
     * Here only the badge, market tag and rank text style are reset. The sale tag and rank-change
     * views are set on every branch further down instead, which keeps a recycled row from showing
     * an earlier car's values.
     */
    public void bindHolder(final CarModelRankViewHolder holder, int position) {

        holder.topBadge.setVisibility(View.INVISIBLE);
        holder.marketTag.setVisibility(View.GONE);
        holder.position.setTypeface(null, Typeface.NORMAL);
        holder.position.setTextSize(25);
        holder.position.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));

        final CarSaleSearchBean.ListBean item = items.get(position);
        // A null entry keeps the reset state, with the row's text, picture and click listeners
        // cleared.
        if (item == null) {
            holder.carName.setText("");
            holder.carPrice.setText("");
            holder.saleNum.setText("");
            holder.saleCarTag.setText("");
            holder.picCover.setImageDrawable(null);
            holder.position.setText("");
            holder.itemView.setOnClickListener(null);
            holder.askTag.setOnClickListener(null);
            return;
        }

        // Same top-three rule as the safety list: positions 0 to 2 show a topIcons badge, and
        // later positions show position plus one, so position 7 reads "8".
        if (position < 3) {
            holder.position.setVisibility(View.GONE);
            holder.topBadge.setVisibility(View.VISIBLE);
            holder.topBadge.setImageDrawable(context.getResources().getDrawable(topIcons[position]));
        } else {
            holder.position.setText(position + 1 + "");
            holder.position.setVisibility(View.VISIBLE);
            holder.topBadge.setVisibility(View.GONE);
        }

        String name = item.getSerialName();
        holder.carName.setText(name == null ? "" : name);
        String price = item.getReferPrice();
        holder.carPrice.setText(price == null ? "" : price);
        // The sales number is turned into text with String.valueOf, whatever its type.
        String scoreStr = String.valueOf(item.getNum());
        holder.saleNum.setText(scoreStr);

        CarTag marketTag = item.getCarMarket();
        ImageLoaderFacade.load(item.getWhiteImg()).into(holder.picCover);
        // Only market types "2" and "1" show the tag, each with its own background and the tag's
        // value; other types keep it hidden from the reset.
        if (marketTag != null) {
            String marketTagType = marketTag.getType();
            switch (marketTagType) {
                case "2":
                    holder.marketTag.setBackgroundResource(R.drawable.carmodel_shape_market_tag_g);
                    holder.marketTag.setText(marketTag.getValue());
                    holder.marketTag.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    holder.marketTag.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                    holder.marketTag.setText(marketTag.getValue());
                    holder.marketTag.setVisibility(View.VISIBLE);
                    break;
            }
        }

        if (!StringUtils.isEmpty(item.getModelTagsStatic())) {
            holder.saleCarTag.setText(item.getModelTagsStatic());
        } else {
            holder.saleCarTag.setText("");
        }

        // The sign of diff picks the look: positive shows the up icon in one color, negative the
        // down icon in another, and zero hides the view. The text uses the absolute value, so 3
        // and -3 both read "3名", and only the icon and color tell them apart.
        int diff = item.getDiff();
        holder.diff.setText(Math.abs(diff) + "名");
        if (diff > 0) {
            holder.diff.setVisibility(View.VISIBLE);
            holder.diff.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4B3B));
            holder.diff.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_up), null, null, null);
        } else if (diff < 0) {
            holder.diff.setVisibility(View.VISIBLE);
            holder.diff.setTextColor(context.getResources().getColor(R.color.carmodel_c_18BE6A));
            holder.diff.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_down), null, null, null);
        } else {
            holder.diff.setVisibility(View.GONE);
        }

        // Tapping the row logs a car click and opens the series introduction with the id and name
        // captured from this entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.trackDtypeCarClick("car_model", item.getSerialId() + "");
                context.startActivity(CarModelIntroduceActivity.createIntent(context, item.getSerialId() + "", item.getSerialName()));
            }
        });

        // Same price-ask flow as the safety list, but with this list's own region string in both
        // the logged event and the intent.
        holder.askTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new EventReporter.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setCtitle("xundijia")
                        .setCrgn("xiaoliangbang")
                        .setRefid(item.getSerialId() + "")
                        .setPid("car_model")
                        .build()
                        .report();
                context.startActivity(PriceAskIntents.createPriceAskIntent(context, String.valueOf(item.getSerialId()),
                        "", "xundijia", Eventor.getCurrentPage(),
                        "xiaoliangbang"));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a CarModelRankViewHolder.
        bindHolder((CarModelRankViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so bindHolder never indexes a missing list.
        return items == null ? 0 : items.size();
    }

    /**
     * Empties the caller's list in place, then redraws; nothing happens when no list is set.
     */
    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Only swaps the reference, so a notifyDataSetChanged call from the caller must follow before
     * the rows change.
     */
    public void setItems(List<CarSaleSearchBean.ListBean> items) {
        this.items = items;
    }

    public void setClickListener(RankSalesItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Looks up each child view by id once per inflated row, so binding can reach the views without
     * any lookups.
     */
    public class CarModelRankViewHolder extends RecyclerView.ViewHolder {

        ImageView picCover;
        TextView carName;
        TextView carPrice;
        TextView saleCarTag;
        TextView saleNum;
        ImageView topBadge;
        TextView position;
        TextView marketTag;
        TextView diff;
        TextView askTag;

        public CarModelRankViewHolder(View itemView) {
            super(itemView);

            picCover = (ImageView) itemView.findViewById(R.id.carmodel_sale_item_pic_cover);
            carName = (TextView) itemView.findViewById(R.id.carmodel_sale_item_car_name);
            carPrice = (TextView) itemView.findViewById(R.id.carmodel_sale_item_car_price);
            saleCarTag = (TextView) itemView.findViewById(R.id.carmodel_sale_item_sale_car_tag);
            saleNum = (TextView) itemView.findViewById(R.id.carmodel_sale_item_sale_num);
            topBadge = (ImageView) itemView.findViewById(R.id.carmodel_sale_tv_rank_item_top);
            position = (TextView) itemView.findViewById(R.id.carmodel_sale_tv_rank_item_position);
            marketTag = (TextView) itemView.findViewById(R.id.carmodel_sale_market_tag);
            diff = (TextView) itemView.findViewById(R.id.carmodel_sale_tv_diff);
            askTag = (TextView) itemView.findViewById(R.id.carmodel_sale_item_sale_ask_tag);
        }
    }

    interface RankSalesItemClickListener {
        void onClick(int position);
    }

    /**
     * Holds one badge per top rank, indexed by positions 0 to 2; the position < 3 check in
     * bindHolder keeps the index in bounds.
     */
    int[] topIcons = new int[]{R.drawable.carmodel_ico_top1, R.drawable.carmodel_ico_top2, R.drawable.carmodel_ico_top3};
}
