package presenter2;

import com.hpplay.cybergarage.upnp.O0000OOo;

import java.util.HashMap;

/**
 * Backend that the handler calls on its looper thread. Each call returns its result directly, and
 * the handler reads -1 volumes and null strings as failure.
 */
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

    /**
     * Service type URNs of version 1 of each service.
     */
    interface DlnaService {

        String SERVICE_RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

        String SERVICE_AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";

    }

    boolean pause(O0000OOo server);

    boolean play(O0000OOo server, String uri, String metaData);

    boolean resume(O0000OOo server);

    boolean stop(O0000OOo server);

    boolean setTransportUri(O0000OOo server, String metaData);

    boolean setVolume(O0000OOo server, int volume);

    boolean seek(O0000OOo server, String time);

    int getMaxVolume(O0000OOo server);

    int getMinVolume(O0000OOo server);

    /**
     * The handler unboxes the "duration" entry of this map, so a map without it ends that position
     * query in the handler's catch.
     */
    HashMap<String, Long> getPositionInfo(O0000OOo server);

    String getTransportState(O0000OOo server);

    /**
     * Parsed with toSeconds. An empty value or NOT_IMPLEMENTED counts as failure and triggers a
     * retry.
     */
    String getMediaDuration(O0000OOo server);

    String getMute(O0000OOo server);

    int getVolume(O0000OOo server);

    boolean isAvailable(O0000OOo server);

    void addListener(com.hpplay.cybergarage.upnp.event.O000000o listener);

    void removeListener(com.hpplay.cybergarage.upnp.event.O000000o listener);

    void release();
}
