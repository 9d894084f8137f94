package com.hpplay.common.palycontrol;

/**
 * Hears the play-control server: each command a client sends, and the port it listens on when
 * the asked port was taken.
 */
public interface PlayControlListener {
    void onCommand(DongleDevice device);

    void onPortChanged(int port);
}
