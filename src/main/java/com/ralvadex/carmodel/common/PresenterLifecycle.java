/*
 * Lifecycle hooks for presenters; the base screens forward resume, pause and destroy.
 */
package com.ralvadex.carmodel.common;

public interface PresenterLifecycle {

    void start();

    void resume();

    void destroy();

    void pause();
}
