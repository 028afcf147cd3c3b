/*
 * Sets view backgrounds: rounded grey outlines, filled circles that get a black ring when
 * selected, and recolouring of one layer inside an existing layered background. Each call either
 * replaces the background or mutates it.
 */
package ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View

/** The profile colours and the shapes that show them. */
object ViewStyles {
    /**
     * Ten entries, indexed from 0.
     */
    private val palette = listOf("#7B4DFF", "#E0464E", "#F29D38", "#F2D338", "#4FB36A", "#4FB3A9", "#3D8EF0", "#2D3EA8", "#C04FB3", "#6B6B73")

    /**
     * index must be 0 to 9; any other value throws IndexOutOfBoundsException.
     */
    fun colorAt(index: Int): Int = Color.parseColor(palette[index])

    /** An outline of [width] px with corners of [radius] px around [view]. */
    fun roundCorners(radius: Float, width: Int, view: View) {
        view.background = GradientDrawable().apply {
            cornerRadius = radius
            setStroke(width, Color.GRAY)
        }
    }

    fun markSelected(view: View, color: Int) {
        // Selected and unselected swatches differ only by this ring, and each call builds a fresh
        // drawable.
        view.background = swatch(color).apply { setStroke(SELECTED_STROKE, Color.BLACK) }
    }

    fun markUnselected(color: Int, view: View) {
        view.background = swatch(color)
    }

    /** Colours the layer [layerId] of [view]'s layered background and rounds the given corners. */
    fun setRoundedBackground(
        view: View, layerId: Int, color: Int,
        leftTopCornerRadius: Float = 0f, rightTopCornerRadius: Float = 0f,
        leftBottomCornerRadius: Float = 0f, rightBottomCornerRadius: Float = 0f
    ) {
        ((view.background.mutate() as LayerDrawable).findDrawableByLayerId(layerId) as GradientDrawable).apply {
            // The background was mutated first so this colour does not spread to other views
            // sharing its state. The background must be a LayerDrawable with a GradientDrawable
            // under layerId, or the casts throw.
            setColor(color)
            // GradientDrawable takes an x and a y radius per corner in the order top-left,
            // top-right, bottom-right, bottom-left. That is why each value appears twice and the
            // bottom corners come in swapped order.
            cornerRadii = floatArrayOf(leftTopCornerRadius, leftTopCornerRadius, rightTopCornerRadius, rightTopCornerRadius,
                rightBottomCornerRadius, rightBottomCornerRadius, leftBottomCornerRadius, leftBottomCornerRadius)
        }
    }

    private fun swatch(color: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
    }

    /**
     * Width in pixels of the selected ring.
     */
    private const val SELECTED_STROKE = 6
}
