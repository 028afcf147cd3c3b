/*
 * Binds one rank row of the achievements screen: a LinearLayout root with a progress bar, rank
 * image and name, unlock text and a you-are-here marker.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class StreakerBinding(
    private val rootView: LinearLayout,
    val progress: ProgressBar,
    val rankImage: ImageView,
    val rankName: TextView,
    val unlockText: TextView,
    val youAreHereText: View
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The root cast throws for a view that is not a LinearLayout; after it, the five children
         * are looked up in parameter order.
         */
        @JvmStatic
        fun bind(view: View) = StreakerBinding(view as LinearLayout, requireChildViewById(R.id.progress, view),
            requireChildViewById(R.id.rank_image, view), requireChildViewById(R.id.rank_name, view),
            requireChildViewById(R.id.unlock_text, view), requireChildViewById(R.id.you_are_here_text, view))
    }
}
