/*
 * Contract for building a View under a given parent and for a release step.
 */
package presenter2;

import android.view.View;
import android.view.ViewGroup;

public interface ViewCreator {

    View createView(ViewGroup parent);

    void release();
}
