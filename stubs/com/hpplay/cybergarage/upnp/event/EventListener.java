// Stand-in for the UPnP library's event listener (the library is not served): hears a renderer's
// state variable changes.
package com.hpplay.cybergarage.upnp.event;

public interface EventListener {
    void eventNotifyReceived(String uuid, long seq, String varName, String value);
}
