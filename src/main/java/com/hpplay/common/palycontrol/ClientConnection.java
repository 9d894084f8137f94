package com.hpplay.common.palycontrol;

import java.net.Socket;

/**
 * A client of the play-control server; sessionId becomes 1 once it sent a command other than a
 * picture request.
 */
public class ClientConnection {
    public Socket socket;
    public int sessionId;

    public ClientConnection(Socket socket) {
        this.socket = socket;
    }
}
