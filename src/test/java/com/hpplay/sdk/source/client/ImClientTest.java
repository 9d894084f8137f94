/*
 * Starts a one-connection loopback server and runs an AbstractBlockingClient on a daemon thread.
 * The test reads and discards the client's opening packet, then writes three framed packets: two
 * in a single write, and a third split at byte 10 with a 200 ms pause between the parts. It waits
 * up to 5 s for three onMessage calls, then stops the client and compares each hex code and body
 * with the expected text.
 */
package com.hpplay.sdk.source.client;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The blocking IM client's read loop against a server on the loopback address: each packet is
 * handed on whole, whether several come in one write or one comes in parts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImClientTest {
    @Test
    public void eachPacketIsReadWholeWhenSeveralArriveTogetherOrOneArrivesInParts() throws Exception {
        // onMessage runs on the client's reader thread, so a thread-safe list collects the
        // results.
        List<String> messages = new CopyOnWriteArrayList<>();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try (ServerSocket server = new ServerSocket(0, 1, loopback)) {
            AbstractBlockingClient client = new AbstractBlockingClient(loopback.getHostAddress(),
                    server.getLocalPort(), "d1", "k", "a") {
                @Override
                protected void onMessage(long code, String message) {
                    // The expected text repeats the digits before the comma in each body, which
                    // shows the client reads that part as a hex code.
                    messages.add(Long.toHexString(code) + " " + message);
                }

                @Override
                protected void onPacket(Long length, Long protocol, Long operation, Long subType, Long code,
                                        String message) {
                }

                @Override
                protected void onText(String text) {
                }

                @Override
                protected void onConnectionChanged(boolean connected) {
                }

                @Override
                protected void onKeepAlive() {
                }

                @Override
                protected void onAck() {
                }

                @Override
                protected void onDisconnected() {
                }
            };
            Thread reader = new Thread(client);
            reader.setDaemon(true);
            reader.start();
            try (Socket socket = server.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                // The first int is the packet's total length, and that total includes the int
                // itself, hence the minus 4. A 40-byte opening packet, for example, leaves 36
                // bytes to skip.
                in.readFully(new byte[in.readInt() - 4]);
                OutputStream out = socket.getOutputStream();
                // Both packets go out in one write, so the client must split them apart at the
                // frame boundary.
                out.write(PacketCodec.append(packet("1a,{\"k\":1}"), packet("1b,{\"k\":2}")));
                byte[] third = packet("1c,{\"k\":3}");
                // These 10 bytes do not even cover the 16-byte header, so the client must wait for
                // more data before it can frame the packet.
                out.write(third, 0, 10);
                // The pause makes the two parts arrive as separate reads.
                Thread.sleep(200);
                out.write(third, 10, third.length - 10);
                long end = System.currentTimeMillis() + 5000;
                // Polls until three messages arrive or 5 s pass. A slow or broken client then
                // fails the assertion instead of hanging the test.
                while (messages.size() < 3 && System.currentTimeMillis() < end) {
                    Thread.sleep(50);
                }
            } finally {
                // Stopping the client in finally ends its loop even when a write fails.
                client.stop();
            }
        }
        assertEquals(Arrays.asList("1a {\"k\":1}", "1b {\"k\":2}", "1c {\"k\":3}"), messages);
    }

    private static byte[] packet(String body) {
        // Builds a 16-byte header followed by the body. The header holds the total length (body
        // plus 16), a short 16, a short 1, an int 5 and an int 1. For example, "1a,{"k":1}" is 10
        // ASCII bytes, giving a total of 26.
        return ByteBuffer.allocate(body.length() + 16).putInt(body.length() + 16).putShort((short) 16)
                .putShort((short) 1).putInt(5).putInt(1).put(body.getBytes()).array();
    }
}
