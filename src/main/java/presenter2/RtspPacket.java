/*
 * Holds one text RTSP message parsed for reading. The request line is split into method, URI and
 * version, and headers are kept as two parallel vectors in arrival order. The body is stored both
 * as a copy and as a buffer view over the caller's array. The class can also produce the text of a
 * 401 Digest challenge response.
 */
package presenter2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RtspPacket {

    private int mBodyLength = 0;
    private ByteBuffer mBuffer;
    private String mMethod;
    private String mUri;
    private String mVersion;
    private String mRawText;
    private byte[] mBody;
    private Vector<String> mHeaderNames = new Vector<String>();
    private Vector<String> mHeaderValues = new Vector<String>();
    private int mChannel;

    public RtspPacket() {
        mBuffer = ByteBuffer.allocate(1024);
    }

    public void reset() {
        mHeaderNames.clear();
        mHeaderValues.clear();
        ((Buffer) mBuffer).clear();
    }

    public void parse(String packet, byte[] body, int channel) {

        mChannel = channel;
        mHeaderNames.clear();
        mHeaderValues.clear();
        mRawText = packet;

        // A null body sets the length to zero, so getBodyText returns null.
        if (body == null) {
            mBodyLength = 0;
        }

        // The request line must end in CRLF; "SETUP /1 RTSP/1.0\r\n" gives method SETUP, URI /1
        // and version 1.0. Without a match, the previous method, URI and version are kept.
        Pattern pattern = Pattern.compile("^(\\w+)\\W(.+)\\WRTSP/(.+)\r\n");
        Matcher matcher = pattern.matcher(packet);
        if (matcher.find()) {
            mMethod = matcher.group(1).trim();
            mUri = matcher.group(2).trim();
            mVersion = matcher.group(3).trim();
        }
        // Each header line "Name: value\r\n" adds one name and one value. The \W after the colon
        // consumes the single space, so "CSeq: 3" gives the value "3".
        pattern = Pattern.compile("^([\\w-]+):\\W(.+)\r\n", Pattern.MULTILINE);
        matcher = pattern.matcher(packet);
        while (matcher.find()) {
            mHeaderNames.add(matcher.group(1));
            mHeaderValues.add(matcher.group(2));
        }
    }

    public byte[] getBody() {
        return mBody;
    }

    public void clearBody() {
        mBody = null;
    }

    public void setBody(byte[] src, int off, int len) {
        mBody = new byte[len];
        System.arraycopy(src, off, mBody, 0, len);
        ((Buffer) mBuffer).clear();
        // The buffer view starts at off in src itself, so getBodyText reads the caller's array
        // while getBody returns the copy.
        mBuffer = ByteBuffer.wrap(src, off, len);
        mBodyLength = len;
    }

    public String getRawText() {
        return mRawText;
    }


    public String getBodyText() {
        if (mBodyLength == 0) {
            return null;
        }
        try {
            return new String(mBuffer.array(), mBuffer.arrayOffset() + mBuffer.position(), mBodyLength);
        } catch (Exception e) {
            Logger.warnCause("rtspacket", e);
        }
        return "";
    }

    public String getMethod() {
        return mMethod;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getUri() {
        return mUri;
    }

    public int getChannel() {
        return mChannel;
    }

    public int getStatusCode() {
        // Always 200, whatever was parsed.
        return 200;
    }

    public String getHeader(String name) {
        // Names match case-sensitively, and for repeated headers the first occurrence wins.
        int i = mHeaderNames.indexOf(name);
        if (i == -1) {
            return null;
        }
        return mHeaderValues.elementAt(i);
    }

    public String buildUnauthorizedResponse(String realm, String nonce, String cseq) {

        StringBuilder rst = new StringBuilder();
        rst.append("RTSP/1.0 401 Unauthorized").append("\r\n");
        rst.append("Server: AirTunes/150.33").append("\r\n");
        rst.append("WWW-Authenticate: Digest realm=\"").append(realm).append("\", nonce=\"").append(nonce).append("\"").append("\r\n");
        rst.append("CSeq: ").append(cseq).append("\r\n");
        rst.append("Content-Length: 0").append("\r\n");
        return rst.toString();
    }

    public String buildDigestChallenge(String realm, String nonce) {
        StringBuilder rb = new StringBuilder();
        rb.append("Digest realm=");
        rb.append("\"");
        rb.append(realm);
        rb.append("\"");
        rb.append(", ");
        rb.append("nonce=");
        rb.append("\"");
        rb.append(nonce);
        rb.append("\"");
        return rb.toString();
    }

    @Override
    public String toString() {
        if (mRawText == null) {
            return "";
        }
        return mRawText.toString();
    }
}
