/*
 * Buffers network log entries in two static lists, one for request logs and one for trimmed caller
 * records. Each list is handed to Engine's save thread as a SaveDataJob when it reaches
 * Engine.MAX_NET entries or when manualUpload is called. Each list is locked on itself, and a
 * batch is copied into a new list before clearing, so the job owns its own data. Both
 * netCollectionNoThrow overloads feed both lists from one CoffeeBean. The caller path mutates that
 * bean, so the log entry has to be built from it first.
 */
package com.selnotec.framework.starbucks;

import com.selnotec.framework.starbucks.collection.CoffeeBean;
import com.selnotec.framework.starbucks.jobs.SaveDataJob;
import com.selnotec.framework.starbucks.model.CallerItem;
import com.selnotec.framework.starbucks.model.LogItem;
import com.selnotec.framework.starbucks.utils.CollectUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 数据收集类
 * 负责缓存和保存数据
 */
public class Collector {
    /**
     * Capacity MAX_NET + 3 (13 with MAX_NET 10) leaves room beyond the flush threshold.
     */
    static final List<LogItem> sNetErrcache = new ArrayList<>(Engine.MAX_NET + 3);
    static final List<CallerItem> sNetCallercache = new ArrayList<>(Engine.MAX_NET + 3);


    private Collector() {

    }

    /**
     * 不会抛出异常
     */
    public static void netCollectionNoThrow(Request okRequest, Exception e, long cost) {
        if (!Engine.enableCollected()) {
            return;
        }
        try {
            // Failed requests always produce a log entry, unlike the response overload below.
            CoffeeBean coffeeBean = CollectUtil.netCollection(okRequest, e, cost);
            addNetData(LogItem.create(coffeeBean.toString()));
            addCallerNetData(coffeeBean);
            coffeeBean.recycle();
        } catch (Exception collectException) {
            SLog.w("Collector  : netCollectionNoThrow:收集数据1异常了" + collectException.getMessage(), collectException);
        }
    }

    /**
     * 不会抛出异常
     */
    public static void netCollectionNoThrow(Request okRequest, Response okResponse, long cost) {
        if (!Engine.enableCollected()) {
            return;
        }
        try {
            Object[] val = CollectUtil.netCollection(okRequest, okResponse, cost);
            CoffeeBean coffeeBean = (CoffeeBean) val[0];
            // val[1] true suppresses the log entry, while the caller entry is added either way.
            if (!((boolean) val[1])) {
                addNetData(LogItem.create(coffeeBean.toString()));
            }
            addCallerNetData(coffeeBean);
            // recycle is called only after both string forms have been taken.
            coffeeBean.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            SLog.w("Collector  : netCollectionNoThrow:收集数据2异常了" + e.getMessage());
        }

    }

    /**
     * 手动触发保存并上传日志
     */
    public static void manualUpload() {
        if (!Engine.enadbleUpload()) {
            return;
        }
        synchronized (sNetErrcache) {
            if (!sNetErrcache.isEmpty()) {
                // The copy is posted and the list cleared under the same lock, so entries added
                // concurrently land in the next batch.
                Engine.postSaveJob(new SaveDataJob(new ArrayList<>(sNetErrcache)));
                sNetErrcache.clear();
            }
        }

        synchronized (sNetCallercache) {
            if (!sNetCallercache.isEmpty()) {
                Engine.postSaveJob(new SaveDataJob(new ArrayList<>(sNetCallercache)));
                sNetCallercache.clear();
            }
        }
        // Triggered even when both lists were empty.
        Engine.trigerUploadNet();
        SLog.i("手动触发保存并上传错误日志");
    }


    static void cleanCache() {
        synchronized (sNetErrcache) {
            sNetErrcache.clear();
        }

        synchronized (sNetCallercache) {
            sNetCallercache.clear();
        }
    }

    static void addNetData(LogItem item) {
        if (!Engine.enableCollected()) {
            return;
        }
        synchronized (sNetErrcache) {
            sNetErrcache.add(item);
            // Example: with MAX_NET 10, the tenth add posts a job with ten items and empties the
            // list.
            if (sNetErrcache.size() >= Engine.MAX_NET) {
                Engine.postSaveJob(new SaveDataJob(new ArrayList<>(sNetErrcache)));
                sNetErrcache.clear();
                // 触发上传网络错误
                Engine.trigerUploadNet();
                SLog.i("网络日志达到阀值触发上传，上传开关：" + Engine.enadbleUpload());
            }
        }
    }

    /**
     * caller 日志保存，独立出来
     */
    static void addNetData(CallerItem item) {
        if (!Engine.enableCollected()) {
            return;
        }
        synchronized (sNetCallercache) {
            SLog.i("添加了caller：" + item.jsonStr);
            sNetCallercache.add(item);
            if (sNetCallercache.size() >= Engine.MAX_NET) {
                Engine.postSaveJob(new SaveDataJob(new ArrayList<>(sNetCallercache)));
                sNetCallercache.clear();
                // 触发上传网络错误
                Engine.trigerUploadNet();
                SLog.i("caller日志达到阀值触发上传");
            }
        }
    }

    /**
     * 准备 caller上传需要只要的数据
     *
     * @param coffeeBean 要上传的数据
     */
    private static void addCallerNetData(CoffeeBean coffeeBean) {
        // 删除几个不需要传递的字段
        coffeeBean.msg = null;
        coffeeBean.lgtp = null;
        coffeeBean.ercd = null;
        // ltype 6 marks these as caller records, the same value Engine.logCustom uses for
        // CallerItem.
        coffeeBean.ltype = "6";
        coffeeBean.reqhdr = null;// 请求头
        // Example: a 350-character reqpara is cut to its first 200 characters; null or shorter
        // values pass unchanged.
        if (coffeeBean.reqpara != null && coffeeBean.reqpara.length() > 200) {
            coffeeBean.reqpara = coffeeBean.reqpara.substring(0, 200);// 只发送front的数据
        }
        coffeeBean.rpshdr = null;
        // Serializes the mutated bean, so the cleared fields are gone for anyone still holding it.
        addNetData(CallerItem.create(coffeeBean.toString()));
    }
}
