/*
 * Adds a timestamp and an MD5 signature to each outgoing OkHttp request before passing it on. sign
 * builds the signed string from the URL and the same ts value that goes into the header.
 */
package presenter2;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs each request: the header "ts" holds the time in seconds and "sign" the MD5 hex of the
 * path, the query parameters sorted by name ("a=1&b=2") and ts.
 */
public class SignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Seconds since the epoch, computed once so that the header and the signature agree.
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        return chain.proceed(request.newBuilder()
                .header("ts", ts)
                .header("sign", sign(request.url(), ts))
                .build());
    }

    static String sign(HttpUrl url, String ts) {
        StringBuilder sb = new StringBuilder(url.encodedPath());
        // TreeSet sorts names in case-sensitive natural order, so "B" comes before "a".
        Set<String> names = new TreeSet<>(url.queryParameterNames());
        String separator = "?";
        for (String name : names) {
            for (String value : url.queryParameterValues(name)) {
                // A parameter written without = yields a null value and is signed as name=, and
                // repeated names keep their URL order. For example, path /v, query b=2&a=1 and ts
                // 100 give the string /v?a=1&b=2100.
                sb.append(separator).append(name).append('=').append(value == null ? "" : value);
                separator = "&";
            }
        }
        sb.append(ts);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(Charset.forName("UTF-8")));
            // BigInteger drops leading zero bytes, so %032x pads the result back to 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
