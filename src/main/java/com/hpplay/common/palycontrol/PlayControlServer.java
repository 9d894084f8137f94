/*
 * Runs a TCP control server that accepts clients, reads length-prefixed binary messages from each
 * one, turns every message into a DongleDevice passed to the registered PlayControlListener
 * objects, and writes back the replies those listeners fill in. start opens the listening socket
 * on a TaskManager task. Each accepted socket gets its own task that loops over parseData, and the
 * first client also starts a one-second polling task. Frames in both directions are a 4-byte
 * big-endian length that counts itself and the type byte, then a one-byte type, then a payload;
 * mapResponseType picks the reply type and buildPacket encodes it. All these tasks share the
 * listener list, the clients map and the started and stopped flags, and stop or the end of the
 * accept task resets them through cleanup.
 */
package com.hpplay.common.palycontrol;

import com.hpplay.common.asyncmanager.TaskManager;
import com.hpplay.common.utils.HpplayLog;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one listening socket at a time. Call addListener before start, because cleanup runs
 * whenever the server stops, clears the listener list and sets it to null, so listeners must be
 * added again before the next start.
 */
public class PlayControlServer {

    private static final String LOG_TAG = "PlayControl";
    /**
     * Listeners receive every decoded command in list order. After cleanup this field is null,
     * which is why most readers check it for null first and why addListener recreates it.
     */
    private ArrayList<PlayControlListener> listeners = new ArrayList<PlayControlListener>();
    /**
     * Number of attempts on a system-chosen port after the requested port fails with
     * BindException; after 10 failed attempts the task ends and cleanup runs.
     */
    private final int maxRetries = 10;
    private ServerSocket serverSocket;
    /**
     * Set true only in acceptClients and false only in cleanup. The accept loop, the per-client
     * loops and the polling loop all run while it is true, and stop returns without doing anything
     * while it is false.
     */
    private boolean serverStarted = false;
    /**
     * Set true by cleanup. The rebind loop in start checks it before each attempt so it stops
     * retrying once the server has been shut down.
     */
    private boolean serverStopped = false;
    /**
     * Connected clients keyed by socket.hashCode(). The accept task adds entries, and the
     * per-client tasks and parseData remove them; ConcurrentHashMap lets the polling task iterate
     * while other tasks add or remove. An entry's sessionId becomes 1 once that client sends any
     * type other than 26, and only such clients receive polling results.
     */
    public Map<Integer, ClientConnection> clients = new ConcurrentHashMap<>();

    /**
     * Creates the list again when cleanup has set it to null, so a listener added after a stop is
     * kept. The same listener can be added twice and then receives each command twice.
     */
    public void addListener(PlayControlListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<PlayControlListener>();
        }
        listeners.add(listener);
        HpplayLog.info(LOG_TAG, "addControlListener mControlListener: " + listener);
        HpplayLog.info(LOG_TAG, "addControlListener size: " + listeners.size());
    }

    /**
     * List.remove drops only the first matching entry, so a listener added twice stays registered
     * once after one call.
     */
    public void removeListener(PlayControlListener listener) {
        if (!listeners.contains(listener)) {
            return;
        }
        listeners.remove(listener);
        HpplayLog.info(LOG_TAG, "addControlListener mControlListener: " + listener);
        HpplayLog.info(LOG_TAG, "addControlListener size: " + listeners.size());
    }

    /**
     * Returns at once; the socket work runs on a TaskManager task. The task binds port and then
     * blocks in acceptClients until the listening socket is closed, usually by stop, which makes
     * accept throw; the finally block then runs cleanup. Example: if port is taken, the
     * BindException leads to up to 10 tries on port 0, and the port the system chose is reported
     * to the first listener only.
     */
    public void start(int port) {
        TaskManager.getInstance().runRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // createServerSocket must succeed before acceptClients runs, because
                    // acceptClients reads serverSocket directly.
                    createServerSocket(port);
                    acceptClients();
                } catch (BindException e) {
                    HpplayLog.warn(LOG_TAG, "startControl port is already bind! port = " + port);
                    // An attempt that fails, or whose accept loop ends with an exception, moves on
                    // to the next attempt unless stop has run in the meantime and set
                    // serverStopped.
                    for (int i = 0; i < maxRetries; i++) {
                        if (isStoppedByClient()) {
                            return;
                        }
                        try {
                            // Port 0 lets the system choose a free port. The chosen number is read
                            // back with getLocalPort, and clients must connect to that port
                            // instead of the one passed to start.
                            serverSocket = new ServerSocket(0);
                            HpplayLog.info(LOG_TAG, "startControl random port is : " + serverSocket.getLocalPort());
                            // Only the first registered listener is told about the new port; later
                            // listeners are not called.
                            if (listeners != null && listeners.size() > 0) {
                                listeners.get(0).onPortChanged(serverSocket.getLocalPort());
                            }
                            // Blocks accepting clients on the new port; the return below is
                            // reached only if the accept loop ends without throwing.
                            acceptClients();
                            return;
                        } catch (Exception rebindException) {
                            HpplayLog.warn(LOG_TAG, "startControl rebind port is error!");
                        }
                    }
                } catch (SocketException socketException) {
                    HpplayLog.warn(LOG_TAG, "startControl SocketException socket is error!");
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                } finally {
                    cleanup();
                }
            }
        }, null);
    }

    private void setServerStarted(boolean status) {
        HpplayLog.warn(LOG_TAG, "setServerStatus mServerSocket serverStatus = " + status);
        serverStarted = status;
    }

    private void setServerStopped(boolean stop) {
        HpplayLog.warn(LOG_TAG, "setServerStatus mServerSocket serverStop = " + stop);
        serverStopped = stop;
    }

    /**
     * Closes the listening socket first so the blocked accept call throws and the accept task
     * ends. It then closes every client socket so each per-client task's blocked read fails and
     * that task exits. Does nothing while serverStarted is false, which includes the time before
     * acceptClients first runs and the time spent retrying other ports.
     */
    public void stop() {
        if (!serverStarted) {
            HpplayLog.warn(LOG_TAG, "stopControl mServerSocket close failed! Because it has not started!");
            return;
        }
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (Exception e) {
            HpplayLog.warn(LOG_TAG, "stopControl mServerSocket close failed!" + e.getMessage());
        } finally {
            // Runs even when closing the listening socket failed, and each client close failure is
            // caught on its own, so every client socket gets a close attempt and the map is
            // emptied.
            for (ClientConnection client : clients.values()) {
                try {
                    client.socket.close();
                } catch (Exception e) {
                    HpplayLog.warn(LOG_TAG, "stopControl client socket close failed!" + e.getMessage());
                }
            }
            // Emptying the map also ends the polling task, which breaks out as soon as it finds no
            // clients.
            clients.clear();
            cleanup();
        }
    }

    /**
     * Resets shared state. serverStarted false ends every loop at its next check, serverStopped
     * true stops the rebind loop, and dropping the listener list means no further commands are
     * delivered until addListener is called again.
     */
    private void cleanup() {
        setServerStarted(false);
        setServerStopped(true);
        // A later start creates a new ServerSocket; the closed one is not reused.
        serverSocket = null;
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
    }

    /**
     * A port already in use makes the ServerSocket constructor throw BindException, which start
     * handles by retrying on system-chosen ports.
     */
    private void createServerSocket(int port) throws IOException {
        HpplayLog.warn(LOG_TAG, "createServerSocket port：" + port);
        serverSocket = new ServerSocket(port);
    }


    /**
     * Accepts one client at a time on the calling task and normally ends through the exception
     * accept throws once the socket is closed. Each accepted socket is stored in clients and
     * handed to its own reading task, so this loop never waits for any client's data.
     */
    private void acceptClients() throws IOException {
        Socket socket = null;
        HpplayLog.info(LOG_TAG, "ServerSocket create... ");
        // Set before the first accept so the per-client and polling tasks started below see the
        // server as running.
        setServerStarted(true);
        while (serverStarted) {
            socket = serverSocket.accept();
            HpplayLog.info(LOG_TAG, "mServerSocket accept... isClosed = " + socket.isClosed() + "isConnect = " + socket.isConnected());
            // The size is read before the put so polling starts only when the map was empty. For
            // example, 0 clients before this put starts the polling task, while 2 clients before
            // means it is already running.
            int taskSize = clients.size();
            // The key is socket.hashCode(); the per-client task and parseData look the entry up
            // with the same key.
            clients.put(socket.hashCode(), new ClientConnection(socket));
            if (taskSize == 0) {
                startPolling();
            }
            // The reading task starts after the entry is stored, so parseData finds the client in
            // the map and can set its sessionId.
            monitorSocket(socket);
        }
    }

    /**
     * Used only by the rebind loop in start; returns true once cleanup has run.
     */
    private boolean isStoppedByClient() {
        if (serverStopped) {
            HpplayLog.info(LOG_TAG, "startControl server is stop by client!");
            return true;
        }
        return false;
    }

    /**
     * Once a second, while the server runs and at least one client is connected, builds a type-24
     * request with reply type 76 and passes it to each listener in turn. When a listener fills out
     * and out[0] parses to a number above 0, the packet built from that device goes to every
     * client whose sessionId is 1. The loop exits when the map is empty, and the next first client
     * starts it again from acceptClients.
     */
    private void startPolling() {
        TaskManager.getInstance().runRunnable(new Runnable() {
            @Override
            public void run() {
                // Reads the shared flag on every pass, so stop ends this task within about one
                // sleep.
                while (serverStarted) {
                    // Checked before sleeping, so the task ends within one pass after the last
                    // client is removed.
                    if (clients.size() == 0) {
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                        if (listeners != null) {
                            for (int i = 0; i < listeners.size(); i++) {
                                // A new device is made for each listener, so one listener's out
                                // never carries over to the next listener.
                                int msgType = 24;
                                DongleDevice device = new DongleDevice(msgType);
                                // Reply type 76 makes buildPacket send out[0] and out[1] as two
                                // 4-byte integers.
                                device.sendType = mapResponseType(msgType);
                                listeners.get(i).onCommand(device);
                                if (device.out != null) {
                                    // out[0] must be an integer string. A value such as "abc"
                                    // throws NumberFormatException, caught below, which skips the
                                    // remaining listeners for this pass but keeps the loop
                                    // running.
                                    int ret = Integer.parseInt(device.out[0]);
                                    // Zero or negative values are not sent: out[0] = "0" sends
                                    // nothing, while "3" sends the packet to every client with
                                    // sessionId 1.
                                    if (ret > 0) {
                                        Iterator iter = clients.entrySet().iterator();
                                        while (iter.hasNext()) {
                                            Map.Entry entry = (Map.Entry) iter.next();
                                            // A client has sessionId 1 only after parseData has
                                            // seen a type other than 26 from it while it was still
                                            // in the map; clients that have sent nothing yet get
                                            // no polling packets.
                                            if (((ClientConnection) entry.getValue()).sessionId == 1) {
                                                HpplayLog.info(LOG_TAG, "send msgtype: " + msgType);
                                                HpplayLog.info(LOG_TAG, "send result: " + device.out[0]);
                                                sendData(((ClientConnection) entry.getValue()).socket, device);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        HpplayLog.warnException(LOG_TAG, e);
                    }
                }
            }
        }, null);
    }

    /**
     * One task per client. It reads and dispatches messages one at a time until the server stops
     * or the socket is found unconnected or closed, then removes the client's entry and ends.
     * parseData closes the socket itself on a zero length or on an IOException, so the next check
     * here ends the task.
     */
    private void monitorSocket(final Socket socket) {
        TaskManager.getInstance().runRunnable(new Runnable() {
            @Override
            public void run() {
                while (serverStarted) {
                    if (socket == null) {
                        return;
                    }
                    // An accepted socket keeps reporting isConnected true even after it is closed,
                    // so the isClosed check below is the one that ends this loop.
                    if (!socket.isConnected()) {
                        if (clients.containsKey(socket.hashCode())) {
                            clients.remove(socket.hashCode());
                        }
                        return;
                    }
                    if (socket.isClosed()) {
                        if (clients.containsKey(socket.hashCode())) {
                            clients.remove(socket.hashCode());
                        }
                        return;
                    }
                    // Blocks until a message header arrives; each call consumes one message.
                    parseData(socket);
                }
            }
        }, null);
    }

    /**
     * Reads one message: a 4-byte big-endian length, one type byte, then a payload whose shape
     * depends on the type. A DongleDevice built from it goes to every listener, and types that
     * have a reply are answered on the same socket. An IOException, including end of stream during
     * readFully, closes the socket so monitorSocket stops; other exceptions are logged and the
     * connection stays open.
     */
    private void parseData(Socket socket) {
        try {
            // DataInputStream keeps no bytes of its own between calls, so a new wrapper each call
            // loses nothing from the socket stream.
            DataInputStream dis = new DataInputStream(socket.getInputStream());
            byte[] lenbyte = new byte[4];
            // readFully blocks until all 4 bytes arrive and throws EOFException if the peer closes
            // first, which ends this client through the IOException handler.
            dis.readFully(lenbyte);
            int len = bytesToInt(lenbyte);
            HpplayLog.info(LOG_TAG, "len: " + len);
            // A length of 0 ends the connection: the stream and socket are closed, no type byte is
            // read, and monitorSocket then sees the socket closed.
            if (len == 0) {
                dis.close();
                socket.close();
                HpplayLog.info(LOG_TAG, "parseData socket close... ");
                return;
            }
            byte[] msgtypebyte = new byte[1];
            dis.read(msgtypebyte);
            byte msgtype = msgtypebyte[0];
            HpplayLog.info(LOG_TAG, "msgtype: " + msgtype);
            // Type 26 removes the client from clients, so the polling task never sends to it, but
            // its reading task keeps going because the socket stays open. Any other type sets the
            // client's sessionId to 1 if it is still in the map.
            if (msgtype == 26) {
                if (clients.containsKey(socket.hashCode())) {
                    HpplayLog.info(LOG_TAG, "remove cut pic socket...");
                    clients.remove(socket.hashCode());
                }
            } else {
                if (clients.containsKey(socket.hashCode())) {
                    clients.get(socket.hashCode()).sessionId = 1;
                }
            }
            byte[] value1 = null;
            switch (msgtype) {
                // One signed payload byte is passed on as a decimal string; for example, byte 0x05
                // gives "5" and 0xFF gives "-1".
                case 11:
                case 13:
                    value1 = new byte[1];
                    dis.read(value1);
                    int v1 = value1[0];
                    HpplayLog.info(LOG_TAG, "value1: " + v1);
                    DongleDevice device11 = new DongleDevice(msgtype, new String[]{"" + v1});
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onCommand(device11);
                        }
                    }
                    break;

                // Same one-byte signed payload as types 11 and 13.
                case 29:
                case 21:
                    value1 = new byte[1];
                    dis.read(value1);
                    int v21 = value1[0];
                    HpplayLog.info(LOG_TAG, "value1: " + v21);
                    DongleDevice device21 = new DongleDevice(msgtype, new String[]{"" + v21});
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onCommand(device21);
                        }
                    }
                    break;

                // A 4-byte big-endian payload decoded with bytesToInt; for example, 00 00 01 2C
                // gives "300".
                case 8:
                case 9:
                case 10:
                    value1 = new byte[4];
                    dis.read(value1);
                    int value = bytesToInt(value1);
                    HpplayLog.info(LOG_TAG, "value1: " + value);
                    DongleDevice device8 = new DongleDevice(msgtype, new String[]{"" + value});
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onCommand(device8);
                        }
                    }
                    break;


                // Types with no payload: only the type is forwarded and nothing is sent back.
                case 7:
                case 6:
                case 5:
                case 4:
                case 2:
                case 1:
                    DongleDevice device1 = new DongleDevice(msgtype);
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onCommand(device1);
                        }
                    }
                    break;

                // Reads two payload bytes but forwards only the second, as a signed decimal
                // string; for example, 00 07 gives "7".
                case 40:
                    value1 = new byte[2];
                    dis.read(value1);
                    int v22 = value1[1];
                    HpplayLog.info(LOG_TAG, "value1: " + v22);
                    DongleDevice device22 = new DongleDevice(msgtype, new String[]{"" + v22});
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onCommand(device22);
                        }
                    }
                    break;

                // The string fills the rest of the frame. The length counts its own 4 bytes and
                // the type byte, so len 12 leaves 7 string bytes. A len below 5 makes readPayload
                // throw, which closes the socket.
                case 3:
                case 27:
                    int strLen = len - 5;
                    byte[] valuestr = readPayload(dis, strLen);
                    // Decoded with the platform default charset.
                    String str = new String(valuestr);
                    HpplayLog.info(LOG_TAG, "str: " + str);
                    DongleDevice device3 = new DongleDevice(msgtype, new String[]{str});
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onCommand(device3);
                        }
                    }
                    break;

                // One byte is an index that indexToFloat converts, and the result is forwarded as
                // a float string. For example, 3 gives "1.25", and an out-of-range index such as 9
                // gives "1.0".
                case 15:
                case 18:
                    value1 = new byte[1];
                    dis.read(value1);
                    int seekIndex = value1[0];
                    HpplayLog.info(LOG_TAG, "value1: " + seekIndex);
                    float rate = indexToFloat(seekIndex);
                    DongleDevice device15 = new DongleDevice(msgtype, new String[]{"" + rate});
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onCommand(device15);
                        }
                    }
                    break;
                // The reply type comes from mapResponseType (20 gives 73). A listener answers by
                // setting out; once out is set, each listener after it in the loop also triggers a
                // send of the same device.
                case 20:
                    DongleDevice device20 = new DongleDevice(msgtype);
                    device20.sendType = mapResponseType(msgtype);
                    HpplayLog.info(LOG_TAG, "send msgtype: " + msgtype);
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onCommand(device20);
                            if (device20.out != null) {
                                HpplayLog.info(LOG_TAG, "send result: " + device20.out[0]);
                                sendData(socket, device20);
                            }
                        }
                    }
                    break;
                // One packet is sent for each listener call that leaves out set. For example, type
                // 12 maps to reply 68, which buildPacket encodes as the length 6, the type byte
                // and out[0] as one byte.
                case 12:
                case 14:
                case 16:
                case 17:
                case 19:
                case 22:
                case 23:
                case 24:
                case 25:
                    DongleDevice device16 = new DongleDevice(msgtype);
                    device16.sendType = mapResponseType(msgtype);
                    HpplayLog.info(LOG_TAG, "send msgtype: " + msgtype);
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onCommand(device16);
                            if (device16.out != null) {
                                HpplayLog.info(LOG_TAG, "send result: " + device16.out[0]);
                                sendData(socket, device16);
                            }
                        }
                    }
                    break;
                // Reply type 78 carries out[0], out[1] and picData. The log line below prints the
                // out array reference, not its contents.
                case 26:
                    DongleDevice device26 = new DongleDevice(msgtype);
                    device26.sendType = mapResponseType(msgtype);
                    HpplayLog.info(LOG_TAG, "send msgtype: " + msgtype);
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onCommand(device26);
                            HpplayLog.info(LOG_TAG, "send result: " + device26.out);
                            if (device26.out != null) {
                                sendData(socket, device26);
                            }
                        }
                    }
                    break;
                // Replies are sent only when out has at least one entry. The entries are logged
                // comma-separated first, so {"1","2"} logs "1,2,".
                case 30:
                case 32:
                case 33:
                case 34:
                case 28:
                case 39:
                case 41:
                    DongleDevice device14 = new DongleDevice(msgtype);
                    device14.sendType = mapResponseType(msgtype);
                    HpplayLog.info(LOG_TAG, "send msgtype: " + msgtype);
                    HpplayLog.info(LOG_TAG, "addControlListener size: " + listeners.size());
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size(); i++) {
                            HpplayLog.info(LOG_TAG, "addControlListener mControlListener: " + listeners.get(i));
                            listeners.get(i).onCommand(device14);
                            StringBuilder printResult = new StringBuilder();
                            if (device14.out != null && device14.out.length != 0) {
                                for (int j = 0; j < device14.out.length; j++) {
                                    printResult.append(device14.out[j]);
                                    printResult.append(",");
                                }
                                HpplayLog.info(LOG_TAG, "send result: " + printResult.toString());
                                sendData(socket, device14);
                            }
                        }
                    }
                    break;
                // Four single-byte payload values, each forwarded as its own signed decimal
                // string.
                case 31:
                    value1 = new byte[1];
                    dis.read(value1);
                    int v1_wifi = value1[0];
                    HpplayLog.info(LOG_TAG, "value1: " + v1_wifi);

                    byte[] w2 = new byte[1];
                    dis.read(w2);
                    int value2_wifi = w2[0];
                    HpplayLog.info(LOG_TAG, "value2: " + value2_wifi);

                    byte[] w3 = new byte[1];
                    dis.read(w3);
                    int value3_wifi = w3[0];
                    HpplayLog.info(LOG_TAG, "value3: " + value3_wifi);

                    byte[] w4 = new byte[1];
                    dis.read(w4);
                    int value4_wifi = w4[0];
                    HpplayLog.info(LOG_TAG, "value4: " + value4_wifi);
                    DongleDevice device31 = new DongleDevice(msgtype, new String[]{"" + v1_wifi, "" + value2_wifi, "" + value3_wifi, "" + value4_wifi});
                    HpplayLog.info(LOG_TAG, "addControlListener size: " + listeners.size());
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size(); i++) {
                            HpplayLog.info(LOG_TAG, "addControlListener mControlListener: " + listeners.get(i));
                            listeners.get(i).onCommand(device31);
                        }
                    }
                    break;
                // Six fields, each a one-byte length followed by that many bytes, read by
                // readBytes. The first three default to empty arrays and become empty strings when
                // their length is 0. The last three default to a one-element array so the [0]
                // reads below stay in range, giving "0" for a zero-length field.
                case 38:
                    byte[] w1 = readBytes(dis, new byte[0]);
                    byte[] w2_wifi = readBytes(dis, new byte[0]);
                    byte[] w3_wifi = readBytes(dis, new byte[0]);
                    byte[] w4_wifi = readBytes(dis, new byte[1]);
                    byte[] w5_wifi = readBytes(dis, new byte[1]);
                    byte[] w6_wifi = readBytes(dis, new byte[1]);
                    HpplayLog.info(LOG_TAG, "wifi ssid = " + new String(w1) + ",bid =" + new String(w3_wifi));
                    HpplayLog.info(LOG_TAG, "wifi security =" + w4_wifi[0] + ",hidden =" + w5_wifi[0] + ",hotelmode =" + w6_wifi[0]);
                    DongleDevice device38 = new DongleDevice(msgtype, new String[]{new String(w1), new String(w2_wifi), new String(w3_wifi), "" + w4_wifi[0], "" + w5_wifi[0], "" + w6_wifi[0]});
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onCommand(device38);
                        }
                    }
                    break;
                // No payload; the device goes to the listeners and nothing is sent back.
                case 35:
                case 36:
                case 37:
                    DongleDevice device35 = new DongleDevice(msgtype);
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onCommand(device35);
                        }
                    }
                    break;
                // Unknown types are dropped after the type byte, and no payload bytes are read for
                // them.
                default:
                    break;
            }
        } catch (IOException e) {
            HpplayLog.warnException(LOG_TAG, e);
            try {
                socket.close();
            } catch (IOException closeException) {
                HpplayLog.warnException(LOG_TAG, closeException);
            }
        } catch (Exception e) {
            HpplayLog.warnException(LOG_TAG, e);
        }
    }

    // Reads up to length bytes, growing the buffer only as data arrives.
    private byte[] readPayload(DataInputStream dis, int length) throws IOException {
        // A negative length, as comes from a frame length below 5, throws here so parseData closes
        // the socket. A length of 0 skips the loop and returns an empty array.
        if (length < 0) {
            throw new IOException("invalid length: " + length);
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int remaining = length;
        // Reads at most 4096 bytes per call, so 10000 bytes take at least three reads: 4096, 4096
        // and 1808.
        while (remaining > 0) {
            int n = dis.read(chunk, 0, Math.min(chunk.length, remaining));
            // End of stream stops the loop early, so the result can be shorter than length.
            if (n < 0) {
                break;
            }
            buffer.write(chunk, 0, n);
            remaining -= n;
        }
        return buffer.toByteArray();
    }

    // Reads a one-byte length followed by that many bytes; keeps b when the length is 0.
    private byte[] readBytes(DataInputStream dis, byte[] b) {
        // Any exception here is logged, and b is returned as it stands, so a field that cannot be
        // read yields the caller's default array.
        try {
            byte[] lenByte = new byte[1];
            dis.read(lenByte);
            // The length byte is signed, so a stored value above 127 reads as a negative number.
            int dataLen = lenByte[0];
            HpplayLog.info(LOG_TAG, "dataLen: " + dataLen);
            // A zero length keeps the caller's default array; for example, new byte[1] comes back
            // as {0}.
            if (dataLen != 0) {
                b = new byte[dataLen];
                dis.read(b);
            }
        } catch (Exception e) {
            HpplayLog.warnException(LOG_TAG, e);
        }
        return b;
    }

    /**
     * Builds the reply packet and writes it when the socket reports connected. Returns the packet
     * even if the write failed, and returns null when buildPacket has no encoding for
     * device.sendType or the device data is incomplete; a null packet is never written.
     */
    public byte[] sendData(Socket socket, DongleDevice device) {
        HpplayLog.info(LOG_TAG, "sendData");
        try {
            byte[] result = buildPacket(device);
            // An accepted socket still reports isConnected after it is closed, so getOutputStream
            // throws here and the exception is logged by the inner catch.
            if (socket != null && socket.isConnected()) {
                try {
                    OutputStream outputStream = socket.getOutputStream();
                    if (outputStream != null && result != null) {
                        outputStream.write(result);
                        outputStream.flush();
                    }
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }
            }
            return result;
        } catch (Exception e) {
            HpplayLog.warnException(LOG_TAG, e);
        }
        return null;
    }

    // Big-endian 4-byte integer.
    public static int bytesToInt(byte[] bytes) {
        // Each byte is masked after shifting so sign extension cannot spill into the higher bytes.
        // For example, {0x00, 0x00, 0x01, 0x04} gives 260, and four 0xFF bytes give -1.
        int addr = bytes[3] & 0xFF;
        addr |= ((bytes[2] << 8) & 0xFF00);
        addr |= ((bytes[1] << 16) & 0xFF0000);
        addr |= ((bytes[0] << 24) & 0xFF000000);
        return addr;
    }

    /**
     * Encodes a reply as a frame: 4 bytes giving the total length including themselves and the
     * type byte, then the sendType byte, then a payload specific to that type. Any exception, such
     * as a missing out entry or a non-numeric string, is logged and the case breaks to return
     * null. Any sendType without a case also returns null, including the 0 that mapResponseType
     * returns for unmapped requests.
     */
    public byte[] buildPacket(DongleDevice device) {
        HpplayLog.info(LOG_TAG, "jointSendData... ");
        switch (device.sendType) {
            // Types 64 to 67 have no payload: the length 5 and the type byte, 5 bytes in all.
            // mapResponseType never returns any of these types.
            case 64:
            case 65:
            case 66:
            case 67:
                ByteArrayOutputStream data1 = new ByteArrayOutputStream();
                DataOutputStream dos1 = new DataOutputStream(data1);
                try {
                    int len = 5;
                    dos1.writeInt(len);
                    dos1.write(device.sendType);
                    byte[] sendData = data1.toByteArray();
                    return sendData;
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }
                break;

            // One value byte: out[0] is parsed, and writeByte keeps its low 8 bits, so "300" is
            // sent as 44 and "-1" as 0xFF. A null out or a non-numeric string is caught and
            // returns null.
            case 68:
                ByteArrayOutputStream data2 = new ByteArrayOutputStream();
                DataOutputStream dos2 = new DataOutputStream(data2);
                try {
                    int len = 6;
                    dos2.writeInt(len);
                    dos2.write(device.sendType);
                    int value = Integer.parseInt(device.out[0]);
                    dos2.writeByte(value);
                    byte[] sendData = data2.toByteArray();
                    return sendData;
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }
                break;

            case 69:
                ByteArrayOutputStream data3 = new ByteArrayOutputStream();
                DataOutputStream dos3 = new DataOutputStream(data3);
                try {
                    int len = 6;
                    dos3.writeInt(len);
                    dos3.write(device.sendType);
                    int value = Integer.parseInt(device.out[0]);
                    dos3.writeByte(value);
                    byte[] sendData = data3.toByteArray();
                    return sendData;
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }
                break;

            case 70:
                ByteArrayOutputStream data4 = new ByteArrayOutputStream();
                DataOutputStream dos4 = new DataOutputStream(data4);
                try {
                    int len = 6;
                    dos4.writeInt(len);
                    dos4.write(device.sendType);
                    int value = Integer.parseInt(device.out[0]);
                    dos4.writeByte(value);
                    byte[] sendData = data4.toByteArray();
                    return sendData;
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }
                break;

            // out[0] is sent as text after a length of 5 plus its UTF-8 byte count; for example,
            // "abc" gives the length 8, the type byte, then 3 bytes.
            case 71:
            case 79:
                try {
                    if (device.out == null || device.out[0] == null) {
                        return null;
                    }
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    DataOutputStream dos = new DataOutputStream(byteStream);
                    dos.writeInt(5 + device.out[0].getBytes("UTF8").length);
                    dos.write((byte) device.sendType);
                    dos.write(device.out[0].getBytes());
                    byte[] sendData = byteStream.toByteArray();
                    HpplayLog.info(LOG_TAG, "jointSendData...sendType " + device.sendType + "out:" + device.out[0]);
                    return sendData;
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }
                break;

            // out[0] is a float string converted by floatToIndex; for example, "1.5" is sent as 4,
            // and any unlisted value as 2.
            case 72:
                try {
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    DataOutputStream dos = new DataOutputStream(byteStream);
                    int len = 6;
                    dos.writeInt(len);
                    dos.write(device.sendType);
                    dos.write(floatToIndex(Float.parseFloat(device.out[0])));
                    return byteStream.toByteArray();
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }
                break;

            case 73:
                ByteArrayOutputStream data5 = new ByteArrayOutputStream();
                DataOutputStream dos5 = new DataOutputStream(data5);
                try {
                    int len = 6;
                    dos5.writeInt(len);
                    dos5.write(device.sendType);
                    int value = Integer.parseInt(device.out[0]);
                    dos5.writeByte(value);
                    byte[] sendData = data5.toByteArray();
                    return sendData;
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }
                break;

            // Two 4-byte big-endian integers from out[0] and out[1] via intToBytes: 4 + 1 + 4 + 4
            // = 13 bytes, with that length written first.
            case 76:
                try {
                    if (device.out[0] == null || device.out.length < 1) {
                        return null;
                    }
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    DataOutputStream dos = new DataOutputStream(byteStream);
                    int capability = Integer.parseInt(device.out[0]);
                    int receiver = Integer.parseInt(device.out[1]);
                    int len = 13;
                    dos.writeInt(len);
                    dos.write((byte) device.sendType);
                    byte[] capabilityByte = intToBytes(capability);
                    byte[] receiverByte = intToBytes(receiver);
                    dos.write(capabilityByte);
                    dos.write(receiverByte);
                    byte[] sendData = byteStream.toByteArray();
                    HpplayLog.info(LOG_TAG, "jointSendData...data length =  " + sendData.length);
                    return sendData;
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }
                break;

            // Eight text fields, each a length byte followed by its bytes. The frame length is 4 +
            // 1 + 8 length bytes + the summed UTF-8 lengths, which is 13 + dataLen; for example,
            // eight 2-byte strings give 29.
            case 82:
                try {
                    if (device.out == null || device.out[0] == null || device.out.length < 8) {
                        return null;
                    }
                    int[] length = new int[8];
                    int dataLen = 0;
                    for (int i = 0; i < device.out.length; i++) {
                        byte[] dataBytes = device.out[i].getBytes("UTF8");
                        length[i] = dataBytes.length;
                        dataLen += dataBytes.length;
                    }
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    DataOutputStream dos = new DataOutputStream(byteStream);
                    dos.writeInt(13 + dataLen);
                    dos.write((byte) device.sendType);
                    for (int i = 0; i < device.out.length; i++) {
                        dos.writeByte(length[i]);
                        dos.write(device.out[i].getBytes());
                    }
                    byte[] sendData = byteStream.toByteArray();
                    HpplayLog.info(LOG_TAG, "jointSendData...data length =  " + sendData.length);
                    return sendData;
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }
                break;

            // Entries 0 to 2 are sent as text and later entries as single bytes, each preceded by
            // a length byte holding its UTF-8 string length. For example, six entries whose first
            // three total 10 bytes and whose last three are one digit each give 11 + 13 = 24,
            // matching 4 + 1 + 6 length bytes + 10 text bytes + 3 value bytes.
            case 85:
                try {
                    if (device.out == null || device.out[0] == null || device.out.length < 4) {
                        return null;
                    }
                    int[] length = new int[6];
                    int dataLen = 0;
                    for (int i = 0; i < device.out.length; i++) {
                        byte[] dataBytes = device.out[i].getBytes("UTF8");
                        length[i] = dataBytes.length;
                        dataLen += dataBytes.length;
                    }
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    DataOutputStream dos = new DataOutputStream(byteStream);
                    dos.writeInt(11 + dataLen);
                    dos.write((byte) device.sendType);
                    for (int i = 0; i < device.out.length; i++) {
                        dos.writeByte(length[i]);
                        if (i < 3) {
                            dos.write(device.out[i].getBytes());
                            HpplayLog.info(LOG_TAG, "jointSendData...sendType " + device.sendType + "out:" + device.out[i]);
                        } else {
                            // entries from index 3 on are numbers, sent as a single byte
                            dos.writeByte(Integer.parseInt(device.out[i]));
                            HpplayLog.info(LOG_TAG, "jointSendData...sendType " + device.sendType + "out:" + device.out[i]);
                        }
                    }
                    return byteStream.toByteArray();
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }

                break;

            // One value byte from out[0], in the same 6-byte layout as types 68 to 70, with a null
            // check first.
            case 84:
                try {
                    if (device.out == null || device.out[0] == null) {
                        return null;
                    }
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    DataOutputStream dos = new DataOutputStream(byteStream);
                    int length = 6;
                    dos.writeInt(length);
                    dos.write((byte) device.sendType);
                    dos.writeByte(Integer.parseInt(device.out[0]));
                    byte[] sendData = byteStream.toByteArray();
                    HpplayLog.info(LOG_TAG, "jointSendData...data length =  " + sendData.length);
                    return sendData;
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }
                break;
            // Same 6-byte layout without a null check; a null out is caught and returns null.
            case 74:
            case 75:
            case 77:

                try {
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    DataOutputStream dos = new DataOutputStream(byteStream);
                    int length = 6;
                    dos.writeInt(length);
                    dos.write((byte) device.sendType);
                    dos.writeByte(Integer.parseInt(device.out[0]));
                    byte[] sendData = byteStream.toByteArray();
                    return sendData;
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }

                break;
            // Layout: length, type, a fixed state byte of 1, out[0] as one byte, a one-byte name
            // length with the UTF-8 bytes of out[1], then a 2-byte length with the UTF-8 bytes of
            // out[2]. The frame length works out to 10 plus both string lengths, so a 3-byte name
            // and a 4-byte type give 17.
            case 83:
                try {
                    if (device.out == null || device.out[0] == null) {
                        return null;
                    }
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    DataOutputStream dos = new DataOutputStream(byteStream);
                    String nameString = device.out[1];
                    byte[] listbytes = nameString.getBytes("UTF8");
                    int listbytesLen = listbytes.length;
                    String devTypeName = device.out[2];
                    byte[] devType = devTypeName.getBytes("UTF8");
                    int devTypeLen = devType.length;
                    //6 +name length+devType length+2(2byte[devType length])
                    int msgLen = 6 + listbytesLen + devTypeLen + 2 + 2;
                    int devState = 1;
                    dos.writeInt(msgLen);
                    dos.write((byte) device.sendType);
                    dos.writeByte(devState);
                    dos.writeByte(Integer.parseInt(device.out[0]));
                    dos.writeByte(listbytesLen);
                    dos.write(listbytes);
                    dos.writeShort(devTypeLen);
                    dos.write(devType);
                    byte[] sendData = byteStream.toByteArray();
                    HpplayLog.info(LOG_TAG, "jointSendData...sendType " + device.sendType + "out:" + device.out[0] + "out1:" + device.out[1] + "out2:" + device.out[2]);
                    return sendData;
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }
                break;
            // Four values from out[0] to out[3], one byte each: 4 + 1 + 4 = 9 bytes.
            case 81:
                try {
                    if (device.out == null || device.out[0] == null || device.out.length < 4) {
                        return null;
                    }
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    DataOutputStream dos = new DataOutputStream(byteStream);
                    int len = 9;
                    dos.writeInt(len);
                    dos.write((byte) device.sendType);
                    dos.writeByte(Integer.parseInt(device.out[0]));
                    dos.writeByte(Integer.parseInt(device.out[1]));
                    dos.writeByte(Integer.parseInt(device.out[2]));
                    dos.writeByte(Integer.parseInt(device.out[3]));
                    byte[] sendData = byteStream.toByteArray();
                    HpplayLog.info(LOG_TAG, "jointSendData...data length =  " + sendData.length);
                    return sendData;
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }
                break;
            // Layout: length, type, a fixed result byte of 1, out[0] as one byte, then a 2-byte
            // length with the UTF-8 bytes of out[1]. The length 7 + n + 2 matches 4 + 1 + 1 + 1 +
            // 2 + n, so a 5-byte name gives 14.
            case 87:
                try {
                    if (device.out == null || device.out[0] == null || device.out[1] == null) {
                        return null;
                    }
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    DataOutputStream dos = new DataOutputStream(byteStream);
                    String nameString = device.out[1];
                    byte[] listbytes = nameString.getBytes("UTF8");
                    int listbytesLen = listbytes.length;
                    int msgLen = 7 + listbytesLen + 2;
                    int ret = 1;
                    dos.writeInt(msgLen);
                    dos.write((byte) device.sendType);
                    dos.write(ret);
                    dos.writeByte(Integer.parseInt(device.out[0]));
                    dos.writeShort(listbytesLen);
                    dos.write(listbytes);
                    byte[] sendData = byteStream.toByteArray();
                    HpplayLog.info(LOG_TAG, "jointSendData...sendType " + device.sendType + "listbytes:" + device.out[1]);
                    return sendData;
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }
                break;
            // Picture reply: length, type, out[0] and out[1] as one byte each, then the raw
            // picData bytes. The length is picData.length plus calcDataLength; for example, 1000
            // picture bytes with out {"1","2"} give 1000 + 7 = 1007, which equals the 4 + 1 + 1 +
            // 1 + 1000 bytes written.
            case 78:
                try {
                    if (device.out == null || device.out.length < 2) {
                        HpplayLog.info(LOG_TAG, "jointSendData device.out is error");
                        return null;
                    }
                    if (device.picData == null || device.picData.length < 0) {
                        HpplayLog.info(LOG_TAG, "jointSendData device.picData is error");
                        return null;
                    }
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    DataOutputStream dos = new DataOutputStream(byteStream);
                    int msglen = device.picData.length;
                    int datalen = calcDataLength(device);
                    dos.writeInt(msglen + datalen);
                    dos.write((byte) device.sendType);
                    dos.writeByte(Integer.parseInt(device.out[0]));
                    dos.writeByte(Integer.parseInt(device.out[1]));
                    if (device.picData != null) {
                        dos.write(device.picData);
                    }
                    byte[] sendData = byteStream.toByteArray();
                    HpplayLog.info(LOG_TAG, "jointSendData...data length =  " + sendData.length);
                    return sendData;
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }

                break;
            // Layout: length 7, type, a fixed state byte of 1, then out[0] as one byte.
            case 86:
                try {
                    if (device.out == null) {
                        return null;
                    }
                    if (device.out[0] == null) {
                        return null;
                    }
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    DataOutputStream dos = new DataOutputStream(byteStream);
                    int msgLen = 7;
                    int devState = 1;
                    dos.writeInt(msgLen);
                    dos.write((byte) device.sendType);
                    dos.write(devState);
                    dos.writeByte(Integer.parseInt(device.out[0]));
                    byte[] sendData = byteStream.toByteArray();
                    HpplayLog.info(LOG_TAG, "jointSendData...sendType " + device.sendType + "out:" + device.out[0]);
                    return sendData;
                } catch (Exception e) {
                    HpplayLog.warnException(LOG_TAG, e);
                }
                break;
        }
        // Reached after any caught exception and for every sendType without a case.
        return null;
    }

    /**
     * Header length of a picture packet: 5 plus the UTF-8 length of every entry of device.out.
     */
    private int calcDataLength(DongleDevice device) throws UnsupportedEncodingException {
        int dataLen = 0;
        // Counts every entry of out, so {"1","2"} gives 2 + 5 = 7. A null entry throws
        // NullPointerException, which buildPacket catches and turns into a null result.
        for (int i = 0; i < device.out.length; i++) {
            byte[] dataBytes = device.out[i].getBytes("UTF8");
            dataLen += dataBytes.length;
        }
        dataLen += 5;
        return dataLen;
    }

    /**
     * Big-endian inverse of bytesToInt; for example, 260 gives {0x00, 0x00, 0x01, 0x04}, and -1
     * gives four 0xFF bytes.
     */
    public byte[] intToBytes(int value) {
        byte[] src = new byte[4];
        src[0] = (byte) ((value >> 24) & 0xFF);
        src[1] = (byte) ((value >> 16) & 0xFF);
        src[2] = (byte) ((value >> 8) & 0xFF);
        src[3] = (byte) (value & 0xFF);
        return src;
    }

    /**
     * Maps a request type to the reply type that buildPacket encodes. Any request not listed, such
     * as 27, 29 or 31, maps to 0, for which buildPacket returns null.
     */
    private int mapResponseType(int reqType) {
        int respType = 0;
        switch (reqType) {
            case 12:
                respType = 68;
                break;
            case 14:
                respType = 69;
                break;
            case 16:
                respType = 70;
                break;
            case 17:
                respType = 71;
                break;
            case 19:
                respType = 72;
                break;
            case 20:
                respType = 73;
                break;
            case 22:
                respType = 74;
                break;
            case 23:
                respType = 75;
                break;
            case 24:
                respType = 76;
                break;
            case 25:
                respType = 77;
                break;
            case 26:
                respType = 78;
                break;
            case 28:
                respType = 79;
                break;
            case 30:
                respType = 87;
                break;
            case 32:
                respType = 81;
                break;
            case 33:
                respType = 82;
                break;
            case 34:
                respType = 83;
                break;
            case 39:
                respType = 85;
                break;
            case 41:
                respType = 86;
                break;
        }
        return respType;
    }

    /**
     * Compares against seven exact float values. For example, 1.25f gives 3, while 1.1f or 1.2499f
     * falls to the default 2, the index that indexToFloat turns into 1.0f.
     */
    public int floatToIndex(float value) {
        if (value == 0.5f) {
            return 0;
        } else if (value == 0.75f) {
            return 1;
        } else if (value == 1.0f) {
            return 2;
        } else if (value == 1.25f) {
            return 3;
        } else if (value == 1.5f) {
            return 4;
        } else if (value == 1.75f) {
            return 5;
        } else if (value == 2.0f) {
            return 6;
        } else {
            return 2;
        }

    }

    /**
     * Inverse of floatToIndex for indexes 0 to 6. Any other index, such as -1 or 7, gives 1.0f,
     * which floatToIndex maps back to 2.
     */
    public float indexToFloat(int index) {
        switch (index) {
            case 0:
                return 0.5f;
            case 1:
                return 0.75f;
            case 2:
                return 1.0f;
            case 3:
                return 1.25f;
            case 4:
                return 1.5f;
            case 5:
                return 1.75f;
            case 6:
                return 2.0f;
            default:
                return 1.0f;
        }
    }

}
