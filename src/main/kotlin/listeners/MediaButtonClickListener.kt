/*
 * For code 1, lets the post composer pick an image from the gallery.
 */
package listeners

import android.graphics.BitmapFactory
import android.view.View
import com.obrafen.mercury.data.database.classes.Media
import com.obrafen.mercury.mainpages.feed.fragments.PostFragment

class MediaButtonClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            1 -> with(target as PostFragment) {
                // The picked file is decoded in full and the media type set to image; a file that
                // can't be decoded leaves the bitmap null.
                requireMercuryActivity().onImagePicked = { path ->
                    selectedBitmap = BitmapFactory.decodeFile(path)
                    setMediaType(Media.MEDIATYPE.IMAGE)
                }
                requireMercuryActivity().openImageGallery()
            }
        }
    }
}
