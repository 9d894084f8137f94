/*
 * Ticks once per second on the main thread through a Handler and reports the running time as a
 * HH:mm:ss string; a TimeAccumulator keeps the time. setListener starts ticking, start and
 * getElapsed pause it, and resume starts it again if a listener is set. Each handled message posts
 * the next one before notifying the listener.
 */
package presenter2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * 计时器，每一秒通知一次
 */

public class TickTimer {

    public static final long TICK_INTERVAL = TimeUnit.SECONDS.toMillis(1);
    public static final String TIME_PATTERN = "HH:mm:ss"; //显示时间以00:00:00为起始，一天最多23:59:59，不考虑异地用户（跨UTC）

    /**
     * One static formatter set to UTC is shared by all instances, so it reads the milliseconds as
     * a duration.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault());

    static {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * 格式化时间
     *
     * @param elapsed 单位：毫秒
     */

    public static String formatTime(long elapsed) {
        // 限制在00:00:00到23:59:59之间
        elapsed = Math.max(Math.min(elapsed, 86399 * 1000L), 0);
        // For example, 90000000 ms is clamped to 86399000 and prints 23:59:59, and -5 becomes 0
        // and prints 00:00:00.
        return timeFormat.format(new Date(elapsed));
    }

    public static final int MSG_TICK = 10;

    private TimeAccumulator stopwatch;
    private boolean running;

    /**
     * 创建计时器
     *
     * @param initTime 已经过的时间，初始时间，单位：毫秒
     */

    public TickTimer(long initTime) {
        stopwatch = new TimeAccumulator(initTime);
    }

    public TickTimer() {
        this(0);
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // While the accumulator is running, startTicking leaves its start time alone and
            // replaces any pending tick, so exactly one tick stays queued.
            startTicking(); // 继续
            if (listener != null) {
                listener.onTick(formatTime(stopwatch.getElapsed()));
            }
        }
    };

    private TickListener listener;

    /**
     * 设置时间监听器
     */

    public void setListener(TickListener listener) {
        this.listener = listener;
        if (!running) {
            startTicking();
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * 暂停计时
     */

    public void start() {
        stopTicking();
    }

    /**
     * 继續计时
     * 在{@link #start()}暂停之后，调用该方法继续计时
     */

    public void resume() {
        // Without a listener resume does nothing, and setListener is then the only way to start
        // ticking.
        if (listener != null && !running) {
            startTicking();
        }
    }

    /**
     * 获取已经过时间，同时暂停计时
     *
     * @return 已经过的时间
     */

    public long getElapsed() {
        // Reading the time pauses ticking; call resume to continue.
        stopTicking();
        return stopwatch.getElapsed();
    }

    private void startTicking() {
        running = true;
        stopwatch.start();
        handler.removeMessages(MSG_TICK);
        handler.sendEmptyMessageDelayed(MSG_TICK, TICK_INTERVAL);
    }

    private void stopTicking() {
        stopwatch.pause();
        handler.removeMessages(MSG_TICK);
        running = false;
    }

    public interface TickListener {
        /**
         * 每一秒通知
         *
         * @param time 时间，格式{@link #TIME_PATTERN}
         */

        void onTick(String time);
    }
}
