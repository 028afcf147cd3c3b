/*
 * For code 2, opens the gallery for an image and, once one is picked, loads it into the binding's
 * image view and records its path as the post's media.
 */
package listeners

import android.view.View
import com.obrafen.mercury.databinding.FragmentPostEditBinding
import com.obrafen.mercury.mainpages.feed.fragments.PostEditingFragment

class ImageClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            2 -> with(target as PostEditingFragment) {
                // Registered before the gallery opens so the pick reaches this callback; it
                // replaces any earlier one.
                requireMercuryActivity().onImagePicked = { path ->
                    imageManager.load((extra as FragmentPostEditBinding).image, path)
                    mediaLoaded = true
                    mediaPath = path
                }
                requireMercuryActivity().openImageGallery()
            }
        }
    }
}
