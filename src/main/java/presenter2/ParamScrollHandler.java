package presenter2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the rows of the parameter table scrolled with the row of cars above them: when the car
 * row scrolls, every row registered with addRecyclerView is put at the same position, and a row
 * bound later starts there too.
 */
public class ParamScrollHandler {

    private final List<RecyclerView> rows = new ArrayList<>();
    private int position;
    private int offset;

    public void addRecyclerView(RecyclerView row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
        scroll(row);
    }

    /**
     * The car row moved: index is its first visible car, left that car's left edge.
     */
    public void onScrollChanged(int left, int index) {
        position = index;
        offset = left;
        for (RecyclerView row : rows) {
            scroll(row);
        }
    }

    public void onScrollSettled(int left, int index) {
        onScrollChanged(left, index);
    }

    /**
     * Forgets the rows and goes back to the first car, for a table that is built anew.
     */
    public void reset() {
        rows.clear();
        position = 0;
        offset = 0;
    }

    private void scroll(RecyclerView row) {
        if (row.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) row.getLayoutManager()).scrollToPositionWithOffset(position, offset);
        }
    }
}
