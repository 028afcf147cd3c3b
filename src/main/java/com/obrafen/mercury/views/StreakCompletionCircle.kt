/*
 * Draws a circular progress ring: a gray full disc, a purple wedge starting at twelve o'clock
 * whose angle is currentValue divided by goal, and a smaller disc painted over the center so only
 * a band shows. updateDrawData turns the view size and the two values in drawData into bounds,
 * radii, sweeps and points. drawContent only reads those stored results, so updateDrawData must
 * run again after the values or size change.
 */
package com.obrafen.mercury.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet

import com.iamstreaking.streaking.R

import base.BaseView
import base.paintFromAttr

import kotlin.math.cos
import kotlin.math.sin

class StreakCompletionCircle(
    context: Context,
    attrs: AttributeSet?,
): BaseView(context, attrs, 0) {

    companion object {
        @JvmStatic
        fun pointOnCircle(
            radius: Float,
            degrees: Float,
            centerX: Float,
            centerY: Float
        ): PointF {
            // Angles go clockwise from the positive x axis because screen y grows downward; for
            // example, 0 degrees gives (centerX + radius, centerY).
            val radians = Math.toRadians(degrees.toDouble()).toFloat()
            val x = cos(radians) * radius + centerX
            val y = sin(radians) * radius + centerY
            return PointF(x, y)
        }
    }

    val drawData = DrawData()

    var progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColor(R.color.primary_purple) }
    var maskPaint = paintFromAttr(R.attr.visual_rework_white, this)

    override fun updateDrawData() {
        // The shorter side sets the diameter so the circle fits. For w=200 and h=100, size is 100,
        // the main radius is 50 and the mask radius is 42.5.
        val size = if (w > h) h.toFloat() else w.toFloat()
        val centerX = w / 2f
        val centerY = h / 2f
        val mainCircleRadius = size / 2f
        val maskCircleRadius = size * 0.85f / 2f
        // Halfway between the mask edge and the outer edge
        val edgePointRadius = (mainCircleRadius - maskCircleRadius) / 2f + maskCircleRadius
        val currentValue = drawData.currentValue
        val goalValue = drawData.goal
        val targetSweep = goalValue / goalValue * 360f
        // With the default 4 of 7, sweep is about 205.7 degrees.
        val sweep = currentValue / goalValue * 360f
        drawData.apply {
            viewBounds = RectF(
                centerX - mainCircleRadius,
                centerY - mainCircleRadius,
                centerX + mainCircleRadius,
                centerY + mainCircleRadius
            )
            maskRadius = maskCircleRadius
            this.targetSweep = targetSweep
            currentSweep = sweep
            // Subtracting 90 degrees moves the zero angle to the top of the circle, matching the
            // -90 arc start in drawContent.
            targetPoint = pointOnCircle(
                edgePointRadius,
                targetSweep - 90f,
                centerX,
                centerY
            )
            currentPoint = pointOnCircle(
                edgePointRadius,
                sweep - 90f,
                centerX,
                centerY
            )
        }
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawArc(drawData.viewBounds, 0f, 360f, true, paintFromAttr(R.attr.neutral_gray, this))
        canvas.drawArc(drawData.viewBounds, -90f, drawData.currentSweep, true, progressPaint)
        // Once the goal is reached, the full target wedge is drawn over the partial one.
        if (drawData.currentValue >= drawData.goal) canvas.drawArc(drawData.viewBounds, -90f, drawData.targetSweep, true, progressPaint)
        // The mask is drawn last so it hollows the center of every wedge drawn before it.
        canvas.drawCircle(w / 2f, h / 2f, drawData.maskRadius, maskPaint)
    }

    /**
     * currentValue and goal are inputs, and updateDrawData fills in the remaining fields.
     */
    data class DrawData (
        var currentValue: Float = 4f,
        var goal: Float = 7f,
        var viewBounds: RectF = RectF(),
        var maskRadius: Float = 0f,
        var targetPoint: PointF = PointF(),
        var currentPoint: PointF = PointF(),
        var targetSweep: Float = 0f,
        var currentSweep: Float = 0f
    )
}
