package j9

import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import groupadapters.TextRowAdapter
import javax.inject.Inject

/** Rows of people by username; a tap picks one. */
class PersonAdapter @Inject constructor() : TextRowAdapter() {
    var onPersonClick: (PersonSearch) -> Unit = {}

    override fun text(item: Any?) = (item as PersonSearch).username

    override fun onRowClick(item: Any?, position: Int) = onPersonClick(item as PersonSearch)
}
