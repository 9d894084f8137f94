/*
 * Lists master brands by name and logo in a RecyclerView and lets a fast-scroll index jump to them
 * by initial letter. Taps report the row position to the MasterBrandClickListener given at
 * construction, and setBrands replaces the list and refreshes the whole view. As a SectionIndexer,
 * sections are character codes: a row's section is the code of its initial's first character, and
 * the position for a section is the first row whose uppercased initial starts with that character.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.database.ThreeLevelMasterBrandBean;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class MasterBrandAdapter extends RecyclerView.Adapter implements SectionIndexer{

    private Context context;
    private List<ThreeLevelMasterBrandBean> brands = null;
    private MasterBrandClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MasterBrandAdapter(Context context, List<ThreeLevelMasterBrandBean> brands, MasterBrandClickListener listener) {
        this.context = context;
        this.brands = brands;
        this.listener = listener;
    }

    public void setBrands(List<ThreeLevelMasterBrandBean> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    public int getBrandCount() {
        return brands.size();
    }

    public Object getBrand(int index) {
        return brands.get(index);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_sort_az, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        holder.titleText.setText(brands.get(position).getMasterName());
        ImageLoaderFacade.load(brands.get(position).getLogoUrl())
                .setDefaultType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                .into(holder.icon);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps do nothing; the position passed is the one captured at
                // bind time.
                if (listener != null) {
                    listener.onSelect(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code, so initial "B" gives 66; the character is not uppercased
        // here.
        return brands.get(position).getInitial().charAt(0);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan for the first match: section 66 returns the index of the first brand whose
        // initial begins with "b" or "B", and -1 when no brand matches.
        for (int i = 0; i < getBrandCount(); i++) {
            if (brands.get(i).getInitial().toUpperCase().charAt(0) == sectionIndex)
                return i;
        }
        return -1;
    }

    /**
     * Takes the first character after trimming and uppercases it: " bravo" gives "B", while "3
     * series" gives "#" because only A to Z count as letters.
     */
    private String toSectionLetter(String cityName) {
        String sortKey = cityName.trim().substring(0, 1).toUpperCase();
        if (sortKey.matches("[A-Z]")) {
            return sortKey;
        } else {
            return "#";
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public Object[] getSections() {
        // Returns null rather than an array of sections.
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        ImageView icon;
        TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.list_item);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            titleText = (TextView) itemView.findViewById(R.id.title);
        }
    }

    public interface MasterBrandClickListener {
        void onSelect(int position);
    }
}
