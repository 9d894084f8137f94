/*
 * Holds the shared state and default behaviour for player controls that send playback to a Lelink
 * receiver, while concrete subclasses supply the playback commands. Callers first pass in the
 * player info, the callback, and the context, browser and service through the setters and setup.
 * They may then start mirroring. startMirror checks the intent and the platform level and reports
 * any failure through reportError; otherwise it hands off to launchMirror, which builds a
 * MirrorInfoBean from playerInfo and passes it to the mirror listener. release clears the
 * references that setup and setPlayerInfo filled in.
 */
package presenter2;

import com.hpplay.sdk.source.api.PlayerCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.bean.DanmakuPropertyBean;
import com.hpplay.sdk.source.bean.MirrorInfoBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public abstract class BasePlayerControl {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_MIRROR = 1;
    /**
     * TYPE_AIRPLAY has the same value, 1, as TYPE_MIRROR, so the two cannot be told apart by
     * value.
     */
    public static final int TYPE_AIRPLAY = TYPE_MIRROR;
    public static final int TYPE_DLNA = 4;
    public static final int TYPE_CAST = 2;
    public static final int TYPE_HTTP = 3;
    private static final String TAG = "BaseLelinkPlayer";
    public LelinkPlayerInfo playerInfo;
    public com.hpplay.sdk.source.browse.model.BrowserInfo browser;
    public PassthroughChannel callback;
    public Context context;
    public LelinkServiceInfo serviceInfo;
    protected String uuid;
    protected PlayerCallback listener;
    protected com.hpplay.sdk.source.api.MirrorListener mirror;
    /**
     * Set to true only by release in this class.
     */
    protected boolean released = false;
    protected boolean mirroring;
    private String name;

    public void setPlayerInfo(LelinkPlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    public void setCallback(PassthroughChannel callback) {
        this.callback = callback;
    }

    public void setup(Context context, com.hpplay.sdk.source.browse.model.BrowserInfo browser, LelinkServiceInfo serviceInfo) {
        this.context = context;
        this.browser = browser;
        this.serviceInfo = serviceInfo;
    }

    abstract public void setListener(PlayerCallback callback);

    /**
     * Sends preStatus to the reporter only while playerInfo is set, so nothing is reported once
     * release has cleared it.
     */
    protected void reportStatus(int preStatus) {
        if (playerInfo != null) {
            DataReporter2.getInstance().reportPlayError(uuid, preStatus, 1, null, null);
        }
    }

    /**
     * The checks run in order, and the first that fails reports with type 1 and preStatus 211000,
     * then returns without launching. For example, a null intent yields code 211003 on any API
     * level, while a present intent below Lollipop yields 211001.
     */
    protected void startMirror(String from) {
        if (playerInfo.getIntent() == null) {
            reportError(1, 211000, 211003);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            reportError(1, 211000, 211001);
            return;
        }

        launchMirror(playerInfo.getIntent(), from);
    }

    public void setData(Object object) {

    }

    public void setDanmaku(DanmakuPropertyBean dmProperty) {

    }

    public void setText(String text) {
    }

    /**
     * 播放镜像，传入事件回调
     *
     */
    public void launchMirror(Intent data, String from) {
        // With no mirror listener assigned, nothing happens at all, and mirroring is not marked
        // either.
        if (mirror != null) {
            mirroring = true;
            MirrorInfoBean mirrorInfoBean = new MirrorInfoBean();
            mirror.setPlayerCallback(listener);
            mirror.onStatus(playerInfo.getResolutionLevel());
            mirror.onError(playerInfo.getBitRateLevel());
            mirrorInfoBean.setFullScreen((Boolean) playerInfo.getOption(
                    1048625, new Object[]{}));
            mirrorInfoBean.setAudioEnabled(playerInfo.isMirrorAudioEnabled());
            mirrorInfoBean.setSessionId(uuid);
            mirrorInfoBean.setUri(getName());
            // Option 1048592 is copied from playerInfo only when playerInfo holds it. The MUI
            // check runs after this copy, so on MUI devices the value ends up true whatever
            // playerInfo held.
            if (playerInfo.getOption(1048592, new Object[]{}) != null) {
                mirrorInfoBean.setOption(1048592,
                        (Boolean) playerInfo.getOption(1048592, new Object[]{}));
            }
            if (FeatureUtil.isMui()) {
                mirrorInfoBean.setOption(1048592, true);
            }
            mirrorInfoBean.setFrom(from);
            // Remote is true only when this object is a PlayerControl.
            mirrorInfoBean.setRemote(this instanceof PlayerControl);
            if (playerInfo.getOption(1048658, new Object[]{}) != null) {
                mirrorInfoBean.setOption(1048658, (Boolean) playerInfo.getOption(1048658,
                        new Object[]{}));
            }
            mirror.startMirror(data, browser, mirrorInfoBean);
        }
    }

    /**
     * Type 0 goes to reportPlayError and type 1 goes to reportPlayEvent, each with errorCode as a
     * decimal string. Any other type reports nothing, but the listener, if set, receives preStatus
     * and errorCode in every case.
     */
    protected void reportError(int type, int preStatus, int errorCode) {
        if (type == 0) {
            DataReporter2.getInstance().reportPlayError(uuid, 1, 0, String.valueOf(errorCode), null);
        } else if (type == 1) {
            DataReporter2.getInstance().reportPlayEvent(uuid, getName(), 1, 0, String.valueOf(errorCode),
                    null);
        }
        if (listener != null) {
            listener.onBufferUpdate(preStatus, errorCode);
        }
    }

    /**
     * Only the four references set by setPlayerInfo and setup are dropped; listener, mirror,
     * callback and uuid are kept.
     */
    public void release() {
        released = true;
        playerInfo = null;
        browser = null;
        context = null;
        serviceInfo = null;
    }

    abstract public void control(int what, Object... obj);

    public abstract void pause();

    public abstract void start();

    public abstract void stop();

    public abstract void setVolume(int vol);

    public abstract void next();

    public abstract void previous();

    public abstract void setSpeed(int speed);

    public abstract void skip();

    /**
     * Each capability check answers false here, so a subclass supports a feature only by
     * overriding that check.
     */
    public boolean canConnect(LelinkServiceInfo info) {
        return false;
    }

    public boolean canPlay(LelinkServiceInfo info) {
        return false;
    }

    public boolean canSeek(LelinkServiceInfo info) {
        return false;
    }

    public boolean canPause(LelinkServiceInfo info) {
        return false;
    }

    public boolean canStop(LelinkServiceInfo info) {
        return false;
    }

    public boolean canMirror(LelinkServiceInfo info) {
        return false;
    }

    public boolean canDanmaku(LelinkServiceInfo info) {
        return false;
    }

    /**
     * This name is sent as the MirrorInfoBean URI by launchMirror and as the name in type 1 error
     * reports.
     */
    String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }
}
