/*
 * Turns RecyclerView scroll and child attach/detach events into showAt, hideAt and refresh calls
 * on item ViewHolders or item views that implement DisplayTarget or DisplayController. attach must
 * be called first, because it registers this object as both kinds of listener and every notify
 * method returns early while no RecyclerView is attached. visiblePositions is the shared state: a
 * position is added once hideAt has been sent to it, which stops repeat hideAt calls, and it is
 * removed when the child detaches or refresh runs. showAt calls go to the whole visible range
 * every time, with no bookkeeping.
 */
package com.ralvadex.news.untils.display.imple;

import presenter2.DisplayController;
import presenter2.DisplayHelper;
import presenter2.DisplayManager;
import presenter2.DisplayTarget;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.news.untils.LayoutPositionUtil;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 数据对象的显示回调管理类，接口模式能够自由把控显示周期。 RecyclerView监听
 */
@Deprecated
public class DisplayManagerRvImple extends RecyclerView.OnScrollListener
        implements DisplayManager<RecyclerView>, RecyclerView.OnChildAttachStateChangeListener {

    private boolean logEnabled = true;

    /**
     * Set only by attach; protected so subclasses can query the same list and its layout manager.
     */
    protected RecyclerView recyclerView;

    /**
     * Adapter positions that have already received hideAt, in insertion order; each is checked
     * before hideAt is sent, so a position gets it at most once until it is removed on detach or
     * by refresh.
     */
    private Set<Integer> visiblePositions = new LinkedHashSet<>();

    private boolean observerRegistered = false;

    /**
     * 绑定需要出现消失回调的RecyclerView
     *
     * @param t 为空不会进行回调
     */
    @Override
    public void attach(RecyclerView t) {
        if (t == null) {
            return;
        }
        // Clearing first means positions recorded for a previous list never block hideAt on the
        // new one.
        visiblePositions.clear();
        // Unregistering from the old list stops its events from reaching this manager after a
        // switch.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(this);
            this.recyclerView.removeOnChildAttachStateChangeListener(this);
        }
        this.recyclerView = t;
        this.recyclerView.addOnScrollListener(this);
        this.recyclerView.addOnChildAttachStateChangeListener(this);
    }

    /**
     * The position argument is ignored: the whole visible range is rescanned and only positions
     * not yet in visiblePositions get hideAt. Exceptions from the scan are printed and swallowed.
     */
    @Override
    public void hideAt(int position) {
        try {
            notifyFirstVisibleRange();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position argument is ignored; showAt goes to every position in the current visible
     * range.
     */
    @Override
    public void showAt(int position) {
        notifyVisibleRange();
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // showAt is sent only when scrolling settles to idle, so intermediate scroll frames
        // trigger nothing.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyVisibleRange();
        }
    }

    /**
     * 通知展示要显示的列表
     */
    protected void notifyVisibleRange() {
        if (recyclerView == null) {
            return;
        }
        // range holds the first and last visible adapter positions, walked inclusively below; for
        // example, range {3, 6} visits 3, 4, 5 and 6.
        int[] range = LayoutPositionUtil.findVisiblePositions(recyclerView);
        log("信息流曝光触发：位置为 = " + range[0] + " --> " + range[1]);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        for (int index = range[0]; index <= range[1]; index++) {
            final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
            final View itemView = layoutManager.findViewByPosition(index);
            // The ViewHolder takes precedence, and the item view is used only when the holder is
            // not a DisplayTarget, so a target gets one call, not two.
            if (holder instanceof DisplayTarget) {
                ((DisplayTarget) holder).showAt(index);
            } else if (itemView instanceof DisplayTarget) {
                ((DisplayTarget) itemView).showAt(index);
            }
        }
    }

    /**
     * 通知消失的列表
     */
    protected void notifyFirstVisibleRange() {
        if (recyclerView == null) {
            return;
        }
        int[] range = LayoutPositionUtil.findVisiblePositions(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // A -1 bound means there is no visible position, so the scan is skipped entirely.
        if (range[0] > -1 && range[1] > -1) {
            for (int index = range[0]; index <= range[1]; index++) {
                if (!visiblePositions.contains(index)) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
                    final View itemView = layoutManager.findViewByPosition(index);
                    if (holder instanceof DisplayTarget) {
                        ((DisplayTarget) holder).hideAt(index);
                    } else if (itemView instanceof DisplayTarget) {
                        ((DisplayTarget) itemView).hideAt(index);
                    }
                    // The position is recorded even when neither holder nor view is a
                    // DisplayTarget, so it is not rescanned until it detaches.
                    visiblePositions.add(index);
                }
            }
        }
    }

    /**
     * view出现回调
     */
    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        if (recyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // getPosition gives the position of the newly attached child; if that position has not
            // received hideAt since it last detached, it gets it now and is recorded, so a later
            // scan from hideAt skips it.
            int position = layoutManager.getPosition(view);
            if (!visiblePositions.contains(position)) {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                if (holder instanceof DisplayTarget) {
                    ((DisplayTarget) holder).hideAt(position);
                } else if (view instanceof DisplayTarget) {
                    ((DisplayTarget) view).hideAt(position);
                }
                visiblePositions.add(position);
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (recyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int position = layoutManager.getPosition(view);
            log("onChildViewDetachedFromWindow = " + position);
            // The view's DisplayController refresh runs first, then the position is dropped from
            // visiblePositions so the item receives hideAt again when it next attaches.
            notifyViewDetached(position);
            try {
                // Set has only remove(Object), so the int is boxed and removed as a value, not as
                // an index.
                visiblePositions.remove(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册观察者
     */
    private void registerAdapterObserver() {
        if (recyclerView == null
                || recyclerView.getAdapter() == null
                || observerRegistered) {
            return;
        }
        recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {

            }
        });
    }

    /**
     * 进行刷新的时候需要获取之前显示的Position进行隐藏
     */
    @Override
    public void refresh() {
        // An empty set means nothing was hidden, so there is nothing to refresh.
        if (visiblePositions.isEmpty()) {
            return;
        }
        try {
            // Each recorded position gets DisplayController.refresh and is removed through the
            // iterator, which avoids ConcurrentModificationException; afterwards no non-null entry
            // remains, so visible items receive hideAt again on their next attach or scan.
            Iterator<Integer> iterator = visiblePositions.iterator();
            while (iterator.hasNext()) {
                Integer value = iterator.next();
                if (value != null) {
                    notifyViewDetached(value);
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyViewDetached(int position) {
        if (recyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Only a view currently laid out at that position can be reached; where findViewByPosition
        // finds none it returns null and nothing is called.
        final View view = layoutManager.findViewByPosition(position);
        if (view instanceof DisplayController) {
            ((DisplayController) view).refresh();
        }
    }

    public void log(String log) {
        if (logEnabled) {

        }

    }

    /**
     * 是否显示
     */
    @Override
    public boolean isShowing() {
        // The decision is delegated to DisplayHelper, which receives this manager.
        return DisplayHelper.isShowing(this);
    }
}
