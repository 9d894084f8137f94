/*
 * Builds a used-car row in code: a padded horizontal row holding a 120x80 dp cover and a column
 * with name and price, with a 1-pixel divider below. setData fills the views from one
 * TaoCheUsedCarListBean and keeps that car for the click handler, which passes it on to the
 * listener. Taps before setData or with no listener are dropped. Every view is rewritten on each
 * setData, so a row can be rebound to another car.
 */
package com.drarono.viewmodel.usedcar.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.viewmodel.usedcar.model.TaoCheUsedCarListBean;

/**
 * A used car row: cover, name and price (the financial price when there is one), with a line
 * under it unless the car says otherwise; a tap goes to the OnItemClickListener.
 */
public class TaoCheCarItemView extends LinearLayout {
    private final ImageView cover;
    private final TextView name;
    private final TextView price;
    private final View divider;
    private TaoCheUsedCarListBean car;
    private OnItemClickListener listener;

    public TaoCheCarItemView(Context context) {
        this(context, null);
    }

    public TaoCheCarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = dp(12);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(padding, padding, padding, padding);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(cover, new LayoutParams(dp(120), dp(80)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        name = new TextView(context);
        name.setTextColor(Color.parseColor("#222222"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        texts.addView(name);
        price = new TextView(context);
        price.setTextColor(Color.parseColor("#FF4B3B"));
        price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        texts.addView(price);
        // Width 0 with weight 1 lets the text column take whatever width is left after the cover.
        row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Height 1 is in raw pixels, not dp, so the line stays one pixel thick on every screen.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        setOnClickListener(v -> {
            if (listener != null && car != null) {
                listener.onClick(v, car);
            }
        });
    }

    public void setData(TaoCheUsedCarListBean car) {
        this.car = car;
        ImageLoaderFacade.load(car.coverUrl).into(cover);
        name.setText(car.carName);
        // The financial price wins when it is not empty: financialPrice "" with displayPrice
        // "12.5" shows "12.5万".
        String shown = !TextUtils.isEmpty(car.financialPrice) ? car.financialPrice : car.displayPrice;
        // When both prices are empty or null, the placeholder text is shown without the 万 unit.
        price.setText(TextUtils.isEmpty(shown) ? "暂无价格" : shown + "万");
        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        divider.setVisibility(car.isShowBottomDivider() ? VISIBLE : GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnItemClickListener {
        void onClick(View view, TaoCheUsedCarListBean car);
    }
}
