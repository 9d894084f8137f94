package presenter2;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * Reads the Set-Cookie headers of a response from url.
 */
public class CookieParser {
    public static List<Cookie> parseCookies(HttpUrl url, Headers headers) {
        return Cookie.parseAll(url, headers);
    }
}
