/*
 * Uploads one stored crash record per intent on the IntentService worker thread and deletes its
 * database row once the upload succeeds. The intent carries the JSON in the "throwable" extra and
 * the row id in "id". Nothing runs unless Engine.enadbleUpload() is true.
 */
package com.selnotec.framework.starbucks;

import android.app.IntentService;
import android.content.Intent;

import com.selnotec.framework.starbucks.easysqlite.LiteSql;
import com.selnotec.framework.starbucks.model.ErrorLogItem;
import com.selnotec.framework.starbucks.utils.NetTools;

public class BugReportService extends IntentService {
    static final String UL = "https://applog.example/api/v1/upload";

    public BugReportService() {
        super("starbucks_crash_collect");
    }

    public BugReportService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (!Engine.enadbleUpload()) {
            return;
        }
        try {
            String json = intent.getStringExtra("throwable");
            long id = intent.getLongExtra("id", -1);
            boolean l = NetTools.uploadJsonBody(json, UL);
            SLog.i("BugReportService  : onHandleIntent: 开始上传 id：" + id + " 结果：" + l);
            // 发送成功的情况下 删除上传数据
            if (l && id > 0) {
                // An id of -1 (extra missing) or 0 never deletes, even after a successful upload.
                // The log line also reports how many rows remain.
                SLog.w("BugReportService  : onHandleIntent: 删除crash单条数据结果" +
                        LiteSql.getInstance().deleteData(ErrorLogItem.class, "_id", "" + id)
                        + "  count:" + LiteSql.getInstance().getCount(ErrorLogItem.class, null)
                );
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, which leaves the row in place.
            e.printStackTrace();
            SLog.w("BugReportService  : onHandleIntent:上传crash异常 " + e.getMessage());
        }

        SLog.w("BugReportService  : onHandleIntent: 操作完成");
    }

}
