/*
 * Binds the post editing screen, with a widget for each kind of media: an audio track name with
 * minute and second labels, a media3 PlayerView for video, and an ImageView for images. It also
 * holds the editable post text and the update, delete, confirm and cancel buttons. The root stays
 * a plain View, so bind does no cast. Children are passed by position and must follow the
 * constructor's order.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class FragmentPostEditBinding(
    private val rootView: View,
    val audioBackground: View,
    val audioTrackName: TextView,
    val minutesLabel: View,
    val secondsLabel: View,
    val audioHint: View,
    val videoSelectorText: TextView,
    val video: PlayerView,
    val image: ImageView,
    val updateButton: View,
    val deleteButton: View,
    val confirmButton: View,
    val cancelButton: View,
    val postContentText: EditText
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * Many parameters share the type View, so putting two of them in the wrong order would
         * still compile.
         */
        @JvmStatic
        fun bind(view: View) = FragmentPostEditBinding(
            view, requireChildViewById(R.id.audio_background, view), requireChildViewById(R.id.audio_track_name, view),
            requireChildViewById(R.id.minutes_label, view), requireChildViewById(R.id.seconds_label, view),
            requireChildViewById(R.id.audio_hint, view), requireChildViewById(R.id.video_selector_text, view),
            requireChildViewById(R.id.video, view), requireChildViewById(R.id.image, view), requireChildViewById(R.id.update_button, view),
            requireChildViewById(R.id.delete_button, view), requireChildViewById(R.id.confirm_button, view),
            requireChildViewById(R.id.cancel_button, view), requireChildViewById(R.id.post_content_text, view)
        )
    }
}
