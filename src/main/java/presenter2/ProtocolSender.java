/*
 * Sends command frames over one socket from a single background thread, optionally through a
 * handshake cipher. A connect method records host and port and starts a SenderThread. That thread
 * opens the socket, runs the handshake when a cipher was given, reports the outcome to the
 * ResultListener, then drains packetQueue. send() only enqueues, so the caller's thread never
 * touches the socket and messages go out one at a time in queue order, each reply handed back to
 * that message's DataCallback. disconnect() stops the thread, empties the queue and closes the
 * streams and socket inherited from BaseSender.
 */
package presenter2;

import com.hpplay.sdk.source.protocol.encrypt.LelinkEncryptHandshake;

import java.io.IOException;
import java.util.Random;

/**
 * 提供cmd的基本传输方式，包含建立连接、发送数据、加密解密的基本操作
 */
public class ProtocolSender extends BaseSender {
    /**
     * Result strings passed to ResultListener and DataCallback; ENCRYPT_FAILED is what the
     * ResultListener gets when the handshake status code equals FAILED.
     */
    public static final String SUCCESS = "success";
    public static final String ENCRYPT_FAILED = "encrypt_failed";
    public static final String FAILED = "failed";

    private static final String TAG = "ProtocolSender";
    /**
     * Starts at 3571 and each connect() adds Random.nextInt(100), a value from 0 to 99, so after
     * the first call it lies in 3571–3670; in this class it is only logged.
     */
    private int keepAlivePort = 3571;
    private SenderThread senderThread;
    /**
     * Written by the sender thread from openSocket(); isConnected() reads the thread's running
     * flag, not this field.
     */
    private boolean socketReady = false;
    /**
     * Shared between callers of send(), which push, and the sender thread, which pops;
     * disconnect() clears it, so messages still waiting are dropped without any callback.
     */
    private MessageQueue2 packetQueue = new MessageQueue2();


    /**
     * 不加密
     *
     * @param ip
     * @param port
     * @param listener
     */
    public void connect(String ip, int port, ResultListener listener) {
        host = ip;
        this.port = port;
        keepAlivePort += new Random().nextInt(100);
        Logger.debug(TAG, "-->" + host + "  " + this.port + "   keepAlive mPort " + keepAlivePort);
        // Shutting down the previous thread also closes and nulls the old socket and streams, so
        // run() of the new thread finds no socket and opens a fresh one.
        if (senderThread != null) {
            disconnect();
        }
        senderThread = new SenderThread(listener);
        senderThread.start();
    }

    /**
     * 无pin码加密
     *
     * @param ip
     * @param port
     * @param clientKey
     * @param listener
     */
    public void connectEncrypted(String ip, int port, String clientKey, ResultListener listener) {
        // run() opens a socket and runs the handshake only when socket or output is null, so the
        // handshake happens only on a connection with no socket still set.
        host = ip;
        this.port = port;
        LelinkEncryptHandshake cipher = new LelinkEncryptHandshake(clientKey);
        // The pin code is set to null here, the only difference from connectEncryptedWithKey,
        // which passes the caller's pin.
        cipher.setPinCode(null);
        Logger.debug(TAG, "-->" + host + "  " + this.port + "   keepAlive mPort " + keepAlivePort);
        senderThread = new SenderThread(cipher, listener);
        senderThread.start();
    }

    /**
     * 有pin码加密
     *
     * @param ip
     * @param port
     * @param clientKey
     * @param pinCode
     * @param listener
     */
    public void connectEncryptedWithKey(String ip, int port, String clientKey, String pinCode, ResultListener listener) {
        host = ip;
        this.port = port;
        LelinkEncryptHandshake cipher = new LelinkEncryptHandshake(clientKey);
        cipher.setPinCode(pinCode);
        Logger.debug(TAG, "-->" + host + "  " + this.port + "   keepAlive mPort " + keepAlivePort);
        senderThread = new SenderThread(cipher, listener);
        senderThread.start();
    }

    /**
     * Only stores host and port; it starts no thread and leaves any open socket as it is.
     */
    public void setAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * 任何的消息都可以发送
     *
     * @param listener
     * @param data
     */
    public void send(DataCallback listener, byte[]... data) {
        // All the byte arrays travel as one message: the encrypted path passes the whole array to
        // cipher.encrypt and sends one frame, the plain path passes it to sendRaw or
        // sendRawForResult.
        ProtocolMessage call = new ProtocolMessage();
        call.setData(data);
        call.setCallback(listener);
        try {
            // Nothing here checks that a sender thread is running; a message pushed while none
            // runs stays queued until a later thread pops it or disconnect() clears the queue. An
            // interrupted push is logged and the message is lost.
            packetQueue.push(call);
        } catch (InterruptedException e) {
            Logger.warnCause(TAG, e);
        }
    }


    /**
     * Reports the thread's running flag, which is true from construction until shutdown() or a
     * failed handshake, so it can be true before the socket is open.
     */
    public boolean isConnected() {
        if (senderThread != null) {
            return senderThread.isRunning();
        } else {
            return false;
        }
    }

    /**
     * 断开所有连接
     */
    public synchronized void disconnect() {
        // shutdown() clears the listener and the running flag before interrupt(), so a thread
        // woken from pop() finds running false and leaves its loop without reporting anything.
        if (senderThread != null) {
            Logger.debug("clskt", "stop thread");
            senderThread.shutdown();
            senderThread.interrupt();
            senderThread = null;
        }

        // Queued messages are discarded here and their callbacks are never called.
        packetQueue.clear();

        if (this.output != null) {
            try {
                this.output.close();
            } catch (IOException e) {
                Logger.warnCause(TAG, e);
            }
        }
        if (this.input != null) {
            try {
                this.input.close();
            } catch (IOException e) {
                Logger.warnCause(TAG, e);
            }
        }
        if (this.socket != null) {
            try {
                // The finally nulls all three fields even if close() throws, which lets the next
                // thread's run() see a null socket and open a new one.
                try {
                    this.socket.close();
                    Logger.debug(TAG, "" + this.socket.isClosed());
                } catch (IOException e) {
                    Logger.warnCause(TAG, e);
                }
            } finally {
                this.socket = null;
                this.output = null;
                this.input = null;
            }
        }

    }

    /**
     * Runs one connection: holds the listener for the connect result and, for encrypted
     * connections, the cipher used for the handshake and for every message afterwards.
     */
    class SenderThread extends Thread {
        private ResultListener listener;
        private boolean running = true;
        private LelinkEncryptHandshake cipher;

        public SenderThread(ResultListener listener) {
            super();
            this.listener = listener;
        }

        public SenderThread(LelinkEncryptHandshake cipher, ResultListener listener) {
            super();
            this.listener = listener;
            this.cipher = cipher;
        }

        /**
         * Clearing the listener stops any later onResult calls. reset() is called on the cipher
         * only once, because the reference is dropped afterwards.
         */
        public void shutdown() {
            this.listener = null;
            this.running = false;
            if (cipher != null) {
                cipher.reset();
                cipher = null;
            }
        }

        public boolean isRunning() {
            return this.running;
        }

        @Override
        public void run() {
            super.run();

            // When a socket and output are already set, the whole body is skipped and the thread
            // ends without any callback.
            if ((socket == null || output == null)) {
                socketReady = openSocket();
                Logger.debug(TAG, "create local socket " + socketReady);
                if (socketReady) {
                    // A false handshake result sets running false, so SUCCESS is not sent and the
                    // send loop never starts.
                    if (cipher != null) {
                        long t1 = System.currentTimeMillis();
                        running = handshake(cipher, TAG);
                        Logger.debug(TAG, (System.currentTimeMillis() - t1) + "   " + running + " thread name " + getName());
                        if (!running) {
                            if (listener != null) {
                                // The status code is compared to FAILED, "603" and "453".
                                // Any other value gives the listener no callback at all.
                                if (cipher.getStatusCode().equals(FAILED)) {
                                    listener.onResult(ENCRYPT_FAILED);
                                } else if (cipher.getStatusCode().equals("603")) {
                                    listener.onResult("603");
                                } else if (cipher.getStatusCode().equals("453")) {
                                    listener.onResult("453");
                                }
                            }
                        }
                    }

                    // In the plain path running is still true from construction, so a plain
                    // connect reports SUCCESS as soon as the socket opens.
                    if (listener != null && running) {
                        listener.onResult(SUCCESS);
                    }
                    while (running) {
                        try {
                            // A null pop with running still true just loops again; a null after
                            // shutdown ends the thread.
                            ProtocolMessage message = packetQueue.pop();
                            if (message == null) {
                                if (running) {
                                    continue;
                                } else {
                                    return;
                                }
                            }
                            Logger.debug("ProtocolSenderptc", "  thread name :  " + this.getName() + "\r\n" + new String(message.getData()[0]));
                            byte[] result = null;
                            String data = null;
                            if (cipher != null) {
                                long encryptStart = System.currentTimeMillis();
                                byte[] encry = null;
                                try {
                                    // An exception in either cipher step ends the thread, and this
                                    // message's callback gets FAILED.
                                    encry = cipher.encrypt(message.getData());
                                } catch (Exception e) {
                                    Logger.warnCause(TAG, e);
                                    running = false;
                                    if (message.getCallback() != null && message.getCallback() instanceof DataCallback) {
                                        message.getCallback().onData(FAILED);
                                    }
                                    return;
                                }
                                long encryptEnd = System.currentTimeMillis();
                                Logger.debug("usetime", "build time ------> " + (encryptEnd - encryptStart));
                                // The encrypted bytes go out as a single frame and the reply is
                                // decrypted; a null encrypt result leaves result null, which gives
                                // FAILED below.
                                if (encry != null) {
                                    result = sendFrames(new byte[][]{encry});
                                }
                                // A null or empty reply, or a null decrypt, gives the callback
                                // FAILED instead of text.
                                if (result != null && result.length != 0) {
                                    byte[] decrypt = null;
                                    try {
                                        decrypt = cipher.decrypt(result);
                                    } catch (Exception e) {
                                        Logger.warnCause(TAG, e);
                                        running = false;
                                        if (message.getCallback() != null && message.getCallback() instanceof DataCallback) {
                                            message.getCallback().onData(FAILED);
                                        }
                                        return;
                                    }
                                    Logger.debug("usetime", "send time and decode ------> " + (System.currentTimeMillis() - encryptStart));
                                    if (decrypt != null) {
                                        // Decoded with the platform default charset, as is the
                                        // plain reply below.
                                        data = new String(decrypt);
                                    } else {
                                        data = FAILED;
                                    }
                                } else {
                                    data = FAILED;
                                }
                            } else {
                                // An EmptyResultListener gets the raw reply bytes through onBytes
                                // with code 1 and no text; if it is also a DataCallback it then
                                // gets onData(null), since data stays null on this branch.
                                if (message.getCallback() != null && message.getCallback() instanceof EmptyResultListener) {
                                    byte[] bytes = sendRawForResult(message.getData());
                                    ((EmptyResultListener) message.getCallback()).onBytes(1, bytes);
                                } else {
                                    byte[] bytes = sendRaw(message.getData());
                                    if (bytes != null && bytes.length != 0) {
                                        data = new String(bytes);
                                    } else {
                                        data = FAILED;
                                    }
                                }
                            }

                            // Only a DataCallback receives the text; with a null callback the
                            // reply is dropped.
                            if (message.getCallback() != null && message.getCallback() instanceof DataCallback) {
                                message.getCallback().onData(data);
                            }
                        } catch (InterruptedException e) {
                            Logger.warnCause(TAG, e);
                        }

                    }
                } else {
                    // A socket that fails to open is reported as FAILED and the thread ends.
                    if (listener != null) {
                        listener.onResult(FAILED);
                    }
                }
            }
        }
    }


    /**
     * Receives SUCCESS, FAILED, ENCRYPT_FAILED, "603" or "453" at most once per connection, called
     * on the sender thread.
     */
    public interface ResultListener {
        void onResult(String result);
    }
}
