/*
 * Shows a ranking of car series, one row per item, with the series name, its score with " 分", and
 * a rank icon for the first five rows. `setData` swaps in the list and the id of the page's own
 * series, then refreshes. A row click always logs the series id. It opens that series'
 * introduction page only when it differs from the stored id and the context is an `Activity`.
 */
package com.ralvadex.interaction_evaluation.adapter;

import presenter2.ModuleBridge;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.CarScoreItemBean;
import com.ralvadex.interaction_evaluation.utils.EventorUtils2;

import java.util.ArrayList;
import java.util.List;

public class ScoreListAdapter
        extends RecyclerView.Adapter {

    private Context context;
    /**
     * `setData` may replace this list with null. The item count and the bind step both treat null
     * as empty.
     */
    private List<CarScoreItemBean> serialList = new ArrayList<>();
    /**
     * The series the hosting page already shows; clicks on its row only log.
     */
    private int selectedSerialId;

    ScoreListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy. Later changes to that list appear on
     * the next refresh.
     */
    public void setData(List<CarScoreItemBean> serialList, int id) {
        this.serialList = serialList;
        this.selectedSerialId = id;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createScoreHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindScoreItem((ScorListViewHolder) holder, position);
    }

    public ScorListViewHolder createScoreHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.interaction_evaluation_score_top_item, null);
        return new ScorListViewHolder(view);
    }

    public void bindScoreItem(ScorListViewHolder holder, int position) {
        // With an empty or null list there are no rows to bind. `getItemCount` returns 0 in that
        // case.
        if (serialList == null || serialList.size() == 0)
            return;
        final CarScoreItemBean item = serialList.get(position);
        holder.carmodelTvCarname.setText(item.serialName);
        // The rating is joined as text; 8.6 becomes "8.6 分".
        holder.carmodelTvScore.setText(item.rating + " 分");
        // Positions 5 and beyond show no icon.
        if (position == 0) {
            holder.carmodelIvNoun.setImageResource(R.drawable.interaction_evaluation_dp_ico_ph1);
        } else if (position == 1) {
            holder.carmodelIvNoun.setImageResource(R.drawable.interaction_evaluation_dp_ico_ph2);
        } else if (position == 2) {
            holder.carmodelIvNoun.setImageResource(R.drawable.interaction_evaluation_dp_ico_ph3);
        } else if (position == 3) {
            holder.carmodelIvNoun.setImageResource(R.drawable.interaction_evaluation_dp_ico_ph4);
        } else if (position == 4) {
            holder.carmodelIvNoun.setImageResource(R.drawable.interaction_evaluation_dp_ico_ph5);
        } else {
            // The icon is cleared explicitly, so a recycled holder that showed a rank icon does
            // not keep it on a lower row.
            holder.carmodelIvNoun.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Logging comes before the check, so even a click on the current series is
                // counted.
                EventorUtils2.trackTopReviewCarModel(item.serialId + "");
                // Opening the page needs an `Activity`; any other context type only logs.
                if (selectedSerialId != item.serialId && context instanceof Activity) {
                    ModuleBridge.openIntroduceActivityWithTag((Activity) context, item.serialId + "", item.serialName, "", "CarModel_Appraise");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return serialList != null ? serialList.size() : 0;
    }

    /**
     * These fields are filled by `ButterKnife.bind`, which goes through the matching binding
     * class. They are nulled by its `unbind`.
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
