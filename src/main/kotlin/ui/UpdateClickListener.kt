/*
 * Only n of 0 acts, and the save runs as a coroutine in the fragment's lifecycle scope.
 */
package ui

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.databinding.FragmentPostEditBinding
import com.obrafen.mercury.mainpages.feed.fragments.PostEditingFragment
import java.io.File
import kotlinx.coroutines.launch
import utils.MediaUtils

/** Saves the edited text of the post and the media picked in its place, then closes the editor. */
class UpdateClickListener(private val binding: FragmentPostEditBinding, private val fragment: PostEditingFragment, private val post: Post, private val n: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            0 -> fragment.lifecycleScope.launch {
                // With no media path the list passed on is empty. Otherwise mediaType must be set,
                // and its ordinal plus one becomes the MediaUtils kind, so ordinal 0 gives kind 1,
                // image.
                val media = fragment.mediaPath?.let { MediaUtils.uriToPart(fragment.requireActivity(), Uri.fromFile(File(it)), fragment.mediaType!!.ordinal + 1) }
                fragment.model.updatePost(post.id, binding.postContentText.text.toString(), listOfNotNull(media))
                // This runs only after updatePost returns, because both steps are in the same
                // coroutine.
                fragment.close()
            }
        }
    }
}
