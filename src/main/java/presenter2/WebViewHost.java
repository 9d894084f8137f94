/*
 * Lets web-page code reach the hosting screen: its Activity, WebView, title, progress bar, back
 * navigation and loading.
 */
package presenter2;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ProgressBar;

public interface WebViewHost {
    Activity getActivity();

    WebView getView();

    void setTitle(String title);

    void setProgressBar(ProgressBar progressBar);

    boolean canGoBack();

    void goBack();

    void loadUrl(String url);

    void refresh();
}
