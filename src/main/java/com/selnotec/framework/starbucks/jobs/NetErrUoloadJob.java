package com.selnotec.framework.starbucks.jobs;

import com.selnotec.framework.starbucks.Engine;
import com.selnotec.framework.starbucks.model.LogItem;
import com.selnotec.framework.starbucks.utils.NetTools;

/**
 * Uploads the stored network logs.
 */
public class NetErrUoloadJob extends UploadJob<LogItem> {
    public NetErrUoloadJob() {
        super(LogItem.class, Engine.MAX_NET, NetTools.ERR_URL);
    }

    @Override
    long id(LogItem item) {
        return item._id;
    }

    @Override
    String json(LogItem item) {
        return item.jsonStr;
    }
}
