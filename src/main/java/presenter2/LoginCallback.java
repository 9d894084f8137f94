/*
 * Callbacks for a ready signal, named events with string parameters, and lifecycle changes.
 */
package presenter2;

public interface LoginCallback {
     void onReady();

     void onEvent(String event, String params);

     void onPause();

     void onResume();

     void onStop();

     void onDestroy();
}
