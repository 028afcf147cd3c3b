/*
 * Holds every view of a post card exactly as the caller passes it: author, group, streak length
 * and periodicity, title and text, like and comment counts, the adopt bubble and the edit button;
 * getRoot returns the ConstraintLayout root.
 */
package o8

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class NotificationPostCardBinding(
    private val rootView: ConstraintLayout,
    val adoptBubble: View,
    val adoptLabel: TextView,
    val badge: ImageView,
    val commentImage: ImageView,
    val commentsAmount: TextView,
    val community: View,
    val editPostButton: ImageView,
    val groupName: TextView,
    val likeAmount: TextView,
    val likeImage: ImageView,
    val moreLabel: TextView,
    val periodicity: TextView,
    val profileImage: ImageView,
    val streakLengthText: TextView,
    val streakPostText: TextView,
    val streakingPostTitle: TextView,
    val username: TextView
) : ViewBinding {
    override fun getRoot() = rootView
}
