/*
 * Per-owner pool of CarParamsCellItemView: obtain reuses any recycled view or builds a new one,
 * and recycleAll marks every view handed out as reusable at once. Views keep whatever parent they
 * had, so owners detach them first.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import android.content.Context;

import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 元素对象回收
 */
public class CellItemViewPool {
    private Set<CarParamsCellItemView> inUse = new HashSet<>();
    private Set<CarParamsCellItemView> recycled = new CopyOnWriteArraySet<>();
    CellItemViewPool() {
    }

    public CarParamsCellItemView obtain(Context context) {
        CarParamsCellItemView view = null;
        if (!CollectionUtils.isEmpty(recycled)) {
            // Takes whichever view the set yields first; removing it stops a second handout of the
            // same view.
            view = recycled.iterator().next();
            recycled.remove(view);
        } else {
            view = new CarParamsCellItemView(context);
        }
        inUse.add(view);
        return view;
    }

    void recycleAll() {
        if (!CollectionUtils.isEmpty(inUse)) {
            recycled.addAll(inUse);
            inUse.clear();
        }
    }
}
