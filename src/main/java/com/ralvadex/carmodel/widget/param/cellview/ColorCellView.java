/*
 * Column cell for colour values: a vertical LinearLayout of the item width from resources, holding
 * one CellColorView, and bind passes the colour cell straight to it.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.CarModelManager;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * 颜色单元视图
 */
public class ColorCellView extends LinearLayout {
    /**
     * Created with the application context as soon as the class loads, so it is one shared view
     * rather than one per column.
     */
    public static final ColorCellView INSTANCE = new ColorCellView(CarModelManager.getInstance().getApplication());
    private CellColorView colorView;

    public ColorCellView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(ResourceUtils.getDimensionPixelSize(R.dimen.carmodel_params_view_item_width), ViewGroup.LayoutParams.WRAP_CONTENT));
        colorView = new CellColorView(context);
        addView(colorView);
    }

    public void bind(Cell.ColorCell colorCell) {
        colorView.bindColors(colorCell);
    }
}
