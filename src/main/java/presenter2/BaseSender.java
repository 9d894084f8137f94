package presenter2;

import com.hpplay.sdk.source.protocol.encrypt.EncryptHandshake;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.SocketChannel;

/**
 * One TCP connection to a receiver (or, with startServer, a listening socket) and the two ways
 * messages travel on it: HTTP-like requests answered by one HTTP-like response (header, blank
 * line, Content-Length bytes of body), and length-prefixed frames (a 4-byte length, most
 * significant byte first).
 */
public class BaseSender {
    private static final String TAG = "BaseSender";
    private static final int CONNECT_TIMEOUT = 5000;
    private static final int READ_TIMEOUT = 15000;
    private static final int MAX_MESSAGE = 2097152;
    protected String host;
    protected int port;
    protected Socket socket;
    protected InputStream input;
    protected ChannelOutputStream output;
    protected ServerSocket serverSocket;

    public void setAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * Opens the connection to host and port; false when it cannot be made.
     */
    protected boolean openSocket() {
        try {
            SocketChannel channel = SocketChannel.open();
            channel.socket().connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
            socket = channel.socket();
            input = socket.getInputStream();
            output = new ChannelOutputStream(socket);
            return true;
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
            close();
            return false;
        }
    }

    public boolean connect() {
        return openSocket();
    }

    /**
     * A connection for a media stream: small packets go out at once.
     */
    public boolean connectStream() {
        if (!openSocket()) {
            return false;
        }
        try {
            socket.setTcpNoDelay(true);
        } catch (IOException e) {
            Logger.warnCause(TAG, e);
        }
        return true;
    }

    public boolean open() {
        return connectStream();
    }

    public ChannelOutputStream getOutputStream() {
        return output;
    }

    /**
     * Listens on the address; false when the port cannot be taken.
     */
    public boolean startServer(String host, int port) {
        try {
            serverSocket = new ServerSocket(port, 50, InetAddress.getByName(host));
            return true;
        } catch (IOException e) {
            Logger.warnCause(TAG, e);
            return false;
        }
    }

    /**
     * Runs the cipher's handshake on the open connection: its first message, its reply to the
     * receiver's answer, and the receiver's last message, which must switch the protocol. Any
     * other last message becomes the cipher's status code.
     */
    public boolean handshake(EncryptHandshake cipher, String tag) {
        try {
            byte[] hello = cipher.createHandshake();
            if (hello == null || !write(hello)) {
                return false;
            }
            byte[] reply = cipher.encryptStream(readFrame(0));
            if (reply == null || !write(reply)) {
                return false;
            }
            byte[] last = readFrame(0);
            if (cipher.isSwitchProtocol(last)) {
                return true;
            }
            if (last != null && last.length > 5) {
                cipher.setStatusCode(new String(last, 5, last.length - 5).trim());
            }
        } catch (Exception e) {
            Logger.warnCause(tag, e);
        }
        return false;
    }

    /**
     * Sends the parts as one request and returns the whole response, or null.
     */
    protected byte[] sendRaw(byte[][] data) {
        try {
            if (!write(data)) {
                return null;
            }
            return readMessage();
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
            return null;
        }
    }

    public byte[] sendAndReceive(byte[][] data) {
        return sendRaw(data);
    }

    /**
     * Sends the parts as one request and returns only the response's body, or null.
     */
    protected byte[] sendRawForResult(byte[][] data) {
        byte[] response = sendRaw(data);
        return response == null ? null : AppContext.extractBody(response);
    }

    /**
     * Sends encrypted frames and returns the whole answering frame: its length, text and tag.
     */
    protected byte[] sendFrames(byte[][] frames) {
        try {
            if (!write(frames)) {
                return null;
            }
            return readFrame(16);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
            return null;
        }
    }

    public byte[] send(byte[] frame) {
        return sendFrames(new byte[][]{frame});
    }

    private boolean write(byte[]... data) throws IOException {
        if (output == null) {
            return false;
        }
        for (byte[] part : data) {
            if (part != null) {
                output.write(part);
            }
        }
        output.flush();
        return true;
    }

    /**
     * One length-prefixed frame. The length counts the frame from its first byte when extra is 0
     * (handshake messages), or only the text that follows it when extra gives the tag's size.
     */
    private byte[] readFrame(int extra) throws IOException {
        socket.setSoTimeout(READ_TIMEOUT);
        byte[] head = readFully(4);
        int length = AppContext.bytesToInt(head);
        int total = extra == 0 ? length : length + 4 + extra;
        if (total < 4 || total > MAX_MESSAGE) {
            throw new IOException("bad frame length " + length);
        }
        byte[] frame = new byte[total];
        System.arraycopy(head, 0, frame, 0, 4);
        byte[] rest = readFully(total - 4);
        System.arraycopy(rest, 0, frame, 4, rest.length);
        return frame;
    }

    private byte[] readMessage() throws IOException {
        socket.setSoTimeout(READ_TIMEOUT);
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = input.read();
            if (b < 0) {
                return header.size() == 0 ? null : header.toByteArray();
            }
            header.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        int length = AppContext.parseContentLength(header.toString());
        if (length > MAX_MESSAGE) {
            throw new IOException("bad content length " + length);
        }
        header.write(readFully(length));
        return header.toByteArray();
    }

    private byte[] readFully(int length) throws IOException {
        byte[] data = new byte[length];
        int read = 0;
        while (read < length) {
            int n = input.read(data, read, length - read);
            if (n < 0) {
                throw new IOException("connection closed");
            }
            read += n;
        }
        return data;
    }

    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            Logger.warnCause(TAG, e);
        }
        socket = null;
        input = null;
        output = null;
    }

    /**
     * The connection's output, with its channel for gathering writes of media buffers.
     */
    public static class ChannelOutputStream extends FilterOutputStream {
        private final SocketChannel channel;

        ChannelOutputStream(Socket socket) throws IOException {
            super(socket.getOutputStream());
            channel = socket.getChannel();
        }

        public SocketChannel getChannel() {
            return channel;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
        }
    }
}
