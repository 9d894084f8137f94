/*
 * Encodes queued raw frames with an H264Encoder on its own thread and writes each encoded buffer
 * to every registered ProtocolSender. Producers call queueFrame, which drops a frame when no
 * device is registered, when the encoder is off, or when two frames are already waiting. run takes
 * the next queued frame. After resendIntervalMs without a send, it re-queues the last frame so
 * receivers keep getting data. Removing a device takes two steps: addPendingRemoval records a
 * host, and removePendingDevices drops it just before the next write. writeToDevices gives every
 * device the same bytes, removes any that fail, and is skipped while paused.
 */
package presenter2;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Environment;

import com.hpplay.sdk.source.mirror.H264Encoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class VideoDistributor extends Thread implements Pausable {
    private final String TAG = "MultiMirrorVideoDistributor";

    private Vector<ProtocolSender> devices;
    /**
     * Capacity 2: offer in queueFrame drops a frame instead of blocking once two are waiting.
     */
    private LinkedBlockingQueue<FrameData> frameQueue;
    /**
     * Holds at most one resent copy of currentFrame; it is cleared whenever a fresh frame is
     * taken.
     */
    private LinkedBlockingQueue<FrameData> retryQueue;
    protected AtomicBoolean stopRequested;
    private long lastSentTime;
    private int height;
    private int frameRate;
    private int bitrate;
    /**
     * Set to 200 only by the four-argument constructor; it is both the idle time before a resend
     * and the amount added to the resent frame's timestamp.
     */
    private int resendIntervalMs;
    /**
     * Last frame handed to the encoder; its buffer is rewound before it is re-queued because
     * copying it out consumed it.
     */
    private FrameData currentFrame;
    protected H264Encoder encoder;
    protected boolean encoderEnabled;
    /**
     * Set by ScreenRecordDistributor.run so that this class's run returns at once.
     */
    protected boolean started;
    private boolean paused;
    private ByteBuffer[] outputBuffers;
    private ByteBuffer[] inputBuffers;
    private int width;
    private BufferedOutputStream yuvDumpStream;
    private MirrorAudioDistributor disconnectListener;
    /**
     * Host strings waiting for removal; removePendingDevices locks on this Vector while it matches
     * them.
     */
    private Vector<String> pendingRemovals;

    public VideoDistributor() {
        frameQueue = new LinkedBlockingQueue<>(2);
        retryQueue = new LinkedBlockingQueue<>(1);
        stopRequested = new AtomicBoolean(false);
        lastSentTime = 0;
        devices = new Vector<>();
        pendingRemovals = new Vector<>();
        paused = false;
    }

    public VideoDistributor(int w, int h, int bites, int rate) {
        frameQueue = new LinkedBlockingQueue<>(2);
        retryQueue = new LinkedBlockingQueue<>(1);
        stopRequested = new AtomicBoolean(false);
        lastSentTime = 0;
        devices = new Vector<>();
        pendingRemovals = new Vector<>();
        paused = false;
        width = w;
        height = h;
        frameRate = rate;
        bitrate = bites;
        resendIntervalMs = 200;
        // The encoder is created and initialised here; the no-argument constructor leaves encoder
        // for a subclass to assign.
        encoder = new H264Encoder();
        initEncoder();
    }


    private void openDumpFile() {
        // Creates the yuvtest2 directory and yuvdata3.yuv under external storage if they are
        // missing, then opens the file for appending so earlier data is kept.
        File storage = new File(getStoragePath() + File.separator + "yuvtest2");
        if (!storage.exists()) {
            storage.mkdirs();
        }
        File file = new File(getStoragePath() + File.separator + "yuvtest2" + File.separator + "yuvdata3.yuv");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            yuvDumpStream = new BufferedOutputStream(fileOutputStream);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    public String getStoragePath() {
        File sdDir = null;
        try {
            // When storage is not mounted, sdDir stays null, toString throws, and the catch makes
            // the method return an empty string.
            boolean sdCardExist = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (sdCardExist) {
                sdDir = Environment.getExternalStorageDirectory();
            }
            return sdDir.toString();
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return "";
    }

    public void setEncoderEnabled(boolean enabled) {
        // Only forwards the flag to setFixKeyFrame; encoderEnabled is left unchanged.
        encoder.setFixKeyFrame(enabled);
    }

    public void initEncoder() {
        // Pending removals are dropped and fresh output and config slots allocated before the
        // encoder is re-initialised; encoderEnabled takes the init result.
        pendingRemovals.clear();
        outputBuffers = new ByteBuffer[3];
        inputBuffers = new ByteBuffer[2];
        encoderEnabled = encoder.initEncoder(width, height, bitrate, frameRate);
    }

    public void restartEncoder() {
        Logger.info(TAG, "-- > restartEncoder");
        initEncoder();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void addDevices(ProtocolSender... channels) {
        for (int i = 0; i < channels.length; i++) {
            devices.add(channels[i]);
        }
    }

    public void addPendingRemoval(String address) {
        pendingRemovals.add(address);
    }

    public void setDisconnectListener(MirrorAudioDistributor listener) {
        disconnectListener = listener;
    }

    public synchronized void queueFrame(FrameData frame) {
        try {
            // offer never blocks; with no devices or a disabled encoder the frame is discarded.
            if (devices.size() > 0 && isEncoderEnabled()) {
                frameQueue.offer(frame);
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    public void releaseEncoder() {
        Logger.info(TAG, "releaseEncoder");
        // Clears encoderEnabled first so the run loop falls to its idle branch, then waits 10 ms
        // before releasing the encoder.
        encoderEnabled = false;
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Logger.warnCause(TAG, e);
        }
        if (encoder != null) {
            encoder.releaseEncoder();
        }
    }

    @Override
    public void run() {
        super.run();
        // Returns immediately when a subclass has set started, leaving the work to that subclass's
        // own loop.
        if (started) {
            return;
        }
        Logger.info(TAG, "start running video distributor");

        while (!stopRequested.get()) {
            if (!encoderEnabled) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Logger.warnCause(TAG, e);
                    break;
                }
            } else {
                if (frameQueue.size() > 0 || retryQueue.size() > 0) {
                    FrameData frame;
                    // A fresh frame takes priority over a resend and discards it, so a stale copy
                    // is never encoded after a newer frame.
                    if (frameQueue.size() > 0) {
                        frame = frameQueue.poll();
                        retryQueue.clear();
                    } else {
                        frame = retryQueue.poll();
                    }
                    currentFrame = frame;
                    // Copying the remaining bytes moves the buffer's position to its limit; the
                    // resend path rewinds it.
                    byte[] src1 = new byte[frame.buffer.remaining()];
                    frame.buffer.get(src1);
                    if (src1 != null && src1.length > 0) {
                        int outputIndex;
                        try {
                            encoder.queueInputFrame(src1, src1.length, frame.timestamp);
                            outputIndex = encoder.drainOutput(outputBuffers, inputBuffers);
                            // Any result other than a format change ends this iteration; a
                            // non-negative index is broadcast and released, and lastSentTime
                            // restarts the resend timer.
                            if (outputIndex != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                if (outputIndex >= 0) {
                                    removePendingDevices();
                                    writeToDevices(outputBuffers);
                                    encoder.releaseOutput(outputIndex);
                                    lastSentTime = System.currentTimeMillis();
                                }
                                continue;
                            }
                        } catch (Exception e) {
                            Logger.warnCause(TAG, e);
                            // An encoder failure disables encoding until initEncoder or
                            // restartEncoder sets the flag again; until then the loop only sleeps.
                            encoderEnabled = false;
                            continue;
                        }
                        // format changed: send the codec config
                        try {
                            removePendingDevices();
                            writeToDevices(inputBuffers);
                            lastSentTime = System.currentTimeMillis();
                        } catch (Exception e) {
                            Logger.warnCause(TAG, e);
                        }
                    }
                } else {
                    try {
                        // nothing sent for a while: queue the last frame again
                        if (System.currentTimeMillis() - lastSentTime > resendIntervalMs) {
                            // Example: with lastSentTime at 1000 and now at 1250, 250 exceeds 200,
                            // so the frame is rewound, its timestamp raised by 200 and offered;
                            // the offer fails silently if a copy is already waiting.
                            if (currentFrame != null) {
                                currentFrame.buffer.rewind();
                                currentFrame.timestamp += resendIntervalMs;
                                retryQueue.offer(currentFrame);
                            }
                        }
                        // The short sleep keeps the idle poll from spinning; an interrupt from
                        // stopTask breaks out of the loop.
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                        Logger.warnCause(TAG, e);
                        break;
                    }
                }
            }
        }
        // Reached on a stop request or an interrupt; the encoder is released each time the loop
        // ends.
        releaseEncoder();
    }

    public boolean isEncoderEnabled() {
        return encoderEnabled;
    }

    protected void removePendingDevices() {
        // Each match removes both the device and the host, and i = -1 restarts the scan at index 0
        // because removal shifts later devices; hosts that match no device are discarded by the
        // final clear.
        synchronized (pendingRemovals) {
            if (pendingRemovals.size() > 0) {
                for (int i = 0; i < devices.size(); i++) {
                    for (int j = 0; j < pendingRemovals.size(); j++) {
                        if (devices.get(i).host.equals(pendingRemovals.get(j))) {
                            pendingRemovals.remove(j);
                            devices.remove(i);
                            i = -1;
                            break;
                        }
                    }
                }
            }
            pendingRemovals.clear();
        }
    }

    protected synchronized void writeToDevices(ByteBuffer... buffers) throws IOException {
        // Returns early when no device is registered or while paused, so encoded output produced
        // during a pause is discarded.
        if (devices.size() == 0) {
            return;
        }
        if (paused) {
            return;
        }
        // Positions are saved because each gathered write advances them; they are restored after
        // each device so every device gets the same bytes.
        int[] bufferPositions = new int[buffers.length];
        for (int i = 0; i < buffers.length; i++) {
            bufferPositions[i] = buffers[i].position();
        }
        for (int i = 0; i < devices.size(); i++) {
            try {
                devices.get(i).getOutputStream().getChannel().write(buffers);
                devices.get(i).getOutputStream().flush();
            } catch (Exception e) {
                // A failing device is reported to the disconnect listener by host and removed; i--
                // revisits the index the next device shifts into, and losing the last device
                // raises IOException to the caller.
                Logger.warnCause(TAG, e);
                if (disconnectListener != null) {
                    disconnectListener.removeAddress(devices.get(i).host);
                }
                devices.remove(i);
                if (devices.size() == 0) {
                    throw new IOException("devs was disconnected");
                } else {
                    i--;
                }
            }

            for (int j = 0; j < buffers.length; j++) {
                buffers[j].position(bufferPositions[j]);
            }
        }
    }

    public void stopTask() {
        // Sets the stop flag and interrupts the thread so a sleeping run loop exits, then stops
        // the encoder and drops the listener and any queued or resend frames.
        stopRequested.set(true);
        interrupt();
        if (encoder != null) {
            encoder.stopTask();
        }
        disconnectListener = null;
        frameQueue.clear();
        retryQueue.clear();
    }

    @Override
    public void pause() {
        // Only writes are suppressed; frames are still encoded.
        paused = true;
    }

    @Override
    public void resumeStream() {
        paused = false;
    }
}
