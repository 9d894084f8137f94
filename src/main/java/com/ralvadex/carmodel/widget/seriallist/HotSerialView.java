/*
 * Fills a single horizontal LinearLayout with one cell per series, taken from every brand's series
 * list in order, and hides itself when no cell results. Each cell is built in code: a
 * center-cropped picture loaded through ImageLoaderFacade, the series name under it, and a tap
 * that starts CarModelIntroduceActivity for that series.
 */
package com.ralvadex.carmodel.widget.seriallist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.carmodel.bean.database.BrandsBean;
import com.ralvadex.carmodel.bean.database.SerialListBean;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;

import java.util.List;

/**
 * The hot series above a brand's series list, side by side: picture and name; a tap opens the
 * series. Without hot series the view is hidden.
 */
public class HotSerialView extends HorizontalScrollView {
    private final LinearLayout container;

    public HotSerialView(Context context) {
        this(context, null);
    }

    public HotSerialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // The container is the scroll view's one child; each setDataToView call refills it rather
        // than adding to the scroll view.
        addView(container);
    }

    public void setDataToView(List<BrandsBean> hotBrands) {
        // Old cells are dropped first, so each call shows only the list it was given.
        container.removeAllViews();
        if (hotBrands != null) {
            for (BrandsBean brand : hotBrands) {
                // A brand whose series list is null is skipped, not treated as an error.
                if (brand.getSerialList() == null) {
                    continue;
                }
                for (SerialListBean serial : brand.getSerialList()) {
                    container.addView(serialView(serial));
                }
            }
        }
        // Visibility follows the cell count, so a null list, an empty list or brands with no
        // series all hide the view.
        setVisibility(container.getChildCount() == 0 ? GONE : VISIBLE);
    }

    private View serialView(final SerialListBean serial) {
        Context context = getContext();
        int padding = dp(8);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(padding, padding, padding, padding);
        ImageView picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(picture, new LinearLayout.LayoutParams(dp(90), dp(60)));
        ImageLoaderFacade.load(serial.getPicture()).into(picture);
        TextView name = new TextView(context);
        name.setText(serial.getSerialName());
        name.setTextColor(Color.parseColor("#222222"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        item.addView(name);
        // The series id is passed as text, so id 42 becomes "42", together with the series name.
        item.setOnClickListener(v -> context.startActivity(CarModelIntroduceActivity.createIntent(context,
                String.valueOf(serial.getSerialId()), serial.getSerialName())));
        return item;
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates the result; for example, at density 1.5, 8dp is 12px
        // and 90dp is 135px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
