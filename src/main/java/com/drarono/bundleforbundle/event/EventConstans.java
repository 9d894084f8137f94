package com.drarono.bundleforbundle.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventConstans {

    /**
     * Marks an int that holds an app event id.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppEventId {
    }
}
