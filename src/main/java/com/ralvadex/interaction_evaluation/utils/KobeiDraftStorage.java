/*
 * Keeps one review draft as a JSON text file in the app-specific external directory named by
 * cacheDirName. saveDraft and clearDraft serialize a bean on the ThreadPoolManager pool and
 * overwrite that file through writeDraftFile. loadDraft first notifies the callback, then reads
 * the file on the IO scheduler, turns the text into a bean with parseDraft, and delivers the
 * result on the main thread. Clearing writes a default bean with isSave false instead of deleting
 * the file, so a later load still yields a bean.
 */
package com.ralvadex.interaction_evaluation.utils;

import presenter2.KobeiDraftCallback;
import presenter2.MainSchedulers;
import presenter2.IoScheduler;
import presenter2.ResponseMapper;
import presenter2.ResultObserver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.ralvadex.interaction_evaluation.bean.KobeiDraftbean;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * 车系口碑草稿存储
 */
public class KobeiDraftStorage {

    /**
     * The file that saveDraft, clearDraft and loadDraft all share. Changing this name orphans
     * drafts that were already saved.
     */
    public static final String kobeiFileName = "carmodel_kobei.txt";
    public static final String trackFileName = "carmodel_track.txt";
    /**
     * Passed to getExternalFilesDir, so the files live under the app's own external files
     * directory.
     */
    public static final String cacheDirName = "Caches";

    /**
     * 写入草稿
     */
    public static void writeDraftFile(Context context, String fileName, String content) {
        // Returns silently when there is no context, when content is null or empty, or when
        // external storage is not mounted. In those cases an existing file is left untouched.
        if (context == null || TextUtils.isEmpty(content) || !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ) {
            return;
        }

        FileOutputStream fos = null;
        OutputStreamWriter osw = null;
        try {
            // FileOutputStream is opened without the append flag, so each write replaces the whole
            // file. If any step throws, including a null directory from getExternalFilesDir, the
            // exception is printed and nothing is written.
            String filePath = context.getExternalFilesDir(cacheDirName).getAbsolutePath() + File.separator + fileName;
            fos = new FileOutputStream(filePath);
            osw = new OutputStreamWriter(fos, "utf-8");
            osw.append(content);
            // Closing the writer flushes the buffered text. Setting each reference to null
            // afterwards stops the finally block from closing it a second time, so finally only
            // closes streams that an exception left open.
            osw.close();
            osw = null;
            fos.close();
            fos = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (osw != null) {
                    osw.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取草稿
     */
    public static String readDraftFile(Context context, String fileName) {
        // A null context gives the same empty string that a missing file or an unmounted storage
        // gives.
        if (context == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ) {
            File cacheDir = context.getExternalFilesDir(cacheDirName);
            // If the directory is unavailable, the bare file name is used, which java.io resolves
            // against the process working directory.
            String filePath = cacheDir != null ? cacheDir.getAbsolutePath() + File.separator + fileName : fileName;
            try {
                try (InputStreamReader streamReader = new InputStreamReader(new FileInputStream(filePath),
                        StandardCharsets.UTF_8);
                     BufferedReader reader = new BufferedReader(streamReader)) {
                    String line;
                    // readLine drops line terminators, so lines are joined with no separator. This
                    // still works for Gson's default compact output, which is a single line.
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                }
            } catch (Exception e) {
                // A missing file or a read error is printed and swallowed. The method then returns
                // whatever was appended so far, usually "".
                e.printStackTrace();
            }
        }

        return stringBuilder.toString();
    }

    /**
     * 保存车系口碑草稿
     *
     * @param context 上下文
     * @param draft   草稿
     */
    public static void saveDraft(Context context, final KobeiDraftbean draft) {
        if (context == null) {
            return;
        }
        // The write runs on the pool, so saveDraft returns before the file is written.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // A null draft writes nothing and keeps the previous file.
                if (draft != null) {
                    // isSave is set on the caller's own bean object before serializing, so the
                    // caller sees the change too.
                    draft.isSave = true;
                    String content = new Gson().toJson(draft);
                    writeDraftFile(context, kobeiFileName, content);
                }
            }
        });
    }

    /**
     * 清空车系口碑草稿
     *
     * @param context 上下文
     */
    public static void clearDraft(Context context) {
        if (context == null) {
            return;
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // A fresh default bean, marked unsaved, overwrites the file instead of deleting
                // it.
                KobeiDraftbean draft = new KobeiDraftbean();
                draft.isSave = false;
                String content = new Gson().toJson(draft);
                writeDraftFile(context, kobeiFileName, content);
            }
        });
    }

    /**
     * Never returns null. Gson returns null for empty text, so "" gives a new default bean, and
     * malformed JSON throws and is replaced by a new default bean as well.
     */
    public static KobeiDraftbean parseDraft(String text) {
        KobeiDraftbean bean;
        Gson gson = new Gson();
        try {
            bean = gson.fromJson(text, KobeiDraftbean.class);
            if (bean == null) {
                bean = new KobeiDraftbean();
            }
        } catch (Exception e) {
            e.printStackTrace();
            bean = new KobeiDraftbean();
        }
        return bean;
    }

    /**
     * 加载草稿
     */
    @SuppressLint("CheckResult")
    public static void loadDraft(Context context, final KobeiDraftCallback callback) {
        if (context == null) {
            return;
        }

        if (callback != null) {
            // Runs synchronously on the calling thread, before any reading starts.
            callback.loadDraft();//开始加载
        }
        //创建观察者
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                // Emits exactly one value and never calls onComplete. subscribeOn below makes this
                // file read happen on the IO scheduler.
                e.onNext(readDraftFile(context, KobeiDraftStorage.kobeiFileName));
            }
        })
                .map(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        // The emitted value is the file text, which parseDraft converts into a
                        // non-null bean.
                        return parseDraft((String) o);
                    }
                })//JSON转对象
                .subscribeOn(IoScheduler.io())//指定IO线程
                .observeOn(MainSchedulers.mainThread())//指定主线程
                .subscribe(new ResultObserver() {//订阅观察者
                    @Override
                    public void handleSuccess(Object o) {
                        // Runs on the main thread because of observeOn, and hands over the parsed
                        // bean even when its isSave is false.
                        deliverDraft((KobeiDraftbean) o);
                    }

                    private void deliverDraft(final KobeiDraftbean draft) {
                        if (callback != null) {
                            if (draft != null) {
                                callback.saveDraft(draft);
                            } else {
                                callback.clearDraft();
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable t) {
                        // Any error in the chain ends in callback.clearDraft, the same call used
                        // for a null draft.
                        if (callback != null) {
                            callback.clearDraft();
                        }
                    }
                });
    }
}
