package presenter2;

import com.hpplay.common.asyncmanager.HttpClient;
import com.hpplay.common.asyncmanager.HttpParameter;
import com.hpplay.common.asyncmanager.HttpResult2;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

/**
 * Tells whether a device still answers: on the local network by opening a TCP connection to its
 * port, through the cloud by asking the status service about a list of devices.
 */
public class ConnectionChecker {
    private static final String TAG = "ConnectionChecker";
    private static final int TIMEOUT = 3000;

    /**
     * True when a connection to the address opens within 3 s; the name only goes to the log.
     */
    public static boolean checkTcpAlive(String name, String ip, int port) {
        if (ip == null || port <= 0) {
            return false;
        }
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ip, port), TIMEOUT);
            return true;
        } catch (Exception e) {
            Logger.info(TAG, name + " " + ip + ":" + port + " is offline: " + e);
            return false;
        } finally {
            try {
                socket.close();
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
    }

    /**
     * Posts the devices' uids to the status service and returns its answer, or null.
     */
    public static String checkHttpAlive(String url, List<BrowserInfo> infos) {
        JSONArray uids = new JSONArray();
        for (BrowserInfo info : infos) {
            uids.put(info.getUid());
        }
        String body;
        try {
            body = new JSONObject().put("uids", uids).toString();
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
            return null;
        }
        HttpParameter parameter = new HttpParameter(url, body);
        HttpResult2 result = new HttpClient(parameter.request, null).post();
        return result.resultType == 0 ? result.body : null;
    }

    public boolean isServiceOnline(String name, String ip, int port) {
        return checkTcpAlive(name, ip, port);
    }

    public boolean isOnline(String name, String ip, int port) {
        return checkTcpAlive(name, ip, port);
    }

    public boolean check(String name, String ip, int port) {
        return checkTcpAlive(name, ip, port);
    }
}
