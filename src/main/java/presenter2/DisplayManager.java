/*
 * A display controller that is bound to a parent ViewGroup of type T through attach().
 */
package presenter2;

import android.view.ViewGroup;

public interface DisplayManager<T extends ViewGroup> extends DisplayController {
    void attach(T parent);
}
