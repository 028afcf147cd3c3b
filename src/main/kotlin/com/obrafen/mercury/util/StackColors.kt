/*
 * Looks up stack colours by type and paints colour buttons. paint sets tint, selected state and
 * opacity together, so the three stay in step.
 */
package com.obrafen.mercury.util

import android.content.res.ColorStateList
import android.view.View

/** The ten stack colours, by type 0 to 9. A picked colour button shows whole, the others faded. */
object StackColors {
    /**
     * A hex literal with a full alpha byte is beyond Int's range, so each is a Long narrowed by
     * toInt().
     */
    private val colors = intArrayOf(
        0xFFE0464E.toInt(), 0xFFF08A24.toInt(), 0xFFF2C84B.toInt(), 0xFF5DBB63.toInt(), 0xFF2E9C8F.toInt(),
        0xFF2F6FEB.toInt(), 0xFF163A8C.toInt(), 0xFF7B4DFF.toInt(), 0xFFD45FB0.toInt(), 0xFF6B7080.toInt()
    )

    fun colorFor(index: Int) = colors[index]

    fun applyBackground(type: Int, view: View) = view.setBackgroundColor(colorFor(type))

    fun select(view: View, color: Int) = paint(view, color, true)

    /**
     * Takes the colour first and the view second, the reverse of select.
     */
    fun deselect(color: Int, view: View) = paint(view, color, false)

    private fun paint(view: View, color: Int, selected: Boolean) {
        view.backgroundTintList = ColorStateList.valueOf(color)
        view.isSelected = selected
        view.alpha = if (selected) 1f else 0.35f
    }
}
