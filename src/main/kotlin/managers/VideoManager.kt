/*
 * Builds a new ExoPlayer on each call with the application context, sets the given URI, prepares
 * it and attaches it to the view.
 */
package managers

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** Puts videos in player views; whoever shows the view stops and releases the player. */
@Singleton
class VideoManager @Inject constructor(@ApplicationContext private val context: Context) {
    fun createPlayer(view: PlayerView, uri: Uri): ExoPlayer = ExoPlayer.Builder(context).build().apply {
        setMediaItem(MediaItem.fromUri(uri))
        // Prepared before it is attached; playback doesn't start, since playWhenReady is left
        // false.
        prepare()
        view.player = this
    }

    /**
     * The string is parsed as a URI, so a plain file path gives a URI with no scheme.
     */
    fun load(view: PlayerView, url: String) = createPlayer(view, Uri.parse(url))
}
