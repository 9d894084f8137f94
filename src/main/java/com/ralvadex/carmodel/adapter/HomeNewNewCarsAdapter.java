/*
 * Shows a car-brand list grouped by initial letter, with a title row before each run of brands
 * sharing an initial. setBrands rebuilds the internal list and inserts a header bean with master
 * id 0 wherever the initial changes. getItemViewType treats id 0 as a title row and any other id
 * as a brand row, and createHolder and bindHolder pick the layout and the binding from that type.
 * getPositionForInitial lets an index bar jump to a letter. Brand taps go to the listener set
 * through setOnBrandClickListener.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.cardao.bean.MasterBrand;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.HomeMasterBrandBean;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

public class HomeNewNewCarsAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Holds headers and brands together in display order; positions in the RecyclerView index
     * straight into it.
     */
    private List<HomeMasterBrandBean> brands = new ArrayList<>();
    public static interface OnBrandClickListener{
        public void onClick(MasterBrand brand);
    }

    private OnBrandClickListener brandClickListener;
    private LayoutInflater inflater;
    int titleType = 1;
    int itemType = 2;
    /**
     * Copies the given list as is; headers are inserted only by setBrands.
     */
    public HomeNewNewCarsAdapter(Context context,List<HomeMasterBrandBean> brands) {
        inflater = LayoutInflater.from(context);
        this.brands.clear();
        this.brands.addAll(brands);
        this.context = context;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((HomeNewNewCarsHolder) viewHolder, position);
    }

    /**
     * No redraw is triggered here, so the caller must notify the adapter after calling it.
     */
    public void setBrands(List<HomeMasterBrandBean> brands) {
        this.brands.clear();
        insertInitialHeaders(brands);
    }

    /**
     * Input must be sorted by initial, because a header is added at every change. Example:
     * initials A, A, B give header A, brand A1, brand A2, header B, brand B1. A later A after B
     * would start a second A header.
     */
    private void insertInitialHeaders(List<HomeMasterBrandBean> brands) {
        String initial = "";
        for (HomeMasterBrandBean brand : brands) {
            if(!initial.equals(brand.getInitial())){
                initial = brand.getInitial();
            }else{
                this.brands.add(brand);
                continue;
            }
            HomeMasterBrandBean homeMasterBrandBean = new HomeMasterBrandBean();

            homeMasterBrandBean.setInitial(brand.getInitial());
            // Master id 0 marks a header row for getItemViewType, so any real brand with id 0
            // would also be drawn as a header.
            homeMasterBrandBean.setMasterId(Long.valueOf("0"));
            this.brands.add(homeMasterBrandBean);
            this.brands.add(brand);
        }
    }


    public HomeNewNewCarsHolder createHolder(ViewGroup parent, int viewType) {
        if (titleType == viewType) {
            return new HomeNewNewCarsHolder(inflater.inflate(R.layout.carmodel_home_newcar_title_item,parent,false));
        }
        return new HomeNewNewCarsHolder(inflater.inflate(R.layout.carmodel_home_newcar_item, parent,false));
    }

    public void bindHolder(HomeNewNewCarsHolder holder, int position) {
        final HomeMasterBrandBean brand = brands.get(position);
        int itemViewType = this.getItemViewType(position);
        if (brand == null) {
            return;
        }
        // The view type chooses the binding, and it matches the layout that createHolder inflated
        // for this type.
        if (this.titleType == itemViewType) {
            holder.indexText.setVisibility(View.VISIBLE);
            holder.indexText.setText(brand.getInitial());

        } else {

            holder.nameText.setText(brand.getMasterName());
            ImageLoaderFacade.load(brand.getLogoUrl()).placeholder(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                    .into(holder.iconImage);
            // Captures the final brand, so the tap reports the brand bound here, even if the
            // holder is later reused.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(brandClickListener!=null){
                        brandClickListener.onClick(brand);
                    }
                }
            });

            List<HomeMasterBrandBean.LabelsBean> labels = brand.getLabelList();
            // Only the first label is shown; a missing or empty label list hides the label view.
            if (labels == null || labels.size() == 0) {
                holder.labelText.setVisibility(View.GONE);
            }else{
                HomeMasterBrandBean.LabelsBean labelsBean = labels.get(0);
                if(labelsBean == null){
                    holder.labelText.setVisibility(View.GONE);
                    return;
                }
                holder.labelText.setVisibility(View.VISIBLE);
                holder.labelText.setText(labelsBean.getContent());
                // The label colour must be a string Color.parseColor accepts, such as "#RRGGBB",
                // or binding throws.
                holder.labelText.setTextColor(Color.parseColor(labelsBean.getColor()));
                // mutate gives this view its own drawable state, so the stroke and alpha set here
                // do not spread to other labels that share the background resource.
                GradientDrawable myGrad = (GradientDrawable) holder.labelText.getBackground().mutate();
                myGrad.setStroke(1, Color.parseColor(labelsBean.getColor()));
                // Alpha 50 out of 255 makes the label background mostly transparent.
                myGrad.setAlpha(50);
            }
        }
    }

    public class HomeNewNewCarsHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        ImageView iconImage;
        TextView indexText;
        RelativeLayout itemLayout;
        TextView labelText;

        public HomeNewNewCarsHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.carmodel_brand_name);
            iconImage = (ImageView) itemView.findViewById(R.id.carmodel_brand_icon);
            indexText = (TextView) itemView.findViewById(R.id.carmodel_brand_i);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.carmodel_brand_item);
            labelText = (TextView) itemView.findViewById(R.id.carmodel_brand_label);
        }
    }

    @Override
    public int getItemCount() {
        return brands == null ? 0 : brands.size();
    }


    @Override
    public int getItemViewType(int position) {
        MasterBrand brandModel = brands.get(position);
        if ( brandModel.getMasterId() == 0) {
            return titleType;
        }
        return itemType;
    }

    /**
     * The first match for a letter is its header, so returning i + 1 points at the first brand
     * under it. Example: header B at index 3 gives 4. Matching compares against the uppercased
     * initial, so callers should pass an uppercase char; -1 means no such letter.
     */
    public int getPositionForInitial(char initial) {
        for (int i = 0; i < brands.size(); i++) {
            MasterBrand brandModel = brands.get(i);
            if (brandModel != null && brands.get(i).getInitial().toUpperCase().charAt(0) == initial) {
                return ++i;
            }
        }
        return -1;
    }


    public OnBrandClickListener getOnBrandClickListener() {
        return brandClickListener;
    }

    public void setOnBrandClickListener(OnBrandClickListener listener){
        this.brandClickListener = listener;
    }
}
