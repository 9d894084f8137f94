/*
 * Shows a list of image URLs as a grid of square cells, each a cropped ImageView filling a
 * SquareLayout, and opens the gallery when a cell is tapped. setData copies the given URLs into
 * the adapter's own list, so later edits to the caller's list reach the grid only through another
 * setData. The gallery is handed that same list along with the tapped cell's current position.
 */
package com.ralvadex.news.adapter;

import presenter2.ShareGalleryHelper;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.widget.SquareLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The image grid of a dynamic: square cells, and a tap opens the pictures in the gallery at the
 * tapped one.
 */
public class DynamicImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<String> images = new ArrayList<>();

    /**
     * A null or empty list leaves the grid empty. The old URLs are cleared first in every case,
     * and the whole grid is redrawn.
     */
    public void setData(List<String> images) {
        this.images.clear();
        if (!CollectionUtils.isEmpty(images)) {
            this.images.addAll(images);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SquareLayout cell = new SquareLayout(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The child at index 0 is the ImageView added in onCreateViewHolder, and the cast relies
        // on that layout.
        ImageLoader.loadLightSmall(images.get(position), 0, (ImageView) ((ViewGroup) holder.itemView).getChildAt(0));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can open the gallery. From any other context the tap
                // does nothing.
                if (v.getContext() instanceof Activity) {
                    // The position is read when the tap happens, not when the cell was bound, so
                    // the gallery starts at the cell's current place.
                    ShareGalleryHelper.openGallery((Activity) v.getContext(), images, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
