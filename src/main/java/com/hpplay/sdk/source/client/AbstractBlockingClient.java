/*
 * Keeps a long-lived framed TCP session to a message server and hands decoded packets to subclass
 * hooks. Each packet is a 16-byte header built or read with PacketCodec, followed by a body. The
 * header's first four bytes give the total length and bytes 8 to 11 give the operation. The atomic
 * state is shared by run(), stop() and the heartbeat thread; run() and the heartbeat loop keep
 * going only while it is RUNNING. The heartbeat thread is started only from run(), after the
 * server sends operation 8.
 */
package com.hpplay.sdk.source.client;

import com.hpplay.common.asyncmanager.CountingThread;

import presenter2.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Observable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Blocking TCP client. run() connects, sends a login packet, then polls the socket every 500 ms
 * until the state leaves RUNNING. Any failure while RUNNING closes the socket, calls
 * onDisconnected(), waits 60 s and calls reconnect().
 */
public abstract class AbstractBlockingClient extends Observable implements Runnable {
    /**
     * Used only as the code that reconnect() passes to onMessage with the text "reConnect"; no
     * wait in this class uses it.
     */
    public static int reconnectInterval = 100000;
    /**
     * Each read pass allocates a buffer of bufferSize bytes. If a packet's length field exceeds
     * it, readFully throws, and run() treats that as a connection failure.
     */
    private static short defaultBufferSize = 4096;
    protected final String host;
    protected final int port;
    protected final String deviceId;
    protected final String sessionKey;
    protected final String appId;
    private final String logTag = "AbstractBlockingClient";
    /**
     * Starts as STOPPED so that the first run() call can win the compareAndSet.
     */
    private final AtomicReference<ClientState> state = new AtomicReference(ClientState.STOPPED);
    private final int bufferSize;
    /**
     * Milliseconds between heartbeats, which is 50 seconds.
     */
    private int heartBeatInterval = 50000;
    /**
     * Read timeout in milliseconds (three minutes). If no byte arrives within that time, the
     * blocking read throws and run() takes the failure path.
     */
    private int socketTimeout = 180000;
    /**
     * The run thread creates both streams, and the heartbeat thread writes through output.
     */
    private final AtomicReference<DataOutputStream> output = new AtomicReference();
    private final AtomicReference<DataInputStream> input = new AtomicReference();
    Socket socket = null;
    private CountingThread heartBeatThread;

    public AbstractBlockingClient(String host, int port, String deviceId, String sessionKey, String appId) {
        this(host, port, deviceId, sessionKey, appId, defaultBufferSize);
    }

    public AbstractBlockingClient(String host, int port, String deviceId, String sessionKey, String appId, int bufferSize) {
        this.host = host;
        this.port = port;
        this.deviceId = deviceId;
        this.sessionKey = sessionKey;
        this.appId = appId;
        this.bufferSize = bufferSize;
    }

    public int getPort() {
        return this.port;
    }

    public String getHost() {
        return this.host;
    }

    public boolean isRunning() {
        return this.state.get() == ClientState.RUNNING;
    }

    public boolean isStopped() {
        return this.state.get() == ClientState.STOPPED;
    }

    public void run() {
        Logger.infoFormatted("AbstractBlockingClient", "run");
        // A second call while already RUNNING returns at once, so only one read loop exists per
        // client.
        if (!this.state.compareAndSet(ClientState.STOPPED, ClientState.RUNNING)) {
            return;
        }
        this.socket = null;

        try {
            // The constructor blocks until the connection is made. A refused or unreachable host
            // throws into the catch below while the state is RUNNING, which leads to the
            // disconnect and retry path.
            this.socket = new Socket(this.host, this.port);
            this.socket.setSoTimeout(this.socketTimeout);
            Logger.debug("imserver", "start connect im IP " + this.host + "  " + this.port);
            this.output.set(new DataOutputStream(this.socket.getOutputStream()));
            this.input.set(new DataInputStream(this.socket.getInputStream()));
            // Streams are set before sendLogin() and the loop, so neither sees a null stream.

            this.sendLogin();

            while (this.state.get() == ClientState.RUNNING) {
                byte[] response = new byte[this.bufferSize];
                // The operation code is read from bytes 8..11, where sendLogin() and
                // sendHeartBeat() place it in their own headers. One packet is read per pass: the
                // 16-byte header, then the rest of the length its first field gives.
                if (this.input.get().read(response, 0, 1) != -1) {
                    this.input.get().readFully(response, 1, 15);
                    // For example, a length field of 40 reads 24 more bytes into offsets 16 to 39.
                    this.input.get().readFully(response, 16, (int) (long) PacketCodec.readNumber(response, 0, 4) - 16);
                    // Passes the buffer size minus 16 rather than the packet length, so the body
                    // can carry trailing zero bytes from the fresh buffer.
                    byte[] message = PacketCodec.readBody(response, response.length - 16);
                    Long operation = PacketCodec.readNumber(response, 8, 4);

                    if (3 == operation) {
                        this.onAck();
                    } else if (8 == operation) {
                        Logger.infoFormatted("AbstractBlockingClient", "run operation: " + operation);
                        this.onKeepAlive();
                        this.startHeartBeat();
                    } else {
                        // A body with no comma or no closing brace makes substring throw. The
                        // exception is logged here and the loop continues with the next packet.
                        try {
                            String text = new String(message);
                            String[] mess = text.split(",");
                            Logger.infoFormatted("AbstractBlockingClient", "run operation: " + text);
                            // The part before the first comma is parsed as hex, and the rest is
                            // cut off after the last closing brace, which drops the trailing zero
                            // bytes. For example, a body of "1a,{x}" followed by padding calls
                            // onMessage(26, "{x}").
                            this.onMessage(Long.valueOf(mess[0], 16), text.substring(mess[0].length() + 1, text.lastIndexOf("}") + 1));
                        } catch (Exception e) {
                            Logger.warnFormattedCause("AbstractBlockingClient", e);
                        }
                    }
                }
                // Because one packet is handled per pass, at most about two packets are read each
                // second.
                Thread.sleep(500L);
            }

        } catch (Exception e) {
            Logger.warnFormattedCause("AbstractBlockingClient", e);
            // Not RUNNING here means stop() already ran, and the exception came from it closing
            // the socket. So run() returns without onDisconnected or reconnect, and without
            // logging "run end".
            if (this.state.get() != AbstractBlockingClient.ClientState.RUNNING) {
                return;
            }
            Logger.infoFormatted("AbstractBlockingClient", "Client failure: " + e.getMessage());
            try {
                // Setting STOPPED first ends the heartbeat loop and lets a later run() pass its
                // compareAndSet.
                this.state.set(AbstractBlockingClient.ClientState.STOPPED);
                if (this.socket != null) {
                    this.socket.close();
                }

                this.onDisconnected();
            } catch (Exception disconnectException) {
                Logger.warnFormattedCause("AbstractBlockingClient", disconnectException);
            }
            try {
                // This wait happens on the run thread, so that thread is held for 60 seconds
                // before reconnect().
                Thread.sleep(60000L);
            } catch (Exception sleepException) {
                Logger.warnFormattedCause("AbstractBlockingClient", sleepException);
            }
            reconnect();
        }
        Logger.infoFormatted("AbstractBlockingClient", "run end");
    }

    /**
     * Opens no socket. It reports the reconnect through onMessage and interrupts any heartbeat
     * thread, so a new connection needs run() to be called again.
     */
    public void reconnect() {
        this.onMessage((long) reconnectInterval, "reConnect");
        if (heartBeatThread != null) {
            try {
                heartBeatThread.interrupt();
            } catch (Exception e) {
                Logger.warnFormattedCause("AbstractBlockingClient", e);
            }
        }
    }

    /**
     * Receives the hex-decoded code and the trimmed text of ordinary packets, and also the
     * reconnect signal from reconnect().
     */
    protected abstract void onMessage(long code, String message);

    protected abstract void onPacket(Long length, Long protocol, Long operation, Long subType, Long code, String message);

    protected abstract void onText(String text);

    protected abstract void onConnectionChanged(boolean connected);

    protected abstract void onKeepAlive();

    protected abstract void onAck();

    protected abstract void onDisconnected();

    /**
     * Setting STOPPED ends both the read loop and the heartbeat loop at their next check. Closing
     * the socket makes a blocked read throw, which ends run() without onDisconnected() or
     * reconnect(). Always returns false.
     */
    public boolean stop() {
        Logger.debug("imserver", "stop");
        this.state.set(AbstractBlockingClient.ClientState.STOPPED);
        if (this.socket != null) {
            try {
                this.socket.close();
                // The reference is cleared only when close succeeds; if close throws, the socket
                // field keeps the old socket.
                this.socket = null;
            } catch (IOException e) {
                Logger.warnFormattedCause("AbstractBlockingClient", e);
            }
        }

        if (this.input != null && this.input.get() != null) {
            try {
                this.input.get().close();
            } catch (IOException e) {
                Logger.warnFormattedCause("AbstractBlockingClient", e);
            }
        }
        try {
            // heartBeatThread is still null if no operation-8 packet ever arrived. The resulting
            // exception is caught and logged.
            heartBeatThread.interrupt();
        } catch (Exception e) {
            Logger.warnFormattedCause("AbstractBlockingClient", e);
        }
        return false;
    }

    /**
     * synchronized together with sendHeartBeat, so a login and a heartbeat never interleave bytes
     * on the stream. The streams must already be set by run(). The body is
     * deviceId;sessionKey;appId, and the header carries operation 7. For example, "abc", "k1" and
     * "x" give an 8-character body and a length field of 24.
     */
    public synchronized Boolean sendLogin() throws IOException {
        String body = this.deviceId + ";" + this.sessionKey + ";" + this.appId;
        // The length field counts characters, so it matches the bytes sent only while every
        // character encodes to one byte in the default charset.
        int length = body.length() + 16;
        byte[] byteInit = new byte[16];

        // 16-byte header followed by the body; the operation code sits at offset 8
        int offset = PacketCodec.writeNumber(byteInit, (long) length, 0, 4);
        offset = PacketCodec.writeNumber(byteInit, 16L, offset, 2);
        offset = PacketCodec.writeNumber(byteInit, 1L, offset, 2);
        offset = PacketCodec.writeNumber(byteInit, 7L, offset, 4);
        PacketCodec.writeNumber(byteInit, 1L, offset, 4);
        this.output.get().write(PacketCodec.append(byteInit, body.getBytes()));
        this.output.get().flush();
        return true;
    }

    /**
     * Sends operation 2 with only the device id as the body. For example, deviceId "abc" gives a
     * length field of 19.
     */
    public synchronized Boolean sendHeartBeat() throws IOException {
        Logger.debugFormatted("AbstractBlockingClient", "heartBeatWrite");
        String body = this.deviceId;
        int length = body.length() + 16;
        byte[] byteInit = new byte[16];
        int offset = PacketCodec.writeNumber(byteInit, (long) length, 0, 4);
        offset = PacketCodec.writeNumber(byteInit, 16L, offset, 2);
        offset = PacketCodec.writeNumber(byteInit, 1L, offset, 2);
        offset = PacketCodec.writeNumber(byteInit, 2L, offset, 4);
        PacketCodec.writeNumber(byteInit, 1L, offset, 4);
        this.output.get().write(PacketCodec.append(byteInit, body.getBytes()));
        this.output.get().flush();
        return true;
    }

    private int checksum(String str) {
        int s = 0;
        byte[] arr = str.getBytes();

        for (byte anArr : arr) {
            s += anArr;
        }

        return s;
    }

    /**
     * Starts a thread running HeartBeatTask unless one is still alive.
     */
    private void startHeartBeat() {
        Logger.info("AbstractBlockingClient", "heartBeat");
        // Called on every operation-8 packet, so repeated keep-alives reuse the running thread
        // instead of starting another one.
        if (this.heartBeatThread != null && this.heartBeatThread.isAlive()) {
            return;
        }
        this.heartBeatThread = new CountingThread(new HeartBeatTask());
        this.heartBeatThread.start();
    }

    class HeartBeatTask implements Runnable {
        /**
         * Sleeps before each send, so the first heartbeat goes out 50 seconds after the thread
         * starts. An interrupt only cuts the sleep short: one heartbeat is still attempted, and
         * the loop ends at the next state check once the state is no longer RUNNING.
         */
        public void run() {
            while (AbstractBlockingClient.this.state.get() == AbstractBlockingClient.ClientState.RUNNING) {
                try {
                    Thread.sleep(AbstractBlockingClient.this.heartBeatInterval);
                } catch (Exception e) {
                    Logger.warnFormattedCause("AbstractBlockingClient", e);
                }
                try {
                    AbstractBlockingClient.this.sendHeartBeat();
                } catch (Exception e) {
                    Logger.warnFormattedCause("AbstractBlockingClient", e);
                }
            }
        }
    }

    private enum ClientState {
        STOPPED,
        STOPPING,
        RUNNING;
    }
}
