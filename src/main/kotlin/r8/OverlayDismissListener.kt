/*
 * For n = 7 it hides the confirmation overlay with GONE, so the overlay takes no space.
 */
package r8

import android.view.View
import o8.OverlayConfirmationBinding

class OverlayDismissListener(private val overlay: OverlayConfirmationBinding, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            7 -> overlay.root.visibility = View.GONE
        }
    }
}
