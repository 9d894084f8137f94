/*
 * Flattens a list of brands into one RecyclerView list in which each brand row is followed by its
 * serial rows, and binds both kinds from that mixed Object list. getItemViewType tells the two
 * kinds apart by checking for ThreeLevelBrandBean. The value it returns is the layout id that
 * onCreateViewHolder inflates, so ViewHolder looks up only the views that layout holds. A serial
 * row shows a name, a price or a fixed label, an image and an optional market tag. A tap on any
 * row reaches the OnItemClickListener as a flat position, which getSerial can map back to an item.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.cardao.bean.Serial;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.database.ThreeLevelBrandBean;
import com.ralvadex.carmodel.bean.database.ThreeLevelSerialBean;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.StringUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

public class CarTypesAdapter extends RecyclerView.Adapter {
    private static final String TAG = "CarTypesAdapter";
    // View types double as the layout resource ids inflated for them.
    public static final int GROUP_LAYOUT = R.layout.carmodel_item_type_group;
    private static final int ITEM_LAYOUT = R.layout.carmodel_item_type_item;
    /**
     * Holds brands and serials interleaved in display order; every position used by binding, view
     * types and getSerial indexes into this one list.
     */
    List<Object> items = new ArrayList();
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    private OnItemClickListener itemClickListener;

    /**
     * The listener may be null; clicks are then ignored.
     */
    public CarTypesAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Replaces all rows, and a null or empty list leaves the adapter empty; notifyDataSetChanged
     * runs in both cases. For brand A with serials a1 and a2, and brand B with none, items becomes
     * A, a1, a2, B.
     */
    public void setBrandList(List<ThreeLevelBrandBean> list) {
        this.items.clear();
        if (list != null && list.size() > 0) {
            addBrandsAndSerials(list);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        synchronized (this.items) {
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The view type is itself a layout resource id, so it is inflated directly and then handed to
     * ViewHolder to choose which child views to find.
     */
    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(i, viewGroup, false);
        return new ViewHolder(inflate, i);
    }

    public void bindItem(ViewHolder viewHolder, final int i) {
        // Brand rows fill only the title; the casts below rely on getItemViewType having
        // classified the same position.
        if (getItemViewType(i) == GROUP_LAYOUT) {
            viewHolder.titleText.setText(((ThreeLevelBrandBean) this.items.get(i)).getBrandName());
        } else {
            ThreeLevelSerialBean threeLevelSerialBean = (ThreeLevelSerialBean) this.items.get(i);
            viewHolder.titleText.setText(threeLevelSerialBean.getSerialName());
            // A sale status of "2", compared ignoring case, shows a fixed label instead of the
            // price; otherwise the reference price is shown, with a fixed fallback text when it is
            // empty.
            if ("2".equalsIgnoreCase(threeLevelSerialBean.getSaleStatus())) {
                viewHolder.contentText.setText("停销");
            } else {
                viewHolder.contentText.setText(StringUtils.defaultIfEmpty(threeLevelSerialBean.getReferPrice(), "暂无"));
            }
            // The white image URL goes through ImageUrlUtils.replace with the token "_{0}" and
            // "_4" before the loader puts the image into the icon.
            ImageLoaderFacade.load(ImageUrlUtils.replace(threeLevelSerialBean.getWhiteImg(), "_{0}", "_4")).into(viewHolder.icon);
            // Both branches set visibility because holders are recycled, and INVISIBLE keeps the
            // tag's space in the layout. A market type of "1" picks one background drawable; any
            // other type picks the other.
            if (threeLevelSerialBean.getCarMarket() == null || TextUtils.isEmpty(threeLevelSerialBean.getCarMarket().getValue())) {
                viewHolder.iconTip.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.iconTip.setVisibility(View.VISIBLE);
                viewHolder.iconTip.setText(threeLevelSerialBean.getCarMarket().getValue());
                if ("1".equalsIgnoreCase(threeLevelSerialBean.getCarMarket().getType())) {
                    viewHolder.iconTip.setBackgroundResource(R.drawable.carmodel_ic_newcar_rbiaoqian_bg);
                } else {
                    viewHolder.iconTip.setBackgroundResource(R.drawable.carmodel_ic_newcar_bbiaoqian_bg);
                }
            }
        }
        // Set for brand and serial rows alike; the listener receives the position captured when
        // the row was bound.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CarTypesAdapter.this.itemClickListener != null) {
                    CarTypesAdapter.this.itemClickListener.onClick(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Any item that is not a ThreeLevelBrandBean is treated as a serial row.
        return this.items.get(i) instanceof ThreeLevelBrandBean ? GROUP_LAYOUT : ITEM_LAYOUT;
    }

    /**
     * Appends each brand and then its serials; the inner loop is skipped when the serial list is
     * null or empty.
     */
    private void addBrandsAndSerials(List<ThreeLevelBrandBean> list) {
        for (int i = 0; i < list.size(); i++) {
            ThreeLevelBrandBean threeLevelBrandBean = list.get(i);
            this.items.add(threeLevelBrandBean);
            if (threeLevelBrandBean.getSerialList() != null && threeLevelBrandBean.getSerialList().size() > 0) {
                for (int j = 0; j < threeLevelBrandBean.getSerialList().size(); j++) {
                    this.items.add(threeLevelBrandBean.getSerialList().get(j));
                }
            }
        }
    }

    /**
     * Returns null for an empty list, for an index at or past the end, or for an item that is not
     * a Serial.
     */
    public Serial getSerial(int i) {
        if (this.items == null || this.items.size() <= 0 || this.items.size() <= i || !(this.items.get(i) instanceof Serial)) {
            return null;
        }
        return (Serial) this.items.get(i);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public TextView dividerView;
        public ImageView icon;
        public TextView iconTip;
        public RelativeLayout itemLayout;
        public int viewType;
        public TextView titleText;

        /**
         * Only the views of the matching layout are looked up. In a group holder icon, iconTip,
         * contentText and dividerView stay null, and bindItem touches only titleText there.
         */
        public ViewHolder(View view, int i) {
            super(view);
            this.viewType = i;
            if (this.viewType == CarTypesAdapter.GROUP_LAYOUT) {
                this.titleText = (TextView) view.findViewById(R.id.title);
                this.itemLayout = (RelativeLayout) view.findViewById(R.id.list_item);
            } else if (this.viewType == CarTypesAdapter.ITEM_LAYOUT) {
                this.icon = (ImageView) view.findViewById(R.id.icon);
                this.iconTip = (TextView) view.findViewById(R.id.icon_tip);
                this.titleText = (TextView) view.findViewById(R.id.title);
                this.contentText = (TextView) view.findViewById(R.id.content);
                this.dividerView = (TextView) view.findViewById(R.id.divider);
                this.itemLayout = (RelativeLayout) view.findViewById(R.id.list_item);
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(int i);
    }
}
