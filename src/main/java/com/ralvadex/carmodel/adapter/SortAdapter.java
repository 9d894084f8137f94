/*
 * Lists car brands with a logo, a name and a checkbox, and keeps each row's checked state in a map
 * keyed by adapter position rather than in the views. Tapping a row flips that position's state,
 * tells the registered OnItemCheckedListener, and updates the checkbox; binding then re-syncs
 * recycled checkboxes from the map. updateBrands and setBrands swap the list and add unchecked
 * entries for new positions before notifying. getInitialAt and getPositionForSection map between
 * rows and first letters of brand initials.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.BrandListBean;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  品牌列表Adapter
 *
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<BrandListBean> brands;
    private OnItemCheckedListener listener;
    /**
     * Keyed by row position, not by brand; this class only adds entries, so after a list swap a
     * position keeps whatever checked value it had before.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    private Context context;

    public interface OnItemCheckedListener {
        void onItemChecked(View v, int position, boolean checked);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        LinearLayout itemLayout;
        CheckBox checkBox;
        ImageView logoView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public SortAdapter(Context context, List<BrandListBean> brands) {
        this.inflater = LayoutInflater.from(context);
        this.brands = brands;
        initCheckedStates(brands);
        this.context = context;
    }

    /**
     * Returns the live map itself, so callers see later toggles and their own changes affect what
     * binding shows.
     */
    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    public void updateBrands(List<BrandListBean> brands) {
        this.brands = brands;
        initCheckedStates(this.brands);
        notifyDataSetChanged();
    }

    /**
     * Fills in false for positions not yet in the map; e.g. with keys 0 to 4 present and a new
     * list of 7 brands, only 5 and 6 are added. A null list adds nothing.
     */
    private void initCheckedStates(List<BrandListBean> brands) {
        if (brands != null) {
            for (int i = 0; i < brands.size(); i++) {
                if (checkedStates.containsKey(i)) continue;
                checkedStates.put(i, false);
            }
        }
    }

    @Override
    public SortAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false so the layout params of the item
        // root are honoured while RecyclerView does the attaching.
        View view = inflater.inflate(R.layout.carmodel_selet_item_name, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.nameView = (TextView) view.findViewById(R.id.tvName);
        holder.itemLayout = (LinearLayout) view.findViewById(R.id.car_item_allitem);
        holder.checkBox = (CheckBox) view.findViewById(R.id.cb_brand);
        holder.logoView = (ImageView) view.findViewById(R.id.carbrandimage);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SortAdapter.ViewHolder holder, final int position) {
        BrandListBean brand = brands.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap changes nothing, neither the map nor the checkbox.
                if (listener != null) {
                    // Unboxed by the negation below, so this depends on initCheckedStates having
                    // put an entry for every bound position.
                    Boolean checked = checkedStates.get(position);
                    checkedStates.put(position, !checked);
                    listener.onItemChecked(holder.itemView, position, !checked);
                    holder.checkBox.setChecked(!checked);
                }
            }
        });
        // The checkbox cannot take taps itself, so the row click above is the only way to toggle
        // and the map stays the single source of state.
        holder.checkBox.setClickable(false);
        // A recycled holder may still show another row's state, so the checkbox is set from the
        // map whenever they differ.
        if (holder.checkBox.isChecked() != checkedStates.get(position)) {
            holder.checkBox.setChecked(checkedStates.get(position));
        }
        ImageLoaderFacade.load(brand.logoUrl).into(holder.logoView);
        holder.nameView.setText(brand.name);
    }

    @Override
    public int getItemCount() {
        return brands == null ? 0 : brands.size();
    }

    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Like updateBrands, this adds unchecked entries for new positions.
     */
    public void setBrands(List<BrandListBean> brandsIn) {
        this.brands = brandsIn;
        initCheckedStates(this.brands);
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return brands.get(position);
    }

    /**
     * Returns the character code of the first letter of the brand's initial, e.g. an initial of
     * "B" gives 66.
     */
    public int getInitialAt(int position) {
        return brands.get(position).initial.charAt(0);
    }

    /**
     * Scans rows in order and returns the first whose upper-cased initial starts with the given
     * character code, or -1 if none does; e.g. section 67 ('C') matches a brand with initial "c"
     * or "C".
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            char firstChar = brands.get(i).initial.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

}
