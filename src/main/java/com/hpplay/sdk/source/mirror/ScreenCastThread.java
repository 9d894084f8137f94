/*
 * Mirrors the device screen to a remote receiver over an RTSP-style session. run picks a pull or
 * push handshake by session type, sizes the output, and starts an H.264 encoder whose input
 * surface backs a MediaProjection virtual display. It then keeps the session alive every five
 * seconds until stopped. A MirrorHandler serializes control events: a delayed check message starts
 * the VideoEncoder sender, and resize messages rebuild the display and encoder at a new size. The
 * session's send callbacks shrink or grow the target size and bitrate and restart the stream,
 * while stopMirror and release null out the handler, encoders and projection in a fixed order.
 */
package com.hpplay.sdk.source.mirror;

import presenter2.DataReporter2;
import presenter2.FeatureUtil;
import presenter2.Logger;
import presenter2.VideoSendListener;
import presenter2.MirrorRtspClient;
import presenter2.RtspClient2;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.hpplay.common.utils.HpplayLog;
import com.hpplay.common.utils.ScreenUtil;
import com.hpplay.sdk.source.api.PlayerCallback;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class ScreenCastThread extends Thread {
    private static final String TAG = "ScreenCastThread";
    // parameters for the encoder
    private static final String VIDEO_MIME_TYPE = "video/avc";    // H.264 Advanced Video Coding
    private static final int I_FRAME_INTERVAL = 5;          // 5 seconds between I-frames
    public static final String DEVICE_HUAWEI_NXT_AL10 = "huawei nxt-al10";
    private static final String DEVICE_DUK_AL20 = "duk-al20";
    public static final String DEVICE_ROCKCHIP_P10 = "rockchip p10";
    private static final String DEVICE_STF_AL00 = "stf-al00";
    private final int FRAME_RATE = 30;
    protected static final int MSG_STOP = 100;
    protected static final int MSG_START = 101;
    protected static final int MSG_REPORT_ERROR = 102;
    protected static final int MSG_CHECK_FEEDBACK = 107;
    protected static final int MSG_RESIZE = 103;
    public static final String PC_MODE_PROPERTY = "ro.config.hw_emui_wfd_pc_mode";
    /**
     * Values for mMode; setDisplayMode acts only when the requested value differs from the current
     * one.
     */
    public static final int MODE_PUSH = 1;
    public static final int MODE_PULL = 2;

    private MediaProjection mMediaProjection = null;
    private VideoEncoder mEncoder;
    private RtspClient2 mSession;
    private VirtualDisplay mVirtualDisplay;
    private int mBitRate;
    private DisplayMetrics mDisplayMetrics = new DisplayMetrics();
    private VirtualDisplayCallback mEncoderCallback;
    private ProjectionCallback mProjectionCallback;
    /**
     * Set by stopMirror from whatever thread calls it and polled by the keep-alive loops in run,
     * hence atomic.
     */
    private AtomicBoolean mStopped = new AtomicBoolean(false);
    private PlayerCallback mListener;
    private boolean mAudioEnabled = false;
    /**
     * Holds the result of the latest handshake step in the run paths; it is also logged after
     * steps that do not assign it.
     */
    private boolean mStepOk;
    private MirrorHandler mHandler;
    private H264Encoder mVideoEncoder;
    private String mSessionId;
    private String mSinkId;
    private int mSinkWidth;
    private int mSinkHeight;
    private int mSourceWidth;
    private int mSourceHeight;
    private int mTargetWidth;
    private int mTargetHeight;
    private String mDeviceModel;
    /**
     * While true, isFallbackRequired reports true; the constructor, setDisplayMode and startMirror
     * clear it.
     */
    protected boolean mNeedReconfigure = false;
    /**
     * Set by MSG_RESIZE handling and cleared by startMirror; while set, ProjectionCallback.onStop
     * does not release the thread, so rebuilding the projection during a resize does not end the
     * cast.
     */
    protected boolean mResized;
    private boolean mPendingStart;
    private int mMode = MODE_PUSH;
    /**
     * Set by setDisplayMode, cleared at the start of each handshake, and passed to each
     * VideoEncoder that startMirror builds.
     */
    private boolean mRestarting = false;
    private AudioRecordThread mAudioRecorder;
    /**
     * Port passed to setupStream in both handshakes.
     */
    public static int MIRROR_PORT = 52523;
    private boolean mPaused;
    /**
     * Set by release before it tears down, so ProjectionCallback.onStop, which stopProjection
     * invokes directly, does not call release again.
     */
    private boolean mReleased;
    // standard output size, lowered when the bandwidth drops
    private static int BLURAY_WIDTH = 1920;
    /**
     * Static, so a value written by computeStandardSize or the bandwidth listener in one instance
     * is seen by every other instance.
     */
    private static int BLURAY_HEIGHT = 1080;
    /**
     * Installed on the session by startMirror and removed with setCallback(null) before each
     * resolution restart, so no feedback arrives while the stream is rebuilt until startMirror
     * installs it again.
     */
    private VideoSendListener mBandwidthListener = new VideoSendListener() {
        // mBitrateLimited is the last result of adjustBitrate(true); together with
        // mResolutionReduced it records whether a shrink can later be undone.
        boolean mBitrateLimited = false;
        boolean mResolutionReduced = false;

        @Override
        public void onStopped() {
            HpplayLog.info(TAG, "-------->onBroken");
            // A broken send path is reported as 211020/211036 and ends the whole cast.
            reportError(211020, 211036);
            release();
        }

        @Override
        public void onDelayLevelChanged(int level) {
            // The level goes to the H.264 encoder, and adjustBitrate(true) lowers the bitrate and
            // returns whether it has hit its limit; only then, and only while no division shrink
            // is pending, is the resolution reduced.
            mVideoEncoder.setBitrateLevel(level);
            mBitrateLimited = mVideoEncoder.adjustBitrate(true);
            HpplayLog.info(TAG, "-------->onBandwidthReduce " + mBitrateLimited);
            if (mBitrateLimited && !mResolutionReduced) {
                HpplayLog.info(TAG, "  isBitrateLimit " + mBitrateLimited);
                mSession.setCallback(null);
                // From 1920 wide upward the shared standard size and the target drop to 1280x720
                // without setting mResolutionReduced, so a later limited event can shrink again;
                // otherwise each side is divided by 1.5 and rounded down to a multiple of 16, so
                // 1280x720 gives 853 to 848 and 480 to 480.
                if (mTargetWidth >= 1920) {
                    BLURAY_WIDTH = 1280;
                    BLURAY_HEIGHT = 720;
                    mTargetWidth = BLURAY_WIDTH;
                    mTargetHeight = BLURAY_HEIGHT;
                } else {
                    mResolutionReduced = true;
                    mTargetWidth = (int) (mTargetWidth / 1.5f) / 16 * 16;
                    mTargetHeight = (int) (mTargetHeight / 1.5f) / 16 * 16;
                }
                // Sink, source and target all take the new size. restartStream then stops the
                // encoder, whose end posts MSG_RESIZE to rebuild the projection at mSinkWidth by
                // mSinkHeight.
                mSinkWidth = mTargetWidth;
                mSinkHeight = mTargetHeight;
                mSourceWidth = mTargetWidth;
                mSourceHeight = mTargetHeight;
                restartStream();
            }
        }

        @Override
        public void onSendStalled() {
            HpplayLog.info(TAG, "-------->onBandwidthRise");
            // Only a shrink made by the division branch is undone here: 848x480 times 1.5 gives
            // 1272 to 1264 and 720, so the round trip lands on 1264x720 rather than 1280x720; in
            // every other case the bitrate is raised instead.
            if (mBitrateLimited && mResolutionReduced) {
                mBitrateLimited = false;
                mResolutionReduced = false;
                mSession.setCallback(null);
                mTargetWidth = (int) (mTargetWidth * 1.5f) / 16 * 16;
                mTargetHeight = (int) (mTargetHeight * 1.5f) / 16 * 16;
                mSinkWidth = mTargetWidth;
                mSinkHeight = mTargetHeight;
                mSourceWidth = mTargetWidth;
                mSourceHeight = mTargetHeight;
                restartStream();
            } else {
                mVideoEncoder.adjustBitrate(false);
            }
        }

        @Override
        public void onQueueFull() {
            HpplayLog.info(TAG, "-------->blockCodec");
            // Back-pressure from the session: the encoder is paused when the send queue fills and
            // resumed by onSent.
            if (mEncoder != null) {
                mEncoder.pause();
            }
        }

        @Override
        public void onSent() {
            HpplayLog.info(TAG, "-------->unlockCodec");
            if (mEncoder != null) {
                mEncoder.resume();
            }
        }
    };

    /**
     * Ignored when isFallbackRequired holds, the mode is unchanged, or no handler or encoder
     * exists yet. The listener is set before stopRecord, so the end of recording posts MSG_RESIZE,
     * which recomputes the sink size and rebuilds the projection.
     */
    public void setDisplayMode(int mode) {
        try {
            if (isFallbackRequired()) return;
            if (mMode != mode && mHandler != null && mEncoder != null) {
                mNeedReconfigure = false;
                mRestarting = true;
                try {
                    mEncoder.setRecordListener(new VideoEncoder.RecordListener() {
                        @Override
                        public void onRecordEnd() {
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(MSG_RESIZE);
                            }
                        }
                    });
                    mMode = mode;
                    mEncoder.stopRecord();
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                }
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    public void setPaused(boolean paused) {
        mPaused = paused;
    }

    /**
     * Marks the encoder finished and mutes audio without touching the projection or session.
     */
    public void pauseStreaming() {
        if (mEncoder != null) {
            mEncoder.setFinished();
        }
        if (mAudioRecorder != null) {
            mAudioRecorder.mute();
        }
    }


    /**
     * Returns the encoder's isFinished flag as is, which pauseStreaming sets, and false when no
     * encoder exists.
     */
    public boolean isStreaming() {
        if (mEncoder != null) {
            return mEncoder.isFinished();
        }
        return false;
    }

    /**
     * Dereferences mEncoder directly, so callers must have one. The listener is installed before
     * stopAndRelease, so MSG_RESIZE is posted only once the encoder has finished, and the
     * projection is then rebuilt.
     */
    public void restartStream() {
        mEncoder.setRecordListener(new VideoEncoder.RecordListener() {
            @Override
            public void onRecordEnd() {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(MSG_RESIZE);
                }
            }
        });
        mEncoder.stopAndRelease();
        if (mAudioRecorder != null) {
            mAudioRecorder.unmute();
        }
    }

    @SuppressLint("WrongConstant")
    ScreenCastThread(RtspClient2 session, MediaProjection projection, PlayerCallback listener, int bitRate, boolean audioEnabled, String sessionId) {
        // The session's device id becomes mSessionId and the sessionId argument becomes mSinkId;
        // both go into every DataReporter2 play event. Display metrics are read once here, and
        // their densityDpi sizes every virtual display.
        setName(TAG);
        mAudioEnabled = audioEnabled;
        mSession = session;
        mSessionId = session.getDeviceId();
        mSinkId = sessionId;
        mBitRate = bitRate;
        mHandler = new MirrorHandler(this);
        mMediaProjection = projection;
        mListener = listener;
        mNeedReconfigure = false;
        mVideoEncoder = new H264Encoder();
        // The audio recorder exists only when audio is enabled, and startAudioRecorder checks for
        // it before use.
        if (audioEnabled) {
            mAudioRecorder = new AudioRecordThread(mSession.getContext(), audioEnabled);
        }
        ((WindowManager) mSession.getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getMetrics(mDisplayMetrics);
    }

    /**
     * Does nothing until a first virtual display exists. It pushes the new size to the session,
     * releases the old display on API 19 and later, and lets startProjection rebuild the encoder
     * and display; failures are only logged.
     */
    private void restartProjection(int width, int height) {
        try {
            if (mVirtualDisplay != null) {
                if (mSession != null) {
                    mSession.setOutputWidth(width);
                    mSession.setOutputHeight(height);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mVirtualDisplay.release();
                }
                startProjection(width, height);
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    /**
     * Dispatches control messages on the looper it was created on, reaching the thread through a
     * WeakReference; detach clears it so later messages do nothing but reach the base handler.
     */
    private class MirrorHandler extends Handler {
        private WeakReference<ScreenCastThread> mOwner;

        MirrorHandler(ScreenCastThread presentation) {
            mOwner = new WeakReference<>(presentation);
        }

        public void detach() {
            if (mOwner != null) {
                mOwner.clear();
                mOwner = null;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            Logger.info(TAG, "handleMessage Message:" + msg.what);
            if (mOwner == null) {
                return;
            }
            ScreenCastThread thread = mOwner.get();
            if (thread != null) {
                switch (msg.what) {
                    case MSG_STOP:
                        if (thread.mListener != null) {
                            Logger.info(TAG, "handleMessage stop");
                            // With a listener present, onError is sent only when the session is
                            // not ready, and release runs either way; once stopMirror has cleared
                            // the listener, MSG_STOP does nothing.
                            if (thread.mSession != null && !thread.mSession.isSessionReady()) {
                                thread.mListener.onError();
                            }
                            thread.release();
                        }
                        break;
                    case MSG_START:
                        if (thread.mListener != null) {
                            // Posted after a successful startProjection and forwarded to the
                            // listener through onPause.
                            thread.mListener.onPause();
                            Logger.info(TAG, "handleMessage start");
                        }
                        break;
                    case MSG_REPORT_ERROR:
                        reportError(msg.arg1, msg.arg2);
                        break;
                    case MSG_CHECK_FEEDBACK:
                        // Fires three seconds after startProjection and starts the VideoEncoder
                        // sender through startMirror.
                        thread.startMirror();
                        break;
                    case MSG_RESIZE:
                        try {
                            // Portrait is chosen when the screen width is below its height. The
                            // size is recomputed only when the session's isMirrorEnabled is false;
                            // otherwise the current sink size is reused. mResized is set first so
                            // the projection rebuild is not taken as a stop.
                            int w = ScreenUtil.getScreenWidth(mSession.getContext());
                            int h = ScreenUtil.getScreenHeight(mSession.getContext());
                            Logger.info("resize", " width " + w + " height " + h + " getDevModel " + mSession.getDeviceModel());
                            mResized = true;
                            if (thread.mSession != null && !thread.mSession.isMirrorEnabled()) {
                                adjustSinkSize(w < h);
                            }
                            thread.restartProjection(mSinkWidth, mSinkHeight);
                            Logger.info("resize", " w " + mSinkWidth + " h  " + mSinkHeight + "   --- > "
                                    + mMode);
                        } catch (Exception e) {
                            Logger.warnCause(TAG, e);
                        }
                        break;
                    default:
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }

    @Override
    public void run() {
        if (mSession instanceof MirrorRtspClient) {
            runPullSession();
        } else {
            runPushSession();
        }
        if (mSession != null) {
            mSession.teardown();
            mSession = null;
        }
        Logger.info(TAG, "----- thread exit ----- ");
    }

    /**
     * connect results 0, 10 and 12 each end the session with their own error code, and any other
     * value continues; setupStream fails on 0 or 12. Unlike the push path, sink sizes are loaded
     * only after record succeeds.
     */
    private void runPullSession() {
        try {
            mRestarting = false;
            Logger.info(TAG, "--------------start runing");
            int ret = mSession.connect();
            Logger.info(TAG, "--------------sendRequestGetMirrorInfo");
            if (ret == 0) {
                reportError(211010, 211011);
                return;
            } else if (ret == 10) {
                reportError(211010, 211026);
                return;
            } else if (ret == 12) {
                reportError(211010, 211027);
                return;
            }
            Logger.info(TAG, "start get mirror info");
            ret = mSession.setupStream(MIRROR_PORT);
            Logger.info(TAG, "VedioSetup" + mStepOk);
            if (ret == 12) {
                reportError(211000, 211015);
                return;
            }
            if (ret == 0) {
                reportError(211000, 211022);
                return;
            }
            if (mAudioEnabled) {
                mStepOk = mSession.setupMirrorStream();
                Logger.info(TAG, "AudioSetup" + mStepOk);
                if (!mStepOk) {
                    reportError(211020, 211022);
                    return;
                }
                startAudioRecorder();
                Logger.info(TAG, "start audio recoder");
            }

            mStepOk = mSession.record();
            Logger.info(TAG, "tRecord" + mStepOk);
            if (!mStepOk) {
                reportError(211020, 211023);
                return;
            }
            loadSinkParams();

            if (startProjection(mSinkWidth, mSinkHeight)) {
                mHandler.sendEmptyMessage(MSG_START);
            }
            Logger.info(TAG, "start audio recoder");
            // stopMirror sets mStopped and interrupts this thread, which breaks the five-second
            // sleep at once; the keepAlive result is only logged.
            while (!mStopped.get()) {
                Logger.info(TAG, "feedback--->" + mSession.keepAlive());
                try {
                    Thread.sleep(5 * 1000);
                } catch (InterruptedException e) {
                    Logger.warnCause(TAG, e);
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception during the pull handshake or loop is reported as 211020/211036.
            Logger.warnCause(TAG, e);
            reportError(211020, 211036);
        }
    }

    /**
     * isReconnecting must return true, connect fails on 0 or 10, and sizes are loaded before
     * setup. The isTimingEnabled result is only logged, and setupStream must return exactly 1.
     */
    private void runPushSession() {
        try {
            mRestarting = false;
            Logger.info(TAG, "start runing");
            mStepOk = mSession.isReconnecting();
            if (!mStepOk) {
                reportError(211010, 211011);
                return;
            }
            Logger.info(TAG, "start get mirror info");
            int ret = mSession.connect();
            if (ret == 0) {
                reportError(211010, 211012);
                return;
            } else if (ret == 10) {
                reportError(211010, 211026);
                return;
            }
            mDeviceModel = mSession.getDeviceModel();
            loadSinkParams();
            mStepOk = mSession.isTimingEnabled();
            Logger.info(TAG, "Announce" + mStepOk);
            ret = mSession.setupStream(MIRROR_PORT);
            Logger.info(TAG, "VedioSetup" + mStepOk);
            if (ret != 1) {
                reportError(211020, 211022);
                return;
            }
            if (mAudioEnabled) {
                mStepOk = mSession.setupMirrorStream();
                Logger.info(TAG, "AudioSetup" + mStepOk);
                if (!mStepOk) {
                    reportError(211020, 211022);
                    return;
                }
                startAudioRecorder();
            }

            mStepOk = mSession.record();
            Logger.info(TAG, "tRecord" + mStepOk);
            if (!mStepOk) {
                reportError(211020, 211023);
                // The audio recorder may already be running from the step above, so it is stopped
                // before returning.
                if (mAudioRecorder != null) {
                    mAudioRecorder.requestStop();
                    mAudioRecorder = null;
                }
                return;
            }
            // Both isAudioEnabled and isVideoEnabled must return true before capture begins.
            mStepOk = mSession.isAudioEnabled();
            Logger.info(TAG, "GetParamter" + mStepOk);
            if (!mStepOk) {
                reportError(211020, 211024);
                return;
            }
            mStepOk = mSession.isVideoEnabled();
            Logger.info(TAG, "SetParamter" + mStepOk);

            // The video check is acted on before the projection starts; a false result ends the
            // session with an error before capture begins.
            if (!mStepOk) {
                reportError(211020, 211025);
                return;
            }
            if (startProjection(mSinkWidth, mSinkHeight)) {
                mHandler.sendEmptyMessage(MSG_START);
            }

            Logger.info(TAG, "start audio recoder");
            while (!mStopped.get()) {
                mSession.keepAlive();
                try {
                    Thread.sleep(5 * 1000);
                } catch (InterruptedException e) {
                    Logger.warnCause(TAG, e);
                    break;
                }
            }
            // Teardown runs here and again in run once this method returns.
            if (mSession != null) {
                mSession.teardown();
            }
        } catch (Exception e) {
            // Exceptions on the push path are only logged; no error code is reported, unlike the
            // pull path.
            Logger.warnCause(TAG, e);
        }
    }

    private void startAudioRecorder() {
        // Points the recorder at the session's mirror port and device address before starting it,
        // so it runs only after the session has negotiated them.
        if (mAudioRecorder != null && mAudioEnabled) {
            mAudioRecorder.setTarget(mSession.getMirrorPort(), mSession.getDeviceAddress());
            mAudioRecorder.start();
        }
    }

    /**
     * Sink and target take the session's output size and source takes the device size. After the
     * standard size is set, fallback cases are forced to landscape sizing; otherwise portrait is
     * chosen when the device height exceeds its width.
     */
    private void loadSinkParams() {
        mDeviceModel = mSession.getDeviceModel();
        mSinkWidth = mSession.getOutputWidth();
        mSinkHeight = mSession.getOutputHeight();
        mSourceWidth = mSession.getDeviceWidth();
        mSourceHeight = mSession.getDeviceHeight();
        mTargetWidth = mSession.getOutputWidth();
        mTargetHeight = mSession.getOutputHeight();
        computeStandardSize();
        if (isFallbackRequired()) {
            adjustSinkSize(false);
        } else {
            adjustSinkSize(mSession.getDeviceHeight() > mSession.getDeviceWidth());
        }
    }

    /**
     * Widths of 1920 and 1280 force 16:9 heights whatever the target height is; any other width
     * keeps the target size, so 1366x768 stays 1366x768.
     */
    private void computeStandardSize() {
        if (mTargetWidth == 1920) {
            BLURAY_WIDTH = 1920;
            BLURAY_HEIGHT = 1080;
        } else if (mTargetWidth == 1280) {
            BLURAY_WIDTH = 1280;
            BLURAY_HEIGHT = 720;
        } else {
            BLURAY_WIDTH = mTargetWidth;
            BLURAY_HEIGHT = mTargetHeight;
        }
        Logger.info(TAG, "standard size ==> " + BLURAY_WIDTH + "  " + BLURAY_HEIGHT);
    }

    boolean isFallbackRequired() {
        // A null or empty model is replaced by an empty string so the case-insensitive substring
        // checks below cannot throw.
        if (TextUtils.isEmpty(mDeviceModel)) mDeviceModel = "";
        return mSession.isMirrorEnabled()
                || mDeviceModel.toLowerCase().contains(DEVICE_STF_AL00)
                || mDeviceModel.toLowerCase().contains(DEVICE_DUK_AL20)
                || mSinkWidth == 0 || mSinkHeight == 0 || mNeedReconfigure;
    }

    /**
     * sW and sH are 16 and 9 scaled by how far the target is from the standard size. For 1920x1080
     * against 1920x1080 portrait, height is 1080 and width is 1080/16*9 = 607.5, giving 607 and
     * then 592. For 1366x768 landscape, 768 stays 768 and 1366/16 = 85, giving 1360.
     */
    private void adjustSinkSize(boolean portrait) {
        float sW = (float) mTargetWidth / BLURAY_WIDTH * 16;
        float sH = (float) mTargetHeight / BLURAY_HEIGHT * 9;
        if (portrait) {
            mSinkHeight = Math.min(mTargetHeight, BLURAY_HEIGHT);
            mSinkWidth = (int) (((float) mSinkHeight / sW) * sH) / 16 * 16;
            mSession.setOutputWidth(mSinkWidth);
            mSession.setOutputHeight(mSinkHeight);
        } else {
            // A target larger than the standard size in either direction is clamped to the
            // standard size; otherwise each side is rounded down to a multiple of 16.
            if (mTargetWidth > BLURAY_WIDTH || mTargetHeight > BLURAY_HEIGHT) {
                mSinkWidth = BLURAY_WIDTH;
                mSinkHeight = BLURAY_HEIGHT;
            } else {
                mSinkHeight = (int) (mTargetHeight / 16f)
                        * 16;
                mSinkWidth = (int) (mTargetWidth / 16f)
                        * 16;
            }
            mSession.setOutputHeight(mSinkHeight);
            mSession.setOutputWidth(mSinkWidth);
        }
        Logger.info("ScreenCastThreadrls", " in run  w " + mSinkWidth + " h  " + mSinkHeight);
    }

    @TargetApi(21)
    private boolean startProjection(int width, int height) {
        if (!startEncoder(width, height)) {
            Logger.warn(TAG, "startEncoder failed");
            return false;
        }
        if (mMediaProjection == null) {
            Logger.warn(TAG, "mMediaProjection is null");
            return false;
        }
        try {
            mEncoderCallback = new VirtualDisplayCallback(this);
            int flag = DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC;
            // A different flag value is used when FeatureUtil.isMui() returns true.
            if (FeatureUtil.isMui()) {
                flag = -2147483647;
            }
            Logger.info(TAG, "mSinkWidth: " + mSinkWidth + " mSinkHeight: " + mSinkHeight + " mDpi: "
                    + mDisplayMetrics.densityDpi);
            mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCastThread-display",
                    mSinkWidth, mSinkHeight, mDisplayMetrics.densityDpi,
                    flag,
                    mVideoEncoder.inputSurface, mEncoderCallback, mHandler);
            // The previous callback is unregistered before a new one is added, so each rebuild
            // leaves a single callback registered.
            if (mProjectionCallback != null) {
                mMediaProjection.unregisterCallback(mProjectionCallback);
            }
            mProjectionCallback = new ProjectionCallback(this);
            mMediaProjection.registerCallback(mProjectionCallback, mHandler);
            // Any pending check is removed before a new one is scheduled, so only one startMirror
            // is queued per rebuild; when isDelayedStartSkipped holds, no check is scheduled here.
            if (mHandler != null && !FeatureUtil.isDelayedStartSkipped()) {
                mHandler.removeMessages(MSG_CHECK_FEEDBACK);
                mHandler.sendEmptyMessageDelayed(MSG_CHECK_FEEDBACK, 3000);
            }
            DataReporter2.getInstance().reportPlayEvent(mSinkId, mSessionId, 1, 1, null, null);
        } catch (Exception e) {
            // Any failure creating the display or registering the callback is reported as
            // 211010/211013.
            reportError(211010, 211013);
            return false;
        }
        return true;
    }

    /**
     * Resets the resize and reconfigure flags, cancels any pending check and reinstalls the
     * bandwidth listener. An existing encoder is restarted through restartStream, whose end posts
     * MSG_RESIZE; otherwise a new VideoEncoder is built on the current H.264 encoder and started.
     */
    public void startMirror() {
        mResized = false;
        mNeedReconfigure = false;
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CHECK_FEEDBACK);
        }
        if (mSession != null) {
            mSession.setCallback(mBandwidthListener);
            if (mEncoder != null) {
                restartStream();
            } else {
                try {
                    mEncoder = new VideoEncoder(mSession, mVideoEncoder, mHandler, mRestarting);
                    mEncoder.start();
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                }
            }
        }
    }

    @TargetApi(16)
    private boolean startEncoder(int width, int height) {
        Logger.info(TAG, "startEncoder start");
        if (mSession == null) {
            return false;
        }
        stopEncoder();

        Logger.info(TAG, "startEncoder mSinkWidth: " + mSinkWidth + " mSinkHeight: " + mSinkHeight + " mBitRate: "
                + mBitRate + " FRAME_RATE: " + FRAME_RATE + " IFRAME_INTERVAL: " + I_FRAME_INTERVAL);

        mBitRate = mVideoEncoder.bitrate > 0 ? mVideoEncoder.bitrate : mBitRate;
        if (!mVideoEncoder.initScreenRecordEncoder(width, height, mBitRate, FRAME_RATE, null)) {
            int temp;
            if (mSourceHeight > mSourceWidth) {
                temp = mSourceWidth;
                mSourceWidth = mSourceHeight;
                mSourceHeight = temp;
            }
            mSinkWidth = mSourceWidth;
            mSinkHeight = mSourceHeight;
            mSession.setOutputWidth(mSinkWidth);
            mSession.setOutputHeight(mSinkHeight);
            if (!mVideoEncoder.initScreenRecordEncoder(mSourceWidth, mSourceHeight, mBitRate, FRAME_RATE, null)) {
                reportError(211010, 211013);
                return false;
            }
        }
        Logger.info(TAG, "startEncoder end");
        return true;
    }

    @TargetApi(16)
    private void stopEncoder() {
        Logger.info(TAG, "stopEncoder");
        mEncoder = null;
        if (mVideoEncoder != null) {
            mVideoEncoder.releaseEncoder();
        }
        Logger.info(TAG, "Surface stopTask");
    }


    /**
     * Clears the listener after one onError so it is not notified again, then sets mStopped and
     * stops the sender, audio, projection and codec. The handler is nulled so callbacks that check
     * it post nothing, and the interrupt wakes the keep-alive sleep.
     */
    public synchronized void stopMirror() {
        if (mListener != null) {
            mListener.onError();
            mListener = null;
        }
        mStopped.set(true);
        if (mEncoder != null) {
            mEncoder.quit();
            mEncoder = null;
        }
        if (mAudioRecorder != null) {
            mAudioRecorder.requestStop();
            mAudioRecorder = null;
        }
        stopProjection();
        if (mVideoEncoder != null) {
            mVideoEncoder.stopTask();
            mVideoEncoder = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mEncoderCallback = null;
        mProjectionCallback = null;
        this.interrupt();
    }

    /**
     * mReleased is set before teardown so the projection callback's onStop, triggered inside
     * stopMirror, does not re-enter release; the bandwidth listener is detached before the session
     * is torn down.
     */
    public synchronized void release() {
        Logger.info(TAG, "release");
        mReleased = true;
        if (mSession != null) {
            mSession.setCallback(null);
            mSession.teardown();
        }
        stopMirror();
    }

    @SuppressLint("NewApi")
    private void stopProjection() {
        Logger.info(TAG, "stopProjection");
        try {
            if (mVirtualDisplay != null) {
                mVirtualDisplay.release();
                mVirtualDisplay = null;
            }
            if (mMediaProjection != null) {
                Logger.info(TAG, "mMediaProjection.stop");
                if (mProjectionCallback != null) {
                    mMediaProjection.unregisterCallback(mProjectionCallback);
                    mProjectionCallback.onStop();
                    mProjectionCallback = null;
                }
                mMediaProjection.stop();
                mMediaProjection = null;
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    /**
     * Logs a failed play event, with status 0 and the extra code as text, then passes both codes
     * to the listener's onBufferUpdate.
     */
    private void reportError(int what, int extra) {
        DataReporter2.getInstance().reportPlayEvent(mSinkId, mSessionId, 1, 0,
                String.valueOf(extra), null);
        if (mListener != null) {
            mListener.onBufferUpdate(what, extra);
        }
    }

    @SuppressLint("NewApi")
    private class ProjectionCallback extends MediaProjection.Callback {
        private WeakReference<ScreenCastThread> mOwner;

        public ProjectionCallback(ScreenCastThread thread) {
            mOwner = new WeakReference<>(thread);
        }

        @Override
        public void onStop() {
            Logger.info(TAG, " MediaProjectionCallback onStop");
            if (mOwner == null) {
                Logger.info(TAG, "onResumed mReference is null");
                return;
            }
            ScreenCastThread captureService = mOwner.get();
            // Release happens only when the stop is not part of a resize and the thread has not
            // already been released.
            if (captureService != null && !captureService.mResized && !mReleased) {
                captureService.release();
            }
        }
    }
}
