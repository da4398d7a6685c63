/*
 * Renders a laid-out view into a new bitmap, which the caller then owns.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 把 View 当前的内容画成 Bitmap
 */
public class ViewCaptureUtils {

    /**
     * Draws the view at its laid-out size. A view with no size yet gives null.
     */
    @Nullable
    public static Bitmap captureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 1080x1920 view needs 8,294,400 bytes. view.draw
        // paints the view, background included, at its own origin.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
