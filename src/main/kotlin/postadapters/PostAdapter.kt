package postadapters

import com.obrafen.mercury.data.database.classes.Post
import groupadapters.TextRowAdapter
import javax.inject.Inject

/** Rows of posts by their text; a tap opens the post, a long press its menu. */
class PostAdapter @Inject constructor() : TextRowAdapter() {
    var postListener: (Post) -> Unit = {}
    var likeListener: (Post) -> Unit = {}
    var commentListener: (Post) -> Unit = {}
    var shareListener: (Post) -> Unit = {}
    var menuListener: (Post) -> Unit = {}
    var bookmarkListener: (Post) -> Unit = {}
    var deleteListener: (Post) -> Unit = {}
    var reportListener: (Post) -> Unit = {}

    override fun text(item: Any?) = (item as Post).text.orEmpty()

    override fun onRowClick(item: Any?, position: Int) = postListener(item as Post)

    override fun onRowLongClick(item: Any?, position: Int) = menuListener(item as Post)
}
