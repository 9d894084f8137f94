// Stand-in for the UPnP library's SSDP packet (the library is not served): one search response
// or notification, with its header fields by name.
package com.hpplay.cybergarage.upnp.ssdp;

public class SSDPPacket {
    private final byte[] data;

    public SSDPPacket(byte[] data, int length) {
        this.data = new byte[length];
        System.arraycopy(data, 0, this.data, 0, length);
    }

    public byte[] getData() {
        return data;
    }

    /**
     * A header's value (names match in any case), or "".
     */
    public String getHeader(String name) {
        for (String line : new String(data).split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return "";
    }

    public String getLocation() {
        return getHeader("LOCATION");
    }

    /**
     * True for a notification that the device leaves.
     */
    public boolean isByeBye() {
        return getHeader("NTS").contains("ssdp:byebye");
    }
}
