package ui

import android.graphics.Bitmap
import com.obrafen.mercury.data.database.classes.Media
import com.obrafen.mercury.mainpages.feed.fragments.PostFragment

/** A photo taken: it shows in the preview and becomes the post's image. */
class PhotoCaptureCallback(private val fragment: PostFragment) : (Bitmap) -> Unit {
    override fun invoke(photo: Bitmap) {
        fragment.selectedBitmap = photo
        fragment.setVideoMode(false)
        fragment.setMediaType(Media.MEDIATYPE.IMAGE)
    }
}
