package com.ralvadex.libinteraction_qa.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvadex.libcommon.AppHolder;
import com.ralvadex.libgallery.activity.BpGalleryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The Q&A pages' pictures: picking them, previewing them, and turning a picked one into a file
 * small enough to upload.
 */
public class ImagePreviewLauncher {
    /**
     * Pictures above this many KB are compressed before they are uploaded.
     */
    private static final int MAX_SIZE_KB = 200;
    private static ImagePreviewLauncher instance;

    public static synchronized ImagePreviewLauncher getInstance() {
        if (instance == null) {
            instance = new ImagePreviewLauncher();
        }
        return instance;
    }

    /**
     * The picture of path as a file, made off the main thread and handed back on it: a picked
     * content uri is copied into the cache first, and a supported picture above MAX_SIZE_KB is
     * compressed into the cache.
     */
    public Observable<File> toFile(final String path) {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                Context context = AppHolder.getApplication();
                String source = path;
                if (path.startsWith("content:")) {
                    File copy = new File(context.getCacheDir(), "qa_pick_" + System.currentTimeMillis() + ".jpg");
                    InputStream in = context.getContentResolver().openInputStream(Uri.parse(path));
                    OutputStream out = new FileOutputStream(copy);
                    try {
                        byte[] buffer = new byte[8192];
                        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                    source = copy.getPath();
                }
                if (!ImageFileUtil.isSupportedImage(source) || !ImageFileUtil.isFileOversized(MAX_SIZE_KB, source)) {
                    return new File(source);
                }
                File out = new File(context.getCacheDir(), "qa_" + System.currentTimeMillis() + ImageFileUtil.getExtension(source));
                return new ImageCompressor(source, out, MAX_SIZE_KB).compress();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Opens the picture picker: mime type, camera entry, the pictures already picked, selection
     * mode, most and fewest pictures; the result comes back under requestCode.
     */
    public static void openSelector(Activity activity, int mimeType, boolean camera, List<LocalMedia> selected,
                                    int selectionMode, int max, int min, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .isCamera(camera)
                .selectionMedia(selected)
                .selectionMode(selectionMode)
                .maxSelectNum(max)
                .minSelectNum(min)
                .forResult(requestCode);
    }

    /**
     * Shows the pictures full screen from position; save allows saving them.
     */
    public static void launch(Activity activity, ArrayList<String> urls, int position, boolean save) {
        BpGalleryActivity.start(activity, urls, position, save);
    }
}
