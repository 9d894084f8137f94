package com.ralvadex.libcommon.tools;

/**
 * Process-wide switch of the mobile-data warning before a video plays: enabled until the user
 * agrees once to play on mobile data, for as long as the process lives.
 */
public class ModeConfig {

    private static final ModeConfig INSTANCE = new ModeConfig();

    private volatile boolean enabled = true;

    public static ModeConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
