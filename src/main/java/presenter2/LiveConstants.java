package presenter2;

/**
 * The live shows' message socket: a show's messages come from this address followed by its id.
 */
public interface LiveConstants {
    String MESSAGE_URL_PREFIX = "wss://livesocket.autonews.example/live/";
}
