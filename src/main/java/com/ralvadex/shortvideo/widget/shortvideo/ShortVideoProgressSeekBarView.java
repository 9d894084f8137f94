/*
 * A seek bar for video progress with a time label that is visible only while the user presses or
 * drags. It wraps SeekBarClickUnable and listens two ways. The TouchListener handles a press and a
 * tap release or cancel. The change listener handles real drags, updates the label and reports the
 * final position through onSeekTo. Playback updates through setMaxAndProgress are dropped while a
 * drag is active, so the thumb stays under the finger. The thumb is swapped between the original
 * drawable and an empty one rather than hidden.
 */
package com.ralvadex.shortvideo.widget.shortvideo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.shortvideo.R;

import java.util.Locale;

public class ShortVideoProgressSeekBarView extends LinearLayout {

    /**
     * Scale between caller values and seek bar values; at 1 they are equal.
     */
    public static final int UNIT = 1;

    @BindView(R.id.lly_progress_txt)
    LinearLayout mLlyProgressTxt;

    @BindView(R.id.news_tv_video_progress)
    TextView mNewsTvVideoProgress;

    @BindView(R.id.news_tv_video_duration)
    TextView mNewsTvVideoDuration;

    @BindView(R.id.news_progress_bar)
    SeekBarClickUnable mSeekBar;

    /**
     * Kept in the same units as max; the label shows it as the duration.
     */
    private long durationMs;
    private boolean tracking;
    /**
     * When true, values are read as milliseconds and shown as mm:ss or hh:mm:ss.
     */
    private boolean useMinuteFormat = true;
    private SeekListener listener;

    private Drawable visibleThumb;
    private Drawable hiddenThumb;

    public ShortVideoProgressSeekBarView(Context context) {
        super(context);
        init(context);
    }

    public ShortVideoProgressSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShortVideoProgressSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.shortvideo_video_progress_seekbar, this);
        ButterKnife.bind(this);

        // Saves the layout's thumb before it is replaced, so it can be restored later.
        visibleThumb = mSeekBar.getThumb();
        // An empty ShapeDrawable draws nothing, which hides the thumb while keeping the bar
        // usable.
        hiddenThumb = new ShapeDrawable();
        mSeekBar.setProgress(0);
        mSeekBar.setListener(new SeekBarClickUnable.TouchListener() {
            @Override
            public void onPress(SeekBar seekBar) {
                showProgressThumb();
            }

            @Override
            public void onRelease(SeekBar seekBar) {
                // Covers a tap release and a cancel; a completed drag reports through
                // onStopTrackingTouch instead.
                applyHiddenThumb();
                if (listener != null) {
                    listener.onStopDrag();
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also runs for progress set by code, so the label follows playback even while it
                // is hidden.
                setText(progress / UNIT);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                showProgressThumb();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                applyHiddenThumb();
                if (listener != null) {
                    // Reports the position in caller units, using the same scale as
                    // setMaxAndProgress.
                    listener.onSeekTo(mSeekBar.getProgress() / UNIT);
                }
            }
        });
        // The bar starts with the thumb and label hidden.
        applyHiddenThumb();
    }

    public void setProgress(int progress) {
        // Negative values clamp to 0; unlike setMaxAndProgress, this does not check tracking.
        progress = progress < 0 ? 0 : progress;
        mSeekBar.setProgress(progress * UNIT);
    }

    public void setMaxAndProgress(int progress, int max) {
        // Updates are skipped while the user drags or when max is not positive, so a zero duration
        // never becomes the bar's max.
        if (tracking || max <= 0) return;
        durationMs = max * UNIT;
        progress = progress < 0 ? 0 : progress;
        mSeekBar.setMax(max * UNIT);
        mSeekBar.setProgress(progress * UNIT);
    }

    private void setText(int progress) {
        mNewsTvVideoProgress.setText(formatTime(progress));
        // Dividing by 1 leaves the value unchanged; the duration is formatted the same way as
        // progress.
        mNewsTvVideoDuration.setText(formatTime(durationMs / 1));
    }

    private String formatTime(long time) {
        // The cast to int limits values to about 24.8 days in milliseconds.
        return useMinuteFormat ? formatSeconds((int) time) : formatHms(time);
    }

    /**
     * Example: 3725 seconds gives hours 1, minutes 2, secs 5, so "01:02:05"; 125 gives "02:05".
     * The fixed locale keeps the format independent of the device setting.
     */
    private static String formatHms(long seconds) {
        long hours = seconds / 3600;
        int minutes = (int) (seconds % 3600 / 60);
        int secs = (int) (seconds % 60);

        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        } else {
            return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
        }
    }

    /**
     * Integer division drops the remainder: 65999ms is shown as "01:05".
     */
    private static String formatSeconds(long milliseconds) {
        return formatHms(milliseconds / 1000);
    }

    public void showThumb() {
        applyVisibleThumb();
    }

    /**
     * Does nothing while a drag is active, so a timed hide cannot remove the thumb under the
     * finger.
     */
    public void hideThumbIfIdle() {
        if (tracking) return;
        applyHiddenThumb();
    }

    private void applyVisibleThumb() {
        mSeekBar.setThumb(visibleThumb);
    }

    /**
     * Also hides the time label, so a hidden thumb never shows with the label.
     */
    private void applyHiddenThumb() {
        mSeekBar.setThumb(hiddenThumb);
        mLlyProgressTxt.setVisibility(GONE);
    }

    /**
     * Notifies onStartDrag on both the press and the start of tracking, so one drag can report it
     * twice.
     */
    private void showProgressThumb() {
        mSeekBar.setThumb(visibleThumb);
        mLlyProgressTxt.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onStartDrag();
        }
    }

    public ShortVideoProgressSeekBarView setListener(SeekListener listener) {
        this.listener = listener;
        return this;
    }

    public interface SeekListener {
        void onStartDrag();

        void onSeekTo(int progress);

        void onStopDrag();
    }
}
