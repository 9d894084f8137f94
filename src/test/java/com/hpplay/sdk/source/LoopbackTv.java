/*
 * Serves an HTTP-like command protocol from an ephemeral loopback port. One daemon acceptor thread
 * starts a daemon reader thread per client. Each reader parses a request head, reads exactly
 * Content-Length body bytes, logs the request line and answers according to that line. Readers
 * share requests and playedUrls, and the event channel that a POST /reverse stores is what a later
 * play writes its "playing" event to. close unregisters the mDNS service if there is one, then
 * closes the server socket and every client socket, which ends all the threads.
 */
package com.hpplay.sdk.source;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

/**
 * A plain stand-in TV on this machine's loopback: it announces itself as a Lelink receiver over
 * mDNS and answers the Lelink command connection (connect, reverse event channel, play, scrub),
 * keeping every request line and the URL it was asked to play. A refusing TV answers the connect
 * request with 403; a challenging one answers the play request with a digest challenge.
 */
public class LoopbackTv {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final List<String> playedUrls = new CopyOnWriteArrayList<>();
    private final ServerSocket server;
    private final JmDNS jmdns;
    /**
     * Reader threads check these flags on each request, so a change takes effect from the next
     * request on any connection.
     */
    public volatile boolean refuseConnect;
    public volatile boolean challengePlay;
    /**
     * Holds the output of the most recent /reverse connection. It is null until one arrives, and
     * while it is null a play sends no event.
     */
    private volatile OutputStream eventChannel;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();

    /**
     * Announces the TV over mDNS unless name is null.
     */
    private LoopbackTv(String name, String uid) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        // Port 0 lets the system choose a free port. The socket accepts connections only on the
        // loopback address.
        server = new ServerSocket(0, 50, loopback);
        Thread acceptor = new Thread(this::accept, "LoopbackTv");
        acceptor.setDaemon(true);
        // The acceptor starts before the mDNS announcement, so any client that finds the service
        // can connect at once.
        acceptor.start();
        // With a null name the TV is a socket server only. jmdns stays null, and close skips the
        // mDNS teardown.
        if (name == null) {
            jmdns = null;
            return;
        }
        Map<String, String> txt = new HashMap<>();
        txt.put("version", "3.2");
        txt.put("u", uid);
        // The same port goes into both entries, because a single socket serves every command.
        txt.put("airplay", String.valueOf(server.getLocalPort()));
        txt.put("lelinkport", String.valueOf(server.getLocalPort()));
        // JmDNS is bound to the loopback address, so the announcement is made only on this
        // machine.
        jmdns = JmDNS.create(loopback, "loopback-tv");
        jmdns.registerService(ServiceInfo.create("_leboremote._tcp.local.", name, server.getLocalPort(), 0, 0, txt));
    }

    public static LoopbackTv start(String name, String uid) throws IOException {
        return new LoopbackTv(name, uid);
    }

    public int port() {
        return server.getLocalPort();
    }

    public void close() throws IOException {
        if (jmdns != null) {
            jmdns.unregisterAllServices();
            jmdns.close();
        }
        // Closing the server socket makes the blocked accept throw, which ends the accept loop.
        server.close();
        for (Socket client : clients) {
            // Closing each client socket makes its reader's blocking read fail, which ends serve
            // for that client.
            client.close();
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                final Socket client = server.accept();
                clients.add(client);
                Thread reader = new Thread(() -> serve(client), "LoopbackTvClient");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                // Any accept failure, including the one caused by close, ends the acceptor thread.
                return;
            }
        }
    }

    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            String head;
            while ((head = readHead(in)) != null) {
                // The request line is the head up to its first CRLF, for example "POST /play
                // HTTP/1.1".
                String line = head.substring(0, head.indexOf("\r\n"));
                // The whole body is read before replying, so the next readHead starts exactly at
                // the next request.
                byte[] body = readBytes(in, contentLength(head));
                // Lines are logged before the reply is sent, so refused and challenged requests
                // are recorded too.
                requests.add(line);
                if (line.startsWith("POST /connect") && refuseConnect) {
                    out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes());
                } else if (line.startsWith("POST /play") && challengePlay) {
                    out.write(("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\n"
                            + "WWW-Authenticate: Digest realm=\"tv\", nonce=\"n1\"\r\n\r\n").getBytes());
                } else if (line.startsWith("POST /reverse")) {
                    // The 101 upgrade turns this connection around: its output stream becomes the
                    // channel for TV-to-phone events.
                    out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: PTTH/1.0\r\nConnection: Upgrade\r\n\r\n".getBytes());
                    eventChannel = out;
                } else if (line.startsWith("GET /scrub")) {
                    String text = "duration: 120.000000\nposition: 3.000000";
                    // The body is ASCII, so its character count equals its byte count in
                    // Content-Length.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + text.length() + "\r\n\r\n" + text).getBytes());
                } else {
                    if (line.startsWith("POST /play")) {
                        // The body is split into lines, each ending in LF with an optional CR.
                        // Every "Content-Location: " line adds one URL.
                        for (String parameter : new String(body).split("\r?\n")) {
                            if (parameter.startsWith("Content-Location: ")) {
                                playedUrls.add(parameter.substring("Content-Location: ".length()));
                            }
                        }
                    }
                    // The reply to the play request is written before the event, so the phone gets
                    // its answer first.
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes());
                    if (line.startsWith("POST /play")) {
                        sendEvent("playing");
                    }
                }
                out.flush();
            }
        } catch (IOException e) {
            // the phone closed the connection
        }
    }

    /**
     * Tells the phone the player's state over the reverse event channel.
     */
    private void sendEvent(String state) throws IOException {
        // The field is read once into a local, so the null check and the write use the same stream
        // even if another reader replaces it in between.
        OutputStream channel = eventChannel;
        if (channel == null) {
            return;
        }
        String plist = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><plist version=\"1.0\"><dict>"
                + "<key>state</key><string>" + state + "</string></dict></plist>";
        // The event is itself an HTTP request written down the reverse connection. Its
        // Content-Length is the length of the ASCII plist.
        channel.write(("POST /event HTTP/1.1\r\nContent-Type: text/x-apple-plist+xml\r\nContent-Length: "
                + plist.length() + "\r\n\r\n" + plist).getBytes());
        channel.flush();
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        // Reads one byte at a time, so nothing past the blank line is consumed. Returns null when
        // the stream ends before a complete head, including a clean close between requests.
        while ((b = in.read()) >= 0) {
            head.write(b);
            if (head.toString().endsWith("\r\n\r\n")) {
                return head.toString();
            }
        }
        return null;
    }

    private static int contentLength(String head) {
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-length:")) {
                // 15 is the length of "content-length:", and the header name is matched
                // case-insensitively. For example, "Content-Length: 42" yields 42.
                return Integer.parseInt(line.substring(15).trim());
            }
        }
        // A head with no length header is treated as having no body.
        return 0;
    }

    private static byte[] readBytes(InputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        for (int read = 0; read < length; ) {
            // read can return fewer bytes than asked for, so the loop continues until length bytes
            // are in. If the stream ends mid-body, it throws, which ends serve.
            int n = in.read(data, read, length - read);
            if (n < 0) {
                throw new IOException("closed");
            }
            read += n;
        }
        return data;
    }
}
