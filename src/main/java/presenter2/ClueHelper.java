package presenter2;

import android.content.Context;

import com.ralvadex.libcommon.tools.DeviceInfo;

/**
 * Values that clue forms send about the device.
 */
public class ClueHelper {

    public static String getDeviceId(Context context) {
        return DeviceInfo.getInstance().getDeviceId();
    }
}
