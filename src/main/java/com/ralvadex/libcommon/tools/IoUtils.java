/*
 * Static helpers that parse integers, using -1 for empty or failed input, and drain an InputStream
 * into text or bytes, closing the stream afterwards. Read errors are logged, and whatever data was
 * read so far is returned instead of an exception.
 */
package com.ralvadex.libcommon.tools;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 流读取与数字解析相关的工具类
 */

public class IoUtils {
    private static final String TAG = IoUtils.class.getSimpleName();

    public static int parseInt(String value) throws NumberFormatException {
        // Null or empty input gives -1, but non-numeric text still throws. Input "-1" also gives
        // -1, so it cannot be told apart from empty input.
        return !TextUtils.isEmpty(value) ? Integer.parseInt(value) : -1;
    }

    public static int parseIntOrDefault(String value) {
        // Same as parseInt, except that any parse failure is logged and also gives -1.
        if(!TextUtils.isEmpty(value)){
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * io流转string
     */
    public static String readStreamAsString(InputStream is) {
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            // Appends "\n" after every line, so "a\r\nb" becomes "a\nb\n". Decoding uses the
            // default charset, and the stream is closed even after an error.
            while ((line = in.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * io流转byte
     */
    public static byte[] readStreamAsBytes(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffers = new byte[1024];

        try {
            int len;
            // Copies in 1024-byte chunks. After an IOException the bytes copied so far are still
            // returned.
            while ((len = inputStream.read(buffers)) != -1) {
                byteArrayOutputStream.write(buffers, 0, len);
            }
        } catch (IOException e) {
            LogUtils.w(TAG, "file is no exits");
            e.printStackTrace();
        }

        try {
            // Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns
            // the collected bytes.
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 关闭数据输入流
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return byteArrayOutputStream.toByteArray();
    }
}
