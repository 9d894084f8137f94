/*
 * Mutable pair of a String key and an Object value. Setters can replace either one after
 * construction, and neither is checked for null.
 */
package presenter2;

/**
 * 键值对。
 */
public class KeyValue {
    private String key;
    private Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
