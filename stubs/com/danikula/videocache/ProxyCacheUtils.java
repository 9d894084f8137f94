// Stand-in for AndroidVideoCache's helpers (com.danikula:videocache, not served).
package com.danikula.videocache;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

public class ProxyCacheUtils {

    /** The MD5 of the text, as 32 hex digits: the name of a video's cache file. */
    public static String computeMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
