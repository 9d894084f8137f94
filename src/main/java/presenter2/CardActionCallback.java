/*
 * Callback contract that lets an implementer react to show, dismiss, retry, completion and error
 * events, bind text, edit and image widgets, record tracking events, and bind each item of type T
 * by view type and position.
 */
package presenter2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface CardActionCallback<T> {
    void onShow();

    void onDismiss();

    void onRetry();

    void onComplete();

    void onError(String msg);

    void onUrlOpen(String url);

    void onTagClick(String tag);

    void showText(String event);

    void bindTextView(TextView view);

    void bindEditText(EditText view, String hint);

    void showImage(String url, LinearLayout container, ImageView view);

    void trackEvent(String path, String event, String tag);

    void onItemBound(int itemViewType, T items, View view, int position);

    void setLoading(boolean isLoading);
}
