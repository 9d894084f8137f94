package com.ralvadex.carmodel.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists of a car's pictures, videos and VR pages: rows of T in dataList, filled page by page
 * through setData (true replaces what is there, false appends).
 */
public abstract class CarBaseImageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final List<T> dataList = new ArrayList<>();

    public abstract void setData(List<T> list, boolean clear);

    public List<T> getDataList() {
        return dataList;
    }

    public void clearData() {
        dataList.clear();
    }

    /** Clears the rows and redraws. */
    public void clearAll() {
        clearData();
        notifyDataSetChanged();
    }
}
