/*
 * A query listener for the invite-collaborator search that sends the text to the view model's
 * model.
 */
package callbacks

import android.widget.SearchView
import bindings.InviteCollabUserBinding
import com.obrafen.mercury.mainpages.streaking.viewmodels.InviteCollabUserViewModel
import search.InviteCollabModel

/** Each change of the search text searches again. */
class UserQueryListener(binding: InviteCollabUserBinding, private val viewModel: InviteCollabUserViewModel) :
    SearchView.OnQueryTextListener {
    /**
     * Throws if getModel returns anything but an InviteCollabModel.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        (viewModel.getModel() as InviteCollabModel).search(newText)
        return true
    }

    /**
     * False leaves the submit to SearchView's default handling.
     */
    override fun onQueryTextSubmit(query: String) = false
}
