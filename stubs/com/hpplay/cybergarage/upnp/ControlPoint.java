// Stand-in for the UPnP library's control point (the library is not served): finds media
// renderers with SSDP (search responses and notifications on 239.255.255.250:1900), reads each
// one's description and tells the listeners when a device comes or goes.
package com.hpplay.cybergarage.upnp;

import com.hpplay.cybergarage.upnp.ssdp.SSDPPacket;
import com.hpplay.cybergarage.xml.Node;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import presenter2.DeviceChangeListener;

public class ControlPoint {
    public static final String SSDP_ADDRESS = "239.255.255.250";
    public static final int SSDP_PORT = 1900;
    private static final String SEARCH_TARGET = "urn:schemas-upnp-org:device:MediaRenderer:1";
    private final String uid;
    private final List<DeviceChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private volatile DatagramSocket searchSocket;
    private volatile MulticastSocket notifySocket;

    public ControlPoint(String uid) {
        this.uid = uid;
    }

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        listeners.add(listener);
    }

    public void removeDeviceChangeListener(DeviceChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Opens the search socket, and the notification socket when port 1900 can be had, then
     * searches once; false when neither opens.
     */
    public synchronized boolean start() {
        stop();
        try {
            searchSocket = new DatagramSocket();
            listen(searchSocket);
        } catch (Exception e) {
            searchSocket = null;
        }
        try {
            MulticastSocket socket = new MulticastSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(SSDP_PORT));
            socket.joinGroup(InetAddress.getByName(SSDP_ADDRESS));
            notifySocket = socket;
            listen(notifySocket);
        } catch (Exception e) {
            notifySocket = null;
        }
        search();
        return searchSocket != null || notifySocket != null;
    }

    /**
     * Asks every media renderer to answer.
     */
    public void search() {
        DatagramSocket socket = searchSocket;
        if (socket == null) {
            return;
        }
        // This stub always searches for the MediaRenderer device type, whereas the library's
        // search() with no argument searches for root devices.
        String request = "M-SEARCH * HTTP/1.1\r\nHOST: " + SSDP_ADDRESS + ":" + SSDP_PORT + "\r\n"
                + "MAN: \"ssdp:discover\"\r\nMX: 3\r\nST: " + SEARCH_TARGET + "\r\nUSER-AGENT: " + uid + "\r\n\r\n";
        try {
            byte[] data = request.getBytes();
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(SSDP_ADDRESS), SSDP_PORT));
        } catch (Exception e) {
            // a search that cannot go out finds nothing; the next one tries again
        }
    }

    public synchronized void stop() {
        if (searchSocket != null) {
            searchSocket.close();
            searchSocket = null;
        }
        if (notifySocket != null) {
            notifySocket.close();
            notifySocket = null;
        }
    }

    /**
     * Stops and forgets the devices found.
     */
    public void release() {
        stop();
        devices.clear();
    }

    private void listen(final DatagramSocket socket) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[2048];
                while (!socket.isClosed()) {
                    try {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        socket.receive(packet);
                        onPacket(new SSDPPacket(packet.getData(), packet.getLength()));
                    } catch (Exception e) {
                        // a closed socket ends the loop; a bad packet is skipped
                    }
                }
            }
        }, "SSDPListener");
        thread.setDaemon(true);
        thread.start();
    }

    private void onPacket(SSDPPacket packet) throws Exception {
        String usn = packet.getHeader("USN");
        String udn = usn.contains("::") ? usn.substring(0, usn.indexOf("::")) : usn;
        // Devices leave this stub's list only through an ssdp:byebye notification or release().
        // The library also drops devices whose announced lease (max-age) has run out.
        if (packet.isByeBye()) {
            Device gone = devices.remove(udn);
            if (gone != null) {
                for (DeviceChangeListener listener : listeners) {
                    listener.deviceRemoved(gone);
                }
            }
            return;
        }
        String location = packet.getLocation();
        if (location.isEmpty() || udn.isEmpty() || devices.containsKey(udn)) {
            return;
        }
        Node root = UPnP.getXMLParser().parse(new URL(location));
        Node node = root.getNode("device");
        if (node == null) {
            return;
        }
        Device device = new Device(root, node);
        device.setLocation(location);
        device.setSSDPPacket(packet);
        if (devices.putIfAbsent(udn, device) == null) {
            for (DeviceChangeListener listener : listeners) {
                listener.deviceAdded(device);
            }
        }
    }
}
