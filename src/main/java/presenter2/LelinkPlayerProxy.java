package presenter2;

import android.content.Context;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.bean.DanmakuPropertyBean;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * Forwards every call to one delegate picked in the constructor. With no delegate, void calls do
 * nothing, boolean calls return false and the list call returns null.
 */
public class LelinkPlayerProxy implements com.hpplay.sdk.source.api.O0000Oo0 {
    private static final String LOG_TAG = "LelinkPlayerImpl";

    private com.hpplay.sdk.source.api.O0000Oo0 delegate;

    /**
     * The implementation is chosen once, from ReportSwitch.isNotSupported(), and is not re-checked
     * later. Both branches assign it, so delegate is set from here on.
     */
    public LelinkPlayerProxy(Context context) {
        if (ReportSwitch.isNotSupported()) {
            delegate = new com.hpplay.sdk.source.mirror.O000000o(context);
        } else {
            delegate = new LelinkCastPlayer(context);
        }
    }

    @Override
    public void O000000o(LelinkServiceInfo data) {
        if (delegate != null) {
            delegate.O000000o(data);
        }
    }

    @Override
    public boolean O00000Oo(LelinkServiceInfo info) {
        if (delegate != null) {
            return delegate.O00000Oo(info);
        }

        return false;
    }

    /**
     * Callers must handle null here, not an empty list, when there is no delegate.
     */
    @Override
    public List<LelinkServiceInfo> O000000o() {
        if (delegate != null) {
            return delegate.O000000o();
        }
        return null;
    }

    @Override
    public void O000000o(com.hpplay.sdk.source.api.O0000O0o listener) {
        if (delegate != null) {
            delegate.O000000o(listener);
        }
    }

    @Override
    public void O000000o(com.hpplay.sdk.source.api.O0000Oo listener) {
        if (delegate != null) {
            delegate.O000000o(listener);
        }
    }

    @Override
    public void O000000o(LelinkPlayerInfo playerInfo) {
        if (delegate != null) {
            delegate.O000000o(playerInfo);
        }
    }

    @Override
    public void O00000Oo() {
        if (delegate != null) {
            delegate.O00000Oo();
        }
    }

    @Override
    public void O00000o0() {
        if (delegate != null) {
            delegate.O00000o0();
        }
    }

    @Override
    public void O00000o() {
        if (delegate != null) {
            delegate.O00000o();
        }
    }

    @Override
    public void O000000o(int value) {
        if (delegate != null) {
            delegate.O000000o(value);
        }
    }

    @Override
    public void O00000oO() {
        if (delegate != null) {
            delegate.O00000oO();
        }
    }

    @Override
    public void O00000oo() {
        if (delegate != null) {
            delegate.O00000oo();
        }
    }

    @Override
    public void O00000Oo(int value) {
        if (delegate != null) {
            delegate.O00000Oo(value);
        }
    }

    @Override
    public void O0000O0o() {
        if (delegate != null) {
            delegate.O0000O0o();
        }
    }

    @Override
    public boolean O00000o0(LelinkServiceInfo info) {
        if (delegate != null) {
            return delegate.O00000o0(info);
        }

        return false;
    }

    @Override
    public boolean O00000o(LelinkServiceInfo info) {
        if (delegate != null) {
            return delegate.O00000o(info);
        }

        return false;
    }

    @Override
    public boolean O00000oO(LelinkServiceInfo info) {
        if (delegate != null) {
            return delegate.O00000oO(info);
        }

        return false;
    }

    @Override
    public boolean O00000oo(LelinkServiceInfo info) {
        if (delegate != null) {
            return delegate.O00000oo(info);
        }

        return false;
    }

    @Override
    public boolean O0000O0o(LelinkServiceInfo info) {
        if (delegate != null) {
            return delegate.O0000O0o(info);
        }

        return false;
    }

    @Override
    public boolean O0000OOo(LelinkServiceInfo info) {
        if (delegate != null) {
            return delegate.O0000OOo(info);
        }

        return false;
    }

    @Override
    public boolean O0000Oo0(LelinkServiceInfo info) {
        if (delegate != null) {
            return delegate.O0000Oo0(info);
        }

        return false;
    }

    @Override
    public void O000000o(Object data) {
        if (delegate != null) {
            delegate.O000000o(data);
        }
    }

    @Override
    public void O000000o(DanmakuPropertyBean bean) {
        if (delegate != null) {
            delegate.O000000o(bean);
        }
    }

    @Override
    public boolean O0000OOo() {
        if (delegate != null) {
            return delegate.O0000OOo();
        }

        return false;
    }

    @Override
    public void O000000o(com.hpplay.sdk.source.api.O000O00o listener) {
        if (delegate != null) {
            delegate.O000000o(listener);
        }
    }

    /**
     * The two ad overloads are forwarded unchanged, each to its own matching delegate overload.
     */
    @Override
    public void O000000o(AdInfo info, int playMode) {
        if (delegate != null) {
            delegate.O000000o(info, playMode);
        }
    }

    @Override
    public void O000000o(AdInfo info, int seq, int playMode) {
        if (delegate != null) {
            delegate.O000000o(info, seq, playMode);
        }
    }

    @Override
    public void O0000Oo0() {
        if (delegate != null) {
            delegate.O0000Oo0();
        }
    }

    /**
     * The varargs array is passed on as is, not copied, so the delegate sees the caller's array.
     */
    @Override
    public void O00000Oo(int what, Object... obj) {
        if (delegate != null) {
            delegate.O00000Oo(what, obj);
        }
    }

    @Override
    public void O000000o(com.hpplay.sdk.source.api.O0000o callback) {
        if (delegate != null) {
            delegate.O000000o(callback);
        }
    }

    /**
     * Same pass-through as above: cmd and the same obj array go straight to the delegate.
     */
    @Override
    public void O000000o(int cmd, Object... obj) {
        if (delegate != null) {
            delegate.O000000o(cmd, obj);
        }
    }
}
