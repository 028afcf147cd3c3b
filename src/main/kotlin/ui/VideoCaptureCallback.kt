package ui

import android.net.Uri
import com.obrafen.mercury.data.database.classes.Media
import com.obrafen.mercury.mainpages.feed.fragments.PostFragment

/** A video recorded: it shows in the preview player and becomes the post's video. */
class VideoCaptureCallback(private val fragment: PostFragment) : (Uri) -> Unit {
    override fun invoke(video: Uri) {
        fragment.selectedVideoUri = video
        fragment.setVideoMode(true)
        fragment.setMediaType(Media.MEDIATYPE.VIDEO)
    }
}
