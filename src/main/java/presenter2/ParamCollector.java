/*
 * Callback contract for passing key/value data, with a string-typed put and a general put.
 */
package presenter2;

/**
 * @desc 传递数据
 */
public interface ParamCollector {
    void putString(String key, String value);

    void put(String key, Object value);
}
