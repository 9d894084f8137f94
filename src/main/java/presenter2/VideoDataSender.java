/*
 * Writes video buffers to a connection's output stream from its own thread and reports backlog and
 * latency to a VideoSendListener. enqueue copies each caller buffer and queues the array; run
 * takes arrays in order, writes each with one gathering write, then flushes. A backlog over 30
 * arrays triggers onQueueFull and marks a pending flush. The next time run empties the queue, it
 * times that drain, maps the time to a delay level, and may call onDelayLevelChanged before
 * onSent.
 */
package presenter2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class VideoDataSender extends Thread {
    private static final String TAG = "VideoDataSender";
    public final static int DELAY_LEVEL_1 = 1;
    public final static int DELAY_LEVEL_2 = 2;
    public final static int DELAY_LEVEL_3 = 3;
    public final static int DELAY_LEVEL_4 = 4;
    public final static int DELAY_LEVEL_5 = 5;

    private final static int HIGH_WATER_MARK = 30;
    private final static int LOW_WATER_MARK = 6;
    private final static int SMOOTH_LIMIT = 1500;

    private ProtocolSender connection;
    /**
     * Capacity 60; the offer in enqueue drops an array when the queue is full instead of blocking.
     */
    private BlockingQueue<ByteBuffer[]> queue = new LinkedBlockingQueue<>(HIGH_WATER_MARK * 2);
    private boolean stopped;
    private int smoothCount = 0;
    private int lowDelayCount;
    private VideoSendListener listener;
    private volatile boolean flushPending;
    /**
     * Scratch space shared by every enqueue call, which is why enqueue is synchronized. A buffer
     * with more remaining bytes than this throws, the error is logged, and nothing from that call
     * is queued.
     */
    private byte[] copyBuffer = new byte[0x200000];
    private volatile long lastSendTime = System.currentTimeMillis();
    private long lastLowDelayTime = 0;

    public VideoDataSender(ProtocolSender connection) {
        this.connection = connection;
    }

    public void setListener(VideoSendListener listener) {
        this.listener = listener;
    }

    public synchronized void enqueue(ByteBuffer... bufferList) {
        try {
            if (stopped) {
                return;
            }
            ByteBuffer[] dataBuffers = new ByteBuffer[bufferList.length];
            for (int i = 0; i < bufferList.length; i++) {
                ByteBuffer rawBuffer = bufferList[i];
                int len = rawBuffer.remaining();
                // Copies out of the caller's buffer, advancing its position, so later changes to
                // that buffer do not affect queued data.
                rawBuffer.get(copyBuffer, 0, len);
                ByteBuffer newBuffer = ByteBuffer.allocate(len).put(copyBuffer, 0, len);
                ((Buffer) newBuffer).rewind();
                dataBuffers[i] = newBuffer;
            }
            queue.offer(dataBuffers);
            // The backlog is checked only for calls with more than two buffers.
            if (dataBuffers.length > 2) {
                checkBacklog();
            }
        } catch (Exception e) {
            Logger.warnCause("VideoDataSender", e);
        }
    }

    @Override
    public void run() {
        while (!stopped) {
            try {
                ByteBuffer[] buffersArray = queue.take();
                connection.getOutputStream().getChannel().write(buffersArray);
                connection.getOutputStream().flush();

                com.hpplay.common.utils.HpplayLog.debug(TAG, "--------------->write data to sink");
                if (queue.size() == 0 && listener != null && flushPending) {
                    flushPending = false;
                    // Time from the onQueueFull mark to this drain; for example, 2500 ms gives
                    // level 3 and resets lowDelayCount.
                    long remainSendTime = System.currentTimeMillis() - lastSendTime;
                    try {
                        int delayLevel = 1;
                        // A drain within 2000 ms gives level 2 and raises lowDelayCount. The
                        // exception is a drain more than 10 s after the previous such drain, which
                        // lowers a positive count instead.
                        if (remainSendTime <= 2000) {
                            if (lastLowDelayTime > 0) {
                                long time = System.currentTimeMillis() - lastLowDelayTime;
                                if (time > 10000 && lowDelayCount > 0) {
                                    lowDelayCount--;
                                } else {
                                    lowDelayCount++;
                                }
                            } else {
                                lowDelayCount++;
                            }
                            lastLowDelayTime = System.currentTimeMillis();
                            delayLevel = 2;
                        } else if (remainSendTime > 2000 && remainSendTime <= 4000) {
                            lowDelayCount = 0;
                            delayLevel = 3;
                        } else if (remainSendTime > 4000 && remainSendTime <= 6000) {
                            delayLevel = 4;
                            lowDelayCount = 0;
                        } else if (remainSendTime > 6000) {
                            lowDelayCount = 0;
                            delayLevel = 5;
                        }

                        com.hpplay.common.utils.HpplayLog.info(TAG, "---------------> remain send time --- > " + remainSendTime + "  level  " + delayLevel + " lowDelayCount  " + lowDelayCount);
                        // Levels 3 to 5 are always reported; level 2 is reported only once
                        // lowDelayCount passes 5, and then as level 1. For example, six drains of
                        // at most 2000 ms, each within 10 s of the last, reach a count of 6, so
                        // onDelayLevelChanged(1) fires and the count resets.
                        if (delayLevel > 2 || (delayLevel == 2 && lowDelayCount > 5)) {
                            if (lowDelayCount > 5) {
                                delayLevel = 1;
                            }
                            lowDelayCount = 0;
                            listener.onDelayLevelChanged(delayLevel);
                        }
                        listener.onSent();
                    } catch (Exception e) {

                    }
                }
            } catch (Exception e) {
                com.hpplay.common.utils.HpplayLog.warnException(TAG, e);
                // A failed write, or an interrupt while blocked in take, ends the loop.
                break;
            }
        }
        // Read into a local because stopSending clears the field.
        VideoSendListener stoppedListener = listener;
        if (stoppedListener != null) {
            stoppedListener.onStopped();
        }
        stopSending();
    }

    private void checkBacklog() {
        if (queue.size() > HIGH_WATER_MARK) {
            if (listener != null) {
                lastSendTime = System.currentTimeMillis();
                flushPending = true;
                listener.onQueueFull();
            }
        } else {
            // Counts consecutive checked calls with fewer than 6 queued arrays; a count above 1500
            // calls onSendStalled and starts over, while 6 to 30 queued arrays reset it.
            if (queue.size() < LOW_WATER_MARK) {
                smoothCount++;
            } else {
                smoothCount = 0;
            }
            com.hpplay.common.utils.HpplayLog.debug(TAG, "--------------------mSmoothCount----> " + smoothCount);
            if (smoothCount > 1500) {
                smoothCount = 0;
                if (listener != null) {
                    listener.onSendStalled();
                }
            }
        }
    }

    public void stopSending() {
        // The interrupt wakes run if it is blocked in take, so the loop can end.
        interrupt();
        stopped = true;
        com.hpplay.common.utils.HpplayLog.info(TAG, "  send data  ------------>  stopTask ");
        listener = null;
        connection = null;
        copyBuffer = null;
        if (queue != null && queue.size() > 0) {
            queue.clear();
        }
    }
}
