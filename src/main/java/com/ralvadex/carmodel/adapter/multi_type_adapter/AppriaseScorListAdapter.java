/*
 * Shows a ranked list of car series scores, with a position icon, series name and rating on each
 * row. setData swaps the list, remembers the series id of the current page and redraws. Binding
 * fills a row and sets a click handler that reports the click. Unless the row is the current
 * series, the handler also asks the router to open the introduce screen for that series. The
 * holder's views are bound by Butter Knife in its constructor.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarScoreItemBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

public class AppriaseScorListAdapter extends RecyclerView.Adapter{

    /**
     * Starts empty, so getItemCount is 0 before setData. setData may still store null, and both
     * getItemCount and bindScoreViewHolder handle that case.
     */
    private List<CarScoreItemBean> scoreItems = new ArrayList<>();
    private Context context;
    /**
     * Series id of the page showing this list. Clicking the row with this id only reports the
     * event and does not navigate.
     */
    private int selectedSerialId;

    public AppriaseScorListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CarScoreItemBean> scoreItems, int serialId){
        this.scoreItems = scoreItems;
        selectedSerialId = serialId;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createScoreViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindScoreViewHolder((ScorListViewHolder)holder, position);
    }

    /**
     * The position parameter receives the view type from onCreateViewHolder, and every row uses
     * the same layout.
     */
    public ScorListViewHolder createScoreViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contentView = inflater.inflate(R.layout.carmodel_apprice_score_top_item, parent, false);
        return new ScorListViewHolder(contentView);
    }

    public void bindScoreViewHolder(ScorListViewHolder holder, final int position) {
        // Returns early when the list is null or empty, leaving the row's views untouched.
        if (scoreItems == null || scoreItems.size() == 0) {
            return;
        }
        final CarScoreItemBean scoreItem = scoreItems.get(position);
        holder.carmodelTvCarname.setText(scoreItem.serialName);
        // The rating is followed by the unit text, so a rating of 4.5 shows as "4.5 分".
        holder.carmodelTvScore.setText(scoreItem.rating + " 分");
        // Only positions 0 to 4 get a rank icon. Later positions have the icon cleared.
        if (position == 0) {
            holder.carmodelIvNoun.setImageResource(R.drawable.carmodel_dp_ico_ph1);
        } else if (position == 1) {
            holder.carmodelIvNoun.setImageResource(R.drawable.carmodel_dp_ico_ph2);
        } else if (position == 2) {
            holder.carmodelIvNoun.setImageResource(R.drawable.carmodel_dp_ico_ph3);
        } else if (position == 3) {
            holder.carmodelIvNoun.setImageResource(R.drawable.carmodel_dp_ico_ph4);
        } else if (position == 4) {
            holder.carmodelIvNoun.setImageResource(R.drawable.carmodel_dp_ico_ph5);
        } else {
            holder.carmodelIvNoun.setImageDrawable(null);
        }
        // A new listener is set on every bind, so a recycled row always reports and opens the item
        // it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.trackBestReviewClick(scoreItem.serialId+"");
                // selectedSerialId is read when the click happens, while scoreItem is captured at
                // bind time. A later setData therefore changes which row does not navigate,
                // without rebinding.
                if (selectedSerialId != scoreItem.serialId) {
                    Router.callMethod()
                            .setServicePath("ralvadex://draronoApp/automodel.core")
                            .setMethodValue("openIntroduceActivityWithTag")
                            .addMethodParams("key_activity",context)
                            .addMethodParams("key_serialId", scoreItem.serialId + "")
                            .addMethodParams("key_serialName", scoreItem.serialName)
                            .addMethodParams("key_chooseTag", "CarModel_Appraise")
                            .addMethodParams("key_pfrom_rgn", "")
                            .execute();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return scoreItems != null ? scoreItems.size() : 0;
    }

    /**
     * Inner, non-static holder whose three fields are filled through ButterKnife.bind by the
     * generated ViewBinding class.
     */
    class ScorListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.carmodel_tv_noun)
        ImageView carmodelIvNoun;
        @BindView(R.id.carmodel_tv_carname)
        TextView carmodelTvCarname;
        @BindView(R.id.carmodel_tv_score)
        TextView carmodelTvScore;

        ScorListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
