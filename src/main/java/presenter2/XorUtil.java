/*
 * Applies a repeating-key XOR to the UTF-8 bytes of a string. XOR is its own inverse, so
 * xorDecrypt simply calls xorCrypt with the same password.
 */
package presenter2;

import android.text.TextUtils;

import java.nio.charset.Charset;

public class XorUtil {
    private static final Charset TAG = Charset.forName("utf-8");

    /**
     * XOR加密。
     *
     * @param str 原字符串
     * @param pwd 密码
     */
    public static String xorCrypt(String str, String pwd) {
        // 如果密码为空，则不对数据进行加密
        if (TextUtils.isEmpty(pwd)) {
            return str;
        }

        return new String(xorBytes(str.getBytes(TAG), pwd.getBytes(TAG)), TAG);
    }

    public static String xorDecrypt(String str, String pwd) {
        return XorUtil.xorCrypt(str, pwd);
    }


    /**
     * XOR转换
     *
     * @param bufsrc  被加解密的数据
     * @param bufkeys 密码数据
     */
    private static byte[] xorBytes(byte[] bufsrc, byte[] bufkeys) {
        // Overwrites bufsrc in place and returns the same array, cycling through the key: with a
        // 3-byte key, source byte 4 is XORed with key byte 1 again. The inner break stops as soon
        // as the source runs out partway through the key.
        int len = bufsrc.length;
        for (int i = 0; i < len; ) {
            for (final int c : bufkeys) {
                bufsrc[i] = (byte) (c ^ bufsrc[i]);
                i++;
                if (i >= len)
                    break;
            }
        }

        return bufsrc;
    }
}
