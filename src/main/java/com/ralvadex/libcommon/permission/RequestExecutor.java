package com.ralvadex.libcommon.permission;

/**
 * Goes on with a permission request after its rationale, or cancels it.
 */
public interface RequestExecutor {
    void execute();

    void cancel();
}
