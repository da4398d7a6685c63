/*
 * A circular progress ring made of a full background circle and a foreground arc drawn clockwise
 * from the top, both inset by padding from the measured bounds. setMaxValue sets the scale, and
 * setProgress animates the arc over one second from the previous progress to the new one, starting
 * the animation on the main thread. Each animation frame recomputes sweepAngle and requests a
 * redraw, which onDraw paints. Only increases animate; a lower value is stored without a redraw.
 */
package com.norrotix.wlkd.widget.timeprogress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import com.norrotix.wlkd.R

class CustomTimeProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Last accepted progress, in units of maxValue, and the start point of the next animation.
     */
    private var progress = 0
    /**
     * Degrees of the foreground arc, written by animation frames and read by onDraw.
     */
    private var sweepAngle = 0f
    private var animator: ValueAnimator? = null
    private var maxValue = 30
    private var bgColor = ResourcesCompat.getColor(resources, R.color.colorPrimary_8, null)

    private var arcColor = ResourcesCompat.getColor(resources, R.color.colorPrimary, null)

    private var strokeWidth = 10f//进度条宽
    private var padding = 15f//绘制区域距离view padding

    private val mBGPaint by lazy { Paint() }
    private val mArcPaint by lazy { Paint() }
  /**
   * Colors and stroke width are copied into the paints once at construction, so later changes to
   * bgColor, arcColor or strokeWidth do not reach them.
   */
  init {
      mBGPaint.apply {
          color = bgColor
          strokeCap = Paint.Cap.ROUND
          strokeWidth = this@CustomTimeProgressView.strokeWidth
          isAntiAlias = true
          style = Paint.Style.STROKE
      }
      mArcPaint.apply {
          color=arcColor
          strokeCap = Paint.Cap.ROUND
          strokeWidth = this@CustomTimeProgressView.strokeWidth
          isAntiAlias = true
          style = Paint.Style.STROKE
      }
  }
    private fun drawProgress(canvas: Canvas?) {
        // A start angle of -90 degrees puts the arc's origin at twelve o'clock, since 0 degrees on
        // an Android canvas is three o'clock.
        canvas?.drawArc(
            RectF(
                padding,
                padding,
                measuredWidth - padding,
                measuredHeight - padding
            ), -90f, sweepAngle, false, mArcPaint
        )
    }

    private fun drawBackground(canvas: Canvas?) {
        canvas?.drawArc(
            RectF(padding, padding, measuredWidth - padding, measuredHeight - padding),
            0f,
            360f,
            false,
            mBGPaint
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawProgress(canvas)
    }

    /**
     * 设置最大值
     */
    fun setMaxValue(time: Int) {
        // Negative values clamp to 0.
        this.maxValue = if(time < 0) 0 else time
    }

    /**
     * 设置需要加载的进度
     */
    fun setProgress(progress: Int) {
        try {
            // Values below zero or above maxValue are ignored and leave the stored progress
            // unchanged; with maxValue 30, setProgress(31) does nothing.
            if (progress < 0 || maxValue < progress) {
                return
            }
            val curr = this.progress
            this.progress = progress
            if (progress > curr) {
                // Posting runs the animator on the main thread, whichever thread calls
                // setProgress.
                Handler(Looper.getMainLooper()).post {
                    // With curr 10 and a new progress of 15 the animation runs from 10 to 15; if
                    // progress reads zero when the post runs, the end falls back to curr + 1.
                    val end = if(this.progress == 0) curr + 1 else this.progress
                    animator = ValueAnimator.ofFloat(curr.toFloat(), end.toFloat())
                    animator?.let {
                        it.duration = 1000L
                        it.interpolator = LinearInterpolator()
                        it.addUpdateListener { animation ->
                            val value = animation.animatedValue as Float
                            // With maxValue 30, an animated value of 15 gives 360 * 15 / 30 = 180
                            // degrees, half a circle.
                            sweepAngle = 360 * value / this@CustomTimeProgressView.maxValue
                            // A full circle resets to 0, so reaching maxValue leaves only the
                            // background ring visible.
                            if ( 360 == sweepAngle.toInt()) sweepAngle = 0f
                            postInvalidate()
                        }
                        it.start()
                    }
                }
            }
        } catch (e: Throwable) {
            // Any error while setting up cancels the current animator.
            animator?.cancel()
        }
    }

}
