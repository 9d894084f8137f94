// Stand-in for the Baidu map SDK's URL helpers (maps are an outside service, not served).
package com.baidu.mapsdkplatform.comjni.util;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;

public class AppMD5 {

    public static String encodeUrlParamsValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /** The MD5 of the text, as 32 hex digits. */
    public static String getSignMD5String(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return null;
        }
    }
}
