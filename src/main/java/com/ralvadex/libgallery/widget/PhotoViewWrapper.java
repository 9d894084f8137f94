/*
 * Wraps a zoomable photo view and loads an image URL into it through the shared image loader. A
 * tap, or a horizontal fling faster than 4000 in either direction, finishes the activity that
 * hosts the view. The constructor installs these gestures once. loadImage stores the URL and
 * callback, and display runs the load, so display can be called again to repeat the same request.
 * LoadCallback adds a start hook that display fires before each load, and its default onReady
 * returns false.
 */
package com.ralvadex.libgallery.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.TintContextWrapper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.libgallery.R;
import com.luck.picture.lib.photoview.OnSingleFlingListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.drarono.root.image.ImageLoaderFacade;

public class PhotoViewWrapper {

    private PhotoView photoView;
    private String imageUrl;
    private LoadCallback listener;
    private static final String TAG = "PhotoViewWrapper";

    public PhotoViewWrapper(PhotoView photoView) {
        this.photoView = photoView;
        // A null view leaves the wrapper inert: no gestures are set, and display also returns
        // early.
        if (this.photoView == null) {
            return;
        }
        // Limits zoom to a scale of 2.
        this.photoView.setMaximumScale(2);
        this.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishHostActivity(v);
            }
        });
        // 横向快速滑动时关闭所在页面
        this.photoView.setOnSingleFlingListener(new OnSingleFlingListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Log.d(TAG, "onFling: ---------velocityX[" + velocityX + "]------velocityY[" + velocityY + "]");
                // Only horizontal speed counts. For example, velocityX -4500 closes the page,
                // while any vertical speed on its own never does.
                if (Math.abs(velocityX) > 4000) {
                    finishHostActivity(photoView);
                }
                return false;
            }
        });
    }

    public void loadImage(String imageUrl, LoadCallback listener) {
        this.imageUrl = imageUrl;
        this.listener = listener;
        display();
    }

    public void display() {
        if (photoView == null) {
            return;
        }
        // onLoadStart fires before the request is made, and the same object is then passed to the
        // loader as its listener.
        if (listener != null) {
            listener.onLoadStart();
        }
        ImageLoaderFacade.load(imageUrl)
                .original(true)
                .placeholder(R.color.gallery_pic_load_bg)
                .error(R.color.gallery_pic_load_bg)
                .listener(listener)
                .into(photoView);
    }

    private void finishHostActivity(View view) {
        if (view == null) {
            return;
        }
        Context ctx = view.getContext();
        // Views inflated by AppCompat can carry a TintContextWrapper instead of the Activity, so
        // it is unwrapped one level before the Activity check. Any other context finishes nothing.
        if (ctx instanceof TintContextWrapper) {
            ctx = ((TintContextWrapper) ctx).getBaseContext();
        }
        if (ctx instanceof Activity) {
            ((Activity) ctx).finish();
        }
    }

    public static abstract class LoadCallback implements com.drarono.root.image.LoadCallback {

        protected abstract void onLoadStart();

        @Override
        public boolean onReady(Drawable resource) {
            return false;
        }
    }
}
