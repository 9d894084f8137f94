/*
 * Declares a stack of objects that can be added to, removed from by object or index, cleared and
 * read in pages, plus handler and callback types.
 */
package presenter2;

import java.util.Deque;
import java.util.Map;

public interface NavigationStack {

    void setHandler(StackHandler handler);

    void add(Object obj);

    Deque<Object> getRange(int pageSize, int page);

    void remove(Object obj);

    void removeAt(int index);

    void clear();

    interface StackHandler {
        void handle(Map<String, Object> stringObjectMap, StackCallback stackCallback);
    }

    interface StackCallback {
        void onResult(Deque objects);

        void onDone();
    }
}
