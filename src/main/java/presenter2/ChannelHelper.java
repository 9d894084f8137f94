package presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;

/**
 * Reads the channel information written into the APK: the channel itself when key is null, else
 * the value under key; defaultValue when the APK holds none.
 */
public class ChannelHelper {
    private static final String CHANNEL_KEY = "channel";

    public static String getChannelId(Context context, String key, String defaultValue) {
        String value = null;
        try {
            value = WalleChannelReader.get(context, key == null ? CHANNEL_KEY : key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
