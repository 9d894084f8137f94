/*
 * Derives device identifiers by hashing hardware and system IDs read through DeviceUtil, and can
 * wake another app's service. The int and long UIDs hash the MAC plus the package name, and the
 * long form also adds the CPU serial. The legacy forms hash a one-character prefix plus the first
 * available of serial, device ID, Android ID or padded MAC. getHid and getTypedId return hash
 * strings whose leading digit records the source used, and getTypedId falls back to getHid.
 * wakeServices tries to start a service by action, then sends a broadcast when the service was not
 * already running.
 */
package com.hpplay.common.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class DeviceIdUtil {
    private static final String LOG_TAG = "LeboUtil";

    // 基础前缀
    private static final String PREFIX_UID_ONE = "1";

    // UniqueDeviceId 前缀策略
    private static final String HID_VALID_PREFIX = "1";    // 有效MAC使用
    private static final String HID_FALLBACK_PREFIX = "0"; // MAC无效时使用

    // 其他 ID 类型前缀
    private static final String PREFIX_TYPE_2 = "2";
    private static final String PREFIX_TYPE_6 = "6";
    private static final String PREFIX_TYPE_7 = "7";

    /**
     * 获取设备唯一 ID
     */
    public static int getUid(Context context) {
        if (context == null) {
            return -1;
        }
        // The MAC plus package name is uppercased before hashing and the hash is uppercased again,
        // so letter case in the inputs does not change the UID.
        int uid = HashUtil.hexToInt(HashUtil.hashString((DeviceUtil.getMacAddressPlain(context) + context.getPackageName()).toUpperCase()).toUpperCase());
        HpplayLog.info(LOG_TAG, "getUid  uid:" + uid);
        return uid;
    }

    /**
     * 获取设备唯一 ID(64位)
     */
    public static long getUid64(Context context) {
        if (context == null) {
            return -1L;
        }
        // Uses the same recipe as getUid with the CPU serial appended, but converts the hash to a
        // long instead of an int.
        long uid = HashUtil.hexToLong(HashUtil.hashString((DeviceUtil.getMacAddressPlain(context) + context.getPackageName() + DeviceUtil.getCpuSerial()).toUpperCase()).toUpperCase());
        HpplayLog.info(LOG_TAG, "getUid64  uid:" + uid);
        return uid;
    }

    public static int getLegacyUid(Context context) {
        if (context == null) {
            return -1;
        }
        // PREFIX_UID_ONE is prepended before hashing, so changing it changes every legacy UID.
        int uid = HashUtil.hexToInt(HashUtil.hashString((PREFIX_UID_ONE + getDeviceId(context) + context.getPackageName()).toUpperCase()).toUpperCase());
        return uid;
    }

    public static long getLegacyUid64(Context context) {
        // Hashes the same string as getLegacyUid but converts the result to a long.
        long uid = HashUtil.hexToLong(HashUtil.hashString((PREFIX_UID_ONE + getDeviceId(context) + context.getPackageName()).toUpperCase()).toUpperCase());
        return uid;
    }


    // ==================== DeviceId 生成逻辑 ====================

    /**
     * 获取底层设备标识符
     */
    private static String getDeviceId(Context context) {
        StringBuilder deviceId = new StringBuilder();
        deviceId.delete(0, deviceId.length());
        try {
            // Takes the first non-empty source in the order serial, device ID, Android ID. If any
            // lookup throws, the rest of the chain is skipped and the MAC fallback below runs.
            if (!TextUtils.isEmpty(DeviceUtil.getSerialId(context))) {
                deviceId.append(DeviceUtil.getSerialId(context));
            } else if (!TextUtils.isEmpty(DeviceUtil.getDeviceId(context))) {
                deviceId.append(DeviceUtil.getDeviceId(context));
            } else if (!TextUtils.isEmpty(DeviceUtil.getAndroidId(context))) {
                deviceId.append(DeviceUtil.getAndroidId(context));
            }
        } catch (Exception e) {
            HpplayLog.warnException(LOG_TAG, e);
        }


        // Reached when all three sources were empty or a lookup threw.
        if (TextUtils.isEmpty(deviceId.toString())) {
            deviceId.append(DeviceUtil.getMacAddressPlain(context));
            if (TextUtils.isEmpty(deviceId.toString())) {
                // An empty MAC yields sixteen '0' characters, so the result is never empty.
                deviceId.append("0000000000000000");
            } else {
                // 补零填充到16位
                int fillLength = 16 - deviceId.length();
                // Pads a short MAC on the right. For example, a 12-character MAC gets four '0'
                // characters to reach 16.
                if (fillLength > 0) {
                    for (int i = 0; i < fillLength; i++) {
                        deviceId.append("0");
                    }
                } else {
                    deviceId.substring(0, 16);
                }
            }
        }

        return deviceId.toString();
    }

    // ==================== UniqueDeviceId (HID) 生成逻辑 ====================

    /**
     * 获取硬件层级的唯一设备标识 (HID)
     */
    public static String getHid(Context context) {
        String mac = DeviceUtil.getMacAddressPlain(context);
        String hid = "";

        // An empty MAC or the twelve-zero MAC counts as invalid.
        if (!TextUtils.isEmpty(mac) && !mac.equals("000000000000")) {
            // A valid MAC gives prefix "1" plus the uppercased hash of the uppercased MAC. An
            // invalid one gives prefix "0" plus the hash of a fixed string, so every such device
            // hashes the same input.
            hid = HID_VALID_PREFIX + HashUtil.hashHex(mac.toUpperCase()).toUpperCase();
        } else {
            // 使用虚拟 0 填充的特殊哈希
            hid = HID_FALLBACK_PREFIX + HashUtil.hashHex("0000000000000000").toUpperCase();
        }

        HpplayLog.info(LOG_TAG, "getHID hid: " + hid);
        return hid;
    }

    // ==================== 其他 ID 类型 ====================

    /**
     * 获取带类型前缀的设备 ID
     * 优先使用 Serial，其次 DeviceID，最后 AndroidID
     */
    public static String getTypedId(Context context) {
        // The prefix digit tells the source: "6" for serial, "2" for device ID, "7" for Android
        // ID, and getHid's "1" or "0" otherwise. Only the device-ID branch uppercases the hash
        // output.
        if (!TextUtils.isEmpty(DeviceUtil.getSerialId(context))) {
            return PREFIX_TYPE_6 + HashUtil.hashHex(DeviceUtil.getSerialId(context).toUpperCase());
        } else {
            String deviceId = null;
            // Only the device-ID lookup is guarded here. A throw from it is logged and treated as
            // empty, so the Android ID is tried next. A throw from the serial or Android ID lookup
            // reaches the caller.
            try {
                deviceId = DeviceUtil.getDeviceId(context);
            } catch (Exception e) {
                HpplayLog.warnException(LOG_TAG, e);
            }
            if (!TextUtils.isEmpty(deviceId)) {
                return PREFIX_TYPE_2 + HashUtil.hashHex(deviceId.toUpperCase()).toUpperCase();
            } else if (!TextUtils.isEmpty(DeviceUtil.getAndroidId(context))) {
                return PREFIX_TYPE_7 + HashUtil.hashHex(DeviceUtil.getAndroidId(context).toUpperCase());
            } else {
                // 降级使用 HID
                return getHid(context);
            }
        }
    }

    /**
     * 唤醒相关服务
     *
     * @param pkg       目标APP包名
     * @param cls       目标服务类名
     * @param serAction 启动服务的Action
     * @param broAction 发送广播的Action
     */
    public static void wakeServices(Context context, String pkg, String cls, String serAction, String broAction) {
        // r is true only when the service was already running. Otherwise a start is attempted, r
        // stays false, and the broadcast is sent as well.
        boolean r = tryStartService(context, pkg, serAction, cls);
        HpplayLog.info(LOG_TAG, "wu r:" + r);
        if (!r) {
            sendWakeBroadcast(context, pkg, broAction);
        }
    }

    /**
     * 尝试启动服务
     */
    private static boolean tryStartService(Context context, String pkg, String action, String cls) {
        try {
            // Any exception from the running check returns false, which makes the caller send the
            // broadcast.
            boolean running = AppUtil.isServiceRunning(context, cls);
            if (!running) {
                // With no action there is no intent to send, so nothing is started.
                if (TextUtils.isEmpty(action)) {
                    HpplayLog.info(LOG_TAG, "wks ignore");
                    return false;
                }

                Intent intent = new Intent(action);
                // Setting the package limits the intent to the target app.
                intent.setPackage(pkg);
                try {
                    // A start failure is only logged; the method still returns the earlier running
                    // flag.
                    context.startService(intent);
                } catch (Exception e) {
                    HpplayLog.warn(LOG_TAG, "wks 1");
                }
            }
            return running;
        } catch (Exception e) {
            HpplayLog.warnException(LOG_TAG, e);
            return false;
        }
    }

    /**
     * 发送唤醒广播
     */
    private static void sendWakeBroadcast(Context context, String pkg, String action) {
        // An empty action skips the broadcast entirely.
        if (TextUtils.isEmpty(action)) {
            HpplayLog.info(LOG_TAG, "wkb ignore");
            return;
        }

        Intent intent = new Intent(action);
        intent.setPackage(pkg);
        ComponentTrigger.sendBroadcast(context, intent);
    }
}
