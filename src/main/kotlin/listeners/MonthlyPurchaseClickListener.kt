/*
 * For code 3, lets the post editor pick a video from the gallery and plays it in the binding's
 * video view.
 */
package listeners

import android.view.View
import com.obrafen.mercury.databinding.FragmentPostEditBinding
import com.obrafen.mercury.mainpages.feed.fragments.PostEditingFragment

class MonthlyPurchaseClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            3 -> with(target as PostEditingFragment) {
                // On a pick, any earlier player is released before loading, so only one player
                // holds the video view.
                requireMercuryActivity().onImagePicked = { path ->
                    mediaPlayer?.release()
                    mediaPlayer = videoManager.load((extra as FragmentPostEditBinding).video, path)
                    mediaLoaded = true
                    mediaPath = path
                }
                // Limits the gallery to video MIME types.
                requireMercuryActivity().openImageGallery("video/*")
            }
        }
    }
}
