/*
 * Copies the bundled CarTree.db from assets into the app's database folder, and reads flags from
 * the shared BundleBuilder store: whether the car database is enabled and whether the app version
 * differs from the one last recorded. DaoManager.init runs copyDb before it opens the database, so
 * the file exists by the time the helper looks for it. The QUERY_* strings are only constant keys
 * and carry no logic here.
 */
package com.drarono.cardaoadapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.BundleBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 数据库Helper
 */

public class DaoHelper {
    public static final String ZIP_NAME = "CarTree.db.zip";
    public static final String DB_NAME = "CarTree.db";
    public static boolean initialized = false;
    //车系数据状态
    public static final String DB_STATE_KEY = "carDbState";
    public static final String APP_VERSION_KEY = "db_app_version";
    public static final String TAG = "DaoHelper";

    // 获取主品牌
    public static final String QUERY_MASTER = "query_master";

    public static final String QUERY_MASTER_ONE = "query_master_one";

    public static final String QUERY_MASTER_NEW_ENERGY_SALE_STATE_SOURCE = "query_master_new_energy_sale_state_source";
    public static final String QUERY_MASTER_SALE_STATE_SOURCE = "query_master_sale_state_source";
    public static final String QUERY_SERIAL_AR = "query_serial_ar";
    public static final String QUERY_SERIAL_ONE = "query_serial_one";
    public static final String QUERY_SERIAL_MASTER = "query_serial_master";
    public static final String QUERY_SERIAL_ONE_CAR = "query_serial_one_car";

    public static final String QUERY_SERIAL_SALE_STATUS_SOURCE = "query_serial_sale_status_source";

    public static final String QUERY_SERIAL_MASTER_NEW_ENERGY_SALE_STATUS_SOURCE = "query_serial_master_new_energy_sale_status_source";
    public static final String QUERY_SERIAL_CAR_SALE_STATE_SOURCE = "query_serial_car_sale_state_source";
    public static final String QUERY_SERIAL_CAR = "query_serial_car";
    public static final String QUERY_SERIAL_SALE_STATUS = "query_serial_sale_status";
    public static final String QUERY_SERIAL_FIRST_SALE_CAR = "query_serial_first_sale_car";
    public static final String QUERY_SERIAL_IMG = "query_serial_img";
    public static final String QUERY_SERIAL_IMG_ONE = "query_serial_img_one";


    // 返回 1 表示已从 assets 复制，0 表示已存在或出错，-1 表示目录不可用或读写失败
    public static int copyDb(Context context) {
        // -1 stays the result when the directory cannot be created or an IOException breaks the
        // copy; any other exception sets it to 0 instead.
        int response = -1;
        FileOutputStream out = null;
        InputStream is = null;
        try {
            // The folder where the helper opens DB_NAME (/data/data/<package>/databases/ on a device).
            String path = context.getDatabasePath(DB_NAME).getParent() + "/";
            File dir = new File(path);
            if (!dir.exists()) {
                if (!dir.mkdirs())
                    return response;
            }
            File file = new File(path + DB_NAME);
            // An existing file is never overwritten, so a newer bundled database is not copied
            // over an older one on disk by this method.
            if (file.exists()) {
                return 0;
            }
            if (!file.exists()) {
                is = context.getAssets().open(DB_NAME);
                out = new FileOutputStream(file);
                // Streams the asset in 1 KB chunks until read returns -1; for example, a 2500-byte
                // asset takes three reads of 1024, 1024 and 452 bytes.
                byte[] buff = new byte[1024];
                int read = 0;
                while ((read = is.read(buff)) != -1) {
                    out.write(buff, 0, read);
                }
                out.flush();
                response = 1;
            } else {
                response = 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            response = 0;
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (out != null)
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            // out is non-null only once the target file was opened, so a copy that failed midway
            // deletes the partial file; otherwise the file would exist on the next call and copyDb
            // would return 0 without copying.
            if (out != null && response != 1)
                context.getDatabasePath(DB_NAME).delete();
        }
        Log.i("greenDAO", "copyDB--->" + response);
        return response;
    }

    /**
     * 是否打开车系车型库
     */
    public static boolean isCarDbEnabled() {
        // Defaults to true when the key was never stored, so the database counts as enabled until
        // something writes false.
        return BundleBuilder.getInstance().getBoolean(DB_STATE_KEY, true);
    }

    /**
     * Compares the running version name with the one last saved. On a mismatch it saves the
     * current name before returning true, so only the first call after an update sees true and
     * later calls return false.
     */
    public static boolean isAppVersionChanged() {
        String currentVer = DeviceInfo.getInstance().getVersionName();
        String oldVer = BundleBuilder.getInstance().getString(APP_VERSION_KEY, "");
        if (TextUtils.equals(currentVer, oldVer)) {
            return false;
        }
        BundleBuilder.getInstance().putString(APP_VERSION_KEY, currentVer);
        return true;
    }
}
