/*
 * Four string constants whose values match their name suffixes.
 */
package presenter2;

public class TypeCodes {
    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";
    public static final String TYPE_8 = "8";
    public static final String TYPE_4 = "4";
}
