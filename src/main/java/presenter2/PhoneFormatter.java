package presenter2;

/**
 * Turns a phone number typed as "138 1234 5678" back into its digits.
 */
public class PhoneFormatter {

    public static String removeSpaces(String phone) {
        return phone == null ? "" : phone.replace(" ", "");
    }
}
