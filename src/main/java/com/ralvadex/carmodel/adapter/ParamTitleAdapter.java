/*
 * Shows one title cell per CarSummary: a CarParamTitleItemView for real summaries and an add-car
 * layout for the entry that is the CarSummary.FAKE_ADD_CAR_SUMMARY instance. setData copies the
 * summaries into the adapter's own list and keeps the title list by reference. onBindViewHolder
 * then sizes each cell from the wide or narrow dimension and hands it a head summary to bind
 * against, chosen by showDetail. Clicks on the add-car entry go to the same ParamTitleListener
 * given to the constructor.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.widget.param.cellview.CarParamTitleItemView;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ParamTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = ParamTitleAdapter.class.getSimpleName();
    /**
     * Set only through setShowDetail; it decides which summary each cell gets as its head summary.
     */
    private boolean showDetail;
    /**
     * Picks one of two width dimensions at bind time; no notify, so only cells bound afterwards
     * change.
     */
    private boolean wideLayout = true;
    private Context context;
    private CarParamTitleItemView.ParamTitleListener listener;
    private List<String> titles;
    private List<CarSummary> summaries;
    /**
     * Returns the adapter's own list, so changes made through it are not followed by
     * notifyDataSetChanged.
     */
    public List<CarSummary> getSummaries() {
        return summaries;
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_ADD_CAR = 1;

    public ParamTitleAdapter(Context context, CarParamTitleItemView.ParamTitleListener listener ) {
        this.context = context;
        this.listener = listener;
        summaries = new ArrayList<>();
    }

    public ParamTitleAdapter setShowDetail(boolean isShow) {
        this.showDetail = isShow;
        return this;
    }

    public void setWideLayout(boolean wide) {
        wideLayout = wide;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i(TAG, "onCreateViewHolder: onCreateViewHolder");
        // TYPE_ITEM cells are built in code; every other type inflates the add-car layout, whose
        // click is wired to the listener.
        if (viewType==TYPE_ITEM) {
            CarParamTitleItemView titleItem = new CarParamTitleItemView(parent.getContext(),true,listener);
            return new SummaryViewHolder(titleItem);
        }else {
            View addCarView = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_view_car_new, parent, false);
            return new AddCarViewHolder(addCarView,listener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no summaries getItemCount is 0, so this branch produces no visible item.
        if (CollectionUtils.isEmpty(summaries)){
            return TYPE_ADD_CAR;
        }
        // Reference comparison: only the shared FAKE_ADD_CAR_SUMMARY object counts as the add-car
        // entry, not an equal copy.
        if (summaries.get(position)!=CarSummary.FAKE_ADD_CAR_SUMMARY){
            return TYPE_ITEM;
        }else {
            return TYPE_ADD_CAR;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        if (holder instanceof SummaryViewHolder) {
            // The width is set on every bind because recycled holders may carry the other layout's
            // width.
            if (!wideLayout) {
                SummaryViewHolder titleViewHolder = ((SummaryViewHolder) holder);
                RelativeLayout layout = titleViewHolder.contentLayout;
                ViewGroup.LayoutParams params = layout.getLayoutParams();
                // If the layout has no params yet, the cell keeps its inflated width.
                if (params != null) {
                    params.width = ResourceUtils.getResources ().getDimensionPixelOffset(R.dimen.carmodel_params_view_item_width_lan);
                    layout.setLayoutParams(params);
                    layout.invalidate();
                }
            } else {
                SummaryViewHolder titleViewHolder = ((SummaryViewHolder) holder);
                RelativeLayout layout = titleViewHolder.contentLayout;
                ViewGroup.LayoutParams params = layout.getLayoutParams();
                if (params != null) {
                    params.width = ResourceUtils.getResources ().getDimensionPixelOffset(R.dimen.carmodel_params_view_item_width);
                    layout.setLayoutParams(params);
                    layout.invalidate();
                }
            }
            CarSummary headSummary;
            // With showDetail every cell gets the first summary as head; otherwise each cell gets
            // the one before it, e.g. position 2 gets summaries.get(1), and position 0 gets
            // itself.
            if (showDetail) {
                headSummary = summaries.get(0);
            }else {
                if (i!=0){
                    headSummary = summaries.get(i-1);
                }else {
                    headSummary = summaries.get(0);
                }
            }

            ((SummaryViewHolder) holder).bind(i, summaries.get(i), titles, headSummary, showDetail);
        }else {
            ((AddCarViewHolder)holder).bind(i,summaries.get(i));
        }

    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    public void setData(List<CarSummary> summaries, List<String> paramTitles, boolean showDetail) {
        // Copies into the existing list, so a null argument leaves it empty; the titles list is
        // stored by reference.
        this.summaries.clear();
        if (summaries != null) {
            this.summaries.addAll(summaries);
        }
        this.titles = paramTitles;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles){
        this.titles = titles;
        notifyDataSetChanged();
    }

    private static class SummaryViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout contentLayout;
        private CarParamTitleItemView titleItem;

        public SummaryViewHolder(View titleItem) {
            super(titleItem);
            // The cast holds because onCreateViewHolder creates this holder only around a
            // CarParamTitleItemView.
            this.titleItem = (CarParamTitleItemView) titleItem;
            this.contentLayout = (RelativeLayout)titleItem.findViewById(R.id.carmodel_param_content);
        }

        public void bind(int index,CarSummary summary, List<String> paramTitles, CarSummary headSummary, boolean showDetail) {
            titleItem.setIndexInHead(index);
            titleItem.bindData(summary, paramTitles,headSummary,showDetail);
        }
    }


    private static class AddCarViewHolder extends RecyclerView.ViewHolder{

        private int position;
        private CarSummary summary;
        private View rootView;

        /**
         * The listener is captured once; a click reports the position and summary stored by the
         * latest bind, which are 0 and null until the first bind.
         */
        public AddCarViewHolder(View itemView, CarParamTitleItemView.ParamTitleListener listener) {
            super(itemView);
            this.rootView = itemView;
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onViewClick(position, summary);
                    }
                }
            });
        }

        public void bind(int index,CarSummary summary){
            this.position = index;
            this.summary = summary;

        }
    }
}
