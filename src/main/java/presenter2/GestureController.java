/*
 * Turns a drag over a video view into volume, brightness or seek changes. Call onGestureStart at
 * touch-down to snapshot the music volume, the window brightness and the playback progress. Then
 * call onScroll for each move. The first onScroll after a start only picks the mode, and the mode
 * stays fixed until the next onGestureStart. Volume and brightness are applied to the audio stream
 * and window attributes, while seek only computes a position for the optional listener and for
 * getProgress and isSeeking.
 */
package presenter2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

public class GestureController {
    
    private static final String TAG = "VideoGestureUtil";

    private static final int MODE_NONE = 0;
    private static final int MODE_VOLUME = 1;
    private static final int MODE_BRIGHTNESS = 2;
    private static final int MODE_SEEK = 3;

    private int gestureMode = MODE_NONE;
    /**
     * Horizontal distance, in MotionEvent coordinates, beyond which the first scroll becomes a
     * seek.
     */
    private int touchSlop = 20;
    private int screenWidth;
    private GestureListener listener;

    /**
     * Brightness on a 0 to 1 scale that drags are added to; it is refreshed by each
     * onGestureStart.
     */
    private float originalBrightness = 1f;

    private AudioManager audioManager;
    private int startVolume = 0;
    private int maxVolume = 0;

    private Window window;
    private WindowManager.LayoutParams windowParams;
    private ContentResolver contentResolver;

    /**
     * startProgress is the position passed at gesture start; progress is the seek result, reset to
     * 0 on each start.
     */
    private int startProgress;
    private int progress;

    public interface GestureListener {

        void onVolumeChanged(float percent);

        void onBrightnessChanged(float percent);

        void onProgressChanged(int position);
    }

    public void setListener(GestureListener listener) {
        this.listener  = listener;
    }

    /**
     * Only an Activity context yields a window. For any other context windowParams stays null, so
     * brightness drags reach the listener but change nothing on screen.
     */
    public GestureController(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (context instanceof Activity) {
            this.window = ((Activity) context).getWindow();
            windowParams = window.getAttributes();
            originalBrightness = windowParams.screenBrightness;
        }
        contentResolver = context.getContentResolver();
    }

    public void onGestureStart(int screenWidth, int progress) {
        // Cleared so that getProgress returns 0 until a seek move computes a new value.
        this.progress = 0;
        this.screenWidth = screenWidth;
        this.gestureMode = MODE_NONE;
        this.startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // With no window this becomes -1 and falls through to the system setting below.
        originalBrightness = windowParams != null ? windowParams.screenBrightness : -1;
        // -1 means the window follows the system brightness
        if (originalBrightness == -1) {
            // The system setting runs 0 to 255, so 128 gives about 0.502.
            originalBrightness = getScreenBrightness() / 255f;
        }
        this.startProgress = progress;
    }

    public boolean isSeeking() {
        return gestureMode == MODE_SEEK;
    }

    public int getProgress() {
        return progress;
    }

    public void onScroll(int viewWidth, MotionEvent startEvent, MotionEvent currentEvent, float diffX, float diffY) {
        switch (gestureMode) {
            case MODE_NONE:
                // This check only runs while the mode is undecided, so it measures total sideways
                // distance since touch-down. A 25 px sideways drag picks seek and returns without
                // moving progress.
                if (Math.abs(startEvent.getX() - currentEvent.getX()) > touchSlop) {
                    gestureMode = MODE_SEEK;
                    return;
                }
                // The mode depends on where the touch began: the left half of the screenWidth
                // given at start controls brightness, and the right half controls volume.
                int middle = screenWidth / 2;
                if (startEvent.getX() < middle) {
                    gestureMode = MODE_BRIGHTNESS;
                } else {
                    gestureMode = MODE_VOLUME;
                }
                break;
            case MODE_VOLUME:
                // Integer division gives pixels per volume step. With viewWidth 1080 and maxVolume
                // 15 a step is 72 px, so a 144 px upward drag adds 2 to startVolume.
                int volumeStep = viewWidth / maxVolume;
                // Start Y minus current Y is positive for an upward drag, so dragging up raises
                // the volume; the value is not clamped before setStreamVolume.
                int mVolume = (int) ((startEvent.getY() - currentEvent.getY()) / volumeStep + startVolume);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mVolume, AudioManager.FLAG_PLAY_SOUND);
                // The listener gets a 0 to 100 percentage, so volume 10 of 15 reports about 66.7.
                float percent = mVolume / Float.valueOf(maxVolume) * 100;
                if (listener != null) {
                    listener.onVolumeChanged(percent);
                }
                break;
            case MODE_BRIGHTNESS:
                // A drag of the full viewWidth changes brightness by 1.0, and a viewWidth of 0
                // adds nothing. From 0.4, dragging up 540 px on a 1080 px view gives 0.9.
                float brightnessPercent = viewWidth == 0 ? 0 : (startEvent.getY() - currentEvent.getY()) / viewWidth;
                brightnessPercent = originalBrightness + brightnessPercent;
                // Clamped to 0 to 1, the range screenBrightness accepts for an explicit level.
                if (brightnessPercent < 0f) {
                    brightnessPercent = 0f;
                } else if (brightnessPercent > 1f) {
                    brightnessPercent = 1f;
                }
                // Both guards cover a non-Activity context, where no window was captured.
                if (windowParams != null) {
                    windowParams.screenBrightness = brightnessPercent;
                }
                if (window != null) {
                    window.setAttributes(windowParams);
                }
                if (listener != null) {
                    // Unlike volume, brightness is reported as a 0 to 1 fraction.
                    listener.onBrightnessChanged(brightnessPercent);
                }
                break;
            case MODE_SEEK:
                // The offset is a percentage of screen width added to startProgress. Dragging 540
                // px right on a 1080 px screen adds 50, and a left drag subtracts; the sum is not
                // clamped.
                float offset = ((currentEvent.getX() - startEvent.getX()) / screenWidth) * 100;
                this.progress = (int) (startProgress + offset);
                if (listener != null) {
                    listener.onProgressChanged(progress);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Falls back to 255 when there is no resolver or the setting is missing, which later scales to
     * full brightness 1.0.
     */
    private int getScreenBrightness() {
        if (contentResolver != null) {
            return Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255);
        }
        return 255;
    }
}
