/*
 * Two int flag values, ON 1 and OFF 0, checked by setAudioEnabled.
 */
package com.hpplay.common.sendcontrol;

public class OnOffFlag {
    public static final int ON = 1;
    public static final int OFF = 0;
}
