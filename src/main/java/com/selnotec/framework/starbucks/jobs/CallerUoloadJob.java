package com.selnotec.framework.starbucks.jobs;

import com.selnotec.framework.starbucks.Engine;
import com.selnotec.framework.starbucks.model.CallerItem;
import com.selnotec.framework.starbucks.utils.NetTools;

/**
 * Uploads the stored caller records.
 */
public class CallerUoloadJob extends UploadJob<CallerItem> {
    public CallerUoloadJob() {
        super(CallerItem.class, Engine.MAX_NET, NetTools.CALLER_URL);
    }

    @Override
    long id(CallerItem item) {
        return item._id;
    }

    @Override
    String json(CallerItem item) {
        return item.jsonStr;
    }
}
