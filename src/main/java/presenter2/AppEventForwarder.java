/*
 * Bus listener, registered by EventDispatcher.registerHostListener, that hands each event id and
 * payload unchanged to EventDispatcher.dispatchEvent.
 */
package presenter2;

import com.drarono.bundleforbundle.event.BundleEventListener;
import com.drarono.bundleforbundle.event.EventConstans;

/**
 * @desc 事件转发器
 */
public class AppEventForwarder implements BundleEventListener {

    @Override
    public void onEvent(@EventConstans.AppEventId int eventId, String data) {
        EventDispatcher.dispatchEvent(eventId, data);
    }
}
