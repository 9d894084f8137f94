package com.hpplay.sdk.source.api;

import java.io.OutputStream;

/**
 * Target for streamed output. The OutputStream and Startable are supplied through setters before
 * start is called.
 */
public interface StreamSink {
    public void start();

    public void setStartable(Startable startable);

    public void setOutput(OutputStream out);

    public void stop();
}
