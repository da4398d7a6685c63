/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters, two per
 * byte; any exception is printed and yields an empty string.
 */
package app.util.hash;

import java.security.MessageDigest;

public class Md5Util {
    /**
     * getBytes uses the platform default charset, so the bytes hashed depend on the device
     * setting.
     */
    public static String md5(String str) {
        try {
            //1.初始化MessageDigest,指定算法为MD5
            MessageDigest digest = MessageDigest.getInstance("MD5");
            //2.进行摘要运算, 返回字节数组
            byte[] result = digest.digest(str.getBytes());
            //3.处理字节数组, 采用十六进制算法, 转换成字符串, 便于阅读
            StringBuilder builder = new StringBuilder();
            for (byte b : result) {
                //与255进行与运算
                //b & 0xff 转换成int类型整数
                String str2 = Integer.toHexString(b & 0xff);
                // Example: byte 0x0A gives "a" and is padded to "0a"; masking turns byte -1 into
                // 255, giving "ff" rather than a sign-extended value.
                if (str2.length() < 2) {
                    //保证长度是两位, 不足的高位补0
                    builder.append(0);
                }
                //拼接两位
                builder.append(str2);
            }
            //4.输出字符串
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
