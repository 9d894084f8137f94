/*
 * Drives an Android MediaCodec H.264 encoder and repackages its output into ByteBuffer arrays for
 * a sender. initEncoder sets up byte-array input fed by queueInputFrame, while
 * initScreenRecordEncoder sets up surface input; one of them must run before any drain or bitrate
 * call. drainOutput, or a caller using dequeueOutputBuffer, hands each encoded buffer to
 * processOutputBuffer or processFrame. These fill the shared headerBuffer and lengthBuffer fields
 * and point an output slot at the payload, and writeCodecConfig and writeParameterSets do the same
 * for SPS/PPS data. A returned non-negative index stays held until releaseOutput or
 * releaseCodecOutput, and stopTask ends the session by dropping the buffers and releasing the
 * codec.
 */
package com.hpplay.sdk.source.mirror;

import presenter2.FeatureUtil;
import presenter2.Logger;
import presenter2.RequestBuilder2;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;

import com.hpplay.common.utils.HpplayLog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * @description: h264编码
 */

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class H264Encoder {
    private static final String LOG_TAG = "H264Encoder";
    /**
     * Returned by the frame packers when the payload does not begin with a 4-byte 00 00 00 01
     * start code; the codec buffer has already been released in that case.
     */
    public static final int ERROR_INVALID_NAL = -10000;
    /**
     * Returned when an output buffer holds only parameter sets and no packet is produced; the
     * codec buffer has already been released.
     */
    public static final int SKIP_FRAME = -10001;
    /**
     * Bitrate ladder used by setBitrateLevel and adjustBitrate, in multiples of 1024, so 1M is
     * 1,048,576 bit/s. adjustBitrate matches the field only against these exact values.
     */
    private static final int BITRATE_LEVEL_10M = 10 * 1024 * 1024;
    private static final int BITRATE_LEVEL_7M = 7 * 1024 * 1024;
    private static final int BITRATE_LEVEL_4M = 4 * 1024 * 1024;
    private static final int BITRATE_LEVEL_1M = 1 * 1024 * 1024;
    private static final int BITRATE_LEVEL_500K = 500 * 1024;
    private static final int BITRATE_LEVEL_100K = 100 * 1024;
    private static final int BITRATE_LEVEL_50K = 50 * 1024;
    private static final int BITRATE_LEVEL_10K = 10 * 1024;
    /**
     * Codec-owned input buffers, filled only by initEncoder; queueInputFrame indexes into them, so
     * it only works after that init path.
     */
    public ByteBuffer[] inputBuffers;
    /**
     * Frame size written as floats into each header; setSize changes only these header values, not
     * the codec configuration.
     */
    public int width;
    public int height;
    /**
     * Seconds between key frames, passed to both init paths as i-frame-interval.
     */
    private int iFrameInterval = 5;
    /**
     * Dequeue timeout in microseconds. initScreenRecordEncoder and setHeaderBuffers each replace
     * it with 10,000,000 divided by its current value: 33333 becomes 300, and a second application
     * turns 300 back into 33333.
     */
    public long timeoutUs = 33333L;
    /**
     * Shared by dequeueOutputBuffer and drainOutput. The packers read its size for the dump
     * stream, and processOutputBuffer rewrites it after stripping leading parameter sets.
     */
    public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * 128-byte header reused for every packet, so its contents are only valid until the next
     * packing call.
     */
    public ByteBuffer headerBuffer;
    /**
     * 4-byte buffer carrying the payload length, or in processFrame a trailer; it is shared across
     * packets like headerBuffer.
     */
    public ByteBuffer lengthBuffer;
    /**
     * Microsecond value from System.nanoTime, stamped into the most recent header.
     */
    public long timestampUs;
    public MediaCodec codec = null;
    public Surface inputSurface;
    /**
     * Buffer most recently handed to a packer; releaseOutput only releases when it is non-null.
     */
    public ByteBuffer outputBuffer;
    /**
     * Lazily allocated 3 MiB scratch pair for the key-frame path; both are reused across frames.
     */
    public ByteBuffer scratchBuffer;
    public byte[] scratchBytes;
    /**
     * Cached codec output array that drainOutput indexes into; refreshOutputBuffers must reload it
     * when the codec reports new buffers.
     */
    public ByteBuffer[] outputBuffers;
    /**
     * When true, IDR payloads go through the scratch copy and AesUtils.update before being placed
     * in outputs.
     */
    private boolean fixKeyFrame = true;
    /**
     * Optional dump target; when set, raw encoded bytes and parameter sets are also written here.
     */
    public FileOutputStream outputStream;
    /**
     * Packet counter for the processFrame framing; it is reset to 0 once it passes 2048.
     */
    private int sequence = 0;
    /**
     * Current bitrate level in bit/s. setBitrateLevel changes only this field, while adjustBitrate
     * also pushes it to the codec.
     */
    public int bitrate;


    public H264Encoder() {
    }

    /**
     * Configures a buffer-input encoder with the color format chosen by getColorFormat and starts
     * it. Returns false if creation, configure or start throws, which leaves the header buffers
     * unallocated.
     */
    public boolean initEncoder(int width, int height, int bitrate, int fps) {
        this.width = width;
        this.height = height;
        MediaFormat format = MediaFormat.createVideoFormat(
                MediaFormat.MIMETYPE_VIDEO_AVC, this.width, this.height);

        format.setInteger("color-format", getColorFormat());
        format.setInteger("bitrate", bitrate);
        format.setInteger("frame-rate", fps);
        format.setInteger("i-frame-interval", iFrameInterval);
        try {
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
        } catch (Exception e) {
            Logger.warnCause(LOG_TAG, e);
            return false;
        }
        // The header is written little-endian and the length prefix big-endian; 128 bytes holds
        // the 72-byte layout written by writeDummyHeader.
        headerBuffer = ByteBuffer.allocateDirect(128).order(ByteOrder.LITTLE_ENDIAN);
        lengthBuffer = ByteBuffer.allocateDirect(4).order(ByteOrder.BIG_ENDIAN);

        // Fetched only after start, once the codec has allocated its buffers.
        inputBuffers = codec.getInputBuffers();
        outputBuffers = codec.getOutputBuffers();

        return true;
    }

    /**
     * Configures a surface-input encoder for screen capture: frames are drawn into inputSurface
     * rather than queued, so inputBuffers stays unset. createInputSurface must come after
     * configure and before start, which is the order used below. Returns false on any codec
     * exception.
     */
    public synchronized boolean initScreenRecordEncoder(int width, int height, int bitrate, int fps, MediaCodec.Callback callback) {
        Logger.debug(LOG_TAG, "initScreenRecordCodec "
                + " width: "
                + width
                + " height "
                + height
                + " bitrate  "
                + bitrate);
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        // Only the value handed to the codec is raised. A 10K request therefore starts the encoder
        // at 50K while the bitrate field keeps 10K, and adjustBitrate treats that as the lowest
        // rung.
        if (bitrate == BITRATE_LEVEL_10K) {
            bitrate = BITRATE_LEVEL_50K;
        }
        timeoutUs = 10000 * 1000 / timeoutUs;
        MediaFormat format = MediaFormat.createVideoFormat(
                MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger("color-format",
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger("bitrate", bitrate);
        format.setInteger("frame-rate", fps);
        format.setInteger("i-frame-interval", iFrameInterval);
        if (FeatureUtil.isSmartis()) {
            // Let the encoder repeat the previous frame while the screen stays unchanged
            format.setInteger(MediaFormat.KEY_REPEAT_PREVIOUS_FRAME_AFTER, 10);
        }

        try {
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                inputSurface = codec.createInputSurface();
            }
            Logger.debug(LOG_TAG, "created input surface: " + inputSurface);
            codec.start();

        } catch (Exception e) {
            Logger.warnCause(LOG_TAG, e);
            return false;
        }
        headerBuffer = ByteBuffer.allocateDirect(128).order(ByteOrder.LITTLE_ENDIAN);
        lengthBuffer = ByteBuffer.allocateDirect(4).order(ByteOrder.BIG_ENDIAN);
        outputBuffers = codec.getOutputBuffers();

        return true;
    }


    /**
     * Replaces the length and header buffers with caller-supplied ones, reloads the output array
     * and applies the same timeout inversion as initScreenRecordEncoder, so calling both inverts
     * timeoutUs twice.
     */
    public void setHeaderBuffers(ByteBuffer lengthbuffer, ByteBuffer headerbuffer) {
        this.headerBuffer = headerbuffer;
        this.lengthBuffer = lengthbuffer;
        outputBuffers = codec.getOutputBuffers();
        timeoutUs = 10000 * 1000 / timeoutUs;
    }


    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Asks the running encoder to emit a key frame soon, using MediaCodec's request-sync
     * parameter; below API 19 the call does nothing.
     */
    public void requestSyncFrame() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Bundle param = new Bundle();
            param.putInt("request-sync", 0);
            codec.setParameters(param);
        }
    }


    /**
     * Maps a level message onto the bitrate field without touching the codec: 2 targets 4M, 3
     * targets 1M, 4 targets 500K and 5 forces 10K. Messages 2 to 4 return early when the field
     * already holds one of the listed lower rungs. For example, 500K with message 2 stays 500K,
     * while 7M with message 3 becomes 1M. Message 1 returns silently and unknown messages only
     * log.
     */
    public void setBitrateLevel(int message) {
        switch (message) {
            case 2:
                if (bitrate == BITRATE_LEVEL_1M || bitrate == BITRATE_LEVEL_500K || bitrate == BITRATE_LEVEL_100K
                        || bitrate == BITRATE_LEVEL_50K || bitrate == BITRATE_LEVEL_10K
                ) {
                    return;
                }
                bitrate = BITRATE_LEVEL_4M;
                break;
            case 3:
                if (bitrate == BITRATE_LEVEL_500K || bitrate == BITRATE_LEVEL_100K || bitrate == BITRATE_LEVEL_50K || bitrate == BITRATE_LEVEL_10K) {
                    return;
                }
                bitrate = BITRATE_LEVEL_1M;
                break;
            case 4:
                if (bitrate == BITRATE_LEVEL_100K || bitrate == BITRATE_LEVEL_50K || bitrate == BITRATE_LEVEL_10K) {
                    return;
                }
                bitrate = BITRATE_LEVEL_500K;
                break;
            case 5:
                bitrate = BITRATE_LEVEL_10K;
                break;
            case 1:
                return;
            default:
        }
        HpplayLog.info(LOG_TAG, "setBitrateLevel " + bitrate);
    }

    /**
     * Moves the bitrate one rung along 10K, 50K, 100K, 500K, 1M, 4M, 7M, 10M, downward when
     * fallback is true and upward otherwise, then applies it to the running codec. 10K does not
     * drop further and 10M does not rise further. For example, 1M with fallback false becomes 4M,
     * and a value not on the ladder is sent unchanged. Returns true when the starting value was
     * 10K, and also below API 23, where nothing is changed.
     */
    public synchronized boolean adjustBitrate(boolean fallback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        boolean isLowLevel = false;

        switch (bitrate) {
            case BITRATE_LEVEL_10K:
                bitrate = fallback ? BITRATE_LEVEL_10K : BITRATE_LEVEL_50K;
                isLowLevel = true;
                break;
            case BITRATE_LEVEL_50K:
                bitrate = fallback ? BITRATE_LEVEL_10K : BITRATE_LEVEL_100K;
                break;
            case BITRATE_LEVEL_100K:
                bitrate = fallback ? BITRATE_LEVEL_50K : BITRATE_LEVEL_500K;
                break;
            case BITRATE_LEVEL_500K:
                bitrate = fallback ? BITRATE_LEVEL_100K : BITRATE_LEVEL_1M;
                break;
            case BITRATE_LEVEL_1M:
                bitrate = fallback ? BITRATE_LEVEL_500K : BITRATE_LEVEL_4M;
                break;
            case BITRATE_LEVEL_4M:
                bitrate = fallback ? BITRATE_LEVEL_1M : BITRATE_LEVEL_7M;
                break;
            case BITRATE_LEVEL_7M:
                bitrate = fallback ? BITRATE_LEVEL_4M : BITRATE_LEVEL_10M;
                break;
            case BITRATE_LEVEL_10M:
                bitrate = fallback ? BITRATE_LEVEL_7M : BITRATE_LEVEL_10M;
                break;
        }
        HpplayLog.info(LOG_TAG, " bitrateAdjust " + bitrate + " isDecline " + fallback);
        Bundle param = new Bundle();
        param.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrate);
        codec.setParameters(param);
        return isLowLevel;

    }

    /**
     * Picks the input color format for initEncoder. It scans the first AVC encoder's list and
     * keeps the last entry that is one of the five accepted values, so list order decides: a list
     * of 21 then 19 yields 19. If the list is null or holds no accepted value, the result is 21,
     * YUV420 semi-planar.
     */
    public int getColorFormat() {
        int[] arr;
        arr = getSupportedColorFormats();
        if (arr == null) {
            return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        }
        int colorFormat = 0;
        for (int i = 0; i < arr.length; i++) {
            Logger.info(LOG_TAG, "the support color space is ==>" + arr[i]);
            switch (arr[i]) {
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar: //19
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar: //20
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar: //21
                case 2141391872:
                case 0x00000027:
                    colorFormat = arr[i];
                    break;
                default:
                    break;
            }
        }

        if (colorFormat <= 0) {
            colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        }
        Logger.info(LOG_TAG, "current color space is ==>" + colorFormat);
        return colorFormat;
    }

    /**
     * Returns the color formats of the first codec, in MediaCodecList order, that is an encoder
     * and lists video/avc among its types. The loop condition stops the scan as soon as codecInfo
     * is set.
     */
    public int[] getSupportedColorFormats() {
        int numCodecs = MediaCodecList.getCodecCount();
        MediaCodecInfo codecInfo = null;
        for (int i = 0; i < numCodecs && codecInfo == null; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) {
                continue;
            }
            boolean isFound = false;
            for (String type : info.getSupportedTypes()) {
                if (type.equals("video/avc")) {
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                continue;
            }
            codecInfo = info;
        }
        Logger.debug(LOG_TAG, "found" + codecInfo.getName() + "supporting " + "video/avc");

        // Color formats supported by the encoder for video/avc
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType("video/avc");
        return capabilities.colorFormats;

    }


    public void setFixKeyFrame(boolean fixKeyFrame) {
        this.fixKeyFrame = fixKeyFrame;
    }

    public void setOutputStream(FileOutputStream outputStream) {
        this.outputStream = outputStream;
    }

    /**
     * Copies one raw frame into a free codec input buffer and queues it with the given timestamp.
     * dequeueInputBuffer(-1) waits without limit, so the caller blocks until the codec frees a
     * buffer. A frame longer than the buffer capacity is dropped, but the buffer is still queued
     * with size 0 so the codec gets it back.
     */
    public void queueInputFrame(byte[] frame, int length, long presentationTimeUs) {
        ByteBuffer inputBuffer;
        int bufferIndex;
        // We should block here
        bufferIndex = codec.dequeueInputBuffer(-1L);
        if (bufferIndex >= 0) {
            inputBuffer = inputBuffers[bufferIndex];
            inputBuffer.clear();
            if (inputBuffer.capacity() < length) {
                codec.queueInputBuffer(bufferIndex, 0, 0, presentationTimeUs, 0);
                return;
            }
            inputBuffer.put(frame, 0, length);
            codec.queueInputBuffer(bufferIndex, 0, length, presentationTimeUs, 0);
        }
        return;
    }

    /**
     * Synchronized so a dequeue does not overlap a packing call, which reads the same bufferInfo.
     */
    public synchronized int dequeueOutputBuffer() {
        return codec.dequeueOutputBuffer(bufferInfo, timeoutUs);
    }

    /**
     * Needed after an INFO_OUTPUT_BUFFERS_CHANGED result, because drainOutput indexes this cached
     * array.
     */
    public synchronized void refreshOutputBuffers() {
        outputBuffers = codec.getOutputBuffers();
    }

    public synchronized ByteBuffer getOutputBuffer(int index) {
        return codec.getOutputBuffer(index);
    }

    /**
     * Discards queued input and pending output inside the codec; any index held from an earlier
     * dequeue becomes invalid afterward.
     */
    public void flush() {
        codec.flush();
    }

    /**
     * Dequeues one output event with timeoutUs and routes it. A format change writes the codec
     * config into headerBufs and returns the INFO code, and a try-again code is returned as is. A
     * buffer index is packed into outputBufs by processOutputBuffer. Other negative codes, such as
     * buffers-changed, are also returned unchanged for the caller to handle.
     */
    public synchronized int drainOutput(ByteBuffer[] outputBufs, ByteBuffer[] headerBufs) {
        int outputBufIndex = codec.dequeueOutputBuffer(bufferInfo, timeoutUs);
        switch (outputBufIndex) {
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                MediaFormat outputFormat = codec.getOutputFormat();
                writeCodecConfig(headerBufs, outputFormat);
                break;
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                break;
            default:
                if (outputBufIndex >= 0) {
                    return processOutputBuffer(outputBufs, outputBuffers[outputBufIndex], outputBufIndex, bufferInfo);
                }
        }
        return outputBufIndex;
    }

    /**
     * Packs one encoded buffer into outputs as header, length and payload. The NAL type is read
     * from the low four bits of byte 4, right after a 4-byte start code. On success it returns
     * bufferIndex with the codec buffer still held, so the caller must release it; the two error
     * codes mean the buffer was already released.
     */
    public synchronized int processOutputBuffer(ByteBuffer[] outputs, ByteBuffer outputBuf, int bufferIndex, MediaCodec.BufferInfo bufferInfo) {
        if (bufferIndex >= 0) {
            outputBuffer = outputBuf;
            int nalUnitType = outputBuffer.get(4) & 0xf;
            // Type 7 (SPS) means the encoder put its parameter sets in front of a key frame. Their
            // lengths come from csd-0 and csd-1 of the output format, and reading that many bytes
            // moves the position past them.
            if (nalUnitType == 7) {
                MediaFormat ssps = codec.getOutputFormat();
                byte[] sps = new byte[ssps.getByteBuffer("csd-0").remaining()];
                byte[] pps = new byte[ssps.getByteBuffer("csd-1").capacity()];
                Logger.info("packetFrame", "sps.length ---> "
                        + sps.length + "  ---> pps.length "
                        + pps.length + "   "
                        + outputBuffer.remaining()
                        + "-- BufferInfo "
                        + bufferInfo.size
                        + " ");
                outputBuffer.get(sps);
                outputBuffer.get(pps);
                // Nothing follows the parameter sets, so the buffer carried config only; it is
                // returned to the codec and no packet is produced.
                if (outputBuffer.remaining() == 0) {
                    codec.releaseOutputBuffer(bufferIndex, false);
                    outputBuffer.clear();
                    return SKIP_FRAME;
                }
                try {
                    // The remaining IDR data is copied into a fresh direct buffer at position 0,
                    // bufferInfo is reset to offset 0 and the new size, and the type is forced to
                    // 5 so the key-frame path below handles it. The codec buffer itself is still
                    // held, to be released later by index.
                    byte[] outbyte = new byte[outputBuffer.remaining()];
                    outputBuffer.get(outbyte);
                    outputBuffer.clear();
                    outputBuffer = ByteBuffer.allocateDirect(outbyte.length);
                    outputBuffer.put(outbyte);
                    outputBuffer.rewind();
                    bufferInfo.set(0, outputBuffer.remaining(), bufferInfo.presentationTimeUs, bufferInfo.flags);
                    nalUnitType = 5;
                } catch (Exception e) {
                    Logger.warnCause(LOG_TAG, e);
                }
            }
            // Dump path: copies bufferInfo.size bytes from the current position, then rewinds so
            // the start-code check below reads from byte 0.
            if (outputStream != null) {
                try {
                    byte[] outbyte = new byte[bufferInfo.size];
                    outputBuffer.get(outbyte);
                    Logger.info(LOG_TAG, "start writ" + this.bufferInfo.size);
                    outputStream.write(outbyte, 0, outbyte.length);
                    outputStream.flush();
                    outputBuffer.rewind();
                } catch (IOException e) {
                    Logger.warnCause(LOG_TAG, e);
                }
            }

            // Little-endian header layout: payload size at 0, a zero short at 4, the short 262 at
            // 6, the 8-byte timestamp at 8, and width and height as floats at 16 and 20. The limit
            // is opened to all 128 bytes, so the bytes after 24 keep whatever earlier calls wrote
            // there.
            headerBuffer.position(0);
            headerBuffer.putInt(bufferInfo.size);
            headerBuffer.putShort((short) 0);
            headerBuffer.putShort((short) 262);
            timestampUs = System.nanoTime() / 1000;
            writeTimestamp(timestampUs);
            headerBuffer.putFloat(width);
            headerBuffer.putFloat(height);
            headerBuffer.position(0);
            headerBuffer.limit(headerBuffer.capacity());

            // The start code is read big-endian whatever the buffer's order, and the original
            // order is restored afterward. After the check the position sits at 4, so the payload
            // that is sent skips the start code.
            ByteOrder prevOrder = outputBuffer.order();
            outputBuffer.order(ByteOrder.BIG_ENDIAN);
            if (outputBuffer.getInt() != 0x00000001) {
                outputBuffer.clear();
                codec.releaseOutputBuffer(bufferIndex, false);
                return ERROR_INVALID_NAL;
            }
            // The limit covers exactly the encoder's bytes: with offset 0 and size 1000, the
            // payload is bytes 4 to 999.
            outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
            outputBuffer.order(prevOrder);


            // The length prefix excludes the start code, so a 1000-byte buffer gives 996. The
            // second clear returns to position 0 with the limit at 4, so all four bytes are sent.
            lengthBuffer.clear();
            lengthBuffer.putInt(bufferInfo.size - 4);
            lengthBuffer.clear();
            outputs[0] = headerBuffer;
            outputs[1] = lengthBuffer;

            // Key-frame path. The payload after the start code is copied into scratchBytes,
            // processed in place from offset 1 so the NAL header byte is kept, then sent from
            // scratchBuffer. The result assumes size - 4 is at most 3 MiB. This path also returns
            // the buffer index and leaves the release to the caller.
            if (fixKeyFrame && nalUnitType == 5) {
                if (scratchBuffer == null) {
                    scratchBuffer = ByteBuffer.allocate(3 * 1024 * 1024);
                    scratchBytes = new byte[3 * 1024 * 1024];
                }
                int size = bufferInfo.size;
                outputBuffer.position(4);
                outputBuffer.get(scratchBytes, 0, size - 4);
                // Size of the region handed to AesUtils.update: the bytes after the NAL header
                // byte, halved and rounded down to a multiple of 16. For size 1000, 995 / 32 = 31,
                // and 31 × 16 = 496 bytes, starting at scratch offset 1.
                int fixSize = (size - 5) / 32 * 16;

                AesUtils.update(scratchBytes, 1, fixSize, scratchBytes, 1);

                scratchBuffer.clear();
                scratchBuffer.put(scratchBytes, 0, size - 4);
                scratchBuffer.flip();
                outputs[2] = scratchBuffer;
                return bufferIndex;
            } else {
                outputs[2] = outputBuffer;
            }
        }
        return bufferIndex;
    }

    /**
     * Builds a request in two buffers. outputs[0] holds the request head from RequestBuilder2,
     * with the given path and a content length equal to the body size, and outputs[1] holds the
     * binary property list from buildSessionInfo. Both are set to position 0 so they can be
     * written directly.
     */
    public synchronized void buildRequest(ByteBuffer[] outputs, String type) throws IOException {
        com.dd.plist.NSDictionary sInfo = buildSessionInfo("");
        byte[] sarrayOfByte1 = com.dd.plist.BinaryPropertyListWriter.writeToArray(sInfo);

        String builder = new RequestBuilder2().init()
                .setContentType("application/octet-stream")
                .setPath(type)
                .setUserAgent("AirPlay/150.33")
                .setContentLength(sarrayOfByte1.length + "")
                .buildString(true);
        outputs[0] = ByteBuffer.allocate(builder.length());
        outputs[0].put(builder.getBytes());
        outputs[0].position(0);
        outputs[1] = ByteBuffer.allocate(sarrayOfByte1.length);
        outputs[1].put(sarrayOfByte1);
        outputs[1].position(0);
        HpplayLog.info(LOG_TAG, "sarrayOfByte1=" + new String(sarrayOfByte1, 0, sarrayOfByte1.length));
    }

    /**
     * Turns the SPS and PPS from the output format into one config packet: outputs[0] gets the
     * header and outputs[1] the config bytes. writeDummyHeader runs first, so bytes 24 to 71,
     * which this method does not rewrite, hold its fixed values rather than leftovers from the
     * last frame.
     */
    public synchronized void writeCodecConfig(ByteBuffer[] outputs, MediaFormat format) {
        writeDummyHeader();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(out);

            // csd-0 and csd-1 are read through duplicates so their positions stay untouched for
            // the dump branch, which then reads them directly and advances them.
            ByteBuffer sps = format.getByteBuffer("csd-0");
            byte[] spsc = new byte[sps.remaining()];
            sps.duplicate().get(spsc, 0, spsc.length);
            ByteBuffer pps = format.getByteBuffer("csd-1");
            byte[] ppsc = new byte[pps.capacity()];
            pps.duplicate().get(ppsc, 0, ppsc.length);
            if (outputStream != null) {
                Logger.info(LOG_TAG, "start set sps  " + sps.capacity());
                byte[] s = new byte[sps.capacity()];
                sps.get(s, 0, s.length);
                Logger.info(LOG_TAG, "start set pps  " + pps.capacity());
                byte[] p = new byte[pps.capacity()];
                pps.get(p);
                try {
                    outputStream.write(s);
                    outputStream.write(p);
                } catch (IOException e) {
                    Logger.warnCause(LOG_TAG, e);
                }
            }

            // Writes an AVC decoder configuration record (ISO/IEC 14496-15). It holds version 1,
            // then profile, compatibility and level from SPS bytes 5 to 7, which follow the start
            // code and NAL header byte. Next come 0xff for 4-byte length fields, 0xe1 for one SPS,
            // the SPS length and bytes without start code, then a count of one PPS with its length
            // and bytes.
            dos.write(1);
            dos.write(spsc[5]);
            dos.write(spsc[6]);
            dos.write(spsc[7]);
            dos.write(0xff);
            dos.write(0xe1);
            dos.writeShort(spsc.length - 4);
            dos.write(spsc, 4, spsc.length - 4);
            dos.write(1);
            dos.writeShort(ppsc.length - 4);
            dos.write(ppsc, 4, ppsc.length - 4);
            dos.flush();
            byte[] configBuf = out.toByteArray();

            // Same layout as a frame header, except that the size is the config record length and
            // the short at 4 is 1, where frames use 0.
            headerBuffer.position(0);
            headerBuffer.putInt(configBuf.length);
            headerBuffer.putShort((short) 1);
            headerBuffer.putShort((short) 262);
            timestampUs = System.nanoTime() / 1000;
            writeTimestamp(timestampUs);
            headerBuffer.putFloat(width);
            headerBuffer.putFloat(height);
            headerBuffer.position(0);
            headerBuffer.limit(headerBuffer.capacity());

            outputs[0] = headerBuffer;
            outputs[1] = ByteBuffer.allocate(configBuf.length);
            outputs[1].put(configBuf);
            outputs[1].position(0);
        } catch (IOException e) {
            Logger.warnCause(LOG_TAG, e);
        }
    }

    /**
     * Alternative packer that lays out outputs as header, payload and trailer. Buffers starting
     * with an SPS are released and skipped entirely. Returns bufferIndex with the codec buffer
     * still held, or one of the two error codes after releasing it.
     */
    public synchronized int processFrame(ByteBuffer[] outputs, ByteBuffer outputBuf, int bufferIndex, MediaCodec.BufferInfo bufferInfo) {
        if (bufferIndex >= 0) {
            outputBuffer = outputBuf;
            int nalUnitType = outputBuffer.get(4) & 0xf;


            if (nalUnitType == 7) {
                outputBuffer.clear();
                codec.releaseOutputBuffer(bufferIndex, false);
                return SKIP_FRAME;
            }
            if (outputStream != null) {
                byte[] outbyte = new byte[this.bufferInfo.size];
                outputBuffer.get(outbyte);
                try {
                    Log.i(LOG_TAG, "start write" + this.bufferInfo.size);
                    outputStream.write(outbyte, 0, outbyte.length);
                    outputStream.flush();
                    outputBuffer.rewind();
                } catch (IOException e) {
                    Log.w(LOG_TAG, e);
                }
            }

            // The check runs before the counter is used, so values 0 to 2048 are sent and the
            // frame after 2048 restarts at 0.
            if (sequence > 2048) {
                sequence = 0;
            }
            // Not a clock value but the counter plus the frame size: sequence 3 and size 1000 give
            // 1003, which writePacketHeader stores as 1009 in lengthBuffer.
            int timestamp = sequence + bufferInfo.size;
            writePacketHeader(bufferInfo.size, timestamp, (short) nalUnitType);
            ByteOrder prevOrder = outputBuffer.order();
            outputBuffer.order(ByteOrder.BIG_ENDIAN);
            if (outputBuffer.getInt() != 0x00000001) {
                outputBuffer.clear();
                codec.releaseOutputBuffer(bufferIndex, false);
                return ERROR_INVALID_NAL;
            }
            outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
            outputBuffer.order(prevOrder);

            outputs[0] = headerBuffer;
            // Rewound after the check, so the non-key payload includes its 4-byte start code,
            // while the key-frame branch copies from position 4 and leaves it out.
            outputBuffer.rewind();
            if (fixKeyFrame && nalUnitType == 5) {
                if (scratchBuffer == null) {
                    scratchBuffer = ByteBuffer.allocate(3 * 1024 * 1024);
                    scratchBytes = new byte[3 * 1024 * 1024];
                }
                int size = bufferInfo.size;
                outputBuffer.position(4);
                outputBuffer.get(scratchBytes, 0, size - 4);
                // Same region rule as in processOutputBuffer: size 1000 gives 496 bytes starting
                // at scratch offset 1.
                int fixSize = (size - 5) / 32 * 16;

                AesUtils.update(scratchBytes, 1, fixSize, scratchBytes, 1);

                scratchBuffer.clear();
                scratchBuffer.put(scratchBytes, 0, size - 4);
                scratchBuffer.flip();
                outputs[1] = scratchBuffer;
            } else {
                outputs[1] = outputBuffer;
            }
            outputs[2] = lengthBuffer;
            // Advanced only for packets actually produced; skipped and invalid buffers return
            // before this line.
            sequence++;
        }
        return bufferIndex;
    }

    /**
     * Packs the raw csd-0 and csd-1 buffers, start codes included, into one config packet of type
     * 100 in the processFrame framing, sharing the sequence counter. An exception before the final
     * assignments is logged and leaves outputs untouched.
     */
    public synchronized void writeParameterSets(ByteBuffer[] outputs, MediaFormat format) {
        try {
            ByteBuffer sps = format.getByteBuffer("csd-0");
            byte[] spsc = new byte[sps.remaining()];
            sps.duplicate().get(spsc, 0, spsc.length);
            ByteBuffer pps = format.getByteBuffer("csd-1");
            byte[] ppsc = new byte[pps.capacity()];
            pps.duplicate().get(ppsc, 0, ppsc.length);
            ByteBuffer configBuf = ByteBuffer.allocate(sps.capacity() + pps.capacity());
            Log.i(LOG_TAG, "start set sps  " + sps.capacity());
            byte[] s = new byte[sps.capacity()];
            sps.get(s, 0, s.length);
            Log.i(LOG_TAG, "start set pps  " + pps.capacity());
            byte[] p = new byte[pps.capacity()];
            pps.get(p);
            configBuf.put(s);
            configBuf.put(p);
            configBuf.rewind();

            if (outputStream != null) {
                byte[] tmp = new byte[configBuf.remaining()];
                try {
                    configBuf.get(tmp);
                    outputStream.write(tmp);
                    configBuf.rewind();
                } catch (IOException e) {
                    Log.w(LOG_TAG, e);
                }
            }
            int timestamp = sequence + configBuf.remaining();
            writePacketHeader(configBuf.remaining(), timestamp, (short) 100);

            outputs[0] = headerBuffer;
            outputs[1] = configBuf;
            outputs[2] = lengthBuffer;
            sequence++;
        } catch (Exception e) {
            Log.w(LOG_TAG, e);
        }
    }

    /**
     * Builds the fixed property-list body for buildRequest: identity fields with constant values,
     * plus fpsInfo and timestampInfo arrays of dictionaries that each hold only a name.
     */
    private com.dd.plist.NSDictionary buildSessionInfo(String streamIdentifier) {
        com.dd.plist.NSDictionary localNSDictionary1 = new com.dd.plist.NSDictionary();
        localNSDictionary1.put("deviceId", "");
        localNSDictionary1.put("latencyMs", Long.valueOf(90));
        localNSDictionary1.put("sessionID", Long.valueOf(12345678L));
        localNSDictionary1.put("version", "150.33");
        com.dd.plist.NSObject[] arrayOfNSObject = new com.dd.plist.NSObject[8];
        arrayOfNSObject[0] = buildNameEntry("SubS");
        arrayOfNSObject[1] = buildNameEntry("B4En");
        arrayOfNSObject[2] = buildNameEntry("EnDp");
        arrayOfNSObject[3] = buildNameEntry("IdEn");
        arrayOfNSObject[4] = buildNameEntry("IdDp");
        arrayOfNSObject[5] = buildNameEntry("EQDp");
        arrayOfNSObject[6] = buildNameEntry("QueF");
        arrayOfNSObject[7] = buildNameEntry("Sent");
        localNSDictionary1.put("fpsInfo", new com.dd.plist.NSArray(arrayOfNSObject));
        arrayOfNSObject = new com.dd.plist.NSObject[7];
        arrayOfNSObject[0] = buildNameEntry("SubSu");
        arrayOfNSObject[1] = buildNameEntry("BePxT");
        arrayOfNSObject[2] = buildNameEntry("AfPxT");
        arrayOfNSObject[3] = buildNameEntry("BefEn");
        arrayOfNSObject[4] = buildNameEntry("EmEnc");
        arrayOfNSObject[5] = buildNameEntry("QueFr");
        arrayOfNSObject[6] = buildNameEntry("SndFr");
        localNSDictionary1.put("timestampInfo", new com.dd.plist.NSArray(arrayOfNSObject));
        return localNSDictionary1;
    }

    private com.dd.plist.NSDictionary buildNameEntry(String paramString) {
        com.dd.plist.NSDictionary localNSDictionary = new com.dd.plist.NSDictionary();
        localNSDictionary.put("name", paramString);
        return localNSDictionary;
    }


    /**
     * Fills the headers for the processFrame framing. headerBuffer gets 255, the packet type, size
     * + 6, the sequence counter and an 8-byte timestamp at offset 12, then is rewound to 0.
     * lengthBuffer gets 255 followed by timestamp + 6.
     */
    private void writePacketHeader(int packet_size, int timestamp, short packet_type) {
        headerBuffer.position(0);
        headerBuffer.putShort((short) 255);
        headerBuffer.putShort(packet_type);
        headerBuffer.putInt(packet_size + 6);
        headerBuffer.putInt(sequence);
        timestampUs = System.nanoTime() / 1000;
        writeTimestamp(timestampUs);
        headerBuffer.rewind();

        lengthBuffer.position(0);
        lengthBuffer.putShort((short) 255);
        lengthBuffer.putInt(timestamp + 6);
        lengthBuffer.rewind();
    }


    /**
     * Returns a buffer index to the given codec without rendering it; this does nothing until some
     * packer has set outputBuffer.
     */
    public synchronized void releaseCodecOutput(MediaCodec codec, int bufferIndex) {
        if (outputBuffer != null) {
            outputBuffer.clear();
            codec.releaseOutputBuffer(bufferIndex, false);
        }
    }

    /**
     * Same as releaseCodecOutput but against this encoder's own codec; it performs the release
     * that the packers leave to the caller after a non-negative return.
     */
    public synchronized void releaseOutput(int bufferIndex) {
        if (outputBuffer != null) {
            outputBuffer.clear();
            codec.releaseOutputBuffer(bufferIndex, false);
        }
    }

    /**
     * Resets the header buffer to an empty header.
     */
    public void writeDummyHeader() {
        // Writes 72 bytes: size 0, a zero short, the short 4, two zero longs, four zero ints,
        // width and height at 40 and 44, then 0.0 and 0.0, width and height again at 56 and 60,
        // and two zero ints. The position is left at 72.
        headerBuffer.position(0);
        headerBuffer.putInt(0);
        headerBuffer.putShort((short) 0);
        headerBuffer.putShort((short) 4);
        headerBuffer.putLong(0);                                // timestamp
        headerBuffer.putLong(0);
        headerBuffer.putInt(0);
        headerBuffer.putInt(0);
        headerBuffer.putInt(0);
        headerBuffer.putInt(0);
        headerBuffer.putFloat(width);                                // width
        headerBuffer.putFloat(height);                                // height
        headerBuffer.putFloat(0.0f);
        headerBuffer.putFloat(0.0f);
        headerBuffer.putFloat(width);
        headerBuffer.putFloat(height);
        headerBuffer.putInt(0);
        headerBuffer.putInt(0);
    }

    /**
     * Writes the value of presentationTimeUs to headerBuffer.
     *
     * @param presentationTimeUs Presentation timestamp for frame.
     */
    public void writeTimestamp(long presentationTimeUs) {
        // Converts microseconds to 32.32 fixed-point time: whole seconds go in hi, and the
        // fraction is scaled by 2^32 / 10^6 = 4294.967296 into lo. For example, 1,500,000 µs gives
        // hi 1 and lo 2,147,483,648 (0x80000000). Writing the low word first matches the buffer's
        // little-endian order for a single 64-bit value.
        assert headerBuffer.position() == 8;
        long hi = presentationTimeUs / 1000 / 1000;
        long lo = (long) (presentationTimeUs % 1000000 * 4294.967296);
        long timestamp = (hi << 32) | (lo & 0xffffffffL);

        headerBuffer.putInt((int) timestamp);
        headerBuffer.putInt((int) hi);
    }

    /**
     * Closes the dump stream, releases the input surface, then stops and releases the codec. Each
     * step catches its own exception so a failure does not skip the later ones, and nulling codec
     * makes a second call skip the codec part.
     */
    public synchronized void releaseEncoder() {
        Logger.debug(LOG_TAG, "releaseEncoder");
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                HpplayLog.warnException(LOG_TAG, e);
            }
        }
        try {
            if (inputSurface != null)
                inputSurface.release();
        } catch (Exception e) {
            Logger.warnCause(LOG_TAG, e);
        }
        if (codec != null) {
            try {
                codec.stop();
                codec.release();
            } catch (Exception e) {
                Logger.warnCause(LOG_TAG, e);
            }
            codec = null;
        }
    }

    /**
     * Takes the same arguments as buildRequest but leaves outputs unchanged.
     */
    public void placeholder(ByteBuffer[] outputs, String type) {
        // No-op.
    }

    /**
     * Ends a session: drops the scratch, header and length buffers, bufferInfo and the cached
     * codec arrays, then calls releaseEncoder. Packing or dequeue calls after this find null
     * fields, so draining must have stopped first.
     */
    public synchronized void stopTask() {
        try {
            HpplayLog.info(LOG_TAG, "h264endocer stopTask ");
            scratchBytes = null;
            bufferInfo = null;
            if (scratchBuffer != null) {
                scratchBuffer.clear();
                scratchBuffer = null;
            }

            if (headerBuffer != null) {
                headerBuffer.clear();
                headerBuffer = null;
            }
            if (lengthBuffer != null) {
                lengthBuffer.clear();
                lengthBuffer = null;
            }
            inputBuffers = null;
            outputBuffers = null;
        } catch (Exception e) {
            Logger.warnCause(LOG_TAG, e);
        }
        releaseEncoder();
    }
}
