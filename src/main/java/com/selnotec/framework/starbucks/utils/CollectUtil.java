/*
 * Builds CoffeeBean log records for network calls, crashes and ad-hoc log lines, and turns them
 * into strings. Each entry point obtains a bean with CoffeeBean.obtain and fills in the request
 * and response fields. collectionPubParams then adds device, app, network and location fields from
 * Engine.sStick and NetTools. crashMsg2Json and getLogJsonString serialize and recycle the bean
 * themselves, while both netCollection overloads return it unrecycled to the caller.
 */
package com.selnotec.framework.starbucks.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.selnotec.framework.starbucks.Engine;
import com.selnotec.framework.starbucks.SLog;
import com.selnotec.framework.starbucks.collection.CoffeeBean;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class CollectUtil {
    /**
     * Matches one tab, carriage return or line feed. replace turns each match into a comma, e.g.
     * "a\nb\tc" becomes "a,b,c".
     */
    static Pattern p = Pattern.compile("[\t\r\n]");

    public static String getIpAddressString() {
        try {
            for (Enumeration<NetworkInterface> enNetI =
                         NetworkInterface.getNetworkInterfaces(); enNetI.hasMoreElements(); ) {
                NetworkInterface netI = enNetI.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = netI
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();


                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return "0.0.0.0";
    }


    public static String getOsVersion() {
        // 取当前系统的版本
        return Build.VERSION.RELEASE;
    }


    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }


    /**
     * Looks up versionName for this app's own package through Engine.getContext(); any exception
     * leaves the "n/a" default.
     */
    public static String getAppVersionName() {
        String version = "n/a";
        Context context = Engine.getContext();
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {

        }
        return version;
    }


    /**
     * null is returned as null. Each character is replaced separately, so "\r\n" yields two
     * commas.
     */
    public static String replace(String str) {
        if (str == null) {
            return null;
        }
        return p.matcher(str).replaceAll(",");
    }


    /**
     * Record for a call that threw. The exception message becomes msg, and ltype "3" and lgtp "2"
     * are set after the request and shared fields.
     */
    public static CoffeeBean netCollection(Request request, Exception exception, long costTime) {
        CoffeeBean bean = CoffeeBean.obtain();
        collectionRequest(bean, request);
        collectionPubParams(bean);

        bean.msg = exception.getMessage();
        bean.dur = String.valueOf(costTime);

        bean.ltype = "3";
        bean.lgtp = "2";
        return bean;
    }

    /**
     * Returns {bean, Boolean success}, where success comes from collectionResponse. ltype is set
     * first, and collectionResponse may then set msg and lgtp.
     */
    public static Object[] netCollection(Request request, Response response, long costTime) {
        CoffeeBean bean = CoffeeBean.obtain();
        bean.ltype = "3";

        collectionRequest(bean, request);
        boolean success = collectionResponse(bean, response);
        collectionPubParams(bean);
        bean.dur = String.valueOf(costTime);
        return new Object[]{bean, success};
    }


    /**
     * The string is taken before recycle is called, so the bean is not used after it is released.
     */
    public static String crashMsg2Json(String msg) {
        CoffeeBean bean = CoffeeBean.obtain();
        bean.msg = CollectUtil.replace(msg);
        bean.lgtp = "4";
        bean.ltype = "3";

        collectionPubParams(bean);
        String string = bean.toString();
        bean.recycle();
        return string;

    }

    /**
     * cost and logType override the defaults only when they are positive. cost 0 leaves dur unset,
     * a logType of 0 or below falls back to "3", and a logType of 5 gives "5". If filling or
     * serializing throws, a fixed JSON description is returned instead; the bean is recycled
     * either way.
     */
    public static String getLogJsonString(String lgcde, String uri, long cost, String msg, int logType) {
        String result;
        CoffeeBean bean = CoffeeBean.obtain();

        try {

            bean.uri = uri;
            if (cost > 0)
                bean.dur = String.valueOf(cost);
            bean.msg = CollectUtil.replace(msg);
            bean.lgtp = lgcde;
            if (logType > 0)
                bean.ltype = String.valueOf(logType);
            else bean.ltype = "3";

            collectionPubParams(bean);
            result = bean.toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = "{\"desc\": \"starbucks process failed\"}";
        }
        bean.recycle();
        return result;
    }

    /**
     * A null response yields lgtp "2" and false. A non-2xx code is recorded in ercd with lgtp "2".
     * A 2xx body is parsed as JSON and succeeds only when its status is 1; a missing status reads
     * as 0 through optInt. For example, {"status":0,"message":"x"} gives msg "status: 0x" and lgtp
     * "3".
     */
    private static boolean collectionResponse(CoffeeBean bean, Response response) {

        if (response == null) {
            //(没有响应)
            bean.msg = "响应为空";
            bean.lgtp = "2";
            return false;
        }


        if (response.headers() != null) {
            bean.rpshdr = CollectUtil.replace(response.headers().toString());
        }
        bean.ercd = String.valueOf(response.code());
        if (!response.isSuccessful()) {
            //(服务异常非200)
            bean.msg = "服务异常非200";
            bean.lgtp = "2";
            return false;
        } else {
            try {
                // Any failure in copying or parsing the body falls into the Throwable catch below,
                // with lgtp "3" and false.
                String s = copyResponseBodyToString(response);
                JSONObject jsonObject = new JSONObject(s);
                int status = jsonObject.optInt("status");
                if (status != 1) {
                    // (状态异常)
                    String message = jsonObject.optString("message");
                    bean.msg = "status: " + status + message;
                    bean.lgtp = "3";
                }
                // outbyte is the decoded body re-encoded with the default charset, so it can
                // differ from the number of bytes received.
                bean.outbyte = s.getBytes().length;
                return status == 1;
            } catch (Throwable e) {
                bean.msg = "收集异常：复制response内容异常或者json解析异常：" + e.getMessage();
                bean.lgtp = "3";
                return false;
            }
        }
    }


    private static void collectionRequest(CoffeeBean bean, Request request) {
        bean.method = request.method();
        if (request.headers() != null) {
            bean.reqhdr = CollectUtil.replace(request.headers().toString());
        } else {
            SLog.w("Collector  : collectionRequest: head为空啊老铁: url:" + request.url());
        }

        // Takes the request's own reqid header, which is null when the header is absent.
        bean.reqid = request.header("reqid");

        HttpUrl url = request.url();
        if (request.method().equals("GET")) {
            String str = url.toString();
            String[] split = str.split("\\?");
            if (split.length != 0) {
                bean.uri = split[0];
                if (split.length > 1) {
                    bean.reqpara = split[1];
                    bean.inbyte = bean.reqpara == null ? 0 : bean.reqpara.getBytes().length;
                }
            }
        } else {
            // Other methods keep the whole URL, including any query. inbyte comes from
            // contentLength, which OkHttp reports as -1 when the length is unknown.
            bean.uri = url.toString();
            RequestBody body = request.body();
            if (body != null) {
                try {
                    bean.inbyte = body.contentLength();
                } catch (Throwable e) {
                    SLog.w("Collector  : collectionRequest:获取contentLength异常 " + e.getMessage());
                    e.printStackTrace();
                }
                bean.reqpara = CollectUtil.replace(copyRequestBodyToString(request));

            }

        }
    }

    /**
     * Fills the fields shared by every record. The identity and location values come from
     * Engine.sStick, so under Stick.DEFAULT ltilng becomes "N/A,N/A".
     */
    private static void collectionPubParams(CoffeeBean bean) {
        bean.dvid = Engine.sStick.getDvid();

        bean.hst = getIpAddressString();
        bean.appver = getAppVersionName();
        bean.uidl = Engine.sStick.getUid();

        int networkState = NetTools.getNetworkState();
        bean.nt = String.valueOf(networkState);
        bean.mdl = getSystemModel();
        bean.osl = "1";
        bean.osvl = getOsVersion();
        bean.nt = "" + NetTools.getNetworkState();
        bean.ltilng = Engine.sStick.getLatitude() + "," + Engine.sStick.getLongitude();
        bean.itime = bean.formatTime(System.currentTimeMillis());
        bean.cya = Engine.sStick.getLocCity();
        bean.cyu = Engine.sStick.getUserSelectCity();

        // ntst depends on the network code: 0 gives "-1", 4 (Wi-Fi) uses the Wi-Fi scale, and
        // every other code uses the cellular scale.
        if (networkState == 0) {
            bean.ntst = "-1";
        } else if (networkState == 4) {
            bean.ntst = NetTools.getWifiDbm();
        } else {
            bean.ntst = NetTools.getSimDbm();
        }
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * 请求实体转string
     *
     * @param request 请求
     * @return 请求body, 或者null
     */
    private static String copyRequestBodyToString(Request request) {
        if (request != null) {
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                // Only a FormBody, or a body whose content subtype is exactly "json", is copied.
                // "application/json" qualifies, while "text/plain" or multipart bodies return
                // null.
                if ((requestBody instanceof FormBody) || (requestBody.contentType() != null && "json".equals(requestBody.contentType().subtype()))) {
                    try {
                        // The body is written into a fresh Buffer and decoded in its declared
                        // charset, falling back to UTF-8 when none is declared.
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        Charset charset = UTF8;
                        MediaType contentType = requestBody.contentType();
                        return buffer.readString(contentType != null ? contentType.charset(UTF8) : charset);
                    } catch (Throwable e) {
                        SLog.w("Collector  : copyRequestBodyToString: RequestBody转String异常:" + e.getMessage());
                        e.printStackTrace();
                        return null;
                    }
                } else {
                    SLog.w("Collector  : copyRequestBodyToString: contentType为空或者未知的请求体，contentType： " + requestBody.contentType() + "  method:" + request.method() + "  url:" + request.url());
                    return null;

                }
            }
        }
        return null;
    }

    /**
     * 复制response的body为string
     *
     * @param response 远程服务响应实例
     * @return response的string
     */
    private static String copyResponseBodyToString(Response response) {
        ResponseBody body = response.body();
        if (body != null) {
            try {
                BufferedSource source = body.source();
                // request(Long.MAX_VALUE) buffers the whole body. Reading from a clone leaves the
                // source's buffer intact, so the body can still be consumed afterwards.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                Charset charset = UTF8;
                MediaType contentType = body.contentType();
                if (contentType != null) charset = contentType.charset(UTF8);
                return buffer.clone().readString(charset);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            SLog.w("Collector  : copyResponseBodyToString: 响应体为空");
            return null;
        }
    }

}
