/*
 * Two fixed request codes with distinct values, so their results can be told apart.
 */
package presenter2;

public class RequestCodes {

    public static final int REQUEST_CODE_FIRST = 32817;

    public static final int REQUEST_CODE_SECOND = 32824;
}
