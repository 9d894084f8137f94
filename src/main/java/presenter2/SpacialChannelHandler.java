/*
 * Serves one accepted special-channel connection: it reads framed messages, answers key exchange
 * messages and then streams captured audio over the same socket. Each frame is a 5-byte header, a
 * 4-byte body length then a 1-byte type, followed by the body. Type 1 gets a signed reply, type 2
 * gets a switch reply and starts the audio encoder, and any other type closes the channel.
 * onFinish is the single teardown path, reached when the loop ends, on an unknown type and from
 * the encoder's stop callback; it stops the Startable at most once and removes the handler from
 * the request manager.
 */
package presenter2;

import com.hpplay.sdk.source.api.StreamSink;
import com.hpplay.sdk.source.api.Startable;
import com.hpplay.sdk.source.protocol.encrypt.ProtocolSwitchCrypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class SpacialChannelHandler implements Stoppable, Runnable {
    private static final String TAG = "SpacialChannelHandler";
    private Socket socket = null;
    /**
     * Loaded only after a type 2 frame; it writes to this socket's output stream.
     */
    private StreamSink audioEncoder;
    private InputStream inputStream;
    private OutputStream outputStream;
    private RequestManager connectionManager;
    /**
     * Started when the encoder starts, and stopped at most once because onFinish then clears it.
     */
    private Startable callback;


    public SpacialChannelHandler(RequestManager connectionManager, InputStream reader, Socket socket, Startable callback) {
        this.inputStream = reader;
        this.socket = socket;
        this.connectionManager = connectionManager;
        this.remoteAddress = socket.getInetAddress().getHostAddress();
        Logger.info(TAG,"---> "+socket.getInetAddress().getHostAddress());
        this.callback = callback;
    }

    @Override
    public void run() {
        // len counts the current frame's progress; 0 means the next read is a header.
        byte[] buffer = null;
        byte[] body = null;
        int i = 5;
        byte typeSpace = 0x00;
        int len = 0;
        int length = 0;

        ProtocolSwitchCrypto protocolSwitchCrypto = new ProtocolSwitchCrypto("");

        try {
            outputStream = socket.getOutputStream();
            buffer = new byte[i];
            while (!socket.isClosed()) {
                if (len == 0) {
                    Logger.info(TAG, "--- start listen ---");
                    // A read returning zero or less, such as end of stream, ends the loop.
                    length = inputStream.read(buffer, 0, i);
                    if (length <= 0) {
                        break;
                    }
                }
                // header: 4-byte body length followed by a 1-byte message type
                if (len == 0 && length == i) {
                    byte[] temp = new byte[4];
                    System.arraycopy(buffer, 0, temp, 0, 4);
                    int msgLength = AppContext.bytesToInt(temp);
                    Logger.info(TAG, "spacial msg length " + msgLength);
                    // A zero length, or more than 2,097,152 bytes (2 MiB), closes the channel
                    // instead of allocating the body.
                    if (msgLength == 0 || msgLength > 1024 * 1024 * 2) {
                        break;
                    } else {
                        typeSpace = buffer[4];
                        body = new byte[msgLength];
                        Logger.debug(TAG, "header: " + body.length + "  len 5");
                        len = 5;
                        continue;
                    }
                }
                if (len > 0) {
                    // Reads only what is available now, capped at the bytes still missing, so one
                    // read does not run into the next frame's header.
                    int currentLen = inputStream.available();
                    byte[] temp = new byte[currentLen];
                    if (currentLen > body.length - len) {
                        currentLen = body.length - len;
                        temp = new byte[currentLen];
                    }
                    inputStream.read(temp, 0, temp.length);
                    System.arraycopy(temp, 0, body, len, temp.length);
                    len += currentLen;

                    if (body != null) {
                        Logger.debug(TAG, "body: " + body.length + "  len " + len);
                        // Once the body is full the frame is answered by type; a null reply from
                        // the crypto helper ends the connection.
                        if (len == body.length) {
                            try {
                                if (typeSpace == 0x01) {
                                    byte[] temp1 = protocolSwitchCrypto.buildSignedReply(body, typeSpace);
                                    if (temp1 != null) {
                                        outputStream.write(temp1);
                                        outputStream.flush();
                                    } else {
                                        break;
                                    }
                                } else if (typeSpace == 0x02) {
                                    byte[] temp1 = protocolSwitchCrypto.buildSwitchReply(body, typeSpace);
                                    if (temp1 != null) {
                                        outputStream.write(temp1);
                                        outputStream.flush();
                                        // After the switch reply, audio capture writes to the same
                                        // output stream; a load failure throws into the catch
                                        // below and ends the loop.
                                        startAudioEncoder();
                                    } else {
                                        break;
                                    }
                                } else {
                                    onFinish();
                                }
                                // Back to header mode for the next frame.
                                len = 0;

                            } catch (Exception e) {
                                Logger.warnCause(TAG, e);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        } finally {
            // Runs however the loop ends, so the socket closes and the handler deregisters.
            onFinish();
        }
    }

    /**
     * Bridges the encoder's lifecycle: start forwards to callback, stop tears the channel down.
     */
    Startable encoderListener = new Startable() {
        @Override
        public void start() {
            Logger.info(TAG, "onStartEncoder");
            if (callback != null) {
                callback.start();
            }
        }

        @Override
        public void stop() {
            Logger.info(TAG, "onAudioEncoderExit ");
            onFinish();
        }
    };

    @Override
    public synchronized void onFinish() {
        Logger.info(TAG, "space channel close");
        try {
            if (callback != null) {
                callback.stop();
                callback = null;
            }
            if (audioEncoder != null) {
                audioEncoder.stopCapture();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Logger.warnCause(TAG, e);
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    Logger.warnCause(TAG, e);
                }
            }
            if (connectionManager != null) {
                connectionManager.removeRequest(this);
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }


    private String remoteAddress;

    /**
     * Throws when no encoder module can be loaded, which makes run end the connection through its
     * catch.
     */
    public void startAudioEncoder() throws Exception {
        audioEncoder = ModuleLoader.loadAudioEncoder();
        if (audioEncoder == null) {
            throw new Exception("load audio failed");
        }
        audioEncoder.setOutputStream(outputStream);
        audioEncoder.setCallback(encoderListener);
        audioEncoder.startCapture();
    }
}
