/*
 * Drives one encrypted RTSP-style mirroring session with a receiver. A single control connection
 * carries the handshake, CONNECT, SETUP, RECORD, keep-alive and TEARDOWN requests, each encrypted
 * with the shared cipher before sending and decrypted on reply. Callers run connect, then
 * setupStream, optionally setupMirrorStream, then record, and only then write2. That order matters
 * because setupStream creates the data sender, and record creates the optional sending thread that
 * write2 uses. The CONNECT reply sets the display size, refresh rate and output size that the
 * getters report.
 */
package presenter2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.hpplay.sdk.source.browse.model.BrowserInfo;
import com.hpplay.sdk.source.mirror.MirrorSession;
import com.hpplay.sdk.source.protocol.encrypt.LelinkEncryptHandshake;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MirrorRtspClient implements RtspClient2 {
    private static final String TAG = "NewLelinkRtspClient";

    /**
     * Sent as the "type" item of the single streams entry: 97 in setupStream and the first
     * teardown, 96 in setupMirrorStream and the second teardown.
     */
    private static final int STREAM_TYPE_MIRROR = 96;
    private static final int STREAM_TYPE_TIMING = 97;

    private Context mContext;
    private BrowserInfo mDevice;
    /**
     * Shared cipher that encrypts every outgoing control request and decrypts each reply; stop()
     * resets it.
     */
    private LelinkEncryptHandshake mCipher;
    private ProtocolSender mProtocolSender;
    /**
     * Data connection to the receiver's data-port, created only by setupStream and null until
     * then.
     */
    private ProtocolSender mMirrorDataSender;
    /**
     * Value for the CSeq header. connect resets it to 0, and each later request increments it
     * before buildRequest reads it.
     */
    private int mCseq = 0;
    private String mSessionKey;
    private int mSessionIndex;
    private int mDataPort = 0;
    /**
     * Stays 60.0 unless the CONNECT reply carries a readable refresh-rate.
     */
    private double mRefreshRate = 60.0;
    /**
     * The data-port from the setupMirrorStream reply; it is only stored and returned by
     * getMirrorPort.
     */
    private int mMirrorPort = 0;
    private VideoSendListener mCallback;
    private VideoDataSender mMirrorThread;
    private boolean mMirrorEnabled;
    /**
     * When true, record() starts a VideoDataSender and write2 queues buffers to it; when false,
     * write2 writes on the caller's thread.
     */
    private boolean mThreadedSend;
    private String mDeviceId;
    private String mClientKey;
    private String mStreamTimeOverride;
    /**
     * The mst and ast values from the CONNECT reply, kept as strings and turned into integers for
     * the SETUP bodies, with 0 sent when absent.
     */
    private String mMstValue;
    private String mAstValue;
    /**
     * Set by setupMirrorStream, so that teardown also sends a TEARDOWN for the mirror stream type.
     */
    private boolean mStreamSetup;
    private int mLelinkPort;
    private String mHexId;
    private String mClientSessionId;
    private String mDeviceModel;
    private int mDeviceWidth;
    private int mDeviceHeight;
    private int mDisplayWidth;
    private int mDisplayHeight;
    private int mOutputWidth;
    private int mOutputHeight;
    /**
     * Set by parseResponse on a 200 status line, even if the body then fails to parse; nothing
     * here clears it.
     */
    private boolean mConnected;

    public MirrorRtspClient(Context context, BrowserInfo device, int deviceWidth, int deviceHeight,
                            String deviceId, boolean isMirror, boolean threadedSend, String clientKey) {
        mSessionIndex = 0;
        mStreamSetup = false;
        mMirrorEnabled = isMirror;
        mThreadedSend = threadedSend;
        mDeviceId = deviceId;
        mDevice = device;
        mContext = context;
        mClientKey = clientKey;
        mCipher = new LelinkEncryptHandshake(mClientKey);
        try {
            // If the lelinkport extra is missing or not a number, the warning is logged and
            // mLelinkPort stays 0, which is then the port passed to setAddress.
            mLelinkPort = Integer.valueOf(device.getExtras().get("lelinkport"));
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        Logger.debug(TAG, "defult port " + device.getPort() + " report  " + mLelinkPort);
        // mHexId keeps a "0x" prefix for request headers, while getHexId returns the MAC without
        // it.
        mHexId = "0x" + SessionManager.getInstance().getDeviceMac();

        mDeviceModel = Build.MANUFACTURER + " " + Build.MODEL;

        mDeviceWidth = deviceWidth;
        mDeviceHeight = deviceHeight;

        mProtocolSender = new ProtocolSender();
        // Only the address is set here; no socket work happens until connect().
        mProtocolSender.setAddress(mDevice.getIp(), mLelinkPort);

        mClientSessionId = AppContext.getSessionId();
    }

    // Also sets the pin code on the cipher
    public MirrorRtspClient(Context context, BrowserInfo device, int deviceWidth, int deviceHeight,
                            String pin, int index, String deviceId, boolean isMirror, boolean threadedSend, String clientKey) {
        this(context, device, deviceWidth, deviceHeight, deviceId, isMirror, threadedSend, clientKey);
        // The cipher already exists from the delegated constructor, so the pin can be set on it
        // right away.
        mSessionKey = pin;
        mSessionIndex = index;
        mCipher.setPinCode(mSessionKey);
    }

    @Override
    public int connect() {
        // The steps run in order and stop at the first failure: socket connect, cipher handshake,
        // the optional connection command, then CONNECT.
        if (!mProtocolSender.connect()) {
            return RESULT_FAILED;
        }

        if (!mProtocolSender.handshake(mCipher, TAG)) {
            // A failed handshake is mapped by the cipher's status code: "603" to declined, "453"
            // to busy, anything else to failed.
            if (mCipher.getStatusCode().equals("603")) {
                return RESULT_DECLINED;
            } else if (mCipher.getStatusCode().equals("453")) {
                return RESULT_BUSY;
            }
            return RESULT_FAILED;
        }

        // The optional connection command is built with CSeq 0; its reply is only logged and never
        // decides the result.
        mCseq = 0;
        if (FeatureUtil.isEnabled()) {
            String req = new RequestBuilder().buildConnectCommand(mContext, mClientKey, mCseq);
            Logger.info(TAG, "start send connection cmd the request is : " + req);
            if (!TextUtils.isEmpty(req)) {
                byte[] rec = mProtocolSender.send(mCipher.encrypt(req.getBytes()));
                if (rec != null) {

                    Logger.info(TAG, "connection data callback --> " + new String(mCipher.decrypt(rec)));
                } else {
                    Logger.info(TAG, "connection cmd not response !");
                }
            }
        }
        // CONNECT therefore goes out with CSeq 1.
        mCseq++;
        byte[] rec = null;
        byte[] request = new RequestBuilder().connectRequest().rtspVersion()
                .userAgent("HappyCast5,0/500.0")
                .clientId(mHexId).clientKey(mClientKey).deviceModel(mDeviceModel)
                .deviceMac(SessionManager.getInstance().getDeviceMac()).version("5.5")
                .clientId("0x" + SessionManager.getInstance().getDeviceMac())
                .appUid(SessionManager.getInstance().getUid())
                .cseq("" + mCseq)
                .contentLength("0").toBytes(true);
        rec = mProtocolSender.send(mCipher.encrypt(request));

        // Only a non-empty decrypted reply is parsed, and parseResponse decides success from its
        // status line and its displays entry.
        byte[] body = mCipher.decrypt(rec);
        boolean ret = false;
        if (body != null && body.length > 0) {
            ret = parseResponse(new String(body));
        }
        return ret ? RESULT_SUCCESS : RESULT_FAILED;
    }

    @Override
    public boolean keepAlive() {
        mCseq++;
        String requestBuilder = buildRequest(new RequestBuilder().keepAliveRequest(),0);
        byte[] rec = mProtocolSender.send(mCipher.encrypt(requestBuilder.getBytes()));

        // Success means only that a non-empty decrypted reply came back; its content is not
        // checked.
        byte[] body = mCipher.decrypt(rec);
        boolean ret = false;
        if (body != null && body.length > 0) {
            ret = true;
        }
        return ret;
    }

    @Override
    public int setupStream(int eventPort) {
        mCseq++;

        // Stream time is local time in yyyyMMddHHmmss form, e.g. "20240131235959". A value given
        // through setStreamTime replaces it, and MirrorSession receives the same value that is
        // sent.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = sdf.format(new Date());
        if (!TextUtils.isEmpty(mStreamTimeOverride)) {
            time = mStreamTimeOverride;
        }
        MirrorSession.setSessionInfo(time, "HappyCast5,0/500.0");

        // The mst value comes from the CONNECT reply; an unreadable value is logged and 0 is sent
        // instead.
        int mstValue = 0;
        if (!TextUtils.isEmpty(mMstValue)) {
            try {
                mstValue = Integer.valueOf(mMstValue);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
        // The body holds event-port, timing-port 0, uuid, mst, stream-time and one streams entry
        // of type 97. Its char count is passed to buildRequest as Content-Length.
        String requestBody = new PlistBuilder()
                .putInt("event-port", eventPort).putInt("timing-port", 0)
                .putString("uuid", mDeviceId)
                .putInt("mst", mstValue)
                .putString("stream-time", time)
                .createArray("streams", 1).setItemInt("streams", 0, "type", STREAM_TYPE_TIMING)
                .attachArray("streams").toXml();

        String requestSetup = buildRequest(new RequestBuilder().setupStreamRequest(mClientSessionId,""+System.currentTimeMillis()),requestBody.length());
        requestSetup = requestSetup +requestBody;
        byte[] rec = mProtocolSender.send(mCipher.encrypt(requestSetup.getBytes()));
        // parse response
        byte[] body = mCipher.decrypt(rec);
        if (body != null && body.length > 0) {
            String result = AppContext.toResponseText(body);
            Logger.info(TAG, "SETUP call back agin ----->" + result);
            // A "453" in the status line of the response is treated as busy, before the body is
            // parsed.
            if (!TextUtils.isEmpty(result) && result.split("\r\n")[0].contains("453")) {
                return RESULT_BUSY;
            }
            try {
                // The body is read as a plist, and the first streams entry with a data-port whose
                // connection opens wins. For example, streams [{data-port: 7100}] opens the data
                // sender on the device IP at 7100 and returns success. An entry whose connection
                // fails to open is passed over, and the next entry replaces mMirrorDataSender.
                byte[] data = AppContext.parseBody(body);
                NSDictionary rootDict = (NSDictionary) PropertyListParser.parse(data);
                if (rootDict.containsKey("streams")) {
                    NSArray streams = (NSArray) rootDict.get("streams");
                    if (streams != null) {
                        for (int i = 0; i < streams.getArray().length; i++) {
                            NSDictionary stream = (NSDictionary) streams.getArray()[i];
                            if (stream != null && stream.get("data-port") != null) {
                                mDataPort = Integer.valueOf(stream.get("data-port").toString());
                                mMirrorDataSender = new ProtocolSender();
                                mMirrorDataSender.setAddress(mDevice.getIp(), mDataPort);
                                if (mMirrorDataSender.open()) {
                                    return RESULT_SUCCESS;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse or cast error, such as a root that is not a dictionary, counts as
                // failure.
                Logger.warnCause(TAG, e);
                return RESULT_FAILED;
            }
        }
        // Reached when the reply is empty or no entry opened a data connection.
        return RESULT_FAILED;
    }

    @Override
    public boolean setupMirrorStream() {
        mCseq++;
        // The flag is set before sending, so teardown sends the mirror stream's TEARDOWN even if
        // this setup fails.
        mStreamSetup = true;
        int astValue = 0;
        if (!TextUtils.isEmpty(mAstValue)) {
            astValue = Integer.valueOf(mAstValue);
        }
        // One streams entry of type 96 with fixed play-mode, format, rate, control-port and
        // latency values, plus ast from the CONNECT reply.
        String requestBody = new PlistBuilder().putInt("timing-port", 0).putInt("ast", astValue)
                .createArray("streams", 1).putString("uuid", mDeviceId)
                .setItemInt("streams", 0, "type", STREAM_TYPE_MIRROR)
                .setItemBoolean("streams", 0, "play-mode", true)
                .setItemInt("streams", 0, "sample-format", 212)
                .setItemInt("streams", 0, "sample-rate", 44100)
                .setItemInt("streams", 0, "control-port", 0)
                .setItemInt("streams", 0, "latencyMax", 3750)
                .setItemInt("streams", 0, "latencyMin", 3750)
                .attachArray("streams").toXml();
        String requestSetup = buildRequest(new RequestBuilder().setupMirrorRequest(mClientSessionId,""+System.currentTimeMillis()),requestBody.length());
        requestSetup = requestSetup +requestBody;
        byte[] rec = mProtocolSender.send(mCipher.encrypt(requestSetup.getBytes()));

        // parse response
        byte[] body = mCipher.decrypt(rec);
        if (body != null && body.length > 0) {
            Logger.info(TAG, "SETUP call back agin ----->" + new String(body));
            try {
                byte[] data = AppContext.parseBody(body);
                NSDictionary rootDict = (NSDictionary) PropertyListParser.parse(data);
                if (rootDict.containsKey("streams")) {
                    NSArray streams = (NSArray) rootDict.get("streams");
                    if (streams != null) {
                        // Only the first entry with a data-port is used, and unlike setupStream no
                        // connection is opened here.
                        for (int i = 0; i < streams.getArray().length; i++) {
                            NSDictionary stream = (NSDictionary) streams.getArray()[i];
                            if (stream != null && stream.get("data-port") != null) {
                                mMirrorPort = Integer.valueOf(stream.get("data-port").toString());
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean record() {
        mCseq++;
        String requestRecord = buildRequest(new RequestBuilder().recordRequest(mClientSessionId,""+System.currentTimeMillis()),0);
        byte[] rec = mProtocolSender.send(mCipher.encrypt(requestRecord.getBytes()));
        // A missing reply closes the control connection; the data connection stays open until
        // stop().
        if (rec == null) {
            mProtocolSender.disconnect();
            return false;
        }
        if (mThreadedSend) {
            // Needs the data sender created by setupStream. A stored callback is handed to the
            // thread before start().
            mMirrorThread = new VideoDataSender(mMirrorDataSender);
            if (mCallback != null) {
                mMirrorThread.setListener(mCallback);
            }
            mMirrorThread.start();
        }
        Logger.info(TAG, "RECORD call back  ----->" + new String(rec));
        return true;
    }

    @Override
    public boolean isSessionReady() {
        // The same flag that gates the connection command in connect().
        return FeatureUtil.isEnabled();
    }

    @Override
    public boolean teardown() {
        // Sending runs on a new thread, so this returns true at once whatever the receiver
        // replies; that thread finishes by calling stop().
        TeardownThread mTeardownThread = new TeardownThread();
        mTeardownThread.start();
        return true;
    }

    /**
     * Sends TEARDOWN for type 97, then for type 96 when setupMirrorStream ran, ignoring both
     * replies, and then closes everything through stop().
     */
    class TeardownThread extends Thread {
        @Override
        public void run() {
            // With no control sender, nothing is sent and stop() is not called either.
            if (mProtocolSender != null) {
                mCseq++;
                String requestMainStream = buildRequest(STREAM_TYPE_TIMING);
                Logger.info(TAG, "start send teardown \n" + requestMainStream);
                byte[] rec = mProtocolSender.send(mCipher.encrypt(requestMainStream.getBytes()));
                if (rec != null) {

                }
                if (mStreamSetup) {
                    String requestAudioStream = buildRequest(STREAM_TYPE_MIRROR);
                    rec = mProtocolSender.send(mCipher.encrypt(requestAudioStream.getBytes()));
                    if (rec != null) {

                    }
                }

                Logger.debug(TAG, "start stopTask");
                MirrorRtspClient.this.stop();
            }
        }

        /**
         * Builds a TEARDOWN whose body names one stream type; the outer buildRequest supplies the
         * headers, using the body's length.
         */
        private String buildRequest(int streamType) {
            String streamBody = new PlistBuilder().createArray("streams", 1)
                    .setItemInt("streams", 0, "type", streamType)
                    .attachArray("streams").toXml();
            String header = MirrorRtspClient.this.buildRequest(new RequestBuilder().teardownRequest(mClientSessionId,""+System.currentTimeMillis()),streamBody.length());

            return header+streamBody;
        }
    }

    @Override
    public boolean isVideoEnabled() {
        // Video, timing and audio are always reported as enabled here; only the mirror flag
        // follows the constructor argument.
        return true;
    }

    @Override
    public boolean isTimingEnabled() {
        return true;
    }

    @Override
    public boolean isAudioEnabled() {
        return true;
    }

    @Override
    public boolean isMirrorEnabled() {
        return mMirrorEnabled;
    }

    @Override
    public boolean isConnected() {
        return mConnected;
    }

    @Override
    public String getDeviceId() {
        return mDeviceId;
    }

    @Override
    public void setStreamTime(String time) {
        mStreamTimeOverride = time;
    }

    @Override
    public void write2(ByteBuffer... buffers) throws IOException {
        // Threaded mode needs record() to have created the thread. Otherwise the buffers go out as
        // one gathering write on the data connection's channel, followed by a flush.
        if (mThreadedSend) {
            mMirrorThread.enqueue(buffers);
        } else {
            mMirrorDataSender.getOutputStream().getChannel().write(buffers);
            mMirrorDataSender.getOutputStream().flush();
        }
    }

    @Override
    public void setCallback(VideoSendListener callback) {
        // A thread that already exists gets the listener now. A listener set before record() is
        // stored and passed to the thread record() creates.
        mCallback = callback;
        if (mMirrorThread != null) {
            mMirrorThread.setListener(callback);
        }
    }

    @Override
    public double getRefreshRate() {
        return mRefreshRate;
    }

    @Override
    public boolean isReconnecting() {
        return false;
    }

    @Override
    public int getOutputWidth() {
        return mOutputWidth;
    }

    @Override
    public int getOutputHeight() {
        return mOutputHeight;
    }

    @Override
    public void setOutputWidth(int width) {
        mOutputWidth = width;
    }

    @Override
    public void setOutputHeight(int height) {
        mOutputHeight = height;
    }

    @Override
    public void setDeviceWidth(int width) {
        mDeviceWidth = width;
    }

    @Override
    public void setTargetHeight(int height) {
        // Writes mOutputHeight, the same field that setOutputHeight writes.
        mOutputHeight = height;
    }

    @Override
    public int getDeviceWidth() {
        return mDeviceWidth;
    }

    @Override
    public int getDeviceHeight() {
        return mDeviceHeight;
    }

    @Override
    public String getDeviceModel() {
        return mDeviceModel.toLowerCase();
    }

    @Override
    public int getDisplayWidth() {
        return mDisplayWidth;
    }

    @Override
    public int getDisplayHeight() {
        return mDisplayHeight;
    }

    @Override
    public String getHexId() {
        // Returns the plain MAC, without the "0x" prefix that mHexId carries.
        return SessionManager.getInstance().getDeviceMac();
    }

    @Override
    public ProtocolSender getMirrorDataSender() {
        return mMirrorDataSender;
    }

    @Override
    public int getMirrorPort() {
        return mMirrorPort;
    }

    @Override
    public String getDeviceAddress() {
        return mDevice.getIp();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void stop() {
        Logger.debug(TAG, " New LelinkRtspClient stopTask ");
        // Each step is skipped when its object was never created, so stop works after a partial
        // setup. The sending thread is stopped before the data connection it writes to is closed.
        if (mMirrorThread != null) {
            mMirrorThread.stopSending();
        }
        if (mProtocolSender != null) {
            Logger.debug(TAG, "close mProtocalSender");
            mProtocolSender.disconnect();
        }
        if (mMirrorDataSender != null) {
            Logger.debug(TAG, "close mMirrorDataSender");
            mMirrorDataSender.disconnect();
        }
        if (mCipher != null) {
            mCipher.reset();
        }
    }

    /**
     * Returns true only for a status line containing "200" followed by a plist body with a
     * displays key. On that path it also fills mst, ast, the display size, the refresh rate and
     * the output size.
     */
    public boolean parseResponse(String str) {
        String[] lines = str.split("\r\n");
        boolean ret = false;
        String responseCode = lines[0];
        if (!TextUtils.isEmpty(responseCode) && responseCode.contains("200")) {
            ret = true;
        }
        if (ret) {
            // Set on the 200 line alone, before the body is checked.
            mConnected = true;
            byte[] data = AppContext.parseBody(str.getBytes());
            try {
                Logger.debug(TAG, "parseMirrorInfo --->" + new String(data));
                NSDictionary rootDict = (NSDictionary) PropertyListParser.parse(data);
                if (rootDict == null) {
                    ret = false;
                } else {
                    if (rootDict.containsKey("mst")) {
                        mMstValue = rootDict.get("mst").toString();
                    }
                    if (rootDict.containsKey("ast")) {
                        mAstValue = rootDict.get("ast").toString();
                    }

                    if (rootDict.containsKey("displays")) {
                        NSArray displays = (NSArray) rootDict.get("displays");
                        if (displays != null) {
                            // Each display's width, height and refresh-rate overwrite the fields,
                            // so with several displays the last one's values stand. A non-numeric
                            // width or height ends in the catch below, and the method returns
                            // false.
                            for (int i = 0; i < displays.getArray().length; i++) {
                                NSDictionary display = (NSDictionary) displays.getArray()[i];
                                for (int j = 0; j < display.allKeys().length; j++) {

                                    if (TextUtils.equals(display.allKeys()[j], "width")) {
                                        mDisplayWidth = Integer.valueOf(display.get("width").toString());
                                    } else if (TextUtils.equals(display.allKeys()[j], "height")) {
                                        mDisplayHeight = Integer.valueOf(display.get("height").toString());
                                    } else if (TextUtils.equals(display.allKeys()[j], "refresh-rate")) {
                                        try {
                                            double rate = Float.valueOf(display.get("refresh-rate").toString()).floatValue();
                                            // A value under 1 is inverted, e.g. 0.0166667 gives
                                            // about 60.0.
                                            if (rate < 1) {
                                                rate = 1.0 / rate;
                                            }
                                            mRefreshRate = rate;
                                        } catch (Exception e) {
                                            Logger.warnCause(TAG, e);
                                        }
                                    }
                                }
                            }
                        }
                        Logger.info(TAG, mDisplayWidth + "x" + mDisplayHeight + "@" + mRefreshRate);

                        mOutputWidth = mDisplayWidth;
                        mOutputHeight = mDisplayHeight;

                        // The output size compares the longer side of the receiver display with
                        // the longer side of this device. Example: display 3840x2160 and device
                        // 1080x2340 gives 3840 > 2340, so the output is 2340x1080, the device size
                        // with its longer side as width.
                        int mAppMaxSize = (mDisplayWidth > mDisplayHeight) ? mDisplayWidth : mDisplayHeight;
                        int mDevMaxSize = (mDeviceWidth > mDeviceHeight) ? mDeviceWidth : mDeviceHeight;

                        if (mAppMaxSize > mDevMaxSize) { // 设备分辨率大于屏幕分辨率，进行屏幕分辨率的输出
                            if (mDeviceHeight > mDeviceWidth) {
                                mOutputWidth = mDeviceHeight;
                                mOutputHeight = mDeviceWidth;
                            } else {
                                mOutputWidth = mDeviceWidth;
                                mOutputHeight = mDeviceHeight;
                            }
                        } else {
                            // Otherwise a longer side of exactly 1280 or 1920 picks 1280x720 or
                            // 1920x1080; e.g. display 1920x1080 with device 1080x2340 gives
                            // 1920x1080. Any other size falls back to the device size, longer side
                            // first.
                            switch (mAppMaxSize) {
                                case 1280:
                                    mOutputWidth = 1280;
                                    mOutputHeight = 720;
                                    break;
                                case 1920:
                                    mOutputWidth = 1920;
                                    mOutputHeight = 1080;
                                    break;
                                default:
                                    if (mDeviceHeight > mDeviceWidth) {
                                        mOutputWidth = mDeviceHeight;
                                        mOutputHeight = mDeviceWidth;
                                    } else {
                                        mOutputWidth = mDeviceWidth;
                                        mOutputHeight = mDeviceHeight;
                                    }
                                    break;
                            }
                        }
                        // The display fields are overwritten with the chosen output size, so
                        // getDisplayWidth and getDisplayHeight no longer return what the receiver
                        // reported.
                        mDisplayWidth = mOutputWidth;
                        mDisplayHeight = mOutputHeight;
                        Logger.info(TAG, mDisplayWidth + "x" + mDisplayHeight + "@" + mRefreshRate);
                        ret = true;
                    } else {
                        // A 200 reply with no displays key still counts as failure, though
                        // mConnected stays true.
                        ret = false;
                    }
                }
            } catch (Exception e) {
                ret = false;
                Logger.warnCause(TAG, e);
            }
        }
        return ret;
    }

    /**
     * Adds the shared headers to a request. It reads mCseq as it stands, so callers increment it
     * first, and len is the char count of the body they append afterwards.
     */
    private String buildRequest(RequestBuilder builder, int len){
       return builder.rtspVersion().userAgent("HappyCast5,0/500.0")
                .activeRemote(mHexId).clientKey(mClientKey)
                .uid(SessionManager.getInstance().getUid())
                .contentType("application/plist+xml").cseq("" + mCseq)
                .contentLength("" + len).toText(true);
    }

}
