/*
 * Operations a DLNA renderer backend offers the control handler, each keyed on a UPnP Device.
 * Transport commands return success flags, queries return values, and added listeners take UPnP
 * events. The nested constants hold standard UPnP AV action names and the RenderingControl and
 * AVTransport service type URNs.
 */
package presenter2;

import com.hpplay.cybergarage.upnp.Device;

import java.util.HashMap;

public interface DlnaRenderer {

    interface DlnaAction {
        String ACTION_SET_AV_TRANSPORT_URI = "SetAVTransportURI";
        String ACTION_GET_MEDIA_INFO = "GetMediaInfo";
        String ACTION_GET_MUTE = "GetMute";
        String ACTION_GET_POSITION_INFO = "GetPositionInfo";
        String ACTION_GET_VOLUME = "GetVolume";
        String ACTION_GET_TRANSPORT_INFO = "GetTransportInfo";
        String ACTION_PAUSE = "Pause";
        String ACTION_PLAY = "Play";
        String ACTION_SEEK = "Seek";
        String ACTION_SET_MUTE = "SetMute";
        String ACTION_SET_VOLUME = "SetVolume";
        String ACTION_STOP = "Stop";
        String ACTION_GET_VOLUME_DB_RANGE = "GetVolumeDBRange";
    }

    interface DlnaService {

        String SERVICE_RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

        String SERVICE_AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";

    }

    boolean pause(Device server);

    boolean play(Device server, String uri, String metaData);

    boolean resume(Device server);

    boolean stop(Device server);

    boolean setTransportUri(Device server, String metaData);

    boolean setVolume(Device server, int volume);

    /**
     * The handler passes a time string produced by AppContext.formatTime.
     */
    boolean seek(Device server, String time);

    /**
     * The handler treats a result of 0 or less as a failed read.
     */
    int getMaxVolume(Device server);

    int getMinVolume(Device server);

    /**
     * The handler reads a "duration" entry from this map and treats a null map as no position
     * data.
     */
    HashMap<String, Long> getPositionInfo(Device server);

    String getTransportState(Device server);

    String getMediaDuration(Device server);

    String getMute(Device server);

    int getVolume(Device server);

    boolean isAvailable(Device server);

    void addListener(com.hpplay.cybergarage.upnp.event.EventListener listener);

    void removeListener(com.hpplay.cybergarage.upnp.event.EventListener listener);

    void release();
}
