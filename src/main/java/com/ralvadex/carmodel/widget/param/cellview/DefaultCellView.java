/*
 * Column cell that shows one text value: each bind empties the layout, returns all earlier item
 * views to its own pool and adds one pooled item view, centred, holding the cell's text.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.CarModelManager;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.library.ylog.LogUtils;

/**
 * 默认单元视图
 */
public class DefaultCellView extends LinearLayout {
    /**
     * Built with the application context when the class loads and shared by every user of
     * INSTANCE.
     */
    public static final DefaultCellView INSTANCE = new DefaultCellView(CarModelManager.getInstance().getApplication());
    private CellItemViewPool itemPool;

    public DefaultCellView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(ResourceUtils.getDimensionPixelSize(R.dimen.carmodel_params_view_item_width), ViewGroup.LayoutParams.WRAP_CONTENT));
        int horizontal = ResourceUtils.dip2px(10.0F);
        int vertical = ResourceUtils.dip2px(12.0F);
        setPadding(horizontal, vertical, horizontal, vertical);

        itemPool = new CellItemViewPool();
    }

    public void bind(Cell.DefaultCell cell) {
        try {
            removeAllViews();
            itemPool.recycleAll();
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            View v = itemPool.obtain(getContext()).setContent(cell.showText);
            ViewParent parent = v.getParent();
            // addView throws if the child already has a parent, so a pooled view still attached to
            // some other group is detached first.
            if(parent != null && parent instanceof ViewGroup){
                ((ViewGroup) parent).removeView(v);
            }
            addView(v,
                    params);
        }catch (Exception e){
            // Any failure is only logged, which may leave the cell empty since its old views were
            // already removed.
            LogUtils.logError(e);
        }
    }
}
