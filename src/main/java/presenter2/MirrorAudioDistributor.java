/*
 * Relays audio packets over one UDP socket to every registered target from its own thread.
 * queuePacket hands packets to the run loop, which stamps a sequence number into bytes 2 and 3 and
 * sends the packet to each target. When nothing has been sent for over 100 ms, the loop sends a
 * fixed silence packet instead. removeAddress only records an address, which the loop applies
 * before the next real packet; shutdown stops the loop and closes the socket.
 */
package presenter2;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class MirrorAudioDistributor extends Thread implements Pausable {

    private final String TAG = "MultiMirrorAudioDistributor";
    private final int TIMEOUT_MS = 3000;
    private final int SEQUENCE_MODULO = 65535;
    /**
     * Holds at most two packets; the offer in queuePacket drops a packet when both slots are full
     * instead of blocking the producer.
     */
    private LinkedBlockingQueue<byte[]> packetQueue = new LinkedBlockingQueue<byte[]>(2);
    private DatagramSocket socket;
    private AtomicBoolean stopped = new AtomicBoolean(false);
    private List<DatagramPacket> targets = new LinkedList<DatagramPacket>();
    private Vector<String> removedAddresses = new Vector<String>();
    private byte[] silencePacket = new byte[]{-128, 96, -60, 62, -89, -110, -14, -38, 0, 0, 0, 0, 0, 104, 52, 0};
    private short sequence = 0;
    private long lastSendTime;
    private boolean paused = false;
    private boolean socketReady;

    public MirrorAudioDistributor() {
        try {
            socket = new DatagramSocket();
            socketReady = true;
        } catch (SocketException e) {
            Logger.warnCause(TAG, e);
        }
    }

    public void addTargets(DatagramPacket... args) {
        for (int i = 0; i < args.length; i++) {
            targets.add(args[i]);
        }
    }

    public void queuePacket(byte[] data) {
        // Packets are dropped while no target is registered.
        if (targets.size() > 0) {
            packetQueue.offer(data);
        }
    }

    @Override
    public void run() {
        super.run();
        while (!stopped.get()) {
            if (packetQueue.size() > 0) {
                removeMatchingTargets();
                byte[] packet = packetQueue.poll();
                sequence++;
                // Writes the sequence big-endian into bytes 2 and 3; for example, sequence 300
                // gives byte 2 = 1 and byte 3 = 44.
                packet[2] = (byte) ((sequence % SEQUENCE_MODULO) >> 8);
                packet[3] = (byte) (sequence % SEQUENCE_MODULO);
                sendToTargets(packet);
                lastSendTime = System.currentTimeMillis();
            } else {
                try {
                    // lastSendTime starts at 0, so the first idle pass sends silence at once;
                    // after that, silence goes out at most once per 100 ms gap.
                    if (System.currentTimeMillis() - lastSendTime > 100) {
                        sequence++;
                        silencePacket[2] = (byte) ((sequence % SEQUENCE_MODULO) >> 8);
                        silencePacket[3] = (byte) (sequence % SEQUENCE_MODULO);
                        sendToTargets(silencePacket);
                        lastSendTime = System.currentTimeMillis();
                    }
                    // An interrupt from shutdown during this sleep ends the loop.
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    Logger.warnCause(TAG, e);
                    break;
                }
            }
        }
    }

    public void removeAddress(String address) {
        removedAddresses.add(address);
    }

    private void removeMatchingTargets() {
        if (removedAddresses.size() > 0) {
            List<String> pending = new LinkedList<String>(removedAddresses);
            // Counts only the addresses in this snapshot, so that any added meanwhile survive the
            // clear below and are handled on the next pass.
            int handled = pending.size();
            for (int i = 0; i < targets.size(); i++) {
                for (int j = 0; j < pending.size(); j++) {
                    if (targets.get(i).getAddress().getHostAddress().equals(pending.get(j))) {
                        pending.remove(j);
                        targets.remove(i);
                        // Restarts the scan from the first target after a removal, because
                        // removing shifts later indices; each pending address removes at most one
                        // target.
                        i = -1;
                        break;
                    }
                }
            }
            removedAddresses.subList(0, handled).clear();
        }
    }

    private void sendToTargets(byte[] data) {
        // Returns without sending on empty data, with no targets, or while paused; run still
        // advances the sequence in these cases.
        if (data.length <= 0 || targets.size() <= 0 || paused) {
            return;
        }
        try {
            for (int i = 0; i < targets.size(); i++) {
                DatagramPacket packet = new DatagramPacket(data, 0, data.length, targets.get(i).getAddress(), targets.get(i).getPort());
                socket.send(packet);
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    public void shutdown() {
        try {
            stopped.set(true);
            interrupt();
            targets.clear();
            packetQueue.clear();
            socket.close();
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resumeStream() {
        paused = false;
    }
}
