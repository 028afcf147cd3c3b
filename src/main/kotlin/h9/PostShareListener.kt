package h9

import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.mainpages.profile.viewmodels.ProfilePostViewModel

/** The profile's post rows have no share control yet, so nothing calls this. */
class PostShareListener(private val viewModel: ProfilePostViewModel) : (Post) -> Unit {
    override fun invoke(post: Post) {}
}
