package h9

import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.mainpages.profile.viewmodels.ProfilePostViewModel

/** The profile's post rows have no delete control yet, so nothing calls this. */
class PostDeleteListener(private val viewModel: ProfilePostViewModel) : (Post) -> Unit {
    override fun invoke(post: Post) {}
}
