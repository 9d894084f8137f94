/*
 * Lists auto-show car models in a RecyclerView, each row showing an image, title, name and tag. A
 * row tap goes to an AutoShowItemActions listener with the context, the model, the position and
 * the source label. Each holder is also a DisplayTarget, and showAt sends an exposure event with
 * the model id, dtype "car_model", the source as region and a 1-based position. The context comes
 * from the parent when holders are created, so it stays null until the first onCreateViewHolder.
 */
package com.ralvadex.news.adapter;

import presenter2.DisplayHelper;
import presenter2.DisplayTarget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowCarModel;
import com.ralvadex.news.widget.item.AutoShowItemActions;

import java.util.Collection;
import java.util.List;

public class AutoShowCarModelAdapter extends RecyclerView.Adapter<AutoShowCarModelAdapter.ViewHolder> {

    private List<AutoShowCarModel.AutoShowCarModelItem> models;

    private Context context;

    private AutoShowItemActions itemClickListener;

    private String source;

    public AutoShowCarModelAdapter(List<AutoShowCarModel.AutoShowCarModelItem> models) {
        this.models = models;
    }

    public void setModels(List<AutoShowCarModel.AutoShowCarModelItem> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    /**
     * The source is read when a row is clicked or shown, so a change applies without a rebind.
     */
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public AutoShowCarModelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on each holder creation; the click handler reads this field when the click
        // happens.
        context = parent.getContext();
        AutoShowCarModelAdapter.ViewHolder viewHolder = new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_autoshow_itemview_car_model_item, parent, false)
        );
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AutoShowCarModelAdapter.ViewHolder holder, int position) {
        final AutoShowCarModel.AutoShowCarModelItem model = models.get(position);
        // A null entry leaves the recycled row's old content and click handler in place.
        if (model == null) {
            return;
        }
        ImageLoader.loadLightNormal(model.image, ResourceUtils.dp2px(0f), holder.mCarImg);
        holder.mCarName.setText(model.title);
        holder.mCarNote.setText(model.name);
        holder.mCarTag.setText(model.tag);
        // The lambda keeps the position from this bind but reads the listener at click time, so a
        // listener set later still receives taps.
        holder.itemView.setOnClickListener((view) -> {
            if (itemClickListener != null) {
                itemClickListener.onCarModelClickWithCrgn(context, model, position, source);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    public void setItemClickListener(AutoShowItemActions itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements DisplayTarget {
        @BindView(R2.id.iv_news_autoshow_itemview_car_model_car_img)
        ImageView mCarImg;
        @BindView(R2.id.tv_news_autoshow_itemview_car_model_car_name)
        TextView mCarName;
        @BindView(R2.id.tv_news_autoshow_itemview_car_model_car_note)
        TextView mCarNote;
        @BindView(R2.id.tv_news_autoshow_itemview_car_model_car_tag)
        TextView mCarTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void showAt(int position) {
            // Ignores an empty list and positions past its end. Otherwise position 0 is reported
            // as ctpos 1.
            if (CollectionUtils.isEmpty((Collection) models) || position >= models.size()) {
                return;
            }
            AutoShowCarModel.AutoShowCarModelItem carModelItem = models.get(position);
            EventParamsBuilder.create().setCtid(carModelItem.id).setDtype("car_model")
                    .setCtrgn(source).setCtpos(position + 1).sendContent();
        }

        @Override
        public boolean isShowing() {
            // Whether the holder counts as showing is decided by DisplayHelper.
            return DisplayHelper.isShowing(this);
        }

        @Override
        public void hideAt(int position) {
            DisplayHelper.showAt(this, position);
        }
    }
}
