/*
 * Holds the items, a set of positions to show as selected, and a single OnDataChangedListener,
 * which TagFlowLayout.setAdapter registers. setData, setSelectedList and notifyDataChanged all end
 * in that listener, which rebuilds every tag through getView; with no listener set they only
 * store. The hooks onSelected, unSelected and setSelected do nothing by default and are for
 * subclasses.
 */
package com.ralvadex.carmodel.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The data of a TagFlowLayout: getView makes the view of each item, and the positions given to
 * setSelectedList are checked when the layout (re)builds its tags.
 */
public abstract class TagAdapter3<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    private final Set<Integer> mCheckedPosList = new HashSet<>();

    public TagAdapter3(List<T> datas) {
        // A null list becomes an empty one, so getCount gives 0 rather than throwing; a non-null
        // list is kept as is, not copied.
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public TagAdapter3(T[] datas) {
        // Wrapping in a new ArrayList gives a list that can grow, which Arrays.asList alone does
        // not.
        this(new ArrayList<>(Arrays.asList(datas)));
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Duplicates collapse in the set: positions 2, 2, 5 store {2, 5}.
     */
    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        // Replaces rather than adds to the stored positions, and null clears them; positions are
        // not checked against getCount, so one out of range never matches a tag.
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    /**
     * The live set, read by TagFlowLayout while it builds the tags.
     */
    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public List<T> getData() {
        return mTagDatas;
    }

    /**
     * The same list that getData returns.
     */
    public List<T> getDataList() {
        return mTagDatas;
    }

    public void setData(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..getCount()-1.
     */
    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    /**
     * Returning true for an item selects it while the tags are built.
     */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
