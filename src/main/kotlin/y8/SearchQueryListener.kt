/*
 * Writes the search text into the fragment's shared state, whether typed or submitted.
 */
package y8

import androidx.appcompat.widget.SearchView
import com.obrafen.mercury.mainpages.groups.fragments.GroupHomePageFragment
import o8.GroupHomepageBinding

/** The groups shown are those whose names hold the query. */
class SearchQueryListener(private val fragment: GroupHomePageFragment, private val binding: GroupHomepageBinding) : SearchView.OnQueryTextListener {
    /**
     * A submit is treated as one more change.
     */
    override fun onQueryTextSubmit(query: String?) = onQueryTextChange(query)

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null query becomes empty, which every group name contains.
        fragment.state.searchText.value = newText.orEmpty()
        // true marks the event as handled by this listener.
        return true
    }
}
