/*
 * For n = 4 it attaches the view model's adapter to the list, then fetches the items and shows the
 * following list and its collapse button.
 */
package r8

import android.view.View
import androidx.lifecycle.viewModelScope
import com.obrafen.mercury.mainpages.profile.viewmodels.MySubscriptionsViewModel
import kotlinx.coroutines.launch
import o8.FragmentSubscriptionsBinding

class FollowingClickListener(private val target: Any, private val n: Int, private val more: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            4 -> with(target as MySubscriptionsViewModel) {
                val binding = more as FragmentSubscriptionsBinding
                getRecyclerView(binding).adapter = baseAdapter
                // The coroutine runs in viewModelScope, so it outlives the click. The list and the
                // button appear only after fetchItems returns.
                viewModelScope.launch {
                    baseAdapter.submit(dataSource.fetchItems())
                    binding.followingList.visibility = View.VISIBLE
                    binding.collapseButton.visibility = View.VISIBLE
                }
            }
        }
    }
}
