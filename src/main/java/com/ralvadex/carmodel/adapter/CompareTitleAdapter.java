/*
 * Feeds the car title strip of the compare screen. Each CarSummary is shown as a car info view,
 * except the shared FAKE_ADD_CAR_SUMMARY placeholder, which shows an add-car cell instead. Every
 * car cell receives the diff flags when it is bound. diffUpdated becomes true on the first
 * setDiffEnabled call and is never reset here. setSummaries copies the given list into the
 * adapter's own list before redrawing.
 */
package com.ralvadex.carmodel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.widget.param.cellview.CarCompareTitleItemView;
import com.ralvadex.carmodel.widget.param.viewholder.AddCarHolder;
import com.ralvadex.carmodel.widget.param.viewholder.CarInfoHolder;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class CompareTitleAdapter extends RecyclerView.Adapter {

    private CarCompareTitleItemView.CompareActionListener listener;
    private List<CarSummary> summaries;

    private boolean diffEnabled = false;
    private boolean diffUpdated = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CAR) {
            CarCompareTitleItemView compareView = new CarCompareTitleItemView(parent.getContext(), listener);
            return new CarInfoHolder(compareView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_view_car_new, parent, false);
            return new AddCarHolder(view, listener);
        }
    }

    private static final int VIEW_TYPE_CAR = 0;
    private static final int VIEW_TYPE_ADD = 1;

    @Override
    public int getItemViewType(int position) {
        if (CollectionUtils.isEmpty(summaries)) {
            return VIEW_TYPE_ADD;
        }
        // The comparison is by identity, so only the exact placeholder object becomes an add cell.
        // An equal-looking summary is still shown as a car.
        return summaries.get(position) != CarSummary.FAKE_ADD_CAR_SUMMARY ? VIEW_TYPE_CAR : VIEW_TYPE_ADD;
    }

    public CompareTitleAdapter(CarCompareTitleItemView.CompareActionListener listener) {
        this.listener = listener;
        summaries = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CarInfoHolder) {
            ((CarInfoHolder) holder).bind(position, summaries.get(position), diffEnabled, diffUpdated);
        } else {
            ((AddCarHolder) holder).bind(position, summaries.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    public void setSummaries(List<CarSummary> ls) {
        // The adapter keeps its own list, so later changes to the caller's list do not show until
        // setSummaries is called again. A null argument just empties the strip.
        summaries.clear();
        if (ls != null) {
            summaries.addAll(ls);
        }
        notifyDataSetChanged();
    }

    public void setDiffEnabled(boolean enabled) {
        this.diffEnabled = enabled;
        // Every visible car cell is rebound so the new flags reach them all at once.
        this.diffUpdated = true;
        notifyDataSetChanged();
    }

}
