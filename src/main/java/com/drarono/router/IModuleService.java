package com.drarono.router;

import android.app.Application;

/**
 * A module's service, reached by its path through Router.callMethod(). The router makes one
 * instance at its first call and hands it the application.
 */
public interface IModuleService {
    void init(Application application);

    /**
     * Whether the service can be used now.
     */
    default boolean isAvailiable() {
        return true;
    }

    /**
     * Lets go of what the service holds.
     */
    default void release() {
    }
}
