/*
 * Each public control call builds its argument XML and hands it to send. send wraps the arguments
 * in a SOAP envelope with InstanceID 0, posts it to the device's control URL for that service, and
 * returns the parsed response element. Setters report success as a non-null response, and getters
 * read named values from that element, turning them into numbers or milliseconds. Every action
 * blocks on network I/O, so calls belong off the main thread.
 */
package presenter2;

import android.text.TextUtils;

import com.hpplay.cybergarage.upnp.Device;
import com.hpplay.cybergarage.upnp.UPnP;
import com.hpplay.cybergarage.upnp.event.EventListener;
import com.hpplay.cybergarage.xml.Node;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Drives a DLNA media renderer with the SOAP actions of its AVTransport and RenderingControl
 * services (instance 0, channel Master). A failed action gives false, -1 or null.
 */
public class DlnaRendererImpl implements DlnaRenderer {
    private static final String TAG = "DlnaRendererImpl";
    /**
     * Used for both the connect and the read timeout, so one action can wait about 10 s before it
     * fails.
     */
    private static final int TIMEOUT = 5000;
    private final String userAgent;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public DlnaRendererImpl(String uid) {
        // Sent as the User-Agent header of every action, combining the Android release with the
        // uid.
        this.userAgent = "Android/" + android.os.Build.VERSION.RELEASE + " UPnP/1.0 Lelink/" + uid;
    }

    @Override
    public boolean play(Device server, String uri, String metaData) {
        // Because of the short-circuiting &&, Play is sent only after SetAVTransportURI succeeds.
        // The URI and the metadata are escaped because they travel as text inside the SOAP XML.
        return send(server, DlnaService.SERVICE_AV_TRANSPORT, DlnaAction.ACTION_SET_AV_TRANSPORT_URI,
                "<CurrentURI>" + escape(uri) + "</CurrentURI><CurrentURIMetaData>" + escape(metaData) + "</CurrentURIMetaData>") != null
                && resume(server);
    }

    @Override
    public boolean setTransportUri(Device server, String uri) {
        // The empty metadata element is still sent, so the action keeps both of its arguments.
        return send(server, DlnaService.SERVICE_AV_TRANSPORT, DlnaAction.ACTION_SET_AV_TRANSPORT_URI,
                "<CurrentURI>" + escape(uri) + "</CurrentURI><CurrentURIMetaData></CurrentURIMetaData>") != null;
    }

    @Override
    public boolean resume(Device server) {
        // A speed of 1 asks for normal playback.
        return send(server, DlnaService.SERVICE_AV_TRANSPORT, DlnaAction.ACTION_PLAY, "<Speed>1</Speed>") != null;
    }

    @Override
    public boolean pause(Device server) {
        return send(server, DlnaService.SERVICE_AV_TRANSPORT, DlnaAction.ACTION_PAUSE, "") != null;
    }

    @Override
    public boolean stop(Device server) {
        return send(server, DlnaService.SERVICE_AV_TRANSPORT, DlnaAction.ACTION_STOP, "") != null;
    }

    /**
     * time is "HH:MM:SS" from the start.
     */
    @Override
    public boolean seek(Device server, String time) {
        // The REL_TIME target counts from the track start, so "00:01:30" seeks to 90 s. time goes
        // into the XML as given, without escaping.
        return send(server, DlnaService.SERVICE_AV_TRANSPORT, DlnaAction.ACTION_SEEK,
                "<Unit>REL_TIME</Unit><Target>" + time + "</Target>") != null;
    }

    @Override
    public boolean setVolume(Device server, int volume) {
        // The volume is sent as given, with no range check.
        return send(server, DlnaService.SERVICE_RENDERING_CONTROL, DlnaAction.ACTION_SET_VOLUME,
                "<Channel>Master</Channel><DesiredVolume>" + volume + "</DesiredVolume>") != null;
    }

    @Override
    public int getVolume(Device server) {
        Node result = send(server, DlnaService.SERVICE_RENDERING_CONTROL, DlnaAction.ACTION_GET_VOLUME, "<Channel>Master</Channel>");
        // -1 stands both for a failed action and for a value that does not parse.
        return result == null ? -1 : toInt(result.getNodeValue("CurrentVolume"));
    }

    /**
     * The renderer's volume scale in UPnP's 0 to 100; 100 when it is not told.
     */
    @Override
    public int getMaxVolume(Device server) {
        // The bounds are fixed, not asked from the device. They drop to -1 when the device has no
        // AVTransport control URL.
        return isAvailable(server) ? 100 : -1;
    }

    @Override
    public int getMinVolume(Device server) {
        return isAvailable(server) ? 0 : -1;
    }

    @Override
    public String getMute(Device server) {
        Node result = send(server, DlnaService.SERVICE_RENDERING_CONTROL, DlnaAction.ACTION_GET_MUTE, "<Channel>Master</Channel>");
        return result == null ? null : result.getNodeValue("CurrentMute");
    }

    /**
     * "duration" and "position" in milliseconds.
     */
    @Override
    public HashMap<String, Long> getPositionInfo(Device server) {
        Node result = send(server, DlnaService.SERVICE_AV_TRANSPORT, DlnaAction.ACTION_GET_POSITION_INFO, "");
        if (result == null) {
            return null;
        }
        HashMap<String, Long> info = new HashMap<>();
        // For example, TrackDuration "0:03:25" becomes 205000. A missing or non-numeric value
        // becomes 0, so a null map means only that the action failed.
        info.put("duration", toMillis(result.getNodeValue("TrackDuration")));
        info.put("position", toMillis(result.getNodeValue("RelTime")));
        return info;
    }

    @Override
    public String getTransportState(Device server) {
        Node result = send(server, DlnaService.SERVICE_AV_TRANSPORT, DlnaAction.ACTION_GET_TRANSPORT_INFO, "");
        return result == null ? null : result.getNodeValue("CurrentTransportState");
    }

    @Override
    public String getMediaDuration(Device server) {
        Node result = send(server, DlnaService.SERVICE_AV_TRANSPORT, DlnaAction.ACTION_GET_MEDIA_INFO, "");
        return result == null ? null : result.getNodeValue("MediaDuration");
    }

    /**
     * True when the device has an AVTransport service to control.
     */
    @Override
    public boolean isAvailable(Device server) {
        return server != null && server.getServiceControlURL(DlnaService.SERVICE_AV_TRANSPORT) != null;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void release() {
        listeners.clear();
    }

    /**
     * Posts the action and returns the response element ("actionResponse"), or null on any
     * failure.
     */
    private Node send(Device server, String serviceType, String action, String arguments) {
        // A null device or a device without this service fails here, before any network use.
        String url = server == null ? null : server.getServiceControlURL(serviceType);
        if (url == null) {
            return null;
        }
        // The action element is qualified by the service type, and InstanceID comes before the
        // action's own arguments.
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                + "<s:Body><u:" + action + " xmlns:u=\"" + serviceType + "\"><InstanceID>0</InstanceID>" + arguments
                + "</u:" + action + "></s:Body></s:Envelope>";
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            // UPnP expects the header as the quoted "serviceType#action".
            connection.setRequestProperty("SOAPACTION", "\"" + serviceType + "#" + action + "\"");
            connection.setRequestProperty("User-Agent", userAgent);
            byte[] data = body.getBytes("UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            // Any status other than 200, including a SOAP fault, gives null, and the fault body is
            // not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.warn(TAG, action + " failed: " + connection.getResponseCode());
                return null;
            }
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // The loop reads until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    response.write(buffer, 0, n);
                }
            }
            // The response is decoded as UTF-8, and the result is the element named after the
            // action plus "Response", such as GetVolumeResponse, under Body.
            Node envelope = UPnP.getXMLParser().parse(response.toString("UTF-8"));
            Node soapBody = envelope.getNode("Body");
            return soapBody == null ? null : soapBody.getNode(action + "Response");
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        // & is replaced first so that entities added by later replacements are not escaped again,
        // which keeps "<" as "&lt;" and not "&amp;lt;".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static int toInt(String text) {
        try {
            // A null or non-numeric text throws inside the try and yields -1.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * "H:MM:SS" (fractions dropped) in milliseconds; 0 when it does not parse.
     */
    private static long toMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        // For example, "1:02:03.500" is cut to "1:02:03", giving 3723 s and 3723000 ms. "02:03"
        // gives 123 s, and a text like "NOT_IMPLEMENTED" fails to parse and gives 0.
        String[] parts = time.split("\\.")[0].split(":");
        long seconds = 0;
        try {
            for (String part : parts) {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (Exception e) {
            return 0;
        }
        return seconds * 1000;
    }
}
