/*
 * Discovers DLNA devices through a ControlPoint driven by a DlnaSearchThread and reports media
 * renderers to a DeviceListener. startScan builds the control point, device list, search thread
 * and callback on first use, then starts or wakes the thread. The thread reports raw Devices to
 * DlnaDeviceCallback. The callback records them in the shared devices list, deduplicated by UDN
 * ignoring case, and converts new ones into BrowserInfo for the listener. destroy and stopService
 * both clear the list and drop the thread and control point, so the next startScan rebuilds
 * everything. setListener must come before the first startScan, because the callback copies the
 * listener when it is built.
 */
package presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.hpplay.cybergarage.upnp.ControlPoint;
import com.hpplay.cybergarage.upnp.Device;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * DLNA 浏览工作
 */

public class DlnaBrowser {
    public static final String TAG = "DLNABrowserHandler";  // DLNA 浏览Handler的tag

    private DlnaSearchThread mSearchThread;                 // 搜索线程

    private static final String MEDIA_RENDERER_URN = "urn:schemas-upnp-org:device:MediaRenderer:1"; // 判断设备是否是tv
    private static final String IP_PORT_PATTERN = "([0-9]{1,3}[\\.]){3}[0-9]{1,3}:[0-9]*";
    private ControlPoint controlPoint;
    /**
     * Guarded by this object's lock through addDevice, removeDevice and clearDevices; null until
     * the first startScan, which clearDevices tolerates.
     */
    private List<Device> devices;                    // 设备集合

    private Device currentDevice;

    private Context context;
    private DeviceListener listener;
    private DlnaDeviceCallback callback;


    public DlnaBrowser(Context context) {
        this.context = context;
    }

    // ============================================ 方法执行区 ====================================================

    public void setListener(DeviceListener listener) {
        this.listener = listener;
    }

    /**
     * 开始浏览: 初始化 并且开启线程
     */
    public synchronized void startScan() {
        // controlPoint acts as the initialised flag: it is null before the first scan and after
        // destroy or stopService.
        if (null == controlPoint) {
            Logger.debug(TAG, "dlna start scan");
            devices = new ArrayList<>();
            controlPoint = new ControlPoint(SessionManager.getInstance().getUid());

            // 搜索线程初始化
            mSearchThread = new DlnaSearchThread(controlPoint);

            // 每发现一个Dlna设备
            callback = new DlnaDeviceCallback(this, listener);
            if (null != mSearchThread) {
                mSearchThread.setListener(callback);
            }
        }
        // Runs on every call, so a repeat startScan starts or wakes the existing thread rather
        // than building a new one.
        startSearchThread();
    }

    /**
     * 开启搜索线程: 这里给出了三种可能
     */
    private synchronized void startSearchThread() {
        if (null != mSearchThread) {
            // case1: 复用已有线程
            Logger.debug(TAG, "thread is not null");
            // Resets the reused thread's search count to 0 before it is woken or started.
            mSearchThread.setSearchCount(0);
        } else {
            // case2: 创建新的线程
            if (null == controlPoint) {
                Logger.warn(TAG, "startThread mControlPoint is null");
                return;
            }
            Logger.debug(TAG, "thread is null, create a new thread");
            mSearchThread = new DlnaSearchThread(controlPoint);
        }
        // A live thread is woken instead of started again, since Thread.start throws when called
        // on an already started thread.
        if (mSearchThread.isAlive()) {
            // case3: 线程仍存活，唤醒它
            Logger.debug(TAG, "thread is alive");
            mSearchThread.wakeUp();
        } else {
            Logger.debug(TAG, "start the thread");
            mSearchThread.start();
        }
    }

    // ============================================ 线程执行后的逻辑 =====================================

    /**
     * DeviceCallback 的实现: 记录发现/移除的设备, 然后执行 listener 的同名回调
     */
    private static class DlnaDeviceCallback implements DeviceCallback {
        /**
         * The weak reference lets a DlnaBrowser that nothing else holds be collected while the
         * search thread still holds this callback; each callback then returns early.
         */
        private WeakReference<DlnaBrowser> browserRef;
        private Pattern ipPattern;  // 匹配 ip:port

        private DeviceListener listener;

        private DlnaDeviceCallback(DlnaBrowser browser, DeviceListener listener) {
            browserRef = new WeakReference<>(browser);
            ipPattern = Pattern.compile(IP_PORT_PATTERN);

            this.listener = listener;
        }

        /**
         * 通知 用户
         */
        @Override
        public void onDeviceAdded(Device device) {
            DlnaBrowser browser = browserRef.get();
            if (null == browser) {
                Logger.warn(TAG, "deviceAdded handler is null");
                return;
            }

            // 1-1. 第一件事儿，先注册进入Browser类本身,表示发现一台设备
            boolean isAdded = browser.addDevice(device);

            Logger.debug(TAG, "deviceAdded isAdded:" + isAdded + " listener:" + listener);

            // Only the first sighting of a MediaRenderer, keyed by getUDN() ignoring case,
            // reaches the listener. Duplicates and other device types are dropped.
            if (isAdded) {
                if (null != listener) {
                    // 1-2. 再通知用户
                    BrowserInfo tvInfo = resolveDevice(device);
                    if (null != tvInfo) {
                        // 向上层回调接口: 最终浏览到设备后,上层进行回调
                        listener.onDeviceAdded(tvInfo);
                    }
                }
            }
        }

        @Override
        public void onDeviceRemoved(Device device) {
            DlnaBrowser browser = browserRef.get();
            if (null == browser) {
                Logger.warn(TAG, "deviceRemoved handler is null");
                return;
            }

            // 1-1. 从设备集合中移除
            boolean isRemoved = browser.removeDevice(device);
            Logger.info(TAG, "deviceRemoved isRemoved-->" + isRemoved);

            if (isRemoved && null != listener) {
                // 1-2. 通知上层
                BrowserInfo tvInfo = resolveDevice(device);
                listener.onDeviceRemoved(tvInfo);
            }
        }

        /**
         * 解析设备
         */
        private BrowserInfo resolveDevice(Device device) {
            Logger.debug(TAG, "resolveDevice name:" + device.getFriendlyName() + " description:" + device.getLocation());

            // 1. 基本信息
            BrowserInfo tvInfo = new BrowserInfo(3, 1);
            if (!TextUtils.isEmpty(device.getSerialNumber())) {
                tvInfo.setUid(device.getSerialNumber());
            }
            tvInfo.setName(device.getFriendlyName());
            tvInfo.setOnLine(true);

            // 2. 然后，封装IP地址和端口号,给上层使用
            String description = device.getLocation();
            Matcher matcher = ipPattern.matcher(description);
            if (matcher.find()) {
                String ipAddress = matcher.group();
                Logger.debug(TAG, "ipAddress-->" + ipAddress);
                String[] ipPort = ipAddress.split(":");
                if (ipPort.length == 2) {
                    tvInfo.setIp(ipPort[0]);
                    tvInfo.setPort(Integer.parseInt(ipPort[1]));
                }
            }

            tvInfo.setIp(AppContext.parseIp(description));
            tvInfo.setPort(AppContext.parsePort(description));

            // 3. 以后的更多信息，后续也可以使用
            Map<String, String> map = new HashMap<>();
            map.put("dlna_location", device.getLocation());
            map.put("manufacturer", device.getManufacturer());
            // The raw SSDP packet bytes are decoded with the platform default charset; if the
            // packet or its data is missing, the ssdp_packet_data key is simply absent.
            if (device.getSSDPPacket() != null) {
                byte[] data = device.getSSDPPacket().getData();
                if (data != null) {
                    String dataStr = new String(data);
                    map.put("ssdp_packet_data", dataStr);
                }
            }
            tvInfo.setExtras(map);
            return tvInfo;
        }
    }

    // ================================================ 外部方法 ==========================================================
    public interface DeviceCallback {
        void onDeviceAdded(Device device);

        void onDeviceRemoved(Device device);
    }

    /**
     * 终止线程 和 终止取控制权
     */
    public synchronized void destroy() {
        // destroy releases the control point, whereas stopService only stops it; both leave the
        // object ready for a full rebuild on the next startScan.
        clearDevices();
        if (null != mSearchThread) {
            mSearchThread.stopSearch();
            mSearchThread = null;
        }
        if (null != controlPoint) {
            controlPoint.release();
            controlPoint = null;
        }
    }

    /**
     * stop dlna service
     */
    public synchronized void stopService() {
        Logger.warn(TAG, "stop dlna service");
        clearDevices();
        if (null != mSearchThread) {
            mSearchThread.stopSearch();
            mSearchThread = null;
        }
        if (null != controlPoint) {
            controlPoint.stop();
            controlPoint = null;
        }
    }

    /**
     * Rejects null devices and any type other than MediaRenderer:1, compared ignoring case, which
     * also keeps addDevice and removeDevice from calling getUDN on a null device.
     */
    private static boolean isMediaRenderer(Device device) {
        return null != device && (MEDIA_RENDERER_URN.equalsIgnoreCase(device.getDeviceType()));
    }

    private synchronized boolean addDevice(Device device) {
        if (!isMediaRenderer(device)) {
            return false;
        }

        // Linear scan by UDN ignoring case: uuid:ABC and uuid:abc count as the same renderer, so
        // the second add returns false.
        boolean equals = false;
        int count = devices.size();
        for (int i = 0; i < count; i++) {
            String udn = devices.get(i).getUDN();
            if (device.getUDN().equalsIgnoreCase(udn)) {
                equals = true;
                break;
            }
        }
        if (!equals) {
            devices.add(device);
            Logger.debug(TAG, "Devices add a device" + device.getDeviceType());
            return true;
        } else {
            return false;
        }
    }

    private synchronized boolean removeDevice(Device device) {
        if (!isMediaRenderer(device)) {
            return false;
        }

        int count = devices.size();
        for (int i = 0; i < count; i++) {
            String udn = devices.get(i).getUDN();
            if (device.getUDN().equalsIgnoreCase(udn)) {
                // Returning right after the removal keeps the loop from indexing past the shrunken
                // list.
                devices.remove(i);
                Logger.debug(TAG, "Devices remove a device");
                return true;
            }
        }
        return false;
    }

    private synchronized void clearDevices() {
        if (null != devices) {
            devices.clear();
        }
    }
}
