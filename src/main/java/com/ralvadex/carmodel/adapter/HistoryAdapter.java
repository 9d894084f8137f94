/*
 * Adapts CarModelTrackAdapter to the car model page's history. The taps that the superclass
 * reports are passed on as the series' id, name and position. The history list is shared with the
 * superclass, so filling it here changes the rows the superclass shows.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;

import com.ralvadex.carmodel.bean.CarModelTrackBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * The car model page's browsing history: the viewed series as in the track list; a tap reports
 * the series' id and name with the row's position.
 */
public class HistoryAdapter extends CarModelTrackAdapter {

    public interface OnHistoryClickListener {
        void onItemClick(String serialId, String serialName, int position);
    }

    /**
     * This is the same list object that the superclass received, so setData can refill it in
     * place.
     */
    private final ArrayList<CarModelTrackBeen> history;
    private OnHistoryClickListener listener;

    public HistoryAdapter(Context context) {
        // The listener has to exist before the super constructor runs, but it also needs this
        // adapter. A Forwarder is therefore created empty and wired up afterwards.
        this(context, new ArrayList<CarModelTrackBeen>(), new Forwarder());
    }

    private HistoryAdapter(Context context, ArrayList<CarModelTrackBeen> history, Forwarder forwarder) {
        super(context, history, forwarder);
        this.history = history;
        // Connected once super has returned. From then on, taps can reach this adapter.
        forwarder.adapter = this;
    }

    public void setOnItemClickListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<CarModelTrackBeen> list) {
        // Cleared and refilled in place rather than replaced, so the superclass keeps seeing the
        // same list. Nothing is refreshed here.
        history.clear();
        if (list != null) {
            history.addAll(list);
        }
    }

    private static class Forwarder implements OnItemClickListener<CarModelTrackBeen> {
        HistoryAdapter adapter;

        @Override
        public void onItemClick(int pos, CarModelTrackBeen data) {
            // Taps before setOnItemClickListener, or after it is set to null, are dropped.
            if (adapter.listener != null) {
                adapter.listener.onItemClick(data.arg_serial_id, data.arg_serial_name, pos);
            }
        }
    }
}
