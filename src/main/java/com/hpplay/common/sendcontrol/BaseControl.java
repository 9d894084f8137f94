package com.hpplay.common.sendcontrol;

import com.hpplay.common.utils.HpplayLog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A control connection to a dongle: the socket, the frames waiting to go out and the thread that
 * connects and then writes them in order. Frames are a 4-byte length (most significant byte
 * first) and a type byte, then the body.
 */
public abstract class BaseControl {
    private static final String TAG = "BaseControl";
    private static final int CONNECT_TIMEOUT = 2000;
    protected volatile Socket socket;
    protected OutputStream outputStream;
    protected volatile boolean connected;
    protected String host;
    protected int port;
    protected WriterThread writerThread;
    protected final FrameQueue queue = new FrameQueue();

    public abstract void disconnect();

    /**
     * Called on the writer thread once the socket is connected.
     */
    protected abstract void onConnected();

    public static int bytesToInt(byte[] bytes) {
        return ((bytes[0] & 0xff) << 24) | ((bytes[1] & 0xff) << 16) | ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff);
    }

    public static int bytesToShort(byte[] bytes) {
        return ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
    }

    /**
     * Least significant byte first, so the first byte carries a small value: 5 gives {5, 0, 0, 0}.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] concatBytes(byte[] first, byte[] second) {
        if (first == null) {
            return second;
        }
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * First-in first-out frames; push waits only when the queue is full.
     */
    protected static class FrameQueue {
        private final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();

        public void push(byte[] frame) throws InterruptedException {
            if (frame != null) {
                frames.put(frame);
            }
        }

        byte[] pop() throws InterruptedException {
            return frames.take();
        }

        public void clear() {
            frames.clear();
        }
    }

    /**
     * Connects to the address, then writes each queued frame until shut down or a write fails.
     */
    protected class WriterThread extends Thread {
        private volatile boolean running = true;

        public WriterThread(String ip, int port) {
            super("ControlWriter");
            host = ip;
            BaseControl.this.port = port;
        }

        public void shutdown() {
            running = false;
            interrupt();
        }

        @Override
        public void run() {
            try {
                Socket client = new Socket();
                client.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
                client.setTcpNoDelay(true);
                socket = client;
                outputStream = client.getOutputStream();
                connected = true;
                onConnected();
                while (running && connected) {
                    byte[] frame = queue.pop();
                    outputStream.write(frame);
                    outputStream.flush();
                }
            } catch (InterruptedException e) {
                HpplayLog.info(TAG, "writer stopped");
            } catch (Exception e) {
                HpplayLog.warnException(TAG, e);
                if (running) {
                    disconnect();
                }
            }
        }
    }
}
