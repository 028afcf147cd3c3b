/*
 * Binds the feedback form: email and message fields with send and cancel buttons. bind casts the
 * given view to LinearLayout, so a layout with another root type throws ClassCastException. Every
 * child is looked up by id under that root.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class FragmentFeedbackBinding(
    private val rootView: LinearLayout,
    val emailLabel: TextView,
    val emailEdit: EditText,
    val feedbackEdit: EditText,
    val feedbackButton: View,
    val cancelButton: View
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The arguments go in constructor order: email label, email field, feedback field, send
         * button, cancel button.
         */
        @JvmStatic
        fun bind(view: View) = FragmentFeedbackBinding(view as LinearLayout, requireChildViewById(R.id.email_label, view),
            requireChildViewById(R.id.email_edit, view), requireChildViewById(R.id.feedback_edit, view),
            requireChildViewById(R.id.feedback_button, view), requireChildViewById(R.id.cancel_button, view))
    }
}
