// Stand-in for the UPnP library's device (the library is not served): a device of a parsed
// description, its SSDP packet, and the absolute URLs of its services.
package com.hpplay.cybergarage.upnp;

import com.hpplay.cybergarage.upnp.ssdp.SSDPPacket;
import com.hpplay.cybergarage.xml.Node;

import java.net.URL;

public class Device {
    private final Node root;
    private final Node device;
    private String location;
    private SSDPPacket ssdpPacket;

    public Device(Node root, Node device) {
        this.root = root;
        this.device = device;
    }

    public String getFriendlyName() {
        return device.getNodeValue("friendlyName");
    }

    public String getManufacturer() {
        return device.getNodeValue("manufacturer");
    }

    public String getModelName() {
        return device.getNodeValue("modelName");
    }

    public String getSerialNumber() {
        return device.getNodeValue("serialNumber");
    }

    public String getDeviceType() {
        return device.getNodeValue("deviceType");
    }

    public String getUDN() {
        return device.getNodeValue("UDN");
    }

    /**
     * The description's URL: as set, else the one in the SSDP packet.
     */
    public String getLocation() {
        if (location == null && ssdpPacket != null) {
            return ssdpPacket.getLocation();
        }
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public SSDPPacket getSSDPPacket() {
        return ssdpPacket;
    }

    public void setSSDPPacket(SSDPPacket ssdpPacket) {
        this.ssdpPacket = ssdpPacket;
    }

    public String getServiceControlURL(String serviceType) {
        return getServiceURL(serviceType, "controlURL");
    }

    /**
     * A service's URL, resolved against URLBase or the description's URL; null when the device
     * has no such service.
     */
    private String getServiceURL(String serviceType, String urlName) {
        Node list = device.getNode("serviceList");
        if (list == null) {
            return null;
        }
        for (Node service : list.getNodes()) {
            if (serviceType.equals(service.getNodeValue("serviceType"))) {
                String base = root.getNodeValue("URLBase");
                if (base.isEmpty()) {
                    base = getLocation();
                }
                try {
                    return new URL(new URL(base), service.getNodeValue(urlName)).toString();
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }
}
