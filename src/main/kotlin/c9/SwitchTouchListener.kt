package c9

import android.view.MotionEvent
import android.view.View

/** Keeps a switch from being dragged over, so that it changes only by a tap, which its click listener checks. */
class SwitchTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent) = event.actionMasked == MotionEvent.ACTION_MOVE
}
