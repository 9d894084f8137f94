/*
 * Keeps recent search words, newest first, as one comma-joined string under the "history" key of
 * BundleBuilder. addHistory reads that string, moves or inserts a word at the front, writes the
 * result back and hands the re-split array to the callback on MainScheduler; getHistory and
 * clearHistory read and blank the same key.
 */
package presenter2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.MainScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryStore {

    private static final int maxHistorySize = 20;

    public interface HistoryCallback {
        void onSubscribed(io.reactivex.disposables.Disposable disposable);
        void onHistoryLoaded(String[] history);
    }

    public static void addHistory(final String newWord, HistoryCallback callback) {
        // getHistory() runs as soon as addHistory is called; with no subscribeOn the map steps
        // also run on the calling thread, and only onHistoryLoaded moves to MainScheduler.
        callback.onSubscribed(io.reactivex.Observable.<String[]>just(getHistory())
                .map(strings -> {
                    List<String> temp = new ArrayList<>(Arrays.asList(strings));
                    // Only the first equal entry is removed, so an existing word moves to the
                    // front instead of repeating: [b,a] plus a gives [a,b].
                    temp.remove(newWord);
                    temp.add(0, newWord);
                    if (temp.size() > maxHistorySize) {
                        temp.remove(temp.size() - 1);
                    }
                    return temp;
                })
                .map(history -> {
                    StringBuilder builder = new StringBuilder();
                    for (String s : history) {
                        builder.append(s).append(",");
                    }
                    // temp always holds newWord, so this strips only the trailing comma.
                    builder.delete(builder.length() - 1, builder.length());
                    BundleBuilder.getInstance().putString("history", builder.toString());
                    return builder;
                })
                .map(stringBuilder -> loadHistory(stringBuilder.toString()))
                .observeOn(MainScheduler.get())
                .subscribe(callback::onHistoryLoaded, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // errors are ignored
                    }
                }));
    }

    public static String[] getHistory() {
        return loadHistory("");
    }

    @NonNull
    private static String[] loadHistory(@Nullable String history) {
        if (TextUtils.isEmpty(history)) {
            history = BundleBuilder.getInstance().getString("history", "");
        }
        if (!TextUtils.isEmpty(history)) {
            return history.split(",");
        } else {
            return new String[0];
        }
    }

    public static void clearHistory() {
        BundleBuilder.getInstance().putString("history", "");
    }
}
