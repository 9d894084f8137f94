// Stand-in for the carrier one-tap login SDK's log upload (a sign-in service, not served): the
// SDK's logs are written to the device log instead of being sent.
package reporting;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class LogReporter {
    private static final String TAG = "CtLogReporter";

    public static void report(Context context, String log) {
        Log.i(TAG, String.valueOf(log));
    }

    public static void report(Context context, List<String> logs) {
        for (String log : logs) {
            Log.i(TAG, log);
        }
    }
}
