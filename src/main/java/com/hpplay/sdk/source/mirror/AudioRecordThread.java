/*
 * Captures device audio and streams it as AAC-style encoded RTP packets over UDP or a
 * length-prefixed output stream. The constructor picks a source: playback capture (remote submix
 * at 48000 Hz) on matching device fingerprints or system apps, otherwise the microphone at 44100
 * Hz. It falls back to the microphone if the submix recorder fails. run() reads PCM into a byte
 * ring buffer, decimating 48000 Hz input to 44100 Hz first, and then drains 1920-byte frames
 * through the native encoder. sendRtpPacket adds a 12-byte RTP header to each frame. release()
 * tears everything down and frees the encoder lock that run() takes.
 */
package com.hpplay.sdk.source.mirror;

import presenter2.Logger;
import presenter2.PreferenceStore;
import presenter2.FeatureUtil;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.NoiseSuppressor;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

import com.hpplay.audioread.audioencode;
import com.hpplay.sdk.source.api.StreamSink;
import com.hpplay.sdk.source.api.Startable;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A Thread that is also a StreamSink. Callers set an output stream or callback, then use
 * startCapture/stopCapture; the read-encode-send loop runs on this thread.
 */
public class AudioRecordThread extends Thread implements StreamSink {
    public static final String xiaomiBrand = "xiaomi";
    public static final String vivoBrand = "vivo";
    private static final String TAG = "AudioEncoder";
    /**
     * Static, so it is shared by every instance. A second instance's run() blocks on lock() until
     * the first one's release() unlocks it.
     */
    private static final Lock encodeLock = new ReentrantLock();

    private DatagramSocket socket;
    private InetAddress targetAddress;
    private final int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private AudioRecord audioRecord;
    private OutputStream outputStream;
    private audioencode fdkEncoder;
    private NoiseSuppressor noiseSuppressor = null;
    private RandomAccessFile pcmDumpFile = null;
    private RandomAccessFile pcmDumpFileAlt = null;
    private Startable callback;
    /**
     * True when PCM goes into the ring buffer unchanged; false when 48000 Hz capture must be
     * decimated first.
     */
    private boolean directCopy;
    private boolean systemApp;
    private int sampleRate = 44100;
    private int bufferSize = 16384;
    private int minBufferSize = 0;
    private String targetHost;
    private int targetPort = 0;
    private long frameCount = 0;
    /**
     * Reused both as the AudioRecord read target and as the 1920-byte input handed to the encoder.
     */
    private byte[] pcmBuffer = new byte[bufferSize];
    private boolean stopped = false;
    private boolean initOk = true;
    /**
     * writePos and readPos are running byte counts, not indices. Positions in the ring are taken
     * modulo 983040, and writePos - readPos is the number of bytes waiting to be encoded.
     */
    private int writePos;
    private int readPos;
    /**
     * Starts at 480 and is raised by 480 before each send, so the first packet carries 960.
     */
    private int rtpTimestamp = 480;
    private short rtpSequence = 0;
    private Context context;
    private boolean udpEnabled;
    /**
     * 983040 is 512 × 1920, so readPos, which advances in 1920-byte steps, always leaves a full
     * frame before the end and a frame read never wraps.
     */
    private byte[] ringBuffer = new byte[983040];
    private boolean dumpPcm = false;
    private boolean playbackCapture = false;
    private boolean sendMuted = false;

    /**
     * Treated as a system app with no context, so the permission step in initRecorder is skipped.
     */
    public AudioRecordThread() {
        setName(TAG);
        systemApp = true;
        Logger.info(TAG, "AudioRecordThread ,sp=" + targetPort + "   isSystemApp " + systemApp);
        initRecorder();
    }

    public AudioRecordThread(Context context, boolean udpEnabled) {
        setName(TAG);
        this.context = context;
        this.udpEnabled = udpEnabled;
        // Whether this is a system app comes from the stored preference, defaulting to false.
        this.systemApp = PreferenceStore.getInstance().getBoolean("is_system_app", false);
        Logger.info(TAG, "AudioRecordThread ,sp=" + targetPort + "   isSystemApp " + systemApp);
        initRecorder();
    }

    /**
     * Must be called before start(), because run() resolves the host when no output stream is set.
     */
    public void setTarget(int port, String host) {
        targetPort = port;
        targetHost = host;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initRecorder() {
        // 判断如果是小米或者vivo手机，或者是系统应用，使用声卡内录来录制声音
        if (Build.FINGERPRINT.toLowerCase().contains(xiaomiBrand) || Build.FINGERPRINT.toLowerCase().contains(vivoBrand) || systemApp) {
            directCopy = false;
            playbackCapture = true;
            // The permission check runs only when a context exists and the device helper's check
            // is false.
            if (!FeatureUtil.isOppo() && context != null) {
                int permission = context.checkCallingOrSelfPermission("android.permission.CAPTURE_AUDIO_OUTPUT");
                Logger.debug(TAG, "checkPermission result : " + permission);

                // When the permission is denied on a fingerprint matching the first brand string,
                // a vendor content provider is asked to grant it. A failure there is only logged.
                if (permission != PackageManager.PERMISSION_GRANTED && Build.FINGERPRINT.toLowerCase().contains(xiaomiBrand)) {
                    try {
                        context.getContentResolver().call(Uri.parse("content://com.miui.security.permission"), "grant_permission", "lecast", null);
                    } catch (Exception e) {
                        Logger.warnThrowable(TAG, "call error", e);
                    }
                }
            }
        } else {
            directCopy = true;
        }

        if (playbackCapture) {
            // The remote submix is opened at 48000 Hz; run() later reduces it to 44100 Hz.
            sampleRate = 48000;
            minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
            Logger.error(TAG, "minBufferSize=" + minBufferSize);
            try {
                // The record buffer is ten times the platform minimum, to absorb scheduling delays
                // before each read.
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.REMOTE_SUBMIX, sampleRate, channelConfig, audioFormat, 10 * minBufferSize);
            } catch (Exception e) {
                // If the submix recorder cannot be built, directCopy is set and the mic recorder
                // is used instead. playbackCapture stays true, so run() still takes the capture
                // branch.
                Logger.warnCause(TAG, e);
                directCopy = true;
                initMicRecorder();
                return;
            }
            int state = audioRecord.getState();
            Logger.info(TAG, "getAudioSessionId=" + audioRecord.getAudioSessionId() + ",size=" + minBufferSize + " state: " + state + ",sample: " + audioRecord.getSampleRate());

            // An uninitialized submix recorder is stopped and released (errors ignored), and then
            // the mic recorder replaces it.
            if (AudioRecord.STATE_UNINITIALIZED == state) {
                try {
                    audioRecord.stop();
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                }

                try {
                    audioRecord.release();
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                }
                directCopy = true;
                initMicRecorder();
            } else if (0 == state) {
                Logger.info(TAG, " set mAudioRecord null  ");
                audioRecord = null;
            }

        } else {
            initMicRecorder();
        }
    }

    /**
     * Opens the mic at 44100 Hz. When reached as a capture fallback, it keeps the minBufferSize
     * computed for 48000 Hz rather than recomputing it.
     */
    private void initMicRecorder() {
        sampleRate = 44100;
        if (!playbackCapture) {
            minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        }
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, minBufferSize * 10);
            Logger.debug(TAG, "init setAudioSourceMic-----");
            initOk = true;
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }

    }

    /**
     * Muting suppresses only UDP sends; stream output keeps flowing.
     */
    public void mute() {
        sendMuted = true;
    }

    public void unmute() {
        sendMuted = false;
    }

    @Override
    public void run() {

        Logger.info(TAG, " AudioRecorder run");

        // No recorder (construction failed): the thread ends without taking the lock or calling
        // release.
        if (audioRecord == null) {
            return;
        }

        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }

        fdkEncoder = audioencode.getInstance();
        // Held for the whole capture session and released in release(). Every exit after this
        // point goes through release().
        encodeLock.lock();
        // Every path feeds the encoder 44100 Hz PCM: the mic records at that rate, and capture
        // input is decimated down to it.
        fdkEncoder.InitFdkEncoder(192000, 44100);

        // The lock is dropped explicitly here before release(), which unlocks again inside its own
        // try.
        if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            Logger.error(TAG, "usemic Audio Record Failed");
            encodeLock.unlock();
            release();
            return;
        }

        try {
            audioRecord.startRecording();

            // The UDP socket is created only when no output stream was supplied. A failure here is
            // logged and the loop still runs, but sendRtpPacket then has no route and drops
            // packets.
            if (outputStream == null) {
                targetAddress = InetAddress.getByName(targetHost);
                socket = new DatagramSocket();
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }

        createDumpFiles();

        int offset = 0;
        byte[] encBuffer = new byte[2048];
        byte[] rtpPacket = new byte[bufferSize];
        int outLen[] = new int[1];
        byte[] pcmSrcSlice = new byte[bufferSize];
        int readSize = 0;
        int encodeRet = 0;
        Logger.info(TAG, " start record");

        // callback.start() fires just before the loop, and release() calls callback.stop().
        if (callback != null) {
            callback.start();
        }

        try {
        while (!stopped) {
            if (playbackCapture) {
                if (!initOk) {
                    readSize = audioRecord.read(pcmBuffer, 0, bufferSize);
                } else {
                    readSize = audioRecord.read(pcmBuffer, 0, bufferSize);
                    Logger.info(TAG, "read len " + bufferSize + " " + pcmBuffer[0] + " " + pcmBuffer[1] + " " + pcmBuffer[3] + " " + (readSize > 0 ? pcmBuffer[readSize / 2] : 0));
                    if (readSize <= 0) {
                        try {
                            Thread.sleep(10);
                            continue;
                        } catch (InterruptedException e) {
                            Logger.warnCause(TAG, e);
                            continue;
                        }
                    } else {
                        // A capture session that fell back to the mic copies raw 44100 Hz data
                        // with no decimation. Unlike the other copies, this one is not split at
                        // the ring end.
                        if (directCopy && 48000 != this.sampleRate) {
                            try {
                                System.arraycopy(pcmBuffer, 0, ringBuffer, writePos % 983040, readSize);
                            } catch (Exception e) {
                                Logger.warnCause(TAG, e);
                            }
                        } else {
                            // Decimation drops each frame (4 bytes, stereo 16-bit) whose running
                            // index is a multiple of 12, except multiples of 480. For example, in
                            // 480 frames, 40 indices are multiples of 12 and index 0 is kept, so
                            // 39 are dropped and 441 remain, turning 48000 Hz into 44100 Hz.
                            int a = 0, b = 0, c = 0;
                            for (a = 0; a < readSize / 4; ++a) {
                                if ((offset + a) % 480 == 0) {
                                    pcmSrcSlice[b * 4] = pcmBuffer[a * 4];
                                    pcmSrcSlice[b * 4 + 1] = pcmBuffer[a * 4 + 1];
                                    pcmSrcSlice[b * 4 + 2] = pcmBuffer[a * 4 + 2];
                                    pcmSrcSlice[b * 4 + 3] = pcmBuffer[a * 4 + 3];
                                    ++b;
                                } else if ((offset + a) % 12 != 0) {
                                    pcmSrcSlice[b * 4] = pcmBuffer[a * 4];
                                    pcmSrcSlice[b * 4 + 1] = pcmBuffer[a * 4 + 1];
                                    pcmSrcSlice[b * 4 + 2] = pcmBuffer[a * 4 + 2];
                                    pcmSrcSlice[b * 4 + 3] = pcmBuffer[a * 4 + 3];
                                    ++b;
                                } else {
                                    ++c;
                                    continue;
                                }
                            }
                            // Carries the frame index modulo 480 into the next read, so the drop
                            // pattern stays aligned across reads of any size.
                            offset = (a + offset) % 480;
                            // Shrinks readSize to the bytes actually kept: c frames of 4 bytes
                            // each were dropped.
                            readSize = readSize - 4 * c;
                            // A write that crosses the ring end is split. For example, with
                            // writePos % 983040 = 980000 and 16384 bytes, 3040 bytes go to the
                            // tail and 13344 go to the start.
                            if (readSize > 983040 - (writePos % 983040)) {
                                try {
                                    System.arraycopy(pcmSrcSlice, 0, ringBuffer, writePos % 983040, 983040 - writePos % 983040);
                                } catch (Exception e) {
                                    Logger.warnCause(TAG, e);
                                }
                                try {
                                    System.arraycopy(pcmSrcSlice, 983040 - writePos % 983040, ringBuffer, 0, readSize - (983040 - writePos % 983040));
                                } catch (Exception e) {
                                    Logger.warnCause(TAG, e);
                                }
                            } else {
                                try {
                                    System.arraycopy(pcmSrcSlice, 0, ringBuffer, writePos % 983040, readSize);
                                } catch (Exception e) {
                                    Logger.warnCause(TAG, e);
                                }
                            }
                        }
                        // Advances writePos and encodes whatever is buffered; writePos is not
                        // updated in this method.
                        encodeRingBuffer(encBuffer, rtpPacket, readSize);
                    }
                }
            } else if (directCopy) {
                readSize = audioRecord.read(pcmBuffer, 0, bufferSize);
                if (readSize <= 0) {
                    try {
                        Thread.sleep(10);
                        continue;
                    } catch (InterruptedException e) {
                        Logger.warnCause(TAG, e);
                        continue;
                    }
                }

                if (readSize > 983040 - (writePos % 983040)) {
                    try {
                        System.arraycopy(pcmBuffer, 0, ringBuffer, writePos % 983040, 983040 - writePos % 983040);
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                    try {
                        System.arraycopy(pcmBuffer, 983040 - writePos % 983040, ringBuffer, 0, readSize - (983040 - writePos % 983040));
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                } else {
                    try {
                        System.arraycopy(pcmBuffer, 0, ringBuffer, writePos % 983040, readSize);
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                }

                // writePos advances by the full read; readPos only advances as frames are drained
                // below.
                writePos += readSize;

                // Drains one 1920-byte frame (480 stereo samples) at a time while more than one
                // frame is pending. Any remainder stays for the next read.
                while (!stopped) {
                    if ((writePos - readPos) <= 1920)
                        break;

                    try {
                        System.arraycopy(ringBuffer, readPos % 983040, pcmBuffer, 0, 1920);
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                    readPos += 1920;

                    if (dumpPcm) {
                        try {
                            pcmDumpFileAlt.write(pcmBuffer, 0, 1920);
                        } catch (Exception e) {
                            Logger.warnCause(TAG, e);
                        }
                    }

                    outLen[0] = 0;
                    try {
                        encodeRet = fdkEncoder.FdkEncodeAudio(encBuffer, outLen, pcmBuffer, 1920);
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                    // A failed encode abandons this drain pass, but the outer loop keeps reading.
                    if (0 != encodeRet) {
                        Logger.error(TAG, "Audio Frame Encode Failed");
                        break;
                    }

                    // The first 12 bytes of rtpPacket are left free for the header written by
                    // sendRtpPacket.
                    try {
                        System.arraycopy(encBuffer, 0, rtpPacket, 12, outLen[0]);
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                    ++frameCount;
                    // The encoder can accept input without emitting output; only non-empty results
                    // are sent.
                    if (outLen[0] > 0) {
                        sendRtpPacket(rtpPacket, socket, targetAddress, outLen[0]);
                    }
                }
            }

            // Sleeps 10 ms after any read that was not exactly 2048 bytes. In the capture path,
            // readSize here is the post-decimation size. With initOk set, an interrupt from
            // requestStop ends the loop.
            if (!initOk) {
                if (readSize != 2048) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        Logger.warnCause(TAG, e);
                    }
                }
            } else {
                if (readSize != 2048) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        Logger.warnCause(TAG, e);
                        break;
                    }
                }
            }
        }
        } finally {
            release();
        }
        Logger.info(TAG, "audio thread exit...");
    }

    /**
     * Capture-path drain. It counts the new bytes into writePos and encodes 1920-byte frames while
     * more than 3840 bytes are pending, so at least two frames' worth is kept back.
     */
    private void encodeRingBuffer(byte[] encBuffer, byte[] rtpPacket, int readSize) {
        writePos += readSize;
        int outLen[] = new int[1];
        int encodeRet = 0;
        while (!stopped) {
            if ((writePos - readPos) <= 3840)
                break;

            try {
                System.arraycopy(ringBuffer, readPos % 983040, pcmBuffer, 0, 1920);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
            readPos += 1920;
            outLen[0] = 0;
            try {
                encodeRet = fdkEncoder.FdkEncodeAudio(encBuffer, outLen, pcmBuffer, 1920);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
            // Unlike the mic path, an encode failure here is logged and the loop moves on to the
            // next frame.
            if (0 == encodeRet) {
                try {
                    System.arraycopy(encBuffer, 0, rtpPacket, 12, outLen[0]);
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                }
                ++frameCount;
                if (outLen[0] > 0) {
                    sendRtpPacket(rtpPacket, socket, targetAddress, outLen[0]);
                }
            } else {
                Logger.error(TAG, "Audio Frame Encode Failed");
            }
        }
    }

    /**
     * Acts only when dumpPcm is set: it deletes and recreates two files under /sdcard and opens
     * each one for random-access writing.
     */
    void createDumpFiles() {
        if (dumpPcm) {
            File dumpFile = new File("/sdcard" + "/sv.pcm");
            if (dumpFile.exists()) {
                dumpFile.delete();
            }
            if (!dumpFile.exists()) {
                try {
                    dumpFile.createNewFile();
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                }
            }

            try {
                pcmDumpFile = new RandomAccessFile(dumpFile, "rw");
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }

            File dumpFileAlt = new File("/sdcard" + "/sva.pcm");
            if (dumpFileAlt.exists()) {
                dumpFileAlt.delete();
            }
            if (!dumpFileAlt.exists()) {
                try {
                    dumpFileAlt.createNewFile();
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                }
            }

            try {
                pcmDumpFileAlt = new RandomAccessFile(dumpFileAlt, "rw");
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
    }

    /**
     * Setting the flag ends both loops at their next check, and interrupt() cuts short any 10 ms
     * sleep.
     */
    public void requestStop() {
        Logger.info(TAG, " set audio thread stop status");
        stopped = true;
        interrupt();
    }

    /**
     * Sends nothing unless either the output stream is set or a socket, a resolved address and the
     * UDP flag are all present. The stream takes priority over UDP.
     */
    private void sendRtpPacket(byte[] rtpBuffer, DatagramSocket socket, InetAddress targetAddress, int dataLen) {
        try {
            if ((socket == null || targetAddress == null || !udpEnabled) && outputStream == null) {
                return;
            }

            // RTP header: the first byte sets version 2 with no flags, payload type is 96, the
            // sequence is big-endian, and the SSRC bytes 8–11 are zeroed.
            rtpBuffer[0] = -128;
            rtpBuffer[1] = 96;
            ++rtpSequence;
            rtpBuffer[2] = (byte) (rtpSequence >> 8);
            rtpBuffer[3] = (byte) rtpSequence;
            // The timestamp advances by 480 per packet, one 480-sample frame. Overflow of the int
            // simply wraps.
            rtpTimestamp += 480;
            rtpBuffer[4] = (byte) (rtpTimestamp >> 24);
            rtpBuffer[5] = (byte) (rtpTimestamp >> 16);
            rtpBuffer[6] = (byte) (rtpTimestamp >> 8);
            rtpBuffer[7] = (byte) (rtpTimestamp);
            rtpBuffer[8] = 0;
            rtpBuffer[9] = 0;
            rtpBuffer[10] = 0;
            rtpBuffer[11] = 0;

            if (outputStream != null) {
                // The stream framing is a 4-byte little-endian length that counts itself, the
                // header and the data. For example, 300 encoded bytes give 316.
                byte[] packet = new byte[4 + dataLen + 12];
                int length = dataLen + 12;
                length += 4;
                packet[0] = (byte) (length);
                packet[1] = (byte) (length >> 8 & 0xff);
                packet[2] = (byte) (length >> 16 & 0xff);
                packet[3] = (byte) (length >> 24 & 0xff);
                System.arraycopy(rtpBuffer, 0, packet, 4, dataLen + 12);
                try {
                    outputStream.write(packet);
                    outputStream.flush();
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                    // A stream write failure stops the loop and tears down at once. The finally
                    // block in run() then calls release() again.
                    stopped = true;
                    release();
                    return;
                }
            } else if (!sendMuted) {
                socket.send(new DatagramPacket(rtpBuffer, dataLen + 12, targetAddress, targetPort));
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    /**
     * Synchronized because it can run from both run()'s finally and sendRtpPacket. Each step
     * tolerates a second call through null checks or caught exceptions.
     */
    public synchronized void release() {

        if (callback != null) {
            callback.stop();
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }

        try {
            audioRecord.stop();
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }

        try {
            audioRecord.release();
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }

        if (socket != null) {
            socket.close();
            socket = null;
        }

        if (fdkEncoder != null) {
            fdkEncoder.CloseFdkEncoder();
            fdkEncoder = null;
        }
        // Both buffers are dropped, so this instance cannot be restarted after release.
        ringBuffer = null;
        pcmBuffer = null;
        if (dumpPcm) {
            try {
                pcmDumpFile.close();
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
            try {
                pcmDumpFileAlt.close();
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
        // In a try because ReentrantLock.unlock throws when the calling thread does not hold the
        // lock, as on a second release.
        try {
            AudioRecordThread.encodeLock.unlock();
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        Logger.info(TAG, "audio thread exit...");
    }

    @Override
    public void setOutputStream(OutputStream out) {
        this.outputStream = out;
    }

    @Override
    public void setCallback(Startable cb) {
        this.callback = cb;
    }

    /**
     * Thread.start runs run() on the new thread; a thread can be started only once.
     */
    @Override
    public void startCapture() {
        start();
    }

    @Override
    public void stopCapture() {
        requestStop();
    }
}
