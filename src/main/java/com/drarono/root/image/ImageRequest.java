/*
 * Holds the settings of one image load in plain fields. They are set through chained setters, many
 * of them aliases that forward to one setter, and are read back through getters by the ImageLoader
 * that into() and download() hand the request to. Rounding, cropping and custom transformations
 * share one transformation slot, so the last of those calls wins. toBitmap runs its own Glide load
 * that reads only the url.
 */
package com.drarono.root.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One image load: built by ImageLoaderFacade.load(url), configured fluently, then run by into().
 */
public class ImageRequest {

    private String url;
    /**
     * Zero until resize or original sets them; original(true) stores Integer.MIN_VALUE, the value
     * of Glide's Target.SIZE_ORIGINAL.
     */
    private int width;
    private int height;
    private int scaleWidth;
    private int scaleHeight;
    private boolean circleCrop;
    private boolean centerCrop;
    /**
     * One slot serves corners, transform, roundRadius and roundedCorners: roundRadius(8) followed
     * by corners(4) leaves only the corners(4) transformation.
     */
    private Transformation<Bitmap> transformation;
    /**
     * Caching and the fade-in stay on until turned off.
     */
    private boolean cacheable = true;
    private boolean animated = true;
    private int backgroundResource;
    /**
     * 0 means no placeholder, and any nonzero value here also stops type() from choosing a default
     * picture.
     */
    private int placeholder;
    private int errorResource;
    private LoadCallback loadCallback;

    public static ImageRequest create(ImageConfig config) {
        ImageRequest request = new ImageRequest();
        // A null config leaves the placeholder at 0; the config's debug flag is not read here.
        if (config != null) {
            request.placeholder = config.placeholder;
        }
        return request;
    }

    /**
     * false shows the picture at once, without the fade-in.
     */
    public ImageRequest setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public boolean isAnimated() {
        return animated;
    }

    public ImageRequest url(String url) {
        this.url = url;
        return this;
    }

    /**
     * false gives every load a fresh signature, so the cached copy is not used.
     */
    public ImageRequest setCacheParameters(boolean cacheable) {
        this.cacheable = cacheable;
        return this;
    }

    public ImageRequest circleCrop(boolean circleCrop) {
        this.circleCrop = circleCrop;
        return this;
    }

    public ImageRequest asCircle(boolean circle) {
        return circleCrop(circle);
    }

    public ImageRequest circle(boolean circle) {
        return circleCrop(circle);
    }

    /**
     * Crops to the view's frame before rounding; set it before corners().
     */
    public ImageRequest centerCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
        return this;
    }

    /**
     * Rounds the corners with this radius in pixels.
     */
    public ImageRequest corners(int radius) {
        // centerCrop is read at this call, not at load time: centerCrop(true).corners(10) crops
        // then rounds, while corners(10).centerCrop(true) only rounds.
        transformation = centerCrop ? new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius))
                : new RoundedCorners(radius);
        return this;
    }

    /**
     * Loads the picture at its own size rather than the view's.
     */
    public ImageRequest original(boolean original) {
        // original(false) does nothing, so it does not undo an earlier original(true); only
        // resize() replaces the values.
        if (original) {
            width = Integer.MIN_VALUE;
            height = Integer.MIN_VALUE;
        }
        return this;
    }

    public ImageRequest placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /**
     * The default picture of this kind shows while loading, unless a placeholder is given.
     */
    public ImageRequest type(ImageDetaultType type) {
        // A placeholder from the config or from placeholder(int) wins in either order: placeholder
        // first makes this skip, and placeholder after this overwrites it.
        if (placeholder == 0 && type != null) {
            placeholder = type.getPlaceholder();
        }
        return this;
    }

    public ImageRequest defaultType(ImageDetaultType type) {
        return type(type);
    }

    public ImageRequest setDefaultType(ImageDetaultType type) {
        return type(type);
    }

    public ImageRequest placeholder(ImageDetaultType type) {
        return type(type);
    }

    public ImageRequest transform(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    public ImageRequest roundRadius(int radius) {
        // Radii below 1 become 1, so 0 and -3 both give RoundedCorners(1); corners(radius) does no
        // such clamping.
        return transform(new RoundedCorners(Math.max(radius, 1)));
    }

    public ImageRequest radius(int radius) {
        return roundRadius(radius);
    }

    /**
     * Rounds only the corners that the type names.
     */
    public ImageRequest roundedCorners(int radius, com.drarono.root.glide.CornerType type) {
        // A null type rounds all four corners, since CornerTransform turns null into ALL.
        return transform(new com.drarono.root.glide.CornerTransform(radius, type));
    }

    public ImageRequest cornerRadius(int radius, com.drarono.root.glide.CornerType type) {
        return roundedCorners(radius, type);
    }

    public ImageRequest cornerRadius(int radius) {
        return roundRadius(radius);
    }

    public ImageRequest roundedCorners(int radius) {
        return roundRadius(radius);
    }

    public ImageRequest corner(int radius, com.drarono.root.glide.CornerType type) {
        return roundedCorners(radius, type);
    }

    public ImageRequest roundCorners(int radius, com.drarono.root.glide.CornerType type) {
        return roundedCorners(radius, type);
    }

    public ImageRequest cacheable(boolean cacheable) {
        return setCacheable(cacheable);
    }

    public ImageRequest setCallback(LoadCallback loadCallback) {
        return listener(loadCallback);
    }

    public ImageRequest setLoadCallback(LoadCallback loadCallback) {
        return listener(loadCallback);
    }

    public ImageRequest setCacheable(boolean cacheable) {
        return setCacheParameters(cacheable);
    }

    public ImageRequest resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageRequest error(int errorResource) {
        this.errorResource = errorResource;
        return this;
    }

    /**
     * listener, setCallback and setLoadCallback share one slot, so the last callback set replaces
     * any earlier one.
     */
    public ImageRequest listener(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
        return this;
    }

    public void into(ImageView view) {
        // Hands the request object itself to the loader, which reads its settings through the
        // getters below.
        ImageLoaderFacade.loader.display(this, view);
    }

    /**
     * Saves the image into the pictures folder; the callback gets the file's path on the main
     * thread.
     */
    public void download(Context context, DownloadCallback callback) {
        ImageLoaderFacade.loader.downloadImage(context, this, callback);
    }

    /**
     * Loads the image as a Bitmap off the main thread; the bitmap, or the error of the load,
     * arrives on the main thread.
     */
    public Observable<Bitmap> toBitmap(final Context context) {
        // Nothing loads until subscription, and each subscriber starts its own load.
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // get() blocks the io thread until Glide finishes, and an exception from it ends
                // the stream through onError. Size, crop, transformation and placeholder settings
                // have no effect here. Using the application context keeps the load from being
                // tied to the caller's lifecycle.
                emitter.onNext(Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getScaleWidth() {
        return scaleWidth;
    }

    public int getScaleHeight() {
        return scaleHeight;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public int getBackgroundResource() {
        return backgroundResource;
    }

    public int getErrorResource() {
        return errorResource;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public LoadCallback getLoadCallback() {
        return loadCallback;
    }
}
