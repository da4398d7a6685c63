/*
 * Reads a channel string stored at the tail of the app's installed APK file and URL-decodes it.
 * getChannel finds the package path and calls readApkComment. That method takes the two-byte
 * length at the very end of the file, converts it with readShortLE, and reads that many bytes just
 * before it. Every failure yields an empty string.
 */
package app.common;

import android.util.Log;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ApkCommentReader {

    public ApkCommentReader() {

    }

    /**
     * Holder idiom: the shared instance is built when this nested class is first loaded, which the
     * outer getInstance triggers.
     */
    public static class InstanceHolder {
        public static ApkCommentReader instance = new ApkCommentReader();
        public static ApkCommentReader getInstance() {
            return instance;
        }
    }

    public static ApkCommentReader getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * URL decoding turns '+' into a space and percent escapes into UTF-8 characters, so a tail of
     * "a+b%21" yields "a b!". An unreadable or absent tail stays "".
     */
    public String getChannel() {
        String apkPath = getApkPath();
        String comment = "";
        try {
            comment = URLDecoder.decode(readApkComment(new File(apkPath)), "utf-8");
            Log.e("info", "_wx_getComment:" + comment);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return comment;
    }

    public final String getApkPath() {
        return AppHolder.Companion.getApplication().getPackageCodePath();
    }

    public final String readApkComment(File apkFile) {
        // A comment that cannot be read is empty, as getChannel's default is.
        String comment = "";
        try (RandomAccessFile accessFile = new RandomAccessFile(apkFile, "r")) {
            long index = accessFile.length();
            // 文件末尾2个字节为注释长度（小端序）
            byte[] source = new byte[2];
            index -= source.length;
            accessFile.seek(index);
            accessFile.readFully(source);
            // The length field is unsigned: 0 to 65535.
            int commentLen = readShortLE(source, 0) & 0xFFFF;
            // Example: trailing bytes 0x05 0x00 give 5, so the five bytes ending two bytes before
            // end of file are read.
            byte[] content = new byte[commentLen];
            // 注释内容紧挨在长度字段之前
            accessFile.seek(index - content.length);
            accessFile.readFully(content);
            comment = new String(content, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return comment;
    }

    /**
     * 按小端序将两个字节还原为short
     */
    public final short readShortLE(byte[] pValue,
                              int pOffset) {
        // pValue[pOffset] is the low byte, so {0x34, 0x12} yields 0x1234. The result is signed,
        // which is why readApkComment masks it.
        ByteBuffer be = ByteBuffer.allocate(2);
        be.order(ByteOrder.LITTLE_ENDIAN);
        be.put(pValue[pOffset]);
        be.put(pValue[pOffset + 1]);
        return be.getShort(0);
    }

}
