/*
 * Gives the numbered options of the service manager readable names for logging, and is used only
 * for display.
 */
package com.hpplay.sdk.source.browse.model;

/**
 * The names of the numbered options of the service manager, for its log.
 */
public class LelinkOption {

    public static String getName(int option) {
        switch (option) {
            case 65539:
                return "INTERACT_LISTENER";
            case 65540:
                return "AUTH_LISTENER";
            case 65541:
                return "FILTER_TV_501";
            case 65543:
                return "RELEASE";
            case 393217:
                return "DELETE_LOCAL_SERVICE";
            case 1048593:
                return "CONFERENCE_SERVER_URL";
            case 1048594:
                return "STAFF_INFO";
            case 1048611:
                return "PIN_CODE_LISTENER";
            case 1048612:
                return "PIN_CODE";
            case 1048615:
                return "SOURCE_LISTENER";
            // Options without a name fall back to their number as text, for example 7 gives "7",
            // so logging never fails on a new option.
            default:
                return String.valueOf(option);
        }
    }
}
