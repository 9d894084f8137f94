/*
 * Declares mirroring callbacks plus the entry point startMirror, which takes the launching Intent,
 * the target browser info and mirror settings. onStatus and onError carry ints, and the STATE_
 * constants give the status values 1 to 6.
 */
package com.hpplay.sdk.source.api;

import android.content.Intent;

import com.hpplay.sdk.source.bean.MirrorInfoBean;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

public interface MirrorListener {
    int STATE_PREPARED = 1;

    int STATE_STARTED = 2;

    /**
     * STATE_STOPPED (4) is declared before STATE_PAUSED_MIRROR (3), so declaration order does not
     * match numeric order.
     */
    int STATE_STOPPED = 4;

    int STATE_PAUSED_MIRROR = 3;

    int STATE_MIRROR_ERROR = 5;

    int STATE_FINISHED = 6;

    void onStart();

    void onStop();

    void onStatus(int status);

    void onError(int error);

    void setPlayerCallback(PlayerCallback callback);

    void startMirror(Intent intent, BrowserInfo browserInfo, MirrorInfoBean mirrorInfo);
}
