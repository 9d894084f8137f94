package presenter2;

import android.net.Uri;
import android.text.TextUtils;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device a receiver's QR code describes: the code is a URL whose query names the
 * device ("u" uid, "name", "ip", "lelinkport" and any other Lelink property).
 */
public class QrCodeHelper {

    public interface QrResultCallback {
        void onResult(LelinkServiceInfo info);
    }

    /**
     * The callback gets the device, or null when the code names no address.
     */
    public static void parseQrCode(String qrcode, QrResultCallback callback) {
        LelinkServiceInfo info = null;
        try {
            Uri uri = Uri.parse(qrcode);
            String ip = uri.getQueryParameter(BrowserInfo.KEY_IP);
            if (!TextUtils.isEmpty(ip)) {
                BrowserInfo browserInfo = new BrowserInfo(BrowserInfo.TYPE_LELINK, BrowserInfo.CREATE_TYPE_QR_CODE);
                Map<String, String> extras = new HashMap<>();
                for (String key : uri.getQueryParameterNames()) {
                    extras.put(key, uri.getQueryParameter(key));
                }
                browserInfo.setExtras(extras);
                browserInfo.setIp(ip);
                browserInfo.setUid(extras.get(BrowserInfo.KEY_UID));
                browserInfo.setName(extras.get(BrowserInfo.KEY_NAME));
                String port = extras.get(BrowserInfo.KEY_LELINK_PORT);
                if (!TextUtils.isEmpty(port)) {
                    browserInfo.setPort(Integer.parseInt(port));
                }
                browserInfo.setOnLine(true);
                info = new LelinkServiceInfo(BrowserInfo.CREATE_TYPE_QR_CODE, browserInfo);
            }
        } catch (Exception e) {
            Logger.warnCause("QrCodeHelper", e);
        }
        callback.onResult(info);
    }

    /**
     * The listed device that is the same as info (same uid, or same name and IP), or null.
     */
    public static LelinkServiceInfo findMatchingDevice(LelinkServiceInfo info, List<LelinkServiceInfo> devices) {
        for (LelinkServiceInfo device : devices) {
            if (!TextUtils.isEmpty(info.getUid()) && !TextUtils.isEmpty(device.getUid())) {
                if (TextUtils.equals(info.getUid(), device.getUid())) {
                    return device;
                }
            } else if (TextUtils.equals(info.getName(), device.getName()) && TextUtils.equals(info.getIp(), device.getIp())) {
                return device;
            }
        }
        return null;
    }
}
