package com.selnotec.framework.starbucks.jobs;

import com.selnotec.framework.starbucks.easysqlite.LiteSql;

import java.util.List;

/**
 * Stores a batch of collected items (LogItem or CallerItem) on the save thread.
 */
public class SaveDataJob implements Runnable {
    private final List<?> items;

    public SaveDataJob(List<?> items) {
        this.items = items;
    }

    @Override
    public void run() {
        for (Object item : items) {
            LiteSql.getInstance().insertOrIgnore(item);
        }
    }
}
