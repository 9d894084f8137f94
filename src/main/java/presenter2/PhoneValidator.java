package presenter2;

import android.text.TextUtils;

/**
 * Checks a mobile number's form, and whether a user is logged in.
 */
public class PhoneValidator {

    /**
     * 11 digits, the first one 1.
     */
    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1\\d{10}");
    }

    public static boolean isLoggedIn() {
        return ActivityCounter.getUserId() > 0;
    }

    /**
     * Whether there is a logged-in user to act for.
     */
    public static boolean isValid() {
        return isLoggedIn();
    }
}
