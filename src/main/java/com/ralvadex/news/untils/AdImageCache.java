/*
 * Singleton that downloads an image URL to disk with Glide and hands the decoded bitmap and the
 * file to the callbacks registered for that URL. load groups callbacks per URL in a synchronized
 * map, drops cancelled ones and starts a download. On success deliverBitmap calls and removes each
 * live callback. A failed load pauses the pausable callbacks and removes them, and a cleared load
 * resumes them and removes them. setContext must be called before load, because the Glide request
 * is built from the stored context.
 */
package com.ralvadex.news.untils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ralvadex.news.comm.util.ImageSize;
import com.drarono.root.glide.GlideManager;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class AdImageCache {
    /**
     * Created eagerly; the private constructor below means this is the only instance.
     */
    private static AdImageCache instance = new AdImageCache();

    public void setContext(Context context) {
        this.context = context;
    }

    private Context context;

    /**
     * Maps a URL to the callbacks waiting for it, so several requests for the same image share one
     * list; entries are created on demand in load.
     */
    private final Map<String, List<ImageCallback>> targetsByUrl =
            Collections.synchronizedMap(new WeakHashMap<String, List<ImageCallback>>());

    private AdImageCache() {

    }

    public static AdImageCache getInstance() {
        return instance;
    }

    /**
     * 加载图片，目前仅支持保存在磁盘内
     * @param callback
     */
    public void load(final ImageCallback callback) {
        // A null callback or an empty URL is ignored and no download starts.
        if (callback == null || TextUtils.isEmpty(callback.getUrl())) {
            return;
        }

        final String url = callback.getUrl();

        List<ImageCallback> callbacks;

        // 加入url对应的图片回调缓存
        synchronized (targetsByUrl) {
            callbacks = targetsByUrl.get(url);
            if (callbacks == null) {
                callbacks = Collections.synchronizedList(new LinkedList<ImageCallback>());
                targetsByUrl.put(url, callbacks);
            }
        }

        callbacks.add(callback);

        // Prunes cancelled callbacks before the download starts, including the one just added if
        // it is already cancelled.
        for (Iterator<ImageCallback> i = callbacks.iterator(); i.hasNext(); ) {
            if (i.next().isCancelled()) {
                i.remove();
            }
        }

        // A new download starts on every call, even when callbacks for this URL are already
        // waiting; the first one to finish delivers to every callback listed at that moment.
        GlideManager.with(context).downloadOnly()
                .load(url)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // BitmapFactory.decodeFile returns null when the file can't be decoded,
                        // and that null is passed to callbacks unchanged together with the file.
                        deliverBitmap(BitmapFactory.decodeFile(resource.getAbsolutePath()),
                                resource,
                                url
                        );
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Only PausableImageCallback entries are paused and removed; plain
                        // callbacks stay in the list until a later delivery.
                        pauseRequests(url);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                        // As on failure, only pausable callbacks are affected: they are resumed
                        // and then removed.
                        resumeRequests(url);
                    }
                });
    }

    /**
     * 取消请求
     * @param callback
     */
    public void cancel(ImageCallback callback) {
        if (callback == null || TextUtils.isEmpty(callback.getUrl())) {
            return;
        }

        String url = callback.getUrl();

        List<ImageCallback> callbacks;
        synchronized (targetsByUrl) {
            callbacks = targetsByUrl.get(url);
            if (callbacks == null) {
                return;
            }
            // Removes just this callback, under the map lock; the download keeps running and the
            // URL's list stays in the map even if it becomes empty.
            callbacks.remove(callback);
        }
    }

    /**
     * Each callback is removed during this pass, whether it was delivered to or cancelled, so a
     * second delivery for the same URL reaches no one.
     */
    public void deliverBitmap(Bitmap bitmap, File file, final String url)  {
        List<ImageCallback> callbacks = targetsByUrl.get(url);

        if (callbacks == null) {
            return;
        }

        for (Iterator<ImageCallback> i = callbacks.iterator(); i.hasNext(); ) {
            ImageCallback callback = i.next();
            if (callback.isCancelled()) {
                // cancelled
                i.remove();
            } else {
                callback.onBitmapLoaded(bitmap, file);
                // deliver
                i.remove();
            }
        }
    }

    private void pauseRequests(final String url) {
        List<ImageCallback> callbacks = targetsByUrl.get(url);
        if (callbacks == null) {
            return;
        }

        for (Iterator<ImageCallback> i = callbacks.iterator(); i.hasNext();) {
            ImageCallback callback = i.next();
            if (callback instanceof PausableImageCallback) {
                if (callback.isCancelled()) {
                    // cancelled; remove
                    i.remove();
                } else {
                    ((PausableImageCallback) callback).pauseLoad();
                    i.remove();
                }
            }
        }
    }

    private void resumeRequests(final String url) {
        List<ImageCallback> callbacks = targetsByUrl.get(url);
        if (callbacks == null) {
            return;
        }

        for (Iterator<ImageCallback> i = callbacks.iterator(); i.hasNext(); ) {
            ImageCallback callback = i.next();
            if (callback instanceof PausableImageCallback) {
                if (callback.isCancelled()) {
                    // cancelled; remove
                    i.remove();
                } else {
                    ((PausableImageCallback) callback).resumeLoad();
                    i.remove();
                }
            }
        }
    }

    /**
     * Contract for one request: getUrl is the grouping key, isCancelled is checked before each
     * delivery, and onBitmapLoaded receives the bitmap together with the downloaded file.
     */
    public interface ImageCallback {
        /**
         * @return url to load
         */
        String getUrl();

        /**
         * @return expected image size
         */
        ImageSize getOwner();

        /**
         * @return cancelled?
         */
        boolean isCancelled();

        /**
         * Callback when finished loading
         * @param bitmap
         * @param orgFile
         */
        void onBitmapLoaded(Bitmap bitmap, File orgFile);
    }

    /**
     * Callbacks implementing this also get pauseLoad after a failed download and resumeLoad when
     * the Glide target is cleared.
     */
    public interface PausableImageCallback extends ImageCallback {
        /**
         * 暂停图片加载
         */
        void pauseLoad();

        /**
         * 重新加载图片
         */
        void resumeLoad();
    }
}
