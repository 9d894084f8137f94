/*
 * Declares a capture source that takes a Startable callback and an OutputStream, and can start and
 * stop capture.
 */
package com.hpplay.sdk.source.api;

import java.io.OutputStream;

public interface StreamSink {
    public void startCapture();

    public void setCallback(Startable startable);

    public void setOutputStream(OutputStream out);

    public void stopCapture();
}
