package presenter2;

/**
 * Counts the taps on the 'me' tab's bar (message, settings, scan) as click events.
 */
public class ClickTracker {
    public static void trackMessageClick() {
        EventTracker2.getInstance().track("gerenzhongxin_xiaoxi");
    }

    public static void trackSettingClick() {
        EventTracker2.getInstance().track("gerenzhongxin_shezhi");
    }

    public static void trackScanClick() {
        EventTracker2.getInstance().track("gerenzhongxin_saoyisao");
    }
}
