package adapters

import com.obrafen.mercury.data.database.classes.Me
import groupadapters.TextRowAdapter
import javax.inject.Inject

/** Rows of the users who liked a post. */
class LikedByRepository @Inject constructor() : TextRowAdapter() {
    var onChanged: () -> Unit = {}

    override fun submit(list: List<*>) {
        super.submit(list)
        onChanged()
    }

    override fun text(item: Any?) = (item as Me).username
}
