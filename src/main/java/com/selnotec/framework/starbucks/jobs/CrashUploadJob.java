package com.selnotec.framework.starbucks.jobs;

import com.selnotec.framework.starbucks.Engine;
import com.selnotec.framework.starbucks.model.ErrorLogItem;
import com.selnotec.framework.starbucks.utils.NetTools;

/**
 * Uploads the stored crash reports that BugReportService could not send.
 */
public class CrashUploadJob extends UploadJob<ErrorLogItem> {
    public CrashUploadJob() {
        super(ErrorLogItem.class, Engine.MAX_ERR, NetTools.ERR_URL);
    }

    @Override
    long id(ErrorLogItem item) {
        return item._id;
    }

    @Override
    String json(ErrorLogItem item) {
        return item.jsonStr;
    }
}
