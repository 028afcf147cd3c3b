/*
 * Holds the replies screen's views, from the comment field and post button to the comment list.
 * The caller passes all of them, since no bind factory exists here.
 */
package databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The parameters run alphabetically except commentRecyclerView, which comes last.
 */
class FragmentRepliesBinding(
    private val rootView: ConstraintLayout,
    val backArrow: View,
    val breakSpacer: View,
    val cardBackground: View,
    val comment: EditText,
    val completionsLabel: TextView,
    val completionsNumber: TextView,
    val postButton: TextView,
    val postSection: View,
    val profileImage: ImageView,
    val streakName: TextView,
    val streakText: TextView,
    val username: TextView,
    val commentRecyclerView: RecyclerView
) : ViewBinding {
    override fun getRoot() = rootView
}
