/*
 * Resolves a cast target into a device list, connects a passthrough channel to the target's main
 * device and sends that list over the channel as JSON, reporting results to listeners on the
 * application's main looper. startGetDevices takes one of two paths. With a pin code, it posts
 * MSG_CONVERT_PIN and PinCodeParser's answer arrives in browseListener. With a multi-service
 * target that has a main device, it builds the BrowserInfo itself. Both paths end in
 * connectDevice, whose state callback posts MSG_DEVICES_READY to send the list in mode 1.
 * requestDevicesSend and sendDevicesForResult replace the list and send in modes 2 and 3. The
 * shared sendMode field tells sendListener how to react to the channel's reply.
 */
package com.hpplay.sdk.source.mirror;

import presenter2.Logger;
import presenter2.PageQuery;
import presenter2.PassthroughChannel;
import presenter2.PinCodeParser;
import presenter2.UniqueIdUtil;

import com.hpplay.sdk.source.api.ConnectListener;
import com.hpplay.sdk.source.api.IndexedCallback;
import com.hpplay.sdk.source.api.PlayerCallback;
import com.hpplay.sdk.source.browse.api.LelinkMultiServiceInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.api.PlayCallback;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConferenceHandler extends Handler {
    private static final String TAG = "ConferenceHandler";
    /**
     * Message codes handled in handleMessage; each one sets sendMode before sending (CONVERT_PIN
     * and DEVICES_READY use 1, SEND_DEVICES 2, SEND_DEVICES_RESULT 3), so the codes are not in
     * mode order.
     */
    private static final int MSG_CONVERT_PIN = 100;
    private static final int MSG_SEND_DEVICES = 103;
    private static final int MSG_DEVICES_READY = 101;
    private static final int MSG_SEND_DEVICES_RESULT = 105;

    private PlayerCallback apiListener;
    private LelinkMirrorPlayer handlerCallback;
    private ConnectListener deviceListener;
    private PassthroughChannel channel;
    /**
     * Devices sent over the channel; taken from a multi-service target or refilled by setDevices,
     * and null until one of these runs.
     */
    private List<LelinkServiceInfo> devices;
    /**
     * Set either from the parser's result (browser entry 1) or built directly from the main device
     * in startGetDevices.
     */
    private BrowserInfo browserInfo;

    private PinCodeParser pinCodeConverter;
    private LelinkServiceInfo serviceInfo;
    private String pinCode;
    /**
     * Receives the pin code conversion result; the parameter serviceInfo is the resolved device
     * used for ip and port, while ConferenceHandler.this.serviceInfo is the original target used
     * in every error report.
     */
    private PlayCallback browseListener = new PlayCallback() {
        @Override
        public void onResult(int resultCode, LelinkServiceInfo serviceInfo) {
            if (resultCode == 1) {
                Map<Integer, BrowserInfo> browserInfos = serviceInfo.getBrowserInfos();
                // A result code of 1 with no browser entries, or with no entry under key 1, is
                // reported with the same error codes as an unknown result code.
                if (browserInfos == null || browserInfos.isEmpty()) {
                    Logger.warn(TAG, "onParceResult error：browserInfos is empty");
                    if (deviceListener != null) {
                        deviceListener.onErrorCode(ConferenceHandler.this.serviceInfo, 212010, 212011);
                    }
                    return;
                }

                BrowserInfo browserInfo = browserInfos.get(1);
                if (browserInfo == null) {
                    Logger.warn(TAG, "onParceResult error：browserInfo is null");
                    if (deviceListener != null) {
                        deviceListener.onErrorCode(ConferenceHandler.this.serviceInfo, 212010, 212011);
                    }
                    return;
                }
                ConferenceHandler.this.browserInfo = browserInfo;

                // The device list comes from the original target, not from the resolved one, so a
                // plain single-device pin code leaves devices unchanged.
                if (ConferenceHandler.this.serviceInfo instanceof LelinkMultiServiceInfo) {
                    devices = ((LelinkMultiServiceInfo) ConferenceHandler.this.serviceInfo).getServiceInfos();
                }
                connectDevice(serviceInfo.getIp(), serviceInfo.getPort());
            } else if (resultCode == 0) {
                if (deviceListener != null) {
                    deviceListener.onErrorCode(ConferenceHandler.this.serviceInfo, 212010, 212019);
                }
            } else if (resultCode == 2) {
                if (deviceListener != null) {
                    deviceListener.onErrorCode(ConferenceHandler.this.serviceInfo, 212010, 212018);
                }
            } else {
                Logger.info(TAG, "onParceResult error：resultCode is error");
                if (deviceListener != null) {
                    deviceListener.onErrorCode(ConferenceHandler.this.serviceInfo, 212010, 212011);
                }
            }
        }
    };

    /**
     * Written on every send and read when the channel reply arrives, so the reply is judged by
     * whatever mode is current at that moment.
     */
    private int sendMode;
    /**
     * Handles the reply to channel index 8: data containing "200" counts as success, which only
     * mode 1 turns into a connected state; any other reply, in any mode, goes to apiListener as a
     * buffer update with fixed codes.
     */
    private IndexedCallback sendListener = new IndexedCallback() {
        @Override
        public void onResult(int index, String data) {
            if (index == 8) {
                if (data.contains("200")) {
                    Logger.info(TAG, "devs send success");
                    if (sendMode == 1) {
                        // Posted so the state change reaches deviceListener on this handler's
                        // looper regardless of which thread delivered the reply.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (deviceListener != null) {
                                    deviceListener.onStateChanged(serviceInfo, 1);
                                }
                            }
                        });
                    } else if (sendMode == 2) {

                    }
                } else {
                    if (apiListener != null) {
                        apiListener.onBufferUpdate(211000, 211016);
                    }
                }
            }
        }
    };

    public ConferenceHandler(Context context, PassthroughChannel channel, LelinkMirrorPlayer handlerCallback) {
        // Bound to the main looper of the application context, so handleMessage and posted
        // runnables always run on the main thread.
        super(context.getApplicationContext().getMainLooper());
        this.channel = channel;
        this.handlerCallback = handlerCallback;
        pinCodeConverter = new PinCodeParser(context);
        // Links the parser to browseListener, which is how a converted pin code continues into
        // connectDevice.
        pinCodeConverter.setBrowseListener(browseListener);
    }

    public BrowserInfo getBrowserInfo() {
        return browserInfo;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CONVERT_PIN:
                // The pin code travels as msg.obj; mode 1 is set now so the eventual send after
                // connecting reports a connected state.
                this.pinCode = msg.obj.toString();
                sendMode = 1;
                convertPinCode();
                break;
            case MSG_DEVICES_READY:
                sendMode = 1;
                sendDevicesToChannel();
                break;
            case MSG_SEND_DEVICES:
                sendMode = 2;
                sendDevicesToChannel();
                break;
            case MSG_SEND_DEVICES_RESULT:
                sendMode = 3;
                sendDevicesToChannel();
                break;
            default:
                break;
        }
        // Each case sets sendMode before the send, because sendDevicesToChannel passes it to the
        // channel and sendListener reads it later.
        super.handleMessage(msg);
    }

    public void setApiListener(PlayerCallback apiListener) {
        this.apiListener = apiListener;
    }

    public void setDeviceListener(ConnectListener deviceListener) {
        this.deviceListener = deviceListener;
    }

    public void startGetDevices(LelinkServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
        LelinkServiceInfo mainInfo = null;
        if (!TextUtils.isEmpty(serviceInfo.getPinCode())) {
            // 如果有pinCode进行快速连接
            removeCallbacksAndMessages(null);
            // sendMessage sets this handler as the target, so the null target in obtain does not
            // matter.
            sendMessage(Message.obtain(null, MSG_CONVERT_PIN, serviceInfo.getPinCode()));
        } else if (serviceInfo instanceof LelinkMultiServiceInfo
                && ((LelinkMultiServiceInfo) ConferenceHandler.this.serviceInfo).getMainServiceInfo() != null) {
            sendMode = 1;
            mainInfo = ((LelinkMultiServiceInfo) this.serviceInfo).getMainServiceInfo();
            browserInfo = new BrowserInfo(1, 6);
            Map<String, String> extras = new HashMap<>();
            extras.put("vv", "2");
            extras.put("lelinkport", mainInfo.getPort() + "");
            browserInfo.setExtras(extras);
            browserInfo.setIp(mainInfo.getIp());
            browserInfo.setPort(mainInfo.getPort());
            devices = ((LelinkMultiServiceInfo) this.serviceInfo).getServiceInfos();
            // Unlike the pin path, this connects immediately on the caller's thread instead of
            // through a queued message.
            connectDevice(mainInfo.getIp(), mainInfo.getPort());
        } else {
            // Without a pin code or main device, only a log line is written and no listener is
            // told.
            Logger.info(TAG, "startGetDevices pinCode is empty");
        }
    }

    /**
     * Replaces the device list, then sends it in mode 2 on the handler thread, where a successful
     * reply triggers no state change.
     */
    public void requestDevicesSend(Object... devices) {
        setDevices(devices);
        this.sendEmptyMessage(MSG_SEND_DEVICES);
    }

    public void sendDevicesForResult(Object... devices) {
        setDevices(devices);
        this.sendEmptyMessage(MSG_SEND_DEVICES_RESULT);
    }

    /**
     * Clears and refills the list currently held, which may be the one taken from a multi-service
     * target. Arguments that are not LelinkServiceInfo are skipped. With no matching arguments the
     * list ends up empty: a mode 1 send then reports connected directly, and modes 2 and 3 send
     * nothing.
     */
    public void setDevices(Object... devices) {
        if (this.devices == null) {
            this.devices = new LinkedList<>();
        }
        this.devices.clear();
        for (Object device : devices) {
            if (device instanceof LelinkServiceInfo) {
                this.devices.add((LelinkServiceInfo) device);
            }
        }
    }

    /**
     * 通过透传通道发送设备信息
     */
    private void sendDevicesToChannel() {
        if (channel != null) {
            try {
                if (devices != null && devices.size() > 0) {
                    JSONArray infos = new JSONArray();
                    JSONObject item = null;
                    // For two devices this builds [{"ip":…,"port":…,"pinCode":…},{…}] and sends it
                    // with the mode as text, for example "2".
                    for (LelinkServiceInfo info : devices) {
                        item = new JSONObject();
                        item.put("ip", info.getIp());
                        item.put("port", info.getPort());
                        item.put("pinCode", info.getPinCode());
                        infos.put(item);
                    }
                    // Channel index 8 matches the only index sendListener reacts to.
                    channel.sendWithListener(sendListener, 8, infos, sendMode + "");
                } else {
                    // With nothing to send there is no reply to wait for, so mode 1 reports the
                    // connected state at once.
                    if (sendMode == 1 && deviceListener != null) {
                        deviceListener.onStateChanged(serviceInfo, 1);
                    }
                }
            } catch (Exception e) {
                // JSON or channel failures are only logged; no listener hears of them.
                Logger.warnCause(TAG, e);
            }
        } else {
            Logger.info(TAG, "passthrough channel connect failed");
        }
    }

    /**
     * 转换机器码为 ip,port
     */
    private void convertPinCode() {
        Logger.info(TAG, "pinCodeCovertToDevice");
        // Giving the parser a PageQuery built from the pin code starts the conversion whose
        // outcome is handled by browseListener.
        pinCodeConverter.setConfig(new PageQuery(pinCode));
    }

    private void connectDevice(String ip, int port) {
        if (channel != null) {
            // Each connection gets a new token; any state change, whatever its value, leads to a
            // mode 1 send of the device list.
            channel.connectWithCallback(ip, port, UniqueIdUtil.generateToken(), new ConnectListener() {
                @Override
                public void onStateChanged(LelinkServiceInfo lelinkServiceInfo, int state) {
                    ConferenceHandler.this.sendEmptyMessage(MSG_DEVICES_READY);
                }

                @Override
                public void onErrorCode(final LelinkServiceInfo lelinkServiceInfo, int type, int event) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (deviceListener != null) {
                                // The callback's own device and codes are ignored; the stored
                                // target is reported with fixed error codes.
                                deviceListener.onErrorCode(serviceInfo, 212010, 212017);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds the same array as sendDevicesToChannel without pin codes and returns it as text, so
     * an empty list gives "[]"; an item whose JSON put fails is left out.
     */
    public String devicesToJson(List<LelinkServiceInfo> serviceInfos) {
        JSONArray infos = new JSONArray();
        for (int i = 0; i < serviceInfos.size(); i++) {
            String ip = serviceInfos.get(i).getIp();
            int port = serviceInfos.get(i).getPort();

            JSONObject item = new JSONObject();
            try {
                item.put("ip", ip);
                item.put("port", port);
                infos.put(item);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
        Logger.debug(TAG, infos.toString());
        return infos.toString();
    }

    /**
     * Queued messages are not removed, so a send that runs afterwards finds channel null and only
     * logs, and posted listener calls find null listeners.
     */
    public void release() {
        channel = null;
        apiListener = null;
        deviceListener = null;
        handlerCallback = null;
    }
}
