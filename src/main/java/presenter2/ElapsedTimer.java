/*
 * Counts elapsed time in whole seconds on a java.util.Timer and reports it as a HH:mm:ss string
 * each second. start must come before stop. elapsedMillis is shared between the timer thread and
 * stop.
 */
package presenter2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class ElapsedTimer {

    public static final String TIME_PATTERN = "HH:mm:ss"; //显示时间以00:00:00为起始，一天最多23:59:59，不考虑异地用户（跨UTC）

    private Timer timer;

    private long elapsedMillis = 0;
    private SimpleDateFormat timeFormat;

    private boolean running;

    /**
     * 创建计时器
     *
     * @param initialElapsedSeconds 初始经过的秒数
     */

    public ElapsedTimer(long initialElapsedSeconds) {
        // Negative input becomes zero; an input of 90 is stored as 90000 ms.
        elapsedMillis = initialElapsedSeconds >= 0 ? initialElapsedSeconds * 1000 : 0;
    }

    /**
     * 开始计时
     * 每经过一秒通知一次
     *
     * @param listener 计时监听器
     */

    public void start(final ElapsedListener listener) {
        if (listener == null) {
            return;
        }

        timeFormat = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault());
        // Formatting in UTC makes the millisecond count read as a duration, so 3661000 ms prints
        // 01:01:01. Past 24 hours the hour field wraps.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        running = true;
        timer = new Timer();
        // A delay of 0 fires the first tick at once, so the first onTick reports the initial time
        // plus one second. Callbacks run on the Timer's own thread, not the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                elapsedMillis += 1000;
                listener.onTick(timeFormat.format(new Date(elapsedMillis)));
            }
        }, 0, 1000);
    }

    /**
     * 暂停计时
     *
     * @return 经过的秒数
     */

    public long stop() {
        if (timer != null) {
            timer.cancel();
        }
        running = false;
        // Integer division drops partial seconds, although the counter only moves in whole
        // seconds.
        return elapsedMillis / 1000;
    }

    public boolean isRunning() {
        return running;
    }

    public interface ElapsedListener {
        /**
         * 经过一秒后被调用
         *
         * @param elapsed 经过的时间，格式{@link #TIME_PATTERN}
         */

        void onTick(String elapsed);
    }
}
