/*
 * Streams the screen as H.264 to the registered ProtocolSender devices by rendering a
 * MediaProjection virtual display into the encoder's input surface. The constructor only
 * initialises the screen encoder. In this class the virtual display is created by
 * startScreenRecord, which is reached through restartEncoder. The worker thread in run drains
 * codec output while both the volatile mirroring flag and encoderEnabled are set, and it sends
 * codec config and frames through the inherited removePendingDevices and writeToDevices. Display
 * and projection callbacks, delivered on the main looper, switch mirroring on and off; stopTask
 * and releaseEncoder release the display and projection callback.
 */
package presenter2;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;

import com.hpplay.sdk.source.mirror.H264Encoder;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

@SuppressLint("WrongConstant")
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenRecordDistributor extends VideoDistributor {
    private final static String TAG = "MultiMirrorSRDistributor";

    private MediaProjection mediaProjection;
    private int width;
    private int height;
    private int bitrate;
    private int frameRate;
    private VirtualDisplay virtualDisplay;
    private ProjectionCallback projectionCallback;
    private DisplayCallback displayCallback;
    /**
     * Written by the display and projection callbacks on the main looper and read by the worker
     * loop in run, hence volatile; run only pulls codec output while it is true.
     */
    private volatile boolean mirroring;
    /**
     * Set by onPaused and cleared by the next onResumed; it only selects which branch onResumed
     * takes, since both branches set mirroring.
     */
    private boolean displayPaused;
    /**
     * Three slots filled by encoder.processOutputBuffer and sent together as one gathered write to
     * each device.
     */
    private ByteBuffer[] outputBuffers;
    /**
     * Two slots filled by encoder.writeCodecConfig whenever the output format changes, then
     * broadcast as the codec config.
     */
    private ByteBuffer[] inputBuffers;
    private Context context;
    private Handler handler;
    private int dpi = 1;

    public ScreenRecordDistributor(int width, int height, int bitrate, int frameRate, MediaProjection projection, Context context) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        mediaProjection = projection;
        // codecCallback is a field initialiser, so it is already assigned when initScreenEncoder
        // passes it to the encoder below.
        encoder = new H264Encoder();
        initScreenEncoder();
        outputBuffers = new ByteBuffer[3];
        inputBuffers = new ByteBuffer[2];
    }


    private void initScreenEncoder() {
        // encoderEnabled holds the init result; startScreenRecord and the run loop both do nothing
        // while it is false.
        encoderEnabled =  encoder.initScreenRecordEncoder(width, height, bitrate, frameRate, codecCallback);
    }



    /**
     * Returns false without touching the projection when the encoder did not initialise or no
     * projection was given; on success the display renders into encoder.inputSurface.
     */
    private boolean startScreenRecord() {
        if (!encoderEnabled){
            Logger.warn(TAG, "startEncoder failed");
            return false;
        }
        if (mediaProjection == null) {
            Logger.warn(TAG, "mMediaProjection is null");
            return false;
        }
        try {
            Logger.info(TAG, "startEncoder create screen record function");
            // The display callback and the projection callback both run on the main looper, so
            // changes to mirroring arrive from that thread.
            handler = new Handler(context.getMainLooper());
            displayCallback = new DisplayCallback(this);
            // flags = 1 (VIRTUAL_DISPLAY_FLAG_PUBLIC)
            virtualDisplay = mediaProjection.createVirtualDisplay(TAG + "-display", width, height, dpi, 1,
                    encoder.inputSurface, displayCallback, handler);
            // Registering lets a projection stop from the system clear mirroring through
            // ProjectionCallback.onStop.
            projectionCallback = new ProjectionCallback();
            mediaProjection.registerCallback(projectionCallback, handler);
            return true;
        } catch (Exception e) {
            // Any failure is logged and false is returned; restartEncoder, the caller in this
            // class, ignores that result.
            Logger.warnCause(TAG, e);
        }
        return false;
    }


    @Override
    public void run() {
            // Setting started before super.run makes VideoDistributor.run return at once, so only
            // this loop drains the codec.
            started = true;
            super.run();
            while (!stopRequested.get()) {
                if (mirroring && encoderEnabled) {
                    try {
                        // Blocks for at most encoder.timeoutUs; a negative index other than the
                        // two handled below matches no branch, and the loop polls again.
                        int outputIndex = encoder.codec.dequeueOutputBuffer(encoder.bufferInfo, encoder.timeoutUs);
                        if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            MediaFormat outputFormat = encoder.codec.getOutputFormat();
                            // The config goes into the two inputBuffers slots and is broadcast
                            // once pending removals are applied.
                            encoder.writeCodecConfig(inputBuffers, outputFormat);
                            try {
                                removePendingDevices();
                                writeToDevices(inputBuffers);
                            } catch (IOException e) {
                                Logger.warnCause(TAG, e);
                            }
                        } else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                            // Refreshes the encoder's cached output buffer array when the codec
                            // reports that it changed.
                            encoder.outputBuffers = encoder.codec.getOutputBuffers();
                        } else if (outputIndex >= 0) {
                            ByteBuffer buffer = encoder.codec.getOutputBuffer(outputIndex);
                            // The returned code decides whether outputBuffers now holds data to
                            // send.
                            int result = encoder.processOutputBuffer(outputBuffers, buffer, outputIndex, encoder.bufferInfo);
                            // -10001 and -10000 are special result codes of the encoder; nothing is sent for them
                            if (result != -10001 &&
                                    result != -10000) {
                                if (outputIndex >= 0) {
                                    try {
                                        removePendingDevices();
                                        writeToDevices(outputBuffers);
                                    } catch (Exception e) {
                                        Logger.warnCause(TAG, e);
                                    } finally {
                                        // Released whether or not the write succeeded.
                                        encoder.releaseCodecOutput(encoder.codec, outputIndex);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure in any step is logged and the loop continues, so one bad
                        // buffer does not end the thread.
                        Logger.warnCause(TAG, e);
                        Logger.info(TAG, "------------>  decode error");
                    }
                } else {
                    try {
                        Logger.info(TAG, "-------------------> waite ");
                        // While not mirroring or while the encoder is disabled, the loop wakes
                        // every 10 ms to recheck both flags and stopRequested.
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        Logger.warnCause(TAG, e);
                    }
                }
            }
    }

    @Override
    public void releaseEncoder() {
        // The base class clears encoderEnabled and releases the encoder; the virtual display and
        // projection callback are released after that.
        super.releaseEncoder();
        releaseMediaProjectionCallbacks();
    }

    @Override
    public void restartEncoder() {
        Logger.info(TAG, "restartEncoder");
        // Re-initialises the screen encoder, then creates a new virtual display on its input
        // surface.
        initScreenEncoder();
        startScreenRecord();
    }

    private void releaseMediaProjectionCallbacks() {
        Logger.info(TAG, "releaseMediaProjectionCallbacks");
        // Releasing the display stops it rendering into the encoder surface; fields are nulled so
        // a repeated call skips both steps.
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (projectionCallback != null) {
            // Calling onStop directly clears mirroring before unregistering, since the system will
            // not deliver it afterwards.
            projectionCallback.onStop();
            mediaProjection.unregisterCallback(projectionCallback);
            projectionCallback = null;
        }
    }

    @Override
    public void stopTask() {
        super.stopTask();
        // Cleared after super.stopTask so the run loop also skips its codec branch.
        encoderEnabled = false;
        Logger.info(TAG, "---> stopTask");
        releaseMediaProjectionCallbacks();
    }

    /**
     * Non-static so onStop can clear the enclosing distributor's mirroring flag.
     */
    @SuppressLint("NewApi")
    private class ProjectionCallback extends MediaProjection.Callback {

        @Override
        public void onStop() {
            Logger.info(TAG, "MediaProjectionCallback onStop");
            mirroring = false;
        }
    }

    /**
     * Holds the distributor through a WeakReference so the display's callback does not keep it
     * reachable; each handler returns early when the reference is gone.
     */
    @SuppressLint("NewApi")
    private static class DisplayCallback extends VirtualDisplay.Callback {
        private static final String TAG = "MultiMirrorSRDistributor";
        private WeakReference<ScreenRecordDistributor> mReference;

        public DisplayCallback(ScreenRecordDistributor screenCast) {
            mReference = new WeakReference<ScreenRecordDistributor>(screenCast);
        }

        @Override
        public void onResumed() {
            if (mReference == null) {
                Logger.info(TAG, "onResumed mReference is null");
                return;
            }
            ScreenRecordDistributor screenCast = mReference.get();
            if (screenCast == null) {
                Logger.info(TAG, "onResumed screenCast is null");
                return;
            }
            // After onPaused, the next onResumed clears displayPaused and sets mirroring again.
            if (screenCast.displayPaused) {
                screenCast.displayPaused = false;
                screenCast.mirroring = true;
            } else {
                Logger.info(TAG, "-------------------> mirror start successful");
                screenCast.mirroring = true;
            }
        }

        @Override
        public void onPaused() {
            if (mReference == null) {
                Logger.info(TAG, "onPaused mReference is null");
                return;
            }
            Logger.info(TAG, "VirtualDisplayCallback onPaused");
            ScreenRecordDistributor screenCast = mReference.get();
            if (screenCast == null) {
                Logger.info(TAG, "onResumed screenCast is null");
                return;
            }
            // Marks the pause so the next onResumed takes its resume branch, and stops the run
            // loop from pulling output.
            screenCast.displayPaused = true;
            screenCast.mirroring = false;
        }

        @Override
        public void onStopped() {
            if (mReference == null) {
                Logger.info(TAG, "onPaused mReference is null");
                return;
            }
            Logger.info(TAG, "VirtualDisplayCallback onPaused");
            ScreenRecordDistributor screenCast = mReference.get();
            if (screenCast == null) {
                Logger.info(TAG, "onResumed screenCast is null");
                return;
            }
            // mirroring stays false after a stop until a later onResumed sets it.
            screenCast.mirroring = false;
            Logger.info(TAG, "VirtualDisplayCallback onStop");
        }
    }


    /**
     * MediaCodec callbacks handed to the encoder at init; they apply the same result filtering and
     * broadcast as run, on whatever thread the codec delivers them.
     */
    private MediaCodec.Callback codecCallback = new MediaCodec.Callback() {

        @Override
        public void onInputBufferAvailable(MediaCodec codec, int index) {
            // Input reaches the codec through the virtual display's surface, so input buffer
            // indices are only logged.
            Logger.info(TAG, "------------->onInputBufferAvailable " + index);
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
            Logger.info(TAG, "------------->onOutputBufferAvailable " + index);
            ByteBuffer bytes = codec.getOutputBuffer(index);
            int result = encoder.processOutputBuffer(ScreenRecordDistributor.this.outputBuffers, bytes, index, info);
            if (result != -10001 &&
                    result != -10000) {
                if (index >= 0) {
                    try {
                        removePendingDevices();
                        writeToDevices(ScreenRecordDistributor.this.outputBuffers);
                        encoder.releaseCodecOutput(codec, index);
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                }
            }

        }

        @Override
        public void onError(MediaCodec codec, MediaCodec.CodecException e) {
            Logger.info(TAG, "------------->onError " + e.toString());
            // A codec error releases the encoder and, through the override, the virtual display
            // and projection callback; mirroring needs restartEncoder afterwards.
            releaseEncoder();
        }

        @Override
        public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
            Logger.info(TAG, "------------->onOutputFormatChanged  ");
            // Same as the run loop's format-change branch: fill inputBuffers with the config and
            // broadcast it.
            encoder.writeCodecConfig(ScreenRecordDistributor.this.inputBuffers, format);
            try {
                Logger.info(TAG, "----------------------------------->INFO_OUTPUT_FORMAT_CHANGED ");
                removePendingDevices();
                writeToDevices(ScreenRecordDistributor.this.inputBuffers);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }

        }
    };
}
