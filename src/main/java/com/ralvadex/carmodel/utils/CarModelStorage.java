/*
 * Keeps two pieces of car-model data on the device: a draft bean saved as UTF-8 JSON in the app's
 * external "Caches" directory, and a browsing history of car series stored as a JSON string in the
 * CarModelBundle store under the TRACK_FILE_NAME key. Draft saves and clears run on a thread pool.
 * Both loaders read and parse on a background scheduler and report to their callbacks on the main
 * thread, after a start callback on the calling thread. addTrackSerial appends the newest series
 * to the end of the stored history, and parseTrackList reverses it so readers get the newest
 * first.
 */
package com.ralvadex.carmodel.utils;

import presenter2.MainSchedulerProvider;
import presenter2.ResponseMapper;
import presenter2.ResultObserver;
import presenter2.SchedulerProvider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.adapter.CollectionHelper;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.bean.kobei.KobeiDraftbean;
import com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean;
import com.ralvadex.carmodel.inc.KobeiDraftCallback;
import com.ralvadex.carmodel.inc.TrackListCallback;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class CarModelStorage {
    public static final String KOBEI_FILE_NAME = "carmodel_kobei.txt";
    /**
     * Used as a key in the CarModelBundle store, not as a file name; nothing in this class writes
     * it to the Caches directory.
     */
    public static final String TRACK_FILE_NAME = "carmodel_track.txt";
    public static final String CACHE_DIR_NAME = "Caches";

    /**
     * Overwrites the named file with the whole string. It returns silently for a null context,
     * empty text or unmounted external storage, and I/O errors are only printed, so callers cannot
     * tell whether the write happened.
     */
    public static void writeCacheFile(Context context, String fileName, String cacheStr) {
        if (context == null || TextUtils.isEmpty(cacheStr)) {
            return;
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream fis = null;
            OutputStreamWriter isr = null;
            try {
                fis = new FileOutputStream(context
                        .getExternalFilesDir(CACHE_DIR_NAME).getAbsolutePath() + File.separator + fileName);
                isr = new OutputStreamWriter(fis, "utf-8");
                isr.append(cacheStr);
                // Closing here flushes the encoded text to the file; the finally block closes
                // again to cover the path where append throws.
                isr.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (isr != null) {
                    try {
                        isr.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * Returns "" for a null context, unmounted storage, a missing file or a read error. Lines are
     * joined without their line breaks, which keeps single-line JSON, such as the Gson output
     * written by writeCacheFile, intact.
     */
    public static String readCacheFile(Context context, String fileName) {
        if (context == null) {
            return "";
        }
        InputStreamReader isr = null;
        BufferedReader br = null;
        String line;
        StringBuilder builder = new StringBuilder();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                isr = new InputStreamReader(new FileInputStream (context
                        .getExternalFilesDir(CACHE_DIR_NAME).getAbsolutePath() + File.separator + fileName), "utf-8");
                br = new BufferedReader(isr);
                while ((line = br.readLine()) != null) {
                    builder.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (isr != null) {
                    try {
                        isr.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * 加载浏览历史.
     */
    @SuppressLint("CheckResult")
    public static void loadTrackHistory(final Context context, final TrackListCallback callback) {
        // With a null context nothing runs and the callback gets no call at all; otherwise
        // onTrackStart fires on the calling thread before any reading. The history comes from the
        // CarModelBundle store, not from a file.
        if (context == null) {
            return;
        }
        if (callback != null) {
            callback.onTrackStart();
        }
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                String jsonStr = BundleBuilder.data(CarModelBundle.class).getString(TRACK_FILE_NAME, "");
                e.onNext(jsonStr);
            }
        }).map(new ResponseMapper() {
            @Override
            public Object apply(Object o) throws Exception {
                return toTrackList((String) o);
            }

            public ArrayList<CarModelTrackBeen> toTrackList(String s) {
                return parseTrackList(s);
            }
        }).subscribeOn(SchedulerProvider.background()).observeOn(MainSchedulerProvider.mainThread()).subscribe(new ResultObserver() {
            @Override
            public void handleSuccess(Object o) {
                // parseTrackList never returns null, so empty or malformed stored data ends in
                // onTrackError.
                dispatchTracks((ArrayList) o);
            }

            @Override
            public void handleError(Throwable throwable) {
                if (callback != null) {
                    callback.onTrackError();
                }
            }

            // Only a non-empty list reaches onTrackLoaded, and nothing is delivered when the
            // callback is null.
            public void dispatchTracks(ArrayList<CarModelTrackBeen> tracks) {
                if (callback != null) {
                    if (CollectionUtils.isEmpty(tracks)) {
                        callback.onTrackError();
                    } else {
                        callback.onTrackLoaded(tracks);
                    }
                }
            }
        });
    }

    /**
     * Gson first reads the JSON as a raw list of generic maps, then each element is serialized
     * again and read into a CarModelTrackBeen. The loop walks from the end, so stored [A, B, C],
     * oldest first, comes out as [C, B, A]. On a parse error the exception is printed and the
     * beans converted so far are returned, so the result is never null.
     */
    public static ArrayList<CarModelTrackBeen> parseTrackList(String trackListString) {
        ArrayList<CarModelTrackBeen> tracks = new ArrayList<>();
        Gson gson = new Gson();
        try {
            ArrayList tagList = gson.fromJson(trackListString, ArrayList.class);
            if (!CollectionUtils.isEmpty(tagList)) {
                for (int i = tagList.size() - 1; i >= 0; i--) {
                    tracks.add(gson.fromJson(gson.toJson(tagList.get(i)), CarModelTrackBeen.class));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tracks;
    }

    /**
     * Does nothing for a null context or a null draft. On a pool thread it sets isSave to true on
     * the caller's own object and then overwrites the draft file with its JSON; the write may
     * finish after this method returns.
     */
    public static void saveKobeiDraft(final Context context, final KobeiDraftbean draft) {
        if (context == null) {
            return;
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (draft != null) {
                    draft.isSave = true;
                    String json = new Gson().toJson(draft);
                    writeCacheFile(context, KOBEI_FILE_NAME, json);
                }
            }
        });
    }

    /**
     * Clears the draft by overwriting the file with a fresh bean whose isSave is false rather than
     * deleting it, so a later load still yields a bean.
     */
    public static void clearKobeiDraft(final Context context) {
        if (context == null) {
            return;
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                KobeiDraftbean bean = new KobeiDraftbean();
                bean.isSave = false;
                String json = new Gson().toJson(bean);
                writeCacheFile(context, KOBEI_FILE_NAME, json);
            }
        });
    }

    /**
     * Never returns null. Gson gives null for an empty string, such as readCacheFile returns for a
     * missing file, and a fresh bean replaces it; malformed JSON is printed and also replaced by a
     * fresh bean.
     */
    public static KobeiDraftbean parseKobeiDraft(String json) {
        Gson gson = new Gson();
        KobeiDraftbean kobeiDraft;
        try {
            kobeiDraft = gson.fromJson(json, KobeiDraftbean.class);
            if (kobeiDraft == null) {
                kobeiDraft = new KobeiDraftbean();
            }
        } catch (Exception e) {
            e.printStackTrace();
            kobeiDraft = new KobeiDraftbean();
        }
        return kobeiDraft;
    }

    @SuppressLint("CheckResult")
    public static void loadKobeiDraft(final Context context, final KobeiDraftCallback callback) {
        // A null context skips every callback. Otherwise onDraftLoad fires on the calling thread,
        // the file is read and parsed on the background scheduler, and the result arrives on the
        // main thread. A missing or empty file still reaches onDraftLoaded with a fresh bean,
        // because parseKobeiDraft substitutes one.
        if (context == null) {
            return;
        }
        if (callback != null) {
            callback.onDraftLoad();
        }
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                String json = readCacheFile(context, KOBEI_FILE_NAME);
                e.onNext(json);
            }
        }).map(new ResponseMapper() {
            @Override
            public Object apply(Object o) throws Exception {
                return toDraft((String) o);
            }

            public KobeiDraftbean toDraft(String s) {
                return parseKobeiDraft(s);
            }
        }).subscribeOn(SchedulerProvider.background()).observeOn(MainSchedulerProvider.mainThread()).subscribe(new ResultObserver() {
            @Override
            public void handleSuccess(Object o) {
                dispatchDraft((KobeiDraftbean) o);
            }

            @Override
            public void handleError(Throwable throwable) {
                if (callback != null) {
                    callback.onDraftError();
                }
            }

            public void dispatchDraft(KobeiDraftbean draft) {
                if (callback != null) {
                    if (draft != null) {
                        callback.onDraftLoaded(draft);
                    } else {
                        callback.onDraftError();
                    }
                }
            }
        });
    }

    /************************
     * 按顺序调整车型
     */
    public static void addTrackSerial(Context context, SummarizeHeadSerialInfoBean info) {
        // Records a viewed series at the end of the stored history, keeping at most 20 entries;
        // info must not be null. Example: stored ids [3, 5, 7] plus series 5 become [3, 7, 5].
        // With 20 stored entries, a new id drops the one at index 0 and is appended, so the size
        // stays 20. If the series is already last, nothing is written, so a changed name, icon or
        // price for it is not saved.
        if (context == null) {
            return;
        }
        // A zero id, an empty name or an empty white image leaves the history untouched, so
        // entries added here always carry all three.
        if (info.getSerialId() == 0 || TextUtils.isEmpty(info.getSerialName()) || TextUtils.isEmpty(info.getWhiteImg())) {
            return;
        }
        String str = BundleBuilder.data(CarModelBundle.class).getString(TRACK_FILE_NAME, "");
        Gson gson = new Gson();
        // Unlike in parseTrackList, a malformed stored string is not caught here, and the Gson
        // exception reaches the caller; the existing elements stay as generic maps.
        ArrayList list = gson.fromJson(str, ArrayList.class);
        CarModelTrackBeen bean = new CarModelTrackBeen();
        bean.arg_serial_id = info.getSerialId() + "";
        bean.arg_serial_name = info.getSerialName();
        bean.arg_serial_icon = info.getWhiteImg();
        bean.arg_serial_dealerPrice = info.getReferPrice();
        if (!CollectionHelper.isEmpty(list)) {
            int index = indexOfSerial(bean.arg_serial_id, list);
            if (index < 0) {//记录中并未保存该车系
                if (list.size() >= 20) {
                    list.remove(0);
                }
                // The list now mixes generic maps with a typed bean; Gson serializes both as JSON
                // objects, so the stored string keeps one shape.
                list.add(bean);
                String json = gson.toJson(list);
                BundleBuilder.data(CarModelBundle.class).putString(TRACK_FILE_NAME, json);
                BundleBuilder.data(CarModelBundle.class).commit();
            } else if (index != list.size() - 1) {//记录中包含该车系,但不是最后一条
                list.remove(index);
                list.add(bean);
                String json = gson.toJson(list);
                BundleBuilder.data(CarModelBundle.class).putString(TRACK_FILE_NAME, json);
                BundleBuilder.data(CarModelBundle.class).commit();
            }
        } else {//记录为空
            ArrayList<CarModelTrackBeen> trackBeenList = new ArrayList<>();
            trackBeenList.add(bean);
            String json = gson.toJson(trackBeenList);
            BundleBuilder.data(CarModelBundle.class).putString(TRACK_FILE_NAME, json);
            BundleBuilder.data(CarModelBundle.class).commit();
        }
    }

    /**
     * 返回该车系在列表中的位置, 不存在时返回 -1
     */
    private static int indexOfSerial(String serialId, ArrayList list) {
        // Each element is a generic map from Gson, so it is converted through JSON into a bean
        // before its arg_serial_id is compared as a string; the first match wins.
        for (int i = 0; i < list.size(); i++) {
            Object tagData = list.get(i);
            Gson gson = new Gson();
            CarModelTrackBeen trackData = gson.fromJson(gson.toJson(tagData), CarModelTrackBeen.class);
            if (serialId.equals(trackData.arg_serial_id)) {
                return i;
            }
        }
        return -1;
    }

}
