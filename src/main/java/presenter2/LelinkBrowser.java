/*
 * Discovers receivers over mDNS. start opens one JmDNS instance per local address reported by
 * AppContext and registers a listener for the _leboremote._tcp service type, holding a Wi-Fi
 * multicast lock while browsing. Resolved services are filtered by their version and channel
 * properties and turned into BrowserInfo objects for the DeviceListener. A state field (idle,
 * started, stopping) coordinates start with stop: a stop that arrives while start is still running
 * only marks the state, and start then closes what it opened. releaseAsync closes all instances
 * and returns to idle.
 */
package presenter2;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.hpplay.common.utils.DeviceUtil;
import com.hpplay.common.utils.PathUtil;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

public class LelinkBrowser {
    public static final String TAG = "JmDNSBrowerHandler";
    protected static final int STATE_IDLE = 0x000;
    protected static final int STATE_STARTED = 0x001;
    protected static final int STATE_STOPPING = 0x002;

    private static final String SERVICE_TYPE = "_leboremote._tcp.local.";

    private WifiManager.MulticastLock multicastLock;
    private ArrayList<JmDNS> jmdnsServices = new ArrayList<>();
    private Context context;
    private DeviceListener listener;
    /**
     * Turned off when a lebo_debug file exists at the path built in the constructor, which keeps
     * vv values of "1".
     */
    private boolean filterNewLelinkV1 = true;
    /**
     * Volatile because stop is not synchronized and may change the state while start runs on
     * another thread.
     */
    private volatile int state = STATE_IDLE;
    /**
     * Holds the listener created last in start; closeServices does nothing unless it is set.
     */
    private JmdnsServiceListener serviceListener;

    public LelinkBrowser(Context context) {
        super();
        this.context = context;
        Logger.info("jmrelease", "JmDNSBrowerHandler");
        String configPath = PathUtil.concatPath(SessionManager.getInstance().deviceInfo.getPath("sdcard_hpplay"), "lebo_debug");
        File debug = new File(configPath);
        if (debug.exists()) {
            filterNewLelinkV1 = false;
        }
    }

    public void setListener(DeviceListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        // Runs only when nothing is open and the state is idle; otherwise the call just logs.
        if (jmdnsServices.size() == 0 && state == STATE_IDLE) {
            Logger.info("jmrelease", "jmdns start scan");
            try {
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifi != null) {
                    multicastLock = wifi.createMulticastLock(TAG);
                    // The lock is not reference counted, so a single release() drops it however
                    // many times it was acquired.
                    multicastLock.setReferenceCounted(false);
                    // Android filters incoming multicast packets unless such a lock is held, and
                    // mDNS responses arrive by multicast.
                    multicastLock.acquire();
                }
            } catch (Exception e) {
                Logger.info(TAG, e.toString());
            }
            try {
                try {
                    // Opens one JmDNS instance per non-empty address reported by AppContext, each
                    // bound to that address with its own listener.
                    int count = AppContext.getIpCount();
                    for(int i = 0; i < count; i++) {
                        String ip = AppContext.getIp(i);
                        if (TextUtils.isEmpty(ip)) {
                            continue;
                        }
                        InetAddress inetAddress = InetAddress.getByName(ip);
                        JmDNS serviceTemp = JmDNS.create(inetAddress, inetAddress.getHostName());
                        serviceListener = new JmdnsServiceListener(listener, filterNewLelinkV1);
                        serviceTemp.addServiceListener(SERVICE_TYPE, serviceListener);
                        jmdnsServices.add(serviceTemp);
                    }
                } catch (Exception e) {
                    // If creating any instance fails, a single instance on the Wi-Fi address from
                    // DeviceUtil is added; instances created before the failure stay in the list.
                    Logger.warnCause(TAG, e);
                    InetAddress inetAddress = DeviceUtil.getWifiInetAddress(context);
                    JmDNS serviceTemp = JmDNS.create(inetAddress, inetAddress.getHostName());
                    serviceListener = new JmdnsServiceListener(listener, filterNewLelinkV1);
                    serviceTemp.addServiceListener(SERVICE_TYPE, serviceListener);
                    jmdnsServices.add(serviceTemp);
                }
                try {
                    int count = AppContext.getIpCount();
                    for(int i = 0; i < count; i++) {
                        JmDNS serviceTemp;
                        String ip = AppContext.getIp(i);
                        if (TextUtils.isEmpty(ip)||ip.equals("0.0.0.0")) {
                            continue;
                        }
                        InetAddress inetAddress = InetAddress.getByName(ip);
                        serviceTemp = JmDNS.create(inetAddress, inetAddress.getHostName());
                        if (state == STATE_STOPPING){
                            break;
                        }
                        serviceListener = new JmdnsServiceListener(listener, filterNewLelinkV1);
                        serviceTemp.addServiceListener(SERVICE_TYPE, serviceListener);
                        jmdnsServices.add(serviceTemp);
                    }
                    //扫描期间调用了stop()，关闭已注册的服务
                    if(state == STATE_STOPPING){
                        // closeServices returns the state to idle, and the early return skips
                        // setting it to started, so a later start can run again.
                        closeServices();
                        if (multicastLock != null && multicastLock.isHeld()) {
                            multicastLock.release();
                            multicastLock = null;
                        }
                        return;
                    }
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                    InetAddress inetAddress = DeviceUtil.getWifiInetAddress(context);
                    JmDNS serviceTemp = JmDNS.create(inetAddress, inetAddress.getHostName());
                    serviceListener = new JmdnsServiceListener(listener, filterNewLelinkV1);
                    serviceTemp.addServiceListener(SERVICE_TYPE, serviceListener);
                    jmdnsServices.add(serviceTemp);
                }
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
            // This is reached after a full setup and also when the whole setup threw, so started
            // does not guarantee that any instance is open.
            state = STATE_STARTED;
        } else {
            Logger.debug(TAG, "jmdns is initialized");
        }
    }

    public void stop() {
        // Once started, stop only drops the listener and the multicast lock; the JmDNS instances
        // stay open until releaseAsync. In any other state it just marks stopping, which start
        // checks during its scan.
        if(state != STATE_IDLE && STATE_STOPPING != state){
            if (listener != null) {
                listener = null;
            }
            if (multicastLock != null && multicastLock.isHeld()) {
                multicastLock.release();
                multicastLock = null;
            }
            return;
        }
        //未完成启动时只做标记，由start()负责关闭
        state = STATE_STOPPING;
    }

    public void releaseAsync() {
        Logger.info(TAG, " releaseAsync");
        closeServices();
    }

    /**
     * Removes serviceListener from each instance and closes it, then empties the list; close
     * failures are logged and the loop continues. The state becomes idle even when nothing was
     * open.
     */
    private void closeServices() {
        if (serviceListener != null) {
            for (JmDNS si : jmdnsServices) {
                si.removeServiceListener(SERVICE_TYPE, serviceListener);
                try {
                    si.close();
                } catch (IOException e) {
                    Logger.warnCause(TAG, e);
                }
            }
            jmdnsServices.clear();
            serviceListener = null;
        }
        Logger.info(TAG, "  mdnsClose");
        state = STATE_IDLE;
    }

    /**
     *  service Listener
     */
    private static class JmdnsServiceListener implements ServiceListener {
        /**
         * Copied when the listener is created; each accepted device is passed to it.
         */
        private DeviceListener listener;
        private boolean filterNewLelinkV1;

        private JmdnsServiceListener(DeviceListener listener, boolean filterNewLelinkV1) {
            this.listener = listener;
            this.filterNewLelinkV1 = filterNewLelinkV1;
        }

        @Override
        public void serviceAdded(ServiceEvent serviceEvent) {
            Logger.debug(TAG, "Service added: " + serviceEvent.getName());
        }

        @Override
        public void serviceRemoved(ServiceEvent serviceEvent) {
            Logger.debug(TAG, "Service removed: " + serviceEvent.getInfo());
        }

        @Override
        public void serviceResolved(ServiceEvent serviceEvent) {
            Logger.info(TAG, "service Resolved: " + serviceEvent.getInfo());
            // Nothing is reported when there is no callback or the service has no TXT properties.
            if (listener != null) {
                ServiceInfo si = serviceEvent.getInfo();
                Enumeration<String> propertyNames = si.getPropertyNames();
                if ((propertyNames == null) || (!propertyNames.hasMoreElements())) {
                    Logger.warn(TAG, "propertyNames is null or empty");
                    return;
                }
                //只处理版本大于2.9或渠道号为60001的设备
                String value = si.getPropertyString("version");
                String channel = si.getPropertyString("channel");
                Logger.debug(TAG, "serviceResolved Property version:" + value + " channel:" + channel);
                float version;
                try {
                    // A missing or non-numeric version becomes -1, which fails every version test,
                    // so such devices pass only by channel code.
                    version = Float.parseFloat(value);
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                    version = -1f;
                }
                String channelCode = "";
                if (!TextUtils.isEmpty(channel)) {
                    // The channel code is the fourth dash-separated field, so "a-b-c-60001" gives
                    // "60001"; fewer than four fields leave it empty.
                    String[] channelArray = channel.split("-");
                    if (channelArray.length >= 4) {
                        channelCode = channelArray[3];
                    }
                }
                Logger.debug(TAG, "serviceResolved Property parse "
                        + "name:" + si.getName() + "version:" + version + " channel:" + channelCode + " isFilter501Version:" + SessionManager.getInstance().enabled);
                if (SessionManager.getInstance().enabled) {
                    if ((version > 2.9f && !channelCode.contains("5.0.1.")) || channelCode.equalsIgnoreCase("60001")) {
                        listener.onDeviceAdded(resolveServiceInfo(si));
                    }
                } else {
                    if (version > 2.9f || channelCode.equalsIgnoreCase("60001")) {
                        listener.onDeviceAdded(resolveServiceInfo(si));
                    }
                }
            }
        }

        private BrowserInfo resolveServiceInfo(ServiceInfo info) {
            final String vv = info.getPropertyString("vv");
            Logger.info(TAG, "resolveServiceInfo vv:" + vv + " isFilterNewLelinkV1:" + filterNewLelinkV1);
            //vv为空、为"0"或被过滤的"1"时，不保留vv字段
            boolean isExternalLelinkV2 = (TextUtils.isEmpty(vv) || vv.equalsIgnoreCase("0")
                    || (filterNewLelinkV1 && vv.equalsIgnoreCase("1"))) ? false : true;
            // For example, vv "2" is always kept, while vv "1" is kept only when filterNewLelinkV1
            // is false.
            BrowserInfo browserInfo = new BrowserInfo(1, 1);
            browserInfo.setName(info.getName());
            // Only the first resolved host address is used.
            browserInfo.setIp(info.getHostAddresses()[0]);
            browserInfo.setOnLine(true);
            String uid = info.getPropertyString("u");
            if (!TextUtils.isEmpty(uid)) {
                browserInfo.setUid(uid);
            }
            Enumeration<String> propertyNames = info.getPropertyNames();
            String portStr = info.getPropertyString("lelinkport");
            Logger.debug(TAG, "resolveServiceInfo name:" + info.getName() + " lelink port:" + portStr);
            if (!TextUtils.isEmpty(portStr)) {
                try {
                    // An unparsable lelinkport is logged, and this method then sets no port.
                    browserInfo.setPort(Integer.parseInt(portStr));
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                }
            }
            Map<String, String> extras = new HashMap<>();
            // Every TXT property is copied into extras, version, channel and u included, except vv
            // when it was not kept above.
            while (propertyNames.hasMoreElements()) {
                String element = propertyNames.nextElement();
                if(!isExternalLelinkV2 && element.equalsIgnoreCase("vv")){
                    Logger.info(TAG, "filter new lelink field vv");
                    continue;
                }
                String value = info.getPropertyString(element);
                extras.put(element, value);
            }
            browserInfo.setExtras(extras);
            return browserInfo;
        }

    }
}
