/*
 * Saves one search word, off the main thread, into the same comma-joined "history" string that
 * HistoryStore uses. doInBackground puts the word first, drops its earlier copies, trims long
 * lists, then writes the string back and calls commit; the activity is held only through a
 * WeakReference.
 */
package presenter2;

import android.os.AsyncTask;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.search.activity.SearchFastTabActivity;

import java.lang.ref.WeakReference;

public class SaveHistoryTask extends AsyncTask<String, Void, Void> {

    private static final int maxHistorySize = 20;
    private WeakReference<SearchFastTabActivity> activityRef;

    public SaveHistoryTask(SearchFastTabActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    protected Void doInBackground(String... voids) {
        // Only the first argument is read.
        String word = voids[0];
        String history = BundleBuilder.getInstance().getString("history", "");
        StringBuilder builder = new StringBuilder();
        if (!history.isEmpty()) {
            String[] tempHistory = history.split(",");
            // At 20 or more stored entries only the first 20 are searched and rebuilt, so anything
            // past them is dropped: a new word plus the first 19 gives exactly 20.
            if (tempHistory.length >= maxHistorySize) {
                boolean add = true, alreadyExist = false;
                for (int i = 0; i < maxHistorySize; i++) {
                    if (tempHistory[i].equals(word)) {
                        alreadyExist = true;
                        add = false;
                        break;
                    }
                }
                if (alreadyExist) {
                    builder.append(word).append(",");
                    // Every copy of the word among the first 20 is skipped, so the result holds
                    // the word once, followed by the others in their old order.
                    for (int i = 0; i < maxHistorySize; i++) {
                        // 去掉此关键字在里面的位置
                        if (!tempHistory[i].equals(word)) {
                            builder.append(tempHistory[i]).append(",");
                        }
                    }
                }
                if (add) {
                    builder.append(word).append(",");
                    // 删除最后一个
                    for (int i = 0; i < maxHistorySize - 1; i++) {
                            builder.append(tempHistory[i]).append(",");
                    }
                }
                builder.delete(builder.length() - 1, builder.length());
            } else {
                // Under 20 entries nothing is trimmed; e.g. stored "a,b" with word "b" becomes
                // "b,a", and with "c" becomes "c,a,b".
                boolean alreadyExist = false, add = true;
                for (String s : tempHistory) {
                    if (s.equals(word)) {
                        alreadyExist = true;
                        add = false;
                        break;
                    }
                }
                if (alreadyExist) {
                    builder.append(word).append(",");
                    for (String s : tempHistory) {
                        if (!s.equals(word)) {
                            builder.append(s).append(",");
                        }
                    }
                }
                if (add) {
                    // history is appended whole; the extra trailing comma is removed by the delete
                    // below.
                    builder.append(word).append(",").append(history).append(",");
                }
                builder.delete(builder.length() - 1, builder.length());
            }
        } else {
            builder.append(word);
        }
        BundleBuilder.getInstance().putString("history", builder.toString());
        BundleBuilder.getInstance().commit();
        return null;
    }

    @Override
    protected void onPostExecute(Void params) {
        super.onPostExecute(params);
        if (activityRef != null && activityRef.get() != null) {
            boolean isFinished = activityRef.get().isFinishing();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
