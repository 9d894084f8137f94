/*
 * Chooses which link to use for one device and falls back in a fixed order. loadLinks reads the
 * device's browser infos. selectLink prefers key 1 (type 5 when its "vv" extra is "2", otherwise
 * type 1), then key 3, then key 4, and connectLink builds the matching LelinkService. Each
 * service's ConnectCallback moves to the next link in the order lelink or vv, then DLNA, then
 * internet. When no link is left, notifyFailure sends 212010 with the last failure code.
 * setServiceInfo must be called before loadLinks.
 */
package presenter2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.hpplay.sdk.source.api.ConnectListener;
import com.hpplay.sdk.source.api.IndexedCallback;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

import java.util.Map;

public class LinkServiceController {
    private static final String TAG = "LinkServiceController";
    /**
     * The only message sent to the handler; handleMessage does not check msg.what.
     */
    private static final int MSG_CHECK_SERVICE = 10;
    private BrowserInfo currentLink;
    private Context context;
    private ConnectListener listener;
    private LelinkServiceInfo serviceInfo;
    // links keyed by type: 1 lelink, 3 dlna, 4 internet
    private Map<Integer, BrowserInfo> linksByType;
    private int linkType;
    private IndexedCallback sourceListener;
    private Handler handler;

    public LinkServiceController(Context context) {
        this.context = context;
        // The handler runs on the main looper, so the delayed re-selection happens on the main
        // thread.
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The delayed check reconnects only if a key 1 entry is present by then; otherwise
                // it does nothing.
                if (linksByType != null && linksByType.get(1) != null) {
                    selectLink();
                }
                super.handleMessage(msg);
            }
        };
    }

    public void setServiceInfo(LelinkServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setListener(ConnectListener listener) {
        this.listener = listener;
    }

    public void loadLinks() {
        linksByType = serviceInfo.getBrowserInfos();
        if (linksByType != null) {
            currentLink = linksByType.get(1);
            // Clearing pending messages first keeps at most one delayed check queued per loadLinks
            // call.
            handler.removeMessages(MSG_CHECK_SERVICE);
            if (currentLink == null) {
                handler.sendEmptyMessageDelayed(MSG_CHECK_SERVICE, 3000);
            }
            // Runs immediately even when key 1 is missing, so DLNA or internet is tried at once.
            // The 3 s message can later start a lelink connection as well.
            selectLink();
        }
    }

    /**
     * When the map holds none of 1, 3 or 4, linkType is set to 0, which makes connectLink do
     * nothing.
     */
    public void selectLink() {
        if (linksByType != null) {
            currentLink = linksByType.get(1);
            if (currentLink != null) {
                String vvLink = currentLink.getExtras().get("vv");
                // A "vv" extra of "2" selects type 5 (LelinkService2); any other value, or no
                // value, selects type 1.
                if (!TextUtils.isEmpty(vvLink) && TextUtils.equals(vvLink, "2")) {
                    linkType = 5;
                } else {
                    linkType = 1;
                }
            } else {
                currentLink = linksByType.get(3);
                if (currentLink != null) {
                    linkType = 3;
                } else {
                    currentLink = linksByType.get(4);
                    if (currentLink != null) {
                        linkType = 4;
                    } else {
                        linkType = 0;
                    }
                }
            }
        }
        connectLink();
    }

    /**
     * Each branch creates a new service instance; the controller keeps no reference to it, and the
     * pool holds it after success.
     */
    protected void connectLink() {
        if (linkType == 1) {
            Logger.info(TAG, "connect name:" + currentLink.getName() + "type:LINK_TYPE_LELINK");
            connectLelink();
        } else if (linkType == 3) {
            Logger.info(TAG, "connect name:" + currentLink.getName() + "type:LINK_TYPE_DLNA");
            connectDlna();
        } else if (linkType == 4) {
            Logger.info(TAG, "connect name:" + currentLink.getName() + "type:LINK_TYPE_INTERNET");
            connectInternet();
        } else if (linkType == 5) {
            connectVvLink();
        }
    }

    /**
     * A vv failure falls back to DLNA, then internet, the same order used for type 1.
     */
    private void connectVvLink() {
        LelinkService service = new LelinkService2();
        service.setServiceInfo(serviceInfo);
        service.setContext(context);
        service.setListener(listener);
        service.setSourceListener(sourceListener);
        service.setConnectListener(new LelinkService.ConnectCallback() {
            @Override
            public void onConnectFailed(int code) {
                currentLink = linksByType.get(3);
                if (currentLink != null) {

                    linkType = 3;
                    connectLink();
                } else {
                    currentLink = linksByType.get(4);
                    if (currentLink != null) {

                        linkType = 4;
                        connectLink();
                    } else {
                        notifyFailure(code);
                    }
                }
            }
        });
        service.connect();
    }

    /**
     * Unlike connectVvLink and connectInternet, this path sets no source listener.
     */
    private void connectLelink() {
        LelinkService service = new LelinkServiceConnect();
        service.setServiceInfo(serviceInfo);
        service.setContext(context);
        service.setConnectListener(new LelinkService.ConnectCallback() {
            @Override
            public void onConnectFailed(int code) {
                currentLink = linksByType.get(3);
                if (currentLink != null) {

                    linkType = 3;
                    connectLink();
                } else {

                    currentLink = linksByType.get(4);
                    if (currentLink != null) {

                        linkType = 4;
                        connectLink();
                    } else {
                        notifyFailure(code);
                    }
                }
            }
        });
        service.setListener(listener);
        service.connect();
    }

    /**
     * A DLNA failure can fall back only to the internet link.
     */
    private void connectDlna() {
        LelinkService service = new DlnaLinkService();
        service.setContext(context);
        service.setServiceInfo(serviceInfo);
        service.setConnectListener(new LelinkService.ConnectCallback() {
            @Override
            public void onConnectFailed(int code) {
                currentLink = linksByType.get(4);
                if (currentLink != null) {

                    linkType = 4;
                    connectLink();
                } else {
                    Logger.info(TAG, "dlna onConnectFailed im connect failed");
                    notifyFailure(code);
                }
            }
        });
        service.setListener(listener);
        service.connect();
    }

    /**
     * The internet link is the last option, so its failure goes straight to notifyFailure.
     */
    private void connectInternet() {
        LelinkService service = new ImLinkService();
        service.setServiceInfo(serviceInfo);
        service.setContext(context);
        service.setSourceListener(sourceListener);
        service.setConnectListener(new LelinkService.ConnectCallback() {
            @Override
            public void onConnectFailed(int code) {
                Logger.info(TAG, "im onConnectFailed im connect failed ");
                notifyFailure(code);
            }
        });
        service.setListener(listener);
        service.connect();
    }

    public void setSourceListener(IndexedCallback sourceListener) {
        this.sourceListener = sourceListener;
    }

    /**
     * Marks the device offline and sends 212010 with the failing link's code; does nothing when no
     * listener is set.
     */
    private void notifyFailure(int code) {
        if (listener != null) {
            serviceInfo.setOnline(false);
            listener.onErrorCode(serviceInfo, 212010, code);
        }
    }

}
