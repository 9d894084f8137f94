package com.ralvadex.carmodel.utils;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.TagInfoBean;

import java.util.List;

public class EvaluationDBUtil {
    private static final int MAX_ROWS = 4000;
    /**
     * volatile so getQueryState() on any thread sees the latest write.
     */
    private static volatile int queryState;

    public static class DBQueryEmptyException extends Exception {
        public DBQueryEmptyException(String msg) {
            super(msg);
        }
    }

    public static void saveConditions(final List<ConditionBeen> originList) {
    }

    public static void loadConditions(final int csId, final int csYear, final String csMonth,
            final String cityId, final String price, final String bizCat, final String seriesIds,
            final TagInfoBean tagInfo, io.reactivex.oooOoO<ConditionBeen> rxJavaSubscriber) {
    }

    public static int getQueryState() {
        return queryState;
    }
}
