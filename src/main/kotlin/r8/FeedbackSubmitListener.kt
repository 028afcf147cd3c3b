/*
 * For n = 4 it sends the feedback on the fragment's view scope and then leaves the screen.
 */
package r8

import android.view.View
import androidx.navigation.fragment.findNavController
import com.obrafen.mercury.databinding.FragmentFeedbackBinding
import com.obrafen.mercury.mainpages.menu.FeedbackFragment
import kotlinx.coroutines.launch

class FeedbackSubmitListener(private val fragment: FeedbackFragment, private val n: Int, private val binding: FragmentFeedbackBinding) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            4 -> fragment.viewScope().launch {
                val me = fragment.state.me.value
                // The sender address is the user's login when emailValid is true, and otherwise
                // the text typed into emailEdit.
                fragment.networking.sendFeedback(if (me.emailValid) me.login else binding.emailEdit.text.toString(), binding.feedbackEdit.text.toString())
                // The screen closes only after sendFeedback returns; if it throws, the user stays
                // on this screen.
                fragment.findNavController().popBackStack()
            }
        }
    }
}
