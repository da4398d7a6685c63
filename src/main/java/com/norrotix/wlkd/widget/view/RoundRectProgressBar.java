/*
 * Draws a pill-shaped download button: an inset filled background, a rounded border, a centred
 * label and, while downloading, a thicker stroke that traces the outline clockwise from top centre
 * in proportion to progress. onMeasure stores the usable size in measuredWidth and measuredHeight,
 * onSizeChanged derives the corner radius and builds the outline path and its PathMeasure from
 * them, and onDraw reads all of it. Callers drive it through setStatus and setProgress, and the
 * label is rebuilt from status on every draw.
 */
package com.norrotix.wlkd.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.norrotix.wlkd.R;

import app.common.DimenUtils;

public class RoundRectProgressBar extends View {

    /**
     * Chooses what drawText shows and whether drawProgress draws anything.
     */
    public enum DownloadState {
        notDownloaded,downloading,downloadFinished
    }

    public Paint backgroundPaint;
    public Paint borderPaint;
    public Paint progressPaint;
    public TextPaint textPaint;
    public int backgroundColor;
    public int strokeColor;
    public float strokeWidth;
    public int progressColor;
    public int measuredWidth;
    public int measuredHeight;
    public int cornerRadius;
    public int textSize;
    public int textColor;
    public String text;
    /**
     * progress is used directly as a fraction of the outline length and as a percentage, which
     * matches the range because maxProgress is 1.
     */
    public float maxProgress = 1, progress = 0;

    public Path outerPath;
    public Path progressPath;
    public PathMeasure pathMeasure;
    /**
     * Total outline length, cached in onSizeChanged for drawProgress.
     */
    public float pathLength;
    public DownloadState status = DownloadState.notDownloaded;

    public RoundRectProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typeArr = context.obtainStyledAttributes(attrs, R.styleable.RoundRectProgressBar);
        backgroundColor = typeArr.getColor(R.styleable.RoundRectProgressBar_backgroundColor, Color.GREEN);
        typeArr.getColor(R.styleable.RoundRectProgressBar_downloadedColor, Color.BLACK);
        strokeColor = typeArr.getColor(R.styleable.RoundRectProgressBar_strokeColor, Color.BLACK);
        strokeWidth = typeArr.getDimension(R.styleable.RoundRectProgressBar_strokeWidth, DimenUtils.dpToPx(2));
        progressColor = typeArr.getColor(R.styleable.RoundRectProgressBar_progressColor, Color.RED);
        // The default of 28 is raw pixels, not scaled for density.
        textSize = typeArr.getDimensionPixelSize(R.styleable.RoundRectProgressBar_textSize, 28);
        textColor = typeArr.getColor(R.styleable.RoundRectProgressBar_textColor, Color.WHITE);
        // Any text given in XML is overwritten by drawText on every draw.
        text = typeArr.getString(R.styleable.RoundRectProgressBar_text);
        typeArr.recycle();

        initPaints();
    }

    public final void initPaints() {
        initBackgroundPaint();
        initBorderPaint();
        initTextPaint();
        initProgressPaint();
    }

    public final void initProgressPaint() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // 2 dp wider than the border so the progress stroke covers it where it passes.
        progressPaint.setStrokeWidth(strokeWidth + DimenUtils.dpToPx(2));
    }

    public final void initBorderPaint() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setColor(strokeColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
    }

    public final void initBackgroundPaint() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    public final void initTextPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawBorder(canvas);
        drawText(canvas);
        // Progress is drawn last so it sits on top of the border.
        drawProgress(canvas);

    }

    public final void drawProgress(Canvas canvas) {
        // progressPath and pathMeasure exist only after onSizeChanged has run.
        if (status == DownloadState.downloading) {
            progressPath.reset();
            // Example: pathLength 600 and progress 0.25 give stop 150, the first quarter of the
            // outline clockwise from top centre; the reset above drops the previous frame's
            // segment.
            float stop = pathLength * progress;
            pathMeasure
                    .getSegment(0, stop, progressPath, true);
            canvas.drawPath(progressPath, progressPaint);
        }
    }

    public final void drawText(Canvas canvas) {
        // The label is chosen afresh from status each draw: a percentage while downloading, and
        // fixed labels for the finished state and for every other state.
        switch (status) {
            case downloading:
                // Truncates, so progress 0.456 shows "45%" and only exactly 1 shows "100%".
                text = (int) (progress * 100) + "%";
                break;
            case downloadFinished:
                text = "立即安装";
                break;
            default:
                text = "立即升级";
        }
        // Baseline that centres the glyphs vertically, with ascent negative: for height 100,
        // ascent -22 and descent 6 the baseline is 50 - (6 - 22)/2 = 58.
        int carriageTop =
                (int) ((getHeight() / 2) -
                       (textPaint.descent() + textPaint.ascent()) / 2);
        // Centre alignment on textPaint makes this x the label's midpoint.
        canvas.drawText(text, 1.0f * getWidth() / 2, carriageTop, textPaint);
    }

    public final void drawBorder(Canvas canvas) {
        // Inset by strokeWidth on every side within the measured size, which excludes the 4 dp
        // onMeasure adds; cornerRadius is half the measured height, giving round ends.
        RectF strokeRect = new RectF(
                1.0f * strokeWidth,
                1.0f * strokeWidth,
                measuredWidth - strokeWidth,
                measuredHeight - strokeWidth
        );
        canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, borderPaint);
    }

    public final void drawBackground(Canvas canvas) {
        // Inset 5 dp further than the border, leaving a gap between fill and border.
        RectF rectF = new RectF(
                strokeWidth + DimenUtils.dpToPx(5),
                strokeWidth + DimenUtils.dpToPx(5),
                measuredWidth - strokeWidth - DimenUtils.dpToPx(5),
                measuredHeight - strokeWidth - DimenUtils.dpToPx(5)
        );
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, backgroundPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY and AT_MOST both take the full offered size; UNSPECIFIED gives 0, which leaves
        // only the extra 4 dp below.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            measuredWidth = width;
        } else {
            measuredWidth = 0;
        }

        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            measuredHeight = height;
        } else {
            measuredHeight = 0;
        }
        // Example: an EXACTLY spec of 300 by 60 stores 300 and 60 for drawing but reports 300 plus
        // 4 dp by 60 plus 4 dp, leaving 4 dp at the right and bottom outside the drawn shape.
        setMeasuredDimension(measuredWidth + DimenUtils.dpToPx(4), measuredHeight + DimenUtils.dpToPx(4));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer half of the measured height, so the ends are semicircles; it is based on
        // measuredHeight, not h.
        cornerRadius = measuredHeight / 2;
        outerPath = new Path();

        progressPath = new Path();
        //顺时针，从中间开始
        outerPath.moveTo(1.0f * measuredWidth / 2, 1.0f * strokeWidth);
        // The top edge runs at y = strokeWidth from top centre to where the right arc begins.
        outerPath.lineTo(measuredWidth - cornerRadius, 1.0f * strokeWidth);
        RectF rightArc = new RectF(
                measuredWidth - cornerRadius * 2,
                1.0f * strokeWidth,
                measuredWidth - strokeWidth,
                measuredHeight - strokeWidth
        );
        // Starting at 270 degrees (top) and sweeping 180 clockwise traces the right end down to
        // the bottom; arcTo joins it to the current point with a line.
        outerPath.arcTo(rightArc, 270, 180);
        outerPath.lineTo(cornerRadius, measuredHeight - strokeWidth);

        RectF leftArc = new RectF(
                strokeWidth,
                1.0f * strokeWidth,
                cornerRadius * 2 - strokeWidth,
                measuredHeight - strokeWidth
        );
        // From 90 degrees (bottom) sweeping 180 traces the left end up to the top; the next line
        // returns to top centre, so distance 0 on the measure is the top centre.
        outerPath.arcTo(leftArc, 90, 180);
        outerPath.lineTo(1.0f * measuredWidth / 2, 1.0f * strokeWidth);
        outerPath.close();

        pathMeasure = new PathMeasure();
        // forceClosed true measures the closed contour, so pathLength covers the whole perimeter.
        pathMeasure.setPath(outerPath, true);
        pathLength = pathMeasure.getLength();
    }

    public void setProgress(float progress) {
        if (progress < 0) {
            // Clamped into 0..maxProgress: -0.2 becomes 0 and 1.3 becomes 1.
            progress = 0;
        }
        if (progress > maxProgress) {
            this.progress = maxProgress;
        } else {
            this.progress = progress;
        }
        // postInvalidate queues the redraw on the UI thread, so progress can be reported from a
        // background thread.
        postInvalidate();
    }

    public void setStatus(DownloadState status){
        // No invalidate here; the new state appears on the next redraw, for example after the next
        // setProgress.
        this.status = status;
    }

    public DownloadState getStatus(){
        return status;
    }


}
