/*
 * Keeps cookies in an insertion-ordered map keyed by name, "@", domain and path, filled from
 * SharedPreferences when the store is constructed. saveAll updates the map and writes persistent
 * cookies to the preferences as tab-separated text. load returns the unexpired cookies that match
 * a URL and purges expired ones from both the map and the preferences. Every public method is
 * synchronized on the instance, so the map and the preference edits change together.
 */
package presenter2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The cookies that responses set, by name, domain and path. Persistent cookies are also kept in
 * SharedPreferences and come back in the next process; session cookies live in memory only.
 */
public class CookieStore {
    private static final String PREFS_NAME = "http_cookie_store";

    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public CookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The preference keys become the map keys again. An entry whose text does not decode is
        // skipped but stays in the preferences.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    /**
     * Every stored cookie, expired ones included.
     */
    public synchronized List<Cookie> getCookies() {
        return new ArrayList<>(cookies.values());
    }

    /**
     * A cookie replaces the stored one of the same name, domain and path; an expired one removes it.
     */
    public synchronized void saveAll(List<Cookie> newCookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : newCookies) {
            String key = cookie.name() + "@" + cookie.domain() + cookie.path();
            // A cookie that arrives already expired deletes the stored one, so a server can clear
            // a cookie by resending it with a past expiry.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                cookies.remove(key);
                editor.remove(key);
                continue;
            }
            cookies.put(key, cookie);
            if (cookie.persistent()) {
                editor.putString(key, encode(cookie));
            } else {
                editor.remove(key);
            }
        }
        // apply writes to disk asynchronously, and the in-memory map is already up to date.
        editor.apply();
    }

    /**
     * The unexpired cookies that match url; expired ones are dropped.
     */
    public synchronized List<Cookie> load(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        SharedPreferences.Editor editor = prefs.edit();
        Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Cookie> entry = it.next();
            Cookie cookie = entry.getValue();
            // Expiry is checked before matching, so an expired cookie is purged even when it does
            // not match url.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                it.remove();
                editor.remove(entry.getKey());
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        editor.apply();
        return result;
    }

    public synchronized void clear() {
        cookies.clear();
        prefs.edit().clear().apply();
    }

    private static String encode(Cookie cookie) {
        return cookie.name() + "\t" + cookie.value() + "\t" + cookie.expiresAt() + "\t" + cookie.domain()
                + "\t" + cookie.path() + "\t" + cookie.secure() + "\t" + cookie.httpOnly() + "\t" + cookie.hostOnly();
    }

    private static Cookie decode(String text) {
        // The -1 limit keeps trailing empty fields, so the count stays at eight. A name or value
        // containing a tab gives more than eight parts, and that cookie is dropped.
        String[] parts = text.split("\t", -1);
        if (parts.length != 8) {
            return null;
        }
        try {
            Cookie.Builder builder = new Cookie.Builder().name(parts[0]).value(parts[1])
                    .expiresAt(Long.parseLong(parts[2])).path(parts[4]);
            // When the cookie was host-only, hostOnlyDomain restores it so that it matches only
            // that exact host again.
            if (Boolean.parseBoolean(parts[7])) {
                builder.hostOnlyDomain(parts[3]);
            } else {
                builder.domain(parts[3]);
            }
            if (Boolean.parseBoolean(parts[5])) {
                builder.secure();
            }
            if (Boolean.parseBoolean(parts[6])) {
                builder.httpOnly();
            }
            return builder.build();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
