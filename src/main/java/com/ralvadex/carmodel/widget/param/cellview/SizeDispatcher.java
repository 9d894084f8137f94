/*
 * setSize only stores a size and notifySizeChanged only broadcasts to listeners, so callers run
 * both; addListener first hands the stored pair to applySize so a late listener catches up.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import java.util.HashSet;
import java.util.Set;

/**
 * 视图尺寸变化调度
 */
public class SizeDispatcher {
    private int width;
    private int height;
    /**
     * A HashSet, so a listener added twice is called once per broadcast, in no set order.
     */
    private Set<SizeListener> listeners = new HashSet<>();
    public void addListener(SizeListener listener) {
        listener.applySize(width, height);
        listeners.add(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    public void notifySizeChanged(int height, int width) {
        for (SizeListener listener : listeners) {
            listener.onSizeChanged(height, width);
        }
    }

    public void setSize(int height, int width) {
        this.width = width;
        this.height = height;
    }

    /**
     * Back to the first column: the stored place is cleared and every row scrolls there.
     */
    public void initView() {
        setSize(0, 0);
        notifySizeChanged(0, 0);
    }
}
