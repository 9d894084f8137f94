package presenter2;

import android.content.Context;

/**
 * Reads a value of the APK's channel information (see ChannelHelper).
 */
public class PropertyReader {
    public static String getProperty(Object context, String key, String defaultValue) {
        return ChannelHelper.getChannelId((Context) context, key, defaultValue);
    }
}
