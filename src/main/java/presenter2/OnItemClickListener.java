package presenter2;

import android.view.View;

/**
 * A tap or a long press on a row of a list.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    /**
     * True when the long press was handled.
     */
    boolean onItemLongClick(View view, int position);
}
