/*
 * Drives Android screen mirroring through the LelinkManager interface in two modes: a
 * single-receiver mirror run by MirrorManager, and a multi-receiver distribution run by
 * RtspMirrorManager. connect picks the receiver, pause begins casting, and requestMirrorStart then
 * checkPermissionAndPrepare then prepareMirror hand playerInfo and connectInfo to MirrorManager.
 * In conference mode, pause first sends a staff message over the passthrough channel and waits for
 * reply code 7 before continuing. dispatchEvent delivers device lists, encoded frames and the
 * MediaProjection; updateDevices turns device JSON into RTSP clients that startDistribute passes
 * to RtspMirrorManager. The flags mirrorActive and distributeReady are shared by most methods and
 * decide which of these paths a call takes.
 */
package com.hpplay.sdk.source.mirror;

import presenter2.AppContext;
import presenter2.DataCallback;
import presenter2.DataReporter2;
import presenter2.FeatureUtil;
import presenter2.FrameData;
import presenter2.Logger;
import presenter2.MirrorRtspClient;
import presenter2.PassthroughChannel;
import presenter2.ProtocolSender;
import presenter2.RequestBuilder;
import presenter2.RtspClient2;
import presenter2.RtspMirrorManager;
import presenter2.SessionManager;
import presenter2.UniqueIdUtil;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dd.plist.PropertyListParser;
import com.dd.plist.NSDictionary;
import com.hpplay.sdk.source.api.AdListener;
import com.hpplay.sdk.source.api.ConnectListener;
import com.hpplay.sdk.source.api.IndexedCallback;
import com.hpplay.sdk.source.api.LelinkManager;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.PlayerCallback;
import com.hpplay.sdk.source.api.PlayerCallbackAdapter;
import com.hpplay.sdk.source.bean.DanmakuPropertyBean;
import com.hpplay.sdk.source.bean.MirrorInfoBean;
import com.hpplay.sdk.source.bean.StaffBean;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 会议屏幕镜像,(兼容普通镜像投放)
 */
@TargetApi(21)
public class LelinkMirrorPlayer implements LelinkManager {
    private static final String TAG = "LelinkMirrorPlayer";
    /**
     * Single-receiver mirror engine: setListener registers mirrorListener on it, and prepareMirror
     * configures and starts it.
     */
    public MirrorManager mirrorController;
    private Context context;
    /**
     * Used only by sendPlistRequest; responseCallback disconnects it as soon as a reply arrives,
     * so each connection carries one request.
     */
    private ProtocolSender requester = new ProtocolSender();
    /**
     * Rebuilt on every updateDevices call, which clears it first; startDistribute, or
     * updateDevices itself when the manager is running, hands it to mirrorManager.
     */
    private List<RtspClient2> pendingMirrors = new ArrayList<RtspClient2>();
    /**
     * Set true by mirrorListener.onPause and false by mirrorListener.onError and skip; while true,
     * connect, setPlayerInfo and the non-distribution path of pause do nothing.
     */
    private boolean mirrorActive = false;
    /**
     * Receiver endpoint: set in connect outside conference mode, or from handler.getBrowserInfo in
     * pause; requestMirrorStart will not prepare while it is null.
     */
    private BrowserInfo connectInfo;

    /**
     * Registered on messenger by the conference branch of pause; code 7 continues the start
     * through requestMirrorStart, code 9 carries JSON that becomes warnings, and other codes are
     * only logged.
     */
    IndexedCallback passthroughListener = new IndexedCallback() {
        @Override
        public void onResult(int hash, String body) {
            Logger.debug(TAG, " passthrough result : " + body);
            if (hash == 7) {//收到准备就绪消息
                requestMirrorStart();
            } else if (hash == 9) {
                Logger.debug(TAG, " RELEVANCE_LEBO_DATA : " + body);
                try {
                    // Example: {"data":[{"status":3,"extra":4,"ip":"x"}]} gives onWarning(3, 4,
                    // "x"); a missing number reads as 0 and a missing "ip" reads as "". A
                    // non-object entry yields null, and the exception it causes is caught below,
                    // which ends the loop.
                    JSONArray jsonArray = new JSONObject(body).optJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        // Warnings reach only a listener that extends PlayerCallbackAdapter; any
                        // other listener type gets just a log line.
                        if (playerListener instanceof PlayerCallbackAdapter) {
                            int jsonArrayLength = jsonArray.length();
                            for (int i = 0; i < jsonArrayLength; i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                int status = jsonObject.optInt("status");
                                int extra = jsonObject.optInt("extra");
                                String message = jsonObject.optString("ip");
                                ((PlayerCallbackAdapter) playerListener).onWarning(status, extra, message);
                            }
                        } else {
                            Logger.info(TAG, "onSendRelevantInfoResult mLelinkPlayerListener not instanceof IConferenceMirrorListener");
                        }
                    } else {
                        Logger.info(TAG, "onSendRelevantInfoResult jsonArray is emtpy");
                    }
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                }
            }
        }
    };

    private LelinkPlayerInfo playerInfo;
    /**
     * Token created anew by each requestMirrorStart; updateDevices clients, prepareMirror,
     * reportError and buildPlistRequest use the value current at their call, which is null before
     * the first start.
     */
    private String sessionId;

    /**
     * Handles the reply to sendPlistRequest. A reply that contains "200" anywhere has its "vv"
     * value stored in connectInfo's extras; this can be "" if parsing fails. Preparation then runs
     * on the handler whether or not vv was found.
     */
    DataCallback responseCallback = new DataCallback() {
        @Override
        public void onData(String response) {
            try {
                requester.disconnect();
                Logger.info(TAG, "--->" + response);
                if (!TextUtils.isEmpty(response)) {
                    if (response.contains("200")) {//解析获取vv
                        String vv = parseVvKey(response.getBytes());
                        Logger.info(TAG, "vv =================--->" + vv);
                        connectInfo.getExtras().put("vv", vv);
                    }
                }
                if (handler != null) {
                    // Posting moves checkPermissionAndPrepare onto the handler's thread instead of
                    // the thread that delivered the reply.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            checkPermissionAndPrepare();
                        }
                    });
                }
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
    };

    /**
     * Decodes the reply with the platform charset, lets AppContext.extractBody cut out the body,
     * and parses that as a property list. It returns the string form of "vv", or "" when the key
     * is missing, parsing fails or the root is not a dictionary (the cast failure is caught).
     */
    public String parseVvKey(byte[] body) {
        try {
            String response = new String(body);
            Logger.info(TAG, response);
            NSDictionary dict = (NSDictionary) PropertyListParser.parse(AppContext.extractBody(response.getBytes()));
            if (dict != null && dict.containsKey("vv")) {
                return dict.objectForKey("vv").toString();
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return "";
    }

    /**
     * Reports a play event only while distribution is not ready, then forwards what and extra
     * through onBufferUpdate; both callers pass 211000 and 211001.
     */
    private void reportError(int what, int extra) {
        if (!distributeReady) {
            DataReporter2.getInstance().reportPlayEvent(sessionId, mirrorUri, 1, 0,
                    String.valueOf(extra), null);
        }
        if (playerListener != null) {
            playerListener.onBufferUpdate(what, extra);
        }
    }

    /**
     * Created lazily by the first startDistribute that gets past its projection check; until then
     * every dispatchEvent case that uses it is skipped.
     */
    private RtspMirrorManager mirrorManager;
    private ConferenceHandler handler;

    /**
     * messenger must exist before the handler is built, because ConferenceHandler receives it
     * together with this player.
     */
    public LelinkMirrorPlayer(Context context) {
        this.context = context;
        mirrorController = new MirrorManager(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Logger.info(TAG, "LelinkMirrorPlayer");
        messenger = new PassthroughChannel();
        handler = new ConferenceHandler(context, messenger, this);
    }

    @Override
    public List<LelinkServiceInfo> getServices() {
        // Returns null; callers must check for it before iterating.
        return null;
    }

    @Override
    public void connect(LelinkServiceInfo info) {
        // Ignored while mirroring or when info is null. Otherwise the passthrough channel is
        // released before a new target is chosen.
        if (mirrorActive) {  //当正在投射了，不响应connect
            return;
        }
        if (info != null) {
            if (messenger != null) {
                messenger.release();
            }
            if (FeatureUtil.isConferenceSdk()) {
                // In conference mode the target is fetched asynchronously by the handler, and
                // pause later reads it back with getBrowserInfo.
                handler.startGetDevices(info);//获取设备
            } else {
                // Outside conference mode the target is the entry that getBrowserInfos returns for
                // 1.
                connectInfo = info.getBrowserInfos().get(1);
            }
        }
    }

    @Override
    public void playAd(AdInfo adInfo, int duration) {

    }

    @Override
    public void playAdAt(AdInfo adInfo, int index, int duration) {

    }

    @Override
    public void setCodeCallback(IndexedCallback listener) {

    }

    @Override
    public void setConnectListener(ConnectListener listener) {
        // Kept and also forwarded to the handler, which reports device events through it.
        deviceListener = listener;
        if (handler != null) {
            handler.setDeviceListener(deviceListener);
        }
    }

    @Override
    public void setListener(PlayerCallback callback) {
        // Controller events go to the internal mirrorListener first, which forwards them here;
        // startDistribute passes this listener to a new RtspMirrorManager as it stands at that
        // moment.
        playerListener = callback;
        mirrorController.setPlayerCallback(mirrorListener);
        if (handler != null) {
            handler.setApiListener(callback);
        }
    }

    @Override
    public void setPlayerInfo(LelinkPlayerInfo playerInfo) {
        // Calls are ignored while mirroring, so options cannot change mid-session. pause and
        // prepareMirror dereference playerInfo, so it must be set before either runs.
        if (mirrorActive) {
            return;
        }
        this.playerInfo = playerInfo;
    }

    @Override
    public void dispatchEvent(int event, Object... args) {
        // Unknown event codes are ignored; the argument types each case expects are cast without
        // checks unless the case tests them.
        switch (event) {
            case 1048595://传文件二进制数据
                // Raw bytes go to the multicast sender only when a manager exists and that sender
                // is present.
                if (mirrorManager != null && mirrorManager.getMirrorCast().getMulticastSender() != null) {
                    mirrorManager.getMirrorCast().getMulticastSender().queuePacket((byte[]) args[0]);
                }
                break;
            case 1048596://请求设备列表
                if (handler != null && args != null && args.length > 0) {
                    handler.requestDevicesSend(args);
                }

                break;
            case 1048597://开始分发
                // Only sets the flag; its effect shows later in pause, skip, release and
                // reportError.
                distributeReady = true;
                break;
            case 1048598://分发
                Logger.info(TAG, " EXE IAPI.OPTION_16 ");
                // args must be {String deviceJson, Integer msgType}; see updateDevices.
                updateDevices(args);
                break;
            case 1048613://传MediaProjection
                if (args != null && args.length > 0 && args[0] instanceof MediaProjection) {
                    // Kept for startDistribute, which uses it only when useProjection is true.
                    mediaProjection = (MediaProjection) args[0];

                }
                break;
            case 1048614://传是否使用Projection投射
                if (args != null && args.length > 0 && args[0] instanceof Boolean) {
                    useProjection = (Boolean) args[0];

                }
                break;
            case 1048599:
                if (mirrorManager != null && mirrorManager.getMirrorCast().isDistributing()) {
                    FrameData frameData = new FrameData();
                    // Copies the remaining bytes into a new array so the queued frame keeps its
                    // own data after the caller reuses its buffer. This advances the caller's
                    // buffer position to its limit.
                    ByteBuffer buffer = (ByteBuffer) args[0];
                    byte[] bytes = new byte[buffer.remaining()];
                    buffer.get(bytes);
                    frameData.buffer = ByteBuffer.wrap(bytes);
                    // args[1] must be a boxed Long; a value of 33 becomes 33000.
                    frameData.timestamp = (long) args[1] * 1000;
                    mirrorManager.getMirrorCast().getDistributor().queueFrame(frameData);
                    // Newly connected IPs are reported once through onTracks, then cleared so
                    // later frames do not report them again; the copy keeps the callback's list
                    // intact after the clear.
                    if (mirrorManager.getConnectedIps().size() > 0) {
                        Logger.info(TAG, "start callback connect success devs");
                        List<String> connateds = new ArrayList<String>();
                        connateds.addAll(mirrorManager.getConnectedIps());
                        if (playerListener != null && playerListener instanceof PlayerCallbackAdapter) {
                            ((PlayerCallbackAdapter) playerListener).onTracks(connateds);
                        }
                        mirrorManager.getConnectedIps().clear();
                    }
                }
                break;
            case 1048608:
                if (handler != null && args != null && args.length > 0) {
                    // Forwarded to the handler unchanged when at least one argument is present.
                    handler.sendDevicesForResult(args);
                }
                break;
            case 1048609:
                if (mirrorManager != null && mirrorManager.getMirrorCast() != null) {

                    // Reports the mirror cast's current device IPs through onAudioTracks when the
                    // listener is a PlayerCallbackAdapter.
                    List<String> list = mirrorManager.getMirrorCast().getDeviceIps();
                    if (playerListener instanceof PlayerCallbackAdapter) {
                        ((PlayerCallbackAdapter) playerListener).onAudioTracks(list);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every argument is cast to LelinkServiceInfo, serialized by the handler into the JSON array
     * that updateDevices expects, and sent with the given type.
     */
    private void sendDeviceList(int type, Object... args) {
        ArrayList<LelinkServiceInfo> list = new ArrayList<LelinkServiceInfo>();
        for (int i = 0; i < args.length; i++) {
            list.add((LelinkServiceInfo) args[i]);
        }
        String devs = handler.devicesToJson(list);
        updateDevices(new Object[]{devs, type});
    }

    private void updateDevices(Object... args) {
        // Clearing first means every message, including REMOVE, discards earlier pending clients.
        // A START message must therefore carry its own devices: ADD with two devices followed by
        // START with "[]" leaves the list empty.
        pendingMirrors.clear();
        // args needs at least two elements; these index reads happen before the try block, so
        // their exceptions are not caught here.
        if (args != null && args[0] instanceof String && args[1] instanceof Integer) {
            String devices = (String) args[0];
            int msgType = (int) args[1];
            Logger.debug(TAG, "start update dev " + devices + " msgType " + msgType);
            try {
                JSONArray devsArray = new JSONArray(devices);
                if (devsArray != null && devsArray.length() > 0) {
                    for (int i = 0; i < devsArray.length(); i++) {
                        JSONObject jsonObject = (JSONObject) devsArray.get(i);
                        String ip = jsonObject.getString("ip");
                        // Removal needs only "ip" and acts only while the manager is running;
                        // otherwise the entry is skipped.
                        if (msgType == MSG_TYPE_REMOVE) {
                            if (mirrorManager != null && mirrorManager.running) {
                                mirrorManager.getMirrorCast().removeDevice(ip);
                            }
                        } else {
                            // A missing "ip" or "port" throws a JSONException that the catch below
                            // logs; it ends the loop and skips the START step.
                            String port = jsonObject.getString("port");
                            BrowserInfo pInfo = new BrowserInfo(1, 6);
                            pInfo.setIp(ip);
                            Map<String, String> extra = new HashMap<String, String>();
                            // The same port fills both "raop" and "lelinkport", and "vv" is fixed
                            // to "2".
                            extra.put("raop", port);
                            extra.put("lelinkport", port);
                            extra.put("vv", "2");
                            pInfo.setExtras(extra);
                            MirrorRtspClient rtspClient = new MirrorRtspClient(context,
                                    pInfo, 1920, 1080, UniqueIdUtil.generateRandomKey(),
                                    true, false, sessionId);
                            pendingMirrors.add(rtspClient);
                        }
                    }
                }

                // When the manager is already running, the new clients are added and its lock is
                // notified to wake its waiting thread; notify must be called while holding that
                // monitor. Otherwise START marks distribution ready and starts it, while ADD only
                // fills pendingMirrors.
                if (msgType == MSG_TYPE_START && mirrorManager != null && mirrorManager.running) {
                    mirrorManager.addDevices(pendingMirrors);
                    synchronized (mirrorManager.getLock()) {
                        mirrorManager.getLock().notify();
                    }
                } else if (msgType == MSG_TYPE_START) {
                    distributeReady = true;
                    startDistribute();
                }
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
    }

    /**
     * Values of args[1] in updateDevices: ADD builds clients only, START builds clients and
     * launches them, REMOVE drops devices by IP.
     */
    public static final int MSG_TYPE_ADD = 1;
    public static final int MSG_TYPE_START = 2;
    public static final int MSG_TYPE_REMOVE = 3;
    private PassthroughChannel messenger;
    /**
     * Set by event 1048597 or a START message; nothing in this class sets it back to false.
     */
    private boolean distributeReady;
    /**
     * Chooses the projection-based RtspMirrorManager constructor in startDistribute.
     */
    private boolean useProjection;
    private MediaProjection mediaProjection;

    @Override
    public void start() {
        // Starting only forwards to pauseMirror, which calls mirrorController.pauseMirror().
        pauseMirror();
    }

    // 当前镜像的唯一id
    private String mirrorUri;

    @Override
    public void pause() {
        // Once distribution is ready, each pause call (re)starts distribution, even while a mirror
        // is active.
        if (distributeReady) {
            startDistribute();
        } else if (mirrorActive) {
            return;
        } else {
            if (FeatureUtil.isConferenceSdk()) {
                if (messenger != null) {
                    // mirrorUri is regenerated only on this conference path; the other path leaves
                    // it as it was, which is null before any conference start.
                    mirrorUri = UniqueIdUtil.generateRandomKey();
                    Logger.info(TAG, "CreateUtil createMirrorUri " + mirrorUri);
                    // With no device fetched by connect yet, nothing is sent and the start is
                    // abandoned.
                    if (handler.getBrowserInfo() == null) {
                        return;
                    }
                    connectInfo = handler.getBrowserInfo();
                    StaffBean staffBean = new StaffBean();
                    // Options 65544 and 65545 fill the staff name and id when present; otherwise
                    // those fields stay unset.
                    if (playerInfo.getOption(65544, new Object[0]) != null) {
                        staffBean.setStaffName(playerInfo.getOption(65544, new Object[0]).toString());
                    }
                    if (playerInfo.getOption(65545, new Object[0]) != null) {
                        staffBean.setStaffId(playerInfo.getOption(65545, new Object[0]).toString());
                    }
                    staffBean.staffTag = mirrorUri;
                    messenger.setResultListener(passthroughListener);
                    // The start continues only when passthroughListener receives code 7 in reply.
                    messenger.send(7, new Object[]{staffBean});
                }
            } else {
                requestMirrorStart();
            }
        }
    }

    /**
     * Cached from preferences on API 23 and above by checkPermissionAndPrepare.
     */
    private boolean hasWindowPermission;

    private void startDistribute() {
        if (pendingMirrors != null) {
            Logger.info(TAG, ">>>>>>>>  startDistribute");
            // An existing manager is restarted instead of being replaced.
            if (mirrorManager != null) {
                syncPlayerInfo();
                // Removes every pending callback and message on the handler, so a previously
                // scheduled restart, or a start posted by requestMirrorStart or responseCallback,
                // is dropped too.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 500 ms later and reads pendingMirrors at that point, so an
                        // updateDevices call in the meantime changes which clients are added.
                        mirrorManager.clearForRestart();
                        mirrorManager.addDevices(pendingMirrors);
                        synchronized (mirrorManager.getLock()) {
                            mirrorManager.getLock().notify();
                        }
                    }
                }, 500);
            } else {
                if (useProjection) {
                    // Without a projection, no manager is created; a later pause or START message
                    // retries.
                    if (mediaProjection == null) {
                        return;
                    }
                    mirrorManager = new RtspMirrorManager(playerListener, true, mediaProjection, context);
                    syncPlayerInfo();
                } else {
                    mirrorManager = new RtspMirrorManager(playerListener, true);
                }
                mirrorManager.addDevices(pendingMirrors);
                mirrorManager.start();
            }


        }
    }

    /**
     * Copies playerInfo's bitrate and resolution levels onto the mirror cast; it is a no-op when
     * playerInfo, the manager or its cast is null.
     */
    private void syncPlayerInfo() {
        if (playerInfo != null && mirrorManager != null && mirrorManager.getMirrorCast() != null) {
            mirrorManager.getMirrorCast().setBitrate(playerInfo.getBitRateLevel());
            mirrorManager.getMirrorCast().adjustResolution(playerInfo.getResolutionLevel());
        }
    }

    @Override
    public void stop() {
        // Calls resume on the mirror cast, and only when a manager and its cast exist.
        if (mirrorManager != null && mirrorManager.getMirrorCast() != null) {
            mirrorManager.getMirrorCast().resume();
        }
    }

    @Override
    public void skip() {
        // Ends the session: clears the active flag, stops the distributor if distributing, reports
        // onError, calls mirrorController.onStart and releases the passthrough channel.
        mirrorActive = false;
        Logger.info(TAG, "  mirror player stop ");
        if (distributeReady && mirrorManager != null) {
            mirrorManager.stopDistributor();
        }
        if (playerListener != null) {
            playerListener.onError();
        }
        if (mirrorController != null) {
            mirrorController.onStart();
        }
        if (messenger != null) {
            messenger.release();
        }
    }

    @Override
    public void release() {
        // The manager task is stopped only if distribution was marked ready; mirrorController and
        // messenger are left as they are.
        if (distributeReady && mirrorManager != null) {
            mirrorManager.stopTask();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.release();
        }
    }

    @Override
    public boolean canConnect(LelinkServiceInfo service) {
        // Capability queries in this class return false, and the control methods below have empty
        // bodies.
        return false;
    }

    @Override
    public boolean isConnected(LelinkServiceInfo service) {
        return false;
    }

    @Override
    public void next() {
    }

    @Override
    public void previous() {
    }

    @Override
    public boolean canPlay(LelinkServiceInfo service) {
        return false;
    }

    @Override
    public boolean canSeek(LelinkServiceInfo service) {
        return false;
    }

    @Override
    public void setAdListener(AdListener listener) {

    }

    @Override
    public void setDanmaku(DanmakuPropertyBean danmakuPropertyBean) {

    }

    @Override
    public void setData(Object adInfo) {

    }

    @Override
    public void setVolume(int volume) {

    }

    @Override
    public void setSpeed(int speed) {

    }

    @Override
    public void control(int what, Object... args) {

    }

    @Override
    public boolean canDanmaku(LelinkServiceInfo service) {
        return false;
    }

    @Override
    public boolean canPause(LelinkServiceInfo service) {
        return false;
    }

    @Override
    public boolean canStop(LelinkServiceInfo service) {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean canMirror(LelinkServiceInfo service) {
        return false;
    }

    /**
     * External callback; it may be null, and every use checks it with a null test or an instanceof
     * test.
     */
    private PlayerCallback playerListener;
    private ConnectListener deviceListener;
    /**
     * Read from the default SharedPreferences; an absent value counts as false.
     */
    public static final String KEY_HAS_WINDOW_PERMISSION = "key_has_window_permiss";
    private SharedPreferences preferences;
    private static final int REQUEST_CODE = 1234;

    /**
     * Sits between mirrorController and the external listener, keeping mirrorActive in step with
     * controller events.
     */
    PlayerCallbackAdapter mirrorListener = new PlayerCallbackAdapter() {
        @Override
        public void onPause() {
            // The controller's onPause marks the mirror as running, which makes connect,
            // setPlayerInfo and pause ignore calls.
            super.onPause();
            mirrorActive = true;
            if (playerListener != null) {
                playerListener.onPause();
            }
        }

        @Override
        public void onError() {
            // On error the session is treated as over: the flag is cleared and the passthrough
            // channel is released after forwarding.
            super.onError();
            mirrorActive = false;
            if (playerListener != null) {
                playerListener.onError();
            }
            if (messenger != null) {
                messenger.release();
            }
        }

        @Override
        public void onInfo(int what, int extra, String info) {
            super.onInfo(what, extra, info);
            if (playerListener != null && playerListener instanceof PlayerCallbackAdapter) {
                ((PlayerCallbackAdapter) playerListener).onInfo(what, extra, info);
            }
        }

        @Override
        public void onBufferUpdate(int what, int extra) {
            super.onBufferUpdate(what, extra);
            if (playerListener != null) {
                playerListener.onBufferUpdate(what, extra);
            }
        }

        @Override
        public void onWarning(int errCode, int what, String data) {
        }
    };

    private void checkPermissionAndPrepare() {
        // Below API 21 the error is reported and nothing starts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            reportError(211000, 211001);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            prepareMirror();
        } else {
            // On API 23 and above, preparation happens only when the stored flag is true; when it
            // is false, nothing happens and no error is reported.
            hasWindowPermission = preferences.getBoolean(KEY_HAS_WINDOW_PERMISSION, false);
            if (hasWindowPermission) {
                prepareMirror();
            }
        }
    }

    public void prepareMirror() {
        if (mirrorController != null) {
            // The resolution level goes through onStatus and the bitrate level through onError
            // before startMirror is called.
            mirrorController.onStatus(playerInfo.getResolutionLevel());
            mirrorController.onError(playerInfo.getBitRateLevel());
            MirrorInfoBean info = new MirrorInfoBean();
            info.setUri(playerInfo.getUri());
            info.setSessionId(sessionId);
            info.setUri(mirrorUri);
            // Starts with playerInfo's intent, the chosen receiver, and a bean carrying the
            // session id and URI.
            mirrorController.startMirror(playerInfo.getIntent(), connectInfo, info);
        } else {
            Logger.warn(TAG, "prepareMirror error,MirrorManager is null");
            reportError(211000, 211001);
        }
    }

    private void requestMirrorStart() {
        // Posted to the handler so the start runs on its thread; the session token is regenerated
        // for every start.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Logger.info(TAG, "start mirror");
                sessionId = UniqueIdUtil.generateToken();//当开始投射的时候再获取此手机的token

                // If playerInfo, its activity or connectInfo is missing, the start silently does
                // nothing.
                if (playerInfo != null && playerInfo.getActivity() != null && connectInfo != null) {
                    checkPermissionAndPrepare();
                }

            }
        });
    }

    /**
     * Called by start(); it asks the controller to pause.
     */
    public void pauseMirror() {
        if (mirrorController != null) {
            Logger.info(TAG, "mirrorPause");
            mirrorController.pauseMirror();
        }

    }

    /**
     * Asks the controller to resume.
     */
    public void restartEncoder() {
        if (mirrorController != null) {
            Logger.info(TAG, "restartEncoder");
            mirrorController.resumeMirror();
        }
    }

    private void sendPlistRequest() {
        // Drops any earlier connection before opening one to connectInfo's IP and port.
        requester.disconnect();
        requester.connect(connectInfo.getIp(), connectInfo.getPort(), new ProtocolSender.ResultListener() {
            @Override
            public void onResult(String response) {
                // The request is sent only when the connect result is exactly "success"; it is
                // built for screen 0 and its reply goes to responseCallback.
                if (TextUtils.equals(response, "success")) {
                    RequestBuilder builder = new RequestBuilder();
                    String request = buildPlistRequest(builder.reset(), 0);
                    Logger.debug(TAG, "--->" + request);
                    requester.send(responseCallback, request.getBytes());
                }
            }
        });
    }

    String buildPlistRequest(RequestBuilder builder, int screen) {
        // Header values: a fixed user-agent string, "0x" followed by the device MAC as device id,
        // the current sessionId, a binary content type, and the screen index in decimal (0 gives
        // "0").
        String gid = "HappyCast5,0/500.0";
        String pid = "0x" + SessionManager.getInstance().getDeviceMac();
        String sid = sessionId;
        String source = "application/octet-stream";
        String scindex = screen + "";
        String plistMain = builder.info().setUserAgent(gid).setDeviceId(pid)
                .setSessionId(sid).setContentType(source).setScreenIndex(scindex).build(true);
        return plistMain;
    }

}
