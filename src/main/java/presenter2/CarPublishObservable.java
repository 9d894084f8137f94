package presenter2;

import java.util.Observable;

/**
 * Tells the car model screens (the Observers added with addObserver) about changes made in the
 * review lists and the price list: a chosen tag, a praised or followed review, a car added to the
 * comparison. Each observer's update gets the object published.
 */
public class CarPublishObservable extends Observable {

    private static final CarPublishObservable INSTANCE = new CarPublishObservable();

    public static CarPublishObservable getInstance() {
        return INSTANCE;
    }

    public void publish(Object data) {
        setChanged();
        notifyObservers(data);
    }

    public void post(Object data) {
        publish(data);
    }

    public void follow(Object user) {
        publish(user);
    }

    public void notifyCompare(Object view) {
        publish(view);
    }
}
