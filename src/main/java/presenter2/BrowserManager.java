/*
 * Runs device discovery over up to three protocol sessions and merges what they find into one
 * device list for a BrowseListener. startBrowse creates one BrowserSession per protocol, keyed 1,
 * 3 and 4, each on its own HandlerThread, and posts MSG_START to each. ServiceListener receives
 * the sessions' add, update and remove events and merges them into devices by uid or by name plus
 * IP. It then rebuilds the sorted, online-only reportedDevices list and hands it to the listener
 * with code 1. When cloud sync exists, SyncListener merges cloud records with local ones, uploads
 * those with a uid, and replays them to the sessions as alive. Network callbacks clear both lists,
 * tear sessions down and, for Wi-Fi and mobile enable, restart the remembered browse type.
 */
package presenter2;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.hpplay.common.utils.NetworkUtil;
import com.hpplay.sdk.source.browse.api.BrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.api.PlayCallback;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class BrowserManager {

    private static final String TAG = "BrowserManager";
    /**
     * Last requested browse type. NO_BROWSE_TYPE means not browsing, and onWifiEnabled and
     * onMobileEnabled restart browsing only when the value differs from it.
     */
    private int browseType = BrowserSession.NO_BROWSE_TYPE;
    /**
     * Distinct bits, so createSessions can OR them together and test each one with & to decide
     * which sessions to build.
     */
    private static final int FLAG_LELINK = 0x01;

    private static final int FLAG_DLNA = 0x10;

    private static final int FLAG_IM = 0x100;


    /**
     * Status sent by reportState: "1" when reportedDevices is non-empty, "2" when it is null or
     * empty.
     */
    private static final String STATE_HAS_DEVICES = "1";
    private static final String STATE_EMPTY = "2";

    private Context context;
    private SparseArray<BrowserSession> sessions;
    private ServiceListener serviceListener;
    /**
     * Every device merged from all sessions, online or not; reportedDevices holds the sorted
     * subset with online info that goes to the listener. Both lists are CopyOnWriteArrayList, so
     * callbacks on session threads can change them while another thread iterates.
     */
    private List<LelinkServiceInfo> devices;
    private BrowseListener browseListener;
    /**
     * When true, cloud sync is neither loaded nor released, and newly added devices are not
     * dispatched back to the sessions as alive.
     */
    private boolean localOnly;
    private List<LelinkServiceInfo> reportedDevices;
    private SyncListener syncListener;
    private DeviceManager cloudSync;
    private boolean running;
    /**
     * Cached from preferences; once it becomes true, the preference is not read again.
     */
    private boolean sdkVerified;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    BrowserManager(Context context) {
        // Uses localOnly false, so cloud sync and alive dispatch stay enabled.
        this(context, false);
    }

    /**
     * 构造函数
     *
     * @param context   上下文
     * @param localOnly 是否仅仅支持本地搜索
     */
    BrowserManager(Context context, boolean localOnly) {
        this.context = context;
        this.localOnly = localOnly;
        sessions = new SparseArray<>();
        devices = new CopyOnWriteArrayList<>();
        reportedDevices = new CopyOnWriteArrayList<>();
        serviceListener = new ServiceListener(this);
        // Cloud sync is set up only when isSomeRom() is false; otherwise cloudSync stays null and
        // every cloud branch below is skipped.
        if (!FeatureUtil.isSomeRom()) {
            syncListener = new SyncListener(this);
            cloudSync = DeviceManager.getInstance();
            cloudSync.setListener(syncListener);
        }
    }

    protected List<LelinkServiceInfo> getReportedDevices() {
        return reportedDevices;
    }

    /**
     * Maps the browse type to protocol flags and builds any missing sessions. Keys 1, 3 and 4 must
     * equal BrowserInfo.getType(), because dispatchAliveInfo looks sessions up by that type.
     * Example: type 3 gives DLNA|IM and creates sessions 3 and 4; type 1 gives Lelink and IM; any
     * unlisted value, such as 2, creates all three.
     */
    private void createSessions(final int browseType) {
        int flag = 0;
        switch (browseType) {
            case BrowserSession.NO_BROWSE_TYPE:
                flag = 0;
                break;
            case FLAG_LELINK:
                flag = FLAG_LELINK | FLAG_IM;
                break;
            case 4:
                flag = FLAG_IM;
                break;
            case 3:
                flag = FLAG_DLNA | FLAG_IM;
                break;
            default:
                flag = FLAG_LELINK | FLAG_DLNA | FLAG_IM;
                break;
        }
        // A session that already exists is kept, so repeated starts do not spawn a second thread
        // for the same protocol.
        if ((flag & FLAG_LELINK) != 0) {
            if (sessions.get(1) == null) {
                sessions.put(1, createSession
                        (BrowserSession.LELINK_SESSION_NAME,
                                new LelinkBrowserAdapter(context, serviceListener, localOnly)));
            }
        }

        if ((flag & FLAG_DLNA) != 0) {
            if (sessions.get(3) == null) {
                sessions.put(3, createSession
                        (BrowserSession.DLNA_SESSION_NAME,
                                new DlnaBrowserAdapter(context, serviceListener, localOnly)));
            }
        }

        if ((flag & FLAG_IM) != 0) {
            if (sessions.get(4) == null) {
                sessions.put(4, createSession
                        (BrowserSession.IM_SESSION_NAME,
                                new ImBrowserAdapter(context, serviceListener, localOnly)));
            }
        }
    }

    /**
     * The thread must be started before getLooper() returns a looper, and the session's handler is
     * bound to it. The thread ends only when the session quits that looper.
     */
    private BrowserSession createSession
            (final String name, final BrowserAdapter adapter) {
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        return new BrowserSession(context, handlerThread.getLooper(), adapter);
    }

    /**
     * 开启搜索
     *
     * @param browseType 搜索类型
     */
    protected synchronized void startBrowse(final int browseType) {
        if (!sdkVerified) {
            sdkVerified = PreferenceStore.getInstance().getBoolean("sdk_verify_successful",
                    false);
        }
        // Browsing is refused when the SDK is unverified on a non-custom ROM, or when the auth
        // status is 402. In that case the lists are emptied and the listener gets -1 with an empty
        // list. No session is created and browseType keeps its old value.
        if ((!sdkVerified && !FeatureUtil.isCustomRom()) || AuthManager.statusCode == 402) {
            reportedDevices.clear();
            devices.clear();
            if (browseListener != null) {
                browseListener.onBrowseResult(-1, reportedDevices);
            }
            return;
        }
        // Stored before the sessions are built, so later network callbacks restart the same type.
        this.browseType = browseType;
        createSessions(browseType);
        final int size = sessions.size();
        BrowserSession session;
        for (int i = 0; i < size; i++) {
            session = sessions.valueAt(i);
            // A fresh Message is obtained for each session because a Message cannot be queued
            // twice. Each session handles MSG_START on its own thread by calling adapter.scan().
            Message message = Message.obtain();
            message.what = BrowserSession.MSG_START;
            session.sendMessage(message);
        }
        // The cloud list is reloaded and re-synced on every start, and the listener is re-attached
        // in case release() detached it.
        if (cloudSync != null && !localOnly) {
            if (!FeatureUtil.isSomeRom()) {
                cloudSync.load(context);
                cloudSync.setListener(syncListener);
                cloudSync.syncDevices();
            }
        }
    }

    /**
     * 停止搜索
     */
    protected void stop() {
        // Reset first so later network callbacks do not restart browsing. reportState runs before
        // the lists are cleared, so it reports whether devices were found.
        browseType = BrowserSession.NO_BROWSE_TYPE;
        reportState();
        if (sessions != null) {
            final int size = sessions.size();
            BrowserSession session;
            for (int i = 0; i < size; i++) {
                session = sessions.valueAt(i);
                if (session != null) {
                    // session.stop() stops the adapter, detaches its listener and posts MSG_QUIT,
                    // which ends the session thread.
                    session.stop();
                }
            }
            sessions.clear();
        }
        // Runs after the sessions are gone, so the listener's last result is code 1 with an empty
        // list.
        clearAndNotify();
        if (cloudSync != null && !localOnly) {
            cloudSync.release();
        }
    }

    /**
     * 设置搜索回调
     *
     * @param browseListener 搜索回调
     */
    protected void setBrowseListener(final BrowseListener browseListener) {
        this.browseListener = browseListener;
    }

    /**
     * 使能云同步
     */
    protected void enableCloud() {
        running = true;
        if (cloudSync != null) {
            cloudSync.markAuthSuccess();
        }
    }

    /**
     * 注销搜索
     */
    protected synchronized void release() {
        // Unlike stop(), browseType is not reset here, so a later onWifiEnabled or onMobileEnabled
        // still restarts browsing.
        BrowserSession session;
        if (sessions != null) {
            final int size = sessions.size();
            for (int i = 0; i < size; i++) {
                session = sessions.valueAt(i);
                if (session != null) {
                    session.release();
                }
            }
            sessions.clear();
        }
        clearAndNotify();
    }

    /**
     * A uid match decides first. Otherwise name and IP must both be equal, and TextUtils.equals
     * treats two nulls as equal. Example: uids "a" and "b" with the same name and IP still count
     * as the same device.
     */
    private synchronized boolean isSameDevice(final LelinkServiceInfo info1,
                                              final LelinkServiceInfo info2) {
        if (info1.getUid() != null && info2.getUid() != null &&
                TextUtils.equals(info1.getUid(), info2.getUid())) {
            //如果uid相等
            return true;
        }
        if (TextUtils.equals(info1.getName(), info2.getName()) && TextUtils.equals(info1.getIp(), info2.getIp())) {
            //名称和IP地址相等
            return true;
        }
        return false;
    }

    /**
     * Replays every BrowserInfo of every device to the session that matches its type.
     */
    private void dispatchAliveDevices(List<LelinkServiceInfo> infos) {
        Logger.info(TAG, "aliveDispatchLelinkServiceInfoToSession");
        if (infos != null) {
            for (LelinkServiceInfo info : infos) {
                Map<Integer, BrowserInfo> map = info.getBrowserInfos();
                if (map != null && map.size() > 0) {
                    Set<Integer> keySet = map.keySet();
                    for (Integer key : keySet) {
                        BrowserInfo browserInfo = map.get(key);
                        dispatchAliveInfo(browserInfo);
                    }
                }
            }
        }
    }

    /**
     * Called from session threads and from the cloud callback. An info whose type has no session
     * is dropped, and the call runs on the caller's thread.
     */
    private void dispatchAliveInfo(BrowserInfo info) {
        Logger.info(TAG, "aliveDispatchBrowserInfoToSession info:" + info);
        if (info == null) {
            return;
        }
        if (sessions != null) {
            BrowserSession session = sessions.get(info.getType());
            if (session != null) {
                session.onAlive(info);
            }
        }
    }

    /**
     * 使能WIFI
     */
    protected void onWifiEnabled() {
        Logger.info(TAG, "enableWifi");
        clearAndNotify();
        // Sessions are released and cleared, so startBrowse below builds fresh sessions and
        // HandlerThreads for the saved type.
        if (sessions != null && sessions.size() > 0) {
            final int size = sessions.size();
            for (int i = 0; i < size; i++) {
                sessions.valueAt(i).release();
            }
            sessions.clear();
        }
        if (browseType != BrowserSession.NO_BROWSE_TYPE) {
            startBrowse(browseType);
        }
    }

    /**
     * 关闭WIFI
     */
    protected void onWifiDisabled() {
        Logger.info(TAG, "disabledWifi");
        // browseType is kept, so a later onWifiEnabled restarts the same type.
        clearAndNotify();
        if (sessions != null && sessions.size() > 0) {
            final int size = sessions.size();
            for (int i = 0; i < size; i++) {
                sessions.valueAt(i).release();
            }
            sessions.clear();
        }
    }

    /**
     * 使能移动网络
     */
    protected void onMobileEnabled() {
        Logger.info(TAG, "enableMobile");
        clearAndNotify();
        if (browseType != BrowserSession.NO_BROWSE_TYPE) {
            // startBrowse(4) adds only the IM session and overwrites browseType with 4, so the
            // saved value is put back afterwards. Example: with type 3 saved, IM starts on mobile
            // and 3 is restored for the next Wi-Fi restart. Any sessions that already exist also
            // receive MSG_START.
            final int browseType = this.browseType;
            startBrowse(4);
            this.browseType = browseType;
        }
    }

    /**
     * 关闭移动网络
     */
    protected void onMobileDisabled() {
        Logger.info(TAG, "disabledMobile");
        clearAndNotify();
        if (sessions != null) {
            final int size = sessions.size();
            for (int i = 0; i < size; i++) {
                sessions.valueAt(i).release();
            }
            sessions.clear();
        }
    }

    /**
     * The listener receives the same reportedDevices object it got before, now empty, with code 1.
     */
    private void clearAndNotify() {
        if (reportedDevices != null) {
            reportedDevices.clear();
        }
        if (devices != null) {
            devices.clear();
        }
        if (browseListener != null) {
            browseListener.onBrowseResult(1, reportedDevices);
        }
    }

    /**
     * Parses the code asynchronously. A null parse result gives code 0. A match among
     * reportedDevices gives code 1 with that existing entry. Otherwise the parsed device's browser
     * records are dispatched as alive, and the callback gets code 1 with the parsed device.
     */
    protected void addQrDevice(final String qrcode, final PlayCallback callback) {
        if (TextUtils.isEmpty(qrcode)) {
            throw new IllegalArgumentException("addQRLelinkServiceInfo QRCode can't empty");
        }
        QrCodeHelper.parseQrCode(qrcode, new QrCodeHelper.QrResultCallback() {
            @Override
            public void onResult(LelinkServiceInfo info) {
                if (info == null) {
                    if (callback != null) callback.onResult(0, info);
                    return;
                }
                LelinkServiceInfo ret = QrCodeHelper.findMatchingDevice(info, reportedDevices);
                if (ret == null) {
                    Logger.debug(TAG, "addQRLelinkServiceInfo not equals");
                    //如果还没有Session，则创建Lelink的Session
                    if (sessions.size() <= 0) {
                        if (TextUtils.isEmpty(qrcode) ||
                                !qrcode.contains("platform=windows")) {
                            createSessions(FLAG_LELINK);
                        }
                    }
                    Map<Integer, BrowserInfo> map = info.getBrowserInfos();
                    if (map != null && map.size() > 0) {
                        Set<Integer> keySet = map.keySet();
                        for (Integer key : keySet) {
                            BrowserInfo browserInfo = map.get(key);
                            dispatchAliveInfo(browserInfo);
                        }
                    }
                } else {
                    info = ret;
                }
                if (callback != null) {
                    callback.onResult(1, info);
                }
            }
        });
    }

    /**
     * 同步设备到云端
     *
     * @param infos 设备列表信息
     */
    public void syncToCloud(final LelinkServiceInfo... infos) {
        // Does nothing when cloud sync was never created.
        if (cloudSync != null) {
            cloudSync.addDevices(infos);
        }
    }

    /**
     * 上报搜索状态
     */
    public void reportState() {

        String status ;
        // A null or empty reportedDevices is reported as STATE_EMPTY.
        if (reportedDevices == null || reportedDevices.size() == 0) {
            status = STATE_EMPTY;
        } else {
            status = STATE_HAS_DEVICES;
        }
        DataReporter2.getInstance().reportAdKeyValue(UniqueIdUtil.generateToken(), status,
                SessionManager.getInstance().sessionId);
    }

    /**
     * 上报状态关系
     */
    public synchronized void reportRelation() {
        // Builds a comma-separated uid list, plus for uid-less devices whose only record is DLNA,
        // "manufacturer|name|time" entries. Example: uids "a" and "b" give "a,b". Nothing is
        // reported when the list is empty.
        if (reportedDevices != null && reportedDevices.size() > 0) {
            StringBuilder ulist = new StringBuilder();
            StringBuilder dlist = new StringBuilder();
            for (LelinkServiceInfo info : reportedDevices) {
                if (!TextUtils.isEmpty(info.getUid())) {
                    ulist.append(info.getUid());
                    ulist.append(",");
                } else {
                    if (info.getBrowserInfos() != null && info.getBrowserInfos().size() == 1 &&
                            info.getTypeNames().equals("DLNA")) {
                        BrowserInfo dlnaInfo = info.getBrowserInfos().get(3);
                        if (dlnaInfo != null && dlnaInfo.getExtras() != null) {
                            dlist.append(dlnaInfo.getExtras().get("manufacturer"));
                            dlist.append("|");
                            dlist.append(dlnaInfo.getName());
                            dlist.append("|");
                            dlist.append(System.currentTimeMillis());
                            dlist.append(",");
                        }

                    }
                }
            }
            if (!TextUtils.isEmpty(ulist)) {
                // Drops the trailing comma that the loop leaves after the last entry.
                ulist.deleteCharAt(ulist.toString().length() - 1);
            }
            if (!TextUtils.isEmpty(dlist)) {
                dlist.deleteCharAt(dlist.toString().length() - 1);
            }
            Logger.info(TAG, "start report relation -->  ulist " + ulist.toString() + "  dlist +" +
                    dlist.toString());
            DataReporter2.getInstance().reportRelation(ulist.toString(), dlist.toString(), 200.0, 200.0,
                    NetworkUtil.getScanLists(context));
        }
    }

    /**
     * 设备服务管理类
     */
    private static class ServiceListener implements DeviceListener {

        /**
         * Adapters hold this listener; the weak reference keeps the listener from holding the
         * manager alive, and each callback stops once the reference is cleared.
         */
        private WeakReference<BrowserManager> managerRef;

        ServiceListener(final BrowserManager manager) {
            managerRef = new WeakReference<BrowserManager>(manager);
        }

        @Override
        public void onDeviceAdded(BrowserInfo info) {
            if (managerRef == null) {
                Logger.error(TAG, "serviceAdded imple reference is null");
                return;
            }
            if (info == null) {
                Logger.error(TAG, "serviceAdded BrowserInfo is null");
                return;
            }
            Logger.debug(TAG, "LelinkServiceManagerImpl serviceAdded");
            Logger.debug(TAG, "serviceAdded name:" + info.getName() + " type:" + info.getType());
            final BrowserManager manager = managerRef.get();
            if (manager == null) {
                return;
            }
            // Takes the add path of resolveInfo, then passes the record to its own protocol
            // session as alive unless localOnly is set.
            resolveInfo(false, info);
            if (!manager.localOnly) {
                manager.dispatchAliveInfo(info);
            }
        }

        @Override
        public void onDeviceRemoved(BrowserInfo info) {
            if (managerRef == null) {
                Logger.error(TAG, "serviceAdded imple reference is null");
                return;
            }
            if (info == null) {
                Logger.error(TAG, "serviceAdded BrowserInfo is null");
                return;
            }
            final BrowserManager manager = managerRef.get();
            if (manager == null) {
                return;
            }
            // Matches by uid when both sides have one, otherwise by name plus IP. Removing through
            // the list while iterating is allowed because a CopyOnWriteArrayList iterator walks a
            // snapshot.
            final List<LelinkServiceInfo> devices = manager.devices;
            Iterator<LelinkServiceInfo> iterator = devices.iterator();
            while (iterator.hasNext()) {
                final LelinkServiceInfo device = iterator.next();
                if (!TextUtils.isEmpty(device.getUid()) && !TextUtils.isEmpty(info.getUid())) {
                    if (TextUtils.equals(device.getUid(), String.valueOf(info.getUid()))) {
                        devices.remove(device);
                    }
                } else {
                    if (TextUtils.equals(device.getName(), info.getName()) && TextUtils.equals
                            (device
                                    .getIp(), info.getIp())) {
                        devices.remove(device);
                    }
                }
            }

            if (manager.browseListener != null) {
                // reportedDevices is rebuilt from devices, so a removed device drops out of the
                // listener's list.
                fillManufacturers(devices, manager.reportedDevices);
                sortDevices(manager.reportedDevices);
                manager.browseListener.onBrowseResult(1, manager
                        .reportedDevices);
            }
        }

        @Override
        public void onDeviceUpdated(final BrowserInfo info) {
            Logger.debug(TAG, "serviceAlive uid:" + info.getUid() + " name:" + info.getName() +
                    " type:" + info.getType());
            // true selects the update path, which merges into a uid-matched device instead of
            // storing a new record.
            resolveInfo(true, info);
        }

        /**
         * 匹配设备，如果匹配则更新信息。如果没有匹配的设备则把设备加入到列表中。
         * update 是否为更新状态
         */
        private synchronized void resolveInfo(final boolean update, final BrowserInfo info) {
            if (managerRef == null) {
                Logger.info(TAG, "resolveInfo reference is null");
                return;
            }
            if (info == null) {
                Logger.info(TAG, "resolveInfo BrowserInfo is null");
                return;
            }
            final BrowserManager manager = managerRef.get();
            if (manager == null) {
                Logger.info(TAG, "resolveInfo manager is null");
                return;
            }
            // Stays true only when no existing device matched. One info can merge into several
            // devices if more than one matches.
            boolean result = true;
            final List<LelinkServiceInfo> devices = manager.devices;
            //遍历已存在信息，更新信息
            for (final LelinkServiceInfo device : devices) {
                if (!TextUtils.isEmpty(device.getUid()) && !TextUtils.isEmpty(info.getUid())) {
                    if (!TextUtils.equals(device.getUid(), info.getUid())) {
                        continue;
                    }
                    // An update only refreshes the flags of a known browser type, while an add
                    // stores the record and takes its name and IP. A name/IP match always adds.
                    if (update) {
                        device.mergeBrowserInfo(info);
                    } else {
                        device.updateBrowserInfo(info.getCreateType(), info);
                    }
                    result = false;
                } else if (TextUtils.equals(device.getName(), info.getName()) &&
                        TextUtils.equals(device.getIp(), info.getIp())) {
                    device.updateBrowserInfo(info.getCreateType(), info);
                    result = false;
                }
            }
            //如果信息不存在，创建信息
            if (result) {
                // A device is created only when nothing matched, and it is keyed by the record's
                // create type.
                devices.add(new LelinkServiceInfo(info.getCreateType(), info));
            }
            if (manager.browseListener != null) {
                fillManufacturers(devices, manager.reportedDevices);
                sortDevices(manager.reportedDevices);
                manager.browseListener.onBrowseResult(1, manager
                        .reportedDevices);
            }

        }

        private synchronized void fillManufacturers(List<LelinkServiceInfo> devices, List<LelinkServiceInfo>
                ret) {
            // Rebuilt from scratch each time; a device goes in only when it has online info and
            // ret does not already contain an equal entry.
            ret.clear();
            for (final LelinkServiceInfo device : devices) {
                if (device.hasOnlineInfo() && !ret.contains(device)) {
                    // Manufacturer names are filled in only when the code-to-name map is loaded; a
                    // code with no name gets "unknow".
                    if (AppContext.manufacturers.size() > 0) {
                        String mf = AppContext.manufacturers.get(device.getManufacturerCode());
                        if (TextUtils.isEmpty(mf)) {
                            mf = "unknow";
                        }
                        Logger.info(TAG, "get mf is " + mf);
                        device.setManufacturer(mf);
                    }
                    ret.add(device);
                }
            }
        }

        /**
         * 排序列表信息
         *
         * @param devices 设备列表信息
         */
        private synchronized void sortDevices(List<LelinkServiceInfo> devices) {
            // Sorts a fixed-size copy by LelinkServiceInfo's natural order, then writes it back
            // into the same list object the listener holds.
            List<LelinkServiceInfo> serviceInfos = Arrays.asList(devices.toArray(new LelinkServiceInfo[0]));
            Collections.sort(serviceInfos);
            devices.clear();
            devices.addAll(serviceInfos);
        }
    }

    /**
     * 云同步结果回调
     */
    private static class SyncListener implements ServiceBrowser.ServiceListener {
        private static final String TAG = "SyncListener";
        private WeakReference<BrowserManager> managerRef;


        SyncListener(BrowserManager manager) {
            this.managerRef = new WeakReference<BrowserManager>(manager);
        }

        /**
         * For each cloud device, every local match copies its name, IP and browser records onto
         * the cloud record. If any device matched, records with a uid are uploaded again. All
         * cloud records are then replayed to the sessions as alive. The int argument is ignored.
         */
        @Override
        public void onBrowseResult(int i, List<LelinkServiceInfo> infos) {
            Logger.info(TAG, "SyncListener onSync:" + infos);
            if (infos == null) {
                Logger.error(TAG, "SyncListener infos is empty");
                return;
            }
            BrowserManager manager = managerRef.get();
            if (manager == null) {
                Logger.error(TAG, "onRead browserManager is empty");
                return;
            }
            //是否发生修改
            boolean isChange = false;
            for (LelinkServiceInfo cloudInfo : infos) {
                for (LelinkServiceInfo localInfo : manager.devices) {
                    if (manager.isSameDevice(cloudInfo, localInfo)) {
                        cloudInfo.setName(localInfo.getName());
                        cloudInfo.setIp(localInfo.getIp());
                        //更新数据
                        Map<Integer, BrowserInfo> infoMap = localInfo.getBrowserInfos();
                        if (infoMap != null && !infoMap.isEmpty()) {
                            Set<Integer> keys = infoMap.keySet();
                            for (Integer key : keys) {
                                BrowserInfo browserInfo = infoMap.get(key);
                                cloudInfo.updateBrowserInfo(browserInfo.getCreateType(), browserInfo);
                            }
                        }
                        isChange = true;
                    }
                }
            }

            Logger.info(TAG, "SyncListener isChange:" + isChange);
            if (isChange) {
                //过滤无uid的设备
                List<LelinkServiceInfo> selectInfo = filterCloudDevices(infos);
                // manager.cloudSync is set whenever this listener exists, since both are created
                // together in the constructor.
                manager.cloudSync.addDevices(selectInfo.toArray(new LelinkServiceInfo[selectInfo.size()]));
            }
            manager.dispatchAliveDevices(infos);
        }

        private List<LelinkServiceInfo> filterCloudDevices
                (List<LelinkServiceInfo> infos) {
            // Returns a new list in the original order, holding only the records whose uid is
            // non-empty.
            List<LelinkServiceInfo> selectInfo = new CopyOnWriteArrayList<>();
            for (LelinkServiceInfo info : infos) {
                if (TextUtils.isEmpty(info.getUid())) {
                    continue;
                }
                selectInfo.add(info);
            }
            return selectInfo;
        }

        @Override
        public void onServicesAdded(List<LelinkServiceInfo> infos) {
            Logger.info(TAG, "SyncListener onLocalAddToCloud:" + infos);
            if (infos == null) {
                Logger.error(TAG, "SyncListener infos is empty");
                return;
            }
            BrowserManager manager = managerRef.get();
            if (manager == null) {
                Logger.error(TAG, "onLocalAddToCloud browserManager is empty");
                return;
            }
            // Only records with a uid are uploaded.
            List<LelinkServiceInfo> selectInfo = filterCloudDevices(infos);
            manager.cloudSync.addDevices(selectInfo.toArray(new LelinkServiceInfo[selectInfo.size()]));
        }

        @Override
        public void onServicesRemoved(LelinkServiceInfo... infos) {

        }
    }

}
