package com.obrafen.mercury.mainpages.menu

import android.view.View
import android.widget.TextView
import c9.BindingFragment
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.databinding.FragmentFeedbackBinding
import com.iamstreaking.streaking.R
import l8.PostEditingState
import m8.CancelAnytimeClickListener
import o9.NetworkMonitor
import r8.FeedbackSubmitListener
import java.util.regex.Pattern

class FeedbackFragment : BindingFragment<FragmentFeedbackBinding>(
    bindingFactory = FragmentFeedbackBinding::bind,
    layoutResId    = R.layout.fragment_feedback
) {

    lateinit var viewModel: NetworkMonitor
    lateinit var state: PostEditingState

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
