/*
 * Keeps one shared TCP control session to a device and translates between its binary frames and
 * listener calls. connectSocket first tears down any earlier session and then starts a
 * WriterThread. Once onConnected runs, a ReceiveLoop thread reads frames and passes each to
 * dispatchMessage, which decodes the body by message type into a String array and offers it to
 * notifySettings and notifyRemote. Outgoing requests are built by ControlPacketBuilder and pushed
 * onto the inherited queue by sendBytes. The socket, streams, connected flag, queue and both
 * listeners are shared between the caller's thread and the receive thread, and disconnect nulls
 * the listeners, so they must be set after connectSocket, not before.
 */
package com.hpplay.common.sendcontrol;

import android.text.TextUtils;

import com.hpplay.common.utils.HpplayLog;

import java.io.DataInputStream;
import java.io.IOException;

public class ControlClient  extends BaseControl {
    private final String tag = ControlClient.class.getSimpleName();
    /**
     * Created lazily by getInstance; volatile so a thread reading the public field directly sees
     * the fully built object.
     */
    public static volatile ControlClient instance = null;
    /**
     * Receives the settings-type replies routed by notifySettings; disconnect sets it to null, so
     * it has to be set again after each connectSocket.
     */
    private DeviceListener settingsListener;
    /**
     * Receives playback and remote-control replies routed by notifyRemote; also set to null by
     * disconnect.
     */
    private ControlCallback remoteListener;
    /**
     * Kept as a field so disconnect can close it while the receive thread may be blocked reading
     * from it.
     */
    private DataInputStream inputStream;

    /**
     * Takes the class lock on every call, so concurrent first calls still create only one
     * instance.
     */
    public static ControlClient getInstance() {
        synchronized (ControlClient.class) {
            if (instance == null) {
                instance = new ControlClient();
            }
        }
        return instance;
    }

    public void setSettingsListener(DeviceListener listener) {
        this.settingsListener = listener;
    }

    public void setRemoteListener(ControlCallback listener) {
        this.remoteListener = listener;
    }


    /**
     * Calls disconnect first, so any earlier writer thread, socket, queued packets and both
     * listeners are dropped before the new WriterThread starts.
     */
    public void connectSocket(String ip, int port) {
        disconnect();
        writerThread = new WriterThread(ip, port);
        writerThread.start();
    }

    @Override
    public void disconnect() {
        if (writerThread != null) {
            writerThread.shutdown();
        }
        connected = false;
        queue.clear();
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                HpplayLog.warnException(tag,e);
            }
            socket = null;
        }
        // After this, replies reach no listener until setSettingsListener, setRemoteListener or
        // bindRemoteListener is called again.
        if (settingsListener != null) {
            settingsListener = null;
        }
        if (remoteListener != null) {
            remoteListener = null;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
                HpplayLog.warnException(tag,e);
            }
            inputStream = null;
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Exception e) {
                HpplayLog.warnException(tag,e);
            }
            outputStream = null;
        }
        queue.clear();
    }


    @Override
    protected void onConnected() {
        Thread receiveThread = new Thread(new ReceiveLoop());
        receiveThread.start();
    }

    private class ReceiveLoop implements Runnable {
        /**
         * Captured when the loop is created in onConnected, so the catch below can tell whether
         * the socket that failed is still the current one.
         */
        private final Object ownSocket = socket;

        /**
         * Reads frames until connected is false, the socket is gone, or a frame length is 0 or
         * above 1 MiB. Any exception disconnects, which also clears the listeners, unless the
         * socket has since been replaced by a newer connection.
         */
        @Override
        public void run() {
            try {
                // connected is checked only between frames; a read already blocked in readFully
                // ends when the socket is closed and the read throws.
                while (connected) {
                    if (socket == null || !socket.isConnected() || socket.isClosed()) {
                        break;
                    }
                    // Rewrapped for each frame; DataInputStream adds no buffering, so no bytes are
                    // lost between wrappers, and the field lets disconnect close it.
                    inputStream = new DataInputStream(socket.getInputStream());
                    byte[] len = new byte[4];
                    inputStream.readFully(len);
                    // The length counts the whole frame, including these 4 length bytes and the
                    // type byte, so a frame with a one-byte body has length 6.
                    int length = bytesToInt(len);
                    HpplayLog.info(tag,"===============len:" + length);
                    // A zero length ends the loop without calling disconnect, so the socket stays
                    // open until someone else closes it.
                    if (length == 0) {
                        break;
                    }
                    if (length > 1024 * 1024) {
                        break;
                    }
                    // data rebuilds the full frame as received, so dispatchMessage indexes fields
                    // by absolute frame offset: bytes 0 to 3 are the length, byte 4 the type, and
                    // the body starts at byte 5.
                    byte[] data = new byte[length];
                    System.arraycopy(len, 0, data, 0, len.length);
                    HpplayLog.info(tag,"len: " + length);
                    byte[] msgType = new byte[1];
                    inputStream.readFully(msgType);
                    System.arraycopy(msgType, 0, data, 4, msgType.length);
                    byte messageType = msgType[0];
                    HpplayLog.info(tag,"msgtype===========: " + messageType);
                    // Example: length 13 gives an 8-byte body, which is what type 76 needs for its
                    // two ints.
                    byte[] body = new byte[length - 5];
                    inputStream.readFully(body);
                    System.arraycopy(body, 0, data, 5, body.length);
                    // Dispatch runs on this receive thread, so listener callbacks arrive off the
                    // caller's thread and a slow listener delays reading the next frame.
                    dispatchMessage(messageType, data, length);
                }
            } catch (Exception e) {
                HpplayLog.warnException(tag,e);
                // If disconnect already ran, socket is null and no longer equals ownSocket, so
                // disconnect is not run a second time.
                if (socket == ownSocket) {
                    disconnect();
                }
            }
        }
    }

    /**
     * Decodes one frame body by type into strings, then offers the same array to both listeners;
     * each notifier ignores types it does not handle. Types with no case, or a case whose parsing
     * throws, leave parsedData as an empty array, and the notifiers catch the index error for the
     * types they map. messageId is the signed type byte widened to int; every matched type is
     * below 128.
     */
    private void dispatchMessage(int messageId, byte[] data, int length) {
        String[] parsedData = new String[0];
        switch (messageId) {
            case 64:
            case 65:
            case 66:
            case 67: {
                HpplayLog.info(tag,"receiveData5 type：" + messageId);
                parsedData = new String[]{};
                // falls through: the one-byte body is parsed as well
            }
            case 68:
            case 69:
            case 70:
            case 72:
            case 73:
            case 74:
            case 75:
            case 77:
            case 80:
            case 84: {
                // Only body[0] is kept, as signed decimal text, so a body byte 0xFF becomes "-1";
                // an empty body (length 5) makes body[0] throw and parsedData stays as it was.
                try {
                    int bodyLen = length - 5;
                    byte[] body = new byte[bodyLen];
                    System.arraycopy(data, 5, body, 0, bodyLen);
                    HpplayLog.info(tag,"receiveData6 typeBe：" + messageId + "body:" + body[0]);
                    parsedData = new String[]{body[0] + ""};
                } catch (Exception e) {
                    HpplayLog.warnException(tag,e);
                }
                break;
            }
            case 81: {
                try {
                    // Four single signed bytes at frame offsets 5 to 8; body bytes 10, 20, 0, 2
                    // give {"10","20","0","2"}, and values above 127 read as negative.
                    byte width = data[5];
                    byte height = data[6];
                    byte top = data[7];
                    byte bottom = data[8];
                    parsedData = new String[]{width + "", height + "", top + "", bottom + ""};
                } catch (Exception e) {
                    HpplayLog.warnException(tag,e);
                }
                break;
            }
            case 71:
            case 79: {
                try {
                    int bodyLen = length - 5;
                    byte[] body = new byte[bodyLen];
                    // The whole body becomes one string in the platform default charset.
                    System.arraycopy(data, 5, body, 0, bodyLen);
                    HpplayLog.info(tag,"receiveData717983 body：" + new String(body));
                    parsedData = new String[]{new String(body)};
                } catch (Exception e) {
                    HpplayLog.warnException(tag,e);
                }
                break;
            }
            case 76: {
                try {
                    // Two 4-byte ints at frame offsets 5 and 9, decoded by the inherited
                    // bytesToInt, so the frame must be at least 13 bytes long.
                    byte[] firstIntBytes = new byte[4];
                    System.arraycopy(data, 5, firstIntBytes, 0, 4);
                    HpplayLog.info(tag,"receiveData13 body：" + bytesToInt(firstIntBytes));
                    byte[] secondIntBytes = new byte[4];
                    System.arraycopy(data, 9, secondIntBytes, 0, 4);
                    HpplayLog.info(tag,"receiveData13 body2：" + bytesToInt(secondIntBytes));
                    parsedData = new String[]{bytesToInt(firstIntBytes) + "",
                            bytesToInt(secondIntBytes) + ""};
                } catch (Exception e) {
                    HpplayLog.warnException(tag,e);
                }
                break;
            }
            case 82: {
                try {
                    // Eight fields follow, each a signed length byte and then that many bytes;
                    // each length byte sits right after the previous field, which is why every
                    // later offset adds one more for the length bytes already passed. Example:
                    // snLength 3 puts sn at 6 to 8 and the guid length at 9. A length byte above
                    // 127 reads as negative, the allocation throws, and the message is logged and
                    // left empty.
                    byte snLength = data[5];
                    HpplayLog.info(tag,"receiveData82 ： snLength=" + snLength);
                    byte[] snName = new byte[snLength];
                    System.arraycopy(data, 6, snName, 0, snName.length);
                    HpplayLog.info(tag,"receiveData82 ：" + new String(snName));

                    // GUID
                    byte guidLength = data[6 + snLength];
                    HpplayLog.info(tag,"receiveData82 ： uuidLength=" + guidLength);
                    byte[] guidName = new byte[guidLength];
                    System.arraycopy(data, 6 + 1 + snLength, guidName, 0, guidName.length);
                    HpplayLog.info(tag,"receiveData82 ：" + new String(guidName));

                    // mac
                    byte macLength = data[6 + 1 + snLength + guidLength];
                    HpplayLog.info(tag,"receiveData82 ： macLength=" + macLength);
                    byte[] macName = new byte[macLength];
                    System.arraycopy(data, 6 + 2 + snLength + guidLength, macName, 0, macName.length);
                    HpplayLog.info(tag,"receiveData82 ：" + new String(macName));

                    // ip
                    byte ipLength = data[6 + 2 + snLength + guidLength + macLength];
                    HpplayLog.info(tag,"receiveData82 ： ipLength=" + ipLength);
                    byte[] ipName = new byte[ipLength];
                    System.arraycopy(data, 6 + 3 + snLength + guidLength + macLength, ipName, 0, ipName.length);
                    HpplayLog.info(tag,"receiveData82 ：" + new String(ipName));

                    // model
                    byte modelLength = data[6 + 3 + snLength + guidLength + macLength + ipLength];
                    HpplayLog.info(tag, "receiveData82 ： modleLength=" + modelLength);
                    byte[] modleName = new byte[modelLength];
                    System.arraycopy(data, 6 + 4 + snLength + guidLength + macLength + ipLength, modleName, 0, modleName.length);
                    HpplayLog.info(tag,"receiveData82 ：" + new String(modleName));

                    // version
                    byte verLength = data[6 + 4 + snLength + guidLength + macLength + ipLength + modelLength];
                    HpplayLog.info(tag,"receiveData82 ： verLength=" + verLength);
                    byte[] verName = new byte[verLength];
                    System.arraycopy(data, 6 + 5 + snLength + guidLength + macLength + ipLength + modelLength, verName, 0, verName.length);
                    HpplayLog.info(tag,"receiveData82 ：" + new String(verName));

                    // memo
                    byte memoLength = data[6 + 5 + snLength + guidLength + macLength + ipLength + modelLength + verLength];
                    HpplayLog.info(tag,"receiveData82 ： memoLength=" + memoLength);
                    byte[] memoName = new byte[memoLength];
                    System.arraycopy(data, 6 + 6 + snLength + guidLength + macLength + ipLength + modelLength + verLength, memoName, 0, memoName.length);
                    HpplayLog.info(tag,"receiveData82 ：" + new String(memoName));

                    // flashMem
                    byte flashLength = data[6 + 6 + snLength + guidLength + macLength + ipLength + modelLength + verLength + memoLength];
                    HpplayLog.info(tag,"receiveData82 ： flashLength=" + flashLength);
                    byte[] flashMem = new byte[flashLength];
                    System.arraycopy(data, 6 + 7 + snLength + guidLength + macLength + ipLength + modelLength + verLength + memoLength, flashMem, 0, flashMem.length);
                    HpplayLog.info(tag,"receiveData82 ：" + new String(flashMem));

                    // The element order matches the DongleInfo constructor arguments used in
                    // notifySettings.
                    parsedData = new String[]{new String(snName), new String(guidName), new String(macName), new String(ipName), new String(modleName), new String(verName), new String(memoName), new String(flashMem)};
                } catch (Exception e) {
                    HpplayLog.warnException(tag,e);
                }

                break;
            }
            case 83: {
                try {
                    // Layout: a length-prefixed flag field of which only the first byte is used, a
                    // length-prefixed version, then a 2-byte info length read with bytesToShort
                    // and the info text. Example: bUpgradeLength 1 puts the flag at 6 and the
                    // version length at 7; versionLength 5 puts the version at 8 to 12, the info
                    // length at 13 and 14, and the info from 15.
                    byte bUpgradeLength = data[5];
                    HpplayLog.info(tag,"receiveData83 ： bUpgradeLength=" + bUpgradeLength);
                    byte[] bUpgrade = new byte[bUpgradeLength];
                    System.arraycopy(data, 6, bUpgrade, 0, bUpgrade.length);
                    HpplayLog.info(tag,"receiveData83 ：" + bUpgrade[0]);

                    // version
                    byte versionLength = data[6 + bUpgradeLength];
                    HpplayLog.info(tag,"receiveData83 ： versionLength=" + versionLength);
                    byte[] version = new byte[versionLength];
                    System.arraycopy(data, 6 + 1 + bUpgradeLength, version, 0, version.length);
                    HpplayLog.info(tag,"receiveData83 ：" + new String(version));

                    // infoLength
                    byte[] infoLengthBytes = new byte[2];
                    System.arraycopy(data, 6 + 1 + bUpgradeLength + versionLength, infoLengthBytes, 0, infoLengthBytes.length);
                    int infoLength = bytesToShort(infoLengthBytes);
                    HpplayLog.info(tag,"receiveData83 ： descLength=" + infoLength);
                    byte[] info = new byte[infoLength];
                    System.arraycopy(data, 6 + 3 + bUpgradeLength + versionLength, info, 0, info.length);
                    HpplayLog.info(tag,"receiveData83 ：" + new String(info));

                    // notifySettings reads element 0 as the force flag and element 1 as the
                    // version.
                    parsedData = new String[]{bUpgrade[0] + "", new String(version), new String(info)};
                } catch (Exception e) {
                    HpplayLog.warnException(tag,e);
                }
                break;
            }
            case 85: {
                try {
                    // SSID and password may have length 0, in which case they come out as empty
                    // strings. Example: nameLength 4 and pwdLength 0 put the password length at 10
                    // and the mac length at 11.
                    byte nameLength = data[5];
                    HpplayLog.info(tag, "recei veData85 ： nameLength=" + nameLength);
                    byte[] wifiName = null;
                    String ssid = "";
                    byte pwdLength;
                    byte[] password = null;
                    if (nameLength != 0) {
                        wifiName = new byte[nameLength];
                        System.arraycopy(data, 6, wifiName, 0, wifiName.length);
                        HpplayLog.info(tag,"receiveData85 ：" + new String(wifiName));
                    }
                    pwdLength = data[6 + nameLength];
                    if (pwdLength != 0) {
                        HpplayLog.info(tag,"receiveData85 ： pwdLength=" + pwdLength);
                        password = new byte[pwdLength];
                        System.arraycopy(data, 7 + nameLength, password, 0, password.length);
                        // the password itself is kept out of the log
                        HpplayLog.info(tag,"receiveData85 ：" + "******");
                    }
                    byte macLength = data[7 + nameLength + pwdLength];
                    HpplayLog.info(tag,"receiveData85 ： macsLength=" + macLength);
                    byte[] mac = new byte[macLength];
                    System.arraycopy(data, 8 + nameLength + pwdLength, mac, 0, mac.length);
                    HpplayLog.info(tag,"receiveData85 ：" + new String(mac));

                    byte securityLength = data[8 + nameLength + pwdLength + macLength];
                    HpplayLog.info(tag,"receiveData85 ： securityLength=" + securityLength);
                    byte security = data[9 + nameLength + pwdLength + macLength];
                    HpplayLog.info(tag,"receiveData85 ：" + security);
                    // The hidden length byte is found by skipping securityLength bytes even though
                    // only one security byte is read; with securityLength 1 the two fields sit
                    // back to back.
                    byte hiddenLength = data[9 + nameLength + pwdLength + macLength + securityLength];
                    HpplayLog.info(tag,"receiveData85 ： hiddenLength=" + hiddenLength);
                    byte hiddenByte = data[10 + nameLength + pwdLength + macLength + securityLength];
                    HpplayLog.info(tag,"receiveData85 ：" + hiddenByte);
                    if (wifiName != null) {
                        ssid = new String(wifiName);
                    }
                    String pwd = "";
                    if (password != null) {
                        pwd = new String(password);
                    }
                    HpplayLog.info(tag,"receiveData85 name：" + ssid + ",pwd :" + "******" + ",mac = " + new String(mac) + "security = " + security + ", hiddenByte =" + hiddenByte);
                    // notifySettings passes on only element 0, the SSID.
                    parsedData = new String[]{ssid, pwd, new String(mac), security + "", hiddenByte + ""};
                } catch (Exception e) {
                    HpplayLog.warnException(tag,e);
                }
                break;
            }
            case 86: {
                try {
                    int bodyLen = length - 5;
                    byte[] body = new byte[bodyLen];
                    System.arraycopy(data, 5, body, 0, body.length);
                    // body[0] is only logged; the value passed on is body[1], so this type needs a
                    // body of at least 2 bytes.
                    HpplayLog.info(tag,"receiveData86 len：" + body[0]);

                    parsedData = new String[]{body[1] + ""};
                } catch (Exception e) {
                    HpplayLog.warnException(tag,e);
                }
                break;
            }
            default: {
                break;
            }
        }
        // When both listeners are set, both receive the same array; a null listener is skipped.
        if (settingsListener != null) {
            notifySettings(messageId, parsedData);
        }
        if (remoteListener != null) {
            notifyRemote(messageId, parsedData);
        }
    }

    /**
     * Handles types 79, 80, 81, 82, 83, 85 and 86. Parse or index errors from a short array are
     * caught and logged, so one bad message does not stop the receive loop.
     */
    private void notifySettings(int messageId, String[] data) {
        HpplayLog.info(tag,"设置返回=============" + data);
        try {
            switch (messageId) {
                case 79: {
                    settingsListener.onMessage(data[0]);
                    break;
                }
                case 81: {
                    // The strings come from signed bytes, so each value here is in -128 to 127.
                    int w = Integer.parseInt(data[0]);
                    int h = Integer.parseInt(data[1]);
                    int top = Integer.parseInt(data[2]);
                    int bottom = Integer.parseInt(data[3]);
                    settingsListener.onSizeChanged(w, h, top, bottom);
                    break;
                }
                case 82: {
                    DongleInfo info = new DongleInfo(data[0], data[1], data[2],
                            data[3], data[4], data[5], data[6], data[7]);
                    settingsListener.onDeviceInfo(info);
                    break;
                }
                case 86: {
                    int mode = Integer.parseInt(data[0]);
                    settingsListener.onStatusChanged(mode);
                    break;
                }
                case 83: {
                    int force = Integer.parseInt(data[0]);
                    boolean enableDevice = false;
                    // An upgrade is reported only when the flag is 1 and the version string is
                    // non-empty; flag 1 with an empty version reports false.
                    if (force == 1 && !TextUtils.isEmpty(data[1])) {
                        enableDevice = true;
                    }
                    settingsListener.onUpgradeAvailable(enableDevice);
                    break;
                }
                case 85: {
                    settingsListener.onNameChanged(data[0]);
                    break;
                }
                case 80: {
                    // data[0] is passed as an index together with the fixed list of seven mode
                    // labels.
                    int modeIndex = Integer.parseInt(data[0]);
                    String[] networkType = {"1080p_60hz", "1080p_50hz",
                            "1080i_60hz", "1080i_50hz", "720p_60hz", "720p_50hz",
                            "1080p_24hz"};
                    settingsListener.onListReceived(modeIndex, networkType);
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception e) {
            HpplayLog.warnException(tag,e);
        }
    }

    /**
     * Handles types 65, 66, 69, 72, 73, 76 and 77; 65 and 66 ignore the data, and the rest parse
     * it as ints.
     */
    private void notifyRemote(int messageId, String[] data) {
        try {
            HpplayLog.info(tag,"遥控器返回=====" + messageId);
            switch (messageId) {
                case 65: {
                    remoteListener.onStart();
                    break;
                }
                case 66: {
                    remoteListener.onStop();
                    break;
                }
                case 69: {
                    int status = Integer.parseInt(data[0]);
                    remoteListener.onVolumeChanged(status);
                    break;
                }
                case 72: {
                    int code = Integer.parseInt(data[0]);
                    remoteListener.onStreamRate(code);
                    break;
                }
                case 73: {
                    int code = Integer.parseInt(data[0]);
                    remoteListener.onError(code);
                    break;
                }
                case 76: {
                    int width = Integer.parseInt(data[0]);
                    int height = Integer.parseInt(data[1]);
                    remoteListener.onResolutionChanged(width, height);
                    break;
                }
                case 77: {
                    int volume = Integer.parseInt(data[0]);
                    // A value of 0 reports muted; any other value, negatives included, reports
                    // unmuted.
                    remoteListener.onMuteChanged(volume == 0);
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception e) {
            HpplayLog.warnException(tag,e);
        }
    }

    /**
     * Every outgoing request goes through here onto the inherited queue; if push is interrupted,
     * the packet is dropped after logging.
     */
    private void sendBytes(byte[] data) {
        try {
            queue.push(data);
        } catch (InterruptedException e) {
            HpplayLog.warnException(tag,e);
        }
    }

    /**
     * Queues six packets in this order; besides four status requests it also sends the stop-mirror
     * and stop-playback commands.
     */
    public void requestAllStatus() {
        requestDongleInfo();
        requestDeviceStatus();
        requestVersion();
        stopMirror();
        requestScreenStatus();
        stopPlayback();
    }

    /**
     * Sets the listener before queueing the four requests so their replies have a receiver.
     */
    public void bindRemoteListener(ControlCallback listener) {
        this.remoteListener = listener;
        requestDeviceConfig();
        requestNetworkInfo();
        requestHeartbeat();
        requestConnectState();
    }

    public void requestDongleInfo() {
        sendBytes(ControlPacketBuilder.buildOpCode((byte) 28));
    }

    public void setDeviceName(String name) {
        HpplayLog.info(tag,"deviceName = " + name);
        sendBytes(ControlPacketBuilder.buildStringMessage((byte) 27, name));
    }

    public void requestDeviceStatus() {
        sendBytes(ControlPacketBuilder.buildOpCode((byte) 39));
    }

    public void sendNetworkConfig(String selectBssid, String selectSsid, String capabilities, String authPassword,
                                  String extAuthPassword, int authTypeValue) {
        sendBytes(ControlPacketBuilder.buildAuthRequest((byte) 38, selectBssid, selectSsid, capabilities,
                authPassword, extAuthPassword, authTypeValue));
    }

    public void requestScreenStatus() {
        sendBytes(ControlPacketBuilder.buildOpCode((byte) 30));
    }

    public void setVolume(int value) {
        // Negative values send nothing; the cast to byte means 200 goes out as 0xC8 (-56).
        if (value < 0) return;
        sendBytes(ControlPacketBuilder.buildOpCodeWithValue((byte) 29, (byte) value));
    }

    public void stopMirror() {
        sendBytes(ControlPacketBuilder.buildOpCode((byte) 33));
    }

    public void pauseVideo() {
        sendBytes(ControlPacketBuilder.buildOpCode((byte) 36));
    }

    public void resumeVideo() {
        sendBytes(ControlPacketBuilder.buildOpCode((byte) 37));
    }

    public void setResolution(int width, int height, int topBlack, int bottomBlack) {
        // Each argument is cut to its low 8 bits, so 1920 (0x780) goes out as 0x80.
        sendBytes(ControlPacketBuilder.buildOpCodeWithParams((byte) 31, (byte) width, (byte) height,
                (byte) topBlack, (byte) bottomBlack));
    }

    public void requestVersion() {
        sendBytes(ControlPacketBuilder.buildOpCode((byte) 41));
    }

    public void setAudioEnabled(int enable) {
        // ON sends {1, 0} and OFF sends {1, 1}; any other value passes null data to the builder.
        byte[] data = null;
        if (enable == OnOffFlag.ON) {
            data = new byte[]{0x01, 0x00};
        } else if (enable == OnOffFlag.OFF) {
            data = new byte[]{0x01, 0x01};
        }
        sendBytes(ControlPacketBuilder.buildOpCodeWithData((byte) 40, data));
    }

    public void stopPlayback() {
        sendBytes(ControlPacketBuilder.buildOpCode((byte) 34));
    }

    public void startPlayback() {
        sendBytes(ControlPacketBuilder.buildOpCode((byte) 35));
    }

    public void requestDeviceConfig() {
        sendBytes(ControlPacketBuilder.buildOpCode((byte) 25));
    }

    public void requestConnectState() {
        sendBytes(ControlPacketBuilder.buildOpCode((byte) 20));
    }

    public void requestPlayerState() {
        sendBytes(ControlPacketBuilder.buildOpCode((byte) 24));
    }

    public void sendKeyDown() {
        sendBytes(ControlPacketBuilder.buildOpCode((byte) 6));
    }

    public void sendKeyUp() {
        sendBytes(ControlPacketBuilder.buildOpCode((byte) 5));
    }

    public void requestHeartbeat() {
        sendBytes(ControlPacketBuilder.buildOpCode((byte) 14));
    }

    public void setStreamRate(int value) {
        // Only element 0 of intToBytes' result is sent, so which byte of the int goes out depends
        // on that helper's byte order.
        byte[] bytes = intToBytes(value);
        sendBytes(ControlPacketBuilder.buildOpCodeWithValue((byte) 13, bytes[0]));
    }

    /**
     * Builds the same opcode-13 packet as setStreamRate.
     */
    public void setStreamRateAlt(int value) {
        byte[] data = intToBytes(value);
        sendBytes(ControlPacketBuilder.buildOpCodeWithValue((byte) 13, data[0]));
    }

    public void setBrightness(int value) {
        // Unlike the single-byte setters, the whole int goes to buildOpCodeWithInt.
        sendBytes(ControlPacketBuilder.buildOpCodeWithInt((byte) 8, value));
    }

    public void setContrast(int value) {
        sendBytes(ControlPacketBuilder.buildOpCodeWithInt((byte) 9, value));
    }

    public void setSaturation(int value) {
        sendBytes(ControlPacketBuilder.buildOpCodeWithInt((byte) 10, value));
    }

    public void requestNetworkInfo() {
        sendBytes(ControlPacketBuilder.buildOpCode((byte) 19));
    }

    public void setVideoMode(int mode) {
        // Same single-byte truncation as setStreamRate.
        byte[] data = intToBytes(mode);
        sendBytes(ControlPacketBuilder.buildOpCodeWithValue((byte) 18, data[0]));
    }

    public void sendKeyCancel() {
        sendBytes(ControlPacketBuilder.buildOpCode((byte) 7));
    }
}
