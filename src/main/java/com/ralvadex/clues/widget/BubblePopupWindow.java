/*
 * A speech-bubble popup that wraps caller content in a BubbleRelativeLayout and places it beside
 * an anchor view. setBubbleContent must be called before any show method, because every show path
 * uses the layout it creates. showAtGravityWithOffset does the work for both shortcut methods. It
 * picks the bubble leg side from the gravity, then positions the window from the anchor's screen
 * location and the content's measured size. Calling any show method while the popup is visible
 * dismisses it instead.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ralvadex.clues.R;

/**
 * 气泡弹出框
 */

public class BubblePopupWindow extends PopupWindow {

    private Context context;
    /**
     * Created only by setBubbleContent and replaced on each call; every show call sets its leg, so
     * it must exist before showing.
     */
    private BubbleRelativeLayout bubbleLayout;

    public BubblePopupWindow(Context context) {
        this.context = context;
        setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Focusable, with outside touches not passed through. Clipping is disabled so the computed
        // coordinates are used even when part of the window falls past the screen edge.
        setFocusable(true);
        setOutsideTouchable(false);
        setClippingEnabled(false);

        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.clues_c_000000)));

    }

    public void setBubbleContent(View view) {
        bubbleLayout = new BubbleRelativeLayout(context);
        // The bubble uses the same color resource as the window background.
        bubbleLayout.setBubbleParams(10, ContextCompat.getColor(context, R.color.clues_c_000000), 10, 10, 30.0F);
        bubbleLayout.addView(view);
        setContentView(bubbleLayout);
    }

    public void setPopupSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void showAtTop(View anchorView) {
        // The default leg offset is half the measured content width, so 200 px wide content gives
        // an offset of 100.
        showAtGravityWithOffset(anchorView, Gravity.TOP, getContentWidth() / 2);
    }

    public void showAtGravity(View anchorView, int gravity) {
        showAtGravityWithOffset(anchorView, gravity, getContentWidth() / 2);
    }

    public void showAtGravityWithOffset(View anchorView, int gravity, float offset) {
        // The leg defaults to LEFT. A gravity outside the four handled values keeps that default
        // and also reaches no show call, so nothing appears.
        BubbleRelativeLayout.BubbleLegOrientation bubbleLegOrientation = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
        // Acts as a toggle: calling while already showing dismisses the popup rather than moving
        // it.
        if (!isShowing()) {
            // The leg goes on the side opposite the gravity, facing the anchor.
            switch (gravity) {
                case Gravity.TOP:
                    bubbleLegOrientation = BubbleRelativeLayout.BubbleLegOrientation.BOTTOM;
                    break;
                case Gravity.BOTTOM:
                    bubbleLegOrientation = BubbleRelativeLayout.BubbleLegOrientation.TOP;
                    break;
                case Gravity.LEFT:
                    bubbleLegOrientation = BubbleRelativeLayout.BubbleLegOrientation.RIGHT;
                    break;
                case Gravity.RIGHT:
                    bubbleLegOrientation = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
                    break;
            }
            bubbleLayout.setLegOrientation(bubbleLegOrientation, offset);
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            switch (gravity) {
                case Gravity.TOP:
                    // These are screen coordinates, and the popup's bottom meets the anchor's top:
                    // anchor y 500 and content height 120 give y 380.
                    showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] - getContentHeight());
                    break;
                case Gravity.BOTTOM:
                    showAsDropDown(anchorView);
                    break;
                case Gravity.LEFT:
                    // Left and right place the popup beside the anchor, shifted up by half the
                    // anchor's height.
                    showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] - getContentWidth(), location[1] - anchorView.getHeight() / 2);
                    break;
                case Gravity.RIGHT:
                    showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] + anchorView.getWidth(), location[1] - anchorView.getHeight() / 2);
                    break;
            }
        } else {
            dismiss();
        }
    }

    public int getContentHeight() {

        // Measuring with UNSPECIFIED returns the content's own wanted size, not the window size
        // from setPopupSize, and it remeasures on every call.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return getContentView().getMeasuredHeight();
    }

    public int getContentWidth() {
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return getContentView().getMeasuredWidth();
    }
}
