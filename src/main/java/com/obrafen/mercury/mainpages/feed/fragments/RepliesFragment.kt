/*
 * Shows the replies for one post and wires up its comment input and navigation. The base class
 * gets FragmentRepliesBinder::bind and the layout id to build the binding. onViewCreated sets up
 * the comment field, starts observing replies and installs activity handlers; onStart, which runs
 * after it, publishes the post index and sets the reply click handler.
 */
package com.obrafen.mercury.mainpages.feed.fragments

import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obrafen.mercury.mainpages.feed.viewmodels.RepliesViewModel
import com.iamstreaking.streaking.R
import databinding.FragmentRepliesBinding
import state.PostEditingState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import images.ImageManager
import kotlinx.coroutines.launch
import network.NetworkMonitor
import ui.BaseFragment
import ui.NestedFragmentsFlowHandler
import ui.RepliesFragmentArgs
import ui.TextSubmittedHandler

@AndroidEntryPoint(BaseFragment::class)
class RepliesFragment : Hilt_RepliesFragment<FragmentRepliesBinding>(
    FragmentRepliesBinder::bind,
    R.layout.fragment_replies
) {
    @Inject lateinit var navigator: NetworkMonitor
    @Inject lateinit var state: PostEditingState
    lateinit var imageManager: ImageManager
    private val viewModel: RepliesViewModel by viewModels()
    private val navArgs by navArgs<RepliesFragmentArgs>()

    override fun onStart() {
        super.onStart()
        // Copies the navigation argument into the shared editing state each time the fragment
        // starts.
        state.currentPostIndex.value = navArgs.postIndex

        // Passes the tapped reply's index to replyClick and navigates from a coroutine started
        // through requireViewModel().launchWhenStarted.
        viewModel.adapter.clickHandler = { replyIndex: Int ->
            requireViewModel().launchWhenStarted {
                navigator.navigate(replyClick(this@RepliesFragment, replyIndex))
            }
        }
    }

    override fun onViewCreated(view: View) {
        val binding = requireBinding()
        binding.comment.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            // setRawInputType changes the keyboard's input type without replacing the field's key
            // listener. Together with IME_ACTION_DONE, the keyboard offers a Done action and
            // capitalises sentences.
            setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        }

        requireViewModel().launch { observeReplies(this, binding) }

        // A postIndex of -1 means no post was selected, so the screen is popped and a message is
        // shown. The rest of this method still runs afterwards.
        if (navArgs.postIndex == -1) {
            findNavController().popBackStack()
            requireMainActivity().showMessage("Must click on a valid post")
        }

        requireMainActivity().handleNestedFragmentsFlow = NestedFragmentsFlowHandler

        viewModel.onTextSubmit = TextSubmittedHandler(requireMainActivity())
    }
}
