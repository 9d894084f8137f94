package com.ralvadex.news.widget.live;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The controls over a live show's player: the show's title, a play/pause button and a chat
 * button. They go to the player's host (LivePlayerCallback): a pause or resume chosen here is the
 * user's own, and the chat needs a login, which the host asks for and answers with onLoggedIn.
 */
public class CustomMediaController extends FrameLayout implements View.OnClickListener {

    private final TextView titleView;
    private final TextView playView;
    private final TextView chatView;
    private LivePlayerCallback callback;
    private boolean playing;
    private boolean barrageVisible;

    public CustomMediaController(Context context) {
        this(context, null);
    }

    public CustomMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = addText(Gravity.TOP | Gravity.START);
        playView = addText(Gravity.BOTTOM | Gravity.START);
        chatView = addText(Gravity.BOTTOM | Gravity.END);
        chatView.setText("💬");
        playView.setOnClickListener(this);
        chatView.setOnClickListener(this);
        showPausedState();
    }

    private TextView addText(int gravity) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 24, 24, 24);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setIKJContronleronClickListener(LivePlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * These controls have one look, whichever style (2 is the default) the host asks for.
     */
    public void setStyle(int style) {
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setHeaderInfoVisible(boolean visible) {
        titleView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showPlayingState() {
        playing = true;
        playView.setText("❚❚");
        setVisibility(VISIBLE);
    }

    private void showPausedState() {
        playing = false;
        playView.setText("▶");
    }

    public void pause(boolean latest) {
        if (callback != null) {
            callback.pauseVideo(latest);
            callback.onPlayingChanged(false);
        }
        showPausedState();
    }

    public void resume(boolean latest) {
        if (callback != null) {
            callback.resumeVideo(latest);
            callback.onPlayingChanged(true);
        }
        showPlayingState();
    }

    /**
     * Buffering shows the controls, so the user sees why the picture stopped.
     */
    public void onBufferingStart() {
        setVisibility(VISIBLE);
    }

    /**
     * A finger lifted from the picture shows or hides the controls.
     */
    public void onTouchUp() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * After the login that the chat asked for, the chat is shown.
     */
    public void onLoggedIn() {
        barrageVisible = true;
    }

    public boolean getBarrageVisible() {
        return barrageVisible;
    }

    @Override
    public void onClick(View v) {
        if (v == playView) {
            if (playing) {
                pause(true);
            } else {
                resume(true);
            }
        } else if (v == chatView && callback != null) {
            if (barrageVisible) {
                barrageVisible = false;
            } else {
                callback.onComplete();
            }
        }
    }
}
