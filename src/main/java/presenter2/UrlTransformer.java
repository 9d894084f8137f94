package presenter2;

/**
 * Turns a URL into another string, such as the name of its cache file.
 */
public interface UrlTransformer {
    String transform(String url);
}
