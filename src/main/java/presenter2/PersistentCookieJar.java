/*
 * Lets OkHttp keep and send cookies through a CookieStore. Every response's cookies are passed to
 * saveAll, and each request carries whatever the store's load returns for its URL.
 */
package presenter2;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * A CookieJar over a CookieStore, so cookies outlive the process.
 */
public class PersistentCookieJar implements CookieJar {
    private final CookieStore cookieStore;

    public PersistentCookieJar(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    public CookieStore getCookieStore() {
        return cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // The URL is not passed on, so the store receives only the cookies.
        cookieStore.saveAll(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.load(url);
    }
}
