/*
 * Preloads the start of video files into the local proxy cache. One shared instance keeps a
 * PreloadTask per URL, a one-thread executor and a flag that pausePreload clears and resumePreload
 * sets. addPreloadTask records a task and starts it only while the flag is set. Pause and resume
 * cancel or restart tasks on one side of a list position, depending on scroll direction.
 * getProxyUrl cancels a running preload and returns the proxy URL once isCached reports enough
 * stored, or else the original URL.
 */
package presenter2;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class PreloadManager {
    /**
     * Names worker threads with a counter that starts at 1, giving "AsyncTask #1", "AsyncTask #2"
     * and so on.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + this.mCount.getAndIncrement());
        }
    };

    /**
     * 512 KiB (524288 bytes) is the read limit for one PreloadTask. It is also the temp file size
     * at which isCached reports a URL as preloaded.
     */
    public static final int MAX_PRELOAD_BYTES = 512 * 1024;
    private static PreloadManager instance;
    /**
     * Keyed by URL in insertion order; adding a URL already present replaces its task in the map.
     */
    private LinkedHashMap<String, PreloadTask> tasks = new LinkedHashMap<>();
    private ExecutorService executor;
    private boolean preloadEnabled = true;
    private HttpProxyCacheServer proxyCache;

    private PreloadManager(Context context) {
        // With one core thread, one max thread and an unbounded queue, tasks run one after another
        // in submit order.
        executor = new ThreadPoolExecutor(1, 1, 0,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), THREAD_FACTORY);
        proxyCache = ProxyCacheHolder.getProxy(context);
    }

    public static PreloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    // Only the first caller's context is used, and only its application context is
                    // kept.
                    instance = new PreloadManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void addPreloadTask(String url, int position) {
        if (isCached(url)) {
            return;
        }
        PreloadTask task = new PreloadTask();
        task.url = url;
        task.position = position;
        task.proxyCache = proxyCache;
        log("addPreloadTask: " + position);
        tasks.put(url, task);
        if (preloadEnabled) {
            task.start(executor);
        }
    }

    /**
     * Returns true when the complete cache file holds at least 1024 bytes, or when there is no
     * complete file and the temp file has reached MAX_PRELOAD_BYTES. A complete file under 1024
     * bytes is deleted and false is returned, so it is fetched again. A 300 KB temp file also
     * gives false.
     */
    private boolean isCached(String url) {
        File completeFile = proxyCache.getCacheFile(url);
        if (completeFile.exists()) {
            if (completeFile.length() < 1024) { // 文件不完整，删除掉再下载
                completeFile.delete();
            } else {
                return true;    // 已缓存过，不再预加载
            }
        } else {    // 如果不完整的文件已预加载完了，也不需要再加载
            File pendingFile = proxyCache.getTempCacheFile(url);
            if (pendingFile.exists()) {
                if (pendingFile.length() >= MAX_PRELOAD_BYTES) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears preloadEnabled and cancels started tasks on the far side of the position. A forward
     * scroll at 5 cancels tasks at 3 and 5 but keeps 7; a reverse scroll keeps 3 and cancels 5 and
     * 7.
     */
    public void pausePreload(int position, boolean isReverseScroll) {
        log("pausePreload：" + position + " isReverseScroll: " + isReverseScroll);
        preloadEnabled = false;
        for (Map.Entry<String, PreloadTask> entry : tasks.entrySet()) {
            PreloadTask task = entry.getValue();
            if (isReverseScroll) {
                if (task.position >= position) {
                    task.cancel();
                }
            } else {
                if (task.position <= position) {
                    task.cancel();
                }
            }
        }
    }

    /**
     * Restarts only the tasks ahead of the position in the scroll direction that isCached does not
     * report as done. start ignores tasks still marked started.
     */
    public void resumePreload(int position, boolean isReverseScroll) {
        log("resumePreload：" + position + " isReverseScroll: " + isReverseScroll);
        preloadEnabled = true;
        for (Map.Entry<String, PreloadTask> entry : tasks.entrySet()) {
            PreloadTask task = entry.getValue();
            if (isReverseScroll) {
                if (task.position < position && !isCached(task.url)) {
                    task.start(executor);
                }
            } else {
                if (task.position > position && !isCached(task.url)) {
                    task.start(executor);
                }
            }
        }
    }

    public void cancelTask(String url) {
        PreloadTask task = tasks.get(url);
        if (task != null) {
            task.cancel();
            tasks.remove(url);
        }
    }

    public void cancelAll() {
        Iterator<Map.Entry<String, PreloadTask>> iterator = tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, PreloadTask> entry = iterator.next();
            PreloadTask task = entry.getValue();
            task.cancel();
            iterator.remove();
        }
    }

    /**
     * The task stays in the map after cancel, so resumePreload can start it again. A partly
     * preloaded URL with a full-size temp file also gets the proxy URL.
     */
    public String getProxyUrl(String url) {
        // 如果正在下载中，取消下载
        PreloadTask task = tasks.get(url);
        if (task != null) {
            task.cancel();
        }
        // 已缓存直接返回代理url
        if (isCached(url)) {
            return proxyCache.getProxyUrl(url);
        }
        return url;
    }

    private void log(String msg) {
    }
}
