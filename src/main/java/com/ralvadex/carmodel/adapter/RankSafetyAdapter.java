/*
 * Shows a ranking of car series by safety rating in a RecyclerView, with one row per entry of a
 * caller-supplied list. onCreateViewHolder and onBindViewHolder hand off to createHolder and
 * bindHolder. createHolder inflates the row and caches its child views in a
 * CarModelRankViewHolder. bindHolder first resets every optional view, then fills rank, name,
 * price, score, image, stars, market tag and sale tag from the entry, and wires two click
 * handlers. The list is held by reference, so clear() also empties the caller's list, and setItems
 * relies on the caller to notify the adapter afterwards.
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
import com.ralvadex.carmodel.bean.CarSafetySearchBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.widget.RatingBar;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class RankSafetyAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference rather than copied; a null list is allowed and counts as zero rows.
     */
    private List<CarSafetySearchBean.ListBean> items;
    private RankSafetyItemClickListener clickListener;

    public RankSafetyAdapter(Context context, List<CarSafetySearchBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The row is inflated against the parent so its layout params apply, but not attached (false),
     * since RecyclerView attaches rows itself.
     */
    public CarModelRankViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_rank_safety_list, parent, false);
        CarModelRankViewHolder holder = new CarModelRankViewHolder(view);
        return holder;
    }

    /**
     * Rows are recycled, so each view an earlier entry may have changed is put back to its default
     * first; without this a reused row could keep another car's plus badge, market tag, stars or
     * sale tag.
     */
    public void bindHolder(final CarModelRankViewHolder holder, int position) {

        holder.topBadge.setVisibility(View.INVISIBLE);
        holder.starPlus.setVisibility(View.GONE);
        holder.marketTag.setVisibility(View.GONE);
        holder.scoreStar.setStar(0f);
        holder.saleCarTag.setText("");
        holder.position.setTypeface(null, Typeface.NORMAL);
        holder.position.setTextSize(25);
        holder.position.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));

        final CarSafetySearchBean.ListBean item = items.get(position);
        // A null entry keeps the reset state, with the row's text, picture and click listeners
        // cleared.
        if (item == null) {
            holder.carName.setText("");
            holder.carPrice.setText("");
            holder.score.setText("");
            holder.picCover.setImageDrawable(null);
            holder.position.setText("");
            holder.itemView.setOnClickListener(null);
            holder.askTag.setOnClickListener(null);
            return;
        }

        // The first three ranks show a badge from topIcons instead of a number, with position 0
        // using the first icon. From position 3 on, the text shows the one-based rank, so position
        // 3 reads "4".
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
        String scoreStr = item.getNum();
        // A missing score shows as "0.0", the text that String.valueOf(0f) gives.
        scoreStr = scoreStr == null ? String.valueOf(0f) : scoreStr;
        holder.score.setText(scoreStr);

        ImageLoaderFacade.load(item.getWhiteImg()).into(holder.picCover);

        // A null level leaves the stars at the 0 set during reset, and a level matching none of
        // the cases below also gives 0 stars.
        String level = item.getStar();
        if (level != null) {
            // Star level text maps to the rating; "五星+" also shows the plus badge
            boolean showStarPlus = false;
            float scoreF = 0f;
            switch (level) {
                case "一星":
                    scoreF = 1f;
                    break;
                case "二星":
                    scoreF = 2f;
                    break;
                case "三星":
                    scoreF = 3f;
                    break;
                case "四星":
                    scoreF = 4f;
                    break;
                case "五星":
                    scoreF = 5f;
                    break;
                case "五星+":
                    scoreF = 5f;
                    showStarPlus = true;
                    break;
            }
            if (showStarPlus) {
                holder.starPlus.setVisibility(View.VISIBLE);
            }

            holder.scoreStar.setStar(scoreF);
            // Turning off clicks keeps the rating bar display-only inside a row that is itself
            // clickable.
            holder.scoreStar.setClickable(false);
        }

        CarTag marketTag = item.getCarMarket();
        // Only market types "2" and "1" show the tag, each with its own background drawable and
        // the tag's value as text; any other type leaves it hidden from the reset.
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

        // When the tag text is empty, the sale tag stays blank from the reset above.
        if (!StringUtils.isEmpty(item.getModelTagsStatic())) {
            holder.saleCarTag.setText(item.getModelTagsStatic());
        }
        // Tapping the row logs a car click for the series id, then opens the series introduction
        // screen with the id as text and the series name. The listener captures the entry bound at
        // this time, so it stays correct until the holder is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.trackDtypeCarClick("car_model", item.getSerialId() + "");
                context.startActivity(CarModelIntroduceActivity.createIntent(context, item.getSerialId() + "", item.getSerialName()));
            }
        });

        // The ask tag logs a click carrying this list's region string, then opens the price-ask
        // screen for the series with the same title and region values plus the current page name.
        holder.askTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new EventReporter.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setCtitle("xundijia")
                        .setCrgn("anquanbang")
                        .setRefid(item.getSerialId() + "")
                        .setPid("car_model")
                        .build()
                        .report();
                context.startActivity(PriceAskIntents.createPriceAskIntent(context, String.valueOf(item.getSerialId()),
                        "", "xundijia", Eventor.getCurrentPage(),
                        "anquanbang"));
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
        // A null list gives 0 rows, so bindHolder, which indexes items directly, is never called
        // then.
        return items == null ? 0 : items.size();
    }

    /**
     * Empties the shared list in place and then redraws; with no list set, nothing happens.
     */
    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Only swaps the reference, and RecyclerView is not told, so the caller must call
     * notifyDataSetChanged afterwards for the rows to change.
     */
    public void setItems(List<CarSafetySearchBean.ListBean> items) {
        this.items = items;
    }

    public void setClickListener(RankSafetyItemClickListener clickListener) {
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
        TextView score;
        ImageView topBadge;
        TextView position;
        RatingBar scoreStar;
        ImageView starPlus;
        TextView marketTag;
        TextView askTag;

        public CarModelRankViewHolder(View itemView) {
            super(itemView);

            picCover = (ImageView) itemView.findViewById(R.id.carmodel_safety_item_pic_cover);
            carName = (TextView) itemView.findViewById(R.id.carmodel_safety_item_car_name);
            carPrice = (TextView) itemView.findViewById(R.id.carmodel_safety_item_car_price);
            saleCarTag = (TextView) itemView.findViewById(R.id.carmodel_safety_item_sale_car_tag);
            score = (TextView) itemView.findViewById(R.id.carmodel_safety_tv_rank_item_score);
            topBadge = (ImageView) itemView.findViewById(R.id.carmodel_safety_tv_rank_item_top);
            position = (TextView) itemView.findViewById(R.id.carmodel_safety_tv_rank_item_position);
            scoreStar = (RatingBar) itemView.findViewById(R.id.carmodel_safety_rb_rank_score_star);
            starPlus = (ImageView) itemView.findViewById(R.id.carmodel_safety_iv_rank_star_plus);
            marketTag = (TextView) itemView.findViewById(R.id.carmodel_safety_market_tag);
            askTag = (TextView) itemView.findViewById(R.id.carmodel_safety_item_sale_ask_tag);
        }
    }

    interface RankSafetyItemClickListener {
        void onClick(int position);
    }

    /**
     * Holds one drawable per top rank, indexed by positions 0 to 2 in bindHolder; the position < 3
     * check there keeps the index in bounds.
     */
    int[] topIcons = new int[]{R.drawable.carmodel_ico_top1, R.drawable.carmodel_ico_top2, R.drawable.carmodel_ico_top3};
}
