/*
 * Shows the picked picture paths and, while fewer than maxCount are picked, one extra add cell at
 * the end. Taps never change the paths here. Add, view and delete are only reported to the
 * listener, which must pass the new list back through setData for the grid to change.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libinteraction_qa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of a publish page's pictures: each picked picture (tap to view, delete button to drop
 * it) and, while fewer than the most are picked, an add cell that opens the picker.
 */
public class SelectPicAdapter extends RecyclerView.Adapter<CommonRecyclerViewHolder> {
    private final List<String> paths = new ArrayList<>();
    /**
     * Nine unless set. setMaxCount does not redraw, so a new limit takes effect on the next
     * setData or redraw.
     */
    private int maxCount = 9;
    private OnPicActionListener onPicActionListener;

    public interface OnPicActionListener {
        void openPicker();

        void onPhotoDeleted(int position, String path);

        void onPhotoClicked(int position);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOnPicActionListener(OnPicActionListener onPicActionListener) {
        this.onPicActionListener = onPicActionListener;
    }

    /**
     * Copies the paths; null empties the grid.
     */
    public void setData(List<String> list) {
        paths.clear();
        if (list != null) {
            paths.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: maxCount 9 with 3 paths gives 4 cells, the last one being the add cell; 9 paths
        // give 9 cells and no add cell.
        return paths.size() < maxCount ? paths.size() + 1 : paths.size();
    }

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonRecyclerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.interaction_qa_item_publish_appraise_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final CommonRecyclerViewHolder holder, int position) {
        ImageView image = holder.getView(R.id.round_image);
        View delete = holder.getView(R.id.rl_delete);
        View add = holder.getView(R.id.iv_add);
        // Any position past the last path is the add cell, which shows only the add icon.
        final boolean addCell = position >= paths.size();
        image.setVisibility(addCell ? View.GONE : View.VISIBLE);
        delete.setVisibility(addCell ? View.GONE : View.VISIBLE);
        add.setVisibility(addCell ? View.VISIBLE : View.GONE);
        if (!addCell) {
            ImageLoaderFacade.load(paths.get(position)).corners(ResourceUtils.dpToPx(4)).into(image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPicActionListener == null) {
                    return;
                }
                if (addCell) {
                    onPicActionListener.openPicker();
                } else {
                    // Uses the holder's current position rather than the bound one, because
                    // positions shift when pictures are removed.
                    onPicActionListener.onPhotoClicked(holder.getAdapterPosition());
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is -1 while the row is being removed or laid out, so the
                // range check keeps a stale tap from reading outside paths.
                int at = holder.getAdapterPosition();
                if (onPicActionListener != null && at >= 0 && at < paths.size()) {
                    onPicActionListener.onPhotoDeleted(at, paths.get(at));
                }
            }
        });
    }
}
