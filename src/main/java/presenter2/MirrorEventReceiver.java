/*
 * Runs a background listening socket that accepts incoming connections and hands each one to a
 * shared request manager as a handler. start() first tears down any earlier server, then runs
 * run() on a daemon thread, which binds through the inherited startServer and loops on accept. In
 * special mode each new connection stops all earlier handlers first, so only the newest special
 * channel stays live. Otherwise connections are added alongside existing ones with the player
 * callback. closeServer() stops handlers, closes the socket to unblock accept and clears the
 * running flag.
 */
package presenter2;

import android.text.TextUtils;

import com.hpplay.sdk.source.api.PlayerCallback;
import com.hpplay.sdk.source.api.Startable;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public class MirrorEventReceiver extends BaseSender implements Runnable {
    private static final String TAG = "MirrorEventReceiver";
    private String host;
    private int port;
    /**
     * Set from startServer's result and cleared by closeServer; the accept loop runs only while it
     * is true.
     */
    private boolean running;
    private Startable listener;
    private RequestManager connectionManager;
    private boolean useSpacial;

    private Thread thread;
    /**
     * Fallback host bytes, turned into a String by getHost when no host was given.
     */
    private byte[] defaultHost = {0x31, 0x32, 0x37, 0x2E, 0x30, 0x2E, 0x30, 0x2E, 0x31};
    public int defaultPort = 51119;
    private PlayerCallback eventListener;

    public MirrorEventReceiver(Startable listener, boolean isSpacial) {
        this.listener = listener;
        this.connectionManager = new RequestManagerImpl();
        this.useSpacial = isSpacial;
    }

    public MirrorEventReceiver(PlayerCallback eventListener, String host, int port, boolean isSpacial) {
        this.host = host;
        this.port = port;
        this.eventListener = eventListener;
        this.connectionManager = new RequestManagerImpl();
        this.useSpacial = isSpacial;
    }

    public void start() {
        closeServer();
        thread = new Thread(this);
        thread.setDaemon(true);
        thread.setName("EventServer");
        thread.start();
    }

    /**
     * Fills host from defaultHost the first time it is null or empty, so the constructor that
     * takes only a Startable binds to that fallback.
     */
    String getHost() {
        if (TextUtils.isEmpty(host)) {
            host = new String(defaultHost);
        }
        return host;
    }

    /**
     * With no port set, tries defaultPort and moves up by one if it is in use; for example, a busy
     * 51119 gives 51120, and that next port is not checked again. The result is cached in port.
     */
    int getPort() {
        if (port == 0) {
            port = defaultPort;
            if (AppContext.isPortInUse(port)) {
                port++;
            }
        }
        return port;
    }

    @Override
    public void run() {
        // If startServer reports failure, the loop never runs and the thread ends.
        running = startServer(getHost(), getPort());
        Logger.info(TAG, "start state  " + running);
        while (running) {
            try {
                Socket socket = serverSocket.accept();
                InputStream inputStream = socket.getInputStream();
                Logger.info(TAG, "new connection");
                if (useSpacial) {
                    connectionManager.stopAll();
                    connectionManager.addRequest(new SpacialChannelHandler(connectionManager, inputStream, socket, listener));
                } else {
                    connectionManager.addRequest(new RequestHandler(connectionManager, eventListener, inputStream, socket));
                }
            } catch (IOException e) {
                Logger.warnCause(TAG, e);
                break;
            }
        }
    }

    /**
     * Stops connected handlers but leaves the listening socket open, so new connections are still
     * accepted.
     */
    public void stop() {
        if (connectionManager != null) {
            connectionManager.stopAll();
        }
    }

    public void closeServer() {
        if (connectionManager != null) {
            connectionManager.stopAll();
        }
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                Logger.warnCause(TAG, e);
            }
        }
        running = false;
        if (connectionManager != null) {
            connectionManager.stopAll();
        }
        if (thread != null) {
            thread.interrupt();
        }
    }
}
