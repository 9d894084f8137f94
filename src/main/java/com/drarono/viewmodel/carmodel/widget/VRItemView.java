/*
 * Shows one VR picture as a fixed 168x112 dp cover, cropped to fill, with a centred "VR" badge on
 * top, all built in code. setData stores the item and starts the image load. The click handler
 * reads the stored item and listener, so a tap before setData or without a listener does nothing.
 */
package com.drarono.viewmodel.carmodel.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.viewmodel.carmodel.model.IVRItemBean;

/**
 * A VR picture: its cover with a "VR" badge; a tap goes to the OnVRItemClickListener with the
 * picture shown.
 */
public class VRItemView extends FrameLayout {
    private final ImageView cover;
    private IVRItemBean item;
    private OnVRItemClickListener listener;

    public VRItemView(Context context) {
        this(context, null);
    }

    public VRItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The grey background is what shows while the image is loading.
        cover.setBackgroundColor(Color.parseColor("#DDDDDD"));
        addView(cover, new LayoutParams(dp(168), dp(112)));
        TextView badge = new TextView(context);
        badge.setText("VR");
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        badge.setBackgroundColor(Color.parseColor("#993377FF"));
        badge.setPadding(dp(6), dp(2), dp(6), dp(2));
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (listener != null && item != null) {
                listener.onItemClick(v, item);
            }
        });
    }

    public void setData(IVRItemBean item) {
        this.item = item;
        // item must not be null, since getImage is called on it directly.
        ImageLoaderFacade.load(item.getImage()).into(cover);
    }

    public void setOnVRItemClickListener(OnVRItemClickListener listener) {
        this.listener = listener;
    }

    private int dp(int value) {
        // Converts dp to pixels for this screen and truncates the result: 168 dp at density 2.0
        // gives 336 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnVRItemClickListener {
        void onItemClick(android.view.View view, IVRItemBean item);
    }
}
