/*
 * For code 1, opens the gallery for audio and, on a pick, shows the file name, hides the hint and
 * records the path as the post's media; other codes do nothing.
 */
package listeners

import android.view.View
import com.obrafen.mercury.databinding.FragmentPostEditBinding
import com.obrafen.mercury.mainpages.feed.fragments.PostEditingFragment
import java.io.File

class AudioClickListener(private val n: Int, private val binding: FragmentPostEditBinding, private val fragment: PostEditingFragment, private val hint: View) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            1 -> with(fragment.requireMercuryActivity()) {
                // Set before the gallery opens, so this callback is the one in place when the pick
                // returns.
                onImagePicked = { path ->
                    binding.audioTrackName.text = File(path).name
                    hint.visibility = View.GONE
                    fragment.mediaLoaded = true
                    fragment.mediaPath = path
                }
                // Limits the gallery to audio MIME types.
                openImageGallery("audio/*")
            }
        }
    }
}
