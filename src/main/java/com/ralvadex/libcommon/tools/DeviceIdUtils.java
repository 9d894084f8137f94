/*
 * Produces a stable device identifier (the dvid) for the app and keeps it across calls and
 * restarts. getDvid first uses the static cache, then looks for a stored value in preferences and
 * then in up to three files. Only if all of these are empty does it derive a raw id (ANDROID_ID,
 * or a UUID built from Build properties), hash it with md5Hex, and write the hash back to every
 * location. Because stored values are already hashed, a loaded dvid is returned as is and never
 * hashed again.
 */
package com.ralvadex.libcommon.tools;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.UUID;

public class DeviceIdUtils {

    /**
     * Appended after "_" plus the package name to form the dvid file name, e.g. package "a.b"
     * gives "_a.bfastdvid.app".
     */
    private static String APP_SUFFIX = "fastdvid.app";

    public static final String SALT = "!@#yc$%^20186&*(";

    private static final String PREF_KEY_DVID = "fastapp_dvid";
    /**
     * Process-wide copy of the dvid, read and written only inside the synchronized getDvid, so
     * concurrent first calls do not each create an id.
     */
    private static String cachedDvid;//缓存

    /**
     * Any result other than PERMISSION_GRANTED, including denied, yields false.
     */
    public static boolean hasPermission(Context context, String permission) {
        PackageManager localPackageManager = context.getPackageManager();
        return localPackageManager
                .checkPermission(permission, getPackageName(context)) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 获取设备的dvid
     *
     * @param context Context
     * @return 返回设备的dvid
     */
    public static synchronized String getDvid(Context context) {
        // An exception anywhere is swallowed, so the method returns whatever cachedDvid holds at
        // that point, which may still be null or empty; a later call then retries because the
        // empty checks run again.
        try {//设备第一次调用，将DVID保存
            if (StringUtils.isEmpty(cachedDvid)) {
                cachedDvid = loadOrCreateDvid(context);
            }
            if (StringUtils.isEmpty(cachedDvid)) {
                // The raw fallback is replaced by its salted MD5 before caching, so callers always
                // see the same hashed form that is stored.
                cachedDvid = getFallbackDvid(context);
                cachedDvid = saveDvid(context, cachedDvid);
                Log.d("fastdvid", "保存 md5 后dvid =" + cachedDvid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("fastdvid", "获取 dvid =" + cachedDvid);
        return cachedDvid;
    }


    /**
     * 获取android_id
     *
     * @param context Context
     * @return 返回获取android_id
     */
    private static String getAndroidId(Context context) {
        String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null is mapped to "" so getFallbackDvid's empty check moves on to the UUID path instead
        // of failing.
        return androidID == null ? "" : androidID;
    }

    /**
     * 获取设备dvid的备用方案
     *
     * @param context Context
     * @return 返回获取dvid
     */
    private static String getFallbackDvid(Context context) {
        String androidID = getAndroidId(context);
        if (!StringUtils.isEmpty(androidID)) {
            Log.d("fastdvid", "androidID=" + androidID);
            return androidID; // 目前只用该设备ID
        }

        // 最后使用uuid，一般不会走这里
        String uuid = generateDeviceUuid();
        Log.d("fastdvid", "UUID=" + uuid);
        return uuid;
    }

    /**
     * 从偏好设置或 dvid 文件中读取已保存的 dvid，文件不存在时创建空文件
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    private static synchronized String loadOrCreateDvid(Context context) {
        // Both names are built from the same parts, and persistDvid builds them the same way, so
        // reads and writes use one file name per directory.
        String app_suffix1 = "_" + getPackageName(context) + APP_SUFFIX;
        String app_suffix2 = "_" + getPackageName(context) + APP_SUFFIX;

        // Preferences are checked first, with "" as the default when no dvid has been saved yet.
        String dvid = BundleBuilder.getInstance().getString(PREF_KEY_DVID, "");
        if (!StringUtils.isEmpty(dvid)) return dvid;

        // App-specific external directory; it can be null when storage is unavailable, in which
        // case this location is skipped. A missing file is created empty before it is read.
        File file = context.getExternalFilesDir("");
        if (file != null) {
            File fastDataFile = new File(file.getAbsolutePath(), app_suffix2);
            if (!fastDataFile.exists()) {
                try {
                    fastDataFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            dvid = FileUtils.read(fastDataFile);
        }
        if (!StringUtils.isEmpty(dvid)) return dvid;

        // Internal files directory is the second place checked.
        file = context.getFilesDir();
        if (file != null) {
            File fastDataFile = new File(file.getAbsolutePath(), app_suffix2);
            if (!fastDataFile.exists()) {
                try {
                    fastDataFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            dvid = FileUtils.read(fastDataFile);
        }
        if (!StringUtils.isEmpty(dvid)) return dvid;

        // Shared external storage root, used only when mounted; it is the last location checked.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File fastDataFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), app_suffix1);
            if (!fastDataFile.exists()) {
                try {
                    fastDataFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            dvid = FileUtils.read(fastDataFile);
        }
        // May return empty or null here, which makes getDvid fall back to creating a new id.
        if (!StringUtils.isEmpty(dvid)) return dvid;
        return dvid;
    }

    private static String saveDvid(Context context, String dvid) {
        return persistDvid(dvid, context);
    }

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    private static String persistDvid(String rawDvid, Context context) {
        String app_suffix1 = "_" + getPackageName(context) + APP_SUFFIX;
        String app_suffix2 = "_" + getPackageName(context) + APP_SUFFIX;
        // The same hash goes to preferences and to each available file, so any one surviving copy
        // lets loadOrCreateDvid restore the id.
        String md5Dvid = md5Hex(rawDvid);
        BundleBuilder.getInstance().putString(PREF_KEY_DVID, md5Dvid);

        File file = null;
        file = context.getExternalFilesDir("");
        if (file != null) {
            File dvidFile = new File(file.getAbsolutePath(), app_suffix2);
            FileUtils.write(dvidFile, md5Dvid);
        }

        file = context.getFilesDir();
        if (file != null) {
            File dvidFile = new File(file.getAbsolutePath(), app_suffix2);
            FileUtils.write(dvidFile, md5Dvid);
        }

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dvidFile = new File(Environment.getExternalStorageDirectory(), app_suffix1);
            FileUtils.write(dvidFile, md5Dvid);
        }
        return md5Dvid;
    }


    //md5算法生成
    public static String md5Hex(String str) {
        // The salt is appended before hashing, so md5Hex("x") digests "x" followed by SALT.
        String strNow = str + SALT;
        if (TextUtils.isEmpty(strNow)) {
            return "";
        }
        try {
            MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            byte[] arrayOfByte = localMessageDigest.digest(strNow.getBytes());
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : arrayOfByte) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff"; a
                // single-digit value like 0x0a gives "a" and is padded to "0a", so the 16-byte
                // digest always yields 32 hex characters.
                String hexByte = Integer.toHexString(b & 0xFF);
                if (hexByte.length() == 1) {
                    hexByte = "0" + hexByte;
                }
                stringBuilder.append(hexByte);
            }
            return stringBuilder.toString();

        } catch (Exception e) {
            // An MD5 failure returns "", which getDvid caches as empty, so the next call tries
            // again.
            return "";
        }
    }

    @SuppressLint("MissingPermission")
    protected static String generateDeviceUuid() {
        // Each Build field contributes the last digit of its length, e.g. a BRAND of "google"
        // (length 6) adds "6". The result is "35" followed by 13 digits.
        String str = "35" +
                Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 +
                Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 +
                Build.USER.length() % 10;

        String serial = "serial";
        try {
            // On API 26 and later getSerial needs a permission; if it throws, the catch uses the
            // literal "serial" instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                serial = Build.getSerial();
            }else {
                serial = Build.SERIAL;
            }
            // The two int hash codes are widened to the UUID's high and low longs, so the same
            // Build values and serial always give the same UUID.
            return new UUID(str.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            return new UUID(str.hashCode(), "serial".hashCode()).toString();
        }

    }


}
