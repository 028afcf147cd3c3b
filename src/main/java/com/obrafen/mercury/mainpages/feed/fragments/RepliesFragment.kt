package com.obrafen.mercury.mainpages.feed.fragments

import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.q_2
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.obrafen.mercury.mainpages.feed.viewmodels.RepliesViewModel
import com.iamstreaking.streaking.R
import databinding.FragmentRepliesBinding
import editing.PostEditingState
import images.ImageManager
import kotlinx.coroutines.launch
import network.NetworkMonitor
import ui.BaseFragment
import ui.NestedFragmentsFlowHandler
import ui.RepliesFragmentArgs
import ui.TextSubmittedHandler

class RepliesFragment : BaseFragment<FragmentRepliesBinding>(
    FragmentRepliesBinder::bind,
    R.layout.fragment_replies
) {
    lateinit var navigator: NetworkMonitor
    lateinit var state: PostEditingState
    lateinit var repository: ImageManager
    private val viewModel: RepliesViewModel by viewModels()
    private val navArgs by navArgs<RepliesFragmentArgs>()

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this fragment re-applies the post index from its
        // arguments. A value of -1 is passed on unchanged.
        state.currentPostIndex.value = navArgs.postIndex

        // Reassigned on each start. The handler receives the position of the tapped reply.
        viewModel.adapter.clickHandler = { replyIndex: Int ->
            requireViewModel().b {
                navigator.navigate(replyClick(this@RepliesFragment, replyIndex))
            }
        }
    }

    override fun onViewCreated(view: View) {
        val binding = requireBinding()
        binding.comment.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            // Setting the raw input type keeps multi-line wrapping while the keyboard still shows
            // a Done key instead of a newline key.
            setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        }

        requireViewModel().launch { observeReplies(this, binding) }

        // An index of -1 means no post was chosen, so the user is told to pick a valid one.
        if (navArgs.postIndex == -1) {
            q_2.o(this).k()
            requireMainActivity().showMessage("Must click on a valid post")
        }

        requireMainActivity().handleNestedFragmentsFlow = NestedFragmentsFlowHandler

        viewModel.onTextSubmitted = TextSubmittedHandler(requireMainActivity())
    }
}
