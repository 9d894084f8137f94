/*
 * Helpers for the video player: setting orientation, filtering and ordering quality lists,
 * building the playback speed list, looking up stream urls by quality name, persisting the chosen
 * quality and the audio-only flag, checking connectivity, and converting dp to pixels. The quality
 * choice is kept both in SpeedManager's label and in the video_player preferences file, and
 * getSavedQuality and saveQuality keep the two in step. The audio-only flag lives only in
 * preferences.
 */
package presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.ralvadex.lib.player.bean.SpeedInfo;
import com.ralvadex.lib.player.bean.VideoQuality;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

public class VideoUtils {

    /**
     * Private preferences file shared by the quality key and the audio-only key.
     */
    private static final String PREFS_NAME = "video_player";

    private static final String KEY_QUALITY = "video_quality";

    private static final String KEY_AUDIO_PLAY = "video_audio_play";

    /**
     * Code 1 requests landscape and code 2 portrait; any other code does nothing. For 1 and 2 the
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public static void setOrientation(Context context, int orientation) {
        switch (orientation) {
        case 1: {
            Activity activity = (Activity) context;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        break;
        case 2: {
            Activity activity = (Activity) context;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        break;
        default:
            break;
        }
    }

    /**
     * Handle special video label;
     *
     * @param qualities
     * @return
     */
    public static List<VideoQuality> sortQualities(List<VideoQuality> qualities) {
        // Null or empty input gives null, not an empty list, so callers must check for it.
        if (qualities == null || qualities.size() == 0) {
            return null;
        }
        HashMap<String, VideoQuality> map = new HashMap<>();
        // Works on the caller's list through a ListIterator. Entries with unrecognized names are
        // removed from that list, and the kept entries get new titles in place.
        ListIterator<VideoQuality> iterator = qualities.listIterator();
        while (iterator.hasNext()) {
            VideoQuality qualitie = iterator.next();
            // Matching is exact and case-sensitive, so 4K is dropped while 4k is kept, and a null
            // name throws NullPointerException in the switch. When two entries share a name, the
            // later one replaces the earlier in the map. The result then holds at most one entry
            // per name, while the input keeps both.
            switch (qualitie.name) {
                case "Mobile":
                    qualitie.title = "标清 360P";
                    map.put("Mobile", qualitie);
                    break;
                case "SD":
                    qualitie.title = "高清 480P";
                    map.put("SD", qualitie);
                    break;
                case "HD":
                    qualitie.title = "超清 720P";
                    map.put("HD", qualitie);
                    break;
                case "FHD":
                    qualitie.title = "蓝光 1080P";
                    map.put("FHD", qualitie);
                    break;
                case "4k":
                    qualitie.title = "超高清 2160P";
                    map.put("4k", qualitie);
                    break;
                default:
                    iterator.remove();
                    break;
            }
        }
        // Output runs from highest to lowest: 4k, FHD, HD, SD, Mobile. Example: input SD, HD, LD
        // leaves the input as SD, HD and returns HD, SD.
        List<VideoQuality> sortQualities = new ArrayList<>();
        VideoQuality quality = map.get("4k");
        if (quality != null) {
            sortQualities.add(quality);
        }
        VideoQuality quality1 = map.get("FHD");
        if (quality1 != null) {
            sortQualities.add(quality1);
        }
        VideoQuality quality2 = map.get("HD");
        if (quality2 != null) {
            sortQualities.add(quality2);
        }
        VideoQuality quality3 = map.get("SD");
        if (quality3 != null) {
            sortQualities.add(quality3);
        }

        VideoQuality quality4 = map.get("Mobile");
        if (quality4 != null) {
            sortQualities.add(quality4);
        }
        return sortQualities;
    }

    /**
     * 获取倍速列表
     * getSpeedList
     */
    public static List<SpeedInfo> getSpeedList() {
        // Builds five speeds. The 0.25 step is added before use, giving 0.75, 1.0, 1.25 and 1.5,
        // and then 1.75 is swapped for 2.0. Multiples of 0.25 are exact in float, so the == tests
        // hold.
        List<SpeedInfo> list = new ArrayList<>();
        float speed = 0.5f;
        for (int i = 0; i < 5; i++) {
            SpeedInfo speedInfo = new SpeedInfo();
            speed += 0.25f;
            if (speed == 1.75f) {
                speed = 2.0f;
            }
            speedInfo.speed = speed;
            // Float concatenation yields text such as 0.75X and 2.0X. The 1.0 entry gets a fixed
            // Chinese title instead of its text.
            speedInfo.text = speed + "X";
            if (speed == 1.0f) {
                speedInfo.title = "倍速";
            } else {
                speedInfo.title = speedInfo.text;
            }
            list.add(speedInfo);
        }
        return list;
    }

    public static String getHdUrl(List<VideoQuality> qualities) {
        return findUrl(qualities, "HD");
    }

    public static String getSdUrl(List<VideoQuality> qualities) {
        return findUrl(qualities, "SD");
    }

    /**
     * Returns the url of the first entry whose name equals target (TextUtils.equals tolerates
     * nulls). Returns null for a null or empty list or when nothing matches.
     */
    public static String findUrl(List<VideoQuality> qualities, String target) {
        if (qualities == null || qualities.size() == 0) {
            return null;
        }
        for (VideoQuality quality : qualities) {
            if (TextUtils.equals(quality.name, target)) {
                return quality.url;
            }
        }
        return null;
    }

    /**
     * 获取用户上次得选择的视频质量
     *
     * @param context
     * @return
     */
    public static String getSavedQuality(Context context) {
        // The SpeedManager label is checked first, and an empty label counts as missing. In that
        // case preferences are read, and the result (an empty string when nothing was saved) is
        // copied back into SpeedManager.
        String label = SpeedManager.getInstance().getLabel();
        if (!TextUtils.isEmpty(label)) {
            return label;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String quality = sp.getString(KEY_QUALITY, "");
        SpeedManager.getInstance().setLabel(quality);
        return quality;
    }

    /**
     * 保存用户选择的视频质量
     *
     * @param context
     * @param quality
     */
    public static void saveQuality(Context context, String quality) {
        // Updating SpeedManager first lets getSavedQuality return the new value at once, while
        // apply writes the preferences asynchronously.
        SpeedManager.getInstance().setLabel(quality);
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_QUALITY, quality);
        editor.apply();
    }

    /**
     * 保存用户仅听音频的选择
     *
     * @param context
     * @param flag
     */
    public static void saveAudioPlay(Context context, boolean flag) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(KEY_AUDIO_PLAY, flag);
        editor.apply();
    }

    /**
     * 取用户仅听音频的选择
     *
     * @param context
     */
    public static boolean isAudioPlay(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // False when the flag was never saved.
        return sp.getBoolean(KEY_AUDIO_PLAY, false);
    }

    /**
     * wifi是否连接
     *
     * @param context
     * @return
     */
    public static boolean isWifiConnected(Context context) {
        // True only when the Wi-Fi network info exists and is both available and connected; any
        // exception leaves the result false.
        boolean isWifiConnected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context
                                                                                                             .CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                    isWifiConnected = true;
                }
            }
        } catch (Exception ignored) {
        }
        return isWifiConnected;
    }

    /**
     * 手机是否联网
     *
     * @param mCtx
     * @return
     */
    public static boolean isNetworkConnected(Context mCtx) {
        // Checks the active network of any type: it must exist, report connected and be in state
        // CONNECTED. An exception prints a stack trace and yields false.
        boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) mCtx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                isConnected = (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.getState() ==
                        NetworkInfo.State.CONNECTED);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isConnected;
    }

    /**
     * 判断一个集合是否为空
     *
     * @param collection
     * @return
     */
    public static boolean isEmpty(Collection<?> collection) {
        // Null counts as empty.
        return (collection == null) || (collection.size() == 0);
    }

    /**
     * dp 转 px
     *
     * @param context 上下文
     * @param dp      密度
     * @return 返回转换后的px
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds non-negative results to the nearest integer: 3 dp at
        // density 1.5 is 4.5 + 0.5 = 5.0, so 5 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
