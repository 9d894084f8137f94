/*
 * Loads images into ImageView widgets through Glide, downloads them to files and fetches bitmaps,
 * and the facade's static loader calls into it. display builds one Glide request from an
 * ImageRequest, choosing size, animation, transformation, cache signature and background. It hands
 * load outcomes to ImageLoadListener, which forwards them to the request's LoadCallback and the
 * facade's logger. downloadImage and loadBitmap run blocking Glide calls on the background
 * scheduler through RxJava, and downloadImage switches back to the main thread before its callback
 * fires. The remaining methods pass pause, resume and memory calls to GlideManager after a null
 * check.
 */
package com.drarono.root.image;

import presenter2.Consumer;
import presenter2.MainSchedulerProvider;
import presenter2.SchedulerProvider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.signature.ObjectKey;
import com.drarono.root.glide.GlideManager;
import com.drarono.root.glide.GlideRequestBuilder;
import com.drarono.root.glide.ImageScaleTransform;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public class GlideImageLoader implements ImageLoader{

    /**
     * Builds and starts the load on the caller's thread and returns at once; the result arrives
     * later through ImageLoadListener, not through a return value.
     */
    @Override
    public void display(ImageRequest request, ImageView view) {
        Log.e("load", "load");
        Context context = null == view ? null : view.getContext();
        // A null view, request or context ends the call silently, and the request's LoadCallback
        // is never told.
        if (null == view || null == request || context == null)
            return;
        // Only a context that is itself an Activity is checked for finishing or destroyed; any
        // other context passes through to the load.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        GlideRequestBuilder<Drawable> builder = GlideManager.withView(view).load(request.getUrl());
        int width = request.getWidth();
        int height = request.getHeight();
        // Both sides must be nonzero for an override; a 200 by 0 request skips it and keeps
        // Glide's own sizing from the view.
        if (width != 0 && height != 0) {
            builder.override(width, height);
        }
        if (!request.isAnimated()) {
            builder.dontAnimate();
        }
        // The transformations exclude each other in this order: circle crop wins, then the
        // request's own transformation. Only when neither is set does ImageScaleTransform apply,
        // using the request's scale width and height with the view's current scale type.
        if (request.isCircleCrop()) {
            builder.apply(com.bumptech.glide.request.RequestOptions.circleCropTransform());
        } else {
            if (request.getTransformation() != null) {
                builder.apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(request.getTransformation()));
            } else {
                ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
                if (null != view) {
                    scaleType = view.getScaleType();
                }
                builder.apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new ImageScaleTransform(request.getScaleWidth(), request.getScaleHeight(), scaleType)));
            }
        }
        if (!request.isCacheable()) {
            // a fresh signature on every load bypasses the cache
            builder.signature(new ObjectKey(System.currentTimeMillis()));
        }
        // A positive background resource is shown behind the image and the padding is cleared.
        // onResourceReady resets the background to transparent when the image arrives, so it stays
        // visible only while loading or after a failure.
        if (request.getBackgroundResource() > 0) {
            if (null != view) {
                view.setBackgroundResource(request.getBackgroundResource());
            }
            view.setPadding(0, 0, 0, 0);
        }
        // The listener gets the URL only for failure logging; the placeholder and error resources
        // are passed exactly as the request holds them.
        builder.placeholder(request.getPlaceholder()).error(request.getErrorResource()).listener(new ImageLoadListener(request.getUrl(), request.getLoadCallback())).into(view);
    }

    /**
     * Both scale-type helpers return false for a null view and otherwise compare the view's
     * current scale type with one fixed type.
     */
    private boolean isCenterCrop(ImageView view) {
        if (null == view)
            return false;
        return view.getScaleType() == ImageView.ScaleType.CENTER_CROP;
    }

    private boolean isFitCenter(ImageView view) {
        if (null == view)
            return false;
        return view.getScaleType() == ImageView.ScaleType.FIT_CENTER;
    }


    /**
     * Reports every outcome through the callback, which may be null, and throws nothing for bad
     * input. A null context or request fails at once on the calling thread, before any background
     * work starts.
     */
    @Override
    public void downloadImage(final Context context, final ImageRequest request, final DownloadCallback callback) {
        if (null == context || null == request) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        Observable.create(new ObservableOnSubscribe<File>() {

            @Override
            public void subscribe(ObservableEmitter<File> emitter)
                    throws Exception {
                // Glide's get blocks until the download finishes, which is why this runs on the
                // background scheduler. Integer.MIN_VALUE for both sides is Glide's original-size
                // value, so the file is not resized before ImageFileSaver.save handles it.
                if (null != context) {
                    emitter.onNext(ImageFileSaver.save(GlideManager
                            .with(context).load(request.getUrl())
                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get()));
                } else {
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            }
        }).subscribeOn(SchedulerProvider.background())
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(new Consumer<File>() {

                    @Override
                    public void accept(File file) throws Exception {
                        // A null file fails the callback; otherwise the media scanner broadcast
                        // runs before onSuccess receives the file's absolute path.
                        if (null != file && null != context) {
                            // update gallery
                            context.sendBroadcast(new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                                    .fromFile(new File(file.getPath()))));
                            if (callback != null) {
                                callback.onSuccess(file.getAbsolutePath());
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailed();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {

                    // Any exception from the download, the save or the success consumer ends here
                    // as a single onFailed call.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                });
    }

    @Override
    public void pauseRequests(Context context) {
        if (null != context) {
            GlideManager.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (null != context) {
            GlideManager.with(context).resumeRequests();
        }
    }

    @Override
    public void clearMemory(Application application) {
        if (null != application) {
            GlideManager.get(application).clearMemory();
        }
    }

    /**
     * Lowering the memory category shrinks the caches of the whole Glide instance, not just this
     * context's; the facade calls this once from init.
     */
    @Override
    public void trimMemory(Context context) {
        if (null != context) {
            GlideManager.get(context).setMemoryCategory(MemoryCategory.LOW);
        }
    }

    /**
     * Returns null for every request and reads none of its fields.
     */
    @Override
    public Drawable getPlaceholder(ImageRequest request) {
        return null;
    }

    /**
     * Bridges Glide's per-request events to one LoadCallback and the facade logger; display
     * creates a new instance for each load.
     */
    public static class ImageLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {

        private LoadCallback callback;
        private String url;

        public ImageLoadListener(String url, LoadCallback callback) {
            this.callback = callback;
            this.url = url;
        }

        /**
         * Calls onFailed before logging. Returning false lets Glide go on to show the error
         * resource on the target. Logging needs a non-empty URL, and a missing GlideException
         * still logs a fixed message.
         */
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (callback != null) {
                callback.onFailed();
            }
            if (!TextUtils.isEmpty(url)) {
                StringBuilder sb = new StringBuilder();
                sb.append("imgUrl=").append(url).append(",");
                if (null != e) {
                    sb.append("errorMsg=").append(e.getMessage());
                    ImageLoaderFacade.logger.log(sb.toString());
                } else {
                    sb.append("LoadFailed no GlideException");
                    ImageLoaderFacade.logger.log(sb.toString());
                }
            }

            return false;
        }

        /**
         * Assumes that any ViewTarget holds an ImageView. The callback's return value decides who
         * shows the drawable: true tells Glide the callback handled it and Glide skips setting it,
         * false lets Glide set it. With no callback, Glide always sets it.
         */
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (target instanceof ViewTarget) {
                ImageView view = (ImageView) ((ViewTarget<?, ?>) target).getView();
                if (null != view) {
                    ImageDebugLog.log("view: width:[" + view.getMeasuredWidth() + "],height[" + view.getMeasuredHeight() + "]");
                    // Clears the backdrop that display set from getBackgroundResource.
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
            }
            ImageDebugLog.log("resource: width:[" + resource.getIntrinsicWidth() + "],height[" + resource.getIntrinsicHeight() + "]");


            if (callback != null) {
                return callback.onReady(resource);
            }
            return false;
        }
    }

    /**
     * The observable is cold, so nothing loads until someone subscribes. No observeOn is applied,
     * so the bitmap reaches the subscriber on the background thread.
     */
    @Override
    public Observable<Bitmap> loadBitmap(final Context context, final String url) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap resource = null;
                // Every Glide failure, including interruption, is printed and swallowed here. It
                // surfaces only as the RuntimeException below, which carries the URL to the
                // subscriber's onError.
                try {
                    resource = GlideManager.with(context)
                            .asBitmap()
                            .load(url)
                            .submit().get();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (null == resource) {
                    throw new RuntimeException("excute ImageService getBitmap ,["
                            + url + "] is not avaliable");
                }
                emitter.onNext(resource);
            }
        }).subscribeOn(SchedulerProvider.background());
    }

}
