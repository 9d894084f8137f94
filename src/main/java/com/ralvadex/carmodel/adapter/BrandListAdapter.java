/*
 * Shows brands in a RecyclerView as rows of logo and name, reusing MasterBrandAdapter's ViewHolder
 * and the carmodel_item_sort_az layout. The list comes from the constructor or setData. A tap on a
 * row passes its brand to the BrandClickListener, and getPositionForLetter finds the first row of
 * an initial.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.BrandListBean;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * The brands of a brand list (logo and name), in the order given; a tap goes to the
 * BrandClickListener, and getPositionForLetter finds the first brand of an initial.
 */
public class BrandListAdapter extends RecyclerView.Adapter<MasterBrandAdapter.ViewHolder> {

    public interface BrandClickListener {
        void onBrandClick(BrandListBean bean);
    }

    private final Context context;
    private List<BrandListBean> brands;
    private BrandClickListener listener;

    public BrandListAdapter(Context context, List<BrandListBean> brands) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and getPositionForLetter need no null
        // checks; a given list is kept as is, not copied.
        this.brands = brands == null ? new ArrayList<BrandListBean>() : brands;
    }

    public void setOnBrandClickListener(BrandClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<BrandListBean> brands) {
        // Does not call notifyDataSetChanged; callers must do so to redraw.
        this.brands = brands == null ? new ArrayList<BrandListBean>() : brands;
    }

    /** The position of the first brand whose initial is letter, or -1. */
    public int getPositionForLetter(String letter) {
        // Returns the first match in list order, ignoring case; with initials A, A, B, the letter
        // "b" gives 2, and a null letter or no match gives -1.
        for (int i = 0; i < brands.size(); i++) {
            if (letter != null && letter.equalsIgnoreCase(brands.get(i).initial)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public MasterBrandAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_sort_az, parent, false);
        return new MasterBrandAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MasterBrandAdapter.ViewHolder holder, int position) {
        // bean is final so that the click listener below keeps this row's brand.
        final BrandListBean bean = brands.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(bean.name);
        ImageLoaderFacade.load(bean.logoUrl).defaultType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                .into((ImageView) holder.itemView.findViewById(R.id.iv_icon));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets the tap;
                // with no listener set, the tap is ignored.
                if (listener != null) {
                    listener.onBrandClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }
}
