/*
 * Acts only for code 2, with the target the post fragment and the extra the creation layout
 * binding.
 */
package listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obrafen.mercury.mainpages.feed.fragments.PostFragment
import databinding.PostCreationLayoutBinding
import kotlinx.coroutines.launch

/** Sends a ready post, with its media parts, then closes the composer. */
class PostButtonClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            2 -> with(target as PostFragment) {
                // Nothing is sent or closed until the post is ready.
                if (!isPostReady()) return
                // Read before launching, so the sent text is what the field held at the tap.
                val text = (extra as PostCreationLayoutBinding).postText.text.toString()
                viewLifecycleOwner.lifecycleScope.launch {
                    // selectedStreak must be set whenever isPostReady passes, or the !! throws;
                    // every stored media upload is sent along.
                    postRepository.createPost(text, selectedStreak!!.id, groupId, mediaUploads.values.toList())
                    // Navigates up only after createPost returns.
                    findNavController().navigateUp()
                }
            }
        }
    }
}
