package com.ralvadex.libcommon.tools;

/**
 * Whether videos may go on playing by themselves over the current network: the user turns it off
 * by answering the mobile-data tip.
 */
public class NetworkState {
    private static final NetworkState INSTANCE = new NetworkState();

    private boolean state = true;

    public static NetworkState getInstance() {
        return INSTANCE;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Connected, and playing on by itself is still allowed.
     */
    public boolean isConnected() {
        return state && NetworkUtils.isConnected();
    }
}
