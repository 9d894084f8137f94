package com.ralvadex.search.utils;

import com.ralvadex.search.fast.strategy.StrategyManager;

/**
 * Set-up of the search module when its bundle is bound.
 */
public class SearchUtils {

    /**
     * Builds the search module's shared helpers (the result strategies and the exposure tracker),
     * so the first search finds them ready.
     */
    public static void init() {
        StrategyManager.getInstance();
        FragmentExposureTracker.getInstance();
    }
}
