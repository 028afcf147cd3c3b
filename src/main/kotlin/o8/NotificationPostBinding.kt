/*
 * Holds a notification post page's views as given, with the post card as its own nested binding
 * and a media3 PlayerView for video.
 */
package o8

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding

class NotificationPostBinding(
    private val rootView: ConstraintLayout,
    val backArrow: ImageView,
    val card: NotificationPostCardBinding,
    val gradientDimmer: View,
    val image: ImageView,
    val text: View,
    val video: PlayerView
) : ViewBinding {
    override fun getRoot() = rootView
}
