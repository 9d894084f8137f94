package com.selnotec.framework.starbucks.jobs;

import com.selnotec.framework.starbucks.Engine;
import com.selnotec.framework.starbucks.SLog;
import com.selnotec.framework.starbucks.easysqlite.LiteSql;
import com.selnotec.framework.starbucks.easysqlite.SeLectInfo;
import com.selnotec.framework.starbucks.utils.NetTools;

import java.util.List;

/**
 * Uploads the stored rows of one table, oldest first, in batches of at most max rows sent as one
 * JSON array, and deletes each batch once the server took it. Stops at the first failed upload,
 * so the rows are kept for the next try.
 */
abstract class UploadJob<T> implements Runnable {
    private final Class<T> type;
    private final int max;
    private final String url;

    UploadJob(Class<T> type, int max, String url) {
        this.type = type;
        this.max = max;
        this.url = url;
    }

    abstract long id(T item);

    abstract String json(T item);

    @Override
    public void run() {
        while (Engine.enadbleUpload()) {
            List<T> items = LiteSql.getInstance().query(type, SeLectInfo.obtain().orderBy("_id").limit(max));
            if (items.isEmpty()) {
                return;
            }
            StringBuilder body = new StringBuilder("[");
            for (T item : items) {
                if (body.length() > 1) {
                    body.append(',');
                }
                body.append(json(item));
            }
            if (!NetTools.uploadJsonBody(body.append(']').toString(), url)) {
                SLog.w(getClass().getSimpleName() + "  : upload failed, rows kept: " + items.size());
                return;
            }
            // The batch holds the smallest ids, so every row up to the last one was sent.
            LiteSql.getInstance().deleteWhere(type, "_id <= ?", new String[]{String.valueOf(id(items.get(items.size() - 1)))});
            if (items.size() < max) {
                return;
            }
        }
    }
}
