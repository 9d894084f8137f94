package presenter2;

import android.view.View;

/**
 * Taps on the rows of a list, by position.
 */
public interface ItemClickListener {

    void onItemClick(View view, int position);

    boolean onItemLongClick(View view, int position);
}
