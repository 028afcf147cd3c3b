/*
 * Draws a StreakCompletionCircle into a 100 by 100 bitmap and checks pixel colours. At 2 of 4, the
 * ring's right side is purple, its left side gray and the centre the background colour. At 4 of 4,
 * the left side turns purple too.
 */
package com.obrafen.mercury.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreakCompletionCircleTest {

    /**
     * Sets the values on drawData, then measures and lays out exactly 100 by 100 so the draw has a
     * size.
     */
    private fun draw(current: Float, goal: Float): Bitmap {
        val context = Screens().activity
        val circle = StreakCompletionCircle(context, null)
        circle.drawData.currentValue = current
        circle.drawData.goal = goal
        circle.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        circle.layout(0, 0, 100, 100)
        return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also { circle.draw(Canvas(it)) }
    }

    @Test
    fun ringShowsProgressInPurpleAndIsFullWhenComplete() {
        val purple = Screens().activity.getColor(R.color.primary_purple)
        val gray = Screens().activity.getColor(R.color.neutral_gray)
        val half = draw(2f, 4f)
        // The points 4 px inside the left and right edges, at mid height, are taken to lie on the
        // ring.
        assertEquals(purple, half.getPixel(96, 50))
        assertEquals(gray, half.getPixel(4, 50))
        assertEquals(Screens().activity.getColor(R.color.background), half.getPixel(50, 50))
        assertEquals(purple, draw(4f, 4f).getPixel(4, 50))
    }
}
