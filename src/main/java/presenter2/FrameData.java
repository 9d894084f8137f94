/*
 * Carries one raw frame's bytes and timestamp into VideoDistributor.queueFrame.
 */
package presenter2;

import java.nio.ByteBuffer;

public class FrameData {
    public ByteBuffer buffer;
    public long timestamp;
}
