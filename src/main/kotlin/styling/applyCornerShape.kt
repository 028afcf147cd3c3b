package styling

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View

/** Colours the layer [layerId] of the view's layered background and rounds its corners (top-left, top-right, bottom-right, bottom-left). */
fun View.applyCornerShape(layerId: Int, color: Int, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
    val shape = (background.mutate() as LayerDrawable).findDrawableByLayerId(layerId) as GradientDrawable
    shape.setColor(color)
    shape.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}
