package com.ralvadex.news.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvadex.news.widget.HeartLayout;

/**
 * The live room's like button: the flying-hearts layout that reports each tap at once and, after
 * a pause in tapping, the number of likes not yet sent.
 */
public class HeartLayoutNew extends HeartLayout {
    private OnHeartListener onHeartListener;

    public HeartLayoutNew(Context context) {
        super(context);
    }

    public HeartLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartLayoutNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnHeartListener(OnHeartListener listener) {
        this.onHeartListener = listener;
        setListener(new HeartSendListener() {
            @Override
            public void onHeartsSent(int heartCount) {
                if (onHeartListener != null) {
                    onHeartListener.onHeartCount(heartCount);
                }
                resetPendingCount();
            }
        });
    }

    /** Shows the room's like count, forgetting taps not yet sent. */
    public void setDataWithInit(int likes) {
        resetPendingCount();
        setZanCount(likes);
    }

    @Override
    public void addHeart() {
        super.addHeart();
        if (onHeartListener != null) {
            onHeartListener.onHeartClick();
        }
    }

    public void reset() {
        resetPendingCount();
        setZanCount(0);
    }

    public interface OnHeartListener {
        void onHeartClick();

        void onHeartCount(int count);
    }
}
