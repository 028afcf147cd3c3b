package base

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/** A view that works out what to draw from its size, then draws it. */
abstract class BaseView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {
    val w: Int get() = width
    val h: Int get() = height

    abstract fun updateDrawData()

    abstract fun drawContent(canvas: Canvas)

    override fun onDraw(canvas: Canvas) {
        updateDrawData()
        drawContent(canvas)
    }
}
