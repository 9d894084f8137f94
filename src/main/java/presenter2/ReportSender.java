package presenter2;

import android.content.Context;

import com.hpplay.common.asyncmanager.TaskManager;

/**
 * Sends the statistics reports of DataReporter2 on the shared task pool, tagged with the
 * reporting key given at init.
 */
public class ReportSender {
    private static final String TAG = "ReportSender";
    private static String reportKey;

    public static void init(Context context, String key) {
        reportKey = key;
    }

    public static void reportData(ReportRequest request) {
        if (request == null || request.request == null) {
            return;
        }
        if (request.request.request.headers != null && reportKey != null) {
            request.request.request.headers.put("Report-Key", reportKey);
        }
        Logger.debug(TAG, "report " + request.tag + " " + request.request.request.url);
        TaskManager.getInstance().runHttpParallel(request.request, request.callback);
    }
}
