package com.ralvadex.search.utils;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The codes of the search page's EventInfo events.
 */
public class EventBean {

    /**
     * EventInfo.TYPE_FIRST: show the result tab of extraCode. EventInfo.TYPE_SECOND: a result tab
     * opened on a keyword.
     */
    @IntDef({EventInfo.TYPE_FIRST, EventInfo.TYPE_SECOND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventCode {
    }
}
