package com.ralvadex.libcommon.tools;

/**
 * Hears how a logout ended; onComplete follows either way.
 */
public interface LogoutCallback {
    void onSuccess();

    void onFailure();

    void onComplete();
}
