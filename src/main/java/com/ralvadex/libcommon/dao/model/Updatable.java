package com.ralvadex.libcommon.dao.model;

/**
 * A cached row that knows when it was stored. The update time is a String of milliseconds.
 */
public interface Updatable {

    String getUpdateTime();
}
