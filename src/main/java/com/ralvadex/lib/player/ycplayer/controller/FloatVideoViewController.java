/*
 * Builds the floating player's controls in code: a full-size tip text, hidden until showTip, with
 * a close label in the top-end corner above it. Taps on the close label go to onCloseClick, and
 * taps anywhere else go to onWindowClick. Both forward to one listener that may be set at any
 * time; while it is null, taps do nothing.
 */
package com.ralvadex.lib.player.ycplayer.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * The controls of the small floating player: a close button in the corner and a tip over the
 * picture (for example that the show has paused). A tap elsewhere asks to go back to the show.
 */
public class FloatVideoViewController extends BaseVideoController {

    /**
     * The tip spans the whole view but has no click listener, so taps on it reach the view's own
     * listener.
     */
    private final TextView tipView;
    private OnActionClickListener actionClickListener;

    public FloatVideoViewController(Context context) {
        super(context);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setGravity(Gravity.CENTER);
        tipView.setVisibility(GONE);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The close label is added after the tip so that it sits on top of it. Its own click
        // listener consumes the tap, so a close tap never also counts as a window tap.
        TextView closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextColor(Color.WHITE);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionClickListener != null) {
                    actionClickListener.onCloseClick();
                }
            }
        });
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionClickListener != null) {
                    actionClickListener.onWindowClick();
                }
            }
        });
    }

    public void setOnActionClick(OnActionClickListener listener) {
        this.actionClickListener = listener;
    }

    public void showTip(String tip) {
        tipView.setText(tip);
        tipView.setVisibility(VISIBLE);
    }

    public void hideTip() {
        tipView.setVisibility(GONE);
    }

    public interface OnActionClickListener {
        void onCloseClick();

        void onWindowClick();
    }
}
