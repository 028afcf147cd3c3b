package com.obrafen.mercury.mainpages.menu

import android.view.View
import android.widget.TextView
import c9.BindingFragment
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.databinding.FragmentFeedbackBinding
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import state.PostEditingState
import m8.CancelAnytimeClickListener
import network.NetworkMonitor
import r8.FeedbackSubmitListener
import java.util.regex.Pattern

@AndroidEntryPoint(BindingFragment::class)
class FeedbackFragment : Hilt_FeedbackFragment<FragmentFeedbackBinding>(
    FragmentFeedbackBinding::bind,
    R.layout.fragment_feedback
) {

    @Inject lateinit var viewModel: NetworkMonitor
    @Inject lateinit var state: PostEditingState

    /**
     * state must be assigned before the view is created, since reading an unset lateinit property
     * throws.
     */
    override fun onViewCreated(view: View) {

        // The email fields are only shown while the user's email is not yet valid
        for (field in listOf<TextView>(binding.emailEdit, binding.emailLabel)) {
            // The current user value must be a Me; null or any other type makes this cast throw
            // and aborts view setup.
            field.visibility = if ((state.user.value as Me).emailValid) View.GONE else View.VISIBLE
        }

        val pattern = Pattern.compile("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+")

        binding.feedbackButton.setOnClickListener(FeedbackSubmitListener(this, 4, binding))

        binding.cancelButton.setOnClickListener(CancelAnytimeClickListener(this, 8))

    }

}
