/*
 * Builds the raw text of two fixed HTTP/1.1 requests, a GET of /server-info and a POST of
 * /reverse, by joining header-name constants with literal values and String.format placeholders.
 * Each header line ends in CRLF and each request ends with an empty line; Content-Length is 0 in
 * both, so no body follows.
 */
package presenter2;

public class HttpMessages {
    private static String serverInfoLine = "GET /server-info HTTP/1.1\r\n";
    private static String deviceIdHeader = "X-LeLink-Device-ID: ";
    private static String mobileChannelHeader = "Mobile-Devices-Channel: ";
    private static String mobileChannelHeaderAlt = "Mobile-Devices-Channel: ";
    private static String mobileVersionHeader = "Mobile-Devices-Version: ";
    private static String deviceTypeHeader = "DeviceType: ";
    private static String contentLengthHeader = "Content-Length: ";
    private static String userAgentHeader = "User-Agent: ";
    private static String reverseLine = "POST /reverse HTTP/1.1\r\n";
    private static String sessionIdHeader = "X-LeLink-Session-ID: ";
    private static String upgradeHeader = "Upgrade: ";
    private static String connectionHeader = "Connection: ";
    private static String appleSessionIdHeader = "X-Apple-Session-ID: ";
    private static String applePurposeHeader = "X-Apple-Purpose: ";
    private static String mediaControlAgent = "MediaControl/1.0\r\n";

    /**
     * Needs at least five values or it throws ArrayIndexOutOfBoundsException, and extras are
     * ignored. values[1] and values[2] both go under the same channel header name, so that header
     * appears twice, and DeviceType is sent with an empty value.
     */
    public static String buildServerInfoRequest(String... values) {
        return String.format(serverInfoLine +
                HttpMessages.deviceIdHeader + "%s\r\n" +
                HttpMessages.mobileChannelHeaderAlt + "%s\r\n" +
                HttpMessages.mobileChannelHeader + "%s\r\n" +
                HttpMessages.mobileVersionHeader + "%s\r\n" +
                HttpMessages.deviceTypeHeader + "\r\n" +
                HttpMessages.contentLengthHeader + "0\r\n" +
                HttpMessages.userAgentHeader + "HappyCast3,1\r\n" +
                HttpMessages.sessionIdHeader + "%s\r\n\r\n",
                values[0],
                values[1],
                values[2],
                values[3],
                values[4]);
    }

    /**
     * Uses only values[0], as the session ID. The Upgrade and Connection headers ask to switch the
     * connection to PTTH/1.0, and the user-agent constant carries its own CRLF, so none is added
     * after it.
     */
    public static String buildReverseRequest(String... values) {
        return String.format(reverseLine +
                HttpMessages.upgradeHeader + "PTTH/1.0\r\n" +
                HttpMessages.connectionHeader + "Upgrade\r\n" +
                HttpMessages.applePurposeHeader + "event\r\n" +
                HttpMessages.contentLengthHeader + "0\r\n" +
                HttpMessages.userAgentHeader + HttpMessages.mediaControlAgent +
                HttpMessages.appleSessionIdHeader + "%s\r\n\r\n" ,
                values[0]);
    }
}
