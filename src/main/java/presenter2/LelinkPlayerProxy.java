/*
 * Forwards every LelinkManager call to one implementation picked at construction:
 * LelinkMirrorPlayer when FeatureUtil.isNotSupported() is true, otherwise LelinkCastPlayer.
 * Callers talk only to the proxy, so the choice between the two stays hidden from them. Each
 * method checks delegate for null before forwarding. Without a delegate, void calls would do
 * nothing, capability and state queries would answer false, and getServices would answer null. The
 * proxy keeps no state of its own besides the delegate, so listeners, player info and release
 * state all live in the chosen implementation.
 */
package presenter2;

import android.content.Context;

import com.hpplay.sdk.source.api.AdListener;
import com.hpplay.sdk.source.api.ConnectListener;
import com.hpplay.sdk.source.api.IndexedCallback;
import com.hpplay.sdk.source.api.LelinkManager;
import com.hpplay.sdk.source.api.PlayerCallback;
import com.hpplay.sdk.source.mirror.LelinkMirrorPlayer;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.bean.DanmakuPropertyBean;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public class LelinkPlayerProxy implements LelinkManager {
    private static final String LOG_TAG = "LelinkPlayerImpl";

    /**
     * Not final, but written only in the constructor and read by every other method.
     */
    private LelinkManager delegate;

    /**
     * The implementation is chosen once, from FeatureUtil.isNotSupported(), and is not re-checked
     * later. Both branches assign it, so delegate is set from here on.
     */
    public LelinkPlayerProxy(Context context) {
        if (FeatureUtil.isNotSupported()) {
            delegate = new LelinkMirrorPlayer(context);
        } else {
            delegate = new LelinkCastPlayer(context);
        }
    }

    @Override
    public void connect(LelinkServiceInfo data) {
        if (delegate != null) {
            delegate.connect(data);
        }
    }

    @Override
    public boolean isConnected(LelinkServiceInfo info) {
        if (delegate != null) {
            return delegate.isConnected(info);
        }

        return false;
    }

    @Override
    public List<LelinkServiceInfo> getServices() {
        if (delegate != null) {
            return delegate.getServices();
        }
        return null;
    }

    @Override
    public void setConnectListener(ConnectListener listener) {
        if (delegate != null) {
            delegate.setConnectListener(listener);
        }
    }

    @Override
    public void setListener(PlayerCallback listener) {
        if (delegate != null) {
            delegate.setListener(listener);
        }
    }

    @Override
    public void setPlayerInfo(LelinkPlayerInfo playerInfo) {
        if (delegate != null) {
            delegate.setPlayerInfo(playerInfo);
        }
    }

    @Override
    public void next() {
        if (delegate != null) {
            delegate.next();
        }
    }

    @Override
    public void previous() {
        if (delegate != null) {
            delegate.previous();
        }
    }

    @Override
    public void skip() {
        if (delegate != null) {
            delegate.skip();
        }
    }

    @Override
    public void setVolume(int value) {
        if (delegate != null) {
            delegate.setVolume(value);
        }
    }

    /**
     * Release is forwarded, but delegate stays assigned afterwards, so later calls still reach the
     * released implementation.
     */
    @Override
    public void release() {
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public void pause() {
        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    public void setSpeed(int value) {
        if (delegate != null) {
            delegate.setSpeed(value);
        }
    }

    @Override
    public void start() {
        if (delegate != null) {
            delegate.start();
        }
    }

    /**
     * Capability checks pass the service info through unchanged, so each answer depends wholly on
     * which implementation was chosen.
     */
    @Override
    public boolean canConnect(LelinkServiceInfo info) {
        if (delegate != null) {
            return delegate.canConnect(info);
        }

        return false;
    }

    @Override
    public boolean canPlay(LelinkServiceInfo info) {
        if (delegate != null) {
            return delegate.canPlay(info);
        }

        return false;
    }

    @Override
    public boolean canPause(LelinkServiceInfo info) {
        if (delegate != null) {
            return delegate.canPause(info);
        }

        return false;
    }

    @Override
    public boolean canStop(LelinkServiceInfo info) {
        if (delegate != null) {
            return delegate.canStop(info);
        }

        return false;
    }

    @Override
    public boolean canSeek(LelinkServiceInfo info) {
        if (delegate != null) {
            return delegate.canSeek(info);
        }

        return false;
    }

    @Override
    public boolean canMirror(LelinkServiceInfo info) {
        if (delegate != null) {
            return delegate.canMirror(info);
        }

        return false;
    }

    @Override
    public boolean canDanmaku(LelinkServiceInfo info) {
        if (delegate != null) {
            return delegate.canDanmaku(info);
        }

        return false;
    }

    @Override
    public void setData(Object data) {
        if (delegate != null) {
            delegate.setData(data);
        }
    }

    @Override
    public void setDanmaku(DanmakuPropertyBean bean) {
        if (delegate != null) {
            delegate.setDanmaku(bean);
        }
    }

    /**
     * Answers false only when no delegate exists; otherwise it reports the delegate's own state.
     */
    @Override
    public boolean isPlaying() {
        if (delegate != null) {
            return delegate.isPlaying();
        }

        return false;
    }

    @Override
    public void setAdListener(AdListener listener) {
        if (delegate != null) {
            delegate.setAdListener(listener);
        }
    }

    /**
     * The play mode is forwarded as given, and playAdAt differs only by also passing the seq
     * position.
     */
    @Override
    public void playAd(AdInfo info, int playMode) {
        if (delegate != null) {
            delegate.playAd(info, playMode);
        }
    }

    @Override
    public void playAdAt(AdInfo info, int seq, int playMode) {
        if (delegate != null) {
            delegate.playAdAt(info, seq, playMode);
        }
    }

    @Override
    public void stop() {
        if (delegate != null) {
            delegate.stop();
        }
    }

    /**
     * obj arrives as an array and is passed on as that same array rather than wrapped in a new
     * one. So dispatchEvent(5, a, b) reaches the delegate with the two arguments a and b, not with
     * a one-element array.
     */
    @Override
    public void dispatchEvent(int what, Object... obj) {
        if (delegate != null) {
            delegate.dispatchEvent(what, obj);
        }
    }

    @Override
    public void setCodeCallback(IndexedCallback callback) {
        if (delegate != null) {
            delegate.setCodeCallback(callback);
        }
    }

    /**
     * Same varargs handling as dispatchEvent: the command code and the argument array reach the
     * delegate unchanged.
     */
    @Override
    public void control(int cmd, Object... obj) {
        if (delegate != null) {
            delegate.control(cmd, obj);
        }
    }
}
