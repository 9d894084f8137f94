/*
 * Plays like and dislike animations over a screen area inset by fixed margins, and can replace the
 * bundled drawable frames with an image set in a remote config. fetchAdConfig fetches the resource
 * config and picks the article or video image URL. It then reuses a file already in the app's
 * external adFolder, or downloads the image and copies it there. The resulting path and an on flag
 * are stored in NewsPageManager. The typed playZanAnim and playCaiAnim read that shared state,
 * decode the image, and fall back to the bundled frames when the image is missing or can't be
 * decoded.
 */
package com.ralvadex.news.untils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.AnimModel;
import com.ralvadex.news.model.NewsResConfig;
import com.ralvadex.funcanim.FuncAnim;
import com.drarono.root.glide.GlideManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import presenter2.Consumer;
import presenter2.MainSchedulerProvider;
import presenter2.ResourceRepository;
import presenter2.ResultObserver;
import presenter2.SchedulerProvider;
import com.ralvadex.news.analytics.NewsTracker;

/**
 * 资讯文章点赞和踩动画
 */

public class ArticleAnimHelper {
    /**
     * Picks both the config URL and the NewsPageManager fields used: article uses channelId and
     * expanded, video uses sourceFrom and commentEnabled.
     */
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_VIDEO = 2;

    // 父目录
    private static final String AD_FOLDER_NAME = "adFolder";

    private final int horizontalMargin;
    private final int verticalMargin;
    private final int animWidth;
    private final int animHeight;

    static void resetAdState() {
        clearAdState();
    }

    public ArticleAnimHelper() {
        DisplayMetrics dm = ResourceUtils.getDisplayMetrics();
        horizontalMargin = ResourceUtils.dp2px(20.0F);
        verticalMargin = ResourceUtils.dp2px(40.0F);
        // With a 1080 by 1920 screen and a dp conversion factor of 3, the margins are 60 and 120
        // px, which gives a 960 by 1680 animation area.
        animWidth = dm.widthPixels - horizontalMargin * 2;
        animHeight = dm.heightPixels - verticalMargin * 2;
    }

    /**
     * The untyped variants always use the bundled frames and never read the stored image.
     */
    public void playZanAnim(FuncAnim funcAnim) {
        funcAnim.start(horizontalMargin, animWidth, verticalMargin, animHeight,
                new int[]{R.drawable.news_anim_article_zan1,
                R.drawable.news_anim_article_zan2,
                R.drawable.news_anim_article_zan3}
        );
    }

    public void playCaiAnim(FuncAnim funcAnim) {
        funcAnim.start(horizontalMargin, animWidth, verticalMargin, animHeight,
                new int[]{R.drawable.news_anim_article_cai1,
                R.drawable.news_anim_article_cai2}
        );
    }

    /**
     * Falls back to the bundled frames when no stored image plays, and records the tracking event
     * either way; the dislike variant makes no tracking call.
     */
    public void playZanAnim(FuncAnim funcAnim, int type) {
        if (!playCachedAnim(funcAnim, type)) {
            funcAnim.start(horizontalMargin, animWidth, verticalMargin, animHeight,
                    new int[]{R.drawable.news_anim_article_zan1,
                    R.drawable.news_anim_article_zan2,
                    R.drawable.news_anim_article_zan3}
            );
        }
        NewsTracker.trackHeadlineView();
    }

    public void playCaiAnim(FuncAnim funcAnim, int type) {
        if (!playCachedAnim(funcAnim, type)) {
            funcAnim.start(horizontalMargin, animWidth, verticalMargin, animHeight,
                    new int[]{R.drawable.news_anim_article_cai1,
                    R.drawable.news_anim_article_cai2}
            );
        }
    }

    /**
     * Any type other than the two constants returns false, so the bundled frames are used.
     */
    private boolean playCachedAnim(FuncAnim funcAnim, int type) {
        NewsPageManager newsPageManager = NewsPageManager.getInstance();
        if (type == TYPE_ARTICLE) {
            if (newsPageManager.getExpanded() && !TextUtils.isEmpty(newsPageManager.getChannelId())) {
                return playBitmapAnim(funcAnim, newsPageManager.getChannelId());
            }
            return false;
        } else if (type == TYPE_VIDEO) {
            if (newsPageManager.getCommentEnabled() && !TextUtils.isEmpty(newsPageManager.getSourceFrom())) {
                return playBitmapAnim(funcAnim, newsPageManager.getSourceFrom());
            }
            return false;
        }
        return false;
    }

    /**
     * Returns false when decoding fails, so the caller plays the bundled frames instead.
     */
    private boolean playBitmapAnim(FuncAnim funcAnim, String path) {
        Bitmap bitmap = decodeBitmap(path);
        if (bitmap != null) {
            funcAnim.start(horizontalMargin, animWidth, verticalMargin, animHeight, new Bitmap[]{bitmap});
            return true;
        }
        return false;
    }

    @SuppressLint("CheckResult")
    public static void fetchAdConfig(int type) {
        ResourceRepository repository = new ResourceRepository();
        repository.fetchResources()
                .subscribe(new ResultObserver<HttpResult<AnimModel>>() {
                    @Override
                    public void handleSuccess(HttpResult<AnimModel> result) {
                        if (!result.isSuccess() || result.data == null || result.data.draronoPlus == null ||
                                result.data.draronoPlus.supportad == null) {
                            resetAdState();
                            return;
                        }
                        applyAdConfig(result.data.draronoPlus.supportad, type);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        resetAdState();
                    }
                });
    }

    private static void clearAdState() {
        NewsPageManager.getInstance()
                .setChannelId("")
                .setExpanded(false)
                .setSourceFrom("")
                .setCommentEnabled(false);
    }

    /**
     * For an unknown type the URL stays empty, and saveAdPath then changes nothing, since it also
     * handles only the two types.
     */
    private static void applyAdConfig(NewsResConfig.SupportAd supportAd, final int type) {
        String url = "";
        if (type == TYPE_ARTICLE) {
            url = supportAd.articleAdImageUrl;
        } else if (type == TYPE_VIDEO) {
            url = supportAd.videoAdImageUrl;
        }
        if (TextUtils.isEmpty(url)) {
            saveAdPath(type, false, "");
        } else if (adFileExists(url)) {
            saveAdPath(type, true, url);
        } else {
            downloadAdImage(url, type);
        }
    }

    private static void downloadAdImage(final String url, final int type) {
        // Glide's get() blocks, so the download and the copy run on the io scheduler, and the
        // stored state is updated on the main thread.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> e) throws Exception {
                File adImagePath = GlideManager.with(LibCommonInit.getContext()).downloadOnly()
                        .load(url)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
                e.onNext(copyToAdFolder(adImagePath, url));
            }
        })
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        if (file != null) {
                            saveAdPath(type, true, url);
                        } else {
                            saveAdPath(type, false, "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        saveAdPath(type, false, "");
                    }
                });
    }

    /**
     * When exist is false, an empty path and a false flag are stored, which makes later animations
     * use the bundled frames.
     */
    private static void saveAdPath(int type, boolean exist, String url) {
        String path = "";
        if(exist) {
            // The filename keeps the slash, so a URL ending in /a.png gives the adFolder path plus
            // the separator plus /a.png; the URL must contain a slash, because substring from -1
            // throws.
            String filename = url.substring(url.lastIndexOf("/"), url.length());
            path = LibCommonInit.getContext().getExternalFilesDir(AD_FOLDER_NAME).getAbsolutePath() + File.separator + filename;
        }
        if (type == TYPE_ARTICLE) {
            NewsPageManager.getInstance()
                    .setChannelId(path)
                    .setExpanded(exist);
        } else if (type == TYPE_VIDEO) {
            NewsPageManager.getInstance()
                    .setSourceFrom(path)
                    .setCommentEnabled(exist);
        }
    }

    /**
     * Any exception, such as a URL without a slash or getExternalFilesDir returning null, counts
     * as the file not existing and leads to a download.
     */
    private static boolean adFileExists(String url) {
        try {
            String filename = url.substring(url.lastIndexOf("/"), url.length());
            File file = new File(LibCommonInit.getContext()
                    .getExternalFilesDir(AD_FOLDER_NAME).getAbsolutePath() + File.separator + filename);
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the copied file, or null if any step throws.
     */
    private static File copyToAdFolder(File srcFile, String url) {
        InputStream is = null;
        OutputStream os = null;
        try {
            String filename = url.substring(url.lastIndexOf("/"), url.length());
            File desFile = new File(LibCommonInit.getContext().getExternalFilesDir(AD_FOLDER_NAME).getAbsolutePath() + File.separator + filename);
            // An existing destination is deleted first; FileOutputStream then creates it again, so
            // the copy always starts from an empty file.
            if (!desFile.exists()) {
                desFile.createNewFile();
            } else {
                desFile.delete();
            }
            is = new FileInputStream(srcFile);
            os = new FileOutputStream(desFile);
            byte[] buffer = new byte[1024];
            int byteSum;
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            while ((byteSum = is.read(buffer)) > 0) {
                os.write(buffer, 0, byteSum);
            }
            closeQuietly(is);
            closeQuietly(os);
            return desFile;
        } catch (Exception e) {
            return null;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            closeQuietly(is);
            closeQuietly(os);
        }
    }

    /**
     * Accepts null and prints, then swallows, any Throwable from close.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for an empty path, for a missing or unreadable file, and for data BitmapFactory
     * can't decode.
     */
    private static Bitmap decodeBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        InputStream is = null;
        Bitmap bitmap = null;
        try {
            is = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
        }
        return bitmap;
    }
}
