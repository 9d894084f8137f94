// Stand-in for the LinkedME deep-link SDK (an outside service, not served). The SDK opens
// MiddleActivity with the link's LinkProperties when a deep link starts the app; no link arrives
// from outside here, so setImmediate (allow the jump on this screen) has nothing to do.
package com.microquation.linkedme.android;

public class LinkedME {
    private static final LinkedME INSTANCE = new LinkedME();

    public static LinkedME getInstance() {
        return INSTANCE;
    }

    public void setImmediate(boolean immediate) {
    }
}
