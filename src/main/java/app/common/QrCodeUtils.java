/*
 * Renders text as a QR code Bitmap with ZXing. createQrCode supplies UTF-8, correction level L,
 * zero margin and black on white, then calls createQrCodeStyled. That method builds encode hints,
 * gets a bit matrix of the requested size from QRCodeWriter, and copies it pixel by pixel into an
 * ARGB_8888 bitmap. It returns null for empty content, a negative size or an encoding error.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {


    /**
     * 生成二维码
     *
     * @param content 要生成二维码的内容
     * @param widths  二维码的宽度
     * @param heights 二维码的高度
     */
    @Nullable
    public static Bitmap createQrCode(String content, int widths, int heights) {
        return createQrCodeStyled(content, widths, heights, "UTF-8", "L", "0", Color.BLACK, Color.WHITE);
    }

    /**
     * 生成二维码
     *
     * @param content      要生成二维码的内容
     * @param widths       二维码的宽度
     * @param heights      二维码的高度
     * @param charset      字符编码, 默认UTF-8
     * @param correction   生成容错率, 默认L
     * @param margin       生成空白边距, 默认0
     * @param colorBlock   生成二维码颜色, 默认黑色
     * @param colorBgBlock 生成二维码背景颜色, 默认白色
     */
    @Nullable
    public static Bitmap createQrCodeStyled(String content, int widths, int heights, @Nullable String charset,
                                            @Nullable String correction, @Nullable String margin,
                                            @ColorInt int colorBlock, @ColorInt int colorBgBlock) {

        if (TextUtils.isEmpty(content)) {
            return null;
        }

        if (widths < 0 || heights < 0) {
            return null;
        }

        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            // 字符转码格式设置
            if (!TextUtils.isEmpty(charset)) {
                // Each hint is added only when its string is non-empty, so a null or empty
                // argument leaves ZXing's own default for that setting.
                hst.put(EncodeHintType.CHARACTER_SET, charset);
            }
            // 容错率设置
            if (!TextUtils.isEmpty(correction)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, correction);
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            QRCodeWriter writer = new QRCodeWriter();
            // Sizes are in pixels, so the matrix is read at exactly widths by heights.
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, widths, heights, hst);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[widths * heights];
            // Row-major fill: pixel (x, y) goes to index y * widths + x, so at width 200 the point
            // (3, 2) is index 403.
            for (int y = 0; y < heights; y++) {
                for (int x = 0; x < widths; x++) {
                    if (bitMatrix.get(x, y)) {
                        // 二维码颜色
                        pixels[y * widths + x] = colorBlock;
                    } else {
                        // 空白区域颜色
                        pixels[y * widths + x] = colorBgBlock;
                    }
                }
            }
            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(widths, heights, Bitmap.Config.ARGB_8888);
            // The stride equals widths because each row in pixels is exactly widths entries long.
            bitmap.setPixels(pixels, 0, widths, 0, 0, widths, heights);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only after a WriterException; no other exception is caught here.
        return null;
    }
}
