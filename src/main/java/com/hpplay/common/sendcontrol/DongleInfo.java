/*
 * Holds one dongle's identity, network address and hardware details as public final strings. The
 * constructor sets each field once, in the order of its parameters, and nothing checks the values.
 */
package com.hpplay.common.sendcontrol;

/**
 * A dongle's description as its info reply (type 82) lists it.
 */
public class DongleInfo {
    public final String serialNumber;
    public final String guid;
    public final String mac;
    public final String ip;
    public final String model;
    public final String version;
    public final String memory;
    public final String flash;

    /**
     * The arguments map to the fields by position. Passing two strings in swapped order gives no
     * error, and a null is stored as null.
     */
    public DongleInfo(String serialNumber, String guid, String mac, String ip, String model, String version,
                      String memory, String flash) {
        this.serialNumber = serialNumber;
        this.guid = guid;
        this.mac = mac;
        this.ip = ip;
        this.model = model;
        this.version = version;
        this.memory = memory;
        this.flash = flash;
    }
}
