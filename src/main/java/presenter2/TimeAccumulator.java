/*
 * Adds up elapsed wall-clock milliseconds across start and pause cycles. startTime holds the
 * System.currentTimeMillis value of the current run, or 0 when paused. accumulated holds the total
 * of finished runs plus any initial or added time.
 */
package presenter2;

/**
 * 可以暂停的时间累加
 * <p>
 * 支持任意时间点开始（初始时间），比如从非初始时间继续累加
 */

public class TimeAccumulator {

    private long startTime;
    private long accumulated;

    public TimeAccumulator() {
    }

    /**
     * 创建已经过一段时间的累加器
     *
     * @param initialAccumulated 初始已经过的时间(ms)
     */

    public TimeAccumulator(long initialAccumulated) {
        this.accumulated = initialAccumulated < 0 ? 0 : initialAccumulated;
    }

    /**
     * 开始累加
     * 如果已经开始，则忽略
     */

    public void start() {
        // A zero startTime marks the paused state, so a second start keeps the start time of the
        // current run.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * 暂停累加
     * 如果不是开始状态，则忽略
     */

    public void pause() {
        if (startTime > 0) {
            // For example, a run started at 1000 and paused at 4500, with 2000 already
            // accumulated, brings the total to 5500.
            accumulated += System.currentTimeMillis() - startTime;
            startTime = 0;
        }
    }

    /**
     * 重置累加
     */

    public void reset() {
        startTime = 0;
        accumulated = 0;
    }

    /**
     * 重启累加器
     */

    public void restart() {
        reset();
        start();
    }

    /**
     * 获取已经过的时间，毫秒
     *
     * @return 已累加的时间，正在累加时包含本次开始后经过的时间
     */

    public long getElapsed() {
        if (startTime > 0) {
            return accumulated + (System.currentTimeMillis() - startTime);
        } else {
            return accumulated;
        }
    }

    /**
     * 添加当前累加时间(ms)
     * @param currentAddSeconds 要增加的时间，毫秒
     */

    public void addElapsed(long currentAddSeconds) {
        accumulated += currentAddSeconds;
    }
}
