package presenter2;

/**
 * A cache policy that a request may carry; the policies that RxCacheProvider runs are CacheKey.
 */
public interface CachePolicy2 {
}
