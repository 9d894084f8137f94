/*
 * Runs a mirroring session with a receiver over RTSP-style text requests on two ProtocolSender
 * connections: a control connection on the port from the device's "raop" extra, and a stream
 * connection on a data port the receiver reports. The calls are meant to run in this order:
 * isReconnecting opens the control connection and learns the data port; connect opens the stream
 * connection and reads the receiver's size, or stores credentials from a 401 reply; then
 * isTimingEnabled (ANNOUNCE), setupStream and setupMirrorStream (SETUP), and record (RECORD). The
 * control requests share the cseq counter. After record, write2 sends encoded frames, and stop
 * closes the sender thread and both connections.
 */
package presenter2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.PropertyListParser;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the connection and session state for one receiver, and adapts it to the RtspClient2
 * interface.
 */
public class RtspClient implements RtspClient2 {
    private static final String TAG = "LelinkRtspClient";
    private static final String USER_AGENT = "Happycast/1.0";

    /**
     * Carries every control request, from the info request through TEARDOWN; it is created by
     * isReconnecting.
     */
    private ProtocolSender controlConn;
    /**
     * Stream connection to dataPort, created by connect; frames written by write2 and by
     * VideoDataSender go through it.
     */
    private ProtocolSender streamConn;

    /**
     * The receiver's reported size at first; parseResponse then overwrites it with the chosen
     * output size.
     */
    private int width, height;

    private BrowserInfo device;
    /**
     * Stays 0 until parseDataPort sets it from the info reply, or to 7100 as the fallback.
     */
    private int dataPort = 0;
    /**
     * Frames per second; parseResponse keeps this default of 60 when the reply has no usable
     * refreshRate.
     */
    private double refreshRate = 60.0;
    private VideoDataSender mirrorThread;
    /**
     * Filled from the server_port value in the SETUP reply and returned by getMirrorPort.
     */
    private int serverPort = 0;
    private String channel = "";

    /**
     * Request sequence number: isTimingEnabled resets it to 0, and most later control requests
     * increment it before sending.
     */
    int cseq = 0;
    private String sessionId;
    private int outputWidth;
    private int outputHeight;
    private String deviceName;
    private String sessionName;
    private String clientId;
    private Context context;
    private String deviceModel;
    private String sessionKey;
    private int screenWidth;
    private int screenHeight;

    /**
     * Set by parseResponse when a 200 reply to the stream request mentions "happycast";
     * isConnected reports it.
     */
    private boolean happycast;
    private boolean audioEnabled;
    private boolean mirrorEnabled;
    private int raopPort;


    /**
     * When the device's "raop" extra is empty, the constructor returns at once, so raopPort stays
     * 0 and channel, clientId, deviceModel and the screen size keep their defaults.
     */
    public RtspClient(Context context, BrowserInfo device, int screenWidth, int screenHeight,
                      String sessionKey, String sessionName, boolean audioEnabled, boolean mirrorEnabled) {
        this.audioEnabled = audioEnabled;
        this.mirrorEnabled = mirrorEnabled;
        this.deviceName = sessionName;
        this.device = device;
        this.context = context;
        this.sessionKey = sessionKey;
        if (TextUtils.isEmpty((CharSequence) device.getExtras().get("raop"))) {
            return;
        } else {
            try {
                // A non-numeric "raop" value is only logged, so raopPort stays 0 and construction
                // goes on.
                this.raopPort = Integer.valueOf(device.getExtras().get("raop"));
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
        Logger.debug(TAG, "defult port " + device.getPort() + " report  " + this.raopPort);
        if (this.device.getExtras() != null
                && !TextUtils.isEmpty((CharSequence) this.device.getExtras().get("channel"))) {
            this.channel = this.device.getExtras().get("channel");
        }
        // The client id is the device MAC from SessionManager with a "0x" prefix; it is sent in
        // every request header.
        clientId = "0x" + SessionManager.getInstance().getDeviceMac();
        deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    @Override
    public boolean isReconnecting() {
        controlConn = new ProtocolSender();
        controlConn.setAddress(device.getIp(), raopPort);
        boolean connect = controlConn.connect();
        Logger.debug(TAG, "create socket " + connect);
        if (connect) {

            byte[] data = new RequestBuilder2()
                    .infoRequest()
                    .senderId(clientId)
                    .senderModel(deviceModel)
                    .senderFlag("0")
                    .receiverName(device.getName())
                    .contentLength("0")
                    .appName("happyplay")
                    .buildBytes(true);
            byte[] response = controlConn.sendAndReceive(new byte[][]{data});
            if (response != null) {
                parseDataPort(response);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    @Override
    public int connect() {
        streamConn = new ProtocolSender();
        streamConn.setAddress(device.getIp(), dataPort);
        boolean connect = streamConn.connectStream();
        if (!connect)
            return 0;
        // By default the stream time is a 14-digit local timestamp; a value set through
        // setStreamTime replaces it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String streamTime = sdf.format(new Date());
        if (!TextUtils.isEmpty(sessionName)) {
            streamTime = sessionName;
        }
        com.hpplay.sdk.source.mirror.MirrorSession.setSessionInfo(streamTime, USER_AGENT);
        if (!TextUtils.isEmpty(sessionKey)) {
            // A non-empty sessionKey is replaced by an authorization value built from it and the
            // SessionManager session id, key, app id and secret. parseResponse fills those four
            // from a 401 reply.
            sessionKey = AppContext.buildAuthorization(
                    SessionManager.getInstance().getSessionId(),
                    SessionManager.getInstance().getSessionId(),
                    SessionManager.getInstance().getSessionKey(),
                    sessionKey,
                    SessionManager.getInstance().getAppId(),
                    SessionManager.getInstance().getAppSecret()
            );
        } else {
            sessionKey = null;
        }

        byte[] data;
        // Both branches send the same values and differ only in which header setters name the
        // sender; the choice depends on the device's "channel" extra.
        if (channel.contains("5.3.2.9")) {
            data = new RequestBuilder2()
                    .streamRequest()
                    .clientId(clientId)
                    .clientModel(deviceModel)
                    .clientFlag("0")
                    .clientName(device.getName())
                    .streamTime(streamTime)
                    .userAgent(USER_AGENT)
                    .contentLength("0")
                    .authKey(sessionKey)
                    .appName("happyplay")
                    .buildBytes(true);
        } else {
            data = new RequestBuilder2()
                    .streamRequest()
                    .senderId(clientId)
                    .senderModel(deviceModel)
                    .senderFlag("0")
                    .receiverName(device.getName())
                    .streamTime(streamTime)
                    .userAgent(USER_AGENT)
                    .contentLength("0")
                    .authKey(sessionKey)
                    .appName("happyplay")
                    .buildBytes(true);
        }

        byte[] response = streamConn.sendAndReceive(new byte[][]{data});
        if (response != null) {
            int i = parseResponse(new String(response));
            return i;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isTimingEnabled() {
        sessionId = AppContext.createSessionId();
        cseq = 0;
        String sdp = new RequestBuilder2()
                .sdpBody(sessionId, deviceModel);
        String request = new RequestBuilder2()
                .announce(sessionId)
                .clientName(deviceModel)
                .cseq(cseq + "")
                .clientId(clientId)
                .instanceId("8A3D47D2C13675B8")
                .remoteId("2317505163")
                .contentType("application/sdp")
                .contentLength(sdp.length() + "")
                .userAgent("AirPlay/150.33")
                .buildString(true);

        request += sdp;
        Logger.debug(TAG, "------announce ---" + request);

        // Raised after the ANNOUNCE is built, so ANNOUNCE goes out as 0 and the next request
        // starts from 1.
        cseq++;
        byte[] response = controlConn.sendAndReceive(new byte[][]{request.getBytes()});
        if (response == null) {
            controlConn.close();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int setupStream(int mode) {

        cseq++;
        byte[] request = new RequestBuilder2()
                .setup(sessionId)
                .transport("RTP/AVP/TCP;unicast;mode=record")
                .cseq(cseq + "")
                .clientId(clientId)
                .instanceId("8A3D47D2C13675B8")
                .contentLength("0")
                .remoteId("2317505163")
                .userAgent("AirPlay/150.33")
                .buildBytes(true);

        byte[] response = controlConn.sendAndReceive(new byte[][]{request});
        if (response == null) {
            controlConn.close();
            return 0;
        } else {
            Logger.info(TAG, "SETUP call back agin ----->" + new String(response));
            return 1;
        }
    }

    @Override
    public boolean setupMirrorStream() {

        byte[] request = new RequestBuilder2()
                .setupScreen(sessionId)
                .transport
                        ("RTP/AVP/UDP;unicast;mode=screen;timing_port=49944;x-events;control_port=56986;redundant=2")
                .cseq(cseq + "")
                .clientId(clientId)
                .instanceId("8A3D47D2C13675B8")
                .contentLength("0")
                .remoteId("2317505163")
                .userAgent("AirPlay/150.33")
                .buildBytes(true);
        Logger.info(TAG, "1 --- > \n\n " + new String(request) + "   \n\n " + request.length);
        String response = "";
        byte[] bresponse = controlConn.sendAndReceive(new byte[][]{request});
        if (bresponse != null) {
            response = new String(bresponse, 0, bresponse.length);
            Logger.info(TAG, "SETUP audio = \r\n" + response);
        }
        Logger.info(TAG, "SETUP call back" + response);
        String packet = null;
        try {
            // With no reply, response is empty, indexOf returns -1 and substring(0, -1) throws, so
            // the method returns false here.
            packet = response.substring(0, response.indexOf("\r\n\r\n"));
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
            return false;
        }
        RtspPacket packet_obj = new RtspPacket();
        packet_obj.parse(packet, null, packet.length());

        String fmtp = packet_obj.getHeader("Transport");

        // The ports are looked up in the whole header block
        Pattern controlPort = Pattern.compile(";control_port=(\\d+)");
        Matcher mcontrolPort = controlPort.matcher(packet);

        Pattern timePort = Pattern.compile(";timing_port=(\\d+)");
        Matcher mtimePort = timePort.matcher(packet);

        Pattern serverPort = Pattern.compile(";server_port=(\\d+)");
        Matcher mserverPort = serverPort.matcher(packet);
        if (mserverPort.find()) {
            try {
                // Only the first ";server_port=" match counts; for example ";server_port=5000"
                // gives 5000. When no match is found, the earlier serverPort value stays and the
                // method still returns true.
                this.serverPort = Integer.valueOf(mserverPort.group(1));
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }

        Pattern mode = Pattern.compile(";mode=(\\w+)");
        Matcher mmode = mode.matcher(packet);
        return true;
    }

    @Override
    public boolean record() {
        cseq++;
        byte[] request = new RequestBuilder2()
                .record(sessionId)
                .range("npt=0-")
                .rtpInfo("seq=1920;rtptime=0")
                .cseq(cseq + "")
                .clientId(clientId)
                .instanceId("8A3D47D2C13675B8")
                .remoteId("2317505163")
                .userAgent("AirPlay/150.33")
                .buildBytes(true);
        byte[] response = controlConn.sendAndReceive(new byte[][]{request});
        if (response == null) {
            controlConn.close();
            return false;
        } else {
            if (mirrorEnabled) {
                mirrorThread = new VideoDataSender(streamConn);
                mirrorThread.start();
            }
            Logger.info(TAG, " RECORD call back  ----->" + new String(response));
            return true;
        }
    }

    @Override
    public boolean isAudioEnabled() {
        cseq++;
        String request = new RequestBuilder2()
                .getParameter(sessionId)
                .cseq(cseq + "")
                .clientId(clientId)
                .instanceId("8A3D47D2C13675B8")
                .remoteId("2317505163")
                .contentLength("8")
                .userAgent("AirPlay/150.33")
                .buildString(true);

        request = request + "volume" + "\r\n";
        byte[] response = controlConn.sendAndReceive(new byte[][]{request.getBytes()});
        if (response == null) {
            controlConn.close();
            return false;
        } else {
            Logger.info(TAG, "GET_PARAMETER call back ----->" + new String(response));
            return true;
        }
    }

    @Override
    public boolean isVideoEnabled() {
        cseq++;
        String request = new RequestBuilder2()
                .setParameter(sessionId)
                .cseq(cseq + "")
                .clientId(clientId)
                .instanceId("8A3D47D2C13675B8")
                .remoteId("2317505163")
                .contentLength("19")
                .userAgent("AirPlay/150.33")
                .buildString(true);

        request = request + "volume: -3.000000" + "\r\n";
        Logger.info(TAG, "SET_PARAMETER call back ----->" + new String(request));
        byte[] response = controlConn.sendAndReceive(new byte[][]{request.getBytes()});
        if (response == null) {
            controlConn.close();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean keepAlive() {
        cseq++;
        byte[] request = new RequestBuilder2()
                .options()
                .cseq(cseq + "")
                .clientId(clientId)
                .instanceId("8A3D47D2C13675B8")
                .remoteId("2317505163")
                .contentLength("0")
                .userAgent("AirPlay/150.33")
                .buildBytes(true);
        byte[] response = controlConn.sendAndReceive(new byte[][]{request});
        if (response == null) {
            Logger.info(TAG, "Session End");
        } else {
            try {
                Logger.info(TAG, "start in options exe keep-alive-->" + new String(response));
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
        return true;
    }

    @Override
    public boolean teardown() {
        if (channel.contains("5.3.2.9")) {
            new FeedbackThread().start();
        } else {
            RtspClient.this.stop();
        }
        return true;
    }


    /**
     * Sends TEARDOWN off the calling thread, waits for its reply, then calls stop. It does
     * nothing, not even stop, when no control connection exists.
     */
    class FeedbackThread extends Thread {
        @Override
        public void run() {
            if (controlConn != null) {
                cseq++;
                byte[] request = new RequestBuilder2()
                        .teardown(sessionId)
                        .cseq(cseq + "")
                        .clientId(clientId)
                        .userAgent("AirPlay/150.33")
                        .buildBytes(true);
                controlConn.sendAndReceive(new byte[][]{request});
                RtspClient.this.stop();
            }
        }
    }

    /**
     * The path of the request that starts the mirror stream.
     */
    public String getRequestInfo() {
        return "/stream";
    }

    @Override
    public boolean isSessionReady() {
        if (device != null && this.device.getExtras() != null
                && this.device.getExtras().get("isconference") != null
                && this.device.getExtras().get("isconference").equals("1")) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isConnected() {
        return happycast;
    }

    @Override
    public String getDeviceId() {
        return deviceName;
    }

    @Override
    public void setStreamTime(String time) {
        this.sessionName = time;
    }


    @Override
    public void setCallback(VideoSendListener listener) {
        if (mirrorThread != null)
            this.mirrorThread.setListener(listener);
    }

    @Override
    public void write2(ByteBuffer... byteBuffer) throws IOException {
        if (mirrorEnabled) {
            mirrorThread.enqueue(byteBuffer);
        } else {
            if (streamConn != null) {
                streamConn.getOutputStream().getChannel().write(byteBuffer);
                streamConn.getOutputStream().flush();
            }
        }
    }


    @Override
    public double getRefreshRate() {
        return refreshRate;
    }

    @Override
    public boolean isMirrorEnabled() {
        return audioEnabled;
    }


    @Override
    public int getOutputWidth() {
        return this.outputWidth;
    }

    @Override
    public int getOutputHeight() {
        return this.outputHeight;
    }

    @Override
    public void setOutputWidth(int width) {
        this.outputWidth = width;
    }

    @Override
    public void setOutputHeight(int height) {
        this.outputHeight = height;
    }

    @Override
    public void setDeviceWidth(int deviceWidth) {
        this.screenWidth = deviceWidth;
    }

    @Override
    public void setTargetHeight(int targetHeight) {
        this.screenHeight = targetHeight;
    }

    @Override
    public int getDeviceWidth() {
        return this.screenWidth;
    }

    @Override
    public int getDeviceHeight() {
        return this.screenHeight;
    }

    @Override
    public String getDeviceModel() {
        return deviceModel.toLowerCase();
    }

    @Override
    public int getDisplayWidth() {
        return this.width;
    }

    @Override
    public int getDisplayHeight() {
        return this.height;
    }

    @Override
    public String getHexId() {
        return SessionManager.getInstance().getDeviceMac();
    }


    @Override
    public ProtocolSender getMirrorDataSender() {
        return streamConn;
    }


    @Override
    public int getMirrorPort() {
        return serverPort;
    }

    @Override
    public String getDeviceAddress() {
        return device.getIp();
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public void stop() {
        if (mirrorThread != null)
            mirrorThread.stopSending();
        if (streamConn != null)
            streamConn.close();
        if (controlConn != null)
            controlConn.close();
    }

    /**
     * Reads a property list from the info reply body and takes "dataPort" from the first entry of
     * its "streams" array. A missing key or any parse or cast error sets 7100, while a missing
     * root, array or entry leaves dataPort unchanged.
     */
    private void parseDataPort(byte[] response) {
        if (response == null)
            return;
        Logger.debug(TAG, "------->" + new String(response));
        try {
            NSDictionary root = (NSDictionary) PropertyListParser
                    .parse(AppContext.extractBody(response));
            if (root != null) {
                NSArray info = (NSArray) root
                        .objectForKey("streams");
                if (info != null) {
                    NSDictionary item = (NSDictionary) info
                            .objectAtIndex(0);
                    if (item != null) {
                        NSNumber data = (NSNumber) item.objectForKey("dataPort");
                        if (data != null) {
                            dataPort = data.intValue();
                        } else {
                            dataPort = 7100;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
            dataPort = 7100;
        }
    }

    /**
     * Decides by the status line: "200" parses the size and refresh rate and returns 1, "401"
     * stores credentials and returns 10, and anything else returns 0. A 200 reply missing width or
     * height throws inside the try, so it returns 0.
     */
    public int parseResponse(String response) {
        String line = response.split("\r\n")[0];
        if (!TextUtils.isEmpty(line) && line.contains("200")) {

            if (response.contains("happycast")) {
                happycast = true;
            }

            byte[] result = AppContext
                    .extractBody(response.getBytes());

            try {
                NSDictionary root = (NSDictionary) PropertyListParser
                        .parse(result);
                if (root != null) {
                    width = ((NSNumber) root.objectForKey("width")).intValue();
                    height = ((NSNumber) root
                            .objectForKey("height")).intValue();

                    outputWidth = width;
                    outputHeight = height;

                    // Fit the receiver's size to the local screen
                    int videoWidth = width > height ? width : height;
                    int maxScreenSize = this.screenWidth > this.screenHeight ? this.screenWidth :
                            this.screenHeight;

                    if (videoWidth > maxScreenSize) {
                        if (screenHeight > screenWidth) {
                            outputWidth = screenHeight;
                            outputHeight = screenWidth;
                        } else {
                            outputWidth = screenWidth;
                            outputHeight = screenHeight;
                        }
                    } else if (videoWidth == 1920) {
                        outputWidth = 1920;
                        outputHeight = 1080;
                    } else if (videoWidth == 1280) {
                        outputWidth = 1280;
                        outputHeight = 720;
                    } else {
                        if (screenHeight > screenWidth) {
                            outputWidth = screenHeight;
                            outputHeight = screenWidth;
                        } else {
                            outputWidth = screenWidth;
                            outputHeight = screenHeight;
                        }
                    }

                    width = outputWidth;
                    height = outputHeight;

                    try {
                        refreshRate = ((NSNumber) root.objectForKey("refreshRate"))
                                .doubleValue();
                        // A value below 1 is taken as a frame period, so 0.02 becomes 50. A
                        // missing or non-numeric value keeps the previous rate and still returns
                        // 1.
                        if (refreshRate < 1) {
                            refreshRate = 1 / refreshRate;
                        }
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                    Logger.info(TAG, width + "x"
                            + height + "@" + refreshRate);
                    return 1;
                }
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        } else if (!TextUtils.isEmpty(line) && line.contains("401")) {
            String[] lines = response.split("\r\n");
            if ((lines != null) && (lines.length > 0)) {
                // The credentials come from the last line of the reply. For example, `X: a="abc",
                // b="xyz"` gives a session id of abc: the text runs from after the first '=' to
                // one character before the first ',', with quotes removed. The part after the
                // comma's '=' gives a key of xyz.
                String s = lines[(lines.length - 1)];
                if (!TextUtils.isEmpty(s)) {
                    int index = s.indexOf("=");
                    int idxEnd = s.indexOf(",");
                    String sessionId = s.substring(index + 1, idxEnd - 1)
                            .replace("\"", "");
                    String rest = s.substring(idxEnd + 1);
                    index = rest.indexOf("=");
                    String sessionKey = rest.substring(index + 1, rest.length())
                            .replace("\"", "");

                    SessionManager
                            .getInstance().setSessionId(sessionId);
                    SessionManager
                            .getInstance().setSessionKey(sessionKey);
                    SessionManager
                            .getInstance().setAppId("GET");
                    SessionManager
                            .getInstance().setAppSecret("/stream.xml");
                    Logger.debug(TAG, "author  :  " + s);
                }
            }
            // Returns 10 whether or not the last line held credentials.
            return 10;
        }
        return 0;
    }

}
