/*
 * Formats durations as zero-padded mm:ss, or as hh:mm:ss once there is at least one hour.
 */
package presenter2;

public class TimeFormatter {

    /**
     * Example: 3725 gives h 1, m 2, s 5, so 01:02:05, while 125 gives 02:05. Hours are not wrapped
     * at 24.
     */
    public static String formatSeconds(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 3600 % 60;
        String ss = h < 10 ? "0" + (h + "") : (h + "");
        String mm = m < 10 ? "0" + (m + "") : (m + "");
        String ssss = s < 10 ? "0" + (s + "") : (s + "");
        if (h > 0) {
            return ss + ":" + mm + ":" + ssss;
        } else {
            return mm + ":" + ssss;
        }
    }

    /**
     * Drops the sub-second remainder first: 61999 ms becomes 61 s, which formats as 01:01.
     */
    public static String formatMillis(long millis) {
        long seconds = millis / 1000;
        long h = seconds / 3600;
        long m = (seconds - h * 3600) / 60;
        long s = seconds - h * 3600 - m * 60;
        if (h == 0) {
            return pad2(m) + ":" + pad2(s);
        } else {
            return pad2(h) + ":" + pad2(m) + ":" + pad2(s);
        }
    }

    public static String pad2(long d) {
        return (d < 10 ? "0" : "") + String.valueOf(d);
    }

}
