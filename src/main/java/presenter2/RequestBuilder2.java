/*
 * Collects a request line and an ordered map of named values, then renders them as CRLF-separated
 * text or bytes for HTTP/1.1 command calls and RTSP/1.0 mirror calls. Each preset sets the method,
 * path and protocol through line, and each setter stores one value through header, so calls can be
 * chained before buildString, buildBytes or build. Output lines follow the order in which each
 * name was first set. The DIDL-Lite setters put their values into the same map under item
 * attribute names, and buildItem reads them back with defaults and keeps the XML in metadata for
 * toMetadata. An instance keeps its state between builds, so reusing it carries earlier values
 * into the next request.
 */
package presenter2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the text requests of the Lelink command, mirror and RTSP connections: a request line,
 * then headers in the order they are set (a null value leaves its header out), then the blank
 * line. Without a request line it builds a text/parameters body of "Name: value" lines. The
 * metadata setters feed the DIDL-Lite item that buildVideo, buildMusic or buildImage make and
 * toMetadata returns, for a DLNA renderer.
 */
public class RequestBuilder2 {
    /**
     * Protocol tokens that close the request line: the command presets use HTTP/1.1, and the
     * mirror and session presets use RTSP/1.0.
     */
    private static final String HTTP = "HTTP/1.1";
    private static final String RTSP = "RTSP/1.0";
    /**
     * These are the request line parts; while method is null, buildString writes no request line
     * and leaves only the name-value lines.
     */
    private String method;
    private String path;
    private String protocol;
    /**
     * The map keeps insertion order, so setting a name again replaces its value but keeps its
     * first position; for example, commonHeaders then setConnection("close") yields one
     * Connection: close line in the first slot.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * Holds the DIDL-Lite XML from the last buildVideo, buildMusic or buildImage call, and stays
     * null until one of them runs.
     */
    private String metadata;

    /**
     * Overwrites all three parts, so the last preset called wins, while headers set earlier stay
     * in the map.
     */
    private RequestBuilder2 line(String method, String path, String protocol) {
        this.method = method;
        this.path = path;
        this.protocol = protocol;
        return this;
    }

    /**
     * Because null is skipped, a null value neither adds the name nor removes a value set earlier
     * under it.
     */
    private RequestBuilder2 header(String name, String value) {
        if (value != null) {
            headers.put(name, value);
        }
        return this;
    }

    /**
     * Returns the stored value for the exact, case-sensitive name, or null if it was never set
     * with a non-null value.
     */
    public String get(String name) {
        return headers.get(name);
    }

    // Lelink command connection
    public RequestBuilder2 connectRequest() {
        return line("POST", "/connect", HTTP);
    }

    public RequestBuilder2 feedbackRequest() {
        return line("POST", "/feedback", HTTP);
    }

    public RequestBuilder2 reverseRequest() {
        return line("POST", "/reverse", HTTP);
    }

    public RequestBuilder2 parametersRequest() {
        return line("POST", "/play", HTTP);
    }

    public RequestBuilder2 playWithHeaderRequest() {
        return line("POST", "/play?header=1", HTTP);
    }

    public RequestBuilder2 pictureRequest() {
        return line("PUT", "/photo", HTTP);
    }

    public RequestBuilder2 getDurationRequest() {
        return line("GET", "/scrub", HTTP);
    }

    /**
     * A template: its %s takes the position in seconds.
     */
    public RequestBuilder2 seekRequest() {
        // buildString writes the path as is and does not fill the placeholder, so an unformatted
        // template goes out with a literal %s unless setPath replaces it.
        return line("POST", "/scrub?position=%s", HTTP);
    }

    /**
     * Pauses playback (rate 0).
     */
    public RequestBuilder2 resumeRequest() {
        return line("POST", "/rate?value=0.000000", HTTP);
    }

    /**
     * Plays on (rate 1).
     */
    public RequestBuilder2 playRequest() {
        return line("POST", "/rate?value=1.000000", HTTP);
    }

    /**
     * A template: its %s takes the volume.
     */
    public RequestBuilder2 speedRequest() {
        // As with seekRequest, the placeholder is sent literally unless the path is replaced
        // through setPath.
        return line("POST", "/volume?value=%s", HTTP);
    }

    public RequestBuilder2 stopRequest() {
        return line("POST", "/stop", HTTP);
    }

    public RequestBuilder2 nextRequest() {
        return line("POST", "/next", HTTP);
    }

    public RequestBuilder2 previousRequest() {
        return line("POST", "/previous", HTTP);
    }

    public RequestBuilder2 screenshotRequest() {
        return line("GET", "/screenshot", HTTP);
    }

    public RequestBuilder2 inputRequest() {
        return line("POST", "/input", HTTP);
    }

    /**
     * A request whose path setPath gives.
     */
    public RequestBuilder2 init() {
        // Sets POST and HTTP/1.1 with a root path for setPath to replace.
        return line("POST", "/", HTTP);
    }

    public RequestBuilder2 setPath(String path) {
        // Changes only the path; if no preset ran before, method stays null and buildString still
        // leaves out the request line.
        this.path = path;
        return this;
    }

    // Mirror and RTSP connections
    public RequestBuilder2 infoRequest() {
        return line("GET", "/info", RTSP);
    }

    public RequestBuilder2 streamRequest() {
        return line("POST", "/stream", RTSP);
    }

    public RequestBuilder2 announce(String sessionId) {
        return line("ANNOUNCE", "rtsp://" + sessionId, RTSP);
    }

    public RequestBuilder2 setup(String sessionId) {
        return line("SETUP", "rtsp://" + sessionId, RTSP);
    }

    public RequestBuilder2 setupScreen(String sessionId) {
        // Uses the same target as setup with /screen appended, so the screen stream gets its own
        // SETUP.
        return line("SETUP", "rtsp://" + sessionId + "/screen", RTSP);
    }

    public RequestBuilder2 record(String sessionId) {
        return line("RECORD", "rtsp://" + sessionId, RTSP);
    }

    public RequestBuilder2 getParameter(String sessionId) {
        return line("GET_PARAMETER", "rtsp://" + sessionId, RTSP);
    }

    public RequestBuilder2 setParameter(String sessionId) {
        return line("SET_PARAMETER", "rtsp://" + sessionId, RTSP);
    }

    public RequestBuilder2 options() {
        // OPTIONS takes * as its target instead of a session URL, so it needs no session id.
        return line("OPTIONS", "*", RTSP);
    }

    public RequestBuilder2 teardown(String sessionId) {
        return line("TEARDOWN", "rtsp://" + sessionId, RTSP);
    }

    /**
     * The session description sent with ANNOUNCE.
     */
    public String sdpBody(String sessionId, String deviceModel) {
        // Returns a fixed single-video SDP with CRLF line ends. The model goes into the
        // space-separated o= line with spaces turned to underscores, and unchanged into s=; for
        // example, model "Pixel 7" and id "42" give o=Pixel_7 42 0 IN IP4 127.0.0.1. Payload type
        // 96 is mapped to H264 at a 90000 clock, and a null deviceModel throws
        // NullPointerException.
        return "v=0\r\no=" + deviceModel.replace(' ', '_') + " " + sessionId + " 0 IN IP4 127.0.0.1\r\n"
                + "s=" + deviceModel + "\r\nc=IN IP4 127.0.0.1\r\nt=0 0\r\nm=video 0 RTP/AVP 96\r\n"
                + "a=rtpmap:96 H264/90000\r\n";
    }

    // Headers
    public RequestBuilder2 commonHeaders() {
        // Shares the Connection name with setConnection, so whichever of the two runs last decides
        // the value.
        return header("Connection", "keep-alive");
    }

    public RequestBuilder2 withDeviceFlag() {
        return header("X-Device-Flag", "1");
    }

    public RequestBuilder2 setDeviceId(String value) {
        return header("X-Apple-Device-ID", value);
    }

    public RequestBuilder2 setMode(String value) {
        return header("Mode", value);
    }

    public RequestBuilder2 setDeviceName(String value) {
        return header("Device-Name", value);
    }

    public RequestBuilder2 setAlias(String value) {
        return header("Alias", value);
    }

    public RequestBuilder2 setConnectType(String value) {
        return header("Connect-Type", value);
    }

    public RequestBuilder2 setVersion(String value) {
        return header("Version", value);
    }

    public RequestBuilder2 setSerial(String value) {
        return header("Serial", value);
    }

    public RequestBuilder2 setUid(String value) {
        return header("UID", value);
    }

    public RequestBuilder2 setHid(String value) {
        return header("HID", value);
    }

    public RequestBuilder2 setModel(String value) {
        return header("Model", value);
    }

    public RequestBuilder2 setDeviceModel(String value) {
        return header("Device-Model", value);
    }

    public RequestBuilder2 setOs(String value) {
        return header("OS", value);
    }

    public RequestBuilder2 setSessionId(String value) {
        return header("X-Apple-Session-ID", value);
    }

    public RequestBuilder2 setUuid(String value) {
        return header("Session-UUID", value);
    }

    public RequestBuilder2 setContentType(String value) {
        return header("Content-Type", value);
    }

    public RequestBuilder2 contentType(String value) {
        // Alias of setContentType; contentLength and userAgent below are aliases in the same way,
        // and each pair writes one shared entry.
        return setContentType(value);
    }

    public RequestBuilder2 setContentLength(String value) {
        // The value is written exactly as given; nothing here compares it with any body.
        return header("Content-Length", value);
    }

    public RequestBuilder2 contentLength(String value) {
        return setContentLength(value);
    }

    public RequestBuilder2 setUserAgent(String value) {
        return header("User-Agent", value);
    }

    public RequestBuilder2 userAgent(String value) {
        return setUserAgent(value);
    }

    public RequestBuilder2 setProtocol(String value) {
        // Writes the Upgrade header; the request-line protocol is set only by the presets.
        return header("Upgrade", value);
    }

    public RequestBuilder2 setConnection(String value) {
        return header("Connection", value);
    }

    public RequestBuilder2 setEvent(String value) {
        return header("X-Apple-Purpose", value);
    }

    public RequestBuilder2 setContentLocation(String value) {
        return header("Content-Location", value);
    }

    public RequestBuilder2 setPlayUrl(String value) {
        // Writes the same Content-Location entry as setContentLocation, so the later of the two
        // calls replaces the earlier value.
        return header("Content-Location", value);
    }

    public RequestBuilder2 setStartPosition(String value) {
        return header("Start-Position", value);
    }

    public RequestBuilder2 setUrlId(String value) {
        return header("URL-ID", value);
    }

    public RequestBuilder2 setBitmapMd5(String value) {
        return header("Asset-Key", value);
    }

    public RequestBuilder2 setRate(String value) {
        return header("Rate", value);
    }

    public RequestBuilder2 senderId(String value) {
        return header("Sender-ID", value);
    }

    public RequestBuilder2 senderModel(String value) {
        return header("Sender-Model", value);
    }

    public RequestBuilder2 senderFlag(String value) {
        return header("Sender-Flag", value);
    }

    public RequestBuilder2 receiverName(String value) {
        return header("Receiver-Name", value);
    }

    public RequestBuilder2 clientId(String value) {
        return header("DACP-ID", value);
    }

    public RequestBuilder2 clientModel(String value) {
        return header("Client-Model", value);
    }

    public RequestBuilder2 clientFlag(String value) {
        return header("Client-Flag", value);
    }

    public RequestBuilder2 clientName(String value) {
        return header("X-Apple-Client-Name", value);
    }

    public RequestBuilder2 streamTime(String value) {
        return header("Stream-Time", value);
    }

    public RequestBuilder2 authKey(String value) {
        return header("Authorization", value);
    }

    public RequestBuilder2 appName(String value) {
        return header("App-Name", value);
    }

    public RequestBuilder2 cseq(String value) {
        return header("CSeq", value);
    }

    public RequestBuilder2 instanceId(String value) {
        return header("Client-Instance", value);
    }

    public RequestBuilder2 remoteId(String value) {
        return header("Active-Remote", value);
    }

    public RequestBuilder2 transport(String value) {
        return header("Transport", value);
    }

    public RequestBuilder2 range(String value) {
        return header("Range", value);
    }

    public RequestBuilder2 rtpInfo(String value) {
        return header("RTP-Info", value);
    }

    // DIDL-Lite metadata
    public RequestBuilder2 setToken(String value) {
        // The metadata setters share the header map, so every value set from here on also appears
        // as a Name: value line in buildString output.
        return header("token", value);
    }

    public RequestBuilder2 setItemId(String value) {
        return header("id", value);
    }

    public RequestBuilder2 setParentId(String value) {
        return header("parentID", value);
    }

    public RequestBuilder2 setRestricted(String value) {
        return header("restricted", value);
    }

    public RequestBuilder2 setCategory(String value) {
        return header("category", value);
    }

    public RequestBuilder2 setTitle(String value) {
        return header("dc:title", value);
    }

    public RequestBuilder2 setUpnpClass(String value) {
        return header("upnp:class", value);
    }

    public RequestBuilder2 setProtocolInfo(String value) {
        return header("protocolInfo", value);
    }

    public RequestBuilder2 setResourceUrl(String value) {
        return header("res", value);
    }

    public RequestBuilder2 setSize(long value) {
        // String.valueOf never yields null, so a size is always stored once this runs, and
        // buildItem then writes a size attribute.
        return header("size", String.valueOf(value));
    }

    public RequestBuilder2 buildVideo() {
        // Default class and protocolInfo for a video item; stored upnp:class or protocolInfo
        // values override them in buildItem.
        return buildItem("object.item.videoItem", "http-get:*:video/*:*");
    }

    public RequestBuilder2 buildMusic() {
        return buildItem("object.item.audioItem.musicTrack", "http-get:*:audio/*:*");
    }

    public RequestBuilder2 buildImage() {
        return buildItem("object.item.imageItem.photo", "http-get:*:image/*:*");
    }

    private RequestBuilder2 buildItem(String upnpClass, String protocolInfo) {
        // A stored upnp:class replaces the default as is, without escaping.
        String cls = headers.containsKey("upnp:class") ? headers.get("upnp:class") : upnpClass;
        // A stored protocolInfo loses its double quotes and outer spaces, so it cannot close the
        // attribute early; for example, " http-get:*:video/mp4:* " becomes http-get:*:video/mp4:*.
        String info = headers.containsKey("protocolInfo") ? headers.get("protocolInfo").replace("\"", "").trim() : protocolInfo;
        StringBuilder sb = new StringBuilder();
        sb.append("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\"")
                .append(" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"")
                .append(" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">")
                .append("<item id=\"").append(valueOf("id", "0")).append("\" parentID=\"").append(valueOf("parentID", "0"))
                .append("\" restricted=\"").append(valueOf("restricted", "1")).append("\">")
                .append("<dc:title>").append(escape(valueOf("dc:title", ""))).append("</dc:title>")
                .append("<upnp:class>").append(cls).append("</upnp:class>")
                .append("<res protocolInfo=\"").append(info).append("\"");
        // The size attribute appears only after setSize has run; without it, the res element
        // carries only protocolInfo.
        if (headers.containsKey("size")) {
            sb.append(" size=\"").append(headers.get("size")).append("\"");
        }
        // The title and resource URL pass through escape, so a URL like a?x=1&y=2 becomes
        // a?x=1&amp;y=2 inside res; id, parentID, restricted and the class are not escaped.
        sb.append(">").append(escape(valueOf("res", ""))).append("</res></item></DIDL-Lite>");
        // Replaces any earlier metadata, so the last build call decides what toMetadata returns.
        metadata = sb.toString();
        return this;
    }

    /**
     * Falls back only when the name was never set; a stored empty string is kept as it is.
     */
    private String valueOf(String name, String fallback) {
        String value = headers.get(name);
        return value == null ? fallback : value;
    }

    /**
     * The DIDL-Lite item, escaped once more when it goes inside another XML text.
     */
    public String toMetadata(boolean escaped) {
        // Returns an empty string instead of null before any build call.
        if (metadata == null) {
            return "";
        }
        // With escaped set, the XML is escaped a second time; for example, an ampersand in the
        // title goes from &amp; to &amp;amp;, and <item becomes &lt;item.
        return escaped ? escape(metadata) : metadata;
    }

    private static String escape(String text) {
        // The ampersand is replaced first so that the entities added afterwards are not escaped
        // again; single quotes are left unchanged.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The request text; with endHeader the blank line that ends its header follows.
     */
    public String buildString(boolean endHeader) {
        StringBuilder sb = new StringBuilder();
        if (method != null) {
            // The line takes the form METHOD SP path SP protocol CRLF, for example POST /stop
            // HTTP/1.1.
            sb.append(method).append(' ').append(path).append(' ').append(protocol).append("\r\n");
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            sb.append(entry.getKey()).append(": ").append(entry.getValue()).append("\r\n");
        }
        if (endHeader) {
            // The extra CRLF ends the header block; false leaves the block open for more lines or
            // a body to follow.
            sb.append("\r\n");
        }
        return sb.toString();
    }

    public byte[] buildBytes(boolean endHeader) {
        // String.getBytes() with no argument encodes in the platform default charset.
        return buildString(endHeader).getBytes();
    }

    public byte[] build(boolean endHeader) {
        // Returns the same bytes as buildBytes with the same flag.
        return buildBytes(endHeader);
    }
}
