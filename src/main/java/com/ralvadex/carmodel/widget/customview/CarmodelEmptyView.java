package com.ralvadex.carmodel.widget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The page shown in place of a list that has nothing to show.
 */
public class CarmodelEmptyView extends RelativeLayout {

    public CarmodelEmptyView(Context context) {
        this(context, null);
    }

    public CarmodelEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        text.setText("暂无数据");
        text.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(text, lp);
    }
}
