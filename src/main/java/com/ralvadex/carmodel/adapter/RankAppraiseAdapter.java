/*
 * Lists review ranking entries, one row per AppraiseRankBean, each with cover image, series name,
 * price range, rating, author count, tag and a rank badge. bindRankItem first resets views a
 * recycled holder may carry over, then fills them from the item at that position and installs two
 * click handlers. A row click opens the series introduction on its appraise tab, and the ask tag
 * opens a price-ask screen, each after reporting a click event. The list is held by reference, so
 * setRankList and clearRankList act on the caller's own list.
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

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarAppraiseSearchBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

/**
 * 点评排行榜列表的Adapter
 */
public class RankAppraiseAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list object itself; it may be null, which getItemCount counts as 0.
     */
    private List<CarAppraiseSearchBean.AppraiseRankBean> rankList;
    private Context context;
    private RankClickListener clickListener;
    //前三名的排名图标
    int[] rankIcons = {
            R.drawable.carmodel_ico_top1,
            R.drawable.carmodel_ico_top2,
            R.drawable.carmodel_ico_top3
    };

    public RankAppraiseAdapter(Context context, List<CarAppraiseSearchBean.AppraiseRankBean> list) {
        this.context = context;
        this.rankList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRankViewHolder(parent, viewType);
    }

    /**
     * viewType is ignored; every row uses the same layout.
     */
    public CarModelRankViewHolder createRankViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.carmodel_item_rank_appraise_list, parent, false);
        return new CarModelRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarModelRankViewHolder rankHolder = (CarModelRankViewHolder) holder;
        bindRankItem(rankHolder, position);
    }


    public void bindRankItem(CarModelRankViewHolder rankHolder, int position) {
        // These resets run before the null check, so every recycled holder starts from the same
        // style.
        rankHolder.marketTagText.setVisibility(View.GONE);
        rankHolder.positionText.setTypeface(null, Typeface.NORMAL);
        rankHolder.positionText.setTextSize(25);
        rankHolder.positionText.setTextColor(ResourceUtils.getResources().getColor(R.color.carmodel_c_222222));

        CarAppraiseSearchBean.AppraiseRankBean rankInfo = rankList.get(position);
        // A null entry returns here, leaving the remaining views as the holder had them.
        if (null == rankInfo) {
            return;
        }

        // Positions 0 to 2 show an icon; from position 3 on the rank is position + 1, so position
        // 3 shows 4.
        if (position < 3) {//前三名显示图标
            rankHolder.positionText.setVisibility(View.GONE);   //隐藏数字排名
            rankHolder.topIcon.setVisibility(View.VISIBLE); //显示前3名的top图标
            rankHolder.topIcon.setImageDrawable(ResourceUtils.getResources().getDrawable(rankIcons[position]));
        } else {
            rankHolder.positionText.setText((position + 1) + "");
            rankHolder.positionText.setVisibility(View.VISIBLE);    //展示数字排名
            rankHolder.topIcon.setVisibility(View.GONE);
        }
        String carName = rankInfo.serialName; //系列名字
        carName = carName == null ? "" : carName;
        rankHolder.carNameText.setText(carName);

        String priceRange = rankInfo.referPriceRange;
        priceRange = (priceRange == null ? "" : priceRange);
        rankHolder.priceText.setText(priceRange);

        rankHolder.popularNumText.setText(rankInfo.rating == null ? "" : rankInfo.rating);
        rankHolder.authorCountText.setText(StringUtils.isEmpty(rankInfo.authorCount) ? "" : rankInfo.authorCount);

        String imgUrl = rankInfo.thumbImg;
        if (!StringUtils.isEmpty(imgUrl)) {
            // The "_{0}" placeholder in the thumbnail address is replaced by "_4"; an empty or
            // null address reaches the loader unchanged.
            imgUrl = imgUrl.replace("_{0}", "_" + 4);
        }
        ImageLoaderFacade.load(imgUrl).into(rankHolder.coverImage);

        String tag = rankInfo.modelTags;
        if (!StringUtils.isEmpty(tag)) {
            rankHolder.saleTagText.setText(tag);
        } else {
            rankHolder.saleTagText.setText("");
        }
        // Both listeners are replaced on each bind and capture this rankInfo, so a recycled row
        // always acts on the item it currently shows.
        rankHolder.itemView.setOnClickListener(v -> {
            new EventReporter.Builder()
                    .setType(Eventor.Type.CLICK)
                    .setCrgn("dianpingbang")
                    .setReftitle("car_model")
                    .setPfromId(rankInfo.serialId + "")
                    .setPid("car_model").build().report();
            // Opens the introduction screen with the series id as a string, its name and the
            // CarModel_Appraise tab.
            context.startActivity(CarModelIntroduceActivity.createIntentWithTab(context, rankInfo.serialId + "", rankInfo.serialName, "CarModel_Appraise", ""));
        });

        rankHolder.askTagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new EventReporter.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setCtitle("xundijia")
                        .setCrgn("dianpingbang")
                        .setRefid(rankInfo.serialId + "")
                        .setPid("car_model").build().report();
                // The series id is passed as a string, together with the current page from Eventor
                // as the source page.
                context.startActivity(PriceAskIntents.createPriceAskIntent(
                        context,
                        String.valueOf(rankInfo.serialId),
                        "",
                        "xundijia",
                        Eventor.getCurrentPage(),
                        "dianpingbang"
                ));
            }
        });
    }

    @Override
    public int getItemCount() {
        return rankList == null ? 0 : rankList.size();
    }

    /**
     * Only swaps the reference; the caller has to notify the adapter itself.
     */
    public void setRankList(List<CarAppraiseSearchBean.AppraiseRankBean> rankList) {
        this.rankList = rankList;
    }

    public List<CarAppraiseSearchBean.AppraiseRankBean> getRankList() {
        return this.rankList;
    }

    public void setClickListener(RankClickListener clickListener) {
        this.clickListener = clickListener;
    }

    interface RankClickListener {
        void onClick(int position);
    }

    /**
     * Clears in place, so the list object the caller passed in is emptied too, then the view is
     * refreshed.
     */
    public void clearRankList() {
        if (rankList != null) {
            rankList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Child views are looked up once per holder, so binding a recycled row repeats no lookups.
     */
    public class CarModelRankViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView carNameText;
        TextView priceText;
        TextView saleTagText;
        TextView popularNumText;
        TextView authorCountText;
        ImageView topIcon;
        TextView positionText;
        TextView marketTagText;
        TextView askTagText;

        public CarModelRankViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.carmodel_appraise_item_pic_cover);
            carNameText = (TextView) itemView.findViewById(R.id.carmodel_appraise_item_car_name);
            priceText = (TextView) itemView.findViewById(R.id.carmodel_appraise_item_car_price);
            saleTagText = (TextView) itemView.findViewById(R.id.carmodel_appraise_item_sale_car_tag);
            popularNumText = (TextView) itemView.findViewById(R.id.carmodel_appraise_item_popular_num);
            authorCountText = (TextView) itemView.findViewById(R.id.carmodel_appraise_author_count);
            topIcon = (ImageView) itemView.findViewById(R.id.carmodel_appraise_tv_rank_item_top);
            positionText = (TextView) itemView.findViewById(R.id.carmodel_appraise_tv_rank_item_position);
            marketTagText = (TextView) itemView.findViewById(R.id.carmodel_appraise_market_tag);
            askTagText = (TextView) itemView.findViewById(R.id.carmodel_appraise_item_sale_ask_tag);
        }
    }
}
