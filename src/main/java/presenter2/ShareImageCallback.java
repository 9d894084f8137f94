/*
 * Receives the saved file on success, or a bare failure notice.
 */
package presenter2;

import java.io.File;

public interface ShareImageCallback {

  void onSuccess(File file);

  void onFail();
}
