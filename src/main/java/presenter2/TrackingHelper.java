package presenter2;

/**
 * Counts the taps of the settings page (personal info, the customer service call) as click
 * events.
 */
public class TrackingHelper {
    public static void trackSettingClick() {
        EventTracker2.getInstance().track("shezhi_gerenziliao");
    }

    public static void trackCallCustomerService() {
        EventTracker2.getInstance().track("shezhi_kefudianhua");
    }
}
