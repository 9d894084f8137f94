/*
 * Callbacks for a URL becoming ready or failing, a page being selected, and completion.
 */
package presenter2;

public interface PreloadCallback {
    void onUrlReady(String originUrl);

    void onPageSelected(int position);

    void onComplete();

    void onFail(String originUrl);
}
