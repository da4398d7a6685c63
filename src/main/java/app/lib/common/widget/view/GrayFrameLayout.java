/*
 * Renders its background and children in grayscale. It draws them into an offscreen layer, which
 * is then composited through a zero-saturation colour filter. Only the XML-inflation constructor
 * exists, so the view comes from layouts.
 */
package app.lib.common.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The window's content frame in gray mode: everything inside it is drawn without colour.
 */
public class GrayFrameLayout extends FrameLayout {

    private final Paint grayPaint = new Paint();

    public GrayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        grayPaint.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // dispatchDraw covers the children, and draw covers background and foreground. Because
        // draw calls dispatchDraw, children go through the filter twice, which leaves gray
        // unchanged.
        canvas.saveLayer(null, grayPaint);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(null, grayPaint);
        super.draw(canvas);
        canvas.restore();
    }
}
