/*
 * Builds the feedback screen. It hides or shows the email inputs based on the injected editing
 * state, then attaches listener objects to the submit and cancel buttons. The submit listener gets
 * the fragment and the whole binding, while the cancel listener gets only the fragment.
 */
package com.obrafen.mercury.mainpages.menu

import android.view.View
import android.widget.TextView
import c9.BindingFragment
import com.obrafen.mercury.databinding.FragmentFeedbackBinding
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import state.PostEditingState
import m8.CancelAnytimeClickListener
import network.NetworkMonitor
import r8.FeedbackSubmitListener

@AndroidEntryPoint(BindingFragment::class)
class FeedbackFragment : Hilt_FeedbackFragment<FragmentFeedbackBinding>(
    FragmentFeedbackBinding::bind,
    R.layout.fragment_feedback
) {

    @Inject lateinit var networking: NetworkMonitor
    @Inject lateinit var state: PostEditingState

    override fun onViewCreated(view: View) {

        // The email fields are only shown while the user's email is not yet valid
        for (field in listOf<TextView>(binding.emailEdit, binding.emailLabel)) {
            // The user's emailValid flag is read once, when the view is created. A later change to
            // it will not show or hide these fields until the view is rebuilt.
            field.visibility = if (state.user.value.emailValid) View.GONE else View.VISIBLE
        }

        binding.feedbackButton.setOnClickListener(FeedbackSubmitListener(this, 4, binding))

        binding.cancelButton.setOnClickListener(CancelAnytimeClickListener(this, 8))

    }

}
