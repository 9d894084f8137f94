/*
 * Process-wide registry of connected LelinkService objects. init must run with a Context before
 * getInstance or getContext; otherwise both throw NullPointerException. addService, called from
 * onConnectSuccess, releases and replaces any pooled service that isSameService matches to the
 * same device. When the added service is an internet link (type 4), it also releases every other
 * type 4 entry. removeService, reached from LelinkService.release, drops an entry by session id.
 */
package presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LelinkServicePool {

    private static final String TAG = "LelinkServicePool";
    private static LelinkServicePool INSTANCE;
    /**
     * CopyOnWriteArrayList iterates over a snapshot, so the loops below can remove entries while
     * iterating without an exception.
     */
    private List<LelinkService> services = new CopyOnWriteArrayList<>();
    private Context context;

    private LelinkServicePool(Context context) {
        this.context = context;
    }

    public Context getContext() {
        if (context == null) {
            throw new NullPointerException("must call after init");
        }
        return context;
    }

    /**
     * Only the first call creates the instance; later calls with another Context are ignored.
     */
    public static void init(Context context) {
        synchronized (LelinkServicePool.class) {
            if (INSTANCE == null) {
                INSTANCE = new LelinkServicePool(context);
            }
        }
    }

    public static synchronized LelinkServicePool getInstance() {
        if (INSTANCE == null) {
            throw new NullPointerException("must call after init");
        }
        return INSTANCE;
    }

    public synchronized List<LelinkService> getServices() {
        return services;
    }

    public synchronized void addService(LelinkService lelinkService) {
        Logger.info(TAG, "setLelinkService");
        if (lelinkService.getServiceInfo() == null) {
            return;
        }

        if (services.size() > 0) {
            boolean isSameService = false;
            // Example: the pool holds A (DLNA, device X) and B (internet, device Y), and C
            // (internet, device X) is added. A matches, so it is released and removed, and C is
            // added. Because C is type 4 the loop continues, and B is released and removed. The
            // result is [C]. Calling release() re-enters removeService on this same monitor, which
            // is allowed because Java locks are reentrant.
            for (LelinkService service : services) {
                if (service.getServiceInfo() == null || lelinkService.getServiceInfo() == null) {
                    continue;
                }
                if (isSameService(service.getServiceInfo(), lelinkService.getServiceInfo(), false)) {
                    service.release();
                    services.remove(service);
                    // The flag ensures the new service is added once, even if several entries
                    // match it.
                    if (!isSameService) {
                        services.add(lelinkService);
                    }
                    isSameService = true;
                    if (lelinkService.getLinkType() != 4) {
                        break;
                    }
                } else if (lelinkService.getLinkType() == 4 &&
                        service.getLinkType() == 4) {
                    // only one internet link is kept
                    service.release();
                    services.remove(service);
                }
            }
            if (!isSameService) {
                services.add(lelinkService);
            }
        } else {
            services.add(lelinkService);
        }
    }

    /**
     * Returns the first match in list order, or null when none matches. This method is not
     * synchronized.
     */
    public LelinkService findService(LelinkServiceInfo info) {
        if (services != null) {
            for (int i = 0; i < services.size(); i++) {
                if (isSameService(services.get(i).getServiceInfo(), info, false)) {
                    return services.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Matches on equal non-null getUid() values, or else when both getName() and getIp() are
     * equal. TextUtils.equals treats two nulls as equal. A null argument throws inside the try and
     * yields false.
     */
    public boolean isSameService(LelinkServiceInfo serviceInfo, LelinkServiceInfo lelinkServiceInfo, boolean isSameInstance) {
        try {
            if (serviceInfo.getUid() != null && lelinkServiceInfo.getUid() != null
                    && TextUtils.equals(serviceInfo.getUid(), lelinkServiceInfo.getUid())) {

                return true;
            } else if (TextUtils.equals(serviceInfo.getName(), lelinkServiceInfo.getName())
                    && TextUtils.equals(serviceInfo.getIp(), lelinkServiceInfo.getIp())) {

                return true;
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return false;
    }

    /**
     * Matches by session id rather than identity and removes only the first match.
     * TextUtils.equals treats two null ids as equal.
     */
    public synchronized boolean removeService(LelinkService service) {
        if (services != null) {
            for (LelinkService s : services) {
                if (TextUtils.equals(s.getSessionId(), service.getSessionId())) {
                    services.remove(s);
                    return true;
                }
            }
        }
        return false;
    }
}
