/*
 * Six int codes, 7801 through 7806; EVENT_CODE_4 is declared before EVENT_CODE_3.
 */
package presenter2;

public interface EventCodes {

    int EVENT_CODE_1 = 7801;

    int EVENT_CODE_2 = 7802;

    int EVENT_CODE_4 = 7804;

    int EVENT_CODE_3 = 7803;

    int EVENT_CODE_5 = 7805;

    int EVENT_CODE_6 = 7806;
}
