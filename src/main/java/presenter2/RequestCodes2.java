/*
 * Interface constant holding 3000 as the default request code.
 */
package presenter2;

public interface RequestCodes2 {

    int REQUEST_CODE_DEFAULT = 3000;

}
