package presenter2;

import com.danikula.videocache.O000OO00;

/**
 * Passes the URL to O000OO00.O00000o and returns its result.
 */
public class ProxyUrlTransformer implements UrlTransformer{

    @Override
    public String transform(String url) {
        return O000OO00.O00000o(url);
    }
}
