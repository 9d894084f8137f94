/*
 * Opens a TCP connection to a device, requests a picture payload and reassembles the reply.
 * connectSocket connects on a background thread; on success onConnected starts a reader thread
 * that polls the socket, checks a 5-byte header and accumulates chunks until the announced total
 * length is reached. The reader then passes the body to dispatchPicture, which hands it to the
 * PicListener when the status byte is 0. requestPicture stores that listener and sends a bare
 * op-code packet built by ControlPacketBuilder. The socket, output stream, connected flag, host
 * and port come from BaseControl and are shared across these threads; disconnect clears them and
 * ends the reader loop.
 */
package com.hpplay.common.sendcontrol;

import android.util.Log;

import com.hpplay.common.utils.HpplayLog;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TeleClient extends BaseControl {
    private final String TAG2 = TeleClient.class.getSimpleName();
    /**
     * Single shared instance, created on the first getInstance call.
     */
    public static TeleClient INSTANCE;
    /**
     * Set by requestPicture and read on the reader thread when a complete reply arrives; replacing
     * it redirects later replies.
     */
    private PicListener picListener;

    public TeleClient() {
    }

    public static TeleClient getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TeleClient();
        }
        return INSTANCE;
    }


    /**
     * Returns immediately; the connection attempt and, on success, the start of the reader thread
     * happen on a new thread.
     */
    public void connectSocket(final String ip, final int port) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                connectSocketSync(ip, port);
            }
        }).start();

    }

    /**
     * Replaces the shared socket with a fresh one and connects with a 2000 ms timeout; any failure
     * is logged and disconnect resets the shared state, so failure shows only as connected staying
     * false.
     */
    private void connectSocketSync(String ip, int port) {
        {
            socket = new Socket();
            try {
                HpplayLog.info(TAG2, "try to connect ip=" + ip + ",port = " + port);
                socket.connect(new InetSocketAddress(ip, port), 2000);
                socket.setTcpNoDelay(true);
                socket.setReuseAddress(true);
                if (socket.isConnected()) {
                    HpplayLog.info(TAG2, "isConnected");
                    // connected must be true before onConnected runs, because the reader loop runs
                    // only while it is set.
                    connected = true;
                    onConnected();
                }
            } catch (Exception e) {
                HpplayLog.warnException(TAG2, e);
                disconnect();
            }
        }
    }

    @Override
    public void disconnect() {
        // Clearing connected stops the reader thread's loop at its next check; dropping the socket
        // and stream makes the next requestPicture reconnect.
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {

            }
            socket = null;
        }
        if (outputStream != null) {
            outputStream = null;
        }
        connected = false;
    }

    @Override
    protected void onConnected() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (socket == null || !socket.isConnected()) {
                        return;
                    }

                    // Reassembly state is kept across loop passes: data holds the bytes gathered
                    // so far, length their count and totalLength the size announced by the header;
                    // length 0 means a new reply is expected.
                    byte[] data = null;
                    int length = 0;
                    int totalLength = 0;
                    while (connected) {
                        // While the socket is closed but connected is still true, the loop keeps
                        // polling instead of exiting.
                        if (!socket.isConnected() || socket.isClosed()) {
                            continue;
                        }
                        InputStream inputStream = socket.getInputStream();
                        DataInputStream in = new DataInputStream(inputStream);
                        // Only bytes already available are read, so each pass handles whatever
                        // arrived since the last one; zero available means there is nothing to do
                        // yet.
                        byte[] tmpData = new byte[in.available()];
                        if (tmpData.length == 0) {
                            continue;
                        }
                        int len = tmpData.length;
                        HpplayLog.info(TAG2, "Tele data pack len ：" + len);
                        //接收头部4个字节长度，获取总长度
                        if (length == 0) {
                            // A header chunk needs at least 5 bytes: the 4-byte length and the
                            // message type.
                            if (len < 5) {
                                continue;
                            }
                            // The whole available chunk is read, so the header and any following
                            // bytes land in tmpData together.
                            in.read(tmpData);
                            totalLength = bytesToInt(tmpData);
                            HpplayLog.info(TAG2, "Tele data pic len: " + totalLength);
                            byte mMsgType = tmpData[4];
                            HpplayLog.info(TAG2, "Tele data msgType: " + mMsgType);
                            // A chunk that is not type 78, or that announces fewer than 1000 or
                            // more than 10,000,000 bytes, is dropped; its bytes are already
                            // consumed, and the next chunk is again treated as a header.
                            if (mMsgType != 78 || totalLength > 10000000 || totalLength < 1000) {
                                HpplayLog.info(TAG2, "Tele data bad data ********");
                                continue;
                            }

                            // Marks the header chunk as the start of data; the identity check
                            // below then skips appending it a second time.
                            data = tmpData;
                            length += len;
                        }
                        try {
                            // Later chunks are appended; for example, totalLength 5000 arriving as
                            // 1200 then 3800 bytes reaches length 5000 on the second pass.
                            if (data != tmpData) {
                                byte[] buffer = new byte[len];
                                in.read(buffer);
                                data = concatBytes(data, buffer);
                                length += len;
                            }
                            HpplayLog.info(TAG2, "===========Tele data totalLength: " + totalLength + " == length : " + length);
                            // Bytes 4, 5 and 6 are type, status and format, and the body runs from
                            // byte 7 up to totalLength, so the 5000-byte example yields 4993 body
                            // bytes; bytes past totalLength in the last chunk are not kept.
                            if (length >= totalLength) {
                                HpplayLog.info(TAG2, "Tele data pic data read done " + data.length);
                                int msgType = data[4];
                                int status = data[5];
                                int format = data[6];
                                HpplayLog.info(TAG2, "Tele data msgType： " + msgType + " -- status：" + status + " -- format：" + format);
                                byte[] body2Byte = new byte[totalLength - 7];
                                System.arraycopy(data, 7, body2Byte, 0, body2Byte.length);
                                dispatchPicture(length, msgType, status, body2Byte);
                                //清空数据
                                length = 0;
                            }
                        } catch (Exception e) {
                            HpplayLog.warnException(TAG2, e);
                        }

                    }
                } catch (Exception e) {
                    HpplayLog.warnException(TAG2, e);
                }
            }
        }).start();

    }

    /**
     * length is the count of bytes gathered, not the body size; it must exceed the 7 header bytes,
     * and the type must equal MSG_TYPE_78. Status 0 delivers the body, and any other status is
     * only logged.
     */
    private void dispatchPicture(int length, int msgType, int status, byte[] body2Byte) {
        HpplayLog.info(TAG2, "body2Bytelength = " + body2Byte.length);
        //图片的内容减去头部7个字节需要大于0
        if (length - 1 - 4 - 1 - 1 <= 0) {
            return;
        }

        if (msgType != MessageType.MSG_TYPE_78) {
            return;
        }
        if (status == 0) {
            if (picListener != null) {
                picListener.onPicture(body2Byte);
            }
        } else {
            HpplayLog.info(TAG2, "piccut failed status = " + status);

        }
    }

    //获取截图
    public void requestPicture(PicListener listener) {
        // Stored before the thread starts so that a reply arriving later finds the listener.
        picListener = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request is only the 5-byte op-code packet for MSG_TYPE_26.
                byte[] bytes = ControlPacketBuilder.buildOpCode(MessageType.MSG_TYPE_26);
                // Without a live socket, this pass only reconnects and sends nothing; the caller
                // has to request again once connected.
                if (socket == null || !socket.isConnected()) {
                    Log.i(TAG2, "socket连接错误,请重试");
                    connectSocketSync(host, port);
                } else {
                    Log.i(TAG2, "sendOrder isConnected" + socket.isConnected());
                    try {
                        Log.i(TAG2, "sendOrder Thread data length = " + bytes.length);
                        if (socket == null) {
                            return;
                        }
                        // Writes straight to the socket's output stream; an IOException on write
                        // drops the connection through disconnect.
                        outputStream = socket.getOutputStream();
                        if (outputStream != null) {
                            outputStream.write(bytes);
                            outputStream.flush();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        disconnect();
                    }
                }

            }
        }).start();

    }

    /**
     * Receives the body bytes of a successful reply, called on the reader thread.
     */
    public interface PicListener {
        void onPicture(byte[] bytes);
    }

}
