/*
 * Contract between a mirroring session and its RTSP client: connection and stream setup, sending
 * of video buffers, teardown, and the sizes and settings the session reads back.
 */
package presenter2;

import android.content.Context;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface RtspClient2 {

    /**
     * Result codes for connect() and setupStream(): failed, success, declined, unsupported and
     * busy. MirrorRtspClient never returns RESULT_UNSUPPORTED.
     */
    int RESULT_FAILED = 0;
    int RESULT_SUCCESS = 1;

    int RESULT_DECLINED = 10;

    int RESULT_UNSUPPORTED = 11;
    int RESULT_BUSY = 12;

    int setupStream(int port);

    boolean isVideoEnabled();

    boolean isTimingEnabled();

    boolean isAudioEnabled();

    boolean isMirrorEnabled();

    boolean isConnected();

    String getDeviceId();

    void setStreamTime(String time);

    void write2(ByteBuffer... args) throws IOException;

    void setCallback(VideoSendListener callback);

    double getRefreshRate();

    boolean isReconnecting();

    int connect();

    void setOutputWidth(int width);

    void setDeviceWidth(int width);

    void setOutputHeight(int height);

    void setTargetHeight(int height);

    boolean keepAlive();

    boolean teardown();

    boolean isSessionReady();

    int getOutputWidth();

    int getOutputHeight();

    String getDeviceModel();

    int getDeviceHeight();

    int getDisplayWidth();

    int getDisplayHeight();

    ProtocolSender getMirrorDataSender();
    String getHexId();
    int getMirrorPort();

    String getDeviceAddress();

    Context getContext();

    int getDeviceWidth();

    void stop();
    boolean setupMirrorStream();
    boolean record();
}
