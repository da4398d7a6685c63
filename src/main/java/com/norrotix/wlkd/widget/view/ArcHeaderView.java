/*
 * Draws a header filled with a vertical gradient whose lower edge is a downward curve.
 * onSizeChanged records the size, builds the gradient once, puts a rectangle covering all but the
 * bottom arcHeight pixels into the shared path, and places the three curve points. onDraw then
 * appends the quadratic curve to that same path and fills it with the gradient paint. Paint and
 * path come lazily from PaintFactory and PathFactory, and the curve points only get their values
 * once onSizeChanged has run.
 */
package com.norrotix.wlkd.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.norrotix.wlkd.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gradient-filled header whose bottom edge bulges downward in a curve.
 */
public final class ArcHeaderView extends View {
    public final Lazy paintDelegate;
    /**
     * Height in pixels of the band below the rectangle that the curve fills; fixed at 100 in the
     * constructor.
     */
    public final float arcHeight;
    public int startColor;
    public int endColor;
    /**
     * Created on the first size change only; later size changes keep the width and height it was
     * first built with.
     */
    public LinearGradient gradient;
    public final Lazy pathDelegate;
    public PointF startPoint = new PointF(0.0f, 0.0f);
    public PointF endPoint = new PointF(0.0f, 0.0f);
    public PointF controlPoint = new PointF(0.0f, 0.0f);
    public int viewWidth;
    public int viewHeight;

    private final Paint getMPaint() {
        return (Paint) this.paintDelegate.getValue();
    }

    private final Path getMPath() {
        return (Path) this.pathDelegate.getValue();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.getMPaint().setShader(this.gradient);
        Path path = this.getMPath();
        PointF start = this.startPoint;
        path.moveTo(start.x, start.y);
        // The curve ends back on the rectangle's bottom edge, and a filled contour is implicitly
        // closed, so the area between that straight edge and the curve is filled.
        this.getMPath().quadTo(this.controlPoint.x, this.controlPoint.y, this.endPoint.x, this.endPoint.y);
        if (canvas != null) {
            canvas.drawPath(this.getMPath(), this.getMPaint());
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        if (this.gradient == null) {
            // Runs top to bottom along the vertical centre line, from startColor at y 0 to
            // endColor at viewHeight.
            this.gradient = new LinearGradient(this.viewWidth / 2.0F, 0.0F, this.viewWidth / 2.0F, this.viewHeight, this.startColor, this.endColor, Shader.TileMode.MIRROR);
        }

        // Reset first so a size change does not stack a second rectangle on the old one.
        this.getMPath().reset();
        this.getMPath().moveTo(0.0F, 0.0F);
        this.getMPath().addRect(0.0F, 0.0F, this.viewWidth, this.viewHeight - this.arcHeight, Path.Direction.CCW);
        // Curve from the left to the right edge; the control point lies below the view
        this.startPoint.x = 0.0F;
        this.startPoint.y = this.viewHeight - this.arcHeight;
        this.endPoint.x = this.viewWidth;
        this.endPoint.y = this.viewHeight - this.arcHeight;
        // For a 1080 by 400 view: start (0, 300), end (1080, 300), control (490, 500); the curve
        // midpoint has y = 0.25*300 + 0.5*500 + 0.25*300 = 400, so the arc's lowest point touches
        // the view bottom for any height, at x = 515 because the control point sits 50 px left of
        // centre.
        this.controlPoint.x = this.viewWidth / 2.0F - 50.0F;
        this.controlPoint.y = this.viewHeight + 100.0F;
        this.invalidate();
    }

    public ArcHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The delegates are set up here, and the Paint itself is built by the getMPaint call
        // below.
        this.paintDelegate = LazyKt.lazy(PaintFactory.INSTANCE);
        this.pathDelegate = LazyKt.lazy(PathFactory.INSTANCE);
        this.arcHeight = 100.0F;
        // Both colours must be set before the first onSizeChanged, because the gradient is built
        // from them there.
        this.startColor = ResourcesCompat.getColor(this.getResources(), R.color.wl_mine_header_start_color, null);
        this.endColor = ResourcesCompat.getColor(this.getResources(), R.color.wl_mine_header_end_color, null);
        Paint paint = this.getMPaint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10.0F);
        paint.setStyle(Paint.Style.FILL);
    }
    public ArcHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

}
