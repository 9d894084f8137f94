/*
 * Holds at most two ProtocolMessage items, and on overflow it drops the oldest rather than
 * blocking the producer, while pop blocks a consumer until an item arrives. Both push and pop lock
 * on the queue object. That is why the notifyAll in push can wake a thread waiting in pop.
 */
package presenter2;

import java.util.LinkedList;
import java.util.List;

public class MessageQueue2 {
    private static final  String TAG = "ProtocolQueue";
    private List<ProtocolMessage> objects = new LinkedList();
    private int capacity = 2;

    public MessageQueue2() {
    }

    public synchronized void push(ProtocolMessage data) throws InterruptedException {
        // A full queue loses its head. With capacity 2 holding [a, b], pushing c leaves [b, c].
        if (this.objects.size() >= this.capacity) {
            try {
                this.objects.remove(0);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }

        if (this.objects.size() == 0) {
            this.notifyAll();
        }
        this.objects.add(data);
    }

    public synchronized ProtocolMessage pop() throws InterruptedException {
        // A loop rather than an if, so a woken thread checks for emptiness again before it removes
        // anything.
        while(this.objects.size() == 0) {
            this.wait();
        }

        if (this.objects.size() >= this.capacity) {
            this.notifyAll();
        }

        try {
            return this.objects.remove(0);
        } catch (Exception e) {
            Logger.warnCause(TAG,e);
            return null;
        }
    }

    public void clear() {
        this.objects.clear();
    }

    public int size() {
        return this.objects.size();
    }
}
