package com.drarono.library.ylog;

import android.content.Context;
import android.util.Log;

/**
 * 日志: create()配置一次, 其余为静态输出方法.
 * A message is printed in debug mode, or when its level is at least the configured level;
 * throwables at or above that level also go to the ErrorHandler.
 */
public class YLog {
    private static YLog config = new YLog("YLog");

    private final String tag;
    private boolean debug;
    private Context context;
    private boolean threadInfo;
    private boolean stackInfo;
    private Class<?> tagClass;
    private int methodCount = 1;
    private int level = Log.ERROR;
    private ErrorHandler errorHandler;

    private YLog(String tag) {
        this.tag = tag;
    }

    /**
     * Makes the new configuration the one every later call uses.
     */
    public static YLog create(String tag) {
        config = new YLog(tag);
        return config;
    }

    public YLog setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public YLog setContext(Context context) {
        this.context = context;
        return this;
    }

    public YLog setThreadInfo(boolean threadInfo) {
        this.threadInfo = threadInfo;
        return this;
    }

    public YLog setStackInfo(boolean stackInfo) {
        this.stackInfo = stackInfo;
        return this;
    }

    /**
     * Frames of this class (besides the log classes) are skipped when the caller is looked up.
     */
    public YLog setTagClass(Class<?> tagClass) {
        this.tagClass = tagClass;
        return this;
    }

    public YLog setMethodCount(int methodCount) {
        this.methodCount = methodCount;
        return this;
    }

    public YLog setLevel(int level) {
        this.level = level;
        return this;
    }

    public YLog setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void d(Object msg) {
        print(Log.DEBUG, null, String.valueOf(msg), null);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void log(Object msg) {
        print(Log.DEBUG, null, String.valueOf(msg), null);
    }

    public static void error(Throwable e) {
        print(Log.ERROR, null, null, e);
    }

    /**
     * Prints at the given android.util.Log priority; tag null means the configured tag.
     */
    public static void print(int priority, String tag, String msg, Throwable e) {
        YLog c = config;
        if (!c.debug && priority < c.level) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (c.threadInfo) {
            text.append('[').append(Thread.currentThread().getName()).append("] ");
        }
        if (c.stackInfo) {
            c.appendCaller(text);
        }
        if (msg != null) {
            text.append(msg);
        }
        if (e != null) {
            text.append('\n').append(Log.getStackTraceString(e));
        }
        Log.println(priority, tag == null ? c.tag : tag, text.toString());
        if (e != null && priority >= c.level && c.errorHandler != null) {
            c.errorHandler.onError(priority, e);
        }
    }

    private boolean isLogClass(String className) {
        return className.startsWith(YLog.class.getPackage().getName() + ".")
                || (tagClass != null && className.equals(tagClass.getName()));
    }

    /**
     * Appends the first methodCount frames that called into the log classes, e.g.
     * "a.B.run(B.java:12) <- a.C.go(C.java:3) ".
     */
    private void appendCaller(StringBuilder text) {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        int i = 0;
        while (i < trace.length && isLogClass(trace[i].getClassName())) {
            i++;
        }
        for (int n = 0; n < methodCount && i < trace.length; n++, i++) {
            if (n > 0) {
                text.append(" <- ");
            }
            text.append(trace[i].getClassName()).append('.').append(trace[i].getMethodName())
                    .append('(').append(trace[i].getFileName()).append(':')
                    .append(trace[i].getLineNumber()).append(')');
        }
        text.append(' ');
    }
}
