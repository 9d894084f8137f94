/*
 * Answers build-flavor and configuration questions with static checks. Each flavor method compares
 * the fixed literal "standard" with another literal, so as written every one of them returns
 * false. The two grouping methods OR those checks together, so they return false too. isConfigured
 * is the only check that reads shared state: on the receiving side it asks the SessionManager
 * singleton whether a server port and a client version have been recorded.
 */
package presenter2;

import android.text.TextUtils;

public class FeatureUtil {

    private static final String TAG = "Feature";
    private static  final int LEVEL_NONE = 0;
    private static  final int LEVEL_LOW = 1;
    private static  final int LEVEL_MID = 2;
    private static  final int LEVEL_HIGH = 3;

    /**
     * Returns true at once when isSource is set. Otherwise serverPort and clientVersion on the
     * SessionManager singleton must both be non-null and non-empty, so the result stays false
     * until that session state has been filled in.
     */
    public static boolean isConfigured(boolean isSource) {
        if (isSource) {
            return true;
        } else {
            String port = SessionManager.getInstance().serverPort;
            String version = SessionManager.getInstance().clientVersion;
            return !(TextUtils.isEmpty(port) || TextUtils.isEmpty(version));
        }
    }

    public static boolean isAmberBuild() {
        return "standard".equals("amber");
    }

    public static boolean isBirchBuild() {
        return "standard".equals("birch");
    }

    public static boolean isCedarBuild() {
        return "standard".equals("cedar");
    }

    public static boolean isDahliaBuild() {
        return "standard".equals("dahlia");
    }

    public static boolean isElmBuild() {
        return "standard".equals("elm");
    }

    public static boolean isFernBuild() {
        return "standard".equals("fern");
    }

    public static boolean isGroveBuild() {
        return "standard".equals("grove");
    }

    public static boolean isHazelBuild() {
        return "standard".equals("hazel");
    }

    public static boolean isIrisBuild() {
        return "standard".equals("iris");
    }

    public static boolean isJuniperBuild() {
        return "standard".equals("juniper");
    }

    public static boolean isLaurelBuild() {
        return "standard".equals("laurel");
    }

    /**
     * Always returns false, and logs the value on every call, so a caller that polls this method
     * writes one log line per call.
     */
    public static boolean isConferenceSdk() {
        boolean isConferenceSdk = false;
        Logger.info(TAG, "isConferenceSDK: " + isConferenceSdk);
        return isConferenceSdk;
    }

    public static boolean isMapleBuild() {
        return "standard".equals("maple");
    }


    /**
     * True when any one of the seven listed flavor checks is true; the order of the OR only
     * decides which checks run before the first match.
     */
    public static boolean isCustomRom() {
        return isIrisBuild() || isAmberBuild() || isDahliaBuild() || isBirchBuild() || isCedarBuild() || isFernBuild() || isElmBuild();
    }

    /**
     * Covers five flavors, all of which also appear in isCustomRom, so any build that is true here
     * is also true there.
     */
    public static boolean isSomeRom() {
        return isCedarBuild() || isAmberBuild() || isDahliaBuild() || isElmBuild() || isBirchBuild();
    }

    public static boolean isNotSupported() {
        return false;
    }

    public static boolean isMui() {
        return "standard".equals("mui");
    }

    public static boolean isOppo() {
        return "standard".equals("oppo");
    }

    public static boolean isVivo() {
        return "standard".equals("vivo");
    }

    public static boolean isNubia() {
        return "standard".equals("nubia");
    }

    public static boolean isKangka() {
        return "standard".equals("kangka");
    }

    public static boolean isHwPad() {
        return "standard".equals("hwpad");
    }

    public static boolean isSmartis() {
        return "standard".equals("smartis");
    }

    public static boolean isVmos() {
        return "standard".equals("vmos");
    }

    public static boolean isDelayedStartSkipped() {
        return "standard".equals("mirror");
    }

    public static boolean isEnabled() {
        return "standard".equals("conference");
    }

    public static boolean isReportDisabled() {
        return "standard".equals("private");
    }
}
