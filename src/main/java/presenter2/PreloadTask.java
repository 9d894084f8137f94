/*
 * Runs one preload by reading a video URL through the cache proxy and discarding the bytes.
 * Reading stops when the stream ends, the task is cancelled or about MAX_PRELOAD_BYTES have been
 * counted. start submits the task at most once per run, and cancel only flags a started task. When
 * run ends it clears both flags, so the task can be started again.
 */
package presenter2;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;

public class PreloadTask implements Runnable {
    public String url;
    public int position;
    public HttpProxyCacheServer proxyCache;

    private volatile boolean started;
    private volatile boolean cancelled;


    @Override
    public void run() {
        if (!cancelled) {
            download();
        }
        // Both flags are cleared under the same lock as start and cancel. This lets a later start
        // submit again and keeps an old cancel from stopping that next run.
        synchronized (this) {
            started = false;
            cancelled = false;
        }
    }

    private void download() {
        log("开始预加载：" + position);
        HttpURLConnection urlConnection = null;
        try {
            String proxyURL = proxyCache.getProxyUrl(url);
            URL ur = new URL(proxyURL);
            urlConnection = (HttpURLConnection) ur.openConnection();
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            byte[] buffer = new byte[8192];
            // total starts at -1, so it stays -1 only when nothing was read. After one 8192-byte
            // read it is 8191, so the loop stops on the read that lifts total to 524288 or more.
            int total = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                total += read;
                if (cancelled || total >= PreloadManager.MAX_PRELOAD_BYTES) {
                    log("结束预加载：" + position);
                    break;
                }
            }
            // Nothing was read, so delete the file from getCacheFile(url), the one isCached checks
            // first.
            if (total == -1) {
                log("预加载失败：" + position);
                File cacheFile = proxyCache.getCacheFile(url);
                if (cacheFile.exists()) {
                    cacheFile.delete();
                }
            }
        } catch (Exception ex) {
            log("异常结束预加载：" + position);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    public synchronized void start(ExecutorService executor) {
        if (started) {
            return;
        }
        started = true;
        executor.submit(this);
    }

    public synchronized void cancel() {
        if (started) {
            cancelled = true;
        }
    }

    private void log(String msg) {
    }
}
