package presenter2;

import com.danikula.videocache.ProxyCacheUtils;

/**
 * Passes the URL to ProxyCacheUtils.computeMD5 and returns its result.
 */
public class ProxyUrlTransformer implements UrlTransformer{

    @Override
    public String transform(String url) {
        return ProxyCacheUtils.computeMD5(url);
    }
}
