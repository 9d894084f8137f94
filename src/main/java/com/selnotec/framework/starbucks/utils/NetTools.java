/*
 * Network helpers for the log uploader. A shared OkHttpClient, built lazily, posts strings to the
 * upload endpoints, and several queries read connectivity and telephony services through
 * Engine.getContext(). getNetworkState maps the active connection to the NETWORK_* codes that
 * CollectUtil stores. getSimDbm and getWifiDbm turn signal strength in dBm into a 0 to 100 string,
 * with "-1" returned when no value can be read.
 */
package com.selnotec.framework.starbucks.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.selnotec.framework.starbucks.Engine;
import com.selnotec.framework.starbucks.SLog;
import com.ralvadex.libcommon.net.LocalServerInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetTools {
    private static final String TAG = "NetTools";
    public static final String CALLER_URL = "https://applog.example/api/v1/upload_info";
    public static final String ERR_URL = "https://applog.example/api/v1/upload";
    /**
     * Codes returned by getNetworkState. Wi-Fi is checked before the cellular type, so a device
     * with both reports NETWORK_WIFI.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_2G = 1;
    public static final int NETWORK_3G = 2;
    public static final int NETWORK_4G = 3;
    public static final int NETWORK_WIFI = 4;
    public static final int NETWORK_5G = 5;

    private static volatile OkHttpClient mClent;
    /**
     * Every upload body is sent with this text/plain UTF-8 content type.
     */
    public static final MediaType JSON = MediaType.parse("text/plain; charset=utf-8");


    /**
     * @param json 需要提交的json字符串
     * @param url  地址
     * @return 是否提交成功
     */
    public static boolean uploadJsonBody(String json, String url) {
        // A null or empty payload returns true without making any request.
        if (TextUtils.isEmpty(json))
            return true;

        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder().url(url).post(body).build();
        // execute() blocks the calling thread for up to the 10-second connect and read timeouts.
        // Success means an HTTP 2xx status only; the body is ignored, and the response is closed
        // in finally. An exception from executing the call is logged and returns false.
        try {
            Response response = getClient().newCall(request).execute();
            try {
                return response.isSuccessful();
            } finally {
                response.close();
            }
        } catch (Exception e) {
            SLog.w(TAG + "  : uploadErr IOError: " + e.getMessage());
            return false;
        }
    }


    /**
     * 获得OkHttpClient.
     *
     * @return The single {@link OkHttpClient} instance.
     */
    static OkHttpClient getClient() {
        // Double-checked locking on the volatile field means the client is built once, and all
        // uploads then share it and its interceptor.
        if (mClent == null) {
            synchronized (NetTools.class) {
                if (mClent == null) {
                    // The local server setting (app.server) applies to the uploads too.
                    mClent = new OkHttpClient.Builder()
                            .addInterceptor(new LocalServerInterceptor())
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return mClent;
    }

    /**
     * Returns NETWORK_NONE when no network is active or available. Otherwise Wi-Fi wins if its
     * NetworkInfo is connected or connecting. Failing that, the telephony network type decides,
     * and any type not listed below also yields NETWORK_NONE even though a network is active.
     */
    public static int getNetworkState() {
        Context context = Engine.getContext();

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null)
            return NETWORK_NONE;

        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {

            NetworkInfo wifiNetworkInfo = manager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetworkInfo != null) {
                NetworkInfo.State state = wifiNetworkInfo.getState();
                if (null != state) {
                    if (state == NetworkInfo.State.CONNECTED
                            || state == NetworkInfo.State.CONNECTING) {
                        return NETWORK_WIFI;
                    }
                }
            }

            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null)
                return NETWORK_NONE;

            switch (tm.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return NETWORK_2G;

                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case 14:
                case 15:
                    return NETWORK_3G;


                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NETWORK_4G;

                case 20:// NR
                    return NETWORK_5G;

                default:
                    return NETWORK_NONE;
            }
        } else {
            return NETWORK_NONE;
        }
    }


    /**
     * Unlike getNetworkState this ignores the network type: it is true only when an active network
     * exists and reports itself connected.
     */
    public static boolean isNetConnect() {
        ConnectivityManager cm = (ConnectivityManager) Engine.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected()
                && networkInfo.getState() == NetworkInfo.State.CONNECTED;
    }

    /**
     * Ethernet counts the same as Wi-Fi. The result is the active network's isConnected, or false
     * when there is no active network or no connectivity service.
     */
    public static synchronized boolean isWifiConnected() {// 检查网络
        ConnectivityManager cManager = (ConnectivityManager) Engine.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cManager != null) {
            NetworkInfo info = cManager.getActiveNetworkInfo();
            if (info != null) {
                int netType = info.getType();
                if (netType == ConnectivityManager.TYPE_WIFI || netType == ConnectivityManager.TYPE_ETHERNET) {
                    return info.isConnected();
                }
            }
        }
        return false;
    }

    /**
     * 读取已注册小区的信号强度，换算到0~100，取不到时返回"-1"。
     */
    public static String getSimDbm() {

        // Below API 17, without coarse-location permission, or when no cells are reported, the
        // result is "-1".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
            return "-1";

        if (ActivityCompat.checkSelfPermission(Engine.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return "-1";

        TelephonyManager telephonyManager = (TelephonyManager) Engine.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        List<CellInfo> allCellInfo = telephonyManager.getAllCellInfo();
        if (allCellInfo == null || allCellInfo.isEmpty())
            return "-1";

        int result = -1;
        // Each registered cell overwrites result, so when several are registered the last one in
        // the list decides. Unregistered cells, unhandled cell types, and WCDMA below API 18 leave
        // the previous value.
        for (CellInfo cellInfo : allCellInfo) {
            if (!cellInfo.isRegistered())
                continue;


            if (cellInfo instanceof CellInfoGsm) {
                CellSignalStrengthGsm cellSignalStrength =
                        ((CellInfoGsm) cellInfo).getCellSignalStrength();
                result = cellSignalStrength.getDbm();
                cellSignalStrength.toString();
            } else if (cellInfo instanceof CellInfoCdma) {
                CellSignalStrengthCdma cellSignalStrength =
                        ((CellInfoCdma) cellInfo).getCellSignalStrength();
                result = cellSignalStrength.getDbm();
                cellSignalStrength.toString();
            } else if (cellInfo instanceof CellInfoWcdma) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    CellSignalStrengthWcdma cellSignalStrength =
                            ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                    result = cellSignalStrength.getDbm();
                    cellSignalStrength.toString();
                }
            } else if (cellInfo instanceof CellInfoLte) {
                CellSignalStrengthLte cellSignalStrength =
                        ((CellInfoLte) cellInfo).getCellSignalStrength();
                result = cellSignalStrength.getDbm();
                cellSignalStrength.toString();
            }
        }

        // The -1 starting value marks that no registered cell was read; a cell reporting exactly
        // -1 dBm takes the same path.
        if (result == -1)
            return "-1";


        // dBm is clamped to -100..0 and then shifted by 100. For example, -85 gives "15", -120
        // gives "0", and any positive reading gives "100".
        if (result > 0)
            result = 0;
        else if (result < -100)
            result = -100;

        result += 100;
        return String.valueOf(result);
    }

    public static String getWifiDbm() {
        // Without ACCESS_WIFI_STATE granted the result is "-1".
        if (ActivityCompat.checkSelfPermission(Engine.getContext(), Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED)
            return "-1";

        WifiManager wifiManager = (WifiManager) Engine.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        int rssi = connectionInfo.getRssi();
        // An RSSI of -127 returns "-1". Any other value gets the same clamp and shift as
        // getSimDbm, e.g. -60 gives "40".
        if (rssi == -127) {
            return "-1";
        }

        if (rssi > 0)
            rssi = 0;
        else if (rssi < -100)
            rssi = -100;

        rssi += 100;

        return String.valueOf(rssi);
    }

}
