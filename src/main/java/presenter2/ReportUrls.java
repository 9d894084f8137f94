/*
 * Holds the service endpoint URLs as static strings, each built by joining a host field with a
 * fixed path. Field initializers run first, then the static block derives every endpoint from the
 * hosts; refreshUrls repeats the same assignments so that changed hosts reach the derived URLs.
 * authUrl is picked once from FeatureUtil checks at class load and refreshUrls leaves it alone.
 */
package presenter2;

import java.util.Locale;

public class ReportUrls {

    /**
     * Base for most report endpoints; a new value here does not reach loginsUrl and its siblings
     * until refreshUrls runs.
     */
    public static String rpHost = "http://rp.castsvc-com.example";
    public static String adEngineHost = "http://adeng.castsvc.example";
    public static String adHost = "http://ad.castsvc.example";
    public static String pinHost = "http://pin.castsvc.example";
    public static String slHost = "http://sl.castsvc.example";
    public static String gslbHost = "http://gslb.castsvc.example";
    public static String deviceMgrHost = "http://devicemgr.castsvc.example";
    public static String imdnsHost = "http://imdns.castsvc.example";
    public static String emptyHost = "";
    /**
     * This initial value is replaced when the static block runs.
     */
    public static String relationSuffix = "/relation?";
    /**
     * Only apiCodeAuthUrl and likeEQDataUrl are built on this host.
     */
    public static String testHost = "http://192.168.8.230:8000";

    /**
     * Final and set during class initialization, so a later change in what FeatureUtil reports is
     * not picked up.
     */
    public static final String authUrl = getAuthUrl();
    public static String loginsUrl;
    public static String logoutsUrl;
    public static String pushUrl;
    public static String mirrorUrl;
    public static String connUrl;
    public static String serviceUrl;
    public static String adReportUrl;
    public static String adCreativeUrl;
    public static String codeAuthUrl;
    public static String erlogUrl;
    public static String tvListStatusUrl;
    public static String monitorUrl;
    public static String tvshareGetAllUrl;
    public static String tvshareAddUrl;
    public static String tvshareDeleteUrl;
    public static String passThroughUrl;
    public static String apiCodeAuthUrl;
    public static String likeEQDataUrl;
    public static String parseShortUrlUrl;

    /**
     * Inserts ip and port as host and port in front of a fixed path; String.format writes a null
     * argument as the text null rather than failing.
     */
    public static String buildDnsTxtUrl(String ip, String port) {
        return String.format(Locale.getDefault(),
                "http://%s:%s/www.castsvc-com.example/tv/app/DnsTxtInfo", ip, port);
    }

    /**
     * The checks are tried in order and the first true one picks its HTTPS host; if neither holds,
     * a plain HTTP host is returned.
     */
    public static String getAuthUrl() {
        if (FeatureUtil.isMui()) {
            return "https://misdkauth.castsvc.example/Author/PhoneAuthor/?";
        } else if (FeatureUtil.isOppo()) {
            return "https://vosdkauth.castsvc.example/Author/PhoneAuthor/?";
        }
        return "http://sdkauth.castsvc.example/Author/PhoneAuthor/?";
    }

    static {
        loginsUrl = rpHost + "/logins?";
        logoutsUrl = rpHost + "/logouts?";
        pushUrl = rpHost + "/push?";
        mirrorUrl = rpHost + "/mirror?";
        // relationSuffix is built on rpHost, like the URLs below
        relationSuffix = rpHost + "/relation?";
        connUrl = rpHost + "/conn?";
        serviceUrl = rpHost + "/service?";
        adReportUrl = rpHost + "/adreport?";
        adCreativeUrl = adEngineHost + "/adEngine/fetchCreative";
        codeAuthUrl = pinHost + "/codeAuth?";
        erlogUrl = rpHost + "/erlog?";
        tvListStatusUrl = gslbHost + "/GetTVListStatus";
        monitorUrl = gslbHost + "/Monitor3rd";
        tvshareGetAllUrl = deviceMgrHost + "/tvshare/getall";
        tvshareAddUrl = deviceMgrHost + "/tvshare/addlist";
        tvshareDeleteUrl = deviceMgrHost + "/tvshare/deletelist";
        passThroughUrl = gslbHost + "/PassThrough";
        apiCodeAuthUrl = testHost + "/apicode/codeAuth?";
        likeEQDataUrl = testHost + "/apicode/likeEQdata?";
        parseShortUrlUrl = slHost + "/leboServer/parseShortUrl";
    }

    /**
     * Must be called after assigning any host field, because each URL is a copy made at
     * concatenation; for example, after rpHost is set to a new host, loginsUrl becomes that host
     * plus /logins? only once this runs.
     */
    public static void refreshUrls() {
        loginsUrl = rpHost + "/logins?";
        logoutsUrl = rpHost + "/logouts?";
        pushUrl = rpHost + "/push?";
        mirrorUrl = rpHost + "/mirror?";
        relationSuffix = rpHost + "/relation?";
        connUrl = rpHost + "/conn?";
        serviceUrl = rpHost + "/service?";
        adReportUrl = rpHost + "/adreport?";
        adCreativeUrl = adEngineHost + "/adEngine/fetchCreative";
        codeAuthUrl = pinHost + "/codeAuth?";
        erlogUrl = rpHost + "/erlog?";
        tvListStatusUrl = gslbHost + "/GetTVListStatus";
        monitorUrl = gslbHost + "/Monitor3rd";
        tvshareGetAllUrl = deviceMgrHost + "/tvshare/getall";
        tvshareAddUrl = deviceMgrHost + "/tvshare/addlist";
        tvshareDeleteUrl = deviceMgrHost + "/tvshare/deletelist";
        passThroughUrl = gslbHost + "/PassThrough";
        apiCodeAuthUrl = testHost + "/apicode/codeAuth?";
        likeEQDataUrl = testHost + "/apicode/likeEQdata?";
        parseShortUrlUrl = slHost + "/leboServer/parseShortUrl";
    }
}
