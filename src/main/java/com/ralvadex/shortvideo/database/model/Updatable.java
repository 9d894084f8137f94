/*
 * Contract for models that expose their last update time as a string.
 */
package com.ralvadex.shortvideo.database.model;

public interface Updatable {

    public String getUpdateTime();
}
