/*
 * Handles one socket connection as a minimal HTTP reader. run reads an 11-byte request prefix,
 * then header bytes one at a time until AppContext.isHeaderComplete, then a body sized from
 * Content-Length, reassembling it from partial reads. The body goes to handleState, which maps
 * stop reasons to warning codes for the PlayerCallback. After one full body, run replies with a
 * bare status line, and in every case its finally block calls onFinish, which closes the stream
 * and socket and unregisters the handler from the RequestManager.
 */
package presenter2;

import android.text.TextUtils;

import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.hpplay.sdk.source.api.PlayerCallbackAdapter;
import com.hpplay.sdk.source.api.PlayerCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;

/**
 * Works with heartbeat, event and photo requests.
 * Reads the request body, parses it as a property list and reports stop reasons to the listener.
 */
public class RequestHandler implements Stoppable, Runnable {
    private String logTag = "RequestHandler";
    private final InputStream inputStream;
    private final Socket socket;
    private PlayerCallback listener;
    private RequestManager manager;
    /**
     * Captured at construction and passed along with warnings to PlayerCallbackAdapter listeners.
     */
    private String clientAddress;

    /**
     * Each header is exactly 11 characters, which matches the initial buffer size, so one full
     * read can be compared directly.
     */
    private static final String HEART_HEADER = "POST /heart";
    private static final String PHOTO_HEADER = "POST /photo";
    private static final String EVENT_HEADER = "POST /event";

    private static final String STATE_KEY = "state";
    private static final String REASON_KEY = "reason";
    private static final String STATE_STOPPED = "stopped";
    private static final String STATE_SERVER_FORCE_STOPPED = "server_force_stopped";
    private static final String STATE_USER_STOPPED = "user_stopped";
    private static final String STATE_ERROR = "error";
    private static final String STATE_FORCE_STOPPED = "force_stopped";
    private static final String STATE_PREEMPT_STOPPED = "preempt_stopped";

    public RequestHandler(RequestManager manager, PlayerCallback listener, InputStream inputStream,
                          Socket socket) {
        this.inputStream = inputStream;
        this.socket = socket;
        this.listener = listener;
        this.manager = manager;
        // The socket must be non-null and connected; its address is read here.
        clientAddress = socket.getInetAddress().getHostAddress();
        Logger.i(logTag,"---> "+socket.getInetAddress().getHostAddress());
    }

    @Override
    public void onFinish() {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                Logger.w(logTag,e);
            }
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Logger.w(logTag,e);
            }
        }
        if (manager != null) {
            manager.removeRequest(this);
        }
    }

    @Override
    public void run() {
        try {
            OutputStream out = socket.getOutputStream();
            // The buffer length selects the phase: 11 means the request prefix, 1 means reading
            // header bytes, and any other length is the remaining body size.
            byte[] buffer = new byte[11];
            // buff gathers prefix and header bytes; dataList keeps body chunks from partial reads
            // in arrival order.
            ArrayList<Byte> buff = new ArrayList<>();
            ArrayList<byte[]> dataList = new ArrayList<>();
            int read = 0;
            boolean streamFlag = false;
            // Ends on socket close, end of stream, a read exception or a fully handled body.
            while (!socket.isClosed()) {
                try {
                    read = inputStream.read(buffer);
                } catch (Exception e) {
                    Logger.w(logTag,e);
                    break;
                }
                if (read < 0) {
                    break;
                }
                if (read == 0) {
                    continue;
                }
                // Header bytes are read one at a time so that nothing past the header's end is
                // consumed before the body size is known.
                if (buffer.length == 1) {
                    buff.add(buffer[0]);
                    if (AppContext.isHeaderComplete(buff)) {
                        byte[] data = new byte[buff.size()];
                        for (int i = 0; i < data.length; i++) {
                            data[i] = buff.get(i);
                        }
                        String header = new String(data);
                        Logger.d("header", "" + header);
                        try {
                            int length = AppContext.parseContentLength(header);
                            Logger.d(logTag, "contentLength" + length);
                            // A Content-Length outside 1..2097151 resets to the prefix phase
                            // without reading the body. For example, 0 gives back an 11-byte
                            // buffer, while 512 gives a 512-byte body buffer.
                            if (length <= 0 || length >= 2097152) {
                                buffer = new byte[11];
                                buff.clear();
                            } else {
                                buffer = new byte[length];
                                buff.clear();
                            }
                        } catch (Exception e) {
                            Logger.w(logTag,e);
                            // On a parse failure the phase resets, but buff is not cleared.
                            buffer = new byte[11];
                        }
                    }
                    continue;
                }
                // Matching prefixes are kept in buff as the start of the header; any other prefix
                // leaves buff empty. Either way, the finally block switches to one-byte header
                // reading.
                if (buffer.length == 11 && !streamFlag) {
                    try {
                        buff.clear();
                        String head = new String(buffer, 0, buffer.length);
                        if (head.equals(HEART_HEADER) || head.equals(EVENT_HEADER) || head.equals
                                (PHOTO_HEADER)) {
                            for (int i = 0; i < buffer.length; i++) {
                                buff.add(buffer[i]);
                            }
                        }
                        Logger.d(logTag, head);
                    } catch (Exception e) {
                        Logger.w(logTag,e);
                    } finally {
                        buffer = new byte[1];
                    }
                    continue;
                }
                buff.clear();
                try {
                    // Partial body read: the chunk is stored and the buffer shrinks to the
                    // remaining size. For example, with Content-Length 100 and a read of 60, a
                    // 40-byte buffer follows. streamFlag is set when exactly 11 bytes remain so
                    // that the prefix branch is not taken.
                    if (read < buffer.length) {
                        Logger.d(logTag, "---------------------->" + buffer.length + "  ----------------   " + read);
                        byte[] temp = new byte[read];
                        System.arraycopy(buffer, 0, temp, 0, read);
                        dataList.add(temp);
                        buffer = new byte[buffer.length - read];
                        streamFlag = buffer.length == 11;
                        continue;
                    }
                    // A full read completes the body: the total length is the stored chunks plus
                    // this read, copied in order.
                    int byteLength = read;
                    for (int i = 0; i < dataList.size(); i++) {
                        byteLength += dataList.get(i).length;
                    }
                    byte[] byteBuff = new byte[byteLength];
                    int baseIndex = 0;
                    for (int i = 0; i < dataList.size(); i++) {
                        System.arraycopy(dataList.get(i), 0, byteBuff, baseIndex, dataList.get(i)
                                .length);
                        baseIndex += dataList.get(i).length;
                    }
                    System.arraycopy(buffer, 0, byteBuff, baseIndex, read);
                    // Decoded with the platform default charset.
                    String text = new String(byteBuff, 0, byteBuff.length);
                    Logger.i(logTag,text);
                    handleState(text);
                    // Only a status line is written. Closing the socket's output stream also
                    // closes the socket, and break leads to onFinish.
                    out.write("HTTP/1.1 200 OK".getBytes());
                    out.close();
                    break;
                } catch (Exception e) {
                    Logger.w(logTag,e);
                    // After a failure while assembling the body, stored chunks are discarded and
                    // reading restarts at the prefix phase.
                    buffer = new byte[11];
                    dataList.clear();
                    streamFlag = false;
                }
            }
        } catch (Exception e) {
            Logger.w(logTag,e);
        } finally {
            onFinish();
        }
    }

    /**
     * Does nothing without a listener, and returns quietly if parsing fails or the "state" key is
     * missing. Only "stopped" with one of three known reasons produces a callback: onWarning with
     * the client address for adapter listeners, otherwise onBufferUpdate with the same two codes.
     * "error" is only logged.
     */
    private void handleState(String legeditStr) {
        Logger.i(logTag,"------>"+legeditStr);
        if (listener != null) {
            NSDictionary rootDict;
            try {
                // A root that is not a dictionary throws ClassCastException, which is caught here
                // and ends handling.
                rootDict = (NSDictionary) PropertyListParser.parse(legeditStr.getBytes());
            } catch (Exception e) {
                Logger.w(logTag,e);
                return;
            }
            if (rootDict == null || !rootDict.containsKey(STATE_KEY)) {
                return;
            }
            String stateValue = rootDict.objectForKey(STATE_KEY).toString();
            switch (stateValue) {
                case STATE_STOPPED:
                    if (rootDict.containsKey(REASON_KEY)) {
                        String reasonValue = rootDict.objectForKey(REASON_KEY).toString();
                        // For example, state "stopped" with reason "preempt_stopped" calls
                        // onWarning(211005, 211030, clientAddress) on an adapter listener.
                        if (listener instanceof PlayerCallbackAdapter) {
                            Logger.i(logTag, "callback for IConferenceMirrorListener");
                            if (TextUtils.equals(reasonValue, STATE_FORCE_STOPPED)) {
                                ((PlayerCallbackAdapter) listener).onWarning(211005, 211031, clientAddress);
                            } else if (TextUtils.equals(reasonValue, STATE_PREEMPT_STOPPED)) {
                                ((PlayerCallbackAdapter) listener).onWarning(211005, 211030, clientAddress);
                            } else if (TextUtils.equals(reasonValue, STATE_SERVER_FORCE_STOPPED)) {
                                ((PlayerCallbackAdapter) listener).onWarning(211005, 211032, clientAddress);
                            }
                        } else {
                            // Listeners that are not adapters get the same codes through
                            // onBufferUpdate, without the client address.
                            if (TextUtils.equals(reasonValue, STATE_FORCE_STOPPED)) {
                                listener.onBufferUpdate(211005, 211031);
                            } else if (TextUtils.equals(reasonValue, STATE_PREEMPT_STOPPED)) {
                                listener.onBufferUpdate(211005, 211030);
                            } else if (TextUtils.equals(reasonValue, STATE_SERVER_FORCE_STOPPED)) {
                                listener.onBufferUpdate(211005, 211032);
                            }
                        }
                    }
                    break;
                case STATE_ERROR:
                    Logger.d(logTag, "ERROR");
                    break;
                default:
                    break;
            }
        }

    }
}
