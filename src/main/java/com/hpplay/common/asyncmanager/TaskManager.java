/*
 * Runs five kinds of background work as AsyncTasks on one shared thread pool: runnables,
 * callables, HTTP requests, file downloads and uploads. It also limits how many non-parallel tasks
 * run at once. Each public run method validates its input where needed and wraps the work in an
 * anonymous subclass whose onPostExecute and onCancelled report back through onTaskFinished.
 * executeTask then starts the task, counting it against semaphore, or parks it in waitingTasks.
 * onTaskFinished returns the slot and starts the oldest waiting task, while parallel variants skip
 * the limit but are still tracked so cancelAll reaches them.
 */
package com.hpplay.common.asyncmanager;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.hpplay.common.utils.HpplayLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskManager {
    public static final int MAX_TRY_COUNT = 3;
    public static final int MODE_SERIAL = 1;
    public static final int METHOD_POST = 1;
    /**
     * These status codes are shared by the task classes: callable results, HTTP result.status,
     * FileRequest state.status and upload resultType all use them. For example, FileTask writes 8
     * on success and 7 on failure.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_ERROR = 1;
    public static final int STATUS_ABORTED = 6;
    public static final int STATUS_CANCELLED = 2;
    public static final int STATUS_FILE_FAILED = 7;
    public static final int STATUS_FILE_OK = 8;
    public static final int STATUS_INVALID_PARAM = 3;
    public static final int STATUS_PENDING = 4;
    public static final int STATUS_PROGRESS = 5;
    public static final int TYPE_NONE = 0;
    public static final int TYPE_PARALLEL = 2;
    /**
     * Created eagerly when the class loads, so getInstance only returns this instance.
     */
    private static TaskManager INSTANCE = new TaskManager();
    private static final int KEEP_ALIVE_SECONDS = 60;
    private static final String TAG = "AsyncManager";
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + this.threadNumber.getAndIncrement());
        }
    };
    /**
     * The capacity is effectively unbounded, so the executor does not reject work for lack of
     * queue space. Extra tasks wait here once all pool threads are busy.
     */
    private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue(Integer.MAX_VALUE);
    private static final int DEFAULT_PARALLEL_LIMIT = 30;
    /**
     * The pool has at least 30 threads: with 8 processors, 2*8+1 = 17, so the floor of 30 wins;
     * with 16 processors it is 33.
     */
    private static final int MAXIMUM_POOL_SIZE = Math.max(30, (CPU_COUNT * 2) + 1);
    /**
     * Core and maximum size are equal, so the pool has a fixed size. allowCoreThreadTimeOut in the
     * static block lets idle threads exit after 60 seconds, so an idle pool shrinks to zero.
     */
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(MAXIMUM_POOL_SIZE, MAXIMUM_POOL_SIZE, 60, TimeUnit.SECONDS, WORK_QUEUE, THREAD_FACTORY);
    // Number of serial tasks that may still start before new ones are queued
    private volatile int semaphore = 30;
    /**
     * Holds non-parallel tasks that arrived while semaphore was 0; onTaskFinished starts them in
     * arrival order.
     */
    private volatile List<AsyncTask> waitingTasks = new ArrayList();
    /**
     * Holds every started task, parallel or not; cancelAll walks this list.
     */
    private volatile List<AsyncTask> runningTasks = new ArrayList();
    /**
     * The parallel-started subset of runningTasks; onTaskFinished checks it to decide whether the
     * finished task held a semaphore slot.
     */
    private volatile List<AsyncTask> parallelTasks = new ArrayList();
    private boolean debug = false;

    static {
        executor.allowCoreThreadTimeOut(true);
        HpplayLog.info(TAG, "  MAXIMUM_POOL_SIZE: " + MAXIMUM_POOL_SIZE + "  KEEP_ALIVE_SECONDS: " + 60);
    }

    private TaskManager() {
    }

    public static synchronized TaskManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Logs the list sizes only after setDebug(true).
     */
    private void printTaskDetail() {
        if (this.debug) {
            HpplayLog.info(TAG, "printTaskDetail running list zie :" + this.runningTasks.size() + "  waiting task size:" + this.waitingTasks.size() + " Semaphore: " + this.semaphore);
        }
    }

    /**
     * Parallel tasks start at once, whatever the value of semaphore. A non-parallel task takes a
     * slot when one is free and otherwise joins waitingTasks. If executeOnExecutor throws, for
     * example because the AsyncTask was already started, the task is not recorded and no slot is
     * used, because the list add and the decrement come after the call.
     */
    private void executeTask(AsyncTask task, boolean isParallel) {
        HpplayLog.info(TAG, "exeTask  mSemaphore: " + this.semaphore + "/" + executor.getActiveCount());
        if (isParallel) {
            try {
                task.executeOnExecutor(executor, new Object[0]);
                this.runningTasks.add(task);
                this.parallelTasks.add(task);
            } catch (Exception e) {
                HpplayLog.warnException(TAG, e);
            }
        } else if (this.semaphore > 0) {
            try {
                task.executeOnExecutor(executor, new Object[0]);
                this.runningTasks.add(task);
                this.semaphore--;
            } catch (Exception e) {
                HpplayLog.warnException(TAG, e);
            }
        } else {
            HpplayLog.warn(TAG, "exeTask parallel too many,wait amount. mSemaphore: " + this.semaphore);
            this.waitingTasks.add(task);
        }
        printTaskDetail();
    }

    /**
     * Called from each wrapped task's onPostExecute or onCancelled; it removes the task and
     * returns its slot unless the task was parallel. The contains check makes a second call for
     * the same task do nothing, which matters for HttpTask, whose watchdog and real completion can
     * both reach onPostExecute. Example: semaphore is 0 with two tasks waiting. A non-parallel
     * task finishes, semaphore becomes 1, the oldest waiting task starts, and semaphore drops back
     * to 0.
     */
    private void onTaskFinished(AsyncTask task) {
        try {
            if (this.runningTasks.contains(task)) {
                this.runningTasks.remove(task);
                if (!this.parallelTasks.remove(task)) {
                    this.semaphore++;
                }
            }
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
            // The slot is returned anyway, so a failed removal does not permanently lower the
            // number of tasks that can run.
            this.semaphore++;
        }
        printTaskDetail();
        // One waiting task starts per finish, matching the single slot just freed.
        if (this.semaphore > 0 && this.waitingTasks.size() > 0) {
            executeTask(this.waitingTasks.remove(0), false);
        }
    }

    public RunnableTask runRunnable(Runnable runnable, TaskCallback callback) {
        return createRunnableTask(runnable, callback, false);
    }

    public RunnableTask runRunnableParallel(Runnable runnable, TaskCallback callback) {
        return createRunnableTask(runnable, callback, true);
    }

    /**
     * Shared by runRunnable and runRunnableParallel. The subclass calls super first, so the
     * caller's callback sees the outcome before the manager frees the slot and starts the next
     * task.
     */
    private RunnableTask createRunnableTask(Runnable runnable, TaskCallback callback, boolean isParallel) {
        RunnableTask task = new RunnableTask(runnable, callback) {
            protected void onPostExecute(Object object) {
                super.onPostExecute(object);
                TaskManager.this.onTaskFinished(this);
            }

            protected void onCancelled() {
                super.onCancelled();
                TaskManager.this.onTaskFinished(this);
            }
        };
        executeTask(task, isParallel);
        return task;
    }

    public CallableTask runCallable(Callable callable, ResultCallback callback) {
        return createCallableTask(callable, callback, false);
    }

    public CallableTask runCallableParallel(Callable callable, ResultCallback callback) {
        return createCallableTask(callable, callback, true);
    }

    /**
     * Wraps callables the same way as createRunnableTask; their results reach the ResultCallback.
     */
    private CallableTask createCallableTask(Callable callable, ResultCallback callback, boolean isParallel) {
        CallableTask task = new CallableTask(callable, callback) {
            protected void onPostExecute(Object object) {
                super.onPostExecute(object);
                TaskManager.this.onTaskFinished(this);
            }

            protected void onCancelled() {
                super.onCancelled();
                TaskManager.this.onTaskFinished(this);
            }
        };
        executeTask(task, isParallel);
        return task;
    }

    public HttpTask runHttp(HttpParameter parameter, HttpCallback callback) {
        return startHttp(parameter, callback, false);
    }

    public HttpTask runHttpParallel(HttpParameter parameter, HttpCallback callback) {
        return startHttp(parameter, callback, true);
    }

    /**
     * A null parameter returns null without a callback. An empty url is reported at once on the
     * caller's thread with status 3 (STATUS_INVALID_PARAM), and no task is created. Otherwise
     * request.method 1 (METHOD_POST) selects POST, and any other value selects GET.
     */
    private HttpTask startHttp(HttpParameter parameter, HttpCallback callback, boolean isParallel) {
        if (parameter == null) {
            return null;
        }
        HpplayLog.info(TAG, "exeHttpTask  url=" + parameter.request.url);
        if (TextUtils.isEmpty(parameter.request.url)) {
            if (callback != null) {
                parameter.result.status = 3;
                callback.onResult(parameter);
            }
            return null;
        } else if (parameter.request.method == 1) {
            return createPostTask(parameter, callback, isParallel);
        } else {
            return createGetTask(parameter, callback, isParallel);
        }
    }

    public FileTask runFile(FileRequest request, FileCallback callback) {
        return startFile(request, callback, false);
    }

    public FileTask runFileParallel(FileRequest request, FileCallback callback) {
        return startFile(request, callback, true);
    }

    /**
     * Validates like startHttp: a null request returns null silently, and an empty url reports
     * state.status 3 to onFinished right away.
     */
    private FileTask startFile(FileRequest request, FileCallback callback, boolean isParallel) {
        if (request == null) {
            return null;
        }
        if (TextUtils.isEmpty(request.info.url)) {
            if (callback != null) {
                request.state.status = 3;
                callback.onFinished(request);
            }
            return null;
        }
        return createFileTask(request, callback, isParallel);
    }

    public UploadTask runUpload(UploadFileParameter parameter, UploadCallback callback) {
        return startUpload(parameter, callback, false);
    }

    public UploadTask runUploadParallel(UploadFileParameter parameter, UploadCallback callback) {
        return startUpload(parameter, callback, true);
    }

    /**
     * For uploads, an empty config.url sets value.resultType to 3, calls onFinished at once and
     * returns null.
     */
    private UploadTask startUpload(UploadFileParameter parameter, UploadCallback callback, boolean isParallel) {
        if (parameter == null) {
            return null;
        }
        HpplayLog.info(TAG, "exeUploadFileTask  url=" + parameter.config.url);
        if (TextUtils.isEmpty(parameter.config.url)) {
            if (callback != null) {
                parameter.value.resultType = 3;
                callback.onFinished(parameter);
            }
            return null;
        }
        return createUploadTask(parameter, callback, isParallel);
    }

    /**
     * The 0 passed to HttpTask selects GET; createPostTask passes 1.
     */
    private HttpTask createGetTask(HttpParameter parameter, HttpCallback callback, boolean isParallel) {
        HttpTask task = new HttpTask(0, parameter, callback) {
            protected void onPostExecute(Object object) {
                super.onPostExecute(object);
                TaskManager.this.onTaskFinished(this);
            }

            protected void onCancelled() {
                super.onCancelled();
                TaskManager.this.onTaskFinished(this);
            }
        };
        executeTask(task, isParallel);
        return task;
    }

    private HttpTask createPostTask(HttpParameter parameter, HttpCallback callback, boolean isParallel) {
        HpplayLog.debug(TAG, "doPostRequest in " + parameter.request.body);
        HttpTask task = new HttpTask(1, parameter, callback) {
            protected void onPostExecute(Object object) {
                super.onPostExecute(object);
                TaskManager.this.onTaskFinished(this);
            }

            protected void onCancelled() {
                super.onCancelled();
                TaskManager.this.onTaskFinished(this);
            }
        };
        executeTask(task, isParallel);
        return task;
    }

    private FileTask createFileTask(FileRequest request, FileCallback callback, boolean isParallel) {
        FileTask task = new FileTask(request, callback) {
            protected void onPostExecute(Object object) {
                super.onPostExecute(object);
                TaskManager.this.onTaskFinished(this);
            }

            protected void onCancelled() {
                super.onCancelled();
                TaskManager.this.onTaskFinished(this);
            }
        };
        executeTask(task, isParallel);
        return task;
    }

    private UploadTask createUploadTask(UploadFileParameter parameter, UploadCallback callback, boolean isParallel) {
        UploadTask task = new UploadTask(parameter, callback) {
            protected void onPostExecute(Object object) {
                super.onPostExecute(object);
                TaskManager.this.onTaskFinished(this);
            }

            protected void onCancelled() {
                super.onCancelled();
                TaskManager.this.onTaskFinished(this);
            }
        };
        executeTask(task, isParallel);
        return task;
    }

    public int getRunningCount() {
        return this.runningTasks.size();
    }

    public int getWaitingCount() {
        return this.waitingTasks.size();
    }

    /**
     * Requests interruption of every task in runningTasks. Tasks still in waitingTasks are not
     * cancelled; as cancelled tasks reach onCancelled and free their slots, onTaskFinished starts
     * the waiting ones.
     */
    public void cancelAll() {
        HpplayLog.info(TAG, "cancelAllTask");
        for (AsyncTask task : this.runningTasks) {
            try {
                task.cancel(true);
            } catch (Exception e) {
                HpplayLog.warn(TAG, "cancelAllTask waring in cancel asyncTask");
            }
        }
    }
}
