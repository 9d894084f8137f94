/*
 * A SeekBar that ignores taps and reacts only to drags. Touches are handed to the normal SeekBar
 * handling only after the finger has moved 30px horizontally from where it went down. The down
 * event, small moves and the release of a tap are consumed here without changing progress. A
 * TouchListener is told about the press and about a tap release or a cancel; the release of a real
 * drag reaches the SeekBar's own handling instead.
 */
package com.ralvadex.shortvideo.widget.shortvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class SeekBarClickUnable extends SeekBar {

    /**
     * X of the last ACTION_DOWN, the origin for the 30px drag threshold.
     */
    float downX = 0;
    /**
     * True once the current gesture has passed the threshold; reset on each down and after a
     * drag's release.
     */
    boolean moved;

    public SeekBarClickUnable(Context context) {
        super(context);
    }

    public SeekBarClickUnable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarClickUnable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The down event is consumed here and never reaches super, so a tap cannot move the thumb.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            moved = false;
            if (listener != null) {
                listener.onPress(this);
            }
            //按住Seekbar，请求禁止父容器拦截触摸事件
            getParent().requestDisallowInterceptTouchEvent(true);
            // Returning true keeps this view receiving the rest of the gesture.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The 30 is raw touch units, in pixels. Once a drag has passed that range it stays a
            // drag until release.
            if (!moved && Math.abs(event.getX() - downX) < 30) {
                //识别成点击事件
                moved = false;
                return true;
            } else {
                // Falling through passes this move and all later moves to super, which then starts
                // dragging from its current position.
                moved = true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap release is consumed, so only the TouchListener hears of it and progress stays
            // the same.
            if (!moved) {
                if (listener != null) {
                    listener.onRelease(this);
                }
                return true;
            } else {
                // A drag's release goes to super, which ends its tracking; onRelease is not called
                // in this case.
                moved = false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Cancel notifies release and still passes the event to super so any drag in progress
            // is ended.
            if (listener != null) {
                listener.onRelease(this);
            }
        }

        return super.onTouchEvent(event);
    }

    private TouchListener listener;

    public interface TouchListener {
        void onPress(SeekBar seekBar);

        void onRelease(SeekBar seekBar);
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }
}
