/*
 * Keeps objects of type e in the map c keyed by string while they are in progress, moves them into
 * the pending list d, and reports that list through LogReporter after a delay. a(String) fetches
 * or creates the object for a key, and b(String, String, String) records a parsed result code and
 * message on it. c(Context, String) calls b() on the object and moves it from c into d, then
 * schedules one flush eight seconds later. The int b acts as a 0/1 flag that stops further timers
 * until the flush runs. b(String) instead moves the object into the single field e, which the
 * flush also picks up.
 */
package cn.com.chinatelecom.account.api.c;

import reporting.LogReporter;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class f {
    private final static String a = "f";
    private static e e;// 未完成的
    private static Map<String, e> c = new HashMap<String, e>();
    private static List<e> d = new ArrayList<e>();
    private static int b = 0;

    /**
     * Never returns null: a missing or null-valued key gets a new object stored under it, and if
     * anything throws, a fresh object is returned without being stored.
     */
    public static synchronized e a(String key) {
        e item = null;
        try {
            if (c.containsKey(key)) {
                item = c.get(key);
            }
            if (item == null) {
                item = new e(key);
                c.put(key, item);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            item = new e(key);
        }
        return item;
    }

    public static void a(Context context, String log) {
        LogReporter.report(context, log);
    }

    /**
     * Keys still in c receive only data. Otherwise, each pending element whose a() equals the key
     * gets the log JSON minus its data field, followed by data. A log that is not valid JSON
     * throws and is only printed.
     */
    public static synchronized void a(String key, String log, String data) {
        try {
            if (c.containsKey(key)) {
                c.get(key).g(data);
            } else {
                if (d.size() > 0) {
                    for (e i : d) {
                        if (i.a() != null && i.a().equals(key)) {
                            JSONObject js = new JSONObject(log);
                            js.remove("data");
                            i.g(js.toString());
                            i.g(data);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the string forms of e and of d under the class lock, resets b to 0 and clears d, then
     * reports outside the lock. b is reset before the empty check, so an empty flush still allows
     * the next timer.
     */
    private static void b(Context context) {
        if (null == context) {
            return;
        }
        try {
            List<String> pendingPerformance = new ArrayList<String>();
            synchronized (f.class) {
                if (null != e) {
                    pendingPerformance.add(e.toString());
                    e = null;
                }
                for (e s : d) {
                    pendingPerformance.add(s.toString());
                }
                b = 0;
                d.clear();
            }
            if (pendingPerformance.isEmpty()) {
                return;
            }
            LogReporter.report(context, pendingPerformance);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static synchronized void b(String key) {
        try {
            if (c.containsKey(key)) {
                e = c.get(key);
                e.b();
                c.remove(key);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * result stays -1 when response is empty or unparsable. Only result 0 skips param, so any
     * failure, including a missing result field, also records param.
     */
    public static void b(String key, String response, String param) {
        int result = -1;
        String msg = "";
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject js = new JSONObject(response);
                result = js.getInt("result");
                msg = js.optString("msg");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == 0) {
            a(key).a(result).e(msg);
        } else {
            a(key).a(result).e(msg).d(param);
        }
    }

    public static void c(final Context context, String key) {
        try {
            synchronized (f.class) {
                if (c.containsKey(key)) {
                    final e item = c.get(key);
                    item.b();
                    d.add(item);
                    c.remove(key);
                }
                // b equal to 1 means a flush is already scheduled, so this call only queues its
                // object and the pending timer flushes it.
                if (b == 1) {
                    return;
                }
                if (d.isEmpty()) {
                    return;
                }
                b = 1;
            }
            // A daemon timer is created per flush; cancelling it in finally ends its thread after
            // the single run.
            final Timer timer = new Timer(true);
            TimerTask task = new TimerTask() {
                public void run() {
                    try {
                        b(context);
                    } finally {
                        timer.cancel();
                    }
                }
            };
            timer.schedule(task, 8000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
