/*
 * Backs a horizontal car row with cards of two kinds. Beans with serialId 0 are marked as the
 * "more" card in setData, and all other beans get a SearchCarTypeView. Listeners are read when a
 * click happens, so they can be set before or after binding. Each click reports the holder's
 * current adapter position.
 */
package com.ralvadex.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.finals.SearchKeyword;
import com.ralvadex.search.superadapter.OnItemClickListener;
import com.ralvadex.search.view.SearchCarTypeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The cars of a horizontal car row, each a SearchCarTypeView; a car bean without a serial is the
 * "more cars" card that CarListView puts at the end of a long row. The view type of a row is the
 * bean's type.
 */
public class SearchCarTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only view type handled separately; types 0 and 2 both use SearchCarTypeView.
     */
    private static final int TYPE_MORE = 1;

    private final Context context;
    private final List<SearchCarBean> data = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnCarClickListener carClickListener;

    public SearchCarTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the list into the adapter's own list, and a null list empties the row. The loop
     * changes the caller's own beans by setting TYPE_MORE on them.
     */
    public void setData(List<SearchCarBean> cars) {
        data.clear();
        if (cars != null) {
            for (SearchCarBean car : cars) {
                if (car.serialId == 0) {
                    car.setType(TYPE_MORE);
                }
            }
            data.addAll(cars);
        }
        notifyDataSetChanged();
    }

    /**
     * Null outside the rows.
     */
    public SearchCarBean getItem(int position) {
        // Returns null for out-of-range positions such as -1, the value RecyclerView uses for
        // NO_POSITION.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnCarClickListener(OnCarClickListener listener) {
        carClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_MORE
                ? LayoutInflater.from(context).inflate(R.layout.search_item_car_more, parent, false)
                : new SearchCarTypeView(context);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough when no
        // views are cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final SearchCarBean car = data.get(position);
        if (holder.itemView instanceof SearchCarTypeView) {
            SearchCarTypeView carView = (SearchCarTypeView) holder.itemView;
            carView.setData(car, SearchKeyword.getInstance().getHistory());
            // Waiting-for-sale serials report a test-drive click, and all other serials report an
            // enquiry click. If no car listener is set, the click does nothing.
            carView.getActionView().setOnClickListener(v -> {
                if (carClickListener == null) {
                    return;
                }
                if (car.isWaitingSale()) {
                    carClickListener.onTestDriveClick(car, holder.getAdapterPosition());
                } else {
                    carClickListener.onEnquiryClick(car, holder.getAdapterPosition());
                }
            });
        }
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // Passes the holder's view type, so a listener can tell the "more" card (1) from a
                // car card.
                itemClickListener.onItemClick(v, holder.getItemViewType(), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The action of a car cell: the price enquiry, or the launch reminder of a serial waiting for
     * sale.
     */
    public interface OnCarClickListener {
        void onEnquiryClick(SearchCarBean carBean, int position);

        void onTestDriveClick(SearchCarBean carBean, int position);
    }
}
