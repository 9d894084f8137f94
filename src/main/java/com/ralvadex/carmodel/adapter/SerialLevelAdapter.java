/*
 * Shows a row of level names and marks one as selected by disabling its TextView. The adapter does
 * not change the selection on a click; it only reports the clicked position through
 * OnLevelClickListener. The caller must then call setSelectedPosition and refresh the list,
 * because the setter does not notify.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;

import java.util.List;

public class SerialLevelAdapter extends RecyclerView.Adapter {
    private List<String> levels;

    private Context mContext;

    private LayoutInflater inflater;

    private OnLevelClickListener listener;

    /**
     * Starts at 0, so the first level appears selected until the caller sets another position.
     */
    private int selectedPosition = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SerialLevelViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLevelHolder(parent, viewType);
    }

    public SerialLevelAdapter(Context mContext, List<String> levels) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        // The caller's list is kept by reference, so later changes to it show up only after the
        // caller notifies the adapter.
        this.levels = levels;
    }

    public SerialLevelViewHolder createLevelHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.carmodel_item_serial_level, parent, false);
        return new SerialLevelViewHolder(view);
    }

    public void bindViewHolder(final SerialLevelViewHolder holder, final int position) {
        // Binding is skipped when there are no levels.
        if (levels == null || levels.size() == 0) {
            return;
        }

        String level = levels.get(position);
        TextView tvLevel = (TextView) holder.findView(R.id.carmodel_tv_level);
        tvLevel.setText(level);
        // The selected entry is disabled, so its appearance comes from the disabled state and it
        // no longer fires taps. For example, with selectedPosition 2 only row 2 is disabled.
        tvLevel.setEnabled(position != selectedPosition);
        tvLevel.setOnClickListener(v -> {
            if (SerialLevelAdapter.this.listener != null) {
                // Reports the position captured at bind time.
                SerialLevelAdapter.this.listener.onLevelClick(position);
            }
        });
    }

    public int getItemCount() {
        return levels == null ? 0 : levels.size();
    }

    public void setOnLevelClickListener(OnLevelClickListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index; the caller must refresh the rows so that the enabled states are
        // rebound.
        this.selectedPosition = selectedPosition;
    }

    public static class SerialLevelViewHolder extends RecyclerView.ViewHolder{
        private View root;
        public SerialLevelViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
        }

        /**
         * Unchecked generic cast: the caller's expected type must match the view found, or a
         * ClassCastException follows at the assignment.
         */
        public <T extends View> T findView(int viewId) {
            return (T) root.findViewById(viewId);
        }
    }

    public interface OnLevelClickListener {
        void onLevelClick(int position);
    }
}
