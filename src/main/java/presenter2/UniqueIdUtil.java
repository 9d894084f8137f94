/*
 * Builds uppercase hash strings from the session uid or a given device id joined with the current
 * time in milliseconds. generateRandomKey also mixes in the hid and Math.random(), and falls back
 * to the unhashed concatenation when HashUtil.hash returns null or empty.
 */
package presenter2;

import android.text.TextUtils;

import com.hpplay.common.utils.HashUtil;

/**
 * 唯一id
 */
public class UniqueIdUtil {

    public static String generateToken() {
        return HashUtil.hash((SessionManager.getInstance().getUid() + String.valueOf
                (System.currentTimeMillis())).toUpperCase()).toUpperCase();
    }

    public static String generateToken(String deviceId) {
        return HashUtil.hash(deviceId + String.valueOf(System.currentTimeMillis())).toUpperCase();
    }

    public static String generateRandomKey() {
        String uid = SessionManager.getInstance().getHid() + SessionManager.getInstance().getUid() +
                System.currentTimeMillis() + Math.random();
        String hashed = HashUtil.hash(uid);
        return (!TextUtils.isEmpty(hashed) ? hashed : uid).toUpperCase();
    }
}
