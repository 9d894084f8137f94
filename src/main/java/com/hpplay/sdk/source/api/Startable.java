/*
 * Declares a start and stop pair for components with a run lifecycle.
 */
package com.hpplay.sdk.source.api;

public interface Startable {
    void start();

    void stop();
}
