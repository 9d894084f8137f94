/*
 * Holds one network diagnostics report as plain public fields: device and app details, per-domain
 * address lookups, timed URL responses, an image load speed and route traces. Nested Response,
 * QueryIp and TraceRoute records make up the list entries. The class only carries and prints data;
 * filling the fields and moving step and state forward happen outside it. toString joins the
 * collected fields into one string, and each list prints through its element type's own toString.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.libcommon.tools.DeviceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NetworkDiagnosticsResult {
    /**
     * Values for step run from STEP_FIRST (0) through STEP_FOURTH (3), with STEP_FINISH at 4, one
     * past the last working step.
     */
    public static final int STEP_FIRST = 0;
    public static final int STEP_SECOND = 1;
    public static final int STEP_THIRD = 2;
    public static final int STEP_FOURTH = 3;
    public static final int STEP_FINISH = 4;

    /**
     * State values start at 1, so a new instance, whose state is 0, matches none of them until one
     * is assigned.
     */
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_ING = 3;

    /**
     * Fixed values 100 and 500 for callers to compare responses against; this class never reads
     * them itself.
     */
    public static final int GOOD_RESPONSE = 100;
    public static final int BAD_RESPONSE = 500;
    //系统相关信息
    public String deviceId;
    /**
     * type and os get default values at construction, so every report carries them unless a caller
     * overwrites them.
     */
    public String type = "NetDiagnosis";
    public String os = "1";
    public String serial;
    public String simSerialNumber;
    public String store;
    public String language;
    public boolean isRooted;
    public boolean isEmulator;
    public boolean hasSDCard;
    /**
     * time is a raw long, while formatTime and formatChineseTime hold separate string renderings;
     * nothing here keeps them in step with time.
     */
    public long time;
    public String formatTime;
    public String formatChineseTime;
    public String ABIS;
    public String support32BitABIS;
    public String support64BitABIS;
    public String channelId;
    public int step;
    public int state;
    public String versionName;
    public String model;
    public String osVersionName;
    public String networkType;
    public String city;
    public String carrier;
    public String ipv4;
    /**
     * Runs on every construction, calling the DeviceInfo singleton, so building a result needs
     * that singleton to be usable at that point.
     */
    public String dvid = DeviceInfo.getInstance().getDeviceId();
    public String hotFixVersionName;

    /**
     * Static image address shared by all instances; loadImageSpeed holds the measured result as a
     * string, not a number.
     */
    public static final String IMAGE = "https://image.carapp.example/appimage/patch/test/testme.jpg";
    public String loadImageSpeed;

    /**
     * One QueryIp per domain, each holding the addresses returned by three separate lookups.
     */
    public List<QueryIp> queryIps;

    /**
     * Static, mutable list filled with six hosts in the static block below; because it is shared,
     * an add or remove by any caller changes it for every instance.
     */
    public static final List<String> HOSTS = new ArrayList<String>();
    static {
        HOSTS.add("userapi.carapp.example");
        HOSTS.add("extapi.carapp.example");
        HOSTS.add("carapi.carapp.example");
        HOSTS.add("searchapi.carapp.example");
        HOSTS.add("api.carapp.example");
        HOSTS.add("log.carapp.example");
    }
    /**
     * urls and speedTestUrls share the Response shape; averageResponseTime is stored separately
     * and is not computed from either list here.
     */
    public List<Response> urls;
    public List<Response> speedTestUrls;
    public long averageResponseTime;
    public List<TraceRoute> traceRoutes;

    @Override
    public String toString() {
        // Plain string concatenation, so unset fields and lists print as null instead of throwing;
        // dvid, type and os are not included in the text.
        return "NetworkDiagnosticsResult{" +
                "serial='" + serial + '\'' +
                ", simSerialNumber='" + simSerialNumber + '\'' +
                ", store='" + store + '\'' +
                ", language='" + language + '\'' +
                ", isRooted=" + isRooted +
                ", isEmulator=" + isEmulator +
                ", hasSDCard=" + hasSDCard +
                ", time=" + time +
                ", formatTime='" + formatTime + '\'' +
                ", formatChineseTime='" + formatChineseTime + '\'' +
                ", ABIS='" + ABIS + '\'' +
                ", support32BitABIS='" + support32BitABIS + '\'' +
                ", support64BitABIS='" + support64BitABIS + '\'' +
                ", channelId='" + channelId + '\'' +
                ", step=" + step +
                ", state=" + state +
                ", versionName='" + versionName + '\'' +
                ", PriceReducedAlertModel='" + model + '\'' +
                ", osVersionName='" + osVersionName + '\'' +
                ", networkType='" + networkType + '\'' +
                ", city='" + city + '\'' +
                ", carrier='" + carrier + '\'' +
                ", ipv4='" + ipv4 + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", hotFixVersionName='" + hotFixVersionName + '\'' +
                ", queryIps=" + queryIps +
                ", loadImageSpeed='" + loadImageSpeed + '\'' +
                ", urls=" + urls +
                ", speedTestUrls=" + speedTestUrls +
                ", averageResponseTime=" + averageResponseTime +
                ", traceRoutes=" + traceRoutes +
                '}';
    }

    /**
     * One timed request: the url, its elapsed responseTime and the response as text.
     */
    public static class Response {
        public String url;
        public long responseTime;
        public String response;

        @Override
        public String toString() {
            return "Response{" +
                    "url='" + url + '\'' +
                    ", responseTime=" + responseTime +
                    ", response='" + response + '\'' +
                    '}';
        }
    }

    public static class QueryIp {
        public String domain;
        /**
         * Three parallel arrays of addresses for the same domain, one per lookup route; they can
         * differ in length or be null.
         */
        public String[] queryIpBy114;
        public String[] queryIpByDnspod;
        public String[] queryIpByOkhttp;

        @Override
        public String toString() {
            // Arrays.toString prints null for an unset array instead of throwing; the domain is
            // labelled url in this output.
            return "QueryIp{" +
                    "url='" + domain + '\'' +
                    ", queryIpBy114=" + Arrays.toString(queryIpBy114) +
                    ", queryIpByDnspod=" + Arrays.toString(queryIpByDnspod) +
                    ", queryIpByOkhttp=" + Arrays.toString(queryIpByOkhttp) +
                    '}';
        }
    }

    /**
     * Pairs a domain with its whole route trace kept as a single string.
     */
    public static class TraceRoute {
        public String domain;
        public String traceRoute;

        @Override
        public String toString() {
            return "TraceRoute{" +
                    "domain='" + domain + '\'' +
                    ", traceRoutes='" + traceRoute + '\'' +
                    '}';
        }
    }
}
