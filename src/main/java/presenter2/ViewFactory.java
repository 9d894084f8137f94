/*
 * Builds a View for a given container and can be reset.
 */
package presenter2;

import android.view.View;
import android.view.ViewGroup;

public interface ViewFactory {
    View createView(ViewGroup container);
    void reset();
}
