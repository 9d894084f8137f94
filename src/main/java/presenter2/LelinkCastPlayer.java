/*
 * Routes playback, volume, danmaku and capability calls to per-device player controls held in the
 * shared LelinkServicePool. It prefers the single currentPlayer and otherwise fans each call out
 * to every connected pooled service. setPlayerInfo stores the data source and resolves its local
 * path. It then either hands the source to an already-connected matching device or starts a
 * LinkServiceController connection, whose callback adopts the last pooled service and calls
 * pause(). pause() does the actual playback start plus device and ad reporting, so setPlayerInfo
 * must run first or pause() throws. connect() clears currentPlayer and connectedDevice and sets
 * needsReconnect, which makes the next setPlayerInfo reset PlayerConfig before resolving paths.
 */
package presenter2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.hpplay.sdk.source.api.AdListener;
import com.hpplay.sdk.source.api.ConnectListener;
import com.hpplay.sdk.source.api.IndexedCallback;
import com.hpplay.sdk.source.api.LelinkManager;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.PlayerCallback;
import com.hpplay.sdk.source.bean.DanmakuPropertyBean;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LelinkCastPlayer extends BasePlayerControl implements LelinkManager {
    private static final String TAG = "LelinkCastPlayer";
    /**
     * Last source given to setPlayerInfo; it stays null until then, and pause() throws while it is
     * null. Its url and local path are rewritten in place by setPlayerInfo.
     */
    private LelinkPlayerInfo dataSource = null;
    /**
     * Always an application context, so the pool and singletons initialised from it are never
     * handed an Activity context.
     */
    private Context appContext;
    private LelinkServicePool deviceManager;
    /**
     * Device picked by setPlayerInfo or by its connection callback; pause() dereferences it
     * whenever currentPlayer is set and the type is not 2.
     */
    private LelinkService connectedDevice;
    /**
     * When non-null, control calls go only to this player; when null they fan out to every
     * connected pooled service that has a player.
     */
    private BasePlayerControl currentPlayer;
    private PlayerCallback playerListener;
    /**
     * Only checked for null in pause(): a registered listener makes pause() report an ad click.
     */
    private AdListener interactiveAdListener;

    private ConnectListener connectListener;
    private IndexedCallback sourceListener;
    /**
     * Set by connect() and consumed by resetPlayerState, so PlayerConfig is reset at most once per
     * connect.
     */
    private boolean needsReconnect;


    public LelinkCastPlayer(Context context) {
        // An Application is already app-wide; any other context is swapped for its application
        // context.
        if (context instanceof Application) {
            this.appContext = context;
        } else {
            this.appContext = context.getApplicationContext();
        }
        // The pool is initialised before getInstance so the instance is built with the app
        // context.
        LelinkServicePool.init(this.appContext);
        deviceManager = LelinkServicePool.getInstance();
        PublicCastClient.init(this.appContext);
        PlayerConfig.getInstance().init(this.appContext);
    }

    @Override
    public void setAdListener(AdListener listener) {
        this.interactiveAdListener = listener;
        // Kept locally as well as forwarded, because pause() uses its presence to decide on
        // ad-click reporting.
        PublicCastClient.getInstance().setAdListener(listener);
    }

    @Override
    public void playAd(AdInfo adInfo, int from) {
        // The parent id falls back to 0 when the ad has no parent info; an ad with id 7 and no
        // parent reports parentId 0, with error code 0 and tag "10".
        if (adInfo != null) {
            AdInfo tempInfo = adInfo.getParentInfo();
            int parentId = tempInfo != null ? tempInfo.getId() : 0;
            DataReporter2.getInstance().reportAdEvent(
                    100,
                    adInfo.getId(),
                    parentId,
                    adInfo.getSourceId(),
                    0, from, "10");
        } else {
            Logger.warn(TAG, "onAdShow adinfo is null");
        }
    }

    @Override
    public void playAdAt(AdInfo adInfo, int errorCode, int from) {
        // Same report shape as playAd, but with event code 102 and the caller's errorCode instead
        // of 0.
        if (adInfo != null) {
            AdInfo tempInfo = adInfo.getParentInfo();
            int parentId = tempInfo != null ? tempInfo.getId() : 0;
            DataReporter2.getInstance().reportAdEvent(
                    102,
                    adInfo.getId(),
                    parentId,
                    adInfo.getSourceId(),
                    errorCode, from, "10");
        } else {
            Logger.warn(TAG, "onAdClosed adinfo is null");
        }
    }

    @Override
    public void setPlayerInfo(LelinkPlayerInfo dataSource) {
        // A null source is rejected before any field changes, so the previous dataSource survives
        // the exception.
        if (dataSource == null) {
            throw new IllegalArgumentException("LelinkPlayerInfo can't be null");
        }
        this.dataSource = dataSource;
        // Only a url with no local path gets a resolved path; PlayerConfig is reset first so a
        // path resolved after connect() does not use stale config.
        if (!TextUtils.isEmpty(dataSource.getUrl()) && TextUtils.isEmpty(dataSource.getLocalPath())) {//有url但没有path时 转换path
            resetPlayerState();
            String path = PlayerConfig.getInstance().resolvePath(dataSource.getUrl());
            dataSource.setLocalPath(path);
        } else if (dataSource.getUri() != null) {
            resetPlayerState();
            String uriToPath = dataSource.getUri().toString();//当uri存在时 需要把uri转为path的
            // An empty uri string leaves the url and path untouched and only logs.
            if (!TextUtils.isEmpty(uriToPath)) {
                dataSource.setUrl(uriToPath);//覆盖url
                Logger.info(TAG, " uri convert to path :" + uriToPath);
                String pathFromUrl = PlayerConfig.getInstance().resolvePath(dataSource.getUrl());
                dataSource.setLocalPath(pathFromUrl);
            } else {
                Logger.info(TAG, " uri convert to path failed ");
            }

        }

        Logger.info(TAG, "player url ---> " + dataSource.getLocalPath());

        //如果指定了某台设备连接则调用指定的连接
        if (dataSource.getLelinkServiceInfo() != null) {
            //如果已经连接，则直接调用player
            if (currentPlayer != null && connectedDevice != null
                    && connectedDevice.isConnected() && deviceManager.isSameService(dataSource.getLelinkServiceInfo(), connectedDevice.getServiceInfo(), false)
                    && isTypeSupported(dataSource.getType())) {
                // Fast path: the target is already connected through currentPlayer, so the source
                // is pushed without reconnecting and the loop at the end pushes it to the pool
                // too.
                currentPlayer.setPlayerInfo(dataSource);
            } else {
                //设备列表已经处于连接状态的，自动使用
                connectedDevice = deviceManager.findService(dataSource.getLelinkServiceInfo());
                // The assignment inside the condition runs before isTypeSupported, so the type
                // check sees the found device's player; if the check then fails, the else branch
                // nulls currentPlayer again.
                if (connectedDevice != null && connectedDevice.getPlayer() != null && connectedDevice.isConnected()
                        && (currentPlayer = connectedDevice.getPlayer()) != null && isTypeSupported(dataSource.getType())) {
                    currentPlayer.setPlayerInfo(dataSource);
                } else {
                    //需要连接设备
                    if (connectedDevice != null) {
                        // The found but unusable device is released before a fresh connection is
                        // attempted.
                        connectedDevice.release();
                    }
                    currentPlayer = null;
                    try {
                        // isConnected disconnects the matching pooled service and marks its info
                        // offline, so this loop drops every pooled device before connecting;
                        // exceptions are logged and the connection still proceeds.
                        if (this.deviceManager.getServices().size() > 0) {
                            Logger.info(TAG, "disconnect other devs");
                            for (int i = 0; i < this.deviceManager.getServices().size(); i++) {
                                LelinkServiceInfo lelinkServiceInfo = this.deviceManager.getServices().get(i).getServiceInfo();
                                this.isConnected(lelinkServiceInfo);
                            }
                        }
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                    // A new controller is built per attempt; its listener forwards to
                    // connectListener first, then adopts the connected device.
                    LinkServiceController linkServiceController = new LinkServiceController(appContext);
                    linkServiceController.setServiceInfo(dataSource.getLelinkServiceInfo());
                    linkServiceController.setListener(new ConnectListener() {

                        @Override
                        public void onStateChanged(LelinkServiceInfo lelinkServiceInfo, int state) {
                            Logger.info(TAG, "-----> connect imm dev");
                            if (connectListener != null) {
                                connectListener.onStateChanged(lelinkServiceInfo, state);
                            }

                            // The last pooled service is treated as the newly connected one; its
                            // player gets the stored source and pause() starts playback. With an
                            // empty pool only the forward happens.
                            List<LelinkService> services = deviceManager.getServices();
                            if (services.size() > 0) {
                                connectedDevice = services.get(services.size() - 1);
                                currentPlayer = connectedDevice.getPlayer();
                                Logger.info(TAG, "connectType-->" + connectedDevice.getLinkType());
                                if (currentPlayer != null) {
                                    currentPlayer.setPlayerInfo(LelinkCastPlayer.this.dataSource);
                                    pause();
                                }
                            }
                        }

                        @Override
                        public void onErrorCode(LelinkServiceInfo info, int status, int errorCode) {
                            if (connectListener != null) {
                                connectListener.onErrorCode(info, status, errorCode);
                            }

                            // The play error is reported only when a device was set earlier;
                            // playerListener is then told through onBufferUpdate with fixed codes.
                            if (connectedDevice != null) {
                                Logger.info(TAG, "connect failed --> " + connectedDevice.getLinkType());
                                DataReporter2.getInstance().reportPlayError(connectedDevice.getTraceId(), 1, 0, String.valueOf(210013), null);
                            }
                            if (playerListener != null) {
                                playerListener.onBufferUpdate(210010, 210013);
                            }

                        }

                    });
                    linkServiceController.loadLinks();
                    // Returning skips the fan-out below, because playback continues from the
                    // connection callback.
                    return;
                }
            }
        }
        // Reached when no target device was given or a connected player was reused; every pooled
        // player gets the source whatever its connection state.
        List<LelinkService> services = this.deviceManager.getServices();
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).getPlayer() != null) {
                services.get(i).getPlayer().setPlayerInfo(dataSource);
            }
        }
    }

    /**
     * Type 2 is only allowed when currentPlayer is a cast player, and every other type passes;
     * type 2 with a DLNA player gives false, type 1 with a null player gives true.
     */
    public boolean isTypeSupported(int type) {
        if (type == 2) {
            if (!isCastPlayer(currentPlayer)) {
                return false;
            }
        }
        return true;
    }

    private void resetPlayerState() {
        // Resets when connect() flagged it or the config is not ready, and clears the flag so one
        // connect causes one reset.
        if (needsReconnect || !PlayerConfig.getInstance().isReady()) {
            needsReconnect = false;
            PlayerConfig.getInstance().reset();
        }
    }

    @Override
    public void control(int action, Object... args) {
        // This action with a Boolean first argument is stored as a preference and never reaches
        // any player.
        if (action == 1048617 && args.length > 0 && args[0] instanceof Boolean) {
            PreferenceStore.getInstance().putBoolean("is_system_app", ((Boolean) args[0]).booleanValue());
            return;
        }

        // This currentPlayer-else-fan-out routing is shared by start, stop, setVolume, setSpeed,
        // next, previous and skip.
        if (currentPlayer != null) {
            currentPlayer.control(action, args);
            return;
        }

        List<LelinkService> services = deviceManager.getServices();
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).getPlayer() != null && services.get(i).isConnected()) {
                services.get(i).getPlayer().control(action, args);
            }
        }
    }

    @Override
    public void setListener(PlayerCallback listener) {
        this.playerListener = listener;
    }

    @Override
    public void pause() {
        // The session token is set from the current source before the null check, so a null source
        // still runs reportPlayUrl (a no-op) before throwing.
        reportPlayUrl();
        if (dataSource == null) {
            throw new IllegalArgumentException("LelinkPlayerInfo can't be null");
        }
        Logger.info(TAG, "LelinkPlayerImpl start");
        // Type 2 uses a fresh random session name and acts only on the first pooled service
        // matching the target, breaking even when that service has no player.
        if (dataSource.getType() == 2) {
            String session = UniqueIdUtil.generateRandomKey();
            List<LelinkService> services = deviceManager.getServices();
            for (LelinkService service : services) {
                if (deviceManager.isSameService(dataSource.getLelinkServiceInfo(), service.getServiceInfo(), false)) {
                    BasePlayerControl player = service.getPlayer();
                    if (player != null) {
                        player.setName(session);
                        // Cast players get the listener, source and pause call; any other player
                        // is reported as a play error and playerListener gets onBufferUpdate
                        // instead.
                        if (isCastPlayer(player)) {
                            player.setListener(playerListener);
                            player.setPlayerInfo(dataSource);
                            try {
                                // A failing player is only logged so the device report below still
                                // runs.
                                player.pause();
                            } catch (Exception e) {
                                Logger.warnCause(TAG, e);
                            }
                            DataReporter2.getInstance().reportDevice(player.uuid, session, 1);
                        } else {
                            DataReporter2.getInstance().reportPlayEvent(player.uuid, session, 1, 0, String.valueOf(211004), null);
                            if (playerListener != null) {
                                playerListener.onBufferUpdate(211000, 211004);
                            }
                        }
                    }
                    break;
                }
            }


        } else {
            List<LelinkService> services = deviceManager.getServices();
            if (dataSource != null) {
                // With a target and an adopted player, listeners are cleared on all pooled players
                // so only currentPlayer reports to playerListener.
                if (dataSource.getLelinkServiceInfo() != null && currentPlayer != null) {
                    if (services != null) {
                        for (int j = 0; j < services.size(); j++) {
                            if (services.get(j).getPlayer() != null) {
                                services.get(j).getPlayer().setListener(null);
                            }
                        }
                    }
                    currentPlayer.setListener(playerListener);
                    try {
                        currentPlayer.pause();
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                    // uuid here is this object's inherited field, not currentPlayer's.
                    Logger.debug(TAG, "sessionId:" + uuid);
                    try {
                        // A DLNA player with an empty browser ip is reported by tryReportDevice;
                        // otherwise the generic report runs, and a null connectedDevice throws
                        // inside this try and is only logged.
                        if (!tryReportDevice(currentPlayer)) {
                            DataReporter2.getInstance().reportDevice(currentPlayer.uuid, connectedDevice.getLinkType(), dataSource.getType());
                        }
                        setThirdPartyMonitor(dataSource, connectedDevice.getServiceInfo().getUid(), connectedDevice.getLinkType(), currentPlayer.uuid);
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                    //上报互动式广告打点
                    if (interactiveAdListener != null) {
                        Logger.debug(TAG, "start report Interactive Ad");
                        DataReporter2.getInstance().reportAdClick(uuid);
                    }
                    return;
                } else if (dataSource.getLelinkServiceInfo() != null) {
                    return;
                }
                // No target device: every connected, non-stopped pooled player is started and
                // reported.
                currentPlayer = null;
                if (null != services && !services.isEmpty()) {
                    boolean allAreDlna = true;
                    for (int i = 0, size = services.size(); i < size; i++) {
                        LelinkService service = services.get(i);
                        BasePlayerControl player = service.getPlayer();
                        if (player != null && service.isConnected() && !service.stopped) {
                            try {
                                player.pause();
                            } catch (Exception e) {
                                Logger.warnCause(TAG, e);
                            }
                            if (!tryReportDevice(player)) {
                                DataReporter2.getInstance().reportDevice(player.uuid, service.getLinkType(), dataSource.getType());
                            }
                            setThirdPartyMonitor(dataSource, service.getServiceInfo().getUid(), service.getLinkType(), player.uuid);
                            //上报互动式广告打点
                            if (interactiveAdListener != null) {
                                Logger.debug(TAG, "start report Interactive 2");
                                DataReporter2.getInstance().reportAdClick(player.uuid);
                            }
                            // Each started player's listener is cleared, and only the service at
                            // the last index keeps playerListener and clears allAreDlna.
                            player.setListener(null);
                            if (i == services.size() - 1) {
                                player.setListener(playerListener);
                                allAreDlna = false;
                            }
                        }
                    }
                    // With 3 services where index 2 is disconnected, the flag stays true and the
                    // first connected service with a player gets the listener.
                    if (allAreDlna) {
                        for (int i = 0; i < services.size(); i++) {
                            LelinkService service = services.get(i);
                            if (service.getPlayer() != null && services.get(i).isConnected()) {
                                service.getPlayer().setListener(playerListener);
                                break;
                            }
                        }
                    }
                } else {
                    Logger.warn(TAG, "start device list is empty");
                }

            } else {
                Logger.warn(TAG, "start mDataSource is null");
            }
        }
    }

    /**
     * The token comes from the local path, falling back to the url when the path is empty; a null
     * source does nothing.
     */
    void reportPlayUrl() {
        if (dataSource != null) {
            String playUrl = dataSource.getLocalPath();
            if (TextUtils.isEmpty(playUrl)) {
                playUrl = dataSource.getUrl();
            }
            String token = UniqueIdUtil.generateToken(playUrl);
            SessionManager.getInstance().setToken(token);
        }
    }

    /**
     * Handles only DLNA players whose browser exists with an empty ip; returning true makes the
     * caller skip the generic device report.
     */
    private boolean tryReportDevice(BasePlayerControl player) {
        if (!(player instanceof DlnaPlayerControl)) {
            return false;
        }
        if (player.browser != null && TextUtils.isEmpty(player.browser.getIp())) {
            int way = 0;
            // way copies playerInfo's type (an inherited field, not dataSource) when it is 101,
            // 102 or 103, else 0; type 102 gives 102, type 5 gives 0.
            if (playerInfo != null) {
                switch (playerInfo.getType()) {
                    case 101:
                        way = 101;
                        break;
                    case 102:
                        way = 102;
                        break;
                    case 103:
                        way = 103;
                        break;
                }
            }
            // brand is empty when the browser has no extras.
            String brand = player.browser.getExtras() != null ? player.browser.getExtras().get("manufacturer") : "";
            String model = player.browser.getName();
            DataReporter2.getInstance().reportResult(player.uuid, 1, model, brand, way);
            return true;
        }
        return false;
    }

    /**
     * 设置第三方监测连接地址
     */
    private void setThirdPartyMonitor(LelinkPlayerInfo dataSource, String sessionId, int connectType, String uuid) {
        // Without monitors nothing is forwarded; callers pass the service uid as the sessionId
        // argument.
        if (dataSource.getMonitors() == null || dataSource.getMonitors().size() <= 0) {
            Logger.info(TAG, "set3rdMonitor monitors is empty");
            return;
        }
        SessionManager.getInstance().getReporter().setThirdPartyMonitor(dataSource, sessionId, connectType, uuid);
    }

    @Override
    public void start() {
        // Only currentPlayer starts when set; otherwise every connected pooled player with a
        // player control starts.
        if (currentPlayer != null) {
            currentPlayer.start();
            return;
        }

        List<LelinkService> services = deviceManager.getServices();
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).getPlayer() != null && services.get(i).isConnected()) {
                services.get(i).getPlayer().start();
            }
        }
    }

    @Override
    public void stop() {
        // Same routing as start; pooled services that are not connected are skipped.
        if (currentPlayer != null) {
            currentPlayer.stop();
            return;
        }

        List<LelinkService> services = deviceManager.getServices();
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).getPlayer() != null && services.get(i).isConnected()) {
                services.get(i).getPlayer().stop();
            }
        }
    }

    @Override
    public void setVolume(int volume) {
        // The same volume value goes to every connected player when there is no currentPlayer.
        if (currentPlayer != null) {
            currentPlayer.setVolume(volume);
            return;
        }

        List<LelinkService> services = deviceManager.getServices();
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).getPlayer() != null && services.get(i).isConnected()) {
                services.get(i).getPlayer().setVolume(volume);
            }
        }
    }

    @Override
    public void setSpeed(int speed) {
        if (currentPlayer != null) {
            currentPlayer.setSpeed(speed);
            return;
        }

        List<LelinkService> services = deviceManager.getServices();
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).getPlayer() != null && services.get(i).isConnected()) {
                services.get(i).getPlayer().setSpeed(speed);
            }
        }
    }

    @Override
    public void next() {
        if (currentPlayer != null) {
            currentPlayer.next();
            return;
        }

        List<LelinkService> services = deviceManager.getServices();
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).getPlayer() != null && services.get(i).isConnected()) {
                services.get(i).getPlayer().next();
            }
        }
    }

    @Override
    public void previous() {
        if (currentPlayer != null) {
            currentPlayer.previous();
            return;
        }

        List<LelinkService> services = deviceManager.getServices();
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).getPlayer() != null && services.get(i).isConnected()) {
                services.get(i).getPlayer().previous();
            }
        }
    }

    @Override
    public void skip() {
        if (currentPlayer != null) {
            currentPlayer.skip();
            return;
        }

        List<LelinkService> services = deviceManager.getServices();
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).getPlayer() != null && services.get(i).isConnected()) {
                services.get(i).getPlayer().skip();
            }
        }
    }

    @Override
    public void release() {
        // currentPlayer gets skip() rather than stop(); the client service and config are then
        // torn down and every non-null pooled service is released, while currentPlayer and
        // connectedDevice keep their values.
        if (currentPlayer != null) {
            currentPlayer.skip();
        }
        PublicCastClient.getInstance().stopService();
        PlayerConfig.getInstance().clear();

        List<LelinkService> services = deviceManager.getServices();
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i) != null) {
                services.get(i).release();
            }
        }
    }

    @Override
    public void dispatchEvent(int what, Object... args) {
        // Each service with a model gets the event, whether or not it is connected.
        List<LelinkService> deviceList = deviceManager.getServices();
        if (deviceList != null) {
            for (LelinkService service : deviceList) {
                if (service.model != null) {
                    service.model.send(what, args);
                }
            }
        }
    }


    @Override
    public void setCodeCallback(IndexedCallback cb) {
        sourceListener = cb;
    }

    @Override
    public boolean isPlaying() {
        // Checks player types only: true when currentPlayer or any pooled player is a
        // PlayerControl2 or PlayerControl, regardless of actual playback.
        if (currentPlayer != null && (currentPlayer instanceof PlayerControl2 || currentPlayer instanceof PlayerControl)) {
            return true;
        }
        //已连接的设备中有此类播放器时直接返回true
        List<LelinkService> services = deviceManager.getServices();
        if (services != null && services.size() > 0) {
            int size = services.size();
            for (int i = 0; i < size; i++) {
                if (services.get(i).getPlayer() instanceof PlayerControl2 || services.get(i).getPlayer() instanceof PlayerControl) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean isConnected(LelinkServiceInfo lelinkServiceInfo) {
        // Disconnects the first matching pooled service and marks the info offline, returning
        // true; null input, no match or an exception gives false.
        if (lelinkServiceInfo == null) {
            return false;
        }
        try {
            List<LelinkService> services = deviceManager.getServices();
            if (services != null && services.size() > 0) {
                for (int i = 0; i < services.size(); i++) {
                    if (deviceManager.isSameService(services.get(i).getServiceInfo(), lelinkServiceInfo, false)) {
                        services.get(i).disconnect();
                        lelinkServiceInfo.setOnline(false);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return false;
    }

    @Override
    public synchronized List<LelinkServiceInfo> getServices() {
        List<LelinkService> services = deviceManager.getServices();
        // A new list is built on each call from each service's copyInfo, so adding to or removing
        // from it does not touch the pool.
        List<LelinkServiceInfo> serviceInfos = new CopyOnWriteArrayList<LelinkServiceInfo>();
        if (services != null) {
            for (int i = 0; i < services.size(); i++) {
                if (services.get(i) != null) {
                    serviceInfos.add(services.get(i).copyInfo);
                }
            }
        }
        return serviceInfos;
    }

    @Override
    public void setConnectListener(ConnectListener listener) {
        this.connectListener = listener;
    }

    @Override
    public void connect(LelinkServiceInfo lelinkServiceInfo) {
        if (lelinkServiceInfo == null) {
            // A null target throws before any state changes.
            throw new IllegalArgumentException("LelinkServiceInfo can't be null");
        }
        Logger.info(TAG, "connect service info:" + lelinkServiceInfo);
        PublicCastClient.getInstance().connectImServer();
        // Clearing these makes control calls fan out until setPlayerInfo picks a device again;
        // unlike setPlayerInfo, the listener is passed through without adopting the device.
        currentPlayer = null;
        connectedDevice = null;
        LinkServiceController linkServiceController = new LinkServiceController(this.appContext);
        linkServiceController.setServiceInfo(lelinkServiceInfo);
        linkServiceController.setSourceListener(sourceListener);
        linkServiceController.setListener(connectListener);
        linkServiceController.loadLinks();
        // Flags the next setPlayerInfo to reset PlayerConfig before resolving paths.
        needsReconnect = true;
    }

    @Override
    public void setData(Object o) {
        if (o == null) {
            throw new IllegalArgumentException("DanmakuBean can't not be null");
        }
        // Only LelinkPlayerControl players take the data; otherwise every pooled one gets it,
        // connected or not.
        if (currentPlayer != null && currentPlayer instanceof LelinkPlayerControl) {
            currentPlayer.setData(o);
        } else {
            List<LelinkService> services = this.deviceManager.getServices();
            for (LelinkService service : services) {
                if (service.getPlayer() != null && service.getPlayer() instanceof LelinkPlayerControl) {
                    service.getPlayer().setData(o);
                }
            }
        }
    }

    @Override
    public void setDanmaku(DanmakuPropertyBean danmakuPropertyBean) {
        if (danmakuPropertyBean == null) {
            throw new IllegalArgumentException("DanmakuBean can't not be null");
        }
        // Same routing as setData: danmaku only reaches LelinkPlayerControl players.
        if (currentPlayer != null && currentPlayer instanceof LelinkPlayerControl) {
            currentPlayer.setDanmaku(danmakuPropertyBean);
        } else {
            List<LelinkService> services = this.deviceManager.getServices();
            for (LelinkService service : services) {
                if (service.getPlayer() != null && service.getPlayer() instanceof LelinkPlayerControl) {
                    service.getPlayer().setDanmaku(danmakuPropertyBean);
                }
            }
        }
    }

    @Override
    public boolean canPlay(LelinkServiceInfo lelinkServiceInfo) {
        // canPlay, canConnect and canSeek all share canCastTo.
        return canCastTo(lelinkServiceInfo);
    }

    /**
     * Uses the strict match flag (true), unlike the loose matches elsewhere; returns the first
     * match, or null when none matches or an exception is logged.
     */
    private LelinkService findDeviceFor(LelinkServiceInfo info) {
        LelinkService device = null;
        try {
            List<LelinkService> deviceList = deviceManager.getServices();
            for (int i = 0; i < deviceList.size(); i++) {
                if (deviceList.get(i).getServiceInfo() != null
                        && deviceManager.isSameService(info, deviceList.get(i).getServiceInfo(), true)) {
                    device = deviceList.get(i);
                    Logger.debug(TAG, info.toString() + " devList : " + deviceList.get(i).getServiceInfo().toString());
                    break;
                }
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return device;
    }

    @Override
    public boolean canConnect(LelinkServiceInfo lelinkServiceInfo) {
        return canCastTo(lelinkServiceInfo);
    }

    @Override
    public boolean canSeek(LelinkServiceInfo lelinkServiceInfo) {
        return canCastTo(lelinkServiceInfo);
    }

    @Override
    public boolean canPause(LelinkServiceInfo lelinkServiceInfo) {
        // The stored flag, defaulting to false, lets any matched player pass; otherwise only cast
        // or DLNA players do.
        return canPlayTo(lelinkServiceInfo, PreferenceStore.getInstance().getBoolean("key_support_pic", false));
    }

    @Override
    public boolean canStop(LelinkServiceInfo lelinkServiceInfo) {
        // Passing true means any matched device with a player passes.
        return canPlayTo(lelinkServiceInfo, true);
    }

    @Override
    public boolean canMirror(LelinkServiceInfo lelinkServiceInfo) {
        return canPlayTo(lelinkServiceInfo, PreferenceStore.getInstance().getBoolean("key_support_audio", false));
    }

    @Override
    public boolean canDanmaku(LelinkServiceInfo lelinkServiceInfo) {
        // Only a matched cast player (PlayerControl2 or LelinkPlayerControl) supports danmaku.
        if (lelinkServiceInfo != null) {
            LelinkService serviceModel = findDeviceFor(lelinkServiceInfo);
            if (serviceModel != null && serviceModel.getPlayer() != null) {
                if (isCastPlayer(serviceModel.getPlayer())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True for a matched device whose player is DLNA or a cast player; null input or no match
     * gives false.
     */
    private boolean canCastTo(LelinkServiceInfo lelinkServiceInfo) {
        if (lelinkServiceInfo != null) {
            LelinkService serviceModel = findDeviceFor(lelinkServiceInfo);
            if (serviceModel != null && serviceModel.getPlayer() != null) {
                if (serviceModel.getPlayer() instanceof DlnaPlayerControl) {
                    return true;
                }
                if (isCastPlayer(serviceModel.getPlayer())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * switchValue short-circuits the type checks once a matched device has a player; with false, a
     * DLNA player still passes but a player of another type does not.
     */
    private boolean canPlayTo(LelinkServiceInfo lelinkServiceInfo, boolean switchValue) {
        if (lelinkServiceInfo != null) {
            LelinkService serviceModel = findDeviceFor(lelinkServiceInfo);
            if (serviceModel != null) {
                if (serviceModel.getPlayer() != null) {
                    if (switchValue) {
                        return true;
                    }
                    if (isCastPlayer(serviceModel.getPlayer())) {
                        return true;
                    }
                    if (serviceModel.getPlayer() instanceof DlnaPlayerControl) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * PlayerControl counts for isPlaying but not here; only PlayerControl2 and LelinkPlayerControl
     * are cast players.
     */
    private boolean isCastPlayer(BasePlayerControl player) {
        return player instanceof PlayerControl2 || player instanceof LelinkPlayerControl;
    }

}
