/*
 * Shows a grid of brand cells built from a list of HotMasterBean, followed by one extra "more"
 * cell. setMasters replaces the list and redraws, and getItemCount adds one, so the position just
 * past the last brand binds the more cell. Tapping a brand reports a tracking event chosen by mode
 * and opens SerialListActivity with that brand's id and name. Tapping the more cell reports an
 * event and opens BrandListActivity, with a list type that also depends on mode.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.BrandListActivity;
import com.ralvadex.carmodel.view.activity.SerialListActivity;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class CarModelGrideviewDoller extends RecyclerView.Adapter {
    private Context context;
    /**
     * Set once in the constructor and read only inside the click handlers. Values 1 to 6 each map
     * to a BrandListActivity type for the more cell, while only 1, 3 and 5 report an event on a
     * brand tap.
     */
    private int mode;
    /**
     * Null until setMasters is called; getItemCount reports zero while it is null, so no bind
     * reads it before data arrives.
     */
    private List<HomeHeaderBean.HotMasterBean> masters;

    public CarModelGrideviewDoller(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * Stores the given list itself, so later changes the caller makes show up on the next bind;
     * notifyDataSetChanged redraws every cell, including the more cell.
     */
    public void setMasters(List<HomeHeaderBean.HotMasterBean> data) {
        this.masters = data;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_home_newcar_grideview_item, null);
        ViewHolder grideViewHolder = new ViewHolder(view);
        return grideViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // This is the extra position added by getItemCount; with 7 brands, positions 0 to 6 are
        // brands and 7 is the more cell.
        if (position == masters.size()) {
            ViewHolder moreViewHolder = (ViewHolder) viewHolder;
            moreViewHolder.brandLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventReporter.trackClick("maidapaigengduo");
                    switch (mode) {
                        case 1:
                        case 2:
                            // Modes come in pairs: 1 and 2 share one list type, 3 and 4 another, 5
                            // and 6 a third; any other mode opens nothing.
                            context.startActivity(BrandListActivity.newIntent(context, BrandListActivity.Type.NO));
                            break;
                        case 3:
                        case 4:
                            context.startActivity(BrandListActivity.newIntent(context, BrandListActivity.Type.NE));
                            break;
                        case 5:
                        case 6:
                            context.startActivity(BrandListActivity.newIntent(context, BrandListActivity.Type.GB));
                            break;
                    }
                }
            });
            // Holders are reused between positions, so the more cell sets its own icon and label
            // over whatever a brand cell left there.
            moreViewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_morepinpai));
            moreViewHolder.nameText.setText("更多");
        } else {
            // Position is below masters.size() here, so this get stays in range.
            final HomeHeaderBean.HotMasterBean master = masters.get(position);
            ViewHolder viewHolder1 = (ViewHolder) viewHolder;
            viewHolder1.nameText.setText(master.getMasterName());
            ImageLoaderFacade.load(master.getImage()).defaultType(ImageDetaultType.IMGTYPE_LIGHT_SMALL).into(viewHolder1.imageView);
            // The listener is replaced on each bind, so a reused holder never keeps the previous
            // brand or the more cell's target.
            viewHolder1.brandLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Entrance stays 1 unless mode is 3, which also fires two events; it goes in
                    // as the last argument of SerialListActivity.createIntent.
                    int entrance = 1;
                    switch (mode) {
                        case 1:
                            EventReporter.trackClick("pinpai");
                            break;
                        case 3:
                            EventReporter.trackClick("remenpinpai");
                            EventReporter.trackClick("rukoupinpai");
                            entrance = 2;
                            break;
                        case 5:
                            EventReporter.trackClick("haohuaremenpinp");
                            break;
                    }
                    int masterId = master.getMasterId();
                    String masterName = master.getMasterName();
                    context.startActivity(SerialListActivity.createIntent(context, String.valueOf(masterId), masterName, entrance));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 rather than 1 while masters is null, so the more cell appears only after data
        // is set; an empty list still gives a count of 1.
        return masters == null ? 0 : masters.size() + 1;//加一个item更多按钮
    }

    /**
     * Looks up the three views of each inflated cell once, so binds reuse them instead of
     * searching the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView imageView;
        private LinearLayout brandLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_grideview_item);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            brandLayout = (LinearLayout) itemView.findViewById(R.id.carmodel_brand_item);
        }
    }
}
