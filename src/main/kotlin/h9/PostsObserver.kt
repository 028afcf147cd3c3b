/*
 * Set up at creation: it gives the profile's list its adapter and wires the exit and load-more
 * buttons. Invoking it passes a position, with the binding, on to updateFullscreenVisibility.
 */
package h9

import androidx.lifecycle.viewModelScope
import com.obrafen.mercury.mainpages.profile.viewmodels.ProfilePostViewModel
import kotlinx.coroutines.launch
import o8.FragmentSubscriptionsBinding

/** Watches the profile's inline post list: a tapped post opens the fullscreen list at it. */
class PostsObserver(private val viewModel: ProfilePostViewModel, private val binding: FragmentSubscriptionsBinding) : (Int) -> Unit {
    init {
        viewModel.getRecyclerView(binding).adapter = viewModel.baseAdapter
        // Exit reuses the tap path with position 0.
        binding.exitFullscreenButton.setOnClickListener { invoke(0) }
        binding.loadMoreButton.setOnClickListener { viewModel.viewModelScope.launch { PostsLoader(viewModel).loadLatestPosts() } }
    }

    override fun invoke(position: Int) = ProfilePostViewModel.updateFullscreenVisibility(viewModel, position, binding)
}
