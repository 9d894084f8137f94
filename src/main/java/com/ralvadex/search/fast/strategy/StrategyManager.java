/*
 * Keeps a single registry of search strategies keyed by the int each returns from getType, built
 * once on the first getInstance call.
 */
package com.ralvadex.search.fast.strategy;

import presenter2.CarDataStrategy;
import presenter2.ComprehensiveResultStrategy;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class StrategyManager {
    private SparseArray<SearchStrategy> strategies = new SparseArray<>();

    private StrategyManager() {
        List<SearchStrategy> strategyList = new ArrayList<>();
        strategyList.add(new ComprehensiveResultStrategy());
        strategyList.add(new CarDataStrategy());
        for (SearchStrategy strategy : strategyList) {
            // A strategy whose type matches an earlier one replaces it in the map.
            strategies.put(strategy.getType(), strategy);
        }
    }

    public SearchStrategy getStrategy(int keyType) {
        // Returns null when no strategy is registered for keyType.
        return strategies.get(keyType);
    }

    public static StrategyManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Loading this holder class on first access builds the instance lazily and only once.
     */
    private static class InstanceHolder {
        private static StrategyManager INSTANCE = new StrategyManager();
    }
}
