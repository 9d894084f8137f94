/*
 * Runs one connection on its own thread. It connects, then either does an encrypted handshake and
 * reads length-prefixed frames, or sends raw bytes, reads one reply and parses a plain
 * request-like stream. Each decoded message reaches the DataCallback as a String. Call configure
 * before start, because run sends the stored data and reports through the stored callback. stop
 * sets the flag and closes the streams, so a pending read fails and the loop ends; socket, input,
 * output, host and port are inherited from BaseSender.
 */
package presenter2;

import com.hpplay.sdk.source.protocol.encrypt.LelinkEncryptHandshake;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class ProtocolReceiver  extends  BaseSender implements Runnable{
    private static final String TAG = "ProtocolReceiver";
    /**
     * Each header constant is exactly 11 characters long, matching the 11-byte probe read in run.
     */
    private static final String HEART_HEADER = "POST /heart";
    private static final String EVENT_HEADER = "POST /event";
    private static final String PHOTO_HEADER = "POST /photo";
    private DataCallback callback;
    private Thread thread;
    private byte[] data;
    /**
     * receivedLength and buffer carry a partly read encrypted frame across readPacket calls. A
     * receivedLength of 0 means the next read is a 4-byte length prefix.
     */
    private  int receivedLength = 0;
    private byte[] buffer = null;


    /**
     * Delivered to the callback in place of any message when the handshake fails.
     */
    public static final String ENCRYPT_FAILED = "encrypt_failed";

    /**
     * Volatile because stop writes it on the caller's thread while run reads it on the receiver
     * thread.
     */
    private volatile boolean stopped = false;
    private LelinkEncryptHandshake encryptor;

    /**
     * Leaves encryptor null, so run takes the plain, unencrypted path.
     */
    public ProtocolReceiver(String host, int port) {
        this.host = host;
        this.port = port;
        Logger.debug(TAG, "create reverse");
    }

    public ProtocolReceiver(String host, int port,String uuid) {
        this.host = host;
        this.port = port;
        this.encryptor = new LelinkEncryptHandshake(uuid);
        encryptor.setPinCode(null);
        Logger.debug(TAG, "create reverse");
    }

    public ProtocolReceiver(String host, int port,String uuid,String pinCode) {
        this.host = host;
        this.port = port;
        this.encryptor = new LelinkEncryptHandshake(uuid);
        encryptor.setPinCode(pinCode);
        Logger.debug(TAG, "create reverse");
    }

    public void configure(DataCallback callback, byte[] data){
        this.callback = callback;
        this.data = data;
    }

    /**
     * A new thread is made only when none is held. stop clears the thread, so the receiver can be
     * started again afterwards.
     */
    public void start(){
        if(thread == null) {
            stopped = false;
            Logger.debug(TAG, "---------------------->startReceive");
            thread = new Thread(this);
            thread.start();
        }
    }

    /**
     * Shares the object lock with closeStreams. With the callback nulled, the null checks before
     * each onData in run skip delivery.
     */
    public synchronized void stop(){
        this.stopped = true;
        closeStreams();
        this.callback = null;
        if(thread != null) {
            Logger.debug(TAG, "---------------------->stopReceive");
            thread.interrupt();
            thread = null;
        }
    }


    @Override
    public  void  run(){

        // A connection is made only when no socket is held. closeStreams nulls socket, so a
        // restarted run reconnects.
        if(socket == null) {
            connect();
        }

        if(encryptor != null){
            // On handshake failure the callback gets ENCRYPT_FAILED and the thread ends without
            // reading.
            if(!handshake(encryptor,TAG)){
                if(callback != null) callback.onData(ENCRYPT_FAILED);
                return;
            }

            // The configured data is sent once, encrypted. The frame state is then reset so no
            // partial frame is carried over.
            sendEncrypted();
            receivedLength = 0;
            buffer = null;

            while (!stopped ){

                Logger.debug(TAG, stopped  + " start read " + (callback == null));
                // readPacket returns true on end of stream or on an exception, and that ends the
                // loop.
                if(readPacket()){
                    break;
                }

            }
            closeStreams();
            return;
        }else{

            // With no data configured, nothing is sent and the thread goes straight to reading.
            if(data != null){
                sendRawData();
            }
        }

        Logger.debug(TAG, stopped + "----------sendReverse---------------"+ (input == null));
        // Plain read loop: the length of receveData and isHead are the parser state. 11 bytes probes the
        // request line, 1 byte reads header bytes one at a time, and while isHead is set any length
        // reads a body.
        byte[] receveData = new byte[11];
        ArrayList<Byte> headerBytes = new ArrayList<>();
        ArrayList<byte[]> bodyFragments = new ArrayList<>();
        int len = 0;
        boolean isHead = false;
        while (!stopped ){
            // input becomes null once closeStreams has run, for example after stop.
            if(input == null) break;
            try {
                len = input.read(receveData);
            }catch (Exception e){
                Logger.warnCause(TAG, e);
                break;
            }
            // -1 (end of stream) ends the loop, while a zero-length read is retried with the same
            // buffer.
            if(len < 0) break;
            if(len <= 0) continue;
            // Byte-at-a-time mode collects header bytes until AppContext.isHeaderComplete accepts
            // them.
            if(receveData.length == 1 && !isHead){
                headerBytes.add(receveData[0]);
                if(AppContext.isHeaderComplete(headerBytes)) {
                    byte[] bts = new byte[headerBytes.size()];
                    for (int i = 0; i < bts.length; i++) {
                        bts[i] = headerBytes.get(i);
                    }
                    String content = new String(bts);
                    Logger.debug("header", "" + content);

                    // A photo request is delivered as its header text alone, with no body read.
                    // headerBytes is cleared at the next 11-byte probe.
                    if(content.contains(PHOTO_HEADER)){
                        if (callback != null) {
                            callback.onData(content);
                        }
                        receveData = new byte[11];
                    }else {

                        try {
                            int contentLength = AppContext.parseContentLength(content);
                            Logger.debug(TAG, "contentLength" + contentLength);
                            // Only lengths from 1 to 2097151 lead to a body read; any other value
                            // drops the header and returns to probing. For example, Content-Length
                            // 512 makes the next read use a 512-byte buffer with isHead set.
                            if(contentLength > 0 && contentLength < 2097152) {
                                receveData = new byte[contentLength];
                                isHead = true;
                                headerBytes.clear();
                            }else{
                                receveData = new byte[11];
                                headerBytes.clear();
                            }
                        }catch (Exception e){
                            Logger.warnCause(TAG, e);
                            // headerBytes is left as is here and is cleared by the next 11-byte
                            // probe.
                            receveData = new byte[11];
                        }
                    }

                }
            }else if(receveData.length == 11 && !isHead){
                // When the 11 bytes match a known request line, they seed headerBytes so that the
                // completed header text starts with that line. Otherwise they are discarded.
                try {
                    headerBytes.clear();
                    String headstr = new String(receveData, 0, receveData.length);
                    if(headstr.equals(HEART_HEADER) || headstr.equals(EVENT_HEADER) || headstr.equals(PHOTO_HEADER)){
                        for(int i = 0; i < receveData.length; i++) { headerBytes.add(receveData[i]);}
                    }

                    Logger.debug(TAG, headstr );
                }catch (Exception e){Logger.warnCause(TAG, e);}
                // Either way, header reading continues one byte at a time.
                receveData = new byte[1];
            }else{
                headerBytes.clear();
                try{

                    // A short read keeps what arrived and shrinks the next read to the missing
                    // remainder. For example, with Content-Length 100 and 60 bytes read, a 60-byte
                    // fragment is stored and the next buffer is 40 bytes.
                    if(len < receveData.length){
                        Logger.debug(TAG, "---------------------->" + receveData.length + "  ----------------   " + len);
                        byte[] tmpBytes = new byte[len];
                        System.arraycopy(receveData, 0, tmpBytes, 0, len);
                        bodyFragments.add(tmpBytes);

                        int  extra =   receveData.length - len;
                        receveData = new byte[extra];
                        // A remainder of 1 or 11 bytes would look like a header state, so isHead
                        // keeps it in the body branch.
                        isHead = true;
                        continue;
                    }else{

                        // A full read joins the stored fragments with this chunk. Continuing the
                        // example, 60 + 40 gives a 100-byte message.
                        int total = len;
                        for(int i = 0; i < bodyFragments.size(); i++){
                            total += bodyFragments.get(i).length;
                        }

                        byte[] tmpBytes = new byte[total];
                        int ptr = 0;
                        for(int i = 0; i < bodyFragments.size(); i++){
                            System.arraycopy(bodyFragments.get(i), 0, tmpBytes, ptr, bodyFragments.get(i).length);
                            ptr += bodyFragments.get(i).length;
                        }
                        System.arraycopy(receveData, 0, tmpBytes, ptr, len);
                        // Decoded with the platform default charset.
                        String content = new String(tmpBytes, 0, tmpBytes.length);

                        Logger.debug(TAG, content );

                        if (callback != null) {
                            callback.onData(content);
                        }
                        receveData = new byte[11];
                        bodyFragments.clear();

                    }

                }catch (Exception e){
                    Logger.warnCause(TAG, e);
                    receveData = new byte[11];
                    bodyFragments.clear();
                }
                // Reached after a complete body or an error; the short-read path skips this line
                // through continue.
                isHead = false;
            }
        }
        closeStreams();
    }

    /**
     * Writes data, then reads at most one chunk of up to 2048 bytes as the reply. Any longer reply
     * is left for the read loop in run.
     */
    private void sendRawData(){
        byte[] receiveBuffer = new byte[2048];

        try {
            output.write(data);
            output.flush();

            int len = input.read(receiveBuffer);
            if (len < 0) return;
            String response = new String(receiveBuffer, 0, len);
            if (callback != null) {
                callback.onData(response);
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    /**
     * Passes data to the encryptor as the single row of a byte[][]. A failure is only logged, and
     * reading still starts.
     */
    private  void sendEncrypted(){
        try {
            byte[] bts =  encryptor.encrypt(new byte[][]{data});
            output.write(bts);
            output.flush();
        }catch (Exception e){
            Logger.warnCause(TAG, e);
        }
    }

    /**
     * Each call does one step: it reads either the 4-byte length prefix or one chunk of the body.
     * It returns true only when reading should stop. The buffer holds the prefix, dataLength bytes
     * and 16 more. For example, a dataLength of 100 gives a 120-byte buffer with receivedLength at
     * 4, so 116 bytes remain to be read.
     */
    public boolean readPacket() {
        try {

            byte[] receveData = new byte[4];
            if (receivedLength == 0) {
                //读取frame的长度
                int ilen = input.available();
                int len = input.read(receveData, 0, receveData.length);

                if (len < 0) return true;
                int dataLength = AppContext.bytesToInt(receveData);
                // A zero or oversized length returns false and leaves receivedLength at 0, so the
                // next call reads a fresh 4 bytes as a new prefix.
                if (dataLength == 0 || dataLength > 2097152) {
                    return false;
                }
                receivedLength += receveData.length;
                buffer = new byte[receivedLength + dataLength + 16];
                Logger.debug(TAG, " get header ----------> " + receivedLength + " dataLength -->  " + dataLength);
                Logger.debug(TAG, " get header data -->  ilen :" + ilen);
                // The prefix stays at the front, so handlePacket gets the whole frame including
                // its length.
                System.arraycopy(receveData, 0, buffer, 0, receveData.length);

            } else {

                int ilen = input.available();
                Logger.debug(TAG, " get body receveData.len-->" + buffer.length + "   totalLength  " + receivedLength + "  ilen -->  " + ilen);
                // Read what is available (at least one byte), capped at what the frame still needs,
                // so bytes of the next frame stay in the stream.
                byte[] bodyChunk = new byte[Math.max(ilen, 1)];
                if (bodyChunk.length > (buffer.length - receivedLength)) {
                    bodyChunk = new byte[buffer.length - receivedLength];
                }
                int rlen = input.read(bodyChunk, 0, bodyChunk.length);
                if (rlen < 0) return true;
                System.arraycopy(bodyChunk, 0, buffer, receivedLength, rlen);
                receivedLength += rlen;
                // Once the frame is full it is decrypted and delivered, and the state is reset for
                // the next prefix.
                if (receivedLength == buffer.length) {
                    handlePacket(buffer);
                    receivedLength = 0;
                    buffer = null;
                }

            }
        } catch (Exception e) {

            Logger.warnCause(TAG, e);
            Logger.debug(TAG, " start read " + e.toString());
            return true;
        }
        return false;
    }

    /**
     * Decrypts the whole frame with the handshake encryptor, then tries AppContext.decryptBytes on
     * the result. A second-stage result of at least 10 bytes is used; otherwise the first-stage
     * bytes are used. Both are decoded as UTF-8. A null or empty first-stage result delivers
     * nothing.
     */
    void handlePacket(byte[] data) {
        try {
            byte[] bytes =  encryptor.decrypt(data);

            if (bytes != null && bytes.length >0) {
                byte[] deBytes = AppContext.decryptBytes(bytes);
                String content = null;
                if(deBytes != null && deBytes.length >= 10){
                    content = new String(deBytes, 0, deBytes.length, "utf-8");
                }else{
                    content = new String(bytes, 0, bytes.length, "utf-8");
                }

                Logger.debug(TAG, content);

                if (callback != null) {
                    callback.onData(content);
                }

            }

        } catch (UnsupportedEncodingException e) {
            Logger.warnCause(TAG, e);
        }

    }

    /**
     * Each close is tried separately, so a failure on one still closes the others. The fields are
     * nulled so that the read loops exit and a later run reconnects.
     */
    private synchronized void closeStreams(){
        if(input != null) {
            try {
                Logger.debug(TAG, "----------->closeSocket");
                input.close();
            } catch (IOException e) {
                Logger.warnCause(TAG,e);
            }
        }

        if(output != null){
            try {
                output.close();

            } catch (IOException e) {
                Logger.warnCause(TAG,e);
            }
        }

        if(socket != null) {
            try {
                socket.close();

            } catch (IOException e) {
                Logger.warnCause(TAG,e);
            }
        }
        socket = null;
        output = null;
        input = null;
    }

}
