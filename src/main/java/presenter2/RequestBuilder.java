/*
 * Keeps one request in progress as mutable state: a method and path, a protocol and an ordered
 * header map. Command methods such as play or setupMirrorRequest set the request line, header
 * methods add headers, and build renders the text. Several methods are other names for the same
 * step. Only begin or reset clear anything between builds, so a reused builder carries its earlier
 * headers and protocol.
 */
package presenter2;

import android.content.Context;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the text requests of the newer Lelink connections (plist bodies, the passthrough channel
 * and the encrypted mirror session): a request line, headers in the order they are set (a null
 * value leaves its header out) and the blank line that ends them. The caller appends the body.
 */
public class RequestBuilder {
    /**
     * Default protocol, restored by begin after rtspVersion has switched to RTSP/1.0.
     */
    private static final String HTTP = "HTTP/1.1";
    private String method = "POST";
    private String path = "/";
    private String protocol = HTTP;
    /**
     * LinkedHashMap keeps headers in the order they were first set. Setting a name again replaces
     * its value but keeps its place, so commonHeaders followed by connection("close") leaves one
     * Connection header, still first, reading close.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();

    /**
     * Changes only the method and path; protocol and headers stay, so a command chosen after
     * headers were set still sends them.
     */
    private RequestBuilder line(String method, String path) {
        this.method = method;
        this.path = path;
        return this;
    }

    private RequestBuilder header(String name, String value) {
        // A null value adds nothing and leaves any header of that name already set unchanged.
        if (value != null) {
            headers.put(name, value);
        }
        return this;
    }

    /**
     * Starts over: POST / over HTTP/1.1 with no headers.
     */
    public RequestBuilder begin() {
        // Clearing headers and protocol here is what separates one request from the next; without
        // it a mirror request built after buildConnectCommand would still speak RTSP/1.0.
        headers.clear();
        protocol = HTTP;
        return line("POST", "/");
    }

    public RequestBuilder reset() {
        return begin();
    }

    public RequestBuilder post() {
        method = "POST";
        return this;
    }

    /**
     * The request path names the Lelink version the request speaks, e.g. "HappyCast5,0/500.0".
     */
    public RequestBuilder path(String version) {
        // Keeps the current method, so after playbackInfo() a path("HappyCast5,0/500.0") gives GET
        // /HappyCast5,0/500.0.
        return line(method, "/" + version);
    }

    public RequestBuilder rtspVersion() {
        protocol = "RTSP/1.0";
        return this;
    }

    public RequestBuilder play() {
        return line("POST", "/play");
    }

    public RequestBuilder pause() {
        return line("POST", "/pause");
    }

    public RequestBuilder resume() {
        return line("POST", "/resume");
    }

    public RequestBuilder stop() {
        return line("POST", "/stop");
    }

    public RequestBuilder scrub() {
        return line("POST", "/scrub");
    }

    public RequestBuilder playbackInfo() {
        return line("GET", "/playback-info");
    }

    public RequestBuilder setProperty() {
        return line("PUT", "/setProperty");
    }

    public RequestBuilder volumeControl() {
        return line("POST", "/volume");
    }

    public RequestBuilder reverse() {
        return line("POST", "/reverse");
    }

    public RequestBuilder reverseRequest() {
        return reverse();
    }

    public RequestBuilder passThroughRequest() {
        return line("POST", "/passthrough");
    }

    public RequestBuilder info() {
        return line("POST", "/mirror-info");
    }

    public RequestBuilder connectRequest() {
        return line("POST", "/connect");
    }

    public RequestBuilder keepAliveRequest() {
        return line("POST", "/keepalive");
    }

    public RequestBuilder setupStreamRequest(String sessionId, String time) {
        // sessionId and time are joined as given, e.g. ("s1", "100") gives SETUP /stream/s1/100.
        return line("SETUP", "/stream/" + sessionId + "/" + time);
    }

    public RequestBuilder setupMirrorRequest(String sessionId, String time) {
        return line("SETUP", "/mirror/" + sessionId + "/" + time);
    }

    public RequestBuilder recordRequest(String sessionId, String time) {
        return line("RECORD", "/mirror/" + sessionId + "/" + time);
    }

    public RequestBuilder teardownRequest(String sessionId, String time) {
        return line("TEARDOWN", "/mirror/" + sessionId + "/" + time);
    }

    /**
     * The optional command that opens an encrypted mirror session, with this phone's model.
     */
    public String buildConnectCommand(Context context, String clientKey, int cseq) {
        // Does not call begin, so headers already set stay and come before these, and the builder
        // stays on RTSP/1.0 afterwards. With cseq 3 the text is POST /command RTSP/1.0, then
        // User-Agent, Client-Key (left out when clientKey is null), Device-Model, CSeq: 3 and
        // Content-Length: 0, then a blank line.
        return line("POST", "/command").rtspVersion().userAgent("HappyCast5,0/500.0").clientKey(clientKey)
                .deviceModel(Build.MANUFACTURER + " " + Build.MODEL).cseq(String.valueOf(cseq))
                .contentLength("0").toText(true);
    }

    /**
     * Sets Connection: keep-alive; a later connection(value) replaces it in the same place.
     */
    public RequestBuilder commonHeaders() {
        return header("Connection", "keep-alive");
    }

    public RequestBuilder userAgent(String value) {
        return header("User-Agent", value);
    }

    public RequestBuilder setUserAgent(String value) {
        return userAgent(value);
    }

    public RequestBuilder contentType(String value) {
        return header("Content-Type", value);
    }

    public RequestBuilder setContentType(String value) {
        return contentType(value);
    }

    public RequestBuilder contentLength(String value) {
        return header("Content-Length", value);
    }

    public RequestBuilder deviceId(String value) {
        return header("X-Apple-Device-ID", value);
    }

    public RequestBuilder setDeviceId(String value) {
        return deviceId(value);
    }

    public RequestBuilder sessionId(String value) {
        return header("X-Apple-Session-ID", value);
    }

    public RequestBuilder setSessionId(String value) {
        return sessionId(value);
    }

    public RequestBuilder setScreenIndex(String value) {
        return header("Screen-Index", value);
    }

    public RequestBuilder purpose(String value) {
        return header("X-Apple-Purpose", value);
    }

    public RequestBuilder connection(String value) {
        return header("Connection", value);
    }

    public RequestBuilder uid(String value) {
        return header("UID", value);
    }

    public RequestBuilder appUid(String value) {
        return header("App-UID", value);
    }

    public RequestBuilder sequence(String value) {
        return header("Sequence", value);
    }

    public RequestBuilder cseq(String value) {
        return header("CSeq", value);
    }

    public RequestBuilder clientId(String value) {
        return header("Client-ID", value);
    }

    public RequestBuilder clientKey(String value) {
        return header("Client-Key", value);
    }

    public RequestBuilder activeRemote(String value) {
        return header("Active-Remote", value);
    }

    public RequestBuilder deviceModel(String value) {
        return header("Device-Model", value);
    }

    public RequestBuilder deviceMac(String value) {
        return header("Device-MAC", value);
    }

    public RequestBuilder version(String value) {
        return header("Version", value);
    }

    /**
     * The request text; with endHeader the blank line that ends its header follows.
     */
    public String build(boolean endHeader) {
        StringBuilder sb = new StringBuilder();
        // Each line ends with CRLF, as HTTP and RTSP require.
        sb.append(method).append(' ').append(path).append(' ').append(protocol).append("\r\n");
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            sb.append(entry.getKey()).append(": ").append(entry.getValue()).append("\r\n");
        }
        // With endHeader false the CRLF that ends the header is left out, so the text is not yet a
        // complete request head.
        if (endHeader) {
            sb.append("\r\n");
        }
        return sb.toString();
    }

    public String buildString(boolean endHeader) {
        return build(endHeader);
    }

    public String toText(boolean endHeader) {
        return build(endHeader);
    }

    public byte[] buildBytes(boolean endHeader) {
        // getBytes() with no charset argument encodes with the platform's default charset.
        return build(endHeader).getBytes();
    }

    public byte[] toBytes(boolean endHeader) {
        return buildBytes(endHeader);
    }
}
