/*
 * Declares what the app's side can ask of the casting service. Calls fall into groups: setup (init
 * with credentials, then the listener setters), browsing, connecting, playing media or ads, and
 * controlling playback. Stub ties an implementation to its Binder. attachInterface in the
 * constructor registers the object under DESCRIPTOR, and asInterface later finds it through
 * queryLocalInterface.
 */
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * What LelinkSdkService offers to the app's side through its binder. The binder is a local one:
 * the service runs in the app's own process, so asInterface hands out the service's object
 * itself, and null for any other binder.
 */
public interface SourceService extends IInterface {
    void init(String appKey, String appSecret, String userName, String token, String expireDate);

    void setSearchListener(SearchAdapter adapter);

    void setPlayListener(PlayListenerAdapter adapter);

    void setStatusListener(StatusAdapter adapter);

    void setServiceInfoCallback(ServiceInfoCallback callback);

    void setAuthListener(AuthAdapter adapter);

    void setAdListener(AdAdapter adapter);

    void setCodeCallback(SdkCallbacks callback);

    /**
     * The list is a raw List, so nothing checks its element type at compile time.
     */
    void setDeviceList(DeviceListAdapter adapter, List infos);

    void setMute(boolean mute);

    void setFlag(boolean systemApp);

    void setFlags(boolean local, boolean remote);

    void startBrowse();

    void stopBrowse();

    List<LelinkServiceInfo> getServiceList();

    void connect(LelinkServiceInfo info);

    boolean isConnected(LelinkServiceInfo info);

    boolean canPlay(LelinkServiceInfo info);

    boolean isSupported(LelinkServiceInfo info);

    void setPlayerInfo(LelinkPlayerInfo playerInfo);

    void updatePlayerInfo(LelinkPlayerInfo playerInfo);

    void playUrl(LelinkServiceInfo info, String url, int type, boolean isLocal);

    void playMedia(String url, int type, boolean isLocal);

    void playWithListener(String key);

    void playWithCallback(String key);

    void playAd(AdInfo adInfo, int type);

    void playAdAt(AdInfo adInfo, int type, int at);

    void pause();

    void resume();

    void stop();

    void next();

    void previous();

    void disconnect();

    void release();

    void seekTo(int position);

    void setVolumeLevel(int volume);

    void sendCommand(int command, String[] values);

    int getStatus(int type);

    abstract class Stub extends Binder implements SourceService {
        /**
         * attachInterface and queryLocalInterface must use the same descriptor text, or
         * asInterface finds nothing.
         */
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.SourceService";

        public Stub() {
            // Registering this object is what lets queryLocalInterface return it for this binder.
            attachInterface(this, DESCRIPTOR);
        }

        public static SourceService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface gives the registered object only when the binder is in this
            // process. A binder from another process yields null, and no proxy is built for it.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof SourceService ? (SourceService) local : null;
        }

        @Override
        public IBinder asBinder() {
            // Stub is itself the Binder, so it returns itself as the binder.
            return this;
        }
    }
}
