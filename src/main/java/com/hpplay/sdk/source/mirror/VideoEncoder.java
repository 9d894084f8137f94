/*
 * A thread that drains encoded H.264 output from an H264Encoder and writes it to an RtspClient2.
 * run calls record, which loops while holding lock. On a format change it writes codec config,
 * preceded by request info for an RtspClient when not mirror-only. On each frame it writes the
 * processed buffers, counting frames per second. pause makes the loop wait on lock until
 * resumeEncode notifies it. The loop ends when running is cleared, or when a stop was requested
 * and the network changed. A clean stop or finish calls onRecordEnd, and any other end sends
 * message 100 to the handler.
 */
package com.hpplay.sdk.source.mirror;

import presenter2.Logger;
import presenter2.RtspClient;
import presenter2.RtspClient2;
import presenter2.SessionManager;

import android.annotation.TargetApi;
import android.media.MediaFormat;
import android.os.Handler;

import com.hpplay.common.utils.HpplayLog;
import com.hpplay.common.utils.NetworkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@TargetApi(21)
public class VideoEncoder extends Thread {
    private static final String TAG = "VideoEncoder";
    private RecordListener recordListener;
    private boolean encodeFinished;
    private volatile boolean paused;
    private boolean saveToFile = false;
    private volatile boolean running = true;
    /**
     * Set by stopRecord; on its own it ends the loop only after a network change, but it always
     * suppresses the message in notifyEnd.
     */
    private volatile boolean stopRequested = false;
    /**
     * Held by the encoder thread for the whole loop; wait() releases it, which is what lets
     * resumeEncode enter and notify.
     */
    private Object lock = new Object();
    private RtspClient2 encoderConfig;
    private Handler handler;
    private boolean mirrorOnly;
    private H264Encoder mediaCodec;
    private ByteBuffer[] inputBuffers;
    private ByteBuffer[] outputBuffers;

    public VideoEncoder(RtspClient2 config, H264Encoder encode, Handler handler, boolean mirrorOnly) {
        setName("VideoEncoder");
        this.encoderConfig = config;
        this.handler = handler;
        this.mirrorOnly = mirrorOnly;
        this.mediaCodec = encode;
        // inputBuffers carries request and codec config data and outputBuffers carries frame data;
        // both arrays are filled by the encoder helpers.
        this.inputBuffers = new ByteBuffer[2];
        this.outputBuffers = new ByteBuffer[3];
        // Uses the connection state at construction time; later connection changes do not reach
        // the encoder.
        mediaCodec.setFixKeyFrame(encoderConfig.isConnected());
        mediaCodec.setSize(config.getOutputWidth(), config.getOutputHeight());
    }

    /**
     * 暂停编码
     */
    public void pause() {
        this.paused = true;
    }

    /**
     * 恢复编码
     */
    public void resumeEncode() {
        // paused is cleared before taking the lock. If the loop already passed its paused check,
        // resumeEncode blocks until wait() releases the lock, so the notify cannot be lost.
        if (paused) {
            paused = false;
            synchronized (lock) {
                lock.notify();
            }
        }
    }

    @Override
    public void run() {
        try {
            Logger.debug(TAG, "start run");
            // An exception skips onRecordEnd and only triggers notifyEnd, which sends its message
            // unless a stop or finish was already flagged.
            record(mirrorOnly);
        } catch (Exception e) {
            notifyEnd();
            Logger.warnCause(TAG, e);
        }
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void record(boolean mirrorOnly) throws IOException {
        // saveToFile starts false, so by default frames are not mirrored to a timestamped .h264
        // file.
        if (saveToFile) {
            File file_path = new File(SessionManager.getInstance().deviceInfo.getPath("sdcard_av"));
            if (!file_path.exists()) {
                file_path.mkdirs();
            }
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MMdd-HHmmss", Locale.US);
            File file = new File(file_path, dataFormat.format(new Date()) + ".h264");
            file.delete();
            try {
                file.createNewFile();
                FileOutputStream os = new FileOutputStream(file);
                mediaCodec.setOutputStream(os);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
        // 记录开始时的网络
        int id = NetworkUtil.getNetworkId(encoderConfig.getContext());
        long lastModifyTime = System.currentTimeMillis();
        synchronized (lock) {
            int fps = 0;
            while (running) {
                // 如果停止了，并且网络切换了，就结束循环
                if (stopRequested && NetworkUtil.getNetworkId(encoderConfig.getContext()) != id) {
                    running = false;
                    break;
                }

                // 取出编码后的数据
                int index = mediaCodec.dequeueOutputBuffer();
                if (index == -2) {
                    // 输出格式变化，发送编码配置信息
                    HpplayLog.info(TAG, "------------> INFO_OUTPUT_FORMAT_CHANGED");
                    if (!mirrorOnly && encoderConfig instanceof RtspClient) {
                        mediaCodec.buildRequest(inputBuffers, ((RtspClient) encoderConfig).getRequestInfo());
                        encoderConfig.write2(inputBuffers);
                    }
                    // The codec config is rewritten on every format change, so the receiver gets
                    // fresh parameters after each reconfiguration.
                    MediaFormat format = mediaCodec.codec.getOutputFormat();
                    mediaCodec.writeCodecConfig(inputBuffers, format);
                    encoderConfig.write2(inputBuffers);
                } else if (index == -3) {
                    mediaCodec.refreshOutputBuffers();
                } else if (index >= 0) {
                    ByteBuffer outByteBuffer = mediaCodec.getOutputBuffer(index);

                    int sourceSize = mediaCodec.processOutputBuffer(outputBuffers, outByteBuffer, index, mediaCodec.bufferInfo);
                    // Only results other than -10000 and -10001 count as frames. At about 30
                    // frames per second, the count reaches about 30 after a little over 1000 ms,
                    // is logged, and then resets.
                    if (sourceSize != -10001 && sourceSize != -10000) {
                        fps++;
                        if (index >= 0) {
                            // 每秒统计一次发帧数量
                            long nowTime = System.currentTimeMillis();
                            if (nowTime - lastModifyTime > 1000) {
                                Logger.info(TAG, "fps ==> " + fps);
                                fps = 0;
                                lastModifyTime = nowTime;
                            }
                            encoderConfig.write2(outputBuffers);
                            mediaCodec.releaseOutput(index);
                        }
                    }
                }

                // 如果是暂停状态，则等待，直到被唤醒
                if (paused) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        Logger.warnCause(TAG, e);
                    }
                }
            }
        }
        // onRecordEnd fires only for a requested stop or a marked finish, never for a bare
        // running=false from quit.
        if (recordListener != null && (stopRequested || encodeFinished)) {
            recordListener.onRecordEnd();
        }
        notifyEnd();
        Logger.debug(TAG, " record over ---> ");
    }

    private void notifyEnd() {
        // Message 100 goes to the handler only for an end that was neither requested nor marked
        // finished, such as quit or an exception.
        if (!stopRequested && !encodeFinished) {
            handler.sendEmptyMessage(100);
        }
    }

    public void stopRecord() {
        this.stopRequested = true;
    }

    public void stopAndRelease() {
        // Resuming first wakes a paused loop; because running is cleared afterwards, the woken
        // loop may run one more iteration before it exits.
        resumeEncode();
        stopRequested = true;
        running = false;
    }

    public void setFinished() {
        this.encodeFinished = true;
    }

    public boolean isFinished() {
        return encodeFinished;
    }

    /**
     * Stops the encoder task and interrupts the thread so a loop waiting in pause leaves wait()
     * and exits on the cleared flag.
     */
    public void quit() {
        running = false;
        if (mediaCodec!= null) {
            mediaCodec.stopTask();
        }
        try {
            this.interrupt();
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    public interface RecordListener {
        // 当编码循环结束后
        void onRecordEnd();
    }
}
