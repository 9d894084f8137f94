package presenter2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class for managing requests handlers.
 */
public class RequestManagerImpl implements RequestManager {

    private final List<Stoppable> requests = Collections.synchronizedList(new ArrayList<Stoppable>());
    protected long requestCount;

    public List<Stoppable> getRequests() {
        return requests;
    }

    @Override
    public void stopAll() {
        for (Stoppable request : new ArrayList<>(requests)) {
            request.onFinish();
        }
    }

    /**
     * Called by a request handler when it has finished.
     *
     * @param request the finished request handler
     */
    @Override
    public void removeRequest(Stoppable request) {
        requests.remove(request);
    }

    /**
     * Registers the request handler and starts it on a new daemon thread.
     *
     * @param request the request handler, which must also be a Runnable
     */
    @Override
    public void addRequest(Stoppable request) {
        requestCount++;
        requests.add(request);
        createThread(request).start();
    }

    protected Thread createThread(Stoppable request) {
        Thread thread = new Thread((Runnable) request);
        thread.setDaemon(true);
        thread.setName("Request thread  " + requestCount);
        return thread;
    }
}
