/*
 * Integer status codes for a share result: zero for success, one for failure.
 */
package presenter2;

public interface ShareStatus {

  int STATUS_OK = 0;
  int STATUS_FAIL = 1;
}
