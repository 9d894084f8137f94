/*
 * Integer constants whose values repeat: FLAG_1, FLAG_3, FLAG_6 and FLAG_8 all equal 1, so a value
 * alone cannot tell these names apart.
 */
package presenter2;

public class PlayerFlags {

    public static final int FLAG_1 = 1;

    public static final int FLAG_2 = 2;

    public static final int FLAG_3 = 1;

    public static final int FLAG_4 = 3;

    public static final int FLAG_5 = 2;

    public static final int FLAG_6 = 1;

    public static final int FLAG_7 = 2;

    public static final int FLAG_8 = 1;

    public static final int FLAG_9 = 3;

    public static final int FLAG_10 = 2;

}
