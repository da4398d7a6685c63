/*
 * Hashes a string with MD5 over its UTF-8 bytes and returns the digest as lowercase hex.
 */
package app.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Util {
    /**
     * Delegates to encodeMd5 and gives the same result.
     */
    public static String encode(String string) {
        return encodeMd5(string);
    }

    /**
     * @param str_com 要加密的字符串
     * @return 加密后的字符串
     */
    public static String encodeMd5(String str_com) {

        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            // 通过 Md5Util.encode(src)抛出的 Runtime exception
            throw new RuntimeException(e);
        }
        // A null str_com throws NullPointerException here.
        byte[] bytes = str_com.getBytes(StandardCharsets.UTF_8);

        byte[] d = md5.digest(bytes);
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < d.length; i++) {
            int b = d[i] & 0xff;// d[i]为byte类型，32位高24位自动补1
            // Pads single-digit values so each byte takes two characters: 0x0a gives "0a" and 0xff
            // gives "ff". The 16-byte digest therefore always yields 32 characters.
            if (b < 0x10) {
                stringBuffer.append("0");
            }
            stringBuffer.append(Integer.toHexString(b));
        }

        return stringBuffer.toString();
    }
}
