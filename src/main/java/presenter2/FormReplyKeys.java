/*
 * Holds one shared string constant used as a form reply key.
 */
package presenter2;

public interface FormReplyKeys {
    String formReplyKey = "keyformpagerepleactivity";
}
